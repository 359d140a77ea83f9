/*
 * setAllData turns the parallel lists into HourItem objects and stores the ranges the caller
 * supplies. onDraw first computes each item's point and wind-bar rectangle, then draws the items.
 * The scroll container calls setScrollOffset, which chooses the cell whose temperature is shown in
 * bold and redraws only when that cell changes.
 */
package com.gardabex.hobby.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 今天逐小时天气：每小时一格，上面是温度折线和温度，其下天气图标，再下风力柱（高低按风力），
 * 最底下是时刻。宽度随小时数，放在 IndexHorizontalScrollView 里滚动；滚到哪一格，那一格的温度加粗标出。
 */
public class Today24HourView extends View {
    private static final int ITEM_WIDTH_DP = 56;
    private static final int HEIGHT_DP = 200;

    private final float mDp;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<HourItem> mItems = new ArrayList<>();
    /**
     * The caller supplies the scaling ranges; they are not derived from the lists.
     */
    private int mItemSize;
    private int mMinTemp;
    private int mMaxTemp;
    private int mMinWindy;
    private int mMaxWindy;
    /** 滚动所指的那一格 */
    private int mCurrentIndex;

    public Today24HourView(Context context) {
        this(context, null);
    }

    public Today24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDp);
        mLinePaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * mDp);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBoxPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
    }

    /**
     * @param itemSize 小时数；temp/windy/res/time 为每小时的温度、风力级数、天气图标（-1 为无图标）和时刻
     */
    public void setAllData(int itemSize, List<Integer> temp, List<Integer> windy, List<Integer> res, List<String> time,
                           int minTemp, int maxTemp, int minWindy, int maxWindy) {
        mItemSize = itemSize;
        mMinTemp = minTemp;
        mMaxTemp = maxTemp;
        mMinWindy = minWindy;
        mMaxWindy = maxWindy;
        mItems.clear();
        // Each list must hold at least itemSize entries, or get() throws; any extra entries are
        // ignored.
        for (int i = 0; i < itemSize; i++) {
            mItems.add(new HourItem(time.get(i), new Rect(), windy.get(i), temp.get(i), new Point(), res.get(i)));
        }
        // A new data set resets the bold cell to the first hour.
        mCurrentIndex = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 滚动偏移：offset 在 0..maxOffset 之间，按比例对到第几格
     */
    public void setScrollOffset(int offset, int maxOffset) {
        // Maps the scroll fraction onto hours 0 to itemSize-1. For example, 24 hours with
        // maxOffset 1000 and offset 500 give round(500 * 23 / 1000) = round(11.5) = 12. With no
        // room to scroll, or one hour or fewer, the first cell is chosen.
        int index = maxOffset <= 0 || mItemSize <= 1 ? 0 : Math.round(offset * (mItemSize - 1f) / maxOffset);
        if (index != mCurrentIndex) {
            mCurrentIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored. The width is 56dp per hour with at least one cell, so 24
        // hours give 1344dp, and the height is always 200dp.
        setMeasuredDimension((int) (Math.max(mItemSize, 1) * ITEM_WIDTH_DP * mDp), (int) (HEIGHT_DP * mDp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty()) {
            return;
        }
        float itemWidth = ITEM_WIDTH_DP * mDp;
        float tempTop = 24 * mDp;
        float tempBottom = 80 * mDp;
        float iconTop = 96 * mDp;
        float iconSize = 24 * mDp;
        // Only the hour text and the wind bars depend on the height; the temperature band (24 to
        // 80dp) and the icons (96 to 120dp) are fixed from the top.
        float timeBaseline = getHeight() - 8 * mDp;
        float boxBottom = timeBaseline - 20 * mDp;
        float boxMaxHeight = 40 * mDp;
        for (int i = 0; i < mItems.size(); i++) {
            HourItem item = mItems.get(i);
            int x = (int) (itemWidth * i + itemWidth / 2);
            // from is tempBottom and to is tempTop, so warmer hours sit higher: the minimum
            // temperature lands at 80dp and the maximum at 24dp.
            int y = (int) scale(item.temperature, mMinTemp, mMaxTemp, tempBottom, tempTop);
            item.tempPoint.set(x, y);
            // Each bar is at least 4dp tall, gains up to 40dp more by wind level, and is inset 2dp
            // from each side of its cell.
            int boxHeight = (int) (4 * mDp + scale(item.windy, mMinWindy, mMaxWindy, 0, boxMaxHeight));
            item.windyBoxRect.set((int) (x - itemWidth / 2 + 2 * mDp), (int) boxBottom - boxHeight,
                    (int) (x + itemWidth / 2 - 2 * mDp), (int) boxBottom);
        }
        for (int i = 0; i < mItems.size(); i++) {
            HourItem item = mItems.get(i);
            if (i > 0) {
                Point prev = mItems.get(i - 1).tempPoint;
                canvas.drawLine(prev.x, prev.y, item.tempPoint.x, item.tempPoint.y, mLinePaint);
            }
            // The point uses the white text paint, whose default style fills the circle.
            canvas.drawCircle(item.tempPoint.x, item.tempPoint.y, 3 * mDp, mTextPaint);
            // Bold is turned on only for the current cell and turned off right after, so the
            // shared paint leaves the other labels plain.
            mTextPaint.setFakeBoldText(i == mCurrentIndex);
            canvas.drawText(item.temperature + "°", item.tempPoint.x, item.tempPoint.y - 8 * mDp, mTextPaint);
            mTextPaint.setFakeBoldText(false);
            // -1 marks an hour with no icon. A resource id that yields no drawable is skipped as
            // well.
            if (item.res != -1) {
                Drawable icon = ContextCompat.getDrawable(getContext(), item.res);
                if (icon != null) {
                    icon.setBounds((int) (item.tempPoint.x - iconSize / 2), (int) iconTop,
                            (int) (item.tempPoint.x + iconSize / 2), (int) (iconTop + iconSize));
                    icon.draw(canvas);
                }
            }
            canvas.drawRect(item.windyBoxRect, mBoxPaint);
            canvas.drawText(item.windy + "级", item.tempPoint.x, item.windyBoxRect.top - 4 * mDp, mTextPaint);
            canvas.drawText(item.time + ":00", item.tempPoint.x, timeBaseline, mTextPaint);
        }
    }

    /** value 在 [min, max] 中的位置对到 [from, to]；min == max 时取中间 */
    private static float scale(int value, int min, int max, float from, float to) {
        if (max == min) {
            return (from + to) / 2;
        }
        // The mapping is linear, so values outside [min, max] land beyond from or to.
        return from + (value - min) * (to - from) / (max - min);
    }
}
