/*
 * Wraps RegisterFirstService for the first registration step. getCode sends a phone number with a
 * verify type, and register forwards the registration bean. The service is created once through
 * ServiceFactory and shared statically across instances.
 */
package com.gardabex.hobby.account.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.account.bean.RequestRegisterBean;
import com.gardabex.hobby.account.bean.ResponesRegisterBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class RegisterFirstRequestBuilder {
    private static RegisterFirstService mRegisterFirstService;

    public RegisterFirstRequestBuilder() {
        // Only the first builder creates the service. Every later one, including the instance held
        // by RegisterSecondPresenter, reuses it.
        if (mRegisterFirstService == null){
            mRegisterFirstService = ServiceFactory.getInstance().createService(RegisterFirstService.class);
        }
    }


    /**
     * Builds {"phone": ..., "verifyType": ...}, with verifyType added as a JSON number. The
     * returned Single carries an untyped payload.
     */
    public Single<BaseBean<Object>> getCode(String phone, int verifyType){
        JsonObject body= new JsonObject();
        try {
            body.addProperty("phone",phone);
            body.addProperty("verifyType",verifyType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mRegisterFirstService.getVerifyCode(body);
    }

    /**
     * Performs no conversion here. The bean itself becomes the request body and is serialized by
     * Retrofit's converter.
     */
    public Single<BaseBean<ResponesRegisterBean>> register(RequestRegisterBean requestBody){
        return mRegisterFirstService.register(requestBody);
    }

}
