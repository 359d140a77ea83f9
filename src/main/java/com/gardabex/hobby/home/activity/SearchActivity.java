/*
 * Runs a two-tab search screen in which a typed keyword or a tapped history entry starts both an
 * article search and a subscription search through the presenter. Results come back through the
 * contract's View callbacks. Each callback adds its page to a running list and fills the adapter
 * only when its tab is the one selected by type. Search history is read through the presenter,
 * shown newest first, and written back to HobbySharedPreferences after every change. Collect,
 * subscribe and group actions from row holders go to the presenter, and results are reported to
 * other screens as EventBus posts. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.account.AccountManager;
import com.minevan.base.emojikeyboard.widget.KJChatKeyboard;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.home.adapter.viewholder.HistoryItemHolder;
import com.gardabex.hobby.home.adapter.viewholder.InformationItemHolder;
import com.gardabex.hobby.home.adapter.viewholder.SubcriptionItemHolder;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.CollectionEventBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.RefreshGroupData;
import com.gardabex.hobby.home.bean.RefreshSubsBean;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.home.bean.weather.WeatherBean;
import com.gardabex.hobby.home.contract.InformationFragmentContract;
import com.gardabex.hobby.home.presenter.InformationPresenter;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.BuildGroupDialog;
import com.gardabex.hobby.widget.GroupListDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's View and as the click callback for all three row holders, so every row
 * action and every server result returns to this one object and its shared paging state.
 */
