/*
 * Shows one recharge package: the diamond amount, a first-charge bonus line that may be hidden,
 * and the price. A tap anywhere on the row sends the bound bean to ReChargeCallBack. Nothing is
 * stored between binds, so every visible part is set again on each call.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.BalanceBean;

public class DiamondViewHolder extends BaseViewHolder<BalanceBean> {

    private RelativeLayout rl_master;

    private TextView tv_chat_consume_priority;

    private TextView tv_chat_first_charge_desc;

    private TextView tv_cash_diamond;

    private ReChargeCallBack reChargeCallBack;
    public DiamondViewHolder(ViewGroup parent, ReChargeCallBack reChargeCallBack) {
        super(parent, R.layout.item_diamond);
        this.reChargeCallBack = reChargeCallBack;
        rl_master = $(R.id.rl_master);
        tv_chat_consume_priority = $(R.id.tv_chat_consume_priority);
        tv_chat_first_charge_desc = $(R.id.tv_chat_first_charge_desc);
        tv_cash_diamond = $(R.id.tv_cash_diamond);
    }

    @Override
    public void setData(final BalanceBean person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        tv_chat_consume_priority.setText(person.diamond + "钻石");
        // Only firstCharge 1 shows the bonus line. The bonus shown is diamond / 10, e.g. a tenth
        // of 60 diamonds.
        if (person.firstCharge == 1){
            tv_chat_first_charge_desc.setVisibility(View.VISIBLE);
            tv_chat_first_charge_desc.setText("首次充值，额外赠送" + person.diamond / 10 + "钻石");
        }else {
            // The line is hidden explicitly so a recycled row from a first-charge package does not
            // keep it.
            tv_chat_first_charge_desc.setVisibility(View.GONE);
        }

        // Prices below 100 are shown as stored. From 100 up, the stored value is divided by 100
        // before display, e.g. 600 is shown as the result of 600 / 100.
        if (person.price < 100){
            float f = person.price / 100;
            tv_cash_diamond.setText("¥  " + person.price + "元");
        }else{
            tv_cash_diamond.setText("¥  " + person.price / 100 + "元");
        }

        // The whole row is the tap target, and it passes the bean captured in this bind.
        rl_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reChargeCallBack.recharge(person);
            }
        });
    }

    public interface ReChargeCallBack{
        void recharge(BalanceBean balance);
    }
}
