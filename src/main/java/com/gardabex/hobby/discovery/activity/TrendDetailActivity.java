/*
 * Shows one post, either a topic or a Q&A, with its header and a paged comment list. The user can
 * like it, comment with text, @mentions, images or videos, send gifts, follow, share, report or
 * delete. The post arrives through the static mMoodsBean that launch sets before starting, or is
 * fetched by id. initData asks the presenter for the detail and the first comment page, and the
 * presenter answers through updateDetail and updateComment. A comment with media is posted only
 * after images are compressed on worker threads, videos are re-encoded one at a time through the
 * compile callbacks, and every result is uploaded.
 */
package com.gardabex.hobby.discovery.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.reflect.TypeToken;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.minevan.base.account.AccountManager;
import com.minevan.base.emojikeyboard.OnOperationListener;
import com.minevan.base.emojikeyboard.bean.Emojicon;
import com.minevan.base.emojikeyboard.bean.Faceicon;
import com.minevan.base.emojikeyboard.emoji.DisplayRules;
import com.minevan.base.emojikeyboard.widget.MsgEditText;
import com.minevan.base.emojikeyboard.widget.TrendKJChatKeyboard;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.minevan.base.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseWebviewActivity;
import com.gardabex.hobby.discovery.adapter.CommentAdapter;
import com.gardabex.hobby.discovery.bean.CommentRessBean;
import com.gardabex.hobby.discovery.bean.RefreshTrendListBean;
import com.gardabex.hobby.discovery.bean.RequestAddComment;
import com.gardabex.hobby.discovery.bean.RequestCommentBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodCommentBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.bean.TrendDetailRequestBean;
import com.gardabex.hobby.discovery.contract.TrendDetailContract;
import com.gardabex.hobby.discovery.presenter.TrendDetailPresenter;
import com.gardabex.hobby.home.activity.CommentDetailActivity;
import com.gardabex.hobby.home.activity.RemindFriendsActivity;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.bean.RefreshAttentionBean;
import com.gardabex.hobby.home.bean.RefreshCommentListBean;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.personal.bean.RefreshTopicBean;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CustomPopWindow;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.gardabex.hobby.widget.PopTrendDetail;
import com.gardabex.hobby.widget.ReportDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentWebpage;
import com.zhuang.likeviewlibrary.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.kjframe.utils.FileUtils;

/**
 * Acts as the presenter's view, the comment adapter's click callback, and the video compile
 * callback; initListener registers this instance with the streaming context so the onCompile
 * methods below receive results.
 */