public class SearchActivity extends HobbyBaseActivity<InformationFragmentContract.Presenter>
        implements InformationFragmentContract.View, TextWatcher, InformationItemHolder.ArticleClickCallBack,
        SubcriptionItemHolder.SubcriptionClickCallBack,HistoryItemHolder.HistoryItemHolderCallBack {
    @BindView(R.id.et_search_info)
    EditText etSearchInfo;
    @BindView(R.id.recycleViewHistory)
    EasyRecyclerView recycleViewHistory;
    @BindView(R.id.recyclerView_Sub)
    EasyRecyclerView recyclerView_Sub;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_search_view)
    ImageView tv_search_view;
    private static final String UNSUBSCRIBE_TIP = "取消关注后\n将不再为您推送更新的文章";
    /**
     * Article page number, starting at 1. It is reset to 1 by every new search and raised only by
     * the article list's load-more.
     */
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 20;
    /**
     * Shared by both result callbacks: true makes the next response replace the shown results,
     * false makes it append. New searches set it to true and load-more sets it to false.
     */
    private boolean isRefresh = true;
    private RecyclerArrayAdapter<InformationItemBean> adapter;
    private RecyclerArrayAdapter<String> historyAdapter;
    private RecyclerArrayAdapter<SearchSubsBean> subsAdapter;
    private GroupListDialog.Builder builder;
    /**
     * 1 selects the article tab and 2 the subscription tab; each result callback redraws its list
     * only when type matches.
     */
    private int type=1;
    /**
     * Stored history in insertion order, oldest first; new keywords are appended at the end.
     */
    private List<String> historyBeans = new ArrayList<>();
    /**
     * Scratch copy that is reversed for display, so the order of historyBeans itself stays
     * unchanged.
     */
    private List<String> temp = new ArrayList<>();
    /**
     * Holds only the latest article page; its size decides whether load-more asks for another
     * page.
     */
    private List<InformationItemBean> itemBeans = new ArrayList<>();
    /**
     * Every article page received since the last refresh, used to refill the adapter when the tab
     * is switched.
     */
    private List<InformationItemBean> loadedItemBeans = new ArrayList<>();
    private int SUBS_PAGE_INDEX = 1;
    private List<SearchSubsBean> itemSubsBeans = new ArrayList<>();
    private List<SearchSubsBean> loadedSubsBeans = new ArrayList<>();
    /**
     * Group choices for the follow dialog; getGroupNumbersSuccess always puts a synthetic default
     * entry with id "-1" first.
     */
    private List<ArticleOfFollowGroupBean> mGroupNumbersEntities = new ArrayList<>();
    @BindView(R.id.clearHistory)
    TextView clearHistory;//清空历史
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.xian1)
    View xian1;
    @BindView(R.id.xian2)
    View xian2;
    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests answer asynchronously, through getGroupNumbersSuccess and showHistory.
        mPresenter.getGroupNumbers();
        mPresenter.getHistory();
    }

    @Override
    protected void initView() {
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        // Lets fromWebActivity receive CollectionEventBean posts while this screen exists.
        EventBus.getDefault().register(this);
        etSearchInfo.setFocusable(true);
        etSearchInfo.requestFocus();
        // The activity is its own watcher; onTextChanged toggles the clear icon and falls back to
        // the history pane when the box is emptied.
        etSearchInfo.addTextChangedListener(this);
        etSearchInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KJChatKeyboard.hideKeyboard(SearchActivity.this);
                    if (!ValidatesUtil.isEmpty(etSearchInfo.getText().toString().trim())) {
                        // A new keyword restarts both lists at page 1 in replace mode, so stale
                        // pages from the previous keyword are cleared.
                        PAGE_INDEX = SUBS_PAGE_INDEX = 1;
                        isRefresh = true;
                        mPresenter.searchArticles(etSearchInfo.getText().toString().trim(), PAGE_INDEX, PAGE_COUNT);
                        mPresenter.searchSubscription(etSearchInfo.getText().toString().trim(), PAGE_INDEX, PAGE_COUNT);
                        etSearchInfo.clearFocus();
                        ll_content.setVisibility(View.VISIBLE);
                        ll_history.setVisibility(View.GONE);
                        boolean isAdd = true;

                        // Adds the trimmed keyword only if an exact match is not already stored;
                        // searching "shoes" twice leaves one entry. The whole list is then
                        // persisted.
                        for (String bean : historyBeans) {
                            if (bean.equals(etSearchInfo.getText().toString().trim())) {
                                isAdd = false;
                                break;
                            }
                        }
                        if (isAdd) {
                            historyBeans.add(etSearchInfo.getText().toString().trim());
                            HobbySharedPreferences.setDataList("key_search_history", historyBeans);
                        }
                    } else {
                        // Empty or whitespace-only input only shows a toast; no request is sent,
                        // but the action still counts as handled.
                        MainThreadPostUtils.toast("请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });
        recycleViewHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // History rows get a 1dp divider, and both result lists get 2dp.
        DividerDecoration itemDecoration2 = new DividerDecoration(getResources().getColor(R.color.base_gray), (int) DensityUtils.dp2px(1), 0, 0);
        recycleViewHistory.addItemDecoration(itemDecoration2);
        recycleViewHistory.setItemAnimator(new DefaultItemAnimator());
        // The adapter field is assigned inside the call, so it is set before any later method uses
        // historyAdapter.
        recycleViewHistory.setAdapterWithProgress(historyAdapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HistoryItemHolder(parent, SearchActivity.this);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.base_gray), (int) DensityUtils.dp2px(2), 0, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<InformationItemBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new InformationItemHolder(parent, SearchActivity.this, true);
            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // A page of exactly 20 is taken to mean more may follow. A last response of 20
                // items requests page PAGE_INDEX+1; 13 items, or an empty or null list, stops
                // paging and shows the no-more footer.
                if (!ValidatesUtil.isEmpty(itemBeans) && itemBeans.size() == 20) {
                    isRefresh = false;
                    PAGE_INDEX++;
                    mPresenter.searchArticles(etSearchInfo.getText().toString().trim(), PAGE_INDEX, PAGE_COUNT);
                } else {
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {
                // A tap on the footer only switches to append mode; the request itself comes from
                // onMoreShow.
                isRefresh = false;
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView_Sub.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerDecoration itemDecoration1 = new DividerDecoration(getResources().getColor(R.color.base_gray), (int) DensityUtils.dp2px(2), 0, 0);
        recyclerView_Sub.addItemDecoration(itemDecoration1);
        recyclerView_Sub.setItemAnimator(new DefaultItemAnimator());
        recyclerView_Sub.setAdapterWithProgress(subsAdapter = new RecyclerArrayAdapter<SearchSubsBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SubcriptionItemHolder(parent, SearchActivity.this);
            }
        });
        subsAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Same full-page rule as the article list, checked against the latest subscription
                // response. SUBS_PAGE_INDEX is this list's own counter, so paging it does not
                // change the page number the article list will request.
                if (!ValidatesUtil.isEmpty(itemSubsBeans) && itemSubsBeans.size() == 20) {
                    isRefresh = false;
                    SUBS_PAGE_INDEX++;
                    mPresenter.searchSubscription(etSearchInfo.getText().toString().trim(), SUBS_PAGE_INDEX, PAGE_COUNT);
                } else {
                    subsAdapter.stopMore();
                    subsAdapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {
                isRefresh = false;
            }
        });
        subsAdapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    public InformationFragmentContract.Presenter initPresenter() {
        return new InformationPresenter(this, this);
    }

    /**
     * The remaining contract callbacks are empty here, so any call to them has no effect on this
     * screen.
     */
    @Override
    public void updateView(List<ServiceAllHobbyBean> beanList) {

    }

    @Override
    public void setWeatherData(WeatherBean weatherData) {

    }

    @Override
    public void setDataToViewPager(List<InformationItemBean> responseObj, Integer categoryId) {

    }

    @Override
    public void showSearchResult() {

    }

    @Override
    public void loadEmptyView() {

    }

    @Override
    public void loadCityDataSuccess(List<ResponseFilterCityBean> responseFilterCityBeanList) {

    }

    /**
     * type 1 means the article was collected and any other value means it was uncollected. The
     * call can come from the presenter or from fromWebActivity.
     */
    @Override
    public void showCollectResult(int type, InformationItemBean data, int position) {
        if (type == 1) {
            MainThreadPostUtils.toastLong("已收藏");
        } else {
            MainThreadPostUtils.toastLong("取消收藏");
        }
        // Other screens subscribed to RefreshSubsBean are told to reload.
        EventBus.getDefault().post(new RefreshSubsBean());
        if (type == 1) {
            data.setCollection(true);
        } else {
            data.setCollection(false);
        }
        // Redraws only the row at position in the article adapter, so position must index that
        // adapter.
        adapter.update(data, position);
    }

    @Override
    public void showSubscribeResult(int type, InformationItemBean data, int position) {
        if (type == 1) {
            MainThreadPostUtils.toastLong("已关注");
        } else {
            MainThreadPostUtils.toastLong("取消关注");
        }
        // Instead of patching one row, both searches are rerun from page 1 in replace mode, so
        // both lists show the new subscription state.
        PAGE_INDEX = SUBS_PAGE_INDEX = 1;
        isRefresh = true;

        mPresenter.searchArticles(etSearchInfo.getText().toString().trim(), PAGE_INDEX, PAGE_COUNT);
        // PAGE_INDEX is 1 here, the same value as SUBS_PAGE_INDEX.
        mPresenter.searchSubscription(etSearchInfo.getText().toString().trim(), PAGE_INDEX, PAGE_COUNT);
        EventBus.getDefault().post(new RefreshSubsBean());
    }

    @Override
    public void getGroupNumbersSuccess(List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList) {
        // Clearing first keeps repeated calls from stacking duplicates; the rebuilt list is the
        // default entry followed by the server's groups.
        mGroupNumbersEntities.clear();
        ArticleOfFollowGroupBean articleOfFollowGroupBean = new ArticleOfFollowGroupBean();
        articleOfFollowGroupBean.groupName = "默认";
        articleOfFollowGroupBean.id = "-1";
        articleOfFollowGroupBean.isSelect = true;
        mGroupNumbersEntities.add(articleOfFollowGroupBean);
        mGroupNumbersEntities.addAll(articleOfFollowGroupBeanList);
        // builder stays null until a group dialog has been shown once; after that, an open dialog
        // gets the new list, such as after addGroupSuccess reloads groups.
        if (builder != null) {
            builder.notifyData(mGroupNumbersEntities);
        }
    }

    @Override
    public void relationGroupSuccess() {
        MainThreadPostUtils.toast("设置分组成功");

        EventBus.getDefault().post(new RefreshSubsBean());
    }

    @Override
    public void addGroupSuccess() {
        MainThreadPostUtils.toast("新建分组成功");
        // Reloads groups so the new one appears in the follow dialog, and tells other subscribers
        // through RefreshGroupData.
        mPresenter.getGroupNumbers();
        EventBus.getDefault().post(new RefreshGroupData());
    }

    @Override
    public void showSearchArticleSuccess(List<InformationItemBean> responseObj) {
        // Stored before the type check so that switching tabs in showArticleTab can show the loaded
        // articles even when this tab was hidden at arrival.
        itemBeans = responseObj;
        // Replace mode drops the pages collected for the old keyword; an empty response then adds
        // nothing.
        if (isRefresh) {
            loadedItemBeans.clear();
        }
        if (!ValidatesUtil.isEmpty(responseObj)) {
            loadedItemBeans.addAll(responseObj);
        }
        // When the subscription tab is selected, the page is only stored here and is shown later
        // by showArticleTab.
        if(type==1) {
            recyclerView_Sub.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (!ValidatesUtil.isEmpty(responseObj)) {
                if (isRefresh) {
                    adapter.clear();
                    adapter.addAll(responseObj);
                } else {
                    adapter.addAll(responseObj);
                }
            } else {
                // An empty first page shows the empty view, while an empty later page only ends
                // load-more.
                if (isRefresh) {
                    recyclerView.setEmptyView(R.layout.view_empty);
                    recyclerView.showEmpty();
                } else {
                    adapter.stopMore();
                }
            }
        }
    }

    @Override
    public void showSearchSubsSuccess(List<SearchSubsBean> responseObj) {
        // Stored before the type check so showSubscriptionTab can show the loaded subscriptions after a tab
        // switch.
        itemSubsBeans = responseObj;
        if (isRefresh) {
            loadedSubsBeans.clear();
        }
        if (!ValidatesUtil.isEmpty(responseObj)) {
            loadedSubsBeans.addAll(responseObj);
        }
        if(type==2) {
            recyclerView_Sub.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (!ValidatesUtil.isEmpty(responseObj)) {
                if (isRefresh) {
                    subsAdapter.clear();
                    subsAdapter.addAll(responseObj);
                } else {
                    subsAdapter.addAll(responseObj);
                }
            } else {
                if (isRefresh) {
                    // Uses the subscription empty layout with its tip image hidden.
                    recyclerView_Sub.setEmptyView(R.layout.view_article_subscribe_empty);
                    View emptyView = recyclerView_Sub.getEmptyView();
                    emptyView.findViewById(R.id.iv_empty_tip).setVisibility(View.GONE);
                    recyclerView_Sub.showEmpty();
                } else {
                    subsAdapter.stopMore();
                }
            }
        }
    }

    @Override
    public void showHistory(List<String> datas) {
        // Keeps the received list itself, so later adds and removes change this same list before
        // it is persisted. Display is reversed: stored [a, b, c] shows as c, b, a.
        historyBeans = datas;
        historyAdapter.clear();
        temp.clear();
        temp.addAll(datas);
        Collections.reverse(temp);
        historyAdapter.addAll(temp);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any text shows the clear icon. Emptying the box, by typing or by the clear icon, reloads
        // history and swaps back to the history pane.
        if (charSequence.length() > 0) {
            tv_search_view.setVisibility(View.VISIBLE);
        } else {
            tv_search_view.setVisibility(View.GONE);
            mPresenter.getHistory();
            ll_history.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDelClick(InformationItemBean data) {

    }

    @Override
    public void onCollectClick(InformationItemBean data, int position) {
        // The current collected flag picks the request, and the outcome returns through
        // showCollectResult.
        if (data.isCollection()) {
            mPresenter.cancelCollectArticle(data, data.getId(), position);
        } else {
            mPresenter.collectArticle(data, data.getId(), position);
        }
    }

    @Override
    public void onDelHistoryClik(String data, int position) {
        // position is a display index in the reversed adapter, so it is used only for the adapter.
        historyAdapter.remove(position);
        // the adapter shows the history reversed, so remove by value rather than by position
        historyBeans.remove(data);
        HobbySharedPreferences.setDataList("key_search_history", historyBeans);
    }
    @Override
    public void onHistoryClick(String data, int position) {
        // Setting non-empty text fires onTextChanged, which only shows the clear icon;
        // setSelection moves the cursor to the end.
        etSearchInfo.setText(data);
        etSearchInfo.setSelection(data.length());
        etSearchInfo.clearFocus();
        KJChatKeyboard.hideKeyboard(SearchActivity.this);
        // Same reset as a typed search, but nothing is added to history because the keyword is
        // already stored.
        isRefresh = true;
        PAGE_INDEX = SUBS_PAGE_INDEX = 1;
        mPresenter.searchArticles(data, PAGE_INDEX, PAGE_COUNT);
        mPresenter.searchSubscription(data, PAGE_INDEX, PAGE_COUNT);
        ll_content.setVisibility(View.VISIBLE);
        ll_history.setVisibility(View.GONE);
    }

    /**
     * Article rows pass their own bean; subscription rows go through the overload below.
     */
    @Override
    public void onSubscribe(InformationItemBean data, int position) {
        showSubscribeOrNotDialog(data, position);
    }
    @Override
    public void onSubscribe(SearchSubsBean data, int position) {
        // Copies only the name and subscription flag into an article bean so both row types share
        // one dialog flow.
        InformationItemBean informationItemBean=new InformationItemBean();
        informationItemBean.setChannelName(data.getName());
        informationItemBean.setSubscription(data.getSubscription());
        showSubscribeOrNotDialog(informationItemBean, position);
    }

    @OnClick({R.id.btn_cancel, R.id.tv_search_view, R.id.rl_1, R.id.rl_2, R.id.clearHistory})
    public void onViewClicked(View view) {
        // A tap that NoDoubleClickUtils reports as a double click is ignored entirely.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.btn_cancel:
                    finish();
                    break;
                case R.id.clearHistory:
                    // History is cleared in memory, in the adapter and in storage, keeping all
                    // three in step.
                    historyBeans.clear();
                    historyAdapter.removeAll();
                    HobbySharedPreferences.setDataList("key_search_history", historyBeans);
                    break;
                case R.id.rl_1:
                    // type picks which result list receives incoming search results; it must be
                    // set before showArticleTab or showSubscriptionTab redraws the list.
                    type=1;
                    showArticleTab();
                    break;
                case R.id.rl_2:
                    type=2;
                    showSubscriptionTab();
                    break;
                case R.id.tv_search_view:
                    // Emptying the box fires onTextChanged, which brings back the history pane.
                    etSearchInfo.setText("");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The selected tab is marked by its underline, its color and a 16 rather than 14 text size.
     */
    private void showArticleTab(){
        xian1.setVisibility(View.VISIBLE);
        xian2.setVisibility(View.GONE);
        text_1.setTextColor(getResources().getColor(R.color.text_filter_five_color));
        text_1.setTextSize(16);
        text_2.setTextColor(getResources().getColor(R.color.text_filter_eight_color));
        text_2.setTextSize(14);
        recyclerView_Sub.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter is refilled from all stored article pages, so the tab switch needs no new
        // request.
        adapter.clear();
        adapter.addAll(loadedItemBeans);
    }
    private void showSubscriptionTab(){
        xian1.setVisibility(View.GONE);
        xian2.setVisibility(View.VISIBLE);
        text_1.setTextColor(getResources().getColor(R.color.text_filter_eight_color));
        text_1.setTextSize(14);
        text_2.setTextColor(getResources().getColor(R.color.text_filter_five_color));
        text_2.setTextSize(16);
        recyclerView_Sub.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Refilled from every stored subscription page, so the switch needs no new request.
        subsAdapter.clear();
        subsAdapter.addAll(loadedSubsBeans);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which showCollectResult needs because it toasts and redraws a
     * row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromWebActivity(CollectionEventBean bean) {
        showCollectResult(bean.getType(), bean.getData(), bean.getPosition());
    }

    /**
     * A subscribed item gets a confirmation dialog for unfollowing; an unsubscribed one gets the
     * group picker for following.
     */
    private void showSubscribeOrNotDialog(final InformationItemBean data, final int position) {
        if (data.isSubscription()) {
            SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_subscribe_layout, null);
            builder.setContentView(layout);
            builder.setMessage(UNSUBSCRIBE_TIP)
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is read again when OK is tapped, and the choice between
                            // unfollowing and following is made from that value.
                            if (data.isSubscription()) {
                                mPresenter.cancelSubscribeArticle(data, data.getId(), position);
                            } else {
                                mPresenter.subscribeArticle(data, data.getId(), position);
                            }
                        }
                    }).create().show();
        } else {
            // The message passed here is non-empty, so picking a group in the dialog takes the
            // subscribeArticle branch.
            showBuildGroupListDialog(this, mGroupNumbersEntities, data.getChannelName(), "关注后\n该公众号每次更新的文章会在关注列表显示", R.drawable.notice_group, data, position);
        }
    }
    private void showBuildGroupListDialog(final Context context, List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList, final String name, final String content, int resource, final InformationItemBean data, final int position) {
        // Stored in the field so getGroupNumbersSuccess can push a refreshed group list into this
        // dialog while it is open.
        builder = new GroupListDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_group_list, null);
        builder.setContentView(layout);
        builder.setMessage(content)
                .setHeaderResource(resource)
                .setListData(articleOfFollowGroupBeanList)
                .setCallBack(new GroupListDialog.MyCallBack() {
                    @Override
                    public void callBack(String id) {
                        // "12345678" marks the "new group" entry
                        if (id.equals("12345678")) {
                            showNewBuildGroupDialog(context);
                        } else {
                            RequestModifyGroupBean requestModifyGroupBean = new RequestModifyGroupBean();
                            // The request carries the current account's id and the channel name
                            // captured when the dialog was built.
                            requestModifyGroupBean.userId = AccountManager.getInstance().getAccount().id;
                            requestModifyGroupBean.channelName = name;
                            requestModifyGroupBean.id = id;
                            // An empty message only links the channel to the chosen group;
                            // otherwise it subscribes with the chosen group id.
                            if (TextUtils.isEmpty(content)) {
                                mPresenter.relationGroup(requestModifyGroupBean);
                            } else {
                                mPresenter.subscribeArticle(data, data.getId(), position, id);
                            }
                        }
                    }
                })
                .create().show();
    }

    /**
     * The entered name goes to addGroup; on success addGroupSuccess reloads the groups, which
     * refreshes an open group dialog.
     */
    private void showNewBuildGroupDialog(Context context) {
        BuildGroupDialog.Builder builder = new BuildGroupDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_build_group, null);
        builder.setContentView(layout);
        builder.setCallBack(new BuildGroupDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                mPresenter.addGroup(content);
            }
        }).create().show();
    }
}
