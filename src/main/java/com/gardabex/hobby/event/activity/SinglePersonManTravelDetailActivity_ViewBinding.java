/*
 * Binds SinglePersonManTravelDetailActivity to its views with ButterKnife. The constructor looks
 * up each view by ID under a root view, casts it to the declared type, and stores it in a field on
 * the activity. Twelve of those views also get a debounced click listener, and every one of them
 * forwards the click to the activity's onViewClicked. unbind() reverses all of this: it clears the
 * activity's view fields, detaches the twelve listeners and drops this object's own references.
 * Both steps must run on the UI thread, construction once after the layout exists and unbind at
 * most once afterwards.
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
 * Holds the bound activity and the twelve clickable views so that unbind() can later detach
 * exactly the listeners the constructor attached.
 */
public class SinglePersonManTravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until the first unbind(), so it doubles
   * as the flag that tells whether unbinding has already happened.
   */
  private SinglePersonManTravelDetailActivity target;

  /**
   * Each view2131… field keeps one view that got a click listener, and there is one field for each
   * listener set in the constructor. Views that are only looked up are never stored here, because
   * unbind() has no listener to remove from them.
   */
  private View view2131297221;

  private View view2131297222;

  private View view2131296819;

  private View view2131297037;

  private View view2131297039;

  private View view2131297038;

  private View view2131297140;

  private View view2131297476;

  private View view2131297204;

  private View view2131297200;

  private View view2131297195;

  private View view2131298940;

  /**
   * Uses the activity window's decor view as the search root. setContentView must therefore have
   * run first, or the required lookups below will find nothing and throw.
   */
  @UiThread
  public SinglePersonManTravelDetailActivity_ViewBinding(SinglePersonManTravelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every annotated view field on target by searching under source. Any ID missing from that
   * tree makes ButterKnife's required lookup throw, and so does a view whose class does not match
   * the field, so binding is all or nothing.
   */
  @UiThread
  public SinglePersonManTravelDetailActivity_ViewBinding(final SinglePersonManTravelDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: find it once, cast it into the field, remember it in a
    // view2131… field, then attach the listener to that same instance.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text only feeds
    // the exception message when the view is missing or has the wrong type.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Clickable views are found with findRequiredView and cast on the next line, not fetched in
    // one call, because the raw View is also needed for the listener. The description names both
    // the field and the method so a failure message points at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Keeps this exact instance so unbind() can clear its listener even after the activity's field
    // has been set to null.
    view2131297221 = view;
    // DebouncingOnClickListener passes a click on to doClick, then ignores further clicks on any
    // debounced view until the main thread gets to a re-enable it posted. A quick double tap on,
    // say, ivTitleLeft and then ivCover therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onViewClicked and pass the clicked view, so the
        // activity has to tell the sources apart from p0 itself.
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
    view = Utils.findRequiredView(source, R.id.filter_user_logo, "field 'filterUserLogo' and method 'onViewClicked'");
    // castView checks the found view against MyUserPhoto, so the layout must declare that class or
    // one of its subclasses at filter_user_logo.
    target.filterUserLogo = Utils.castView(view, R.id.filter_user_logo, "field 'filterUserLogo'", MyUserPhoto.class);
    view2131296819 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three cover images (ivCover, iv_cover_two, iv_cover_three) are bound separately, but all
    // three click into the same handler.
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
    target.tvBeginOut = Utils.findRequiredViewAsType(source, R.id.tv_begin_out, "field 'tvBeginOut'", TextView.class);
    target.tvPrepare = Utils.findRequiredViewAsType(source, R.id.tv_prepare, "field 'tvPrepare'", TextView.class);
    target.tvTravelMethid = Utils.findRequiredViewAsType(source, R.id.tv_travel_methid, "field 'tvTravelMethid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_favorite, "field 'ivMeFavorite' and method 'onViewClicked'");
    target.ivMeFavorite = Utils.castView(view, R.id.iv_me_favorite, "field 'ivMeFavorite'", ImageView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as LemonScrollView, so the layout has to use that custom class here; a plain
    // ScrollView would fail the type check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LemonScrollView.class);
    target.iv_car_method = Utils.findRequiredViewAsType(source, R.id.iv_car_method, "field 'iv_car_method'", ImageView.class);
    target.tv_person_man_name = Utils.findRequiredViewAsType(source, R.id.tv_person_man_name, "field 'tv_person_man_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onViewClicked'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_preference_one = Utils.findRequiredViewAsType(source, R.id.tv_preference_one, "field 'tv_preference_one'", TextView.class);
    target.tv_preference_two = Utils.findRequiredViewAsType(source, R.id.tv_preference_two, "field 'tv_preference_two'", TextView.class);
    target.tv_preference_three = Utils.findRequiredViewAsType(source, R.id.tv_preference_three, "field 'tv_preference_three'", TextView.class);
    target.tv_preference_one2 = Utils.findRequiredViewAsType(source, R.id.tv_preference_one2, "field 'tv_preference_one2'", TextView.class);
    target.tv_preference_two2 = Utils.findRequiredViewAsType(source, R.id.tv_preference_two2, "field 'tv_preference_two2'", TextView.class);
    target.tv_preference_three2 = Utils.findRequiredViewAsType(source, R.id.tv_preference_three2, "field 'tv_preference_three2'", TextView.class);
    target.rl_me_favorite = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite, "field 'rl_me_favorite'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_up_ed, "field 'iv_sign_up_ed' and method 'onViewClicked'");
    target.iv_sign_up_ed = Utils.castView(view, R.id.iv_sign_up_ed, "field 'iv_sign_up_ed'", ImageView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_top, "field 'iv_set_top' and method 'onViewClicked'");
    target.iv_set_top = Utils.castView(view, R.id.iv_set_top, "field 'iv_set_top'", ImageView.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_gift_again, "field 'iv_select_gift_again' and method 'onViewClicked'");
    target.iv_select_gift_again = Utils.castView(view, R.id.iv_select_gift_again, "field 'iv_select_gift_again'", ImageView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_select_gift_again = Utils.findRequiredViewAsType(source, R.id.rl_select_gift_again, "field 'rl_select_gift_again'", RelativeLayout.class);
    // The check here is against RelativeLayout, whatever the field name suggests, so the layout
    // element at ll_man_bottom must be a RelativeLayout or a subclass of it.
    target.ll_man_bottom = Utils.findRequiredViewAsType(source, R.id.ll_man_bottom, "field 'll_man_bottom'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.ivVoiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'", ImageView.class);
    // A TextView can take click listeners like any View, so tvWatchCareful goes through the same
    // find, cast, store and listen steps as the image views.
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
    target.filter_user_logo_two2 = Utils.findRequiredViewAsType(source, R.id.filter_user_logo_two2, "field 'filter_user_logo_two2'", ImageView.class);
    // LikeView comes from an external library, so the layout must inflate that class at likeView
    // for the cast to pass.
    target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.ll_glamour = Utils.findRequiredViewAsType(source, R.id.ll_glamour, "field 'll_glamour'", LinearLayout.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    // iv_glamour is checked against TextView, not ImageView, so the layout element must be a
    // TextView for binding to succeed.
    target.iv_glamour = Utils.findRequiredViewAsType(source, R.id.iv_glamour, "field 'iv_glamour'", TextView.class);
    target.iv_beauty_help = Utils.findRequiredViewAsType(source, R.id.iv_beauty_help, "field 'iv_beauty_help'", ImageView.class);
    target.iv_gift_logo = Utils.findRequiredViewAsType(source, R.id.iv_gift_logo, "field 'iv_gift_logo'", ImageView.class);
    target.tv_love_heart = Utils.findRequiredViewAsType(source, R.id.tv_love_heart, "field 'tv_love_heart'", TextView.class);
    target.tv_power_value = Utils.findRequiredViewAsType(source, R.id.tv_power_value, "field 'tv_power_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local, so the rest of the method can keep working with the activity
    // after this.target is cleared.
    SinglePersonManTravelDetailActivity target = this.target;
    // A second call finds target already null and fails fast here. It never runs
    // setOnClickListener on view fields that were already cleared, which would throw a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step throws, the next call is
    // still reported as already unbound.
    this.target = null;

    // Setting every bound field on the activity to null stops it from holding the view tree. Code
    // in the activity that reads these fields after unbind() will see null.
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
    target.tvBeginOut = null;
    target.tvPrepare = null;
    target.tvTravelMethid = null;
    target.ivMeFavorite = null;
    target.scrollView = null;
    target.iv_car_method = null;
    target.tv_person_man_name = null;
    target.ll_voice = null;
    target.tv_preference_one = null;
    target.tv_preference_two = null;
    target.tv_preference_three = null;
    target.tv_preference_one2 = null;
    target.tv_preference_two2 = null;
    target.tv_preference_three2 = null;
    target.rl_me_favorite = null;
    target.iv_sign_up_ed = null;
    target.iv_set_top = null;
    target.iv_select_gift_again = null;
    target.rl_select_gift_again = null;
    target.ll_man_bottom = null;
    target.loading = null;
    target.ivVoiceIcon = null;
    target.tvWatchCareful = null;
    target.tv_video_auth = null;
    target.filter_user_logo_two2 = null;
    target.likeView = null;
    target.commentTv = null;
    target.ll_glamour = null;
    target.ll_gift = null;
    target.iv_glamour = null;
    target.iv_beauty_help = null;
    target.iv_gift_logo = null;
    target.tv_love_heart = null;
    target.tv_power_value = null;

    // Detaching listeners matters because each anonymous listener captures target. A view that
    // outlives this binding would otherwise keep the activity reachable and could still fire
    // onViewClicked.
    view2131297221.setOnClickListener(null);
    // These fields can only be non-null here, because the constructor either set all twelve or
    // threw before an instance existed. Nulling each one after its listener is removed leaves this
    // object holding no views.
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
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    // tvWatchCareful is the last of the twelve. If a clickable view is added to the constructor,
    // it needs a matching clear step here or its listener will stay attached after unbind().
    view2131298940.setOnClickListener(null);
    view2131298940 = null;
  }
}
