/*
 * Looks up the views of the PublishMarriageActivity screen under a root view, stores each one in
 * the matching field of the activity, and gives 46 of them a click listener that forwards to the
 * activity's onViewClicked method. The two-argument constructor does all lookup and wiring in one
 * pass, and unbind reverses it by nulling the activity's fields, detaching each listener and
 * dropping its own references. The shared state is the target reference plus one View field per
 * clickable view, kept only so unbind can reach those views again. Construction must come first,
 * and unbind may run only once, because a second call finds target already null and throws.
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

import com.lemon.android.customedview.LemonScrollView;
import com.gardabex.hobby.R;

public class PublishMarriageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose onViewClicked receives every click. unbind sets
   * it to null, and that null is the marker it checks to reject a second call.
   */
  private PublishMarriageActivity target;

  /**
   * Holds the tv_title_left view. It is kept apart from target.tvTitleLeft because unbind nulls
   * that field before it detaches listeners, and this reference is then the only way back to the
   * view.
   */
  private View view2131298874;

  /**
   * Holds the iv_title_right view, the second clickable title-bar view, until unbind removes its
   * listener.
   */
  private View view2131297222;

  /**
   * Holds the iv_marrige ImageView so its listener can be detached later.
   */
  private View view2131297138;

  /**
   * Holds the rl_marriage row; unbind calls setOnClickListener(null) on it without a null check,
   * so the constructor must always have set it.
   */
  private View view2131297968;

  /**
   * Holds the rl_parent row for listener removal in unbind.
   */
  private View view2131297984;

  /**
   * Holds the rl_chidren row for listener removal in unbind.
   */
  private View view2131297893;

  /**
   * Holds the rl_fimily_address row for listener removal in unbind.
   */
  private View view2131297921;

  /**
   * Holds the rl_current_address row for listener removal in unbind.
   */
  private View view2131297905;

  /**
   * Holds the rl_height row; its _opposite counterpart has a separate field further down.
   */
  private View view2131297942;

  /**
   * Holds the rl_weight row; its _opposite counterpart has a separate field further down.
   */
  private View view2131298046;

  /**
   * Holds the rl_work row for listener removal in unbind.
   */
  private View view2131298048;

  /**
   * Holds the rl_occupation row for listener removal in unbind.
   */
  private View view2131297982;

  /**
   * Holds the rl_comeIn row; rl_comeIn_opposite is a separate view with a separate field.
   */
  private View view2131297898;

  /**
   * Holds the rl_education row; rl_education_opposite has its own field.
   */
  private View view2131297916;

  /**
   * Holds the rl_marriaged row, which is distinct from rl_marriage and rl_marriage_opposite.
   */
  private View view2131297970;

  /**
   * Holds the rl_have_child row for listener removal in unbind.
   */
  private View view2131297938;

  /**
   * Holds the rl_beer row, the first row that carries three content text views.
   */
  private View view2131297886;

  /**
   * Holds the rl_house row; rl_house_value and rl_house_opposite are separate views.
   */
  private View view2131297946;

  /**
   * Holds the rl_year_birth row for listener removal in unbind.
   */
  private View view2131298049;

  /**
   * Holds the rl_constellation_opposite row, which is bound before rl_constellation, not after it.
   */
  private View view2131297903;

  /**
   * Holds the rl_constellation row for listener removal in unbind.
   */
  private View view2131297902;

  /**
   * Holds the rl_blood row for listener removal in unbind.
   */
  private View view2131297889;

  /**
   * Holds the rl_nation row for listener removal in unbind.
   */
  private View view2131297980;

  /**
   * Holds the rl_graduate row for listener removal in unbind.
   */
  private View view2131297936;

  /**
   * Holds the rl_driving_lience row for listener removal in unbind.
   */
  private View view2131297910;

  /**
   * Holds the rl_cigarette row for listener removal in unbind.
   */
  private View view2131297895;

  /**
   * Holds the rl_nature row for listener removal in unbind.
   */
  private View view2131297981;

  /**
   * Holds the rl_desease row for listener removal in unbind.
   */
  private View view2131297908;

  /**
   * Holds the rl_sport row for listener removal in unbind.
   */
  private View view2131298021;

  /**
   * Holds the rl_travel row for listener removal in unbind.
   */
  private View view2131298033;

  /**
   * Holds the rl_favorite row for listener removal in unbind.
   */
  private View view2131297918;

  /**
   * Holds the rl_house_value row for listener removal in unbind.
   */
  private View view2131297948;

  /**
   * Holds the rl_loan_value row for listener removal in unbind.
   */
  private View view2131297962;

  /**
   * Holds the rl_car row for listener removal in unbind.
   */
  private View view2131297891;

  /**
   * Holds the rl_other_value row for listener removal in unbind.
   */
  private View view2131297983;

  /**
   * Holds the rl_Household row; the capital H is part of the id it was found by.
   */
  private View view2131297876;

  /**
   * Holds the rl_comeIn_opposite row, the first of the _opposite rows bound after rl_Household.
   */
  private View view2131297899;

  /**
   * Holds the rl_education_opposite row for listener removal in unbind.
   */
  private View view2131297917;

  /**
   * Holds the rl_marriage_opposite row for listener removal in unbind.
   */
  private View view2131297969;

  /**
   * Holds the rl_house_opposite row for listener removal in unbind.
   */
  private View view2131297947;

  /**
   * Holds the rl_have_child_opposite row for listener removal in unbind.
   */
  private View view2131297939;

  /**
   * Holds the rl_year_birth_opposite row for listener removal in unbind.
   */
  private View view2131298050;

  /**
   * Holds the rl_height_opposite row for listener removal in unbind.
   */
  private View view2131297943;

  /**
   * Holds the rl_weight_opposite row, the last _opposite row wired.
   */
  private View view2131298047;

  /**
   * Holds the rl_want_to_say row for listener removal in unbind.
   */
  private View view2131298042;

  /**
   * Holds the iv_upload_no_ps ImageView, the last clickable view bound and the last one released.
   */
  private View view2131297248;

  @UiThread
  public PublishMarriageActivity_ViewBinding(PublishMarriageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the main thread and fills target's fields from source in one fixed order. target is
   * final so the anonymous listeners below can capture it. They call onViewClicked on that
   * captured reference, not on this.target, so detaching them in unbind is what stops clicks from
   * reaching the activity.
   */
  @UiThread
  public PublishMarriageActivity_ViewBinding(final PublishMarriageActivity target, View source) {
    // Stored first so unbind can find the activity; the same field also serves as the
    // bound-or-unbound flag.
    this.target = target;

    // A reused scratch variable: each clickable view is fetched into it untyped, then cast, saved
    // to its own field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException quoting "field 'ivTopBar'" if iv_top_bar
    // is absent or not an ImageView, so a layout change fails here instead of surfacing later as a
    // null field.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    // Clickable views are fetched as plain View first. The description names both the field and
    // onViewClicked, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
    // castView checks the type as a separate step, so a tv_title_left that exists but is not a
    // TextView fails with its own message.
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Saved before the listener is attached. unbind needs this reference because
    // target.tvTitleLeft will already be null when the listeners are removed.
    view2131298874 = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the view
    // runs, so two taps in one frame reach onViewClicked once. The gate is shared by all such
    // listeners, so taps on two different rows in the same frame also collapse to the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself. Every listener here calls the same method, so this
        // argument is the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // Of the title bar, only tv_title_left and iv_title_right get listeners; iv_title_left, both
    // ll_ containers, tv_center and tv_title_right are stored only.
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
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
    // The first clickable content view, bound as an ImageView; a layout that changes its type
    // breaks at castView.
    view = Utils.findRequiredView(source, R.id.iv_marrige, "field 'ivMarrige' and method 'onViewClicked'");
    target.ivMarrige = Utils.castView(view, R.id.iv_marrige, "field 'ivMarrige'", ImageView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_up, tv_down and tv_jiyu are stored with no click wiring.
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.tvJiyu = Utils.findRequiredViewAsType(source, R.id.tv_jiyu, "field 'tvJiyu'", TextView.class);
    // From here, most rows bind a TextView from tv_<name>, another from tv_<name>_content and a
    // clickable RelativeLayout from rl_<name>. Only the rl_ view gets a listener.
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    target.tvMarriageContent = Utils.findRequiredViewAsType(source, R.id.tv_marriage_content, "field 'tvMarriageContent'", TextView.class);
    // Each rl_ lookup repeats the fetch, cast, save and listen steps. Dropping the save step would
    // leave unbind dereferencing a null field and throwing NullPointerException.
    view = Utils.findRequiredView(source, R.id.rl_marriage, "field 'rlMarriage' and method 'onViewClicked'");
    target.rlMarriage = Utils.castView(view, R.id.rl_marriage, "field 'rlMarriage'", RelativeLayout.class);
    view2131297968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run strictly in this order. The first missing or mistyped id aborts the constructor
    // with an exception, leaving earlier fields set and later ones null.
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tvParent'", TextView.class);
    target.tvParentContent = Utils.findRequiredViewAsType(source, R.id.tv_parent_content, "field 'tvParentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onViewClicked'");
    target.rlParent = Utils.castView(view, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted description only feeds error messages; R.id.tv_chidren alone decides which view
    // is found, so the field and id must be renamed together.
    target.tvChidren = Utils.findRequiredViewAsType(source, R.id.tv_chidren, "field 'tvChidren'", TextView.class);
    target.tvChidrenContent = Utils.findRequiredViewAsType(source, R.id.tv_chidren_content, "field 'tvChidrenContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chidren, "field 'rlChidren' and method 'onViewClicked'");
    target.rlChidren = Utils.castView(view, R.id.rl_chidren, "field 'rlChidren'", RelativeLayout.class);
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two address rows follow, fimily_address and current_address, each with a label, a content
    // view and its own clickable row.
    target.tvFimilyAddress = Utils.findRequiredViewAsType(source, R.id.tv_fimily_address, "field 'tvFimilyAddress'", TextView.class);
    target.tvFimilyAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_fimily_address_content, "field 'tvFimilyAddressContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fimily_address, "field 'rlFimilyAddress' and method 'onViewClicked'");
    target.rlFimilyAddress = Utils.castView(view, R.id.rl_fimily_address, "field 'rlFimilyAddress'", RelativeLayout.class);
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    target.tvCurrentAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_current_address_content, "field 'tvCurrentAddressContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_current_address, "field 'rlCurrentAddress' and method 'onViewClicked'");
    target.rlCurrentAddress = Utils.castView(view, R.id.rl_current_address, "field 'rlCurrentAddress'", RelativeLayout.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The height and weight rows here are separate from the _opposite rows bound later, which have
    // their own ids and listeners.
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvHeightContent = Utils.findRequiredViewAsType(source, R.id.tv_height_content, "field 'tvHeightContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onViewClicked'");
    target.rlHeight = Utils.castView(view, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    view2131297942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightContent = Utils.findRequiredViewAsType(source, R.id.tv_weight_content, "field 'tvWeightContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
    target.rlWeight = Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    view2131298046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The work row and the occupation row below are independent bindings with separate listeners.
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The occupation row binds an extra tv_occupation_content_show TextView beside its content
    // view. Like the other non-rl_ views, it is stored with no listener. The graduate, desease,
    // car and other_value rows carry the same extra view.
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvOccupationContent = Utils.findRequiredViewAsType(source, R.id.tv_occupation_content, "field 'tvOccupationContent'", TextView.class);
    target.tv_occupation_content_show = Utils.findRequiredViewAsType(source, R.id.tv_occupation_content_show, "field 'tv_occupation_content_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_occupation, "field 'rlOccupation' and method 'onViewClicked'");
    target.rlOccupation = Utils.castView(view, R.id.rl_occupation, "field 'rlOccupation'", RelativeLayout.class);
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comeIn ids mix camel case with underscores, and the R.id names must match that exactly.
    target.tvComeIn = Utils.findRequiredViewAsType(source, R.id.tv_comeIn, "field 'tvComeIn'", TextView.class);
    target.tvComeInContent = Utils.findRequiredViewAsType(source, R.id.tv_comeIn_content, "field 'tvComeInContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comeIn, "field 'rlComeIn' and method 'onViewClicked'");
    target.rlComeIn = Utils.castView(view, R.id.rl_comeIn, "field 'rlComeIn'", RelativeLayout.class);
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The education row; tv_education_opposite further down is a different view.
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvEducationContent = Utils.findRequiredViewAsType(source, R.id.tv_education_content, "field 'tvEducationContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_marriaged and tv_marriage are distinct ids bound to distinct fields, and each row gets
    // its own listener.
    target.tvMarriaged = Utils.findRequiredViewAsType(source, R.id.tv_marriaged, "field 'tvMarriaged'", TextView.class);
    target.tvMarriagedContent = Utils.findRequiredViewAsType(source, R.id.tv_marriaged_content, "field 'tvMarriagedContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_marriaged, "field 'rlMarriaged' and method 'onViewClicked'");
    target.rlMarriaged = Utils.castView(view, R.id.rl_marriaged, "field 'rlMarriaged'", RelativeLayout.class);
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The have_child row, with the same label, content and row shape as the rows above.
    target.tvHaveChild = Utils.findRequiredViewAsType(source, R.id.tv_have_child, "field 'tvHaveChild'", TextView.class);
    target.tvHaveChildContent = Utils.findRequiredViewAsType(source, R.id.tv_have_child_content, "field 'tvHaveChildContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_have_child, "field 'rlHaveChild' and method 'onViewClicked'");
    target.rlHaveChild = Utils.castView(view, R.id.rl_have_child, "field 'rlHaveChild'", RelativeLayout.class);
    view2131297938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The beer row binds three content TextViews, tvBeerContent1 to 3, under one clickable row.
    // The nature, travel and favorite rows use the same set of three.
    target.tvBeer = Utils.findRequiredViewAsType(source, R.id.tv_beer, "field 'tvBeer'", TextView.class);
    target.tvBeerContent1 = Utils.findRequiredViewAsType(source, R.id.tv_beer_content1, "field 'tvBeerContent1'", TextView.class);
    target.tvBeerContent2 = Utils.findRequiredViewAsType(source, R.id.tv_beer_content2, "field 'tvBeerContent2'", TextView.class);
    target.tvBeerContent3 = Utils.findRequiredViewAsType(source, R.id.tv_beer_content3, "field 'tvBeerContent3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_beer, "field 'rlBeer' and method 'onViewClicked'");
    target.rlBeer = Utils.castView(view, R.id.rl_beer, "field 'rlBeer'", RelativeLayout.class);
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The house row; the house_value and house_opposite rows are bound later under different ids.
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvHouseContent = Utils.findRequiredViewAsType(source, R.id.tv_house_content, "field 'tvHouseContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house, "field 'rlHouse' and method 'onViewClicked'");
    target.rlHouse = Utils.castView(view, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
    view2131297946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The year_birth row, with a label, a content view and a clickable row.
    target.tvYearBirth = Utils.findRequiredViewAsType(source, R.id.tv_year_birth, "field 'tvYearBirth'", TextView.class);
    target.tvYearBirthContent = Utils.findRequiredViewAsType(source, R.id.tv_year_birth_content, "field 'tvYearBirthContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_year_birth, "field 'rlYearBirth' and method 'onViewClicked'");
    target.rlYearBirth = Utils.castView(view, R.id.rl_year_birth, "field 'rlYearBirth'", RelativeLayout.class);
    view2131298049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The constellation_opposite row is fetched before its content TextView, and that content id
    // has no tv_ prefix. Each lookup is independent, so this order only changes which error
    // appears first if several ids are missing.
    view = Utils.findRequiredView(source, R.id.rl_constellation_opposite, "field 'rl_constellation_opposite' and method 'onViewClicked'");
    target.rl_constellation_opposite = Utils.castView(view, R.id.rl_constellation_opposite, "field 'rl_constellation_opposite'", RelativeLayout.class);
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constellation_opposite_content = Utils.findRequiredViewAsType(source, R.id.constellation_opposite_content, "field 'constellation_opposite_content'", TextView.class);
    // The constellation row returns to the label-first order.
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvConstellationContent = Utils.findRequiredViewAsType(source, R.id.tv_constellation_content, "field 'tvConstellationContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_constellation, "field 'rlConstellation' and method 'onViewClicked'");
    target.rlConstellation = Utils.castView(view, R.id.rl_constellation, "field 'rlConstellation'", RelativeLayout.class);
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The blood and nation rows follow the plain pattern of one label, one content view and one
    // clickable row.
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
    target.tvBloodContent = Utils.findRequiredViewAsType(source, R.id.tv_blood_content, "field 'tvBloodContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_blood, "field 'rlBlood' and method 'onViewClicked'");
    target.rlBlood = Utils.castView(view, R.id.rl_blood, "field 'rlBlood'", RelativeLayout.class);
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvNationContent = Utils.findRequiredViewAsType(source, R.id.tv_nation_content, "field 'tvNationContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nation, "field 'rlNation' and method 'onViewClicked'");
    target.rlNation = Utils.castView(view, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The graduate row adds a tv_graduate_content_show view, like the occupation row.
    target.tvGraduate = Utils.findRequiredViewAsType(source, R.id.tv_graduate, "field 'tvGraduate'", TextView.class);
    target.tvGraduateContent = Utils.findRequiredViewAsType(source, R.id.tv_graduate_content, "field 'tvGraduateContent'", TextView.class);
    target.tv_graduate_content_show = Utils.findRequiredViewAsType(source, R.id.tv_graduate_content_show, "field 'tv_graduate_content_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_graduate, "field 'rlGraduate' and method 'onViewClicked'");
    target.rlGraduate = Utils.castView(view, R.id.rl_graduate, "field 'rlGraduate'", RelativeLayout.class);
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The driving_lience ids are used exactly as declared in R.id.
    target.tvDrivingLience = Utils.findRequiredViewAsType(source, R.id.tv_driving_lience, "field 'tvDrivingLience'", TextView.class);
    target.tvDrivingLienceContent = Utils.findRequiredViewAsType(source, R.id.tv_driving_lience_content, "field 'tvDrivingLienceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_driving_lience, "field 'rlDrivingLience' and method 'onViewClicked'");
    target.rlDrivingLience = Utils.castView(view, R.id.rl_driving_lience, "field 'rlDrivingLience'", RelativeLayout.class);
    view2131297910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cigarette row follows the plain three-view pattern.
    target.tvCigarette = Utils.findRequiredViewAsType(source, R.id.tv_cigarette, "field 'tvCigarette'", TextView.class);
    target.tvCigaretteContent = Utils.findRequiredViewAsType(source, R.id.tv_cigarette_content, "field 'tvCigaretteContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cigarette, "field 'rlCigarette' and method 'onViewClicked'");
    target.rlCigarette = Utils.castView(view, R.id.rl_cigarette, "field 'rlCigarette'", RelativeLayout.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_nature_content3 is bound to a field named in a different style from its two siblings; the
    // id, not the field name, selects the view.
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvNatureContent1 = Utils.findRequiredViewAsType(source, R.id.tv_nature_content1, "field 'tvNatureContent1'", TextView.class);
    target.tvNatureContent2 = Utils.findRequiredViewAsType(source, R.id.tv_nature_content2, "field 'tvNatureContent2'", TextView.class);
    target.tv_nature_content3 = Utils.findRequiredViewAsType(source, R.id.tv_nature_content3, "field 'tv_nature_content3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nature, "field 'rlNature' and method 'onViewClicked'");
    target.rlNature = Utils.castView(view, R.id.rl_nature, "field 'rlNature'", RelativeLayout.class);
    view2131297981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The desease row has label, content and _show text views plus its clickable row.
    target.tvDesease = Utils.findRequiredViewAsType(source, R.id.tv_desease, "field 'tvDesease'", TextView.class);
    target.tvDeseaseContent = Utils.findRequiredViewAsType(source, R.id.tv_desease_content, "field 'tvDeseaseContent'", TextView.class);
    target.tv_desease_content_show = Utils.findRequiredViewAsType(source, R.id.tv_desease_content_show, "field 'tv_desease_content_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_desease, "field 'rlDesease' and method 'onViewClicked'");
    target.rlDesease = Utils.castView(view, R.id.rl_desease, "field 'rlDesease'", RelativeLayout.class);
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sport row follows the plain three-view pattern.
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tvSport'", TextView.class);
    target.tvSportContent = Utils.findRequiredViewAsType(source, R.id.tv_sport_content, "field 'tvSportContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sport, "field 'rlSport' and method 'onViewClicked'");
    target.rlSport = Utils.castView(view, R.id.rl_sport, "field 'rlSport'", RelativeLayout.class);
    view2131298021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The travel row uses three content views, like the beer row.
    target.tvTravel = Utils.findRequiredViewAsType(source, R.id.tv_travel, "field 'tvTravel'", TextView.class);
    target.tvTravelContent1 = Utils.findRequiredViewAsType(source, R.id.tv_travel_content1, "field 'tvTravelContent1'", TextView.class);
    target.tvTravelContent2 = Utils.findRequiredViewAsType(source, R.id.tv_travel_content2, "field 'tvTravelContent2'", TextView.class);
    target.tvTravelContent3 = Utils.findRequiredViewAsType(source, R.id.tv_travel_content3, "field 'tvTravelContent3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_travel, "field 'rlTravel' and method 'onViewClicked'");
    target.rlTravel = Utils.castView(view, R.id.rl_travel, "field 'rlTravel'", RelativeLayout.class);
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The favorite row is the last row with three content views.
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvFavoriteContent1 = Utils.findRequiredViewAsType(source, R.id.tv_favorite_content1, "field 'tvFavoriteContent1'", TextView.class);
    target.tvFavoriteContent2 = Utils.findRequiredViewAsType(source, R.id.tv_favorite_content2, "field 'tvFavoriteContent2'", TextView.class);
    target.tvFavoriteContent3 = Utils.findRequiredViewAsType(source, R.id.tv_favorite_content3, "field 'tvFavoriteContent3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_favorite, "field 'rlFavorite' and method 'onViewClicked'");
    target.rlFavorite = Utils.castView(view, R.id.rl_favorite, "field 'rlFavorite'", RelativeLayout.class);
    view2131297918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The house_value, loan_value, car and other_value rows follow.
    target.tvHouseValue = Utils.findRequiredViewAsType(source, R.id.tv_house_value, "field 'tvHouseValue'", TextView.class);
    target.tvHouseValueContent = Utils.findRequiredViewAsType(source, R.id.tv_house_value_content, "field 'tvHouseValueContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_value, "field 'rlHouseValue' and method 'onViewClicked'");
    target.rlHouseValue = Utils.castView(view, R.id.rl_house_value, "field 'rlHouseValue'", RelativeLayout.class);
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoanValue = Utils.findRequiredViewAsType(source, R.id.tv_loan_value, "field 'tvLoanValue'", TextView.class);
    target.tvLoanValueContent = Utils.findRequiredViewAsType(source, R.id.tv_loan_value_content, "field 'tvLoanValueContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_loan_value, "field 'rlLoanValue' and method 'onViewClicked'");
    target.rlLoanValue = Utils.castView(view, R.id.rl_loan_value, "field 'rlLoanValue'", RelativeLayout.class);
    view2131297962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car label field is tvCarValue, bound from tv_car_value, while its content field is
    // tvCarContent, bound from tv_car_content; the row adds tv_car_content_show as well.
    target.tvCarValue = Utils.findRequiredViewAsType(source, R.id.tv_car_value, "field 'tvCarValue'", TextView.class);
    target.tvCarContent = Utils.findRequiredViewAsType(source, R.id.tv_car_content, "field 'tvCarContent'", TextView.class);
    target.tv_car_content_show = Utils.findRequiredViewAsType(source, R.id.tv_car_content_show, "field 'tv_car_content_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onViewClicked'");
    target.rlCar = Utils.castView(view, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other_value row adds tv_other_value_content_show beside its content view.
    target.tvOtherValue = Utils.findRequiredViewAsType(source, R.id.tv_other_value, "field 'tvOtherValue'", TextView.class);
    target.tvOtherValueContent = Utils.findRequiredViewAsType(source, R.id.tv_other_value_content, "field 'tvOtherValueContent'", TextView.class);
    target.tv_other_value_content_show = Utils.findRequiredViewAsType(source, R.id.tv_other_value_content_show, "field 'tv_other_value_content_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_value, "field 'rlOtherValue' and method 'onViewClicked'");
    target.rlOtherValue = Utils.castView(view, R.id.rl_other_value, "field 'rlOtherValue'", RelativeLayout.class);
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Android resource ids are case sensitive, so R.id.tv_Household with a capital H must match
    // the layout exactly.
    target.tvHousehold = Utils.findRequiredViewAsType(source, R.id.tv_Household, "field 'tvHousehold'", TextView.class);
    target.tvHouseholdContent = Utils.findRequiredViewAsType(source, R.id.tv_Household_content, "field 'tvHouseholdContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_Household, "field 'rlHousehold' and method 'onViewClicked'");
    target.rlHousehold = Utils.castView(view, R.id.rl_Household, "field 'rlHousehold'", RelativeLayout.class);
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to rl_weight_opposite, every row uses an _opposite id. Each has its own listener,
    // but all of them call the same onViewClicked as the earlier rows.
    target.tvComeInOpposite = Utils.findRequiredViewAsType(source, R.id.tv_comeIn_opposite, "field 'tvComeInOpposite'", TextView.class);
    target.tvComeInOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_comeIn_opposite_content, "field 'tvComeInOppositeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comeIn_opposite, "field 'rlComeInOpposite' and method 'onViewClicked'");
    target.rlComeInOpposite = Utils.castView(view, R.id.rl_comeIn_opposite, "field 'rlComeInOpposite'", RelativeLayout.class);
    view2131297899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The education_opposite row has the same shape as the plain education row.
    target.tvEducationOpposite = Utils.findRequiredViewAsType(source, R.id.tv_education_opposite, "field 'tvEducationOpposite'", TextView.class);
    target.tvEducationOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_education_opposite_content, "field 'tvEducationOppositeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education_opposite, "field 'rlEducationOpposite' and method 'onViewClicked'");
    target.rlEducationOpposite = Utils.castView(view, R.id.rl_education_opposite, "field 'rlEducationOpposite'", RelativeLayout.class);
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The marriage_opposite row is the third marriage-related row, after marriage and marriaged.
    target.tvMarriageOpposite = Utils.findRequiredViewAsType(source, R.id.tv_marriage_opposite, "field 'tvMarriageOpposite'", TextView.class);
    target.tvMarriageOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_marriage_opposite_content, "field 'tvMarriageOppositeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_marriage_opposite, "field 'rlMarriageOpposite' and method 'onViewClicked'");
    target.rlMarriageOpposite = Utils.castView(view, R.id.rl_marriage_opposite, "field 'rlMarriageOpposite'", RelativeLayout.class);
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The house_opposite and have_child_opposite rows mirror their plain counterparts.
    target.tvHouseOpposite = Utils.findRequiredViewAsType(source, R.id.tv_house_opposite, "field 'tvHouseOpposite'", TextView.class);
    target.tvHouseOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_house_opposite_content, "field 'tvHouseOppositeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_house_opposite, "field 'rlHouseOpposite' and method 'onViewClicked'");
    target.rlHouseOpposite = Utils.castView(view, R.id.rl_house_opposite, "field 'rlHouseOpposite'", RelativeLayout.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHaveChildOpposite = Utils.findRequiredViewAsType(source, R.id.tv_have_child_opposite, "field 'tvHaveChildOpposite'", TextView.class);
    target.tvHaveChildOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_have_child_opposite_content, "field 'tvHaveChildOppositeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_have_child_opposite, "field 'rlHaveChildOpposite' and method 'onViewClicked'");
    target.rlHaveChildOpposite = Utils.castView(view, R.id.rl_have_child_opposite, "field 'rlHaveChildOpposite'", RelativeLayout.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The year_birth_opposite row, with a label, a content view and a clickable row.
    target.tvYearBirthOpposite = Utils.findRequiredViewAsType(source, R.id.tv_year_birth_opposite, "field 'tvYearBirthOpposite'", TextView.class);
    target.tvYearBirthOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_year_birth_opposite_content, "field 'tvYearBirthOppositeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_year_birth_opposite, "field 'rlYearBirthOpposite' and method 'onViewClicked'");
    target.rlYearBirthOpposite = Utils.castView(view, R.id.rl_year_birth_opposite, "field 'rlYearBirthOpposite'", RelativeLayout.class);
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The height_opposite and weight_opposite rows close the _opposite group.
    target.tvHeightOpposite = Utils.findRequiredViewAsType(source, R.id.tv_height_opposite, "field 'tvHeightOpposite'", TextView.class);
    target.tvHeightOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_height_opposite_content, "field 'tvHeightOppositeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_height_opposite, "field 'rlHeightOpposite' and method 'onViewClicked'");
    target.rlHeightOpposite = Utils.castView(view, R.id.rl_height_opposite, "field 'rlHeightOpposite'", RelativeLayout.class);
    view2131297943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeightOpposite = Utils.findRequiredViewAsType(source, R.id.tv_weight_opposite, "field 'tvWeightOpposite'", TextView.class);
    target.tvWeightOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_weight_opposite_content, "field 'tvWeightOppositeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weight_opposite, "field 'rlWeightOpposite' and method 'onViewClicked'");
    target.rlWeightOpposite = Utils.castView(view, R.id.rl_weight_opposite, "field 'rlWeightOpposite'", RelativeLayout.class);
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView is required to be a LemonScrollView from the imported custom view package. A
    // layout holding any other view type under this id fails the cast check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LemonScrollView.class);
    // rl_want_to_say is fetched before its text view, the reverse of the label-first rows, and
    // gets its listener immediately.
    view = Utils.findRequiredView(source, R.id.rl_want_to_say, "field 'rl_want_to_say' and method 'onViewClicked'");
    target.rl_want_to_say = Utils.castView(view, R.id.rl_want_to_say, "field 'rl_want_to_say'", RelativeLayout.class);
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_want_to_say = Utils.findRequiredViewAsType(source, R.id.tv_want_to_say, "field 'tv_want_to_say'", TextView.class);
    // The last clickable view, an ImageView. After its listener is set, all 46 listeners are in
    // place and the constructor returns.
    view = Utils.findRequiredView(source, R.id.iv_upload_no_ps, "field 'iv_upload_no_ps' and method 'onViewClicked'");
    target.iv_upload_no_ps = Utils.castView(view, R.id.iv_upload_no_ps, "field 'iv_upload_no_ps'", ImageView.class);
    view2131297248 = view;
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
    // Copied to a local so the field can be cleared before the per-field nulling below still uses
    // the activity.
    PublishMarriageActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of nulling fields
    // and calling setOnClickListener on views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step threw, any retry would hit the check
    // above rather than run half of the cleanup again.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity stops holding
    // these views. Activity code that reads them after unbind gets null.
    target.ivTopBar = null;
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tvCenter = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.llTitleRight = null;
    target.ivMarrige = null;
    target.tvUp = null;
    target.tvDown = null;
    target.tvJiyu = null;
    target.tvMarriage = null;
    target.tvMarriageContent = null;
    target.rlMarriage = null;
    target.tvParent = null;
    target.tvParentContent = null;
    target.rlParent = null;
    target.tvChidren = null;
    target.tvChidrenContent = null;
    target.rlChidren = null;
    target.tvFimilyAddress = null;
    target.tvFimilyAddressContent = null;
    target.rlFimilyAddress = null;
    target.tvCurrentAddress = null;
    target.tvCurrentAddressContent = null;
    target.rlCurrentAddress = null;
    target.tvHeight = null;
    target.tvHeightContent = null;
    target.rlHeight = null;
    target.tvWeight = null;
    target.tvWeightContent = null;
    target.rlWeight = null;
    target.tvWork = null;
    target.tvWorkContent = null;
    target.rlWork = null;
    target.tvOccupation = null;
    target.tvOccupationContent = null;
    target.tv_occupation_content_show = null;
    target.rlOccupation = null;
    target.tvComeIn = null;
    target.tvComeInContent = null;
    target.rlComeIn = null;
    target.tvEducation = null;
    target.tvEducationContent = null;
    target.rlEducation = null;
    target.tvMarriaged = null;
    target.tvMarriagedContent = null;
    target.rlMarriaged = null;
    target.tvHaveChild = null;
    target.tvHaveChildContent = null;
    target.rlHaveChild = null;
    target.tvBeer = null;
    target.tvBeerContent1 = null;
    target.tvBeerContent2 = null;
    target.tvBeerContent3 = null;
    target.rlBeer = null;
    target.tvHouse = null;
    target.tvHouseContent = null;
    target.rlHouse = null;
    target.tvYearBirth = null;
    target.tvYearBirthContent = null;
    target.rlYearBirth = null;
    // Follows the constructor's order here too, where the constellation_opposite row came before
    // its content view.
    target.rl_constellation_opposite = null;
    target.constellation_opposite_content = null;
    target.tvConstellation = null;
    target.tvConstellationContent = null;
    target.rlConstellation = null;
    target.tvBlood = null;
    target.tvBloodContent = null;
    target.rlBlood = null;
    target.tvNation = null;
    target.tvNationContent = null;
    target.rlNation = null;
    target.tvGraduate = null;
    target.tvGraduateContent = null;
    target.tv_graduate_content_show = null;
    target.rlGraduate = null;
    target.tvDrivingLience = null;
    target.tvDrivingLienceContent = null;
    target.rlDrivingLience = null;
    target.tvCigarette = null;
    target.tvCigaretteContent = null;
    target.rlCigarette = null;
    target.tvNature = null;
    target.tvNatureContent1 = null;
    target.tvNatureContent2 = null;
    target.tv_nature_content3 = null;
    target.rlNature = null;
    target.tvDesease = null;
    target.tvDeseaseContent = null;
    target.tv_desease_content_show = null;
    target.rlDesease = null;
    target.tvSport = null;
    target.tvSportContent = null;
    target.rlSport = null;
    target.tvTravel = null;
    target.tvTravelContent1 = null;
    target.tvTravelContent2 = null;
    target.tvTravelContent3 = null;
    target.rlTravel = null;
    target.tvFavorite = null;
    target.tvFavoriteContent1 = null;
    target.tvFavoriteContent2 = null;
    target.tvFavoriteContent3 = null;
    target.rlFavorite = null;
    target.tvHouseValue = null;
    target.tvHouseValueContent = null;
    target.rlHouseValue = null;
    target.tvLoanValue = null;
    target.tvLoanValueContent = null;
    target.rlLoanValue = null;
    target.tvCarValue = null;
    target.tvCarContent = null;
    target.tv_car_content_show = null;
    target.rlCar = null;
    target.tvOtherValue = null;
    target.tvOtherValueContent = null;
    target.tv_other_value_content_show = null;
    target.rlOtherValue = null;
    target.tvHousehold = null;
    target.tvHouseholdContent = null;
    target.rlHousehold = null;
    target.tvComeInOpposite = null;
    target.tvComeInOppositeContent = null;
    target.rlComeInOpposite = null;
    target.tvEducationOpposite = null;
    target.tvEducationOppositeContent = null;
    target.rlEducationOpposite = null;
    target.tvMarriageOpposite = null;
    target.tvMarriageOppositeContent = null;
    target.rlMarriageOpposite = null;
    target.tvHouseOpposite = null;
    target.tvHouseOppositeContent = null;
    target.rlHouseOpposite = null;
    target.tvHaveChildOpposite = null;
    target.tvHaveChildOppositeContent = null;
    target.rlHaveChildOpposite = null;
    target.tvYearBirthOpposite = null;
    target.tvYearBirthOppositeContent = null;
    target.rlYearBirthOpposite = null;
    target.tvHeightOpposite = null;
    target.tvHeightOppositeContent = null;
    target.rlHeightOpposite = null;
    target.tvWeightOpposite = null;
    target.tvWeightOppositeContent = null;
    target.rlWeightOpposite = null;
    // Any binding added to the constructor needs a matching null assignment in this list, or the
    // activity keeps that view after unbind.
    target.scrollView = null;
    target.rl_want_to_say = null;
    target.tv_want_to_say = null;
    target.iv_upload_no_ps = null;

    // Listeners are removed through the saved view fields because target's fields were just
    // nulled. Each removal drops an anonymous listener, and with it that listener's captured
    // activity reference.
    view2131298874.setOnClickListener(null);
    view2131298874 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
    view2131298046.setOnClickListener(null);
    view2131298046 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
    view2131297946.setOnClickListener(null);
    view2131297946 = null;
    view2131298049.setOnClickListener(null);
    view2131298049 = null;
    // The constellation_opposite view is released before constellation, mirroring the bind order.
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131297910.setOnClickListener(null);
    view2131297910 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297981.setOnClickListener(null);
    view2131297981 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131298021.setOnClickListener(null);
    view2131298021 = null;
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131297918.setOnClickListener(null);
    view2131297918 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131297962.setOnClickListener(null);
    view2131297962 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
    view2131297899.setOnClickListener(null);
    view2131297899 = null;
    view2131297917.setOnClickListener(null);
    view2131297917 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131297943.setOnClickListener(null);
    view2131297943 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    // rl_want_to_say and iv_upload_no_ps are released last, as they were bound last.
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    // After this pair, every field this object holds is null, and nothing here sets target again,
    // so this instance cannot be reused.
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
  }
}
