/*
 * Adapts a caller-supplied list of ResponseMoodsBean to list rows: count, item and id read
 * straight from that list, and getView builds or recycles a row and fills in date, text, image
 * grid, like/comment/gift counts and a hobby icon. Taps start other screens: a row opens
 * TrendDetailActivity, an image opens PreviewImageActivity, and toggling the like widget sends a
 * RequestGiveGoodBean through the presenter.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.discovery.activity.TrendDetailActivity;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.personal.contract.MoodsListContract;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 心情列表的适配器
 */
public class MoodAdapter extends BaseAdapter {
    /**
     * Stored by reference, so later changes to the caller's list show up on the next getCount or
     * getView.
     */
    private List<ResponseMoodsBean> mList;
    private Context mContext;
    /**
     * Scratch list that every getView clears and refills with the current row's image URLs.
     */
    private List<String> urls = new ArrayList<>();
    private MoodsListContract.Prestenter mPresenter;
    /**
     * Rebuilt from the clicked row's resources on each image tap.
     */
    private List<String> itemUrls = new ArrayList<>();
    /**
     * Index 0 is empty so a month number 1–12 indexes directly, e.g. month "3" gives mouth[3].
     */
    private String[] mouth = {"", "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    /**
     * Seventeen icons; entry i is used for category id i + 21, and the last entry also serves as
     * the fallback for out-of-range ids.
     */
    int[] moods = {
            R.drawable.ic_trend_dog, R.drawable.ic_trend_movie,
            R.drawable.ic_trend_comic, R.drawable.ic_trend_big_game,
            R.drawable.ic_trend_travel, R.drawable.ic_trend_food,
            R.drawable.ic_trend_other, R.drawable.ic_trend_child,
            R.drawable.ic_trend_small_game, R.drawable.ic_trend_blind,
            R.drawable.ic_trend_art, R.drawable.ic_trend_music,
            R.drawable.ic_trend_entertainment, R.drawable.ic_trend_read,
            R.drawable.ic_trend_sport, R.drawable.ic_trend_table_game,
            R.drawable.ic_trend_car
    };
    /**
     * A single flag for the whole adapter, set from each bound bean in getView and flipped by the
     * like listener.
     */
    private boolean isPraise;

    public MoodAdapter(Context mContext,
                       List<ResponseMoodsBean> mList,
                       MoodsListContract.Prestenter presenter) {
        this.mContext = mContext;
        this.mList = mList;
        this.mPresenter = presenter;
    }

    @Override
    public int getCount() {
        // mList must not be null, or this throws NullPointerException.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the holder kept in the tag
        // spares later rows the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_moods_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ResponseMoodsBean moodListBean = mList.get(position);
        // Entries 0, 1, 2, 4 and 5 of the returned list are read below as year, month, day, hour
        // and minute.
        List<String> timeList = TimeUtil.millisecondToYearMonDayWeekHourMinSec(moodListBean.createTime);
        holder.tvMoodsDay.setText("" + timeList.get(2));
        // The month entry must parse as an integer from 1 to 12; a non-numeric value throws
        // NumberFormatException, and 0 gives the empty label.
        int monthIndex = Integer.parseInt(timeList.get(1));
        holder.tvMoodsMonth.setText(mouth[monthIndex]);
        holder.tvMoodsYear.setText(timeList.get(0));
        holder.tvMoodsTime.setText(timeList.get(4) + ":" + timeList.get(5));
        // Null or empty content hides the text block; whitespace-only content stays visible and
        // shows as empty once trimmed.
        if (!TextUtils.isEmpty(moodListBean.content)) {
            holder.llMoodsContext.setVisibility(View.VISIBLE);
            holder.tvMoodsContext.setText(moodListBean.content.trim());
        } else {
            holder.llMoodsContext.setVisibility(View.GONE);
        }
        //加载的图片
        urls.clear();
        // ress must not be null; an empty list hands the grid no URLs.
        final List<ResponseMoodsBean.RessBean> ress = moodListBean.ress;
        for (int i = 0; i < ress.size(); i++) {
            urls.add(ress.get(i).resUrl);
        }

        holder.lgnMoodsImages.setUrls(urls, 1);
        holder.lgnMoodsImages.setTag(position);
        // The listener captures this row's ress, and the grid's own position argument, not the row
        // position, becomes the preview's starting index.
        holder.lgnMoodsImages.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
            @Override
            public void onClickItem(int position, View view) {

                MMLog.e(GsonUtils.getGson().toJson(ress));
                itemUrls.clear();
                for (int i = 0; i < ress.size(); i++) {
                    itemUrls.add(ress.get(i).resUrl);
                }
                PreviewImageActivity.launch(mContext, itemUrls, position);
            }
        });
        //获取点赞数
        holder.ivMoodsGood.setLikeCount(moodListBean.praiseCount);
        // Only a praiseFlag of exactly 1 counts as liked.
        isPraise = moodListBean.praiseFlag == 1;
        holder.ivMoodsGood.setHasLike(isPraise);
        //获取评论数
        holder.tvMoodsComents.setText("" + moodListBean.commentCount);
        holder.tvMoodsGifts.setText("" + moodListBean.giftCount);
        //设置爱好的类型
        int categoryId = moodListBean.categoryId - 21;//id从21开始
        if (categoryId < 0 || categoryId >= moods.length) {
            holder.ivMoodsHobby.setImageResource(moods[moods.length - 1]);
        } else {
            holder.ivMoodsHobby.setImageResource(moods[categoryId]);
        }

