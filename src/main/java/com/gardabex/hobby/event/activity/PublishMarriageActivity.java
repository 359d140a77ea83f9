/*
 * Screen where a user fills in a matchmaking profile and the conditions for a partner, then
 * publishes them as an event. Each row opens either a wheel picker built in this class or a
 * sub-screen, and the picker callback or onActivityResult writes the answer into that row's label.
 * The cover image goes through a source chooser, then the camera or gallery, then uploadPic, which
 * keeps the server's key in serviceUrl. On publish, onViewClicked reads the labels back, packs
 * them as JSON into a RequestPublishEventBean and hands it to the presenter. The presenter answers
 * through updateView, publishFailure and loadMarrageInfoSuccess.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lemon.android.customedview.LemonScrollView;
import com.orhanobut.logger.Logger;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.activity.PickPhotoesActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventMarrigeWorkBean;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.PublishMarriageContract;
import com.gardabex.hobby.event.presenter.PublishMarriagePresenter;
import com.gardabex.hobby.home.activity.NewHomeActivity;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.thirdManage.intermessage.HttpCallBack;
import com.gardabex.hobby.thirdManage.utils.AliySSOHepler;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.utils.MMLog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 相亲活动发布页面
 */
public class PublishMarriageActivity extends HobbyBaseActivity<PublishMarriageContract.Presenter> implements PublishMarriageContract.View {

    /**
     * 拍照获得图片请求吗
     */

