/*
 * Renders one comment row of a post's comment list from a ResponseMoodCommentBean. setData builds
 * a prefix from the commenter and target names, then picks a layout: prefix only, prefix plus a
 * picture that opens a preview on tap, plain content, or content with mentioned users that open a
 * profile on tap. Name highlighting is handed to AndroidUtil.matcherSearchTitle with the same two
 * colors in every branch. Taps on the whole row are forwarded to the onClickCallBack that the
 * constructor receives and stores.
 */
package com.gardabex.hobby.discovery.adapter;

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
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.MyClickSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态评论
 */
public class TrendCommentsItemHolder extends BaseViewHolder<ResponseMoodCommentBean> {


    private final EmojiconTextView content;
    private final ImageView commentPic;
    private final RelativeLayout rl_item;
    /**
     * Taken from the parent in the constructor and used for resources, Glide loading and starting
     * activities from the click handlers.
     */
    private Context context;
    /**
     * Receives onCommentClick with the bound bean when the row is tapped.
     */
    private CommentAdapter.onClickCallBack callBack;

    public TrendCommentsItemHolder(ViewGroup parent, CommentAdapter.onClickCallBack callBack) {
        super(parent, R.layout.comments_item_view);

        context = parent.getContext();
        content = $(R.id.content);
        commentPic = $(R.id.commentPic);
        rl_item = $(R.id.rl_item);
        this.callBack = callBack;
    }

    @Override
    public void setData(final ResponseMoodCommentBean data) {
        super.setData(data);
        // Stays empty when there is no target name and no gift flag, so the content branches below
        // produce a leading space, e.g. content "hi" becomes " hi".
        String resposeStr = "";
        if (!ValidatesUtil.isNull(data)) {
            if (!ValidatesUtil.isEmpty(data.targetNickName))
                resposeStr = data.nickName + " 回复 " + data.targetNickName + ":";
            // The gift check runs after the reply check and overwrites its prefix, e.g. nickName
            // "A", targetNickName "B" and giftFlag 1 give "A 送给 B:".
            if (1 == data.giftFlag) {
                resposeStr = data.nickName + " 送给 " + data.targetNickName + ":";
                // Gift comments get their own base text color from resources; apart from this,
                // only the plain-content branch sets the text color.
                content.setTextColor(context.getResources().getColor(R.color.text_filter_five_color));
            }
            // 动态评论内容为空
            if (ValidatesUtil.isEmpty(data.content)) {
                // 无图片 也无内容
                if (ValidatesUtil.isEmpty(data.commentPicUrl)) {
                    // With no content and no picture the row shows only the prefix, with both
                    // names passed for highlighting and no mention list or click listener.
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), resposeStr, null, data.nickName, data.targetNickName, null);
                    content.setText(spannableString);
                    commentPic.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                } else {
                    //评论回复为图片
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), resposeStr, null, data.nickName, data.targetNickName, null);
                    content.setText(spannableString);
                    // The picture view is made visible before Glide loads into it; if the load
                    // fails Glide shows bg_home_error instead.
                    commentPic.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(data.commentPicUrl)
                            .error(R.drawable.bg_home_error)
                            .into(commentPic);
                    // 评论图片点击
                    commentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview activity takes a list and a start index, so a one-item
                            // list opened at index 0 shows just this comment's picture.
                            List<String> urls = new ArrayList<>();
                            urls.add(data.commentPicUrl);
                            PreviewImageActivity.launch(context, urls, 0);
                        }
                    });
                }
            } else {
                // 内容不为空
                if (ValidatesUtil.isEmpty(data.sendUserList)) {
                    // With no mentions and no nickname the raw content is shown without the prefix
                    // and colored directly.
                    if (ValidatesUtil.isEmpty(data.nickName)) {
                        content.setText(data.content);
                        content.setTextColor(Color.parseColor("#5AAAFF"));
                    } else {
                        // Prefix and content are joined with one space, e.g. "A 回复 B:" and "hi"
                        // give "A 回复 B: hi"; no click listener is passed because there are no
                        // mentioned users.
                        SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), resposeStr + " " + data.content, null, data.nickName, data.targetNickName, null);
                        content.setText(spannableString);
                    }
                } else {
                    // The mention list is passed here too, and the listener receives the id of
                    // whichever mention is tapped.
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), resposeStr + " " + data.content, data.sendUserList, data.nickName, data.targetNickName, new MyClickSpan.MyClickSpanLisener() {
                        @Override
                        public void onClickLisener(String id) {
                            // Tapping a mention of the logged-in account opens UserDetailActivity;
                            // any other id opens PersonalDetailActivity for that id. equals is
                            // called on the tapped id.
                            if (id.equals(AccountManager.getInstance().getAccount().id)) {
                                Intent intent = new Intent(context, UserDetailActivity.class);
                                context.startActivity(intent);
                            } else {
                                PersonalDetailActivity.launch(context, id);
                            }
                        }
                    });
                    // Without LinkMovementMethod a TextView does not dispatch taps to clickable
                    // spans, so the mention listener above would never fire.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(spannableString);
                }
                // Both content branches hide the picture view, which matters when a recycled
                // holder last showed a picture comment.
                commentPic.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
            }
        }
        // 点击评论
        rl_item.setOnClickListener(new View.OnClickListener() {
            // Registered outside the null check, so the row is always clickable and passes the
            // bound bean, even a null one, to the callback.
            @Override
            public void onClick(View v) {
                MMLog.e("----------");
                callBack.onCommentClick(data);
            }
        });
    }

}
