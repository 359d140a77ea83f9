/*
 * Connects one activity to the views of its inflated layout and clears that link again. The
 * constructor looks up each required view by resource id, casts it to the declared widget type and
 * stores it in a field of the activity. It also attaches a debouncing click listener to sixteen of
 * those views, and every listener forwards the click to the activity's single onViewClicked
 * handler. The binding keeps its own reference to each clickable view so that unbind can later
 * detach the listeners. Construction must happen after the layout exists, and unbind may run only
 * once, after which the activity's view fields are all null.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.gardabex.hobby.R;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.zhuang.likeviewlibrary.LikeView;

/**
 * Holds the activity being bound plus one private View reference per click target. Between
 * construction and unbind, target is non-null and every click-view field refers to a view that
 * currently has a listener attached.
 */
public class SinglePersonWomanTravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null first. That null value is the
   * only marker unbind uses to detect a second call.
   */
  private SinglePersonWomanTravelDetailActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the listeners it attached.
   * Each one points to the same object as the matching activity field, except giftIvView, which
   * has no activity field at all.
   */
  private View ivTitleLeftView;

  private View ivTitleRightView;

  private View filterUserLogoView;

  private View ivMeFavoriteView;

  private View llVoiceView;

  private View ivMeGiftView;

  private View ivSetTopView;

  private View rlSignUpEdView;

  private View ivMeFavorite2View;

  private View llTravelDestinationView;

  private View llPlaceDetailView;

  private View llMovieScoreView;

  private View llShowView;

  private View orderLlView;

  private View llAttenderView;

  private View giftIvView;

  /**
   * Convenience entry point that uses the window's decor view as the search root. It should be
   * called after setContentView, otherwise the ids are not in the hierarchy and the first required
   * lookup throws.
   */
  @UiThread
  public SinglePersonWomanTravelDetailActivity_ViewBinding(SinglePersonWomanTravelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in declaration order from source. findRequiredView throws if an id is
   * absent, and castView or findRequiredViewAsType throws if the view has a different class. The
   * quoted description string is what appears in that exception's message. A failure part-way
   * leaves the fields assigned before it set and the later ones untouched.
   */
  @UiThread
  public SinglePersonWomanTravelDetailActivity_ViewBinding(final SinglePersonWomanTravelDetailActivity target, View source) {
    this.target = target;

    // Plain bindings like this one only assign a field. Their views get no listener and need no
    // reference kept by the binding.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Reused for every clickable view, so each block must copy it into its own field before the
    // next lookup overwrites it.
    View view;
    // The clickable views are first fetched untyped so the same object can be cast for the
    // activity field, stored for unbind and given a listener. The description names both the field
    // and the handler, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Saved here because unbind must later call setOnClickListener(null) on exactly this view.
    ivTitleLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous click's
    // re-enable is still pending on the main thread. A fast double tap therefore reaches doClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method with itself as the argument, so
        // onViewClicked has to tell the sources apart, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Uses the same pattern as the left title icon. The right icon's clicks go to the shared
    // handler, while its surrounding container llTitleRight gets no listener.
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
    // The avatar is cast to the custom MyUserPhoto type. The layout must place that class or a
    // subclass at filter_user_logo, or the cast throws here.
    target.filterUserLogo = Utils.castView(view, R.id.filter_user_logo, "field 'filterUserLogo'", MyUserPhoto.class);
    filterUserLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The block of profile and event details from here on is display-only. The activity fills
    // these views in, but they take no taps.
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
    target.tvMovieWatching = Utils.findRequiredViewAsType(source, R.id.tv_movie_watching, "field 'tvMovieWatching'", TextView.class);
    // This field is bound under the id ll_title, which matches its field name exactly, unlike the
    // camel-cased neighbours.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvLimitPerson = Utils.findRequiredViewAsType(source, R.id.tv_limit_person, "field 'tvLimitPerson'", TextView.class);
    target.tvWhoSend = Utils.findRequiredViewAsType(source, R.id.tv_who_send, "field 'tvWhoSend'", TextView.class);
    target.tvBeginOut = Utils.findRequiredViewAsType(source, R.id.tv_begin_out, "field 'tvBeginOut'", TextView.class);
    target.tvPrepare = Utils.findRequiredViewAsType(source, R.id.tv_prepare, "field 'tvPrepare'", TextView.class);
    target.tvTravelMethid = Utils.findRequiredViewAsType(source, R.id.tv_travel_methid, "field 'tvTravelMethid'", TextView.class);
    // The first of two favourite buttons; iv_me_favorite2 further down is a separate view with its
    // own listener. Both report to onViewClicked, so the handler sees two distinct ids.
    view = Utils.findRequiredView(source, R.id.iv_me_favorite, "field 'ivMeFavorite' and method 'onViewClicked'");
    target.ivMeFavorite = Utils.castView(view, R.id.iv_me_favorite, "field 'ivMeFavorite'", ImageView.class);
    ivMeFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is bound to the custom LGNineGrideView type, so a plain view with this id in the
    // layout would fail the cast.
    target.activity_images = Utils.findRequiredViewAsType(source, R.id.activity_images, "field 'activity_images'", LGNineGrideView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.iv_car_method = Utils.findRequiredViewAsType(source, R.id.iv_car_method, "field 'iv_car_method'", ImageView.class);
    target.tv_person_man_name = Utils.findRequiredViewAsType(source, R.id.tv_person_man_name, "field 'tv_person_man_name'", TextView.class);
    // A container rather than an icon receives the click here. Taps anywhere inside ll_voice,
    // including on ivVoiceIcon and tvVoiceTime, reach the handler with ll_voice as p0.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onViewClicked'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    llVoiceView = view;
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
    // The loading overlay is bound like any other view. Whether it is shown is decided entirely in
    // the activity.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    // The woman and man bottom bars (the latter bound below as a RelativeLayout) are both looked
    // up unconditionally. Both ids must exist in the layout even if only one is shown at a time.
    target.ll_woman_bottom = Utils.findRequiredViewAsType(source, R.id.ll_woman_bottom, "field 'll_woman_bottom'", LinearLayout.class);
    target.ivVoiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_gift, "field 'iv_me_gift' and method 'onViewClicked'");
    target.iv_me_gift = Utils.castView(view, R.id.iv_me_gift, "field 'iv_me_gift'", ImageView.class);
    ivMeGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_me_favorite = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite, "field 'rl_me_favorite'", RelativeLayout.class);
    // The set-top and signed-up buttons follow one after another, and each gets its own listener
    // instance even though both call the same handler.
    view = Utils.findRequiredView(source, R.id.iv_set_top, "field 'iv_set_top' and method 'onViewClicked'");
    target.iv_set_top = Utils.castView(view, R.id.iv_set_top, "field 'iv_set_top'", ImageView.class);
    ivSetTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_sign_up_ed is a RelativeLayout container, so its click covers the whole row.
    view = Utils.findRequiredView(source, R.id.rl_sign_up_ed, "field 'rl_sign_up_ed' and method 'onViewClicked'");
    target.rl_sign_up_ed = Utils.castView(view, R.id.rl_sign_up_ed, "field 'rl_sign_up_ed'", RelativeLayout.class);
    rlSignUpEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_man_bottom = Utils.findRequiredViewAsType(source, R.id.ll_man_bottom, "field 'll_man_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_me_favorite2, "field 'iv_me_favorite2' and method 'onViewClicked'");
    target.iv_me_favorite2 = Utils.castView(view, R.id.iv_me_favorite2, "field 'iv_me_favorite2'", ImageView.class);
    ivMeFavorite2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filter_user_logo_two2 = Utils.findRequiredViewAsType(source, R.id.filter_user_logo_two2, "field 'filter_user_logo_two2'", ImageView.class);
    // LikeView comes from an external library and is bound with no listener here. Any like
    // interaction must be wired inside the activity or the widget itself.
    target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.ll_who_send = Utils.findRequiredViewAsType(source, R.id.ll_who_send, "field 'll_who_send'", LinearLayout.class);
    target.ll_travel_sign = Utils.findRequiredViewAsType(source, R.id.ll_travel_sign, "field 'll_travel_sign'", LinearLayout.class);
    target.ll_travel_time_mode = Utils.findRequiredViewAsType(source, R.id.ll_travel_time_mode, "field 'll_travel_time_mode'", LinearLayout.class);
    // The destination row is clickable, while the travel_destination text inside it is bound
    // separately as display-only.
    view = Utils.findRequiredView(source, R.id.ll_travel_destination, "field 'll_travel_destination' and method 'onViewClicked'");
    target.ll_travel_destination = Utils.castView(view, R.id.ll_travel_destination, "field 'll_travel_destination'", LinearLayout.class);
    llTravelDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.travel_destination = Utils.findRequiredViewAsType(source, R.id.travel_destination, "field 'travel_destination'", TextView.class);
    target.ll_normal_time_mode = Utils.findRequiredViewAsType(source, R.id.ll_normal_time_mode, "field 'll_normal_time_mode'", LinearLayout.class);
    // Like the destination row, the place row is the click target, and tv_deal_time and
    // tv_deal_place are plain fields.
    view = Utils.findRequiredView(source, R.id.ll_place_detail, "field 'll_place_detail' and method 'onViewClicked'");
    target.ll_place_detail = Utils.castView(view, R.id.ll_place_detail, "field 'll_place_detail'", LinearLayout.class);
    llPlaceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
    target.tv_deal_place = Utils.findRequiredViewAsType(source, R.id.tv_deal_place, "field 'tv_deal_place'", TextView.class);
    // The score row is clickable, and its movie_score text is bound right after it.
    view = Utils.findRequiredView(source, R.id.ll_movie_score, "field 'll_movie_score' and method 'onViewClicked'");
    target.ll_movie_score = Utils.castView(view, R.id.ll_movie_score, "field 'll_movie_score'", LinearLayout.class);
    llMovieScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.movie_score = Utils.findRequiredViewAsType(source, R.id.movie_score, "field 'movie_score'", TextView.class);
    // The pet, game, show, read, sport, photo and driving sections each pair a LinearLayout
    // container with its detail text views. Only ll_show among them gets a click listener.
    target.ll_pet = Utils.findRequiredViewAsType(source, R.id.ll_pet, "field 'll_pet'", LinearLayout.class);
    target.petAge = Utils.findRequiredViewAsType(source, R.id.petAge, "field 'petAge'", TextView.class);
    target.petGender = Utils.findRequiredViewAsType(source, R.id.petGender, "field 'petGender'", TextView.class);
    target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
    target.gameLevel = Utils.findRequiredViewAsType(source, R.id.gameLevel, "field 'gameLevel'", TextView.class);
    target.gameServer = Utils.findRequiredViewAsType(source, R.id.gameServer, "field 'gameServer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show, "field 'll_show' and method 'onViewClicked'");
    target.ll_show = Utils.castView(view, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    llShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showDesc = Utils.findRequiredViewAsType(source, R.id.showDesc, "field 'showDesc'", TextView.class);
    target.ll_read = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
    target.ll_sport = Utils.findRequiredViewAsType(source, R.id.ll_sport, "field 'll_sport'", LinearLayout.class);
    target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.photoLevel = Utils.findRequiredViewAsType(source, R.id.photoLevel, "field 'photoLevel'", TextView.class);
    target.photoSurroundings = Utils.findRequiredViewAsType(source, R.id.photoSurroundings, "field 'photoSurroundings'", TextView.class);
    target.photoTool = Utils.findRequiredViewAsType(source, R.id.photoTool, "field 'photoTool'", TextView.class);
    target.ll_driving = Utils.findRequiredViewAsType(source, R.id.ll_driving, "field 'll_driving'", LinearLayout.class);
    target.driverAge = Utils.findRequiredViewAsType(source, R.id.driverAge, "field 'driverAge'", TextView.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.carBrand, "field 'carBrand'", TextView.class);
    // The field name differs from the id: box is looked up at chat_msg_input_box and cast to
    // KJChatKeyboard.
    target.box = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'box'", KJChatKeyboard.class);
    // The comment list is bound to EasyRecyclerView with no listener. Its adapter and item clicks
    // are set up elsewhere in the activity.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", EasyRecyclerView.class);
    // The order row is clickable, and orderTv, bound next, is its display text.
    view = Utils.findRequiredView(source, R.id.orderLl, "field 'orderLl' and method 'onViewClicked'");
    target.orderLl = Utils.castView(view, R.id.orderLl, "field 'orderLl'", LinearLayout.class);
    orderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.commentSize = Utils.findRequiredViewAsType(source, R.id.commentSize, "field 'commentSize'", TextView.class);
    // Another name mismatch: commentCountTv reads from the id comment1Tv, so renaming either side
    // breaks this lookup.
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment1Tv, "field 'commentCountTv'", TextView.class);
    // The attender row is clickable, while attenderCount inside it only shows a number.
    view = Utils.findRequiredView(source, R.id.ll_attender, "field 'll_attender' and method 'onViewClicked'");
    target.ll_attender = Utils.castView(view, R.id.ll_attender, "field 'll_attender'", LinearLayout.class);
    llAttenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.attenderCount = Utils.findRequiredViewAsType(source, R.id.attenderCount, "field 'attenderCount'", TextView.class);
    target.ll_glamour = Utils.findRequiredViewAsType(source, R.id.ll_glamour, "field 'll_glamour'", LinearLayout.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    // Despite its name, iv_glamour is cast to TextView. Code in the activity must treat it as
    // text, and the layout must keep a TextView here.
    target.iv_glamour = Utils.findRequiredViewAsType(source, R.id.iv_glamour, "field 'iv_glamour'", TextView.class);
    target.iv_beauty_help = Utils.findRequiredViewAsType(source, R.id.iv_beauty_help, "field 'iv_beauty_help'", ImageView.class);
    target.iv_gift_logo = Utils.findRequiredViewAsType(source, R.id.iv_gift_logo, "field 'iv_gift_logo'", ImageView.class);
    target.tv_love_heart = Utils.findRequiredViewAsType(source, R.id.tv_love_heart, "field 'tv_love_heart'", TextView.class);
    target.tv_power_value = Utils.findRequiredViewAsType(source, R.id.tv_power_value, "field 'tv_power_value'", TextView.class);
    // giftIv is the only view wired for clicks without an activity field. The activity cannot
    // reach it by field, and the binding's giftIvView is the sole reference that lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.giftIv, "method 'onViewClicked'");
    giftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The last forwarding listener. After this line all sixteen click targets route into the
        // activity's handler.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the many assignments that follow.
    SinglePersonWomanTravelDetailActivity target = this.target;
    // A null target means unbind already ran. The binding holds no state that a repeat call could
    // clean up, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a later call fails at the check above, even if something
    // below throws part-way.
    this.target = null;

    // Every activity view field is set to null, so code in the activity that touches a view after
    // unbind gets a NullPointerException rather than a stale view.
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
    target.tvMovieWatching = null;
    target.ll_title = null;
    target.tvVoiceTime = null;
    target.tvLimitPerson = null;
    target.tvWhoSend = null;
    target.tvBeginOut = null;
    target.tvPrepare = null;
    target.tvTravelMethid = null;
    target.ivMeFavorite = null;
    target.activity_images = null;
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
    target.loading = null;
    target.ll_woman_bottom = null;
    target.ivVoiceIcon = null;
    target.iv_me_gift = null;
    target.rl_me_favorite = null;
    target.iv_set_top = null;
    target.rl_sign_up_ed = null;
    target.ll_man_bottom = null;
    target.iv_me_favorite2 = null;
    target.filter_user_logo_two2 = null;
    target.likeView = null;
    target.commentTv = null;
    target.ll_who_send = null;
    target.ll_travel_sign = null;
    target.ll_travel_time_mode = null;
    target.ll_travel_destination = null;
    target.travel_destination = null;
    target.ll_normal_time_mode = null;
    target.ll_place_detail = null;
    target.tv_deal_time = null;
    target.tv_deal_place = null;
    target.ll_movie_score = null;
    target.movie_score = null;
    target.ll_pet = null;
    target.petAge = null;
    target.petGender = null;
    target.ll_game = null;
    target.gameLevel = null;
    target.gameServer = null;
    target.ll_show = null;
    target.showDesc = null;
    target.ll_read = null;
    target.read = null;
    target.ll_sport = null;
    target.sport = null;
    target.ll_photo = null;
    target.photoLevel = null;
    target.photoSurroundings = null;
    target.photoTool = null;
    target.ll_driving = null;
    target.driverAge = null;
    target.carBrand = null;
    target.box = null;
    target.recycleView = null;
    target.orderLl = null;
    target.orderTv = null;
    target.commentSize = null;
    target.commentCountTv = null;
    target.ll_attender = null;
    target.attenderCount = null;
    target.ll_glamour = null;
    target.ll_gift = null;
    target.iv_glamour = null;
    target.iv_beauty_help = null;
    target.iv_gift_logo = null;
    target.tv_love_heart = null;
    // Last activity field cleared. The clickable views still hold listeners at this point, and the
    // section below removes them.
    target.tv_power_value = null;

    // Each anonymous listener captured the activity, so removing it ends the view-to-activity
    // reference. This also stops late clicks from calling onViewClicked after teardown.
    ivTitleLeftView.setOnClickListener(null);
    // Each reference is dropped right after its listener is removed. The binding then holds no
    // views, which matches the null target.
    ivTitleLeftView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    filterUserLogoView.setOnClickListener(null);
    filterUserLogoView = null;
    ivMeFavoriteView.setOnClickListener(null);
    ivMeFavoriteView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    ivMeGiftView.setOnClickListener(null);
    ivMeGiftView = null;
    ivSetTopView.setOnClickListener(null);
    ivSetTopView = null;
    rlSignUpEdView.setOnClickListener(null);
    rlSignUpEdView = null;
    ivMeFavorite2View.setOnClickListener(null);
    ivMeFavorite2View = null;
    // The removal order has no effect here; each pair only has to pass through its own view once.
    llTravelDestinationView.setOnClickListener(null);
    llTravelDestinationView = null;
    llPlaceDetailView.setOnClickListener(null);
    llPlaceDetailView = null;
    llMovieScoreView.setOnClickListener(null);
    llMovieScoreView = null;
    llShowView.setOnClickListener(null);
    llShowView = null;
    orderLlView.setOnClickListener(null);
    orderLlView = null;
    llAttenderView.setOnClickListener(null);
    llAttenderView = null;
    // giftIvView is detached like the rest even though the activity never had a field for it. It
    // is the last view still pointing back at the activity.
    giftIvView.setOnClickListener(null);
    giftIvView = null;
  }
}
