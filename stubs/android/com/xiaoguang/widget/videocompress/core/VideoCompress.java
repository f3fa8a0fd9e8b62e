// Stand-in for VideoCompress (com.xiaoguang.widget.videocompress), not served by the registry: the members this app calls.
package com.xiaoguang.widget.videocompress.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain stand-in for the low-quality transcode: the source file is copied to the destination on a
 * background thread, reporting progress (0-100) by bytes. Callbacks run on the main thread.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();
        void onSuccess();
        void onFail();
        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            // The output file is byte-for-byte the source, so it is never smaller. The library
            // instead re-encodes the video at a lower quality.
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                long total = Math.max(1, new File(srcPath).length()), done = 0;
                byte[] buffer = new byte[64 * 1024];
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = (int) Math.min(100, done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
                main.post(listener::onSuccess);
            } catch (Exception e) {
                main.post(listener::onFail);
            }
        }, "VideoCompress").start();
    }
}
