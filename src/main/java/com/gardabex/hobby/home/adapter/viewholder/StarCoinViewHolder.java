/*
 * Binds one recharge option row, showing the coin amount with "星币" and the diamond price with "钻".
 * Tapping the row passes the bound StarCoinBean to ReChargeCallBack.recharge.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.StarCoinBean;

/**
 * 星币充值
 */

public class StarCoinViewHolder extends BaseViewHolder<StarCoinBean> {

    private RelativeLayout rl_master;

    //星币的充值数量
    private TextView tv_chat_consume_priority;

    //钻石的数量
    private TextView tv_cash_diamond;

    /**
     * Supplied once in the constructor; every tap on this holder goes to it.
     */
    private ReChargeCallBack reChargeCallBack;

    public StarCoinViewHolder(ViewGroup parent,ReChargeCallBack reChargeCallBack) {
        super(parent, R.layout.item_star_coin);

        this.reChargeCallBack = reChargeCallBack;

        rl_master = $(R.id.rl_master);

        tv_chat_consume_priority = $(R.id.tv_chat_consume_priority);

        tv_cash_diamond = $(R.id.tv_cash_diamond);
    }

    @Override
    public void setData(final StarCoinBean person) {
        Log.i("ViewHolder", "position" + getDataPosition());

        // String concatenation places the unit right after the number: a coin value of 60 shows
        // "60星币".
        tv_chat_consume_priority.setText(person.coin + "星币");

        tv_cash_diamond.setText(person.diamond + "钻");



        // Rebuilt on each bind so that it captures the current final bean; a tap always recharges
        // the option currently shown.
        rl_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reChargeCallBack.recharge(person);

            }
        });


    }

    /**
     * 点击item的回调接口
     */
    public interface ReChargeCallBack{
        public void recharge(StarCoinBean starCoinBean);
    }

}
