/*
 * Builds the password-reset request. It puts the phone and the new password into a JsonObject and
 * posts it through ResetService. The service is created lazily and cached in a static field shared
 * by all instances.
 */
package com.gardabex.hobby.account.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class ResetPwdBuilder {
    private static ResetService mResetService;

    public ResetPwdBuilder() {
        if (mResetService == null){
            mResetService = ServiceFactory.getInstance().createService(ResetService.class);
        }
    }

    public Single<BaseBean<Object>> resetPwd(String phone,String newPwd){
        // The new password is sent under the key "password", so the body is {"phone": ...,
        // "password": ...}.
        JsonObject body= new JsonObject();
        try {
            body.addProperty("phone",phone);
            body.addProperty("password",newPwd);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mResetService.resetPwd(body);
    }

}
