/*
 * Renders a gift message as a card showing the gift image, name with count, value line and a
 * sentence naming giver or receiver. bindContentView parses the attachment's "data" object into
 * instance fields, taking each one only if its key is present. The logged-in user's nickname, read
 * from HobbySharedPreferences, decides between the "you sent" and "sent to you" wording and the
 * bubble background. setSpannableText styles the numeric part of the value line and leaves its
 * three-character unit suffix unstyled.
 */
package com.netease.nim.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.module.P2PGiftAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.utils.MMLog;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PGiftServerChat extends MsgViewHolderBase {
    private RelativeLayout liveInfoWrapper;


    public P2PGiftServerChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        isGift = true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_p2pgift;
    }

    @Override
    protected void inflateContentView() {



        gift_bg = findViewById(R.id.gift_bg);
        iv_gift_pic = findViewById(R.id.iv_gift_pic);
        tv_gift_head = findViewById(R.id.tv_gift_head);
        tv_gift_head_value = findViewById(R.id.tv_gift_head_value);
        tv_gift_head_bottom_tip = findViewById(R.id.tv_gift_head_bottom_tip);

    }

    private boolean first;//第一次是否同意

    private LinearLayout below;
    private View titleLine;
    private TextView comfirmView;
    private TextView cancelView;
    private TextView tipText;
    private TextView headTipText;
    private String chatSendGiftUrl;//礼物图片ICON
    private String chatSendGiftName;//礼物名称
    private String chatSendGiftUserIcon;//用户头像
    private String giftType;//礼物类型 = 1的时候为魅力值, 礼物类型 =2的时候为星光值
    private String giftWorth;//礼物价值
    private String chatSendGiftUserName;//送礼物人
    private String chatSendGiftWorth;//礼物价值
    private String receiveName;//领礼物用户的昵称
    private String giftCount;//礼物个数
    private RelativeLayout gift_bg;
    private ImageView iv_gift_pic;
    private TextView tv_gift_head;
    private TextView tv_gift_head_value;
    private TextView tv_gift_head_bottom_tip;


    @Override
    protected void bindContentView() {

        if (message.getAttachment() != null) {

            String string = ((P2PGiftAttachment) message.getAttachment()).toJson(true);
            try {


                JSONObject jsonObjectRoot = new JSONObject(string);
                JSONObject jsonObject = jsonObjectRoot.getJSONObject("data");


                // Each field is read only when present; the fields are instance members that are
                // reset first, so a missing key leaves the field null instead of the value of an
                // earlier message bound to this holder.
                chatSendGiftUrl = chatSendGiftName = chatSendGiftUserName = giftWorth = giftType = receiveName = giftCount = null;
                if (jsonObject.has("chatSendGiftUrl")) {
                    chatSendGiftUrl = jsonObject.getString("chatSendGiftUrl");
                }

                if (jsonObject.has("chatSendGiftName")) {
                    chatSendGiftName = jsonObject.getString("chatSendGiftName");
                }

                // The keys and fields do not line up by name: JSON "chatSendGiftSendName" fills
                // the sender field chatSendGiftUserName, and JSON "chatSendGiftUserName" fills
                // receiveName.
                if (jsonObject.has("chatSendGiftSendName")) {
                    chatSendGiftUserName = jsonObject.getString("chatSendGiftSendName");
                }

                if (jsonObject.has("chatSendGiftWorth")) {
                    giftWorth = jsonObject.getString("chatSendGiftWorth");
                }

                if (jsonObject.has("chatSendGiftType")) {
                    giftType = jsonObject.getString("chatSendGiftType");
                }

                if (jsonObject.has("chatSendGiftUserName")) {
                    receiveName = jsonObject.getString("chatSendGiftUserName");
                }

                // This key is spelled with a lowercase "c" in "count"; a payload using
                // "chatSendGiftCount" leaves giftCount null.
                if (jsonObject.has("chatSendGiftcount")) {
                    giftCount = jsonObject.getString("chatSendGiftcount");
                }


                // Glide loads the gift icon URL into iv_gift_pic with the current context.
                Glide.with(context).load(chatSendGiftUrl).into(iv_gift_pic);
                MMLog.i("giftIcon == " + chatSendGiftUrl);

                // The login bean is stored as JSON under "start_user_register_info" and rebuilt
                // through a Gson TypeToken; its nickName identifies the current user.
                ResponseLoginBean responseLoginBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
                }.getType());
                // A missing or empty count is shown as 1, so name "Rose" with no count gives
                // "Rosex1" and count "3" gives "Rosex3".
                tv_gift_head.setText(chatSendGiftName + "x" + (TextUtils.isEmpty(giftCount) ? "1" : giftCount));
                // Type "1" appends the 魅力值 unit and type "2" the 星光值 unit. Any other or missing
                // type leaves tv_gift_head_value unchanged.
                if (!TextUtils.isEmpty(giftType) && giftType.equals("1")) {
                    String value = "+" + giftWorth + "魅力值";

                    SpannableString spannableString = setSpannableText(context, value);
                    tv_gift_head_value.setText(spannableString);
                } else if (!TextUtils.isEmpty(giftType) && giftType.equals("2")) {
                    String value = "+" + giftWorth + "星光值";

                    SpannableString spannableString = setSpannableText(context, value);

                    tv_gift_head_value.setText(spannableString);
                }
                // The comparison is by nickname string against the sender field. A null sender
                // name makes it false and falls to the received wording with the left-side
                // background.
                if (responseLoginBean.nickName.equals(chatSendGiftUserName)) {
                    tv_gift_head_bottom_tip.setText("您送给" + receiveName + (TextUtils.isEmpty(giftCount) ? "1" : giftCount) + "个礼物：" + chatSendGiftName);
                    gift_bg.setBackgroundResource(R.drawable.chat_gift_bg);
                } else {
                    tv_gift_head_bottom_tip.setText(chatSendGiftUserName + "送给您" + (TextUtils.isEmpty(giftCount) ? "1" : giftCount) + "个礼物：" + chatSendGiftName);
                    gift_bg.setBackgroundResource(R.drawable.chat_gift_left_bg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Both spans cover indexes 0 to length-3, which is everything but the three-character unit.
     * For "+50魅力值" (length 6) the range is 0..3, covering "+50". Value always starts with "+" and
     * ends with a three-character unit, so the end index stays positive.
     */
    private SpannableString setSpannableText(Context context, String value) {

        SpannableString sInfo = new SpannableString(value);

        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The color span and the absolute size span
        // cover the same range.
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.minevan.base.R.color.text_filter_five_color)), 0, value.length() - 3, 33);
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_four_size)), 0, value.length() - 3, 33);

        return sInfo;
    }

}
