/*
 * Shows an article in a WebView and, once the page finishes loading, asks the presenter for the
 * article's comments, praise count and collection state, then lists the comments under the page.
 * Text typed in the emoji keyboard, or a gallery or camera image that is compressed and uploaded
 * first, is posted as a top-level comment or as a reply. Which one depends on commentType and on
 * the comment held in commentsBean. Presenter callbacks update the views, and most of them reload
 * the detail with the current orderType. The title bar's right button opens a share sheet whose
 * collect or uncollect item follows isCollect, which the latest detail or collect result sets.
 */
package com.gardabex.hobby.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.account.AccountManager;
import com.minevan.base.emojikeyboard.OnOperationListener;
import com.minevan.base.emojikeyboard.bean.Emojicon;
import com.minevan.base.emojikeyboard.bean.Faceicon;
import com.minevan.base.emojikeyboard.emoji.DisplayRules;
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.minevan.base.emojikeyboard.widget.MsgEditText;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseWebviewActivity;
import com.gardabex.hobby.discovery.activity.GiftSendActivity;
import com.gardabex.hobby.home.activity.userInfo.UserDetailActivity;
import com.gardabex.hobby.home.adapter.viewholder.InformationCommentsHolder;
import com.gardabex.hobby.home.bean.CollectionEventBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.comments.CommentsBean;
import com.gardabex.hobby.home.bean.comments.CommentsCommonBean;
import com.gardabex.hobby.home.bean.userinfo.RequestAddInfoComment;
import com.gardabex.hobby.home.contract.InfomationWebViewContract;
import com.gardabex.hobby.home.presenter.InfomationWebViewPresenter;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.CustomPopWindow;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentWebpage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.kymjs.kjframe.utils.FileUtils;

/**
 * Implements the presenter's view contract and the comment holder's click callback, so gift,
 * reply, praise and avatar taps on any comment row arrive back in this activity.
 */
