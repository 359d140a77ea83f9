/*
 * Fills each row of a comment list from a ResponseMoodCommentBean: author avatar, level badge,
 * gender and age, content with tappable user names or a gift line, attached pictures, like state,
 * distance or city, time, and up to five nested replies. getView reuses row views through the
 * ViewHolder kept in the view tag, and it rebinds every field on each call. Taps leave the adapter
 * three ways. Likes go to the presenter set with setmPresenter. Avatar, name and reply-area taps
 * go to the InnerItemOnclickListener, with the row position read back from view tags. Nested reply
 * taps reach the onClickCallBack given to the constructor.
 */
package com.gardabex.hobby.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.TimeUtil;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.discovery.bean.CommentRessBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.discovery.contract.TrendDetailContract;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.gardabex.hobby.widget.MyClickSpan;
import com.zhuang.likeviewlibrary.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Rows shown, in order. The list is held by reference, so getCount and getView see the
     * caller's later changes to the same list.
     */
    private List<ResponseMoodCommentBean> mList;
    /**
     * Only handed to each nested reply holder; this class never calls it directly.
     */
    private onClickCallBack callBack;

    /**
     * Receives like and unlike taps. It must be set before any like is tapped, since the listener
     * calls it without a null check.
     */
    TrendDetailContract.Prestenter mPresenter;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CommentAdapter setmPresenter(TrendDetailContract.Prestenter mPresenter) {
        this.mPresenter = mPresenter;
        return this;
    }

    /**
     * Passed down to the nested reply rows built in getView.
     */
    public interface onClickCallBack {
        void onCommentClick(ResponseMoodCommentBean comment);
    }

    public CommentAdapter(Context context, List<ResponseMoodCommentBean> list, onClickCallBack callBack) {
        mContext = context;
        mList = list;
        this.callBack = callBack;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and stores its holder in the tag. A recycled row gets the
        // holder back from the tag, so every field below has to be set again for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Levels 0 to 8 pick badges v_0 to v_8; any other value sets no image here.
        switch (mList.get(position).level) {
            case 0:
                holder.profile_level.setImageResource(R.drawable.v_0);
                break;
            case 1:
                holder.profile_level.setImageResource(R.drawable.v_1);
                break;
            case 2:
                holder.profile_level.setImageResource(R.drawable.v_2);
                break;
            case 3:
                holder.profile_level.setImageResource(R.drawable.v_3);
                break;
            case 4:
                holder.profile_level.setImageResource(R.drawable.v_4);
                break;
            case 5:
                holder.profile_level.setImageResource(R.drawable.v_5);
                break;
            case 6:
                holder.profile_level.setImageResource(R.drawable.v_6);
                break;
            case 7:
                holder.profile_level.setImageResource(R.drawable.v_7);
                break;
            case 8:
                holder.profile_level.setImageResource(R.drawable.v_8);
                break;
        }

        // Level 0 hides the badge entirely, so its v_0 image is never visible.
        if (mList.get(position).level == 0) {
            holder.profile_level.setVisibility(View.GONE);
        } else {
            holder.profile_level.setVisibility(View.VISIBLE);
        }

        // Clears the Integer position tag that a previous bind put on this recycled avatar before
        // Glide targets it. Glide's view targets keep their own request in the view tag.
        holder.civTrendHead.setTag(null);
        // A missing or failed avatar falls back to the male placeholder for gender 1 and to the
        // female one for every other value.
        Glide.with(mContext).load(mList.get(position).userIcon)
                .error(mList.get(position).gender == 1 ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle)
                .into(holder.civTrendHead);
        holder.tvDetailName.setText(mList.get(position).nickName);
        holder.ivDetailCommentSex.setImageResource(mList.get(position).gender == 1 ? R.drawable.base_icon_personal_male : R.drawable.base_icon_personal_female);
        holder.tvDetailCommentAge.setText(TimeUtil.getAgeFromBirthTime(mList.get(position).birthday) + "");

        holder.ll_age_sex.setBackgroundResource(mList.get(position).gender == 1 ? R.drawable.bg_age_sex_male : R.drawable.bg_age_sex_female);

        // A gift comment shows only text (prefix, target nickname and content) and hides the
        // picture grid.
        if (mList.get(position).giftFlag == 1) {

            // For target nickname Ann and content hi, this builds a 9-character string: the
            // 3-character prefix, Ann, a space, and hi.
            String content = "送给 " + mList.get(position).targetNickName + " " + mList.get(position).content;
            // The content length marks where the coloured tail begins.
            SpannableString spannableString = setSpannableText(mContext, content, mList.get(position).content.length());
            holder.tvDetailContext.setText(spannableString);
            holder.commentPic.setVisibility(View.GONE);

        } else {

            // Without mentioned users the content is plain text. With them,
            // AndroidUtil.matcherSearchTitle returns clickable spans for the users in
            // sendUserList.
            if (ValidatesUtil.isEmpty(mList.get(position).sendUserList)) {
                holder.tvDetailContext.setText(mList.get(position).content);
            } else {
                SpannableString cs = AndroidUtil.matcherSearchTitle(
                        Color.parseColor("#5AAAFF"),
                        Color.parseColor("#2D6EAE"),
                        mList.get(position).content,
                        mList.get(position).sendUserList,
                        null, null, new MyClickSpan.MyClickSpanLisener() {
                            @Override
                            public void onClickLisener(String userId) {
                                // A tapped id equal to the signed-in account opens
                                // UserDetailActivity with no extras. Any other id opens
                                // PersonalDetailActivity for that user.
                                if (userId.equals(AccountManager.getInstance().getAccount().id)) {
                                    Intent intent = new Intent(mContext, UserDetailActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    PersonalDetailActivity.launch(mContext, userId);
                                }

                            }
                        });
                // LinkMovementMethod routes touches to the click spans. Without it the names are
                // coloured but not tappable.
                holder.tvDetailContext.setMovementMethod(LinkMovementMethod
                        .getInstance());
                holder.tvDetailContext.setText(cs);
            }

            holder.tvDetailContext.setVisibility(View.VISIBLE);
            if (!ValidatesUtil.isEmpty(mList.get(position).commentPics)) {
                // URLs are collected in commentPics order, so the grid index of a tapped picture
                // matches its index in urls.
                final List<String> urls = new ArrayList<>();
                for (CommentRessBean ress : mList.get(position).commentPics) {
                    urls.add(ress.picUrl);
                }
                holder.commentPic.setUrls(urls, 2);
                holder.commentPic.setVisibility(View.VISIBLE);
                holder.commentPic.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
                    // The position parameter here is the tapped picture's index in urls, and it
                    // shadows the row position.
                    @Override
                    public void onClickItem(int position, View view) {
                        PreviewImageActivity.launch(mContext, urls, position);
                    }
                });

            } else {
                // Hiding the grid keeps a recycled row from showing another comment's pictures.
                holder.commentPic.setVisibility(View.GONE);
            }
        }

        holder.tvDetailOtherName.setText(mList.get(position).targetNickName);
        // praiseFlag 1 shows the liked state; any other value shows unliked.
        holder.ivDetailComentGood.setHasLike(mList.get(position).praiseFlag == 1);
        holder.ivDetailComentGood.setLikeCount(mList.get(position).praiseCount);


        // An empty distance shows the 隐身 label. If the saved city contains this city, the row
        // shows 附近 for exactly 0.00, 隐身 for any value with a minus sign, and otherwise the value
        // plus km. A different city shows the city name instead, and no city shows the value plus
        // km. Example: 1.25 with a matching city gives 1.25km.
        if (!TextUtils.isEmpty(mList.get(position).distance)) {
            if (!ValidatesUtil.isEmpty(mList.get(position).city)) {
                // contains is a substring test on the saved city string, not an equality check.
                if (HobbySharedPreferences.getKeyGaodeCity().contains(mList.get(position).city)) {
                    if (mList.get(position).distance.equals("0.00")) {
                        holder.tvDetailCallbackDistance.setText("附近");
                    } else if (mList.get(position).distance.contains("-")) {
                        holder.tvDetailCallbackDistance.setText("隐身");
                    } else {
                        holder.tvDetailCallbackDistance.setText(mList.get(position).distance + "km");
                    }
                } else {
                    holder.tvDetailCallbackDistance.setText(mList.get(position).city);
                }
            } else {
                holder.tvDetailCallbackDistance.setText(mList.get(position).distance + "km");
            }
        } else {
            holder.tvDetailCallbackDistance.setText("隐身");
        }

        holder.tvDetailTime.setText(TimeUtil.changeTime(mList.get(position).createTime));

        // The listener captures this call's position. isCancel true sends 1 and false sends 0,
        // along with the comment id as a string and the target user id.
        holder.ivDetailComentGood.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                //点赞
                mPresenter.praiseMoodComment(String.valueOf(mList.get(position).commentId),
                        isCancel ? 1 : 0,mList.get(position).targetUserId);
            }
        });

        // The avatar, name and reply areas report through mListener using the position stored in
        // their tags below. setOnInnerItemOnClickListener must be called before any of them is
        // tapped.
        holder.civTrendHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.itemClick(view, (Integer) view.getTag());
            }
        });
        // Tags are refreshed on every bind so a recycled row reports its current position; the
        // click handlers cast them back to Integer.
        holder.ivDetailComentGood.setTag(position);
        holder.civTrendHead.setTag(position);
        holder.ll_detail_name_sex.setTag(position);
        holder.rl_detail_callback.setTag(position);
        holder.ll_detail_name_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.itemClick(view, (Integer) view.getTag());
            }
        });
        holder.rl_detail_callback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.itemClick(view, (Integer) view.getTag());
            }
        });

        // With no replies the nested list is hidden. Otherwise a fresh layout manager and adapter
        // are built for this row on each bind.
        if (ValidatesUtil.isEmpty(mList.get(position).followMoodCommentList)) {
            holder.tree_view.setVisibility(View.GONE);
        } else {
            holder.tree_view.setVisibility(View.VISIBLE);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.tree_view.setLayoutManager(mLinearLayoutManager);
            holder.tree_view.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
            holder.tree_view.setItemAnimator(new DefaultItemAnimator());
            // Each nested row is a TrendCommentsItemHolder given callBack, which is how reply taps
            // reach the code that built this adapter.
            adapter = new RecyclerArrayAdapter<ResponseMoodCommentBean>(mContext) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return new TrendCommentsItemHolder(parent, callBack);
                }
            };
            holder.tree_view.setAdapterWithProgress(adapter);

            adapter.clear();
            // More than five replies show the first five, then a summary row. For eight replies
            // that makes six rows; the last reads 查看8条评论 and carries the topId of the second
            // reply.
            if (mList.get(position).followMoodCommentList.size() > 5) {
                adapter.add(mList.get(position).followMoodCommentList.get(0));
                adapter.add(mList.get(position).followMoodCommentList.get(1));
                adapter.add(mList.get(position).followMoodCommentList.get(2));
                adapter.add(mList.get(position).followMoodCommentList.get(3));
                adapter.add(mList.get(position).followMoodCommentList.get(4));
                adapter.add(new ResponseMoodCommentBean("查看" + mList.get(position).followMoodCommentList.size() + "条评论", mList.get(position).followMoodCommentList.get(1).topId));
            } else {
                // Five or fewer replies are all shown as they are.
                adapter.addAll(mList.get(position).followMoodCommentList);
            }


        }
        return convertView;
    }

    private InnerItemOnclickListener mListener;
    /**
     * Replaced on every getView call that has replies, so it and mLinearLayoutManager refer only
     * to the most recently bound row's nested list.
     */
    private RecyclerArrayAdapter<ResponseMoodCommentBean> adapter;
    private LinearLayoutManager mLinearLayoutManager;

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    public interface InnerItemOnclickListener {
        /**
         * position is the row index read from the tapped view's tag.
         */
        void itemClick(View v, int position);
    }


    /**
     * Its fields are filled by CommentAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.civ_trend_head)
        CircleImageView civTrendHead;
        @BindView(R.id.tv_detail_name)
        TextView tvDetailName;
        @BindView(R.id.iv_detail_comment_sex)
        ImageView ivDetailCommentSex;
        @BindView(R.id.ll_age_sex)
        LinearLayout ll_age_sex;
        @BindView(R.id.profile_level)
        ImageView profile_level;
        @BindView(R.id.tv_detail_comment_age)
        TextView tvDetailCommentAge;
        @BindView(R.id.tv_detail_back)
        TextView tvDetailBack;
        @BindView(R.id.tv_detail_other_name)
        TextView tvDetailOtherName;
        @BindView(R.id.iv_detail_coment_good)
        LikeView ivDetailComentGood;
        @BindView(R.id.tv_detail_callback_distance)
        TextView tvDetailCallbackDistance;
        @BindView(R.id.tv_detail_time)
        TextView tvDetailTime;
        @BindView(R.id.tv_detail_context)
        EmojiconTextView tvDetailContext;
        @BindView(R.id.commentPic)
        LGNineGrideView commentPic;
        @BindView(R.id.ll_detail_name_sex)
        LinearLayout ll_detail_name_sex;
        @BindView(R.id.rl_detail_callback)
        RelativeLayout rl_detail_callback;
        @BindView(R.id.tree_view)
        EasyRecyclerView tree_view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Colours the trailing part of the text, whose length is given by contentlength.
     */
    private SpannableString setSpannableText(Context context, String info, int contentlength) {
        // Example: for the 9-character gift string with content hi, contentlength 2 colours
        // characters 7 and 8. contentlength must not exceed the length of info, or the start index
        // becomes negative.
        SpannableString sInfo = new SpannableString(info);
        // span starts at the total length minus the length of the posted content
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), info.length() - contentlength, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

}
