/*
 * CompressImageTask's pool runs this task, which compresses each ImageConfig in turn with
 * compress. It reports through whichever callback type it was built with, posting every callback
 * to the main looper through one shared Handler. The first config that fails ends the run with
 * resultError, and no files are reported. On success the single-image callback gets the first
 * file, and the list callback gets all files in config order.
 */
package com.garvaren.tripleader.Utils.compressUtils.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.garvaren.tripleader.Utils.compressUtils.bean.ImageConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses one image or a list of images on a worker thread. Every callback runs on the main
 * thread: startCompress first, then either the result or resultError.
 */
public class AsyncImageTask implements Runnable {

    public interface OnImageResult {
        void startCompress();

        void resultFileSucceed(File file);

        void resultError();
    }

    public interface OnImagesResult {
        void startCompress();

        void resultFilesSucceed(List<File> files);

        void resultError();
    }

    /**
     * Shared by all tasks. Posts from one thread run in order, so startCompress reaches the main
     * thread before the result.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds exactly one entry for the single-image constructor. The list constructor copies its
     * argument, so caller changes after construction don't affect the run.
     */
    private final List<ImageConfig> configs;
    /**
     * Only the one set by the chosen constructor is non-null; the posted callbacks check both.
     */
    private OnImageResult imageResult;
    private OnImagesResult imagesResult;

    public AsyncImageTask(ImageConfig config, OnImageResult imageResult) {
        this.configs = new ArrayList<>();
        // A null config is stored as given; compress turns it into resultError.
        this.configs.add(config);
        this.imageResult = imageResult;
    }

    public AsyncImageTask(List<ImageConfig> configs, OnImagesResult imagesResult) {
        // An empty list succeeds at once with an empty list of files.
        this.configs = new ArrayList<>(configs);
        this.imagesResult = imagesResult;
    }

    @Override
    public void run() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (imageResult != null) imageResult.startCompress();
                if (imagesResult != null) imagesResult.startCompress();
            }
        });
        // Filled on the worker thread and handed to the main thread only after the loop ends.
        final List<File> files = new ArrayList<>();
        for (ImageConfig config : configs) {
            File file = compress(config);
            if (file == null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imageResult != null) imageResult.resultError();
                        if (imagesResult != null) imagesResult.resultError();
                    }
                });
                // Stops at the first failure, so later configs are not tried.
                return;
            }
            files.add(file);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Index 0 exists here, because the single-image constructor adds one config and
                // reaching this point means it produced a file.
                if (imageResult != null) imageResult.resultFileSucceed(files.get(0));
                if (imagesResult != null) imagesResult.resultFilesSucceed(files);
            }
        });
    }

    //按最长边缩小后以JPEG写到compressPath，解码或写入失败返回null
    static File compress(ImageConfig config) {
        // A null config or null path gives null, which run reports as resultError.
        if (config == null || config.imagePath == null || config.compressPath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels. An unreadable or non-image
        // file leaves the size at or below 0 and returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(config.imagePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Finds the largest power-of-two sample that keeps the decoded long side at least maxSize.
        // For 4000 px and 1280: 4000/2 = 2000 passes and 4000/4 = 1000 fails, so the sample is 2
        // and the decode is about 2000 px.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= config.maxSize) {
            sample *= 2;
        }
        // Fresh options, so the bounds-only flag is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(config.imagePath, options);
        if (bitmap == null) {
            return null;
        }
        // Sampling only gets within a factor of two, so scaling trims the rest. A 2000 x 1500
        // decode becomes 1280 x 960 (scale 0.64).
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > config.maxSize) {
            float scale = (float) config.maxSize / longSide;
            // Each side is at least 1, so a very thin image does not round to zero.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return its source, so the source is recycled only when a new
            // bitmap came back.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = new File(config.compressPath);
        // Creates any missing folders of the output path before writing.
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        // Any open, encode or write failure returns null, and the finally recycles the bitmap
        // whichever way the block exits.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, config.quality, stream)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
