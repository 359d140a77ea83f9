/*
 * Stands in for com.zhouwei.mzbanner.MZBannerView (MZBannerView library), written from the app's
 * calls: a ViewPager of pages, each made and bound by its own holder from the MZHolderCreator;
 * start() turns the pages every 3 seconds, pause() stops; taps go to BannerPageClickListener.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final long DELAY = 3000;

    private final ViewPager mPager;
    private BannerPageClickListener mClickListener;
    private int mCount;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1) {
                // From the last page this scrolls back across all the pages to page 0, whereas the
                // library's view, when looping, moves forward onto the first page.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mCount);
                postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        // Pages fill the whole width, and there are no indicator dots and no page transformer. The
        // library's view, in its default mode, shows the neighbouring pages scaled down at its
        // edges.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mClickListener = listener;
    }

    public <D> void setPages(final List<D> pages, final MZHolderCreator<? extends MZViewHolder<D>> creator) {
        final List<D> data = pages != null ? pages : new ArrayList<D>();
        mCount = data.size();
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                MZViewHolder<D> holder = creator.createViewHolder();
                View view = holder.createView(getContext());
                holder.onBind(getContext(), position, data.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickListener != null) {
                            mClickListener.onPageClick(v, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        removeCallbacks(mTurn);
        postDelayed(mTurn, DELAY);
    }

    public void pause() {
        removeCallbacks(mTurn);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
