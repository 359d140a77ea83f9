/*
 * Concrete comment keyboard that passes the chat_tool_box layout to BaseChatKeyboard and exposes
 * its input box. Its mention methods repeat the base class's delegation to MsgEditText.
 */
package com.minevan.base.emojikeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.minevan.jar.R;

import java.util.List;

/**
 * 资讯、活动详情页的评论键盘
 */
public class KJChatKeyboard extends BaseChatKeyboard {

    public KJChatKeyboard(Context context) {
        // Construction from code, with no XML attributes.
        this(context, null);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        // chat_tool_box must contain every view id BaseChatKeyboard looks up.
        super(context, attrs, R.layout.chat_tool_box);
    }

    public MsgEditText getEditTextBox() {
        return mEtMsg;
    }

    public void showKeyboard(Context context) {
        // Focuses the input, collapses the panel and shows the soft keyboard through
        // openSoftInput.
        openSoftInput();
    }

    /**
     * 输入框里 @ 到的用户 id，逗号连接；没有时为 ""
     */
    public String getUserId() {
        return mEtMsg.getUserId();
    }

    /**
     * 输入框里 @ 到的用户，随评论发送
     */
    public List<MsgEditText.UserSimpleBo> getUserIdList() {
        return mEtMsg.getUserIdList();
    }

    /**
     * 要发送的文字（含 "@昵称 "）
     */
    public String getSendUserString() {
        return mEtMsg.getSendUserString();
    }

    /**
     * 为选中的好友插入 @昵称；prefix 为 null 表示 "@" 已在输入框里
     */
    public void addSpan(String prefix, String nickName, String userId) {
        mEtMsg.addSpan(prefix, nickName, userId);
    }
}
