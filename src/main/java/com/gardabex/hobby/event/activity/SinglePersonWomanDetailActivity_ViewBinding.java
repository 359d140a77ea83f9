/*
 * Wires the views of a SinglePersonWomanDetailActivity layout into that activity's fields and
 * sends taps on thirteen of them to its onViewClicked method. The constructor looks up each view
 * under the given root, casts it to the field's type and stores it on the target. Each clickable
 * view also gets a DebouncingOnClickListener and is kept in a field of this class. unbind undoes
 * this: it nulls the target's fields, then detaches each listener and drops the kept views. It
 * must follow the constructor and can run only once.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.android.customedview.LemonScrollView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.zhuang.likeviewlibrary.LikeView;

/**
 * Keeps the target and every view given a click listener, so unbind can still reach those
 * listeners after the target's own fields have been nulled.
 */
public class SinglePersonWomanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and checks that to refuse a
   * second call.
   */
  private SinglePersonWomanDetailActivity target;

  /**
   * Each view… field holds one clickable view. The constructor sets it just before attaching the
   * listener, and unbind clears it just after removing the listener.
   */
  private View view2131297221;

  private View view2131297222;

  private View view2131296819;

  private View view2131297037;

  private View view2131297039;

  private View view2131297038;

  private View view2131297140;

  private View view2131297476;

  private View view2131297145;

  private View view2131297200;

  private View view2131298019;

  private View view2131298940;

  private View view2131297141;

  /**
   * Uses the activity's window decor view as the lookup root, so the activity's layout must
   * already be set, or the required lookups throw.
   */
  @UiThread
  public SinglePersonWomanDetailActivity_ViewBinding(SinglePersonWomanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one by one. findRequiredView and findRequiredViewAsType throw if an id is missing
   * under source or the view's class doesn't match, which stops binding at that view rather than
   * leaving the field null. The quoted string only names the field and method for that error
   * message.
   */
  @UiThread
  public SinglePersonWomanDetailActivity_ViewBinding(final SinglePersonWomanDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first, so one reference can be
    // cast into the target field, kept here and given a listener.
    View view;
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Each clickable view follows the same four steps: find, cast into the target field, keep in
    // this class, attach the listener. unbind relies on the kept field being set.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131297221 = view;
    // Every listener forwards the tapped view to the same onViewClicked, so that method must tell
    // the thirteen sources apart by the view it receives. DebouncingOnClickListener ignores rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    // filterUserLogo is cast to MyUserPhoto, so the layout must hold that class under this id.
    view = Utils.findRequiredView(source, R.id.filter_user_logo, "field 'filterUserLogo' and method 'onViewClicked'");
    target.filterUserLogo = Utils.castView(view, R.id.filter_user_logo, "field 'filterUserLogo'", MyUserPhoto.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in a single call and are not kept here, because unbind
    // only has to null them on the target.
    target.ivEventGender = Utils.findRequiredViewAsType(source, R.id.iv_event_gender, "field 'ivEventGender'", ImageView.class);
    target.tvEventAge = Utils.findRequiredViewAsType(source, R.id.tv_event_age, "field 'tvEventAge'", TextView.class);
    target.ivEventVip = Utils.findRequiredViewAsType(source, R.id.iv_event_vip, "field 'ivEventVip'", ImageView.class);
    target.ivEventCar = Utils.findRequiredViewAsType(source, R.id.iv_event_car, "field 'ivEventCar'", ImageView.class);
    target.tvEventPublish = Utils.findRequiredViewAsType(source, R.id.tv_event_publish, "field 'tvEventPublish'", TextView.class);
    target.tvEventDistance = Utils.findRequiredViewAsType(source, R.id.tv_event_distance, "field 'tvEventDistance'", TextView.class);
    target.filterUpLeft = Utils.findRequiredViewAsType(source, R.id.filter_up_left, "field 'filterUpLeft'", LinearLayout.class);
    target.ivMethodIcon = Utils.findRequiredViewAsType(source, R.id.iv_method_icon, "field 'ivMethodIcon'", ImageView.class);
    target.tvDealWithMethod = Utils.findRequiredViewAsType(source, R.id.tv_dealWith_method, "field 'tvDealWithMethod'", TextView.class);
    target.tvMethodName = Utils.findRequiredViewAsType(source, R.id.tv_method_name, "field 'tvMethodName'", TextView.class);
    target.tvWhoBuy = Utils.findRequiredViewAsType(source, R.id.tv_who_buy, "field 'tvWhoBuy'", TextView.class);
    target.tvMovieWatching = Utils.findRequiredViewAsType(source, R.id.tv_movie_watching, "field 'tvMovieWatching'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    // ivCover, iv_cover_two and iv_cover_three are bound in that order. Their kept fields are
    // view2131297037, view2131297039 and view2131297038, so the field names don't follow the
    // binding order.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_two, "field 'iv_cover_two' and method 'onViewClicked'");
    target.iv_cover_two = Utils.castView(view, R.id.iv_cover_two, "field 'iv_cover_two'", ImageView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_three, "field 'iv_cover_three' and method 'onViewClicked'");
    target.iv_cover_three = Utils.castView(view, R.id.iv_cover_three, "field 'iv_cover_three'", ImageView.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLimitPerson = Utils.findRequiredViewAsType(source, R.id.tv_limit_person, "field 'tvLimitPerson'", TextView.class);
    target.tvWhoSend = Utils.findRequiredViewAsType(source, R.id.tv_who_send, "field 'tvWhoSend'", TextView.class);
    target.ll_who_send = Utils.findRequiredViewAsType(source, R.id.ll_who_send, "field 'll_who_send'", LinearLayout.class);
    target.ivBeautyHelp = Utils.findRequiredViewAsType(source, R.id.iv_beauty_help, "field 'ivBeautyHelp'", ImageView.class);
    target.ivGiftLogo = Utils.findRequiredViewAsType(source, R.id.iv_gift_logo, "field 'ivGiftLogo'", ImageView.class);
    target.tvLoveHeart = Utils.findRequiredViewAsType(source, R.id.tv_love_heart, "field 'tvLoveHeart'", TextView.class);
    target.tvPowerValue = Utils.findRequiredViewAsType(source, R.id.tv_power_value, "field 'tvPowerValue'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvDealPlace = Utils.findRequiredViewAsType(source, R.id.tv_deal_place, "field 'tvDealPlace'", TextView.class);
    // ivMeFavorite and the later iv_me_favorite2 are separate views with separate kept fields, and
    // both go to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_me_favorite, "field 'ivMeFavorite' and method 'onViewClicked'");
    target.ivMeFavorite = Utils.castView(view, R.id.iv_me_favorite, "field 'ivMeFavorite'", ImageView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView is typed as LemonScrollView, so a plain ScrollView under this id would fail the
    // cast check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LemonScrollView.class);
    // A LinearLayout container takes clicks here, not just an image. The kept field is a plain
    // View, so unbind works whatever the layout type.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onViewClicked'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_person_man_name = Utils.findRequiredViewAsType(source, R.id.tv_person_man_name, "field 'tv_person_man_name'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.ll_woman_bottom = Utils.findRequiredViewAsType(source, R.id.ll_woman_bottom, "field 'll_woman_bottom'", LinearLayout.class);
    target.ivVoiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_gift, "field 'iv_me_gift' and method 'onViewClicked'");
    target.iv_me_gift = Utils.castView(view, R.id.iv_me_gift, "field 'iv_me_gift'", ImageView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_me_favorite = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite, "field 'rl_me_favorite'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_set_top, "field 'iv_set_top' and method 'onViewClicked'");
    target.iv_set_top = Utils.castView(view, R.id.iv_set_top, "field 'iv_set_top'", ImageView.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_up_ed, "field 'rl_sign_up_ed' and method 'onViewClicked'");
    target.rl_sign_up_ed = Utils.castView(view, R.id.rl_sign_up_ed, "field 'rl_sign_up_ed'", RelativeLayout.class);
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_careful, "field 'tvWatchCareful' and method 'onViewClicked'");
    target.tvWatchCareful = Utils.castView(view, R.id.tv_watch_careful, "field 'tvWatchCareful'", TextView.class);
    view2131298940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_video_auth = Utils.findRequiredViewAsType(source, R.id.tv_video_auth, "field 'tv_video_auth'", TextView.class);
    // ll_man_bottom is cast to RelativeLayout, while ll_woman_bottom is a LinearLayout; the layout
    // must match each one.
    target.ll_man_bottom = Utils.findRequiredViewAsType(source, R.id.ll_man_bottom, "field 'll_man_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_me_favorite2, "field 'iv_me_favorite2' and method 'onViewClicked'");
    target.iv_me_favorite2 = Utils.castView(view, R.id.iv_me_favorite2, "field 'iv_me_favorite2'", ImageView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views have no click handler, so nothing is kept here for them.
    target.filter_user_logo_two2 = Utils.findRequiredViewAsType(source, R.id.filter_user_logo_two2, "field 'filter_user_logo_two2'", ImageView.class);
    target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePersonWomanDetailActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of working on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer refers to this layout's views once
    // unbind returns.
    target.ivTopBar = null;
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tvCenter = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.llTitleRight = null;
    target.filterUserLogo = null;
    target.ivEventGender = null;
    target.tvEventAge = null;
    target.ivEventVip = null;
    target.ivEventCar = null;
    target.tvEventPublish = null;
    target.tvEventDistance = null;
    target.filterUpLeft = null;
    target.ivMethodIcon = null;
    target.tvDealWithMethod = null;
    target.tvMethodName = null;
    target.tvWhoBuy = null;
    target.tvMovieWatching = null;
    target.tvVoiceTime = null;
    target.ivCover = null;
    target.iv_cover_two = null;
    target.iv_cover_three = null;
    target.tvLimitPerson = null;
    target.tvWhoSend = null;
    target.ll_who_send = null;
    target.ivBeautyHelp = null;
    target.ivGiftLogo = null;
    target.tvLoveHeart = null;
    target.tvPowerValue = null;
    target.tvDealTime = null;
    target.tvDealPlace = null;
    target.ivMeFavorite = null;
    target.scrollView = null;
    target.ll_voice = null;
    target.tv_person_man_name = null;
    target.loading = null;
    target.ll_woman_bottom = null;
    target.ivVoiceIcon = null;
    target.iv_me_gift = null;
    target.rl_me_favorite = null;
    target.iv_set_top = null;
    target.rl_sign_up_ed = null;
    target.tvWatchCareful = null;
    target.tv_video_auth = null;
    target.ll_man_bottom = null;
    target.iv_me_favorite2 = null;
    target.filter_user_logo_two2 = null;
    target.likeView = null;
    target.commentTv = null;

    // Listeners are detached through the kept fields because the target's fields were just nulled.
    // Each listener holds the final target, so a listener left attached would keep the activity
    // reachable from its view.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131298940.setOnClickListener(null);
    view2131298940 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
  }
}
