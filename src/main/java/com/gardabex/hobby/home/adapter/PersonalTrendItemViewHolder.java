/*
 * Binds one ResponseMoodsBean post into an item_trend_fragment row and routes every tap on it back
 * to the host. The constructor inflates the layout and caches each child view; setData then fills
 * the author header, post body, image grid, distance label, counters and an optional top-comment
 * block. Each call to setData resets visibility and listeners, because the same holder is bound
 * again as the list scrolls. Most actions go to InnerItemOnclickListener along with
 * getDataPosition(). The avatar tap instead opens PersonalDetailActivity directly.
 */
package com.gardabex.hobby.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.discovery.bean.CommentRessBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页动態 适配器
 */

public class PersonalTrendItemViewHolder extends BaseViewHolder<ResponseMoodsBean> {
    /**
     * Used as the Glide context for the avatar and to launch PersonalDetailActivity.
     */
    private Activity activity;
    private CircleImageView userIcon;
    private TextView userName;
    private final ImageView sex;
    private final TextView age;
    private final LinearLayout ll_age_sex;
    private final TextView topicType;
    private RelativeLayout shareJubao;
    private TextView trendContent;
    private LGNineGrideView trendImages;
    private TextView time;
    private TextView contentExt;
    private ImageView askIcon;
    private TextView distance;
    private TextView browseCount;
    private ImageView shareIv;
    private TextView shareTv;
    private LikeView likeView;
    /**
     * Receives every row callback; it is called without a null check when a click fires.
     */
    private InnerItemOnclickListener listener;
    private ImageView vip_icon;
    private LinearLayout ll_reply;
    private LikeView likeView_reply;
    private TextView content_reply;
    private LGNineGrideView trendImages_reply;
    private TextView commentTv;
    private ImageView profile_level;
    private LinearLayout itemView;

    /**
     * Each id looked up here must exist in item_trend_fragment, or the field stays null and the
     * first use in setData throws.
     */
    public PersonalTrendItemViewHolder(ViewGroup parent, Activity activity, InnerItemOnclickListener listener) {
        super(parent, R.layout.item_trend_fragment);
        this.activity = activity;
        this.listener = listener;
        userIcon = $(R.id.userIcon);
        userName = $(R.id.userName);
        sex = $(R.id.iv_home_sex);
        age = $(R.id.tv_home_age);
        ll_age_sex = $(R.id.ll_age_sex);
        topicType = $(R.id.topicType);
        shareJubao = $(R.id.shareJubao);
        trendContent = $(R.id.trendContent);
        trendImages = $(R.id.trendImages);
        time = $(R.id.time);
        contentExt = $(R.id.contentExt);
        askIcon = $(R.id.askIcon);
        distance = $(R.id.distance);
        browseCount = $(R.id.browseCount);
        likeView = $(R.id.likeView);
        vip_icon = $(R.id.vip_icon);
        commentTv = $(R.id.commentTv);
        profile_level = $(R.id.profile_level);
        itemView = $(R.id.itemView);
        shareIv = $(R.id.shareIv);
        shareTv = $(R.id.shareTv);
        ll_reply = $(R.id.ll_reply);
        likeView_reply = $(R.id.likeView_reply);
        content_reply = $(R.id.content_reply);
        trendImages_reply = $(R.id.trendImages_reply);
    }

