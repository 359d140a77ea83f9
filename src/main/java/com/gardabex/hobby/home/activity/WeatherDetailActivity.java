/*
 * Shows a weather detail screen for a WeatherBean passed in the launching Intent, with a banner
 * below it in one of three layouts. initData reads the bean and fills the header and two
 * horizontal lists through updateWeatherView, then builds the banner in initBanner. Tapping the
 * right title icon opens a city picker. Its callback, onFilterCityCallBack, asks the presenter for
 * that city's weather, and the answer comes back through setWeatherData, which bumps flag and
 * redraws the weather part but not the banner. Most of the contract's other view callbacks are
 * left empty here.
 */
package com.gardabex.hobby.home.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.home.FilterCityInterface;
import com.gardabex.hobby.home.adapter.weather.WeatherListFutureAdapter;
import com.gardabex.hobby.home.adapter.weather.WeatherListTodayAdapter;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.home.bean.weather.WeatherBean;
import com.gardabex.hobby.home.contract.InformationFragmentContract;
import com.gardabex.hobby.home.presenter.InformationPresenter;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View for the information contract so it can reuse InformationPresenter's weather
 * request, and as the FilterCityInterface receiver for the city picker.
 */
public class WeatherDetailActivity extends HobbyBaseActivity<InformationFragmentContract.Presenter> implements InformationFragmentContract.View, FilterCityInterface {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temp_higher)
    TextView tvTempHigher;
    @BindView(R.id.tv_temp_lower)
    TextView tvTempLower;
    @BindView(R.id.iv_pm)
    ImageView ivPm;
    @BindView(R.id.tv_pm_number)
    TextView tvPmNumber;
    @BindView(R.id.tv_pm_desc)
    TextView tvPmDesc;
    @BindView(R.id.tv_wind_desc)
    TextView tvWindDesc;
    @BindView(R.id.tv_shidu_desc)
    TextView tvShiduDesc;
    @BindView(R.id.recycle_today)
    RecyclerView recycleToday;
    @BindView(R.id.recycle_future)
    RecyclerView recycleFuture;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.ad_icon)
    ImageView adIcon;
    @BindView(R.id.recommand_icon)
    ImageView recommandIcon;
    @BindView(R.id.recommand_title)
    TextView recommandTitle;
    @BindView(R.id.ad_title)
    TextView adTitle;
    @BindView(R.id.videoCover)
    ImageView videoCover;
    @BindView(R.id.videoPlay)
    ImageView videoPlay;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex_age)
    TextView sexAge;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.photo1)
    ImageView photo1;
    @BindView(R.id.vip1)
    ImageView vip1;
    @BindView(R.id.sex_age1)
    TextView sexAge1;
    @BindView(R.id.photo2)
    ImageView photo2;
    @BindView(R.id.vip2)
    ImageView vip2;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.distance1)
    TextView distance1;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.distance2)
    TextView distance2;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.xian1)
    View xian1;
    @BindView(R.id.sex_age2)
    TextView sexAge2;
    @BindView(R.id.level1)
    ImageView level1;
    @BindView(R.id.level2)
    ImageView level2;
    @BindView(R.id.weather_bg)
    ImageView weather_bg;
    @BindView(R.id.xian2)
    View xian2;

    /**
     * Set once in initData from the Intent. initBanner and the click handlers read this field, and
     * setWeatherData does not replace it, so after a city change the banner still uses this bean.
     */
    private WeatherBean weatherBean;
    /**
     * Counts weather draws: it starts at 1 and setWeatherData increments it before redrawing, so
     * updateWeatherView sees 1 only for the Intent bean. Each addItemDecoration call appends a
     * decoration, so adding spacing on later draws would stack the gaps.
     */
    private int flag = 1;

    @Override
    protected int initContentView() {
        // Layout id handed to the base activity to inflate.
        return R.layout.activity_weather_detail;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields and the onViewClicked handler to this activity; initData
        // works on those fields, so they must already be bound when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so the launching Intent must carry extras; a
        // missing "weatherBean" key yields null, which both following methods check for before
        // using the bean.
        weatherBean = (WeatherBean) getIntent().getExtras().getSerializable("weatherBean");
        // The weather header and lists are filled first, then the banner, both from the same bean.
        updateWeatherView(weatherBean);
        initBanner();
        // Turns off nested scrolling for both horizontal lists so they do not pass scroll events
        // up to a scrolling parent.
        recycleToday.setNestedScrollingEnabled(false);
        recycleFuture.setNestedScrollingEnabled(false);
    }

    /**
     * Chooses the banner layout from getBannerType(): 1 is an image ad, 2 is a user's video post,
     * and 3 shows two recommended users. No default branch exists, so any other type shows the
     * separators but leaves the three containers at their layout visibility.
     */
    private void initBanner() {
        if (!ValidatesUtil.isNull(weatherBean)) {
            xian1.setVisibility(View.VISIBLE);
            xian2.setVisibility(View.VISIBLE);
            switch (weatherBean.getBannerType()) {
                case 1:
                    llAd.setVisibility(View.VISIBLE);
                    llVideo.setVisibility(View.GONE);
                    llUser.setVisibility(View.GONE);
                    // Ad banner: info1 is the image URL, and info2 is the page opened in
                    // CommonWebViewActivity when the image is tapped.
                    adTitle.setText(weatherBean.getBanner().title);
                    // RESULT disk caching stores the transformed image; thumbnail(0.4f) first
                    // shows a copy at 40% of full size while the full image loads.
                    Glide.with(this)
                            .load(weatherBean.getBanner().info1)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .thumbnail(0.4f)
                            .transform(new GlideRoundTransform(this, 4))
                            .into(adIcon);
                    adIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonWebViewActivity.launch(WeatherDetailActivity.this, weatherBean.getBanner().info2,"");
                        }
                    });
                    break;
                case 2:
                    llAd.setVisibility(View.GONE);
                    llVideo.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.GONE);
                    // When the avatar fails to load, the fallback drawable depends on gender: 1
                    // gets the man circle, any other value the woman circle.
                    Glide.with(this).load(weatherBean.getBanner().moodInfo.userIcon)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .error(weatherBean.getBanner().moodInfo.gender == 1 ? R.drawable
                                    .ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle)
                            .into(photo);
                    photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalDetailActivity.launch(WeatherDetailActivity.this,weatherBean.getBanner().moodInfo.userId);
                        }
                    });
                    name.setText(weatherBean.getBanner().moodInfo.nickName);
                    // gender is an int here: 1 gets the blue color and man icon, any other value
                    // the female color and icon.
                    if(weatherBean.getBanner().moodInfo.gender == 1){
                        sexAge.setTextColor(getResources().getColor(R.color.blue_color));
                        sexAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_home_sex_man), null, null
                                , null);
                    }else{
                        sexAge.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                        sexAge.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_home_sex_female), null, null
                                , null);
                    }
                    // Prepending "" turns the age returned by TimeUtil into text; birthday is
                    // passed as stored, whereas banner type 3 parses a string birthday first.
                    sexAge.setText("" + TimeUtil.getAgeFromBirthTime(weatherBean.getBanner().moodInfo.birthday));
                    // Derives the cover image by replacing every "mp4" in the first resource URL
                    // with "jpg", e.g. ".../v1.mp4" becomes ".../v1.jpg". ress must hold at least
                    // one entry, because get(0) on an empty list throws.
                    String videoCoverUrl = weatherBean.getBanner().moodInfo.ress.get(0).resUrl.replace("mp4", "jpg");
                    MMLog.e("videoCoverUrl:" + videoCoverUrl);
                    Glide.with(this)
                            .load(videoCoverUrl)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .thumbnail(0.1f)
                            .error(R.drawable.ic_person_default_icon)
                            .into(videoCover);
                    videoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> urls = new ArrayList<>();
                            // Unlike the cover, the play button passes the unmodified resource URL
                            // to the preview screen.
                            urls.add(weatherBean.getBanner().moodInfo.ress.get(0).resUrl);
                            PreviewImageActivity.launch(WeatherDetailActivity.this, urls, 1);
                        }
                    });

                    break;
                case 3:
                    llAd.setVisibility(View.GONE);
                    llVideo.setVisibility(View.GONE);
                    llUser.setVisibility(View.VISIBLE);
                    // Banner type 3 reads userList entries 0 and 1 throughout, so the list needs
                    // at least two users or get(1) throws.
                    recommandTitle.setText(weatherBean.getBanner().title);
                    //推荐人1
                    Glide.with(this)
                            .load(weatherBean.getBanner().userList.get(0).userIcon)
                            .placeholder("1".equals(weatherBean.getBanner().userList.get(0).gender) ? R.drawable
                                    .ic_photo_moren_man : R.drawable.ic_photo_moren_woman)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .thumbnail(0.5f)
                            .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                            .into(photo1);
                    //推荐人2
                    Glide.with(this)
                            .load(weatherBean.getBanner().userList.get(1).userIcon)
                            .placeholder(weatherBean.getBanner().userList.get(1).gender.equals("1") ? R.drawable
                                    .ic_photo_moren_man : R.drawable.ic_photo_moren_woman)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .thumbnail(0.5f)
                            .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                            .into(photo2);
                    // memberFlag 1 shows the VIP badge; any other value hides it.
                    if (weatherBean.getBanner().userList.get(0).memberFlag == 1) {
                        vip1.setVisibility(View.VISIBLE);
                    } else {
                        vip1.setVisibility(View.GONE);
                    }
                    if (weatherBean.getBanner().userList.get(1).memberFlag == 1) {
                        vip2.setVisibility(View.VISIBLE);
                    } else {
                        vip2.setVisibility(View.GONE);
                    }
                    name1.setText(weatherBean.getBanner().userList.get(0).nickName);
                    name2.setText(weatherBean.getBanner().userList.get(1).nickName);
                    // birthday here is a numeric string; Long.parseLong throws
                    // NumberFormatException on anything else, including an empty string.
                    sexAge1.setText("" + TimeUtil.getAgeFromBirthTime(Long.parseLong(weatherBean.getBanner().userList.get(0).birthday)));
                    if ("1".equals(weatherBean.getBanner().userList.get(0).gender)) {
                        sexAge1.setTextColor(getResources().getColor(R.color.blue_color));
                        sexAge1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_home_sex_man), null, null
                                , null);
                    } else {
                        sexAge1.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                        sexAge1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_home_sex_female), null, null
                                , null);
                    }
                    sexAge2.setText("" + TimeUtil.getAgeFromBirthTime(Long.parseLong(weatherBean.getBanner().userList.get(1).birthday)));
                    if (weatherBean.getBanner().userList.get(1).gender.equals("1")) {
                        sexAge2.setTextColor(getResources().getColor(R.color.blue_color));
                        sexAge2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_home_sex_man), null, null
                                , null);
                    } else {
                        sexAge2.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                        sexAge2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_home_sex_female), null, null
                                , null);
                    }
                    // Levels 0 to 8 map to drawables v_0 to v_8; any other value leaves the
                    // ImageView's image unchanged, but it is still made visible below unless the
                    // level is 0.
                    switch (weatherBean.getBanner().userList.get(0).level)
                    {
                        case 0:
                            level1.setImageResource(R.drawable.v_0);
                            break;
                        case 1:
                            level1.setImageResource(R.drawable.v_1);
                            break;
                        case 2:
                            level1.setImageResource(R.drawable.v_2);
                            break;
                        case 3:
                            level1.setImageResource(R.drawable.v_3);
                            break;
                        case 4:
                            level1.setImageResource(R.drawable.v_4);
                            break;
                        case 5:
                            level1.setImageResource(R.drawable.v_5);
                            break;
                        case 6:
                            level1.setImageResource(R.drawable.v_6);
                            break;
                        case 7:
                            level1.setImageResource(R.drawable.v_7);
                            break;
                        case 8:
                            level1.setImageResource(R.drawable.v_8);
                            break;
                    }
                    // Level 0 hides the badge, so the v_0 image set just above is never on screen.
                    if (weatherBean.getBanner().userList.get(0).level == 0) {
                        level1.setVisibility(View.GONE);
                    } else {
                        level1.setVisibility(View.VISIBLE);
                    }
                    switch (weatherBean.getBanner().userList.get(1).level)
                    {
                        case 0:
                            level2.setImageResource(R.drawable.v_0);
                            break;
                        case 1:
                            level2.setImageResource(R.drawable.v_1);
                            break;
                        case 2:
                            level2.setImageResource(R.drawable.v_2);
                            break;
                        case 3:
                            level2.setImageResource(R.drawable.v_3);
                            break;
                        case 4:
                            level2.setImageResource(R.drawable.v_4);
                            break;
                        case 5:
                            level2.setImageResource(R.drawable.v_5);
                            break;
                        case 6:
                            level2.setImageResource(R.drawable.v_6);
                            break;
                        case 7:
                            level2.setImageResource(R.drawable.v_7);
                            break;
                        case 8:
                            level2.setImageResource(R.drawable.v_8);
                            break;
                    }
                    if (weatherBean.getBanner().userList.get(1).level == 0) {
                        level2.setVisibility(View.GONE);
                    } else {
                        level2.setVisibility(View.VISIBLE);
                    }
                    // An empty distance shows "隐身". Otherwise, when the stored city string
                    // contains the user's city, the distance is shown, or the user's city name is
                    // shown instead. Only the exact text "0.00" gives "附近"; "1.5" is formatted to
                    // "1.50km" and "0" to "0.00km". String.format uses the default locale, so some
                    // locales print a comma.
                    if (!ValidatesUtil.isEmpty(weatherBean.getBanner().userList.get(0).distance)) {
                        if (HobbySharedPreferences.getKeyGaodeCity().contains(weatherBean.getBanner().userList.get(0).city)) {
                            if (weatherBean.getBanner().userList.get(0).distance.equals("0.00")) {
                                distance1.setText("附近");
                            } else {
                                distance1.setText(String.format("%.2f", Double.valueOf(weatherBean.getBanner().userList.get(0).distance)) + "km");
                            }
                        } else {
                            distance1.setText(weatherBean.getBanner().userList.get(0).city);
                        }
                    } else {
                        distance1.setText("隐身");

                    }
                    // Same distance rules as user 1, applied to userList entry 1 and distance2.
                    if (!ValidatesUtil.isEmpty(weatherBean.getBanner().userList.get(1).distance)) {
                        if (HobbySharedPreferences.getKeyGaodeCity().contains(weatherBean.getBanner().userList.get(1).city)) {
                            if (weatherBean.getBanner().userList.get(1).distance.equals("0.00")) {
                                distance2.setText("附近");
                            } else {
                                distance2.setText(String.format("%.2f", Double.valueOf(weatherBean.getBanner().userList.get(1).distance)) + "km");
                            }
                        } else {
                            distance2.setText(weatherBean.getBanner().userList.get(1).city);
                        }
                    } else {
                        distance2.setText("隐身");

                    }
                    // With no lastUseTime the time views keep their layout text; a present value
                    // must parse as a long before TimeUtil.changeTime formats it.
                    if (!ValidatesUtil.isEmpty(weatherBean.getBanner().userList.get(0).lastUseTime)) {
                        time1.setText(TimeUtil.changeTime(Long.parseLong(weatherBean.getBanner().userList.get(0).lastUseTime)));
                    }
                    if (!ValidatesUtil.isEmpty(weatherBean.getBanner().userList.get(1).lastUseTime)) {
                        time2.setText(TimeUtil.changeTime(Long.parseLong(weatherBean.getBanner().userList.get(1).lastUseTime)));
                    }


                    break;

            }
        }else{
            // Without a bean, the separators and every banner container are hidden.
            xian1.setVisibility(View.GONE);
            xian2.setVisibility(View.GONE);
            llAd.setVisibility(View.GONE);
            llUser.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Draws from the parameter, which shadows the field: initData passes the Intent bean and
     * setWeatherData passes the newly fetched one. The high and low temperatures come from
     * forecast entry 1, so forecast needs at least two entries.
     */
    private void updateWeatherView(WeatherBean weatherBean) {
        if (!ValidatesUtil.isNull(weatherBean)) {
            Glide.with(this).load(weatherBean.condition.getIconbackground()).into(weather_bg);
            tvCenter.setText(weatherBean.city.getName());
            tvTemperature.setText(weatherBean.condition.getTemp() + "°");
            tvWeather.setText(weatherBean.condition.getCondition());
            tvTempHigher.setText(weatherBean.forecast.get(1).getTempDay()+"°");
            tvTempLower.setText(weatherBean.forecast.get(1).getTempNight()+"°");
            // aqi is optional. When it is null the PM views are left untouched, so after a city
            // change they keep the previous city's values.
            if (!ValidatesUtil.isNull(weatherBean.aqi)) {
                Glide.with(this).load(weatherBean.aqi.getIconhb()).into(ivPm);
                tvPmNumber.setText(weatherBean.aqi.getValue());
                tvPmDesc.setText(weatherBean.aqi.getLevelhb());
            }
            // Wind text is direction, two spaces, then the level followed by "级".
            tvWindDesc.setText(weatherBean.condition.getWindDir() + "  " + weatherBean.condition.getWindLevel
                    () + "级");
            tvShiduDesc.setText("湿度:  " + weatherBean.condition.getHumidity() + "%");
            //设置上方
            LinearLayoutManager today = new LinearLayoutManager(this);
            today.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleToday.setLayoutManager(today);
            // Adds 30dp spacing only on the first draw (flag == 1), so redraws keep a single
            // decoration.
            if (flag == 1) {
                recycleToday.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtils.dp2px(30), 0, 0));
            }
            // A new adapter over the hourly list replaces the old one, so a refresh does not
            // depend on notify calls.
            recycleToday.setAdapter(new WeatherListTodayAdapter(weatherBean.getHourly(), this));
            recycleToday.setItemAnimator(new DefaultItemAnimator());
            //未来天气
            LinearLayoutManager future = new LinearLayoutManager(this);
            future.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleFuture.setLayoutManager(future);
            // Same one-time guard for the forecast list, here with 20dp spacing.
            if (flag == 1) {
                recycleFuture.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtils.dp2px(20), 0, 0));
            }
            recycleFuture.setAdapter(new WeatherListFutureAdapter(weatherBean.getForecast(), this));
            recycleFuture.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    public InformationPresenter initPresenter() {
        // The presenter receives this activity for both constructor arguments; it is the source of
        // the setWeatherData callback.
        return new InformationPresenter(this, this);
    }


    /**
     * This screen uses only the weather path of the shared contract, so the list, subscription,
     * search and group callbacks below do nothing here.
     */
    @Override
    public void updateView(List<ServiceAllHobbyBean> beanList) {

    }

    @Override
    public void showSubscribeResult(int type, InformationItemBean data, int position) {

    }

    @Override
    public void showCollectResult(int type, InformationItemBean data, int position) {

    }

    @Override
    public void setDataToViewPager(List<InformationItemBean> responseObj, Integer categoryId) {

    }

    @Override
    public void setWeatherData(WeatherBean weatherData) {
        // Incremented before the redraw so updateWeatherView skips re-adding item decorations on
        // this and later calls.
        flag++;
        updateWeatherView(weatherData);
    }

    @Override
    public void showSearchResult() {

    }

    @Override
    public void loadEmptyView() {

    }

    @Override
    public void loadCityDataSuccess(List<ResponseFilterCityBean> responseFilterCityBeanList) {

    }

    @Override
    public void getGroupNumbersSuccess(List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList) {

    }

    @Override
    public void relationGroupSuccess() {

    }

    @Override
    public void addGroupSuccess() {

    }

    @Override
    public void showSearchArticleSuccess(List<InformationItemBean> responseObj) {

    }

    @Override
    public void showSearchSubsSuccess(List<SearchSubsBean> responseObj) {

    }

    @Override
    public void showHistory(List<String> datas) {

    }

    /**
     * Handles title and recommended-user taps. NoDoubleClickUtils filters repeat taps, and each
     * photo shares its handler with its VIP badge so both open the same profile.
     */
    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.photo1,R.id.vip1, R.id.photo2, R.id.vip2})
    public void onViewClicked(View view) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_title_left:
                    finish();
                    break;
                case R.id.iv_title_right:
                    // Opens the city picker with this activity as both context and callback
                    // receiver; the choice arrives in onFilterCityCallBack.
                    Utils.showFilterCity(WeatherDetailActivity.this,WeatherDetailActivity.this);
                    break;
                case R.id.photo1:
                case R.id.vip1:
                    // Profiles come from the Intent bean's userList, entry 0 for photo1 and vip1
                    // and entry 1 for photo2 and vip2.
                    if (!ValidatesUtil.isNull(weatherBean)) {
                        //推荐人1
                        PersonalDetailActivity.launch(WeatherDetailActivity.this, weatherBean.getBanner().userList.get(0).userId);
                    }
                    break;
                case R.id.photo2:
                case R.id.vip2:
                    if (!ValidatesUtil.isNull(weatherBean)) {
                        //推荐人2
                        PersonalDetailActivity.launch(WeatherDetailActivity.this, weatherBean.getBanner().userList.get(1).userId);
                    }
                    break;
            }
        }
    }

    @Override
    public void onFilterCityCallBack(String cityName, String city) {
        // Only the second argument, city, is sent to the presenter; cityName is unused. The result
        // returns through setWeatherData.
        mPresenter.getWeather(city);
    }
}
