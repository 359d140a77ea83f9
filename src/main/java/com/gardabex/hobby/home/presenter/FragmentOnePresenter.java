/*
 * Backs a fragment that shows the user's hobbies and a main-page message summary.
 * getUserFavofities fetches hobby ids from the server and turns each one into a
 * ServiceAllHobbyBean from locally stored Hobby rows. getMainPageMessageList passes the message
 * response to the view unchanged. The loadData body and the three paged message-list bodies are
 * empty. Both request methods dereference mView through bindToLife before checking it for null.
 */
package com.gardabex.hobby.home.presenter;

import android.content.Context;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.home.contract.FragmentOneContract;
import com.gardabex.hobby.home.request.FavoriteBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;
import com.gardabex.hobby.information.request.RequestMainMsgBuilder;

import java.util.ArrayList;
import java.util.List;

public class FragmentOnePresenter implements FragmentOneContract.Prestenter{


    private Context mContext;
    private FragmentOneContract.View mView;


    public FragmentOnePresenter(Context context, FragmentOneContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void getUserFavofities() {


        FavoriteBuilder favoriteBuilder = new FavoriteBuilder();

        // The request is queryFavorities(1) and its response is a list of hobby ids. A new
        // FavoriteBuilder is made per call.
        favoriteBuilder.queryFavorities(1).compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<Integer>>() {
                    @Override
                    public void onDataCallback(List<Integer> responseObj) {
                        // A null or empty id list ends the callback without calling the view, so
                        // the view keeps whatever it showed before.
                        if (!CollectionUtils.isEmpty(responseObj)) {
                            List<ServiceAllHobbyBean> beanList = new ArrayList<>();

                            for (Integer i : responseObj) {
                                // Each id is resolved through DaoUtils.getHoobyById. Ids with no
                                // local Hobby return null and are skipped, so the bean list can be
                                // shorter than the id list. Ids found locally keep the server's
                                // order.
                                Hobby hoobyById = DaoUtils.getHoobyById(i);
                                if (hoobyById != null) {
                                    ServiceAllHobbyBean bean = new ServiceAllHobbyBean();
                                    bean.id = hoobyById.getId();
                                    bean.name = hoobyById.getName();
                                    bean.parentId = hoobyById.getParentId();
                                    bean.icon = hoobyById.getIcon();
                                    bean.leaf = hoobyById.getLeaf();
                                    beanList.add(bean);
                                }

                            }

                            if (mView != null) {

                                // The list can be empty here if none of the ids resolved locally.
                                mView.updataView(beanList);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures only raise a toast with the exception message. The view is not
                        // told.
                        MainThreadPostUtils.toast(t.getMessage());
                    }


                });
    }


    @Override
    public void getUserSystemMessageList(int page, int size) {

    }

    @Override
    public void getUserCommentMessageList(int page, int size) {

    }

    @Override
    public void getUserEventMessageList(int page, int size) {

    }

    @Override
    public void getMainPageMessageList() {
        RequestMainMsgBuilder builder = new RequestMainMsgBuilder();

        // This is the same RequestMainMsgBuilder call that HomePresenter.getMsgNum uses. Here the
        // result goes to getMainPageMessage.
        builder.reuqestMainMessageList().compose(mView.bindToLife()).compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseMainMsgBean>() {
                    @Override
                    public void onDataCallback(ResponseMainMsgBean responseObj) {
                        if (mView != null) {
                            mView.getMainPageMessage(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }


                });

    }


}