        holder.ivMoodsGood.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                // status is 1 when the widget reports a cancel and 0 otherwise; the request
                // carries the mood id and its author's user id.
                isPraise = !isPraise;
                RequestGiveGoodBean bean = new RequestGiveGoodBean();
                bean.moodId = moodListBean.moodId;
                bean.toUserId = moodListBean.userId;
                bean.status = isCancel ? 1 : 0;
                mPresenter.giveGood(bean);
            }
        });

        //列表的点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入详情
                int isSelf = 0;
                TrendDetailActivity.launch(mContext, moodListBean, isSelf, -1);
            }
        });
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are package-private so the
     * binding class can assign them.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_moods_day)
        TextView tvMoodsDay;
        @BindView(R.id.tv_moods_month)
        TextView tvMoodsMonth;
        @BindView(R.id.tv_moods_year)
        TextView tvMoodsYear;
        @BindView(R.id.tv_moods_time)
        TextView tvMoodsTime;
        @BindView(R.id.tv_moods_type)
        TextView tvMoodsType;
        @BindView(R.id.ll_moods_time)
        LinearLayout llMoodsTime;
        @BindView(R.id.tv_moods_context)
        TextView tvMoodsContext;
        @BindView(R.id.ll_moods_context)
        LinearLayout llMoodsContext;
        @BindView(R.id.lgn_moods_images)
        LGNineGrideView lgnMoodsImages;
        @BindView(R.id.ll_moods_image)
        LinearLayout llMoodsImage;
        @BindView(R.id.iv_moods_good)
        LikeView ivMoodsGood;
        @BindView(R.id.iv_moods_coment)
        ImageView ivMoodsComent;
        @BindView(R.id.tv_moods_coments)
        TextView tvMoodsComents;
        @BindView(R.id.iv_moods_gift)
        ImageView ivMoodsGift;
        @BindView(R.id.tv_moods_gifts)
        TextView tvMoodsGifts;
        @BindView(R.id.iv_moods_hobby)
        ImageView ivMoodsHobby;

        ViewHolder(View view) {
            // Fills every @BindView field through MoodAdapter$ViewHolder_ViewBinding, which throws
            // if an id is missing from item_moods_list.
            ButterKnife.bind(this, view);
        }
    }

}
