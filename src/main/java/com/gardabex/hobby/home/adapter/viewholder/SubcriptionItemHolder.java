/*
 * Binds one search-result row for subscriptions. It shows the SearchSubsBean's name, picks one of
 * two icons from its subscription flag, and reports the bean plus its position to an optional
 * SubcriptionClickCallBack when the subscribe area is tapped. The click changes no view or bean
 * itself, so the icon changes only on a later setData call.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.utils.ValidatesUtil;

public class SubcriptionItemHolder extends BaseViewHolder<SearchSubsBean> {
    private Context context;
    private final TextView name;
    private final ImageView ivSubscribe;
    private final RelativeLayout rl_item;
    private final RelativeLayout rl_subscribe;
    private SubcriptionClickCallBack clickCallBack;

    public interface SubcriptionClickCallBack{
        void onSubscribe(SearchSubsBean recordBean,int position);
    }

    public SubcriptionItemHolder(ViewGroup parent,SubcriptionClickCallBack clickCallBack) {
        super(parent, R.layout.subcription_item);
        context = parent.getContext();
        this.clickCallBack = clickCallBack;
        name = $(R.id.name);
        ivSubscribe = $(R.id.ivSubscribe);
        rl_item= $(R.id.rl_item);
        rl_subscribe = $(R.id.rl_subscribe);
    }

    @Override
    public void setData(final SearchSubsBean data) {
        super.setData(data);
        // When ValidatesUtil treats the bean as null, the row is left as a previous bind set it.
        if (!ValidatesUtil.isNull(data)) {
            name.setText(data.getName());

            // A true flag selects search_cancel_sub and a false flag selects search_sub. The icon
            // is set on both branches, so recycled rows show the right one.
            if (data.getSubscription()) {
                ivSubscribe.setImageResource(R.drawable.search_cancel_sub);
            } else {
                ivSubscribe.setImageResource(R.drawable.search_sub);
            }
            
            // A new listener is attached on every non-null bind and captures the current bean.
            rl_subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null callback makes the tap do nothing.
                    if(clickCallBack != null){
                        // The position is read at click time, not at bind time, so it follows
                        // later inserts or removals. RecyclerView returns NO_POSITION (-1) if the
                        // holder is being removed.
                        clickCallBack.onSubscribe(data,getAdapterPosition());
                    }
                }
            });
        }
    }
}
