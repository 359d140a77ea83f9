/*
 * Binds one record row showing the record's name, its formatted creation time, and a status text
 * with its colour.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;

public class PublicRecordRcvHolder extends BaseViewHolder<PublicNumRecordsBean> {

    private RelativeLayout rl_master;

    private TextView tv_title;//名称

    private TextView tv_pay_record_time;//时间

    private TextView tv_pay_record_number;//状态

    public PublicRecordRcvHolder(ViewGroup parent) {
        super(parent, R.layout.item_public_record);

        rl_master = $(R.id.rl_master);
        tv_title = $(R.id.tv_title);
        tv_pay_record_time = $(R.id.tv_pay_record_time);
        tv_pay_record_number = $(R.id.tv_pay_record_number);
    }

    @Override
    public void setData(PublicNumRecordsBean publicNumRecordsBean) {
        Log.i("ViewHolder", "position" + getDataPosition());

        // createTime is turned into a year-month-day hour-minute string by the shared calendar
        // helper.
        String caracterDateStr = CalendarUtils.getYMDHMStr(publicNumRecordsBean.createTime);
        tv_title.setText(publicNumRecordsBean.name);
        tv_pay_record_time.setText(caracterDateStr);

        // Status 1, 0 and 2 each set their own text. Statuses 0 and 1 share a colour, and 2 gets a
        // different one. Any other value sets nothing, leaving whatever the view last showed.
        if (publicNumRecordsBean.status == 1){
            tv_pay_record_number.setText("添加成功");
            tv_pay_record_number.setTextColor(Color.parseColor("#ffa800"));
        } else if (publicNumRecordsBean.status == 0){
            tv_pay_record_number.setText("添加中");
            tv_pay_record_number.setTextColor(Color.parseColor("#ffa800"));
        } else if (publicNumRecordsBean.status == 2){
            tv_pay_record_number.setText("添加失败");
            tv_pay_record_number.setTextColor(Color.parseColor("#ff6496"));
        }

    }

}
