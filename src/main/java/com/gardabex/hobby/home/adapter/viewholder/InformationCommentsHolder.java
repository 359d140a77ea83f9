/*
 * Binds one top-level comment row: author avatar, gender icon, age, level, text or picture, time,
 * distance label and like state. When the comment has replies, it nests a list that renders them
 * with InformationCommentsItemHolder. Gift, reply, like, row and avatar taps are forwarded to the
 * onClickCallBack passed into the constructor, and that same callback is handed to every nested
 * reply holder. Picture taps open PreviewImageActivity directly, and tapping a mentioned user
 * opens either the user's own detail page or that user's profile.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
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
import com.gardabex.hobby.home.bean.comments.CommentsBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.MyClickSpan;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：评论列表的HOLDER
 */
public class InformationCommentsHolder extends BaseViewHolder<CommentsBean> {
    private Context context;
    private final EasyRecyclerView tree_view;
    private final CircleImageView profile_image;
    private final TextView profile_name;
    private final TextView profile_age;
    private final ImageView profile_level;
    private final TextView content;
    private final TextView tv_time;
    private final TextView tv_distance;
    private final ImageView iv_gift, iv_comment, commentPic;
    private final LikeView iv_praise;
    private final RelativeLayout rl_item;
    private final ImageView iv_age;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Rebuilt on each bind that has replies, so it only ever holds the current comment's replies.
     */
    private RecyclerArrayAdapter<CommentsBean> adapter;//回复
    private onClickCallBack callBack;

    /**
     * Receives the row's user actions. commentOnClick carries a type, and every call in this
     * holder and in the reply holder passes 1.
     */
    public interface onClickCallBack {
        void giftOnClick(CommentsBean object);

        void commentOnClick(CommentsBean object, int type);

        void praiseOnClick(CommentsBean object);

        void imageOnClick(CommentsBean object);
    }


    /**
     * callBack is stored and later called from every listener without a null check, so it must not
     * be null.
     */
    public InformationCommentsHolder(ViewGroup parent, onClickCallBack callBack) {
        super(parent, R.layout.comments_view);
        this.context = parent.getContext();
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
    public void setData(final CommentsBean data) {
        super.setData(data);
        // When data is null nothing is rebound, and the row keeps the views and listeners from its
        // previous bind.
        if (!ValidatesUtil.isNull(data)) {
            profile_name.setText(data.getNickName());
            // Gender 1 selects the male defaults and blue age text. Any other value selects the
            // female defaults. An empty icon URL loads the gender's default drawable directly
            // instead of a URL.
            if (data.getGender() == 1) {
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
            // Converts the birthday into a date, parses it back with the "yy-MM-dd" pattern, and
            // takes the age from the result. Concatenating with "" turns the number into text.
            profile_age.setText(DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(data.getBirthday()), "yy-MM-dd")) + "");//发帖用户的年龄
            // Levels 0 through 8 map to drawables. Any other value keeps the previous image.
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
            // Level 0 is hidden.
            if (data.getLevel() == 0) {
                profile_level.setVisibility(View.GONE);
            } else {
                profile_level.setVisibility(View.VISIBLE);
            }
            // With no text, the row shows either an empty text view or, when there is a picture
            // URL, only the picture. The content view is hidden in that case.
            if (ValidatesUtil.isEmpty(data.getContent())) {
                if (ValidatesUtil.isEmpty(data.getCommentPicUrl())) {
                    content.setText(data.getContent());
                    commentPic.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                } else {
                    commentPic.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                    Glide.with(context).load(data.getCommentPicUrl()).error(R.drawable.bg_home_error).into(commentPic);
                    // Builds a one-element URL list and opens the preview at index 0.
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
                // Plain text is used when there are no mentioned users. Otherwise
                // AndroidUtil.matcherSearchTitle colours the mentions and wraps them with a click
                // listener that receives the mentioned user's id.
                if (ValidatesUtil.isEmpty(data.sendUserList)) {
                    content.setText(data.getContent());
                } else {
                    SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"), Color.parseColor("#2D6EAE"), data.getContent(), data.sendUserList, null, null, new MyClickSpan.MyClickSpanLisener() {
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
                    // LinkMovementMethod lets the TextView pass taps to the clickable spans in the
                    // text. It must be set for the mentions to respond.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(spannableString);
                }
                commentPic.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
            }


            tv_time.setText(TimeUtil.changeTime(data.getCreateTime()));
            // The distance is shown only when the stored city string contains the comment's city.
            // Otherwise the city name is shown. A null distance shows 隐身.
            if (!ValidatesUtil.isNull(data.getDistance())) {
                if (HobbySharedPreferences.getKeyGaodeCity().contains(data.getCity())) {
                    // This check runs before the negative test, so any value whose decimal string
                    // contains "0.00" shows 附近.
                    if (String.valueOf(data.getDistance()).contains("0.00")) {
                        tv_distance.setText("附近");
                    } else if (data.getDistance() < 0) {
                        tv_distance.setText("隐身");
                    } else {
                        // Rounds to two decimals, for example 3.456 becomes "3.46km".
                        tv_distance.setText(String.format("%.2f", data.getDistance()) + "km");
                    }
                } else {
                    tv_distance.setText(data.getCity());
                }
            } else {
                tv_distance.setText("隐身");
            }
            iv_praise.setLikeCount(data.getPraiseCount());
            // Any non-zero praiseFlag shows the like as already given.
            iv_praise.setHasLike(data.getPraiseFlag() != 0);
            // The nested list is hidden when there are no replies. Otherwise it gets a fresh
            // vertical layout manager and adapter on each bind.
            if (ValidatesUtil.isEmpty(data.getNextComments())) {
                tree_view.setVisibility(View.GONE);
            } else {
                tree_view.setVisibility(View.VISIBLE);
                mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                tree_view.setLayoutManager(mLinearLayoutManager);
                tree_view.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
                tree_view.setItemAnimator(new DefaultItemAnimator());
                // Reply holders receive this row's callBack, so their taps reach the same handler
                // as the parent row.
                adapter = new RecyclerArrayAdapter<CommentsBean>(context) {
                    @Override
                    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                        return new InformationCommentsItemHolder(parent, callBack);
                    }
                };
                tree_view.setAdapterWithProgress(adapter);
                // Clears the adapter and then adds the replies, so the list shows exactly
                // getNextComments().
                adapter.clear();
                adapter.addAll(data.getNextComments());
            }

            iv_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    callBack.giftOnClick(data);
                }
            });
            // The reply button and a tap on the whole row both send commentOnClick with type 1.
            iv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.commentOnClick(data, 1);


                }
            });
            // The callback fires for both liking and unliking. isCancel is not forwarded, so the
            // handler has to work out the new state itself.
            iv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean isCancel) {
                    callBack.praiseOnClick(data);

                }
            });
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
}
