/*
 * Wraps a channel name and category id into a JsonObject and hands it to AdviseCategoryService.
 * The Single it returns runs only when the caller subscribes.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class AdviseCategoryBuilder {

    /**
     * Static, so one service instance is created lazily by the first constructor and shared by all
     * builders.
     */
    private static AdviseCategoryService mService;

    public AdviseCategoryBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(AdviseCategoryService.class);
        }
    }

    public Single<BaseBean<InformationItemBean>> adviseCategory(String name, Integer categoryId) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("channelName", name);
            // Gson stores a null categoryId as JSON null instead of omitting the key.
            jsonObject.addProperty("categoryId", categoryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.adviseCategory(jsonObject);
    }
}
