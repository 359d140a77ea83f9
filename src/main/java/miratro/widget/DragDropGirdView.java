/*
 * A GridView that expands to show every row and lets the user reorder items by long-press drag.
 * onItemLongClick starts the drag and snapshots the item into an overlay ImageView supplied by the
 * host. Once dragging, onInterceptTouchEvent routes all events to onTouchEvent, which moves the
 * snapshot and reports each new cell under the finger to DragDropController. Releasing or
 * cancelling calls finishDrag, which hides the overlay, frees the bitmap and reports the drop
 * position and its item id.
 */
package miratro.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * 可拖动排序的标签网格（高度按内容展开）。长按一项开始拖动：该项的截图跟随手指移动，
 * 经过其他位置时通知 DragDropController，松手时结束拖动。
 */
public class DragDropGirdView extends GridView implements AdapterView.OnItemLongClickListener {

    private final DragDropController mDragDropController = new DragDropController();
    private ImageView mDragShadowOverlay;
    private Bitmap mDragShadowBitmap;
    private boolean mDragging;
    /**
     * The cell last reported to the controller. The previous value is passed to it on each change,
     * and it is reset when the drag ends.
     */
    private int mLastHoverPosition = INVALID_POSITION;
    /**
     * 最近一次按下时的屏幕坐标，和手指相对被拖项左上角的偏移
     */
    private float mTouchRawX;
    private float mTouchRawY;
    private float mOffsetX;
    private float mOffsetY;

    public DragDropGirdView(Context context) {
        super(context);
        setOnItemLongClickListener(this);
    }

    public DragDropGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    public DragDropGirdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnItemLongClickListener(this);
    }

    public DragDropController getDragDropController() {
        return mDragDropController;
    }

    /**
     * 拖动时显示被拖项截图的 ImageView，放在盖住本控件的父布局里
     */
    public void setDragShadowOverlay(ImageView overlay) {
        mDragShadowOverlay = overlay;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large height makes the grid measure all its rows. Shifting
        // right by 2 keeps the value inside MeasureSpec's 30-bit size field.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Saved here because the long press arrives later without coordinates; showShadow uses
            // them for the finger offset.
            mTouchRawX = ev.getRawX();
            mTouchRawY = ev.getRawY();
        }
        if (mDragging && (ev.getActionMasked() == MotionEvent.ACTION_UP
                || ev.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            // 拦截到的松手事件不会再交给 onTouchEvent，这里直接结束拖动
            finishDrag();
            return true;
        }
        // While dragging, every event is intercepted so that scrolling and item clicks do not run.
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchRawX = ev.getRawX();
            mTouchRawY = ev.getRawY();
        }
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveShadow(ev.getRawX(), ev.getRawY());
                // Gaps between cells return INVALID_POSITION and are ignored, so the last valid
                // cell stays the drop target.
                int hover = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (hover != INVALID_POSITION && hover != mLastHoverPosition) {
                    int last = mLastHoverPosition;
                    mLastHoverPosition = hover;
                    // Child views are indexed from the first visible position, so the adapter
                    // position is converted before getChildAt.
                    mDragDropController.handleDragHovered(last, hover, getChildAt(hover - getFirstVisiblePosition()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrag();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        mDragging = true;
        // The hover starts at the item's own position, so releasing without moving reports the
        // origin.
        mLastHoverPosition = position;
        // 拖动期间外层的 ScrollView 不再拦截滑动
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        showShadow(view);
        mDragDropController.handleDragStarted((int) id, position, view);
        return true;
    }

    private void showShadow(View view) {
        // With no overlay or an unmeasured view, no snapshot is made; the drag still runs, and
        // moveShadow does nothing while the bitmap is null.
        if (mDragShadowOverlay == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        mDragShadowBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(mDragShadowBitmap));
        mDragShadowOverlay.setImageBitmap(mDragShadowBitmap);
        ViewGroup.LayoutParams lp = mDragShadowOverlay.getLayoutParams();
        lp.width = view.getWidth();
        lp.height = view.getHeight();
        mDragShadowOverlay.setLayoutParams(lp);
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        // The offset keeps the finger at the same point of the snapshot as on the real item.
        mOffsetX = mTouchRawX - viewLocation[0];
        mOffsetY = mTouchRawY - viewLocation[1];
        mDragShadowOverlay.setAlpha(0.7f);
        mDragShadowOverlay.setVisibility(VISIBLE);
        moveShadow(mTouchRawX, mTouchRawY);
    }

    private void moveShadow(float rawX, float rawY) {
        if (mDragShadowOverlay == null || mDragShadowBitmap == null) {
            return;
        }
        View overlayParent = (View) mDragShadowOverlay.getParent();
        int[] parentLocation = new int[2];
        overlayParent.getLocationOnScreen(parentLocation);
        // Screen coordinates are converted into the overlay parent's coordinates, since setX/setY
        // are relative to the parent.
        mDragShadowOverlay.setX(rawX - mOffsetX - parentLocation[0]);
        mDragShadowOverlay.setY(rawY - mOffsetY - parentLocation[1]);
    }

    private void finishDrag() {
        mDragging = false;
        if (mDragShadowOverlay != null) {
            mDragShadowOverlay.setVisibility(GONE);
            // The bitmap is cleared from the ImageView before it is recycled, so the view never
            // draws a recycled bitmap.
            mDragShadowOverlay.setImageBitmap(null);
        }
        if (mDragShadowBitmap != null) {
            mDragShadowBitmap.recycle();
            mDragShadowBitmap = null;
        }
        int position = mLastHoverPosition;
        mLastHoverPosition = INVALID_POSITION;
        // The id is 0 when no position was recorded or there is no adapter.
        int destId = position == INVALID_POSITION || getAdapter() == null ? 0 : (int) getAdapter().getItemId(position);
        mDragDropController.handleDragFinished(destId, position);
    }
}
