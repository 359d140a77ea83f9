/*
 * Binds a performance listing into a card showing its name, short description, venue address,
 * first start time or a placeholder text, and poster. Tapping the card posts a
 * SelectPerformanceBean on the default EventBus. Tapping the poster opens EventShowInfoActivity.
 * The poster tap reads the date back from the text view instead of the bean, so it gets whatever
 * setData last wrote there, including the placeholder when there are no start times.
 */
package com.gardabex.hobby.event.adapter.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.activity.EventShowInfoActivity;
import com.gardabex.hobby.event.bean.PerformanceListBean;
import com.gardabex.hobby.event.bean.SelectPerformanceBean;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;

import org.greenrobot.eventbus.EventBus;

public class PerformanceViewHolder extends BaseViewHolder<PerformanceListBean> {


    private RelativeLayout belowRl;
    private Context mContext;
    private TextView tvMovieName;
    private TextView tvMovieContent;
    private TextView tvMoviePublish;

    private RelativeLayout mOneCard;
    private ImageView eventCover;
    private TextView tv_movie_place;

    /**
     * 演出的条目
     */
    public PerformanceViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_rcv_performance);
        mContext = parent.getContext();
        mOneCard = $(R.id.card_one);
        tvMovieName = $(R.id.tv_movie_name);
        tvMovieContent = $(R.id.tv_movie_content);
        tvMoviePublish = $(R.id.tv_movie_publish);
        eventCover = $(R.id.event_cover);
        tv_movie_place = $(R.id.tv_movie_place);

    }

    @Override
    public void setData(final PerformanceListBean person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        tvMovieName.setText(person.name);
        // Concatenating with an empty string turns a null simpleDesc into the text null instead of
        // throwing.
        tvMovieContent.setText(person.simpleDesc + "");
        // Always made visible here, unlike the movie card, because a value or the 暂无 placeholder
        // is always written.
        tvMoviePublish.setVisibility(View.VISIBLE);
        tv_movie_place.setText(person.venueAddress);
        // Only the first entry of beginTimeList is shown, formatted by CalendarUtils.getYMDHMStr,
        // and an empty list shows 暂无.
        if (!CollectionUtils.isEmpty(person.beginTimeList)) {
            tvMoviePublish.setText(CalendarUtils.getYMDHMStr(person.beginTimeList.get(0)));
        }else {
            tvMoviePublish.setText("暂无");
        }
        Glide.with(mContext).load(person.poster).into(eventCover);
        mOneCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPerformanceBean selectPerformanceBean = new SelectPerformanceBean();
                // id and categoryId are sent as strings by concatenation.
                selectPerformanceBean.showCode = person.id + "";
                selectPerformanceBean.showTitle = person.name;
                // Same first-start rule as the card text, but the fallback here is an empty string
                // rather than the placeholder.
                if (!CollectionUtils.isEmpty(person.beginTimeList)) {
                    selectPerformanceBean.showDate = CalendarUtils.getYMDHMStr(person.beginTimeList.get(0));
                }else {
                    selectPerformanceBean.showDate="";
                }
                selectPerformanceBean.showPic = person.poster;
                selectPerformanceBean.showDesc = person.detail;
                selectPerformanceBean.showCity = person.cityName;
                selectPerformanceBean.showCategory = person.categoryId + "";
                selectPerformanceBean.showAddress = person.venueAddress;

                EventBus.getDefault().post(selectPerformanceBean);
            }
        });

        eventCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转至演出详情的界面
                EventShowInfoActivity.launch(getContext(),person.id,person.categoryId,person.cityName,tvMoviePublish.getText().toString().trim(),person.venueAddress,person.name,person.poster);
            }
        });

    }

    @OnClick({R.id.belowTvTwo, R.id.tvOne, R.id.left_ll, R.id.new_paper, R.id.card_one, R.id.belowTvOne})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.belowTvOne:

                break;
            case R.id.belowTvTwo:

                break;
            case R.id.tvOne:

                break;
            case R.id.left_ll:

                break;
            case R.id.new_paper:

                break;
            case R.id.card_one:

                break;
        }

    }

}
