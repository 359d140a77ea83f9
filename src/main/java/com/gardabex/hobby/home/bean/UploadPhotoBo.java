/*
 * Request body for uploading photos or videos, with the city and coordinates of the upload.
 * PhotosBean doubles as one item of the photo list returned by a query.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /me/uploadPhotos 的请求体；PhotosBean 也是相册列表的一项
 */
public class UploadPhotoBo implements Serializable {
    private String city;
    /**
     * Boxed Double, so a coordinate that is never set stays null instead of 0.0.
     */
    private Double latitude;
    private Double longitude;
    private List<PhotosBean> photos;

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public static class PhotosBean implements Serializable {
        /**
         * No constructor sets it, so an item built for upload keeps 0.
         */
        private int id; // 查询时服务端给的 id
        private String photo; // 上传时为 key，查询时为地址
        private int resType; // 1 图片 2 视频
        private int type; // 1 公开 2 私密
        private String videoCover; // 视频封面
        /**
         * Pixel size of the media, taken together with resType to lay the item out.
         */
        private int width;
        private int height;

        public PhotosBean() {
        }

        /**
         * Builds one item to upload. The id is left at 0 because only the server assigns it.
         */
        public PhotosBean(String photo, int resType, int type, String videoCover, int width, int height) {
            this.photo = photo;
            this.resType = resType;
            this.type = type;
            this.videoCover = videoCover;
            this.width = width;
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public int getResType() {
            return resType;
        }

        public int getType() {
            return type;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
