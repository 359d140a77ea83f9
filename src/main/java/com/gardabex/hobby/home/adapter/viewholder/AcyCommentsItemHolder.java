/*
 * Binds one reply, an AcyCommentsBean shown under a parent comment, into comments_item_view as a
 * single styled line with an optional picture. setData first builds a header from the sender and
 * target nicknames. It then passes the header and content to AndroidUtil.matcherSearchTitle with
 * the two link colours, and the text view shows the resulting SpannableString. Mentioned users in
 * sendUserList become tappable and open a profile screen, a picture tap opens the previewer, and a
 * tap on the row goes to the parent holder's onClickCallBack.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.account.AccountManager;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.MyClickSpan;

import java.util.ArrayList;
import java.util.List;

public class AcyCommentsItemHolder extends BaseViewHolder<AcyCommentsBean> {

    private final EmojiconTextView content;
    private final ImageView commentPic;
    private Context context;
    /**
     * The parent AcyCommentsHolder's listener, handed in when the nested adapter creates this row.
     */
    private AcyCommentsHolder.onClickCallBack callBack;
    private final RelativeLayout rl_item;

    public AcyCommentsItemHolder(ViewGroup parent, AcyCommentsHolder.onClickCallBack callBack) {
        super(parent, R.layout.comments_item_view);
        context = parent.getContext();
        content = $(R.id.content);
        commentPic = $(R.id.commentPic);
        rl_item = $(R.id.rl_item);
        this.callBack = callBack;
    }

    @Override
    public void setData(final AcyCommentsBean data) {
        super.setData(data);
        // Stays empty when the target nickname is empty and the type is not 4; the line is then a
        // single space followed by the content.
        String resposeStr = "";
        if (!ValidatesUtil.isNull(data)) {
            // Example: sender Bo and target Ann give "Bo", the reply literal, then "Ann:".
            if (!ValidatesUtil.isEmpty(data.getTargetNickName())) {
                resposeStr = data.getFromNickName() + " 回复 " + data.getTargetNickName() + ":";
            }
            // Type 4 replaces the header with the gift form even when the target nickname is
            // empty, and switches the text to the text_filter_five colour; other types use
            // text_filter_three.
            if (data.getType() == 4) {
                resposeStr = data.getFromNickName() + " 送给 " + data.getTargetNickName() + ":";
                content.setTextColor(context.getResources().getColor(R.color.text_filter_five_color));
            } else {
                content.setTextColor(context.getResources().getColor(R.color.text_filter_three_color));
            }
            // With no content, both branches show the header alone; the picture branch also loads
            // the image, using bg_home_error both while loading and on failure.
            if (ValidatesUtil.isEmpty(data.getContent())) {
                if (ValidatesUtil.isEmpty(data.getCommentPicUrl())) {
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"),
                            Color.parseColor("#2D6EAE"),
                            resposeStr,
                            null,
                            data.getFromNickName(),
                            data.getTargetNickName(),
                            null);
                    content.setText(spannableString);
                    commentPic.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                }else{
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"),
                            Color.parseColor("#2D6EAE"),
                            resposeStr ,
                            null,
                            data.getFromNickName(),
                            data.getTargetNickName(),
                            null);
                    content.setText(spannableString);
                    commentPic.setVisibility(View.VISIBLE);
                    Glide.with(context).load(data.getCommentPicUrl())
                            .placeholder(R.drawable.bg_home_error)
                            .error(R.drawable.bg_home_error)
                            .into(commentPic);
                    // A tap opens the previewer on a one-item list at index 0.
                    commentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> urls = new ArrayList();
                            urls.add(data.getCommentPicUrl());
                            PreviewImageActivity.launch(context, urls, 0);
                        }
                    });
                }
            } else {
                // With content, the header and content are joined by one space; mentioned users,
                // when present, add click handling.
                if (ValidatesUtil.isEmpty(data.sendUserList)) {
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"),
                            Color.parseColor("#2D6EAE"),
                            resposeStr + " " +data.getContent(),
                            null,
                            data.getFromNickName(),
                            data.getTargetNickName(),
                            null);
                    content.setText(spannableString);
                } else {
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"),
                            Color.parseColor("#2D6EAE"),
                            resposeStr + " " +data.getContent(),
                            data.sendUserList,
                            data.getFromNickName(),
                            data.getTargetNickName(),
                            new MyClickSpan.MyClickSpanLisener() {
                                @Override
                                public void onClickLisener(String userId) {
                                    // The signed-in user's own id opens the own-profile screen;
                                    // any other id opens that user's profile.
                                    if (userId.equals(AccountManager.getInstance().getAccount().id)) {
                                        //自己
                                        Intent intent = new Intent(context, UserDetailActivity.class);
                                        context.startActivity(intent);
                                    } else {
                                        //他人
                                        PersonalDetailActivity.launch(context, userId);
                                    }
                                }
                            });
                    // Needed so the clickable spans get touch events; the branch without mentions
                    // does not set it.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(spannableString);
                }
                commentPic.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
            }
        }

        // Attached after the null check, so it is set on each bind and forwards the bound value
        // with index 1 to commentOnClick.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMLog.e("----------");
                callBack.commentOnClick(data,1);
            }
        });
    }
}
