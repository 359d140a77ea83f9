/*
 * Lists a user's invitations. Each row shows the invitation's title and an icon chosen from its
 * category. The constructor takes the whole personal detail bean: rows come from its invitations
 * list, and the bean itself is passed to the InviteDialog that opens when a row is tapped. The
 * icon index comes from the parent category id, or from the item's own categoryId when the parent
 * is 0. It then reads from moods, uses one of two special cases above 36, or uses the fallback.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.InviteDialog;

import java.util.List;

/**
 * 描述：邀约列表adapter
 */
public class InvitationAdapter extends BaseAdapter {
    private Context mContext;
    private List<ResponsePersonalDetailBean.InvitationsBean> mList;
    /**
     * Kept only for the dialog. Every row opens it with this same bean, not with the tapped
     * invitation.
     */
    private ResponsePersonalDetailBean bean;

    /**
     * Icon table indexed by category id minus 21; index 6 is the fallback used for out-of-range
     * results.
     */
    int[] moods = {R.drawable.ic_personal_dog, R.drawable.ic_personal_movie, R.drawable.ic_personal_comic, R.drawable.ic_personal_pc_game,
            R.drawable.ic_personal_travel, R.drawable.ic_personal_food, R.drawable.ic_personal_other, R.drawable.ic_personal_parenting,
            R.drawable.ic_personal_phone_game, R.drawable.ic_personal_blind, R.drawable.ic_personal_art, R.drawable.ic_personal_music,
            R.drawable.ic_personal_entertainment, R.drawable.ic_personal_read, R.drawable.ic_personal_pc_sport, R.drawable.ic_personal_table_game,
            R.drawable.ic_personal_pc_car,R.drawable.ic_personal_pc_photography};


    public InvitationAdapter(Context mContext, ResponsePersonalDetailBean mList) {
        this.mContext = mContext;
        // invitations must be non-null, since getCount calls size on it.
        this.mList = mList.invitations;
        this.bean = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_personal_invitation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvPersonalInvitationContext.setText(mList.get(position).title);

        // 分类id减去偏移量得到图标下标
        int categoryId = 0;
        // A parent id of 0 means the invitation has no parent category, so the item's own
        // categoryId is used instead.
        int parentCategoryId = Integer.valueOf(mList.get(position).parentCategoryId);
        if(parentCategoryId==0){
            categoryId =  mList.get(position).categoryId-21;
        }else {
            categoryId =  parentCategoryId-21;
        }
        MMLog.e("categoryId:"+categoryId);
        // Above 36, only raw categoryId 83 or 87 sets an icon. For example, categoryId 83 with
        // parent 0 gives 62, which shows the car icon. Any other id in this range sets no image
        // here.
        if (categoryId>36){
            if(mList.get(position).categoryId == 83){
                holder.ivPersonalInvitationType.setImageResource(R.drawable.ic_personal_pc_car);
            }else if(mList.get(position).categoryId == 87){
                holder.ivPersonalInvitationType.setImageResource(R.drawable.ic_personal_pc_photography);
            }
        }else if (categoryId>-1 && categoryId<moods.length){
            holder.ivPersonalInvitationType.setImageResource(moods[categoryId]);
        }else {
            // Reached for negative indexes and for 18 through 36.
            holder.ivPersonalInvitationType.setImageResource(moods[6]);
        }

        // A new listener is set on every bind and replaces the one from the row's earlier use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final InviteDialog inviteDialog = new InviteDialog(mContext, bean);
                // Outside touches do not dismiss the dialog, so the close button wired below is
                // how it is closed.
                inviteDialog.setCanceledOnTouchOutside(false);
                inviteDialog.show();
                // close_btn is wired only after show().
                inviteDialog.close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inviteDialog.cancel();
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * Holds the row's icon and title views, bound by ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.iv_personal_invitation_type)
        ImageView ivPersonalInvitationType;
        @BindView(R.id.tv_personal_invitation_context)
        TextView tvPersonalInvitationContext;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
