/*
 * Loads place lists for the travel-city screen through one shared EventTravelPlaceBuilder. Both
 * requests return lists of ResponseTravelPlaceBean and run through the view's bindToLife and
 * RxUtils.defaultSchedulers_single. loadLocalData sends its result to updateView, and loadGameList
 * sends its result to loadGameListSuccess. Neither reports failures to the view.
 */
package com.gardabex.hobby.event.presenter;

import com.orhanobut.logger.Logger;
import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.event.bean.ResponseTravelPlaceBean;
import com.gardabex.hobby.event.contract.PublishTravelCityContract;
import com.gardabex.hobby.event.request.EventTravelPlaceBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.http.bean.BaseBean;

import java.util.List;


public class PublishTravelCityPresenter implements PublishTravelCityContract.Presenter {


    private PublishTravelCityContract.View mView;
    /**
     * One builder instance made in the constructor serves both methods.
     */
    private EventTravelPlaceBuilder mPublishEventBuilder;

    public PublishTravelCityPresenter(PublishTravelCityContract.View view) {
        this.mView = view;
        mPublishEventBuilder = new EventTravelPlaceBuilder();
    }


    @Override
    public void loadLocalData(int type) {
        // type is passed unchanged to getTravelPlaceList.
        mPublishEventBuilder.getTravelPlaceList(type)
                .compose(mView.<BaseBean<List<ResponseTravelPlaceBean>>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseTravelPlaceBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseTravelPlaceBean> responseObj) {
                        Logger.e("publishlog" + responseObj);
                        mView.updateView(responseObj);
                    }

                    // Failures are ignored, so updateView is not called and the view keeps its
                    // previous list.
                    @Override
                    public void onFailure(Throwable e) {

                    }

                });

    }

    @Override
    public void loadGameList(int typeId) {
        // Same flow as loadLocalData, but via getGamePlace with typeId, and the result goes to a
        // separate view callback.
        mPublishEventBuilder.getGamePlace(typeId)
                .compose(mView.<BaseBean<List<ResponseTravelPlaceBean>>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseTravelPlaceBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseTravelPlaceBean> responseObj) {
                        Logger.e("publishlog" + responseObj);
                        mView.loadGameListSuccess(responseObj);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                });

    }
}
