/*
 * Binds one row of the top-event list, where the item is either a coin entity, a VIP entity or a
 * String. Only a String item is shown: it gets a fixed label, and clicking the row's root layout
 * passes that same string to the ReChargeCallBack given at construction. Coin and VIP entity items
 * go to an empty branch, so this call sets no text or listener for them.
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

public class StarEventTopViewHolder extends BaseViewHolder<Object> {

    private TextView tv_chat_consume_priority;
    private TextView tv_cash_diamond;
    private RelativeLayout rl_master;
    private ReChargeCallBack reChargeCallBack;

    /**
     * Called with the String that the clicked row was last bound with.
     */
    public interface ReChargeCallBack{
       void recharge(String coinItemsEntity);
    }

    public StarEventTopViewHolder(ViewGroup parent,ReChargeCallBack reChargeCallBack) {
        super(parent, R.layout.item_star_event_top);
        this.reChargeCallBack = reChargeCallBack;
        rl_master = $(R.id.rl_master);
        tv_chat_consume_priority = $(R.id.tv_chat_consume_priority);
        tv_cash_diamond = $(R.id.tv_cash_diamond);
    }

    @Override
    public void setData(Object item) {
        Log.i("ViewHolder", "position"+getDataPosition());
        if(item instanceof ResponseStarValueBean.CoinItemsEntity
                || item instanceof ResponseStarValueBean.VipItemsEntity){
        }else{
           //当item为String类型时
           final String  topEventValue = (String)item;
            tv_chat_consume_priority.setText(topEventValue+"星光值置顶活动一次");
            // The listener captures topEventValue, so a click reports the string from the latest
            // String bind.
            rl_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reChargeCallBack.recharge(topEventValue);
                }
            });
        }
    }
}
