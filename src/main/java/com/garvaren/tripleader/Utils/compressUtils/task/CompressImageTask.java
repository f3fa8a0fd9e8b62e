/*
 * Lazily created process-wide holder of one cached thread pool. Each call wraps its work in an
 * AsyncImageTask and submits it, so separate calls run in parallel and their callbacks arrive in
 * no fixed order between calls.
 */
package com.garvaren.tripleader.Utils.compressUtils.task;

import com.garvaren.tripleader.Utils.compressUtils.bean.ImageConfig;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//图片压缩入口，任务在后台线程执行，回调在主线程
public class CompressImageTask {

    private static CompressImageTask instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CompressImageTask() {
    }

    /**
     * Synchronized so first calls from two threads still get one instance.
     */
    public static synchronized CompressImageTask get() {
        if (instance == null) {
            instance = new CompressImageTask();
        }
        return instance;
    }

    //压缩一张图片
    public void compressImage(ImageConfig config, AsyncImageTask.OnImageResult result) {
        executor.execute(new AsyncImageTask(config, result));
    }

    //压缩多张图片，全部成功才回调resultFilesSucceed（顺序与configs一致）
    public void compressImages(List<ImageConfig> configs, AsyncImageTask.OnImagesResult result) {
        executor.execute(new AsyncImageTask(configs, result));
    }
}
