/*
 * Shows one comment with its replies and lets the user like it, reply to it or to one of its
 * replies, and mention friends in the reply. `launch` packs the comment id and mood id into the
 * intent, and `initData` reads them back and asks the presenter for the detail.
 * `showCommentDetailById` fills the header views and replaces the reply list. The keyboard's
 * `send` callback builds a `RequestAddComment` aimed at either the header comment or the reply
 * last tapped in the list (`childBean`). `successComent` reloads the detail and posts a
 * `RefreshCommentListBean` event. `responseObj`, `childBean`, `isInputChar` and `isRefreshList`
 * are the state these callbacks share.
 */
package com.gardabex.hobby.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.account.AccountManager;
import com.minevan.base.emojikeyboard.OnOperationListener;
import com.minevan.base.emojikeyboard.bean.Emojicon;
import com.minevan.base.emojikeyboard.bean.Faceicon;
import com.minevan.base.emojikeyboard.emoji.DisplayRules;
import com.minevan.base.emojikeyboard.widget.MsgEditText;
import com.minevan.base.emojikeyboard.widget.TrendKJChatKeyboard;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseWebviewActivity;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.discovery.bean.CommentRessBean;
import com.gardabex.hobby.discovery.bean.RequestAddComment;
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.contract.TrendDetailContract;
import com.gardabex.hobby.discovery.presenter.TrendDetailPresenter;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.adapter.viewholder.CommentsDetailItemHolder;
import com.gardabex.hobby.home.bean.RefreshCommentListBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.gardabex.hobby.widget.MyClickSpan;
import com.zhuang.likeviewlibrary.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, and through `CommentsDetailItemHolder.onClickCallBack` receives
 * taps on the reply rows.
 */
public class CommentDetailActivity extends HobbyBaseWebviewActivity<TrendDetailContract.Prestenter> implements TrendDetailContract.View, CommentsDetailItemHolder.onClickCallBack {


