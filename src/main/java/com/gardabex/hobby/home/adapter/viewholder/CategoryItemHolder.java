/*
 * Shows one category entry whose selection lives in the bean's integer isSelect: 0 draws the
 * selected background and 1 the unselected one. A tap flips isSelect on the bean itself and passes
 * the bean and its current adapter position to CategoryItemCallBack. The holder does not redraw
 * after a tap, so the new background appears when the row is bound again.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.utils.ValidatesUtil;

public class CategoryItemHolder extends BaseViewHolder<ServiceAllHobbyBean> {

    private final TextView categoryName;
    private Context context;
    CategoryItemCallBack categoryItemCallBack;
    private final RelativeLayout rl_item;

    public CategoryItemHolder(ViewGroup parent, CategoryItemCallBack categoryItemCallBack) {
        super(parent, R.layout.category_item);
        context = parent.getContext();
        this.categoryItemCallBack = categoryItemCallBack;
        categoryName = $(R.id.categoryName);
        rl_item = $(R.id.rl_item);
    }

    @Override
    public void setData(final ServiceAllHobbyBean data) {
        super.setData(data);
        // A null bean returns early, so the row keeps whatever text and listener it had from its
        // last bind.
        if (ValidatesUtil.isNull(data)) {
            return;
        }

        categoryName.setText(data.name);

        // Values other than 0 and 1 set no background and keep the one the recycled view already
        // had.
        if (data.isSelect == 0) {
            rl_item.setBackgroundResource(R.drawable.base_icon_selected);
        } else if (data.isSelect == 1) {
            rl_item.setBackgroundResource(R.drawable.base_icon_unselect);
        }

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 0 becomes 0, e.g. 1 becomes 0 and 2 also becomes 0; only 0
                // becomes 1.
                if (data.isSelect == 0) {
                    data.isSelect = 1;
                } else {
                    data.isSelect = 0;
                }
                // The position is read at click time, so it reflects moves that happened after the
                // bind.
                categoryItemCallBack.onCategoryItemClick(data, getAdapterPosition());
            }
        });

    }

    public interface CategoryItemCallBack {
        void onCategoryItemClick(ServiceAllHobbyBean data, int pos);
    }
}
