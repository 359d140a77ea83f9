/*
 * Shows one multi-person event and lets the viewer act on it. initData asks the presenter for the
 * event and its comments. updateView fills the header, the sign-up row and the one category row
 * that matches, and decides which buttons to show depending on whether the viewer is the organizer
 * or has joined. Clicks call the presenter. Each successful sign-up, sign-in, cancel, organizer
 * check-in or comment calls reload, which fetches the event again and runs updateView once more.
 * The shared state is the event id, the user id, isMyself, the last event bean and the parsed
 * extInfo.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minevan.base.account.AccountManager;
import com.minevan.base.emojikeyboard.OnOperationListener;
import com.minevan.base.emojikeyboard.bean.Emojicon;
import com.minevan.base.emojikeyboard.bean.Faceicon;
import com.minevan.base.emojikeyboard.emoji.DisplayRules;
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.viewholder.ManyPeopleSignUpViewHolder;
import com.gardabex.hobby.event.bean.AttentersBean;
import com.gardabex.hobby.event.bean.MovieInfoBean;
import com.gardabex.hobby.event.bean.ResponseEventInfoBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponseMarrigeBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;
import com.gardabex.hobby.event.contract.SinglePersonManDetailContract;
import com.gardabex.hobby.event.presenter.SinglePersonManDetailPresenter;
import com.gardabex.hobby.home.adapter.viewholder.AcyCommentsHolder;
import com.gardabex.hobby.home.bean.comments.AcyCommentsBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddAcyComment;
import com.gardabex.hobby.information.bean.ResponseEventMsgHeaderBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.gardabex.hobby.widget.MyEasyRecyclerView;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人活动详情：发起人、时间地点、报名与签到情况。
 * 参与者：报名（activity/attend/application）、签到（activity/attend/signin）、取消报名（activity/attend/cancel）；
 * 发起人：替参与者签到或记缺席（activity/attend/confirm）、置顶。
 */
