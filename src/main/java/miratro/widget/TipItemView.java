/*
 * One tag cell inflated from view_tip_item. render redraws the title, the selected look, the
 * delete mark and the cell's own visibility from a Tip and two flags, and the adapters call it on
 * each bind, recycled cells included.
 */
package miratro.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easytaglibrary.R;

import miratro.bean.SimpleTitleTip;
import miratro.bean.Tip;

/**
 * 一个标签格：标题，编辑状态下右上角显示删除标记；拖动中的那一格留空
 */
public class TipItemView extends FrameLayout {

    public interface OnDeleteClickListener {
        void onDeleteClick(Tip entity, int position, View view);
    }

    public interface OnSelectedListener {
        void onTileSelected(Tip entity, int index, View view);
    }

    private final TextView mTitle;
    private final View mDelete;

    public TipItemView(Context context) {
        this(context, null);
    }

    public TipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tip_item, this, true);
        mTitle = (TextView) findViewById(R.id.tip_title_tv);
        mDelete = findViewById(R.id.tip_delete_iv);
    }

    public void render(Tip tip, boolean editing, boolean dragging) {
        // Starts unselected so a recycled cell never keeps an earlier tip's highlight; only a
        // SimpleTitleTip can set it.
        boolean select = false;
        if (tip instanceof SimpleTitleTip) {
            mTitle.setText(((SimpleTitleTip) tip).getTip());
            select = ((SimpleTitleTip) tip).isSelect();
        } else {
            // Tips of other types carry no title here, so their id is shown.
            mTitle.setText(String.valueOf(tip.getId()));
        }
        mTitle.setSelected(select);
        mTitle.setTextColor(select ? Color.parseColor("#FF3C78") : Color.parseColor("#333333"));
        mDelete.setVisibility(editing ? VISIBLE : GONE);
        // INVISIBLE rather than GONE, so the dragged cell keeps its slot in the grid.
        setVisibility(dragging ? INVISIBLE : VISIBLE);
    }
}
