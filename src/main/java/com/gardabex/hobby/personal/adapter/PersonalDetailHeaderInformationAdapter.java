/*
 * Shows a single-row block of a person's profile details inside a vlayout DelegateAdapter list,
 * reading everything from one detail bean passed in at construction. onCreateViewHolder inflates
 * the item layout, and the holder binds its views through ButterKnife. onBindViewHolder then
 * copies bean fields into those views. Each optional attribute has a label view and a value view:
 * when the bean value is empty both are hidden, otherwise the value text is set. An empty mate
 * opinion instead turns its view into a pink, clickable prompt whose click hands the bean's userId
 * to the listener given to the constructor.
 */
package com.gardabex.hobby.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.utils.ValidatesUtil;

import miratro.widget.NoScrollGridView;

public class PersonalDetailHeaderInformationAdapter extends DelegateAdapter.Adapter<PersonalDetailHeaderInformationAdapter.HeaderViewHolder> {
    /**
     * Held by reference and read on every bind, so changes made to the same bean object appear on
     * the next bind.
     */
    private ResponsePersonalDetailBean mBean;
    private Context mContext;
    /**
     * Receives mBean.userId when the mate-opinion prompt is clicked; its listener is only attached
     * while that prompt is shown.
     */
    private OnMateClickLisener callback;

    /**
     * Single-method listener for the mate-opinion prompt; the String it gets is the bean's userId.
     */
    public interface OnMateClickLisener {
        void onClickLisener(String s);
    }

    public PersonalDetailHeaderInformationAdapter(Context context, ResponsePersonalDetailBean bean, OnMateClickLisener onMateClick) {
        this.mContext = context;
        this.mBean = bean;
        this.callback = onMateClick;
    }

