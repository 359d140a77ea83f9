/*
 * Fills one row of a mood feed from a ResponseMoodsBean: author avatar, name, gender and age
 * badge, VIP and level marks, text, picture grid, post time, distance or city, read and like
 * counts, topic label and an optional top comment. The constructor only looks up views; setData
 * rebinds everything and replaces each click and like listener, because the holder is reused for
 * other beans. Listeners read getDataPosition() when they fire rather than at bind time. They
 * forward user actions to the InnerItemOnclickListener, except the avatar click, which opens
 * PersonalDetailActivity itself. The type passed in decides whether the share/report area shows.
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
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;

public class TrendItemViewHolder extends BaseViewHolder<ResponseMoodsBean> {
    private final TextView age;
    private final ImageView sex;
    private final TextView topicType;
    private final LinearLayout ll_age_sex;
    private CircleImageView userIcon;
    private TextView userName;
    private RelativeLayout shareJubao;
    private TextView trendContent;  //圈子内容
    private LGNineGrideView trendImages;  //圈子配图
    private TextView time;  //发圈子时间
    private TextView contentExt;  //提问
    private ImageView askIcon;  //提问图标
    private TextView distance;  //距离
    private TextView browseCount;  //浏览
    private LikeView likeView;  //点赞按钮
    private TextView commentTv;  //评论
    private Activity activity;
    private InnerItemOnclickListener listener;
    /**
     * Reused across binds: it is cleared and refilled in setData, and the same instance is handed
     * to trendImageItemClick, so a receiver that keeps it sees it change on the next bind.
     */
    private List<String> urls = new ArrayList<>();
    private List<String> urls_reply = new ArrayList<>();
    private ImageView vip_icon;
    private ImageView profile_level;  //高端标识
    /**
     * A value of 1 shows the shareJubao area and 2 hides it; any other value leaves its visibility
     * as the previous bind set it.
     */
    private int type;
    private LinearLayout itemView;
    private ImageView shareIv;
    private TextView shareTv;
    private LinearLayout ll_reply;
    private LikeView likeView_reply;  //回复点赞
    private TextView content_reply;  //回复内容
    private LGNineGrideView trendImages_reply;  //回复图片

    public TrendItemViewHolder(ViewGroup parent, Activity activity, InnerItemOnclickListener listener, int type) {
        // Inflates item_trend_fragment into the parent through BaseViewHolder; every $() lookup
        // below searches that row.
        super(parent, R.layout.item_trend_fragment);
        this.activity = activity;
        this.listener = listener;
        this.type = type;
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

        // This private LinearLayout field hides the base class's itemView, so the row click
        // listener is set on the child with id itemView rather than on the holder's root view.
        itemView = $(R.id.itemView);

        shareIv = $(R.id.shareIv);
        shareTv = $(R.id.shareTv);

        ll_reply = $(R.id.ll_reply);
        likeView_reply = $(R.id.likeView_reply);
        content_reply = $(R.id.content_reply);
        trendImages_reply = $(R.id.trendImages_reply);

    }

    @Override
    public void setData(final ResponseMoodsBean data) {
        super.setData(data);

        // The whole row is left as it was when ValidatesUtil.isNull reports the bean null.
        if (!ValidatesUtil.isNull(data)) {
            // On a load error, gender 0 falls back to the woman avatar and any other value to the
            // man avatar; the icon and badge lines below instead treat only 1 as male.
            Glide.with(activity).load(data.userIcon).error(data.gender == 0 ? R.drawable.ic_photo_moren_woman_circle : R.drawable.ic_photo_moren_man_circle).into(userIcon);
            userName.setText(data.nickName);

            sex.setImageResource(data.gender == 1 ? R.drawable.base_icon_personal_male : R.drawable.base_icon_personal_female);
            // Age is derived from the birthday by TimeUtil and turned into text by concatenation
            // with an empty string.
            age.setText(TimeUtil.getAgeFromBirthTime(data.birthday) + "");
            ll_age_sex.setBackgroundResource(data.gender == 1 ? R.drawable.bg_age_sex_male : R.drawable.bg_age_sex_female);

            trendContent.setText(data.content);

            if (data.memberFlag == 1) {
                vip_icon.setVisibility(View.VISIBLE);
            } else {
                vip_icon.setVisibility(View.GONE);
            }

            // Level 0 hides the level mark after setVipLevel has set it; any other level shows it.
            Utils.setVipLevel(data.level, profile_level);
            if (data.level == 0) {
                profile_level.setVisibility(View.GONE);
            } else {
                profile_level.setVisibility(View.VISIBLE);
            }

            urls.clear();
            List<ResponseMoodsBean.RessBean> ress = data.ress;
            // Each resource in data.ress contributes its resUrl in order; ress must be non-null
            // because size() is called on it.
            for (int i = 0; i < ress.size(); i++) {
                urls.add(ress.get(i).resUrl);
            }
            trendImages.setUrls(urls, 1);
            trendImages.setTag(getDataPosition());

            // A question mood (moodType 2) hides the picture grid and shows the ask icon with
            // contentExt; every other type shows the grid instead.
            if (data.moodType == 2) {  //提问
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

            // A number is shown only when the stored city contains the post's city: for example
            // "3.5" becomes "3.5km", while a post from another city shows data.city and an empty
            // distance shows the hidden label.
            if (!TextUtils.isEmpty(data.distance)) {
                if (HobbySharedPreferences.getKeyGaodeCity().contains(data.city)) {
                    // Values starting with "0.0" read as nearby; a "-" means hidden.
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
            likeView.setHasLike(data.praiseFlag == 1);
            // Liking is disabled while AccountManager returns an empty token.
            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                likeView.setEnabled(false);
            } else {
                likeView.setEnabled(true);
            }
            topicType.setText("# " + data.categoryName);
            topicType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // categoryId and categoryName come from the bean captured at this bind, while
                    // the position is read at click time.
                    listener.goTopicSquare(getDataPosition(), data.categoryId, data.categoryName);
                }
            });
            commentTv.setText(data.commentCount + "");
            // The top-comment block shows only when moodTopComment.userId passes the emptiness
            // check; moodTopComment itself is dereferenced without a check, so it must be
            // non-null.
            if (ValidatesUtil.isEmpty(data.moodTopComment.userId)) {  //热门评论

                ll_reply.setVisibility(View.GONE);
            } else {
                ll_reply.setVisibility(View.VISIBLE);

                likeView_reply.setLikeCount(data.moodTopComment.praiseCount);
                likeView_reply.setHasLike(data.moodTopComment.praiseFlag == 1);
                likeView_reply.setOnLikeListeners(new LikeView.OnLikeListeners() {
                    @Override
                    public void like(boolean isCancel) {
                        // Status is 1 when the like was cancelled and 0 when given, the same
                        // mapping as the main like button uses.
                        listener.trendItemLikeReplyClick(String.valueOf(data.moodTopComment.commentId), isCancel ? 1 : 0, data.moodTopComment.targetUserId, getDataPosition());
                    }
                });

                content_reply.setText(data.moodTopComment.content);

                // Cleared before refilling so pictures from a previously bound comment do not
                // carry over; a comment without pictures gives the grid an empty list.
                urls_reply.clear();
                if (!ValidatesUtil.isEmpty(data.moodTopComment.commentPics)) {
                    List<CommentRessBean> commentPics = data.moodTopComment.commentPics;
                    for (int i = 0; i < commentPics.size(); i++) {
                        urls_reply.add(commentPics.get(i).picUrl);
                    }
                }
                trendImages_reply.setUrls(urls_reply, 1);
                trendImages_reply.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position, View view) {
                        listener.trendImageItemClick(urls_reply, position);
                    }
                });

            }
            if (type == 2) {
                shareJubao.setVisibility(View.GONE);
            } else if (type == 1) {
                shareJubao.setVisibility(View.VISIBLE);
            }

            shareJubao.setTag(getDataPosition());
            shareJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.trendItemShareClick(getDataPosition());
                }
            });

            // Both the share icon and its label call trendItemNewShareClick, while the shareJubao
            // area calls trendItemShareClick.
            shareIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.trendItemNewShareClick(getDataPosition());
                }
            });

            shareTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.trendItemNewShareClick(getDataPosition());
                }
            });

            likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean isCancel) {
                    // The request names the mood and its author as recipient, with status 1 for a
                    // cancelled like and 0 for a new one; it goes to trendItemLikeClick together
                    // with the current position.
                    RequestGiveGoodBean bean = new RequestGiveGoodBean();
                    bean.moodId = data.moodId;
                    bean.toUserId = data.userId;
                    bean.status = isCancel ? 1 : 0;
                    listener.trendItemLikeClick(bean, getDataPosition());
                }
            });
            trendImages.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
                @Override
                public void onClickItem(int position, View view) {
                    listener.trendImageItemClick(urls, position);
                }
            });
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the author's detail page only when the author's id differs from the
                    // current account's id, so tapping your own avatar does nothing.
                    if (!AccountManager.getInstance().getAccount().id.equals(data.userId)) {
                        PersonalDetailActivity.launch(activity, data.userId);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.trendItemClick(data, getDataPosition());
                }
            });
        }
    }

    /**
     * Receives every row action; each position argument is the getDataPosition() value read when
     * the action happened.
     */
    public interface InnerItemOnclickListener {
        void trendItemNewShareClick(int position);

        void trendItemShareClick(int position);

        void trendItemClick(ResponseMoodsBean data, int position);

        void trendItemLikeClick(RequestGiveGoodBean bean, int position);

        void trendImageItemClick(List<String> urls, int position);

        void goTopicSquare(int position, int categoryId, String categoryName);

        void trendItemLikeReplyClick(String commentId, int status, String targetUserId, int itemPosition);

    }
}