    /**
     * One list reused across binds: it is cleared and refilled in setData, and the grid click
     * passes this same instance, so the listener sees the URLs of the post currently bound.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Same reuse pattern as urls, holding the top comment's picture URLs.
     */
    private List<String> urls_reply = new ArrayList<>();
    @Override
    public void setData(final ResponseMoodsBean data) {
        super.setData(data);
        // On null data the method returns before touching any view, so the row keeps the values of
        // its previous bind.
        if (ValidatesUtil.isNull(data)) {
            return;
        }
        // The error placeholder is the female avatar only for gender 0 and the male one for any
        // other value, while the badge below shows male only for gender 1.
        Glide.with(activity).load(data.userIcon).error(data.gender == 0 ? R.drawable.ic_photo_moren_woman_circle : R.drawable.ic_photo_moren_man_circle).into(userIcon);
        userName.setText(data.nickName);
        sex.setImageResource(data.gender == 1 ? R.drawable.base_icon_personal_male : R.drawable.base_icon_personal_female);
        // Appending "" hands setText a string built from the computed age rather than a bare
        // number.
        age.setText(TimeUtil.getAgeFromBirthTime(data.birthday) + "");
        ll_age_sex.setBackgroundResource(data.gender == 1 ? R.drawable.bg_age_sex_male : R.drawable.bg_age_sex_female);
        trendContent.setText(data.content);
        if (data.memberFlag == 1) {
            vip_icon.setVisibility(View.VISIBLE);
        } else {
            vip_icon.setVisibility(View.GONE);
        }
        // The report/share container is always hidden here, although a tag and click listener are
        // still attached to it further down.
        shareJubao.setVisibility(View.GONE);
        // Levels 0 to 8 pick v_0 to v_8; any other value keeps whatever image the recycled view
        // last showed.
        switch (data.level) {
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
        // Only level 0 hides the icon, so level 3 shows v_3 and level 0 is set to v_0 but not
        // displayed.
        if (data.level == 0) {
            profile_level.setVisibility(View.GONE);
        } else {
            profile_level.setVisibility(View.VISIBLE);
        }
        urls.clear();
        // ress is read without a null check; an empty list leaves urls empty and the grid gets no
        // images.
        List<ResponseMoodsBean.RessBean> ress = data.ress;
        for (int i = 0; i < ress.size(); i++) {
            urls.add(ress.get(i).resUrl);
        }
        trendImages.setUrls(urls,1);
        // Stores the adapter position on the grid view for code that reads the tag later.
        trendImages.setTag(getDataPosition());

        // moodType 2 replaces the image grid with askIcon and the contentExt text; every other
        // type shows the grid and hides both.
        if (data.moodType == 2) {
            trendImages.setVisibility(View.GONE);
            askIcon.setVisibility(View.VISIBLE);
            contentExt.setVisibility(View.VISIBLE);
            contentExt.setText(data.contentExt);
        } else {
            trendImages.setVisibility(View.VISIBLE);
            askIcon.setVisibility(View.GONE);
            contentExt.setVisibility(View.GONE);
        }
        time.setText(TimeUtil.changeTime(data.createTime));
        // Distance rules: an empty value shows "隐身"; if the stored city contains the post's city,
        // "0.03" shows "附近", a value with "-" shows "隐身" and "1.2" shows "1.2km"; otherwise the
        // post's city name is shown.
        if (!TextUtils.isEmpty(data.distance)) {
            if (HobbySharedPreferences.getKeyGaodeCity().contains(data.city)) {
                if (data.distance.startsWith("0.0")) {
                    distance.setText("附近");
                } else if (data.distance.contains("-")) {
                    distance.setText("隐身");
                } else {
                    distance.setText(data.distance + "km");
                }
            } else {
                distance.setText(data.city);
            }
        } else {
            distance.setText("隐身");
        }
        browseCount.setText(data.readingCount + "阅读");
        likeView.setLikeCount(data.praiseCount);
        // praiseFlag 1 marks the post as already liked; any other value shows it as not liked.
        likeView.setHasLike(data.praiseFlag == 1);
        topicType.setText("# " + data.categoryName);
        topicType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDataPosition() runs at click time, so the reported position matches the row's
                // place when tapped, not when bound.
                listener.goTopicSquare(getDataPosition(), data.categoryId, data.categoryName);
            }
        });

        commentTv.setText("" +data.commentCount);
        // The top-comment block appears only when moodTopComment has a non-empty userId;
        // moodTopComment itself is dereferenced without a null check.
        if (ValidatesUtil.isEmpty(data.moodTopComment.userId)) {
            ll_reply.setVisibility(View.GONE);
        } else {
            ll_reply.setVisibility(View.VISIBLE);
            likeView_reply.setLikeCount(data.moodTopComment.praiseCount);
            likeView_reply.setHasLike(data.moodTopComment.praiseFlag == 1 ? true : false);
            likeView_reply.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean isCancel) {
                    // Uses the same status encoding as the main like: a cancel sends 1, a new like
                    // sends 0.
                    listener.trendItemLikeReplyClick(String.valueOf(data.moodTopComment.commentId), isCancel ? 1 : 0,data.moodTopComment.targetUserId,getDataPosition());
                }
            });
            content_reply.setText(data.moodTopComment.content);

            // Cleared before refilling so pictures from the previously bound comment do not
            // linger.
            urls_reply.clear();
            if (!ValidatesUtil.isEmpty(data.moodTopComment.commentPics)) {
                List<CommentRessBean> commentPics = data.moodTopComment.commentPics;
                for (int i = 0; i < commentPics.size(); i++) {
                    urls_reply.add(commentPics.get(i).picUrl);
                }
            }
            // Called even when the comment has no pictures, so an empty list replaces the previous
            // row's images.
            trendImages_reply.setUrls(urls_reply,1);

            trendImages_reply.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
                @Override
                public void onClickItem(int index, View v) {
                    listener.trendImageItemClick(urls_reply, index);
                }
            });
        }





        shareJubao.setTag(getDataPosition());
        shareJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.trendItemShareClick(getDataPosition());
            }
        });

        // The share icon and the share text below both trigger the same callback.
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.trendItemNewShareClick(getDataPosition());
            }
        });
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.trendItemNewShareClick(getDataPosition());
            }
        });

        likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                // A fresh request bean is built per tap from the bound post's moodId and author
                // id, with status 1 for cancel and 0 for like.
                RequestGiveGoodBean bean = new RequestGiveGoodBean();
                bean.moodId = data.moodId;
                bean.toUserId = data.userId;
                bean.status = isCancel ? 1 : 0;
                listener.trendItemLikeClick(bean, getDataPosition());
            }
        });


        trendImages.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
            @Override
            public void onClickItem(int index, View v) {
                listener.trendImageItemClick(urls, index);
            }
        });


        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own avatar does nothing; any other author opens their detail page.
                if (!AccountManager.getInstance().getAccount().id.equals(data.userId)) {
                    PersonalDetailActivity.launch(activity, data.userId);
                }
            }
        });


        //动态点击进入详情
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.trendItemClick(data,getDataPosition());
            }
        });
    }

    /**
     * Callbacks from the row; every itemPos argument is read from getDataPosition() inside the
     * click handler.
     */
    public interface InnerItemOnclickListener {
        void trendItemShareClick(int itemPos);

        void trendItemNewShareClick(int itemPos);
        void trendItemLikeClick(RequestGiveGoodBean bean, int itemPos);

        void goTopicSquare(int itemPos, int topicId, String title);

        void trendImageItemClick(List<String> imageList, int index);

        void trendItemClick(ResponseMoodsBean data, int dataPosition);

        /**
         * Receives the comment id as a string, status 1 for cancel or 0 for like, and the
         * comment's targetUserId.
         */
        void trendItemLikeReplyClick(String commendId, int status, String userId, int getDataPosition);
    }
}
