/*
 * Builds three fixed topic tiles titled 端·游, 手·游 and 桌·游, each carrying a drawable resource in its
 * id field, then fills their category ids from the stored parent hobbies and gives the list to the
 * view. hobbyType is not read.
 */
package com.gardabex.hobby.event.presenter;

import com.gardabex.hobby.R;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.EventTagContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 事件发布类型页面
 */

public class EventManyTagPresenter implements EventTagContract.Presenter {
    private EventTagContract.View mView;

    public EventManyTagPresenter(EventTagContract.View view) {
        this.mView = view;
    }

    @Override
    public void loadLocalData(String hobbyType) {
        List<TopicEntity> list = new ArrayList<>();
        TopicEntity topicEntity=new TopicEntity();
        topicEntity.setId(R.drawable.activity_label_cgame);
        topicEntity.setTitle("端·游");

        TopicEntity topicEntityM=new TopicEntity();
        topicEntityM.setId(R.drawable.activity_label_mgame);
        topicEntityM.setTitle("手·游");


        TopicEntity topicEntityD=new TopicEntity();
        topicEntityD.setId(R.drawable.activity_label_dgame);
        topicEntityD.setTitle("桌·游");




        // Names are compared exactly against 端游, 手游 and 桌游, without the dot; a tile with no
        // matching hobby keeps whatever category id TopicEntity starts with, and if two hobbies
        // share a name the later one wins.
        List<Hobby> parentHobbyList = DaoUtils.getParentHoobyById();
        for (Hobby hobby : parentHobbyList) {
            if(hobby.getName().equals("端游")){
                topicEntity.setCategoryId(hobby.getId());
            }else if(hobby.getName().equals("手游")){
                topicEntityM.setCategoryId(hobby.getId());

            }else if(hobby.getName().equals("桌游")){
                topicEntityD.setCategoryId(hobby.getId());

            }

        }


        // The list order is fixed: 端·游, 手·游, 桌·游.
        list.add(topicEntity);
        list.add(topicEntityM);
        list.add(topicEntityD);

        mView.updateView(list);
    }

    @Override
    public void loadSystemConfig() {

    }

    @Override
    public void queryActivityTag() {

    }
}
