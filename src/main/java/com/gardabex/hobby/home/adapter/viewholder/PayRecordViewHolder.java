/*
 * Binds a payment record row from an untyped item. Only ResponsePayRecordBean items are drawn: the
 * title comes from remark, the time from createTime, and the amount line takes a unit chosen by
 * payMethod. Any other item type leaves the views as they were.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.ResponseGlamourBean;
import com.gardabex.hobby.home.bean.ResponsePayRecordBean;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;

/**
 * 支付记录的记录列表的展示item使用的是记录展示baseViewholder
 */

public class PayRecordViewHolder extends BaseViewHolder<Object> {
    private RelativeLayout rl_master;

    private TextView tv_title;//标题

    private TextView tv_pay_record_time;//时间

    private TextView tv_pay_record_number;//数量

    public PayRecordViewHolder(ViewGroup parent) {

        super(parent, R.layout.item_pay_record);
        rl_master = $(R.id.rl_master);
        tv_title = $(R.id.tv_title);
        tv_pay_record_time = $(R.id.tv_pay_record_time);
        tv_pay_record_number = $(R.id.tv_pay_record_number);

    }

    @Override
    public void setData(final Object person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        if (person instanceof ResponsePayRecordBean){

            ResponsePayRecordBean responsePayRecordBean = (ResponsePayRecordBean) person;
            String caracterDateStr = CalendarUtils.getYMDHMStr(responsePayRecordBean.createTime);
            tv_title.setText(responsePayRecordBean.remark);
            tv_pay_record_time.setText(caracterDateStr);
            // A positive count gets a "+" prefix: count 5 with payMethod 1 gives "+5 钻石". Zero or
            // a negative count prints as-is: -5 with another method gives "-5 星币". Only payMethod
            // 1 picks the diamond unit.
            if (responsePayRecordBean.count > 0){
                tv_pay_record_number.setText("+"+responsePayRecordBean.count + (responsePayRecordBean.payMethod == 1?" 钻石":" 星币"));
            } else {
                tv_pay_record_number.setText(responsePayRecordBean.count + (responsePayRecordBean.payMethod == 1?" 钻石":" 星币"));
            }
            // A non-empty income replaces the amount text set just above, so this step has to come
            // after it. For example, income "10" with payMethod 1 shows "+10 魅力值".
            if (!TextUtils.isEmpty(responsePayRecordBean.income)){
                if (responsePayRecordBean.payMethod == 1){
                    tv_pay_record_number.setText("+"+responsePayRecordBean.income+" 魅力值");
                } else {
                    tv_pay_record_number.setText("+"+responsePayRecordBean.income+" 星光值");
                }
            }
            // ext is appended to the title only when payMethod is 1; for other methods the title
            // stays as the plain remark.
            if (!TextUtils.isEmpty(responsePayRecordBean.ext)){
                if (responsePayRecordBean.payMethod == 1){
                    tv_title.setText(responsePayRecordBean.remark+" - "+responsePayRecordBean.ext);
                } else {
                    tv_title.setText(responsePayRecordBean.remark);
                }
            }

        }else if (person instanceof ResponseGlamourBean.GiftsEntity){

        }

    }

}
