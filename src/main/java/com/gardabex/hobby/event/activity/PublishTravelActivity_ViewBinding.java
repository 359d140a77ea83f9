/*
 * Connects a PublishTravelActivity to the views in its layout and later releases them. The
 * constructor looks up each required view by resource id under a root view. It casts the view to
 * the declared widget type and stores it in the matching activity field. For clickable views it
 * also keeps the view in a private field and installs a debouncing listener. That listener
 * forwards every click to the activity's single onViewClicked handler, which has to tell the views
 * apart by the view it receives. unbind undoes this: it clears the activity fields, detaches each
 * listener through the kept views and drops the target, so it can succeed only once.
 */
package com.gardabex.hobby.event.activity;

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
import com.minevan.flowlayout.TagFlowLayout;
import com.gardabex.hobby.R;

public class PublishTravelActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set by the constructor and set back to null
     * at the start of unbind, and unbind uses it as the flag that says whether bindings are still
     * live.
     */
    private PublishTravelActivity target;

    /**
     * This and the following View fields hold only the views that received a click listener.
     * unbind needs them to remove the listeners after the activity's typed fields have been
     * nulled. Views that are only looked up, such as lineOne or tvMovie, get no entry here.
     */
    private View backIvView;
    private View contentIvView;
    private View publishIvView;
    private View movieRlView;
    private View placeRlView;
    private View noLimitRlView;
    private View eventManTvView;
    private View eventWomanTvView;
    private View eventWomanNoLimitTvView;
    private View eventManZhanweiView;
    private View eventAaTvView;
    private View eventWomanBuyTvView;
    private View acceptTvView;
    private View addContentEtView;
    private View rlPublishTravelOneView;
    private View rlPublishTravelTwoView;
    private View rlPublishTravelThreeView;
    private View rlPublishTravelFourView;
    private View tvSameDestinationView;
    private View backTvView;
    private View addVoiceRlView;

    /**
     * Convenience form for an activity that binds against its whole window.
     */
    @UiThread
    public PublishTravelActivity_ViewBinding(PublishTravelActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. Otherwise findRequiredView cannot find the ids and throws at the first
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main binding path; source can be any root view that contains every id listed below.
     */
    @UiThread
    public PublishTravelActivity_ViewBinding(final PublishTravelActivity target, View source) {
        // The target is stored before any lookup, and the anonymous listeners capture the final
        // parameter rather than this field.
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source. The description string names
        // both the field and the handler method, so it appears in that error message.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        // castView checks the runtime class against ImageView and reports the same id and
        // description if it does not match. The field is therefore typed only after the view has
        // been found.
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // Kept so unbind can detach this listener later, even though target.backIv will be null by
        // then.
        backIvView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled. Its flag is shared by all such listeners, so a quick second tap on
        // any bound view in the same frame is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself. onViewClicked receives the same call for all
                // twenty-one clickable views and must branch on the view or its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_iv, "field 'contentIv' and method 'onViewClicked'");
        // content_iv is cast to TextView here, so the layout element with that id must be a
        // TextView or a subclass, or castView throws.
        target.contentIv = Utils.castView(view, R.id.content_iv, "field 'contentIv'", TextView.class);
        contentIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_iv, "field 'publishIv' and method 'onViewClicked'");
        target.publishIv = Utils.castView(view, R.id.publish_iv, "field 'publishIv'", ImageView.class);
        publishIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.movie_rl, "field 'movieRl' and method 'onViewClicked'");
        target.movieRl = Utils.castView(view, R.id.movie_rl, "field 'movieRl'", RelativeLayout.class);
        movieRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.place_rl, "field 'placeRl' and method 'onViewClicked'");
        target.placeRl = Utils.castView(view, R.id.place_rl, "field 'placeRl'", RelativeLayout.class);
        placeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_limit_rl, "field 'noLimitRl' and method 'onViewClicked'");
        target.noLimitRl = Utils.castView(view, R.id.no_limit_rl, "field 'noLimitRl'", RelativeLayout.class);
        noLimitRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gender options and their lines and placeholders are bound in layout order. Each text
        // option gets the shared click listener, while the separator views do not.
        view = Utils.findRequiredView(source, R.id.event_man_tv, "field 'eventManTv' and method 'onViewClicked'");
        target.eventManTv = Utils.castView(view, R.id.event_man_tv, "field 'eventManTv'", TextView.class);
        eventManTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lineOne is stored as a plain View with no cast and no listener, so unbind only has to
        // null the activity field.
        target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
        view = Utils.findRequiredView(source, R.id.event_woman_tv, "field 'eventWomanTv' and method 'onViewClicked'");
        target.eventWomanTv = Utils.castView(view, R.id.event_woman_tv, "field 'eventWomanTv'", TextView.class);
        eventWomanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
        view = Utils.findRequiredView(source, R.id.event_woman_no_limit_tv, "field 'eventWomanNoLimitTv' and method 'onViewClicked'");
        target.eventWomanNoLimitTv = Utils.castView(view, R.id.event_woman_no_limit_tv, "field 'eventWomanNoLimitTv'", TextView.class);
        eventWomanNoLimitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // eventManZhanwei is clickable like the real options and goes through the same handler.
        view = Utils.findRequiredView(source, R.id.event_man_zhanwei, "field 'eventManZhanwei' and method 'onViewClicked'");
        target.eventManZhanwei = Utils.castView(view, R.id.event_man_zhanwei, "field 'eventManZhanwei'", TextView.class);
        eventManZhanweiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lineOneZhanwei is looked up without a listener or a cast, like lineOne and lineTwo.
        target.lineOneZhanwei = Utils.findRequiredView(source, R.id.line_one_zhanwei, "field 'lineOneZhanwei'");
        view = Utils.findRequiredView(source, R.id.event_aa_tv, "field 'eventAaTv' and method 'onViewClicked'");
        target.eventAaTv = Utils.castView(view, R.id.event_aa_tv, "field 'eventAaTv'", TextView.class);
        eventAaTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineTwoZhanwei = Utils.findRequiredView(source, R.id.line_two_zhanwei, "field 'lineTwoZhanwei'");
        view = Utils.findRequiredView(source, R.id.event_woman_buy_tv, "field 'eventWomanBuyTv' and method 'onViewClicked'");
        target.eventWomanBuyTv = Utils.castView(view, R.id.event_woman_buy_tv, "field 'eventWomanBuyTv'", TextView.class);
        eventWomanBuyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // acceptTv follows the same find, cast, keep and listen sequence as the views above.
        view = Utils.findRequiredView(source, R.id.accept_tv, "field 'acceptTv' and method 'onViewClicked'");
        target.acceptTv = Utils.castView(view, R.id.accept_tv, "field 'acceptTv'", TextView.class);
        acceptTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The EditText also gets a click listener. On Android, a tap that only gives the field
        // focus does not produce a click, so onViewClicked runs on later taps.
        view = Utils.findRequiredView(source, R.id.add_content_et, "field 'addContentEt' and method 'onViewClicked'");
        target.addContentEt = Utils.castView(view, R.id.add_content_et, "field 'addContentEt'", EditText.class);
        addContentEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for every
        // view that needs no listener, so no private View field is kept for these.
        target.tv_edittext_number = Utils.findRequiredViewAsType(source, R.id.tv_edittext_number, "field 'tv_edittext_number'", TextView.class);
        // The view with id scrollView must be a LemonScrollView, or the cast inside
        // findRequiredViewAsType fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LemonScrollView.class);
        target.tvMovie = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'tvMovie'", TextView.class);
        target.tv_publish_content = Utils.findRequiredViewAsType(source, R.id.tv_publish_content, "field 'tv_publish_content'", TextView.class);
        target.tvTagOne = Utils.findRequiredViewAsType(source, R.id.tv_tag_one, "field 'tvTagOne'", TextView.class);
        target.tvTagTwo = Utils.findRequiredViewAsType(source, R.id.tv_tag_two, "field 'tvTagTwo'", TextView.class);
        target.tvBeginTimeMethod = Utils.findRequiredViewAsType(source, R.id.tv_begin_time_method, "field 'tvBeginTimeMethod'", TextView.class);
        // Rows one to four are clickable containers. The TextViews looked up between them carry no
        // listener of their own.
        view = Utils.findRequiredView(source, R.id.rl_publish_travel_one, "field 'rlPublishTravelOne' and method 'onViewClicked'");
        target.rlPublishTravelOne = Utils.castView(view, R.id.rl_publish_travel_one, "field 'rlPublishTravelOne'", RelativeLayout.class);
        rlPublishTravelOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimeMethod = Utils.findRequiredViewAsType(source, R.id.tv_time_method, "field 'tvTimeMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_publish_travel_two, "field 'rlPublishTravelTwo' and method 'onViewClicked'");
        target.rlPublishTravelTwo = Utils.castView(view, R.id.rl_publish_travel_two, "field 'rlPublishTravelTwo'", RelativeLayout.class);
        rlPublishTravelTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTravelMethod = Utils.findRequiredViewAsType(source, R.id.tv_travel_method, "field 'tvTravelMethod'", TextView.class);
        // Row three follows the same pattern, with its label tvTravelMethod bound just before it.
        view = Utils.findRequiredView(source, R.id.rl_publish_travel_three, "field 'rlPublishTravelThree' and method 'onViewClicked'");
        target.rlPublishTravelThree = Utils.castView(view, R.id.rl_publish_travel_three, "field 'rlPublishTravelThree'", RelativeLayout.class);
        rlPublishTravelThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBuyMethod = Utils.findRequiredViewAsType(source, R.id.tv_buy_method, "field 'tvBuyMethod'", TextView.class);
        // Row four is the last of the clickable rows; row five, bound further down, has no
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_publish_travel_four, "field 'rlPublishTravelFour' and method 'onViewClicked'");
        target.rlPublishTravelFour = Utils.castView(view, R.id.rl_publish_travel_four, "field 'rlPublishTravelFour'", RelativeLayout.class);
        rlPublishTravelFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_same_destination, "field 'tvSameDestination' and method 'onViewClicked'");
        // tvSameDestination is cast to ImageView despite its tv prefix. castView checks the actual
        // class against ImageView.
        target.tvSameDestination = Utils.castView(view, R.id.tv_same_destination, "field 'tvSameDestination'", ImageView.class);
        tvSameDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tag view must be a TagFlowLayout; only the reference is stored here, with no adapter
        // or listener attached.
        target.tfl_travel_tag_show = Utils.findRequiredViewAsType(source, R.id.tfl_travel_tag_show, "field 'tfl_travel_tag_show'", TagFlowLayout.class);
        // back_tv gets its own retained view and listener, separate from backIv, although both
        // call the same handler.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'back_tv' and method 'onViewClicked'");
        target.back_tv = Utils.castView(view, R.id.back_tv, "field 'back_tv'", TextView.class);
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.publish_tv = Utils.findRequiredViewAsType(source, R.id.publish_tv, "field 'publish_tv'", TextView.class);
        target.tv_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tv_biaoqian'", TextView.class);
        target.zhanwei_travel = Utils.findRequiredViewAsType(source, R.id.zhanwei_travel, "field 'zhanwei_travel'", TextView.class);
        // rl_publish_travel_five is bound without a listener, unlike rows one to four, so clicks
        // on it do not reach onViewClicked through this class.
        target.rl_publish_travel_five = Utils.findRequiredViewAsType(source, R.id.rl_publish_travel_five, "field 'rl_publish_travel_five'", RelativeLayout.class);
        target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        target.tv_press_sound = Utils.findRequiredViewAsType(source, R.id.tv_press_sound, "field 'tv_press_sound'", TextView.class);
        // add_voice_rl is the clickable container. iv_voice and tv_press_sound above it are plain
        // lookups with no listener.
        view = Utils.findRequiredView(source, R.id.add_voice_rl, "field 'add_voice_rl' and method 'onViewClicked'");
        target.add_voice_rl = Utils.castView(view, R.id.add_voice_rl, "field 'add_voice_rl'", RelativeLayout.class);
        addVoiceRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_voice_play = Utils.findRequiredViewAsType(source, R.id.iv_voice_play, "field 'iv_voice_play'", ImageView.class);
        // Last lookup. If any earlier required view was missing, the constructor threw before
        // reaching here, and the activity is left with only the fields assigned up to that point.
        target.rvEventPhotoes = Utils.findRequiredViewAsType(source, R.id.rv_event_photoes, "field 'rvEventPhotoes'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fields below can still be
        // reached through the local.
        PublishTravelActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException, which makes a
        // double unbind visible immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the other steps marks this binding as used even if a later
        // step throws.
        this.target = null;

        // After these assignments, any activity code that still reads these view fields gets null.
        // unbind therefore belongs at the point where the activity stops using its views.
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
        target.tv_edittext_number = null;
        target.scrollView = null;
        target.tvMovie = null;
        target.tv_publish_content = null;
        target.tvTagOne = null;
        target.tvTagTwo = null;
        target.tvBeginTimeMethod = null;
        target.rlPublishTravelOne = null;
        target.tvTimeMethod = null;
        target.rlPublishTravelTwo = null;
        target.tvTravelMethod = null;
        target.rlPublishTravelThree = null;
        target.tvBuyMethod = null;
        target.rlPublishTravelFour = null;
        target.tvSameDestination = null;
        target.tfl_travel_tag_show = null;
        target.back_tv = null;
        target.publish_tv = null;
        target.tv_biaoqian = null;
        target.zhanwei_travel = null;
        target.rl_publish_travel_five = null;
        target.iv_voice = null;
        target.tv_press_sound = null;
        target.add_voice_rl = null;
        target.iv_voice_play = null;
        target.rvEventPhotoes = null;

        // Listeners are removed through the retained views because the activity fields were
        // already nulled above. Each anonymous listener captures the activity, so detaching it
        // stops the view tree from keeping the activity alive.
        backIvView.setOnClickListener(null);
        backIvView = null;
        contentIvView.setOnClickListener(null);
        contentIvView = null;
        publishIvView.setOnClickListener(null);
        publishIvView = null;
        movieRlView.setOnClickListener(null);
        movieRlView = null;
        placeRlView.setOnClickListener(null);
        placeRlView = null;
        noLimitRlView.setOnClickListener(null);
        noLimitRlView = null;
        eventManTvView.setOnClickListener(null);
        eventManTvView = null;
        eventWomanTvView.setOnClickListener(null);
        eventWomanTvView = null;
        eventWomanNoLimitTvView.setOnClickListener(null);
        eventWomanNoLimitTvView = null;
        eventManZhanweiView.setOnClickListener(null);
        eventManZhanweiView = null;
        eventAaTvView.setOnClickListener(null);
        eventAaTvView = null;
        eventWomanBuyTvView.setOnClickListener(null);
        eventWomanBuyTvView = null;
        acceptTvView.setOnClickListener(null);
        acceptTvView = null;
        // The EditText's listener is removed like the others; it holds the same reference to the
        // activity.
        addContentEtView.setOnClickListener(null);
        addContentEtView = null;
        rlPublishTravelOneView.setOnClickListener(null);
        rlPublishTravelOneView = null;
        rlPublishTravelTwoView.setOnClickListener(null);
        rlPublishTravelTwoView = null;
        rlPublishTravelThreeView.setOnClickListener(null);
        rlPublishTravelThreeView = null;
        rlPublishTravelFourView.setOnClickListener(null);
        rlPublishTravelFourView = null;
        tvSameDestinationView.setOnClickListener(null);
        tvSameDestinationView = null;
        backTvView.setOnClickListener(null);
        backTvView = null;
        // Last listener removed; afterwards this binding holds no views and no target.
        addVoiceRlView.setOnClickListener(null);
        addVoiceRlView = null;
    }
}
