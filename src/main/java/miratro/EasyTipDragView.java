/*
 * Hosts two tag grids in one panel that starts hidden: a drag-and-drop grid of chosen tags backed
 * by DragTipAdapter and a plain grid of available tags backed by AddTipAdapter. A tag moves
 * between the two adapters' lists in both directions. After each move, both grids are refreshed
 * and a copy of the chosen list goes to the change callback. open() and close() only toggle
 * visibility. The finish button, which appears after the first drag, ends editing and reports the
 * final list.
 */
package miratro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easytaglibrary.R;

import miratro.adapter.AbsTipAdapter;
import miratro.adapter.AddTipAdapter;
import miratro.adapter.DragTipAdapter;
import miratro.bean.Tip;
import miratro.widget.DragDropGirdView;
import miratro.widget.TipItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签编辑视图：上面是已选标签（长按拖动排序，编辑状态下点击移除），下面是可添加的标签（点击加入）。
 * 已选标签每次变化都交给 OnDataChangeResultCallback；点“完成”交给 OnCompleteCallback。
 */
public class EasyTipDragView extends RelativeLayout implements AbsTipAdapter.DragDropListener,
        TipItemView.OnDeleteClickListener, View.OnClickListener {

    private ImageView closeImg;
    private TextView completeTv;
    private DragDropGirdView dragDropGirdView;
    /**
     * Public adapters whose getData lists are the live tag lists. Changes made through them
     * directly are not refreshed or reported to the change callback.
     */
    public DragTipAdapter dragTipAdapter;
    public AddTipAdapter addTipAdapter;

    /**
     * Both callbacks are optional; while null, the matching event is not reported.
     */
    private OnDataChangeResultCallback dataResultCallback;
    private OnCompleteCallback completeCallback;

    public EasyTipDragView(Context context) {
        super(context);
        initView();
    }

    public EasyTipDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EasyTipDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 视图初始为隐藏，open() 后显示
     */
    private void initView() {
        // The view is hidden before the edit-mode check, so the layout preview also starts hidden.
        close();
        // In the layout editor nothing else is built, so the adapters and views stay null.
        if (isInEditMode()) {
            return;
        }
        dragTipAdapter = new DragTipAdapter(getContext(), this, this, 0);
        addTipAdapter = new AddTipAdapter(getContext(), 0);
        // 第一次拖动后关闭按钮换成“完成”
        dragTipAdapter.setFirtDragStartCallback(new DragTipAdapter.OnFirstDragStartCallback() {
            @Override
            public void firstDragStartCallback() {
                closeImg.setVisibility(GONE);
                completeTv.setVisibility(VISIBLE);
            }
        });
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_easytagdrag, this);
        closeImg = (ImageView) view.findViewById(R.id.drag_close_img);
        completeTv = (TextView) view.findViewById(R.id.drag_finish_tv);

        dragDropGirdView = (DragDropGirdView) view.findViewById(R.id.tagdrag_view);
        // Registers the drag adapter for the grid's drag-and-drop events.
        dragDropGirdView.getDragDropController().addOnDragDropListener(dragTipAdapter);
        dragDropGirdView.setDragShadowOverlay((ImageView) view.findViewById(R.id.tile_drag_shadow_overlay));
        dragDropGirdView.setAdapter(dragTipAdapter);

        GridView addGridView = (GridView) view.findViewById(R.id.add_gridview);
        addGridView.setAdapter(addTipAdapter);
        addGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 从可添加列表移到已选列表末尾
                Tip tip = addTipAdapter.getData().remove(position);
                dragTipAdapter.getData().add(tip);
                addTipAdapter.refreshData();
                dragTipAdapter.refreshData();
                // A new list is passed, so the receiver holds a snapshot that later moves do not
                // change.
                onDataSetChangedForResult(new ArrayList<>(dragTipAdapter.getData()));
            }
        });

        closeImg.setOnClickListener(this);
        completeTv.setOnClickListener(this);
    }

    @Override
    public DragDropGirdView getDragDropGirdView() {
        return dragDropGirdView;
    }

    @Override
    public void onDataSetChangedForResult(ArrayList<Tip> lists) {
        if (dataResultCallback != null) {
            dataResultCallback.onDataChangeResult(lists);
        }
    }

    @Override
    public void onDeleteClick(Tip entity, int position, View view) {
        // 至少保留一个标签
        if (dragTipAdapter.getCount() <= 1) {
            // With one chosen tag, the tap only shows this toast; with three, it leaves two.
            Toast.makeText(getContext(), "至少保留一个兴趣标签", Toast.LENGTH_LONG).show();
            return;
        }
        // Removed by position, then appended to the available list, the reverse of a tap in the
        // lower grid.
        dragTipAdapter.getData().remove(position);
        addTipAdapter.getData().add(entity);
        dragTipAdapter.refreshData();
        addTipAdapter.refreshData();
        onDataSetChangedForResult(new ArrayList<>(dragTipAdapter.getData()));
    }

    /**
     * 可添加的标签
     */
    public void setAddData(List<Tip> tips) {
        // Replaces the list without calling the change callback; only the user's moves are
        // reported.
        addTipAdapter.setData(tips);
        addTipAdapter.refreshData();
    }

    /**
     * 已选的标签
     */
    public void setDragData(List<Tip> tips) {
        // Works like setAddData for the chosen tags and likewise reports nothing.
        dragTipAdapter.setData(tips);
        dragTipAdapter.refreshData();
    }

    public void setSelectedListener(TipItemView.OnSelectedListener selectedListener) {
        dragTipAdapter.setItemSelectedListener(selectedListener);
    }

    public void setDataResultCallback(OnDataChangeResultCallback dataResultCallback) {
        this.dataResultCallback = dataResultCallback;
    }

    public void setOnCompleteCallback(OnCompleteCallback callback) {
        this.completeCallback = callback;
    }

    /**
     * Only visibility changes; the lists and the edit state stay as they were.
     */
    public void open() {
        setVisibility(VISIBLE);
    }

    public void close() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.drag_close_img) {
            // Closing keeps the current lists and reports nothing.
            close();
        } else if (id == R.id.drag_finish_tv) {
            // Editing ends before reporting. The panel stays open, so the callback decides whether
            // to close it.
            dragTipAdapter.cancelEditingStatus();
            if (completeCallback != null) {
                completeCallback.onComplete(new ArrayList<>(dragTipAdapter.getData()));
            }
        }
    }

    /**
     * Called after every add or delete, with a copy of the chosen tags.
     */
    public interface OnDataChangeResultCallback {
        void onDataChangeResult(ArrayList<Tip> lists);
    }

    /**
     * Called only from the finish button, with a copy of the chosen tags.
     */
    public interface OnCompleteCallback {
        void onComplete(ArrayList<Tip> lists);
    }
}
