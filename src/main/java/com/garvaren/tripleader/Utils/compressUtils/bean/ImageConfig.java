/*
 * Plain mutable holder read by AsyncImageTask.compress. Its fields are public and unchecked, so a
 * null path makes compress return null.
 */
package com.garvaren.tripleader.Utils.compressUtils.bean;

//一张图片的压缩参数：原图路径、输出路径、最长边、JPEG质量
public class ImageConfig {

    public String imagePath;
    public String compressPath;
    /**
     * Longest-side limit in pixels; an image already within it is only re-encoded.
     */
    public int maxSize;
    public int quality;

    public ImageConfig(String imagePath, String compressPath, int maxSize, int quality) {
        this.imagePath = imagePath;
        this.compressPath = compressPath;
        this.maxSize = maxSize;
        this.quality = quality;
    }

    //默认：最长边不超过1280，质量80
    public static ImageConfig getDefaultConfig(String imagePath, String compressPath) {
        return new ImageConfig(imagePath, compressPath, 1280, 80);
    }
}
