/*
 * Builds Single requests for theme ownership and purchase through one EditVideoService held in a
 * static field. The instance initializer creates it with ServiceFactory the first time any
 * instance is constructed. buyTheme sends the id as a JSON object under the key "themeId".
 */
package com.gardabex.hobby.capture.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.capture.service.EditVideoService;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.ArrayList;

public class EditVideoBuilder {

    /**
     * Static, so all builders share one service after the first construction.
     */
    private static EditVideoService mService;

    {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(EditVideoService.class);
        }
    }

    public Single<BaseBean<ArrayList<Integer>>> queryMyTheme() {
        return mService.queryMyTheme();
    }

    public Single<BaseBean<Object>> buyTheme(Integer themeId) {
        JsonObject jsonObject = new JsonObject();
        try {
            // With Gson, a null themeId is stored as JSON null rather than leaving out the key.
            jsonObject.addProperty("themeId", themeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.buyTheme(jsonObject);
    }

}
