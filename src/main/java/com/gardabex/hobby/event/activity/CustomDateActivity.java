/*
 * Lets the user pick a date from two month grids: the current month and the next one, with
 * December rolling over to January of the following year. initView reads the "type" extra and
 * initData asks the presenter to load. updateView builds one list of CalenderBean per month, blank
 * cells for the first weekday's offset followed by one cell per day, and hands each list to its
 * own DateTagsAdapter together with a year, a month and a day value. The current date is
 * recomputed from the clock on every getCurrent* call, and both adapters get this activity as
 * their FinishActivity callback.
 */
package com.gardabex.hobby.event.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.android.customedview.LemonScrollView;
import com.minevan.base.utils.SpecialCalendar;
import com.minevan.widget.MyGridView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.common.DateTagsAdapter;
import com.gardabex.hobby.event.bean.CalenderBean;
import com.gardabex.hobby.event.contract.CustomDateContract;
import com.gardabex.hobby.event.presenter.CustomDatePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 自定义日期 Activity
 */
public class CustomDateActivity extends HobbyBaseActivity<CustomDateContract.Prestenter> implements CustomDateContract.View ,DateTagsAdapter.FinishActivity{

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.first_header_date)
    TextView firstHeaderDate;
    @BindView(R.id.weekday_ll)
    LinearLayout weekdayLl;
    @BindView(R.id.date_gv)
    MyGridView dateGv;
    @BindView(R.id.second_header_date)
    TextView secondHeaderDate;
    @BindView(R.id.weekday_ll2)
    LinearLayout weekdayLl2;
    @BindView(R.id.date_gv2)
    MyGridView dateGv2;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.publish_tv)
    TextView publishTv;



    private SpecialCalendar specialCalendar;   //日历工具
    // 创建DateFormat对象用于格式化日期，如果不这样，默认的日期格式可能会和我们想要的不一样
    public static String DATE_FORMAT = "yyyy-MM-dd";
    private SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT,Locale.CHINA);

    private DateTagsAdapter mDateTagsAdapter;
    private DateTagsAdapter mDateTagsAdapter2;
    private List<CalenderBean> topicEntities;
    private List<CalenderBean> topicEntities2;
    private int daysOfMonth;
    private int daysOfMonth2;

    private String  type = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_custom_date;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        contentIv.setText("选择日期");
        publishIv.setVisibility(View.GONE);
        // Null if the extra is absent; it is passed unchanged to both adapters.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData();
    }

    @Override
    public CustomDateContract.Prestenter initPresenter() {
        return new CustomDatePresenter(this);
    }

    /**
     * Returns the day with its leading zero removed, for example "05" becomes "5"; the replace
     * runs only for days 01 to 09, which hold just that one zero.
     */
    private String getCurrentDay(){
        String msg = "";
        //创建Date对象存放当前日期
        Date date = new Date();
        String sysDate = sdf.format(date);
        String sys_year = sysDate.split("-")[0];
        String sys_month = sysDate.split("-")[1];
        String sys_day = sysDate.split("-")[2];
        if(!TextUtils.isEmpty(sys_day) && sys_day.startsWith("0")){
            sys_day = sys_day.replace("0","");
        }
        msg = sys_day;
        return msg;
    }

    /**
     * Keeps the leading zero, for example "03", which is why the code compares with "12" as text
     * and uses Integer.parseInt when it needs a number.
     */
    private String getCurrentMonth(){
        String msg = "";
        //创建Date对象存放当前日期
        Date date = new Date();
        String sysDate = sdf.format(date);
        String sys_year = sysDate.split("-")[0];
        String sys_month = sysDate.split("-")[1];
        String sys_day = sysDate.split("-")[2];
        msg = sys_month;
        return msg;
    }

    private String getCurrentYear(){
        String msg = "";
        //创建Date对象存放当前日期
        Date date = new Date();
        String sysDate = sdf.format(date);
        String sys_year = sysDate.split("-")[0];
        String sys_month = sysDate.split("-")[1];
        String sys_day = sysDate.split("-")[2];
        msg = sys_year;
        return msg;
    }

    /**
     * Subtracts the days left in this month from the next month's length: 31 days, today the 20th,
     * next month 30 gives 31 - 20 = 11 and 30 - 11 = 19; a short next month can make the result
     * negative, for example 31, the 1st and 28 give -2.
     */
    private int getLeftNextMonthDays(int currentMonthDays,int nextMonthDays,int currentDay){
        int currentLeftDay = currentMonthDays - currentDay;
        int leftDays = nextMonthDays - currentLeftDay;
        return leftDays;
    }


    @Override
    public void updateView() {

        specialCalendar = new SpecialCalendar();
        //判断是否为闰令年(用于确定二月的天数)
        boolean isLeapYear = specialCalendar.isLeapYear(Integer.parseInt(getCurrentYear()));
        //总共有多少天
        daysOfMonth = specialCalendar.getDaysOfMonth(isLeapYear, Integer.parseInt(getCurrentMonth()));
        daysOfMonth2 = specialCalendar.getDaysOfMonth(isLeapYear,Integer.parseInt(getCurrentMonth())+1);


        //获取当前月份1号位于周几
        int weekdayOfCurrentMonth = specialCalendar.getWeekdayOfMonth(Integer.parseInt(getCurrentYear()), Integer.parseInt(getCurrentMonth()));
        //获取次月1号位于周几
        int  weekdayOfNextMonth = getCurrentMonth().equals("12")
                ? specialCalendar.getWeekdayOfMonth(Integer.parseInt(getCurrentYear())+1,1)
                : specialCalendar.getWeekdayOfMonth(Integer.parseInt(getCurrentYear()),Integer.parseInt(getCurrentMonth())+1);
        // New lists on every call, so calling updateView again rebuilds the grids instead of
        // appending to them.
        topicEntities = new ArrayList<>();
        topicEntities2 = new ArrayList<>();
        //头
        firstHeaderDate.setText(getCurrentYear() + "年" + getCurrentMonth() + "月");
        //次月标题
        if(getCurrentMonth().equals("12")){
            // The int sum is evaluated before the concatenation, so the year is incremented rather
            // than having "1" appended to it.
            secondHeaderDate.setText(Integer.parseInt(getCurrentYear())+1 + "年1月");
        }else{
            secondHeaderDate.setText(getCurrentYear() + "年" + (Integer.parseInt(getCurrentMonth())+1) + "月");
        }

        // One nameless cell per unit of the weekday value, for example 3 gives three empty cells
        // before day 1.
        for(int i = 1;i<= weekdayOfCurrentMonth;i++){
            CalenderBean topicEntity = new CalenderBean();
            // The month label comes from the header text, so the header must be set before these
            // loops run.
            topicEntity.setMonth(firstHeaderDate.getText().toString().trim());
            topicEntities.add(topicEntity);
        }

        for(int i= 1;i<= daysOfMonth;i++){
            CalenderBean topicEntity = new CalenderBean();
            topicEntity.setMonth(firstHeaderDate.getText().toString().trim());
            topicEntity.setName(i+"");
            topicEntities.add(topicEntity);
        }

        for(int i = 1;i<= weekdayOfNextMonth;i++){
            CalenderBean topicEntity2 = new CalenderBean();
            topicEntity2.setMonth(secondHeaderDate.getText().toString().trim());
            topicEntities2.add(topicEntity2);
        }



        for(int i= 1;i<= daysOfMonth2;i++){
            CalenderBean topicEntity2 = new CalenderBean();
            topicEntity2.setMonth(secondHeaderDate.getText().toString().trim());
            topicEntity2.setName(i+"");
            topicEntities2.add(topicEntity2);
        }



        // Each adapter gets this activity twice, as its Context and as the FinishActivity
        // callback, along with the same type.
        mDateTagsAdapter = new DateTagsAdapter(this,this,type);
        mDateTagsAdapter2 = new DateTagsAdapter(this,this,type);
        dateGv.setAdapter(mDateTagsAdapter);
        dateGv2.setAdapter(mDateTagsAdapter2);

        String currentYear = getCurrentYear();
        String currentMonth = getCurrentMonth();
        String currentDay = getCurrentDay();

        // The first grid gets the month with its leading zero, such as "03", while the second gets
        // a parsed value without one, such as "4".
        mDateTagsAdapter.setCurrentYear(currentYear);
        mDateTagsAdapter.setCurrentMonth(currentMonth);
        // Passes today's day without its leading zero, for example "7".
        mDateTagsAdapter.update(topicEntities,getCurrentDay());

        if(getCurrentMonth().equals("12")){
            mDateTagsAdapter2.setCurrentYear((Integer.parseInt(currentYear)+1)+"");
            mDateTagsAdapter2.setCurrentMonth("1");
        }else{
            mDateTagsAdapter2.setCurrentYear(currentYear);
            mDateTagsAdapter2.setCurrentMonth((Integer.parseInt(currentMonth)+1)+"");
        }

        // Unlike the first grid, this one receives the number from getLeftNextMonthDays rather
        // than a day string.
        mDateTagsAdapter2.update(topicEntities2,getLeftNextMonthDays(daysOfMonth,daysOfMonth2,Integer.parseInt(currentDay)));

    }

    /**
     * 完成Activity
     */
    @Override
    public void finishActivity() {
        // Callback from DateTagsAdapter.FinishActivity that lets either grid's adapter close this
        // screen.
        finish();
    }

    /**
     * Both back views are routed here, but only the back_iv id calls finish; any other id, back_tv
     * included, falls to default and does nothing.
     */
    @OnClick({R.id.back_iv,R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
