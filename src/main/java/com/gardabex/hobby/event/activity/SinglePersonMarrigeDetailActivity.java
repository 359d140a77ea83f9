/*
 * Shows the detail page of a matchmaking listing. It covers the publisher's profile, the
 * attributes they describe for themselves and the requirements they set for a partner, all read
 * from a JSON string carried inside the event info. launch starts the screen with the publisher's
 * user id, the listing id, a gender and an IM account id. initView binds the views and decides
 * once whether the viewer owns the listing, and initData asks the presenter, one second later, for
 * the listing, the chat tips and the chat fee. The presenter replies through the View callbacks
 * below: updateView fills the page, checkIfPayChatSuccess stores the fee that the greeting buttons
 * check, and signUpEventSuccess opens a chat with the greeting chosen in the dialogs.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.android.customedview.LemonScrollView;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponseMarrigeBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.SinglePersonManDetailContract;
import com.gardabex.hobby.event.dialog.EventRightTopDialog;
import com.gardabex.hobby.event.presenter.SinglePersonManDetailPresenter;
import com.gardabex.hobby.gift.activity.EventSendGiftFirstActivity;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.widget.EventOneDialog;
import com.gardabex.hobby.widget.EventTwoDialog;
import com.gardabex.hobby.widget.GlideRoundTransform;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentWebpage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View half of the contract and as the listener for the top-right menu dialog. The
 * presenter comes from initPresenter and is reached through mPresenter, and every result or menu
 * choice arrives through one of the overridden callbacks below.
 */
