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
		// Opens a screen in another package by class name. The session id goes under "ImAccid",
		// cased differently from the key in GiftSendAction.
		secondEntryXy.setClassName("com.gardabex.hobby", "com.gardabex.second.sg.personal.activity.PersonalDetailActivity");
		secondEntryXy.putExtra("ImAccid", sessionId);
		context.startActivity(secondEntryXy);
    }

}
