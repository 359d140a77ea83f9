/*
 * A RelativeLayout panel that holds two lists: a drag-and-drop grid of Tip items run by
 * DragTipAdapter, and a ListView of group beans run by GroupBelowAdapter. The view implements the
 * callbacks of both adapters and of the tip item views, and passes each event on to a listener
 * interface set by the host, such as delete, build group, cancel notice, complete or data change.
 * Edit mode lives in DragTipAdapter. The finish TextView's label follows that mode, and onClick
 * reads the label to decide whether to finish or start editing. Set the listeners before the
 * matching user action, because most handlers call their listener without a null check.
 */
package miratro;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easytaglibrary.R;

import miratro.adapter.AbsTipAdapter;
import miratro.adapter.DragTipAdapter;
import miratro.adapter.GroupBelowAdapter;
import miratro.bean.ArticleOfFollowRelationGroupBean;
import miratro.bean.Tip;
import miratro.widget.DragDropGirdView;
import miratro.widget.TipItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主拖动文件
 */
public class GroupEasyTipDragView extends RelativeLayout implements AbsTipAdapter.DragDropListener, TipItemView.OnDeleteClickListener, View.OnClickListener, GroupBelowAdapter.CancelCallBack {

    private ImageView closeImg;
    private TextView completeTv;
    private TextView tagview_title;
    private TextView tv;
    private DragDropGirdView dragDropGirdView;
    public DragTipAdapter dragTipAdapter;
    private AllCallBack allCallBack;

    /**
     * Last list reported by the adapter through onDataSetChangedForResult. It stays null until
     * that first call, and both onDeleteClick and the complete callback read it.
     */
    private ArrayList<Tip> lists;

    /**
     * Changes only through open() and close(), so it does not follow visibility set any other way.
     */
    private boolean isOpen = false;

    private OnDataChangeResultCallback dataResultCallback;
    private OnCompleteCallback completeCallback;

    private OndeleteGroup ondeleteGroup;

    private ListView addGridView;

    public GroupBelowAdapter groupBelowAdapter;

    private BuildGroup buildGroup;
    private NewBuildGroup newBuildGroup;

    private CancelNotice cancelNotice;
    private int type;

    /**
     * Passed to GroupBelowAdapter at construction. setBelowData refills it in place while it holds
     * items.
     */
    private List<ArticleOfFollowRelationGroupBean> addPublicLocalBeans = new ArrayList<>();

    public void setAllCallBack(AllCallBack allCallBack) {
        this.allCallBack = allCallBack;
    }

    public void setBuildGroup(BuildGroup buildGroup) {
        this.buildGroup = buildGroup;
    }
    public void setNewBuildGroup(NewBuildGroup newBuildGroup) {
        this.newBuildGroup = newBuildGroup;
    }

    public GroupEasyTipDragView(Context context) {
        super(context);
        initView();
    }

