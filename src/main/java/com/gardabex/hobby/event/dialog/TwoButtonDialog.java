/*
 * Shows a bottom dialog with a confirm choice and a cancel choice. onCreate inflates
 * dialog_two_button and binds its views. onViewClicked then either launches BindAliActivity on
 * confirm or just dismisses on cancel.
 */
package com.gardabex.hobby.event.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.home.activity.BindAliActivity;
import com.gardabex.hobby.thirdManage.dialog.BaseBottomDialog;

public class TwoButtonDialog extends BaseBottomDialog {

    @BindView(R.id.event_right_top_share)
    ImageView eventRightTopShare;

    @BindView(R.id.option_rl)
    RelativeLayout optionRl;

    @BindView(R.id.tv_certain)
    TextView tvCertain;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_share)
    TextView tvShare;

    public interface OnRequesterSelectedListener {
        /**
         * desc :删除动态
         */
        void onRequestDelete();

        /**
         * desc :置顶动态
         */
        void onRequestTopEvent();

        /**
         * desc :举报动态
         */
        void onRequestReport();

        /**
         * desc :退出动态
         */
        void exitEvent();

        void share();

        void onRequestEventList();
    }

    private EventRightTopDialog.OnRequesterSelectedListener mOnRequesterSelectedListener;
    private Context context;
    private boolean isMyself;
    private int eventStatus;
    private boolean isMany;

    /**
     * Uses the same dialog style as EventRightTopDialog; the stored context is what the confirm
     * click passes to BindAliActivity.launch.
     */
    public TwoButtonDialog(Context context) {
        super(context, R.style.Interactive_live_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_button);
        // Must follow setContentView, since ButterKnife looks up the bound ids in the view set as
        // content.
        ButterKnife.bind(this);
        assignViews();
    }

    private void assignViews() {
    }

    /**
     * Takes EventRightTopDialog's listener type, not the OnRequesterSelectedListener nested in
     * this class.
     */
    public void setOnRequesterSelectedListener(EventRightTopDialog.OnRequesterSelectedListener onRequesterSelectedListener) {
        this.mOnRequesterSelectedListener = onRequesterSelectedListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_certain, R.id.tv_share, R.id.event_right_top_share, R.id.option_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_certain://去绑定支付宝
                // Launches with two empty strings, then dismisses this dialog.
                BindAliActivity.launch(context,"","");
                dismiss();
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
        }
    }

}
