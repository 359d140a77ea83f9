/*
 * Stands in for com.jude.easyrecyclerview.EasyRecyclerView (EasyRecyclerView library), written from
 * the app's screens: a RecyclerView inside a SwipeRefreshLayout, with a progress view shown until
 * the adapter's first data and an empty view shown on request or when the adapter has no rows; with
 * its height left open (a ListView row) it takes the list's height.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mSwipe;
    private RecyclerView mRecycler;
    private FrameLayout mProgress;
    private FrameLayout mEmpty;
    private View mEmptyView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.OnScrollListener mScrollListener;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        // The attrs go only to FrameLayout. The library also reads its own attributes from them,
        // such as the empty and progress layouts, and this stub ignores those.
        super(context, attrs, defStyle);
        mSwipe = new SwipeRefreshLayout(context);
        mSwipe.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mSwipe.addView(mRecycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgress = new FrameLayout(context);
        mProgress.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mProgress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEmpty = new FrameLayout(context);
        addView(mEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showRecycler();
    }

    /**
     * A SwipeRefreshLayout takes no height from its list, so where the height is left open (a
     * wrap_content view in a ListView row) the list is measured first and its height is used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && mSwipe.getVisibility() == VISIBLE) {
            mRecycler.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                    LayoutParams.MATCH_PARENT), heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mRecycler.getMeasuredHeight() + getPaddingTop()
                    + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    /** Replaces the scroll listener set here before, if any. */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (mScrollListener != null) {
            mRecycler.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = listener;
        if (listener != null) {
            mRecycler.addOnScrollListener(listener);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        if (mRecycler != null) {
            mRecycler.setVerticalScrollBarEnabled(enabled);
        }
    }

    /** Turns pull-to-refresh on; the listener is called when the user pulls the list down. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipe.setEnabled(true);
        mSwipe.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mSwipe.setRefreshing(refreshing);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        attach(adapter);
        showRecycler();
    }

    /** Sets the adapter and shows the progress view until the adapter reports a change. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attach(adapter);
        showProgress();
    }

    private void attach(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
    }

    private void onDataChanged() {
        if (mAdapter != null && mAdapter.getItemCount() == 0 && mEmptyView != null) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    /** The empty view, inflated from the layout; replaces any empty view set before. */
    public void setEmptyView(int layoutRes) {
        mEmpty.removeAllViews();
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutRes, mEmpty, false);
        mEmpty.addView(mEmptyView);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /** Shows the empty view in place of the list, or the list when no empty view is set. */
    public void showEmpty() {
        if (mEmptyView == null) {
            showRecycler();
            return;
        }
        show(mEmpty);
    }

    public void showProgress() {
        show(mProgress);
    }

    private void showRecycler() {
        show(mSwipe);
    }

    private void show(View shown) {
        mSwipe.setVisibility(shown == mSwipe ? VISIBLE : GONE);
        mProgress.setVisibility(shown == mProgress ? VISIBLE : GONE);
        mEmpty.setVisibility(shown == mEmpty ? VISIBLE : GONE);
    }
}
