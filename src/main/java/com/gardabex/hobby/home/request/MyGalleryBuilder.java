/*
 * Wraps the gallery endpoints of MyGalleryService. Each method packs its arguments into a Gson
 * JsonObject, or passes a bean straight through, and returns the service's Single, which sends the
 * POST only when subscribed. The service proxy lives in a static field: ServiceFactory builds it
 * on the first construction and every later instance reuses it.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.UploadPhotoBo;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class MyGalleryBuilder {

    /**
     * Static and shared across instances; it is assigned in the constructor before any instance
     * method can be called.
     */
    private static MyGalleryService mService;

    public MyGalleryBuilder () {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(MyGalleryService.class);
        }
    }

    /**
     * 获取用户相册
     * @return
     */
    public Single<BaseBean<List<UploadPhotoBo.PhotosBean>>> queryUserPhotos(Integer page, Integer size, String userId) {
        // With Gson, a null page, size or userId is stored as a JSON null rather than skipped.
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
            jsonObject.addProperty("userId", userId);
        } catch (Exception e) {
            // A failure is only printed, and the request still goes out with whatever properties
            // were added before it.
            e.printStackTrace();
        }
        return mService.queryUserPhotos(jsonObject);
    }

    /**
     * 上传相册
     * @param photoBo
     * @return
     */
    public Single<BaseBean<NuLLBean>> uploadUserPhotos(UploadPhotoBo photoBo) {
        return mService.uploadUserPhotos(photoBo);
    }


    /**
     * 删除相册
     * @param id
     * @return
     */
    public Single<BaseBean<NuLLBean>> deletePhoto(Integer id) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.deletePhoto(jsonObject);
    }
}
