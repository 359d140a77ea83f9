/*
 * Lists multi-person activity categories in a grid and sends each pick to the next publishing
 * step. The presenter's loadLocalData("many") delivers topics to updateView, which installs a
 * fresh adapter and click listener. A game tag opens PublishGamePreActivity; any other tag opens
 * PublishManyEventActivity as an offline event. The page registers on the default EventBus in
 * initView and unregisters in onDestroy, so a posted EventTagEndBean closes it.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.common.EventManyTagsAdapter;
import com.gardabex.hobby.event.bean.EventTagEndBean;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.EventTagContract;
import com.gardabex.hobby.event.presenter.EventManyTagPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布多人活动的第一页：游戏类（端游、手游、桌游）直接在这里选，其他活动点"更多活动"到活动标签页
 * （EventTagActivity 的 "many" 流程）。选好后进入多人活动的发布页。
 */
public class EventManyPeoplePreActivity extends HobbyBaseActivity<EventTagContract.Presenter> implements EventTagContract.View {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.recyclerView)
    GridView recyclerView;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EventManyPeoplePreActivity.class));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_many_people_pre;
    }

    @Override
    protected void initView() {
        // Binding must come before contentIv is used; the register here pairs with the unregister
        // in onDestroy, without which the bus would keep holding this activity.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        contentIv.setText("多人活动");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData("many");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public EventTagContract.Presenter initPresenter() {
        return new EventManyTagPresenter(this);
    }

    @Override
    public void updateView(final List<TopicEntity> topicEntities) {
        // Each updateView builds a new adapter, and the listener captures this call's
        // topicEntities, so a click always indexes into the latest list passed in.
        EventManyTagsAdapter adapter = new EventManyTagsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TopicEntity tag = topicEntities.get(position);
                // Only the exact titles "手·游" and "端·游" take the game flow in "many" mode; every
                // other title, including other spellings of those, goes to the offline
                // multi-person publish page with the title passed twice.
                if (tag.getTitle().equals("手·游") || tag.getTitle().equals("端·游")) {
                    PublishGamePreActivity.launch(EventManyPeoplePreActivity.this, tag.getCategoryId(), "many", tag.getTitle());
                } else {
                    PublishManyEventActivity.launch(EventManyPeoplePreActivity.this, tag.getTitle(), tag.getTitle(), tag.getCategoryId(), "offline");
                }
            }
        });
        adapter.update(topicEntities);
    }

    @Override
    public void loadSystemConfigSuccess(SystemConfigBean data) {
    }

    @Override
    public void queryActivityTagSuccess(List<TopicEntity> list) {
    }

    @OnClick({R.id.back_iv, R.id.tv_many_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_many_more:
                EventTagActivity.launch(this, "many");
                break;
        }
    }

    //发布完成后关闭本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishPage(EventTagEndBean message) {
        // Runs on the main thread; the bean's content is not read.
        finish();
    }
}
