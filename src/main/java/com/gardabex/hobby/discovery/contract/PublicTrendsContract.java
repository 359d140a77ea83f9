/*
 * Declares the view and presenter interfaces for publishing a trend post with media. The presenter
 * uploads images, one video, a GIF, or a mixed list of photos and videos, reads hobbies from the
 * local database, and publishes the post. The view receives uploaded URLs, with or without file
 * names, the hobby list, and publish success.
 */
package com.gardabex.hobby.discovery.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.discovery.bean.RequestPublishTrendBean;
import com.gardabex.hobby.discovery.bean.TrendHobbiesBean;
import com.gardabex.hobby.discovery.bean.TrendsPhotoBean;

import java.util.List;

public interface PublicTrendsContract {
    interface View extends IBaseView {
        void successPublishTrend();

        void successUpImage(String url);

        void successUpImage(String url, String filename);

        void successUpVideo(String url, String filename);

        void setHobbies(List<TrendHobbiesBean> data);

        void successUpGif(String url);
    }

    interface Prestenter extends IBasePresenter {
        void publishTrends(RequestPublishTrendBean requestPublishBean);

        void upImages(List<String> filePaths);

        void upVideo(String filePath);

        void getHobbiesFromDB();
        void upImageAndVideo(List<TrendsPhotoBean> mMediaList);

        void upgif(String filePath);
    }
}
