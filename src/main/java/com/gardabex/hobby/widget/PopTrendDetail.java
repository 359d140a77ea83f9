/*
 * Builds a full-screen transparent action popup for a post owned by userId, and decides at
 * construction whether the delete or the report action is offered. Taps on the actions go to one
 * OnItemClickListener as the tapped View. A finger lifted above the panel closes the popup.
 */
package com.gardabex.hobby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.utils.MMLog;

public class PopTrendDetail extends PopupWindow implements View.OnClickListener {
    private String userId;
    private String localUserID;
    private View mPopView;
    private TextView tvDeleteTrend;
    private TextView tvReportTrend;
    private TextView tvCancle, tvShareTrend;

    /**
     * Lets the caller show or hide the share action after construction; pass a View visibility
     * constant.
     */
    public void setTvShareTrendVisibility(int tvShareTrendVisibility) {
        tvShareTrend.setVisibility(tvShareTrendVisibility);
    }

    public PopTrendDetail(Context context, String userId) {
        super(context);
        this.userId = userId;
        init(context);

        setPopupWindow();

        tvReportTrend.setOnClickListener(this);
        tvDeleteTrend.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvShareTrend.setOnClickListener(this);
    }

    private void init(Context context) {

        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_trend_detail, null);
        tvDeleteTrend = (TextView) mPopView.findViewById(R.id.tv_delete_trend);
        tvReportTrend = (TextView) mPopView.findViewById(R.id.tv_report_trend);
        tvCancle = (TextView) mPopView.findViewById(R.id.id_btn_cancelo);
        tvShareTrend = (TextView) mPopView.findViewById(R.id.tv_share_trend);
        // The signed-in account's id picks the actions: only when it is non-empty and equal to
        // userId is delete shown and report hidden. An empty id, a null userId or a different id
        // shows report instead. Example: account id "42" with userId "42" gives delete, while "42"
        // with "7" gives report.
        localUserID = AccountManager.getInstance().getAccount().id;
        MMLog.e(localUserID +"----"+userId);
        if ((!TextUtils.isEmpty(localUserID)) && localUserID.equals(userId)) {
            tvDeleteTrend.setVisibility(View.VISIBLE);
            tvReportTrend.setVisibility(View.GONE);
        } else {
            tvReportTrend.setVisibility(View.VISIBLE);
            tvDeleteTrend.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        setContentView(mPopView);// 设置View
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的高
        setFocusable(true);// 设置弹出窗口可获得焦点
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An ACTION_UP above the top of the panel with id id_pop_layout closes the popup;
                // every touch is consumed by returning true.
                int height = mPopView.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public interface OnItemClickListener {
        void setOnItemClick(View view);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Without a listener every item tap is ignored.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }
}
