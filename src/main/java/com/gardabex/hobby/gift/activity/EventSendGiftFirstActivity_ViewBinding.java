/*
 * Binds each annotated view field of EventSendGiftFirstActivity to its view by id, and attaches
 * click listeners to three views: the left icon, the right icon and the gift selector. Each of
 * those listeners sends the click to target.onViewClicked. The binding keeps the target and those
 * three views so that unbind can clear every field and detach the listeners. Each lookup is
 * "required", so a view that is missing or of the wrong type fails with an error that quotes the
 * given field description.
 */
package com.gardabex.hobby.gift.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;

public class EventSendGiftFirstActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind. A second unbind sees the null and throws instead of clearing the fields
     * again.
     */
    private EventSendGiftFirstActivity target;

    /**
     * These three fields keep the clickable views only so that unbind can remove their listeners.
     * Their names are used as they stand.
     */
    private View view2131297221;
    private View view2131297222;
    private View view2131297194;

    @UiThread
    public EventSendGiftFirstActivity_ViewBinding(EventSendGiftFirstActivity target) {
        // Searches from the window's decor view, so it has to run after the content view is set;
        // the activity binds in initView for this reason.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventSendGiftFirstActivity_ViewBinding(final EventSendGiftFirstActivity target, View source) {
        this.target = target;

        target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);

        // The description names both the field and the method, so a missing view reports both uses
        // in the error.
        View view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before the field is assigned.
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        view2131297221 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the next screen
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so that onViewClicked can choose its action
                // by the view's id.
                target.onViewClicked(clickedView);
            }
        });

        target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
        target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
        target.ivGiftBao = Utils.findRequiredViewAsType(source, R.id.iv_gift_bao, "field 'ivGiftBao'", ImageView.class);
        target.tvSendGiftTo = Utils.findRequiredViewAsType(source, R.id.tv_send_gift_to, "field 'tvSendGiftTo'", TextView.class);
        target.tvSendGiftToName = Utils.findRequiredViewAsType(source, R.id.tv_send_gift_to_name, "field 'tvSendGiftToName'", TextView.class);
        target.ivSendGiftToLogo = Utils.findRequiredViewAsType(source, R.id.iv_send_gift_to_logo, "field 'ivSendGiftToLogo'", MyUserPhoto.class);
        target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
        target.ivCharacter = Utils.findRequiredViewAsType(source, R.id.iv_character, "field 'ivCharacter'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_select_gift, "field 'iv_select_gift' and method 'onViewClicked'");
        target.iv_select_gift = Utils.castView(view, R.id.iv_select_gift, "field 'iv_select_gift'", ImageView.class);
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared first while the fields of the old target are
        // still reached through it.
        EventSendGiftFirstActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling this before clearing the views makes any later unbind call fail fast with the
        // exception above.
        this.target = null;

        target.ivTopBar = null;
        target.tvTitleLeft = null;
        target.ivTitleLeft = null;
        target.llTitleLeft = null;
        target.tvCenter = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.llTitleRight = null;
        target.ivGiftBao = null;
        target.tvSendGiftTo = null;
        target.tvSendGiftToName = null;
        target.ivSendGiftToLogo = null;
        target.rlSecond = null;
        target.ivCharacter = null;
        target.iv_select_gift = null;

        // Each anonymous listener captures target, so removing the listeners ends that reference
        // from the views back to the activity.
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
    }
}
