/*
 * Shows an event filter screen and turns the user's choices into an EventFilterBean, which is
 * posted on the default EventBus when the search text is tapped. launch starts the screen with a
 * type string. initData reads that type, fills the bean with empty flags and the stored city, and
 * asks the presenter for its local data. updateView takes a region tree, and filterCity flattens
 * it into index-aligned province, city and district lists that showFilterCity feeds to a two-level
 * wheel picker. Click handlers write flag strings into the one shared bean and mirror them in the
 * views' selected state, so the bean must exist before any click.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.EventFilterBean;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.contract.EventFilterContract;
import com.gardabex.hobby.event.presenter.EventFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventFilterActivity extends HobbyBaseActivity<EventFilterContract.Presenter> implements EventFilterContract.View {

    /**
     * Intent extra key for the screen type. Only the value "one" is tested for; any other value,
     * or a missing extra, is handled as the other type.
     */
    public static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.publish_tv)
    TextView publishTv;
    @BindView(R.id.iv_divider_line)
    ImageView ivDividerLine;
    @BindView(R.id.event_man_tv)
    TextView eventManTv;
    @BindView(R.id.event_woman_tv)
    TextView eventWomanTv;
    @BindView(R.id.event_woman_no_limit_tv)
    TextView eventWomanNoLimitTv;
    @BindView(R.id.tv_recent_appointment)
    TextView tvRecentAppointment;
    @BindView(R.id.tv_nearest)
    TextView tvNearest;
    @BindView(R.id.iv_video_switch)
    ImageView ivVideoSwitch;
    @BindView(R.id.iv_many_switch)
    ImageView ivManySwitch;
    @BindView(R.id.iv_gift_switch)
    ImageView ivGiftSwitch;
    @BindView(R.id.tv_event_filter_sex)
    TextView tvEventFilterSex;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.tv_filter_sort)
    TextView tvFilterSort;
    @BindView(R.id.v_zhanwei)
    View vZhanwei;
    @BindView(R.id.rl_first)
    LinearLayout rlFirst;
    @BindView(R.id.rl_second)
    RelativeLayout rlSecond;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.rl_six)
    RelativeLayout rlSix;
    @BindView(R.id.rl_seven)
    RelativeLayout rlSeven;


    //    ?	 authFlag -->1:视频认证
