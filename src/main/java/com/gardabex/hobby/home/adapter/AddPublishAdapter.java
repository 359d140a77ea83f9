/*
 * Shows a list of AddPublicLocalBean names as editable rows and passes row actions to a
 * BrandCallBack supplied by the owner. getView reuses rows through a ViewHolder kept in the view
 * tag, fills the EditText from the bean and wires three listeners. An edit that differs from the
 * bean's name swaps the delete icon for the add button. The delete icon reports the bean, and the
 * add button reports the trimmed text, first reporting the old bean when the row was edited. The
 * adapter never changes the list itself; the owner applies the callbacks and passes a new list to
 * update.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.AddPublicLocalBean;

import java.util.List;

public class AddPublishAdapter extends BaseAdapter {
    private List<AddPublicLocalBean> addPublicLocalBeans;
    private Context mContext;
    private AddPublishAdapter.BrandCallBack callBack;
    /**
     * One scratch bean shared by every row's text watcher; only its name is written, holding the
     * latest trimmed text from whichever row changed last.
     */
    private AddPublicLocalBean newAddPublicLocalBean = new AddPublicLocalBean();

    public AddPublishAdapter(Context mContext, List<AddPublicLocalBean> addPublicLocalBeans, AddPublishAdapter.BrandCallBack callBack) {
        this.mContext = mContext;
        this.addPublicLocalBeans = addPublicLocalBeans;
        this.callBack = callBack;

    }

    @Override
    public int getCount() {
        // Assumes the list passed to the constructor or update is not null.
        return addPublicLocalBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return addPublicLocalBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and bound once; a recycled convertView already carries its
        // ViewHolder in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_add_public, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AddPublicLocalBean addPublicLocalBean = addPublicLocalBeans.get(position);
        holder.et_publish_number.setText(addPublicLocalBean.name);
        // The first row never shows a delete icon, so position 0 cannot be removed directly from
        // the list.
        if (position == 0) {
            holder.iv_delete_number.setVisibility(View.GONE);
        } else {
            holder.iv_delete_number.setVisibility(View.VISIBLE);
        }
        // The add button is hidden on every bind and appears only after an edit.
        holder.tv_add_public_number.setVisibility(View.INVISIBLE);
        holder.et_publish_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newAddPublicLocalBean.name = s.toString().trim();
                // Compares trimmed text with the bean's name. For example, bean name "abc" with
                // typed " abc " counts as unchanged, so the icons stay as they are. Typing "abcd"
                // hides delete and shows add.
                if (!newAddPublicLocalBean.name.equals(addPublicLocalBean.name)) {
                    holder.iv_delete_number.setVisibility(View.GONE);
                    holder.tv_add_public_number.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.iv_delete_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.deleteCallBack(addPublicLocalBean);
            }
        });
        holder.tv_add_public_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon is GONE either for row 0 or after an edit. In both cases the
                // row's bean is reported for deletion before the new text is added.
                if (holder.iv_delete_number.getVisibility() == View.GONE) {//删除之前的入库，然后添加一个
                    // Blank or whitespace-only text is refused with a toast, and no callback runs.
                    if (TextUtils.isEmpty(holder.et_publish_number.getText().toString().trim())) {
                        MainThreadPostUtils.toast("公众号不能为空");
                        return;
                    }
                    // Order matters to the owner: the old entry's removal arrives before the
                    // replacement text.
                    callBack.deleteCallBack(addPublicLocalBean);
                    callBack.addCallBack(holder.et_publish_number.getText().toString().trim());
                } else {//直接添加一个
                    if (TextUtils.isEmpty(holder.et_publish_number.getText().toString().trim())) {
                        MainThreadPostUtils.toast("公众号不能为空");
                        return;
                    }
                    callBack.addCallBack(holder.et_publish_number.getText().toString().trim());
                }
            }
        });

        return convertView;
    }

    /**
     * Keeps the given list reference itself and redraws all rows.
     */
    public void update(List<AddPublicLocalBean> addPublicLocalBeans) {
        this.addPublicLocalBeans = addPublicLocalBeans;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.et_publish_number)
        EditText et_publish_number;
        @BindView(R.id.iv_delete_number)
        ImageView iv_delete_number;
        @BindView(R.id.tv_add_public_number)
        TextView tv_add_public_number;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handlers the owner implements: deleteCallBack receives the row's bean, and addCallBack
     * receives the trimmed text from the row.
     */
    public interface BrandCallBack {
        void deleteCallBack(AddPublicLocalBean addPublicLocalBean);

        void addCallBack(String publishNumber);

        void replaceCallBack(AddPublicLocalBean oldBean, AddPublicLocalBean newBean);
    }


}
