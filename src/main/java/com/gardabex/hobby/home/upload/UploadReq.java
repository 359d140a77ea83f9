/*
 * Holds the upload response as two optional file entries, each pairing a server key with an access
 * url. Which entries are filled depends on whether an image or a video was uploaded.
 */
package com.gardabex.hobby.home.upload;

import java.io.Serializable;

/**
 * 上传接口的返回体：图片只有 image；视频有 video，image 为视频的封面
 */
public class UploadReq implements Serializable {

    private FileBean image;
    private FileBean video;

    public FileBean getImage() {
        return image;
    }

    public FileBean getVideo() {
        return video;
    }

    public static class FileBean implements Serializable {
        /**
         * 文件在服务端的 key，提交给其他接口
         */
        public String key;
        /**
         * 文件的访问地址
         */
        public String url;
    }
}
