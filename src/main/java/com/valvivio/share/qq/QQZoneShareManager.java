/*
 * Shares a web page to Qzone through the Tencent SDK. share casts the stored context to an
 * Activity, copies title, summary, target URL and one image URL into a Bundle, and posts the SDK
 * call to the main thread. A single listener answers success, failure or cancel with a toast.
 */
package com.valvivio.share.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.connect.share.QzoneShare;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.valvivio.share.R;
import com.valvivio.share.ShareBlock;
import com.valvivio.share.model.AddShareTaskBean;
import com.valvivio.share.model.IShareManager;
import com.valvivio.share.model.ShareContent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QQZoneShareManager implements IShareManager {


    private QzoneShare mQQShare;
    private Context mContext;

    public QQZoneShareManager(Context context) {
        String appId = ShareBlock.getInstance().getQQAppId();
        mContext = context;
        // With a null or empty app id mQQShare stays null and every later share does nothing.
        if (!TextUtils.isEmpty(appId)) {
            Tencent tencent = Tencent.createInstance(appId, context);
            mQQShare = new QzoneShare(context, tencent.getQQToken());
        }
    }

    /**
     * Its toasts read mContext, so that context must still be usable when the SDK calls back.
     */
    private final IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(mContext, mContext.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(mContext, mContext.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(mContext, mContext.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
        }
    };

    private void shareWebPage(Activity activity, ShareContent qqShareContent) {
        Bundle bundle = new Bundle();
        shareWebPageQzone(activity, qqShareContent, bundle);
    }

    private void shareWebPageQzone(Activity activity, ShareContent qqShareContent, Bundle bundle) {
        bundle.putString("title", qqShareContent.getTitle());
        bundle.putString("summary", qqShareContent.getContent());
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl", qqShareContent.getURL());
        // The list holds exactly one entry, whatever getImageUrl returns, null included.
        ArrayList<String> list = new ArrayList<String>();
        list.add(qqShareContent.getImageUrl());
        bundle.putStringArrayList("imageUrl", list);
        doShareToQzone(activity, bundle);
    }

    private void doShareToQzone(final Activity activity, final Bundle bundle) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Skips both the SDK call and the AddShareTaskBean event when no app id was
                // configured; the event marks that the call was issued, not that it succeeded.
                if (mQQShare != null) {
                    mQQShare.shareToQzone(activity, bundle, iUiListener);
                    EventBus.getDefault().post(new AddShareTaskBean());
                }
            }
        });
    }

    @Override
    public void share(ShareContent shareContent, int shareType) {
        // shareType is not used, and the cast throws ClassCastException unless the constructor
        // received an Activity.
        shareWebPage((Activity) mContext, shareContent);
    }
}
