/*
 * Binds one top-level comment, an AcyCommentsBean, into the comments_view row: author avatar,
 * gender icon and age colour, level badge, body text or picture, time, distance or city, like
 * state and a nested list of replies. The constructor only stores the context and callback and
 * looks up views, so setData does all the filling, and each non-null bind rewrites the shown views
 * so a recycled row shows the new bean. Replies from getChildren are drawn by a nested
 * EasyRecyclerView whose adapter creates AcyCommentsItemHolder rows that share this row's
 * onClickCallBack. Gift, comment, like and avatar taps are forwarded through that callback with
 * the bound bean. Picture previews and mention taps start activities directly.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.MyClickSpan;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holder for a single top-level comment, created per row by the owning adapter with the listener
 * that receives this row's taps.
 */
public class AcyCommentsHolder extends BaseViewHolder<AcyCommentsBean> {

    private final CircleImageView profile_image;
    private final TextView profile_name;
    private final ImageView iv_age;
    private final TextView profile_age;
    private final ImageView profile_level;
    private final TextView content;
    private final TextView tv_time;
    private final TextView tv_distance;
    /**
     * Nested list for the comment's children; it is gone when there are none.
     */
    private final EasyRecyclerView tree_view;
    private Context context;
    private LinearLayoutManager mLinearLayoutManager;
    private final ImageView iv_gift;
    private final ImageView iv_comment;
    private final ImageView commentPic;
    private final LikeView iv_praise;
    /**
     * Replaced with a new adapter on each bind that has children, so it carries no rows over from
     * an earlier bean.
     */
    private RecyclerArrayAdapter<AcyCommentsBean> adapter;
    private final RelativeLayout rl_item;
    /**
     * Passed on to every reply row created for tree_view, so replies report through the same
     * listener as their parent comment.
     */
    private onClickCallBack callBack;

    /**
     * Inflates comments_view into parent and resolves the child views with the base holder's $
     * lookup; the parent's context is kept for Glide, resources and activity launches.
     */
    public AcyCommentsHolder(ViewGroup parent, onClickCallBack callBack) {
        super(parent, R.layout.comments_view);
        context = parent.getContext();
        this.callBack = callBack;

        profile_image = $(R.id.profile_image);
        profile_name = $(R.id.profile_name);
        iv_age = $(R.id.iv_age);
        profile_age = $(R.id.profile_age);
        profile_level = $(R.id.profile_level);
        content = $(R.id.content);
        tree_view = $(R.id.tree_view);
        tv_time = $(R.id.tv_time);
        tv_distance = $(R.id.tv_distance);
        iv_gift = $(R.id.iv_gift);
        iv_comment = $(R.id.iv_comment);
        commentPic = $(R.id.commentPic);
        iv_praise = $(R.id.iv_praise);
        rl_item = $(R.id.rl_item);
    }

