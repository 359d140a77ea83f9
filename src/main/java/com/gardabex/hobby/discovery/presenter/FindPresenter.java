/*
 * Loads nearby events for the discovery page and passes them to the view, either as the full list
 * or cut down to organizer avatar URLs. Each request is built by ClassifyEventListBuilder, bound
 * to the view's lifecycle through bindToLife, given schedulers by RxUtils and answered in a
 * DefaultRetrofitObserver. getFindData and getHead send the same first-page request, built by
 * firstPage from the stored location.
 */
package com.gardabex.hobby.discovery.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.minevan.base.rx.RxUtils;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.discovery.contract.FindContract;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.request.ClassifyEventListBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页：附近的活动（activity/info/search），其发起人头像叠在页头
 */
public class FindPresenter implements FindContract.Prestenter {
    /**
     * Upper bound on the avatar URLs passed to setHeadView; the loop still visits later events but
     * ignores them.
     */
    private static final int HEAD_COUNT = 4;

    private Context mContext;
    private FindContract.View mView;

    public FindPresenter(Context context, FindContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void loadClassifyEvents(RequestClassifyEventBean requestBean) {
        // onFailure is empty, so nothing reaches the view when the request fails.
        new ClassifyEventListBuilder().requestClassifyEvents(requestBean)
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseClassifyEventsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseClassifyEventsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseClassifyEventsBean> events) {
                        if (mView != null) {
                            mView.updateRecycleView(events);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * 第一页附近活动（与页面进入时相同的请求）
     */
    @Override
    public void getFindData() {
        loadClassifyEvents(firstPage());
    }

    /**
     * 只取附近活动发起人的头像（最多 4 个）
     */
    @Override
    public void getHead() {
        new ClassifyEventListBuilder().requestClassifyEvents(firstPage())
                .compose(mView.bindToLife())
                .compose(RxUtils.<List<ResponseClassifyEventsBean>>defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ResponseClassifyEventsBean>>() {
                    @Override
                    public void onDataCallback(List<ResponseClassifyEventsBean> events) {
                        List<String> urls = new ArrayList<>();
                        for (ResponseClassifyEventsBean event : events) {
                            // Events with a null originator are skipped without using a slot; with
                            // six events where only the second lacks an originator, the icons come
                            // from events 1, 3, 4 and 5.
                            if (urls.size() < HEAD_COUNT && event.originator != null) {
                                urls.add(event.originator.userIcon);
                            }
                        }
                        if (mView != null) {
                            // An empty list becomes a zero-length array, not null.
                            mView.setHeadView(urls.toArray(new String[urls.size()]));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    private static RequestClassifyEventBean firstPage() {
        RequestClassifyEventBean bean = new RequestClassifyEventBean();
        bean.latitude = HobbySharedPreferences.getLatitude();
        bean.longitude = HobbySharedPreferences.getAltitude();
        // If either stored coordinate is empty, both are cleared, so the request never carries
        // half a location; latitude "30.1" with an empty longitude sends neither.
        if (TextUtils.isEmpty(bean.latitude) || TextUtils.isEmpty(bean.longitude)) {
            bean.latitude = null;
            bean.longitude = null;
        }
        // Always page 1 with 20 items, for both the list and the avatars.
        bean.page = 1;
        bean.size = 20;
        return bean;
    }
}
