/*
 * Shows a paged list of events under two tabs, with onlineFlag 1 for the left tab and 2 for the
 * right, plus a header row that summarises an optional filter; pages are requested through the
 * presenter and come back through the EventsContract.View callbacks. Each request comes from one
 * of two ComponentRequestParams overloads: the filter overload when isLoadMore is true and
 * mEventFilterBean is set, and the plain overload otherwise. Refresh, tab switch, applying a
 * filter and clearing it all reset PAGE_INDEX to 1 and empty the adapter before requesting, while
 * the load-more footer increments PAGE_INDEX and appends. EventBus delivers filter results and
 * refresh requests from other screens between onInflated and onDestroyView, and the publish button
 * checks login and the user's event quota before opening the publishing screen.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.event.activity.EventFilterActivity;
import com.gardabex.hobby.event.activity.OptionActivity;
import com.gardabex.hobby.event.adapter.viewholder.PersonViewHolder;
import com.gardabex.hobby.event.bean.CardIdAuthBean;
import com.gardabex.hobby.event.bean.EventFilterBean;
import com.gardabex.hobby.event.bean.EventNullBean;
import com.gardabex.hobby.event.bean.EventRefreshBean;
import com.gardabex.hobby.event.bean.RequestClassifyEventBean;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.event.bean.VideoAuthBean;
import com.gardabex.hobby.event.contract.EventsContract;
import com.gardabex.hobby.event.presenter.EventsPresenter;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh on the list calls onRefresh through the OnRefreshListener interface, and
 * mPresenter is the EventsPresenter built in initPresenter with this fragment as its view.
 */
public class ManyEventsFragment extends HobbyBaseFragment<EventsContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener, EventsContract.View {

    @BindView(R.id.tv_event_left)
    TextView tvEventLeft;
    @BindView(R.id.v_event_left)
    View vEventLeft;
    @BindView(R.id.tv_event_right)
    TextView tvEventRight;
    @BindView(R.id.vv_event_right)
    View vEventRight;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Set in onInflated and released in onDestroyView, so the bound views must not be touched
     * after the view is destroyed.
     */
    Unbinder unbinder;
    /*顶部事件*/
    TextView filterTv;
    /**
     * These header views are assigned only in the header's onBindView inside addAction, so they
     * hold null until the adapter has bound the header.
     */
    RelativeLayout event_filter_rl;
    RelativeLayout rl_fliter;
    TextView filter_city;
    TextView date;
    TextView gender;
    TextView tv_city;
    TextView user_type;
    TextView user_gift;
    ImageView filter_delete;
    View filter_city_v;
    View dateV;
    View genderV;
    View gift_v;
    //end////////
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    /**
     * Passed to the presenter's loadLocalData so that call is tagged with this list's type value.
     */
    public static final int FRAGMENT_TYPE = 2;
    /**
     * One-based page number read by both request builders; reloads set it to 1 and onMoreShow adds
     * 1.
     */
    private int PAGE_INDEX = 1;
    /**
     * Page size sent with every request.
     */
    private int PAGE_COUNT = 20;
    /**
     * Tab selector, 1 for the left tab and 2 for the right; the filter overload also reads it, so
     * a filtered list still follows the selected tab.
     */
    private int onlineFlag = 1;
    private RecyclerArrayAdapter<ResponseClassifyEventsBean> adapter;
    private List<ServiceAllHobbyBean> mTopicEntities = new ArrayList<>();
    private ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
    /**
     * Set to true on every reload and to false when the footer asks for more.
     */
    private boolean isRefresh = true;
    /**
     * Set by filterEvent and cleared by the filter delete button; refresh, tab switch and
     * load-more take the filter path only while it is true and mEventFilterBean is non-null.
     */
    private boolean isLoadMore;//是否使用筛选条件加载数据
    /**
     * Read once in initView and shown in the header's city label when no filter is active.
     */
    private String keyGaodeCity = "";
    /**
     * Reusable buffer that holds only the latest page before it is appended to the adapter.
     */
    private List<ResponseClassifyEventsBean> responseClassifyEventsBeans = new ArrayList<>();
    private List<ResponseClassifyEventsBean> emptyResponseClassifyEventsBeans = new ArrayList<>();
    /**
     * Guard against opening the filter screen twice; set on launch and reset by MyHandler when
     * message 110 arrives 2000 ms later.
     */
    private boolean isCanClick;
    private MyHandler myHandler;
    /**
     * Last filter delivered by EventBus; it is kept after the filter is cleared but ignored once
     * isLoadMore is false.
     */
    private EventFilterBean mEventFilterBean;
    private String cardIdAuth;
    private String videoAuth;
    /**
     * Scroll target used by updateRecycleView, taken from the last clicked item's position plus
     * one; it stays 0 until an item is clicked.
     */
    private int pos;

