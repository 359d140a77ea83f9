/*
 * Connects the discovery fragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches click handlers that all
 * forward to the fragment's single onViewClicked method. Clickable views are kept in this object's
 * own fields as well, so unbind can later detach their listeners. unbind must run once, after the
 * constructor, and clears both the fragment's view fields and the held listener views; a second
 * call throws. The constructor needs the UI thread and a source view that already contains every
 * listed id.
 */
package com.gardabex.hobby.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.PileLayout;

public class FragmentDiscovery_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private FragmentDiscovery target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove it; the
   * last two are never copied into the fragment.
   */
  private View viewPlFindHead;
  private View viewRlFindEssence;
  private View viewRlFindFollow;
  private View viewIvPopFindNear;
  private View viewIvPopFindNews;
  private View viewRlHeader;
  private View viewLlTitleRight;
  private View viewIvFindRight;

  @UiThread
  public FragmentDiscovery_ViewBinding(final FragmentDiscovery target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw at once, with the field name
    // in the message, so a layout change that drops or retypes tv_center fails here rather than
    // later.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvFindOne = Utils.findRequiredViewAsType(source, R.id.tv_find_one, "field 'tvFindOne'", TextView.class);
    // The view is found once and reused for both the typed field and the listener; the description
    // string names both uses so an error points at either.
    View view = Utils.findRequiredView(source, R.id.pl_find_head, "field 'plFindHead' and method 'onViewClicked'");
    target.plFindHead = Utils.castView(view, R.id.pl_find_head, "field 'plFindHead'", PileLayout.class);
    viewPlFindHead = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap fires onViewClicked once. Every handler calls the same
    // method, which tells the views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find_essence, "field 'rlFindEssence' and method 'onViewClicked'");
    target.rlFindEssence = Utils.castView(view, R.id.rl_find_essence, "field 'rlFindEssence'", RelativeLayout.class);
    viewRlFindEssence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find_follow, "field 'rlFindFollow' and method 'onViewClicked'");
    target.rlFindFollow = Utils.castView(view, R.id.rl_find_follow, "field 'rlFindFollow'", RelativeLayout.class);
    viewRlFindFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFindFollow = Utils.findRequiredViewAsType(source, R.id.iv_find_follow, "field 'ivFindFollow'", ImageView.class);
    target.ivFindDown = Utils.findRequiredViewAsType(source, R.id.iv_find_down, "field 'ivFindDown'", ImageView.class);
    target.llTwotab = Utils.findRequiredViewAsType(source, R.id.ll_two_tab, "field 'llTwotab'", LinearLayout.class);
    target.ivFindEssence = Utils.findRequiredViewAsType(source, R.id.iv_find_essence, "field 'ivFindEssence'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pop_find_near, "field 'ivPopFindNear' and method 'onViewClicked'");
    target.ivPopFindNear = Utils.castView(view, R.id.iv_pop_find_near, "field 'ivPopFindNear'", ImageView.class);
    viewIvPopFindNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pop_find_news, "field 'ivPopFindNews' and method 'onViewClicked'");
    target.ivPopFindNews = Utils.castView(view, R.id.iv_pop_find_news, "field 'ivPopFindNews'", ImageView.class);
    viewIvPopFindNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpFind = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'vpFind'", ViewPager.class);
    // The underscore form rl_header must match the fragment's field name exactly, both in the
    // assignment and in the error strings.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header' and method 'onViewClicked'");
    target.rl_header = Utils.castView(view, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    viewRlHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activity_index = Utils.findRequiredViewAsType(source, R.id.activity_index, "field 'activity_index'", ImageView.class);
    // This view and iv_find_right are clickable but have no field in the fragment; only this
    // object keeps them, which is why unbind reaches them through viewLlTitleRight and
    // viewIvFindRight.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'onViewClicked'");
    viewLlTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find_right, "method 'onViewClicked'");
    viewIvFindRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second call sees null and
    // throws instead of clearing again.
    FragmentDiscovery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any access to these fields in the fragment gets null, so fragment
    // code must not touch them once the view is destroyed.
    target.tvCenter = null;
    target.ivTitleRight = null;
    target.tvFindOne = null;
    target.plFindHead = null;
    target.rlFindEssence = null;
    target.rlFindFollow = null;
    target.ivFindFollow = null;
    target.ivFindDown = null;
    target.llTwotab = null;
    target.ivFindEssence = null;
    target.ivPopFindNear = null;
    target.ivPopFindNews = null;
    target.vpFind = null;
    target.rl_header = null;
    target.activity_index = null;

    // Listeners are removed before the references are dropped, so a click on a view that outlives
    // this binding cannot reach the fragment.
    viewPlFindHead.setOnClickListener(null);
    viewPlFindHead = null;
    viewRlFindEssence.setOnClickListener(null);
    viewRlFindEssence = null;
    viewRlFindFollow.setOnClickListener(null);
    viewRlFindFollow = null;
    viewIvPopFindNear.setOnClickListener(null);
    viewIvPopFindNear = null;
    viewIvPopFindNews.setOnClickListener(null);
    viewIvPopFindNews = null;
    viewRlHeader.setOnClickListener(null);
    viewRlHeader = null;
    viewLlTitleRight.setOnClickListener(null);
    viewLlTitleRight = null;
    viewIvFindRight.setOnClickListener(null);
    viewIvFindRight = null;
  }
}
