/*
 * Shows mood posts in a RecyclerView, one row per ResponseMoodsBean. Each row gets a cover image,
 * author avatar, location label, age of the post, like, comment and gift counts, a category icon
 * and a gender icon. Each holder gets its views through ButterKnife when it is created, and
 * onBindViewHolder reads every value straight from the list by position. Tapping the like view
 * builds a RequestGiveGoodBean and hands it, with the position, to the presenter. Tapping a row
 * passes the row and its position to the listener from setOnInnerItemOnClickListener, which must
 * be set before any row is tapped.
 */
package com.gardabex.hobby.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.orhanobut.logger.Logger;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.contract.FindPagerContract;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;
import com.gardabex.hobby.widget.GlideRoundTransform;
import com.zhuang.likeviewlibrary.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FindMoodsAdapter extends RecyclerView.Adapter<FindMoodsAdapter.FindMoodsViewHolder> {
    /**
     * Backing list, held by reference; its size is the item count.
     */
    private List<ResponseMoodsBean> mList;
    private Context mContext;
    private int praiseCount;
    /**
     * Receives row clicks; stays null until setOnInnerItemOnClickListener is called.
     */
    private CommentAdapter.InnerItemOnclickListener mListener;
    private FindPagerContract.Prestenter mPresenter;

    public FindMoodsAdapter(Context mContext, List<ResponseMoodsBean> list,FindPagerContract.Prestenter presenter) {
        this.mContext = mContext;
        this.mList = list;
        mPresenter=presenter;
    }

    public void setOnInnerItemOnClickListener(CommentAdapter.InnerItemOnclickListener itemOnClickListener) {
        this.mListener = itemOnClickListener;
    }

    @Override
    public FindMoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_moods, null);
        FindMoodsViewHolder holder = new FindMoodsViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(final FindMoodsViewHolder holder,  final int position) {
        // Clears any tag the like view kept from an earlier binding of this recycled holder.
        holder.ivMoodGood.setTag(null);
        holder.tvFindTitle.setText(mList.get(position).content);
        // The cover is center-cropped and then passed through GlideRoundTransform with argument 6,
        // with one drawable shown while loading and another on failure.
        Glide.with(mContext)
                .load(mList.get(position).cover)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext),new GlideRoundTransform(mContext,6)})
                .placeholder(R.drawable.bg_home_error)
                .error(R.drawable.bg_find_mood_place)
                .dontAnimate()
                .into(holder.ivFindHead);
        // Male authors (gender 1) get the male default avatar only when loading fails; all others
        // get the female default as a placeholder.
        if (mList.get(position).gender==1) {
            Glide.with(mContext)
                    .load(mList.get(position).userIcon)
                    .error(mList.get(position).gender == 1 ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle)
                    .into(holder.cvFindMoodHead);
        } else {
            Glide.with(mContext)
                    .load(mList.get(position).userIcon)
                    .placeholder(R.drawable.ic_photo_moren_woman_circle)
                    .into(holder.cvFindMoodHead);
        }
        // An empty distance shows the hidden text. If the saved city string contains the post's
        // city, "0.00" shows the nearby text and any other value gets a km suffix, e.g. "1.25"
        // becomes "1.25km". If the city is not contained, the city name is shown instead, capped
        // at 62dp wide and 30dp high.
        if (!TextUtils.isEmpty(mList.get(position).distance)) {
            if (HobbySharedPreferences.getKeyGaodeCity().contains(mList.get(position).city)) {
                if (mList.get(position).distance.equals("0.00")) {
                    holder.tvFindMoodDistance.setText("附近");
                } else {
                    holder.tvFindMoodDistance.setText(mList.get(position).distance + "km");
                    holder.tvFindMoodDistance.setMaxWidth(DensityUtils.dp2px(mContext,62));
                }
            }else {
                holder.tvFindMoodDistance.setText(mList.get(position).city);
                holder.tvFindMoodDistance.setMaxWidth(DensityUtils.dp2px(mContext,62));
                holder.tvFindMoodDistance.setMaxHeight(DensityUtils.dp2px(mContext,30));
            }
        } else {
            holder.tvFindMoodDistance.setText("隐身");
        }
        // TimeUtil.changeTime turns createTime into display text, which follows a middle-dot
        // separator.
        holder.tvFindMoodTime.setText(" · "+ TimeUtil.changeTime(mList.get(position).createTime));
        holder.ivMoodGood.setLikeCount(mList.get(position).praiseCount);
        holder.ivMoodGood.setHasLike(mList.get(position).praiseFlag==1);
        holder.tvFindMoodMsg.setText(""+mList.get(position).commentCount);
        holder.tvFindMoodGift.setText(""+mList.get(position).giftCount);
        // categoryId minus 21 indexes moods, so ids 21 to 38 map onto its 18 entries; e.g. id 25
        // gives index 4, the travel icon. For ids above 57, only 83 (car) and 87 (photography) set
        // an icon.
        int index=mList.get(position).categoryId-21;
        if (index>36){
            if (mList.get(position).categoryId==83) {
                holder.tvFindMoodType.setImageResource(R.drawable.ic_trend_car);
            }else if (mList.get(position).categoryId==87){
                holder.tvFindMoodType.setImageResource(R.drawable.ic_trend_photography);
            }
        }else if (index>-1 && index<moods.length) {
            holder.tvFindMoodType.setImageResource(moods[index]);
        }else {
            // Ids below 21, and ids past the end of moods up to 57, fall back to moods[6], the "other" icon.
            holder.tvFindMoodType.setImageResource(moods[6]);
        }
        holder.ivFindMoodSex.setImageResource(mList.get(position).gender==1?R.drawable.ic_moods_sex_man:R.drawable.ic_moods_sex_female);
        // The listener captures position at bind time; isCancel true sends status 1 and false
        // sends status 0 to the presenter's praise call.
        holder.ivMoodGood.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                Logger.i("点赞---->>"+isCancel);
                RequestGiveGoodBean bean=new RequestGiveGoodBean();
                bean.moodId=mList.get(position).moodId;
                bean.toUserId=mList.get(position).userId;
                bean.status=isCancel?1:0;
                mPresenter.praise(bean,position);
            }
        });
        // The click handler reads the position back from this tag rather than from the captured
        // parameter.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.itemClick(v,(Integer)v.getTag());
            }
        });
    }
    /**
     * Category icons, ordered by categoryId minus 21; the last two entries are the same car and
     * photography icons used for ids 83 and 87.
     */
    int[] moods = new int[]{R.drawable.ic_trend_dog, R.drawable.ic_trend_movie, R.drawable.ic_trend_comic, R.drawable.ic_trend_big_game, R.drawable.ic_trend_travel,
            R.drawable.ic_trend_food, R.drawable.ic_trend_other, R.drawable.ic_trend_child, R.drawable.ic_trend_small_game, R.drawable.ic_trend_blind, R.drawable.ic_trend_art, R.drawable.ic_trend_music,
            R.drawable.ic_trend_entertainment, R.drawable.ic_trend_read, R.drawable.ic_trend_sport, R.drawable.ic_trend_table_game,R.drawable.ic_trend_car,R.drawable.ic_trend_photography};
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views, which ButterKnife fills from the layout ids in the constructor.
     */
    class FindMoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_find_head)
        ImageView ivFindHead;
        @BindView(R.id.tv_find_title)
        TextView tvFindTitle;
        @BindView(R.id.cv_find_mood_head)
        CircleImageView cvFindMoodHead;
        @BindView(R.id.iv_find_mood_sex)
        ImageView ivFindMoodSex;
        @BindView(R.id.tv_find_mood_distance)
        TextView tvFindMoodDistance;
        @BindView(R.id.tv_find_mood_time)
        TextView tvFindMoodTime;
        @BindView(R.id.tv_find_mood_type)
        ImageView tvFindMoodType;
        @BindView(R.id.tv_find_mood_msg)
        TextView tvFindMoodMsg;
        @BindView(R.id.tv_find_mood_gift)
        TextView tvFindMoodGift;
        @BindView(R.id.iv_mood_good)
        LikeView ivMoodGood;

        FindMoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface InnerItemOnclickListener {
        void itemClick(View v, int pos);
    }
}