    @Override
    public void setData(final AcyCommentsBean data) {
        super.setData(data);
        // A null bean leaves every view and listener as the previous bind left them.
        if (!ValidatesUtil.isNull(data)) {
            profile_name.setText(data.getFromNickName());
            // Gender 1 selects the male avatar fallback, icon and blue age text; any other value,
            // including 0, takes the female set.
            if (data.getGender() == 1) {
                // An empty icon URL still goes through Glide with the default drawable rather than
                // setImageResource, so any URL load still pending on this recycled view is
                // replaced by the new request.
                if (!ValidatesUtil.isEmpty(data.getUserIcon())) {
                    Glide.with(context).load(data.getUserIcon()).error(R.drawable.ic_photo_moren_man_circle).into(profile_image);
                } else {
                    Glide.with(context).load(R.drawable.ic_photo_moren_man_circle).error(R.drawable.ic_photo_moren_man_circle).into(profile_image);
                }
                iv_age.setImageResource(R.drawable.ic_home_sex_man);
                profile_age.setTextColor(context.getResources().getColor(R.color.blue_color));
            } else {
                if (!ValidatesUtil.isEmpty(data.getUserIcon())) {
                    Glide.with(context).load(data.getUserIcon()).error(R.drawable.ic_photo_moren_woman_circle).into(profile_image);
                } else {
                    Glide.with(context).load(R.drawable.ic_photo_moren_woman_circle).error(R.drawable.ic_photo_moren_woman_circle).into(profile_image);
                }
                iv_age.setImageResource(R.drawable.ic_home_sex_female);
                profile_age.setTextColor(context.getResources().getColor(R.color.text_filter_five_color));
            }
            // The birthday is formatted by DateUtils, reparsed with the yy-MM-dd pattern and
            // turned into an age; the empty-string prefix turns the returned value into text.
            profile_age.setText("" + DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(data.getBirthday()), "yy-MM-dd")));
            // Levels 0 to 8 each pick their own badge; any other level keeps the badge drawable
            // from the previous bind.
            switch (data.getLevel()) {
                case 0:
                    profile_level.setImageResource(R.drawable.v_0);
                    break;
                case 1:
                    profile_level.setImageResource(R.drawable.v_1);
                    break;
                case 2:
                    profile_level.setImageResource(R.drawable.v_2);
                    break;
                case 3:
                    profile_level.setImageResource(R.drawable.v_3);
                    break;
                case 4:
                    profile_level.setImageResource(R.drawable.v_4);
                    break;
                case 5:
                    profile_level.setImageResource(R.drawable.v_5);
                    break;
                case 6:
                    profile_level.setImageResource(R.drawable.v_6);
                    break;
                case 7:
                    profile_level.setImageResource(R.drawable.v_7);
                    break;
                case 8:
                    profile_level.setImageResource(R.drawable.v_8);
                    break;
            }

            // Level 0 hides the badge, so its v_0 image is set but not shown.
            if (data.getLevel() == 0) {
                profile_level.setVisibility(View.GONE);
            } else {
                profile_level.setVisibility(View.VISIBLE);
            }

