/*
 * Fills one pay-record row from a ResponsePayRecordBean. It shows a formatted creation time, a
 * title built from remark and an optional ext, and the signed count with a fixed unit label. Each
 * call rewrites all three text views.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;

public class StarRecordViewHolder extends BaseViewHolder<ResponsePayRecordBean> {

private TextView tv_title;
private TextView tv_pay_record_time;
private TextView tv_pay_record_number;
private RelativeLayout rl_master;

    public StarRecordViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_pay_record);
        rl_master   =  $(R.id.rl_master);
        tv_title = $(R.id.tv_title);
        tv_pay_record_time = $(R.id.tv_pay_record_time);
        tv_pay_record_number = $(R.id.tv_pay_record_number);
    }

    @Override
    public void setData(ResponsePayRecordBean responseStarValueBean) {
        Log.i("ViewHolder", "position"+getDataPosition());
        // CalendarUtils.getYMDHMStr decides the display format of createTime.
        String caracterDateStr = CalendarUtils.getYMDHMStr(responseStarValueBean.createTime);
        tv_title.setText(responseStarValueBean.remark);
        tv_pay_record_time.setText(caracterDateStr);
        // Only strictly positive counts get an explicit plus sign. Negatives already carry a minus
        // from string conversion, and zero shows bare: 5 gives "+5 星光值", -3 gives "-3 星光值" and 0
        // gives "0 星光值".
        if(responseStarValueBean.count > 0){
            tv_pay_record_number.setText("+"+responseStarValueBean.count+" 星光值");
        }else{
            tv_pay_record_number.setText(responseStarValueBean.count+" 星光值");
        }
        // The plain remark set above is replaced when ext is non-empty, for example "Top-up -
        // Bonus". A null or empty ext keeps just the remark.
        if(!TextUtils.isEmpty(responseStarValueBean.ext)){
            tv_title.setText(responseStarValueBean.remark+" - "+responseStarValueBean.ext);
        }
    }
}
