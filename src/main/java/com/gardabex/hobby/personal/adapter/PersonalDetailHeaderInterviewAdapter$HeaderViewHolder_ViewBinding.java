/*
 * Binds the four views of the interview header's holder from its layout and clears them in
 * unbind(). Each lookup requires the id to exist with the stated type, so llPersonalTop must be a
 * RelativeLayout in the layout. unbind() works once; after it nulls target, a second call throws
 * IllegalStateException.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PersonalDetailHeaderInterviewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private PersonalDetailHeaderInterviewAdapter.HeaderViewHolder target;

    @UiThread
    public PersonalDetailHeaderInterviewAdapter$HeaderViewHolder_ViewBinding(PersonalDetailHeaderInterviewAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.tvPersonalInterviewCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_interview_count, "field 'tvPersonalInterviewCount'", TextView.class);
        target.tvPersonalInterviewQuestion = Utils.findRequiredViewAsType(source, R.id.tv_personal_interview_question, "field 'tvPersonalInterviewQuestion'", TextView.class);
        target.tvPersonalInterviewAnswer = Utils.findRequiredViewAsType(source, R.id.tv_personal_interview_answer, "field 'tvPersonalInterviewAnswer'", TextView.class);
        // Checked against RelativeLayout, so the view with this id must stay that class or the
        // lookup throws.
        target.llPersonalTop = Utils.findRequiredViewAsType(source, R.id.ll_personal_top, "field 'llPersonalTop'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        PersonalDetailHeaderInterviewAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so any later call is caught by the check above.
        this.target = null;
        target.tvPersonalInterviewCount = null;
        target.tvPersonalInterviewQuestion = null;
        target.tvPersonalInterviewAnswer = null;
        target.llPersonalTop = null;
    }
}
