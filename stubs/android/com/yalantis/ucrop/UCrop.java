// Stand-in for the uCrop fork of PictureSelector (com.yalantis.ucrop), not served by the registry: the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Plain stand-in for the crop screen: there is no crop UI. start() copies each source image
 * uncropped to its output file on a background thread and hands the result to the fragment's
 * onActivityResult on the main thread, with the extras PictureSelector reads (Crop.getOutput...):
 * one image gives the output Uri, several give a JSON array of outputs.
 */
public class UCrop {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    private static final int RESULT_ERROR = 96;
    private final Uri source, destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource == null ? new ArrayList<>() : dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** Images would be shown on the crop screen; with no screen the engine is not needed. */
    public void setImageEngine(UCropImageEngine engine) {
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_OK;
            try {
                if (dataSource.size() <= 1) {
                    File out = copy(app, source, destination);
                    // The size reported is the whole source image's with zero offsets, since
                    // nothing is cut. uCrop reports the size of the cropped area.
                    putSize(data, out);
                    data.putExtra(EXTRA_PREFIX + ".OutputUri", destination);
                } else {
                    File dir = options.outputDir != null ? new File(options.outputDir) : new File(destination.getPath()).getParentFile();
                    JSONArray outputs = new JSONArray();
                    for (int i = 0; i < dataSource.size(); i++) {
                        String path = dataSource.get(i);
                        Uri in = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
                        Uri target = in.equals(source) ? destination
                                : Uri.fromFile(new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                        File out = copy(app, in, target);
                        Intent size = putSize(new Intent(), out);
                        outputs.put(new JSONObject().put("outPutPath", out.getAbsolutePath())
                                .put("imageWidth", size.getIntExtra(EXTRA_PREFIX + ".ImageWidth", 0))
                                .put("imageHeight", size.getIntExtra(EXTRA_PREFIX + ".ImageHeight", 0))
                                .put("offsetX", 0).put("offsetY", 0)
                                .put("aspectRatio", (double) size.getFloatExtra(EXTRA_PREFIX + ".CropAspectRatio", 0)));
                    }
                    data.putExtra(EXTRA_PREFIX + ".OutputUri", outputs.toString());
                }
            } catch (Exception e) {
                resultCode = RESULT_ERROR;
                data.putExtra(EXTRA_PREFIX + ".Error", e);
            }
            int code = resultCode;
            main.post(() -> {
                // No crop activity is started. The library goes through
                // fragment.startActivityForResult, while here the result is handed over directly
                // and is dropped if the fragment is no longer added.
                if (fragment.isAdded()) fragment.onActivityResult(requestCode, code, data);
            });
        }, "UCrop").start();
    }

    private static File copy(Context context, Uri from, Uri to) throws IOException {
        File out = new File(to.getPath());
        File parent = out.getParentFile();
        if (parent != null) parent.mkdirs();
        String scheme = from.getScheme();
        try (InputStream in = scheme == null || "file".equals(scheme) ? new FileInputStream(from.getPath())
                : scheme.startsWith("http") ? new URL(from.toString()).openStream()
                : context.getContentResolver().openInputStream(from);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("cannot open " + from);
            byte[] buffer = new byte[16 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        }
        return out;
    }

    private static Intent putSize(Intent data, File image) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), bounds);
        return data.putExtra(EXTRA_PREFIX + ".ImageWidth", bounds.outWidth)
                .putExtra(EXTRA_PREFIX + ".ImageHeight", bounds.outHeight)
                .putExtra(EXTRA_PREFIX + ".CropAspectRatio", bounds.outHeight > 0 ? (float) bounds.outWidth / bounds.outHeight : 0f)
                .putExtra(EXTRA_PREFIX + ".OffsetX", 0).putExtra(EXTRA_PREFIX + ".OffsetY", 0);
    }

    /**
     * Crop settings. Only the output folder matters here; the ratio, zoom, drag and bar colours
     * shape the crop screen, which this stand-in does not have.
     */
    public static class Options {
        String outputDir;

        public void setCropOutputPathDir(String dir) {
            outputDir = dir;
        }

        public void withAspectRatio(float x, float y) {
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
        }

        public void setSkipCropMimeType(String... mimeTypes) {
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }

        public void isDarkStatusBarBlack(boolean dark) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
