/*
 * A row holder for an EasyRecyclerView list of glamour history entries. The constructor inflates
 * the row through the parent class and caches four text views, and setData writes the message,
 * glamour amount, creation time and cash amount into them.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.GlamourDetailItemBean;
import com.gardabex.hobby.thirdManage.utils.Utils;

public class GlamourDetailItemHolder extends BaseViewHolder<GlamourDetailItemBean> {

    private TextView tvDate;
    private Context context;
    private TextView tvYuan;
    private TextView tvAmount;
    private TextView tvDescri;

    public GlamourDetailItemHolder(ViewGroup parent) {
        super(parent, R.layout.glamour_detail_item);
        context = parent.getContext();
        // $ looks the view up by id inside the inflated row.
        tvDescri = (TextView) $(R.id.tvDescri);
        tvAmount = (TextView) $(R.id.tvAmount);
        tvYuan = (TextView) $(R.id.tvYuan);
        tvDate = (TextView) $(R.id.tvDate);


    }

    @Override
    public void setData(GlamourDetailItemBean data) {
        super.setData(data);


        tvDescri.setText(data.message);
        // Amounts are shown as the raw value followed by a unit suffix, for example glamour 50
        // becomes "50魅力值".
        tvAmount.setText(data.glamour + "魅力值");
        // createTime is passed through Utils.getCurrentTime before display.
        tvDate.setText(Utils.getCurrentTime(data.createTime));
        tvYuan.setText(data.withdrawCash + "元");
    }

    /**
     * Wraps an existing item view without looking up the four text views.
     */
    public GlamourDetailItemHolder(View itemView) {
        super(itemView);
    }
}
