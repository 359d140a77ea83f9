/*
 * Shows a single tappable placeholder image for an empty personal list section. The type string
 * given at construction picks the picture. Tapping the image posts an InviteFromFragmentBean
 * carrying that same type on the default EventBus, so whichever subscriber is registered for that
 * event handles the invite. The adapter holds no data list, and its count is fixed at one.
 */
package com.gardabex.hobby.personal.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.InviteFromFragmentBean;

import org.greenrobot.eventbus.EventBus;

public class PersonalEmptyAdapter extends RecyclerView.Adapter<PersonalEmptyAdapter.TrendHobbiesHolder> {

    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Section code, compared against "1", "2" and "3" when binding and forwarded unchanged in the
     * invite event.
     */
    private String type = "";

    public PersonalEmptyAdapter(Activity mContext, String type) {
        this.mContext = mContext;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TrendHobbiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_personal_empty, parent, false);
        TrendHobbiesHolder holder = new TrendHobbiesHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TrendHobbiesHolder holder, int position) {
        // Code 1 selects the activity invite image, 2 the topic one and 3 the photo one; null,
        // empty or any other code sets nothing, leaving the image from the layout.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            holder.iv_empty_tip.setImageResource(R.drawable.btn_invite_activity);
        } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
            holder.iv_empty_tip.setImageResource(R.drawable.btn_invite_topic);
        } else if (!TextUtils.isEmpty(type) && type.equals("3")) {
            holder.iv_empty_tip.setImageResource(R.drawable.btn_invite_photo);
        }
        holder.iv_empty_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is built from type at tap time, so it carries the same code that chose
                // the image.
                EventBus.getDefault().post(new InviteFromFragmentBean(type));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class TrendHobbiesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_empty_tip)
        ImageView iv_empty_tip;

        TrendHobbiesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
