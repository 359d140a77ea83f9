/*
 * Builds an ACTION_SEND intent aimed at the Weibo package, carrying an image stream for pictures
 * and otherwise a single text. It then starts the intent and posts an AddShareTaskBean.
 */
package com.valvivio.share.weibo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.valvivio.share.R;
import com.valvivio.share.ShareBlock;
import com.valvivio.share.model.AddShareTaskBean;
import com.valvivio.share.model.IShareManager;
import com.valvivio.share.model.ShareContent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Shares to Weibo by handing the content to the Weibo app through a send intent; without the
 * Weibo app the share fails with a toast.
 */
public class WeiboShareManager implements IShareManager {

    /**
     * setPackage with this name limits resolution to activities inside the Weibo app.
     */
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private Context mContext;

    public WeiboShareManager(Context context) {
        mContext = context;
    }

    @Override
    public void share(ShareContent shareContent, int shareType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WEIBO_PACKAGE);
        if (shareContent.getShareWay() == ShareBlock.SHARE_WAY_PIC) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareContent.getImageUrl())));
        } else {
            intent.setType("text/plain");
            // Title and content are each followed by a space when present, then the URL: title
            // "A", empty content and URL "u" give "A u".
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(shareContent.getTitle())) {
                text.append(shareContent.getTitle()).append(' ');
            }
            if (!TextUtils.isEmpty(shareContent.getContent())) {
                text.append(shareContent.getContent()).append(' ');
            }
            text.append(shareContent.getURL());
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        // If no Weibo activity accepts the intent, the share ends here and no event is posted.
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            Toast.makeText(mContext, mContext.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(mContext instanceof android.app.Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        // Posted once Weibo is opened, not after the user finishes sharing.
        EventBus.getDefault().post(new AddShareTaskBean());
    }
}
