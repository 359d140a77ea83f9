/*
 * Assembles Gson JSON bodies for three PerformanceService calls: a paged performance list, a
 * single performance detail, and a film list near a location. Each method returns the call's
 * Single directly. The service proxy is created by the first constructor call and shared through a
 * static field. No method here subscribes, so threading and the moment the request runs are left
 * to the caller.
 */
package com.gardabex.hobby.event.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.event.bean.MovieBean;
import com.gardabex.hobby.event.bean.PerformanceListBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class PerformanceBuilder {
    private static PerformanceService mPerformanceService;

    public PerformanceBuilder(){
        if (mPerformanceService == null) {
            mPerformanceService = ServiceFactory.getInstance().createService(PerformanceService.class);
        }
    }

    /**
     * Every argument is copied into the body as-is, with no range checks. Category 3, page 1 and
     * size 20 give {"categoryId":3,"page":1,"size":20,"cityName":...}, and a null cityName is
     * stored as JSON null.
     */
    public Single<BaseBean<List<PerformanceListBean>>> requestPerformanceListData(int categoryId, int page,
                                                                                  int size, String cityName){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("categoryId", categoryId);
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("size", size);
            jsonObject.addProperty("cityName", cityName);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPerformanceService.requestPerformanceListData(jsonObject);
    }

    public Single<BaseBean<PerformanceListBean>> requestPerformanceDetailData(int categoryId, int id,
                                                                             String cityName){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("categoryId", categoryId);
            jsonObject.addProperty("cityName", cityName);
            jsonObject.addProperty("id", id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPerformanceService.requestPerformanceDetailData(jsonObject);
    }

    /**
     * Longitude and latitude are taken as strings, so they go out as JSON strings rather than
     * numbers, exactly as the caller formatted them.
     */
    public Single<BaseBean<MovieBean>> requestMovieListData(String city, String longitude, String latitude){
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("city", city);
            jsonObject.addProperty("longitude", longitude);
            jsonObject.addProperty("latitude", latitude);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mPerformanceService.requestMovieListData(jsonObject);
    }
}
