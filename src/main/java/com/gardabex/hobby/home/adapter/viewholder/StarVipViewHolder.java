/*
 * Binds one VIP package row of the star-value purchase list. A VipItemsEntity's title and star
 * amount fill two labels, and clicking the row's root layout passes that entity to the
 * ReChargeCallBack given at construction. The tip view, found by tv_vip_tip_star, is visible only
 * on the row at data position 3.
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

public class StarVipViewHolder extends BaseViewHolder<Object> {

    private TextView tv_chat_consume_priority;
    private TextView tv_cash_diamond;
    private RelativeLayout rl_master;
    private TextView tv_tips;
    private ReChargeCallBack reChargeCallBack;

    /**
     * Receives the exact VipItemsEntity that the clicked row was bound with.
     */
    public interface ReChargeCallBack{
       void recharge(ResponseStarValueBean.VipItemsEntity vipItemsEntity);
    }

    public StarVipViewHolder(ViewGroup parent,ReChargeCallBack reChargeCallBack) {
        super(parent, R.layout.item_star_vip);
        this.reChargeCallBack = reChargeCallBack;
        rl_master =   $(R.id.rl_master);
        tv_chat_consume_priority = $(R.id.tv_chat_consume_priority);
        tv_cash_diamond = $(R.id.tv_cash_diamond);
        tv_tips =       $(R.id.tv_vip_tip_star);
    }

    @Override
    public void setData(Object item) {
        Log.i("VipViewHolder", "position"+getDataPosition());
        // The tip belongs to the fourth item as counted by getDataPosition. It is hidden
        // everywhere else, so a recycled holder does not carry it to another row.
        if(getDataPosition() == 3){
            tv_tips.setVisibility(View.VISIBLE);
        }else{
            tv_tips.setVisibility(View.GONE);
        }
        // Items that are not VipItemsEntity get no text or listener from this call.
        if(item instanceof ResponseStarValueBean.VipItemsEntity){
            final ResponseStarValueBean.VipItemsEntity vipItemsEntity = (ResponseStarValueBean.VipItemsEntity)item;
            tv_chat_consume_priority.setText(vipItemsEntity.title);
            tv_cash_diamond.setText(vipItemsEntity.star + "星光值");
            // The listener captures vipItemsEntity, so each VIP bind replaces the reported entity.
            rl_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reChargeCallBack.recharge(vipItemsEntity);
                }
            });
        }
    }
}
