/*
 * A BaseAdapter for a ListView of ArticleOfFollowRelationGroupBean rows, each showing the bean's
 * channeName with two tappable text views. A tap calls CancelCallBack with that name and a code: 1
 * from the cancel view, 2 from the group view. Rows reuse inflated views through a ViewHolder
 * stored as the view's tag.
 */
package miratro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easytaglibrary.R;

import miratro.bean.ArticleOfFollowRelationGroupBean;

import java.util.List;

public class GroupBelowAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is held by reference, not copied. Changes made through another reference show up
     * after notifyDataSetChanged.
     */
    private List<ArticleOfFollowRelationGroupBean> addPublicLocalBeans;
    private CancelCallBack cancelCallBack;
    private ArticleOfFollowRelationGroupBean newAddPublicLocalBean=new ArticleOfFollowRelationGroupBean();

    public GroupBelowAdapter(Context mContext, List<ArticleOfFollowRelationGroupBean> addPublicLocalBeans, CancelCallBack cancelCallBack){
        this.mContext = mContext;
        this.addPublicLocalBeans = addPublicLocalBeans;
        this.cancelCallBack = cancelCallBack;
    }

    @Override
    public int getCount() {
        return addPublicLocalBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return addPublicLocalBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = View.inflate(mContext, R.layout.item_group_layout, null);
            holder.notice_title_tv = (TextView) convertView.findViewById(R.id.notice_title_tv);
            holder.group_cancel_name_tv = (TextView) convertView.findViewById(R.id.group_cancel_name_tv);
            holder.group_tv = (TextView) convertView.findViewById(R.id.group_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bean is captured as final for the listeners. Both listeners are set again on every
        // bind, so a recycled row reports its current bean rather than the one it first showed.
        final ArticleOfFollowRelationGroupBean addPublicLocalBean = addPublicLocalBeans.get(position);
        holder.notice_title_tv.setText(addPublicLocalBean.channeName);
        holder.group_cancel_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCallBack.cancel(addPublicLocalBean.channeName,1);
            }
        });

        holder.group_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCallBack.cancel(addPublicLocalBean.channeName,2);

            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView notice_title_tv;
        TextView group_cancel_name_tv;
        TextView group_tv;
    }

    /**
     * Replaces the held reference with the caller's list and redraws. A null list would make the
     * next getCount throw.
     */
    public void update(List<ArticleOfFollowRelationGroupBean> addPublicLocalBeans){
        this.addPublicLocalBeans=addPublicLocalBeans;
        notifyDataSetChanged();
    }

    public interface CancelCallBack{
        void cancel(String string ,int i);
    }
}
