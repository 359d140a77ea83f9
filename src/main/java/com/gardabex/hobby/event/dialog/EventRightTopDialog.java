/*
 * Shows a bottom menu for an event whose items forward to an OnRequesterSelectedListener. The
 * constructors store the listener plus the isMyself, eventStatus and isMany flags. onCreate
 * inflates the layout and binds the annotated views, then assignViews hides or relabels items
 * according to those flags. Each action click calls the listener and then dismisses, while the
 * cancel item only dismisses.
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
import com.gardabex.hobby.thirdManage.dialog.BaseBottomDialog;

public class EventRightTopDialog extends BaseBottomDialog {

    @BindView(R.id.tv_out_of_event)
    TextView tv_out_of_event;

    @BindView(R.id.iv_out_of_event)
    ImageView iv_out_of_event;

    @BindView(R.id.event_right_top_line)
    ImageView eventRightTopLine;
    @BindView(R.id.event_right_top_line_two)
    ImageView event_right_top_line_two;
    @BindView(R.id.event_right_top_line_list)
    ImageView event_right_top_line_list;

    @BindView(R.id.option_rl)
    RelativeLayout optionRl;

    @BindView(R.id.tv_top)
    TextView tv_top;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_event_list)
    TextView tv_event_list;

    @BindView(R.id.tv_share)
    TextView tv_share;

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

    /**
     * Called with no null check on each action click, so it must be set through a constructor or
     * setOnRequesterSelectedListener before the menu is used.
     */
    private OnRequesterSelectedListener mOnRequesterSelectedListener;
    private Context context;
    private boolean isMyself;
    private int eventStatus;
    private boolean isMany;

    /**
     * Leaves eventStatus at 0 and isMany false. For another user's event the exit item then stays
     * hidden, and for one's own event the delete label is replaced.
     */
    public EventRightTopDialog(Context context, OnRequesterSelectedListener onRequesterSelectedListener, boolean isMyself) {
        super(context, R.style.Interactive_live_dialog);
        this.mOnRequesterSelectedListener = onRequesterSelectedListener;
        this.context = context;
        this.isMyself = isMyself;
    }

    public EventRightTopDialog(Context context, OnRequesterSelectedListener onRequesterSelectedListener, boolean isMyself,int eventStatus) {
        super(context, R.style.Interactive_live_dialog);
        this.mOnRequesterSelectedListener = onRequesterSelectedListener;
        this.context = context;
        this.isMyself = isMyself;
        this.eventStatus = eventStatus;
    }

    /**
     * isMany matters only when isMyself is true: false swaps the delete label, while true keeps
     * the layout's label.
     */
    public EventRightTopDialog(Context context, OnRequesterSelectedListener onRequesterSelectedListener, boolean isMyself,int eventStatus,boolean isMany) {
        super(context, R.style.Interactive_live_dialog);
        this.mOnRequesterSelectedListener = onRequesterSelectedListener;
        this.context = context;
        this.isMyself = isMyself;
        this.eventStatus = eventStatus;
        this.isMany= isMany;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_right_top_dialog);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout, and assignViews in turn needs the bound fields.
        ButterKnife.bind(this);
        assignViews();
    }

    private void assignViews() {
        // For one's own event, the report and event-list entries are hidden along with two line
        // images. tv_top and tv_share are never touched here, so in both branches they keep the
        // layout's visibility.
        if (isMyself) {//自己
            eventRightTopLine.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            tv_event_list.setVisibility(View.GONE);
            event_right_top_line_list.setVisibility(View.GONE);
            if(!isMany){
                tvDelete.setText("取消活动");
            }
        } else {//别人
            // eventStatus is checked only for other users' events. The value 2 shows the exit text
            // and icon; any other value, including the default 0, hides them.
            if (eventStatus == 2) {
                tv_out_of_event.setVisibility(View.VISIBLE);
                iv_out_of_event.setVisibility(View.VISIBLE);
            } else {
                tv_out_of_event.setVisibility(View.GONE);
                iv_out_of_event.setVisibility(View.GONE);

            }
            eventRightTopLine.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the listener passed to the constructor; the last one set handles all later clicks.
     */
    public void setOnRequesterSelectedListener(OnRequesterSelectedListener onRequesterSelectedListener) {
        this.mOnRequesterSelectedListener = onRequesterSelectedListener;
    }

    @OnClick({R.id.tv_delete, R.id.tv_top, R.id.tv_report, R.id.tv_cancel, R.id.tv_event_list, R.id.tv_out_of_event, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete://删除动态
                mOnRequesterSelectedListener.onRequestDelete();
                dismiss();
                break;
            case R.id.tv_top://置顶动态
                mOnRequesterSelectedListener.onRequestTopEvent();
                dismiss();
                break;
            case R.id.tv_report://举报动态
                mOnRequesterSelectedListener.onRequestReport();
                dismiss();
                break;
            case R.id.tv_out_of_event:
                mOnRequesterSelectedListener.exitEvent();
                dismiss();
                break;
            case R.id.tv_share:
                mOnRequesterSelectedListener.share();
                dismiss();
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_event_list:
                mOnRequesterSelectedListener.onRequestEventList();
                dismiss();
                break;
        }
    }

}
