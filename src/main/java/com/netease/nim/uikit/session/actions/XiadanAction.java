package com.netease.nim.uikit.session.actions;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.R;

/**
 * 输入面板下单操作项
 */
public class XiadanAction extends BaseAction{
	private String sessionId;

	private Context context;

    public XiadanAction(Context context,String sessionId){
		super(R.drawable.xiadana, R.string.input_panel_xiadan);
		this.sessionId = sessionId;
		this.context = context;
    }


    @Override
    public void onClick() {
		Intent secondEntryXy = new Intent();
		// Opens the app's profile screen by class name; the session id (the peer's IM account, which is
		// its user id) goes under the key that screen reads.
		secondEntryXy.setClassName("com.gardabex.hobby", "com.gardabex.hobby.personal.activity.PersonalDetailActivity");
		secondEntryXy.putExtra("user_id", sessionId);
		context.startActivity(secondEntryXy);
    }

}
