/*
 * Binds one row of an editable entry list: the entry's name goes into a text field, and the row
 * shows either a delete icon or an add button depending on whether the entry is already added.
 * Taps are not handled here. They go to the ClickCallBack given at construction: delete passes the
 * bound bean, and add passes the trimmed text currently typed in the field.
 */
package com.gardabex.hobby.home.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.AddPublicLocalBean;

public class AddPublicRcvHolder extends BaseViewHolder<AddPublicLocalBean> {
    /**
     * 回调
     */
    private ClickCallBack clickCallBack;

    private EditText et_publish_number;

    private ImageView iv_delete_number;

    private TextView tv_add_public_number;

    public AddPublicRcvHolder(ViewGroup parent, ClickCallBack clickCallBack) {
        super(parent, R.layout.item_add_public);
        this.clickCallBack = clickCallBack;
        et_publish_number = $(R.id.et_publish_number);
        iv_delete_number = $(R.id.iv_delete_number);
        tv_add_public_number = $(R.id.tv_add_public_number);
    }

    @Override
    public void setData(final AddPublicLocalBean addPublicLocalBean) {
        Log.i("ViewHolder", "position" + getDataPosition());
        et_publish_number.setText(addPublicLocalBean.name);
        // Exactly one of the two controls is VISIBLE and the other GONE in each case, so a
        // recycled row never keeps both from an earlier bind.
        if (addPublicLocalBean.isAdded) {
            iv_delete_number.setVisibility(View.VISIBLE);
            tv_add_public_number.setVisibility(View.GONE);
        } else {
            iv_delete_number.setVisibility(View.GONE);
            tv_add_public_number.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind so the closure holds the bean now bound rather
        // than one from the row's previous position.
        iv_delete_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.deleteCallBack(addPublicLocalBean);
            }
        });

        tv_add_public_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input such as "  " shows a toast and stops without calling back;
                // otherwise the trimmed text is sent, e.g. " abc " becomes "abc".
                if (TextUtils.isEmpty(et_publish_number.getText().toString().trim())) {
                    MainThreadPostUtils.toast("公众号不能为空");
                    return;
                }
                clickCallBack.addCallBack(et_publish_number.getText().toString().trim());
            }
        });
    }

    /**
     * Implemented by the list's owner, which decides what adding or deleting actually does.
     */
    public interface ClickCallBack {
        void deleteCallBack(AddPublicLocalBean localBean);

        void addCallBack(String starName);
    }
}