public class ManyPersonSignUpDetailActivity extends HobbyBaseActivity<SinglePersonManDetailContract.Presenter>
        implements SinglePersonManDetailContract.View, ManyPeopleSignUpViewHolder.ClickCallBack {
    public static final String ID = "id";
    public static final String IM_ACCID = "im_accid";
    public static final String USER_ID = "user_id";
    public static final String TITLE = "title";
    /** 与 SinglePersonWomanTravelDetailActivity 相同的置顶请求码 */
    private static final int REQUEST_TOP = 0x7b;

    ImageView ivTopBar;
    TextView tvTitleLeft;
    ImageView ivTitleLeft;
    RelativeLayout llTitleLeft;
    TextView tvCenter;
    TextView tvTitleRight;
    ImageView ivTitleRight;
    RelativeLayout llTitleRight;
    MyUserPhoto filterUserLogo;
    TextView tvPersonManName;
    ImageView ivEventGender;
    TextView tvEventAge;
    ImageView ivEventVip;
    ImageView ivEventCar;
    TextView tvEventPublish;
    TextView tvEventDistance;
    LinearLayout filterUpLeft;
    ImageView ivMethodIcon;
    TextView tvDealWithMethod;
    TextView tvMethodName;
    TextView tvActivityTime;
    TextView tvMovieWatching;
    LinearLayout ll_beizhu;
    TextView tvVoiceTime;
    LinearLayout llVoice;
    TextView tvObjectTotal;
    TextView tvSignUpNumber;
    TextView tvCertainNumber;
    MyEasyRecyclerView rvSignUpPeople;
    NestedScrollView scrollView;
    ImageView ivMeFavorite;
    RelativeLayout rlMeFavorite;
    RelativeLayout rl_me_favorite_uncertain;
    RelativeLayout rl_me_favorite_refuse;
    RelativeLayout loading;
    ImageView onlineManyPeopleTop;
    ImageView offlineManyPeopleSign;
    ImageView offlineManyPeopleTop;
    LinearLayout offlineManyPeople;
    ImageView ivVoiceIcon;
    LinearLayout llVoicePlay;
    ImageView online_many_people_sign_in;
    RelativeLayout rl_me_favorite_ed;
    ImageView iv_me_favorite_ed;
    LinearLayout ll_place;
    TextView tv_deal_place;
    LinearLayout ll_sign_in;
    TextView tv_sign_in;
    ImageView filter_user_logo_two2;
    TextView tv_credit;
    LikeView likeView;
    TextView commentTv;
    TextView commentCountTv;
    LGNineGrideView activity_images;
    KJChatKeyboard box;
    EasyRecyclerView recycleView;
    LinearLayout orderLl;
    TextView orderTv;
    TextView commentSize;
    LinearLayout ll_travel_destination;
    TextView travel_destination;
    LinearLayout ll_place_detail;
    LinearLayout ll_movie_score;
    TextView movie_score;
    LinearLayout ll_pet;
    TextView petAge;
    TextView petGender;
    LinearLayout ll_game;
    TextView gameLevel;
    TextView gameServer;
    LinearLayout ll_show;
    TextView showDesc;
    LinearLayout ll_read;
    TextView read;
    LinearLayout ll_sport;
    TextView sport;
    LinearLayout ll_photo;
    TextView photoLevel;
    TextView photoSurroundings;
    TextView photoTool;
    LinearLayout ll_driving;
    TextView driverAge;
    TextView carBrand;

    /**
     * This starts as the launch extra. updateView replaces it with the organizer's id, and later
     * presenter calls such as reload, sign-up, sign-in and top use that id.
     */
    private String userId;
    /**
     * The event id must be decimal integer text, because initData, addCommentSuccess and comment
     * posting parse it with Integer.valueOf.
     */
    private String id;
    private String title;
    /**
     * False until the first updateView runs. It decides which buttons show and how the attendee
     * rows are built.
     */
    private boolean isMyself;
    /**
     * Null until the first successful updateView. The sign-in click allows for that, but the
     * place-detail click reads it directly.
     */
    private ResponseEventInfoBean responseEventInfoBean;
    /** The event's extInfo, read as the category rows show it. */
    private ResponseMarrigeBean responseMarrigeBean;
    private RecyclerArrayAdapter<AttentersBean> signUpAdapter;
    private RecyclerArrayAdapter<AcyCommentsBean> commentAdapter;

    /**
     * Puts all four extras. initView reads the user id, the event id and the title; the title
     * becomes the page title and is matched against category names in updateView.
     */
    public static void launch(Context context, String userId, String id, String title, String imAccId) {
        Intent intent = new Intent(context, ManyPersonSignUpDetailActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        intent.putExtra(IM_ACCID, imAccId);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_many_person_sign_up_detail;
    }

    @Override
    public SinglePersonManDetailContract.Presenter initPresenter() {
        return new SinglePersonManDetailPresenter(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra(USER_ID);
        id = getIntent().getStringExtra(ID);
        title = getIntent().getStringExtra(TITLE);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(title);
        // Attendee avatars scroll horizontally. Comments use a plain vertical list.
        rvSignUpPeople.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new RecyclerArrayAdapter<AcyCommentsBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AcyCommentsHolder(parent, commentCallBack);
            }
        };
        recycleView.setAdapter(commentAdapter);
        box.setOnOperationListener(new OnOperationListener() {
            @Override
            public void send(String content) {
                // Emptiness is tested on the trimmed text, but the untrimmed content is sent.
                if (TextUtils.isEmpty(content.trim())) {
                    MainThreadPostUtils.toast("请输入评论内容...");
                    return;
                }
                RequestAddAcyComment requestAddAcyComment = new RequestAddAcyComment();
                // type 1 and the sender's id are set on the request. The nickname comes from the
                // login bean stored in shared preferences under "start_user_register_info".
                requestAddAcyComment.activityId = Integer.valueOf(id);
                requestAddAcyComment.content = content;
                requestAddAcyComment.fromUserId = AccountManager.getInstance().getAccount().id;
                ResponseLoginBean bean = HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
                }.getType());
                requestAddAcyComment.fromNickName = bean.nickName;
                requestAddAcyComment.type = 1;
                mPresenter.addComment(requestAddAcyComment);
            }

            @Override
            public void selectedFunction(int pos) {
            }

            @Override
            public void selectedEmoji(Emojicon emojicon) {
                // Emoji are appended at the end of the text, not at the cursor.
                box.getEditTextBox().append(emojicon.getValue());
            }

            @Override
            public void selectedFace(Faceicon faceicon) {
            }

            @Override
            public void selectedBackSpace(Emojicon emojicon) {
                // DisplayRules.backspace does the deletion, so emoji text is handled by that
                // helper rather than by this page.
                DisplayRules.backspace(box.getEditTextBox());
            }

            @Override
            public void goPreviewImage(List<String> imgs, int pos) {
            }

            @Override
            public void delete(int pos) {
            }

            @Override
            public void goRemindActivity() {
            }
        });
    }

    /** 评论行上的送礼、回复、点赞、头像：本页只列出与发表评论 */
    private final AcyCommentsHolder.onClickCallBack commentCallBack = new AcyCommentsHolder.onClickCallBack() {
        @Override
        public void giftOnClick(AcyCommentsBean data) {
        }

        @Override
        public void commentOnClick(AcyCommentsBean data, int index) {
        }

        @Override
        public void praiseOnClick(AcyCommentsBean data) {
        }

        @Override
        public void imageOnClick(AcyCommentsBean data) {
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // Loads the event and the comment list at the same time. The comment request uses the
        // fixed arguments 1, 20000 and 2, and addCommentSuccess repeats them.
        mPresenter.loadLocalData(userId, id);
        mPresenter.getCommentList(Integer.valueOf(id), 1, 20000, 2);
    }

    /**
     * Fetches only the event again. Comments are fetched again only after posting one.
     */
    private void reload() {
        mPresenter.loadLocalData(userId, id);
    }

    @Override
    public void updateView(ResponseEventInfoBean bean) {
        // A missing bean or activityInfo leaves the page unchanged, including the loading view.
        if (bean == null || bean.activityInfo == null) {
            return;
        }
        responseEventInfoBean = bean;
        ResponseEventInfoBean.ActivityInfoEntity info = bean.activityInfo;
        loading.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        if (info.originator != null) {
            // From here on, userId is the organizer's id, so isMyself below compares the organizer
            // against the signed-in account.
            userId = info.originator.userId;
            tvPersonManName.setText(info.originator.nickName);
            // gender 0 selects the female icon and placeholder. Any other value selects the male
            // ones.
            ivEventGender.setImageResource(info.originator.gender == 0 ? R.drawable.ic_home_sex_female : R.drawable.ic_home_sex_man);
            tvEventAge.setText(CalendarUtils.showage(CalendarUtils.getTimeByMillonSecond(info.originator.birthday)) + "");
            tv_credit.setText("信用度 " + info.originator.integral);
            Glide.with(this).load(info.originator.userIcon)
                    .placeholder(info.originator.gender == 0 ? R.drawable.woman_error : R.drawable.man_error)
                    .into(filterUserLogo);
        }
        // A null userId is passed as an empty string to Utils.isOwn.
        isMyself = Utils.isOwn(userId != null ? userId : "");
        tvEventPublish.setText("发布多人活动");
        // Uses two decimals, so a distance of 3.14159 is shown as "3.14km".
        tvEventDistance.setText(String.format("%.2f", info.distance) + "km");
        tvDealWithMethod.setText(info.title);
        tv_deal_place.setText(info.address);
        // dateType 0 and 1 share the same label. dateType 3 parses activityDate as a long and
        // formats it with stampToDate2. Any value not listed leaves the previous text in place.
        if (info.dateType == 1 || info.dateType == 0) {
            tvActivityTime.setText("不限时间");
        } else if (info.dateType == 2) {
            tvActivityTime.setText("平时周末");
        } else if (info.dateType == 3) {
            tvActivityTime.setText(CalendarUtils.stampToDate2(Long.parseLong(info.activityDate)));
        } else if (info.dateType == 11) {
            tvActivityTime.setText("近期出发");
        } else if (info.dateType == 12) {
            tvActivityTime.setText("某个周末");
        } else if (info.dateType == 13) {
            tvActivityTime.setText("可商议");
        } else if (info.dateType == 14) {
            tvActivityTime.setText("说走就走");
        }
        tvMovieWatching.setText(info.remark);
        tvObjectTotal.setText("活动人数：" + info.attenders);
        // The sign-up count is the size of pendingAttender, or 0 when that list is null. The
        // confirmed count is approvedCount from the server.
        tvSignUpNumber.setText("报名人数：" + (bean.pendingAttender == null ? 0 : bean.pendingAttender.size()));
        tvCertainNumber.setText("确认人数：" + bean.approvedCount);
        likeView.setLikeCount(info.praiseCount);
        likeView.setHasLike(info.hasPraise);
        // commentTv shows readCount. commentCountTv and commentSize both show commentCount.
        commentTv.setText(info.readCount + "");
        commentCountTv.setText(info.commentCount + "");
        commentSize.setText("(" + info.commentCount + ")");

        // 发起人：置顶；参与者：未报名可报名，已报名可签到或取消
        boolean online = info.onlineFlag == 1;
        // The organizer sees only the top button that matches onlineFlag. For example, onlineFlag
        // 1 shows the online one and hides the offline one.
        onlineManyPeopleTop.setVisibility(isMyself && online ? View.VISIBLE : View.GONE);
        offlineManyPeopleTop.setVisibility(isMyself && !online ? View.VISIBLE : View.GONE);
        // The viewer counts as joined only when they are not the organizer and ownAttendStatus is
        // 1. For example, a joined viewer with ownStatus 0 sees the cancel button, both sign-in
        // buttons and the sign-in row with "未签到", and does not see the sign-up button.
        boolean joined = !isMyself && info.ownAttendStatus == 1;
        rlMeFavorite.setVisibility(!isMyself && !joined ? View.VISIBLE : View.GONE);
        rl_me_favorite_ed.setVisibility(joined ? View.VISIBLE : View.GONE);
        offlineManyPeople.setVisibility(joined && info.ownStatus == 0 ? View.VISIBLE : View.GONE);
        offlineManyPeopleSign.setVisibility(joined && info.ownStatus == 0 ? View.VISIBLE : View.GONE);
        ll_sign_in.setVisibility(joined ? View.VISIBLE : View.GONE);
        tv_sign_in.setText(info.ownStatus == 1 ? "已签到" : "未签到");
        // The online sign-in button stays hidden in every case here.
        online_many_people_sign_in.setVisibility(View.GONE);

        // A new adapter is built on every update, so reload replaces the attendee row instead of
        // appending to it. Each row gets mode 1 for online events or 2 otherwise, plus isMyself
        // and this page as its callback, which leads to masterHelpSignIn.
        signUpAdapter = new RecyclerArrayAdapter<AttentersBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ManyPeopleSignUpViewHolder(parent, online ? 1 : 2, isMyself, ManyPersonSignUpDetailActivity.this);
            }
        };
        rvSignUpPeople.setAdapter(signUpAdapter);
        if (bean.activityAttender != null) {
            signUpAdapter.addAll(bean.activityAttender);
        }

        /*处理特定的活动数据*/
        String categoryId = info.categoryId + "";
        // Gson parses extInfo into the category fields. When Gson yields null, as it does for a
        // null extInfo, the check below decides whether any category row is filled.
        responseMarrigeBean = new Gson().fromJson(info.extInfo, ResponseMarrigeBean.class);
        if (!ValidatesUtil.isNull(responseMarrigeBean)) {
            // The first matching branch wins, and each branch tests the page title before the
            // category id. For example, title "旅行" with categoryId 22 shows the movie row, because
            // the movie branch matches on the id first.
            if (title.equals("电影") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("22"))) {
                ll_movie_score.setVisibility(View.VISIBLE);
                // An empty points value is shown as 0.0.
                if (ValidatesUtil.isEmpty(responseMarrigeBean.points)) {
                    movie_score.setText("电影评分0.0");
                } else {
                    movie_score.setText("电影评分" + responseMarrigeBean.points);
                }
            } else if (title.equals("宠物") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("21"))) {
                ll_pet.setVisibility(View.VISIBLE);
                petAge.setText(responseMarrigeBean.petAge);
                petGender.setText(responseMarrigeBean.petGender);
            } else if (title.equals("摄影") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("87"))) {
                ll_photo.setVisibility(View.VISIBLE);
                photoLevel.setText(responseMarrigeBean.level);
                photoSurroundings.setText(responseMarrigeBean.photoCond);
                photoTool.setText(responseMarrigeBean.photoTool);
            } else if (title.equals("演出") || title.equals("娱乐") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("33"))) {
                ll_show.setVisibility(View.VISIBLE);
                showDesc.setText(responseMarrigeBean.showTitle);
            } else if (title.equals("阅读") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("34"))) {
                ll_read.setVisibility(View.VISIBLE);
                read.setText(responseMarrigeBean.bookType);
            } else if (title.equals("自驾") || title.equals("汽车") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("83"))) {
                // The driving category also shows the place-detail row, which opens the address on
                // click.
                ll_place_detail.setVisibility(View.VISIBLE);
                ll_driving.setVisibility(View.VISIBLE);
                driverAge.setText(responseMarrigeBean.driverAge);
                carBrand.setText(responseMarrigeBean.carBrand);
            } else if (title.equals("端游") || title.equals("手游") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("24")) || (!TextUtils.isEmpty(categoryId) && categoryId.equals("29"))) {
                ll_game.setVisibility(View.VISIBLE);
                gameLevel.setText(responseMarrigeBean.level);
                gameServer.setText(responseMarrigeBean.blockServer);
            } else if (title.equals("运动") || title.equals("桌游") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("35")) || (!TextUtils.isEmpty(categoryId) && categoryId.equals("36"))) {
                ll_sport.setVisibility(View.VISIBLE);
                sport.setText(responseMarrigeBean.level);
            } else if (title.equals("旅行") || (!TextUtils.isEmpty(categoryId) && categoryId.equals("25"))) {
                ll_travel_destination.setVisibility(View.VISIBLE);
                travel_destination.setText(responseMarrigeBean.target);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.filter_user_logo:
                // The organizer's profile opens only for other viewers, and only once updateView
                // has supplied a userId.
                if (!isMyself && userId != null) {
                    PersonalDetailActivity.launch(this, userId);
                }
                break;
            case R.id.iv_me_favorite:
                // 报名
                mPresenter.signUpEvent(userId, id);
                break;
            case R.id.iv_me_favorite_ed:
                // 取消报名
                mPresenter.cancelSignUpEvent(userId, id);
                break;
            case R.id.offline_many_people_sign:
            case R.id.offline_many_people:
            case R.id.online_many_people_sign_in:
                // 参与者自己签到
                ResponseEventInfoBean.ActivityInfoEntity info = responseEventInfoBean == null ? null : responseEventInfoBean.activityInfo;
                mPresenter.signInEvent(userId, id, info == null ? "" : info.longitude + "",
                        info == null ? "" : info.latitude + "", "");
                break;
            case R.id.online_many_people_top:
            case R.id.offline_many_people_top:
                // The chosen method comes back through onActivityResult under REQUEST_TOP.
                startActivityForResult(new Intent(this, TopEventActivity.class), REQUEST_TOP);
                break;
            case R.id.ll_movie_score:
                // Opens movie info only when extInfo was parsed and has a film name. Otherwise the
                // tap does nothing.
                if (!ValidatesUtil.isNull(responseMarrigeBean) && !ValidatesUtil.isEmpty(responseMarrigeBean.filmName)) {
                    EventMovieInfoActivity.launch(this, MovieInfoBean.of(responseMarrigeBean), 1);
                }
                break;
            case R.id.ll_show:
                // showCode and showCategory are parsed as ints, so they must hold decimal integer
                // text.
                EventShowInfoActivity.launch(this, Integer.valueOf(responseMarrigeBean.showCode), Integer.valueOf(responseMarrigeBean.showCategory), responseMarrigeBean.showCity);
                break;
            case R.id.ll_place_detail:
                EventMovieInfoActivity.launch(this, responseEventInfoBean.activityInfo.address, 3);
                break;
            case R.id.ll_travel_destination:
                // An empty target or the text "商议后决定" shows a toast instead of opening the
                // destination.
                if (!ValidatesUtil.isEmpty(responseMarrigeBean.target) && !responseMarrigeBean.target.equals("商议后决定")) {
                    EventMovieInfoActivity.launch(this, responseMarrigeBean.target, 3);
                } else {
                    MainThreadPostUtils.toast("目的地不详，不可查看");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TOP && resultCode == RESULT_OK && data != null) {
            // If the result has no "event_top_method" extra, method 1 is used. A cancelled or
            // data-less result sends no request.
            mPresenter.topEvent(userId, id, data.getIntExtra("event_top_method", 1));
        }
    }

    @Override
    public void masterHelpSignIn(String eventId, String atendId, int attendStatus) {
        // The page's own id is sent as the event id, together with the attendee id and status from
        // the row. The passed eventId is not used.
        mPresenter.masterSignInEvent(atendId, id, attendStatus);
    }

    @Override
    public void signUpEventSuccess() {
        MainThreadPostUtils.toast("报名成功");
        reload();
    }

    @Override
    public void signInEventSuccess() {
        MainThreadPostUtils.toast("签到成功");
        reload();
    }

    @Override
    public void masterSignInEventSuccess() {
        reload();
    }

    @Override
    public void masterSignInEventFailed() {
    }

    @Override
    public void cancelSignUpEventSuccess() {
        MainThreadPostUtils.toast("已取消报名");
        reload();
    }

    @Override
    public void addCommentSuccess() {
        box.hideKeyboard(this);
        // Fetches the comments again with the same arguments as initData, and reloads the event so
        // the comment count updates.
        mPresenter.getCommentList(Integer.valueOf(id), 1, 20000, 2);
        reload();
    }

    @Override
    public void showCommentList(ArrayList<AcyCommentsBean> list) {
        // Clears first, so each fetch replaces the list. A null list leaves it empty.
        commentAdapter.clear();
        if (list != null) {
            commentAdapter.addAll(list);
        }
    }

    @Override
    public void cancelEventSuccess() {
        // Closes the page once the event is cancelled.
        finish();
    }

    @Override
    public void addPresentSuccess() {
    }

    @Override
    public void topEventSuccess() {
        MainThreadPostUtils.toast("活动置顶成功");
    }

    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
    }

    @Override
    public void reportEventSuccess() {
    }

    @Override
    public void addCancelPraiseSuccess(int state) {
    }

    @Override
    public void addEventGiftSuccess(ResponsePublishEventBean responsePublishBean) {
    }

    @Override
    public void sendGiftSuccess() {
    }

    @Override
    public void payChatSuccess() {
    }

    @Override
    public void payChatFailure() {
    }

    @Override
    public void castChatSuccess() {
    }

    @Override
    public void getChatTipsSuccess() {
    }

    @Override
    public void checkIfPayChatSuccess(ResponseEventMsgHeaderBean data) {
    }
}