    /**
     * A LinearLayoutHelper lays this adapter's one item out as a plain vertical section of the
     * combined list.
     */
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Inflates against parent with attachToRoot false, so layout params come from parent while the
     * RecyclerView attaches the view itself.
     */
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_personal_detail_header_information_six, parent, false));
    }

    /**
     * position is ignored because getItemCount returns 1; every view is filled from mBean alone.
     */
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        holder.tvPersonalInfoPercent.setText(this.mBean.percent);
        // Concatenating with an empty string turns userPin into text whatever its type; a null
        // would show as the text null.
        holder.tvPersonalInfoHobbyId.setText("" + this.mBean.userPin);
        // Constellation is tested with ValidatesUtil.isEmpty, while the fields below use
        // TextUtils.isEmpty, which treats both null and a zero-length string as empty.
        if (ValidatesUtil.isEmpty(this.mBean.constellation)) {
            holder.tv_personal_constellation_desc.setVisibility(View.GONE);
            holder.tv_personal_constellation_.setVisibility(View.GONE);
        } else {
            holder.tv_personal_constellation_.setText(this.mBean.constellation);
        }

        // Example: a loveStatus of "" hides both the value and its label, so the whole row
        // disappears; a non-empty value is shown and made non-clickable.
        if (TextUtils.isEmpty(this.mBean.loveStatus)) {
            holder.tvPersonalInfoIsLove.setVisibility(View.GONE);
            holder.tvPersonalIsloveDesc.setVisibility(View.GONE);
        } else {
            holder.tvPersonalInfoIsLove.setClickable(false);
            holder.tvPersonalInfoIsLove.setText(this.mBean.loveStatus);
        }
        if (TextUtils.isEmpty(this.mBean.industry)) {
            holder.tvPersonalIndustryDesc.setVisibility(View.GONE);
            holder.tvPersonalInfoIndustry.setVisibility(View.GONE);
        } else {
            holder.tvPersonalInfoIndustry.setText(this.mBean.industry);
        }
        if (TextUtils.isEmpty(this.mBean.occupation)) {
            holder.tvPersonalOccupationDesc.setVisibility(View.GONE);
            holder.tvPersonalInfoOccupation.setVisibility(View.GONE);
        } else {
            holder.tvPersonalInfoOccupation.setText(this.mBean.occupation);
        }
        if (TextUtils.isEmpty(this.mBean.salary)) {
            holder.tvPersonalSalaryDesc.setVisibility(View.GONE);
            holder.tvPersonalInfoSalary.setVisibility(View.GONE);
        } else {
            holder.tvPersonalInfoSalary.setText(this.mBean.salary);
        }
        if (TextUtils.isEmpty(this.mBean.height)) {
            holder.tvPersonalHeightDesc.setVisibility(View.GONE);
            holder.tvPersonalInfoHeight.setVisibility(View.GONE);
        } else {
            holder.tvPersonalInfoHeight.setText(this.mBean.height);
        }
        if (TextUtils.isEmpty(this.mBean.weight)) {
            holder.tvPersonalWeightDesc.setVisibility(View.GONE);
            holder.tvPersonalInfoWeight.setVisibility(View.GONE);
        } else {
            holder.tvPersonalInfoWeight.setText(this.mBean.weight);
        }
        // With no mate opinion the view becomes a prompt: clickable, fixed text, pink color from
        // resources, and a click that passes mBean.userId to callback. With an opinion it just
        // shows that text and is not clickable.
        if (TextUtils.isEmpty(this.mBean.mateOpinion)) {
            holder.tvPersonalInfoRequest.setClickable(true);
            holder.tvPersonalInfoRequest.setText("邀请填写");
            holder.tvPersonalInfoRequest.setTextColor(this.mContext.getResources().getColor(R.color.pink));
            holder.tvPersonalInfoRequest.setOnClickListener(new View.OnClickListener() {
                // Reads mBean and callback when clicked, not when bound.
                @Override
                public void onClick(View v) {
                    callback.onClickLisener(mBean.userId);
                }
            });
        } else {
            holder.tvPersonalInfoRequest.setClickable(false);
            holder.tvPersonalInfoRequest.setText(this.mBean.mateOpinion);
        }
        // The hobby grid gets an InformationHobbyAdapter over categoryIds only when that list has
        // items; with an empty or missing list no adapter is set here.
        if (!CollectionUtils.isEmpty(this.mBean.categoryIds)) {
            holder.gvPersonalInfoHobbies.setAdapter(new InformationHobbyAdapter(this.mContext, this.mBean.categoryIds));
        }
    }

    @Override
    public int getItemCount() {
        // One row holds the whole block.
        return 1;
    }

    /**
     * Views of one inflated block; the field names must match those the binding class assigns.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noSG_personal_hobbies)
        NoScrollGridView gvPersonalInfoHobbies;
        @BindView(R.id.tv_personal_height_desc)
        TextView tvPersonalHeightDesc;
        @BindView(R.id.tv_personal_industry_desc)
        TextView tvPersonalIndustryDesc;
        @BindView(R.id.tv_personal_height)
        TextView tvPersonalInfoHeight;
        @BindView(R.id.tv_personal_hobbyid)
        TextView tvPersonalInfoHobbyId;
        @BindView(R.id.tv_personal_industry)
        TextView tvPersonalInfoIndustry;
        @BindView(R.id.tv_personal_islove)
        TextView tvPersonalInfoIsLove;
        @BindView(R.id.tv_personal_occupation)
        TextView tvPersonalInfoOccupation;
        @BindView(R.id.tv_personal_info_pencet)
        TextView tvPersonalInfoPercent;
        @BindView(R.id.tv_personal_requst)
        TextView tvPersonalInfoRequest;
        @BindView(R.id.tv_personal_salary)
        TextView tvPersonalInfoSalary;
        @BindView(R.id.tv_personal_weight)
        TextView tvPersonalInfoWeight;
        @BindView(R.id.tv_personal_islove_desc)
        TextView tvPersonalIsloveDesc;
        @BindView(R.id.tv_personal_occupation_desc)
        TextView tvPersonalOccupationDesc;
        @BindView(R.id.tv_personal_salary_desc)
        TextView tvPersonalSalaryDesc;
        @BindView(R.id.tv_personal_weight_desc)
        TextView tvPersonalWeightDesc;
        @BindView(R.id.tv_personal_constellation_)
        TextView tv_personal_constellation_;
        @BindView(R.id.tv_personal_constellation_desc)
        TextView tv_personal_constellation_desc;
        @BindView(R.id.tv_personal_hobbyid_desc)
        TextView tv_personal_hobbyid_desc;

        HeaderViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
