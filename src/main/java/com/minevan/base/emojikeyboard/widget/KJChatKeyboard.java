package com.minevan.base.emojikeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.minevan.jar.R;

/**
 * 资讯、活动详情页的评论键盘
 */
public class KJChatKeyboard extends BaseChatKeyboard {

    public KJChatKeyboard(Context context) {
        this(context, null);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.chat_tool_box);
    }

    public MsgEditText getEditTextBox() {
        return mEtMsg;
    }

    public void showKeyboard(Context context) {
        openSoftInput();
    }
}