    public GroupEasyTipDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GroupEasyTipDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupEasyTipDragView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();

    }

    /**
     * dragTipAdapter exists only after initView ran outside edit mode, so this must not be called
     * in the layout editor.
     */
    public void setType(int type) {
        this.type = type;
        dragTipAdapter.setType(type);
    }

    /**
     * Runs from every constructor, so type is still its default 0 when handed to DragTipAdapter; a
     * later setType call passes the new type on to the adapter. The view starts hidden via close(),
     * and in the layout editor nothing is inflated, leaving every child view null.
     */
    private void initView() {
        if (!isInEditMode()) {

            close();
            dragTipAdapter = new DragTipAdapter(getContext(), this, this, type);
            // On the first drag, the close icon is swapped for the finish label set to "完成", so
            // the next tap on that label ends editing in onClick.
            dragTipAdapter.setFirtDragStartCallback(new DragTipAdapter.OnFirstDragStartCallback() {
                @Override
                public void firstDragStartCallback() {
                    closeImg.setVisibility(GONE);
                    completeTv.setVisibility(VISIBLE);
                    completeTv.setText("完成");
                }
            });

            // groupBelowAdapter receives the same list object that addPublicLocalBeans refers to
            // at this point.
            groupBelowAdapter = new GroupBelowAdapter(getContext(), addPublicLocalBeans, this);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_group_easytagdrag, this);

            closeImg = (ImageView) view.findViewById(R.id.drag_close_img);
            completeTv = (TextView) view.findViewById(R.id.drag_finish_tv);

            tagview_title = (TextView) view.findViewById(R.id.tagview_title);
            tv = (TextView) view.findViewById(R.id.tv);

            dragDropGirdView = (DragDropGirdView) view.findViewById(R.id.tagdrag_view);
            // Registering the adapter with the grid's drag-drop controller is what routes drag
            // events to it.
            dragDropGirdView.getDragDropController().addOnDragDropListener(dragTipAdapter);
            dragDropGirdView.setDragShadowOverlay((ImageView) view.findViewById(R.id.tile_drag_shadow_overlay));
            dragDropGirdView.setAdapter(dragTipAdapter);

            addGridView = (ListView) view.findViewById(R.id.add_gridview);
            addGridView.setAdapter(groupBelowAdapter);

            //单击事件
            addGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });

            closeImg.setOnClickListener(this);
            completeTv.setOnClickListener(this);
            tv.setOnClickListener(this);
            tagview_title.setOnClickListener(this);
            // The title starts selected. setAllTextSelect and setAllTextSelectRevert toggle that
            // state later.
            tagview_title.setSelected(true);
        }

    }

    @Override
    public DragDropGirdView getDragDropGirdView() {
        return dragDropGirdView;
    }

    @Override
    public void onDataSetChangedForResult(ArrayList<Tip> lists) {
        this.lists = lists;
        if (dataResultCallback != null) {
            dataResultCallback.onDataChangeResult(lists);
        }
    }

    @Override
    public void onDeleteClick(Tip entity, int position, View view) {
        // With one tip left, deletion is refused: a size-1 list shows the toast and skips the
        // listener, while a size-2 list sends the tapped tip's id to onDelete. Removing the tip is
        // left to the OndeleteGroup listener.
        if (lists.size()==1){
            Toast.makeText(getContext(),"至少保留一个兴趣标签",Toast.LENGTH_LONG).show();
        } else {
            ondeleteGroup.onDelete(entity.getId());
        }
    }

    public void setDragData(List<Tip> datas) {
        dragTipAdapter.setData(datas);
        dragTipAdapter.refreshData();
    }

    public void setBelowData(List<ArticleOfFollowRelationGroupBean> tipList) {
        // When the list holds items, it is cleared and refilled in place. When it is empty, a new
        // list replaces it, and from then on addPublicLocalBeans is no longer the object the
        // adapter got at construction. update then points the adapter at tipList itself.
        if (addPublicLocalBeans != null && addPublicLocalBeans.size() != 0) {
            addPublicLocalBeans.clear();
        } else {
            addPublicLocalBeans = new ArrayList<>();
        }
        addPublicLocalBeans.addAll(tipList);
        groupBelowAdapter.update(tipList);
    }

    public void setDataResultCallback(OnDataChangeResultCallback dataResultCallback) {
        this.dataResultCallback = dataResultCallback;
    }

    public void setOnCompleteCallback(OnCompleteCallback callback) {
        this.completeCallback = callback;
    }

    public void setOnDeleteGroup(OndeleteGroup ondeleteGroup) {
        this.ondeleteGroup = ondeleteGroup;
    }

    public void setCancelNotice(CancelNotice cancelNotice){
        this.cancelNotice=cancelNotice;
    }

    public void setSelectedListener(TipItemView.OnSelectedListener selectedListener) {
        dragTipAdapter.setItemSelectedListener(selectedListener);
    }

    public void setAllTextSelect(){
        if (tagview_title != null){
            tagview_title.setSelected(false);
        }
    }

    public void setAllTextSelectRevert(){
        if (tagview_title != null){
            tagview_title.setSelected(true);
        }
    }

    /**
     * Returns true when no title view exists, which matches the title's initial selected state.
     */
    public boolean getAllTextSelectRevert(){
        if (tagview_title != null){
            return tagview_title.isSelected();
        }
        return true;
    }

    /**
     * Only the label changes here, so the next tap on it in onClick starts editing.
     */
    public void setEdit() {
        if (completeTv != null) {
            completeTv.setText("编辑");
        }
    }

    public void cancelEditingStatus() {
        if (dragTipAdapter != null) {
            dragTipAdapter.cancelEditingStatus();
        }
    }

    public void close() {
        this.setVisibility(GONE);
        isOpen = false;
    }

    public void open() {
        setVisibility(VISIBLE);
        isOpen = true;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped child; each id belongs to one of the four views wired
        // in initView.
        int id = v.getId();
        if (id == R.id.drag_close_img) {
            close();
        } else if (id == R.id.drag_finish_tv) {
            // While the adapter is editing, the label is forced to "完成" first, so the check below
            // always ends editing and reports lists. For example, editing with "编辑" shown leads to
            // finish and onComplete, while not editing with "编辑" shown starts editing and switches
            // the label to "完成".
            if (dragTipAdapter.isEditing()) {
                completeTv.setText("完成");
            }
            if (completeTv.getText().equals("完成")) {
                dragTipAdapter.cancelEditingStatus();
                if (completeCallback != null) {
                    completeCallback.onComplete(lists);
                }
            } else if (completeTv.getText().equals("编辑")) {
                if (!dragTipAdapter.isEditing()) {
                    completeTv.setText("完成");
                    dragTipAdapter.startEdittingStatus();
                }
            }
        } else if (id == R.id.tv) {
            // The new-group listener always receives the fixed text "新建分组".
            newBuildGroup.newBuild("新建分组");
        } else if (id == R.id.tagview_title) {
            // Tapping the title reselects it before notifying allCallBack.
            tagview_title.setSelected(true);
            allCallBack.allCallBack();
        }
    }

    @Override
    public void cancel(String str, int type) {
       if (type==1){
           cancelNotice.cancelNotice(str);
       } else {
           buildGroup.buildGroup(str);
       }
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Returns true only when it left edit mode. Otherwise it closes the panel and returns false,
     * leaving the caller free to handle back as well.
     */
    public boolean onKeyBackDown() {
        boolean consumeFlag = false;
        //编辑状态时,点击返回收键,退出编辑状态
        if (dragTipAdapter.isEditing()) {
            dragTipAdapter.cancelEditingStatus();
            consumeFlag = true;
            //否则关闭拖动View
        } else {
            close();
        }
        return consumeFlag;
    }

    /**
     * Receives each list that DragTipAdapter reports through onDataSetChangedForResult.
     */
    public interface OnDataChangeResultCallback {
        void onDataChangeResult(ArrayList<Tip> lists);
    }

    /**
     * Receives the cached list when the finish label is tapped in its "完成" state.
     */
    public interface OnCompleteCallback {
        void onComplete(ArrayList<Tip> lists);
    }

    public interface OndeleteGroup {
        void onDelete(int id);
    }

    public interface BuildGroup {
        void buildGroup(String s);
    }

    public interface NewBuildGroup {
        void newBuild(String s);
    }

    public interface AllCallBack {
        void allCallBack();
    }

    public interface CancelNotice{
        void cancelNotice(String s);
    }
}
