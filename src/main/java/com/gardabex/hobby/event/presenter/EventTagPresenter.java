/*
 * Produces tag tiles as TopicEntity objects, each titled by inserting a middle dot after the first
 * character of a name. loadLocalData builds them locally, either from the hobbies saved under
 * select_hobbies or from the parent event hobbies in the database, and passes them straight to the
 * view. queryActivityTag builds them from the server's category list, keeping only top-level
 * entries, while loadSystemConfig fetches the system configuration; both network calls are bound
 * to the view's lifecycle and show a toast with the error message on failure.
 */
package com.gardabex.hobby.event.presenter;

import android.text.TextUtils;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.bean.ActivityTagBean;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.EventTagContract;
import com.gardabex.hobby.home.request.RequestSysConfigBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 事件标签
 */

public class EventTagPresenter implements EventTagContract.Presenter {
    private EventTagContract.View mView;

    public EventTagPresenter(EventTagContract.View view) {
        this.mView = view;
    }

    @Override
    public void loadLocalData(String hobbyType) {
        List<TopicEntity> list = new ArrayList<>();
        List<Hobby> parentHobbyList = DaoUtils.getParentEventHoobyById();

        // With hobbyType eventJump this list is iterated directly, so it must be non-null in that
        // case.
        ArrayList<ServiceAllHobbyBean> hobbyBeanList = HobbySharedPreferences.getDataList("select_hobbies");
        // TextUtils.isEmpty also accepts null, so a null or any other hobbyType takes the database
        // branch.
        if (!TextUtils.isEmpty(hobbyType) && hobbyType.equals("eventJump")) {
            for (ServiceAllHobbyBean hobby : hobbyBeanList) {
                TopicEntity topicEntity = new TopicEntity();
                topicEntity.setCategoryId(hobby.id);
                // Title example: 桌游 becomes 桌 + · + 游 = 桌·游; a one-character name gets a trailing
                // dot, and an empty name throws StringIndexOutOfBoundsException from substring(0,
                // 1).
                String textOne = hobby.name.substring(0, 1);
                String textTwo = hobby.name.substring(1);
                String name = textOne + "·" + textTwo;
                topicEntity.setTitle(name);
                topicEntity.setIcon(hobby.icon);
                list.add(topicEntity);
            }
        } else {
            for (Hobby hobby : parentHobbyList) {
                // Only the value many drops 相亲 entries; every other value keeps all parent
                // hobbies, as in the else branch below.
                if (!TextUtils.isEmpty(hobbyType) && hobbyType.equals("many")) {
                    if (!hobby.getName().equals("相亲")) {
                        TopicEntity topicEntity = new TopicEntity();
                        topicEntity.setCategoryId(hobby.getId());
                        // 新奇 is displayed as 其·他 but keeps its own id and icon, so selecting it
                        // still yields the 新奇 category id.
                        if (hobby.getName().equals("新奇")) {
                            String textOne = "其他".substring(0, 1);
                            String textTwo = "其他".substring(1);
                            String name = textOne + "·" + textTwo;
                            topicEntity.setTitle(name);
                            topicEntity.setIcon(hobby.getIcon());
                            list.add(topicEntity);
                        } else {
                            String textOne = hobby.getName().substring(0, 1);
                            String textTwo = hobby.getName().substring(1);
                            String name = textOne + "·" + textTwo;
                            topicEntity.setTitle(name);
                            topicEntity.setIcon(hobby.getIcon());
                            list.add(topicEntity);
                        }
                    }
                } else {
                    // Same tile construction as the many branch, with no entries excluded.
                    TopicEntity topicEntity = new TopicEntity();
                    topicEntity.setCategoryId(hobby.getId());
                    if (hobby.getName().equals("新奇")) {
                        String textOne = "其他".substring(0, 1);
                        String textTwo = "其他".substring(1);
                        String name = textOne + "·" + textTwo;
                        topicEntity.setTitle(name);
                        topicEntity.setIcon(hobby.getIcon());
                        list.add(topicEntity);
                    } else {
                        String textOne = hobby.getName().substring(0, 1);
                        String textTwo = hobby.getName().substring(1);
                        String name = textOne + "·" + textTwo;
                        topicEntity.setTitle(name);
                        topicEntity.setIcon(hobby.getIcon());
                        list.add(topicEntity);
                    }
                }
            }
        }
        // Called in every case, with an empty list when no hobby qualifies.
        mView.updateView(list);
    }

    @Override
    public void loadSystemConfig() {

        // mView must be non-null when this is called, as bindToLife is used without a check.
        new RequestSysConfigBuilder()
                .getSysConfig()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<SystemConfigBean>() {
                    @Override
                    public void onDataCallback(SystemConfigBean responseObj) {
                        if (null != mView) {
                            mView.loadSystemConfigSuccess(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures reach the user only as a toast; the view is not told.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    @Override
    public void queryActivityTag() {

        new RequestSysConfigBuilder()
                .queryActivityCategorys()
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ActivityTagBean>>() {
                    @Override
                    public void onDataCallback(List<ActivityTagBean> responseObj) {
                        List<TopicEntity> topicEntities = new ArrayList<>();
                        for (ActivityTagBean hobby : responseObj) {

                            // parentId 0 marks a top-level category; entries with any other
                            // parentId are dropped, and the kept ones stay in server order.
                            if (hobby.parentId == 0) {
                                TopicEntity topicEntity = new TopicEntity();
                                topicEntity.setCategoryId(hobby.id);
                                // Names must be non-empty; the same dot-splitting as in
                                // loadLocalData applies.
                                String textOne = hobby.name.substring(0, 1);
                                String textTwo = hobby.name.substring(1);
                                String name = textOne + "·" + textTwo;
                                topicEntity.setTitle(name);
                                topicEntity.setIcon(hobby.icon);
                                topicEntities.add(topicEntity);
                            }
                        }
                        if (null != mView) {
                            mView.queryActivityTagSuccess(topicEntities);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }
}
