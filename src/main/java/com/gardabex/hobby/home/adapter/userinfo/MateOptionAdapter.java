/*
 * Shows a list of MateOptionBean options as tappable cards and reports each tap to a
 * HolderCallBack. onBindViewHolder paints a card from the bean's isSelect flag. The click handler
 * flips that flag, repaints the tapped card at once, clears isSelect on the list's beans that fail
 * the title check, and then calls mateOptionCallBack with the tapped bean. The list is held by
 * reference, so the caller and this adapter share the same beans and flags.
 */
package com.gardabex.hobby.home.adapter.userinfo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.userinfo.MateOptionBean;

import java.util.List;

public class MateOptionAdapter extends RecyclerView.Adapter<MateOptionViewHolder> {

    /**
     * Caller's list, used as is. Selection flags written here are visible to the caller, and the
     * caller's flags are visible here.
     */
    private List<MateOptionBean> beans;
    /**
     * An Activity is kept because both its LayoutInflater and its resources are needed.
     */
    private Activity mContext;

    private HolderCallBack callBack;

    public MateOptionAdapter(List<MateOptionBean> beans, Activity mActivity,HolderCallBack callBack) {
        this.beans = beans;
        this.mContext = mActivity;
        this.callBack = callBack;
    }

    @Override
    public MateOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the layout params come from parent
        // while RecyclerView attaches the view itself.
        View itemView = mContext.getLayoutInflater().inflate(R.layout.adapter_mate_option,parent,false);
        return new MateOptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MateOptionViewHolder holder, int position) {

        final MateOptionBean data = beans.get(position);
        holder.title.setText(data.getTitle());
        holder.desc.setText(data.getDesc());

        // A selected card gets the mate_option_select background with white title and description.
        // An unselected card gets mate_option_item_corner with the two filter text colours. The
        // click handler repeats both looks, so a style change must be made in both places.
        if(data.isSelect){
            holder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.mate_option_select));
            holder.title.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.desc.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.mate_option_item_corner));
            holder.title.setTextColor(mContext.getResources().getColor(R.color.text_filter_five_color));
            holder.desc.setTextColor(mContext.getResources().getColor(R.color.text_filter_seven_color));
        }

        // A new listener is set on each bind. It captures this bind's bean and holder, so a tap
        // acts on the bean currently shown.
        holder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag, so tapping a selected card deselects it and no card may be
                // selected. For example, tapping A moves it false→true, and tapping A again moves
                // it true→false.
                if(data.isSelect){
                    data.isSelect = false;
                    holder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.mate_option_item_corner));
                    holder.title.setTextColor(mContext.getResources().getColor(R.color.text_filter_five_color));
                    holder.desc.setTextColor(mContext.getResources().getColor(R.color.text_filter_seven_color));
                }else{
                    data.isSelect = true;
                    holder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.mate_option_select));
                    holder.title.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.desc.setTextColor(mContext.getResources().getColor(R.color.white));
                }

                // Runs after the toggle, and the tapped bean's own title matches itself, so the
                // tapped bean keeps its new flag.
                for (MateOptionBean bean : beans) {
                    if(bean.title != data.title){
                        bean.isSelect = false;
                    }
                }

                // Called on every tap in both directions. The receiver reads bean.isSelect to tell
                // a selection from a deselection.
                callBack.mateOptionCallBack(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Receives the tapped bean after its flag has already changed.
     */
    public interface HolderCallBack{
        void mateOptionCallBack(MateOptionBean bean);
    }
}
