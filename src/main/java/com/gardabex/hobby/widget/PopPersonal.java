/*
 * Builds a full-screen popup over a transparent background that holds four text actions. A tap on
 * any of them is forwarded to one OnItemClickListener as the tapped View, and a finger lifted
 * above the panel with id id_pop_layout closes the popup. init must run before setPopupWindow,
 * which uses the inflated view.
 */
package com.gardabex.hobby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardabex.hobby.R;

public class PopPersonal extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private TextView tvDeleteTrend;
    private TextView tvReportTrend;
    private TextView tvCancle, tvShareTrend;

    public PopPersonal(Context context) {
        super(context);
        init(context);
        setPopupWindow();

        tvReportTrend.setOnClickListener(this);
        tvDeleteTrend.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvShareTrend.setOnClickListener(this);
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_personall, null);
        tvDeleteTrend = (TextView) mPopView.findViewById(R.id.tv_delete_trend);
        tvReportTrend = (TextView) mPopView.findViewById(R.id.tv_report_trend);
        tvCancle = (TextView) mPopView.findViewById(R.id.id_btn_cancelo);
        tvShareTrend = (TextView) mPopView.findViewById(R.id.tv_share_trend);    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        setContentView(mPopView);// 设置View
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的高
        setFocusable(true);// 设置弹出窗口可获得焦点
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明
        // Compares the lift position, in the popup view's own coordinates, with the top of the
        // panel. An ACTION_UP at y 100 with the panel's top at 400 closes the popup, while a lift
        // inside the panel does not. Returning true consumes every touch.
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
     * With no listener set, taps on any item do nothing, including cancel; this class never
     * dismisses itself on an item tap.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }
}
