/*
 * Shows the users of one category in a two-column staggered grid, under a header that holds filter
 * chips and a summary of the first result, and loads them in pages of 20 through the presenter.
 * Each request is built from one of several sources: the filter bean held on BaseApplication, the
 * filter last received over EventBus, an unfiltered default query, or a default built from stored
 * registration info. The initial inflate, pull-to-refresh and load-more each repeat this choice
 * and share the PAGE_INDEX counter. The presenter answers through setDataToView, which appends
 * rows and fills the header, or through getDataError. Filter changes arrive through
 * fromFilterActivity, which also stores the filter as the shared bean, so later refreshes and
 * pages use it.
 */
package com.gardabex.hobby.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.orhanobut.logger.Logger;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.home.activity.FilterActivity;
import com.gardabex.hobby.home.adapter.common.HomeFragmentAdapter;
import com.gardabex.hobby.home.bean.FabScrollBean;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.HomeHobbyResponseBean;
import com.gardabex.hobby.home.contract.HomeHobbyFragmentContract;
import com.gardabex.hobby.home.presenter.HomeHobbyFragmentPresenter;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.DividerGridItemDecoration;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract's View, so the presenter created in initPresenter calls back into
 * setDataToView and getDataError after each getCategoryUsers request.
 */
public class OldHomeHobbyFragment extends HobbyBaseFragment<HomeHobbyFragmentContract.Presenter> implements HomeHobbyFragmentContract.View {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Created in initView and reused for the fragment's lifetime; it holds the header plus every
     * page appended so far.
     */
    private RecyclerArrayAdapter<HomeHobbyResponseBean> adapter;
    /**
     * One-based page number shared by every request path; refreshes reset it to 1 and load-more
     * increments it before building the request.
     */
    private int PAGE_INDEX = 1;
    /**
     * Page size sent in each request; onMoreShow compares the last response against the literal
     * 20, so the two must stay equal.
     */
    private int PAGE_COUNT = 20;
    /**
     * Holds the categoryId argument, not a list position; every outgoing request bean has its
     * categoryId overwritten with this value.
     */
    private int postion;
    /**
     * Inflated once in initView and handed to the adapter as its header; the chip and summary
     * views below are looked up inside it.
     */
    private View header;
    private TextView headName, headAge, headDistance, headTime;
    private ImageView headSex;
    private LinearLayout llHeadGone, llHeadHomeFileter;
    private TextView tvLocation, tvWeight, tvHeight, tvAge, tvSex, tvSort, tvVideo;
    private ImageView ivFilter;
    private TextView tvFilter;
    /**
     * Filter last received over EventBus, stored as a private copy; refresh and load-more use it
     * only while the shared BaseApplication bean is null.
     */
    private HomeFilterRequestBean event;
    /**
     * Set when the clear icon is tapped and reset in fromFilterActivity; while true and no filter
     * bean exists, refresh and paging use requestAllData instead of initData.
     */
    private boolean isClickDel;
    private Activity mActivity;
    /**
     * Mirrors setUserVisibleHint so upToTop scrolls only the fragment currently shown to the user.
     */
    private boolean isVisibleToUser;
    Unbinder unbinder;

    public OldHomeHobbyFragment() {
    }

    /**
     * 传入分类ID
     */
    public static OldHomeHobbyFragment newInstance(int categoryId) {
        // The category id goes into the arguments bundle, where onInflated reads it back into
        // postion, so it survives the framework recreating the fragment.
        OldHomeHobbyFragment homeHobbyFragment = new OldHomeHobbyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        homeHobbyFragment.setArguments(bundle);
        return homeHobbyFragment;
    }

    /**
     * 初始化界面
     **/
    @Override
    protected int initContentView() {
        return R.layout.fragment_home_hobby;
    }

    /**
     * 初始化控制器
     **/
    @Override
    public HomeHobbyFragmentContract.Presenter initPresenter() {
        // Passes mActivity, which is assigned in onAttach; if the presenter were built before
        // attach, it would receive null.
        return new HomeHobbyFragmentPresenter(mActivity, this);
    }