public class TrendDetailActivity extends HobbyBaseWebviewActivity<TrendDetailContract.Prestenter>
        implements TrendDetailContract.View, View.OnClickListener, CommentAdapter.onClickCallBack, NvsStreamingContext.CompileCallback{
    /**
     * Request codes tell onActivityResult which screen a result comes from; they must stay
     * distinct from each other and from 1, 2 and ACTIVITY_RESULT_CHOOSE_PICTURE_CODE, which the
     * album, camera and image chooser use.
     */
    public static final int REQUEST_CODE_SEND_COMMENT_GIFT = 0x79;

    public static final int REQUEST_CODE_SEND_MOOD_GIFT = 0x70;
    public static final int REQUEST_CODE_REMIND_FRIENDS = 0x76;
    /**
     * Number of comments asked for per page in getComment.
     */
    private static int PAGER_SIZE = 20;
    /**
     * Static, so every instance shares it; launch(String, String) sets it and initData overwrites
     * it from the intent, which leaves it null for the bean-based launches, and getHead then falls
     * back to the bean's user id.
     */
    private static String userId ="";
    /**
     * One-based number of the comment page to request next; refresh and a new sort order reset it
     * to 1, and load-more adds one.
     */
    private int INDEX = 1;
    int[] moods = new int[]{R.drawable.ic_trend_dog, R.drawable.ic_trend_movie, R.drawable.ic_trend_comic, R.drawable.ic_trend_big_game, R.drawable.ic_trend_travel, R.drawable.ic_trend_food, R.drawable.ic_trend_other, R.drawable.ic_trend_child, R.drawable.ic_trend_small_game, R.drawable.ic_trend_blind, R.drawable.ic_trend_art, R.drawable.ic_trend_music, R.drawable.ic_trend_entertainment, R.drawable.ic_trend_read, R.drawable.ic_trend_sport, R.drawable.ic_trend_table_game, R.drawable.ic_trend_car, R.drawable.ic_trend_photography};
    /**
     * Local like state: setHeaderView sets it from praiseFlag and each like click flips it.
     */
    private boolean isPraise = false;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.chat_msg_input_box)
    TrendKJChatKeyboard box;
    @BindView(R.id.lv_moods_detail)
    ListView lvMoodsDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommentAdapter commentAdapter;
    /**
     * Latest detail response, kept only for the follow button; static like mMoodsBean, so it is
     * shared across instances.
     */
    private static ResponseMoodsBean mBean;
    /**
     * Backing list handed to CommentAdapter; updateComment clears it or appends to it and then
     * notifies the adapter, so it must not be replaced with a new list object.
     */
    private List<ResponseMoodCommentBean> mCommentList = new ArrayList<>();
    private String moodId ="";
    /**
     * send reads it to choose between the prepared reply request and a fresh top-level comment,
     * and selectedFunction reads it to refuse media for replies.
     */
    private int commentType= 0;//评论类型 0=新评论;1=回复评论
    /**
     * Reply request filled when a comment row is tapped; send only adds the text and mentions
     * before posting it.
     */
    private RequestAddComment commentOtherBean;
    /**
     * Set together with commentId when the gift icon of a comment is tapped, then read in
     * onActivityResult once the gift screen returns.
     */
    private String commentTargetUserId = "";
    private long commentId;
    private int count;
    private int payMethod;
    private int giftId;
    /**
     * Resource URLs of the post, used for the full-screen preview; rebuilt from the launch bean in
     * initView and from each detail response.
     */
    List<String> mUrls = new ArrayList<>();
    private PopTrendDetail popTrendDetail;
    /**
     * Hand-off from launch to the new activity; static so the bean can be set before
     * startActivity, and updateDetail only fills it when launch left it null.
     */
    private static ResponseMoodsBean mMoodsBean;
    private String title = "";
    private CharSequence userIcon = "";
    private View headDetail;
    private HeaderViewHolder holder;
    private boolean isRefresh;
    protected BottomSheet mSharePanel;
    private int praiseCount;
    /**
     * Local image path for sharing, filled by the AsyncTask in updateDetail; it stays empty until
     * that task finishes.
     */
    private String shareImage = "";
    private String photoName = "";
    /**
     * Comment sort order sent to the server; handleLogic maps menu1 to 1, menu2 to 3 and menu3 to
     * 2, and the default 2 matches menu3.
     */
    private Integer orderType = 2;
    /**
     * enterType, categoryId and pos come from the intent and are copied into each
     * RefreshTrendListBean so the sender can find the entry it showed.
     */
    private int enterType;
    private int categoryId;
    /**
     * True when the mention picker is opened through goRemindActivity, false when it comes from
     * the toolbar; onActivityResult passes null or "@" to addSpan accordingly.
     */
    private boolean isInputChar= true;
    /**
     * Defaults to 0 when the extra is absent, so the pos != -1 checks below pass unless a caller
     * passed -1.
     */
    private int pos;
    private String shareTitle = "";
    private String shareContent = "";
    private String editContent;
    /**
     * Mentions captured at send time; uploadPic reuses them because the post with media goes out
     * only after every upload has finished.
     */
    private List<MsgEditText.UserSimpleBo> sendUserList;
    /**
     * 0 means not followed; the title button uses it to choose between follow and unfollow.
     */
    private int moodFollow;
    @BindView(R.id.tv_title_right)
    ImageView tvTitleRight;
    /**
     * Upload results of the current send; once its size matches the keyboard's image list,
     * uploadPic posts the comment.
     */
    private List<CommentRessBean> commentPics = new ArrayList<>();
    /**
     * Count of video compiles finished in the current send, compared with hashMap.size() in
     * onCompileFinished.
     */
    private int flag;
    /**
     * Maps an index in the keyboard's image list to a video; send stores the source path, and
     * compressVideoMethod replaces it with the name of the compiled output file.
     */
    private HashMap<Integer,String> hashMap = new HashMap<>();
    /**
     * Videos of the current send still waiting to be compiled, keyed the same way as hashMap.
     */
    private HashMap<Integer,String> hashMapTemp = new HashMap<>();
    private String videoName;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    private CustomPopWindow mCustomPopWindow;

    /**
     * Passes the post only through the static field, with no extras, so initData finds no moodId
     * and the bean's ids are used.
     */
    public static void launch(Context context, ResponseMoodsBean bean) {
        Intent intent = new Intent(context, TrendDetailActivity.class);
        mMoodsBean = bean;
        context.startActivity(intent);
    }

    /**
     * Also carries enterType and pos; categoryId is not sent and reads as -1 in initData.
     */
    public static void launch(Context context, ResponseMoodsBean bean,int enterType,int pos) {
        Intent intent = new Intent(context, TrendDetailActivity.class);
        intent.putExtra("enterType",enterType);
        intent.putExtra("pos",pos);
        mMoodsBean = bean;
        context.startActivity(intent);
    }
    public static void launch(Context context, ResponseMoodsBean bean,int enterType,int categoryId,int pos) {
        Intent intent = new Intent(context, TrendDetailActivity.class);
        intent.putExtra("enterType",enterType);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("pos",pos);
        mMoodsBean = bean;
        context.startActivity(intent);
    }

    /**
     * This variant clears the mood bean. getHead then relies on the moodId string, and updateDetail
     * fills mMoodsBean from the server response only if it is still null.
     */
    public static void launch(Context context, String moodId,String userId) {
        Intent intent = new Intent(context, TrendDetailActivity.class);
        intent.putExtra("moodId", moodId);
        intent.putExtra("userId", userId);
        // Sets the static field directly as well as the extra; initData reads the extra again into
        // the same field.
        TrendDetailActivity.userId = userId;
        mMoodsBean = null;
        context.startActivity(intent);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trend_detail);
        initView();
    }

    public int initContentView() {
        return R.layout.activity_trend_detail;
    }

    /**
     * Order matters: ButterKnife binds the views first, the SDK starts before initListener
     * registers the compile callback, and the holder must exist before setHeaderView and
     * initListener use it.
     */
    protected void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);
        ivTopBar.setVisibility(View.GONE);
        ivTitleRight.setImageResource(R.drawable.nav_icon_more);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        //初始化SDK
        m_streamingContext = NvsStreamingContext.init(this, "assets:/1715-77-009b217d4af0bd2fafa8cb79f9978246.lic", 0);
        // Inflated without a parent and added as a ListView header below, so the post scrolls
        // together with its comments.
        headDetail = LayoutInflater.from(this).inflate(R.layout.head_moods_detail, null);
        if (holder == null) {
            holder = new HeaderViewHolder(headDetail);
        }

        // Fills the preview URLs from the launch bean, so image taps work before the detail
        // response arrives.
        mUrls.clear();
        if (mMoodsBean != null && !CollectionUtils.isEmpty(mMoodsBean.ress)) {
            for (ResponseMoodsBean.RessBean bean2 : mMoodsBean.ress) {
                mUrls.add(bean2.resUrl);
            }
        }

        // Shows the launch data at once; updateDetail draws the header again from the server
        // response.
        if (mMoodsBean != null) {
            setHeaderView(mMoodsBean, holder);
        }

        commentAdapter = new CommentAdapter(this, mCommentList, this);
        lvMoodsDetail.setAdapter(commentAdapter);
        lvMoodsDetail.addHeaderView(headDetail);
        commentAdapter.notifyDataSetChanged();
        // The saved login info is read once here; the share listener captures it for the userPin
        // parameter of the link.
        final ResponseLoginBean everyBoBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        // The share link is built when an item is tapped, from the mMoodsBean of that moment, and
        // `which` is the id of the tapped item in R.menu.share.
        mSharePanel = new BottomSheet.Builder(this).grid().sheet(R.menu.share)
                .title(R.string.share).listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareContent content = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL + "hobby-sharedt.html?id=" + mMoodsBean.moodId + "&userId=" + mMoodsBean.userId
                                +"&userPin="+everyBoBean.userPin, shareImage);
                        Utils.shareContent(TrendDetailActivity.this, which, content, "动态");
                    }
                }).build();
        // initListener needs the holder, the adapter and the streaming context created above.
        initListener();
        initMessageInputToolBox();
    }

    //初始化消息布局
    private void initMessageInputToolBox() {

        /** 控件的点击事件的按钮监听 */
        box.setOnOperationListener(new OnOperationListener() {

            @Override
            public void send(String content) {
                MMLog.i("anon emoji edit content --->" + content);
                editContent = content;
                sendUserList = getUserList();
                if (!ValidatesUtil.isEmpty(editContent)){
                    if (box.getImageList().size() == 0){
                        // commentOtherBean was built in itemClick when the reply target was
                        // tapped; its target ids, topId and whisper flag are kept as they were
                        // then.
                        if (commentType == 1) {
                            commentOtherBean.content = editContent;
                            commentOtherBean.sendUserList = getUserList();
                            mPresenter.addMoodComment(commentOtherBean);
                        } else {
                            // A top-level comment targets comment id 0 and the post author.
                            RequestAddComment bean = new RequestAddComment();
                            bean.city = HobbySharedPreferences.getKeyGaodeCity();
                            bean.content = editContent;
                            bean.latitude = HobbySharedPreferences.getLatitude();
                            bean.longitude = HobbySharedPreferences.getAltitude();
                            bean.moodId = mMoodsBean.moodId;
                            bean.targetCommentId = 0L;
                            bean.targetUserId = mMoodsBean.userId;
                            bean.privated = TrendKJChatKeyboard.isWhisper() ? 1 : 0;
                            bean.sendUserList = getUserList();
                            mPresenter.addMoodComment(bean);
                        }
                        TrendKJChatKeyboard.getEditTextBox().setHint("发布评论...");
                        TrendKJChatKeyboard.hideKeyboard(TrendDetailActivity.this);
                    } else {
                        // The dialog stays open until successComent, a failed compression or
                        // upload, or a failed compile closes it.
                        ProgressDialogUtil.showProgressDialog(TrendDetailActivity.this, false);
                        // Both maps, the counter and the uploaded list are reset before each send. Leftover entries
                        // from an earlier send would change the flag == size check in
                        // onCompileFinished.
                        hashMap.clear();
                        hashMapTemp.clear();
                        flag = 0;
                        commentPics.clear();
                        // Splits the selection by extension. Paths ending in lowercase ".mp4" are
                        // queued for the video compiler, and every other path is compressed on its
                        // own new thread and uploaded with resType 1 under its index. Example:
                        // [a.jpg, b.mp4, c.jpg] starts threads for indices 0 and 2 and leaves
                        // hashMap = {1: b.mp4}.
                        for (int i = 0; i < box.getImageList().size(); i++) {
                            if (box.getImageList().get(i).endsWith(".mp4")){
                                hashMap.put(i,box.getImageList().get(i));
                                hashMapTemp.put(i,box.getImageList().get(i));
                            } else {
                                // The anonymous class can capture only an effectively final local,
                                // so the index is copied before the thread starts.
                                final int finalI = i;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FileUtil.lubanImageZIP(TrendDetailActivity.this, box.getImageList().get(finalI), 3, new FileUtil.LubanCallbackLisener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File compressFilePath) {
                                                // Uploads the compressed copy as an image; uploadPic
                                                // gathers the results in commentPics.
                                                uploadPic(compressFilePath,1, finalI);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                MainThreadPostUtils.toast(e.getMessage());
                                                ProgressDialogUtil.dismissProgressDialog();
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }

                        // Only the first queued video is started here, because the loop breaks
                        // after one; onCompileFinished starts each following one, since all
                        // compiles share m_timeline and the single compile callback.
                        if (hashMap.size() > 0){
                            for (Integer key :hashMap.keySet()){
                                compressVideoMethod(hashMap.get(key), key);
                                // Removed from the pending queue so onCompileFinished does not
                                // compile the same video again.
                                hashMapTemp.remove(key);
                                break;
                            }
                        }
                    }
                }else {
                    MainThreadPostUtils.toast("请输入评论内容...");
                }
            }

            @Override
            public void selectedFace(Faceicon content) {

            }

            @Override
            public void selectedEmoji(Emojicon emoji) {
                // Appends the emoji value at the end of the text; selectedBackSpace lets
                // DisplayRules delete from the same edit box.
                box.getEditTextBox().append(emoji.getValue());
            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                DisplayRules.backspace(box.getEditTextBox());
            }

            @Override
            public void selectedFunction(int index) {
                switch (index) {
                    case 0:
                        if (commentType == 0){
                            chiceGallery();
                        } else {
                            MainThreadPostUtils.toast("回复评论不可添加图片或视频");
                        }
                        break;
                    case 1:
                        if (commentType == 0) {
                            // The camera adds one item, so it is allowed only while fewer than 9
                            // are selected; the gallery instead receives the remaining count from
                            // chiceGallery.
                            if (box.getImageList().size() < 9){
                                takePhoto();
                            } else {
                                MainThreadPostUtils.toast("最多只可选择9个资源文件");
                            }
                        } else {
                            MainThreadPostUtils.toast("回复评论不可添加图片或视频");

                        }
                        break;
                    case 2:
                        // Marks the toolbar path, so the chosen name is added with a leading "@".
                        isInputChar= false;
                        Intent intent = new Intent(TrendDetailActivity.this, RemindFriendsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_REMIND_FRIENDS);

                }
            }

            @Override
            public void goRemindActivity() {
                // Marks the goRemindActivity path, so addSpan receives null instead of "@".
                isInputChar= true;
                Intent intent = new Intent(TrendDetailActivity.this, RemindFriendsActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REMIND_FRIENDS);
            }

            @Override
            public void goPreviewImage(List<String> mData, int pos) {
                PreviewImageActivity.launch(TrendDetailActivity.this, mData,pos);
            }

            @Override
            public void delete(int pos) {
                // Removes the same position from commentPics only when it holds entries; with an
                // empty list nothing is removed.
                if (!ValidatesUtil.isEmpty(commentPics)){
                    commentPics.remove(pos);
                }
            }



        });

        List<String> faceList = new ArrayList<>();
        File file = new File("");
        //获取当前目录下的全部文件 填充数组
        if(file.isDirectory()){//如果是目录
            File [] files = file.listFiles();
            for(File f: files){
                if(!f.isHidden()) {
                    faceList.add(f.getAbsolutePath());
                }
            }
        }
        /** 设置表情布局内容数据 */
        box.setFaceData(faceList);
    }

    private void goToAlbum() {
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
        }
    }

    /**
     * Opens the image chooser limited to the free slots, for example 9 - 3 = 6 when three items
     * are already picked, with an empty starting selection; the result returns under
     * ACTIVITY_RESULT_CHOOSE_PICTURE_CODE.
     */
    private void chiceGallery() {
        LinkedList<String> picDatas = new LinkedList<>();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent2 = new Intent(this, ImageChooserActivity.class);
        intent2.putExtra(TRANS_PIC_NUM, 9 - box.getImageList().size());
        intent2.putExtra("images", dataBean);
        intent2.putExtra("type", 3);
        startActivityForResult(intent2, ACTIVITY_RESULT_CHOOSE_PICTURE_CODE);
    }

    private void takePhoto() {

            //启动相机拍照,并且保存图片路径
            photoName = FileUtil.getImageName(this);
            Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            File out = new File(FileUtil.getPhotopath(photoName));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
            } else {
                imageUri = Uri.fromFile(out);
            }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intentPhote, 2);

    }

    /**
     * 获取@用户ID集合
     */
    private List<MsgEditText.UserSimpleBo> getUserList() {
        // Returns null when the keyboard holds no mention ids, otherwise the list of mentioned
        // users.
        return ValidatesUtil.isEmpty(box.getUserId()) ? null : box.getUserIdList();
    }

    /**
     * 获取发送短语
     */
    private String getSendUserString() {
        return ValidatesUtil.isEmpty(box.getUserId()) ? editContent : box.getSendUserString();
    }



    private void initListener() {
        // Without this registration no onCompile callback arrives, and a comment with video would
        // never be uploaded.
        m_streamingContext.setCompileCallback(this);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads page 1 of the comments and the post header, and it turns
        // load-more back on, which updateComment switches off after an empty page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                INDEX = 1;
                getHead();
                getComment();
                refreshLayout.setEnableLoadmore(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // isRefresh = false makes updateComment append the next page instead of replacing
                // the list.
                isRefresh = false;
                INDEX = INDEX+1;
                getComment();
            }
        });
        holder.ivDetailGood.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean like) {
                // Flips the local flag and sends status 1 for a like and 0 for an unlike, taken
                // from the view's own like state.
                isPraise = !isPraise;
                RequestGiveGoodBean bean = new RequestGiveGoodBean();
                bean.moodId = mMoodsBean.moodId;
                bean.toUserId = mMoodsBean.userId;
                bean.status = like ? 1 : 0;
                mPresenter.giveGood(bean, bean.status);
            }
        });
        holder.ivDetailComent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches back to top-level comment mode; send no longer uses the earlier reply
                // request.
                commentType = 0;
                TrendKJChatKeyboard.getEditTextBox().setHint("发布评论...");
                TrendKJChatKeyboard.showKeyboard(TrendDetailActivity.this);
            }
        });

        holder.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSharePanel != null)
                    mSharePanel.show();
            }
        });

        holder.shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSharePanel != null)
                    mSharePanel.show();
            }
        });

        holder.ivDetailGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gifts to one's own post are refused before the gift screen opens.
                if (Utils.isOwn(mMoodsBean.userId)) {
                    MainThreadPostUtils.toast("自己不能给自己送礼物");
                }else{
                    Intent intent = new Intent(TrendDetailActivity.this, GiftSendActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SEND_MOOD_GIFT);
                }
            }
        });

        holder.civTrendHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isOwn(mMoodsBean.userId)) {
                    MainThreadPostUtils.toast("这是自己");
                }else{
                    PersonalDetailActivity.launch(TrendDetailActivity.this, mMoodsBean.userId);
                }
            }
        });

        holder.lgnTrendImages.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
            @Override
            public void onClickItem(int position, View view) {
                // The clicked grid position indexes mUrls, the list rebuilt from the post
                // resources.
                PreviewImageActivity.launch(TrendDetailActivity.this,mUrls,position);
            }
        });

        commentAdapter.setOnInnerItemOnClickListener(new CommentAdapter.InnerItemOnclickListener() {
            @Override
            public void itemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.civ_trend_head:
                        // A tap on the user's own avatar opens their own profile screen instead of
                        // the public one.
                        if (AccountManager.getInstance().getAccount().id.equals(mCommentList.get(position).userId)) {
                            readyGo(UserDetailActivity.class);
                        } else {
                            PersonalDetailActivity.launch(TrendDetailActivity.this, mCommentList.get(position).userId);
                        }
                        break;
                    case R.id.iv_gift://送礼
                        ResponseMoodCommentBean currentCommentBean = mCommentList.get(position);
                        // The target comment is stored before the own-comment check; it is read
                        // when the gift screen returns.
                        commentId = currentCommentBean.commentId;
                        commentTargetUserId = currentCommentBean.userId;
                        if (Utils.isOwn(currentCommentBean.userId)) {
                            MainThreadPostUtils.toast("自己不能给自己送礼物");
                        }else{
                            Intent intent = new Intent(TrendDetailActivity.this, GiftSendActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SEND_COMMENT_GIFT);
                        }
                        break;
                    case R.id.ll_detail_name_sex:
                    case R.id.ll_time_distance:
                    case R.id.rl_detail_callback:
                        //回评论动态
                        commentType = 1;
                        TrendKJChatKeyboard.showKeyboard(TrendDetailActivity.this);
                        ResponseMoodCommentBean commentBean = mCommentList.get(position);
                        MMLog.e(GsonUtils.getGson().toJson(commentBean));
                        TrendKJChatKeyboard.getEditTextBox().setHint("回复" + commentBean.nickName);
                            commentOtherBean = new RequestAddComment();
                            commentOtherBean.city = HobbySharedPreferences.getKeyGaodeCity();
                            commentOtherBean.latitude = HobbySharedPreferences.getLatitude();
                            commentOtherBean.longitude = HobbySharedPreferences.getAltitude();
                            commentOtherBean.moodId = mMoodsBean.moodId;
                            commentOtherBean.targetCommentId = commentBean.commentId;
                            commentOtherBean.targetUserId = commentBean.userId;
                            // The whisper flag is read when the row is tapped, not when the reply
                            // is sent.
                            commentOtherBean.privated = TrendKJChatKeyboard.isWhisper() ? 1 : 0;
                            // Replies are grouped under the top-level comment: a comment with
                            // topId 0 is itself top-level, so commentId 57 becomes the topId,
                            // while a reply with topId 12 keeps 12.
                            commentOtherBean.topId = commentBean.topId == 0?commentBean.commentId:commentBean.topId;
                        break;
                }
            }
        });


        holder.orderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopMenu();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        refreshLayout.setEnableLoadmore(true);
        moodId = getIntent().getStringExtra("moodId");
        userId = getIntent().getStringExtra("userId");
        enterType = getIntent().getIntExtra("enterType",0);
        // A missing categoryId reads as -1 and a missing pos as 0.
        categoryId = getIntent().getIntExtra("categoryId",-1);
        pos = getIntent().getIntExtra("pos",0);
        isRefresh = true;
        INDEX = 1;
        getHead();
        getComment();
        // The adapter receives the presenter so its rows can send requests themselves.
        if (commentAdapter != null && mPresenter != null) {
            commentAdapter.setmPresenter(mPresenter);
        }
    }

    /**
     * The id from the intent takes precedence over the bean. Integer.parseInt throws
     * NumberFormatException when the moodId extra is not numeric. With neither source, the request
     * keeps its default id.
     */
    private void getHead() {

        TrendDetailRequestBean bean = new TrendDetailRequestBean();
        bean.lat = HobbySharedPreferences.getLatitude();
        bean.lng = HobbySharedPreferences.getAltitude();
        if (!TextUtils.isEmpty(moodId)) {
            bean.moodId = Integer.parseInt(moodId);
        } else if (!ValidatesUtil.isNull(mMoodsBean)){
            bean.moodId = mMoodsBean.moodId;
        }
        if (!TextUtils.isEmpty(userId)){
            bean.userId = userId;
        }else if (!ValidatesUtil.isNull(mMoodsBean)){
            bean.userId = mMoodsBean.userId;
        }
        mPresenter.getDetailTrend(bean);
    }


    /**
     * Asks for the page in INDEX with PAGER_SIZE entries in the current orderType; the post id is
     * chosen the same way as in getHead.
     */
    private void getComment() {
        RequestCommentBean bean = new RequestCommentBean();
        bean.latitude = HobbySharedPreferences.getLatitude();
        bean.longitude = HobbySharedPreferences.getAltitude();
        if (!TextUtils.isEmpty(moodId)) {
            bean.moodId = Integer.parseInt(moodId);
        } else if (!ValidatesUtil.isNull(mMoodsBean)){
            bean.moodId = mMoodsBean.moodId;
        }
        bean.page = INDEX;
        bean.size = PAGER_SIZE;
        bean.orderType = orderType;
        mPresenter.getComments(bean);
    }

    @Override
    public TrendDetailContract.Prestenter initPresenter() {
        return new TrendDetailPresenter(this, this);
    }

    @OnClick({R.id.iv_title_right, R.id.ll_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                // The more menu exists only after updateDetail has built popTrendDetail, so before
                // the first response this tap does nothing.
                if (popTrendDetail != null && !popTrendDetail.isShowing()) {
                    popTrendDetail.showAtLocation(rlRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Follow toggling needs a loaded detail; moodFollow decides whether to follow or
                // unfollow, and the success callbacks update it.
                if (!ValidatesUtil.isNull(mBean)) {
                    if (moodFollow == 0){
                        mPresenter.addFollowTopic((long)mBean.moodId,mBean.userId);
                    } else {
                        mPresenter.cancelFollowTopic((long)mBean.moodId);
                    }
                }
                break;
        }
    }

    /**
     * Builds a new popup on each tap, dims the background to 0.7 and anchors it below the sort
     * row, 8 pixels down.
     */
    private void showPopMenu(){
        View contentView = LayoutInflater.from(this).inflate(R.layout
                .pop_menu, null);
        handleLogic(contentView);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .create()
                .showAsDropDown(holder.orderLl, 0, 8);
    }

    private void handleLogic(View contentView){
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if (mCustomPopWindow != null){
                    mCustomPopWindow.dissmiss();
                }
                // Any sort choice reloads from page 1 and replaces the list: menu1 sorts by
                // popularity (1), menu2 oldest first (3) and menu3 newest first (2).
                isRefresh = true;
                INDEX = 1;
                switch (view.getId()){
                    case R.id.menu1:
                        orderType = 1;
                        holder.orderTv.setText("按热度");
                        getComment();
                        break;
                    case R.id.menu2:
                        orderType = 3;
                        holder.orderTv.setText("按正序");
                        getComment();

                        break;
                    case R.id.menu3:

                        orderType = 2;
                        holder.orderTv.setText("按倒序");
                        getComment();
                        break;
                }
            }
        };
        TextView menu1 = (TextView) contentView.findViewById(R.id.menu1);
        TextView menu2 = (TextView) contentView.findViewById(R.id.menu2);
        TextView menu3 = (TextView) contentView.findViewById(R.id.menu3);
        // The current order's item gets text_filter_five_color and the other two
        // text_filter_three_color.
        switch (orderType) {
            case 1:
                menu1.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                menu2.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                menu3.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                break;
            case 2:
                menu1.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                menu2.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                menu3.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                break;
            case 3:
                menu1.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                menu2.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                menu3.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                break;
        }
        menu1.setOnClickListener(listener);
        menu2.setOnClickListener(listener);
        menu3.setOnClickListener(listener);
    }

    @Override
    public void updateDetail(ResponseMoodsBean responseObj) {
        if (ValidatesUtil.isNull(mMoodsBean)) {
            mMoodsBean = responseObj;
        }

        mBean = responseObj;

        // moodType 2 gets the Q&A title and any other value the topic title.
        if (responseObj.moodType == 2) {
            tvCenter.setText("问答详情");
        } else {
            tvCenter.setText("话题详情");
        }

        // The follow button is hidden on the user's own post.
        if (mBean.userId.equals(AccountManager.getInstance().getAccount().id)) {
            tvTitleRight.setVisibility(View.GONE);
        } else {
            tvTitleRight.setVisibility(View.VISIBLE);
        }
        shareContent = responseObj.content;
        shareTitle = responseObj.nickName + "的HOBBY动态";
        // Resolves a local copy of the author's avatar off the main thread for the share panel; an
        // empty result falls back to desk_icon.png in the app files directory.
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {
            @Override
            protected String doInBackground(Object... params) {
                return params != null && params.length > 0 ? Utils.getLocalImagePath(params[0].toString()) : "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (TextUtils.isEmpty(s)) {
                    shareImage = getFilesDir() + File.separator + "desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(s);
                }
            }
        };
        // When the post has no avatar URL, a fixed image URL is resolved instead.
        loadImageTask.execute(TextUtils.isEmpty(responseObj.userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : responseObj.userIcon);
        // A new popup is built for each response, bound to the author id, with its share entry
        // hidden.
        popTrendDetail = new PopTrendDetail(this, responseObj == null ? userId : responseObj.userId);
        popTrendDetail.setTvShareTrendVisibility(View.GONE);
        popTrendDetail.setOnItemClickListener(new PopTrendDetail.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                switch (v.getId()) {
                    case R.id.id_btn_cancelo:
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        break;
                    case R.id.tv_delete_trend:
                        // The delete request is sent and the popup closed at once;
                        // successDeleteTrend posts the list update and finishes.
                        mPresenter.deleteMood("" + mMoodsBean.moodId);
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        break;
                    case R.id.tv_report_trend:
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        //举报内容
                        ReportDialog reportDialog = new ReportDialog(TrendDetailActivity.this, new ReportDialog.ReportDialogInterface() {
                            @Override
                            public void onCommitClick(String content) {
                                String reportUser = AccountManager.getInstance().getAccount().id;
                                // Reports the post and author of this response, with the current
                                // account as reporter.
                                mPresenter.report(String.valueOf(responseObj.moodId), content, responseObj.userId, reportUser);
                            }
                        });
                        reportDialog.show();
                        break;
                    case R.id.tv_share_trend:
                        if (mSharePanel != null)
                            mSharePanel.show();
                        break;
                }
            }
        });
        praiseCount = responseObj.praiseCount;
        int commentCount = responseObj.commentCount;

        // Shows the count in brackets, so 12 becomes "(12)".
        holder.tvTrendDetailConmentCount.setText(String.format("(%d)", commentCount));

        mUrls.clear();
        if (!CollectionUtils.isEmpty(responseObj.ress)) {
            for (ResponseMoodsBean.RessBean bean2 : responseObj.ress) {
                mUrls.add(bean2.resUrl);
            }
        }
        // The follow icon and moodFollow both come from the response, so follow state read from
        // the server replaces any local change.
        tvTitleRight.setImageResource(responseObj.moodFollow == 0 ? R.drawable.btn_topic_concern : R.drawable.btn_topic_concerned);
        moodFollow = responseObj.moodFollow;
        setHeaderView(responseObj, holder);
    }

    @Override
    public void updateComment(List<ResponseMoodCommentBean> responseObj) {
        if (isRefresh) {
            mCommentList.clear();
            refreshLayout.finishRefresh();
        } else {
            if (CollectionUtils.isEmpty(responseObj) && INDEX != 1) {
                refreshLayout.finishLoadmore();
                refreshLayout.setEnableLoadmore(false);
                return;
            }
            refreshLayout.finishLoadmore();
        }
        mCommentList.addAll(responseObj);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void successDeleteTrend() {
        MainThreadPostUtils.toast("成功删除话题/问答!");
        if (mMoodsBean != null && pos != -1){
            RefreshTrendListBean bean = new RefreshTrendListBean();
            bean.pos = pos;
            bean.enterType = enterType;
            bean.categoryId = categoryId;
            EventBus.getDefault().post(bean);
        }
        finish();
    }

    @Override
    public void successGoodUp(int status) {
        if (mMoodsBean != null && pos != -1){
            RefreshTrendListBean bean = new RefreshTrendListBean();
            bean.pos = pos;
            bean.enterType = enterType;
            bean.categoryId = categoryId;
            // status is the value sent in giveGood: 0 likes and 1 takes the like back (as
            // mood/praiseMood reads it), so status 0 sets the flag to 1 and adds one.
            mMoodsBean.praiseFlag = status == 0?1:0;
            // For example, praiseCount 4 with status 0 becomes 5 and praiseFlag becomes 1; the
            // changed bean goes with the event so the list can show it.
            mMoodsBean.praiseCount = status == 0?mMoodsBean.praiseCount+1: mMoodsBean.praiseCount-1;
            bean.mMoodsBean = mMoodsBean;
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void successComent() {
        ProgressDialogUtil.dismissProgressDialog();
        commentType = 0;
        refreshLayout.autoRefresh();
        commentPics.clear();
        editContent = "";
        box.getImageList().clear();
        box.showPhotosList(8);
        if (box.isShow()){
            box.hideLayout();
        }
        TrendKJChatKeyboard.hideKeyboard(this);

        if (mMoodsBean != null && pos != -1){
            RefreshTrendListBean bean = new RefreshTrendListBean();
            bean.pos = pos;
            bean.enterType = enterType;
            bean.categoryId = categoryId;
            mMoodsBean.commentCount++;
            bean.mMoodsBean = mMoodsBean;
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void successGiveComentGood() {

    }

    @Override
    public void sendGiftSuccess() {
        MainThreadPostUtils.toast("送礼成功");
        refreshLayout.autoRefresh();
        initData();
        if (mMoodsBean != null && pos != -1){
            RefreshTrendListBean bean = new RefreshTrendListBean();
            bean.pos = pos;
            bean.enterType = enterType;
            bean.categoryId = categoryId;
            mMoodsBean.commentCount++;
            bean.mMoodsBean = mMoodsBean;
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void showReportResult() {
        MainThreadPostUtils.toast("举报成功!");
    }

    @Override
    public void cancelFollowTopicSuccess() {
        // The follow state and icon are set locally, and RefreshAttentionBean tells other screens
        // that follows changed.
        moodFollow = 0;
        tvTitleRight.setImageResource(R.drawable.btn_topic_concern);
        EventBus.getDefault().post(new RefreshAttentionBean());
    }

    @Override
    public void addFollowTopicSuccess() {
        moodFollow = 1;
        tvTitleRight.setImageResource(R.drawable.btn_topic_concerned);
        EventBus.getDefault().post(new RefreshAttentionBean());
    }

    @Override
    public void showCommentDetailById(ResponseMoodCommentBean bean) {
    }

    @Override
    public void onBackPressed() {

        // A video player in full screen consumes the back press first; only otherwise does the
        // activity close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Videos are stopped and released whenever the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep a reference to this
        // activity after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSubs(RefreshCommentListBean bean) {
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFromOtherPage(RefreshTopicBean bean) {
        initData();
    }

    /**
     * Draws the whole header from one bean; it runs with the launch bean in initView and again
     * with each detail response.
     */
    public void setHeaderView(ResponseMoodsBean headBean, TrendDetailActivity.HeaderViewHolder holder) {
            //加载头像
        Glide.with(this).load(headBean.userIcon).error(headBean.gender == 0 ? R.drawable.ic_photo_moren_woman_circle : R.drawable.ic_photo_moren_man_circle).into(holder.civTrendHead);
        if (headBean.memberFlag == 1){
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        holder.tvTrendUsername.setText("" + headBean.nickName);
        title = headBean.nickName + "的动态";
        userIcon = headBean.userIcon;
        holder.tvTrendDetailContent.setText("" + headBean.content);

        // gender 1 picks the male icon and badge background, any other value the female ones.
        holder.ivDetailSex.setImageResource(headBean.gender == 1 ? R.drawable.base_icon_personal_male : R.drawable.base_icon_personal_female);
        holder.tvDetailAge.setText("" + DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(headBean.birthday), "yy-MM-dd")));
        holder.ll_age_sex.setBackgroundResource(headBean.gender == 1 ? R.drawable.bg_age_sex_male : R.drawable.bg_age_sex_female);
        // The distance label depends on the data. An empty distance shows the hidden label. An
        // author in another city shows that city. In the same city, "0.00" shows nearby, a value
        // with "-" shows hidden, and anything else gets a km suffix, so "3.25" becomes "3.25km".
        if (!TextUtils.isEmpty(headBean.distance)) {
            if (HobbySharedPreferences.getKeyGaodeCity().contains(headBean.city)) {
                if (headBean.distance.equals("0.00")) {//在同一个位置,显示附近
                    holder.tvDetailDistance.setText("附近");
                } else if (headBean.distance.contains("-")) {//距离为负,显示隐身
                    holder.tvDetailDistance.setText("隐身");
                } else {//展示距离
                    holder.tvDetailDistance.setText(headBean.distance + "km");
                }
            } else {//不在同一个城市,显示对方城市
                holder.tvDetailDistance.setText(headBean.city);
            }
        } else {//隐身,不显示距离
                holder.tvDetailDistance.setText("隐身");
        }
        //添加等级标签
        if (headBean.level>0){
            Utils.setVipLevel(headBean.level,holder.profile_level);
            holder.profile_level.setVisibility(View.VISIBLE);
        }else {
            holder.profile_level.setVisibility(View.GONE);
        }
        holder.tvDetailTime.setText(TimeUtil.changeTime(headBean.createTime));
        // moodType 1 hides the question icon and extra text and 2 shows them; any other value
        // leaves them as they were.
        if (headBean.moodType == 1) {//话题
            holder.askIcon.setVisibility(View.GONE);
            holder.contentExt.setVisibility(View.GONE);
        } else if (headBean.moodType == 2) {//问答
            holder.askIcon.setVisibility(View.VISIBLE);
            holder.contentExt.setVisibility(View.VISIBLE);
            holder.contentExt.setText(headBean.contentExt);
        }
        holder.topicType.setText("# "+ headBean.categoryName);
        holder.browseCount.setText(headBean.readingCount+"阅读");
        holder.ivDetailGood.setLikeCount(headBean.praiseCount);
        // Syncs the local like flag with the server so the next tap flips the right state.
        isPraise = headBean.praiseFlag==1?true:false;
        holder.ivDetailGood.setHasLike(isPraise);
        holder.tvDetailComents.setText("" + headBean.commentCount);

        // The image grid is shown only when the post has resources; otherwise it is hidden.
        if (!CollectionUtils.isEmpty(headBean.ress)){
            holder.lgnTrendImages.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<>();
            for (ResponseMoodsBean.RessBean ress :headBean.ress){
                urls.add(ress.resUrl);
            }
            holder.lgnTrendImages.setUrls(urls, 1);
        } else {
            holder.lgnTrendImages.setVisibility(View.GONE);
            MMLog.e("数据返回空");
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCommentClick(ResponseMoodCommentBean bean) {
        MMLog.e(GsonUtils.getGson().toJson(bean));
        CommentDetailActivity.launch(this, bean.topId, mMoodsBean.moodId);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /**
     * Holds the header views; the HeaderViewHolder_ViewBinding class fills these fields from the
     * inflated header view.
     */
    class HeaderViewHolder {
        @BindView(R.id.civ_trend_head)
        CircleImageView civTrendHead;
        @BindView(R.id.vip_icon)
        ImageView vipIcon;
        @BindView(R.id.tv_trend_username)
        TextView tvTrendUsername;
        @BindView(R.id.tv_trend_detail_content)
        TextView tvTrendDetailContent;
        @BindView(R.id.askIcon)
        ImageView askIcon;
        @BindView(R.id.contentExt)
        TextView contentExt;
        @BindView(R.id.lgn_trend_images)
        LGNineGrideView lgnTrendImages;
        @BindView(R.id.tv_detail_distance)
        TextView tvDetailDistance;
        @BindView(R.id.tv_detail_time)
        TextView tvDetailTime;
        @BindView(R.id.iv_detail_good)
        LikeView ivDetailGood;
        @BindView(R.id.iv_detail_coment)
        ImageView ivDetailComent;
        @BindView(R.id.tv_detail_coments)
        TextView tvDetailComents;
        @BindView(R.id.shareIv)
        ImageView shareIv;
        @BindView(R.id.shareTv)
        TextView shareTv;
        @BindView(R.id.iv_detail_gift)
        ImageView ivDetailGift;
        @BindView(R.id.tv_trend_detail)
        TextView tvTrendDetail;
        @BindView(R.id.tv_trend_detail_conment_count)
        TextView tvTrendDetailConmentCount;
        @BindView(R.id.tv_detail_age)
        TextView tvDetailAge;
        @BindView(R.id.browseCount)
        TextView browseCount;
        @BindView(R.id.iv_detail_sex)
        ImageView ivDetailSex;
        @BindView(R.id.profile_level)
        ImageView profile_level;
        @BindView(R.id.ll_age_sex)
        LinearLayout ll_age_sex;
        @BindView(R.id.orderLl)
        LinearLayout orderLl;
        @BindView(R.id.orderTv)
        TextView orderTv;
        @BindView(R.id.topicType)
        TextView topicType;

        HeaderViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public void onCompileProgress(NvsTimeline nvsTimeline, int i) {
        MMLog.e("-----onCompileProgress-----> "+ i);
    }

    @Override
    public void onCompileFinished(NvsTimeline nvsTimeline) {
        MMLog.e("视频生成完成");
        flag++;
        if (hashMap.size() == flag){
            for (Integer key :hashMap.keySet()){
                // By now the hashMap value is the output file name that compressVideoMethod
                // stored, not the source path.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Hobby/NvsCaptureVideo/" + hashMap.get(key));
                uploadPic(file,2, key);
            }
        } else {
            for (Integer key :hashMapTemp.keySet()){
                compressVideoMethod(hashMapTemp.get(key), key);
                // Breaks right after removing from the map being iterated, so the iterator is not
                // advanced again and no ConcurrentModificationException is thrown.
                hashMapTemp.remove(key);
                break;
            }
        }
    }

    @Override
    public void onCompileFailed(NvsTimeline nvsTimeline) {
        ProgressDialogUtil.dismissProgressDialog();

        MainThreadPostUtils.toast("视频解析错误");
        MMLog.e("视频生成失败");
    }

    private Uri imageUri;
    private final static int ACTIVITY_RESULT_CHOOSE_PICTURE_CODE = 189;
    public  static final String TRANS_PIC_NUM = "picNum";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    //获取图片路径
                    Uri uri2 = data.getData();
                    if (uri2 != null) {
                        // The album URI is turned into a file, then compressed on a new thread,
                        // and onStart opens the progress dialog.
                        final File file = FileUtils.uri2File(this, data.getData());
                        MMLog.e(file.getAbsolutePath());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtil.lubanImageZIP(TrendDetailActivity.this, file.getAbsolutePath(), 3, new FileUtil.LubanCallbackLisener() {
                                    @Override
                                    public void onStart() {
                                        ProgressDialogUtil.showProgressDialog(TrendDetailActivity.this, false);
                                    }

                                    @Override
                                    public void onSuccess(File compressFilePath) {
                                        // The rotation is read from the picked album file.
                                        int degreees = FileUtil.readPictureDegree(file.getAbsolutePath());
                                        MMLog.e("图片旋转角度=" + degreees);
                                        // A non-zero rotation read from the original file is
                                        // applied to the compressed copy, which is written back at
                                        // the same path.
                                        if (degreees != 0) {
                                            Bitmap newBitmap = FileUtil.rotaingImageView(degreees, BitmapFactory.decodeFile(compressFilePath.getPath()));
                                            FileUtil.saveScalePhoto(compressFilePath.getPath(), newBitmap);
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MainThreadPostUtils.toast(e.getMessage());
                                        ProgressDialogUtil.dismissProgressDialog();
                                    }
                                });
                            }
                        }).start();
                    }
                    break;
                case 2:
                    //获取照片路径
                    long photoSize = FileUtil.getFileSize(FileUtil.getPhotopath(photoName));
                    // A size above zero shows the camera actually wrote the photo; otherwise
                    // nothing is added.
                    if (photoSize > 0) {
                        int degree = FileUtil.readPictureDegree(FileUtil.getPhotopath(photoName));
                        MMLog.e("图片旋转角度=" + degree);
                        // The photo is turned upright according to its stored rotation and saved
                        // in place before its path goes to the keyboard.
                        if (degree != 0) {
                            Bitmap newBitmap = FileUtil.rotaingImageView(degree, BitmapFactory.decodeFile(FileUtil.getPhotopath(photoName)));
                            FileUtil.saveScalePhoto(FileUtil.getPhotopath(photoName), newBitmap);
                        }
                        List<String> resultList = new ArrayList<>();
                        resultList.add(FileUtil.getPhotopath(photoName));
                        box.addImageData(resultList);
                    }
                    break;
                case REQUEST_CODE_SEND_MOOD_GIFT://送礼返回
                    if (data != null) {
                        count = data.getIntExtra("count", 0);
                        payMethod = data.getIntExtra("payMethod", 0);
                        giftId = data.getIntExtra("giftId", 0);
                        // The post id comes from the bean when there is one, otherwise from the
                        // moodId extra; the receiver is the userId extra or, if that is empty, the
                        // post author.
                        mPresenter.sendDetailGift(count, mMoodsBean == null ? Integer.parseInt(moodId) : mMoodsBean.moodId, payMethod, giftId, TextUtils.isEmpty(userId)?mMoodsBean.userId:userId);
                    }
                    break;
                case REQUEST_CODE_REMIND_FRIENDS:{
                    if (data != null) {
                        // The toolbar path passes "@" and the goRemindActivity path passes null,
                        // together with the chosen name and user id.
                        box.addSpan(isInputChar?null:"@", data.getStringExtra("nickName"), data.getStringExtra("userId"));
                        TrendKJChatKeyboard.showKeyboard(TrendDetailActivity.this);
                    }
                    break;
                }
                case REQUEST_CODE_SEND_COMMENT_GIFT: {
                    if (data != null) {
                        count = data.getIntExtra("count", 0);
                        payMethod = data.getIntExtra("payMethod", 0);
                        giftId = data.getIntExtra("giftId", 0);
                        // Sends a comment gift using the commentId and commentTargetUserId stored
                        // when its gift icon was tapped.
                        mPresenter.sendDetailGift(count, mMoodsBean == null ? Integer.parseInt(moodId) : mMoodsBean.moodId, payMethod, giftId, commentTargetUserId, commentId);
                    }
                    break;
                }
                case ACTIVITY_RESULT_CHOOSE_PICTURE_CODE:
                    if (data != null){
                        Serializable result = data.getSerializableExtra("finishAcitity");
                        if (result != null) {
                            TransferImagesBean mImagesBean = (TransferImagesBean) result;
                            // The chosen paths are copied into a new list and appended to the
                            // keyboard's selection.
                            LinkedList<String> tempStrs = mImagesBean.getSelectImagePath();
                            MMLog.e(GsonUtils.getGson().toJson(tempStrs));
                            List<String> resultList = new ArrayList<>();
                            resultList.addAll(tempStrs);
                            box.addImageData(resultList);
                        }
                    }

                    break;
                default:
                        break;
            }
        }
    }

    /**
     * Uploads one file: resType 1 stores the image key of the response and 2 the video key. Keys
     * are added in the order uploads finish, not in selection order. When the count reaches the
     * keyboard's image count, for example the third of three, the comment goes out with the text
     * and mentions captured at send.
     */
    private void uploadPic(final File photoPath, final int resType, final int pos){
                /**
                 * 上传文件
                 */
                RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, photoPath, new FileUploadObserver<BaseBean<UploadReq>>() {
                    @Override
                    public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                        if (responseBody == null) {
                            MMLog.e("responseBody null");
                        } else {
                            MMLog.e(GsonUtils.getGson().toJson(responseBody));
                            // Status 0 counts as success; any other status closes the dialog with
                            // a network failure message.
                            if (responseBody.status == 0) {
                                commentPics.add(new CommentRessBean(resType,resType==1? responseBody.body.getImage().key : responseBody.body.getVideo().key));
                                if (commentPics.size() == box.getImageList().size()){
                                    RequestAddComment bean2 = new RequestAddComment();
                                    bean2.city = HobbySharedPreferences.getKeyGaodeCity();
                                    bean2.content = editContent;
                                    bean2.commentPics = commentPics;
                                    bean2.latitude = HobbySharedPreferences.getLatitude();
                                    bean2.longitude = HobbySharedPreferences.getAltitude();
                                    bean2.moodId = mMoodsBean.moodId;
                                    bean2.targetCommentId = 0L;
                                    bean2.targetUserId = mMoodsBean.userId;
                                    bean2.sendUserList = sendUserList;
                                    bean2.privated = TrendKJChatKeyboard.isWhisper() ? 1 : 0;
                                    mPresenter.addMoodComment(bean2);
                                    TrendKJChatKeyboard.getEditTextBox().setHint("发布评论...");
                                    TrendKJChatKeyboard.hideKeyboard(TrendDetailActivity.this);
                                }
                            } else {
                                ProgressDialogUtil.dismissProgressDialog();
                                MainThreadPostUtils.toastLong("发送失败，请检查网络是否可用~");
                            }
                        }
                    }

                    @Override
                    public void onUploadFail(Throwable throwable) {
                        // A failed upload closes the dialog; keys already in commentPics stay
                        // there until the next send clears them.
                        MMLog.e(throwable.getMessage());
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast("发送失败，请检查网络是否可用~");
                    }

                    @Override
                    public void onProgress(int progress) {
                        MMLog.e(String.valueOf(progress));
                    }
                }, 6,resType);
    }

    private NvsStreamingContext m_streamingContext;
    private NvsTimeline m_timeline;
    private NvsVideoTrack m_videoTrack;
    /**
     * Builds a 720x1280 timeline at 25 fps with square pixels and 48 kHz stereo audio, adds a
     * watermark and the source clip, and compiles the whole duration into a new file under
     * /Hobby/NvsCaptureVideo/ on external storage. The result arrives in onCompileFinished or
     * onCompileFailed.
     */
    private void compressVideoMethod(final String filePath, final int pos){
        //生成文件 合成
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        videoEditRes.imageWidth = 720;
        videoEditRes.imageHeight = 1280;
        videoEditRes.imagePAR = new NvsRational(1, 1);
        NvsRational videoFps = new NvsRational(25, 1);
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 48000;
        audioEditRes.channelCount = 2;

        m_timeline = m_streamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        if (m_timeline == null) {
            MMLog.e("创建timeline失败");
            return;
        }
        //添加水印
        m_timeline.addWatermark("assets:/water_mark.png",0,0,0.9f,0,10,10);
        m_videoTrack = m_timeline.appendVideoTrack();
        if (m_videoTrack == null) {
            MMLog.e("添加videoTrack失败");
            return;
        }
        //添加视频到timeline
        NvsVideoClip clip = m_videoTrack.appendClip(filePath);
        if (clip == null) {
            Toast.makeText(this, "视频片段错误" + filePath, Toast.LENGTH_LONG).show();
        } else {
            clip.setSourceBackgroundMode(1);
        }
        videoName = FileUtil.getVideoName(this);
        // Replaces the source path under the same index with the output name, which
        // onCompileFinished uses to find the file.
        hashMap.put(pos,videoName);
        m_streamingContext.compileTimeline(m_timeline, 0, m_timeline.getDuration(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/NvsCaptureVideo/" + videoName, 2, 2, 0);
    }
}
