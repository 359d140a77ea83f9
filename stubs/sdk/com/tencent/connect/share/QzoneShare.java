/*
 * Stand-in for the QQ open SDK's com.tencent.connect.share.QzoneShare (not served by any registry
 * here). There is no QQ app behind it: a share to Qzone is answered as sent, through the caller's
 * IUiListener.onComplete on the main thread.
 */
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QzoneShare {

    public QzoneShare(Context context, QQToken token) {
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        // The activity and params are ignored, unlike the SDK.
        Tencent.answerShare(listener);
    }
}
