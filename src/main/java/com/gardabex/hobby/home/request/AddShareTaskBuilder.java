/*
 * Builds JSON request bodies for the verify-code check and the share-task endpoints of
 * AddShareTaskService. It returns the service's Single without subscribing, so no request is sent
 * until the caller subscribes.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class AddShareTaskBuilder {

    /**
     * Shared by all instances. The first constructor call that finds it null creates it, and later
     * instances reuse it.
     */
    private static AddShareTaskService mService;

    public AddShareTaskBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(AddShareTaskService.class);
        }
    }

    public Single<BaseBean<SendGiftBean>> checkVerifyCode(String phone, String verifyCode , int verifyType) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("phone", phone);
            jsonObject.addProperty("verifyCode", verifyCode);
            jsonObject.addProperty("verifyType", verifyType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.checkVerifyCode(jsonObject);
    }

    public Single<BaseBean<Integer>> addTaskShare() {
        JsonObject jsonObject = new JsonObject();
        try {
            // taskType is added as the String "3", so it is serialized as a JSON string rather
            // than a number.
            jsonObject.addProperty("taskType", "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.addTaskShare(jsonObject);
    }
}