public class SinglePersonMarrigeDetailActivity extends HobbyBaseActivity<SinglePersonManDetailContract.Presenter> implements SinglePersonManDetailContract.View,
        EventRightTopDialog.OnRequesterSelectedListener {
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.filter_up_left)
    LinearLayout filterUpLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    ImageView ivMeGift;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.filter_user_logo)
    MyUserPhoto filterUserLogo;
    @BindView(R.id.scrollView)
    LemonScrollView scrollView;
    @BindView(R.id.iv_event_vip)
    ImageView ivEventVip;
    @BindView(R.id.iv_event_gender)
    ImageView ivEventGender;
    @BindView(R.id.tv_event_distance)
    TextView tvEventDistance;
    @BindView(R.id.tv_event_age)
    TextView tvEventAge;
    @BindView(R.id.tv_event_publish)
    TextView tvEventPublish;
    @BindView(R.id.iv_marrige_cover)
    ImageView ivMarrigeCover;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.tv_marriage_content)
    TextView tvMarriageContent;
    @BindView(R.id.rl_marriage)
    RelativeLayout rlMarriage;
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.tv_parent_content)
    TextView tvParentContent;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_chidren)
    TextView tvChidren;
    @BindView(R.id.tv_chidren_content)
    TextView tvChidrenContent;
    @BindView(R.id.rl_chidren)
    RelativeLayout rlChidren;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_current_address_content)
    TextView tvCurrentAddressContent;
    @BindView(R.id.rl_current_address)
    RelativeLayout rlCurrentAddress;
    @BindView(R.id.tv_fimily_address)
    TextView tvFimilyAddress;
    @BindView(R.id.tv_fimily_address_content)
    TextView tvFimilyAddressContent;
    @BindView(R.id.rl_fimily_address)
    RelativeLayout rlFimilyAddress;
    @BindView(R.id.rl_Household)
    RelativeLayout rlHousehold;
    @BindView(R.id.tv_Household)
    TextView tvHousehold;
    @BindView(R.id.tv_Household_content)
    TextView tvHouseholdContent;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_height_content)
    TextView tvHeightContent;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight_content)
    TextView tvWeightContent;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_occupation_content)
    TextView tvOccupationContent;
    @BindView(R.id.rl_occupation)
    RelativeLayout rlOccupation;
    @BindView(R.id.tv_comeIn)
    TextView tvComeIn;
    @BindView(R.id.tv_comeIn_content)
    TextView tvComeInContent;
    @BindView(R.id.rl_comeIn)
    RelativeLayout rlComeIn;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_education_content)
    TextView tvEducationContent;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.tv_marriaged)
    TextView tvMarriaged;
    @BindView(R.id.tv_marriaged_content)
    TextView tvMarriagedContent;
    @BindView(R.id.rl_marriaged)
    RelativeLayout rlMarriaged;
    @BindView(R.id.tv_have_child)
    TextView tvHaveChild;
    @BindView(R.id.tv_have_child_content)
    TextView tvHaveChildContent;
    @BindView(R.id.rl_have_child)
    RelativeLayout rlHaveChild;
    @BindView(R.id.tv_beer)
    TextView tvBeer;
    @BindView(R.id.tv_beer_content1)
    TextView tvBeerContent1;
    @BindView(R.id.tv_beer_content2)
    TextView tvBeerContent2;
    @BindView(R.id.tv_beer_content3)
    TextView tvBeerContent3;
    @BindView(R.id.rl_beer)
    RelativeLayout rlBeer;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_house_content)
    TextView tvHouseContent;
    @BindView(R.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R.id.tv_year_birth)
    TextView tvYearBirth;
    @BindView(R.id.tv_year_birth_content)
    TextView tvYearBirthContent;
    @BindView(R.id.rl_year_birth)
    RelativeLayout rlYearBirth;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_constellation_content)
    TextView tvConstellationContent;
    @BindView(R.id.rl_constellation)
    RelativeLayout rlConstellation;
    @BindView(R.id.tv_blood)
    TextView tvBlood;
    @BindView(R.id.tv_blood_content)
    TextView tvBloodContent;
    @BindView(R.id.rl_blood)
    RelativeLayout rlBlood;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_nation_content)
    TextView tvNationContent;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.tv_graduate)
    TextView tvGraduate;
    @BindView(R.id.tv_graduate_content)
    TextView tvGraduateContent;
    @BindView(R.id.tv_graduate_content_show)
    TextView tv_graduate_content_show;
    @BindView(R.id.rl_graduate)
    RelativeLayout rlGraduate;
    @BindView(R.id.tv_driving_lience)
    TextView tvDrivingLience;
    @BindView(R.id.tv_driving_lience_content)
    TextView tvDrivingLienceContent;
    @BindView(R.id.rl_driving_lience)
    RelativeLayout rlDrivingLience;
    @BindView(R.id.tv_cigarette)
    TextView tvCigarette;
    @BindView(R.id.tv_cigarette_content)
    TextView tvCigaretteContent;
    @BindView(R.id.rl_cigarette)
    RelativeLayout rlCigarette;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_nature_content1)
    TextView tvNatureContent1;
    @BindView(R.id.tv_nature_content2)
    TextView tvNatureContent2;
    @BindView(R.id.tv_nature_content3)
    TextView tvNatureContent3;
    @BindView(R.id.rl_nature)
    RelativeLayout rlNature;
    @BindView(R.id.tv_desease)
    TextView tvDesease;
    @BindView(R.id.tv_desease_content)
    TextView tvDeseaseContent;
    @BindView(R.id.rl_desease)
    RelativeLayout rlDesease;
    @BindView(R.id.tv_sport)
    TextView tvSport;
    @BindView(R.id.tv_sport_content)
    TextView tvSportContent;
    @BindView(R.id.rl_sport)
    RelativeLayout rlSport;
    @BindView(R.id.tv_travel)
    TextView tvTravel;
    @BindView(R.id.tv_travel_content1)
    TextView tvTravelContent1;
    @BindView(R.id.tv_travel_content2)
    TextView tvTravelContent2;
    @BindView(R.id.tv_travel_content3)
    TextView tvTravelContent3;
    @BindView(R.id.rl_travel)
    RelativeLayout rlTravel;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.tv_favorite_content1)
    TextView tvFavoriteContent1;
    @BindView(R.id.tv_favorite_content2)
    TextView tvFavoriteContent2;
    @BindView(R.id.tv_favorite_content3)
    TextView tvFavoriteContent3;
    @BindView(R.id.rl_favorite)
    RelativeLayout rlFavorite;
    //相亲对象要求
    @BindView(R.id.tv_comeIn_opposite)
    TextView tvComeInOpposite;
    @BindView(R.id.tv_comeIn_opposite_content)
    TextView tvComeInOppositeContent;
    @BindView(R.id.rl_comeIn_opposite)
    RelativeLayout rlComeInOpposite;
    @BindView(R.id.tv_education_opposite)
    TextView tvEducationOpposite;
    @BindView(R.id.tv_education_opposite_content)
    TextView tvEducationOppositeContent;
    @BindView(R.id.rl_education_opposite)
    RelativeLayout rlEducationOpposite;
    @BindView(R.id.tv_marriage_opposite)
    TextView tvMarriageOpposite;
    @BindView(R.id.tv_marriage_opposite_content)
    TextView tvMarriageOppositeContent;
    @BindView(R.id.rl_marriage_opposite)
    RelativeLayout rlMarriageOpposite;
    @BindView(R.id.tv_house_opposite)
    TextView tvHouseOpposite;
    @BindView(R.id.tv_house_opposite_content)
    TextView tvHouseOppositeContent;
    @BindView(R.id.rl_house_opposite)
    RelativeLayout rlHouseOpposite;
    @BindView(R.id.tv_year_birth_opposite)
    TextView tvYearBirthOpposite;
    @BindView(R.id.tv_year_birth_opposite_content)
    TextView tvYearBirthOppositeContent;
    @BindView(R.id.rl_year_birth_opposite)
    RelativeLayout rlYearBirthOpposite;
    @BindView(R.id.tv_constellation_opposite)
    TextView tvConstellationOpposite;
    @BindView(R.id.constellation_opposite_content)
    TextView constellationOppositeContent;
    @BindView(R.id.rl_constellation_opposite)
    RelativeLayout rlConstellationOpposite;
    @BindView(R.id.tv_height_opposite)
    TextView tvHeightOpposite;
    @BindView(R.id.tv_height_opposite_content)
    TextView tvHeightOppositeContent;
    @BindView(R.id.rl_height_opposite)
    RelativeLayout rlHeightOpposite;
    @BindView(R.id.tv_weight_opposite)
    TextView tvWeightOpposite;
    @BindView(R.id.tv_weight_opposite_content)
    TextView tvWeightOppositeContent;
    @BindView(R.id.rl_weight_opposite)
    RelativeLayout rlWeightOpposite;
    @BindView(R.id.tv_have_child_opposite)
    TextView tvHaveChildOpposite;
    @BindView(R.id.tv_have_child_opposite_content)
    TextView tvHaveChildOppositeContent;
    @BindView(R.id.rl_have_child_opposite)
    RelativeLayout rlHaveChildOpposite;
    @BindView(R.id.iv_me_favorite)
    ImageView ivMeFavorite;
    @BindView(R.id.iv_girl_me_favorite)
    ImageView ivGirlMeFavorite;
    @BindView(R.id.rl_me_favorite)
    RelativeLayout rlMeFavorite;
    @BindView(R.id.ll_head_marrige)
    LinearLayout llHeadMarrige;
    /**
     * Bottom bar shown when the gender extra is "0"; otherwise rlMeFavorite is shown instead. Both
     * are hidden for the owner, and again once the viewer has signed up or ownStatus is nonzero.
     */
    @BindView(R.id.rl_girl_botoom)
    LinearLayout rlGirlBotoom;

    /**
     * Built in initView after isMyself is known, because the flag is handed to the dialog's
     * constructor. Menu choices come back through onRequestDelete, onRequestReport,
     * onRequestTopEvent, share and onRequestEventList.
     */
    private EventRightTopDialog eventRightTopDialog;
    /**
     * Intent extra keys. launch fills USER_ID, ID, GENDER and IM_ACCID, and initView reads those
     * four plus ATTENDERFLAG.
     */
    public static final String USER_ID = "user_id";
    public static final String ID = "id";
    public static final String GENDER = "gender";
    public static final String ATTENDERFLAG = "attenderFlag";
    public static final String IM_ACCID = "im_accid";
    /**
     * Publisher's user id from the intent. It goes with id to each listing request sent to the
     * presenter, and it drives the ownership check in initView.
     */
    private String userId = "";
    private String id = "";
    private String attenderFlag = "";
    /**
     * Starts as the intent extra, which picks the bottom bar in initView. updateView then
     * overwrites it with the publisher's gender before it is passed to the chat dialog and to
     * Utils.startChat.
     */
    private String gender = "";
    private String userIcon = "";
    /**
     * Publisher's IM account. It is used for the fee check, the chat started after sign-up and the
     * message screen opened from the signed-up bar.
     */
    private String imAccId = "";
    private String activityId = "";
    /**
     * These four are filled by updateView and forwarded as extras to the gift screen, so the gift
     * screen sees empty strings if it is opened before the listing has loaded.
     */
    private String userName = "";
    private String userLogo = "";
    private String userAge = "";
    private String userGender = "";
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.filter_user_logo_two2)
    ImageView filter_user_logo_two2;

    @BindView(R.id.rl_sign_up_ed)
    RelativeLayout rl_sign_up_ed;
    @BindView(R.id.rl_myself)
    RelativeLayout rl_myself;
    @BindView(R.id.iv_set_top)
    ImageView iv_set_top;
    /**
     * Set only in initView and never reset. It selects the owner bar, the menu variant, the avatar
     * target and the "这是自己" toast on the greeting buttons.
     */
    private boolean isMyself;
    @BindView(R.id.iv_event_car)
    ImageView ivEventCar;
    @BindView(R.id.tv_jiyu)
    ImageView tvJiyu;
    @BindView(R.id.tv_marige_jiyu)
    TextView tv_marige_jiyu;

    /**
     * Gift returned by the gift screen under request code 112; its type and id are passed to
     * sendGift.
     */
    private ResponseSysGiftBean responseSysGiftBean;

    /**
     * Share text shown before the listing loads; updateView replaces it along with shareTitle.
     */
    private String shareContent = "活动分享";
    private String shareTitle = "";
    /**
     * Cover URLs in the order one, two, three, skipping empty ones. updateView appends to it
     * without clearing, and the cover click passes it to PreviewImageActivity starting at index 0.
     */
    private List<String> imageUris = new ArrayList<>();
    /**
     * Share grid built in initView and shown by share(); it reads shareTitle, shareContent and
     * shareImage only when an item is tapped.
     */
    protected BottomSheet mSharePanel;
    private String videoAuth = "";
    /**
     * Login info read from shared preferences in initView. Its memberFlag and videoAuthStatus
     * decide whether the viewer may write a custom greeting.
     */
    private ResponseLoginBean userBean;

    /**
     * Chat fee reported by checkIfPayChatSuccess. While it is 0 a greeting tap opens the dialog
     * directly; any other value makes the tap call payChat first.
     */
    private int fee;
    /**
     * 1 means the charge is taken in diamonds and 2 in coins, as the branches in
     * checkIfPayChatSuccess show.
     */
    private int priorityFee;
    /**
     * Amount handed to payChat: diamondFee when priorityFee is 1, coinFee when it is 2, otherwise
     * whatever value it last held (0 at first).
     */
    private int payAccount;
    private String payUserId = "";
    /**
     * Local path of the image attached to shares. It stays "" until the background task in
     * updateView finishes.
     */
    private String shareImage = "";
    /**
     * Sign-up state of the viewer for this listing. A nonzero value, for a viewer who is not the
     * owner, swaps the greeting bars for the signed-up bar.
     */
    private int ownStatus;
    @BindView(R.id.tv_car_content)
    TextView tvCarContent;
    @BindView(R.id.tv_car_content_show)
    TextView tv_car_content_show;
    @BindView(R.id.tv_car_value)
    TextView tvCarValue;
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
    @BindView(R.id.tv_other_value_content_show)
    TextView tv_other_value_content_show;
    @BindView(R.id.rl_house_value)
    RelativeLayout rlHouseValue;
    @BindView(R.id.rl_loan_value)
    RelativeLayout rlLoanValue;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.tv_occupation_content_show)
    TextView tv_occupation_content_show;
    @BindView(R.id.rl_other_value)
    RelativeLayout rlOtherValue;
    /**
     * Greeting text picked in one of the dialogs. It is kept until signUpEventSuccess passes it to
     * Utils.startChat, and it is still "" if sign-up was triggered through the gift path before
     * any dialog ran.
     */
    private String mContent = "";


    /**
     * Packs the four values into extras under the keys above and starts this activity from the
     * given context.
     */
    public static void launch(Context activity, String user_id, String id, String gender, String im_accid) {
        Intent intent = new Intent(activity, SinglePersonMarrigeDetailActivity.class);
        intent.putExtra(USER_ID, user_id);
        intent.putExtra(ID, id);
        intent.putExtra(GENDER, gender);
        intent.putExtra(IM_ACCID, im_accid);
        activity.startActivity(intent);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_single_person_marrige_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Reads the stored login bean that userBean holds; the greeting dialog later checks its
        // memberFlag and videoAuthStatus.
        userBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info",
                new TypeToken<ResponseLoginBean>() {
                }.getType());
        // Each extra may be absent, so these can be null. userId is guarded below before the
        // ownership check, and gender is tested with TextUtils.isEmpty first.
        userId = getIntent().getStringExtra(USER_ID);
        id = getIntent().getStringExtra(ID);
        gender = getIntent().getStringExtra(GENDER);
        imAccId = getIntent().getStringExtra(IM_ACCID);
        attenderFlag = getIntent().getStringExtra(ATTENDERFLAG);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.event_more_icon);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("相亲");
        // Gender "0" shows the girl bottom bar; any other value, including null or empty, shows
        // the default favorite bar.
        if (!TextUtils.isEmpty(gender) && gender.equals("0")) {
            rlGirlBotoom.setVisibility(View.VISIBLE);
        } else {
            rlMeFavorite.setVisibility(View.VISIBLE);
        }
        // Utils.isOwn receives "" rather than null when the user id extra is missing.
        String uid = userId != null ? userId : "";
        boolean isOwn = Utils.isOwn(uid);
        // For the owner, both greeting bars are hidden and the owner bar appears. isMyself must be
        // set here, before the menu dialog is constructed on the next step.
        if (isOwn) {
            rl_myself.setVisibility(View.VISIBLE);
            rlGirlBotoom.setVisibility(View.GONE);
            rlMeFavorite.setVisibility(View.GONE);
            isMyself = true;
        }

        eventRightTopDialog = new EventRightTopDialog(this, this, isMyself);
        // The listener builds the webpage share each time an item is tapped, so it uses the title,
        // text and image as they stand at that moment rather than as they were in initView.
        mSharePanel = new BottomSheet.Builder(SinglePersonMarrigeDetailActivity.this).grid().sheet(R.menu.share)
                .title(R.string.share)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareContent shareContentVal = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL + "hobby-share.html?inviterid=INVITER_ID_PLACEHOLDER", shareImage);
                        // which is the tapped grid item, and Utils.shareContent uses it to choose
                        // the share target.
                        Utils.shareContent(SinglePersonMarrigeDetailActivity.this, which, shareContentVal, "活动");
                    }
                }).build();
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs the three presenter requests one second after initData, on the thread whose looper
        // created this Handler. Until checkIfPayChatSuccess runs, fee stays 0, so an early
        // greeting tap takes the free path.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mPresenter.loadLocalData(userId, id);
                mPresenter.getChatTips();
                mPresenter.checkIfPayChat(imAccId);
            }
        }, 1000);


    }

    @Override
    public SinglePersonManDetailContract.Presenter initPresenter() {
        return new SinglePersonManDetailPresenter(this);
    }

    @Override
    public void onRequestDelete() {
        // Asks the presenter to cancel this listing; on success cancelEventSuccess shows a toast
        // and closes the screen.
        mPresenter.cancelEvent(userId, id);
    }

    @Override
    public void onRequestReport() {

    }

    @Override
    public void onRequestTopEvent() {
    }

    /**
     * Fills the whole page from the loaded event info. Publisher fields go into both the header
     * views and the fields used for sharing, gifts and chat, and the matchmaking details are
     * parsed from the extInfo JSON.
     */
    @Override
    public void updateView(ResponseEventInfoBean responseEventInfoBean) {
        // Hides the loading overlay first, so it is already gone even if a later step throws.
        loading.setVisibility(View.GONE);
        userIcon = responseEventInfoBean.activityInfo.originator.userIcon;
        gender = responseEventInfoBean.activityInfo.originator.gender + "";
        videoAuth = responseEventInfoBean.activityInfo.originator.videoAuthStatus + "";
        ownStatus = responseEventInfoBean.activityInfo.ownAppStatus;
        userName = responseEventInfoBean.activityInfo.originator.nickName;
        userLogo = responseEventInfoBean.activityInfo.originator.userIcon;
        userGender = responseEventInfoBean.activityInfo.originator.gender + "";
        shareTitle = responseEventInfoBean.activityInfo.title;
        // Replaces the default share text once a listing has loaded; the title comes from the
        // listing itself.
        shareContent = "说走就走，还不是因为有个志趣相投的你。";
        // A memberFlag of exactly 1 shows the member badge over the avatar; any other value hides
        // it.
        if (responseEventInfoBean.activityInfo.originator.memberFlag == 1) {
            filter_user_logo_two2.setVisibility(View.VISIBLE);
        } else {
            filter_user_logo_two2.setVisibility(View.GONE);

        }
        // Resolves a local copy of the publisher's icon off the main thread for use as the share
        // image. The result arrives in onPostExecute, which runs on the main thread and sets
        // shareImage.
        AsyncTask<Object, Integer, String> loadImageTask=new AsyncTask<Object, Integer, String>() {
                @Override
                protected String doInBackground(Object... args) {
                    String imagePath = "";
                    // Without an argument, the task returns "" and the fallback icon is chosen.
                    if(args!=null&& args.length>0){
                        imagePath = Utils.getLocalImagePath(args[0].toString());
                    }
                    return imagePath;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // An empty result makes the task fall back to desk_icon.png in the app's files
                    // directory. Otherwise the resolved path goes through
                    // FileUtil.getNewPhotoPath.
                    if(TextUtils.isEmpty(s)){
                        shareImage = getFilesDir()+ File.separator+"desk_icon.png";
                    }else{
                        shareImage = FileUtil.getNewPhotoPath(s);
                    }

                }
            };
        // When the publisher has no icon, a fixed remote image is resolved instead, so the task
        // always receives a non-empty argument.
        loadImageTask.execute(TextUtils.isEmpty(userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : userIcon);
        // Only non-empty covers are added, in order. With coverOne empty and coverTwo set, for
        // example, the preview starts at coverTwo.
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverOne)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverOne);
        }
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverTwo)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverTwo);
        }
        if (!TextUtils.isEmpty(responseEventInfoBean.activityInfo.coverThree)) {
            imageUris.add(responseEventInfoBean.activityInfo.coverThree);
        }

        // A nonzero ownStatus for a viewer who is not the owner shows the signed-up bar in place
        // of both greeting bars, the same state signUpEventSuccess produces.
        if (!isMyself && ownStatus != 0) {
            rl_sign_up_ed.setVisibility(View.VISIBLE);
            rlGirlBotoom.setVisibility(View.GONE);
            rlMeFavorite.setVisibility(View.GONE);
        }
        // Loads the first cover into the header image. The error drawable is shown until the image
        // loads, and is also what appears when coverOne is empty.
        Glide.with(this)
                .load(responseEventInfoBean.activityInfo.coverOne)
                .placeholder(R.drawable.bg_home_error)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                .into(ivMarrigeCover);
        // The avatar placeholder follows the publisher's gender, which was just copied into
        // gender: "0" uses the woman drawable and any other value the man drawable.
        if (!TextUtils.isEmpty(gender) && gender.equals("0")) {
            Glide.with(this)
                    .load(responseEventInfoBean.activityInfo.originator.userIcon)
                    .placeholder(R.drawable.woman_error)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                    .into(filterUserLogo);
        } else {
            Glide.with(this)
                    .load(responseEventInfoBean.activityInfo.originator.userIcon)
                    .placeholder(R.drawable.man_error)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 1))
                    .into(filterUserLogo);
        }
        tv_user_name.setText(responseEventInfoBean.activityInfo.originator.nickName);
        // Gender 0 gets the female icon and a different age colour; any other value gets the male
        // icon and blue_light.
        if (responseEventInfoBean.activityInfo.originator.gender == 0) {
            ivEventGender.setImageResource(R.drawable.ic_home_sex_female);
            tvEventAge.setTextColor(this.getResources().getColor(R.color.text_filter_five_color));
        } else {
            ivEventGender.setImageResource(R.drawable.ic_home_sex_man);
            tvEventAge.setTextColor(this.getResources().getColor(R.color.blue_light));
        }
        // The birthday is converted by CalendarUtils.getTimeByMillonSecond, and the age shown is
        // what CalendarUtils.showage returns for it. The same number is kept in userAge for the
        // gift screen.
        int showage = CalendarUtils.showage(CalendarUtils.getTimeByMillonSecond(responseEventInfoBean.activityInfo.originator.birthday));
        userAge = showage + "";
        tvEventAge.setText(showage + "");
        //VIP设置
        if (responseEventInfoBean.activityInfo.originator.level > 0) {
            ivEventVip.setVisibility(View.VISIBLE);
            Utils.setVipLevel(responseEventInfoBean.activityInfo.originator.level, ivEventVip);
        } else {
            ivEventVip.setVisibility(View.GONE);
        }
        // Rounds the distance to two decimals. For example, 1.236 becomes "1.24km", and anything
        // that rounds to "0.00", such as 0.004, shows the "very close" text instead.
        String distance = String.format("%.2f", responseEventInfoBean.activityInfo.distance);
        if (distance.equals("0.00")) {
            distance = "距离极近";
        } else {
            distance = distance + "km";
        }
        tvEventDistance.setText(distance);

        //填充内容
        String extInfo = responseEventInfoBean.activityInfo.extInfo;

        // Gson returns null for a null or empty extInfo, in which case every field below keeps its
        // layout text. Malformed JSON throws from this line, because it sits outside the try
        // blocks further down.
        ResponseMarrigeBean responseMarrigeBean = new Gson().fromJson(extInfo, ResponseMarrigeBean.class);
        if (responseMarrigeBean != null) {
            // The industry appears twice: under the name in the header and in the work row.
            tvEventPublish.setText(responseMarrigeBean.industry);
            tv_marige_jiyu.setText(responseMarrigeBean.msg);
            tvMarriageContent.setText(responseMarrigeBean.when);
            tvParentContent.setText(responseMarrigeBean.parents);
            tvChidrenContent.setText(responseMarrigeBean.singleton);
            tvFimilyAddressContent.setText(responseMarrigeBean.household);
            tvCurrentAddressContent.setText(responseMarrigeBean.living);
            tvHeightContent.setText(responseMarrigeBean.height + "cm");
            tvWeightContent.setText(responseMarrigeBean.weight + "kg");
            tvWorkContent.setText(responseMarrigeBean.industry);   //行业
            tvWorkContent.setVisibility(View.VISIBLE);
            // The occupation row clears its usual text view and shows the value in a separate show
            // view. The graduate, car and other-asset rows below use the same split.
            tvOccupationContent.setText("");   //职业
            tv_occupation_content_show.setText(responseMarrigeBean.occupation);
            tv_occupation_content_show.setVisibility(View.VISIBLE);
            tvComeInContent.setText(responseMarrigeBean.salary);
            tvEducationContent.setText(responseMarrigeBean.education);
            tvMarriagedContent.setText(responseMarrigeBean.history);
            tvHaveChildContent.setText(responseMarrigeBean.children);
            // Utils.stringToList splits the drink value into items, and at most the first three
            // are shown. Every pass resets the visibility of all three views, so the last index up
            // to 2 decides the final state. A list of two, for example, leaves views 1 and 2
            // visible and view 3 gone, while an empty list leaves all three as the layout set
            // them.
            List<String> beerList = Utils.stringToList(responseMarrigeBean.drink);
            //酒
            if (!CollectionUtils.isEmpty(beerList)) {
                for (int i = 0; i < beerList.size(); i++) {
                    if (i == 0) {
                        tvBeerContent1.setText(beerList.get(0));
                        tvBeerContent1.setVisibility(View.VISIBLE);
                        tvBeerContent2.setVisibility(View.GONE);
                        tvBeerContent3.setVisibility(View.GONE);
                    } else if (i == 1) {
                        tvBeerContent2.setText(beerList.get(1));
                        tvBeerContent1.setVisibility(View.VISIBLE);
                        tvBeerContent2.setVisibility(View.VISIBLE);
                        tvBeerContent3.setVisibility(View.GONE);
                    } else if (i == 2) {
                        tvBeerContent3.setText(beerList.get(2));
                        tvBeerContent1.setVisibility(View.VISIBLE);
                        tvBeerContent2.setVisibility(View.VISIBLE);
                        tvBeerContent3.setVisibility(View.VISIBLE);
                    }
                }
            }

            tvHouseContent.setText(responseMarrigeBean.house);

            tvYearBirthContent.setText(responseMarrigeBean.chnZodiac);
            tvConstellationContent.setText(responseMarrigeBean.zodiac);
            tvBloodContent.setText(responseMarrigeBean.blood);
            tvNationContent.setText(responseMarrigeBean.nation);
            tvGraduateContent.setText("");
            tv_graduate_content_show.setText(responseMarrigeBean.school);
            tv_graduate_content_show.setVisibility(View.VISIBLE);
            tvDrivingLienceContent.setText(responseMarrigeBean.license);
            tvCigaretteContent.setText(responseMarrigeBean.smoke);
            String natureList = responseMarrigeBean.character;
            // Any exception while splitting or showing the character list is swallowed, so the
            // fields after it are still filled.
            try {

                List<String> list = Utils.stringToList(natureList);
                if (!CollectionUtils.isEmpty(list)) {
                    // Same three-slot pattern as the drink list: items beyond the third are
                    // ignored, and the highest index handled sets the visibility.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            tvNatureContent1.setText(list.get(i));
                            tvNatureContent1.setVisibility(View.VISIBLE);
                            tvNatureContent2.setVisibility(View.GONE);
                            tvNatureContent3.setVisibility(View.GONE);
                        } else if (i == 1) {
                            tvNatureContent2.setText(list.get(i));
                            tvNatureContent1.setVisibility(View.VISIBLE);
                            tvNatureContent2.setVisibility(View.VISIBLE);
                            tvNatureContent3.setVisibility(View.GONE);
                        } else if (i == 2) {
                            tvNatureContent3.setText(list.get(i));
                            tvNatureContent1.setVisibility(View.VISIBLE);
                            tvNatureContent2.setVisibility(View.VISIBLE);
                            tvNatureContent3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
            }
            // One catch covers sickness, sports, travel and interests. A failure partway skips the
            // rest of this block, but the asset and requirement fields after it are still filled.
            try {

                tvDeseaseContent.setText(responseMarrigeBean.sickness);
                tvSportContent.setText(responseMarrigeBean.spots);
                String travelString = responseMarrigeBean.travel;
                List<String> travelList = Utils.stringToList(travelString);
                //旅游地
                if (!CollectionUtils.isEmpty(travelList)) {
                    // Travel places use the same three-slot pattern, showing at most three
                    // entries.
                    for (int i = 0; i < travelList.size(); i++) {
                        if (i == 0) {
                            tvTravelContent1.setText(travelList.get(0));
                            tvTravelContent1.setVisibility(View.VISIBLE);
                            tvTravelContent2.setVisibility(View.GONE);
                            tvTravelContent3.setVisibility(View.GONE);
                        } else if (i == 1) {
                            tvTravelContent2.setText(travelList.get(1));
                            tvTravelContent1.setVisibility(View.VISIBLE);
                            tvTravelContent2.setVisibility(View.VISIBLE);
                            tvTravelContent3.setVisibility(View.GONE);
                        } else if (i == 2) {
                            tvTravelContent3.setText(travelList.get(2));
                            tvTravelContent1.setVisibility(View.VISIBLE);
                            tvTravelContent2.setVisibility(View.VISIBLE);
                            tvTravelContent3.setVisibility(View.VISIBLE);
                        }
                    }
                }
                String interest = responseMarrigeBean.interest;
                List<String> interestList = Utils.stringToList(interest);
                //兴趣
                if (!CollectionUtils.isEmpty(interestList)) {
                    // Interests use the same three-slot pattern, showing at most three entries.
                    for (int i = 0; i < interestList.size(); i++) {
                        if (i == 0) {
                            tvFavoriteContent1.setText(interestList.get(0));
                            tvFavoriteContent1.setVisibility(View.VISIBLE);
                            tvFavoriteContent2.setVisibility(View.GONE);
                            tvFavoriteContent3.setVisibility(View.GONE);
                        } else if (i == 1) {
                            tvFavoriteContent2.setText(interestList.get(1));
                            tvFavoriteContent1.setVisibility(View.VISIBLE);
                            tvFavoriteContent2.setVisibility(View.VISIBLE);
                            tvFavoriteContent3.setVisibility(View.GONE);
                        } else if (i == 2) {
                            tvFavoriteContent3.setText(interestList.get(2));
                            tvFavoriteContent1.setVisibility(View.VISIBLE);
                            tvFavoriteContent2.setVisibility(View.VISIBLE);
                            tvFavoriteContent3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
            }

            // From here on, the fields come after both try blocks, so they are set even when list
            // parsing failed.
            tvHouseValueContent.setText(responseMarrigeBean.houseValue);
            tvLoanValueContent.setText(responseMarrigeBean.houseLoan);
            tvCarContent.setText("");
            tv_car_content_show.setText(responseMarrigeBean.car);
            tv_car_content_show.setVisibility(View.VISIBLE);

            tvOtherValueContent.setText("");
            tv_other_value_content_show.setText(responseMarrigeBean.asset);
            tv_other_value_content_show.setVisibility(View.VISIBLE);
            // The household row shows the conRegister value from the JSON.
            tvHouseholdContent.setText(responseMarrigeBean.conRegister);
            // Partner requirements, filled from the con-prefixed fields of the same JSON.
            tvComeInOppositeContent.setText(responseMarrigeBean.conSalary);
            tvEducationOppositeContent.setText(responseMarrigeBean.conEducation);
            tvMarriageOppositeContent.setText(responseMarrigeBean.conHistory);
            tvHouseOppositeContent.setText(responseMarrigeBean.conHouse);
            tvHaveChildOppositeContent.setText(responseMarrigeBean.conChildren);
            tvYearBirthOppositeContent.setText(responseMarrigeBean.conChnZodiac);
            constellationOppositeContent.setText(responseMarrigeBean.conZodiac);
            // The range text is used unless the minimum is exactly "0". For example, min "160" and
            // max "180" give "160cm~180cm", while min "0" shows the "no limit" text whatever the
            // maximum is.
            if (TextUtils.isEmpty(responseMarrigeBean.conHeightMin) || !responseMarrigeBean.conHeightMin.equals("0")) {
                tvHeightOppositeContent.setText(responseMarrigeBean.conHeightMin + "cm~" + responseMarrigeBean.conHeightMax + "cm");
            } else {
                tvHeightOppositeContent.setText("不限");
            }
            // Same rule for weight: min "45" and max "60" give "45kg~60kg", and min "0" shows the
            // "no limit" text.
            if (TextUtils.isEmpty(responseMarrigeBean.conWeightMin) || !responseMarrigeBean.conWeightMin.equals("0")) {
                tvWeightOppositeContent.setText(responseMarrigeBean.conWeightMin + "kg~" + responseMarrigeBean.conWeightMax + "kg");
            } else {
                tvWeightOppositeContent.setText("不限");
            }
        }
    }

    @Override
    public void topEventSuccess() {
        // Confirms a successful top request made after TopEventActivity returned under request
        // code 123.
        MainThreadPostUtils.toast("活动置顶成功");
    }

    @Override
    public void addCancelPraiseSuccess(int hasAdd) {

    }

    @Override
    public void showCommentList(ArrayList<AcyCommentsBean> responseCommentBeanList) {
    }

    @Override
    public void addCommentSuccess() {
    }

    @Override
    public void addPresentSuccess() {
    }

    @Override
    public void cancelEventSuccess() {
        // Finishes the screen after a successful cancellation, since the listing no longer
        // applies.
        MainThreadPostUtils.toast("活动取消成功");
        finish();
    }

    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {

    }

    @Override
    public void signUpEventSuccess() {
        // Switches to the signed-up bar, then opens a chat with the publisher using the stored
        // greeting, the displayed name, gender and video-auth status.
        rl_sign_up_ed.setVisibility(View.VISIBLE);
        rlGirlBotoom.setVisibility(View.GONE);
        rlMeFavorite.setVisibility(View.GONE);
        Utils.startChat(this, mContent, imAccId, tv_user_name.getText().toString().trim(), gender, videoAuth);


    }


    @Override
    public void reportEventSuccess() {
    }


    @Override
    public void signInEventSuccess() {
    }

    /**
     * One handler serves every id listed in the annotation and dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_title_left, R.id.iv_title_right, R.id.filter_user_logo, R.id.iv_me_favorite, R.id.iv_girl_me_favorite, R.id.iv_set_top, R.id.iv_me_gift, R.id.rl_sign_up_ed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                if (eventRightTopDialog != null) {
                    // The null check keeps a tap that arrives before initView has built the dialog
                    // from doing anything.
                    eventRightTopDialog.show();
                }
                break;
            // Greeting flow. With a zero fee, the owner gets a toast and anyone else gets the
            // greeting dialog. With a nonzero fee, payChat is requested first, and payChatSuccess
            // or payChatFailure continues the flow.
            case R.id.iv_girl_me_favorite:
                if (fee == 0) {
                    if (isMyself) {
                        MainThreadPostUtils.toast("这是自己");
                    } else {
                        showEventChatDialog(SinglePersonMarrigeDetailActivity.this, imAccId, tv_user_name.getText().toString().trim(), gender, videoAuth);
                    }
                } else {
                    //请求扣款
                    mPresenter.payChat(payUserId, payAccount, priorityFee);
                }
                break;
            // Same flow as the girl bar's button, for the other bottom bar.
            case R.id.iv_me_favorite:
                if (fee == 0) {
                    if (isMyself) {
                        MainThreadPostUtils.toast("这是自己");
                    } else {
                        showEventChatDialog(SinglePersonMarrigeDetailActivity.this, imAccId, tv_user_name.getText().toString().trim(), gender, videoAuth);
                    }
                } else {
                    //请求扣款
                    mPresenter.payChat(payUserId, payAccount, priorityFee);
                }
                break;
            case R.id.iv_marrige_cover:
                PreviewImageActivity.launch(this, imageUris, 0);
                break;
            // The owner goes to their own profile screen, and anyone else to the publisher's
            // profile for userId.
            case R.id.filter_user_logo:
                if (isMyself) {
                    Intent intent = new Intent(this, UserDetailActivity.class);
                    startActivity(intent);
                } else {
                    PersonalDetailActivity.launch(this, userId);
                }
                break;
            // Request code 123 brings the chosen top method back through onActivityResult.
            case R.id.iv_set_top:
                Intent intent = new Intent(this, TopEventActivity.class);
                startActivityForResult(intent, 123);
                break;
            // Passes the publisher's name, icon, age and gender to the gift screen. Request code
            // 112 brings the chosen gift back through onActivityResult.
            case R.id.iv_me_gift:
                Intent mIntent = new Intent(this, EventSendGiftFirstActivity.class);
                mIntent.putExtra("userName", userName);
                mIntent.putExtra("userLogo", userLogo);
                mIntent.putExtra("userAge", userAge);
                mIntent.putExtra("userGender", userGender);
                startActivityForResult(mIntent, 112);
                break;
            case R.id.rl_sign_up_ed:
                // The signed-up bar opens the message screen for the publisher's IM account.
                MyMessageActivity.launch(this, imAccId, tv_user_name.getText().toString().trim(), userGender, videoAuth);
                break;
        }

    }

    /**
     * 发起聊天，打招呼
     * 第一步
     *
     * @param context
     */
    private void showEventChatDialog(Activity context, String accId, String chatName, String gender, String videoAuth) {
        //确定
        EventOneDialog.Builder builder = new EventOneDialog.Builder(context);
        // 这里设置自定义的布局
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_send_event_hello, null);
        // The inflated layout is handed to the builder before the callback is set, so the dialog
        // shows the hello-message layout.
        builder.setContentView(layout);
        builder.setAccId(accId).setChatName(chatName).setGender(gender).setVideoAuth(videoAuth).setOkButton(new EventOneDialog.MyCallBack() {

            @Override
            public void callBack(String content) {
                // The literal "会员" is a request for a custom message rather than a greeting. Only
                // a viewer whose stored bean shows a member flag above 0 or a video-auth status of
                // 1 may go on to the second dialog; anyone else gets a toast.
                if (content.equals("会员")) {
                    if (userBean.memberFlag > 0 || userBean.videoAuthStatus == 1) {
                        showEventCustomDialog(context, accId, chatName);
                    } else {
                        MainThreadPostUtils.toast("只有会员用户享有此项权利");
                    }
                } else {
                    // Any other text becomes the greeting. It must be stored before signUpEvent,
                    // because signUpEventSuccess reads mContent to open the chat.
                    mContent = content;
                    mPresenter.signUpEvent(userId, id);
                }

            }
        }).create().show();


    }

    /**
     * 自定义消息
     * 第二步
     *
     * @param context
     * @param accId
     * @param chatName
     */
    private void showEventCustomDialog(Context context, String accId, String chatName) {
        EventTwoDialog.Builder builder = new EventTwoDialog.Builder(context);
        // 这里设置自定义的布局
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_event_custom_message, null);
        builder.setContentView(layout);
        // Second step: whatever text this dialog returns becomes the greeting, followed by the
        // same sign-up request. The membership check has already been made in the first step.
        builder.setAccId(accId).setChatName(chatName).setCallBack(new EventTwoDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                mContent = content;
                mPresenter.signUpEvent(userId, id);
            }
        }).create()
                .show();
    }

    @Override
    public void masterSignInEventSuccess() {

    }

    @Override
    public void masterSignInEventFailed() {

    }

    @Override
    public void cancelSignUpEventSuccess() {

    }

    @Override
    public void addEventGiftSuccess(ResponsePublishEventBean responseAddEventGiftBean) {

    }

    /**
     * Handles the two screens opened for a result: 112 for the gift screen and 123 for the
     * top-method screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 112:
                // -1 is Activity.RESULT_OK. A cancelled or empty result does nothing.
                if (-1 == resultCode) {
                    if (data != null) {
                        responseSysGiftBean = (ResponseSysGiftBean) data.getSerializableExtra("responseSysGiftBean");
                        // Requests sign-up before sending the gift, so giving a gift also signs
                        // the viewer up. The later chat uses mContent, which is "" if no dialog
                        // has run.
                        mPresenter.signUpEvent(userId, id);
                        mPresenter.sendGift(1, responseSysGiftBean.type, responseSysGiftBean.id, userId);
                    }
                }
                break;
            case 123:
                if (-1 == resultCode) {
                    if (data != null) {
                        // The top method defaults to 1 when the extra is missing.
                        int eventTopMethod = data.getIntExtra("event_top_method", 1);
                        mPresenter.topEvent(userId, id, eventTopMethod);
                    }
                }
                break;

        }

    }

    @Override
    public void exitEvent() {

    }

    @Override
    public void share() {
        //分享
        if (mSharePanel != null)
            mSharePanel.show();
    }

    @Override
    public void sendGiftSuccess() {
        MainThreadPostUtils.toast("送礼成功");
    }

    @Override
    public void onRequestEventList() {
        // Menu choice that opens the viewer's own event list.
        MyEventListActivity.launch(this);
    }

    /**
     * Stores the fee settings that the greeting buttons read. For example, priorityFee 1 with
     * diamondFee 10 sets payAccount to 10, priorityFee 2 with coinFee 50 sets it to 50, and any
     * other priorityFee leaves payAccount unchanged.
     */
    @Override
    public void checkIfPayChatSuccess(ResponseEventMsgHeaderBean responseEventMsgHeaderBean) {
        fee = responseEventMsgHeaderBean.fee;
        priorityFee = responseEventMsgHeaderBean.priorityFee;
        payUserId = responseEventMsgHeaderBean.userId;
        //钻石
        if (responseEventMsgHeaderBean.priorityFee == 1) {
            payAccount = responseEventMsgHeaderBean.diamondFee;
        } else if (responseEventMsgHeaderBean.priorityFee == 2) {
            payAccount = responseEventMsgHeaderBean.coinFee;
            //金币
        }
    }

    @Override
    public void castChatSuccess() {

    }

    @Override
    public void getChatTipsSuccess() {
    }

    @Override
    public void payChatSuccess() {
        // After payment, the flow continues as on the free path: the owner gets a toast, and
        // anyone else gets the greeting dialog.
        if (isMyself) {
            MainThreadPostUtils.toast("这是自己");
        } else {
            showEventChatDialog(SinglePersonMarrigeDetailActivity.this, imAccId, tv_user_name.getText().toString().trim(), gender, videoAuth);
        }
    }

    @Override
    public void payChatFailure() {
        // When payment fails, the pay dialog from Utils is shown instead of the greeting dialog.
        Utils.showPayChatDialog(SinglePersonMarrigeDetailActivity.this);
    }
}
