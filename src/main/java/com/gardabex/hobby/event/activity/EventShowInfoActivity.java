/*
 * Shows a performance's brief (poster, name, time and place), first from intent extras and then
 * from the performance the presenter fetches. launch packs the id, category, city and optional
 * brief fields into extras. initView fills the brief from them, and initData asks the presenter
 * for details by id, city and category. getDetailActivityPerform rewrites the brief from the
 * returned PerformanceBean, shows the scroll view and hides the loading view.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.AttractionBean;
import com.gardabex.hobby.event.bean.PerformanceBean;
import com.gardabex.hobby.event.contract.EventInfoContract;
import com.gardabex.hobby.event.presenter.EventInfoPresenter;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.widget.GlideRoundTransform;
import com.minevan.base.utils.CollectionUtils;

/**
 * 演出简介：演出的海报、名称、时间、地点；演出详情由 common/activity/detailActivityPerform 取回后显示。
 */
public class EventShowInfoActivity extends HobbyBaseActivity<EventInfoContract.Presenter> implements EventInfoContract.View {
    /**
     * Intent extra keys written by launch and read by initView and initData, so a rename must
     * change both sides.
     */
    private static final String SHOW_ID = "show_id";
    private static final String SHOW_CATEGORY = "show_category";
    private static final String SHOW_CITY = "show_city";
    private static final String SHOW_TIME = "show_time";
    private static final String SHOW_PLACE = "show_place";
    private static final String SHOW_NAME = "show_name";
    private static final String SHOW_POSTER = "show_poster";

    ImageView ivTopBar;
    TextView tvTitleLeft;
    ImageView ivTitleLeft;
    RelativeLayout llTitleLeft;
    TextView tvCenter;
    TextView tvTitleRight;
    ImageView ivTitleRight;
    RelativeLayout llTitleRight;
    ImageView ivEventMovieInfoImg;
    TextView tvEventMovieDirector;
    TextView tvEventMovieActor;
    TextView tvEventMovieFilmType;
    TextView tvEventMovieFilmName;
    TextView tvEventMovieFilmTime;
    TextView tvEventMoviePoints;
    ScrollView scrollView;
    RelativeLayout rl_movie;
    RelativeLayout rl_show;
    ImageView attractionIv;
    TextView titleTv;
    ImageView ivShow;
    TextView tv_show_title;
    TextView tv_show_time;
    TextView tv_show_place;
    RelativeLayout loading;
    RelativeLayout emptyView;
    WebView webView;

    /** 活动详情里的演出：只有演出编号、类型和城市 */
    public static void launch(Context context, int id, int categoryId, String cityName) {
        // Passing nulls leaves the brief blank and the poster unloaded until the details arrive.
        launch(context, id, categoryId, cityName, null, null, null, null);
    }

    /** 演出列表里的演出：另带时间、地点、名称和海报 */
    public static void launch(Context context, int id, int categoryId, String cityName, String time,
                              String place, String name, String poster) {
        Intent intent = new Intent(context, EventShowInfoActivity.class);
        intent.putExtra(SHOW_ID, id);
        intent.putExtra(SHOW_CATEGORY, categoryId);
        intent.putExtra(SHOW_CITY, cityName);
        intent.putExtra(SHOW_TIME, time);
        intent.putExtra(SHOW_PLACE, place);
        intent.putExtra(SHOW_NAME, name);
        intent.putExtra(SHOW_POSTER, poster);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_show_info;
    }

    @Override
    public EventInfoContract.Presenter initPresenter() {
        return new EventInfoPresenter(this, this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("演出简介");
        titleTv.setText("演出简介");
        // Hides the movie block and the attraction image of the shared layout, leaving only the
        // show block.
        rl_movie.setVisibility(View.GONE);
        attractionIv.setVisibility(View.GONE);
        rl_show.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Extras are null when opened from event details; setText(null) shows empty text.
        showBrief(intent.getStringExtra(SHOW_NAME), intent.getStringExtra(SHOW_TIME), intent.getStringExtra(SHOW_PLACE),
                intent.getStringExtra(SHOW_POSTER));
    }

    private void showBrief(String name, String time, String place, String poster) {
        tv_show_title.setText(name);
        tv_show_time.setText(time);
        tv_show_place.setText(place);
        // A null or empty poster skips Glide, so the ImageView keeps its current image; otherwise
        // the image is centre-cropped, then rounded by GlideRoundTransform with argument 1, with
        // bg_home_error on failure.
        if (!TextUtils.isEmpty(poster)) {
            Glide.with(this)
                    .load(poster)
                    .error(R.drawable.bg_home_error)
                    .transform(new BitmapTransformation[]{new CenterCrop(this), new GlideRoundTransform(this, 1)})
                    .into(ivShow);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Missing id or category extras default to 0, and the city may be null.
        mPresenter.detailActivityPerform(intent.getIntExtra(SHOW_ID, 0), intent.getStringExtra(SHOW_CITY),
                intent.getIntExtra(SHOW_CATEGORY, 0));
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Replaces every brief field, including those passed through launch; an empty beginTimeList
     * shows 暂无, otherwise only the first begin time is formatted by CalendarUtils.
     */
    @Override
    public void getDetailActivityPerform(PerformanceBean bean) {
        // 活动详情打开时没有带名称、时间、地点和海报：以返回的演出为准
        showBrief(bean.name, CollectionUtils.isEmpty(bean.beginTimeList) ? "暂无" : CalendarUtils.getYMDHMStr(bean.beginTimeList.get(0)),
                bean.venueAddress, bean.poster);
        // The scroll view is shown and the loading view hidden only in this success callback.
        scrollView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getAttractionSuccess(AttractionBean bean) {
    }
}
