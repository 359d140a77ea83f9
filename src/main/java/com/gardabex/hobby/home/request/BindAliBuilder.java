/*
 * Builds the request for binding a cash account from an account value and an account name, and
 * also offers an unbind call. Both return unsubscribed Singles from the shared BindAliService.
 */
package com.gardabex.hobby.home.request;

import com.google.gson.JsonObject;
import com.minevan.http.http.ServiceFactory;
import com.gardabex.hobby.gift.bean.SendGiftBean;
import com.gardabex.hobby.http.bean.BaseBean;

import io.reactivex.Single;

public class BindAliBuilder {

    /**
     * Created once, by the first constructor call that sees null, and shared across all instances.
     */
    private static BindAliService mService;

    public BindAliBuilder() {
        if (mService == null) {
            mService = ServiceFactory.getInstance().createService(BindAliService.class);
        }
    }

    public Single<BaseBean<SendGiftBean>> bindAli(String cashAccount , String cashAccountName ) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("cashAccount", cashAccount);
            jsonObject.addProperty("cashAccountName", cashAccountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mService.bindAli(jsonObject);
    }

    /**
     * Builds no body, because the unbind endpoint takes no parameters from the client.
     */
    public Single<BaseBean<SendGiftBean>> unbindAli( ) {
        return mService.unbindAli();
    }
}
