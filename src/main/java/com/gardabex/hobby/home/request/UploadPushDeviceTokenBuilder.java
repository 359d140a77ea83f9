/*
 * Posts the push device token as a one-key JSON body through a Retrofit service that is created
 * lazily and shared by the whole class. The returned Single sends the request only on
 * subscription.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

/**
 * 上传推送设备号
 */
public class UploadPushDeviceTokenBuilder {
    /**
     * Shared by all instances and set by the first constructor call.
     */
    private static UploadPushDeviceTokenService mLoginService;


    public UploadPushDeviceTokenBuilder() {
        if (mLoginService == null) {
            mLoginService = ServiceFactory.getInstance().createService(UploadPushDeviceTokenService.class);
        }
    }

    /**
     * 上传推送设备号
     */
    public Single<BaseBean<NuLLBean>> upLoadLocation(String deviceToken) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("deviceToken", deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Despite the method name, this goes to the push-device endpoint, not the location one.
        return mLoginService.uploadPushDevice(jsonObject);
    }

}
