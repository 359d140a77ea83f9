/*
 * An input-panel action that opens a gift-sending screen for the current chat partner. onClick
 * first checks for an active network and shows a toast if there is none; otherwise it starts an
 * activity in another package by class name, passing the IM account, user id and receiver name.
 * The launch uses startActivityForResult with request code 1110, so the result returns to the
 * hosting Activity.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.netease.nim.uikit.R;

/**
 * 输入面板送礼操作项
 */
public class GiftSendAction extends BaseAction{
	private String sessionId;
	private String userId;
	/**
	 * Typed as Activity because onClick needs startActivityForResult.
	 */
	private Activity context;

	private String receiveName;
    
    public GiftSendAction(Activity context,String sessionId,String userId,String receiveName){
		super(R.drawable.gift_hobby, R.string.gift_action);
		this.sessionId = sessionId;
		this.userId = userId;
		this.context = context;
		this.receiveName = receiveName;
	}

	@Override
    public void onClick() {
		if(!isNetworkConnected(context)){
			Toast.makeText(context,"网络未连接",Toast.LENGTH_SHORT).show();
		}else{
			Intent secondEntryXy = new Intent();
			secondEntryXy.setClassName("com.gardabex.hobby", "com.gardabex.hobby.discovery.activity.GiftSendActivity");
			secondEntryXy.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			secondEntryXy.putExtra("imAccId", sessionId);
			secondEntryXy.putExtra("userId", userId);
			secondEntryXy.putExtra("giftType", "giftType");
			secondEntryXy.putExtra("receiveName", receiveName);
			context.startActivityForResult(secondEntryXy, 1110);
		}

    }
    
//判断是否有网络
private boolean isNetworkConnected(Context context) {
    // A null context yields false; otherwise any active network counts as connected.
    if (context != null) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return true;
        }
    }
    return false;
}
}
