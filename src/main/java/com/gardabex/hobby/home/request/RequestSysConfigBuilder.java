/*
 * Requests startup data (system config, splash images, activity categories) and reports app usage
 * time through RequestSysConfigService. getSysConfig reads the channel id from
 * BaseApplication.getInstance() on each call rather than caching it. The other calls either send
 * no body or wrap their string arguments in a JsonObject. As elsewhere, the service proxy is a
 * static field created on the first construction.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.event.bean.ActivityTagBean;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

import java.util.List;

public class RequestSysConfigBuilder {

    private static RequestSysConfigService mRequestSysConfigService;

    public RequestSysConfigBuilder() {
        if (mRequestSysConfigService == null)
            mRequestSysConfigService = ServiceFactory.getInstance().createService(RequestSysConfigService.class);
    }

    public Single<BaseBean<SystemConfigBean>> getSysConfig() {
        // Read per call, so if the channel value changes, the next request picks it up.
        String channel = BaseApplication.getInstance().getTDChannelId();
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("channel", channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestSysConfigService.getSystemConfig(jsonObject);
    }

    public Single<BaseBean<List<SplashAdBean>>> getSystemAdConfig() {
        return mRequestSysConfigService.getSystemAdConfig();
    }

    public Single<BaseBean<List<ActivityTagBean>>> queryActivityCategorys() {
        return mRequestSysConfigService.queryActivityCategorys();
    }

    public Single<BaseBean<Object>> usertime(String appStartTime, String appEndTime) {
        JsonObject jsonObject = new JsonObject();
        try {
            // Both times are sent as the caller's strings; no format or ordering between them is
            // checked here.
            jsonObject.addProperty("appStartTime", appStartTime);
            jsonObject.addProperty("appEndTime", appEndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestSysConfigService.usertime(jsonObject);
    }

}
