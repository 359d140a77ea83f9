/*
 * Binds the views of the activity's detail layout onto the activity's fields, and wires twelve
 * clickable views to the activity's single onViewClicked handler. The constructor looks up each
 * view by its R.id inside a source view, casts it to the declared widget class and assigns it to
 * the target. Views that also receive clicks are kept in this object's own fields as well, so
 * their listeners can be detached later. unbind reverses everything once: it clears the target
 * reference first, so a second call throws. Both the constructor and unbind are marked for the UI
 * thread.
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
 * Implements Butter Knife's Unbinder, so the activity can release every bound view through a
 * single unbind() call.
 */
public class SinglePersonManDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It stays set from construction until unbind, and becomes
   * null afterwards; that null is how a repeated unbind is detected.
   */
  private SinglePersonManDetailActivity target;

  /**
   * References to the twelve clickable views, held apart from the target's fields. unbind nulls
   * the target's fields first, and it still needs these references afterwards to remove the click
   * listeners.
   */
  private View ivTitleLeftView;
  private View ivTitleRightView;
  private View filterUserLogoView;
  private View ivCoverView;
  private View ivCoverTwoView;
  private View ivCoverThreeView;
  private View ivMeFavoriteView;
  private View ivSignUpEdView;
  private View ivSetTopView;
  private View ivSelectGiftAgainView;
  private View llVoiceView;
  private View tvWatchCarefulView;

  @UiThread
  public SinglePersonManDetailActivity_ViewBinding(SinglePersonManDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The activity must already have set its content view; otherwise the required lookups
    // find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePersonManDetailActivity_ViewBinding(final SinglePersonManDetailActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference for each clickable view, so the found view can be cast, stored and
    // given a listener without a second lookup.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class in one step. The
    // quoted text names the field, so that the error raised for a missing id or a wrong widget
    // class says which binding broke.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Clickable views are found untyped first and then cast with castView. The description
    // mentions both the field and onViewClicked, because this one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Every listener here is a DebouncingOnClickListener, which passes the click to doClick but
    // ignores further clicks until the main thread has handled the current one. Rapid double taps
    // therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views call the same target.onViewClicked with the tapped view. The
        // activity must tell them apart, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_user_logo, "field 'filterUserLogo' and method 'onViewClicked'");
    // Cast to MyUserPhoto, so the layout must declare that class at filter_user_logo, or castView
    // fails.
    target.filterUserLogo = Utils.castView(view, R.id.filter_user_logo, "field 'filterUserLogo'", MyUserPhoto.class);
    filterUserLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // ivCover, iv_cover_two and iv_cover_three are bound identically apart from their ids. All
    // three report their taps to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_two, "field 'iv_cover_two' and method 'onViewClicked'");
    target.iv_cover_two = Utils.castView(view, R.id.iv_cover_two, "field 'iv_cover_two'", ImageView.class);
    ivCoverTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover_three, "field 'iv_cover_three' and method 'onViewClicked'");
    target.iv_cover_three = Utils.castView(view, R.id.iv_cover_three, "field 'iv_cover_three'", ImageView.class);
    ivCoverThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLimitPerson = Utils.findRequiredViewAsType(source, R.id.tv_limit_person, "field 'tvLimitPerson'", TextView.class);
    target.tvWhoSend = Utils.findRequiredViewAsType(source, R.id.tv_who_send, "field 'tvWhoSend'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvDealPlace = Utils.findRequiredViewAsType(source, R.id.tv_deal_place, "field 'tvDealPlace'", TextView.class);
    // The favorite, sign-up, set-top and select-gift-again images each get their own stored view
    // and listener. This keeps the pairing one listener per stored field, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.iv_me_favorite, "field 'ivMeFavorite' and method 'onViewClicked'");
    target.ivMeFavorite = Utils.castView(view, R.id.iv_me_favorite, "field 'ivMeFavorite'", ImageView.class);
    ivMeFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_up_ed, "field 'iv_sign_up_ed' and method 'onViewClicked'");
    target.iv_sign_up_ed = Utils.castView(view, R.id.iv_sign_up_ed, "field 'iv_sign_up_ed'", ImageView.class);
    ivSignUpEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_top, "field 'iv_set_top' and method 'onViewClicked'");
    target.iv_set_top = Utils.castView(view, R.id.iv_set_top, "field 'iv_set_top'", ImageView.class);
    ivSetTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_gift_again, "field 'iv_select_gift_again' and method 'onViewClicked'");
    target.iv_select_gift_again = Utils.castView(view, R.id.iv_select_gift_again, "field 'iv_select_gift_again'", ImageView.class);
    ivSelectGiftAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the custom LemonScrollView rather than a framework ScrollView, so the layout must
    // use that class at this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LemonScrollView.class);
    target.tv_person_man_name = Utils.findRequiredViewAsType(source, R.id.tv_person_man_name, "field 'tv_person_man_name'", TextView.class);
    target.rl_me_favorite = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite, "field 'rl_me_favorite'", RelativeLayout.class);
    target.rl_select_gift_again = Utils.findRequiredViewAsType(source, R.id.rl_select_gift_again, "field 'rl_select_gift_again'", RelativeLayout.class);
    // Bound as a RelativeLayout despite the ll prefix. The required class comes from this call,
    // not from the field name, so changing the layout's container type here needs a matching
    // change in the activity's field.
    target.ll_man_bottom = Utils.findRequiredViewAsType(source, R.id.ll_man_bottom, "field 'll_man_bottom'", RelativeLayout.class);
    // The voice container is clickable as a whole LinearLayout. Its icon and duration text, bound
    // separately, have no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onViewClicked'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.ivVoiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'", ImageView.class);
    target.ll_glamour = Utils.findRequiredViewAsType(source, R.id.ll_glamour, "field 'll_glamour'", LinearLayout.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    // Bound as a TextView even though its prefix is iv; the cast checks only the class given here.
    target.iv_glamour = Utils.findRequiredViewAsType(source, R.id.iv_glamour, "field 'iv_glamour'", TextView.class);
    target.iv_beauty_help = Utils.findRequiredViewAsType(source, R.id.iv_beauty_help, "field 'iv_beauty_help'", ImageView.class);
    target.iv_gift_logo = Utils.findRequiredViewAsType(source, R.id.iv_gift_logo, "field 'iv_gift_logo'", ImageView.class);
    target.tv_love_heart = Utils.findRequiredViewAsType(source, R.id.tv_love_heart, "field 'tv_love_heart'", TextView.class);
    target.tv_power_value = Utils.findRequiredViewAsType(source, R.id.tv_power_value, "field 'tv_power_value'", TextView.class);
    target.tv_video_auth = Utils.findRequiredViewAsType(source, R.id.tv_video_auth, "field 'tv_video_auth'", TextView.class);
    // The last clickable view; its stored reference is the final one that unbind clears.
    view = Utils.findRequiredView(source, R.id.tv_watch_careful, "field 'tvWatchCareful' and method 'onViewClicked'");
    target.tvWatchCareful = Utils.castView(view, R.id.tv_watch_careful, "field 'tvWatchCareful'", TextView.class);
    tvWatchCarefulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain ImageView with no click listener, unlike filterUserLogo, which is a
    // MyUserPhoto and reports taps.
    target.filter_user_logo_two2 = Utils.findRequiredViewAsType(source, R.id.filter_user_logo_two2, "field 'filter_user_logo_two2'", ImageView.class);
    // LikeView comes from a separate library. Like every other lookup here, it fails the
    // constructor if the layout lacks a likeView id of that class.
    target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local and then nulling the field makes unbind one-shot. A second
    // call finds null and throws IllegalStateException, rather than running again against an
    // activity that has already been cleared.
    SinglePersonManDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity no longer holds
    // the views after teardown. Any activity code that runs after unbind must expect these fields
    // to be null.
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
    target.tvDealTime = null;
    target.tvDealPlace = null;
    target.ivMeFavorite = null;
    target.iv_sign_up_ed = null;
    target.iv_set_top = null;
    target.iv_select_gift_again = null;
    target.scrollView = null;
    target.tv_person_man_name = null;
    target.rl_me_favorite = null;
    target.rl_select_gift_again = null;
    target.ll_man_bottom = null;
    target.ll_voice = null;
    target.loading = null;
    target.ivVoiceIcon = null;
    target.ll_glamour = null;
    target.ll_gift = null;
    target.iv_glamour = null;
    target.iv_beauty_help = null;
    target.iv_gift_logo = null;
    target.tv_love_heart = null;
    target.tv_power_value = null;
    target.tv_video_auth = null;
    target.tvWatchCareful = null;
    target.filter_user_logo_two2 = null;
    target.likeView = null;
    target.commentTv = null;

    // The anonymous listeners capture the target activity. Setting each listener to null drops the
    // view's path back to the activity, and nulling the stored reference then releases the view
    // from this object. Each of the twelve fields is set in the constructor, so a binding that was
    // fully built has all of them present here.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    filterUserLogoView.setOnClickListener(null);
    filterUserLogoView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    ivCoverTwoView.setOnClickListener(null);
    ivCoverTwoView = null;
    ivCoverThreeView.setOnClickListener(null);
    ivCoverThreeView = null;
    ivMeFavoriteView.setOnClickListener(null);
    ivMeFavoriteView = null;
    ivSignUpEdView.setOnClickListener(null);
    ivSignUpEdView = null;
    ivSetTopView.setOnClickListener(null);
    ivSetTopView = null;
    ivSelectGiftAgainView.setOnClickListener(null);
    ivSelectGiftAgainView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    tvWatchCarefulView.setOnClickListener(null);
    tvWatchCarefulView = null;
  }
}
