/*
 * Screen for writing and posting a mood: text, one topic chosen from categories the presenter
 * loads from the local database, and either up to nine pictures or, with type "2", a single video.
 * publish validates the input and starts uploads through the presenter. Each upload callback
 * records a local path and its remote URL in mUploaded. Once every file in mMedia has a URL,
 * submit builds the request and sends it. On success a refresh event is posted and the screen
 * closes.
 */
package com.gardabex.hobby.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.discovery.bean.RequestPublishTrendBean;
import com.gardabex.hobby.discovery.bean.RessBean;
import com.gardabex.hobby.discovery.bean.TrendHobbiesBean;
import com.gardabex.hobby.discovery.contract.PublicTrendsContract;
import com.gardabex.hobby.discovery.presenter.PublicTrendsPresenter;
import com.gardabex.hobby.personal.bean.RefreshTopicBean;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.kymjs.kjframe.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 发布动态：文字、话题（一级兴趣）和最多 9 张图片（type "2" 时为一段视频），先上传再提交 mood/publishTopic
 */
public class PublishTrendsActivity extends HobbyBaseActivity<PublicTrendsContract.Prestenter> implements PublicTrendsContract.View {
    private static final String KEY_TYPE = "type";
    /**
     * "1" 图文动态，"2" 视频动态
     */
    private static final String TYPE_VIDEO = "2";
    /**
     * Limits both the picNum passed to the chooser and the merge in onActivityResult.
     */
    private static final int MAX_PICTURES = 9;
    private static final int REQUEST_PICTURES = 0x51;
    private static final int REQUEST_VIDEO = 0x52;

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.et_publish_content)
    EditText etPublishContent;
    @BindView(R.id.ll_publish_hobbies)
    LinearLayout llPublishHobbies;
    @BindView(R.id.ll_publish_media)
    LinearLayout llPublishMedia;
    @BindView(R.id.tv_publish_add)
    TextView tvPublishAdd;

    /**
     * Null when started without the extra, which isVideo treats as picture mode.
     */
    private String type;
    /**
     * Kept in the same order as the child views of llPublishHobbies, so selectHobby can pair entry
     * i with view i.
     */
    private final List<TrendHobbiesBean> mHobbies = new ArrayList<>();
    private TrendHobbiesBean mSelectHobby;
    /**
     * 选中的本地文件，按顺序
     */
    private final List<String> mMedia = new ArrayList<>();
    /**
     * 本地文件 -> 上传后的地址
     */
    private final Map<String, String> mUploaded = new HashMap<>();

    public static void launch(Context context) {
        launch(context, "1");
    }

    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, PublishTrendsActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_trends;
    }

    @Override
    public PublicTrendsContract.Prestenter initPresenter() {
        return new PublicTrendsPresenter(this, this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(KEY_TYPE);
        tvCenter.setText("发布动态");
        tvPublishAdd.setText(isVideo() ? "添加视频" : "添加图片");
        // Topics arrive later through setHobbies. Until then mSelectHobby is null and publish
        // refuses to send.
        mPresenter.getHobbiesFromDB();
    }

    private boolean isVideo() {
        return TYPE_VIDEO.equals(type);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_publish_add, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_publish_add:
                pickMedia();
                break;
            case R.id.tv_publish:
                publish();
                break;
        }
    }

    private void pickMedia() {
        if (isVideo()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // No count check here: a picked video replaces the previous one in onActivityResult.
            intent.setType("video/*");
            startActivityForResult(intent, REQUEST_VIDEO);
        } else if (mMedia.size() >= MAX_PICTURES) {
            MainThreadPostUtils.toast("最多添加" + MAX_PICTURES + "张图片");
        } else {
            TransferImagesBean dataBean = new TransferImagesBean();
            dataBean.setSelectImagePah(new LinkedList<String>());
            Intent intent = new Intent(this, ImageChooserActivity.class);
            // Example: with 3 pictures already chosen, the chooser allows 6 more.
            intent.putExtra("picNum", MAX_PICTURES - mMedia.size());
            intent.putExtra("images", dataBean);
            intent.putExtra("type", 3);
            startActivityForResult(intent, REQUEST_PICTURES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURES && data.getSerializableExtra("finishAcitity") != null) {
            TransferImagesBean bean = (TransferImagesBean) data.getSerializableExtra("finishAcitity");
            for (String path : bean.getSelectImagePath()) {
                // Duplicates are skipped and anything past nine is dropped. Example: with 7 chosen
                // and 4 new paths returned, only the first 2 new ones are kept.
                if (mMedia.size() < MAX_PICTURES && !mMedia.contains(path)) {
                    mMedia.add(path);
                }
            }
            showMedia();
        } else if (requestCode == REQUEST_VIDEO && data.getData() != null) {
            // The content Uri is turned into a file path because upload and size decoding work on
            // paths. If that fails, the previous selection stays.
            File file = FileUtils.uri2File(this, data.getData());
            if (file != null) {
                mMedia.clear();
                mMedia.add(file.getAbsolutePath());
                showMedia();
            }
        }
    }

    private void showMedia() {
        llPublishMedia.removeAllViews();
        for (final String path : mMedia) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_publish_media, llPublishMedia, false);
            Glide.with(this).load(new File(path)).placeholder(R.drawable.bg_find_mood_place).into(imageView);
            // 点一下移除
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by path, and the whole row is redrawn so each remaining listener
                    // still refers to a live entry.
                    mMedia.remove(path);
                    showMedia();
                }
            });
            llPublishMedia.addView(imageView);
        }
    }

    @Override
    public void setHobbies(List<TrendHobbiesBean> data) {
        // The list and its views are replaced wholesale, so a second call does not duplicate
        // topics.
        mHobbies.clear();
        mHobbies.addAll(data);
        llPublishHobbies.removeAllViews();
        for (final TrendHobbiesBean hobby : mHobbies) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_publish_hobby, llPublishHobbies, false);
            tv.setText("# " + hobby.getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectHobby(hobby);
                }
            });
            llPublishHobbies.addView(tv);
        }
        if (!mHobbies.isEmpty()) {
            // The first topic is preselected so publish has a category even if the user never taps
            // one.
            selectHobby(mHobbies.get(0));
        }
    }

    private void selectHobby(TrendHobbiesBean hobby) {
        mSelectHobby = hobby;
        for (int i = 0; i < mHobbies.size(); i++) {
            TrendHobbiesBean bean = mHobbies.get(i);
            // Comparison is by identity. Only the instance passed in is marked, and the bean flag
            // and the view's selected state change together.
            bean.isSelect = bean == hobby ? 1 : 0;
            llPublishHobbies.getChildAt(i).setSelected(bean.isSelect == 1);
        }
    }

    private void publish() {
        String content = etPublishContent.getText().toString().trim();
        // Text alone, media alone or both are accepted. Only the fully empty case is rejected.
        if (TextUtils.isEmpty(content) && mMedia.isEmpty()) {
            MainThreadPostUtils.toast("请输入动态内容");
            return;
        }
        if (isVideo() && mMedia.isEmpty()) {
            MainThreadPostUtils.toast("请添加视频");
            return;
        }
        if (mSelectHobby == null) {
            MainThreadPostUtils.toast("请选择话题");
            return;
        }
        ProgressDialogUtil.showProgressDialog(this, false);
        // Entries from an earlier attempt are dropped so the count in uploaded starts from zero.
        mUploaded.clear();
        if (mMedia.isEmpty()) {
            submit();
        } else if (isVideo()) {
            mPresenter.upVideo(mMedia.get(0));
        } else {
            // A copy is passed, so later edits to mMedia do not reach the presenter's list.
            mPresenter.upImages(new ArrayList<>(mMedia));
        }
    }

    /**
     * 所有文件都上传后提交
     */
    private void submit() {
        String content = etPublishContent.getText().toString().trim();
        RequestPublishTrendBean bean = new RequestPublishTrendBean();
        bean.content = content;
        bean.categoryId = mSelectHobby.getId();
        for (String path : mMedia) {
            RessBean ress = new RessBean();
            // Each URL is looked up by the local path reported as the upload filename.
            ress.resUrl = mUploaded.get(path);
            ress.resType = isVideo() ? 1 : 0;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated. For a file
            // BitmapFactory cannot read, such as a video, outWidth and outHeight come back as -1
            // and are clamped to 0.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            ress.width = Math.max(options.outWidth, 0);
            ress.high = Math.max(options.outHeight, 0);
            bean.ress.add(ress);
        }
        if (isVideo()) {
            bean.type = 1;
            bean.moodType = 1;
            // 视频的封面与视频同名（jpg）
            bean.cover = bean.ress.get(0).resUrl.replace("mp4", "jpg");
        } else if (mMedia.isEmpty()) {
            bean.type = 3;
            bean.moodType = 6;
        } else {
            // Example: three pictures and no text give type 0 and moodType 0. The same pictures
            // with text give 3 and 7. The first picture's URL is the cover in both cases.
            bean.type = TextUtils.isEmpty(content) ? 0 : 3;
            bean.moodType = TextUtils.isEmpty(content) ? 0 : 7;
            bean.cover = bean.ress.get(0).resUrl;
        }
        // Location fields are copied from values saved in preferences, not read from the device at
        // publish time.
        bean.lat = HobbySharedPreferences.getLatitude();
        bean.lng = HobbySharedPreferences.getAltitude();
        bean.province = HobbySharedPreferences.getKeyGaodeProvince();
        bean.city = HobbySharedPreferences.getKeyGaodeCity();
        bean.country = HobbySharedPreferences.getKeyGaodeCountry();
        mPresenter.publishTrends(bean);
    }

    private void uploaded(String url, String filename) {
        // Entries are keyed by local path, so a repeated callback for the same file overwrites its
        // entry instead of counting twice. Example: with 3 pictures, the third distinct success
        // brings the size to 3 and triggers submit.
        mUploaded.put(filename, url);
        if (mUploaded.size() == mMedia.size()) {
            submit();
        }
    }

    @Override
    public void successUpImage(String url, String filename) {
        uploaded(url, filename);
    }

    @Override
    public void successUpVideo(String url, String filename) {
        uploaded(url, filename);
    }

    @Override
    public void successUpImage(String url) {
    }

    @Override
    public void successUpGif(String url) {
    }

    @Override
    public void successPublishTrend() {
        ProgressDialogUtil.dismissProgressDialog();
        MainThreadPostUtils.toast("发布成功");
        EventBus.getDefault().post(new RefreshTopicBean());
        finish();
    }
}
