/*
 * Builds the login request. Phone and password go into a Gson JsonObject, which is posted through
 * LoginService. The Retrofit service is created once by ServiceFactory and cached in a static
 * field shared by all instances.
 */
package com.gardabex.hobby.account.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class LoginBuilder {
    private static LoginService mLoginService;

    public LoginBuilder() {
        // Lazy init. Only the first construction asks ServiceFactory for the service, and later
        // instances reuse it.
        if (mLoginService == null){
            mLoginService = ServiceFactory.getInstance().createService(LoginService.class);
        }
    }

    public Single<BaseBean<ResponseLoginBean>> login(String phome, String pwd){
        // Produces a body of the form {"phone": ..., "password": ...}. The parameter phome fills
        // the phone key.
        JsonObject body= new JsonObject();
        try {
            body.addProperty("phone",phome);
            body.addProperty("password",pwd);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mLoginService.login(body);
    }
}
