/*
 * Builds the JSON body for a location upload and posts it through a Retrofit service that is
 * created once and shared by every instance. Each call returns a cold Single, so nothing is sent
 * until the caller subscribes.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

/**
 * 上传地理位置的接口实现
 */
public class UploadLocationBuilder {
    /**
     * Static, so the first constructor call creates the service and later instances reuse it.
     */
    private static UploadLocationService mLoginService;


    public UploadLocationBuilder() {
        if (mLoginService == null) {
            mLoginService = ServiceFactory.getInstance().createService(UploadLocationService.class);
        }
    }

    /**
     * 上传地理位置
     */
    public Single<BaseBean<NuLLBean>> upLoadLocation(String city, int cityCode,String country,String countryCode,String lat,String lng,String location,String province,int provinceCode) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("city", city);
            jsonObject.addProperty("cityCode", cityCode);
            jsonObject.addProperty("country", country);
            jsonObject.addProperty("countryCode", countryCode);
            jsonObject.addProperty("lat", lat);
            jsonObject.addProperty("lng", lng);
            jsonObject.addProperty("location", location);
            jsonObject.addProperty("province", province);
            jsonObject.addProperty("provinceCode", provinceCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body carries nine keys named exactly as the parameters; Gson writes a null String
        // argument as JSON null rather than leaving the key out.
        return mLoginService.uploadLocation(jsonObject);
    }

}
