/*
 * Shows a one-row invitation block of a profile in a vlayout list: the invitation count, a list of
 * invitations, and an area whose click asks the given PersonalInterface to invite the profile's
 * user. All data comes from the detail bean passed to the constructor and is read on each bind.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

public class PersonalDetailHeaderInvitationAdapter extends DelegateAdapter.Adapter<PersonalDetailHeaderInvitationAdapter.HeaderViewHolder> {
    /**
     * Gets onInviteToJoinMe with the bean's userId when the invite area is clicked.
     */
    private PersonalInterface callback;
    private ResponsePersonalDetailBean mBean;
    private Context mContext;

    public PersonalDetailHeaderInvitationAdapter(Context context, ResponsePersonalDetailBean bean, PersonalInterface onInviteToMe) {
        this.mContext = context;
        this.mBean = bean;
        this.callback = onInviteToMe;
    }

    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_personal_detail_header_invitation_four, parent, false));
    }

    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // The count is always shown; string concatenation turns any value, 0 included, into text.
        holder.tvPersonalInvitationCount.setText("" + this.mBean.invitationCount);
        // The nested ListView gets an InvitationAdapter built from the whole bean only when
        // invitations has items.
        if (!CollectionUtils.isEmpty(this.mBean.invitations)) {
            holder.lvPersonalInvitation.setAdapter(new InvitationAdapter(this.mContext, this.mBean));
        }
        // Set on every bind; userId is read when the click happens.
        holder.ll_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onInviteToJoinMe(mBean.userId);
            }
        });
    }

    public int getItemCount() {
        // One row holds the whole invitation block.
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_yaoqing)
        LinearLayout ll_yaoqing;
        @BindView(R.id.lv_personal_invitation)
        ListView lvPersonalInvitation;
        @BindView(R.id.tv_personal_invitation_count)
        TextView tvPersonalInvitationCount;

        HeaderViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
