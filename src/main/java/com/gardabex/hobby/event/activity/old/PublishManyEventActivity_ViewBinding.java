/*
 * Binds the views of the many-person event publishing screen to fields of a
 * PublishManyEventActivity and sends their clicks to it. The constructor finds each required view
 * under a source view, checks its type, and stores it in the activity's matching field. For each
 * clickable view, it attaches a listener that calls target.onViewClicked, and keeps that view in
 * one of this class's own fields. unbind() later uses those fields to detach the listeners and
 * clears every activity field set here. Build an instance once, on the UI thread, after the layout
 * is in place, and call unbind exactly once.
 */
package com.gardabex.hobby.event.activity.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.android.customedview.LemonScrollView;
import com.gardabex.hobby.R;

/**
 * An Unbinder holding one binding for one activity instance. It writes into the activity's view
 * fields, so those fields are valid only between construction and unbind().
 */
public class PublishManyEventActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind() sets it to null, and it then serves as the
   * flag that rejects a second unbind().
   */
  private PublishManyEventActivity target;

  /**
   * First of the 26 view fields, one for each listener set in the constructor. Each is kept only
   * so unbind() can reach the view again to remove its click listener.
   */
  private View view2131296390;

  private View view2131296578;

  private View view2131297798;

  private View view2131297614;

  private View view2131297755;

  private View view2131297655;

  private View view2131296760;

  private View view2131296788;

  private View view2131296787;

  private View view2131296761;

  private View view2131296752;

  private View view2131296786;

  private View view2131296279;

  private View view2131296318;

  private View view2131298795;

  private View view2131296325;

  private View view2131296871;

  private View view2131297159;

  private View view2131297160;

  private View view2131297260;

  private View view2131297261;

  private View view2131298665;

  private View view2131298662;

  private View view2131298955;

  private View view2131297966;

  private View view2131296768;

  /**
   * Convenience constructor for an activity.
   */
  @UiThread
  public PublishManyEventActivity_ViewBinding(PublishManyEventActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable. The content view must already be set, or the required lookups find nothing and
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishManyEventActivity_ViewBinding(PublishManyEventActivity target, View source) {
    // Stored before any lookup so unbind() has the activity to clear.
    this.target = target;

    // Scratch reference reused for each clickable view. It is copied into that view's own field
    // before being overwritten.
    View view;
    // "Required" lookup: a missing id fails with an exception instead of returning null. The
    // quoted text names the field and method and appears in that error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before the assignment. A layout that
    // uses another widget under this id fails here, not later at a call site.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296390 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on back does not act
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 26 listeners call this same method with the clicked view, so onViewClicked must tell
        // the sources apart by p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_iv, "field 'contentIv' and method 'onViewClicked'");
    // The layout view under content_iv must be a TextView or a subclass, since the cast is to
    // TextView.
    target.contentIv = Utils.castView(view, R.id.content_iv, "field 'contentIv'", TextView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'publishIv' and method 'onViewClicked'");
    target.publishIv = Utils.castView(view, R.id.publish_iv, "field 'publishIv'", ImageView.class);
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A RelativeLayout used as a tappable row. The whole row reports the click, not a child inside
    // it.
    view = Utils.findRequiredView(source, R.id.movie_rl, "field 'movieRl' and method 'onViewClicked'");
    target.movieRl = Utils.castView(view, R.id.movie_rl, "field 'movieRl'", RelativeLayout.class);
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_rl, "field 'placeRl' and method 'onViewClicked'");
    target.placeRl = Utils.castView(view, R.id.place_rl, "field 'placeRl'", RelativeLayout.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_limit_rl, "field 'noLimitRl' and method 'onViewClicked'");
    target.noLimitRl = Utils.castView(view, R.id.no_limit_rl, "field 'noLimitRl'", RelativeLayout.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_man_tv, "field 'eventManTv' and method 'onViewClicked'");
    target.eventManTv = Utils.castView(view, R.id.event_man_tv, "field 'eventManTv'", TextView.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast and no listener. It gets no field in this class, and
    // unbind() only nulls the activity's field.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    view = Utils.findRequiredView(source, R.id.event_woman_tv, "field 'eventWomanTv' and method 'onViewClicked'");
    target.eventWomanTv = Utils.castView(view, R.id.event_woman_tv, "field 'eventWomanTv'", TextView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as lineOne: stored on the activity with no listener.
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    view = Utils.findRequiredView(source, R.id.event_woman_no_limit_tv, "field 'eventWomanNoLimitTv' and method 'onViewClicked'");
    target.eventWomanNoLimitTv = Utils.castView(view, R.id.event_woman_no_limit_tv, "field 'eventWomanNoLimitTv'", TextView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with a listener like the other text views, so a tap on it also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.event_man_zhanwei, "field 'eventManZhanwei' and method 'onViewClicked'");
    target.eventManZhanwei = Utils.castView(view, R.id.event_man_zhanwei, "field 'eventManZhanwei'", TextView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View with no listener; the pattern is the same as lineOne and lineTwo.
    target.lineOneZhanwei = Utils.findRequiredView(source, R.id.line_one_zhanwei, "field 'lineOneZhanwei'");
    view = Utils.findRequiredView(source, R.id.event_aa_tv, "field 'eventAaTv' and method 'onViewClicked'");
    target.eventAaTv = Utils.castView(view, R.id.event_aa_tv, "field 'eventAaTv'", TextView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineTwoZhanwei = Utils.findRequiredView(source, R.id.line_two_zhanwei, "field 'lineTwoZhanwei'");
    view = Utils.findRequiredView(source, R.id.event_woman_buy_tv, "field 'eventWomanBuyTv' and method 'onViewClicked'");
    target.eventWomanBuyTv = Utils.castView(view, R.id.event_woman_buy_tv, "field 'eventWomanBuyTv'", TextView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Its click goes to onViewClicked like the others. There is no separate handler per view.
    view = Utils.findRequiredView(source, R.id.accept_tv, "field 'acceptTv' and method 'onViewClicked'");
    target.acceptTv = Utils.castView(view, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An EditText that also gets a click listener. Taps on the field reach onViewClicked, and it
    // still takes text input.
    view = Utils.findRequiredView(source, R.id.add_content_et, "field 'addContentEt' and method 'onViewClicked'");
    target.addContentEt = Utils.castView(view, R.id.add_content_et, "field 'addContentEt'", EditText.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for views
    // that need no listener, so nothing is kept in this class for them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LemonScrollView.class);
    target.tvMovie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tvMovie'", TextView.class);
    // A second EditText with a click listener. Its field name on the activity keeps the underscore
    // style used in the cast text.
    view = Utils.findRequiredView(source, R.id.tv_publish_content, "field 'tv_publish_content' and method 'onViewClicked'");
    target.tv_publish_content = Utils.castView(view, R.id.tv_publish_content, "field 'tv_publish_content'", EditText.class);
    view2131298795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views: they are bound, but they get no click handling.
    target.tv_movie_position = Utils.findRequiredViewAsType(source, R.id.tv_movie_position, "field 'tv_movie_position'", TextView.class);
    target.tv_movie_time = Utils.findRequiredViewAsType(source, R.id.tv_movie_time, "field 'tv_movie_time'", TextView.class);
    // Tappable row. Its listener goes through the same shared onViewClicked, not through a
    // separate voice handler.
    view = Utils.findRequiredView(source, R.id.add_voice_rl, "field 'add_voice_rl' and method 'onViewClicked'");
    target.add_voice_rl = Utils.castView(view, R.id.add_voice_rl, "field 'add_voice_rl'", RelativeLayout.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are found and type-checked only. The activity must attach any touch
    // handling to them itself.
    target.tv_press_sound = Utils.findRequiredViewAsType(source, R.id.tv_press_sound, "field 'tv_press_sound'", TextView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.iv_voice_play = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.girl_accept_tv, "field 'girl_accept_tv' and method 'onViewClicked'");
    target.girl_accept_tv = Utils.castView(view, R.id.girl_accept_tv, "field 'girl_accept_tv'", TextView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with an "et" prefix are still checked only as TextView. An EditText in the layout
    // also passes, because it extends TextView.
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    target.etTotalNumber = Utils.findRequiredViewAsType(source, R.id.et_total_number, "field 'etTotalNumber'", TextView.class);
    // The add and delete image buttons for the counts each report to onViewClicked. Any count
    // logic is done there, not here.
    view = Utils.findRequiredView(source, R.id.iv_person_number_add, "field 'ivPersonNumberAdd' and method 'onViewClicked'");
    target.ivPersonNumberAdd = Utils.castView(view, R.id.iv_person_number_add, "field 'ivPersonNumberAdd'", ImageView.class);
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etManTotalNumber = Utils.findRequiredViewAsType(source, R.id.et_man_total_number, "field 'etManTotalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_person_number_delete, "field 'ivPersonNumberDelete' and method 'onViewClicked'");
    target.ivPersonNumberDelete = Utils.castView(view, R.id.iv_person_number_delete, "field 'ivPersonNumberDelete'", ImageView.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add and delete buttons for the second count. They are bound the same way as the first pair,
    // with their own kept view fields.
    view = Utils.findRequiredView(source, R.id.iv_woman_person_number_add, "field 'iv_woman_person_number_add' and method 'onViewClicked'");
    target.iv_woman_person_number_add = Utils.castView(view, R.id.iv_woman_person_number_add, "field 'iv_woman_person_number_add'", ImageView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWomanTotalNumber = Utils.findRequiredViewAsType(source, R.id.et_woman_total_number, "field 'etWomanTotalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_woman_person_number_delete, "field 'iv_woman_person_number_delete' and method 'onViewClicked'");
    target.iv_woman_person_number_delete = Utils.castView(view, R.id.iv_woman_person_number_delete, "field 'iv_woman_person_number_delete'", ImageView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable text view; like the others, it is kept in this class so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_many_people_no_limit, "field 'tvManyPeopleNoLimit' and method 'onViewClicked'");
    target.tvManyPeopleNoLimit = Utils.castView(view, R.id.tv_many_people_no_limit, "field 'tvManyPeopleNoLimit'", TextView.class);
    view2131298665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two total-number text views are clickable, unlike etManTotalNumber and
    // etWomanTotalNumber, which are only bound.
    view = Utils.findRequiredView(source, R.id.tv_man_total_number, "field 'tv_man_total_number' and method 'onViewClicked'");
    target.tv_man_total_number = Utils.castView(view, R.id.tv_man_total_number, "field 'tv_man_total_number'", TextView.class);
    view2131298662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman_total_number, "field 'tv_woman_total_number' and method 'onViewClicked'");
    target.tv_woman_total_number = Utils.castView(view, R.id.tv_woman_total_number, "field 'tv_woman_total_number'", TextView.class);
    view2131298955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tappable row; its listener goes through the same shared method.
    view = Utils.findRequiredView(source, R.id.rl_many_people_offline, "field 'rl_many_people_offline' and method 'onViewClicked'");
    target.rl_many_people_offline = Utils.castView(view, R.id.rl_many_people_offline, "field 'rl_many_people_offline'", RelativeLayout.class);
    view2131297966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five more display-only views, bound with type checks and no listeners.
    target.tv_sign_up_method = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_method, "field 'tv_sign_up_method'", TextView.class);
    target.no_limit_iv = Utils.findRequiredViewAsType(source, R.id.no_limit_iv, "field 'no_limit_iv'", ImageView.class);
    target.tv_edittext_number = Utils.findRequiredViewAsType(source, R.id.tv_edittext_number, "field 'tv_edittext_number'", TextView.class);
    // A RecyclerView is bound only. Its adapter and layout manager are not set here.
    target.rvEventPhotoes = Utils.findRequiredViewAsType(source, R.id.rv_event_photoes, "field 'rvEventPhotoes'", RecyclerView.class);
    target.event_publish_tip_tv = Utils.findRequiredViewAsType(source, R.id.event_publish_tip_tv, "field 'event_publish_tip_tv'", TextView.class);
    // The last clickable view. Its kept field is the final one that unbind() clears.
    view = Utils.findRequiredView(source, R.id.event_publish_self_driving_age_rl, "field 'event_publish_self_driving_age_rl' and method 'onViewClicked'");
    target.event_publish_self_driving_age_rl = Utils.castView(view, R.id.event_publish_self_driving_age_rl, "field 'event_publish_self_driving_age_rl'", RelativeLayout.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car-type row is bound without a listener, while the age row above has one. The car type
    // is edited through the EditText bound below.
    target.event_publish_self_driving_car_type_rl = Utils.findRequiredViewAsType(source, R.id.event_publish_self_driving_car_type_rl, "field 'event_publish_self_driving_car_type_rl'", RelativeLayout.class);
    target.event_publish_self_driving_age_tv = Utils.findRequiredViewAsType(source, R.id.event_publish_self_driving_age_tv, "field 'event_publish_self_driving_age_tv'", TextView.class);
    target.event_publish_self_driving_car_type_et = Utils.findRequiredViewAsType(source, R.id.event_publish_self_driving_car_type_et, "field 'event_publish_self_driving_car_type_et'", EditText.class);
  }

  /**
   * Releases the binding. A second call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and nulls it before any other work. A repeat call then sees
    // null and throws "Bindings already cleared."
    PublishManyEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, including the plain View and find-as-type
    // ones. After this, the activity holds no references to these views.
    target.backIv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.movieRl = null;
    target.placeRl = null;
    target.noLimitRl = null;
    target.eventManTv = null;
    target.lineOne = null;
    target.eventWomanTv = null;
    target.lineTwo = null;
    target.eventWomanNoLimitTv = null;
    target.eventManZhanwei = null;
    target.lineOneZhanwei = null;
    target.eventAaTv = null;
    target.lineTwoZhanwei = null;
    target.eventWomanBuyTv = null;
    target.acceptTv = null;
    target.addContentEt = null;
    target.scrollView = null;
    target.tvMovie = null;
    target.tv_publish_content = null;
    target.tv_movie_position = null;
    target.tv_movie_time = null;
    target.add_voice_rl = null;
    target.tv_press_sound = null;
    target.iv_voice = null;
    target.iv_voice_play = null;
    target.girl_accept_tv = null;
    target.tvPersonNumber = null;
    target.etTotalNumber = null;
    target.ivPersonNumberAdd = null;
    target.etManTotalNumber = null;
    target.ivPersonNumberDelete = null;
    target.iv_woman_person_number_add = null;
    target.etWomanTotalNumber = null;
    target.iv_woman_person_number_delete = null;
    target.tvManyPeopleNoLimit = null;
    target.tv_man_total_number = null;
    target.tv_woman_total_number = null;
    target.rl_many_people_offline = null;
    target.tv_sign_up_method = null;
    target.no_limit_iv = null;
    target.tv_edittext_number = null;
    target.rvEventPhotoes = null;
    target.event_publish_tip_tv = null;
    target.event_publish_self_driving_age_rl = null;
    target.event_publish_self_driving_car_type_rl = null;
    target.event_publish_self_driving_age_tv = null;
    target.event_publish_self_driving_car_type_et = null;

    // Removes each listener before dropping the view. Each anonymous listener captures target, so
    // a listener left attached would keep the activity reachable from the view.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131298795.setOnClickListener(null);
    view2131298795 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131298665.setOnClickListener(null);
    view2131298665 = null;
    view2131298662.setOnClickListener(null);
    view2131298662 = null;
    view2131298955.setOnClickListener(null);
    view2131298955 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    // The last of the 26 listener removals; it matches the final listener set in the constructor.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
