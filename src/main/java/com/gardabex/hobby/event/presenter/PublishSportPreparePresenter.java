/*
 * Supplies the sport-prepare screen with category lists from two sources. loadLocalData reads the
 * local hobby tables synchronously. loadSecondTags fetches every activity category from the server
 * and filters it on the client. queryMoodCategorys forwards a server list unchanged. Both
 * name-based lookups use the same two-step pattern: first find the id of the entry whose name
 * matches, then collect the entries whose parent is that id. If no name matches, parentId stays 0
 * and the entries under parent 0 are used.
 */
package com.gardabex.hobby.event.presenter;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.discovery.request.FindBuilder;
import com.gardabex.hobby.event.bean.ActivityTagBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.PublishSportPrepareContract;
import com.gardabex.hobby.home.request.RequestSysConfigBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.http.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;


public class PublishSportPreparePresenter implements PublishSportPrepareContract.Presenter {


    private PublishSportPrepareContract.View mView;

    public PublishSportPreparePresenter(PublishSportPrepareContract.View view) {
        this.mView = view;
    }


    /**
     * Works without network and calls updateView synchronously on the calling thread.
     */
    @Override
    public void loadLocalData(String nowCategory) {
        List<TopicEntity> topicEntities = new ArrayList<TopicEntity>();

        int parentId = 0;
        List<Hobby> allHoobyById = DaoUtils.getParentHoobyById();
        for (Hobby hobby : allHoobyById) {
            // The match is exact and case-sensitive. A null nowCategory never matches, while a
            // hobby with a null name would throw here.
            if (hobby.getName().equals(nowCategory)) {
                parentId = hobby.getId();
                // The first match wins when several parent hobbies share a name.
                break;
            }
        }
        // If nothing matched, parentId is still 0, and the children of id 0 are what get listed.
        List<Hobby> hobbyList = DaoUtils.getHobbyByParentId(parentId);

        for (Hobby hobby : hobbyList) {
            TopicEntity topicEntity = new TopicEntity();
            topicEntity.setTitle(hobby.getName());
            topicEntities.add(topicEntity);
        }
        // Called even when the list is empty, so the view must handle zero topics.
        mView.updateView(topicEntities);
    }

    /**
     * Gets the child tags of the category called name. Only the title, id and icon of each child
     * are copied into TopicEntity.
     */
    @Override
    public void loadSecondTags(final String name) {
        RequestSysConfigBuilder tagsBuilder = new RequestSysConfigBuilder();
        tagsBuilder.queryActivityCategorys()
                .compose(mView.<BaseBean<List<ActivityTagBean>>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ActivityTagBean>>() {
                    @Override
                    public void onDataCallback(List<ActivityTagBean> responseObj) {
                        List<TopicEntity> topicEntities = new ArrayList<TopicEntity>();
                        int parentId = 0;
                        // For example, with entries {id 5, "Ball", parent 0} and {id 9, "Tennis",
                        // parent 5} and name "Ball", parentId becomes 5 and only Tennis (id 9) is
                        // returned.
                        for (ActivityTagBean hobby : responseObj) {
                            if ((hobby.name).equals(name)) {
                                parentId = hobby.id;
                                break;
                            }
                        }

                        for (ActivityTagBean hobby : responseObj) {
                            // With no name match, parentId is 0 and every entry whose parentId is
                            // 0 is returned.
                            if (parentId == hobby.parentId) {
                                TopicEntity topicEntity = new TopicEntity();
                                topicEntity.setCategoryId(hobby.id);
                                topicEntity.setTitle(hobby.name);
                                topicEntity.setIcon(hobby.icon);
                                topicEntities.add(topicEntity);
                            }
                        }

                        // A view that has gone null is skipped, so the result is dropped.
                        if (mView != null) {
                        mView.queryActivityTagSuccess(topicEntities);}
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Shows the error's own message as a toast, which may be null.
                        MainThreadPostUtils.toast(e.getMessage());
                    }
                });
    }

    /**
     * Passes source straight to FindBuilder and hands the list to the view without filtering.
     * Failures are ignored.
     */
    @Override
    public void queryMoodCategorys(Integer source) {
        FindBuilder findBuilder = new FindBuilder();
        findBuilder.queryMoodCategorys(source)
                .compose(mView.<BaseBean<List<ServiceAllHobbyBean>>>bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ServiceAllHobbyBean>>() {
                    @Override
                    public void onDataCallback(List<ServiceAllHobbyBean> responseObj) {
                        if (mView != null) {
                            mView.showMoodCategorys(responseObj);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }
}
