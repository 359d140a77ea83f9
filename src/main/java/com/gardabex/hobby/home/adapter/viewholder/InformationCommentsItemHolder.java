/*
 * Renders one reply under a top-level comment as a single line of styled text. The line starts
 * with a prefix naming the sender and target, and ends with the reply text or a picture. The
 * prefix is "name 回复 target:" when there is a target nickname, and type 2 replaces it with "name
 * 送给 target:" and changes the text colour. The combined string goes through
 * AndroidUtil.matcherSearchTitle with both nicknames, and the mentioned-user list when present.
 * Taps on the row go to the shared InformationCommentsHolder callback.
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
import com.gardabex.hobby.home.bean.comments.CommentsBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.MyClickSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：二级评论的适配器
 */
public class InformationCommentsItemHolder extends BaseViewHolder<CommentsBean> {
    private final EmojiconTextView content;
    private final ImageView commentPic;
    private final RelativeLayout rl_item;
    private Context context;
    /**
     * This callback is shared with the parent comment holder, which passes in its own.
     */
    private InformationCommentsHolder.onClickCallBack callBack;

    public InformationCommentsItemHolder(ViewGroup parent, InformationCommentsHolder.onClickCallBack callBack) {
        super(parent, R.layout.comments_item_view);
        this.context = parent.getContext();
        content = $(R.id.content);
        commentPic = $(R.id.commentPic);
        rl_item = $(R.id.rl_item);
        this.callBack = callBack;
    }

    @Override
    public void setData(final CommentsBean data) {
        super.setData(data);
        // The prefix stays empty when there is no target nickname and type is not 2.
        String resposeStr = "";
        if (!ValidatesUtil.isNull(data)) {
            if (!ValidatesUtil.isEmpty(data.getTargetNickName())) {
                // For example, nickname "Ann" and target "Bo" give "Ann 回复 Bo:". With content
                // "hi", the line built below becomes "Ann 回复 Bo: hi".
                resposeStr = data.getNickName() + " 回复 " + data.getTargetNickName() + ":";
            }
            // 2-送礼
            if (data.getType() == 2) {
                resposeStr = data.getNickName() + " 送给 " + data.getTargetNickName() + ":";
                content.setTextColor(context.getResources().getColor(R.color.text_filter_five_color));
            }

            // With no text, only the prefix is shown. A picture URL also shows the picture below
            // it, and tapping the picture opens a one-image preview.
            if (ValidatesUtil.isEmpty(data.getContent())) {
                if (ValidatesUtil.isEmpty(data.getCommentPicUrl())) {
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), resposeStr, null, data.getNickName(), data.getTargetNickName(), null);
                    content.setText(spannableString);
                    commentPic.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                } else {
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), resposeStr, null, data.getNickName(), data.getTargetNickName(), null);
                    content.setText(spannableString);
                    commentPic.setVisibility(View.VISIBLE);
                    Glide.with(context).load(data.getCommentPicUrl()).error(R.drawable.bg_home_error).into(commentPic);
                    commentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> urls = new ArrayList<String>();
                            urls.add(data.getCommentPicUrl());
                            PreviewImageActivity.launch(context, urls, 0);
                        }
                    });

                }
            } else {
                // With text, the prefix and the content are joined by a single space. Mentioned
                // users become clickable only when sendUserList is not empty.
                if (ValidatesUtil.isEmpty(data.sendUserList)) {
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), resposeStr + " " + data.getContent(), null, data.getNickName(), data.getTargetNickName(), null);
                    content.setText(spannableString);
                } else {
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), resposeStr + " " + data.getContent(), data.sendUserList, data.getNickName(), data.getTargetNickName(), new MyClickSpan.MyClickSpanLisener() {
                        @Override
                        public void onClickLisener(String userId) {
                            // A mention of the logged-in user opens the user's own detail page.
                            // Any other id opens that user's profile.
                            if (userId.equals(AccountManager.getInstance().getAccount().id)) {
                                Intent intent = new Intent(context, UserDetailActivity.class);
                                context.startActivity(intent);
                            } else {
                                PersonalDetailActivity.launch(context, userId);
                            }

                        }
                    });
                    // Needed so taps on the clickable mention spans are delivered.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(spannableString);
                }
                commentPic.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);

            }
        }
        // This listener is set even when data is null, in which case commentOnClick receives null
        // with type 1.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMLog.e("----------");
                callBack.commentOnClick(data, 1);

            }
        });


    }
}
