/*
 * Drives the publish-post screen. Media files are uploaded one by one through RetrofitClient, and
 * each success reports the server URL back to the view; publishTrends then submits the post
 * through FindBuilder. Every upload entry point funnels into upload with kind 1 (image), 2 (video)
 * or 0 (gif). The kind picks both the resource type sent to the server and the view callback.
 * getHobbiesFromDB copies the locally stored parent hobbies into beans for the topic picker.
 */
package com.gardabex.hobby.discovery.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.discovery.bean.RequestPublishTrendBean;
import com.gardabex.hobby.discovery.bean.TrendHobbiesBean;
import com.gardabex.hobby.discovery.bean.TrendsPhotoBean;
import com.gardabex.hobby.discovery.contract.PublicTrendsContract;
import com.gardabex.hobby.discovery.request.FindBuilder;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态：先上传图片/视频（sys/uploadFile），再提交动态（mood/publishTopic）；话题取本地的一级兴趣
 */
public class PublicTrendsPresenter implements PublicTrendsContract.Prestenter {
    /**
     * 上传的业务类型：3 动态
     */
    private static final int UPLOAD_TYPE_MOOD = 3;
    /**
     * Resource type values, also used as upload kinds; gif uploads use kind 0 but are sent as
     * RES_IMAGE.
     */
    private static final int RES_IMAGE = 1;
    private static final int RES_VIDEO = 2;

    private Context mContext;
    private PublicTrendsContract.View mView;

    public PublicTrendsPresenter(Context context, PublicTrendsContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void publishTrends(RequestPublishTrendBean requestPublishBean) {
        new FindBuilder().publishTrend(requestPublishBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.<Object>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<Object>() {
                    @Override
                    public void onDataCallback(Object responseObj) {
                        if (mView != null) {
                            mView.successPublishTrend();
                        }
                    }

                    @Override
                    public void onNullDataCallBack() {
                        // A success with no body counts as a normal success, so the view still
                        // gets successPublishTrend.
                        onDataCallback(null);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void upImages(List<String> filePaths) {
        // Each path starts its own upload and nothing here orders the callbacks, so results are
        // matched to files by the local path passed back.
        for (String path : filePaths) {
            upload(path, RES_IMAGE);
        }
    }

    @Override
    public void upVideo(String filePath) {
        upload(filePath, RES_VIDEO);
    }

    @Override
    public void upgif(String filePath) {
        upload(filePath, 0);
    }

    @Override
    public void upImageAndVideo(List<TrendsPhotoBean> mMediaList) {
        for (TrendsPhotoBean bean : mMediaList) {
            // 3 视频，其余按图片上传
            upload(bean.imagePath, bean.type == 3 ? RES_VIDEO : RES_IMAGE);
        }
    }

    @Override
    public void getHobbiesFromDB() {
        List<TrendHobbiesBean> list = new ArrayList<>();
        for (Hobby hobby : DaoUtils.getParentHoobyById()) {
            TrendHobbiesBean bean = new TrendHobbiesBean();
            bean.setId(hobby.getId());
            bean.setName(hobby.getName());
            bean.setIcon(hobby.getIcon());
            bean.setLeaf(hobby.getLeaf());
            bean.setParentId(hobby.getParentId());
            list.add(bean);
        }
        // Unlike the network callbacks, this calls mView without a null check, and it runs on the
        // calling thread.
        mView.setHobbies(list);
    }

    /**
     * kind: 1 图片，2 视频，0 gif（按图片上传，回调 successUpGif）
     */
    private void upload(final String filePath, final int kind) {
        // The trailing arguments send business type 3 (post) and a resource type of 2 for video
        // and 1 for everything else, gifs included.
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(filePath), new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> response) {
                if (mView == null) {
                    return;
                }
                // A missing response, a non-success status or an empty body is a failure: the
                // progress dialog is dismissed and the server message is shown if present,
                // otherwise a generic failure text.
                if (response == null || response.status != RequestConstants.KEY_STATUS_SUCCESS || response.body == null) {
                    ProgressDialogUtil.dismissProgressDialog();
                    MainThreadPostUtils.toast(response == null || response.msg == null ? "上传失败" : response.msg);
                    return;
                }
                if (kind == RES_VIDEO) {
                    // Video reads body.getVideo(), while images and gifs both read
                    // body.getImage(); images and videos also return the local path so the view
                    // can match the URL to its file, but gifs pass only the URL.
                    mView.successUpVideo(response.body.getVideo().url, filePath);
                } else if (kind == RES_IMAGE) {
                    mView.successUpImage(response.body.getImage().url, filePath);
                } else {
                    mView.successUpGif(response.body.getImage().url);
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast("上传失败，请检查网络是否可用~");
            }

            @Override
            public void onProgress(int progress) {
            }
        }, UPLOAD_TYPE_MOOD, kind == RES_VIDEO ? RES_VIDEO : RES_IMAGE);
    }
}
