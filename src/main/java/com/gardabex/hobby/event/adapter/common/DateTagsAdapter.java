/*
 * Shows the days of a month and turns a tap on an eligible day into a PublishTimeSelectBean, which
 * is posted on the default EventBus before the FinishActivity callback is asked to close the
 * screen. update supplies the day list together with either today's day number or a count of
 * leading selectable days. setViewsData and getData then apply the same ordered tests to decide
 * which days look active and which react to taps. When type is "many", a tap opens an
 * hour-and-minute picker instead, and the chosen time is appended and checked against the current
 * time before posting. setCurrentYear and setCurrentMonth turn on lunar labels.
 */
package com.gardabex.hobby.event.adapter.common;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.minevan.base.utils.LunarCalendar;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.CalenderBean;
import com.gardabex.hobby.event.bean.PublishTimeSelectBean;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.utils.MMLog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DateTagsAdapter extends BaseAdapter {

    private List<CalenderBean> dataList;
    /**
     * Stays empty until update(list, currentDay) runs; while it is empty, every test that compares
     * a day with today is skipped.
     */
    private String currentDay = "";
    private String currentYear = "";
    private String currentMonth = "";
    private String year;
    /**
     * Zero until update(list, leftDays) sets it, and zero switches off the "within the first
     * leftDays days" test.
     */
    private int leftDays;
    private Context context;
    /**
     * Holds " HH:mm" from the picker, or stays empty when no time has been confirmed in the
     * current picker session.
     */
    private String time = "";
    /**
     * Only the exact value "many" sends taps to the time picker; any other value, including empty,
     * posts the date at once.
     */
    private String type = "";
    /**
     * Invoked after each successful post so the host can close.
     */
    FinishActivity finishActivity;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public interface FinishActivity {
        void finishActivity();
    }

    /**
     * type is fixed for the adapter's lifetime; the stored context is used by the picker and its
     * colors.
     */
    public DateTagsAdapter(Context context, FinishActivity finishActivity, String type) {
        this.context = context;
        this.finishActivity = finishActivity;
        this.type = type;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;

        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_date,
                    null);
            myViewHolder.title = (TextView) convertView
                    .findViewById(R.id.custom_date_tv);

            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        // The parent's context is passed on and used to resolve the span color and size resources.
        setViewsData(position, myViewHolder, parent.getContext());
        return convertView;
    }

    private class MyViewHolder {
        TextView title;
    }

    private void setViewsData(final int position, MyViewHolder viewHolder, final Context context) {

        final CalenderBean model = (CalenderBean) getItem(position);

        if (model != null) {
            // The branches are tested in order and the first match wins; day names must be decimal
            // numbers, because the later tests parse them with Integer.parseInt. Example with
            // currentDay "12": "12" shows "今天\n12" (today), "13" shows "明天\n13" (tomorrow) since
            // 13-1 is 12, "14" shows "后天\n14" (day after tomorrow) since 14-2 is 12, "20" passes
            // the greater-than test and shows plain in #464646, and "5" reaches the last branch in
            // #969696.
            if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals(model.getName())) {
                viewHolder.title.setTextColor(Color.parseColor("#464646"));
                viewHolder.title.setText(setSpannableText(context, "今天\n" + model.getName()));
            } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals("" + (Integer.parseInt(model.getName()) - 1))) {
                viewHolder.title.setTextColor(Color.parseColor("#464646"));
                viewHolder.title.setText(setSpannableText(context, "明天\n" + model.getName()));
            } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals("" + (Integer.parseInt(model.getName()) - 2))) {
                viewHolder.title.setTextColor(Color.parseColor("#464646"));
                viewHolder.title.setText(setSpannableText(context, "后天\n" + model.getName()));
            } else if (TextUtils.isEmpty(model.getName())) {
                viewHolder.title.setText("");
            } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && Integer.parseInt(model.getName()) > Integer.parseInt(currentDay)) {
                viewHolder.title.setTextColor(Color.parseColor("#464646"));
                viewHolder.title.setText(model.getName());
            } else if (leftDays > 0 && !TextUtils.isEmpty(model.getName()) && Integer.parseInt(model.getName()) <= leftDays) {
                viewHolder.title.setTextColor(Color.parseColor("#464646"));
                viewHolder.title.setText(model.getName());
            } else {
                viewHolder.title.setTextColor(Color.parseColor("#969696"));
                viewHolder.title.setText(model.getName());
            }
            // The listener captures this cell's model. In single mode getData repeats the
            // eligibility tests, so a tap on a day that reached the final branch posts nothing. In
            // "many" mode the picker still opens, but its dismiss handler posts nothing for such a
            // day.
            viewHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(type) && type.equals("many")) {
                        getPickTime(model);
                    } else {
                        getData(model);
                    }

                }
            });

            // A lunar label for the day replaces the plain day number
            if (!TextUtils.isEmpty(currentYear) && !TextUtils.isEmpty(currentMonth) && !TextUtils.isEmpty(model.getName())) {
                LunarCalendar lunarCalendar = new LunarCalendar();
                String lunar = lunarCalendar.getLunarDate(Integer.parseInt(currentYear), Integer.parseInt(currentMonth), Integer.parseInt(model.getName()), false);
                if (!TextUtils.isEmpty(lunar) && !lunar.equalsIgnoreCase("null")) {
                    viewHolder.title.setTextColor(Color.parseColor("#FFCE64"));
                    viewHolder.title.setTextSize(15);
                    viewHolder.title.setText(lunar);
                }

            }
        }

    }

    /**
     * Repeats the eligibility tests of setViewsData without the display step. Each match posts the
     * same string, getMonth() + "-" + day; for example, a month value M and day "12" give "M-12".
     * The post is followed by finishActivity. With no match (an empty name, or a past day not
     * covered by leftDays) nothing is posted and the screen stays open.
     */
    private void getData(CalenderBean model) {
        if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals(model.getName())) {
            PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
            publishTimeSelectBean.time = model.getMonth() + "-" + model.getName();
            EventBus.getDefault().post(publishTimeSelectBean);
            finishActivity.finishActivity();
        } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals("" + (Integer.parseInt(model.getName()) - 1))) {
            PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
            publishTimeSelectBean.time = model.getMonth() + "-" + model.getName();
            EventBus.getDefault().post(publishTimeSelectBean);
            finishActivity.finishActivity();
        } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals("" + (Integer.parseInt(model.getName()) - 2))) {
            PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
            publishTimeSelectBean.time = model.getMonth() + "-" + model.getName();
            EventBus.getDefault().post(publishTimeSelectBean);
            finishActivity.finishActivity();
        } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && Integer.parseInt(model.getName()) > Integer.parseInt(currentDay)) {
            PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
            publishTimeSelectBean.time = model.getMonth() + "-" + model.getName();
            EventBus.getDefault().post(publishTimeSelectBean);
            finishActivity.finishActivity();
        } else if (leftDays > 0 && !TextUtils.isEmpty(model.getName()) && Integer.parseInt(model.getName()) <= leftDays) {
            PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
            publishTimeSelectBean.time = model.getMonth() + "-" + model.getName();
            EventBus.getDefault().post(publishTimeSelectBean);
            finishActivity.finishActivity();
        }
    }

    /**
     * Replaces the list and today's day number but keeps the current leftDays, then redraws.
     */
    public void update(List<CalenderBean> list, String currentDay) {
        this.dataList = list;
        this.currentDay = currentDay;
        Log.d("calendar_dev", currentDay);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and the leading-day count but keeps any earlier currentDay, so a today
     * value set before still drives the first tests.
     */
    public void update(List<CalenderBean> list, int leftDays) {
        this.dataList = list;
        this.leftDays = leftDays;
        notifyDataSetChanged();
    }

    /**
     * The value is stored without a refresh and is read on the next getView, so it must be set
     * before update to affect that redraw.
     */
    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    // Styles the last two characters (the day number) with their own color and size
    private SpannableString setSpannableText(Context context, String content) {
        SpannableString sInfo = new SpannableString(content);
        ForegroundColorSpan fColor = new ForegroundColorSpan(context.getResources().getColor(
                R.color.text_filter_eight_color));
        // For "今天\n12" (length 5) the spans cover indexes 3 to 5, the "12"; for a one-digit day
        // such as "今天\n5" they cover the newline and the "5".
        sInfo.setSpan(fColor, content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getDimension gives the size already in pixels, which is the unit AbsoluteSizeSpan(int)
        // expects; the cast drops any fraction.
        AbsoluteSizeSpan spSize = new AbsoluteSizeSpan((int) context.getResources().getDimension(
                R.dimen.event_filter_text_seven_size));
        sInfo.setSpan(spSize, content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    /**
     * Opens a modal hour-and-minute picker for the tapped day; the choice only takes effect when
     * the picker is dismissed.
     */
    private void getPickTime(final CalenderBean model) {
        // The reset keeps a time chosen on an earlier tap from being posted for this one; if the
        // picker is cancelled, time stays empty.
        time = "";

        // Starting from now places the wheels on the current hour and minute.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments here are one less than the
        // calendar month they mean.
        startDate.set(2018, 4, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2018, 5, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The leading space separates the time from the day once the two are joined,
                // giving for example "M-12 09:30".
                time = " " + TimeUtil.formatDate("HH:mm", date);
                MMLog.i("time == " + time);
            }
        })
                .setType(TimePickerView.Type.HOURS_MINS)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(context.getResources().getColor(R.color.white_background))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.white_background))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.white_background))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.base_yellow))//标题背景颜色
                .setBgColor(context.getResources().getColor(R.color.white_background))//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // Posting happens on dismiss, only when a time was confirmed. If nothing was
        // selected, time stays empty and nothing is posted.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (TextUtils.isEmpty(time)) {
                    return;
                }
                // Each branch joins the date and the time, turns 年 into "-" and drops 月 so
                // CalendarUtils.dateToStamp2 can parse the string. It then compares the returned
                // stamp, read as a long, with System.currentTimeMillis().
                if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals(model.getName())) {
                    PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
                    publishTimeSelectBean.time = model.getMonth() + "-" + model.getName() + time;
                    long currentTime = System.currentTimeMillis();
                    String replaceSecondTime = publishTimeSelectBean.time.replace("年", "-").replace("月", "");
                    try {
                        String timeStr = CalendarUtils.dateToStamp2(replaceSecondTime);
                        long timeS = Long.parseLong(timeStr);
                        // A time already in the past shows a toast and returns before posting, so
                        // the screen stays open until another day is tapped.
                        if (currentTime > timeS) {
                            MainThreadPostUtils.toast("选择的时间不能小于当前时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(publishTimeSelectBean);
                    finishActivity.finishActivity();
                } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals("" + (Integer.parseInt(model.getName()) - 1))) {
                    PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
                    publishTimeSelectBean.time = model.getMonth() + "-" + model.getName() + time;
                    long currentTime = System.currentTimeMillis();
                    String replaceSecondTime = publishTimeSelectBean.time.replace("年", "-").replace("月", "");
                    try {
                        String timeStr = CalendarUtils.dateToStamp2(replaceSecondTime);
                        long timeS = Long.parseLong(timeStr);
                        if (currentTime > timeS) {
                            MainThreadPostUtils.toast("选择的时间不能小于当前时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(publishTimeSelectBean);
                    finishActivity.finishActivity();
                } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && currentDay.equals("" + (Integer.parseInt(model.getName()) - 2))) {
                    PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
                    publishTimeSelectBean.time = model.getMonth() + "-" + model.getName() + time;
                    long currentTime = System.currentTimeMillis();
                    String replaceSecondTime = publishTimeSelectBean.time.replace("年", "-").replace("月", "");
                    try {
                        String timeStr = CalendarUtils.dateToStamp2(replaceSecondTime);
                        long timeS = Long.parseLong(timeStr);
                        if (currentTime > timeS) {
                            MainThreadPostUtils.toast("选择的时间不能小于当前时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(publishTimeSelectBean);
                    finishActivity.finishActivity();
                } else if (!TextUtils.isEmpty(model.getName()) && !TextUtils.isEmpty(currentDay) && Integer.parseInt(model.getName()) > Integer.parseInt(currentDay)) {
                    PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
                    publishTimeSelectBean.time = model.getMonth() + "-" + model.getName() + time;
                    long currentTime = System.currentTimeMillis();
                    String replaceSecondTime = publishTimeSelectBean.time.replace("年", "-").replace("月", "");
                    try {
                        String timeStr = CalendarUtils.dateToStamp2(replaceSecondTime);
                        long timeS = Long.parseLong(timeStr);
                        if (currentTime > timeS) {
                            MainThreadPostUtils.toast("选择的时间不能小于当前时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(publishTimeSelectBean);
                    finishActivity.finishActivity();
                } else if (leftDays > 0 && !TextUtils.isEmpty(model.getName()) && Integer.parseInt(model.getName()) <= leftDays) {
                    PublishTimeSelectBean publishTimeSelectBean = new PublishTimeSelectBean();
                    publishTimeSelectBean.time = model.getMonth() + "-" + model.getName() + time;
                    long currentTime = System.currentTimeMillis();
                    String replaceSecondTime = publishTimeSelectBean.time.replace("年", "-").replace("月", "");
                    try {
                        String timeStr = CalendarUtils.dateToStamp2(replaceSecondTime);
                        long timeS = Long.parseLong(timeStr);
                        if (currentTime > timeS) {
                            MainThreadPostUtils.toast("选择的时间不能小于当前时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(publishTimeSelectBean);
                    finishActivity.finishActivity();
                }
            }
        });
        // The picker is built as a dialog; show returns at once and the result comes back through
        // the select and dismiss listeners.
        pvTime.show();
    }
}
