/*
 * Wires each view field of the information header's holder to its view in the inflated item
 * layout, and clears them again. The constructor looks up every id in source with
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type, so
 * the layout must contain all nineteen views. The quoted description string only names the field
 * in that error. unbind() reverses the wiring once: it drops its own reference first and then
 * nulls each field, so a second call finds target null and throws. ButterKnife.bind in the holder
 * finds this class by its name, so the name must keep the Outer$Inner_ViewBinding form.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

import miratro.widget.NoScrollGridView;

public class PersonalDetailHeaderInformationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it becomes null after unbind(), which is how a repeated unbind is
     * detected.
     */
    private PersonalDetailHeaderInformationAdapter.HeaderViewHolder target;

    @UiThread
    public PersonalDetailHeaderInformationAdapter$HeaderViewHolder_ViewBinding(PersonalDetailHeaderInformationAdapter.HeaderViewHolder target,
                                                                               View source) {
        this.target = target;
        target.tvPersonalIsloveDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_islove_desc, "field 'tvPersonalIsloveDesc'", TextView.class);
        target.tvPersonalIndustryDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_industry_desc, "field 'tvPersonalIndustryDesc'", TextView.class);
        target.tvPersonalOccupationDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_occupation_desc, "field 'tvPersonalOccupationDesc'", TextView.class);
        target.tvPersonalSalaryDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_salary_desc, "field 'tvPersonalSalaryDesc'", TextView.class);
        target.tvPersonalHeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_height_desc, "field 'tvPersonalHeightDesc'", TextView.class);
        target.tvPersonalWeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_weight_desc, "field 'tvPersonalWeightDesc'", TextView.class);
        target.tv_personal_hobbyid_desc = Utils.findRequiredViewAsType(source, R.id.tv_personal_hobbyid_desc, "field 'tv_personal_hobbyid_desc'", TextView.class);
        target.tv_personal_constellation_desc = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation_desc, "field 'tv_personal_constellation_desc'", TextView.class);
        // The lookup goes by the id alone; the field name in the quoted string only labels the
        // exception if the view is missing.
        target.tvPersonalInfoPercent = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_pencet, "field 'tvPersonalInfoPercent'", TextView.class);
        target.tvPersonalInfoHobbyId = Utils.findRequiredViewAsType(source, R.id.tv_personal_hobbyid, "field 'tvPersonalInfoHobbyId'", TextView.class);
        target.tv_personal_constellation_ = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation_, "field 'tv_personal_constellation_'", TextView.class);
        target.tvPersonalInfoIsLove = Utils.findRequiredViewAsType(source, R.id.tv_personal_islove, "field 'tvPersonalInfoIsLove'", TextView.class);
        target.tvPersonalInfoIndustry = Utils.findRequiredViewAsType(source, R.id.tv_personal_industry, "field 'tvPersonalInfoIndustry'", TextView.class);
        target.tvPersonalInfoOccupation = Utils.findRequiredViewAsType(source, R.id.tv_personal_occupation, "field 'tvPersonalInfoOccupation'", TextView.class);
        target.tvPersonalInfoSalary = Utils.findRequiredViewAsType(source, R.id.tv_personal_salary, "field 'tvPersonalInfoSalary'", TextView.class);
        target.tvPersonalInfoHeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_height, "field 'tvPersonalInfoHeight'", TextView.class);
        target.tvPersonalInfoWeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_weight, "field 'tvPersonalInfoWeight'", TextView.class);
        target.tvPersonalInfoRequest = Utils.findRequiredViewAsType(source, R.id.tv_personal_requst, "field 'tvPersonalInfoRequest'", TextView.class);
        // The only binding that is not a TextView. The type check is against NoScrollGridView, so
        // the view with this id in the layout must be of that class.
        target.gvPersonalInfoHobbies = Utils.findRequiredViewAsType(source, R.id.noSG_personal_hobbies, "field 'gvPersonalInfoHobbies'", NoScrollGridView.class);
    }

    @CallSuper
    public void unbind() {
        PersonalDetailHeaderInformationAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields; this is what makes a second call stop at the null check
        // above.
        this.target = null;
        // Nulling each field lets the views go with the layout; the holder must not use them after
        // this.
        target.tvPersonalIsloveDesc = null;
        target.tvPersonalIndustryDesc = null;
        target.tvPersonalOccupationDesc = null;
        target.tvPersonalSalaryDesc = null;
        target.tvPersonalHeightDesc = null;
        target.tvPersonalWeightDesc = null;
        target.tv_personal_hobbyid_desc = null;
        target.tv_personal_constellation_desc = null;
        target.tvPersonalInfoPercent = null;
        target.tvPersonalInfoHobbyId = null;
        target.tv_personal_constellation_ = null;
        target.tvPersonalInfoIsLove = null;
        target.tvPersonalInfoIndustry = null;
        target.tvPersonalInfoOccupation = null;
        target.tvPersonalInfoSalary = null;
        target.tvPersonalInfoHeight = null;
        target.tvPersonalInfoWeight = null;
        target.tvPersonalInfoRequest = null;
        target.gvPersonalInfoHobbies = null;
    }
}