            // Three layouts: empty text with no picture shows the (empty) text view, empty text
            // with a picture shows only the picture, and non-empty text shows only the text.
            if (ValidatesUtil.isEmpty(data.getContent())) {
                if (ValidatesUtil.isEmpty(data.getCommentPicUrl())) {
                    content.setText(data.getContent());
                    commentPic.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                } else {
                    commentPic.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                    Glide.with(context).load(data.getCommentPicUrl()).error(R.drawable.bg_home_error).into(commentPic);
                    // Tapping the picture opens the previewer with a one-element list starting at
                    // index 0.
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
                // With no mentioned users, type 4 builds the gift line and any other type shows
                // the plain content in the text_filter_three colour.
                if (ValidatesUtil.isEmpty(data.sendUserList)) {
                    if (data.getType() == 4) {
                        // Example: target nickname Ann and content rose give the prefix literal
                        // followed by " Ann rose", and the search below colours the final "rose".
                        SpannableString spannableString =new  SpannableString("送给 " + data.getTargetNickName() +" "+ data.getContent());
                        // Quoting makes the content match as literal text, so regex characters in
                        // a comment cannot change the pattern; every occurrence gets #FF7DA5,
                        // including one that happens to fall inside the prefix or nickname.
                        Pattern p = Pattern.compile(Pattern.quote(data.getContent()));
                        Matcher m = p.matcher(spannableString);
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7DA5")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        content.setText(spannableString);
                    } else {
                        content.setTextColor(context.getResources().getColor(R.color.text_filter_three_color));
                        content.setText(data.getContent());
                    }

                } else {
                    // With mentioned users, the helper builds spans from the content, the two
                    // colours and sendUserList, and reports a tap on a user through the listener
                    // with that user's id.
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(
                            Color.parseColor("#5AAAFF"),
                            Color.parseColor("#2D6EAE"),
                            data.getContent(),
                            data.sendUserList,
                            null,
                            null,
                            new MyClickSpan.MyClickSpanLisener() {
                                @Override
                                public void onClickLisener(String userId) {
                                    // Compares the tapped id with the signed-in account's id: a
                                    // match opens the own-profile screen, any other id opens that
                                    // user's profile.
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
                    // LinkMovementMethod is what lets clickable spans in a TextView receive taps;
                    // without it the mentions would render but not respond.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(spannableString);
                }
                commentPic.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
            }
            tv_time.setText(TimeUtil.changeTime(data.getCreateTime()));
            // A null distance shows the hidden-state literal; otherwise the city decides between a
            // distance and a city name.
            if (!ValidatesUtil.isNull(data.getDistance())) {
                // When the stored city value contains the item's city the distance is shown, and a
                // distance of exactly 0 shows the nearby literal instead of a number.
                if (HobbySharedPreferences.getKeyGaodeCity().contains(data.getCity())) {
                    if (data.getDistance() == 0) {
                        tv_distance.setText("附近");
                    } else {
                        // Two decimals in the default locale, so 3.14159 becomes 3.14km; the width
                        // cap keeps long values from pushing other views.
                        tv_distance.setText(String.format("%.2f", data.getDistance()) + "km");
                        tv_distance.setMaxWidth(DensityUtils.dp2px(context, 60));
                    }
                } else {
                    // A different city shows the city name, capped at 60dp wide and 30dp tall.
                    tv_distance.setText(data.getCity());
                    tv_distance.setMaxWidth(DensityUtils.dp2px(context, 60));
                    tv_distance.setMaxHeight(DensityUtils.dp2px(context, 30));
                }
            } else {
                tv_distance.setText("隐身");
            }

            // A praise flag of 0 shows the row as not liked; any other value shows it as liked.
            iv_praise.setLikeCount(data.getPraiseCount());
            iv_praise.setHasLike(data.getPraiseFlag()==0?false:true);

            if (ValidatesUtil.isEmpty(data.getChildren())) {
                tree_view.setVisibility(View.GONE);
            } else {
                tree_view.setVisibility(View.VISIBLE);
                // Each bind with children installs a fresh vertical layout manager, item
                // decoration, animator and adapter on the nested list.
                mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                tree_view.setLayoutManager(mLinearLayoutManager);
                tree_view.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
                tree_view.setItemAnimator(new DefaultItemAnimator());
                // Every reply row is an AcyCommentsItemHolder bound to this row's callback;
                // viewType is ignored, so each type yields the same holder.
                adapter = new RecyclerArrayAdapter<AcyCommentsBean>(context) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new AcyCommentsItemHolder(parent, callBack);
                    }
                };
                tree_view.setAdapterWithProgress(adapter);
                // Clearing and then adding fills the new adapter with this bean's children in list
                // order.
                adapter.clear();
                adapter.addAll(data.getChildren());
            }
            // Listeners are reassigned on each non-null bind and capture the final data parameter,
            // so a tap reports the bean currently shown.
            iv_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.giftOnClick(data);
                }
            });
            // The comment icon and the whole row both call commentOnClick with index 1.
            iv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.commentOnClick(data, 1);
                }
            });
            // The like toggle forwards the bean whatever isHasLike is; any change to counts or
            // flags is left to the callback.
            iv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean isHasLike) {
                    callBack.praiseOnClick(data);
                }
            });

            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.commentOnClick(data, 1);
                }
            });
            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.imageOnClick(data);
                }
            });
        }
    }

    /**
     * Receives taps from comment and reply rows along with the bound bean; both holders pass index
     * 1 to commentOnClick.
     */
    public interface onClickCallBack {
        void giftOnClick(AcyCommentsBean data);

        void commentOnClick(AcyCommentsBean data, int index);

        void praiseOnClick(AcyCommentsBean data);
        void imageOnClick(AcyCommentsBean data);
    }
}
