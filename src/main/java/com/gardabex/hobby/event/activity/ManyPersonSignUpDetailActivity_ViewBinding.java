/*
 * Finds the views of a sign-up detail screen by resource id, stores them into fields of a
 * ManyPersonSignUpDetailActivity, and attaches click listeners to some of them, each forwarding to
 * the activity's single onViewClicked method. The constructor does every lookup and every listener
 * registration in one pass, in layout-field order, and fails at the first required view that is
 * absent or of the wrong type. unbind reverses that work: it sets each activity field filled here
 * to null and detaches each listener attached here. Clickable views are also held in private
 * fields of this object, so unbind can still reach them after the activity's own fields are
 * cleared. One binding serves one target, and unbind can run only once.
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
import com.gardabex.hobby.widget.MyEasyRecyclerView;
import com.zhuang.likeviewlibrary.LikeView;

/**
 * Implementing Unbinder lets a caller that holds only that interface release the screen's views
 * without knowing this class.
 */
public class ManyPersonSignUpDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is how a second unbind
     * call is detected and rejected.
     */
    private ManyPersonSignUpDetailActivity target;

    /**
     * Each view field below keeps a view that received a click listener. unbind relies on these
     * references because it nulls the activity's fields first, and the giftIv view has no activity
     * field at all.
     */
    private View view2131297221;
    private View view2131297222;
    private View view2131296819;
    private View view2131297140;
    private View view2131297696;
    private View view2131297688;
    private View view2131297689;
    private View view2131297687;
    private View view2131297477;
    private View view2131297695;
    private View view2131297142;
    private View view2131297704;
    private View view2131297467;
    private View view2131297427;
    private View view2131297394;
    private View view2131297448;
    private View view2131296866;

    /**
     * Convenience form for an activity. It searches the whole window by passing the decor view as
     * the root, so the activity's content view must already be set, or every required lookup
     * fails.
     */
    @UiThread
    public ManyPersonSignUpDetailActivity_ViewBinding(ManyPersonSignUpDetailActivity target) {
        // getWindow().getDecorView() is the top of the window's view tree, so every id in the
        // activity's layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManyPersonSignUpDetailActivity_ViewBinding(final ManyPersonSignUpDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the untyped result of findRequiredView so the
        // same object can be cast into the activity field and then stored here for unbind.
        View view;
        // findRequiredViewAsType looks up the id under source and casts it to the given class. The
        // quoted description names the field, so a missing id or a wrong type reports which field
        // could not be bound.
        target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // Clickable views take two steps: an untyped lookup, then castView. Because the
        // description names both the field and onViewClicked, an error shows that the view is
        // needed for both.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with this description if the
        // layout declares a different class.
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        // Stored before the listener is attached. unbind clears the listener through this
        // reference, not through target.ivTitleLeft, which it has already set to null by then.
        view2131297221 = view;
        // ButterKnife's DebouncingOnClickListener lets one click through and ignores further
        // clicks until the first one's posted reset runs, so a fast double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed along, so onViewClicked must tell its sources apart
                // by that view, for example by its id. Every listener in this constructor calls
                // this same method.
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
        // The field type is MyUserPhoto, so the layout must declare that class or a subclass at
        // filter_user_logo, or castView fails.
        target.filterUserLogo = Utils.castView(view, R.id.filter_user_logo, "field 'filterUserLogo'", MyUserPhoto.class);
        view2131296819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPersonManName = Utils.findRequiredViewAsType(source, R.id.tv_person_man_name, "field 'tvPersonManName'", TextView.class);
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
        target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
        target.tvMovieWatching = Utils.findRequiredViewAsType(source, R.id.tv_movie_watching, "field 'tvMovieWatching'", TextView.class);
        target.ll_beizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'll_beizhu'", LinearLayout.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.tvObjectTotal = Utils.findRequiredViewAsType(source, R.id.tv_object_total, "field 'tvObjectTotal'", TextView.class);
        target.tvSignUpNumber = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_number, "field 'tvSignUpNumber'", TextView.class);
        target.tvCertainNumber = Utils.findRequiredViewAsType(source, R.id.tv_certain_number, "field 'tvCertainNumber'", TextView.class);
        // Typed as MyEasyRecyclerView, while recycleView below is a plain EasyRecyclerView. Each
        // field type has to match the class the layout declares for that id.
        target.rvSignUpPeople = Utils.findRequiredViewAsType(source, R.id.rv_sign_up_people, "field 'rvSignUpPeople'", MyEasyRecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The favourite icons ivMeFavorite and iv_me_favorite_ed each get their own listener.
        // Their containers, bound around them, get none.
        view = Utils.findRequiredView(source, R.id.iv_me_favorite, "field 'ivMeFavorite' and method 'onViewClicked'");
        target.ivMeFavorite = Utils.castView(view, R.id.iv_me_favorite, "field 'ivMeFavorite'", ImageView.class);
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMeFavorite = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite, "field 'rlMeFavorite'", RelativeLayout.class);
        target.rl_me_favorite_uncertain = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite_uncertain, "field 'rl_me_favorite_uncertain'", RelativeLayout.class);
        target.rl_me_favorite_refuse = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite_refuse, "field 'rl_me_favorite_refuse'", RelativeLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
        // The online and offline buttons are bound one after another, each with its own listener,
        // and all of them forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.online_many_people_top, "field 'onlineManyPeopleTop' and method 'onViewClicked'");
        target.onlineManyPeopleTop = Utils.castView(view, R.id.online_many_people_top, "field 'onlineManyPeopleTop'", ImageView.class);
        view2131297696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.offline_many_people_sign, "field 'offlineManyPeopleSign' and method 'onViewClicked'");
        target.offlineManyPeopleSign = Utils.castView(view, R.id.offline_many_people_sign, "field 'offlineManyPeopleSign'", ImageView.class);
        view2131297688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.offline_many_people_top, "field 'offlineManyPeopleTop' and method 'onViewClicked'");
        target.offlineManyPeopleTop = Utils.castView(view, R.id.offline_many_people_top, "field 'offlineManyPeopleTop'", ImageView.class);
        view2131297689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A LinearLayout container that is clickable itself, unlike most of the containers bound
        // here, which are fetched without a listener.
        view = Utils.findRequiredView(source, R.id.offline_many_people, "field 'offlineManyPeople' and method 'onViewClicked'");
        target.offlineManyPeople = Utils.castView(view, R.id.offline_many_people, "field 'offlineManyPeople'", LinearLayout.class);
        view2131297687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivVoiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'", ImageView.class);
        // The voice row llVoicePlay receives the listener, while ivVoiceIcon and tvVoiceTime are
        // bound only as fields.
        view = Utils.findRequiredView(source, R.id.ll_voice_play, "field 'llVoicePlay' and method 'onViewClicked'");
        target.llVoicePlay = Utils.castView(view, R.id.ll_voice_play, "field 'llVoicePlay'", LinearLayout.class);
        view2131297477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_many_people_sign_in, "field 'online_many_people_sign_in' and method 'onViewClicked'");
        target.online_many_people_sign_in = Utils.castView(view, R.id.online_many_people_sign_in, "field 'online_many_people_sign_in'", ImageView.class);
        view2131297695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_me_favorite_ed = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite_ed, "field 'rl_me_favorite_ed'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_me_favorite_ed, "field 'iv_me_favorite_ed' and method 'onViewClicked'");
        target.iv_me_favorite_ed = Utils.castView(view, R.id.iv_me_favorite_ed, "field 'iv_me_favorite_ed'", ImageView.class);
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_place = Utils.findRequiredViewAsType(source, R.id.ll_place, "field 'll_place'", LinearLayout.class);
        target.tv_deal_place = Utils.findRequiredViewAsType(source, R.id.tv_deal_place, "field 'tv_deal_place'", TextView.class);
        target.ll_sign_in = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'll_sign_in'", LinearLayout.class);
        target.tv_sign_in = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
        // Bound as a plain ImageView with no listener, unlike filterUserLogo, which is a
        // MyUserPhoto with a click handler.
        target.filter_user_logo_two2 = Utils.findRequiredViewAsType(source, R.id.filter_user_logo_two2, "field 'filter_user_logo_two2'", ImageView.class);
        target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
        target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeView.class);
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
        // The field name and the id differ: commentCountTv is read from R.id.comment1Tv. A rename
        // on either side has to keep both the id and the description text in step.
        target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment1Tv, "field 'commentCountTv'", TextView.class);
        target.activity_images = Utils.findRequiredViewAsType(source, R.id.activity_images, "field 'activity_images'", LGNineGrideView.class);
        // The field box holds the view with id chat_msg_input_box, cast to KJChatKeyboard. If the
        // layout declares a different class there, binding stops here with an error.
        target.box = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'box'", KJChatKeyboard.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", EasyRecyclerView.class);
        // orderLl gets a click listener, and the TextView orderTv bound after it does not.
        view = Utils.findRequiredView(source, R.id.orderLl, "field 'orderLl' and method 'onViewClicked'");
        target.orderLl = Utils.castView(view, R.id.orderLl, "field 'orderLl'", LinearLayout.class);
        view2131297704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
        target.commentSize = Utils.findRequiredViewAsType(source, R.id.commentSize, "field 'commentSize'", TextView.class);
        // ll_travel_destination, ll_place_detail, ll_movie_score and ll_show are clickable rows.
        // Their matching TextViews are bound without listeners.
        view = Utils.findRequiredView(source, R.id.ll_travel_destination, "field 'll_travel_destination' and method 'onViewClicked'");
        target.ll_travel_destination = Utils.castView(view, R.id.ll_travel_destination, "field 'll_travel_destination'", LinearLayout.class);
        view2131297467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.travel_destination = Utils.findRequiredViewAsType(source, R.id.travel_destination, "field 'travel_destination'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_place_detail, "field 'll_place_detail' and method 'onViewClicked'");
        target.ll_place_detail = Utils.castView(view, R.id.ll_place_detail, "field 'll_place_detail'", LinearLayout.class);
        view2131297427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_movie_score, "field 'll_movie_score' and method 'onViewClicked'");
        target.ll_movie_score = Utils.castView(view, R.id.ll_movie_score, "field 'll_movie_score'", LinearLayout.class);
        view2131297394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.movie_score = Utils.findRequiredViewAsType(source, R.id.movie_score, "field 'movie_score'", TextView.class);
        // The pet, game, read, sport, photo and driving groups each bind a container and its text
        // fields, with no listeners in any of these groups.
        target.ll_pet = Utils.findRequiredViewAsType(source, R.id.ll_pet, "field 'll_pet'", LinearLayout.class);
        target.petAge = Utils.findRequiredViewAsType(source, R.id.petAge, "field 'petAge'", TextView.class);
        target.petGender = Utils.findRequiredViewAsType(source, R.id.petGender, "field 'petGender'", TextView.class);
        target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
        target.gameLevel = Utils.findRequiredViewAsType(source, R.id.gameLevel, "field 'gameLevel'", TextView.class);
        target.gameServer = Utils.findRequiredViewAsType(source, R.id.gameServer, "field 'gameServer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_show, "field 'll_show' and method 'onViewClicked'");
        target.ll_show = Utils.castView(view, R.id.ll_show, "field 'll_show'", LinearLayout.class);
        view2131297448 = view;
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
        // Bound only for its click: no activity field receives this view, so view2131296866 is its
        // only reference and the only way unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.giftIv, "method 'onViewClicked'");
        view2131296866 = view;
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
        // The target is copied to a local before the field is set to null, so the rest of the
        // method can still write to the activity.
        ManyPersonSignUpDetailActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException with this
        // message, instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so an exception later in this method still leaves the binding marked as
        // released.
        this.target = null;

        // Every activity field set in the constructor is set to null here, so the activity no
        // longer holds views after unbind. Activity code that touches these fields afterwards will
        // get null.
        target.ivTopBar = null;
        target.tvTitleLeft = null;
        target.ivTitleLeft = null;
        target.llTitleLeft = null;
        target.tvCenter = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.llTitleRight = null;
        target.filterUserLogo = null;
        target.tvPersonManName = null;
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
        target.tvActivityTime = null;
        target.tvMovieWatching = null;
        target.ll_beizhu = null;
        target.tvVoiceTime = null;
        target.llVoice = null;
        target.tvObjectTotal = null;
        target.tvSignUpNumber = null;
        target.tvCertainNumber = null;
        target.rvSignUpPeople = null;
        target.scrollView = null;
        target.ivMeFavorite = null;
        target.rlMeFavorite = null;
        target.rl_me_favorite_uncertain = null;
        target.rl_me_favorite_refuse = null;
        target.loading = null;
        target.onlineManyPeopleTop = null;
        target.offlineManyPeopleSign = null;
        target.offlineManyPeopleTop = null;
        target.offlineManyPeople = null;
        target.ivVoiceIcon = null;
        target.llVoicePlay = null;
        target.online_many_people_sign_in = null;
        target.rl_me_favorite_ed = null;
        target.iv_me_favorite_ed = null;
        target.ll_place = null;
        target.tv_deal_place = null;
        target.ll_sign_in = null;
        target.tv_sign_in = null;
        target.filter_user_logo_two2 = null;
        target.tv_credit = null;
        target.likeView = null;
        target.commentTv = null;
        target.commentCountTv = null;
        target.activity_images = null;
        target.box = null;
        target.recycleView = null;
        target.orderLl = null;
        target.orderTv = null;
        target.commentSize = null;
        target.ll_travel_destination = null;
        target.travel_destination = null;
        target.ll_place_detail = null;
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

        // Each listener's anonymous class captures target, so detaching it removes the view's path
        // back to the activity. The private field is then set to null so this binding drops the
        // view as well.
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131297696.setOnClickListener(null);
        view2131297696 = null;
        view2131297688.setOnClickListener(null);
        view2131297688 = null;
        view2131297689.setOnClickListener(null);
        view2131297689 = null;
        view2131297687.setOnClickListener(null);
        view2131297687 = null;
        view2131297477.setOnClickListener(null);
        view2131297477 = null;
        view2131297695.setOnClickListener(null);
        view2131297695 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
        view2131297704.setOnClickListener(null);
        view2131297704 = null;
        view2131297467.setOnClickListener(null);
        view2131297467 = null;
        view2131297427.setOnClickListener(null);
        view2131297427 = null;
        view2131297394.setOnClickListener(null);
        view2131297394 = null;
        view2131297448.setOnClickListener(null);
        view2131297448 = null;
        // The giftIv view was never stored on the activity, so this private field is the only
        // place its listener can be removed.
        view2131296866.setOnClickListener(null);
        view2131296866 = null;
    }
}
