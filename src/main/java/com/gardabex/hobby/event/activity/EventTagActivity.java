/*
 * Shows a grid of event tags and, on a tap, opens a publishing screen chosen by the tag's title
 * and by a launch mode. initView binds views, registers with EventBus and reads the mode from two
 * intent extras. initData then asks the presenter for the system config and the tag list, and
 * their callbacks fill the header, skip entry and grid. The mode is "many" when event_type equals
 * that word, registration when eventJump is non-empty, and plain otherwise. A handler re-enables
 * taps two seconds after each accepted tap, and an EventTagEndBean event closes the page.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.gardabex.hobby.event.adapter.common.EventTagsAdapter;
import com.gardabex.hobby.event.bean.EventTagEndBean;
import com.gardabex.hobby.event.bean.SystemConfigBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.EventTagContract;
import com.gardabex.hobby.event.presenter.EventTagPresenter;
import com.gardabex.hobby.home.activity.NewHomeActivity;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.utils.MMLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventTagActivity extends HobbyBaseActivity<EventTagContract.Presenter> implements EventTagContract.View {
    private static final String TAG = EventTagActivity.class.getSimpleName();
    /**
     * Intent extra key under which launch stores the mode. A value of "many" selects the
     * multi-event branches in the tap handlers.
     */
    private static final String EVENT_TYPE = "event_type";//活动类型
    @BindView(R.id.recyclerView)
    GridView recyclerView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.publish_head_title)
    TextView publishHeadTitle;
    @BindView(R.id.publish_tv)
    TextView publish_tv;
    private List<TopicEntity> topicEntities = new ArrayList<>();
    private EventTagsAdapter adapter;
    private String eventType = "";
    /**
     * True while a tap is being debounced. It is set on an accepted tap and reset by MyHandler
     * after two seconds, and while it is true, taps are ignored.
     */
    private boolean isCanClick;
    /**
     * Created in initView, so tap handlers that post to it rely on initView having run first.
     */
    private MyHandler myHandler;
    /**
     * Non-empty means the registration flow: back is disabled, taps go to the register variants,
     * and the skip entry may appear.
     */
    private String eventJump = "";

    /**
     * Only sets event_type and leaves eventJump unset, so this entry never starts the registration
     * flow. A null type reads back as null, and the isEmpty checks treat it as the plain mode.
     */
    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, EventTagActivity.class);
        intent.putExtra(EVENT_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_event;
    }

    @Override
    protected void initView() {
        // Bound before initData starts the presenter loads whose callbacks write to these views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        myHandler = new MyHandler(this);
        // Either extra may be absent and read as null. Every later check goes through
        // TextUtils.isEmpty, which treats null like an empty string.
        eventType = getIntent().getStringExtra(EVENT_TYPE);
        eventJump = getIntent().getStringExtra("eventJump");
    }

    @Override
    protected void initData() {
        super.initData();
        // Two separate requests, each answered by its own callback, and the two callbacks touch
        // different views.
        mPresenter.loadSystemConfig();
        mPresenter.queryActivityTag();
    }

    @Override
    public void onBackPressed() {
        // In the registration flow back does nothing, and the back icon is blocked too, so this
        // page closes only through an EventTagEndBean event.
        if (TextUtils.isEmpty(eventJump)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so that EventBus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public EventTagContract.Presenter initPresenter() {
        return new EventTagPresenter(this);
    }

    /**
     * Builds the same header and grid as queryActivityTagSuccess, but its tap handler has no
     * two-second guard. In the "many" mode, a 自·驾 title goes to the final branch. The adapter is
     * recreated on each call, so the grid shows only the latest list.
     */
    @Override
    public void updateView(final List<TopicEntity> topicEntities) {
        publishIv.setVisibility(View.GONE);
        contentIv.setText("活动标签");
        adapter = new EventTagsAdapter();
        recyclerView.setAdapter(adapter);
        // Titles are matched exactly, including the middle-dot character. Any title not listed
        // goes to the last branch of its mode.
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MMLog.e("自驾", topicEntities.get(position).getTitle());
                // The mode is chosen in priority order: "many" first, then registration, then
                // plain. A "many" launch ignores eventJump.
                if (!TextUtils.isEmpty(eventType) && eventType.equals("many")) {
                    if (topicEntities.get(position).getTitle().equals("旅·行")) {
                        PublishTravelCityActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(),"many");
                    } else if (topicEntities.get(position).getTitle().equals("手·游")) {
                        PublishGamePreActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "many", topicEntities.get(position).getTitle());
                    } else if (topicEntities.get(position).getTitle().equals("端·游")) {
                        PublishGamePreActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "many", topicEntities.get(position).getTitle());
                    }else {
                        // The title is passed twice, as the launched screen's two text arguments,
                        // along with the category id and the fixed "offline" value.
                        PublishManyEventActivity.launch(EventTagActivity.this, topicEntities.get(position).getTitle(), topicEntities.get(position).getTitle(), topicEntities.get(position).getCategoryId(), "offline");
                    }
                } else if (!TextUtils.isEmpty(eventJump)) {
                    if (topicEntities.get(position).getTitle().equals("旅·行")) {
                        // The trailing 1 goes with 旅·行 and 2 with 自·驾, and the plain branch below
                        // uses the same pairing.
                        PublishTravelCityActivity.RegisterLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "register", 1);
                    } else if (topicEntities.get(position).getTitle().equals("自·驾")) {
                        PublishTravelCityActivity.RegisterLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "register", 2);
                    } else if (topicEntities.get(position).getTitle().equals("相·亲")) {
                        PublishMarriageActivity.RegisterLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(),"register");
                    } else if (topicEntities.get(position).getTitle().equals("手·游")) {
                        PublishGamePreActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "register", topicEntities.get(position).getTitle());
                    } else if (topicEntities.get(position).getTitle().equals("端·游")) {
                            PublishGamePreActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "register", topicEntities.get(position).getTitle());
                    } else {
                        PublishMovieActivity.registerLaunch(EventTagActivity.this, topicEntities.get(position).getTitle(), topicEntities.get(position).getTitle(), topicEntities.get(position).getCategoryId(), "register");
                    }
                } else {
                    if (topicEntities.get(position).getTitle().equals("旅·行")) {
                        PublishTravelCityActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(),1);
                    } else if (topicEntities.get(position).getTitle().equals("自·驾")) {
                        PublishTravelCityActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(),2);
                    }else if (topicEntities.get(position).getTitle().equals("相·亲")) {
                        PublishMarriageActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId());
                    } else if (topicEntities.get(position).getTitle().equals("手·游")) {
                        PublishGamePreActivity.gameLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), topicEntities.get(position).getTitle());
                    } else if (topicEntities.get(position).getTitle().equals("端·游")) {
                            PublishGamePreActivity.gameLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), topicEntities.get(position).getTitle());
                    }else{
                        PublishMovieActivity.launch(EventTagActivity.this, topicEntities.get(position).getTitle(), topicEntities.get(position).getTitle(), topicEntities.get(position).getCategoryId());
                    }
                }
                if (TextUtils.isEmpty(eventJump)) {
                }
            }
        });
        // The listener indexes the callback's list by the tapped position, so the adapter must
        // show that list in the same order for each position to match its tag.
        adapter.update(topicEntities);
    }

    @Override
    public void loadSystemConfigSuccess(SystemConfigBean data) {
        if (!TextUtils.isEmpty(eventJump)) {
            if (data.skipActivity == 1) {
                publish_tv.setVisibility(View.GONE);
            } else {
                publish_tv.setVisibility(View.VISIBLE);
            }
            publish_tv.setText("跳过");
            backIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryActivityTagSuccess(final List<TopicEntity> topicEntities) {
        // Builds a fresh adapter and listener each time the tag list arrives, replacing any
        // earlier ones.
        publishIv.setVisibility(View.GONE);
        contentIv.setText("活动标签");
        adapter = new EventTagsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignore repeated taps for two seconds
                if (!isCanClick){
                    // Example: a tap at 0 ms sets the flag and schedules message 110 for 2000 ms;
                    // a second tap at 500 ms returns below without launching; a tap at 2100 ms is
                    // accepted again.
                    isCanClick=true;
                    // The message code must match the case in MyHandler.handleMessage, or the flag
                    // is never cleared and every later tap is ignored.
                    myHandler.sendEmptyMessageDelayed(110,2000);
                }else {
                    return;
                }
                if (!TextUtils.isEmpty(eventType) && eventType.equals("many")) {
                    if (topicEntities.get(position).getTitle().equals("旅·行")) {
                        PublishTravelCityActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(),"many");
                    } else if (topicEntities.get(position).getTitle().equals("自·驾")) {
                        // In this handler the many-mode branch routes 自·驾 to the travel screen
                        // with an explicit 2.
                        PublishTravelCityActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "many", 2);
                    } else if (topicEntities.get(position).getTitle().equals("手·游")) {
                        PublishGamePreActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "many", topicEntities.get(position).getTitle());
                    } else if (topicEntities.get(position).getTitle().equals("端·游")) {
                        PublishGamePreActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "many", topicEntities.get(position).getTitle());
                    }else{
                        PublishManyEventActivity.launch(EventTagActivity.this, topicEntities.get(position).getTitle(), topicEntities.get(position).getTitle(), topicEntities.get(position).getCategoryId(), "offline");
                    }
                } else if (!TextUtils.isEmpty(eventJump)) {
                    if (topicEntities.get(position).getTitle().equals("旅·行")) {
                        PublishTravelCityActivity.RegisterLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "register", 1);
                    } else if (topicEntities.get(position).getTitle().equals("自·驾")) {
                        PublishTravelCityActivity.RegisterLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "register", 2);
                    } else if (topicEntities.get(position).getTitle().equals("相·亲")) {
                        PublishMarriageActivity.RegisterLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(),"register");
                    } else if (topicEntities.get(position).getTitle().equals("手·游")) {
                        PublishGamePreActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "register", topicEntities.get(position).getTitle());
                    } else if (topicEntities.get(position).getTitle().equals("端·游")) {
                            PublishGamePreActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), "register", topicEntities.get(position).getTitle());
                    }else{
                        PublishMovieActivity.registerLaunch(EventTagActivity.this, topicEntities.get(position).getTitle(), topicEntities.get(position).getTitle(), topicEntities.get(position).getCategoryId(), "register");
                    }
                } else {
                    if (topicEntities.get(position).getTitle().equals("旅·行")) {
                        PublishTravelCityActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(),1);
                    } else if (topicEntities.get(position).getTitle().equals("自·驾")) {
                        PublishTravelCityActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), 2);
                    }else if (topicEntities.get(position).getTitle().equals("相·亲")) {
                        PublishMarriageActivity.launch(EventTagActivity.this, topicEntities.get(position).getCategoryId());
                    } else if (topicEntities.get(position).getTitle().equals("手·游")) {
                        PublishGamePreActivity.gameLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), topicEntities.get(position).getTitle());
                    } else if (topicEntities.get(position).getTitle().equals("端·游")) {
                            PublishGamePreActivity.gameLaunch(EventTagActivity.this, topicEntities.get(position).getCategoryId(), topicEntities.get(position).getTitle());
                    }else{
                        PublishMovieActivity.launch(EventTagActivity.this, topicEntities.get(position).getTitle(), topicEntities.get(position).getTitle(), topicEntities.get(position).getCategoryId());
                    }
                }
                if (TextUtils.isEmpty(eventJump)) {
                }
            }
        });
        adapter.update(topicEntities);
    }

    @OnClick({R.id.back_iv, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                if (TextUtils.isEmpty(eventJump)) {
                    finish();
                }
                break;
            case R.id.publish_tv:
                // Reports the skip through TDManagerXy, then opens the home screen without
                // finishing this page.
                TDManagerXy.onEvent("注册发活动跳过", "注册发活动跳过");
                NewHomeActivity.launch(this);
                break;
        }
    }

    //收到EventTagEndBean时关闭本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishPage(EventTagEndBean message) {
        // Runs on the main thread per the subscription mode. In the registration flow this is the
        // only call in this class that finishes the page.
        finish();
    }
    /**
     * Static, holding the activity only through a soft reference, so a pending delayed message
     * does not keep the activity strongly reachable.
     */
    private static class MyHandler extends Handler {
        private SoftReference<EventTagActivity> softReference;
        public MyHandler(EventTagActivity activity){
            softReference=new SoftReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventTagActivity activity = softReference.get();
            // If the reference has been cleared, the flag reset is skipped, since there is no
            // activity left to update.
            if (activity != null) {
                switch (msg.what) {
                    // Only code 110 is handled, the value the tag-tap guard posts; other codes
                    // fall through and are ignored.
                    case 110:
                        activity.isCanClick = false;
                        break;
                }
            }
        }
    }
}
