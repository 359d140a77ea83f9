package com.gardabex.hobby.information.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.module.P2PGiftAttachment;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.gardabex.hobby.R;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.thirdManage.utils.Utils;

/**
 * Binds one recent contact row from the NIM SDK: avatar, title, last-message preview, time and
 * unread badge.
 */
public class MessageViewHolder extends BaseViewHolder<RecentContact> {

    private HeadImageView iv_system_message;
    private TextView tv_system_title;
    private TextView tv_system_content;
    private TextView tv_message_time;
    private RelativeLayout rl_system_message;
    private TextView tv_msg_number;

    private LongCallBack longCallBack;

    public MessageViewHolder(ViewGroup parent, LongCallBack longCallBack) {
        super(parent, R.layout.system_msg_list_item);
        this.longCallBack = longCallBack;
        rl_system_message = $(R.id.rl_system_message);
        iv_system_message = $(R.id.iv_system_message);
        tv_system_title = $(R.id.tv_system_title);
        tv_system_content = $(R.id.tv_system_content);
        tv_message_time = $(R.id.tv_message_time);
        tv_msg_number = $(R.id.tv_msg_number);
    }


    @Override
    public void setData(final RecentContact person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        if (person != null) {


            rl_system_message.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    longCallBack.longCallBack(person);
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver the click on release and open the chat.
                    return false;
                }
            });

            iv_system_message.loadBuddyAvatar(person.getContactId());
            tv_system_title.setText(UserInfoHelper.getUserTitleName(person.getContactId(), person.getSessionType()));

            MsgAttachment attachment = person.getAttachment();
            // A gift attachment shows a fixed label, because its raw content isn't readable text.
            if (attachment instanceof P2PGiftAttachment) {
                tv_system_content.setText("礼物");
            } else {
                tv_system_content.setText(person.getContent());
            }


            tv_message_time.setText(Utils.getCurrentTime(person.getTime()));

            // The badge is hidden at zero, so a recycled row never keeps an old count.
            if (person.getUnreadCount() > 0) {
                tv_msg_number.setVisibility(View.VISIBLE);
                tv_msg_number.setText(person.getUnreadCount() + "");
            } else {
                tv_msg_number.setVisibility(View.GONE);
            }


            rl_system_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat opens with the contact id and the sender nick of the last message.
                    MyMessageActivity.launch(getContext(), person.getContactId(), person.getFromNick());
                }
            });

        }
    }

    public interface LongCallBack {
        void longCallBack(RecentContact recentContact);
    }


}
