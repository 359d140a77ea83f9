/*
 * Shows a list of strings as rows of editable text, each with an edit image and a delete image,
 * and writes edits straight back into the list it was given. Tapping edit records the row in
 * index, enables its text field and opens the keyboard. Gaining focus then attaches the one shared
 * TextWatcher, which copies the text into list[index], while losing focus detaches it and locks
 * the field again. Delete removes the row from the list, clears index and rebinds every row.
 */
package com.gardabex.hobby.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;

public class DistinguishItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Held by reference, so edits and deletions here change the caller's list too.
     */
    private ArrayList<String> list;
    // 输入框当前操作的索引号
    private int index = -1;

    public DistinguishItemAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final DistinguishHolder mHolder;

        View view = LayoutInflater.from(context).inflate(R.layout.item_distinguish, parent, false);
        mHolder = new DistinguishHolder(view);
        return mHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((DistinguishHolder) holder).edName.setTag(position);
        ((DistinguishHolder) holder).edit.setTag(position);
        ((DistinguishHolder) holder).del.setTag(position);


        // 给输入款设置内容
        ((DistinguishHolder) holder).edName.setText(list.get(position));

        ((DistinguishHolder) holder).edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the one captured when this row was bound; it stays current because a
                // delete rebinds all rows.
                index = position; //设置当前索引号

                ((DistinguishHolder) holder).edName.setSelection(((DistinguishHolder) holder).edName.getText().toString().length());
                ((DistinguishHolder) holder).edName.setEnabled(true);
                ((DistinguishHolder) holder).edName.requestFocus();
                ((DistinguishHolder) holder).edit.setVisibility(View.GONE);

                // The field is focused before the keyboard is shown so the keyboard attaches to
                // it; that focus request also runs the focus listener below with index already
                // set.
                InputMethodManager inputManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(((DistinguishHolder) holder).edName, 0);


            }
        });

        ((DistinguishHolder) holder).edName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any row gaining focus while index is set attaches the watcher, and the watcher
                // always writes to list[index], the row last chosen by an edit tap.
                if (hasFocus && index != -1) {

                    MMLog.e("-------onFocusChange--------" + v.getTag());
                    v.setEnabled(true);
                    ((DistinguishHolder) holder).edit.setVisibility(View.GONE);

                    ((DistinguishHolder) holder).edName.addTextChangedListener(mTextWatcher);
                } else {
                    // Detaching here keeps a later setText during rebinding from being copied into
                    // the list.
                    v.setEnabled(false);
                    ((DistinguishHolder) holder).edit.setVisibility(View.VISIBLE);

                    ((DistinguishHolder) holder).edName.removeTextChangedListener(mTextWatcher);
                }
            }
        });


        // 点击删除
        ((DistinguishHolder) holder).del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除时索引置-1
                index = -1;
                // Example: list [a, b, c], delete on row 1 gives [a, c]; notifyDataSetChanged then
                // rebinds the row showing c with position 1, so its captured position and tags
                // match again.
                list.remove(position);
                DistinguishItemAdapter.this.notifyDataSetChanged();
            }
        });

    }


    /**
     * TextWatcher的空实现, 代码复用
     */
    private abstract class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing to do here.
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing to do here.
        }

        @Override
        public abstract void afterTextChanged(Editable s);

    }


    /**
     * One watcher instance is shared by all rows, so adding and removing it on focus decides which
     * field's typing reaches the list.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (index != -1) {
                String text = list.get(index);

                // Skips the set when the text is unchanged; with index 2 and list [a, b, c],
                // typing d after c sets list[2] to cd.
                if (!text.equals(s.toString())) {
                    list.set(index, s.toString());
                }

            }
        }
    };


    @Override
    public int getItemCount() {
        return list.size();
    }


    static class DistinguishHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit)
        ImageView edit;
        @BindView(R.id.del)
        ImageView del;
        @BindView(R.id.edName)
        EditText edName;

        DistinguishHolder(View itemView) {
            // Fills edit, del and edName from the item view through the matching binding class.
            super(itemView);
            // 初始化成员view控件
            ButterKnife.bind(this, itemView);
        }


    }

}
