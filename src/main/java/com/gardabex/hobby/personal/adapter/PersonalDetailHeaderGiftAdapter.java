/*
 * Renders one header row with the user's total gift count and a grid of their gifts, as a section
 * of a vlayout DelegateAdapter. onBindViewHolder reads giftCount and gifts from the shared
 * ResponsePersonalDetailBean. A tap on the gift area is handed to PersonalInterface.onSendGift.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import miratro.widget.NoScrollGridView;

/**
 * 个人详情头部使用的礼物adapter
 */
public class PersonalDetailHeaderGiftAdapter extends DelegateAdapter.Adapter<PersonalDetailHeaderGiftAdapter.HeaderViewHolder> {
    private Context mContext;
    private ResponsePersonalDetailBean mBean;
    /**
     * Receives the send-gift tap. It must be non-null once the row is bound and tapped.
     */
    private PersonalInterface lisener;

    public PersonalDetailHeaderGiftAdapter(Context context, ResponsePersonalDetailBean bean, PersonalInterface personalInterface) {
        mContext = context;
        mBean = bean;
        this.lisener = personalInterface;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_detail_header_gift_two, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * Builds a new GiftsAdpater for the grid on every bind, so the grid reflects the bean's gifts
     * at bind time. The count shown is giftCount, which is read from the bean separately from the
     * gifts list.
     */
    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        //收到的总礼物数量
        holder.tvPersonalGiftCount.setText(String.valueOf(mBean.giftCount));
        //礼物列表展示
        holder.gvPersonalGifts.setAdapter(new GiftsAdpater(mContext, mBean.gifts));

        // Tapping anywhere in ll_gift calls onSendGift with no arguments.
        holder.ll_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //送礼物
                lisener.onSendGift();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always a single row in its section.
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_personal_gift_count)
        TextView tvPersonalGiftCount;
        @BindView(R.id.ll_gift)
        LinearLayout ll_gift;
        @BindView(R.id.gv_personal_gifts)
        NoScrollGridView gvPersonalGifts;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
