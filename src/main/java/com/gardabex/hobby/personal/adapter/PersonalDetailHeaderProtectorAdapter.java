/*
 * Shows the protector section of a personal detail page as a single row in a vlayout
 * DelegateAdapter, stacked with a linear layout helper. The constructor keeps a context and the
 * page's detail bean. onBindViewHolder reads the bean's contributer and either shows an empty
 * placeholder or fills in the protector's avatar, name, contribution value and level badge. Both
 * the placeholder and the checkout row open ProtectorDetailActivity with details of the page's own
 * user, taken from the detail bean rather than from the protector.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.activity.ProtectorDetailActivity;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.utils.ValidatesUtil;

/**
 * Describe: 个人中心详情-tab-保护者信息
 */
public class PersonalDetailHeaderProtectorAdapter extends DelegateAdapter.Adapter<PersonalDetailHeaderProtectorAdapter.HeaderViewHolder> {

    private Context mContext;
    /**
     * Detail of the profile being viewed; read at bind time and again inside the click handlers,
     * so the listeners see its fields as they are when tapped.
     */
    private ResponsePersonalDetailBean mBean;

    public PersonalDetailHeaderProtectorAdapter(Context context, ResponsePersonalDetailBean bean) {
        this.mContext = context;
        this.mBean = bean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can add the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_detail_header_protector, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        ContributerBean bean = mBean.contributer;
        // The empty state is chosen when there is no contributer or its user id is empty;
        // otherwise the protector's data is shown.
        if (ValidatesUtil.isNull(bean) || ValidatesUtil.isEmpty(bean.getUserId())) {//暂无保护者
            holder.null_protector.setVisibility(View.VISIBLE);
            holder.ll_checkout.setVisibility(View.GONE);
            holder.rl_protector_data.setVisibility(View.GONE);
            // Opening the detail page from the placeholder passes two more extras than the
            // checkout row does, userName and userAge, and userAge carries the birthday field.
            holder.null_protector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProtectorDetailActivity.class);
                    intent.putExtra("userId",mBean.userId);
                    intent.putExtra("userIcon",mBean.userIcon);
                    intent.putExtra("gender",mBean.gender);
                    intent.putExtra("userName",mBean.nickName);
                    intent.putExtra("userAge",mBean.birthday);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.null_protector.setVisibility(View.GONE);
            holder.ll_checkout.setVisibility(View.VISIBLE);
            holder.rl_protector_data.setVisibility(View.VISIBLE);
            String userIcon = bean.getUserIcon();
            if (!ValidatesUtil.isEmpty(userIcon)) {
                // A remote avatar falls back on load failure to a default picture chosen by
                // gender: 1 gives the male default and any other value the female one, matching
                // the branch below that runs when there is no icon URL.
                Glide.with(mContext).load(userIcon).centerCrop()
                        .error(bean.getGender() != 1 ? R.drawable.ic_photo_moren_woman : R.drawable.ic_photo_moren_man)
                        .into(holder.protector_img);
            } else {
                if (bean.getGender() == 1) {
                    holder.protector_img.setImageResource(R.drawable.ic_photo_moren_man);
                } else {
                    holder.protector_img.setImageResource(R.drawable.ic_photo_moren_woman);
                }
            }
            holder.protector_name.setText(bean.getNickName());
            holder.protector_contribution.setText("贡献值: " + bean.getTotalContributValue());
            // Levels 0 to 8 each map to their badge drawable; any other level sets no image, so
            // the view keeps whatever image it already held.
            switch (bean.getLevel()) {
                case 0:
                    holder.protector_level.setImageResource(R.drawable.v_0);
                    break;
                case 1:
                    holder.protector_level.setImageResource(R.drawable.v_1);
                    break;
                case 2:
                    holder.protector_level.setImageResource(R.drawable.v_2);
                    break;
                case 3:
                    holder.protector_level.setImageResource(R.drawable.v_3);
                    break;
                case 4:
                    holder.protector_level.setImageResource(R.drawable.v_4);
                    break;
                case 5:
                    holder.protector_level.setImageResource(R.drawable.v_5);
                    break;
                case 6:
                    holder.protector_level.setImageResource(R.drawable.v_6);
                    break;
                case 7:
                    holder.protector_level.setImageResource(R.drawable.v_7);
                    break;
                case 8:
                    holder.protector_level.setImageResource(R.drawable.v_8);
                    break;
            }

            // Level 0 still gets the v_0 image above but is hidden, so a badge is shown only for
            // levels from 1 upward.
            if (bean.getLevel() == 0) {
                holder.protector_level.setVisibility(View.GONE);
            } else {
                holder.protector_level.setVisibility(View.VISIBLE);
            }

        }
        // Set on every bind, including the empty state in which this row has just been hidden; the
        // extras describe the page's user, not the protector.
        holder.ll_checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProtectorDetailActivity.class);
                intent.putExtra("userId",mBean.userId);
                intent.putExtra("userIcon",mBean.userIcon);
                intent.putExtra("gender",mBean.gender);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row: the section is a single header whose contents depend only on mBean.
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_protector)
        RelativeLayout rl_protector;
        @BindView(R.id.rl_protector_data)
        RelativeLayout rl_protector_data;
        @BindView(R.id.protector_img)
        ImageView protector_img;
        @BindView(R.id.protector_name)
        TextView protector_name;
        @BindView(R.id.protector_level)
        ImageView protector_level;
        @BindView(R.id.protector_contribution)
        TextView protector_contribution;
        @BindView(R.id.ll_checkout)
        LinearLayout ll_checkout;
        @BindView(R.id.null_protector)
        LinearLayout null_protector;

        /**
         * ButterKnife.bind fills the annotated view fields from itemView, so they are usable as
         * soon as the constructor returns.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
