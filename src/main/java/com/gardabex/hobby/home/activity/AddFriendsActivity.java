/*
 * Shows a paged list of users to follow: recommended users while the search box is empty, and
 * users matching the typed text after a keyboard search. Each load goes through the presenter with
 * a page number and COUNT. The results come back in showAccessHistory, which replaces or appends
 * adapter rows depending on isRefresh. Every trigger (search, refresh, load-more, clearing the
 * box, a successful follow) sets PAGE and isRefresh before it calls the presenter, so that shared
 * state must be set first. Row clicks open a profile, and follow clicks call addFollow, whose
 * success reloads the first page of recommendations.
 */
package com.gardabex.hobby.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.SortAdapter;
import com.gardabex.hobby.home.adapter.viewholder.AddFriendsViewHolder;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.RecentlyVisitContract;
import com.gardabex.hobby.home.presenter.RecentlyVisitPresenter;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加好友页面
 */
public class AddFriendsActivity extends HobbyBaseActivity<RecentlyVisitContract.Presenter> implements RecentlyVisitContract.View, SortAdapter.OnItemClickCallBack, SwipeRefreshLayout.OnRefreshListener, TextWatcher{

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.iv_del_icon)
    ImageView ivDelIcon;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<VisiterBean> adapter;

    /**
     * Page size. A page that returns exactly this many rows is taken to mean that another page may
     * exist.
     */
    private final int COUNT = 20;
    /**
     * 1-based page number of the current request. Every action that restarts the list resets it to
     * 1, and only load-more increments it.
     */
    private int PAGE = 1;
    /**
     * Holds only the last page received, not the accumulated rows, so load-more checks the size of
     * that page against COUNT.
     */
    private List<VisiterBean> list = new ArrayList<>();

    /**
     * True when the next result should replace the adapter contents, false when it should be
     * appended as a further page.
     */
    private boolean isRefresh = true;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("添加好友");
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The page is reset even when the query turns out blank and no request is
                    // sent.
                    PAGE = 1;
                    KJChatKeyboard.hideKeyboard(AddFriendsActivity.this);
                    // Blank or whitespace-only input gets a toast instead of a search.
                    if(!ValidatesUtil.isEmpty(edit.getText().toString().trim())){
                        isRefresh = true;
                        mPresenter.queryUserByUserPin(PAGE,COUNT,edit.getText().toString().trim());
                    }else{
                        MainThreadPostUtils.toast("请输入关键字");
                    }

                    // Returning true consumes the search action. Any other action returns false
                    // and falls through to default handling.
                    return true;
                }
                return false;
            }
        });
        edit.addTextChangedListener(this);
    }

    @Override
    protected void initData() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(0), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshListener(this);

        adapter = new RecyclerArrayAdapter<VisiterBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AddFriendsViewHolder(AddFriendsActivity.this, parent, 4, AddFriendsActivity.this);
            }
        };

        recyclerView.setAdapterWithProgress(adapter);
        // list is still empty at this point, so this adds nothing; the first rows arrive through
        // showAccessHistory.
        adapter.addAll(list);

        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Example: a first page of 20 rows moves PAGE to 2 and requests the next page,
                // while a page of 13 rows ends paging and shows the no-more footer.
                if (!ValidatesUtil.isEmpty(list) && list.size() == COUNT) {
                    PAGE++;
                    isRefresh = false;
                    // Load-more continues the search while a query is in the box, otherwise it
                    // fetches recommendations.
                    if(!ValidatesUtil.isEmpty(edit.getText().toString().trim())){
                        mPresenter.queryUserByUserPin(PAGE,COUNT,edit.getText().toString().trim());
                    }else{
                        mPresenter.queryRecommendUsers(PAGE,COUNT);
                    }

                } else {
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
            }

            @Override
            public void onMoreClick() {

            }
        });
        // Initial load is the first page of recommendations, with isRefresh still true from its
        // initializer.
        mPresenter.queryRecommendUsers(PAGE,COUNT);

    }

    @Override
    public RecentlyVisitContract.Presenter initPresenter() {
        return new RecentlyVisitPresenter(this,this);
    }

    @Override
    public void showAccessHistory(List<VisiterBean> visiterBeans) {
        // list now refers to the same object that the loop below prunes, so its size after removal
        // is what the next load-more check compares with COUNT.
        list = visiterBeans;
        if (ValidatesUtil.isEmpty(visiterBeans)) {
            if (isRefresh) {
                adapter.clear();
                // An empty first page is shown through the adapter's error view, using the empty
                // layout.
                adapter.setError(R.layout.view_empty);
                MainThreadPostUtils.toast("暂无数据~");
            } else {
                adapter.setNoMore(R.layout.view_nomore);
                adapter.stopMore();
            }

        } else {
            MMLog.e("visiterBeans size = " + visiterBeans.size());
            if (isRefresh) {
                adapter.clear();
            }
            // Removes the signed-in account's own entry through the iterator, since removing
            // inside a for-each loop would throw ConcurrentModificationException.
            Iterator<VisiterBean> iter = visiterBeans.iterator();
            while (iter.hasNext()) {
                VisiterBean item = iter.next();
                if (item.getUserId().equals(AccountManager.getInstance().getAccount().id)) {
                    iter.remove();
                }
            }

            // If the signed-in account was the only row, the adapter is cleared and the empty
            // layout shown, whether or not this was a load-more page.
            if (ValidatesUtil.isEmpty(visiterBeans)) {
                adapter.clear();
                adapter.setError(R.layout.view_empty);
            } else {
                adapter.addAll(visiterBeans);
            }

        }
    }

    @Override
    public void showMyAccessHistory(List<VisiterBean> visiterBeans) {

    }

    @Override
    public void showFollowResult() {
        MainThreadPostUtils.toast("关注成功");
        // Posts a new, empty VisiterBean on the default EventBus once the follow succeeds.
        EventBus.getDefault().post(new VisiterBean());
        PAGE = 1;
        isRefresh = true;
        // Recommendations are reloaded from page 1 even when a search query is still in the box.
        mPresenter.queryRecommendUsers(PAGE,COUNT);
    }

    @OnClick({R.id.iv_title_left, R.id.iv_del_icon})
    public void onViewClicked(View view) {
        // Clicks that NoDoubleClickUtils reports as repeated are ignored.
        if(!NoDoubleClickUtils.isDoubleClick()){
            switch (view.getId()) {
                case R.id.iv_title_left:
                    finish();
                    break;
                case R.id.iv_del_icon:
                    // Clearing the text also fires onTextChanged, which hides this delete icon.
                    edit.setText("");
                    PAGE = 1;
                    isRefresh = true;
                    mPresenter.queryRecommendUsers(PAGE,COUNT);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onFocusClickLisener(VisiterBean bean) {
        mPresenter.addFollow(bean.getUserId());
    }

    @Override
    public void onItemClickLisener(VisiterBean bean) {
        PersonalDetailActivity.launch(this, bean.getUserId());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete icon is visible only while the box holds at least one character, spaces
        // included.
        if(s.length() > 0){
            ivDelIcon.setVisibility(View.VISIBLE);
        }else{
            ivDelIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRefresh() {
        // With a query present, the refresh repeats the search from the first page.
        if(!ValidatesUtil.isEmpty(edit.getText().toString().trim())){
            PAGE = 1;
            isRefresh = true;
            mPresenter.queryUserByUserPin(PAGE,COUNT,edit.getText().toString().trim());
        }else{
            PAGE = 1;
            isRefresh = true;
            mPresenter.queryRecommendUsers(PAGE,COUNT);
        }
    }
}
