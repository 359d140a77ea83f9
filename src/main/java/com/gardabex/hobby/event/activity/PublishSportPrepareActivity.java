/*
 * Runs a topic-picking screen for publishing an event: the presenter loads topics for the
 * `content` passed in, and the view fills a grid with them. Tapping a grid cell puts that topic in
 * a one-item horizontal list, copies its title into the edit box and remembers its category.
 * Confirm either posts a `SelectSportBean` on EventBus and closes, or, when `content` is "演出",
 * opens `PerformanceActivity` and waits. A later `SelectPerformanceBean` then triggers the final
 * post with name and category.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.common.EventSportTagAdapter;
import com.gardabex.hobby.event.adapter.viewholder.AddSportViewHolder;
import com.gardabex.hobby.event.bean.SelectPerformanceBean;
import com.gardabex.hobby.event.bean.SelectSportBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.event.contract.PublishSportPrepareContract;
import com.gardabex.hobby.event.presenter.PublishSportPreparePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishSportPrepareActivity extends HobbyBaseActivity<PublishSportPrepareContract.Presenter> implements PublishSportPrepareContract.View {

    /**
     * Intent extra key for the content string; `launch` writes it and `initData` reads it back.
     */
    public static final String CONTENT_TAG = "content_tag";
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_publish_header_title)
    TextView tvPublishHeaderTitle;
    @BindView(R.id.rl_publish_sport_prepare_first)
    RelativeLayout rlPublishSportPrepareFirst;
    @BindView(R.id.tv_sport_close)
    ImageView tvSportClose;
    @BindView(R.id.et_sport_add)
    EditText et_sport_add;
    @BindView(R.id.gv_publish_sport)
    GridView gvPublishSport;
    @BindView(R.id.rv_sport_add)
    EasyRecyclerView rvSportAdd;

    /**
     * Holds at most one topic, the last one tapped, because each tap clears it before adding.
     */
    private List<TopicEntity> outTopicEntities = new ArrayList<>();
    /**
     * Starts as "" so the content checks treat the screen as the plain mode until `initData`
     * overwrites it; it can become null if the extra is absent.
     */
    private String content = "";
    private RecyclerArrayAdapter<TopicEntity> rvAdapter;
    private EventSportTagAdapter adapter;
    /**
     * Category of the last tapped topic; stays 0 until a tap and is not reset by the close button,
     * so typed text with no tap sends category 0.
     */
    private int categoryId;


    /**
     * The caller's `content` decides both which topics the presenter loads and whether confirm
     * posts at once or goes through the performance step.
     */
    public static void launch(Context context, String content) {
        Intent intent = new Intent(context, PublishSportPrepareActivity.class);
        intent.putExtra(CONTENT_TAG, content);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        // Lets the window lay out over the full screen, including areas such as the status bar,
        // before the layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return R.layout.activity_publish_sport_prepare;
    }

    @Override
    protected void initView() {
        // Views are bound before registering, so any event handler that reads `et_sport_add` finds
        // it set.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        content = getIntent().getStringExtra(CONTENT_TAG);
        // The presenter answers through `updateView` or `queryActivityTagSuccess`, and both build
        // the grid and the list.
        mPresenter.loadSecondTags(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer delivers `SelectPerformanceBean` to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public PublishSportPrepareContract.Presenter initPresenter() {
        return new PublishSportPreparePresenter(this);
    }

    @Override
    public void showMoodCategorys(List<ServiceAllHobbyBean> hobbys) {

    }

    @Override
    public void updateView(final List<TopicEntity> topicEntities) {
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("确认");
        tvCenter.setText("请选择话题分类");

        adapter = new EventSportTagAdapter();
        gvPublishSport.setAdapter(adapter);
        gvPublishSport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Both lists are cleared first, so the strip shows exactly one topic after any
                // tap.
                rvAdapter.clear();
                outTopicEntities.clear();
                // `position` indexes the same list handed to `adapter.update`, so grid cell and
                // entity match.
                TopicEntity topicEntity = topicEntities.get(position);
                int category = topicEntity.getCategoryId();

                categoryId = category;
                outTopicEntities.add(topicEntity);
                rvAdapter.addAll(outTopicEntities);

                et_sport_add.setText(topicEntity.getTitle());
                // Cursor goes to the trimmed length: a title "Yoga " (5 chars) puts it at 4, and
                // the trimmed length can never exceed the text length.
                et_sport_add.setSelection(et_sport_add.getText().toString().trim().length());

                // Marks the tapped cell selected 50 ms later on the main thread instead of during
                // the click callback.
                MainThreadPostUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setSelected(true);
                    }
                }, 50);
            }
        });
        // Data is given after the click listener is set; `rvAdapter` is assigned further down,
        // before any tap can run.
        adapter.update(topicEntities);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSportAdd.setLayoutManager(layoutManager);
        // Transparent divider 10 dp wide gives spacing between strip items, and none after the
        // last.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rvSportAdd.addItemDecoration(itemDecoration);
        // Adapter for the one-topic strip; each item uses `AddSportViewHolder`.
        rvAdapter = new RecyclerArrayAdapter<TopicEntity>(PublishSportPrepareActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                AddSportViewHolder holder = new AddSportViewHolder(parent);
                return holder;
            }
        };
        rvSportAdd.setAdapterWithProgress(rvAdapter);
    }

    @Override
    public void queryActivityTagSuccess(final List<TopicEntity> topicEntities) {
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("确认");
        tvCenter.setText("请选择话题分类");

        adapter = new EventSportTagAdapter();
        gvPublishSport.setAdapter(adapter);
        gvPublishSport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                rvAdapter.clear();
                outTopicEntities.clear();
                TopicEntity topicEntity = topicEntities.get(position);
                int category = topicEntity.getCategoryId();

                categoryId = category;
                outTopicEntities.add(topicEntity);
                rvAdapter.addAll(outTopicEntities);

                et_sport_add.setText(topicEntity.getTitle());
                et_sport_add.setSelection(et_sport_add.getText().toString().trim().length());

                MainThreadPostUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setSelected(true);
                    }
                }, 50);
            }
        });
        adapter.update(topicEntities);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSportAdd.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rvSportAdd.addItemDecoration(itemDecoration);
        rvAdapter = new RecyclerArrayAdapter<TopicEntity>(PublishSportPrepareActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                AddSportViewHolder holder = new AddSportViewHolder(parent);
                return holder;
            }
        };
        rvSportAdd.setAdapterWithProgress(rvAdapter);
    }

    /**
     * Sticky, so a `SelectPerformanceBean` posted before registration is still delivered, on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetPerformanceBean(SelectPerformanceBean selectPerformanceBean) {
        // Only the "演出" mode reacts; with null or other content the event is ignored and the
        // screen stays open.
        if (TextUtils.isEmpty(content) || !content.equals("演出")) {
            return;
        }

        // Unlike the plain confirm path, this post carries `categoryId` as well as the typed name.
        SelectSportBean sportBean = new SelectSportBean();
        sportBean.name = et_sport_add.getText().toString().trim();
        sportBean.category = categoryId;
        EventBus.getDefault().post(sportBean);
        finish();

    }

    /**
     * `tv_center` has no case in the switch, so its click does nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_center, R.id.tv_title_right, R.id.tv_sport_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Whitespace-only text counts as empty and keeps the screen open with a toast.
                if (TextUtils.isEmpty(et_sport_add.getText().toString().trim())) {
                    MainThreadPostUtils.toast("请选择一个运动项目");
                    return;
                }

                // Plain mode posts the name alone (category unset) and finishes at once.
                if (TextUtils.isEmpty(content) || !content.equals("演出")) {
                    SelectSportBean sportBean = new SelectSportBean();
                    sportBean.name = et_sport_add.getText().toString().trim();
                    EventBus.getDefault().post(sportBean);
                    finish();
                } else {
                    // Performance mode leaves this screen open; it closes only when
                    // `onGetPerformanceBean` runs.
                    PerformanceActivity.launch(this, categoryId, HobbySharedPreferences.getKeyGaodeCity());
                }

                break;
            case R.id.tv_sport_close:
                // Clears the text and the strip; `rvAdapter` is null until the presenter has
                // called back, hence the check.
                et_sport_add.setText("");
                if (rvAdapter != null) {
                    rvAdapter.clear();
                }

                break;
        }
    }


}
