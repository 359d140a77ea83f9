/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (not served by any registry here).
 * There is no QQ app behind it: a share to QQ is answered as sent, through the caller's
 * IUiListener.onComplete on the main thread, as the QQ app answers when it returns to the caller.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.ThreadManager;

import org.json.JSONObject;

public class Tencent {

    private final QQToken mToken = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerShare(listener);
    }

    /** Answers a share request as sent; called for QQ and Qzone shares alike. */
    public static void answerShare(final IUiListener listener) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }
}
