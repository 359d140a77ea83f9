/*
 * Binds one coin package row of the star-value purchase list. A CoinItemsEntity's coin and star
 * amounts go into two labels, and clicking the row's root layout hands that entity to the
 * ReChargeCallBack supplied at construction. A tips view is visible only on the row at data
 * position 0.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.ResponseStarValueBean;

public class StarValueViewHolder extends BaseViewHolder<Object> {

    private TextView tv_chat_consume_priority;
    private TextView tv_cash_diamond;
    private RelativeLayout rl_master;
    private TextView tv_tips;
    private ReChargeCallBack reChargeCallBack;

    /**
     * Receives the exact CoinItemsEntity that the clicked row was bound with.
     */
    public interface ReChargeCallBack{
       void recharge(ResponseStarValueBean.CoinItemsEntity coinItemsEntity);
    }

    public StarValueViewHolder(ViewGroup parent,ReChargeCallBack reChargeCallBack) {
        super(parent, R.layout.item_star_value);
        this.reChargeCallBack = reChargeCallBack;
        rl_master =   $(R.id.rl_master);
        tv_chat_consume_priority = $(R.id.tv_chat_consume_priority);
        tv_cash_diamond = $(R.id.tv_cash_diamond);
        tv_tips =       $(R.id.tv_tips);
    }

    @Override
    public void setData(Object item) {
        Log.i("ViewHolder", "position"+getDataPosition());
        // Visibility is set on both branches because holders are recycled. Without the GONE
        // branch, a holder that once showed position 0 would keep the tip at other positions.
        if(getDataPosition() == 0){
            tv_tips.setVisibility(View.VISIBLE);
        }else{
            tv_tips.setVisibility(View.GONE);
        }
        // Items of any other type get no text or listener from this call.
        if(item instanceof ResponseStarValueBean.CoinItemsEntity){
            final ResponseStarValueBean.CoinItemsEntity coinItemsEntity = (ResponseStarValueBean.CoinItemsEntity)item;
            tv_chat_consume_priority.setText(coinItemsEntity.coin+"星币");
            tv_cash_diamond.setText(coinItemsEntity.star + "星光值");
            // Each coin bind replaces the previous listener, so a click reports the entity from
            // the latest coin bind.
            rl_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reChargeCallBack.recharge(coinItemsEntity);
                }
            });
        }
    }
}
