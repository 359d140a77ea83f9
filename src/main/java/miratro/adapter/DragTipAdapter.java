/*
 * Runs the selected-tag grid on two pieces of state: isEditing decides whether a tap deletes or
 * selects, and mDraggingPosition tracks the dragged cell. Long presses are passed to the drag
 * grid, and drag steps arrive through OnDragDropListener: a start turns editing on, each hover
 * moves the dragged tip within mDatas, and the finish clears the drag and hands a copy of the new
 * order to DragDropListener. Each change calls notifyDataSetChanged so every cell is rendered
 * again with the current flags.
 */
package miratro.adapter;

import android.content.Context;
import android.view.View;

import miratro.bean.Tip;
import miratro.listener.OnDragDropListener;
import miratro.widget.TipItemView;

import java.util.ArrayList;

/**
 * 已选标签的网格：长按拖动排序（拖动即进入编辑状态），编辑状态下点标签即删除，
 * 非编辑状态下点标签为选中。排序结束后把新的列表交给 DragDropListener。
 */
public class DragTipAdapter extends AbsTipAdapter implements OnDragDropListener {

    public interface OnFirstDragStartCallback {
        void firstDragStartCallback();
    }

    private final DragDropListener mDragDropListener;
    private final TipItemView.OnDeleteClickListener mDeleteClickListener;
    private TipItemView.OnSelectedListener mItemSelectedListener;
    private OnFirstDragStartCallback mFirstDragStartCallback;
    private boolean isEditing;
    /**
     * 正在拖动的项的位置，-1 表示没有拖动
     */
    private int mDraggingPosition = -1;

    public DragTipAdapter(Context context, DragDropListener dragDropListener,
                          TipItemView.OnDeleteClickListener deleteClickListener, int type) {
        super(context, type);
        this.mDragDropListener = dragDropListener;
        this.mDeleteClickListener = deleteClickListener;
    }

    public void setFirtDragStartCallback(OnFirstDragStartCallback callback) {
        this.mFirstDragStartCallback = callback;
    }

    public void setItemSelectedListener(TipItemView.OnSelectedListener listener) {
        this.mItemSelectedListener = listener;
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * 进入编辑状态，同时把当前列表交给 DragDropListener
     */
    public void startEdittingStatus() {
        isEditing = true;
        notifyDataSetChanged();
        // Hands over a copy, so the listener's list and the adapter's list can change apart.
        mDragDropListener.onDataSetChangedForResult(new ArrayList<>(mDatas));
    }

    public void cancelEditingStatus() {
        isEditing = false;
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(final TipItemView view, final int position) {
        final Tip tip = mDatas.get(position);
        // The delete mark follows isEditing, and the cell at the drag position is hidden.
        view.render(tip, isEditing, position == mDraggingPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEditing is read when the tap happens, not when the cell was bound, so a mode
                // change applies even before the next rebind.
                if (isEditing) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(tip, position, v);
                    }
                } else if (mItemSelectedListener != null) {
                    mItemSelectedListener.onTileSelected(tip, position, v);
                }
            }
        });
        // 点击监听会吃掉网格的长按，这里把长按交还给网格去开始拖动
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Uses the position captured when this cell was bound; the id comes from the
                // current list through getItemId.
                return mDragDropListener.getDragDropGirdView().onItemLongClick(
                        mDragDropListener.getDragDropGirdView(), v, position, getItemId(position));
            }
        });
    }

    @Override
    public void onDragStarted(int sourceId, int position, View view) {
        // Only the drag that switches editing on fires the first-drag callback; later drags while
        // editing, or after startEdittingStatus, don't.
        if (!isEditing) {
            isEditing = true;
            if (mFirstDragStartCallback != null) {
                mFirstDragStartCallback.firstDragStartCallback();
            }
        }
        mDraggingPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onDragHovered(int lastHoveredId, int newHoveredId, View hoveredView) {
        // Hovers with no drag in progress, or over a position outside the list, are ignored, so
        // remove and add stay in range.
        if (mDraggingPosition < 0 || newHoveredId < 0 || newHoveredId >= mDatas.size()) {
            return;
        }
        // 被拖的标签移到经过的位置，其余依次让位
        Tip dragged = mDatas.remove(mDraggingPosition);
        // For [A,B,C,D] with the drag at 0 hovering 2: removing A gives [B,C,D], inserting at 2
        // gives [B,C,A,D], and the drag now sits at 2.
        mDatas.add(newHoveredId, dragged);
        mDraggingPosition = newHoveredId;
        notifyDataSetChanged();
    }

    @Override
    public void onDragFinished(int destId, int position) {
        // Clearing the drag position before notifying shows the dropped cell again; editing stays
        // on, and the listener gets a copy of the final order.
        mDraggingPosition = -1;
        notifyDataSetChanged();
        mDragDropListener.onDataSetChangedForResult(new ArrayList<>(mDatas));
    }

    @Override
    public void onDroppedOnRemove() {
        // 网格没有删除区，拖出网格松手按正常结束处理
        onDragFinished(0, mDraggingPosition);
    }
}