public class InfomationWebViewActivity extends HobbyBaseWebviewActivity<InfomationWebViewContract.Presenter> implements InfomationWebViewContract.View, InformationCommentsHolder.onClickCallBack {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.recycleView)
    EasyRecyclerView recycleView;
    @BindView(R.id.iv_praise_article)
    ImageView iv_praise_article;
    @BindView(R.id.tv_praise_article_count)
    TextView tv_praise_article_count;
    @BindView(R.id.ll_praise)
    LinearLayout ll_praise;

    @BindView(R.id.chat_msg_input_box)
    KJChatKeyboard box;
    @BindView(R.id.my_layout)
    LinearLayout my_layout;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.commentSize)
    TextView commentSize;
    @BindView(R.id.orderTv)
    TextView orderTv;
    @BindView(R.id.orderLl)
    LinearLayout orderLl;


    /**
     * Article URL taken from the intent bean; it is loaded into the WebView and reused to build
     * the share link.
     */
    private String webUrl = "";
    private String userIcon = "";
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Article bean passed by launch; its id keys every detail, comment, praise and collect
     * request. onActivityResult's parameter of the same name hides this field inside that method.
     */
    private InformationItemBean data;
    private String userId;
    /**
     * Holds the list from the most recent detail result; each result replaces the reference.
     */
    private List<CommentsBean> commentsBeans = new ArrayList<>();
    private List<CommentsBean> emptyCommentsBeans = new ArrayList<>();
    private RecyclerArrayAdapter<CommentsBean> adapter;
    private String editContent;
    /**
     * Comment last chosen for a reply or gift, or the comment just posted. Reply requests take
     * their target id, top id and target user from it, and gift requests take the recipient from
     * it.
     */
    private CommentsBean commentsBean;
    /**
     * Set to 2 by commentOnClick and reset to 1 after each successful post, so a reply mode lasts
     * for one post only.
     */
    private int commentType = 1;//1:普通的 2:评论的评论
    /**
     * Local image path filled in asynchronously by loadShareIcon and passed to every share; it
     * stays empty until that task finishes.
     */
    private String shareImage = "";                      //分享图片

    protected BottomSheet mSharePanel;
    /**
     * 1 when the article is collected and 0 otherwise; it decides which share menu is built and
     * whether its collection item collects or uncollects.
     */
    private int isCollect;

    /**
     * Extra key under which launch stores the whole serializable article bean.
     */
    public static final String WEB_URL = "web_url";
    /**
     * Output URI handed to the camera app; the photo lands at the file named by photoName.
     */
    private Uri imageUri;
    /**
     * File name of the last camera shot. onActivityResult rebuilds the path from it, and onDestroy
     * deletes that file when the name is set.
     */
    private String photoName = "";
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 1;
    public static final int REQUEST_CODE_GETPHOTO_BYSDCARD = 2;
    public static final int REQUEST_CODE_SEND_GIFT = 115;
    public static final int REQUEST_CODE_REMIND_FRIENDS = 116;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Sort order sent with every detail request: 1 by popularity, 3 ascending, 2 descending,
     * matching the popup labels. It starts at 2.
     */
    private Integer orderType = 2;
    /**
     * True when the mention screen was opened from the keyboard's own trigger (goRemindActivity)
     * and false when it was opened from the function panel. Only the false case makes the returned
     * span carry an "@" prefix.
     */
    private boolean isInputChar = true;
    /**
     * Latest detail result; a praise tap is sent only while it is non-null and its praise flag is
     * 0.
     */
    private CommentsCommonBean commentsCommonBean;
    /**
     * Index given to launch, or -1 when the extra is missing; it is forwarded to the collect calls
     * and posted back in CollectionEventBean.
     */
    private int position;
    /**
     * Set after a new comment is posted so that the next detail result scrolls down to the
     * comments; it is then cleared.
     */
    private boolean isComment;

    /**
     * Puts the article bean and its list position into the intent. initData reads both back and
     * calls data.getUrl() directly, so the bean must not be null.
     */
    public static void launch(Context context, InformationItemBean data, int position) {
        Intent intent = new Intent(context, InfomationWebViewActivity.class);
        intent.putExtra(WEB_URL, data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_information_webview);
        //注册butterknife
        ButterKnife.bind(this);
    }

    /**
     * The WebView is configured before loadUrl so that the client and settings apply to the first
     * load. The adapter is created later in this method, but onPageFinished, which first uses it,
     * runs on the main thread only after this method returns.
     */
    @Override
    public void initData() {
        super.initData();
        initWebView();

        // Current account id; every request in this class is sent as this user.
        userId = AccountManager.getInstance().getAccount().id;
        // Reads the stored registration bean from preferences and dereferences it straight away,
        // so a stored value must exist before this screen opens.
        ResponseLoginBean bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        userIcon = bean.userIcon;

        data = (InformationItemBean) getIntent().getSerializableExtra(WEB_URL);
        // Falls back to -1 when the caller gave no position.
        position = getIntent().getIntExtra("position", -1);
        webUrl = data.getUrl();
        webView.loadUrl(webUrl);

        // Vertical scrolling is switched off so the list lays out all its rows and the surrounding
        // NestedScrollView scrolls the page and the comments together.
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Comment rows are laid out vertically, with zero spacing added by the item decoration.
        recycleView.setLayoutManager(mLinearLayoutManager);
        recycleView.addItemDecoration(new SpaceItemDecoration(
                0, 0, 0, 0));
        recycleView.setItemAnimator(new DefaultItemAnimator());


        initLisener();
        initMessageInputToolBox();
        initView();

        loadShareIcon();
    }

    /**
     * The presenter receives this activity both as its context and as its view.
     */
    @Override
    public InfomationWebViewContract.Presenter initPresenter() {
        return new InfomationWebViewPresenter(this, this);
    }


    /**
     * Resolves the article icon to a local file off the main thread, then sets shareImage on the
     * main thread in onPostExecute. An empty result falls back to desk_icon.png in the app's files
     * directory; any other path goes through FileUtil.getNewPhotoPath.
     */
    private void loadShareIcon() {
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {

            @Override
            protected String doInBackground(Object... params) {
                // With no argument this returns "", which leads onPostExecute into the
                // desk_icon.png fallback.
                return params != null && params.length > 0 ? Utils.getLocalImagePath(params[0].toString()) : "";
            }

            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);
                if (TextUtils.isEmpty(filePath)) {
                    shareImage = getFilesDir() + File.separator + "desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(filePath);
                }
            }
        };
        // When the article has no icon, a fixed remote image address is resolved instead.
        loadImageTask.execute(TextUtils.isEmpty(data.getIcon()) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : data.getIcon());
    }

    /**
     * Sets up the title bar with an empty centre title and the "more" icon; the right icon is made
     * visible later, in showArticleInfoDetail.
     */
    protected void initView() {
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("");
        ivTitleRight.setImageResource(R.drawable.nav_icon_more);
        ivTopBar.setVisibility(View.GONE);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //5.0以上开启混合模式，加载https和http混合模式的图片
        }
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);// 关键点,WebView宽度适应手机屏幕进行缩放
        webView.getSettings().setLoadWithOverviewMode(true);//内容缩放至屏幕宽度
        //关闭滚动条
        webView.setVerticalScrollBarEnabled(false);

        // Downloads are handed to other apps, the custom client drives the comment loading, and
        // page scripts can reach the bridge object under the name "share".
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webView.setWebViewClient(new MyWebViewClient());
        webView.addJavascriptInterface(new JavaScriptInterface(), "share");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Picks the initial zoom from the screen density. Densities 240, 320 and 213 give FAR, 160
        // gives MEDIUM, 120 gives CLOSE, and any other value, such as 480, gives MEDIUM.
        int mDensity = metrics.densityDpi;
        //根据不同分辨率的机型，设置页面的放大缩小倍数（初始化比例）
        if (mDensity == 240) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //屏蔽长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Connects the emoji keyboard's callbacks to comment posting, emoji editing, image picking and
     * friend mentions.
     */
    private void initMessageInputToolBox() {
        box.setOnOperationListener(new OnOperationListener() {
            @Override
            public void send(String content) {
                MMLog.i("litb emoji edit content --->" + content);
                editContent = content;
                if (!ValidatesUtil.isEmpty(editContent)) {
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        new SingleButtonDialog.Builder(InfomationWebViewActivity.this).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginWelcomActivity.launch(InfomationWebViewActivity.this);
                            }
                        }).create().show();
                    } else {

                        // A top-level comment leaves the target comment, thread top and target
                        // user null.
                        if (commentType == 1) {
                            //第一种评论
                            RequestAddInfoComment requestAddInfoComment = new RequestAddInfoComment();
                            requestAddInfoComment.userId = userId;
                            requestAddInfoComment.articleId = (long) data.getId();
                            requestAddInfoComment.targetCommentId = null;//评论的目标id
                            requestAddInfoComment.topId = null;//对话的发起评论id
                            requestAddInfoComment.content = editContent;
                            requestAddInfoComment.city = HobbySharedPreferences.getKeyGaodeCity();
                            requestAddInfoComment.targetUserId = null;//被回复用户的id
                            requestAddInfoComment.commentPicKey = null;

                            // Null unless someone was mentioned in the input box.
                            requestAddInfoComment.sendUserList = getUserList();

                            mPresenter.addComment(requestAddInfoComment);
                        } else {
                            // Builds a reply to commentsBean. For example, replying to comment 42
                            // whose topId is 0 sends topId 42, while replying to comment 57 whose
                            // topId is 42 sends targetCommentId 57 and topId 42.
                            RequestAddInfoComment requestAddInfoComment = new RequestAddInfoComment();
                            requestAddInfoComment.userId = userId;
                            requestAddInfoComment.articleId = (long) data.getId();
                            requestAddInfoComment.targetCommentId = commentsBean.getId();//评论的目标id
                            requestAddInfoComment.topId = commentsBean.getTopId() == 0 ? commentsBean.getId() : commentsBean.getTopId();//对话的发起评论id
                            requestAddInfoComment.content = editContent;
                            requestAddInfoComment.city = HobbySharedPreferences.getKeyGaodeCity();
                            requestAddInfoComment.targetUserId = commentsBean.getUserId();//被回复用户的id
                            requestAddInfoComment.commentPicKey = null;

                            requestAddInfoComment.sendUserList = getUserList();

                            mPresenter.addComment(requestAddInfoComment);
                        }
                    }
                } else {
                    MainThreadPostUtils.toast("请输入评论内容...");
                }
            }

            @Override
            public void selectedFace(Faceicon content) {

            }

            @Override
            public void selectedEmoji(Emojicon emoji) {
                // Appends the chosen emoji's text value at the end of the input.
                box.getEditTextBox().append(emoji.getValue());

            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                DisplayRules.backspace(box.getEditTextBox());
            }

            @Override
            public void selectedFunction(int index) {
                // Function panel buttons: 0 opens the gallery, 1 the camera and 2 the mention
                // screen; any other index does nothing.
                switch (index) {
                    case 0:
                        goToAlbum();
                        break;
                    case 1:
                        takePhoto();
                        break;
                    case 2:
                        isInputChar = false;
                        Intent intent = new Intent(InfomationWebViewActivity.this, RemindFriendsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_REMIND_FRIENDS);
                        break;
                }
            }

            // Reached from the keyboard's own mention trigger rather than from the panel, so the
            // returned span is added without an "@" prefix.
            @Override
            public void goRemindActivity() {
                isInputChar = true;
                Intent intent = new Intent(InfomationWebViewActivity.this, RemindFriendsActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REMIND_FRIENDS);
            }

            @Override
            public void goPreviewImage(List<String> urls, int pos) {

            }

            @Override
            public void delete(int pos) {

            }
        });

        List<String> faceCagegory = new ArrayList<>();
        File faceList = new File("");
        if (faceList.isDirectory()) {
            File[] faceFolderArray = faceList.listFiles();
            for (File folder : faceFolderArray) {
                if (!folder.isHidden()) {
                    faceCagegory.add(folder.getAbsolutePath());
                }
            }
        }
        box.setFaceData(faceCagegory);
    }

    /**
     * Below API 19 it uses ACTION_GET_CONTENT, otherwise ACTION_PICK on external images; both
     * return under REQUEST_CODE_GETIMAGE_BYSDCARD.
     */
    private void goToAlbum() {
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            /* 使用Intent.ACTION_GET_CONTENT这个Action */
            intent.setAction(Intent.ACTION_GET_CONTENT);
            /* Type设定为image */
            intent.setType("image/*");
            /* 取得相片后返回本画面 */
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_GETIMAGE_BYSDCARD);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE_GETIMAGE_BYSDCARD);
        }
    }

    private void takePhoto() {
        photoName = FileUtil.getImageName(this);
        Intent intentPhote = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentPhote.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        File out = new File(FileUtil.getPhotopath(photoName));

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.gardabex.hobby.fileProvider", out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        intentPhote.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentPhote, REQUEST_CODE_GETPHOTO_BYSDCARD);
    }

    /**
     * Returns null when the input box holds no mentioned user id, otherwise the box's list of
     * mentioned users.
     */
    private List<MsgEditText.UserSimpleBo> getUserList() {
        return ValidatesUtil.isEmpty(box.getUserId()) ? null : box.getUserIdList();
    }

    private String getSendUserString() {
        return ValidatesUtil.isEmpty(box.getUserId()) ? editContent : box.getSendUserString();
    }


    /**
     * Only RESULT_OK returns are handled, so cancelled pickers, cameras, gift screens and mention
     * screens change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_GETIMAGE_BYSDCARD) {
                // The gallery URI becomes a file that is compressed on a new thread. On success
                // the rotation angle read from the original file is applied to the compressed
                // bitmap, which is saved back over the compressed file before it is uploaded.
                Uri uri = data.getData();
                if (uri != null) {
                    File file = FileUtils.uri2File(this, uri);
                    MMLog.e(file.getAbsolutePath());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtil.lubanImageZIP(InfomationWebViewActivity.this, file.getAbsolutePath(), 3, new FileUtil.LubanCallbackLisener() {
                                @Override
                                public void onStart() {
                                    // The progress dialog opened here is dismissed on compression
                                    // error, on upload failure or non-zero status, or in
                                    // showAddCommentResult/showAddCommentResult_new after the
                                    // comment is posted.
                                    ProgressDialogUtil.showProgressDialog(InfomationWebViewActivity.this, false);
                                }

                                @Override
                                public void onSuccess(File CompressFile) {
                                    int angle = FileUtil.readPictureDegree(file.getAbsolutePath());
                                    MMLog.e("图片旋转角度=" + angle);
                                    if (angle != 0) {
                                        Bitmap bm = FileUtil.rotaingImageView(angle, BitmapFactory.decodeFile(CompressFile.getPath()));
                                        FileUtil.saveScalePhoto(CompressFile.getPath(), bm);
                                    }
                                    uploadPic(CompressFile, 0, 1);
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
            } else if (requestCode == REQUEST_CODE_GETPHOTO_BYSDCARD) { // 发送照片
                // A size above 0 shows that the camera actually wrote the photo; otherwise nothing
                // is compressed or uploaded.
                if (FileUtil.getFileSize(FileUtil.getPhotopath(photoName)) > 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Same compression, rotation and upload as the gallery branch, but it
                            // works on the camera file rebuilt from photoName.
                            FileUtil.lubanImageZIP(InfomationWebViewActivity.this, FileUtil.getPhotopath(photoName), 3, new FileUtil.LubanCallbackLisener() {
                                @Override
                                public void onStart() {
                                    ProgressDialogUtil.showProgressDialog(InfomationWebViewActivity.this, false);
                                }

                                @Override
                                public void onSuccess(File CompressFile) {
                                    int angle = FileUtil.readPictureDegree(FileUtil.getPhotopath(photoName));
                                    MMLog.e("图片旋转角度=" + angle);
                                    if (angle != 0) {
                                        Bitmap bm = FileUtil.rotaingImageView(angle, BitmapFactory.decodeFile(CompressFile.getPath()));
                                        FileUtil.saveScalePhoto(CompressFile.getPath(), bm);
                                    }
                                    uploadPic(CompressFile, 0, 1);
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
            } else if (requestCode == REQUEST_CODE_SEND_GIFT) {
                // Sends the chosen gift and pay method to the author of commentsBean, set earlier
                // by giftOnClick, together with the comment id, thread top id and article id as
                // strings.
                if (data != null) {
                    data.getIntExtra("count", 0);
                    int payMethod = data.getIntExtra("payMethod", 0);
                    int giftId = data.getIntExtra("giftId", 0);
                    if (commentsBean != null) {

                        String fromUserId = AccountManager.getInstance().getAccount().id;
                        mPresenter.sendConsultationGift(commentsBean.getUserId(), "" + commentsBean.getId(), giftId, payMethod, fromUserId, "" + commentsBean.getTopId(), "" + commentsBean.getArticleId());

                    }
                }
            } else if (requestCode == REQUEST_CODE_REMIND_FRIENDS) {
                // Inserts the chosen friend's nickname and id as a span in the input, then reopens
                // the keyboard.
                if (data != null) {
                    box.addSpan(isInputChar ? null : "@", data.getStringExtra("nickName"), data.getStringExtra("userId"));
                    box.showKeyboard(this);
                }
            }
        }
    }

    /**
     * Uploads the image. Status 0 posts an image comment built like a text comment but with null
     * content, the returned image key and no mentions, as a top-level comment or a reply according
     * to commentType. Any other status dismisses the progress dialog and shows a toast.
     */
    private void uploadPic(File photoPath, final int position, final int size) {
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, photoPath,
                new FileUploadObserver<BaseBean<UploadReq>>() {
                    @Override
                    public void onUploadSuccess(BaseBean<UploadReq> responseBody) {

                        if (responseBody == null) {
                            MMLog.e("responseBody null");
                        } else {
                            MMLog.e(GsonUtils.getGson().toJson(responseBody));
                            if (responseBody.status == 0) {
                                if (commentType == 1) {
                                    //第一种评论
                                    RequestAddInfoComment requestAddInfoComment = new RequestAddInfoComment();
                                    requestAddInfoComment.userId = userId;
                                    requestAddInfoComment.articleId = (long) data.getId();
                                    requestAddInfoComment.targetCommentId = null;//评论的目标id
                                    requestAddInfoComment.topId = null;//对话的发起评论id
                                    requestAddInfoComment.content = null;
                                    requestAddInfoComment.city = HobbySharedPreferences.getKeyGaodeCity();
                                    requestAddInfoComment.targetUserId = null;//被回复用户的id
                                    requestAddInfoComment.commentPicKey = responseBody.body.getImage().key;

                                    requestAddInfoComment.sendUserList = null;

                                    mPresenter.addComment(requestAddInfoComment);
                                } else {
                                    RequestAddInfoComment requestAddInfoComment = new RequestAddInfoComment();
                                    requestAddInfoComment.userId = userId;
                                    requestAddInfoComment.articleId = (long) data.getId();
                                    requestAddInfoComment.targetCommentId = commentsBean.getId();//评论的目标id
                                    requestAddInfoComment.topId = commentsBean.getTopId() == 0 ? commentsBean.getId() : commentsBean.getTopId();//对话的发起评论id
                                    requestAddInfoComment.content = null;
                                    requestAddInfoComment.city = HobbySharedPreferences.getKeyGaodeCity();
                                    requestAddInfoComment.targetUserId = commentsBean.getUserId();//被回复用户的id
                                    requestAddInfoComment.commentPicKey = responseBody.body.getImage().key;
                                    requestAddInfoComment.sendUserList = null;

                                    mPresenter.addComment(requestAddInfoComment);
                                }
                            } else {

                                ProgressDialogUtil.dismissProgressDialog();
                                MainThreadPostUtils.toastLong("图片发送失败，请检查网络是否可用~");
                            }
                        }
                    }


                    @Override
                    public void onUploadFail(Throwable e) {
                        MMLog.e(e.getMessage());
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toast("图片发送失败，请检查网络是否可用~");
                    }

                    @Override
                    public void onProgress(int progress) {
                        MMLog.e(String.valueOf(progress));
                    }
                }, 6, 1);
    }


    /**
     * Hides the emoji panel and the soft keyboard on touch. Returning false leaves the event to
     * the touched view.
     */
    private View.OnTouchListener getOnTouchListener() {

        return new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                box.hideLayout();
                box.hideKeyboard(InfomationWebViewActivity.this);
                return false;
            }

        };
    }

    /**
     * Every row holder gets this activity as its click callback, which is how row taps reach
     * giftOnClick, commentOnClick, praiseOnClick and imageOnClick.
     */
    protected void initLisener() {
        adapter = new RecyclerArrayAdapter<CommentsBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new InformationCommentsHolder(parent, InfomationWebViewActivity.this);
            }
        };


        recycleView.setAdapter(adapter);
    }


    /**
     * Back first walks the WebView's history, then closes an open emoji panel, and only then falls
     * through to the default handling. For example, after following two links in the page, two
     * presses step back before the panel is considered.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {// 表示按返回键
            webView.goBack(); // 后退
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && box.isShow()) {
            box.hideLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class JavaScriptInterface {

        @JavascriptInterface
        public void onShare(String des) {
        }
    }

    /**
     * Removes and destroys the WebView before super.onDestroy, and deletes the camera file when a
     * photo name was recorded.
     */
    @Override
    protected void onDestroy() {
        webView.removeAllViews();
        webView.destroy();
        if (!ValidatesUtil.isEmpty(photoName)) {
            FileUtil.deleteFile(FileUtil.getPhotopath(photoName));
        }
        super.onDestroy();
    }


    /**
     * 页面加载完成后显示评论区并加载文章详情
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Runs for every page that finishes loading, including pages reached from links, so the
         * detail is requested again each time. Without a login token the comment area and input
         * are shown but no detail is requested.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            my_layout.setVisibility(View.VISIBLE);
            box.setVisibility(View.VISIBLE);
            MMLog.e("-----------------" + data.getId());
            if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                mPresenter.getArticleInfoDetail(userId, (long) data.getId(), orderType);
            }

        }

        /**
         * Cancelling makes any page with a certificate error fail to load instead of proceeding.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }


    /**
     * 处理WebView的下载事件
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        /**
         * Passes the download URL to ACTION_VIEW so another app handles the download.
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    /**
     * Each click is dropped when NoDoubleClickUtils reports a repeat, so every action below runs
     * at most once per fast double tap.
     */
    @OnClick({R.id.iv_title_left, R.id.ll_praise, R.id.iv_title_right, R.id.orderLl})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            // 防止重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                // Collected articles get the share_article_1 menu, whose collection item
                // uncollects; others get share_article, whose collection item collects. Every
                // other menu item shares the article through Utils.shareContent.
                mSharePanel = null;
                if (isCollect == 1) {
                    mSharePanel = new BottomSheet.Builder(this).grid().sheet(R.menu.share_article_1).title(R.string.share).listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int menuId) {
                            if (menuId == R.id.menu_collection) {
                                //取消收藏
                                mPresenter.cancelCollectArticle(data, data.getId(), position);
                            } else {
                                // The share link always uses https. Escaped "&amp;" is turned back
                                // into "&" before the URL is appended as a query value.
                                String articleUrl = webUrl.replaceFirst("^http:", "https:");
                                MMLog.e(articleUrl.replace("&amp;", "&"));
                                ShareContent sharePic = new ShareContentWebpage(data.getTitle(),
                                        "上HOBBY，自定义订阅号，五分钟就看完！炒方便~", "http://www.share-page.example/share-link.html?url=" + Uri.encode(articleUrl.replace("&amp;", "&")), shareImage);
                                Utils.shareContent(InfomationWebViewActivity.this, menuId, sharePic, "资讯文章分享");
                            }

                        }
                    }).build();
                } else {
                    mSharePanel = new BottomSheet.Builder(this).grid().sheet(R.menu.share_article).title(R.string.share).listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int menuId) {
                            if (menuId == R.id.menu_collection) {
                                //收藏
                                mPresenter.collectArticle(data, data.getId(), position);

                            } else {
                                // The share link is the https form of the article URL with "&amp;"
                                // turned back into "&", percent-encoded as a query value. A query
                                // of x=1&amp;y=2 becomes x=1&y=2 and is then encoded as
                                // x%3D1%26y%3D2.
                                String articleUrl = webUrl.replaceFirst("^http:", "https:");
                                MMLog.e(articleUrl.replace("&amp;", "&"));
                                ShareContent sharePic = new ShareContentWebpage(data.getTitle(),
                                        "上HOBBY，自定义订阅号，五分钟就看完！炒方便~", "http://www.share-page.example/share-link.html?url=" + Uri.encode(articleUrl.replace("&amp;", "&")), shareImage);
                                Utils.shareContent(InfomationWebViewActivity.this, menuId, sharePic, "资讯文章分享");
                            }
                        }
                    }).build();
                }
                if (mSharePanel != null) {
                    mSharePanel.show();
                }

                break;
            case R.id.orderLl:
                showPopMenu();
                break;
            // A praise is sent only after a detail has loaded with praise flag 0, so a tap on an
            // already praised article does nothing.
            case R.id.ll_praise:
                if (!ValidatesUtil.isNull(data)) {
                    if (commentsCommonBean != null && commentsCommonBean.getPraiseFlag() == 0) {
                        mPresenter.praiseToArticle(userId, (long) data.getId());
                    }

                } else {
                    MainThreadPostUtils.toast("服务器异常请稍后处理");
                }
                break;
            default:
                break;
        }
    }


    /**
     * handleLogic runs before the popup is built so its items are coloured and wired; the popup
     * opens 8 pixels below the sort button over a darkened background.
     */
    private void showPopMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);

        handleLogic(contentView);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create().showAsDropDown(orderLl, 0, 8);//显示在排序按钮下方

    }

    /**
     * Each choice dismisses the popup, stores the new order, updates the label and reloads the
     * detail: menu1 sets order 1, menu2 sets 3 and menu3 sets 2.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        orderType = 1;
                        orderTv.setText("按热度");
                        mPresenter.getArticleInfoDetail(userId, (long) data.getId(), orderType);
                        break;
                    case R.id.menu2:
                        orderType = 3;
                        orderTv.setText("按正序");
                        mPresenter.getArticleInfoDetail(userId, (long) data.getId(), orderType);
                        break;
                    case R.id.menu3:
                        orderType = 2;
                        orderTv.setText("按倒序");
                        mPresenter.getArticleInfoDetail(userId, (long) data.getId(), orderType);
                        break;
                    default:
                        break;
                }
            }
        };
        TextView menu1 = (TextView) contentView.findViewById(R.id.menu1);
        TextView menu2 = (TextView) contentView.findViewById(R.id.menu2);
        TextView menu3 = (TextView) contentView.findViewById(R.id.menu3);

        // Colours the item of the current order with text_filter_five_color and the others with
        // the three colour; the default order 2 therefore marks menu3.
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
            default:
                break;
        }

        menu1.setOnClickListener(listener);
        menu2.setOnClickListener(listener);
        menu3.setOnClickListener(listener);
    }


    /**
     * Null results are ignored. Otherwise the share button appears, isCollect follows the result,
     * and the list either shows the empty layout with count 0 or is refilled, with the total taken
     * from getCommentsCount. Afterwards the keyboard and panel are hidden, and after a fresh post
     * the scroll view jumps to the web view's height, which brings the comments to the top.
     */
    @Override
    public void showArticleInfoDetail(CommentsCommonBean result) {
        if (!ValidatesUtil.isNull(result)) {
            ivTitleRight.setVisibility(View.VISIBLE);
            commentsCommonBean = result;
            if (commentsCommonBean.isCollection()) {
                isCollect = 1;
            } else {
                isCollect = 0;
            }
            tv_praise_article_count.setText("" + result.getPraiseCount());
            if (ValidatesUtil.isNull(result.getComments())) {
                adapter.clear();
                commentSize.setText("(" + 0 + ")");
                recycleView.setEmptyView(R.layout.comment_empty_layout);
            } else {
                commentsBeans.clear();
                commentsBeans = result.getComments();
                commentSize.setText("(" + result.getCommentsCount() + ")");
                MMLog.i("commentsBeans size = " + commentsBeans.size());
                adapter.clear();
                adapter.addAll(commentsBeans);
            }

            if (box.isShow()) {
                box.hideLayout();
            }
            box.hideKeyboard(this);
            if (isComment) {
                myScrollView.scrollTo(0, webView.getHeight());
                isComment = false;
            }
        }
    }


    /**
     * Returns the input to top-level mode with the default hint and reloads the detail in the
     * current order.
     */
    @Override
    public void showAddCommentResult() {
        ProgressDialogUtil.dismissProgressDialog();
        commentType = 1;
        box.getEditTextBox().setHint("请输入评论内容");
        box.hideKeyboard(this);
        mPresenter.getArticleInfoDetail(userId, (long) data.getId(), orderType);
    }

    /**
     * Type 1 means the article is now collected, anything else that it was uncollected. The event
     * carries the bean and position so subscribers can update that item.
     */
    @Override
    public void showCollectResult(int type, InformationItemBean data, int position) {
        if (type == 1) {
            MainThreadPostUtils.toastLong("已收藏");
            isCollect = 1;
        } else {
            MainThreadPostUtils.toastLong("取消收藏");
            isCollect = 0;
        }
        EventBus.getDefault().post(new CollectionEventBean(type, data, position));
    }

    /**
     * Like showAddCommentResult, but it keeps the posted comment, forces descending order and sets
     * isComment so the reloaded list is scrolled into view.
     */
    @Override
    public void showAddCommentResult_new(final CommentsBean responseObj) {
        ProgressDialogUtil.dismissProgressDialog();
        commentType = 1;
        isComment = true;

        box.getEditTextBox().setHint("请输入评论内容");

        box.hideKeyboard(this);
        commentsBean = responseObj;

        orderType = 2;
        mPresenter.getArticleInfoDetail(userId, (long) data.getId(), orderType);

    }

    /**
     * Shows the praise count returned by the server.
     */
    @Override
    public void showPraiseResult(CommentsBean bean) {
        tv_praise_article_count.setText("" + bean.getPraiseCount());
    }

    @Override
    public void showPraiseToCommentResult(CommentsBean bean) {
    }

    /**
     * Reloads the detail in the current order so the comment list reflects the sent gift.
     */
    @Override
    public void sendConsultationGiftSuccess() {
        MainThreadPostUtils.toast("送礼成功");
        mPresenter.getArticleInfoDetail(userId, (long) data.getId(), orderType);
    }

    /**
     * The comment is stored before the own-comment check. Gifts to one's own comment stop with a
     * toast; otherwise the gift screen opens and its result arrives under REQUEST_CODE_SEND_GIFT.
     */
    @Override
    public void giftOnClick(CommentsBean data) {
        final CommentsBean bean = data;
        commentsBean = bean;
        if (Utils.isOwn(commentsBean.getUserId())) {
            MainThreadPostUtils.toast("自己不能给自己送礼物");
            return;
        }
        MMLog.e(GsonUtils.getGson().toJson(commentsBean));
        Intent intent = new Intent(this, GiftSendActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SEND_GIFT);
    }

    /**
     * Switches to reply mode for this comment whatever the type. Type 1 shows the author's
     * nickname in the hint, and any other type shows the default hint while still replying.
     */
    @Override
    public void commentOnClick(CommentsBean data, int type) {
        commentType = 2;

        box.showKeyboard(this);
        if (type == 1) {
            box.getEditTextBox().setHint("回复: " + data.getNickName());
        } else {
            box.getEditTextBox().setHint("请输入评论内容");
        }

        commentsBean = data;
        MMLog.e(GsonUtils.getGson().toJson(data));
        MMLog.e("commentsBean---- topId: " + commentsBean.getTopId() + " TargetCommentId: " + commentsBean.getTargetCommentId() + " id: " + commentsBean.getId() + " TargetUserId:" + commentsBean.getTargetUserId());
    }

    /**
     * Sends the comment praise through the presenter; showPraiseToCommentResult makes no change to
     * the list.
     */
    @Override
    public void praiseOnClick(CommentsBean data) {
        mPresenter.praiseToComment(userId, data.getId());
    }

    /**
     * The user's own avatar opens their own detail screen; any other avatar opens that user's
     * profile by id.
     */
    @Override
    public void imageOnClick(CommentsBean data) {
        if (AccountManager.getInstance().getAccount().id.equals(data.getUserId())) {
            readyGo(UserDetailActivity.class);
        } else {
            PersonalDetailActivity.launch(this, data.getUserId());
        }
    }

    /**
     * Hands the presenter a transformer from bindToLifecycle so its Rx streams end with this
     * activity's lifecycle.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return this.bindToLifecycle();
    }

}
