/*
 * Grid of tags to add: bindView always renders with the editing mark and the drag gap both off.
 */
package miratro.adapter;

import android.content.Context;

import miratro.widget.TipItemView;

/**
 * 可添加标签的网格：点一项把它加入已选标签
 */
public class AddTipAdapter extends AbsTipAdapter {

    public AddTipAdapter(Context context, int type) {
        super(context, type);
    }

    @Override
    protected void bindView(TipItemView view, int position) {
        view.render(mDatas.get(position), false, false);
    }
}