    /**
     * Request code for the mention picker, opened from two keyboard callbacks; `onActivityResult`
     * matches results against it.
     */
    public static final int REQUEST_CODE_REMIND_FRIENDS = 118;
    @BindView(R.id.lv_comment_detail)
    EasyRecyclerView recyclerView;
    @BindView(R.id.civ_trend_head)
    CircleImageView civTrendHead;
    @BindView(R.id.tv_detail_back)
    TextView tvDetailBack;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_detail_other_name)
    TextView tvDetailOtherName;
    @BindView(R.id.tv_detail_callback_distance)
    TextView tvDetailCallbackDistance;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_context)
    EmojiconTextView tvDetailContext;
    @BindView(R.id.iv_detail_coment_good)
    LikeView ivDetailComentGood;
    @BindView(R.id.chat_msg_input_box)
    TrendKJChatKeyboard box;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.commentPic)
    LGNineGrideView commentPic;
    @BindView(R.id.iv_detail_comment_sex)
    ImageView ivDetailCommentSex;
    @BindView(R.id.tv_detail_comment_age)
    TextView tvDetailCommentAge;
    @BindView(R.id.ll_age_sex)
    LinearLayout ll_age_sex;
    @BindView(R.id.profile_level)
    ImageView profile_level;

    /**
     * Holds the replies; its contents are cleared and refilled on every detail load.
     */
    private RecyclerArrayAdapter<ResponseMoodCommentBean> adapter;
    /**
     * Mood the comment belongs to, -1 when the intent lacks it; copied into every new comment
     * request.
     */
    private int moodId;
    /**
     * Last detail received from the presenter; null until the first load, and `send` refuses to
     * post while it is null.
     */
    private ResponseMoodCommentBean responseObj;

    /**
     * Reply chosen as target by tapping a list row; while set, new comments answer it instead of
     * the header comment, and `successComent` resets it to null.
     */
    private ResponseMoodCommentBean childBean;
    /**
     * Chooses the prefix passed to `box.addSpan` when the mention picker returns: true (set by
     * `goRemindActivity`) passes null, false (set by function index 2) passes "@".
     */
    private boolean isInputChar = true;
    /**
     * Id of the comment shown, -1 when the intent lacks it.
     */
    private Long id;
    /**
     * Set true only by the header like button and false by list likes; `successGiveComentGood`
     * posts a refresh event only while it is true, then clears it.
     */
    private boolean isRefreshList;

    private RequestAddComment commentOtherBean;

    /**
     * The extra keys "id" and "moodId" must match those read in `initData`.
     */
    public static void launch(Context context, Long id, int moodId) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("moodId", moodId);
        context.startActivity(intent);
    }

    /**
     * Uses RxLifecycle's `bindToLifecycle`, so presenter streams wrapped with this transformer
     * complete when the activity reaches the matching lifecycle event.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void setRootView() {
        // The layout must be set before `initView`, because ButterKnife looks the bound views up
        // in it.
        setContentView(R.layout.activity_comment_detail);
        initView();
    }

    protected void initView() {
        // Must run before any `@BindView` field is touched; until then they are null.
        ButterKnife.bind(this);

        ivTopBar.setVisibility(View.GONE);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);

        tvCenter.setText("评论详情");

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Divider colour is ARGB with alpha 0x1E (30 of 255, about 12% opacity), 1dp high, with
        // 9dp and 15dp side padding converted to pixels.
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#1Eb4b4b4"), (int) DensityUtils.dp2px(1), (int) DensityUtils.dp2px(9), (int) DensityUtils.dp2px(15));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each row holder gets this activity as callback, so row taps arrive in `praiseOnClick`,
        // `imageOnClick` and `rlItemOnClick`.
        adapter = new RecyclerArrayAdapter<ResponseMoodCommentBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommentsDetailItemHolder(parent, CommentDetailActivity.this);
            }
        };
        // Attaches the adapter through the progress variant, which shows the library's progress
        // view before the first data set arrives.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.getRecyclerView().setNestedScrollingEnabled(false);

        initMessageInputToolBox();
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the extras written by `launch`; missing values fall back to -1 and are still sent
        // to the presenter.
        id = getIntent().getLongExtra("id", -1);
        moodId = getIntent().getIntExtra("moodId", -1);
        mPresenter.getCommentDetailById(id, HobbySharedPreferences.getLatitude(), HobbySharedPreferences.getAltitude());
    }

    @Override
    public TrendDetailContract.Prestenter initPresenter() {
        return new TrendDetailPresenter(this, this);
    }

    @Override
    public void updateDetail(ResponseMoodsBean responseObj) {

    }

    @Override
    public void updateComment(List<ResponseMoodCommentBean> responseObj) {

    }

    @Override
    public void successDeleteTrend() {

    }

    @Override
    public void successGoodUp(int praiseFlag) {

    }

    @Override
    public void successComent() {
        // Called after a comment is posted: the reload makes the new reply appear in the list.
        ProgressDialogUtil.dismissProgressDialog();
        mPresenter.getCommentDetailById(id, HobbySharedPreferences.getLatitude(), HobbySharedPreferences.getAltitude());
        // Restores the default hint and clears `childBean`, so the next comment targets the header
        // comment again.
        TrendKJChatKeyboard.getEditTextBox().setHint("发布评论...");
        childBean = null;
        if (box.isShow())
            box.hideLayout();
        TrendKJChatKeyboard.hideKeyboard(this);
        // Other screens subscribed to `RefreshCommentListBean` refresh their comment lists.
        EventBus.getDefault().post(new RefreshCommentListBean());
    }

    @Override
    public void successGiveComentGood() {
        // Only a like from the header sets the flag, so likes on list rows never broadcast a
        // refresh.
        if (isRefreshList)
            EventBus.getDefault().post(new RefreshCommentListBean());
        isRefreshList = false;
    }

    @Override
    public void sendGiftSuccess() {

    }

    @Override
    public void showReportResult() {

    }

    @Override
    public void cancelFollowTopicSuccess() {

    }

    @Override
    public void addFollowTopicSuccess() {

    }
    ///////////////////////////////////////////////////////////////////////////
    // 发送表情上去的listener
    ///////////////////////////////////////////////////////////////////////////

    private void initMessageInputToolBox() {
        box.setOnOperationListener(new OnOperationListener() {
            @Override
            public void send(String content) {
                MMLog.i("xq emoji edit content --->" + content);

                // Empty text and a detail not yet loaded get the same toast, since without
                // `responseObj` there is no target to reply to.
                if (ValidatesUtil.isEmpty(content) || ValidatesUtil.isNull(responseObj)) {
                    MainThreadPostUtils.toast("请输入评论内容...");
                    return;
                }
                // A new request object is built for every send, carrying the stored city and
                // coordinates and the mood id.
                commentOtherBean = new RequestAddComment();
                commentOtherBean.city = HobbySharedPreferences.getKeyGaodeCity();
                commentOtherBean.latitude = HobbySharedPreferences.getLatitude();
                commentOtherBean.longitude = HobbySharedPreferences.getAltitude();
                commentOtherBean.moodId = moodId;

                // Picks the thread root: a zero `topId` means the target is itself top-level, so
                // its own id becomes `topId`. Example: tapped reply commentId 25, topId 10 gives
                // targetCommentId 25, topId 10; with no reply tapped and header commentId 10,
                // topId 0, both become 10.
                if (!ValidatesUtil.isNull(childBean)) {
                    commentOtherBean.targetCommentId = childBean.commentId;
                    commentOtherBean.targetUserId = childBean.userId;
                    commentOtherBean.topId = childBean.topId == 0L ? childBean.commentId : childBean.topId;
                } else {
                    commentOtherBean.targetCommentId = responseObj.commentId;
                    commentOtherBean.targetUserId = responseObj.userId;
                    commentOtherBean.topId = responseObj.topId == 0 ? responseObj.commentId : responseObj.topId;
                }

                // Private flag is 1 only while the keyboard is in whisper mode.
                commentOtherBean.privated = TrendKJChatKeyboard.isWhisper() ? 1 : 0;
                commentOtherBean.content = content;
                // Null when the box holds no mentioned user id, otherwise the mentioned users'
                // list.
                commentOtherBean.sendUserList = getUserList();
                mPresenter.addMoodComment(commentOtherBean);
            }

            @Override
            public void selectedFace(Faceicon content) {

            }

            @Override
            public void selectedEmoji(Emojicon emoji) {
                TrendKJChatKeyboard.getEditTextBox().append(emoji.getValue());
            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                // Deletion goes through `DisplayRules` rather than a plain character removal on
                // the edit box.
                DisplayRules.backspace(TrendKJChatKeyboard.getEditTextBox());
            }

            @Override
            public void selectedFunction(int index) {
                // Indices 0 and 1 only show a toast saying replies cannot carry images or video;
                // index 2 opens the mention picker; any other index is ignored.
                switch (index) {
                    case 0:
                        MainThreadPostUtils.toast("回复评论不可添加图片或视频");
                        break;
                    case 1:
                        MainThreadPostUtils.toast("回复评论不可添加图片或视频");
                        break;
                    case 2:
                        // False makes `onActivityResult` pass "@" as the prefix for the returned
                        // mention.
                        isInputChar = false;
                        Intent intent = new Intent(CommentDetailActivity.this, RemindFriendsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_REMIND_FRIENDS);
                        break;
                }
            }

            @Override
            public void goRemindActivity() {
                // True makes `onActivityResult` pass a null prefix for the returned mention.
                isInputChar = true;
                Intent intent = new Intent(CommentDetailActivity.this, RemindFriendsActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REMIND_FRIENDS);
            }

            @Override
            public void goPreviewImage(List<String> urls, int pos) {
                PreviewImageActivity.launch(CommentDetailActivity.this, urls, pos);
            }

            @Override
            public void delete(int pos) {

            }
        });

        // Every non-hidden entry of the face folder becomes a category path; when the path is not
        // a directory the list stays empty and is still handed to the keyboard.
        List<String> faceCagegory = new ArrayList<String>();
        File faceList = new File("");
        if (faceList.isDirectory()) {
            File[] faceFolderArray = faceList.listFiles();
            for (File f : faceFolderArray) {
                if (!f.isHidden()) {
                    faceCagegory.add(f.getAbsolutePath());
                }
            }
        }
        box.setFaceData(faceCagegory);
    }


    private List<MsgEditText.UserSimpleBo> getUserList() {
        return ValidatesUtil.isEmpty(box.getUserId()) ? null : box.getUserIdList();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 显示数据了 / 这个响应中的都是响应的父类，回复点击处理有标识进行处理
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showCommentDetailById(final ResponseMoodCommentBean responseObj) {

        // The parameter shadows the field; the listeners below capture the parameter, so each
        // load's listeners act on that load's comment.
        this.responseObj = responseObj;
        // 设置用户等级
        Utils.setVipLevel(responseObj.level, profile_level);
        // Level 0 hides the badge after `setVipLevel` has run.
        if (responseObj.level == 0) {
            profile_level.setVisibility(View.GONE);
        } else {
            profile_level.setVisibility(View.VISIBLE);
        }
        // Glide keeps its request in the view's tag, so any other tag is cleared before loading
        // into this view.
        civTrendHead.setTag(null);
        Glide.with(this)
                .load(responseObj.userIcon)
                .error(responseObj.gender == 1 ? R.drawable.ic_photo_moren_man_circle : R.drawable.ic_photo_moren_woman_circle)
                .into(civTrendHead);
        tvDetailName.setText(responseObj.nickName);
        ivDetailCommentSex.setImageResource(responseObj.gender == 1 ? R.drawable.base_icon_personal_male : R.drawable.base_icon_personal_female);
        tvDetailCommentAge.setText("" + TimeUtil.getAgeFromBirthTime(responseObj.birthday));
        ll_age_sex.setBackgroundResource(responseObj.gender == 1 ? R.drawable.bg_age_sex_male : R.drawable.bg_age_sex_female);
        // For a gift the text reads "送给 <target> <content>", and only the trailing content is
        // coloured. Example: target "Ann", content "rose" gives an 11-character string with
        // characters 7 to 11 coloured. This branch leaves picture and text visibility as they
        // were.
        if (responseObj.giftFlag == 1) {// 送礼
            String span = "送给 " + responseObj.targetNickName + " " + responseObj.content;
            SpannableString spannableString = setSpannableText(this, span, responseObj.content.length());
            tvDetailContext.setText(spannableString);
        } else {

            if (ValidatesUtil.isEmpty(responseObj.sendUserList)) {
                tvDetailContext.setText(responseObj.content);
            } else {
                // Mentioned names become clickable spans: the signed-in user's own id opens
                // `UserDetailActivity`, any other id opens that person's profile.
                SpannableString spannableString = AndroidUtil.matcherSearchTitle(Color.parseColor("#5AAAFF"),
                        Color.parseColor("#2D6EAE"), responseObj.content, responseObj.sendUserList, null, null, new MyClickSpan.MyClickSpanLisener() {
                            @Override
                            public void onClickLisener(String userId) {
                                if (userId.equals(AccountManager.getInstance().getAccount().id)) {
                                    Intent intent = new Intent(CommentDetailActivity.this, UserDetailActivity.class);
                                    startActivity(intent);
                                } else {
                                    PersonalDetailActivity.launch(CommentDetailActivity.this, userId);
                                }
                            }
                        });

                // Without `LinkMovementMethod` the click spans would not receive taps.
                tvDetailContext.setMovementMethod(LinkMovementMethod.getInstance());
                tvDetailContext.setText(spannableString);
            }

            tvDetailContext.setVisibility(View.VISIBLE);
            // Picture URLs are copied into a final list so the item listener can pass it to the
            // previewer with the tapped position.
            if (!ValidatesUtil.isEmpty(responseObj.commentPics)) {
                final List<String> urls = new ArrayList<>();
                for (CommentRessBean ress : responseObj.commentPics) {
                    urls.add(ress.picUrl);
                }
                commentPic.setUrls(urls, 2);
                commentPic.setVisibility(View.VISIBLE);
                commentPic.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position, View view) {
                        PreviewImageActivity.launch(CommentDetailActivity.this, urls, position);
                    }
                });
            } else {
                commentPic.setVisibility(View.GONE);
            }
        }
        tvDetailOtherName.setText(responseObj.targetNickName);
        // Like state is on only for `praiseFlag` 1.
        ivDetailComentGood.setHasLike(responseObj.praiseFlag == 1);
        ivDetailComentGood.setLikeCount(responseObj.praiseCount);
        // Empty distance shows "隐身". A comment without a city shows "<distance>km". When the
        // stored current city contains the comment's city, "0.00" shows "附近", any value containing
        // "-" shows "隐身", and anything else shows km, e.g. "3.20" gives "3.20km". Otherwise the
        // comment's city name is shown.
        if (!TextUtils.isEmpty(responseObj.distance)) {
            if (!ValidatesUtil.isEmpty(responseObj.city)) {
                if (HobbySharedPreferences.getKeyGaodeCity().contains(responseObj.city)) {
                    if (responseObj.distance.equals("0.00"))
                        tvDetailCallbackDistance.setText("附近");
                    else if (responseObj.distance.contains("-"))
                        tvDetailCallbackDistance.setText("隐身");
                    else
                        tvDetailCallbackDistance.setText(responseObj.distance + "km");
                } else {
                    tvDetailCallbackDistance.setText(responseObj.city);
                }
            } else {
                tvDetailCallbackDistance.setText(responseObj.distance + "km");
            }
        } else {
            tvDetailCallbackDistance.setText("隐身");
        }

        tvDetailTime.setText(TimeUtil.changeTime(responseObj.createTime));

        civTrendHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The own avatar opens the account page; any other user's avatar opens their
                // profile.
                if (responseObj.userId.equals(AccountManager.getInstance().getAccount().id))
                    readyGo(UserDetailActivity.class);
                else
                    PersonalDetailActivity.launch(CommentDetailActivity.this, responseObj.userId);
            }
        });

        ivDetailComentGood.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                // Marks this like as one that should broadcast a list refresh once the presenter
                // reports success.
                isRefreshList = true;
                // Cancelling sends 1, liking sends 0.
                mPresenter.praiseMoodComment(String.valueOf(responseObj.commentId), isCancel ? 1 : 0, responseObj.targetUserId);
            }
        });

        // Clearing before `addAll` keeps a reload from appending duplicates of the previous
        // replies.
        adapter.clear();
        adapter.addAll(responseObj.followMoodCommentList);

    }

    /**
     * Colours the last `length` characters of `content`; `length` must not exceed the content
     * length, or the span start would be negative and `setSpan` would throw.
     */
    private SpannableString setSpannableText(Context context, String content, int length) {
        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)),
                content.length() - length, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 评论点击回调
    ///////////////////////////////////////////////////////////////////////////

    // 赞
    @Override
    public void praiseOnClick(ResponseMoodCommentBean data) {
        // 列表中的赞不需要通知刷新列表
        isRefreshList = false;
        // Sends the row's current `praiseFlag` unchanged, and clearing `isRefreshList` means
        // success posts no refresh event.
        mPresenter.praiseMoodComment(String.valueOf(data.commentId), data.praiseFlag, data.targetUserId);
    }

    // 头像
    @Override
    public void imageOnClick(ResponseMoodCommentBean data) {
        if (data.userId.equals(AccountManager.getInstance().getAccount().id))
            readyGo(UserDetailActivity.class);
        else
            PersonalDetailActivity.launch(this, data.userId);
    }

    // 点击整个item
    @Override
    public void rlItemOnClick(ResponseMoodCommentBean data) {
        // The target stays set until a comment is posted; the hint shows whom the next comment
        // will answer.
        childBean = data;
        TrendKJChatKeyboard.getEditTextBox().setHint("回复" + data.nickName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and the mention is added only when the result
        // intent is present.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_REMIND_FRIENDS://提醒好友=====@A
                    //如果回退不是空 并且温暖提示没有@，那就@
                    if (null != data) {
                        // Inserts the chosen user as a mention, then reopens the keyboard so
                        // typing can continue.
                        box.addSpan(isInputChar ? null : "@", data.getStringExtra("nickName"), data.getStringExtra("userId"));
                        TrendKJChatKeyboard.showKeyboard(CommentDetailActivity.this);
                    }

                    break;
            }
        }

    }

}
