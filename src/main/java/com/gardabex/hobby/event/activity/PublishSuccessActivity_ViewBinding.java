/*
 * Connects PublishSuccessActivity's view fields and click handlers to its layout, then releases
 * them. The constructor looks up each id under a source view, stores the result in the activity's
 * field, and sends clicks on publish_tv and send_gift_bt to onViewClicked. unbind reverses this:
 * it clears the fields, removes the two listeners, and works only once.
 */
package com.gardabex.hobby.event.activity;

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

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  /**
   * Kept so unbind can remove the click listener from the publish_tv view.
   */
  private View view2131297806;

  /**
   * Kept so unbind can remove the click listener from the send_gift_bt view.
   */
  private View view2131298126;

  @UiThread
  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so the layout must contain every one of these ids.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", TextView.class);
    target.publishIv = Utils.findRequiredViewAsType(source, R.id.publish_iv, "field 'publishIv'", ImageView.class);
    // Found first as a plain View so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publish_tv' and method 'onViewClicked'");
    target.publish_tv = Utils.castView(view, R.id.publish_tv, "field 'publish_tv'", TextView.class);
    view2131297806 = view;
    // DebouncingOnClickListener ignores a click that arrives in quick succession after another,
    // then passes the clicked view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftZhanwei = Utils.findRequiredViewAsType(source, R.id.left_zhanwei, "field 'leftZhanwei'", TextView.class);
    target.successTipTv = Utils.findRequiredViewAsType(source, R.id.success_tip_tv, "field 'successTipTv'", TextView.class);
    target.rightZhanwei = Utils.findRequiredViewAsType(source, R.id.right_zhanwei, "field 'rightZhanwei'", TextView.class);
    target.sendGiftLogoIv = Utils.findRequiredViewAsType(source, R.id.send_gift_logo_iv, "field 'sendGiftLogoIv'", ImageView.class);
    target.sendGiftTipTv = Utils.findRequiredViewAsType(source, R.id.send_gift_tip_tv, "field 'sendGiftTipTv'", TextView.class);
    target.sendGiftTipOneTv = Utils.findRequiredViewAsType(source, R.id.send_gift_tip_one_tv, "field 'sendGiftTipOneTv'", TextView.class);
    target.sendGiftTipTwoTv = Utils.findRequiredViewAsType(source, R.id.send_gift_tip_two_tv, "field 'sendGiftTipTwoTv'", TextView.class);
    target.sendGiftTipThreeTv = Utils.findRequiredViewAsType(source, R.id.send_gift_tip_three_tv, "field 'sendGiftTipThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_gift_bt, "field 'sendGiftBt' and method 'onViewClicked'");
    target.sendGiftBt = Utils.castView(view, R.id.send_gift_bt, "field 'sendGiftBt'", ImageView.class);
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publishSuccessBottom = Utils.findRequiredViewAsType(source, R.id.publish_success_bottom, "field 'publishSuccessBottom'", RelativeLayout.class);
    target.rl_add_gift_before = Utils.findRequiredViewAsType(source, R.id.rl_add_gift_before, "field 'rl_add_gift_before'", RelativeLayout.class);
    target.rl_add_gift_after = Utils.findRequiredViewAsType(source, R.id.rl_add_gift_after, "field 'rl_add_gift_after'", RelativeLayout.class);
    target.iv_event_gift = Utils.findRequiredViewAsType(source, R.id.iv_event_gift, "field 'iv_event_gift'", ImageView.class);
    target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
    target.tv_gift_power = Utils.findRequiredViewAsType(source, R.id.tv_gift_power, "field 'tv_gift_power'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSuccessActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding these views after unbinding.
    target.backIv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.publish_tv = null;
    target.leftZhanwei = null;
    target.successTipTv = null;
    target.rightZhanwei = null;
    target.sendGiftLogoIv = null;
    target.sendGiftTipTv = null;
    target.sendGiftTipOneTv = null;
    target.sendGiftTipTwoTv = null;
    target.sendGiftTipThreeTv = null;
    target.sendGiftBt = null;
    target.publishSuccessBottom = null;
    target.rl_add_gift_before = null;
    target.rl_add_gift_after = null;
    target.iv_event_gift = null;
    target.tv_gift_name = null;
    target.tv_gift_power = null;

    // Removing the listeners means the views no longer hold callbacks that point back to the
    // activity.
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
  }
}
