/*
 * Looks up twenty views by resource id in a source view and stores each one in a field of
 * InformationFragment, then sets those same fields back to null on unbind. The constructor does
 * every lookup at once, so each listed id must exist in the source hierarchy with the stated
 * widget class. unbind may run only once after construction, and it clears every field that the
 * constructor set. The fields are tvCenter, ivTitleRight, fl_recent_message and
 * rl_information_unlogin, plus four rows (system, many-event, dynamic, topic), each with a layout
 * and content, time and count text views.
 */
package com.gardabex.hobby.information.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class InformationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets this to null, and that is how a second
     * unbind call is detected.
     */
    private InformationFragment target;

    /**
     * Must run on the UI thread because it reads the view hierarchy. ButterKnife's lookup throws
     * at the first id that has no view or whose view has another class, and any fields assigned
     * before that point stay set.
     */
    @UiThread
    public InformationFragment_ViewBinding(InformationFragment target, View source) {
        this.target = target;

        // The quoted description is used only in the error message, to name the field whose view
        // could not be found or cast.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.fl_recent_message = Utils.findRequiredViewAsType(source, R.id.fl_recent_message, "field 'fl_recent_message'", FrameLayout.class);
        target.rl_system_message = Utils.findRequiredViewAsType(source, R.id.rl_system_message, "field 'rl_system_message'", RelativeLayout.class);
        target.tv_system_content = Utils.findRequiredViewAsType(source, R.id.tv_system_content, "field 'tv_system_content'", TextView.class);
        target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
        target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
        target.rl_many_event_message = Utils.findRequiredViewAsType(source, R.id.rl_many_event_message, "field 'rl_many_event_message'", RelativeLayout.class);
        target.tv_many_event_content = Utils.findRequiredViewAsType(source, R.id.tv_many_event_content, "field 'tv_many_event_content'", TextView.class);
        target.tv_event_message_time = Utils.findRequiredViewAsType(source, R.id.tv_event_message_time, "field 'tv_event_message_time'", TextView.class);
        target.tv_event_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_event_msg_number, "field 'tv_event_msg_number'", TextView.class);
        target.rl_dynamic_message = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_message, "field 'rl_dynamic_message'", RelativeLayout.class);
        target.tv_dynamic_content = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_content, "field 'tv_dynamic_content'", TextView.class);
        target.tv_comment_message_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_message_time, "field 'tv_comment_message_time'", TextView.class);
        target.tv_comment_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_msg_number, "field 'tv_comment_msg_number'", TextView.class);
        target.rl_topic_message = Utils.findRequiredViewAsType(source, R.id.rl_topic_message, "field 'rl_topic_message'", RelativeLayout.class);
        target.tv_topic_content = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tv_topic_content'", TextView.class);
        target.tv_topic_message_time = Utils.findRequiredViewAsType(source, R.id.tv_topic_message_time, "field 'tv_topic_message_time'", TextView.class);
        target.tv_topic_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_topic_msg_number, "field 'tv_topic_msg_number'", TextView.class);
        target.rl_information_unlogin = Utils.findRequiredViewAsType(source, R.id.rl_information_unlogin, "field 'rl_information_unlogin'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationFragment target = this.target;
        // A second call finds target already null and fails here instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the fragment's hold on the view objects, so they can be
        // collected while the fragment instance lives on. Any code that reads these fields after
        // unbind gets null.
        target.tvCenter = null;
        target.ivTitleRight = null;
        target.fl_recent_message = null;
        target.rl_system_message = null;
        target.tv_system_content = null;
        target.tv_message_time = null;
        target.tv_msg_number = null;
        target.rl_many_event_message = null;
        target.tv_many_event_content = null;
        target.tv_event_message_time = null;
        target.tv_event_msg_number = null;
        target.rl_dynamic_message = null;
        target.tv_dynamic_content = null;
        target.tv_comment_message_time = null;
        target.tv_comment_msg_number = null;
        target.rl_topic_message = null;
        target.tv_topic_content = null;
        target.tv_topic_message_time = null;
        target.tv_topic_msg_number = null;
        target.rl_information_unlogin = null;
    }
}