//?	multipleFlag -->2：多人
//?	presentsFlag,-->1：礼物
//?	gender,0：全部 1：女 2：男
//?	orderFlag,0:默认;1.最近约会;2.距离最近
    private String type = "";
    /**
     * Created once in initData and changed in place by every click handler and by the city picker.
     * The same instance is posted on publish.
     */
    private EventFilterBean eventFilterBean;
    /**
     * Set to true when the user picks a gender, an order or a city, or turns a switch on. Turning
     * a switch off leaves it as it is.
     */
    private boolean isDefault;
    private String latitude, longititude;
    @BindView(R.id.tv_city)
    TextView tv_city;

    /**
     * Three-level region wheel from the citypicker library. It is initialised in initView and only
     * configured and shown by showCity.
     */
    CityPickerView mPicker = new CityPickerView();

    //城市列表
    private List<ResponseFilterCityBean> mResponseFilterCityBeans = new ArrayList<>();
    //省列表
    private List<ResponseFilterCityBean.ChildrenEntityXX> options1Items = new ArrayList<>();
    //市列表
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    //区域列表
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Static entry point that puts the type string into the intent as EXTRA_TYPE before starting
     * the screen. initData reads it back.
     */
    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, EventFilterActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        // Both window flags let the layout extend under the system bars before the content view id
        // is returned.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return R.layout.activity_event_filter;
    }

    @Override
    protected void initView() {
        // City and province data are loaded into the CityListLoader singleton before mPicker.init
        // runs, so the picker has data to show.
        CityListLoader.getInstance().loadCityData(EventFilterActivity.this);
        CityListLoader.getInstance().loadProData(EventFilterActivity.this);
        mPicker.init(EventFilterActivity.this);
        // Binding must come before the publish views are touched, because the @BindView fields
        // stay null until this call.
        ButterKnife.bind(this);
        publishTv.setVisibility(View.VISIBLE);
        publishIv.setVisibility(View.GONE);
        publishTv.setText("搜索");
    }

    @Override
    protected void initData() {
        super.initData();
        // type may be null if the screen was started without the extra. Every later test guards
        // against that with TextUtils.isEmpty.
        type = getIntent().getStringExtra(EXTRA_TYPE);
        eventFilterBean = new EventFilterBean();
        // Empty strings mark each flag as not chosen; the click handlers later set them to a value
        // or to "0".
        eventFilterBean.multipleFlag = "";//?	multipleFlag -->2：多人
        eventFilterBean.presentsFlag = "";//?	presentsFlag,-->1：含礼物
        eventFilterBean.authFlag = "";//?	 authFlag -->1:视频认证
        eventFilterBean.orderFlag = "";//?	orderFlag,0:默认;1.最近约会;2.距离最近
        eventFilterBean.gender = "";//?	gender,0：女 1：男 2：不限
        // Every "市" character is removed from the stored city name, so "杭州市" becomes "杭州". The
        // same text is used for the label and for the bean.
        String mCityName = HobbySharedPreferences.getKeyGaodeCity().replace("市", "");//定位的当前市
        tv_city.setText(mCityName);
        eventFilterBean.cityName = mCityName;
        mPresenter.loadLocalData();
        // With type "one" only rlFive is hidden; with any other type both rlFive and rlSix are
        // hidden.
        if (!TextUtils.isEmpty(type) && type.equals("one")) {
            rlFive.setVisibility(View.GONE);
        } else {
            rlFive.setVisibility(View.GONE);
            rlSix.setVisibility(View.GONE);
        }
    }


    @Override
    public EventFilterContract.Presenter initPresenter() {
        return new EventFilterPresenter(this);
    }

    @Override
    public void updateView(List<ResponseFilterCityBean> responseFilterCityBeans) {
        // Incoming beans are appended, and the first element's children become the province list.
        // The list must hold at least one element, or get(0) throws.
        mResponseFilterCityBeans.addAll(responseFilterCityBeans);
        options1Items = mResponseFilterCityBeans.get(0).children;
        filterCity();
    }

    /**
     * 城市联动筛选
     */
    private void filterCity() {
        /**
         * 添加城市数据
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省
            // For province i, options2Items.get(i) holds its city names and
            // options3Items.get(i).get(c) holds the districts of city c, so all three lists share
            // indices.
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Example: a province with two cities, where the first has no districts and the second
            // has d1 and d2, adds [c1, c2] to options2Items and [[""], [d1, d2]] to options3Items.
            for (int c = 0; c < options1Items.get(i).children.size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).children.get(c).name;
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).children.get(c).children == null
                        || options1Items.get(i).children.get(c).children.size() == 0) {
                    // A single empty entry stands in for a missing or empty district list. This
                    // keeps the third level the same length as the city list.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < options1Items.get(i).children.get(c).children.size(); d++) {//该城市对应地区所有数据
                        String AreaName = options1Items.get(i).children.get(c).children.get(d).name;

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Added in the same order as CityList, so index c still points to the same city in
                // both lists.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }


    @OnClick({R.id.event_man_tv, R.id.event_woman_tv, R.id.event_woman_no_limit_tv, R.id.rl_second, R.id.rl_three, R.id.rl_four, R.id.iv_many_switch, R.id.rl_first,
            R.id.iv_gift_switch, R.id.rl_six, R.id.iv_video_switch, R.id.rl_seven, R.id.publish_tv, R.id.tv_recent_appointment, R.id.tv_nearest, R.id.back_iv})
    public void onViewClicked(View view) {
        // Each gender and order case selects one view and clears its siblings, so only one choice
        // per group shows as selected.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.event_man_tv:
                // Gender values written here are "1" for event_man_tv, "0" for event_woman_tv and
                // "2" for the no-limit view.
                eventFilterBean.gender = "1";//?	gender,0：女 1：男 2：不限
                eventManTv.setSelected(true);
                eventWomanTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(false);
                isDefault = true;
                break;
            case R.id.event_woman_tv:
                eventFilterBean.gender = "0";//?	gender,0：女 1：男 2：不限
                eventManTv.setSelected(false);
                eventWomanTv.setSelected(true);
                eventWomanNoLimitTv.setSelected(false);
                isDefault = true;
                break;
            case R.id.event_woman_no_limit_tv:
                eventFilterBean.gender = "2";//?	gender,0：女 1：男 2：不限
                eventManTv.setSelected(false);
                eventWomanTv.setSelected(false);
                eventWomanNoLimitTv.setSelected(true);
                isDefault = true;
                break;
            case R.id.tv_recent_appointment:
                eventFilterBean.orderFlag = "1";//?	orderFlag,0:默认;1.最近约会;2.距离最近
                tvRecentAppointment.setSelected(true);
                tvNearest.setSelected(false);
                isDefault = true;
                break;
            case R.id.tv_nearest:
                eventFilterBean.orderFlag = "2";//?	orderFlag,0:默认;1.最近约会;2.距离最近
                tvRecentAppointment.setSelected(false);
                tvNearest.setSelected(true);
                isDefault = true;
                break;
            case R.id.iv_video_switch:
                // Each switch starts unselected, so the first tap sets the flag ("1" here) and the
                // next tap writes "0". The view's selected state is the only record of which step
                // comes next.
                if (!ivVideoSwitch.isSelected()) {
                    eventFilterBean.authFlag = "1";//?	 authFlag -->1:视频认证
                    ivVideoSwitch.setSelected(true);
                    isDefault = true;
                } else {
                    eventFilterBean.authFlag = "0";//?	 authFlag -->1:视频认证
                    ivVideoSwitch.setSelected(false);
                }
                break;
            case R.id.iv_many_switch:
                if (!ivManySwitch.isSelected()) {
                    eventFilterBean.multipleFlag = "2";//?	multipleFlag -->2：多人
                    ivManySwitch.setSelected(true);
                    isDefault = true;
                } else {
                    eventFilterBean.multipleFlag = "0";//?	multipleFlag -->2：多人
                    ivManySwitch.setSelected(false);
                }
                break;
            case R.id.iv_gift_switch:
                if (!ivGiftSwitch.isSelected()) {
                    eventFilterBean.presentsFlag = "1";//?	presentsFlag,-->1：礼物
                    ivGiftSwitch.setSelected(true);
                    isDefault = true;
                } else {
                    eventFilterBean.presentsFlag = "0";//?	presentsFlag,-->1：礼物
                    ivGiftSwitch.setSelected(false);
                }
                break;

            case R.id.rl_four:
                showFilterCity();
                break;
            case R.id.publish_tv:
                // type "one" gives bean type 1. Any other value, including null, gives 2.
                if (!TextUtils.isEmpty(type) && type.equals("one")) {
                    eventFilterBean.type = 1;
                } else {
                    eventFilterBean.type = 2;
                }
                // The bean is sent to the EventBus subscribers and the screen closes right after,
                // so the same instance is not changed again here.
                EventBus.getDefault().post(eventFilterBean);
                finish();
                break;
        }
    }


    private void showCity() {
        // Builds a three-level province, city and district wheel that opens on a fixed default
        // region, with cyclic wheels and a custom item layout.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .titleTextSize(18)//标题文字大小
                .titleTextColor("#000000")//标题文字颜色
                .titleBackgroundColor("#E9E9E9")//标题栏背景色
                .confirTextColor("#585858")//确认按钮文字颜色
                .confirmText("确定")//确认按钮文字
                .confirmTextSize(16)//确认按钮文字大小
                .cancelTextColor("#585858")//取消按钮文字颜色
                .cancelText("取消")//取消按钮文字
                .cancelTextSize(16)//取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示省市县三级
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .province("浙江省")//默认显示的省份
                .city("杭州市")//默认显示省份下面的城市
                .district("滨江区")//默认显示市县下面的地区
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(true)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//地区滚轮是否可以循环滚动
                .setCustomItemLayout(R.layout.item_city_new)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv_new)//自定义item布局里的textViewid
                .drawShadows(true)//滚轮显示模糊效果
                .setLineColor("#03a9f4")//中间横线的颜色
                .setLineHeigh(5)//中间横线的高度
                .setShowGAT(true)//设置是否显示港澳台数据
                .build();

        // The config must be set on mPicker before showCityPicker, which reads it when the wheel
        // opens.
        mPicker.setConfig(cityConfig);


        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The label shows the three selected beans joined by spaces, as their string
                // forms.
                tv_city.setText(province + " " + city + " " + district);
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(EventFilterActivity.this, "已取消");
            }
        });

        //显示
        mPicker.showCityPicker();
    }

    private void showFilterCity() {


        try {
            // The listener gets the selected index for each wheel level. Only the first two are
            // used, because the picker gets two levels of data.
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    isDefault = true;
                    // Example: options1 = 0 and option2 = 2 pick the third city of the first
                    // province from options2Items.
                    String tx = options2Items.get(options1).get(option2);
                    tv_city.setText(tx);

                    eventFilterBean.cityName = tv_city.getText().toString().trim();
                    // Writes coordinates into the bean after the city name, so both come from the
                    // same selection.
                    getLatlon(options2Items.get(options1).get(option2));
                }
            })

                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("城市选择")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleBgColor(getResources().getColor(R.color.base_yellow))//标题背景颜色
                    .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setLinkage(true)//设置是否联动
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setCyclic(false, false, false)//循环与否
                    .setOutSideCancelable(false)//点击外部不关闭
                    .isDialog(true)//是否显示为对话框样式
                    .build();
            // Passes the province beans and their city names as a two-level linked picker. Their
            // order matches because filterCity built options2Items from options1Items.
            pvOptions.setPicker(options1Items, options2Items);//添加数据
            pvOptions.show();
        } catch (Exception e) {

        }

    }

    private void getLatlon(String cityName) {
        // Both values come from HobbySharedPreferences. The getAltitude value goes into the bean's
        // longitude field.
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        eventFilterBean.latitude = latitude;
        eventFilterBean.longitude = altitude;
    }


}
