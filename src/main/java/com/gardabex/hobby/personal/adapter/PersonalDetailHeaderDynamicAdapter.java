/*
 * Renders the single header row that shows how many moods a user has posted and up to four of
 * their cover images, inside a vlayout DelegateAdapter. onCreateViewHolder inflates the row, and
 * HeaderViewHolder binds its views through ButterKnife. onBindViewHolder then reads moods from the
 * shared ResponsePersonalDetailBean and picks one of two states: an empty block whose invite text
 * reports to OnTrendClickLisener, or the thumbnail strip. Tapping the top bar opens
 * PersonalTopicActivity only when there is at least one mood. The bean is read on each bind, so
 * moods must be set and non-null before the row is bound.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.activity.PersonalTopicActivity;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.widget.GlideRoundTransform;

/**
 * 个人详情头部动态adapter
 */
public class PersonalDetailHeaderDynamicAdapter extends DelegateAdapter.Adapter<PersonalDetailHeaderDynamicAdapter.HeaderViewHolder> {
    /**
     * Used for inflating the row, for the Glide requests and for launching PersonalTopicActivity.
     */
    private Context mContext;
    /**
     * Response bean shared with the caller. Only moods, each mood's cover and userId are read, and
     * only during a bind, so changes to the bean show on the next bind.
     */
    private ResponsePersonalDetailBean mBean;
    /**
     * Receives the user id when the empty-state invite text is tapped. It must be non-null if
     * moods can be empty.
     */
    private OnTrendClickLisener lisener;

    /**
     * Stores the context, bean and listener as given. Nothing is read from the bean until a bind
     * happens.
     */
    public PersonalDetailHeaderDynamicAdapter(Context context, ResponsePersonalDetailBean bean, OnTrendClickLisener lisener) {
        this.mContext = context;
        mBean = bean;
        this.lisener = lisener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One row laid out linearly, since getItemCount is fixed at 1.
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_detail_header_dynamic_five, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // Total mood count. It is shown in full even though at most four images are drawn; for
        // example, 7 moods shows "7" with four thumbnails.
        int size = mBean.moods.size();

        //表里个人发布过的动态个数
        holder.tvPersonalDynamicCount.setText(String.valueOf(size));

        // Empty all four thumbnails first so images from an earlier bind do not remain.
        for (ImageView iv : new ImageView[]{holder.ivPersonalDynamicOne, holder.ivPersonalDynamicTwo,
                holder.ivPersonalDynamicThree, holder.ivPersonalDynamicFour}) {
            // Cancels any pending Glide load into this view, so a late result from a previous bind
            // cannot land on the recycled holder.
            Glide.clear(iv);
            iv.setImageDrawable(null);
        }

        // The size decides how many thumbnails get loaded. 0 shows the empty block, 1 to 4 load
        // that many covers in order, and anything else loads the first four. Slots beyond size
        // stay empty because of the clearing above.
        switch (size) {
            case 0://一张都没有
                holder.null_trend_ll.setVisibility(View.VISIBLE);
                // Hiding the strip and the more controls undoes an earlier non-empty bind on a
                // recycled holder.
                holder.trend_img_ll.setVisibility(View.GONE);
                holder.ll_more.setVisibility(View.GONE);
                holder.iv_more.setVisibility(View.GONE);
                // Set only in the empty state. It passes the profile's userId to the listener.
                holder.tv_invate_publish_trend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去发布动态
                        lisener.onTrendClickLisener(mBean.userId);
                    }
                });
                break;
            case 1://有一张
                // Every non-empty case shows the strip and the more arrow and hides the empty
                // block, undoing an earlier empty-state bind.
                holder.null_trend_ll.setVisibility(View.GONE);
                holder.trend_img_ll.setVisibility(View.VISIBLE);
                holder.ll_more.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                // Each load shows bg_home_error while it runs and caches the transformed result on
                // disk. It first shows a version at 30% size, then center-crops and applies
                // GlideRoundTransform with 4, in that order.
                Glide.with(mContext)
                        .load(mBean.moods.get(0).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicOne);
                break;
            case 2://有两张
                holder.null_trend_ll.setVisibility(View.GONE);
                holder.trend_img_ll.setVisibility(View.VISIBLE);
                holder.ll_more.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mBean.moods.get(0).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicOne);
                Glide.with(mContext)
                        .load(mBean.moods.get(1).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicTwo);
                break;
            case 3://有三张
                holder.null_trend_ll.setVisibility(View.GONE);
                holder.trend_img_ll.setVisibility(View.VISIBLE);
                holder.ll_more.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mBean.moods.get(0).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicOne);
                Glide.with(mContext)
                        .load(mBean.moods.get(1).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicTwo);
                Glide.with(mContext)
                        .load(mBean.moods.get(2).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)//指定缓存策略，将处理后的图片存储到磁盘上
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicThree);
                break;
            case 4://有四张
                holder.null_trend_ll.setVisibility(View.GONE);
                holder.trend_img_ll.setVisibility(View.VISIBLE);
                holder.ll_more.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mBean.moods.get(0).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicOne);
                Glide.with(mContext)
                        .load(mBean.moods.get(1).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicTwo);
                Glide.with(mContext)
                        .load(mBean.moods.get(2).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicThree);
                Glide.with(mContext)
                        .load(mBean.moods.get(3).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicFour);
                break;
            // Reached for any size other than 0 to 4. With 9 moods, covers 0 to 3 fill the four
            // slots.
            default://其他数值，默认显示前四张图片
                holder.null_trend_ll.setVisibility(View.GONE);
                holder.trend_img_ll.setVisibility(View.VISIBLE);
                holder.ll_more.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mBean.moods.get(0).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicOne);
                Glide.with(mContext)
                        .load(mBean.moods.get(1).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicTwo);
                Glide.with(mContext)
                        .load(mBean.moods.get(2).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicThree);
                Glide.with(mContext)
                        .load(mBean.moods.get(3).cover)
                        .placeholder(R.drawable.bg_home_error)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .thumbnail(0.3f)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .into(holder.ivPersonalDynamicFour);
                break;
        }

        //点击头部的动态栏
        holder.llPersonalTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // size is the count captured at bind time, so with no moods the tap does nothing.
                // The listener is replaced on every bind.
                if (size != 0) {
                    PersonalTopicActivity.launch(mContext, mBean.userId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter always contributes exactly one header row to the DelegateAdapter.
        return 1;
    }

    /**
     * Holds the header row's views. ButterKnife fills the fields in the constructor, so they must
     * not be read before that.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_personal_top)
        RelativeLayout llPersonalTop;
        @BindView(R.id.tv_personal_dynamic_count)
        TextView tvPersonalDynamicCount;
        @BindView(R.id.iv_personal_dynamic_one)
        ImageView ivPersonalDynamicOne;
        @BindView(R.id.iv_personal_dynamic_two)
        ImageView ivPersonalDynamicTwo;
        @BindView(R.id.iv_personal_dynamic_three)
        ImageView ivPersonalDynamicThree;
        @BindView(R.id.iv_personal_dynamic_four)
        ImageView ivPersonalDynamicFour;
        @BindView(R.id.trend_img_ll)
        LinearLayout trend_img_ll;
        @BindView(R.id.null_trend_ll)
        LinearLayout null_trend_ll;
        @BindView(R.id.tv_invate_publish_trend)
        TextView tv_invate_publish_trend;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding. The returned Unbinder is
            // not kept, so the views stay referenced for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the empty-state invite text. It receives the userId of the profile being shown.
     */
    public interface OnTrendClickLisener {
        void onTrendClickLisener(String userId);
    }
}
