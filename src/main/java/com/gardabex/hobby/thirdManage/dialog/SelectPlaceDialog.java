/*
 * Bottom dialog offering two location choices: one opens EventPlaceSearchActivity with the
 * classify string as an extra, the other hands a fixed string to the listener, and both then
 * dismiss the dialog. Its views and click handling are wired by ButterKnife through
 * SelectPlaceDialog_ViewBinding when onCreate binds.
 */
package com.gardabex.hobby.thirdManage.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.event.activity.EventPlaceSearchActivity;

public class SelectPlaceDialog extends BaseBottomDialog {
    /**
     * Bound fields stay package-private because the binding class assigns them directly.
     */
    @BindView(R.id.tv_definite)
    TextView tvDefinite;
    @BindView(R.id.tv_nolimit)
    TextView tvNolimit;
    @BindView(R.id.option_rl)
    RelativeLayout optionRl;
    private OnRequesterSelectedListener mOnRequesterSelectedListener;

    private Context context;
    /**
     * Forwarded unchanged as the "classify" extra when the search option is chosen.
     */
    private String classify = "";

    public SelectPlaceDialog(Context context, OnRequesterSelectedListener onRequesterSelectedListener,
                             String classify) {
        super(context, R.style.Interactive_live_dialog);
        mOnRequesterSelectedListener = onRequesterSelectedListener;
        this.context = context;
        this.classify = classify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_place);
        // Must follow setContentView, since binding looks up views in the window's decor view and
        // fails on any missing required ID.
        ButterKnife.bind(this);
        assignViews();
    }

    private void assignViews() {

    }

    @OnClick({R.id.tv_definite, R.id.tv_nolimit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_definite:
                Intent intent = new Intent(context, EventPlaceSearchActivity.class);
                intent.putExtra("classify", classify);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_nolimit:
                // The listener must be set by now, through the constructor or the setter, or this
                // click throws NullPointerException.
                mOnRequesterSelectedListener.onRequesterSelected("不限地点");
                dismiss();
                break;
        }
    }

    public void setOnRequesterSelectedListener(OnRequesterSelectedListener onRequesterSelectedListener) {
        mOnRequesterSelectedListener = onRequesterSelectedListener;
    }

    public interface OnRequesterSelectedListener {
        void onRequesterSelected(String location);
    }
}
