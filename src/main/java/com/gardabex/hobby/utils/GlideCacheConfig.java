/*
 * Holds the image cache settings: a size of 150,000,000 and a directory name.
 */
package com.gardabex.hobby.utils;

public class GlideCacheConfig {
    //Glide缓存的大小
    public static final int GLIDE_CATCH_SIZE = 150 * 1000 * 1000;
    //Glide缓存目录的名称
    public static final String GLIDE_CARCH_DIR = "image_catch";
}
