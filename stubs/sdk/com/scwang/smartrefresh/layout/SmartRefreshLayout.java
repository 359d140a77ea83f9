/*
 * Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.0 API),
 * written from the app's calls. Holds one content view from the layout. Pulling down when the
 * content is at its top refreshes (a SwipeRefreshLayout does the gesture and spinner); pulling up
 * when the content is at its end loads more, once until finishLoadmore or resetNoMoreData.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Named in full: inside this class the simple name is SwipeRefreshLayout's own listener type.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mLoading;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /** Shows the refresh spinner and calls the refresh listener, as a pull would. */
    @Override
    public void autoRefresh() {
        setRefreshing(true);
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }

    /** Lets the next pull-up load again even if the last load was not finished. */
    @Override
    public void resetNoMoreData() {
        mLoading = false;
    }

    /** The layout's content: the last child (the spinner is added first, by SwipeRefreshLayout). */
    private View content() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // The library shows a footer while it loads more. This stub shows none; only
                // mLoading keeps a second pull from loading again.
                if (mEnableLoadmore && !mLoading && mLoadmoreListener != null && content != null
                        && mDownY - ev.getY() > mTouchSlop && !content.canScrollVertically(1)) {
                    mLoading = true;
                    mLoadmoreListener.onLoadmore(this);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
