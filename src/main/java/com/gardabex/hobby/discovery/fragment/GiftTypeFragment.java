/*
 * Shows a three-column grid of gift entries taken from the fragment's arguments and reports taps
 * to a listener set by the host. getInstance stores the bundle; onInflated builds the grid and
 * fills the adapter from the serialized list under the key giftList. Each item click reaches
 * onClick and is passed to the listener if one is set, and the host can ask for a single position
 * to be redrawn. No presenter is created for this fragment.
 */
package com.gardabex.hobby.discovery.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.adapter.GiftRecyclerAdapter;
import com.gardabex.hobby.discovery.contract.FindContract;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;

public class GiftTypeFragment extends HobbyBaseFragment<FindContract.Prestenter>  implements View.OnClickListener{

    private int tagPosition = 0;
    private RecyclerView gift_recycler_view;
    private GiftRecyclerAdapter adapter;
    private SelectedItemGiftListener listener;

    public static GiftTypeFragment getInstance(Bundle bundle) {
        GiftTypeFragment fragment = new GiftTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ArrayList<ResponseSysGiftBean> getDataFromBundle() {
        Bundle bundle = getArguments();
        // Returns null when no arguments were set or the bundle has no giftList entry, and that
        // null goes straight to the adapter's update.
        if (bundle != null)
            return (ArrayList<ResponseSysGiftBean>) bundle.getSerializable("giftList");
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.gift_type_fragment;
    }

    @Override
    public FindContract.Prestenter initPresenter() {
        // No presenter is created; nothing in this class uses one.
        return null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews must run first because it creates the adapter used on the next line.
        initViews(contentView);
        MMLog.i("giftFragment == onInflated");
        adapter.update(getDataFromBundle());
    }

    private void initViews(View view) {
        gift_recycler_view = view.findViewById(R.id.gift_recycler_view);
        gift_recycler_view.setLayoutManager(new GridLayoutManager(getContext(),3));
        gift_recycler_view.addItemDecoration(new GiftItemDetector());

        adapter = new GiftRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        gift_recycler_view.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are dropped.
        if (listener == null) return;
        listener.onSelectedItemGift(v);
    }

    public interface SelectedItemGiftListener {
        void onSelectedItemGift(View view);
    }

    public void setSelectedItemGiftListener(SelectedItemGiftListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws only the cell at position; the adapter exists only after onInflated, so calls must
     * come after that.
     */
    public void updateAdapterAtPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    private class GiftItemDetector extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // A view that is being removed has no adapter position and gets no spacing.
            if (layoutParams.getViewPosition() == RecyclerView.NO_POSITION) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            int spanIndex = layoutParams.getSpanIndex();
            // Every item gets 15 pixels on each side, so neighbouring cells end up 30 pixels apart
            // and outer cells sit 15 pixels from the edge.
            outRect.left = 15;
            outRect.top = 15;
            outRect.right = 15;
            outRect.bottom = 15;
        }
    }
}
