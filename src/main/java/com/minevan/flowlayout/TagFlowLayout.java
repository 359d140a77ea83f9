/*
 * A FlowLayout whose children are built from a TagAdapter and toggle their selected state when
 * clicked. setAdapter registers this layout as the adapter's change listener and builds the views.
 * Every data change rebuilds all of them, so selection made by clicks is replaced by whatever
 * getView returns. A click goes to the listener first and falls back to doSelect, which enforces
 * the selection limit.
 */
package com.minevan.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可点击、可选中的标签流式布局。
 * 标签被点击时先交给 OnTagClickListener；监听返回 true 表示已自行处理选中状态，
 * 否则由布局按 setMaxSelectCount 的限制切换该标签的选中状态。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * 最多可选中的个数，-1 表示不限制
     */
    private int mSelectedMax = -1;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        // The adapter must be non-null. It is registered before the views are built so that later
        // notifyDataChanged calls reach onChanged.
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // All old tag views are dropped before the new ones are added.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // getView 里把标签内部的文字设为选中时，整个标签按选中处理
            if (hasSelectedView(tagView)) {
                tagView.setSelected(true);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A true return consumes the click and leaves selection untouched.
                    if (mOnTagClickListener != null
                            && mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this)) {
                        return;
                    }
                    doSelect(v);
                }
            });
            addView(tagView);
        }
    }

    private static boolean hasSelectedView(View view) {
        if (view.isSelected()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasSelectedView(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void doSelect(View tagView) {
        // Clicking a selected tag always unselects it, whatever the limit.
        if (tagView.isSelected()) {
            tagView.setSelected(false);
            return;
        }
        int selected = 0;
        View onlySelected = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected++;
                onlySelected = getChildAt(i);
            }
        }
        // With a limit of 1, the previously selected tag is cleared and the clicked one selected.
        // With a larger limit, a click at the limit is ignored; with limit 3 and three tags
        // selected, nothing changes. Limits of 0 and -1 pass both tests, so there is no cap.
        if (mSelectedMax == 1 && onlySelected != null) {
            // 单选：换成新点的标签
            onlySelected.setSelected(false);
        } else if (mSelectedMax > 0 && selected >= mSelectedMax) {
            return;
        }
        tagView.setSelected(true);
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
