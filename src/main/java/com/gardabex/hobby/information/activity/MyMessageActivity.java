/*
 * Runs a one-to-one chat screen whose header carousel shows the peer's applications to activities.
 * initView reads the intent extras and a stored gender/video string to decide which of two user
 * labels stays visible. initData asks the presenter for the chat header, and updateBeginView
 * stores it, mounts a MessageFragment through addFragment and fills the banner with one page per
 * activity. Each page's agree, refuse and reconsider buttons send a status through the presenter
 * and a text message through the NIM SDK, then rebuild the fragment. The header bean must be
 * loaded before the send callback, banner pages, gift dialog or activity result can work.
 */
package com.gardabex.hobby.information.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.minevan.base.basecore.activity.BaseNewActivity;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.event.activity.MyEventListActivity;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.home.activity.CashNotEnoughActivity;
import com.gardabex.hobby.home.dialog.BuySendGiftDialog;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.information.bean.SendGiftPriceBean;
import com.gardabex.hobby.information.presenter.SignUpCertainContract;
import com.gardabex.hobby.information.presenter.SignUpCertainPresenter;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.PeriscopeLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseNewActivity<SignUpCertainContract.Presenter> implements SignUpCertainContract.View,MessageFragment.SendCallBack {

    /**
     * Set to 1 by initView when the peer counts as a video-verified woman; when it stays 0, the
     * video-user label is hidden instead of the common-user label.
     */
    private int beautyWoman;
    private int commonMan;

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNetWorkError() {

    }

    /**
     * The MessageFragment calls this through setSendCallBack, wired in addFragment. The charge is
     * picked from priorityFee: 1 takes diamondFee, 2 takes coinFee, and any other value keeps the
     * default of 1. A fee of 0 opens the chat at once; otherwise payChat runs, and its outcome
     * comes back through payChatSuccess or payChatFailure.
     */
    @Override
    public void sendCallBack() {
        // Example: priorityFee 2 with coinFee 30 gives payCount 30; priorityFee 0 leaves payCount
        // at 1.
        int payCount = 1;
        if(responseEventMsgHeaderBean.priorityFee == 1){
            payCount = responseEventMsgHeaderBean.diamondFee;
        }else if(responseEventMsgHeaderBean.priorityFee == 2){
            payCount = responseEventMsgHeaderBean.coinFee;
        }
        // Reads the header bean, so this needs updateBeginView to have run first.
        if(responseEventMsgHeaderBean.fee == 0){
            // fragment is only assigned in addFragment, so before any header has arrived this
            // branch does nothing.
            if(fragment != null){
                fragment.openChatMsg();
                Log.i("guoliuya", "openChatMsg");
            }
        }else {
            mPresenter.payChat(responseEventMsgHeaderBean.userId,payCount,responseEventMsgHeaderBean.priorityFee);
        }
    }

    /**
     * These views are filled in by ButterKnife.bind in initView, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.fl_chat_room)
    FrameLayout flChatRoom;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.periscope)
    PeriscopeLayout periscope;
    @BindView(R.id.rl_flower)
    RelativeLayout rlFlower;
    @BindView(R.id.tv_flower_number)
    TextView tvFlowerNumber;
    @BindView(R.id.tv_flower)
    TextView tvFlower;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_common_user)
    TextView tvCommonUser;
    @BindView(R.id.tv_video_user)
    TextView tvVideoUser;
    private static String contactUserId;
    /**
     * Held per instance of this screen. updateBeginView sets it, and
     * addFragment, the banner holders, the gift dialog and onActivityResult all read it, so they
     * depend on a header having been loaded.
     */
    private ResponseEventMsgHeaderBean responseEventMsgHeaderBean;
    private final static String TAG = MyEventListActivity.class.getSimpleName();
    private RecyclerArrayAdapter<ResponseClassifyEventsBean> adapter;
    /**
     * Holds the entity from the most recent onBind call, or the one whose agree button was last
     * tapped. buySendGiftToUserSuccess and the gift dialog read this field, not a per-page value.
     */
    private ResponseEventMsgHeaderBean.ActivitysEntity activitysEntity;

    @BindView(R.id.iv_flower)
    ImageView ivFlower;
    @BindView(R.id.user_icon)
    HeadImageView user_icon;

    /**
     * Intent extra keys written by launch and read back in initView. The three-argument launch
     * leaves GENDER and VIDEO_AUTH out, so those reads yield null there.
     */
    private static final String SESSION_ID = "session_id";
    private static final String TITLE = "title";
    private static final String GENDER = "gender";
    private static final String VIDEO_AUTH = "video_auth";

    private int categoryId;
    private List<ServiceAllHobbyBean> mTopicEntities = new ArrayList<>();
    private ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
    /**
     * Overwritten in initView with the SESSION_ID extra. commandObserver calls equals on it, so it
     * must not be null when a notification arrives.
     */
    private String sessionId = "";
    private String title = "";
    private String gender = "";
    private String videoAuth = "";
    private String mGender = "2";
    private String mMultipleFlag = "0";
    private String mPresentsFlag = "0";
    private String mAuthFlag = "0";
    private String mOrderFlag = "0";
    private String mStatusFlag = "0";
    private String keyGaodeCity = "";
    /**
     * True from onResume until onStop; showCommandMessage shows nothing while it is false.
     */
    private boolean isResume = false;
    /**
     * The first and second characters of the stored gender/video-auth string for this session,
     * used when the intent carries no gender of "0".
     */
    String  subGender = "" ;
    String  subVideoAuth = "";

    /**
     * Starts the screen without gender or video flags, so initView falls back to the values stored
     * in preferences.
     */
    public static void launch(Context context, String sessionId, String title){
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra(SESSION_ID, sessionId);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with gender and video-auth flags; a gender of "0" here overrides whatever
     * is stored for the session.
     */
    public static void launch(Context context, String sessionId, String title, String gender, String videoAuth){
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra(SESSION_ID, sessionId);
        intent.putExtra(TITLE, title);
        intent.putExtra(GENDER, gender);
        intent.putExtra(VIDEO_AUTH, videoAuth);
        context.startActivity(intent);
    }

    /**
     * Holds the activity only through a SoftReference so that queued messages do not keep it
     * strongly reachable, and checks for null before use.
     */
    private static class MyHandler extends Handler {

        //软引用
        private SoftReference<MyMessageActivity> softReference;

        //初始化软引用
        public MyHandler(MyMessageActivity obj) {
            softReference = new SoftReference<MyMessageActivity>(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyMessageActivity obj = softReference.get();
            if (obj != null) {
                int what = msg.what;//获取消息
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_message;
    }

    @Override
    public SignUpCertainContract.Presenter initPresenter() {
        return new SignUpCertainPresenter(this, this);
    }

    /**
     * Views must be bound first, because every later step writes to bound views. The
     * receive-message observer registered here is removed again in onDestroy.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        registerObservers(true);
        ivTopBar.setVisibility(View.GONE);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        // These extras come from launch. gender and videoAuth are null when the three-argument
        // launch was used.
        sessionId = getIntent().getStringExtra(SESSION_ID);
        title = getIntent().getStringExtra(TITLE);
        gender = getIntent().getStringExtra(GENDER);
        videoAuth = getIntent().getStringExtra(VIDEO_AUTH);
        tvCenter.setText(title);
        user_icon.loadBuddyAvatar(sessionId);
        // first character is the gender, second the video auth flag
        String genderAndVideoAuth = HobbySharedPreferences.getGenderAndVideoAuth(sessionId);
        // A non-empty stored value must be at least two characters long, or substring(1,2) throws.
        if (!TextUtils.isEmpty(genderAndVideoAuth)) {
            subGender = genderAndVideoAuth.substring(0,1);
            subVideoAuth = genderAndVideoAuth.substring(1,2);
            MMLog.i("subGender == " + subGender);
            MMLog.i("subVideoAuth == " + subVideoAuth);
        }
        // Intent flags come first. For example, gender "0" with videoAuth "1" or null sets
        // beautyWoman, and gender "0" with videoAuth "0" sets neither flag. Any other intent
        // gender moves on to the stored pair, where subGender "0" with subVideoAuth "0" again sets
        // neither flag. Everything else sets commonMan.
        if(!TextUtils.isEmpty(gender) && gender.equals("0")){
            if(!TextUtils.isEmpty(videoAuth) && videoAuth.equals("0")){
            }else {
                beautyWoman = 1;
            }
        }else if (!TextUtils.isEmpty(subGender) && subGender.equals("0")){
            if(!TextUtils.isEmpty(subVideoAuth) && subVideoAuth.equals("0")){
            }else {
                beautyWoman = 1;
            }
        }else{
            commonMan = 1;
        }
        // Only one of the two labels stays visible: beautyWoman hides the common-user label, and
        // every other case hides the video-user label.
        if(beautyWoman == 1){
            tvCommonUser.setVisibility(View.GONE);
        }else {
            tvVideoUser.setVisibility(View.GONE);
        }
    }

    /**
     * The banner autoplays only while the screen is in the foreground; onPause pauses it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        mMZBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    @Override
    protected void initData() {
        // Only requests the header. The chat fragment and banner are created later, when
        // updateBeginView receives the result.
        mPresenter.checkChatPageMsg(sessionId);
    }

    private void loadData(){
        addFragment(sessionId);
    }

    @Override
    public void finish(){
        super.finish();
    }

    /**
     * Four ids are routed here, but only the back arrow and the avatar act; the left and right
     * title texts fall through to default.
     */
    @OnClick({R.id.iv_title_left, R.id.user_icon , R.id.tv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.user_icon:
                // Opens the profile of the chat peer, whose account is the session id.
                PersonalDetailActivity.launch(this, sessionId);
                break;
            default:
                break;
        }
    }

    /**
     * Needs the header bean to be set, because the nickname, userId and blacklistFlag are
     * read from it. Each call replaces the MessageFragment in fl_chat_room and the fragment
     * field with a new one.
     */
    private void addFragment(String sessionId) {
        android.support.v4.app.FragmentManager FM = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = FM.beginTransaction();
        // The fragment gets the activity's own extras bundle, so session_id, title and any
        // gender/video extras travel with type, account and receive_name. Both launch methods put
        // extras, so the bundle is present when started through them.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        arguments.putSerializable("account", sessionId);
        arguments.putSerializable("receive_name", responseEventMsgHeaderBean.nickName);
        // A fresh fragment replaces the one in fl_chat_room on every call, and the field moves to
        // it, so later callbacks always reach the newest fragment.
        fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setUserId(responseEventMsgHeaderBean.userId);
        fragment.setReceiveName(responseEventMsgHeaderBean.nickName);
        fragmentTransaction.replace(R.id.fl_chat_room, fragment);
        fragmentTransaction.commit();
        fragment.setSendCallBack(this);
        // The blacklist check runs after the fragment is committed. A flagged peer gets a toast
        // and the screen closes at once.
        if(responseEventMsgHeaderBean.blacklistFlag == 1){
            MainThreadPostUtils.toast("由于拉黑原因，暂时无法聊天");
            MyMessageActivity.this.finish();
        }
    }

    private List<ResponseClassifyEventsBean> responseClassifyEventsBeans = new ArrayList<>();
    private List<ResponseClassifyEventsBean> emptyResponseClassifyEventsBeans = new ArrayList<>();

    private MessageFragment fragment;
    private boolean isAllowSend;

    @Override
    public void updateView() {
        mPresenter.checkChatPageMsg(sessionId);
    }

    @Override
    public void updateBeginView(ResponseEventMsgHeaderBean responseEventMsgHeaderBean1) {
        // Stored into the field before loadData, because addFragment reads it.
        responseEventMsgHeaderBean = responseEventMsgHeaderBean1;
        loadData();
        // The pages are the indices 0 to n-1, not the entities. onBind looks each entity up by
        // index in the current header, so three activities give pages [0, 1, 2]. A null or empty
        // list hides the banner.
        if(responseEventMsgHeaderBean.activitys != null && responseEventMsgHeaderBean.activitys.size() > 0){
            List<Integer> list = new ArrayList<>();
            for(int i = 0;i <responseEventMsgHeaderBean.activitys.size();i++){
                list.add(i);
            }
            mMZBanner.setVisibility(View.VISIBLE);
            // Each page gets its own BannerViewHolder, so the views held in one holder belong to a
            // single page.
            mMZBanner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        }else {
            mMZBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Inner, not static, so that it can read the activity's header bean and presenter and write
     * its shared activitysEntity field.
     */
    public class BannerViewHolder implements MZViewHolder<Integer> {
        private TextView tv_content;
        private TextView tv_name;
        private ImageView tv_agree;
        private ImageView tv_defuse;
        private ImageView tv_think_over;

        @Override
        public View createView(Context context) {
            // Inflated with no parent; the banner attaches the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_agree = (ImageView) view.findViewById(R.id.tv_agree);
            tv_defuse = (ImageView) view.findViewById(R.id.tv_defuse);
            tv_think_over = (ImageView) view.findViewById(R.id.tv_think_over);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            try {
                if (responseEventMsgHeaderBean != null){
                    activitysEntity = responseEventMsgHeaderBean.activitys.get(data);
                    final ResponseEventMsgHeaderBean.ActivitysEntity boundEntity = activitysEntity;
                    tv_content.setText(activitysEntity.title);
                    tv_name.setText(responseEventMsgHeaderBean.nickName+"想参与您的活动");
                    // When ownStatus is 1 the buttons depend on ownAppStatus: 2 (agreed) and 3
                    // (refused) hide all three and shrink the banner to 70dp, 4 hides only the
                    // reconsider button at 100dp, and any other value keeps every button at 100dp.
                    if(activitysEntity.ownStatus == 1){
                        if(activitysEntity.ownAppStatus == 2){
                            tv_agree.setVisibility(View.GONE);
                            tv_defuse.setVisibility(View.GONE);
                            tv_think_over.setVisibility(View.GONE);
                            tv_name.setText("已和"+responseEventMsgHeaderBean.nickName+"，达成活动意向");
                            // The banner's height is shared by all pages, so whichever page binds
                            // last sets it for the whole carousel.
                            fixBanner(70);
                        }else if (activitysEntity.ownAppStatus == 3){
                            tv_agree.setVisibility(View.GONE);
                            tv_defuse.setVisibility(View.GONE);
                            tv_think_over.setVisibility(View.GONE);
                            tv_name.setText("拒绝了"+responseEventMsgHeaderBean.nickName+"，的活动申请");
                            fixBanner(70);
                        }else if (activitysEntity.ownAppStatus == 4){
                            tv_think_over.setVisibility(View.GONE);
                            fixBanner(100);
                        }else {
                            fixBanner(100);
                        }
                    }else {
                        // In this branch only the caption changes with ownAppStatus; the buttons
                        // are always hidden and the banner is 70dp.
                        if(activitysEntity.ownAppStatus == 2){
                            tv_name.setText(responseEventMsgHeaderBean.nickName+"同意了您的活动申请");
                        }else if (activitysEntity.ownAppStatus == 3){
                            tv_name.setText(responseEventMsgHeaderBean.nickName+"拒绝了您的活动申请");
                        }else if (activitysEntity.ownAppStatus == 4){
                            tv_name.setText(responseEventMsgHeaderBean.nickName+"将再考虑您的活动申请");
                        }else {
                            tv_name.setText("已告知"+responseEventMsgHeaderBean.nickName+"，等待对方回应");
                        }
                        tv_agree.setVisibility(View.GONE);
                        tv_defuse.setVisibility(View.GONE);
                        tv_think_over.setVisibility(View.GONE);
                        fixBanner(70);
                    }
                    // Reads the logged-in user's bean from preferences and passes its userId for
                    // both user parameters, together with this activity's id and "2". Writing
                    // boundEntity back to activitysEntity makes buySendGiftToUserSuccess and the
                    // gift dialog act on this page's activity.
                    tv_agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResponseLoginBean repLoginBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>(){}.getType());
                            tv_agree.setVisibility(View.GONE);
                            tv_defuse.setVisibility(View.GONE);
                            tv_think_over.setVisibility(View.GONE);
                            tv_name.setText("已和"+responseEventMsgHeaderBean.nickName+"，达成活动意向");
                            activitysEntity = boundEntity;
                            mPresenter.buySendGiftToUser(repLoginBean.userId, repLoginBean.userId,""+boundEntity.id,"2");
                        }
                    });
                    tv_defuse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Status 3 is a refusal. A text message is sent to the peer, and the
                            // chat fragment is replaced.
                            mPresenter.signUpCertainEvent(""+boundEntity.id,responseEventMsgHeaderBean.userId,3);
                            IMMessage stickerMessage = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "我拒绝了你的邀约请求");
                            NIMClient.getService(MsgService.class).sendMessage(stickerMessage, false);
                            tv_agree.setVisibility(View.GONE);
                            tv_defuse.setVisibility(View.GONE);
                            tv_think_over.setVisibility(View.GONE);
                            tv_name.setText("拒绝了"+responseEventMsgHeaderBean.nickName+"，的活动申请");
                            addFragment(sessionId);
                        }
                    });
                    // Status 4 means reconsider. Only this button is hidden, which matches how
                    // onBind lays out an ownAppStatus of 4, and the chat fragment is rebuilt.
                    tv_think_over.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.signUpCertainEvent(""+boundEntity.id,responseEventMsgHeaderBean.userId,4);
                            IMMessage stickerMessage = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "我将本邀约的状态设为再考虑");
                            NIMClient.getService(MsgService.class).sendMessage(stickerMessage, false);
                            tv_think_over.setVisibility(View.GONE);
                            addFragment(sessionId);
                        }
                    });
                }
            }catch (Exception e){
            }
        }

    }

    @Override
    public void updateReBeginView(ResponseEventMsgHeaderBean responseEventMsgHeaderBean) {

    }

    @Override
    public void payChatSuccess() {
        if(fragment != null){
            fragment.openChatMsg();
            if(periscope != null){
            }
            Log.i("guoliuya", "openChatMsg");
        }
    }

    @Override
    public void payChatFailure() {
        // Reached when payChat fails; it shows the payment dialog from Utils.
        Utils.showPayChatDialog(this);
    }

    @Override
    public void sendGiftToUserSuccess() {
        MainThreadPostUtils.toast("送礼成功");
    }

    /**
     * Kept as strings for the dialog text and parsed back to ints in the dialog's OK button. They
     * are always written from int fields just before the dialog opens.
     */
    private String giftDiamond = "";
    private String leftDiamond = "";
    @Override
    public void buySendGiftToUserSuccess(SendGiftPriceBean sendGiftPriceBean) {
        if(sendGiftPriceBean != null && sendGiftPriceBean.price > 0){
            giftDiamond = ""+sendGiftPriceBean.price;
            leftDiamond = ""+sendGiftPriceBean.diamond;
            // Example: price 50 and diamond 30 give a message that quotes 50 diamonds to spend and
            // a balance of 30.
            String content = "同意她的请求，需花费"+giftDiamond+"钻石购买" +"\n" +"相应的礼物赠送" +"\n"  +"（当前余额："+leftDiamond+"钻石）";
            showBuySendGiftDialog(this,content);
        }else {
            mPresenter.signUpCertainEvent(""+activitysEntity.id,responseEventMsgHeaderBean.userId,2);
            IMMessage stickerMessage = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "我同意了你的邀约请求");
            NIMClient.getService(MsgService.class).sendMessage(stickerMessage, false);
            addFragment(sessionId);
        }
    }

    @Override
    public void getManyEventInfoSuccess(ResponseEventInfoBean responseEventInfoBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same observer with false, pairing the registration made in initView.
        registerObservers(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    private void requestBuddyInfo() {
        // Sets the activity title from the SDK's name for the peer, not the tvCenter text.
        setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    /**
     * Created once on first registration and reused, so unregisterUserInfoObserver removes the
     * same instance that was registered.
     */
    private UserInfoObservable.UserInfoObserver uinfoObserver;

    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Batches that are null or empty stop here, before anything is logged.
            if (messages == null || messages.isEmpty()) {
                return;
            }
            Log.d("guoliuya", "incomingMessageObserver");
            if(periscope != null){
            }
        }
    };

    private void registerObservers(boolean register) {

        // One method handles both registering and removing; the same field object is passed each
        // time so the SDK can match it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }

    private void registerUserInfoObserver() {
        // The observer reacts only to changes that include this session's account.
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    if (accounts.contains(sessionId)) {
                        requestBuddyInfo();
                    }
                }
            };
        }

        UserInfoHelper.registerObserver(uinfoObserver);
    }

    private void unregisterUserInfoObserver() {
        // Does nothing if registerUserInfoObserver never ran.
        if (uinfoObserver != null) {
            UserInfoHelper.unregisterObserver(uinfoObserver);
        }
    }

    /**
     * Every friend or blacklist change recomputes the title for this session, whichever accounts
     * the event names.
     */
    FriendDataCache.FriendDataChangedObserver friendDataChangedObserver = new
            FriendDataCache.FriendDataChangedObserver() {
                @Override
                public void onAddedOrUpdatedFriends(List<String> accounts) { setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P)); }

                @Override
                public void onDeletedFriends(List<String> accounts) {
                    setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
                }

                @Override
                public void onAddUserToBlackList(List<String> account) {
                    setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
                }

                @Override
                public void onRemoveUserFromBlackList(List<String> account) {
                    setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
                }
    };

    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Only notifications for this session in a P2P conversation are shown; all others are
            // dropped.
            if (!sessionId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }
            showCommandMessage(message);
        }
    };

    protected void showCommandMessage(CustomNotification message) {
        // Nothing is shown while the screen is not resumed.
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            // fastjson's getIntValue returns 0 for a missing id, so such content falls to the
            // raw-text toast. Content that does not parse is caught and shows nothing.
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
            if (id == 1) {
                Toast.makeText(this, "对方正在输入...", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "command: " + content, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment sees every result first, so its own requests still work; this activity then
        // handles only request 1110.
        if (fragment != null){
            fragment.onActivityResult(requestCode,resultCode,data);
        }
        switch (requestCode) {
            case 1110:
                // -1 is Activity.RESULT_OK. Missing extras default to 0 before the gift request is
                // sent to the header's userId.
                if(-1 == resultCode && data != null){
                    int count = data.getIntExtra("count", 0);
                    int payMethod = data.getIntExtra("payMethod", 0);
                    int giftId = data.getIntExtra("giftId", 0);
                    mPresenter.sendGiftToUser(count,payMethod,giftId,responseEventMsgHeaderBean.userId);
                    MMLog.i("gift_chat_userId == " + responseEventMsgHeaderBean.userId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The OK button compares the price with the balance. Price 50 against balance 30 opens
     * CashNotEnoughActivity for diamonds; price 30 against balance 50, or equal amounts, agrees
     * with status 2, messages the peer and rebuilds the fragment.
     */
    private void showBuySendGiftDialog(Activity context, String content) {
        BuySendGiftDialog.Builder builder = new BuySendGiftDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_buy_send_gift, null);
        builder.setContentView(layout);
        builder.setMessage(content)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int price = Integer.parseInt(giftDiamond);
                        int left = Integer.parseInt(leftDiamond);
                        if(price > left ){
                            CashNotEnoughActivity.launch(GlobalConfig.getAppContext(),"diamond");
                        }else {
                            mPresenter.signUpCertainEvent(""+activitysEntity.id,responseEventMsgHeaderBean.userId,2);
                            IMMessage stickerMessage = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "我同意了你的邀约请求");
                            NIMClient.getService(MsgService.class).sendMessage(stickerMessage, false);
                            addFragment(sessionId);
                        }
                    }
                }).
                create().show();
    }

    /**
     * Colors and resizes the characters from length-6 up to but not including length-2; for a
     * 10-character string that is indices 4 to 7. The string needs at least six characters.
     */
    private SpannableString setSpannableText(Context context,String str){
        SpannableString sInfo = new SpannableString(str);
        sInfo.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_filter_five_color)), str.length() - 6, str.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.event_filter_text_four_size))), str.length() - 6, str.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    /**
     * Converts dp to pixels with DensityUtils and casts the layout params to
     * RelativeLayout.LayoutParams, so the banner must sit inside a RelativeLayout.
     */
    private void fixBanner(float dp){
        ViewGroup.LayoutParams params2 = mMZBanner.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params2;
        layoutParams.height = (int) DensityUtils.dp2px(dp);
        mMZBanner.setLayoutParams(layoutParams);
    };
}
