/*
 * Binds one comment in a comment detail list: the author's name and avatar, the text or a picture,
 * the relative time and a like control. Which content layout is used depends on two checks. With
 * empty text, the row shows the formatted text alone or together with a picture that opens a
 * preview. With text, it shows either a "回复 target content" line with the target name colored, or
 * text whose users from sendUserList become clickable spans. Like and avatar taps go to
 * onClickCallBack, while mention taps start profile screens directly.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.MyClickSpan;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentsDetailItemHolder extends BaseViewHolder<ResponseMoodCommentBean> {

    private final CircleImageView profile_image;
    private final TextView profile_name;
    private Context context;
    private final TextView content;
    private final TextView tv_time;
    private final ImageView commentPic;
    private final LikeView iv_praise;
    private onClickCallBack callBack;
    private final RelativeLayout rl_item;

    public CommentsDetailItemHolder(ViewGroup parent, onClickCallBack clickCallBack) {
        super(parent, R.layout.comments_detail_item_view);
        context = parent.getContext();
        callBack = clickCallBack;
        profile_image = $(R.id.profile_image);
        profile_name = $(R.id.profile_name);
        content = $(R.id.content);
        tv_time = $(R.id.tv_time);
        commentPic = $(R.id.commentPic);
        iv_praise = $(R.id.iv_praise);
        rl_item = $(R.id.rl_item);
    }

    @Override
    public void setData(final ResponseMoodCommentBean data) {
        super.setData(data);
        // A null bean returns early and leaves the previous bind's content in place.
        if (ValidatesUtil.isNull(data)) {
            return;
        }
        //用户名称
        profile_name.setText(data.nickName);

        //用户头像
        if (data.gender == 1) {
            if (!ValidatesUtil.isEmpty(data.userIcon)) {
                Glide.with(context)
                        .load(data.userIcon)
                        .error(R.drawable.ic_photo_moren_man_circle)
                        .into(profile_image);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_photo_moren_man_circle)
                        .error(R.drawable.ic_photo_moren_man_circle)
                        .into(profile_image);
            }
        } else {
            if (!ValidatesUtil.isEmpty(data.userIcon)) {
                Glide.with(context)
                        .load(data.userIcon)
                        .error(R.drawable.ic_photo_moren_woman_circle)
                        .into(profile_image);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_photo_moren_woman_circle)
                        .error(R.drawable.ic_photo_moren_woman_circle)
                        .into(profile_image);
            }
        }

        //评论内容
        if (ValidatesUtil.isEmpty(data.content)) {
            if (ValidatesUtil.isEmpty(data.commentPicUrl)) {
                // This uses the same call as the picture case below, with both nickname arguments
                // and no mention list or click listener.
                SpannableString ss = AndroidUtil.matcherSearchTitle(
                        Color.parseColor("#5AAAFF"),
                        Color.parseColor("#2D6EAE"),
                        data.content, null, data.nickName, data.targetNickName, null);
                content.setText(ss);
                // The picture is hidden explicitly because a recycled row may still show an image
                // from a picture comment.
                commentPic.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
            } else {
                SpannableString ss = AndroidUtil.matcherSearchTitle(
                        Color.parseColor("#5AAAFF"),
                        Color.parseColor("#2D6EAE"),
                        data.content, null, data.nickName, data.targetNickName, null);
                content.setText(ss);
                commentPic.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(data.commentPicUrl)
                        .error(R.drawable.bg_home_error)
                        .into(commentPic);
                // The preview gets a one-element list and starts at index 0.
                commentPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> urls = new ArrayList<>();
                        urls.add(data.commentPicUrl);
                        PreviewImageActivity.launch(context, urls, 0);
                    }
                });
            }
        } else {
            if (ValidatesUtil.isEmpty(data.sendUserList)) {
                // For example, targetNickName "Ann" and content "hi" give "回复 Ann hi", and
                // characters 3 to 6 receive the blue span.
                SpannableString spannableString = new SpannableString("回复 " + data.targetNickName + " " + data.content);
                // Pattern.quote makes the name match literally, so characters like '.' or '*' in a
                // nickname are not treated as regex syntax. Every occurrence is colored, including
                // any inside the content.
                Pattern p = Pattern.compile(Pattern.quote(data.targetNickName));
                Matcher m = p.matcher(spannableString);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5AAAFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                content.setText(spannableString);
            } else {
                SpannableString ss = AndroidUtil.matcherSearchTitle(
                        Color.parseColor("#5AAAFF"),
                        Color.parseColor("#2D6EAE"),
                        data.content, data.sendUserList, null, null,
                        new MyClickSpan.MyClickSpanLisener() {
                            @Override
                            public void onClickLisener(String userId) {
                                // The tapped id is compared with the logged-in account's id: a
                                // match opens the user's own detail screen, and any other id opens
                                // that user's personal detail screen.
                                if (userId.equals(AccountManager.getInstance().getAccount().id)) {
                                    Intent intent = new Intent(context, UserDetailActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    PersonalDetailActivity.launch(context, userId);
                                }
                            }
                        });
                // Clickable spans only receive taps when the TextView uses a link movement method.
                content.setMovementMethod(LinkMovementMethod.getInstance());
                content.setText(ss);
            }
            // Both text branches hide the picture and show the text, which undoes the state left
            // by a recycled picture row.
            commentPic.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }

        //时间
        tv_time.setText(TimeUtil.changeTime(data.createTime));

        //是否点赞过
        iv_praise.setLikeCount(data.praiseCount);
        // Only praiseFlag 1 shows the liked state; every other value shows not liked.
        iv_praise.setHasLike(data.praiseFlag == 1 ? true : false);
        //点赞
        iv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                // The tap is forwarded whether or not isCancel is set, so the receiver decides
                // between like and unlike from the bean.
                callBack.praiseOnClick(data);
            }
        });

        //点击头像
        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.imageOnClick(data);
            }
        });

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Implemented by the list's owner; setData calls praiseOnClick and imageOnClick.
     */
    public interface onClickCallBack {
        void praiseOnClick(ResponseMoodCommentBean data);

        void imageOnClick(ResponseMoodCommentBean data);

        void rlItemOnClick(ResponseMoodCommentBean data);
    }
}
