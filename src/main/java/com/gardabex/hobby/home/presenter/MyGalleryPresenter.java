/*
 * Loads, uploads and deletes a user's gallery photos through one MyGalleryBuilder. Each request
 * composes the view's bindToLife transformer and then the default single-scheduler transformer
 * before subscribing. Query results go to showUserPhoto, while upload and delete both report
 * through the same uploadResult callback. Only the upload path touches the progress dialog,
 * closing it on both success and failure. Query and delete failures are dropped without notice.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.UploadPhotoBo;
import com.gardabex.hobby.home.contract.MyGalleryContract;
import com.gardabex.hobby.home.request.MyGalleryBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;

import java.util.List;

public class MyGalleryPresenter implements MyGalleryContract.Presenter {
    private MyGalleryContract.View mView;
    private MyGalleryBuilder mBuilder;
    private Context context;

    public MyGalleryPresenter(Context mContext, MyGalleryContract.View mImpl) {
        mView = mImpl;
        context = mContext;
        mBuilder = new MyGalleryBuilder();
    }

    @Override
    public void queryUserPhotos(Integer index, Integer pageCount, String userId) {
        // The boxed paging values and userId are forwarded unchanged, and the list of PhotosBean
        // reaches the view as received.
        mBuilder.queryUserPhotos(index, pageCount, userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<UploadPhotoBo.PhotosBean>>() {
                    @Override
                    public void onDataCallback(List<UploadPhotoBo.PhotosBean> responseObj) {
                        if (mView != null){
                            mView.showUserPhoto(responseObj);
                        }
                    }

                    // A failed load gives the view no callback, so it keeps whatever it showed
                    // before.
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void uploadUserPhotos(UploadPhotoBo uploadPhoto) {
        mBuilder.uploadUserPhotos(uploadPhoto)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        // Upload success dismisses the progress dialog before notifying the view.
                        // Upload failure dismisses it as well.
                        ProgressDialogUtil.dismissProgressDialog();
                        if (mView != null){
                            mView.uploadResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // The view gets no callback for a failed upload, so the closed dialog is
                        // the only visible outcome.
                        ProgressDialogUtil.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void deletePhoto(Integer imgId) {
        // Delete reuses uploadResult as its success signal, so the view runs the same handler for
        // a removal as for an upload, and no progress dialog is dismissed on this path.
        mBuilder.deletePhoto(imgId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                    @Override
                    public void onDataCallback(NuLLBean responseObj) {
                        if (mView != null){
                            mView.uploadResult();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });

    }


}