    private static final int ACTIVITY_RESULT_PHOTO_CODE = 5;

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.rl_chidren)
    RelativeLayout rlChidren;
    @BindView(R.id.rl_fimily_address)
    RelativeLayout rlFimilyAddress;
    @BindView(R.id.rl_current_address)
    RelativeLayout rlCurrentAddress;
    @BindView(R.id.rl_Household)
    RelativeLayout rlHousehold;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.rl_blood)
    RelativeLayout rlBlood;
    @BindView(R.id.rl_constellation)
    RelativeLayout rlConstellation;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.rl_occupation)
    RelativeLayout rlOccupation;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.rl_comeIn)
    RelativeLayout rlComeIn;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.rl_graduate)
    RelativeLayout rlGraduate;
    @BindView(R.id.rl_marriage)
    RelativeLayout rlMarriage;
    @BindView(R.id.rl_marriaged)
    RelativeLayout rlMarriaged;
    @BindView(R.id.rl_have_child)
    RelativeLayout rlHaveChild;
    @BindView(R.id.rl_beer)
    RelativeLayout rlBeer;
    @BindView(R.id.rl_driving_lience)
    RelativeLayout rlDrivingLience;
    @BindView(R.id.rl_cigarette)
    RelativeLayout rlCigarette;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.rl_nature)
    RelativeLayout rlNature;
    @BindView(R.id.rl_desease)
    RelativeLayout rlDesease;
    @BindView(R.id.rl_sport)
    RelativeLayout rlSport;
    @BindView(R.id.rl_travel)
    RelativeLayout rlTravel;
    @BindView(R.id.rl_favorite)
    RelativeLayout rlFavorite;
    @BindView(R.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R.id.rl_house_value)
    RelativeLayout rlHouseValue;
    @BindView(R.id.rl_loan_value)
    RelativeLayout rlLoanValue;
    @BindView(R.id.rl_other_value)
    RelativeLayout rlOtherValue;
    /**
     * Content views are written only by picker callbacks or by onActivityResult. Publish trims
     * their text, so a label holding only spaces counts as empty in the required-field check.
     */
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.tv_parent_content)
    TextView tvParentContent;
    @BindView(R.id.tv_chidren)
    TextView tvChidren;
    @BindView(R.id.tv_chidren_content)
    TextView tvChidrenContent;
    @BindView(R.id.tv_fimily_address)
    TextView tvFimilyAddress;
    @BindView(R.id.tv_fimily_address_content)
    TextView tvFimilyAddressContent;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_current_address_content)
    TextView tvCurrentAddressContent;
    @BindView(R.id.tv_Household)
    TextView tvHousehold;
    @BindView(R.id.tv_Household_content)
    TextView tvHouseholdContent;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_nation_content)
    TextView tvNationContent;
    @BindView(R.id.tv_blood)
    TextView tvBlood;
    @BindView(R.id.tv_blood_content)
    TextView tvBloodContent;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_constellation_content)
    TextView tvConstellationContent;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_height_content)
    TextView tvHeightContent;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_content)
    TextView tvWeightContent;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_occupation_content)
    TextView tvOccupationContent;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.tv_comeIn)
    TextView tvComeIn;
    @BindView(R.id.tv_comeIn_content)
    TextView tvComeInContent;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_education_content)
    TextView tvEducationContent;
    @BindView(R.id.tv_graduate)
    TextView tvGraduate;
    @BindView(R.id.tv_graduate_content)
    TextView tvGraduateContent;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.tv_marriage_content)
    TextView tvMarriageContent;
    @BindView(R.id.tv_marriaged)
    TextView tvMarriaged;
    @BindView(R.id.tv_marriaged_content)
    TextView tvMarriagedContent;
    @BindView(R.id.tv_have_child)
    TextView tvHaveChild;
    @BindView(R.id.tv_have_child_content)
    TextView tvHaveChildContent;
    @BindView(R.id.tv_beer)
    TextView tvBeer;
    /**
     * Drinking, character, travel and interest each have three content views, one per part
     * returned by their multi-select screen. onActivityResult hides a view whose part came back
     * empty, and publish joins all three texts with commas.
     */
    @BindView(R.id.tv_beer_content1)
    TextView tvBeerContent1;
    @BindView(R.id.tv_beer_content2)
    TextView tvBeerContent2;
    @BindView(R.id.tv_beer_content3)
    TextView tvBeerContent3;
    @BindView(R.id.tv_driving_lience)
    TextView tvDrivingLience;
    @BindView(R.id.tv_driving_lience_content)
    TextView tvDrivingLienceContent;
    @BindView(R.id.tv_cigarette)
    TextView tvCigarette;
    @BindView(R.id.tv_cigarette_content)
    TextView tvCigaretteContent;
    @BindView(R.id.tv_car_value)
    TextView tvCarValue;
    @BindView(R.id.tv_car_content)
    TextView tvCarContent;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_nature_content1)
    TextView tvNatureContent1;
    @BindView(R.id.tv_nature_content2)
    TextView tvNatureContent2;
    @BindView(R.id.tv_desease)
    TextView tvDesease;
    @BindView(R.id.tv_desease_content)
    TextView tvDeseaseContent;
    @BindView(R.id.tv_sport)
    TextView tvSport;
    @BindView(R.id.tv_sport_content)
    TextView tvSportContent;
    @BindView(R.id.tv_travel)
    TextView tvTravel;
    @BindView(R.id.tv_travel_content1)
    TextView tvTravelContent1;
    @BindView(R.id.tv_travel_content2)
    TextView tvTravelContent2;
    @BindView(R.id.tv_travel_content3)
    TextView tvTravelContent3;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.tv_favorite_content1)
    TextView tvFavoriteContent1;
    @BindView(R.id.tv_favorite_content2)
    TextView tvFavoriteContent2;
    @BindView(R.id.tv_favorite_content3)
    TextView tvFavoriteContent3;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_house_content)
    TextView tvHouseContent;
    @BindView(R.id.tv_house_value)
    TextView tvHouseValue;
    @BindView(R.id.tv_house_value_content)
    TextView tvHouseValueContent;
    @BindView(R.id.tv_loan_value)
    TextView tvLoanValue;
    @BindView(R.id.tv_loan_value_content)
    TextView tvLoanValueContent;
    @BindView(R.id.tv_other_value)
    TextView tvOtherValue;
    @BindView(R.id.tv_other_value_content)
    TextView tvOtherValueContent;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_jiyu)
    TextView tvJiyu;
    @BindView(R.id.tv_down)
    TextView tvDown;

    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    /**
     * The _opposite rows describe the wanted partner. Their content views feed the con* fields of
     * the extInfo payload, and none of them is part of the required-field check.
     */
    @BindView(R.id.rl_comeIn_opposite)
    RelativeLayout rlComeInOpposite;
    @BindView(R.id.rl_education_opposite)
    RelativeLayout rlEducationOpposite;
    @BindView(R.id.rl_marriage_opposite)
    RelativeLayout rlMarriageOpposite;
    @BindView(R.id.rl_have_child_opposite)
    RelativeLayout rlHaveChildOpposite;
    @BindView(R.id.rl_house_opposite)
    RelativeLayout rlHouseOpposite;
    @BindView(R.id.rl_year_birth)
    RelativeLayout rlYearBirth;
    @BindView(R.id.rl_constellation_opposite)
    RelativeLayout rl_constellation_opposite;
    @BindView(R.id.tv_comeIn_opposite)
    TextView tvComeInOpposite;
    @BindView(R.id.tv_comeIn_opposite_content)
    TextView tvComeInOppositeContent;
    @BindView(R.id.tv_education_opposite)
    TextView tvEducationOpposite;
    @BindView(R.id.tv_education_opposite_content)
    TextView tvEducationOppositeContent;
    @BindView(R.id.tv_marriage_opposite)
    TextView tvMarriageOpposite;
    @BindView(R.id.tv_marriage_opposite_content)
    TextView tvMarriageOppositeContent;
    @BindView(R.id.tv_have_child_opposite)
    TextView tvHaveChildOpposite;
    @BindView(R.id.tv_have_child_opposite_content)
    TextView tvHaveChildOppositeContent;
    @BindView(R.id.tv_house_opposite)
    TextView tvHouseOpposite;
    @BindView(R.id.tv_house_opposite_content)
    TextView tvHouseOppositeContent;

    @BindView(R.id.tv_year_birth)
    TextView tvYearBirth;
    @BindView(R.id.tv_year_birth_content)
    TextView tvYearBirthContent;

    @BindView(R.id.rl_year_birth_opposite)
    RelativeLayout rlYearBirthOpposite;
    @BindView(R.id.tv_year_birth_opposite)
    TextView tvYearBirthOpposite;
    @BindView(R.id.tv_year_birth_opposite_content)
    TextView tvYearBirthOppositeContent;
    @BindView(R.id.constellation_opposite_content)
    TextView constellation_opposite_content;
    /**
     * Shows the chosen cover photo. Tapping it, like tapping iv_upload_no_ps, opens
     * PickPhotoesActivity to choose between camera and gallery.
     */
    @BindView(R.id.iv_marrige)
    ImageView ivMarrige;
    @BindView(R.id.tv_want_to_say)
    TextView tv_want_to_say;
    @BindView(R.id.rl_want_to_say)
    RelativeLayout rl_want_to_say;
    @BindView(R.id.rl_height_opposite)
    RelativeLayout rlHeightOpposite;
    @BindView(R.id.tv_height_opposite)
    TextView tvHeightOpposite;
    @BindView(R.id.tv_height_opposite_content)
    TextView tvHeightOppositeContent;

    @BindView(R.id.rl_weight_opposite)
    RelativeLayout rlWeightOpposite;
    @BindView(R.id.tv_weight_opposite)
    TextView tvWeightOpposite;
    @BindView(R.id.tv_weight_opposite_content)
    TextView tvWeightOppositeContent;
    /**
     * The _show labels hold free text returned from EventMarrigeEdittextActivity, and when one is
     * set its matching _content view is blanked. Publish reads the _show label and strips the
     * 请自行输入 placeholder if it is still there.
     */
    @BindView(R.id.tv_occupation_content_show)
    TextView tv_occupation_content_show;
    @BindView(R.id.tv_graduate_content_show)
    TextView tv_graduate_content_show;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_car_content_show)
    TextView tv_car_content_show;
    @BindView(R.id.tv_nature_content3)
    TextView tv_nature_content3;
    @BindView(R.id.tv_desease_content_show)
    TextView tv_desease_content_show;
    @BindView(R.id.tv_other_value_content_show)
    TextView tv_other_value_content_show;
    @BindView(R.id.iv_upload_no_ps)
    ImageView iv_upload_no_ps;

    /**
     * Intent extra key under which launch and RegisterLaunch pass the event category. initView
     * copies the value into categoryId, which publish sends unchanged.
     */
    private static final String PUBLISH_CATEGORY_ID = "PUBLISH_CATEGORY_ID";
    private int categoryId;

    /**
     * Backing list for every single-column picker: each picker method clears and refills it before
     * building its wheel. Its callback looks the chosen index up in this list only when the
     * selection arrives, so at that moment the list must still hold that picker's items.
     */
    private List<String> optionsItems = new ArrayList<>();
    /**
     * Second-wheel values for the partner height and weight range pickers. optionsItems2 holds
     * this same list object once for each first-wheel row.
     */
    private List<String> optionsItems1 = new ArrayList<>();
    private List<List<String>> optionsItems2 = new ArrayList<>();
    /**
     * Province tree read once from shared preferences in loadCityData. Only the children of its
     * first entry are used, and they serve as the province level of the address pickers.
     */
    private List<ResponseFilterCityBean> mResponseFilterCityBeans = new ArrayList<>();
    /**
     * Province level of the city pickers. filterCity builds options2Items and options3Items from
     * it with the same indexes, so options2Items.get(i) lists the cities of options1Items.get(i).
     */
    private List<ResponseFilterCityBean.ChildrenEntityXX> options1Items = new ArrayList<>();
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * URI handed to the camera as EXTRA_OUTPUT in takePhoto; the camera writes the captured image
     * there.
     */
    private Uri imageUri;
    /**
     * Name of the image file being written. takePhoto sets it before launching the camera, and the
     * take-picture result reads the photo back under the same name, so it must not change in
     * between.
     */
    private String photoName = "";
    private String photoPath = "";
    /**
     * Key of the last uploaded cover image, set by uploadPic on a status-0 reply and sent as
     * coverOne. It stays empty until an upload succeeds.
     */
    private String serviceUrl = "";
    /**
     * Option data delivered by the presenter through loadMarrageInfoSuccess. whenMarrige builds
     * its wheel from this bean's when list, so that row works only once the bean has arrived.
     */
    private ResponseEventMarrigeWorkBean mResponseEventMarrigeWorkBean;
    private String position = "";
    /**
     * Guard against sending the publish request twice. It is set when the request goes out and
     * cleared by publishFailure and onDestroy.
     */
    private boolean isClick;
    private String time = "";
    /**
     * Range bounds picked in marrige150 and marrige100, held without their cm or kg suffix until
     * publish copies them into the payload. They stay empty until a range is chosen.
     */
    private String conHeightMax = "";
    private String conHeightMin = "";
    private String conWeightMax = "";
    private String conWeightMin = "";
    private String registerType = "";//注册入口传过来的type
    public static final String AVATAR_PATH = "avatar";
    /**
     * These codes share one switch in onActivityResult with the literal codes 11 to 14, 55 to 60
     * and 571, so every request code in use must be distinct.
     */
    private static final int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 0x0001;
    private static final int ACTIVITY_RESULT_TAKE_PICTURE_CODE = 0x0000;
    private static final int ACTIVITY_RESULT_REQUEST_CODE = 1001;
    public static final String TRANS_PIC_NUM = "picNum";// 每次传一张图片


    /**
     * Opens the screen for a category without a registerType, so the cancel button only finishes
     * it. FLAG_ACTIVITY_SINGLE_TOP reuses an instance that is already at the top of the task
     * instead of stacking a new one.
     */
    public static void launch(Context context, int catogeryId) {
        Intent intent = new Intent(context, PublishMarriageActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    /**
     * Variant used when coming from registration. A non-empty type makes the cancel button open
     * NewHomeActivity instead of just finishing.
     */
    public static void RegisterLaunch(Context context, int catogeryId, String type) {
        Intent intent = new Intent(context, PublishMarriageActivity.class);
        intent.putExtra(PUBLISH_CATEGORY_ID, catogeryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("registerType", type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_marriage;
    }

    @Override
    protected void initView() {
        // Binding has to happen first, because the lines below and every click handler use the
        // bound views.
        ButterKnife.bind(this);
        // When the extra is missing, the category defaults to 0, and 0 is then sent as the event's
        // categoryId.
        categoryId = getIntent().getIntExtra(PUBLISH_CATEGORY_ID, 0);
        // Null when the screen was started through launch. onViewClicked tests it with
        // TextUtils.isEmpty, which treats null and empty the same way.
        registerType = getIntent().getStringExtra("registerType");
        tvTitleLeft.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.publish);
        tvTitleLeft.setText("取消");
        tvCenter.setText("相亲");
    }

    @Override
    protected void initData() {
        super.initData();
        // City data is read from local storage here. The option data that whenMarrige needs is
        // requested from the presenter and comes back later through loadMarrageInfoSuccess.
        loadCityData();
        mPresenter.loadMarrageInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //初始化地址数据
    private void loadCityData() {
        // Reads the cached city tree stored under the key city_data. Its entries are appended to
        // the field list rather than replacing it.
        List<ResponseFilterCityBean> responseFilterCityBeans = HobbySharedPreferences.getCityDataList("city_data");
        mResponseFilterCityBeans.addAll(responseFilterCityBeans);
        // With no cached data, the three city lists stay empty and the address pickers have
        // nothing to offer.
        if (!CollectionUtils.isEmpty(mResponseFilterCityBeans)) {
            options1Items = mResponseFilterCityBeans.get(0).children;
            filterCity();
        }
    }

    @Override
    public PublishMarriageContract.Presenter initPresenter() {
        return new PublishMarriagePresenter(this);
    }

    @OnClick({R.id.iv_marrige, R.id.tv_title_left, R.id.rl_Household, R.id.rl_want_to_say, R.id.rl_nation, R.id.rl_parent, R.id.rl_chidren, R.id.rl_fimily_address, R.id.rl_current_address, R.id.rl_constellation, R.id.rl_blood, R.id.rl_height, R.id.rl_weight, R.id.rl_occupation, R.id.rl_work,
            R.id.rl_comeIn, R.id.rl_education, R.id.rl_graduate, R.id.rl_marriage, R.id.rl_marriaged, R.id.rl_have_child, R.id.rl_beer, R.id.rl_driving_lience,
            R.id.rl_cigarette, R.id.rl_car, R.id.rl_nature, R.id.rl_desease, R.id.rl_sport, R.id.rl_travel, R.id.rl_favorite, R.id.rl_house, R.id.rl_house_value,
            R.id.rl_loan_value, R.id.rl_other_value, R.id.rl_comeIn_opposite, R.id.rl_education_opposite, R.id.rl_marriage_opposite,
            R.id.rl_have_child_opposite, R.id.rl_house_opposite, R.id.rl_year_birth, R.id.rl_constellation_opposite, R.id.rl_year_birth_opposite
            , R.id.rl_height_opposite, R.id.rl_weight_opposite, R.id.iv_title_right,
            R.id.iv_upload_no_ps})
    public void onViewClicked(View view) {
        // One handler serves every clickable row. The title buttons cancel or publish, and each
        // other row opens its own picker or input screen.
        switch (view.getId()) {
            case R.id.tv_title_left:
                // After registration the user is sent to the home screen instead of returning to
                // whatever started this screen.
                if (!TextUtils.isEmpty(registerType)) {
                    NewHomeActivity.launch(this);
                } else {
                    finish();
                }
                break;
            // Publish needs a passed video check and every required label to be non-empty after
            // trim. The occupation row is the exception: it passes once its label no longer reads
            // 请自行输入, which case 11 of onActivityResult achieves by blanking it. If any required
            // label is empty, the toast in the else branch is shown instead.
            case R.id.iv_title_right:
                // The video check flag comes from preferences. Without it only a toast appears and
                // nothing is built or sent.
                if (!HobbySharedPreferences.getVideoAuth()) {
                    MainThreadPostUtils.toast("请先进行视频认证，视频认证通过后才可以发布相亲活动！");
                    return;
                }
                //发布前校验必填项
                if (!TextUtils.isEmpty(tvMarriageContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvParentContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvChidrenContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvFimilyAddressContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvCurrentAddressContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvHeightContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvWeightContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvWorkContent.getText().toString().trim()) &&
                        !tvOccupationContent.getText().toString().trim().equals("请自行输入") &&
                        !TextUtils.isEmpty(tvComeInContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvEducationContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvMarriageContent.getText().toString().trim()) &&
                        !TextUtils.isEmpty(tvHaveChildContent.getText().toString().trim())
                        && !TextUtils.isEmpty(tvBeerContent1.getText().toString().trim() + "," + tvBeerContent2.getText().toString().trim() + "," + tvBeerContent3.getText().toString().trim())
                        && !TextUtils.isEmpty(tvHouseContent.getText().toString().trim())
                        && !TextUtils.isEmpty(tv_want_to_say.getText().toString().trim())
                ) {

                    // Location and place names are whatever was last stored in preferences, not a
                    // fresh position fix.
                    String latitude = HobbySharedPreferences.getLatitude();
                    String altitude = HobbySharedPreferences.getAltitude();
                    String keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
                    String keyGaodeProvince = HobbySharedPreferences.getKeyGaodeProvince();
                    String keyGaodeCountry = HobbySharedPreferences.getKeyGaodeCountry();
                    //初始化参数
                    RequestPublishEventBean requestPublishEventBean = new RequestPublishEventBean();
                    // The top-level bean carries who publishes, where, which category and the
                    // cover key. The profile itself goes into extInfo as one JSON string.
                    requestPublishEventBean.userId = AccountManager.getInstance().getAccount().id;
                    requestPublishEventBean.categoryId = categoryId;
                    requestPublishEventBean.latitude = latitude;
                    requestPublishEventBean.longitude = altitude;
                    requestPublishEventBean.city = keyGaodeCity;
                    requestPublishEventBean.province = keyGaodeProvince;
                    requestPublishEventBean.country = keyGaodeCountry;
                    requestPublishEventBean.attenders = 1;
                    // Empty when no cover upload has succeeded yet, because the required-field
                    // check does not look at the image.
                    requestPublishEventBean.coverOne = serviceUrl;
                    RequestPublishEventBean.ExtInfoEntity extInfoEntity = new RequestPublishEventBean.ExtInfoEntity();
                    // Each profile field is the trimmed text of its label, so the text the user
                    // sees is exactly what is sent.
                    extInfoEntity.when = tvMarriageContent.getText().toString().trim();
                    extInfoEntity.parents = tvParentContent.getText().toString().trim();
                    extInfoEntity.singleton = tvChidrenContent.getText().toString().trim();
                    extInfoEntity.household = tvFimilyAddressContent.getText().toString().trim();
                    extInfoEntity.living = tvCurrentAddressContent.getText().toString().trim();
                    // Units are stripped so height and weight go out as bare numbers; for example,
                    // 170cm becomes 170 and 65kg becomes 65.
                    extInfoEntity.height = tvHeightContent.getText().toString().trim().replace("cm", "");
                    extInfoEntity.weight = tvWeightContent.getText().toString().trim().replace("kg", "");
                    extInfoEntity.industry = tvWorkContent.getText().toString().trim();
                    // The _show label can still hold the placeholder if no text came back.
                    // Removing the placeholder sends an empty string in that case.
                    extInfoEntity.occupation = tv_occupation_content_show.getText().toString().trim().replace("请自行输入","");
                    extInfoEntity.salary = tvComeInContent.getText().toString().trim();
                    extInfoEntity.education = tvEducationContent.getText().toString().trim();
                    extInfoEntity.history = tvMarriagedContent.getText().toString().trim();
                    extInfoEntity.children = tvHaveChildContent.getText().toString().trim();
                    //饮酒
                    extInfoEntity.drink = tvBeerContent1.getText().toString().trim() + "," + tvBeerContent2.getText().toString().trim() + "," + tvBeerContent3.getText().toString().trim();
                    extInfoEntity.house = tvHouseContent.getText().toString().trim();
                    extInfoEntity.msg = tv_want_to_say.getText().toString().trim();
                    // The fields from here on are not part of the required check. They are sent as
                    // whatever the labels hold, which may be empty.
                    extInfoEntity.chnZodiac = tvYearBirthContent.getText().toString().trim();
                    extInfoEntity.zodiac = tvConstellationContent.getText().toString().trim();
                    extInfoEntity.blood = tvBloodContent.getText().toString().trim();
                    extInfoEntity.nation = tvNationContent.getText().toString().trim();
                    extInfoEntity.school = tv_graduate_content_show.getText().toString().trim().replace("请自行输入","");
                    extInfoEntity.license = tvDrivingLienceContent.getText().toString().trim();
                    extInfoEntity.smoke = tvCigaretteContent.getText().toString().trim();
                    // Multi-part answers are joined with commas, and empty parts are kept. For
                    // example, parts a, empty and c give a,,c, and three empty parts give just two
                    // commas.
                    extInfoEntity.character = tvNatureContent1.getText().toString().trim() + "," + tvNatureContent2.getText().toString().trim() + "," + tv_nature_content3.getText().toString().trim();
                    extInfoEntity.sickness = tv_desease_content_show.getText().toString().trim();
                    extInfoEntity.spots = tvSportContent.getText().toString().trim();
                    extInfoEntity.travel = tvTravelContent1.getText().toString().trim() + "," + tvTravelContent2.getText().toString().trim() + "," + tvTravelContent3.getText().toString().trim();
                    extInfoEntity.interest = tvFavoriteContent1.getText().toString().trim() + "," + tvFavoriteContent2.getText().toString() + "," + tvFavoriteContent3.getText().toString().trim();
                    extInfoEntity.houseValue = tvHouseValueContent.getText().toString().trim();
                    extInfoEntity.houseLoan = tvLoanValueContent.getText().toString().trim();
                    extInfoEntity.car = tv_car_content_show.getText().toString().trim().replace("请自行输入","");
                    extInfoEntity.asset = tv_other_value_content_show.getText().toString().trim().replace("请自行输入","");
                    // conRegister takes the household-registration row's text, which is picked
                    // through showFilterCity3.
                    extInfoEntity.conRegister = tvHouseholdContent.getText().toString().trim();
                    extInfoEntity.conSalary = tvComeInOppositeContent.getText().toString().trim();
                    extInfoEntity.conEducation = tvEducationOppositeContent.getText().toString().trim();
                    extInfoEntity.conHistory = tvMarriageOppositeContent.getText().toString().trim();
                    extInfoEntity.conHouse = tvHouseOppositeContent.getText().toString().trim();
                    extInfoEntity.conChildren = tvHaveChildOppositeContent.getText().toString().trim();
                    extInfoEntity.conChnZodiac = tvYearBirthOppositeContent.getText().toString().trim();
                    extInfoEntity.conZodiac = constellation_opposite_content.getText().toString().trim();

                    // 不限 is sent as the range 0 to 9999. Otherwise the bounds kept by marrige150's
                    // callback are sent.
                    if (tvHeightOppositeContent.getText().toString().trim().equals("不限")) {
                        extInfoEntity.conHeightMax = "9999";
                        extInfoEntity.conHeightMin = "0";
                    } else {
                        extInfoEntity.conHeightMax = conHeightMin;
                        extInfoEntity.conHeightMin = conHeightMax;
                    }

                    // Weight follows the same rule: 不限 means 0 to 9999, and otherwise the bounds
                    // come from marrige100's callback.
                    if (tvWeightOppositeContent.getText().toString().trim().equals("不限")) {
                        extInfoEntity.conWeightMax = "9999";
                        extInfoEntity.conWeightMin = "0";
                    } else {
                        extInfoEntity.conWeightMax = conWeightMin;
                        extInfoEntity.conWeightMin = conWeightMax;
                    }


                    // fastjson serialises the entity's fields into one JSON string, which the
                    // request carries as extInfo.
                    String extInfoJson = JSONObject.toJSONString(extInfoEntity);
                    requestPublishEventBean.extInfo = extInfoJson;
                    RequestPublishEventBean.PresentsEntity presentsEntity = new RequestPublishEventBean.PresentsEntity();
                    presentsEntity.payCount = 1;
                    presentsEntity.payMethod = 1;
                    presentsEntity.presentsCount = 2;
                    presentsEntity.presentsId = 1;
                    presentsEntity.presentsName = "烟花";
                    // isClick is set before the request and is reset when it fails, so a second
                    // tap on publish sends nothing more while the first request is out.
                    if (!isClick) {
                        isClick = true;
                        mPresenter.loadLocalData(requestPublishEventBean);
                    }
                } else {
                    // Reached when any required label is empty. No request is built and isClick is
                    // left untouched.
                    MainThreadPostUtils.toast("基本资料请填写完整");
                }
                break;
            // The rows below only fill labels. Single-value rows open a marrige* wheel and address
            // rows open a city picker; each writes its choice into that row's content view.
            case R.id.rl_parent:
                marrige();
                break;
            case R.id.rl_chidren:
                marrige2();
                break;
            case R.id.rl_fimily_address:
                showFilterCity();
                break;
            case R.id.rl_current_address:
                showFilterCity2();
                break;
            case R.id.rl_Household:
                showFilterCity3();
                break;
            case R.id.rl_nation:
                marrige15();
                break;
            case R.id.rl_blood:
                marrige14();
                break;
            case R.id.rl_constellation:
                //星座
                marrige13();
                break;
            case R.id.rl_constellation_opposite:
                marrige133();
                break;
            case R.id.rl_height:
                //身高
                marrige4();
                break;
            case R.id.rl_weight:
                //体重
                marrige5();
                break;
            case R.id.rl_occupation:
                // Free-text rows open EventMarrigeEdittextActivity with a title in edit_tag. The
                // request code decides which label the returned text fills: 11 occupation, 12
                // school, 13 car, 14 other assets, 571 sickness.
                Intent intentOccupation = new Intent(this, EventMarrigeEdittextActivity.class);
                intentOccupation.putExtra("edit_tag", "职业");
                startActivityForResult(intentOccupation, 11);
                break;
            case R.id.rl_graduate:
                Intent intentGraduate = new Intent(this, EventMarrigeEdittextActivity.class);
                intentGraduate.putExtra("edit_tag", "毕业学院及专业");
                startActivityForResult(intentGraduate, 12);
                break;
            case R.id.rl_work:
                //行业
                Intent intent = new Intent(this, EventMarrigeWorkActivity.class);
                intent.putExtra("edit_tag", "行业");
                startActivityForResult(intent, 55);
                break;
            case R.id.rl_comeIn:
                //收入
                marrige6();
                break;
            case R.id.rl_education:
                //学历
                marrige7();
                break;
            case R.id.rl_marriage:
                whenMarrige();
                //相亲情况
                break;
            case R.id.rl_marriaged:
                //婚史
                marrige8();
                break;
            case R.id.rl_have_child:
                //有无子女
                marrige9();
                break;
            case R.id.rl_beer:
                //饮酒情况
                Intent intentBeer = new Intent(this, EventMarrigeSelectOneActivity.class);
                intentBeer.putExtra("edit_tag", "饮 酒");
                startActivityForResult(intentBeer, 56);
                break;
            case R.id.rl_driving_lience:
                //驾照
                marrige16();
                break;
            case R.id.rl_cigarette:
                //抽烟
                marrige17();
                break;
            case R.id.rl_car:
                //汽车
                Intent intentCar = new Intent(this, EventMarrigeEdittextActivity.class);
                intentCar.putExtra("edit_tag", "车辆");
                startActivityForResult(intentCar, 13);
                break;
            case R.id.rl_nature:
                //性格情况
                Intent intentNature = new Intent(this, EventMarrigeSelectTwoActivity.class);
                intentNature.putExtra("edit_tag", "性 格");
                startActivityForResult(intentNature, 57);
                break;
            case R.id.rl_desease:
                //遗传疾病
                Intent intentDesease = new Intent(this, EventMarrigeEdittextActivity.class);
                intentDesease.putExtra("edit_tag", "有无家族遗传病史或身体缺陷");
                startActivityForResult(intentDesease, 571);
                break;
            case R.id.rl_sport:
                //运动情况
                marrige18();
                break;
            case R.id.rl_travel:
                //旅行情况
                //旅行
                Intent intentTravel = new Intent(this, EventMarrigeSelectThreeActivity.class);
                intentTravel.putExtra("edit_tag", "旅行经历");
                startActivityForResult(intentTravel, 58);
                break;
            case R.id.rl_favorite:
                //爱好情况
                Intent intentFavorite = new Intent(this, EventMarrigeSelectFourActivity.class);
                intentFavorite.putExtra("edit_tag", "明确的兴趣爱好");
                startActivityForResult(intentFavorite, 59);
                break;
            case R.id.rl_house:
                //落居情况
                marrige10();
                break;
            case R.id.rl_house_value:
                //房产情况
                marrige19();
                break;
            case R.id.rl_loan_value:
                //房贷情况
                marrige20();
                break;
            case R.id.rl_other_value:
                //其他资产情况
                Intent intentOtherValut = new Intent(this, EventMarrigeEdittextActivity.class);
                intentOtherValut.putExtra("edit_tag", "其他个人资产");
                startActivityForResult(intentOtherValut, 14);
                break;
            case R.id.rl_comeIn_opposite:
                //收入情况
                marrige21();
                break;
            case R.id.rl_education_opposite:
                //学历
                marrige22();
                break;
            case R.id.rl_marriage_opposite:
                //婚史情况
                marrige23();
                break;
            case R.id.rl_have_child_opposite:
                //有无子女
                marrige25();
                break;
            case R.id.rl_house_opposite:
                //房产情况
                marrige24();
                break;
            case R.id.rl_year_birth:
                //生肖
                marrige12();
                break;
            case R.id.rl_year_birth_opposite:
                //生肖
                marrige122();
                break;
            case R.id.iv_marrige:
                // First step for the cover image: PickPhotoesActivity reports galary or camera
                // under ACTIVITY_RESULT_PHOTO_CODE. onActivityResult then starts the gallery
                // chooser or the camera.
                Intent intentImage = new Intent(this, PickPhotoesActivity.class);
                startActivityForResult(intentImage, ACTIVITY_RESULT_PHOTO_CODE);
                break;
            case R.id.iv_upload_no_ps:
                Intent intentNo = new Intent(this, PickPhotoesActivity.class);
                startActivityForResult(intentNo, ACTIVITY_RESULT_PHOTO_CODE);
                break;
            case R.id.rl_want_to_say:
                // The message to the other person returns under code 60 and is a required field
                // for publish.
                Intent intentWant = new Intent(this, EventMarrigeSelectFirstActivity.class);
                intentWant.putExtra("edit_tag", "对TA的寄语");
                startActivityForResult(intentWant, 60);
                break;
            case R.id.rl_height_opposite:
                // Partner height and weight use a two-wheel range picker instead of a single
                // value.
                marrige150();
                //期望配偶的身高
                break;
            case R.id.rl_weight_opposite:
                marrige100();
                //期望配偶的体重
                break;


        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger press, the keyboard is hidden when the focus is in an EditText and the touch
        // lands outside that field. The press itself is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and reach onTouchEvent only when no view consumed
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can call for hiding; the check compares the field's window
        // position with the touch using strict comparisons. For example, a field at left 20, top
        // 300, 200 wide and 50 high keeps the keyboard only for 20 < x < 220 and 300 < y < 350. A
        // touch exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    //相亲情况
    public void whenMarrige() {
        // This wheel's rows come from the presenter's when list rather than fixed strings, so
        // mResponseEventMarrigeWorkBean must already be set. Each entry's name becomes one row,
        // and the chosen name fills tvMarriageContent, a required field sent as when.
        optionsItems.clear();
        List<ResponseEventMarrigeWorkBean.WhenEntity> when = mResponseEventMarrigeWorkBean.when;
        for (ResponseEventMarrigeWorkBean.WhenEntity whenEntity : when) {
            optionsItems.add(whenEntity.name);
        }
        OptionsPickerView pvOptions;
        // These builder settings are shared by the single-column pickers below: an outside tap may
        // dismiss, texts and buttons are black, and the listener receives the chosen row as
        // options1. With a single column the other two indexes are not used.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvMarriageContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        // A single list gives one wheel, and show() puts the picker up over the form.
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Parent status picker. The choice fills tvParentContent, which is required and sent as
     * parents.
     */
    public void marrige() {
        optionsItems.clear();
        optionsItems.add("双亲健在");
        optionsItems.add("父亲健在");
        optionsItems.add("母亲健在");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvParentContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Yes/no picker whose choice fills tvChidrenContent, which is required and sent as singleton.
     */
    public void marrige2() {
        optionsItems.clear();
        optionsItems.add("是");
        optionsItems.add("否");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvChidrenContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    public void marrige3() {
        optionsItems.clear();
        optionsItems.add("是");
        optionsItems.add("否");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    //城市选择器
    @Override
    public void updateView(List<ResponseFilterCityBean> list) {

    }

    /**
     * 相亲发布
     */
    @Override
    public void updateView(ResponsePublishEventBean responsePublishEventBean) {
        // Success reply from the presenter for the publish request.
        Logger.d("相亲发布成功");
        MainThreadPostUtils.toast("活动发布成功");
        //如果是第一次登陆成功，那么去首页
        //保存用户第一次登陆成功成功后发布活动的标志位
        int keyLoginPublishEvent = HobbySharedPreferences.getKeyLoginPublishEvent();
        // A stored value of zero or less marks the first publish after login. In that case the
        // flag is set to 1 and the home screen is opened before this screen closes.
        if (keyLoginPublishEvent > 0) {
            String userId = AccountManager.getInstance().getAccount().userId;
            if (!TextUtils.isEmpty(userId) && "0".equals(userId)) {
                //表示当前账号还没有初始化
            }
        } else {
            //表示当前账号第一次发布活动
            HobbySharedPreferences.setKeyLoginPublishEvent(1);
            NewHomeActivity.launch(this);
        }
        // The screen closes after every successful publish, whichever branch ran above.
        finish();
    }

    @Override
    public void publishFailure() {
        // Clearing the guard lets the user tap publish again after a failed request.
        isClick = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the publish guard while the screen is being torn down.
        isClick = false;
    }

    //相亲条件工作收入学历相亲情况等的选择
    @Override
    public void loadMarrageInfoSuccess(ResponseEventMarrigeWorkBean responseEventMarrigeWorkBean) {
        // Kept for whenMarrige, which reads the bean's when list each time its row is tapped.
        mResponseEventMarrigeWorkBean = responseEventMarrigeWorkBean;
    }

    /**
     * For each province, collects its city names into options2Items and each city's district names
     * into options3Items. Both lists stay index-aligned with options1Items.
     */
    private void filterCity() {
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).children.size(); c++) {
                String CityName = options1Items.get(i).children.get(c).name;
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city without districts gets one empty entry, so every city still has a
                // non-empty third-level list.
                if (options1Items.get(i).children.get(c).children == null || options1Items.get(i).children.get(c).children.size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < options1Items.get(i).children.get(c).children.size(); d++) {
                        String AreaName = options1Items.get(i).children.get(c).children.get(d).name;
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);

        }
    }

    public void marrige44() {
        optionsItems.clear();
        optionsItems.add("不限");
        optionsItems.add("140cm-220cm");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvHeightOppositeContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    public void marrige55() {
        optionsItems.clear();
        optionsItems.add("不限");
        optionsItems.add("35kg-100kg");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvWeightOppositeContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Own height wheel: 70 rows built as i + 141, from 141cm up to 210cm, so row 29 is 170cm. The
     * label is required and sent without cm.
     */
    public void marrige4() {
        optionsItems.clear();
        for (int i = 0; i < 70; i++) {
            optionsItems.add((i + 141) + "cm");
        }
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvHeightContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Own weight wheel: 115 rows built as i + 36, from 36kg up to 150kg, so row 24 is 60kg. The
     * label is required and sent without kg.
     */
    public void marrige5() {
        optionsItems.clear();
        for (int i = 0; i < 115; i++) {
            optionsItems.add((i + 36) + "kg");
        }
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvWeightContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Income bands as fixed strings. The choice fills tvComeInContent, which is required and sent
     * as salary.
     */
    public void marrige6() {
        optionsItems.clear();
        optionsItems.add("3000元以上/月");
        optionsItems.add("5000元以上/月");
        optionsItems.add("10000元以上/月");
        optionsItems.add("20000元以上/月");
        optionsItems.add("50万以上/年收入");
        optionsItems.add("100万以上/年收入");
        optionsItems.add("保密");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvComeInContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Education levels from 高中 up to 博士后. The choice fills tvEducationContent, which is required
     * and sent as education.
     */
    public void marrige7() {
        optionsItems.clear();
        optionsItems.add("高中");
        optionsItems.add("中专");
        optionsItems.add("大专");
        optionsItems.add("本科");
        optionsItems.add("双学士");
        optionsItems.add("硕士");
        optionsItems.add("博士");
        optionsItems.add("博士后");

        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvEducationContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }


    /**
     * Marriage history, 无 or 有. The choice fills tvMarriagedContent, which is sent as history.
     */
    public void marrige8() {
        optionsItems.clear();
        optionsItems.add("无");
        optionsItems.add("有");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvMarriagedContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Children status, from none to whom the children live with. The choice fills
     * tvHaveChildContent, which is required and sent as children.
     */
    public void marrige9() {
        optionsItems.clear();
        optionsItems.add("无");
        optionsItems.add("有");
        optionsItems.add("有/孩子跟我");
        optionsItems.add("有/孩子跟我父母");
        optionsItems.add("有/孩子跟对方");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvHaveChildContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }


    /**
     * Housing arrangement options. The choice fills tvHouseContent, which is required and sent as
     * house.
     */
    public void marrige10() {
        optionsItems.clear();
        optionsItems.add("家乡有房，但在工作地租住");
        optionsItems.add("计划购买，双方承担");
        optionsItems.add("计划购买，我独自承担");
        optionsItems.add("已购房产、父母住房");
        optionsItems.add("单位配房");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvHouseContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    public void marrige11() {
        optionsItems.clear();
        optionsItems.add("好看的皮囊千篇一律，有趣的灵魂万里挑一，你会是那个有趣的灵魂吗？");
        optionsItems.add("如果来得及，今年我们一起过年吧~");
        optionsItems.add("只想找到最合适的人，你会是那个Mr.Right吗？");
        optionsItems.add("你愿意跟我一起组队刷脱单副本吗？");
        optionsItems.add("恋爱就是一场无休止的旅程，你会是陪我走下去的那个人吗");
        optionsItems.add("看过来看过来~真的找不到男朋友，交个蓝颜知己也是极好的嘛~");
        optionsItems.add("期待合适的小哥哥过来勾搭哦~");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tv_want_to_say.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * The twelve Chinese zodiac animals. The choice fills tvYearBirthContent, which is sent as
     * chnZodiac.
     */
    public void marrige12() {
        optionsItems.clear();
        optionsItems.add("鼠");
        optionsItems.add("牛");
        optionsItems.add("虎");
        optionsItems.add("兔");
        optionsItems.add("龙");
        optionsItems.add("蛇");
        optionsItems.add("马");
        optionsItems.add("羊");
        optionsItems.add("猴");
        optionsItems.add("鸡");
        optionsItems.add("狗");
        optionsItems.add("猪");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvYearBirthContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * The same twelve animals as a partner condition. The choice fills tvYearBirthOppositeContent,
     * which is sent as conChnZodiac.
     */
    public void marrige122() {
        optionsItems.clear();
        optionsItems.add("鼠");
        optionsItems.add("牛");
        optionsItems.add("虎");
        optionsItems.add("兔");
        optionsItems.add("龙");
        optionsItems.add("蛇");
        optionsItems.add("马");
        optionsItems.add("羊");
        optionsItems.add("猴");
        optionsItems.add("鸡");
        optionsItems.add("狗");
        optionsItems.add("猪");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvYearBirthOppositeContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Star-sign list. The choice fills tvConstellationContent, which is sent as zodiac.
     */
    public void marrige13() {
        optionsItems.clear();
        optionsItems.add("白羊座");
        optionsItems.add("金牛座");
        optionsItems.add("双子座");
        optionsItems.add("巨蟹座");
        optionsItems.add("狮子座");
        optionsItems.add("处女座");
        optionsItems.add("天枰座");
        optionsItems.add("天蝎座");
        optionsItems.add("射手座");
        optionsItems.add("魔蝎座");
        optionsItems.add("水瓶座");
        optionsItems.add("双鱼座");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvConstellationContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * The same star-sign list as a partner condition. The choice fills
     * constellation_opposite_content, which is sent as conZodiac.
     */
    public void marrige133() {
        optionsItems.clear();
        optionsItems.add("白羊座");
        optionsItems.add("金牛座");
        optionsItems.add("双子座");
        optionsItems.add("巨蟹座");
        optionsItems.add("狮子座");
        optionsItems.add("处女座");
        optionsItems.add("天枰座");
        optionsItems.add("天蝎座");
        optionsItems.add("射手座");
        optionsItems.add("魔蝎座");
        optionsItems.add("水瓶座");
        optionsItems.add("双鱼座");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                constellation_opposite_content.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Blood type, with 其他 as a catch-all. The choice fills tvBloodContent, which is sent as blood.
     */
    public void marrige14() {
        optionsItems.clear();
        optionsItems.add("A型血");
        optionsItems.add("B型血");
        optionsItems.add("AB型血");
        optionsItems.add("O型血");
        optionsItems.add("其他");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvBloodContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Ethnicity, 汉族 or 少数民族. The choice fills tvNationContent, which is sent as nation.
     */
    public void marrige15() {
        optionsItems.clear();
        optionsItems.add("汉族");
        optionsItems.add("少数民族");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvNationContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Driving licence status. The choice fills tvDrivingLienceContent, which is sent as license.
     */
    public void marrige16() {
        optionsItems.clear();
        optionsItems.add("已有");
        optionsItems.add("无");
        optionsItems.add("学习中");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvDrivingLienceContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Smoking habit. The choice fills tvCigaretteContent, which is sent as smoke.
     */
    public void marrige17() {
        optionsItems.clear();
        optionsItems.add("抽烟");
        optionsItems.add("礼节性抽烟");
        optionsItems.add("不抽烟");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvCigaretteContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Exercise frequency. The choice fills tvSportContent, which is sent as spots.
     */
    public void marrige18() {
        optionsItems.clear();
        optionsItems.add("偶尔运动");
        optionsItems.add("经常运动");
        optionsItems.add("每天锻炼");
        optionsItems.add("几乎不动");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvSportContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * House value bands. The choice fills tvHouseValueContent, which is sent as houseValue.
     */
    public void marrige19() {
        optionsItems.clear();
        optionsItems.add("暂无房产");
        optionsItems.add("100万以内");
        optionsItems.add("100至300万");
        optionsItems.add("100至300万");
        optionsItems.add("700万以上");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvHouseValueContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Mortgage share, from 无房贷 up to 70%以内 in 10% steps. The choice fills tvLoanValueContent,
     * which is sent as houseLoan.
     */
    public void marrige20() {
        optionsItems.clear();
        optionsItems.add("无房贷");
        optionsItems.add("10%以内");
        optionsItems.add("20%以内");
        optionsItems.add("30%以内");
        optionsItems.add("40%以内");
        optionsItems.add("50%以内");
        optionsItems.add("60%以内");
        optionsItems.add("70%以内");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvLoanValueContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Partner income condition. The choice fills tvComeInOppositeContent, which is sent as
     * conSalary.
     */
    public void marrige21() {
        optionsItems.clear();
        optionsItems.add("不限");
        optionsItems.add("高级收入");
        optionsItems.add("中等收入即可，但人品要好");
        optionsItems.add("一般收入即可，但人品要好");
        optionsItems.add("高级收入");
        optionsItems.add("50%以内");
        optionsItems.add("60%以内");
        optionsItems.add("70%以内");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvComeInOppositeContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Partner education condition, either 不限 or higher education only. The choice fills
     * tvEducationOppositeContent, which is sent as conEducation.
     */
    public void marrige22() {
        optionsItems.clear();
        optionsItems.add("不限");
        optionsItems.add("限高等学历");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvEducationOppositeContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Partner marriage-history condition. The choice fills tvMarriageOppositeContent, which is
     * sent as conHistory.
     */
    public void marrige23() {
        optionsItems.clear();
        optionsItems.add("不限");
        optionsItems.add("仅限无婚史者");
        optionsItems.add("仅限有婚史者");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvMarriageOppositeContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Partner housing condition. The choice fills tvHouseOppositeContent, which is sent as
     * conHouse.
     */
    public void marrige24() {
        optionsItems.clear();
        optionsItems.add("无");
        optionsItems.add("仅限有房者");
        optionsItems.add("有房或计划购房");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvHouseOppositeContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Partner children condition. The choice fills tvHaveChildOppositeContent, which is sent as
     * conChildren.
     */
    public void marrige25() {
        optionsItems.clear();
        optionsItems.add("不限");
        optionsItems.add("限无子女者");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                tvHaveChildOppositeContent.setText(s);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }


    //期望配偶的身高
    public void marrige150() {
        // Both wheels list 51 heights built as i + 150, from 150cm to 200cm.
        optionsItems.clear();
        for (int i = 0; i < 51; i++) {
            optionsItems.add((i + 150) + "cm");
        }
        optionsItems1.clear();
        for (int i = 0; i < 51; i++) {
            optionsItems1.add((i + 150) + "cm");
        }

        // The second level needs one list per first-wheel row, and all 51 entries are the same
        // optionsItems1 object. Every row therefore offers the same choices, and setLinkage(false)
        // lets the two wheels turn independently.
        optionsItems2.clear();
        for (int i = 0; i < 51; i++) {
            optionsItems2.add(optionsItems1);
        }

        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                // The first wheel's value goes to conHeightMax and the second's to conHeightMin,
                // both without cm. For example, rows 10 and 20 give 160 and 170 and the label
                // 160cm~170cm.
                conHeightMax = s.replace("cm", "");
                String sMin = optionsItems2.get(options1).get(option2);
                conHeightMin = sMin.replace("cm", "");
                tvHeightOppositeContent.setText(s + "~" + sMin);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setLinkage(false)
                .build();

        pvOptions.setPicker(optionsItems, optionsItems2);
        pvOptions.show();
    }

    //期望配偶的体重
    public void marrige100() {
        // Both wheels list 111 weights built as i + 40, from 40kg to 150kg. optionsItems2 again
        // repeats one shared list, once per first-wheel row.
        optionsItems.clear();
        for (int i = 0; i < 111; i++) {
            optionsItems.add((i + 40) + "kg");
        }
        optionsItems1.clear();
        for (int i = 0; i < 111; i++) {
            optionsItems1.add((i + 40) + "kg");
        }

        optionsItems2.clear();
        for (int i = 0; i < 111; i++) {
            optionsItems2.add(optionsItems1);
        }

        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                // The first wheel's value goes to conWeightMax and the second's to conWeightMin,
                // without kg. For example, rows 20 and 30 give 60 and 70 and the label 60kg~70kg.
                conWeightMax = s.replace("kg", "");
                String sMin = optionsItems2.get(options1).get(option2);
                conWeightMin = sMin.replace("kg", "");
                tvWeightOppositeContent.setText(s + "~" + sMin);
            }
        })
                .setSubCalSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setLinkage(false)
                .build();

        pvOptions.setPicker(optionsItems, optionsItems2);
        pvOptions.show();
    }

    //家庭所在地的选择
    private void showFilterCity() {
        // Two-level province and city picker for the family's home. With linkage on, the city
        // wheel shows the options2Items entry of whichever province is selected.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name + options2Items.get(options1).get(option2);
                tvFimilyAddressContent.setText(tx);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setOutSideCancelable(true)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(getResources().getColor(R.color.base_yellow))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)
                .setLinkage(true)//设置是否联动，默认true
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)
                .isDialog(true)
                .build();
        // Only the province and city levels are passed, so the district lists in options3Items
        // never appear in this picker.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();

    }

    //所在地的选择
    private void showFilterCity2() {
        // The same picker for where the user lives now. The joined name fills
        // tvCurrentAddressContent, which is required and sent as living.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name + options2Items.get(options1).get(option2);
                tvCurrentAddressContent.setText(tx);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setTitleBgColor(getResources().getColor(R.color.base_yellow))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)
                .setLinkage(true)//设置是否联动，默认true
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)
                .isDialog(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();

    }

    //户籍选择器
    private void showFilterCity3() {
        // The same picker for household registration. The joined name fills tvHouseholdContent,
        // which is sent as conRegister.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name + options2Items.get(options1).get(option2);
                tvHouseholdContent.setText(tx);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setOutSideCancelable(true)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(getResources().getColor(R.color.base_yellow))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)
                .setLinkage(true)//设置是否联动，默认true
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)
                .isDialog(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart only by request code. Each branch decides for itself whether it
        // checks resultCode and data.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Camera result: the outcome is judged by whether compressing the file named by
            // photoName yields a bitmap, not by resultCode.
            case ACTIVITY_RESULT_TAKE_PICTURE_CODE:
                try {
                    // The camera wrote its image to the file that takePhoto named, so the photo is
                    // read from that path rather than from the result intent.
                    Bitmap bitmap = FileUtil.compressImages(FileUtil.getPhotopath(photoName));
                    if (bitmap != null) {
                        // A new name is generated and the compressed bitmap is saved under it, so
                        // the upload sends the scaled copy, not the camera's original file.
                        photoName = FileUtil.getImageName(this);
                        photoPath = FileUtil.getPhotopath(photoName);
                        FileUtil.saveScalePhoto(photoPath, bitmap);
                        ivMarrige.setImageBitmap(bitmap);
                        //拍照方式，默认正方形
                        uploadPic(new File(photoPath), 0, 1);
                    }
                } catch (Exception e) {
                    // Exceptions and OutOfMemoryError while decoding are only printed, and the
                    // shown image and serviceUrl keep their previous values.
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                break;
            case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE:
                // -1 is Activity.RESULT_OK. The chooser returns a TransferImagesBean of selected
                // paths under finishAcitity.
                if (-1 == resultCode) {
                    if (null != data) {
                        Serializable result = data.getSerializableExtra("finishAcitity");
                        if (result != null) {
                            TransferImagesBean dataBean = (TransferImagesBean) result;
                            LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                            try {
                                // Each selected path is compressed, saved under a fresh name,
                                // shown and uploaded. With several paths, whichever upload answers
                                // last decides serviceUrl.
                                for (int i = 0; i < tempStrs.size(); i++) {
                                    Bitmap subBitmap = FileUtil.compressImages(tempStrs.get(i));
                                    if (subBitmap != null) {
                                        photoName = FileUtil.getImageName(this);
                                        photoPath = FileUtil.getPhotopath(photoName);
                                        FileUtil.saveScalePhoto(photoPath, subBitmap);
                                        ivMarrige.setImageBitmap(subBitmap);
                                        uploadPic(new File(photoPath), 0, 1);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            // PickPhotoesActivity only reports a source under finishAcitity: galary opens the
            // chooser and camera opens the camera. Any other value does nothing.
            case ACTIVITY_RESULT_PHOTO_CODE:
                if (-1 == resultCode) {
                    if (null != data) {
                        String flag = data.getStringExtra("finishAcitity");
                        if ("galary".equals(flag)) {
                            chicePhoto();
                        } else if ("camera".equals(flag)) {
                            takePhoto();
                        }
                    }
                }
                break;

            // Typed occupation: the placeholder label is blanked and the text is shown in
            // tv_occupation_content_show, which publish reads. Blanking the label is what lets the
            // occupation part of the required check pass.
            case 11:
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    tvOccupationContent.setText("");
                    tv_occupation_content_show.setVisibility(View.VISIBLE);
                    tv_occupation_content_show.setText(title);
                }
                break;
            // School text, handled like occupation and shown in tv_graduate_content_show, which
            // publish sends as school.
            case 12:
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    tvGraduateContent.setText("");
                    tv_graduate_content_show.setVisibility(View.VISIBLE);
                    tv_graduate_content_show.setText(title);
                }
                //毕业学院及专业
                break;
            // Car text, handled the same way and shown in tv_car_content_show, which publish sends
            // as car.
            case 13:
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    tvCarContent.setText("");
                    tv_car_content_show.setVisibility(View.VISIBLE);
                    tv_car_content_show.setText(title);
                }
                break;
            // Other assets text, handled the same way and shown in tv_other_value_content_show,
            // which publish sends as asset.
            case 14:
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    tvOtherValueContent.setText("");
                    tv_other_value_content_show.setVisibility(View.VISIBLE);
                    tv_other_value_content_show.setText(title);
                }
                //请简要描述下自己的其他个人资产
                break;
            // The chosen industry fills tvWorkContent. A returned null or empty value leaves the
            // required check failing.
            case 55:
                //行业
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    tvWorkContent.setVisibility(View.VISIBLE);
                    tvWorkContent.setText(title);
                }
                break;
            // Each of the three parts fills its own label. An empty or missing part hides that
            // label and clears its text, so publish sends an empty slot between the commas.
            case 56:
                //饮酒
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    String title2 = data.getStringExtra("edit_tag2");
                    String title3 = data.getStringExtra("edit_tag3");

                    // An empty part hides its label and clears its text.
                    if (TextUtils.isEmpty(title)) {
                        tvBeerContent1.setVisibility(View.GONE);
                        tvBeerContent1.setText("");
                    } else {
                        tvBeerContent1.setVisibility(View.VISIBLE);
                        tvBeerContent1.setText(title);
                    }

                    if (TextUtils.isEmpty(title2)) {
                        tvBeerContent2.setVisibility(View.GONE);
                        tvBeerContent2.setText("");
                    } else {
                        tvBeerContent2.setVisibility(View.VISIBLE);
                        tvBeerContent2.setText(title2);
                    }

                    if (TextUtils.isEmpty(title3)) {
                        tvBeerContent3.setVisibility(View.GONE);
                        tvBeerContent3.setText("");
                    } else {
                        tvBeerContent3.setVisibility(View.VISIBLE);
                        tvBeerContent3.setText(title3);
                    }
                }
                break;
            // Character parts, handled like drinking. The three labels are joined into character
            // at publish.
            case 57:
                //性格
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    String title2 = data.getStringExtra("edit_tag2");
                    String title3 = data.getStringExtra("edit_tag3");

                    if (TextUtils.isEmpty(title)) {
                        tvNatureContent1.setVisibility(View.GONE);
                        tvNatureContent1.setText("");
                    } else {
                        tvNatureContent1.setVisibility(View.VISIBLE);
                        tvNatureContent1.setText(title);
                    }

                    if (TextUtils.isEmpty(title2)) {
                        tvNatureContent2.setVisibility(View.GONE);
                        tvNatureContent2.setText("");
                    } else {
                        tvNatureContent2.setVisibility(View.VISIBLE);
                        tvNatureContent2.setText(title2);
                    }

                    if (TextUtils.isEmpty(title3)) {
                        tv_nature_content3.setVisibility(View.GONE);
                        tv_nature_content3.setText("");
                    } else {
                        tv_nature_content3.setVisibility(View.VISIBLE);
                        tv_nature_content3.setText(title3);
                    }
                }
                break;
            // Travel parts, handled like drinking. The three labels are joined into travel at
            // publish.
            case 58:
                //旅行
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    String title2 = data.getStringExtra("edit_tag2");
                    String title3 = data.getStringExtra("edit_tag3");

                    if (TextUtils.isEmpty(title)) {
                        tvTravelContent1.setVisibility(View.GONE);
                        tvTravelContent1.setText("");
                    } else {
                        tvTravelContent1.setVisibility(View.VISIBLE);
                        tvTravelContent1.setText(title);
                    }

                    if (TextUtils.isEmpty(title2)) {
                        tvTravelContent2.setVisibility(View.GONE);
                        tvTravelContent2.setText("");
                    } else {
                        tvTravelContent2.setVisibility(View.VISIBLE);
                        tvTravelContent2.setText(title2);
                    }

                    if (TextUtils.isEmpty(title3)) {
                        tvTravelContent3.setVisibility(View.GONE);
                        tvTravelContent3.setText("");
                    } else {
                        tvTravelContent3.setVisibility(View.VISIBLE);
                        tvTravelContent3.setText(title3);
                    }
                }
                break;
            // Interest parts, handled like drinking. The three labels are joined into interest at
            // publish.
            case 59:
                //爱好
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    String title2 = data.getStringExtra("edit_tag2");
                    String title3 = data.getStringExtra("edit_tag3");

                    if (TextUtils.isEmpty(title)) {
                        tvFavoriteContent1.setVisibility(View.GONE);
                        tvFavoriteContent1.setText("");
                    } else {
                        tvFavoriteContent1.setVisibility(View.VISIBLE);
                        tvFavoriteContent1.setText(title);
                    }

                    if (TextUtils.isEmpty(title2)) {
                        tvFavoriteContent2.setVisibility(View.GONE);
                        tvFavoriteContent2.setText("");
                    } else {
                        tvFavoriteContent2.setVisibility(View.VISIBLE);
                        tvFavoriteContent2.setText(title2);
                    }

                    if (TextUtils.isEmpty(title3)) {
                        tvFavoriteContent3.setVisibility(View.GONE);
                        tvFavoriteContent3.setText("");
                    } else {
                        tvFavoriteContent3.setVisibility(View.VISIBLE);
                        tvFavoriteContent3.setText(title3);
                    }
                }
                break;
            // The returned message replaces tv_want_to_say's text even when it is empty, and an
            // empty message then fails the required check.
            case 60:
                //对TA的寄语
                if (data != null) {
                    //对TA的寄语
                    String title = data.getStringExtra("edit_tag");
                    tv_want_to_say.setText(title);
                }
                break;
            // Sickness text: empty brings back the tvDeseaseContent prompt and clears the label.
            // Non-empty shows the text and hides the prompt with INVISIBLE, so the row keeps its
            // layout.
            case 571:
                //遗传疾病
                if (data != null) {
                    String title = data.getStringExtra("edit_tag");
                    if (TextUtils.isEmpty(title)) {
                        //为空则显示编辑框
                        tv_desease_content_show.setVisibility(View.GONE);
                        tvDeseaseContent.setVisibility(View.VISIBLE);
                        tv_desease_content_show.setText("");
                    } else {
                        //不为空显示编辑完成后的文本标签
                        tv_desease_content_show.setVisibility(View.VISIBLE);
                        tv_desease_content_show.setText(title);
                        tvDeseaseContent.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case ACTIVITY_RESULT_REQUEST_CODE:
                ArrayList<String> habbies = data.getStringArrayListExtra("hobby");
                String hobby = "";
                if (habbies != null && habbies.size() > 0) {
                    hobby = habbies.toString();
                    hobby = hobby.replace("[", "").replace("]", "");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 启动相机拍照
     */
    private void takePhoto() {
        // Each capture gets a fresh file name. The result branch reads the file under the same
        // photoName, so it must not change until the camera returns.
        photoName = FileUtil.getImageName(this);

        final Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        File out = new File(FileUtil.getPhotopath(photoName));

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        // The camera writes the full image to this URI, which is why the result branch reads the
        // file instead of the intent's data.
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, ACTIVITY_RESULT_TAKE_PICTURE_CODE);
    }

    /**
     * 启动自定义的相册选择返回照片
     */
    private void chicePhoto() {
        // The gallery chooser starts with an empty selection and a limit of one picture under
        // TRANS_PIC_NUM. Its result returns under ACTIVITY_RESULT_CHOOSE_PICTURE_CODE.
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(this, ImageChooserActivity.class);
        intent.putExtra(TRANS_PIC_NUM, 1);
        intent.putExtra("images", dataBean);
        startActivityForResult(intent, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    /**
     * 通过阿里云上传图片
     *
     * @param photoPath 本地图片路径
     */
    private void uploadHeadPic(String photoPath) {
        AliySSOHepler.getInstance().uploadImageEngine(this, AVATAR_PATH, photoPath, new HttpCallBack() {
            @Override
            public void onProgress(String objectKey, int byteCount, int totalSize) {

            }

            @Override
            public void onSuccess(String imageUrl, int requestCode) {
                ProgressDialogUtil.dismissProgressDialog();
                serviceUrl = imageUrl;

            }

            @Override
            public void onFailure(int errorCode, String msg, int requestCode) {

            }
        });
    }

    private void uploadPic(File photoPath, int position, int size) {
        // Shows a progress dialog, then uploads the file through RetrofitClient. The observer
        // closes the dialog on a status reply or a failure, and on success keeps the returned
        // image key in serviceUrl for publish.
        ProgressDialogUtil.showProgressDialog(this);
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, photoPath, new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                if (responseBody == null) {
                    MMLog.e("responseBody null");
                } else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    // Status 0 means success: the body's image key replaces serviceUrl, so a later
                    // upload overrides an earlier one.
                    if (responseBody.status == 0) {
                        String urlKey = responseBody.body.getImage().key;
                        ProgressDialogUtil.dismissProgressDialog();

                        MMLog.e("imageUrl--------------" + serviceUrl + "size:" + size);
                        MMLog.e("urlKey--------------" + urlKey);
                        ProgressDialogUtil.dismissProgressDialog();
                        serviceUrl = urlKey;
                    } else {
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toastLong("图片上传失败，请检查网络是否可用~");
                    }
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast("图片上传失败，请检查网络是否可用~");
            }

            @Override
            public void onProgress(int progress) {
                MMLog.e(String.valueOf(progress));
            }
        }, 2, 1);
    }
}
