/*
 * Fills one row of a reward history list with the reason, the creation time and the reward value,
 * and sets no listeners.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.RewardDetailBean;

public class AwardViewHolder extends BaseViewHolder<RewardDetailBean> {

    private RelativeLayout rl_master;

    private TextView tv_title;

    private TextView tv_pay_record_time;

    private TextView tv_pay_record_number;

    public AwardViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_pay_record);
        rl_master = $(R.id.rl_master);
        tv_title = $(R.id.tv_title);
        tv_pay_record_time = $(R.id.tv_pay_record_time);
        tv_pay_record_number = $(R.id.tv_pay_record_number);
    }

    @Override
    public void setData(RewardDetailBean rewardDetailBean) {
        Log.i("ViewHolder", "position" + getDataPosition());
        tv_title.setText(rewardDetailBean.reason);
        tv_pay_record_time.setText(rewardDetailBean.createTime);
        // String concatenation formats the value, e.g. rewardValue 5 is shown as "+5 魅力值".
        tv_pay_record_number.setText("+" + rewardDetailBean.rewardValue + " 魅力值");
    }
}
