/*
 * Copies views out of the activity's inflated layout into the activity's fields and routes clicks
 * on eight of those views to one method, onViewClicked(View). The constructor does every lookup in
 * a single pass on the UI thread, so the layout must already be in place. A missing or mistyped
 * view stops the whole bind with an IllegalStateException. The eight clickable views are also kept
 * in this object's own fields, because unbind clears the activity's typed copies before it
 * detaches the listeners. unbind is the only release path, and it may run once per binding.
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

/**
 * Holds only the activity and the eight clickable views; every other view is stored only in the
 * activity's fields, which the constructor writes and unbind clears.
 */
public class SinglePersonMarrigeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null here as a repeated
   * call.
   */
  private SinglePersonMarrigeDetailActivity target;

  /**
   * Untyped references to the clickable views, kept even though the activity holds typed copies,
   * because unbind nulls those copies first and would otherwise have nothing left to call
   * setOnClickListener(null) on.
   */
  private View ivTitleLeftView;
  private View ivTitleRightView;
  private View filterUserLogoView;
  private View ivMarrigeCoverView;
  private View ivMeFavoriteView;
  private View ivGirlMeFavoriteView;
  private View ivMeGiftView;
  /**
   * The last of the eight cached views; its name is camelCase while the matching activity field,
   * rl_sign_up_ed, is snake_case, so search for both names when tracing it.
   */
  private View rlSignUpEdView;

  /**
   * Binds against the window's decor view, which covers the whole activity window, so it finds the
   * views only after the activity has set its content view; call it after that point in the
   * activity's setup.
   */
  @UiThread
  public SinglePersonMarrigeDetailActivity_ViewBinding(SinglePersonMarrigeDetailActivity target) {
    // Delegates to the two-argument constructor so both entry points share one lookup sequence.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view whose subtree contains all the listed ids, so the same binding
   * also works with a view that is not the window's decor view.
   */
  @UiThread
  public SinglePersonMarrigeDetailActivity_ViewBinding(SinglePersonMarrigeDetailActivity target,
      View source) {
    // Stored so unbind can reach the same activity later; the listeners below use the constructor
    // parameter rather than this field, so nulling the field does not change whom they call.
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class;
    // it throws IllegalStateException if the id is absent or the view has another class, and the
    // quoted text only names the field in that message.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Clickable views are fetched as a plain View first because the same object is needed twice:
    // once cast into the activity field and once kept untyped for the listener. The description
    // names the method as well, so a missing id points at both.
    View view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    // castView only checks the type and casts; the id and the text here serve the error message if
    // the view is not an ImageView.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Keeps the uncast reference for unbind, which clears the typed activity field before it
    // removes listeners.
    ivTitleLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable step
    // has run on the main thread. Its enabled flag is shared by all such listeners, so two bound
    // views tapped almost together produce one call to onViewClicked, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this binding calls the same method and passes the clicked view, so
        // onViewClicked must tell the eight sources apart from that argument alone.
        target.onViewClicked(p0);
      }
    });
    // The title containers and labels are plain lookups with no listener; only the two title icons
    // react to taps.
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The local variable view is reused for each clickable view. Its value was copied into the
    // cached field and captured by the listener before this, so reassigning it does not disturb
    // the earlier binding.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as RelativeLayout, like the left title container, so both containers must have that
    // class or a subclass in the layout.
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    // The user photo is the third clickable view and is cast to MyUserPhoto; if the view at this
    // id is not that class, the cast throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.filter_user_logo, "field 'filterUserLogo' and method 'onViewClicked'");
    target.filterUserLogo = Utils.castView(view, R.id.filter_user_logo, "field 'filterUserLogo'", MyUserPhoto.class);
    filterUserLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header details that follow (gender, age, VIP and car icons, publish text, distance) are
    // display-only lookups with no listener.
    target.ivEventGender = Utils.findRequiredViewAsType(source, R.id.iv_event_gender, "field 'ivEventGender'", ImageView.class);
    target.tvEventAge = Utils.findRequiredViewAsType(source, R.id.tv_event_age, "field 'tvEventAge'", TextView.class);
    target.ivEventVip = Utils.findRequiredViewAsType(source, R.id.iv_event_vip, "field 'ivEventVip'", ImageView.class);
    target.ivEventCar = Utils.findRequiredViewAsType(source, R.id.iv_event_car, "field 'ivEventCar'", ImageView.class);
    target.tvEventPublish = Utils.findRequiredViewAsType(source, R.id.tv_event_publish, "field 'tvEventPublish'", TextView.class);
    target.tvEventDistance = Utils.findRequiredViewAsType(source, R.id.tv_event_distance, "field 'tvEventDistance'", TextView.class);
    // These two containers are bound as LinearLayout, so their layout elements must be
    // LinearLayout or a subclass of it.
    target.filterUpLeft = Utils.findRequiredViewAsType(source, R.id.filter_up_left, "field 'filterUpLeft'", LinearLayout.class);
    target.llHeadMarrige = Utils.findRequiredViewAsType(source, R.id.ll_head_marrige, "field 'llHeadMarrige'", LinearLayout.class);
    // The cover image is the fourth clickable view and uses the same fetch, cast, cache and listen
    // sequence as the title icons.
    view = Utils.findRequiredView(source, R.id.iv_marrige_cover, "field 'ivMarrigeCover' and method 'onViewClicked'");
    target.ivMarrigeCover = Utils.castView(view, R.id.iv_marrige_cover, "field 'ivMarrigeCover'", ImageView.class);
    ivMarrigeCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView despite its tv prefix, so both the activity field and the layout
    // element must be image views for the cast to pass.
    target.tvJiyu = Utils.findRequiredViewAsType(source, R.id.tv_jiyu, "field 'tvJiyu'", ImageView.class);
    // From here the profile is bound in repeating groups: a label TextView, one or more content
    // TextViews, then the RelativeLayout row that holds them.
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    target.tvMarriageContent = Utils.findRequiredViewAsType(source, R.id.tv_marriage_content, "field 'tvMarriageContent'", TextView.class);
    target.rlMarriage = Utils.findRequiredViewAsType(source, R.id.rl_marriage, "field 'rlMarriage'", RelativeLayout.class);
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tvParent'", TextView.class);
    target.tvParentContent = Utils.findRequiredViewAsType(source, R.id.tv_parent_content, "field 'tvParentContent'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvChidren = Utils.findRequiredViewAsType(source, R.id.tv_chidren, "field 'tvChidren'", TextView.class);
    target.tvChidrenContent = Utils.findRequiredViewAsType(source, R.id.tv_chidren_content, "field 'tvChidrenContent'", TextView.class);
    target.rlChidren = Utils.findRequiredViewAsType(source, R.id.rl_chidren, "field 'rlChidren'", RelativeLayout.class);
    target.tvFimilyAddress = Utils.findRequiredViewAsType(source, R.id.tv_fimily_address, "field 'tvFimilyAddress'", TextView.class);
    target.tvFimilyAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_fimily_address_content, "field 'tvFimilyAddressContent'", TextView.class);
    target.rlFimilyAddress = Utils.findRequiredViewAsType(source, R.id.rl_fimily_address, "field 'rlFimilyAddress'", RelativeLayout.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    target.tvCurrentAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_current_address_content, "field 'tvCurrentAddressContent'", TextView.class);
    target.rlCurrentAddress = Utils.findRequiredViewAsType(source, R.id.rl_current_address, "field 'rlCurrentAddress'", RelativeLayout.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvHeightContent = Utils.findRequiredViewAsType(source, R.id.tv_height_content, "field 'tvHeightContent'", TextView.class);
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightContent = Utils.findRequiredViewAsType(source, R.id.tv_weight_content, "field 'tvWeightContent'", TextView.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvOccupationContent = Utils.findRequiredViewAsType(source, R.id.tv_occupation_content, "field 'tvOccupationContent'", TextView.class);
    target.rlOccupation = Utils.findRequiredViewAsType(source, R.id.rl_occupation, "field 'rlOccupation'", RelativeLayout.class);
    // The ids in this group use a capital I (comeIn), and resource ids are case-sensitive, so the
    // layout must spell them the same way.
    target.tvComeIn = Utils.findRequiredViewAsType(source, R.id.tv_comeIn, "field 'tvComeIn'", TextView.class);
    target.tvComeInContent = Utils.findRequiredViewAsType(source, R.id.tv_comeIn_content, "field 'tvComeInContent'", TextView.class);
    target.rlComeIn = Utils.findRequiredViewAsType(source, R.id.rl_comeIn, "field 'rlComeIn'", RelativeLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvEducationContent = Utils.findRequiredViewAsType(source, R.id.tv_education_content, "field 'tvEducationContent'", TextView.class);
    target.rlEducation = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    target.tvMarriaged = Utils.findRequiredViewAsType(source, R.id.tv_marriaged, "field 'tvMarriaged'", TextView.class);
    target.tvMarriagedContent = Utils.findRequiredViewAsType(source, R.id.tv_marriaged_content, "field 'tvMarriagedContent'", TextView.class);
    target.rlMarriaged = Utils.findRequiredViewAsType(source, R.id.rl_marriaged, "field 'rlMarriaged'", RelativeLayout.class);
    target.tvHaveChild = Utils.findRequiredViewAsType(source, R.id.tv_have_child, "field 'tvHaveChild'", TextView.class);
    target.tvHaveChildContent = Utils.findRequiredViewAsType(source, R.id.tv_have_child_content, "field 'tvHaveChildContent'", TextView.class);
    target.rlHaveChild = Utils.findRequiredViewAsType(source, R.id.rl_have_child, "field 'rlHaveChild'", RelativeLayout.class);
    target.tvBeer = Utils.findRequiredViewAsType(source, R.id.tv_beer, "field 'tvBeer'", TextView.class);
    // The beer group has three content views instead of one. The nature, travel and favorite
    // groups below have the same three-slot shape, and each slot is a separate required view.
    target.tvBeerContent1 = Utils.findRequiredViewAsType(source, R.id.tv_beer_content1, "field 'tvBeerContent1'", TextView.class);
    target.tvBeerContent2 = Utils.findRequiredViewAsType(source, R.id.tv_beer_content2, "field 'tvBeerContent2'", TextView.class);
    target.tvBeerContent3 = Utils.findRequiredViewAsType(source, R.id.tv_beer_content3, "field 'tvBeerContent3'", TextView.class);
    target.rlBeer = Utils.findRequiredViewAsType(source, R.id.rl_beer, "field 'rlBeer'", RelativeLayout.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvHouseContent = Utils.findRequiredViewAsType(source, R.id.tv_house_content, "field 'tvHouseContent'", TextView.class);
    target.rlHouse = Utils.findRequiredViewAsType(source, R.id.rl_house, "field 'rlHouse'", RelativeLayout.class);
    target.tvYearBirth = Utils.findRequiredViewAsType(source, R.id.tv_year_birth, "field 'tvYearBirth'", TextView.class);
    target.tvYearBirthContent = Utils.findRequiredViewAsType(source, R.id.tv_year_birth_content, "field 'tvYearBirthContent'", TextView.class);
    target.rlYearBirth = Utils.findRequiredViewAsType(source, R.id.rl_year_birth, "field 'rlYearBirth'", RelativeLayout.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvConstellationContent = Utils.findRequiredViewAsType(source, R.id.tv_constellation_content, "field 'tvConstellationContent'", TextView.class);
    target.rlConstellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rlConstellation'", RelativeLayout.class);
    // Another label, content and row group. Every view in it is required, so removing any of the
    // three ids from the layout breaks the whole bind, not just this entry.
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
    target.tvBloodContent = Utils.findRequiredViewAsType(source, R.id.tv_blood_content, "field 'tvBloodContent'", TextView.class);
    target.rlBlood = Utils.findRequiredViewAsType(source, R.id.rl_blood, "field 'rlBlood'", RelativeLayout.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvNationContent = Utils.findRequiredViewAsType(source, R.id.tv_nation_content, "field 'tvNationContent'", TextView.class);
    target.rlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
    target.tvGraduate = Utils.findRequiredViewAsType(source, R.id.tv_graduate, "field 'tvGraduate'", TextView.class);
    target.tvGraduateContent = Utils.findRequiredViewAsType(source, R.id.tv_graduate_content, "field 'tvGraduateContent'", TextView.class);
    target.rlGraduate = Utils.findRequiredViewAsType(source, R.id.rl_graduate, "field 'rlGraduate'", RelativeLayout.class);
    target.tvDrivingLience = Utils.findRequiredViewAsType(source, R.id.tv_driving_lience, "field 'tvDrivingLience'", TextView.class);
    target.tvDrivingLienceContent = Utils.findRequiredViewAsType(source, R.id.tv_driving_lience_content, "field 'tvDrivingLienceContent'", TextView.class);
    target.rlDrivingLience = Utils.findRequiredViewAsType(source, R.id.rl_driving_lience, "field 'rlDrivingLience'", RelativeLayout.class);
    target.tvCigarette = Utils.findRequiredViewAsType(source, R.id.tv_cigarette, "field 'tvCigarette'", TextView.class);
    target.tvCigaretteContent = Utils.findRequiredViewAsType(source, R.id.tv_cigarette_content, "field 'tvCigaretteContent'", TextView.class);
    target.rlCigarette = Utils.findRequiredViewAsType(source, R.id.rl_cigarette, "field 'rlCigarette'", RelativeLayout.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvNatureContent1 = Utils.findRequiredViewAsType(source, R.id.tv_nature_content1, "field 'tvNatureContent1'", TextView.class);
    target.tvNatureContent2 = Utils.findRequiredViewAsType(source, R.id.tv_nature_content2, "field 'tvNatureContent2'", TextView.class);
    target.tvNatureContent3 = Utils.findRequiredViewAsType(source, R.id.tv_nature_content3, "field 'tvNatureContent3'", TextView.class);
    target.rlNature = Utils.findRequiredViewAsType(source, R.id.rl_nature, "field 'rlNature'", RelativeLayout.class);
    target.tvDesease = Utils.findRequiredViewAsType(source, R.id.tv_desease, "field 'tvDesease'", TextView.class);
    target.tvDeseaseContent = Utils.findRequiredViewAsType(source, R.id.tv_desease_content, "field 'tvDeseaseContent'", TextView.class);
    target.rlDesease = Utils.findRequiredViewAsType(source, R.id.rl_desease, "field 'rlDesease'", RelativeLayout.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tvSport'", TextView.class);
    target.tvSportContent = Utils.findRequiredViewAsType(source, R.id.tv_sport_content, "field 'tvSportContent'", TextView.class);
    target.rlSport = Utils.findRequiredViewAsType(source, R.id.rl_sport, "field 'rlSport'", RelativeLayout.class);
    target.tvTravel = Utils.findRequiredViewAsType(source, R.id.tv_travel, "field 'tvTravel'", TextView.class);
    target.tvTravelContent1 = Utils.findRequiredViewAsType(source, R.id.tv_travel_content1, "field 'tvTravelContent1'", TextView.class);
    target.tvTravelContent2 = Utils.findRequiredViewAsType(source, R.id.tv_travel_content2, "field 'tvTravelContent2'", TextView.class);
    target.tvTravelContent3 = Utils.findRequiredViewAsType(source, R.id.tv_travel_content3, "field 'tvTravelContent3'", TextView.class);
    target.rlTravel = Utils.findRequiredViewAsType(source, R.id.rl_travel, "field 'rlTravel'", RelativeLayout.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvFavoriteContent1 = Utils.findRequiredViewAsType(source, R.id.tv_favorite_content1, "field 'tvFavoriteContent1'", TextView.class);
    target.tvFavoriteContent2 = Utils.findRequiredViewAsType(source, R.id.tv_favorite_content2, "field 'tvFavoriteContent2'", TextView.class);
    target.tvFavoriteContent3 = Utils.findRequiredViewAsType(source, R.id.tv_favorite_content3, "field 'tvFavoriteContent3'", TextView.class);
    target.rlFavorite = Utils.findRequiredViewAsType(source, R.id.rl_favorite, "field 'rlFavorite'", RelativeLayout.class);
    // The asset-style groups start here; their labels end in Value and their content fields mostly
    // add Content to that name.
    target.tvHouseValue = Utils.findRequiredViewAsType(source, R.id.tv_house_value, "field 'tvHouseValue'", TextView.class);
    target.tvHouseValueContent = Utils.findRequiredViewAsType(source, R.id.tv_house_value_content, "field 'tvHouseValueContent'", TextView.class);
    target.rlHouseValue = Utils.findRequiredViewAsType(source, R.id.rl_house_value, "field 'rlHouseValue'", RelativeLayout.class);
    target.tvLoanValue = Utils.findRequiredViewAsType(source, R.id.tv_loan_value, "field 'tvLoanValue'", TextView.class);
    target.tvLoanValueContent = Utils.findRequiredViewAsType(source, R.id.tv_loan_value_content, "field 'tvLoanValueContent'", TextView.class);
    target.rlLoanValue = Utils.findRequiredViewAsType(source, R.id.rl_loan_value, "field 'rlLoanValue'", RelativeLayout.class);
    target.tvCarValue = Utils.findRequiredViewAsType(source, R.id.tv_car_value, "field 'tvCarValue'", TextView.class);
    // In this group the content field is tvCarContent and the row is rlCar, not names built from
    // tvCarValue, so the names here do not follow the label.
    target.tvCarContent = Utils.findRequiredViewAsType(source, R.id.tv_car_content, "field 'tvCarContent'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.tvOtherValue = Utils.findRequiredViewAsType(source, R.id.tv_other_value, "field 'tvOtherValue'", TextView.class);
    target.tvOtherValueContent = Utils.findRequiredViewAsType(source, R.id.tv_other_value_content, "field 'tvOtherValueContent'", TextView.class);
    target.rlOtherValue = Utils.findRequiredViewAsType(source, R.id.rl_other_value, "field 'rlOtherValue'", RelativeLayout.class);
    // These ids keep a capital H, and since ids are case-sensitive the layout must match that
    // exact spelling.
    target.tvHousehold = Utils.findRequiredViewAsType(source, R.id.tv_Household, "field 'tvHousehold'", TextView.class);
    target.tvHouseholdContent = Utils.findRequiredViewAsType(source, R.id.tv_Household_content, "field 'tvHouseholdContent'", TextView.class);
    target.rlHousehold = Utils.findRequiredViewAsType(source, R.id.rl_Household, "field 'rlHousehold'", RelativeLayout.class);
    // The Opposite groups repeat the label, content and row pattern under separate ids. Both sets
    // of views exist in the layout together, and each one is looked up on its own.
    target.tvComeInOpposite = Utils.findRequiredViewAsType(source, R.id.tv_comeIn_opposite, "field 'tvComeInOpposite'", TextView.class);
    target.tvComeInOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_comeIn_opposite_content, "field 'tvComeInOppositeContent'", TextView.class);
    target.rlComeInOpposite = Utils.findRequiredViewAsType(source, R.id.rl_comeIn_opposite, "field 'rlComeInOpposite'", RelativeLayout.class);
    target.tvEducationOpposite = Utils.findRequiredViewAsType(source, R.id.tv_education_opposite, "field 'tvEducationOpposite'", TextView.class);
    target.tvEducationOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_education_opposite_content, "field 'tvEducationOppositeContent'", TextView.class);
    target.rlEducationOpposite = Utils.findRequiredViewAsType(source, R.id.rl_education_opposite, "field 'rlEducationOpposite'", RelativeLayout.class);
    target.tvMarriageOpposite = Utils.findRequiredViewAsType(source, R.id.tv_marriage_opposite, "field 'tvMarriageOpposite'", TextView.class);
    target.tvMarriageOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_marriage_opposite_content, "field 'tvMarriageOppositeContent'", TextView.class);
    target.rlMarriageOpposite = Utils.findRequiredViewAsType(source, R.id.rl_marriage_opposite, "field 'rlMarriageOpposite'", RelativeLayout.class);
    target.tvHouseOpposite = Utils.findRequiredViewAsType(source, R.id.tv_house_opposite, "field 'tvHouseOpposite'", TextView.class);
    target.tvHouseOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_house_opposite_content, "field 'tvHouseOppositeContent'", TextView.class);
    target.rlHouseOpposite = Utils.findRequiredViewAsType(source, R.id.rl_house_opposite, "field 'rlHouseOpposite'", RelativeLayout.class);
    target.tvHaveChildOpposite = Utils.findRequiredViewAsType(source, R.id.tv_have_child_opposite, "field 'tvHaveChildOpposite'", TextView.class);
    target.tvHaveChildOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_have_child_opposite_content, "field 'tvHaveChildOppositeContent'", TextView.class);
    target.rlHaveChildOpposite = Utils.findRequiredViewAsType(source, R.id.rl_have_child_opposite, "field 'rlHaveChildOpposite'", RelativeLayout.class);
    // Like every Opposite group, this one is independent of its unprefixed twin above, so the
    // activity can fill the two with different text.
    target.tvYearBirthOpposite = Utils.findRequiredViewAsType(source, R.id.tv_year_birth_opposite, "field 'tvYearBirthOpposite'", TextView.class);
    target.tvYearBirthOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_year_birth_opposite_content, "field 'tvYearBirthOppositeContent'", TextView.class);
    target.rlYearBirthOpposite = Utils.findRequiredViewAsType(source, R.id.rl_year_birth_opposite, "field 'rlYearBirthOpposite'", RelativeLayout.class);
    target.tvConstellationOpposite = Utils.findRequiredViewAsType(source, R.id.tv_constellation_opposite, "field 'tvConstellationOpposite'", TextView.class);
    // This content field drops the tv prefix; its id matches the field name, so the lookup is
    // unaffected.
    target.constellationOppositeContent = Utils.findRequiredViewAsType(source, R.id.constellation_opposite_content, "field 'constellationOppositeContent'", TextView.class);
    target.rlConstellationOpposite = Utils.findRequiredViewAsType(source, R.id.rl_constellation_opposite, "field 'rlConstellationOpposite'", RelativeLayout.class);
    target.tvHeightOpposite = Utils.findRequiredViewAsType(source, R.id.tv_height_opposite, "field 'tvHeightOpposite'", TextView.class);
    target.tvHeightOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_height_opposite_content, "field 'tvHeightOppositeContent'", TextView.class);
    target.rlHeightOpposite = Utils.findRequiredViewAsType(source, R.id.rl_height_opposite, "field 'rlHeightOpposite'", RelativeLayout.class);
    target.tvWeightOpposite = Utils.findRequiredViewAsType(source, R.id.tv_weight_opposite, "field 'tvWeightOpposite'", TextView.class);
    target.tvWeightOppositeContent = Utils.findRequiredViewAsType(source, R.id.tv_weight_opposite_content, "field 'tvWeightOppositeContent'", TextView.class);
    target.rlWeightOpposite = Utils.findRequiredViewAsType(source, R.id.rl_weight_opposite, "field 'rlWeightOpposite'", RelativeLayout.class);
    // The favorite icon is the fifth clickable view.
    view = Utils.findRequiredView(source, R.id.iv_me_favorite, "field 'ivMeFavorite' and method 'onViewClicked'");
    target.ivMeFavorite = Utils.castView(view, R.id.iv_me_favorite, "field 'ivMeFavorite'", ImageView.class);
    ivMeFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is cast to LemonScrollView from the imported custom view library, so a
    // plain ScrollView at this id fails the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LemonScrollView.class);
    // Several fields from here on use snake_case. Renaming one means changing its assignment here,
    // its null in unbind and the quoted description.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_marige_jiyu = Utils.findRequiredViewAsType(source, R.id.tv_marige_jiyu, "field 'tv_marige_jiyu'", TextView.class);
    // The _show views form a second content view for occupation, graduate, car and other value,
    // each with its own id alongside the content view bound earlier.
    target.tv_occupation_content_show = Utils.findRequiredViewAsType(source, R.id.tv_occupation_content_show, "field 'tv_occupation_content_show'", TextView.class);
    target.tv_graduate_content_show = Utils.findRequiredViewAsType(source, R.id.tv_graduate_content_show, "field 'tv_graduate_content_show'", TextView.class);
    target.tv_car_content_show = Utils.findRequiredViewAsType(source, R.id.tv_car_content_show, "field 'tv_car_content_show'", TextView.class);
    target.tv_other_value_content_show = Utils.findRequiredViewAsType(source, R.id.tv_other_value_content_show, "field 'tv_other_value_content_show'", TextView.class);
    // The loading overlay is a RelativeLayout that this binding only looks up; it never changes
    // its visibility.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.rlMeFavorite = Utils.findRequiredViewAsType(source, R.id.rl_me_favorite, "field 'rlMeFavorite'", RelativeLayout.class);
    // The sixth clickable view, bound the same way as the favorite icon above it.
    view = Utils.findRequiredView(source, R.id.iv_girl_me_favorite, "field 'ivGirlMeFavorite' and method 'onViewClicked'");
    target.ivGirlMeFavorite = Utils.castView(view, R.id.iv_girl_me_favorite, "field 'ivGirlMeFavorite'", ImageView.class);
    ivGirlMeFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gift icon is the seventh clickable view.
    view = Utils.findRequiredView(source, R.id.iv_me_gift, "field 'ivMeGift' and method 'onViewClicked'");
    target.ivMeGift = Utils.castView(view, R.id.iv_me_gift, "field 'ivMeGift'", ImageView.class);
    ivMeGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as LinearLayout although its name starts with rl; the cast follows the class given
    // here, not the prefix.
    target.rlGirlBotoom = Utils.findRequiredViewAsType(source, R.id.rl_girl_botoom, "field 'rlGirlBotoom'", LinearLayout.class);
    // Looked up only; these two views get no listener, so taps on them reach onViewClicked only if
    // they fall inside a bound clickable view.
    target.rl_myself = Utils.findRequiredViewAsType(source, R.id.rl_myself, "field 'rl_myself'", RelativeLayout.class);
    target.iv_set_top = Utils.findRequiredViewAsType(source, R.id.iv_set_top, "field 'iv_set_top'", ImageView.class);
    // The sign-up row is the eighth and last clickable view, and the only clickable one cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_sign_up_ed, "field 'rl_sign_up_ed' and method 'onViewClicked'");
    target.rl_sign_up_ed = Utils.castView(view, R.id.rl_sign_up_ed, "field 'rl_sign_up_ed'", RelativeLayout.class);
    rlSignUpEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. When the constructor returns, every activity field it touched is non-null,
    // because each lookup either finds a view of the right class or throws.
    target.filter_user_logo_two2 = Utils.findRequiredViewAsType(source, R.id.filter_user_logo_two2, "field 'filter_user_logo_two2'", ImageView.class);
  }

  /**
   * Releases the activity's view references and the eight listeners. CallSuper means any subclass
   * that overrides this must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets the check and the clearing use one reference while the field
    // itself is nulled.
    SinglePersonMarrigeDetailActivity target = this.target;
    // A second call on the same binding throws instead of doing nothing, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding stops referring to the activity even if a later step
    // fails.
    this.target = null;

    // Every activity field set in the constructor is nulled here in the same order. A view added
    // to the constructor needs a matching line here, or the activity keeps that view after unbind.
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
    target.llHeadMarrige = null;
    target.ivMarrigeCover = null;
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
    // The three-slot groups need all their content fields cleared; each slot is a separate
    // reference.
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
    target.tvNatureContent3 = null;
    target.rlNature = null;
    target.tvDesease = null;
    target.tvDeseaseContent = null;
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
    target.rlCar = null;
    target.tvOtherValue = null;
    target.tvOtherValueContent = null;
    target.rlOtherValue = null;
    target.tvHousehold = null;
    target.tvHouseholdContent = null;
    target.rlHousehold = null;
    // The Opposite groups are cleared separately from their unprefixed twins, just as they were
    // bound separately.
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
    target.tvConstellationOpposite = null;
    target.constellationOppositeContent = null;
    target.rlConstellationOpposite = null;
    target.tvHeightOpposite = null;
    target.tvHeightOppositeContent = null;
    target.rlHeightOpposite = null;
    target.tvWeightOpposite = null;
    target.tvWeightOppositeContent = null;
    target.rlWeightOpposite = null;
    // The typed fields of the clickable views are cleared here with the rest; their listeners stay
    // attached until the block below runs.
    target.ivMeFavorite = null;
    target.scrollView = null;
    target.tv_user_name = null;
    target.tv_marige_jiyu = null;
    target.tv_occupation_content_show = null;
    target.tv_graduate_content_show = null;
    target.tv_car_content_show = null;
    target.tv_other_value_content_show = null;
    target.loading = null;
    target.rlMeFavorite = null;
    target.ivGirlMeFavorite = null;
    target.ivMeGift = null;
    target.rlGirlBotoom = null;
    target.rl_myself = null;
    target.iv_set_top = null;
    target.rl_sign_up_ed = null;
    // After this line the activity holds none of the views this binding assigned.
    target.filter_user_logo_two2 = null;

    // Removing each listener drops the anonymous handler, which holds the activity through its
    // captured target, so the views no longer reach the activity.
    ivTitleLeftView.setOnClickListener(null);
    // Nulling the cached view after its listener is detached is safe from repeat calls, because a
    // second unbind throws at the target check before it gets here.
    ivTitleLeftView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    filterUserLogoView.setOnClickListener(null);
    filterUserLogoView = null;
    ivMarrigeCoverView.setOnClickListener(null);
    ivMarrigeCoverView = null;
    // The same detach-then-null step, applied to each cached view in the order the constructor
    // bound them.
    ivMeFavoriteView.setOnClickListener(null);
    ivMeFavoriteView = null;
    ivGirlMeFavoriteView.setOnClickListener(null);
    ivGirlMeFavoriteView = null;
    ivMeGiftView.setOnClickListener(null);
    ivMeGiftView = null;
    rlSignUpEdView.setOnClickListener(null);
    // After this the binding holds nothing and has no method to rebind, so a new layout needs a
    // new binding.
    rlSignUpEdView = null;
  }
}
