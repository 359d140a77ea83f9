/*
 * Runs two independent detail requests through EventTravelBuilder, one for an attraction and one
 * for a performance, and passes each decoded response to its own view callback. Each request is
 * bound to the view's lifecycle and run on the RxUtils schedulers, and each response is logged as
 * JSON before it is delivered.
 */
package com.gardabex.hobby.event.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.GsonUtils;
import com.gardabex.hobby.event.bean.AttractionBean;
import com.gardabex.hobby.event.bean.PerformanceBean;
import com.gardabex.hobby.event.contract.EventInfoContract;
import com.gardabex.hobby.event.request.EventTravelBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.utils.MMLog;

public class EventInfoPresenter implements EventInfoContract.Presenter {
  private EventInfoContract.View mView;
  private Context mContext;

  public EventInfoPresenter(Context context, EventInfoContract.View view) {
    this.mView = view;
    mContext = context;
  }

  @Override
  public void getAttraction(String tourist) {
    // A new EventTravelBuilder is created per call, so the two requests share no builder instance;
    // tourist is passed through unchanged.
    new EventTravelBuilder().getAttraction(tourist)
        .compose(mView.bindToLife())
        .compose(RxUtils.defaultSchedulers_single())
        .subscribe(new DefaultRetrofitObserver<AttractionBean>() {
          @Override
          public void onDataCallback(AttractionBean responseObj) {
            MMLog.i("景点详情 == " + GsonUtils.getGson().toJson(responseObj));
            // mView is not null-checked here; bindToLife above already required a non-null view
            // when the request started.
            mView.getAttractionSuccess(responseObj);
          }

          @Override
          public void onFailure(Throwable t) {

          }
        });

  }

  @Override
  public void detailActivityPerform(Integer id, String cityName, Integer categoryId) {
    new EventTravelBuilder().detailActivityPerform(id,cityName,categoryId)
            .compose(mView.bindToLife())
            .compose(RxUtils.defaultSchedulers_single())
            .subscribe(new DefaultRetrofitObserver<PerformanceBean>() {
              @Override
              public void onDataCallback(PerformanceBean list) {
                MMLog.i("演出详情 == " + GsonUtils.getGson().toJson(list));
                mView.getDetailActivityPerform(list);
              }

              @Override
              public void onFailure(Throwable t) {

              }
            });
  }
}
