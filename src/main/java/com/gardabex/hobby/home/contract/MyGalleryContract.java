package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.home.bean.UploadPhotoBo;

import java.util.List;

/**
 * Description: 相册管理
 */
public interface MyGalleryContract {

    /**
     * View接口
     */
    interface View extends IBaseView {
        /**
         * Photos arrive as the nested PhotosBean type of UploadPhotoBo.
         */
        void showUserPhoto(List<UploadPhotoBo.PhotosBean> result);

        /**
         * Reports completion with no data.
         */
        void uploadResult();
    }

    /**
     * P层接口
     */
    interface Presenter extends IBasePresenter {

        /**
         * 添加用户相册
         *
         * @param request photos  照片Key列表	List
         */
        void uploadUserPhotos(UploadPhotoBo request);

        /**
         * 删除用户相册
         *
         * @param imageId imageId 照片Id
         */
        void deletePhoto(Integer imageId);

        /**
         * 查询用户相册
         *
         * @param pageIndex 页码
         * @param pageSize  页数
         */
        void queryUserPhotos(Integer pageIndex, Integer pageSize, String modPrivate);
    }
}
