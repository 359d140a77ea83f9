/*
 * Static helpers that build a picker or dialog and show it at once, keeping no state between
 * calls. The option pickers take caller-supplied lists and report the choice to the caller's
 * listener. The date picker opens on a fixed start date, with the selectable years running back
 * fifty years from now. The confirmation dialog hands its OK tap to the callback interface
 * declared at the end of the class.
 */
package com.gardabex.hobby.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogUtils {

    // 设置城市筛选器
    public static void showFilterCity(Context context, List<ResponseFilterCityBean.ChildrenEntityXX> options1Items, List<ArrayList<String>> options2Items,
                                      OptionsPickerView.OnOptionsSelectListener listener) {
        // Any exception while building or showing is caught and dropped, so on failure no picker
        // appears and the listener is never called.
        try {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("城市选择")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleBgColor(context.getResources().getColor(R.color.base_yellow))
                    .setBgColor(context.getResources().getColor(R.color.white))
                    .setContentTextSize(18)
                    .setLinkage(true)
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(false)
                    .isDialog(true)
                    .build();
            // Linkage is on, so the second column shows options2Items.get(i) for the selected
            // first-column entry i; the two lists are expected to line up by index.
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.show();
        } catch (Exception e) {
        }
    }


    // 设置三级滑动选择器
    public static void showThreeFilterDialog(Context context, List<String> optionsItems, List<String> options1Items, List<String> options2Items,
                                             OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setSubCalSize(20)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();
        // Same black-text styling as the single-column picker below, with three wheel columns fed
        // from the three lists.
        pvOptions.setPicker(optionsItems, options1Items, options2Items);
        pvOptions.show();
    }

    // 设置单级滑动选择器
    public static void showCommonFilterDialog(Context context, List<String> optionsItems, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setSubCalSize(20)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    // 设置只有年月日的滑动选择器
    public static void showAgeDialog(Context context, TimePickerView.OnTimeSelectListener listener) {
        // Calendar months are zero-based, so set(1990, 0, 1) means 1 January 1990; it is applied
        // after build() as the wheels' starting position.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);

        // If the current year is Y, the range covers Y-50 through Y, which is 51 selectable years.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setRange(Calendar.getInstance().get(Calendar.YEAR) - 50, Calendar.getInstance().get(Calendar.YEAR))//设置可以选择的年份
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    // 设置取消事件的单按钮dialog
    public static void showConfirmDialog(Activity context, String content, final DialogOnClickLisener lisener) {
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        // The layout is inflated with no parent and given to the builder before the message and OK
        // button are set on it.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_event, null);
        builder.setContentView(layout);
        builder.setMessage(content)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The OK tap only forwards to the callback; closing the dialog is left to
                        // the SingleButtonDialog code.
                        lisener.onClikLisener();
                    }
                }).create().show();
    }

    /**
     * Callback run when the OK button of showConfirmDialog is tapped.
     */
    public interface DialogOnClickLisener {
        void onClikLisener();
    }
}
