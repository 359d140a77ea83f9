/*
 * Shows a weather detail screen for one city. initData picks a city name and asks the presenter
 * for weather. setWeatherData is the view callback that renders a WeatherBean: it fills the title
 * and the today and tomorrow summaries, trims the hourly list to the current hour onward for the
 * hourly chart, and builds one Weather row per forecast day for initFutureWeather. The right title
 * icon opens a city filter, and onFilterCityCallBack requests weather again for the chosen city.
 * Most other contract view methods are left empty.
 */
package com.gardabex.hobby.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.utils.GsonUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.home.FilterCityInterface;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.home.bean.weather.ForecastBean;
import com.gardabex.hobby.home.bean.weather.HourlyBean;
import com.gardabex.hobby.home.bean.weather.WeatherBean;
import com.gardabex.hobby.home.contract.InformationFragmentContract;
import com.gardabex.hobby.home.presenter.InformationPresenter;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.utils.WeatherUtils;
import com.gardabex.hobby.widget.weather.FutureDaysChart;
import com.gardabex.hobby.widget.weather.IndexHorizontalScrollView;
import com.gardabex.hobby.widget.weather.ScrollFutureDaysWeatherView;
import com.gardabex.hobby.widget.weather.Today24HourView;
import com.gardabex.hobby.widget.weather.Weather;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NewWeatherDetailActivity extends HobbyBaseActivity<InformationFragmentContract.Presenter> implements InformationFragmentContract.View, FilterCityInterface {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.todayTemp)
    TextView todayTemp;
    @BindView(R.id.todayWeather)
    TextView todayWeather;
    @BindView(R.id.todayWeatherIv)
    ImageView todayWeatherIv;
    @BindView(R.id.tomorrow)
    TextView tomorrow;
    @BindView(R.id.tomorrowTemp)
    TextView tomorrowTemp;
    @BindView(R.id.tomorrowWeather)
    TextView tomorrowWeather;
    @BindView(R.id.higherTemp)
    TextView higherTemp;
    @BindView(R.id.lowerTemp)
    TextView lowerTemp;
    @BindView(R.id.tomorrowWeatherIv)
    ImageView tomorrowWeatherIv;
    @BindView(R.id.todayAqi)
    ImageView todayAqi;
    @BindView(R.id.tomorrowAqi)
    ImageView tomorrowAqi;
    @BindView(R.id.today24HourView)
    Today24HourView today24HourView;
    @BindView(R.id.indexHorizontalScrollView)
    IndexHorizontalScrollView indexHorizontalScrollView;
    /**
     * Not bound by ButterKnife; initFutureWeather reads it from futureWeather each time it runs.
     */
    private FutureDaysChart futureDaysChart;
    @BindView(R.id.futureWeather)
    ScrollFutureDaysWeatherView futureWeather;

    @Override
    protected int initContentView() {
        return R.layout.activity_new_weather_detail;
    }

    @Override
    protected void initView() {
        // Bound fields stay null until this runs, and setWeatherData and onViewClicked use them.
        ButterKnife.bind(this);//绑定ButterKnife
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() must not be null, so the activity has to be started with an Intent that
        // carries extras; a missing "city" key just gives null, which the checks below handle.
        String city = getIntent().getExtras().getString("city");
        // Priority is the "city" extra, then the saved city from HobbySharedPreferences, then the
        // fixed default 上海市, with emptiness judged by ValidatesUtil.isEmpty; for example, if both
        // the extra and the saved value are empty, the request uses 上海市.
        String cityName = HobbySharedPreferences.getKeyGaodeCity();
        if (ValidatesUtil.isEmpty(cityName)) {
            cityName = "上海市";//默认编辑上海
        }
        if (!ValidatesUtil.isEmpty(city)) {
            cityName = city;
        }
        // 台北市 is the only name rewritten before the request and is sent as 台湾; every other name
        // passes through unchanged.
        mPresenter.getWeather(cityName.equals("台北市") ? "台湾" : cityName);//天气预报
    }

    @Override
    public InformationFragmentContract.Presenter initPresenter() {
        return new InformationPresenter(this, this);
    }

    @Override
    public void updateView(List<ServiceAllHobbyBean> beanList) {

    }

    /**
     * Does nothing when ValidatesUtil.isNull reports weatherData as null. Otherwise aqiForecast
     * and forecast each need at least three entries, because index 1 is read as today and index 2
     * as tomorrow.
     */
    @Override
    public void setWeatherData(WeatherBean weatherData) {
        if (!ValidatesUtil.isNull(weatherData)) {
            tvCenter.setText(weatherData.city.getName());
            Glide.with(this).load(weatherData.getAqiForecast().get(1).getIconhb()).into(todayAqi);
            Glide.with(this).load(weatherData.getAqiForecast().get(2).getIconhb()).into(tomorrowAqi);
            todayTemp.setText(weatherData.getCondition().getTemp());
            todayWeather.setText(weatherData.getCondition().getCondition());
            Glide.with(this).load(weatherData.getCondition().getIconhb()).into(todayWeatherIv);
            // Builds day/night temperature plus °C; for example, tempDay 25 and tempNight 18 give
            // 25/18°C.
            tomorrowTemp.setText(weatherData.getForecast().get(2).getTempDay() + "/" + weatherData.getForecast().get(2).getTempNight() + "°C");
            tomorrowWeather.setText(weatherData.getForecast().get(2).getConditionDay());
            Glide.with(this).load(weatherData.getForecast().get(2).getIconhb()).into(tomorrowWeatherIv);
            // nowHour is the device-local hour from 0 to 23. It is compared below with each
            // entry's hour string parsed as an integer.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            int nowHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            MMLog.e("nowHour=" + nowHour);
            ArrayList<HourlyBean> hourlyBeans = weatherData.hourly;
            // Drops hours earlier than now and stops at the first entry not earlier than the current hour.
            // Example: nowHour=14 with hours 12,13,14,15 leaves 14,15. Entries after a later hour
            // are never removed, and this changes weatherData.hourly itself.
            for (Iterator<HourlyBean> it = hourlyBeans.iterator(); it.hasNext(); ) {
                HourlyBean bean = it.next();
                // getHour must parse as an integer, or Integer.valueOf throws
                // NumberFormatException.
                if (nowHour <= Integer.valueOf(bean.getHour())) {
                    break;
                } else if (nowHour > Integer.valueOf(bean.getHour())) {
                    it.remove();
                }
            }
            List<Integer> windy = new ArrayList<>();//风力
            List<Integer> temp = new ArrayList<>(); //温度
            List<Integer> ress = new ArrayList<>();//天气状况
            List<String> timeStr = new ArrayList<>();//时刻
            // Builds four parallel lists with one entry per remaining hour, so index j means the
            // same hour in each; wind speed goes through WeatherUtils.getWindPower and the
            // condition through WeatherUtils.getWeatherIcon before it is stored.
            for (int j = 0; j < hourlyBeans.size(); j++) {
                HourlyBean hourlyBean = weatherData.getHourly().get(j);
                windy.add(WeatherUtils.getWindPower(Integer.valueOf(hourlyBean.getWindSpeed())));
                temp.add(Integer.valueOf(hourlyBean.getTemp()));
                ress.add(WeatherUtils.getWeatherIcon(hourlyBean.getCondition()));
                timeStr.add(hourlyBean.getHour());
            }
            // Collections.min and max throw NoSuchElementException on an empty list, so this log
            // line and the chart call need at least one hour left after trimming.
            MMLog.e(hourlyBeans.size() + " " + GsonUtils.getGson().toJson(temp) + " " + GsonUtils.getGson().toJson(windy) + " "
                    + GsonUtils.getGson().toJson(ress) + " " + GsonUtils.getGson().toJson(timeStr) + " " + Collections.min(temp) + " "
                    + Collections.max(temp) + " " + Collections.min(windy) + " " + Collections.max(windy));
            // The chart gets the point count plus the temperature and wind ranges; for example,
            // temps 20, 23, 21 give min 20 and max 23.
            today24HourView.setAllData(hourlyBeans.size(), temp, windy, ress, timeStr, Collections.min(temp), Collections.max(temp),
                    Collections.min(windy), Collections.max(windy));
            indexHorizontalScrollView.setToday24HourView(today24HourView);
            // The high and low labels show the extremes of the remaining hours, not the daily
            // forecast values.
            lowerTemp.setText(Collections.min(temp) + "°");
            higherTemp.setText(Collections.max(temp) + "°");//未来7天数据
            List<Weather> datas = new ArrayList<>();
            // The row date comes from the parsed sunrise time, formatted MM/dd. The week label is
            // 今天 when predictDate equals DateUtils.getNowDate(), and otherwise the weekday of that
            // time.
            for (int i = 0; i < weatherData.getForecast().size(); i++) {
                ForecastBean bean = weatherData.forecast.get(i);
                Long time = DateUtils.parseDate(bean.getSunrise()).getTime();
                String week;
                if (DateUtils.getNowDate().equals(bean.getPredictDate())) {
                    week = "今天";
                } else {
                    week = DateUtils.getWeekOfDay(time);
                }
                // Wind direction and level use the day values only, and both temperatures must
                // parse as integers; an empty string fills the argument between night temperature
                // and day icon.
                datas.add(new Weather(week, DateUtils.formatDate(time, "MM/dd"), bean.getConditionDay(), bean.getConditionNight(), bean.getWindDirDay(), bean.getWindLevelDay(), Integer.valueOf(bean.getTempDay()), Integer.valueOf(bean.getTempNight()), "", bean.getIconhb(), bean.getIconhbn()));
            }
            initFutureWeather(datas);//初始化未来七天天气
        }
    }

    @Override
    public void setDataToViewPager(List<InformationItemBean> responseObj, Integer categoryId) {

    }

    @Override
    public void showSearchResult() {

    }

    @Override
    public void loadEmptyView() {

    }

    @Override
    public void onFilterCityCallBack(String cityName, String city) {
        // Sends the city argument rather than cityName and skips the 台北市 rewrite that initData
        // applies; the screen is rendered again through the same path.
        mPresenter.getWeather(city);
    }

    @Override
    public void loadCityDataSuccess(List<ResponseFilterCityBean> responseFilterCityBeanList) {

    }

    @Override
    public void showCollectResult(int type, InformationItemBean data, int position) {

    }

    @Override
    public void showSubscribeResult(int type, InformationItemBean data, int position) {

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
     * The left title icon closes the screen, and the right one opens the city filter through
     * Utils.showFilterCity.
     */
    @OnClick({R.id.iv_title_left, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left://返回键
                finish();
                break;
            case R.id.iv_title_right:
                Utils.showFilterCity(this, this);
                break;
        }
    }

    /**
     * Passes the whole list to the chart, then fills each row view from getAllViews() by the same
     * index, so datas needs at least as many entries as there are views or datas.get(i) goes out
     * of range.
     */
    private void initFutureWeather(List<Weather> datas) {
        futureDaysChart = futureWeather.getSevenDaysChart();
        futureDaysChart.setDatas(datas);
        List<View> viewList = futureWeather.getAllViews();//画表和已下一样
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            TextView tvWeek = (TextView) view.findViewById(R.id.tv_week);
            TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
            TextView tvWeatherDay = (TextView) view.findViewById(R.id.tv_weather_day);
            TextView tvWeatherNight = (TextView) view.findViewById(R.id.tv_weather_night);
            TextView tvWind = (TextView) view.findViewById(R.id.tv_wind);
            TextView tvWindLevel = (TextView) view.findViewById(R.id.tv_wind_level);
            ImageView ivWeatherDay = (ImageView) view.findViewById(R.id.iv_weather_img_day);
            ImageView ivWeatherNight = (ImageView) view.findViewById(R.id.iv_weather_img_night);

            tvWeek.setText(datas.get(i).getWeek());
            tvDate.setText(datas.get(i).getDate());
            tvWeatherDay.setText(datas.get(i).getWeatherDay());
            tvWeatherNight.setText(datas.get(i).getWeatherNight());
            tvWind.setText(datas.get(i).getWind());
            tvWindLevel.setText(datas.get(i).getWindLevel() + "级");

            Glide.with(this).load(datas.get(i).getWeatherDayUrl()).into(ivWeatherDay);
            Glide.with(this).load(datas.get(i).getWeatherNightUrl()).into(ivWeatherNight);
            // The first row is drawn in base_gray and the rest in white.
            if (i == 0) {
                tvWeek.setTextColor(getResources().getColor(R.color.base_gray));
                tvDate.setTextColor(getResources().getColor(R.color.base_gray));
                tvWeatherDay.setTextColor(getResources().getColor(R.color.base_gray));
                tvWeatherNight.setTextColor(getResources().getColor(R.color.base_gray));
                tvWind.setTextColor(getResources().getColor(R.color.base_gray));
                tvWindLevel.setTextColor(getResources().getColor(R.color.base_gray));
            } else {
                tvWeek.setTextColor(getResources().getColor(R.color.white));
                tvDate.setTextColor(getResources().getColor(R.color.white));
                tvWeatherDay.setTextColor(getResources().getColor(R.color.white));
                tvWeatherNight.setTextColor(getResources().getColor(R.color.white));
                tvWind.setTextColor(getResources().getColor(R.color.white));
                tvWindLevel.setTextColor(getResources().getColor(R.color.white));
            }
            // Overrides the week label for the first three rows (0 becomes 昨天, 1 becomes 今天, 2
            // becomes 明天) and replaces the label setWeatherData computed; rows from index 3 keep
            // their weekday.
            if (i == 0) {
                tvWeek.setText("昨天");
            } else if (i == 1) {
                tvWeek.setText("今天");
            } else if (i == 2) {
                tvWeek.setText("明天");
            }
        }
    }
}