    /**
     * 绑定上下文
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so that inflating the header, building the adapter and reading colours can use the
        // activity without calling getActivity each time.
        this.mActivity = activity;
    }

    /**
     * 执行初始化
     **/
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding must come before initView, because initView configures the bound recyclerView.
        unbinder = ButterKnife.bind(this, contentView);
        // Registered here and unregistered in onDestroyView, so fromFilterActivity and upToTop
        // receive events only while the view exists.
        EventBus.getDefault().register(this);
        postion = getArguments().getInt("categoryId");
        initView();
        // initView has just created a new adapter and added hobbyBeans to it; clearing it means
        // the first request fills an empty list.
        if (adapter != null) {
            adapter.removeAll();
        }
        // A filter bean stored by any instance is shared by all of them, so a filter chosen once
        // applies to every category fragment.
        HomeFilterRequestBean bean = BaseApplication.filterRequestBean;
        if (ValidatesUtil.isNull(bean)) {
            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                PAGE_INDEX = 1;
                requestAllData(PAGE_INDEX);
            } else {
                initData(true);
            }
        } else {
            // Mutates the shared bean in place, replacing the category set by whichever fragment
            // used it last with this fragment's own id.
            bean.categoryId = postion;
            PAGE_INDEX = 1;
            bean.page = PAGE_INDEX;
            // Shows the spinner before the request; setDataToView or getDataError turns it off
            // again.
            recyclerView.setRefreshing(true);
            mPresenter.getCategoryUsers(bean);
            llHeadHomeFileter.setVisibility(View.VISIBLE);

            // Sort 2 is labelled as nearby; any other value, including the 1 used by the default
            // queries, is labelled as the whole country.
            if (bean.sort == 2) {
                tvLocation.setText("附近");
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setText("中国");
                tvLocation.setVisibility(View.VISIBLE);
            }

            // Gender 1 shows as male, 0 as female, and any other value, such as the -1 the default
            // queries send, as all; a null gender hides the chip.
            if (bean.gender == null) {
                tvSex.setVisibility(View.GONE);
            } else {
                if (bean.gender == 1) {
                    tvSex.setText("男");
                } else if (bean.gender == 0) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("全部");
                }
                tvSex.setVisibility(View.VISIBLE);
            }

            // Only ageMin is checked for null, so the chip appears once a minimum exists. Either
            // bound being 0 means no limit; for example, 18 and 30 give "18~30岁".
            if (bean.ageMin == null) {
                tvAge.setVisibility(View.GONE);
            } else {
                // Unboxes ageMax, so this line throws if ageMin is set while ageMax is null.
                if (bean.ageMax == 0 || bean.ageMin == 0) {
                    tvAge.setText("年龄不限");
                    tvAge.setVisibility(View.VISIBLE);
                } else {
                    tvAge.setText(bean.ageMin + "~" + bean.ageMax + "岁");
                    tvAge.setVisibility(View.VISIBLE);
                }
            }

            // Height and weight need both bounds present before their chip shows. A 0 in either
            // bound reads as no limit; for example, 160 and 175 give "160~175cm".
            if (bean.heightMin != null && bean.heightMax != null) {
                if (bean.heightMax == 0 || bean.heightMin == 0) {
                    tvHeight.setText("身高不限");
                    tvHeight.setVisibility(View.VISIBLE);
                } else {
                    tvHeight.setText(bean.heightMin + "~" + bean.heightMax + "cm");
                    tvHeight.setVisibility(View.VISIBLE);
                }
            } else {
                tvHeight.setVisibility(View.GONE);
            }

            if (bean.weightMin != null && bean.weightMax != null) {
                if (bean.weightMax == 0 || bean.weightMin == 0) {
                    tvWeight.setText("体重不限");
                    tvWeight.setVisibility(View.VISIBLE);
                } else {
                    tvWeight.setText(bean.weightMin + "~" + bean.weightMax + "kg");
                    tvWeight.setVisibility(View.VISIBLE);
                }
            } else {
                tvWeight.setVisibility(View.GONE);
            }

            // A videoAuthStatus of -1, as used by the default queries, or 0 hides the video chip;
            // any other value shows it.
            if (bean.videoAuthStatus == -1 || bean.videoAuthStatus == 0) {
                tvVideo.setVisibility(View.GONE);
            } else {
                tvVideo.setVisibility(View.VISIBLE);
            }
        }
        initListener();
    }

    /**
     * Builds the header views and the adapter. It must run before initListener, which attaches
     * listeners to these header views and to this adapter.
     */
    private void initView() {
        // 头部view
        header = LayoutInflater.from(mActivity).inflate(R.layout.item_home_hobby_head, null);
        headName = (TextView) header.findViewById(R.id.tv_home_name);
        headAge = (TextView) header.findViewById(R.id.tv_home_age);
        headDistance = (TextView) header.findViewById(R.id.tv_home_distance);
        headTime = (TextView) header.findViewById(R.id.tv_home_time);
        headSex = (ImageView) header.findViewById(R.id.iv_home_sex);
        llHeadGone = (LinearLayout) header.findViewById(R.id.ll_gone);
        llHeadHomeFileter = (LinearLayout) header.findViewById(R.id.ll_home_filter);

        tvLocation = (TextView) header.findViewById(R.id.tv_filter_location);
        tvAge = (TextView) header.findViewById(R.id.tv_filter_age);
        tvWeight = (TextView) header.findViewById(R.id.tv_filter_weight);
        tvHeight = (TextView) header.findViewById(R.id.tv_filter_height);
        tvSex = (TextView) header.findViewById(R.id.tv_filter_sex);
        tvSort = (TextView) header.findViewById(R.id.tv_filter_sort);
        tvVideo = (TextView) header.findViewById(R.id.tv_filter_video);
        ivFilter = (ImageView) header.findViewById(R.id.iv_filter_dismiss);
        tvFilter = (TextView) header.findViewById(R.id.event_filter_tv);
        // Guests with no token get a dialog whose button opens the login welcome screen; signed-in
        // users go to FilterActivity, whose result comes back through fromFilterActivity.
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
                } else {
                    FilterActivity.launch(getActivity());
                }
            }
        });

        // Lays the rows out in two vertical staggered columns, so the header and the users fill a
        // two-column grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HomeFragmentAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // Adds whatever hobbyBeans holds at this point; onInflated clears it again right after
        // this method returns.
        adapter.addAll(hobbyBeans);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Registers the footer that is shown once load-more stops because a page came back with
        // fewer than 20 rows.
        adapter.setNoMore(R.layout.view_nomore);
    }

    /**
     * Must run after initView, since it uses adapter, header and ivFilter. It wires refresh,
     * load-more, the header item and the clear-filter icon.
     */
    private void initListener() {
        // 滑动刷新监听
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            // Clears all rows first because every branch below restarts at page 1, and
            // setDataToView only appends.
            @Override
            public void onRefresh() {
                adapter.removeAll();
                HomeFilterRequestBean bean = BaseApplication.filterRequestBean;
                // Once saveHomeFilter has stored a bean, refresh always takes the else branch, so
                // event and isClickDel are only consulted while the shared bean is null.
                if (ValidatesUtil.isNull(bean)) {
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        PAGE_INDEX = 1;
                        requestAllData(PAGE_INDEX);
                    } else {
                        // Unlike onMoreShow, the token is checked before the received filter here,
                        // so a guest refresh always sends the unfiltered query even if event is
                        // set.
                        if (!ValidatesUtil.isNull(event)) {
                            PAGE_INDEX = 1;
                            event.page = PAGE_INDEX;
                            mPresenter.getCategoryUsers(event);
                        } else {
                            // After the filter was cleared, refresh sends the unfiltered sort-1
                            // query instead of the default built from the stored registration
                            // info.
                            if (isClickDel) {
                                PAGE_INDEX = 1;
                                requestAllData(PAGE_INDEX);
                            } else {
                                initData(true);
                            }
                        }
                    }
                } else {
                    // Unlike onInflated, this path does not call setRefreshing(true), because the
                    // swipe gesture already shows the spinner.
                    PAGE_INDEX = 1;
                    bean.page = PAGE_INDEX;
                    bean.categoryId = postion;
                        mPresenter.getCategoryUsers(bean);
                    llHeadHomeFileter.setVisibility(View.VISIBLE);

                    if (bean.sort == 2) {
                        tvLocation.setText("附近");
                        tvLocation.setVisibility(View.VISIBLE);
                    } else {
                        tvLocation.setText("中国");
                        tvLocation.setVisibility(View.VISIBLE);
                    }

                    if (bean.gender == null) {
                        tvSex.setVisibility(View.GONE);
                    } else {
                        if (bean.gender == 1) {
                            tvSex.setText("男");
                        } else if (bean.gender == 0) {
                            tvSex.setText("女");
                        } else {
                            tvSex.setText("全部");
                        }
                        tvSex.setVisibility(View.VISIBLE);
                    }

                    if (bean.ageMin == null) {
                        tvAge.setVisibility(View.GONE);
                    } else {
                        if (bean.ageMax == 0 || bean.ageMin == 0) {
                            tvAge.setText("年龄不限");
                            tvAge.setVisibility(View.VISIBLE);
                        } else {
                            tvAge.setText(bean.ageMin + "~" + bean.ageMax + "岁");
                            tvAge.setVisibility(View.VISIBLE);
                        }
                    }

                    if (bean.heightMin != null && bean.heightMax != null) {
                        if (bean.heightMax == 0 || bean.heightMin == 0) {
                            tvHeight.setText("身高不限");
                            tvHeight.setVisibility(View.VISIBLE);
                        } else {
                            tvHeight.setText(bean.heightMin + "~" + bean.heightMax + "cm");
                            tvHeight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvHeight.setVisibility(View.GONE);
                    }

                    if (bean.weightMin != null && bean.weightMax != null) {
                        if (bean.weightMax == 0 || bean.weightMin == 0) {
                            tvWeight.setText("体重不限");
                            tvWeight.setVisibility(View.VISIBLE);
                        } else {
                            tvWeight.setText(bean.weightMin + "~" + bean.weightMax + "kg");
                            tvWeight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvWeight.setVisibility(View.GONE);
                    }

                    if (bean.videoAuthStatus == -1 || bean.videoAuthStatus == 0) {
                        tvVideo.setVisibility(View.GONE);
                    } else {
                        tvVideo.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // 滑动加载更多监听
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            // A page is requested only when the previous response held exactly 20 rows; for
            // example, 20 rows asks for page PAGE_INDEX+1, while 13 rows stops paging and shows
            // the no-more footer.
            @Override
            public void onMoreShow() {
                if (!ValidatesUtil.isEmpty(hobbyBeans) && hobbyBeans.size() == 20) {
                    HomeFilterRequestBean bean = BaseApplication.filterRequestBean;
                    // The order differs from refresh: a received filter is used before the
                    // guest-token check, and initData(false) increments PAGE_INDEX itself.
                    if (ValidatesUtil.isNull(bean)) {
                        if (ValidatesUtil.isNull(event)) {
                            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                                PAGE_INDEX++;
                                requestAllData(PAGE_INDEX);
                            } else {
                                if (isClickDel) {
                                    PAGE_INDEX++;
                                    requestAllData(PAGE_INDEX);
                                } else {
                                    initData(false);
                                }
                            }
                        } else {
                            // The page number is written into the retained event bean, so the next
                            // refresh or page reuses the same object.
                            PAGE_INDEX++;
                            event.page = PAGE_INDEX;
                            mPresenter.getCategoryUsers(event);
                        }
                    } else {
                            // Overwrites page and category on the shared bean; other fragments
                            // holding the same bean see these changes.
                            PAGE_INDEX++;
                            bean.page = PAGE_INDEX;
                            bean.categoryId = postion;
                            mPresenter.getCategoryUsers(bean);
                    }
                } else {
                    // Stopping load-more prevents onMoreShow from firing again until the adapter
                    // is refilled.
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {
            }
        });

        // Always returns the single header inflated in initView, so the chips and the summary set
        // elsewhere show through this item.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return header;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });

        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within NoDoubleClickUtils' window are ignored, so one tap posts
                // only one reset event.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    isClickDel = true;
                    event = null;
                    recyclerView.setRefreshing(true);

                    // Builds a reset filter: no gender (-1), sort 1, no video requirement (-1),
                    // and every range set to 0, which the chips render as no limit.
                    HomeFilterRequestBean bean = new HomeFilterRequestBean();
                    bean.categoryId = postion;
                    bean.page = 1;
                    bean.size = PAGE_COUNT;
                    bean.videoAuthStatus = -1;
                    bean.lat = HobbySharedPreferences.getLatitude();
                    bean.lng = HobbySharedPreferences.getAltitude();
                    bean.gender = -1;
                    bean.sort = 1;
                    bean.salary = "";
                    bean.ageMax = 0;
                    bean.ageMin = 0;
                    bean.heightMax = 0;
                    bean.heightMin = 0;
                    bean.weightMax = 0;
                    bean.weightMin = 0;
                    // Stores the reset bean as the shared filter before posting, so later
                    // refreshes take the shared-bean branch.
                    saveHomeFilter(bean);
                    // Every registered fragment, this one included, receives the bean in
                    // fromFilterActivity and issues its own page-1 request.
                    EventBus.getDefault().post(bean);
                }
            }
        });
    }

    /**
     * 加载数据
     **/
    public void requestAllData(int page) {
        // The unfiltered query used for guests and after clearing the filter; the caller chooses
        // and tracks the page, and this method does not touch PAGE_INDEX.
        HomeFilterRequestBean event = new HomeFilterRequestBean();
        event.categoryId = postion;
        event.page = page;
        event.size = PAGE_COUNT;
        event.videoAuthStatus = -1;
        event.lat = HobbySharedPreferences.getLatitude();
        event.lng = HobbySharedPreferences.getAltitude();
        event.gender = -1;
        // Sort 1 here, while initData sends 0; the chip logic labels both as the whole country.
        event.sort = 1;
        mPresenter.getCategoryUsers(event);
    }

    /**
     * Builds the default signed-in query. Pass true to restart at page 1 or false to advance
     * PAGE_INDEX for load-more.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            PAGE_INDEX = 1;
        } else {
            PAGE_INDEX++;
        }

        // Reads the registration info stored in preferences; if none is stored, the request is
        // sent without a gender and the filter row is hidden.
        ResponseLoginBean bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());

        HomeFilterRequestBean event = new HomeFilterRequestBean();
        event.categoryId = postion;
        event.page = PAGE_INDEX;
        event.size = PAGE_COUNT;
        event.videoAuthStatus = -1;

        if (!ValidatesUtil.isNull(bean)) {
            // The stored gender is mapped into a request gender: a stored 1 sends 0, which the
            // chips label female, and a stored 0 sends -1, meaning all.
            event.gender = bean.gender != 0 ? 0 : -1;

            // The chip text follows the mapping above: a stored 0 shows all, and any other stored
            // value shows female.
            tvSex.setText(bean.gender == 0 ? "全部" : "女");
            tvSex.setVisibility(View.VISIBLE);
            // The filter row is toggled only on refresh, so load-more keeps whatever visibility
            // the first page set.
            if (isRefresh) {
                if (bean.gender == 0) {
                    llHeadHomeFileter.setVisibility(View.GONE);
                } else {
                    llHeadHomeFileter.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llHeadHomeFileter.setVisibility(View.GONE);
        }

        event.lat = HobbySharedPreferences.getLatitude();
        event.lng = HobbySharedPreferences.getAltitude();
        // Sort 0 distinguishes this default query from the sort-1 unfiltered one.
        event.sort = 0;
        mPresenter.getCategoryUsers(event);
    }

    /**
     * 保存过滤条件Bean
     */
    private void saveHomeFilter(HomeFilterRequestBean filterRequestBean) {
        // Stores the bean by reference, not as a copy, so later in-place edits of page or category
        // by any fragment change the shared filter.
        BaseApplication.filterRequestBean = filterRequestBean;
    }

    /**
     * 解绑
     **/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings and the EventBus registration that were made in onInflated; events
        // posted after this no longer reach the fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 服务器返回的实体类
     */
    private List<HomeHobbyResponseBean> hobbyBeans = new ArrayList<>();

    /**
     * 加载分类的用户
     **/
    @Override
    public void setDataToView(List<HomeHobbyResponseBean> responseObj) {
        // Keeps only the latest page, not the accumulated list; onMoreShow decides whether to page
        // from this size alone.
        hobbyBeans = responseObj;

        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
        }
        if (!ValidatesUtil.isEmpty(responseObj)) {

            // Marks only the first row of each page with isShow true, and every other row false.
            for (int i = 0; i < responseObj.size(); i++) {
                responseObj.get(i).isShow = i == 0 ? true : false;
            }

            llHeadGone.setVisibility(View.GONE);
            headName.setText(responseObj.get(0).nickName);
            // The header summarises the first row: a gender string of "1" gives the male icon and
            // a blue age, and any other value gives the female icon and the alternate colour.
            headSex.setImageResource(responseObj.get(0).gender.equals("1") ? R.drawable.ic_home_sex_man : R.drawable.ic_home_sex_female);
            // The birthday is parsed as a long timestamp for TimeUtil. Unlike lastUseTime and
            // distance below, it is not checked for empty first.
            headAge.setText(TimeUtil.getAgeFromBirthTime(Long.parseLong(responseObj.get(0).birthday)) + "");
            if (responseObj.get(0).gender.equals("1")) {
                headAge.setTextColor(mActivity.getResources().getColor(R.color.blue_color));
            } else {
                headAge.setTextColor(mActivity.getResources().getColor(R.color.text_filter_five_color));
            }

            // The time text is left unchanged when lastUseTime is empty. An empty distance shows
            // "未知" instead of a km value.
            if (!TextUtils.isEmpty(responseObj.get(0).lastUseTime)) {
                headTime.setText(TimeUtil.changeTime(Long.parseLong(responseObj.get(0).lastUseTime)));
            }
            if (!TextUtils.isEmpty(responseObj.get(0).distance)) {
                headDistance.setText(responseObj.get(0).distance + "km");
            } else {
                headDistance.setText("未知");
            }
        } else {
            llHeadGone.setVisibility(View.GONE);
        }
        // Appends to the adapter, so refresh paths must call removeAll first or the old rows stay.
        adapter.addAll(responseObj);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载数据失败
     **/
    @Override
    public void getDataError() {
        // Only stops the spinner; the list and PAGE_INDEX keep their state, so a failed load-more
        // is not rolled back.
        recyclerView.setRefreshing(false);
    }

    /**
     * 订阅的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromFilterActivity(HomeFilterRequestBean event) {
        // Clears the list before the new filtered page-1 request, even when event is null.
        adapter.removeAll();
        if (event != null) {

            // Copies the incoming bean so that edits here do not change the sender's object. A
            // range bound of 0 is not copied, so the new bean keeps its initial value for that
            // field.
            this.event = new HomeFilterRequestBean();
            this.event.country = event.country;
            if (!ValidatesUtil.isNull(event.weightMax)) {
                if (event.weightMax != 0) {
                    this.event.weightMax = event.weightMax;
                }
            }
            if (!ValidatesUtil.isNull(event.weightMin)) {
                if (event.weightMin != 0) {
                    this.event.weightMin = event.weightMin;
                }
            }
            if (!ValidatesUtil.isNull(event.heightMax)) {
                if (event.heightMax != 0) {
                    this.event.heightMax = event.heightMax;
                }
            }
            if (!ValidatesUtil.isNull(event.heightMin)) {
                if (event.heightMin != 0) {
                    this.event.heightMin = event.heightMin;
                }
            }
            if (!ValidatesUtil.isNull(event.ageMin)) {
                if (event.ageMin != 0) {
                    this.event.ageMin = event.ageMin;
                }
            }
            if (!ValidatesUtil.isNull(event.ageMax)) {
                if (event.ageMax != 0) {
                    this.event.ageMax = event.ageMax;
                }
            }
            // Gender, sort, video status, city and salary are copied as given; page, size and
            // category are overwritten below.
            this.event.gender = event.gender;
            this.event.sort = event.sort;
            this.event.size = event.size;
            this.event.page = event.page;
            this.event.categoryId = event.categoryId;
            this.event.videoAuthStatus = event.videoAuthStatus;
            this.event.city = event.city;

            // Location comes from the stored preferences, not from the sender, so every fragment
            // uses the same stored coordinates.
            this.event.lat = HobbySharedPreferences.getLatitude();
            this.event.lng = HobbySharedPreferences.getAltitude();

            Logger.i("json----->>>" + GsonUtils.getGson().toJson(this.event));

            // The chip logic repeats the rules used in onInflated and onRefresh; for example, sort
            // 2 with gender 1 shows "附近" and "男".
            llHeadHomeFileter.setVisibility(View.VISIBLE);

            if (this.event.sort == 2) {
                tvLocation.setText("附近");
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setText("中国");
                tvLocation.setVisibility(View.VISIBLE);
            }

            if (this.event.gender == null) {
                tvSex.setVisibility(View.GONE);
            } else {
                if (this.event.gender == 1) {
                    tvSex.setText("男");
                } else if (this.event.gender == 0) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("全部");
                }
                tvSex.setVisibility(View.VISIBLE);
            }

            if (this.event.ageMin == null) {
                tvAge.setVisibility(View.GONE);
            } else {
                if (this.event.ageMax == 0 || this.event.ageMin == 0) {
                    tvAge.setText("年龄不限");
                    tvAge.setVisibility(View.VISIBLE);
                } else {
                    tvAge.setText(this.event.ageMin + "~" + this.event.ageMax + "岁");
                    tvAge.setVisibility(View.VISIBLE);
                }
            }

            if (this.event.heightMin != null && this.event.heightMax != null) {
                if (this.event.heightMax == 0 || this.event.heightMin == 0) {
                    tvHeight.setText("身高不限");
                    tvHeight.setVisibility(View.VISIBLE);
                } else {
                    tvHeight.setText(this.event.heightMin + "~" + this.event.heightMax + "cm");
                    tvHeight.setVisibility(View.VISIBLE);
                }
            } else {
                tvHeight.setVisibility(View.GONE);
            }

            if (this.event.weightMin != null && this.event.weightMax != null) {
                if (this.event.weightMax == 0 || this.event.weightMin == 0) {
                    tvWeight.setText("体重不限");
                    tvWeight.setVisibility(View.VISIBLE);
                } else {
                    tvWeight.setText(this.event.weightMin + "~" + this.event.weightMax + "kg");
                    tvWeight.setVisibility(View.VISIBLE);
                }
            } else {
                tvWeight.setVisibility(View.GONE);
            }

            if (this.event.videoAuthStatus == -1 || this.event.videoAuthStatus == 0) {
                tvVideo.setVisibility(View.GONE);
            } else {
                tvVideo.setVisibility(View.VISIBLE);
            }

            // A newly received filter replaces the cleared state, so refresh falls back to event
            // rather than the unfiltered query.
            isClickDel = false;
            // Overrides the sender's categoryId, because every subscribed fragment receives the
            // same bean and each must query its own category.
            this.event.categoryId = postion;

            // Forces page 1 with a size of 20, so the load-more size check stays in step with this
            // request.
            PAGE_INDEX = 1;
            this.event.page = PAGE_INDEX;
            this.event.size = 20;
            this.event.salary = event.salary;
            recyclerView.setRefreshing(true);
            mPresenter.getCategoryUsers(this.event);
            // Saving after the request means later refreshes and pages take the shared-bean branch
            // with this filter.
            saveHomeFilter(this.event);
        } else {
            // A null event only hides the filter row and clears the list, and sends no request.
            llHeadHomeFileter.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upToTop(FabScrollBean fabScrollBean) {
        // Every fragment receives the scroll event, but only the visible one with a position of 3
        // scrolls back to the first row.
        if (isVisibleToUser) {
            if (fabScrollBean.getPosition() == 3) {
                MMLog.i("圈子滑动到顶部");
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for upToTop, since visibility hints are the only signal this fragment keeps of
        // whether it is shown.
        this.isVisibleToUser = isVisibleToUser;
    }
}
