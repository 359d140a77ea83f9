/*
 * Uploads a local image or video through RetrofitClient and turns the result into HttpCallBack
 * calls. onSuccess receives the server key of the uploaded file, onFailure receives a status and
 * message, and onProgress receives the path and a percentage out of 100. Both public methods go to
 * one private method and differ only in the resource type they pass.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.content.Context;

import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.thirdManage.intermessage.HttpCallBack;

import java.io.File;

/**
 * 图片、视频上传：交给后台的上传接口（home.upload），成功时把文件的 key 交给 onSuccess
 */
public class AliySSOHepler {

    /**
     * 认证视频的目录
     */
    private static final String DIR_USER_VERIFICATION = "userverification";
    /**
     * 上传接口的业务类型：1 头像，5 认证
     */
    private static final int TYPE_AVATAR = 1;
    private static final int TYPE_VERIFICATION = 5;
    private static final int RES_IMAGE = 1;
    private static final int RES_VIDEO = 2;

    private static AliySSOHepler instance;

    /**
     * Synchronized lazy singleton. Each upload builds its own observer, so the helper holds no
     * per-upload state.
     */
    public static synchronized AliySSOHepler getInstance() {
        if (instance == null) {
            instance = new AliySSOHepler();
        }
        return instance;
    }

    /**
     * 上传一张图片到 dir 目录，onSuccess 收到图片的 key
     */
    public void uploadImageEngine(Context context, String dir, String path, HttpCallBack callBack) {
        upload(dir, path, RES_IMAGE, callBack);
    }

    /**
     * 上传一个视频到 dir 目录，onSuccess 收到视频的 key
     */
    public void uploadMedia(Context context, String dir, String path, HttpCallBack callBack) {
        upload(dir, path, RES_VIDEO, callBack);
    }

    private void upload(String dir, final String path, final int resType, final HttpCallBack callBack) {
        // Only the verification directory maps to type 5. Any other directory, including null, is
        // sent as type 1.
        int type = DIR_USER_VERIFICATION.equals(dir) ? TYPE_VERIFICATION : TYPE_AVATAR;
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, new File(path), new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> response) {
                // Picks the entry matching what was uploaded: the video entry for videos and the
                // image entry otherwise. A null response or body gives no entry.
                UploadReq.FileBean file = response == null || response.body == null ? null
                        : resType == RES_VIDEO ? response.body.getVideo() : response.body.getImage();
                // Success needs both the success status and a present entry. For example, a
                // success status with no video entry still goes to onFailure with that status and
                // message.
                if (response != null && response.status == RequestConstants.KEY_STATUS_SUCCESS && file != null) {
                    callBack.onSuccess(file.key, 0);
                } else {
                    // With no response at all, the generic fail status and a null message are
                    // reported.
                    callBack.onFailure(response == null ? RequestConstants.KEY_STATUS_FAIL : response.status,
                            response == null ? null : response.msg, 0);
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                // Network and parsing errors are reported with the generic fail status and the
                // exception's message.
                callBack.onFailure(RequestConstants.KEY_STATUS_FAIL, e.getMessage(), 0);
            }

            @Override
            public void onProgress(int progress) {
                // Percentages arrive on the main thread. The path tells the caller which file they
                // belong to, and 100 is the fixed total.
                callBack.onProgress(path, progress, 100);
            }
        }, type, resType);
    }
}
