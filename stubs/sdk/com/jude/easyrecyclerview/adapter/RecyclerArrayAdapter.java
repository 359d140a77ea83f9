/*
 * Stands in for com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (EasyRecyclerView library),
 * written from the app's adapters: a list of data items with header rows in front and one footer
 * row behind the data ("more" while further pages may come, "no more" after stopMore or an empty
 * page), load-more through OnMoreListener and item clicks by data position.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** A header row: its view is made once per holder and bound each time it is shown. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Load-more through the "more" footer: onMoreShow when it comes into view, onMoreClick on a tap. */
    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_MORE = -2;
    private static final int TYPE_NO_MORE = -3;

    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_NO_MORE = 2;

    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnMoreListener moreListener;
    private int moreRes;
    private int noMoreRes;
    private int errorRes;
    private int footerState = FOOTER_NONE;
    /** onMoreShow was called for the footer now shown; cleared when data comes or paging stops. */
    private boolean moreRequested;

    /**
     * This stub does not keep the context. The library's adapter stores it and returns it from
     * getContext.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** View type of the data item at this data position; one type unless overridden. */
    public int getViewType(int position) {
        return 0;
    }

    public void add(T object) {
        mObjects.add(object);
        dataArrived();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null && !collection.isEmpty()) {
            mObjects.addAll(collection);
            dataArrived();
        } else if (moreListener != null) {
            stopMore(); // an empty page is the last one
        }
        notifyDataSetChanged();
    }

    public void update(T object, int position) {
        mObjects.set(position, object);
        notifyItemChanged(headers.size() + position);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        moreRequested = false;
        notifyDataSetChanged();
    }

    public void removeAll() {
        clear();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** Number of data items, without headers and footer. */
    public int getCount() {
        return mObjects.size();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /** Header rows in front of the data; used by this package's holder and DividerDecoration. */
    public int getHeaderCount() {
        return headers.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        notifyDataSetChanged();
    }

    /** Shows the layout as footer while more pages may come and calls the listener for the next. */
    public void setMore(int layoutRes, OnMoreListener listener) {
        moreRes = layoutRes;
        moreListener = listener;
        footerState = FOOTER_MORE;
        moreRequested = false;
        notifyDataSetChanged();
    }

    /** Footer layout shown after stopMore. */
    public void setNoMore(int layoutRes) {
        noMoreRes = layoutRes;
        notifyDataSetChanged();
    }

    /** Footer layout for a failed page; the app registers one but never reports a failed page. */
    public void setError(int layoutRes) {
        // This stub only stores the layout and never shows it. The library shows it as the footer
        // after pauseMore.
        errorRes = layoutRes;
    }

    /** Ends paging: the "no more" footer replaces the "more" one until new data arrives. */
    public void stopMore() {
        footerState = FOOTER_NO_MORE;
        moreRequested = false;
        notifyDataSetChanged();
    }

    private void dataArrived() {
        moreRequested = false;
        if (moreListener != null) {
            footerState = FOOTER_MORE;
        }
    }

    private int footerType() {
        if (mObjects.isEmpty()) {
            return 0;
        }
        if (footerState == FOOTER_MORE && moreRes != 0) {
            return TYPE_MORE;
        }
        if (footerState == FOOTER_NO_MORE && noMoreRes != 0) {
            return TYPE_NO_MORE;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        int dataPosition = position - headers.size();
        if (dataPosition < mObjects.size()) {
            return getViewType(dataPosition);
        }
        return footerType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER && TYPE_HEADER - viewType < headers.size()) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            View footer = LayoutInflater.from(parent.getContext())
                    .inflate(viewType == TYPE_MORE ? moreRes : noMoreRes, parent, false);
            if (viewType == TYPE_MORE) {
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreListener != null) {
                            moreListener.onMoreClick();
                        }
                    }
                });
            }
            return new BaseViewHolder(footer);
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.owner = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        if (viewType == TYPE_MORE) {
            if (!moreRequested && moreListener != null) {
                moreRequested = true;
                // Posted: the listener may change the data, which is not allowed during layout.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (footerState == FOOTER_MORE && moreListener != null) {
                            moreListener.onMoreShow();
                        }
                    }
                });
            }
            return;
        }
        if (viewType == TYPE_NO_MORE) {
            return;
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int dataPosition = holder.getAdapterPosition() - headers.size();
                    if (itemClickListener != null && dataPosition >= 0 && dataPosition < mObjects.size()) {
                        itemClickListener.onItemClick(dataPosition);
                    }
                }
            });
        }
        holder.setData(mObjects.get(position - headers.size()));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Headers and the footer take the whole row in a staggered grid.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.owner == null) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
