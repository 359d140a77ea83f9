/*
 * Shows a description screen whose content depends on the "type" extra. Type 1 fills movie details
 * from a serialized MovieInfoBean. Type 2 shows only the bean's description in the show layout.
 * Type 3 asks the presenter for attraction data by the "tourist" extra and fills the screen in
 * getAttractionSuccess. initView sets the titles and initData chooses the section, both reading
 * the type parsed in initView, so initView must run first.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.AttractionBean;
import com.gardabex.hobby.event.bean.MovieInfoBean;
import com.gardabex.hobby.event.bean.PerformanceBean;
import com.gardabex.hobby.event.contract.EventInfoContract;
import com.gardabex.hobby.event.presenter.EventInfoPresenter;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.GlideRoundTransform;

/**
 * 影片信息
 */
public class EventMovieInfoActivity extends HobbyBaseActivity<EventInfoContract.Presenter> implements EventInfoContract.View {

    /**
     * Intent key for the serialized MovieInfoBean; initView reads the bean back with the same key.
     */
    public static final String EXTRA_KEY_MOVIE_BEAN = "extra_key_movie_bean";

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.iv_event_movie_info_img)
    ImageView ivEventMovieInfoImg;
    @BindView(R.id.tv_event_movie_director)
    TextView tvEventMovieDirector;
    @BindView(R.id.tv_event_movie_actor)
    TextView tvEventMovieActor;
    @BindView(R.id.tv_event_movie_filmType)
    TextView tvEventMovieFilmType;
    @BindView(R.id.tv_event_movie_filmName)
    TextView tvEventMovieFilmName;
    @BindView(R.id.tv_event_movie_filmTime)
    TextView tvEventMovieFilmTime;
    @BindView(R.id.tv_event_info_des)
    TextView tvEventInfoDes;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.tv_event_movie_points)
    TextView tvEventMoviePoints;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rl_movie)
    RelativeLayout rl_movie;
    @BindView(R.id.rl_show)
    RelativeLayout rl_show;
    @BindView(R.id.ivShow)
    ImageView ivShow;
    @BindView(R.id.tv_show_title)
    TextView tv_show_title;
    @BindView(R.id.tv_show_place)
    TextView tv_show_place;
    @BindView(R.id.tv_show_time)
    TextView tv_show_time;
    @BindView(R.id.attractionIv)
    ImageView attractionIv;

    private MovieInfoBean movieInfoBean;

    /**
     * 1 movie, 2 show, 3 attraction; any other value, including the default -1, sets no title and
     * shows no section.
     */
    private int type;

    /**
     * Use this overload for types 1 and 2, since both read movieInfoBean.
     */
    public static void launch(Context context, MovieInfoBean movieInfoBean, int type) {
        Intent intent = new Intent(context, EventMovieInfoActivity.class);
        intent.putExtra(EXTRA_KEY_MOVIE_BEAN, movieInfoBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Use this overload for type 3; no bean extra is set, so movieInfoBean stays null.
     */
    public static void launch(Context context, String tourist, int type) {
        Intent intent = new Intent(context, EventMovieInfoActivity.class);
        intent.putExtra("tourist", tourist);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_movie_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        movieInfoBean = (MovieInfoBean) getIntent().getSerializableExtra(EXTRA_KEY_MOVIE_BEAN);
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            tvCenter.setText("影片简介");
            titleTv.setText("影片简介");
        } else if (type == 2) {
            tvCenter.setText("演出简介");
            titleTv.setText("演出简介");
        } else if (type == 3) {
            tvCenter.setText("景点简介");
            titleTv.setText("景点简介");
        }


    }

    @Override
    protected void initData() {
        super.initData();

        if (type == 1) {
            // With a null bean nothing is filled and the loading view stays visible, because
            // nothing hides it.
            if (movieInfoBean != null) {
                rl_movie.setVisibility(View.VISIBLE);
                attractionIv.setVisibility(View.GONE);
                rl_show.setVisibility(View.GONE);
                // Crops the poster to fill the view and then rounds it; a failed load shows
                // bg_home_error instead.
                Glide.with(this)
                        .load(movieInfoBean.filmPic)
                        .error(R.drawable.bg_home_error)
                        .transform(new BitmapTransformation[]{new CenterCrop(this), new GlideRoundTransform(this, 1)})
                        .into(ivEventMovieInfoImg);
                tvEventMovieDirector.setText("导演：" + movieInfoBean.director);
                tvEventMovieActor.setText("主演：" + movieInfoBean.actor);
                tvEventMovieFilmType.setText("类型：" + movieInfoBean.filmType);
                tvEventMovieFilmName.setText("片名：" + movieInfoBean.filmName);
                tvEventMovieFilmTime.setText("上映：" + movieInfoBean.showDate);
                // Points are shown as given, with no label prefix, unlike the fields above.
                tvEventMoviePoints.setText(movieInfoBean.points);
                tvEventInfoDes.setText(movieInfoBean.desc);
                // The scroll view is shown and loading hidden 300 ms after the fields are filled,
                // so the loading view stays up for that time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                }, 300);
            }
        } else if (type == 2) {
            rl_movie.setVisibility(View.GONE);
            attractionIv.setVisibility(View.GONE);
            rl_show.setVisibility(View.VISIBLE);
            // Type 2 reads only desc from the bean and leaves the show fields as they are.
            tvEventInfoDes.setText(movieInfoBean.desc);
            // Unlike type 1, content is shown at once with no delay.
            scrollView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        } else if (type == 3) {
            rl_movie.setVisibility(View.GONE);
            attractionIv.setVisibility(View.VISIBLE);
            rl_show.setVisibility(View.GONE);
            // The reply comes back through getAttractionSuccess; until then the loading view stays
            // up.
            mPresenter.getAttraction(getIntent().getStringExtra("tourist"));
        }


    }

    @Override
    public EventInfoPresenter initPresenter() {
        return new EventInfoPresenter(this, this);
    }


    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getAttractionSuccess(AttractionBean data) {
        // Null data returns before any view changes, leaving the loading view shown.
        if (ValidatesUtil.isNull(data)) {
            return;
        }
        // Loading is hidden first in both outcomes; the scroll view is then hidden again if the
        // summary is empty.
        scrollView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        if (ValidatesUtil.isEmpty(data.getSummary())) {
            // With an empty summary the empty view replaces the content and the attraction image
            // is never loaded.
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .load(data.getPicUrl())
                    .error(R.drawable.bg_home_error)
                    .transform(new BitmapTransformation[]{new CenterCrop(this), new GlideRoundTransform(this, 1)})
                    .into(attractionIv);
            tvEventInfoDes.setText(data.getSummary());
        }

    }

    @Override
    public void getDetailActivityPerform(PerformanceBean data) {

    }

}
