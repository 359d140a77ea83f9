/*
 * Renders an order-confirmation card that lets the account named in the message accept or decline
 * it once. bindContentView reads data.confirmOrder from the attachment JSON. If it matches the
 * locally stored IM account, the card and its buttons are shown. Otherwise only the header tip is
 * shown. The decision is kept in UserPreferencesUtil under the message time. Binding reads it back
 * to show the result row in place of the buttons. Each click handler writes it, sends a P2P text
 * reply to the sender, starts the order-status activity and broadcasts "localCustom".
 */
package com.netease.nim.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.module.GuessAttachment;
import com.netease.nim.uikit.module.NowServerAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.gardabex.hobby.R;
import com.gardabex.hobby.thirdManage.utils.UserPreferencesUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgViewHolderNowServerChat extends MsgViewHolderBase {
    private RelativeLayout liveInfoWrapper;
    private TextView headTipText;

    public MsgViewHolderNowServerChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_now;
    }

    @Override
    protected void inflateContentView() {
        liveInfoWrapper = findViewById(R.id.now_server_rl);
        below = findViewById(R.id.below);
        // This id comes from a different R class than the other views, so the bottom row must
        // exist in that module's resources.
        bottom = findViewById(com.minevan.jar.R.id.bottom);
        bottom_tv = findViewById(R.id.bottom_tv);
        titleLine = findViewById(R.id.titleLine);
        comfirmView = findViewById(R.id.comfirmView);
        cancelView = findViewById(R.id.cancelView);
        tipText = findViewById(R.id.tipText);
        headTipText = findViewById(R.id.headTipText);

    }

    private boolean first;//第一次是否同意
    private boolean firstRefuse;//第一次是否被拒绝

    /**
     * below holds the accept and decline buttons and bottom shows the result text; the code hides
     * one and shows the other once a decision exists.
     */
    private LinearLayout below;
    private LinearLayout bottom;
    private TextView bottom_tv;
    private View titleLine;
    private TextView comfirmView;
    private TextView cancelView;
    private TextView tipText;


    @Override
    protected void bindContentView() {

        if (message.getAttachment() != null) {

            // The message time, turned into a string, is the preference key that links this card
            // to its stored decision.
            final long time = message.getTime();
            String string = ((NowServerAttachment) message.getAttachment()).toJson(true);

            try {

                JSONObject jsonObjectRoot = new JSONObject(string);
                JSONObject jsonObject = jsonObjectRoot.getJSONObject("data");
                // A missing "data" or "confirmOrder" key throws JSONException, which skips the
                // rest of the binding, including the click listeners.
                String accId = jsonObject.getString("confirmOrder");
                Log.d("guoliuya", "accid = 1" + accId);
                refreshContent();
                // Only the account named in confirmOrder gets the full card. Every other viewer
                // sees just the header tip, with the wrapper hidden and sized by fitScreen with
                // 0.3f/0.05 rather than the 0.45f/0.12 of the full card.
                if (!UserPreferencesUtil.getImAccid(context).equals(accId)) {
                    Log.d("guoliuya", "accid = 2" + accId);
                    Utils.fitScreen(context, new RelativeLayout(context), liveInfoWrapper, 0.3f, 0.05, 0, 0, 0, 0);
                    headTipText.setVisibility(View.VISIBLE);
                    liveInfoWrapper.setVisibility(View.GONE);
                } else {
                    headTipText.setVisibility(View.GONE);
                    liveInfoWrapper.setVisibility(View.VISIBLE);
                    Utils.fitScreen(context, new RelativeLayout(context), liveInfoWrapper, 0.45f, 0.12, 0, 0, 0, 0);
                    contentContainer.setBackgroundResource(R.drawable.shape_rect_white);
                    titleLine.setVisibility(View.VISIBLE);
                    below.setVisibility(View.VISIBLE);

                }

                // A stored value is a marker followed by the time. For time 12345 the key is
                // "12345" and an accept stores "您已同意12345", so the contains checks below match the
                // marker despite the suffix. An empty value keeps the buttons, as does any value
                // without either marker.
                final String nowYueName = UserPreferencesUtil.getNowYueName(context, time + "");
                // The result row is hidden first, so a recycled holder bound to an unanswered
                // message does not keep the previous message's result row.
                bottom.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(nowYueName)) {
                    // Accepted and declined cards differ only in the text of the result row; in
                    // both cases the buttons row is hidden.
                    if (nowYueName.contains("您已同意")) {
                        below.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                        bottom_tv.setText("您已同意");

                    } else if (nowYueName.contains("您已拒绝")) {
                        below.setVisibility(View.GONE);
                        bottom.setVisibility(View.VISIBLE);
                        bottom_tv.setText("您已拒绝");


                    }


                }


                // The handler captures nowYueName as read at bind time, so it acts only when no
                // decision was stored when this view was bound.
                comfirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(nowYueName)) {
                            first = true;
                            UserPreferencesUtil.setNowYueName(context, time + "", "您已同意" + time + "");

                            Toast.makeText(context, "你已同意", Toast.LENGTH_SHORT).show();

                            // The local variable shadows the holder's message field, so the sender
                            // is read through MsgViewHolderNowServerChat.this. The reply goes to
                            // that sender as a P2P text message.
                            IMMessage message = MessageBuilder.createTextMessage(MsgViewHolderNowServerChat.this.message.getFromAccount(), SessionTypeEnum.P2P, "我已同意");
                            NIMClient.getService(MsgService.class).sendMessage(message, true);

                            Intent in_user = new Intent();
                            // The activity is started by explicit class name, with the sender in
                            // "accid_key" and status "2" for an accept. The decline handler sends
                            // "3".
                            in_user.setClassName("com.gardabex.hobby","com.gardabex.hobby.activity.HandleUikitOrderStatusActivity");
                            in_user.putExtra("accid_key", MsgViewHolderNowServerChat.this.message.getFromAccount());
                            in_user.putExtra("status","2");
                            context.startActivity(in_user);

                            below.setVisibility(View.GONE);
                            bottom.setVisibility(View.VISIBLE);
                            bottom_tv.setText("您已同意");

                            // After the local UI swap, a "localCustom" broadcast goes out to any
                            // receivers registered for that action.
                            context.sendBroadcast(new Intent("localCustom"));

                        }
                    }
                });

                // Mirrors the accept handler with the decline marker, a "我已拒绝" reply and status
                // "3", guarded by the same bind-time empty check.
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(nowYueName)) {
                            firstRefuse = true;
                            UserPreferencesUtil.setNowYueName(context, time + "", "您已拒绝" + time + "");
                            Toast.makeText(context, "你已拒绝", Toast.LENGTH_SHORT).show();
                            IMMessage message = MessageBuilder.createTextMessage(MsgViewHolderNowServerChat.this.message.getFromAccount(), SessionTypeEnum.P2P, "我已拒绝");
                            NIMClient.getService(MsgService.class).sendMessage(message, true);

                            Intent in_user = new Intent();
                            in_user.setClassName("com.gardabex.hobby","com.gardabex.hobby.activity.HandleUikitOrderStatusActivity");
                            in_user.putExtra("accid_key", MsgViewHolderNowServerChat.this.message.getFromAccount());
                            in_user.putExtra("status","3");
                            context.startActivity(in_user);
                            below.setVisibility(View.GONE);
                            bottom.setVisibility(View.VISIBLE);
                            bottom_tv.setText("您已拒绝");

                            context.sendBroadcast(new Intent("localCustom"));

                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    private void layoutByDirection() {
        GuessAttachment attachment = (GuessAttachment) message.getAttachment();
        if (isReceivedMessage()) {
        } else {
        }

    }

    private void refreshContent() {

    }


}
