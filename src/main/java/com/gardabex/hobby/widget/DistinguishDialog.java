/*
 * Shows a centered, wrap-width dialog listing strings vertically and reports the user's choice
 * through OnConfirmClick. setData copies strings into the dialog's own list, which the adapter
 * built in onCreate also holds, so a refresh is enough to redraw. Confirm passes that list to
 * onClickedListener, or calls onCancelClickedListener when it is empty.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.utils.GsonUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.adapter.DistinguishItemAdapter;

import java.util.ArrayList;

public class DistinguishDialog extends Dialog {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private DistinguishItemAdapter itemAdapter;
    /**
     * Shared with the adapter and only ever cleared and refilled, never replaced, so the adapter
     * always sees current data.
     */
    private ArrayList<String> list = new ArrayList<>();

    public DistinguishDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        initWindow();
    }

    public DistinguishDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialogstyle);
        initWindow();
    }

    /**
     * Runs from the constructor, before onCreate lays out the content, and clears the decor view's
     * padding.
     */
    private void initWindow() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_distinguish);
        ButterKnife.bind(this);
        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemAdapter = new DistinguishItemAdapter(getContext(), list);
        recycleView.setHorizontalScrollBarEnabled(false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(itemAdapter);
    }

    public void setData(ArrayList<String> list) {
        // Skipping the copy for this very list matters: clearing it first would empty the source,
        // leaving addAll nothing to add.
        if (this.list != list) {
            this.list.clear();
            this.list.addAll(list);
        }

        // Posts to the calling thread's looper after 500 ms; if the dialog is not yet created,
        // itemAdapter is null, but onCreate later builds the adapter over the filled list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (itemAdapter != null) {
                    itemAdapter.notifyDataSetChanged();
                }
            }
        }, 500);

    }

    public void setOnConfirmListener(OnConfirmClick click) {
        this.click = click;
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                click.onCancelClickedListener();
                break;
            case R.id.confirm:
                // An empty list is reported as a cancel, so onClickedListener always gets at least
                // one item.
                if (list.size() > 0){
                    MMLog.e(GsonUtils.getGson().toJson(list));
                    click.onClickedListener(list);
                }else{
                    click.onCancelClickedListener();
                }
                dismiss();
                break;
        }
    }

    private OnConfirmClick click;

    public interface OnConfirmClick {
        void onClickedListener(ArrayList<String> list);
        void onCancelClickedListener();
    }
}
