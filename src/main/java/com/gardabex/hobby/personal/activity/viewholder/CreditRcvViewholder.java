/*
 * Shows one credit record as a row in an easyrecyclerview list. The constructor inflates
 * item_pay_record and looks up its views. setData fills the title from the record's reason, the
 * time from createTime, and the amount from integral followed by a credit label.
 */
package com.gardabex.hobby.personal.activity.viewholder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.CreditRecordBean;

public class CreditRcvViewholder  extends BaseViewHolder<CreditRecordBean> {

    private RelativeLayout rl_master;
    private TextView tv_title;
    private TextView tv_pay_record_time;
    private TextView tv_pay_record_number;

    public CreditRcvViewholder(ViewGroup parent) {
        super(parent, R.layout.item_pay_record);
        rl_master = $(R.id.rl_master);
        tv_title = $(R.id.tv_title);
        tv_pay_record_time = $(R.id.tv_pay_record_time);
        tv_pay_record_number = $(R.id.tv_pay_record_number);
    }

    @Override
    public void setData(final CreditRecordBean creditRecordBean) {
        // Logs the data position on every bind. It has no effect on the row's contents.
        Log.i("ViewHolder", "position" + getDataPosition());

        tv_title.setText(creditRecordBean.reason);
        tv_pay_record_time.setText(creditRecordBean.createTime);
        // integral is concatenated as text, so the field needs no formatting before display.
        tv_pay_record_number.setText(creditRecordBean.integral+" 信用度");
    }
}
