/*
 * Assigns nine views of HomeActivity to the activity's fields by resource id: a ViewPager, a
 * TabLayout, three TextViews and four RelativeLayouts. unbind clears them again. No click handling
 * is attached here, so any listeners on these views must be set by the activity itself.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so each id must exist in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.tlHome = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'tlHome'", TabLayout.class);
    target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
    target.tv_msg_my = Utils.findRequiredViewAsType(source, R.id.tv_msg_my, "field 'tv_msg_my'", TextView.class);
    target.tv_msg_my_qiyu = Utils.findRequiredViewAsType(source, R.id.tv_msg_my_qiyu, "field 'tv_msg_my_qiyu'", TextView.class);
    target.add_guide_one = Utils.findRequiredViewAsType(source, R.id.add_guide_one, "field 'add_guide_one'", RelativeLayout.class);
    target.add_guide_two = Utils.findRequiredViewAsType(source, R.id.add_guide_two, "field 'add_guide_two'", RelativeLayout.class);
    target.add_guide_three = Utils.findRequiredViewAsType(source, R.id.add_guide_three, "field 'add_guide_three'", RelativeLayout.class);
    target.add_guide_one_one = Utils.findRequiredViewAsType(source, R.id.add_guide_one_one, "field 'add_guide_one_one'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // The first call clears target, so a second unbind throws here rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity must not read these fields; each one is null until a new binding is
    // made.
    target.vpHome = null;
    target.tlHome = null;
    target.tv_msg_number = null;
    target.tv_msg_my = null;
    target.tv_msg_my_qiyu = null;
    target.add_guide_one = null;
    target.add_guide_two = null;
    target.add_guide_three = null;
    target.add_guide_one_one = null;
  }
}
