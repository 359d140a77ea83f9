/*
 * Renders one hobby tag in a list where at most one tag is checked. The holder shares the
 * adapter's bean list. Tapping a tag toggles its isChecked flag and background, clears isChecked
 * on every bean with a different id, then reports the tapped bean through HolderCallBack. On each
 * bind the background is drawn from isChecked, so cleared tags show their new state once rebound.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;

import java.util.List;

public class AdviseHobbyHolder extends BaseViewHolder<ServiceAllHobbyBean> {

    private final TextView hobbyName;
    private Context context;
    /**
     * The same list the adapter displays; it is mutated on click to keep the single-selection
     * rule.
     */
    private List<ServiceAllHobbyBean> beans;
    private HolderCallBack callBack;

    public AdviseHobbyHolder(ViewGroup parent, List<ServiceAllHobbyBean> beans, HolderCallBack callBack) {
        super(parent, R.layout.advise_hobby_item);
        context = parent.getContext();
        hobbyName = $(R.id.hobby_name);
        this.beans = beans;
        this.callBack = callBack;
    }

    @Override
    public void setData(final ServiceAllHobbyBean data) {
        super.setData(data);
        hobbyName.setText(data.name);
        //设置是否被选中
        if (data.isChecked) {
            hobbyName.setBackground(context.getResources().getDrawable(R.drawable.advise_select));
        } else {
            hobbyName.setBackground(context.getResources().getDrawable(R.drawable.advise_unselect));
        }

        //点击事件
        hobbyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is hidden before the selection changes.
                KJChatKeyboard.hideKeyboard(context);
                if (data.isChecked) {
                    data.isChecked = false;
                    hobbyName.setBackground(context.getResources().getDrawable(R.drawable.advise_unselect));
                } else {
                    data.isChecked = true;
                    hobbyName.setBackground(context.getResources().getDrawable(R.drawable.advise_select));
                }
                // Only the other beans' flags change here; their backgrounds update when those
                // rows next go through setData.
                for (ServiceAllHobbyBean bean :
                        beans) {
                    if (bean.id != data.id) {
                        bean.isChecked = false;
                    }
                }
                // The bean is reported even when this tap has just unchecked it, so the receiver
                // has to read data.isChecked to tell select from deselect.
                callBack.adviseIdCallBack(data);
            }
        });
    }

    public interface HolderCallBack {
        void adviseIdCallBack(ServiceAllHobbyBean bean);
    }
}