    @Override
    protected int initContentView() {
        return R.layout.fragment_many_event;
    }

    @Override
    public EventsContract.Presenter initPresenter() {
        return new EventsPresenter(getActivity(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Order matters here: views must be bound before initView uses them, and initView creates the
     * adapter before loadData, because the result lands in updateRecycleView, which writes to the
     * adapter. The first load always asks for the left tab (flag 1).
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        initView();
        loadData(1);
    }

    /**
     * Each time the fragment becomes visible, the list is reloaded like a pull-to-refresh: the
     * adapter is cleared and page 1 of the selected tab is requested, keeping an active filter.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        MMLog.e("ManyEventsFragment " + isVisible);
        if (isVisible) {
            onRefresh();
        } else {
            MMLog.e("-----");
        }
    }

    /**
     * The Handler is created here, on the main thread, so delayed messages run where the views can
     * be changed.
     */
    protected void initView() {
        myHandler = new MyHandler(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Divider size comes from 6 dp converted to pixels, and setDrawLastItem(false) skips it
        // after the final row.
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(6), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);
        keyGaodeCity = HobbySharedPreferences.getKeyGaodeCity();
        // The right tab's indicator starts hidden to match the default left tab; the tab click
        // handlers treat a GONE indicator as meaning that tab is not the current one.
        vEventRight.setVisibility(View.GONE);
        // Must run after the layout manager is set, because it attaches the adapter, header and
        // load-more footer to the list.
        addAction();
    }

    /**
     * The parameter shadows the onlineFlag field, so this call does not change the remembered tab.
     */
    private void loadData(int onlineFlag) {
        RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
        mPresenter.loadClassifyEvents(requestClassifyEventBean);
    }

    /**
     * 请求普通状态参数
     */
    private RequestClassifyEventBean ComponentRequestParams(int onlineFlag) {
        RequestClassifyEventBean requestClassifyEventBean = new RequestClassifyEventBean();
        String id = AccountManager.getInstance().getAccount().id;
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String city = HobbySharedPreferences.getKeyGaodeCity();
        String province = HobbySharedPreferences.getKeyGaodeProvince();
        String country = HobbySharedPreferences.getKeyGaodeCountry();
        String cityCode = HobbySharedPreferences.getKeyGaodeCityCode();

        // When no coordinates are stored, fixed default values are used, so the request always
        // carries a position.
        if (TextUtils.isEmpty(latitude)) {
            latitude = "31.185534";
        }
        requestClassifyEventBean.latitude = latitude;

        if (TextUtils.isEmpty(altitude)) {
            altitude = "121.441298";
        }
        requestClassifyEventBean.longitude = altitude;

        // multipleFlag is fixed at "2" in both builders.
        requestClassifyEventBean.multipleFlag = "2";
        requestClassifyEventBean.onlineFlag = onlineFlag;
        requestClassifyEventBean.page = PAGE_INDEX;
        requestClassifyEventBean.size = PAGE_COUNT;
        return requestClassifyEventBean;
    }

    /**
     * 类别筛选参数
     */
    private RequestClassifyEventBean ComponentRequestParams(EventFilterBean eventFilterBean) {
        RequestClassifyEventBean requestClassifyEventBean = new RequestClassifyEventBean();
        String id = AccountManager.getInstance().getAccount().id;
        String latitude = HobbySharedPreferences.getLatitude();
        String altitude = HobbySharedPreferences.getAltitude();
        String city = HobbySharedPreferences.getKeyGaodeCity();
        String province = HobbySharedPreferences.getKeyGaodeProvince();
        String country = HobbySharedPreferences.getKeyGaodeCountry();
        String cityCode = HobbySharedPreferences.getKeyGaodeCityCode();

        requestClassifyEventBean.cityName = eventFilterBean.cityName;
        // A gender of "2" is not copied, so the request keeps whatever gender value a new bean
        // holds; "0" and "1" are passed through.
        if (!eventFilterBean.gender.equals("2")) {
            requestClassifyEventBean.gender = eventFilterBean.gender;
        }
        requestClassifyEventBean.latitude = latitude;
        requestClassifyEventBean.longitude = altitude;
        requestClassifyEventBean.onlineFlag = onlineFlag;
        requestClassifyEventBean.multipleFlag = "2";
        requestClassifyEventBean.orderFlag = eventFilterBean.orderFlag;
        requestClassifyEventBean.presentsFlag = eventFilterBean.presentsFlag;
        requestClassifyEventBean.authFlag = eventFilterBean.authFlag;
        requestClassifyEventBean.page = PAGE_INDEX;
        requestClassifyEventBean.size = PAGE_COUNT;
        return requestClassifyEventBean;
    }

    /**
     * The adapter is emptied before the request because updateRecycleView only appends; without
     * removeAll the first page would be added after the old rows.
     */
    @Override
    public void onRefresh() {
        PAGE_INDEX = 1;
        isRefresh = true;
        adapter.removeAll();
        // An active filter survives a refresh, so pulling down reloads page 1 of the filtered
        // list.
        if (isLoadMore && mEventFilterBean != null) {
            RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
            mPresenter.loadClassifyEvents(requestClassifyEventBean);
        } else {
            // Uses the onlineFlag field, which is 1 until a tab is tapped. The first load from
            // onInflated passes 1 directly.
            RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
            mPresenter.loadClassifyEvents(requestClassifyEventBean);
        }
    }

    /**
     * Unregistering stops EventBus from calling the subscriber methods, which write to header
     * views, after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateView(List<ServiceAllHobbyBean> topicEntities) {

    }

    /**
     * Adds the page to the end of the adapter, so pages build up: page 1 with 20 rows followed by
     * page 2 with 20 rows shows 40. Callers that reload empty the adapter beforehand.
     */
    @Override
    public void updateRecycleView(List<ResponseClassifyEventsBean> topicEntities) {
        responseClassifyEventsBeans.clear();
        responseClassifyEventsBeans.addAll(topicEntities);
        adapter.addAll(responseClassifyEventsBeans);
        adapter.notifyDataSetChanged();
        // Jumps back to the remembered item after each page arrives; with pos 0 this is the top of
        // the list.
        recyclerView.scrollToPosition(pos);
    }

    /**
     * Replaces the adapter's contents with the list that is never filled, leaving no rows.
     */
    @Override
    public void loadEmptyView() {
        adapter.clear();
        adapter.addAll(emptyResponseClassifyEventsBeans);
    }

    /**
     * A non-empty info1 counts as video-authenticated, and the result is stored in preferences.
     */
    @Override
    public void checkVideoAuthSuccess(VideoAuthBean videoAuthBean) {
        videoAuth = videoAuthBean.info1;
        if (!TextUtils.isEmpty(videoAuth)) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
    }

    /**
     * Same rule as the video check: a non-empty info1 stores true for ID-card authentication.
     */
    @Override
    public void checkCardIdSuccess(CardIdAuthBean cardIdAuthBean) {
        cardIdAuth = cardIdAuthBean.info1;
        if (!TextUtils.isEmpty(cardIdAuth)) {
            HobbySharedPreferences.setCardIdAuth(true);
        } else {
            HobbySharedPreferences.setCardIdAuth(false);
        }
    }

    @Override
    public void checkChatPageMsgSuccess() {

    }

    /**
     * Handles the quota reply that follows a publish tap. It stores the video, credit and percent
     * values, then either blocks publishing or opens OptionActivity.
     */
    @Override
    public void judgeEventNumSuccess(ResponseEventNumBean responseEventNumBean) {
        //直接拿 视频认证状态
        if (responseEventNumBean.videoAuthStatus == 1) {
            HobbySharedPreferences.setVideoAuth(true);
        } else {
            HobbySharedPreferences.setVideoAuth(false);
        }
        HobbySharedPreferences.setCreditAuth(responseEventNumBean.integral);
        HobbySharedPreferences.setPercentAuth(responseEventNumBean.percent);
        // Status 1 means the publishing limit is reached. Members and video-authenticated users
        // are told to delete an event; other users are told that membership or video
        // authentication raises the limit.
        if (responseEventNumBean.status == 1) {
            if (responseEventNumBean.memberFlag > 0 || responseEventNumBean.videoAuthStatus == 1) {
                MainThreadPostUtils.toast("活动发布已满，请删除活动后再发布");
            } else {
                MainThreadPostUtils.toast("活动发布已满，成为会员/视频认证用户可增加活动发布数量");
            }
        } else {
            // Posted as sticky so a subscriber that registers after OptionActivity starts still
            // receives it. The bean is the field's freshly constructed instance.
            EventBus.getDefault().postSticky(serviceAllHobbyBean);
            Intent intent = new Intent(getContext(), OptionActivity.class);
            // The credit value goes to the next screen as the "CREDIT" extra.
            intent.putExtra("CREDIT", responseEventNumBean.integral);
            startActivity(intent);
        }
    }

    @Override
    public void setAge(String min, String max) {

    }

    @Override
    public void setHeight(String min, String max) {

    }

    @Override
    public void setWeight(String min, String max) {

    }

    @Override
    public void setSalary(String salary) {

    }

    @Override
    public void getVideoAuthSuccess(UserBasicInfo userBasicInfo) {

    }

    @Override
    public void addCancelPraiseSuccess(int hasAdd) {

    }

    /**
     * Tab taps act only when the tapped tab's indicator is GONE, so tapping the tab that is
     * already selected does not reload.
     */
    @OnClick({R.id.back_iv, R.id.tv_event_left, R.id.tv_event_right, R.id.publish_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_event_left:
                if (vEventLeft.getVisibility() == View.GONE) {
                    vEventRight.setVisibility(View.GONE);
                    vEventLeft.setVisibility(View.VISIBLE);
                    // onlineFlag is updated before selectEventData so that the delayed request
                    // reads the new tab.
                    onlineFlag = 1;
                    selectEventData();
                }
                break;
            case R.id.tv_event_right:
                if (vEventRight.getVisibility() == View.GONE) {
                    vEventRight.setVisibility(View.VISIBLE);
                    vEventLeft.setVisibility(View.GONE);
                    onlineFlag = 2;
                    selectEventData();
                }
                break;
            case R.id.publish_iv:
                // An empty token means no signed-in user; the dialog's OK button opens the login
                // welcome screen instead of publishing.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
                } else {
                    // The reply arrives in judgeEventNumSuccess, which decides whether publishing
                    // may go ahead.
                    mPresenter.judgeEventNum();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换标签后延迟500ms重新加载数据
     */
    private void selectEventData() {
        // The progress view is shown right away, so the list looks busy during the delay.
        recyclerView.showProgress();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.removeAll();
                isRefresh = true;
                PAGE_INDEX = 1;
                // An active filter is kept when switching tabs, and because the filter builder
                // reads the onlineFlag field, the new tab still applies.
                if (isLoadMore && mEventFilterBean != null) {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                } else {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                }
            }
        }, 500);
    }


    /**
     * Builds the adapter, the filter header and the load-more and no-more footers. closeActivity
     * is a field initializer, so it is already set when the view holders are created here.
     */
    private void addAction() {
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ResponseClassifyEventsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses PersonViewHolder with the shared callback and the "many" tag,
                // whatever the view type.
                return new PersonViewHolder(parent, closeActivity, "many");
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                MMLog.i("recycleClick");
            }
        });
        //设置添加头视图
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // Inflated without a parent, so the layout's root parameters are not applied from
                // a container.
                View header = LayoutInflater.from(getActivity()).inflate(R.layout.filter_layout, null);
                return header;
            }

            @Override
            public void onBindView(View headerView) {
                filterTv = (TextView) headerView.findViewById(R.id.event_filter_tv);
                event_filter_rl = (RelativeLayout) headerView.findViewById(R.id.event_filter_rl);
                rl_fliter = (RelativeLayout) headerView.findViewById(R.id.rl_fliter);
                filter_city = (TextView) headerView.findViewById(R.id.filter_city);
                filter_city_v = headerView.findViewById(R.id.filter_city_v);
                gender = (TextView) headerView.findViewById(R.id.gender);
                genderV = headerView.findViewById(R.id.gender_v);
                date = (TextView) headerView.findViewById(R.id.date);
                dateV = headerView.findViewById(R.id.date_v);
                user_type = (TextView) headerView.findViewById(R.id.user_type);
                tv_city = (TextView) headerView.findViewById(R.id.tv_city);
                filter_delete = (ImageView) headerView.findViewById(R.id.filter_delete2);
                user_gift = (TextView) headerView.findViewById(R.id.user_gift);
                gift_v = headerView.findViewById(R.id.gift_v);
                // While no filter city has been written, the filter summary row is hidden and the
                // plain city label is shown; once filterEvent sets a city, a rebind keeps the
                // summary visible.
                if (TextUtils.isEmpty(filter_city.getText().toString().trim())) {
                    rl_fliter.setVisibility(View.GONE);
                    tv_city.setVisibility(View.VISIBLE);
                }
                // Clearing the filter waits 1000 ms after showing progress, then switches back to
                // the city label and clears isLoadMore so that later refreshes, tab switches and
                // load-more requests use the plain builder.
                filter_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerView.showProgress();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_fliter.setVisibility(View.GONE);
                                tv_city.setVisibility(View.VISIBLE);
                                isLoadMore = false;
                                adapter.removeAll();
                                PAGE_INDEX = 1;
                                RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
                                mPresenter.loadClassifyEvents(requestClassifyEventBean);

                            }
                        }, 1000);

                    }
                });
                filterTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MMLog.i("recycleClick1");
                        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                            new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            }).create().show();
                        } else {
                            // Taps within 2 s of a launch do not open the screen again, but each
                            // tap still queues a reset. Example: taps at 0 s and 1 s open the
                            // screen once, resets fire at 2 s and 3 s, and a tap at 2.5 s opens it
                            // again.
                            if (!isCanClick) {
                                isCanClick = true;
                                EventFilterActivity.launch(getActivity(), "many");
                            }
                            myHandler.sendEmptyMessageDelayed(110, 2000);
                        }

                    }
                });
                // Tapping the surrounding row does the same as tapping the filter text, including
                // the login check and the shared 2 s guard.
                event_filter_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MMLog.i("recycleClick2");
                        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                            new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginWelcomActivity.launch(getActivity());
                                }
                            }).create().show();
                        } else {
                            if (!isCanClick) {
                                isCanClick = true;
                                EventFilterActivity.launch(getActivity(), "many");
                            }
                            myHandler.sendEmptyMessageDelayed(110, 2000);
                        }

                    }
                });
                // Shows the city read in initView, not one re-read at bind time.
                tv_city.setText(keyGaodeCity);
            }
        });
        // onMoreShow fires when the footer comes into view. It moves to the next page with the
        // same builder choice as refresh; for example, after page 1 PAGE_INDEX becomes 2 and that
        // page is appended by updateRecycleView.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                isRefresh = false;
                PAGE_INDEX = PAGE_INDEX + 1;
                if (isLoadMore && mEventFilterBean != null) {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(mEventFilterBean);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                } else {
                    RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(onlineFlag);
                    mPresenter.loadClassifyEvents(requestClassifyEventBean);
                }
            }

            @Override
            public void onMoreClick() {
                isRefresh = false;
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
    }

    /**
     * Callback handed to every row. Like taps go to the presenter, whose reply goes to
     * addCancelPraiseSuccess, and item taps record a scroll target.
     */
    private PersonViewHolder.CloseActivity closeActivity = new PersonViewHolder.CloseActivity() {
        @Override
        public void close() {

        }

        @Override
        public void clickLike(int activityId, int hasAdd, ResponseClassifyEventsBean responseClassifyEventsBean) {
            mPresenter.addCancelPraise(activityId, hasAdd);
        }

        @Override
        public void itemClick(int position, ResponseClassifyEventsBean person) {
            // Example: tapping the row reported as position 4 sets pos to 5, and the next
            // updateRecycleView scrolls there.
            pos = position + 1;
        }
    };

    /**
     * 收到EventNullBean后加载本地数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAddEventActivity(EventNullBean eventNullBean) {
        // Delivered on the main thread, and tagged with this list's type value.
        mPresenter.loadLocalData(FRAGMENT_TYPE);
    }

    /**
     * 是否刷新数据，由EventDetailActivity决定
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromEventDetailActivity(EventRefreshBean eventRefreshBean) {
        if (eventRefreshBean.type == 1) {
            onRefresh();
        }
    }

    /**
     * 过滤信息，获受EventFilterActiivty返回的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(final EventFilterBean eventFilterBean) {
        isLoadMore = true;
        mEventFilterBean = eventFilterBean;
        // "0" shows the female label and "1" the male label; any other value hides the gender
        // label and its separator.
        if (eventFilterBean.gender.equals("0")) {
            gender.setText("女");
            gender.setVisibility(View.VISIBLE);
            dateV.setVisibility(View.VISIBLE);
        } else if (eventFilterBean.gender.equals("1")) {
            gender.setText("男");
            gender.setVisibility(View.VISIBLE);
            dateV.setVisibility(View.VISIBLE);
        } else {
            gender.setText("不限");
            dateV.setVisibility(View.GONE);
            gender.setVisibility(View.GONE);
        }
        // "1" shows the recent-dates label and "2" the nearest-to-me label; any other value hides
        // the order label.
        if (eventFilterBean.orderFlag.equals("1")) {
            date.setText("近期约会");
            date.setVisibility(View.VISIBLE);
            filter_city_v.setVisibility(View.VISIBLE);
        } else if (eventFilterBean.orderFlag.equals("2")) {
            date.setText("离我最近");
            date.setVisibility(View.VISIBLE);
            filter_city_v.setVisibility(View.VISIBLE);
        } else {
            date.setText("不限");
            date.setVisibility(View.GONE);
            filter_city_v.setVisibility(View.GONE);
        }
        // A null or empty presentsFlag hides the gift label the same way as any value other than
        // "1".
        if (!TextUtils.isEmpty(eventFilterBean.presentsFlag)) {
            if (eventFilterBean.presentsFlag.equals("1")) {
                user_gift.setVisibility(View.VISIBLE);
                user_gift.setText("参与有礼");
                gift_v.setVisibility(View.VISIBLE);
            } else {
                user_gift.setVisibility(View.GONE);
                gift_v.setVisibility(View.GONE);
            }
        } else {
            user_gift.setVisibility(View.GONE);
            gift_v.setVisibility(View.GONE);
        }
        // An empty city name shows a fixed default city label in the summary.
        filter_city.setText(TextUtils.isEmpty(eventFilterBean.cityName) ? "上海" : eventFilterBean.cityName);
        // "1" shows the video-user label; any other value hides it and its separator.
        if (eventFilterBean.authFlag.equals("1")) {
            user_type.setText("视频用户");
            user_type.setVisibility(View.VISIBLE);
            genderV.setVisibility(View.VISIBLE);
        } else {
            user_type.setText("无限制");
            user_type.setVisibility(View.GONE);
            genderV.setVisibility(View.GONE);
        }
        recyclerView.showProgress();
        // The parameter is final so the delayed Runnable can capture it. That Runnable uses the
        // filter builder directly rather than checking isLoadMore, and it shows the summary row in
        // place of the city label.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_fliter.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.GONE);
                adapter.removeAll();
                PAGE_INDEX = 1;
                RequestClassifyEventBean requestClassifyEventBean = ComponentRequestParams(eventFilterBean);
                mPresenter.loadClassifyEvents(requestClassifyEventBean);
            }
        }, 500);
    }

    /**
     * A static nested class holds no implicit reference to the fragment, and the SoftReference
     * means a queued delayed message does not keep the fragment strongly reachable; if the
     * fragment is already gone, the message is dropped.
     */
    private static class MyHandler extends Handler {

        private SoftReference<ManyEventsFragment> softReference;

        public MyHandler(ManyEventsFragment obj) {
            softReference = new SoftReference<>(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ManyEventsFragment obj = softReference.get();
            if (obj != null) {
                switch (msg.what) {
                    // Message 110 is the one sent by both filter click listeners, and it
                    // re-enables opening the filter screen.
                    case 110:
                        obj.isCanClick = false;
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
