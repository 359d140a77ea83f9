package com.gardabex.hobby.event.contract;

import android.content.Context;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.event.bean.RequestPublishEventBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.ResponsePublishEventBean;

import java.io.File;

/**
 * 描述：发布看电影Contract
 */
public interface PublishMovieContract {
    //MVP 中的V的概念，这里定义VIEW 需要实现的功能
    interface View extends IBaseView {
        void updateView(ResponsePublishEventBean bean);

        /**
         * The publish was refused or did not reach the server.
         */
        void publishFailure();

        /**
         * The file is the uploaded picture, the data its uploaded key.
         */
        void uploadPicSuccess(File file, String data);

        void uploadMediaSuccess(String uri, String bitmapPath);

        void doUploadVideoSuccess(String data);

        /**
         * Of the uploads, only the video upload has a failure callback.
         */
        void doUploadVideoFailure();

        void uploadGpuPicSuccess(String bitmapPath);

        void judgeEventNumSuccess(ResponseEventNumBean data);

    }

    //MVP 中的P的概念，这里定义P 需要实现的功能
    interface Presenter extends IBasePresenter {
        /**
         * Publishes the movie event.
         */
        void loadLocalData(RequestPublishEventBean bean);

        /**
         * Takes both a path and a File; the width and height go with the upload.
         */
        void uploadPic(String path, File file, int width, int height);

        void uploadMedia(String path);

        /**
         * Needs a Context for the upload.
         */
        void doUploadVideo(Context context, String videoType, String videoFilePath);

        /**
         * Has no dedicated success callback in View.
         */
        void uploadHeadPic(String path, Context context);

        /**
         * isVideoSeconds is an int.
         */
        void uploadGpuPic(String path, File file, int width, int height, int isVideoSeconds);

        void judgeEventNum();
    }
}
