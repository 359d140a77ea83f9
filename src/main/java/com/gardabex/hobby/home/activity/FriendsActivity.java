/*
 * Shows one of three user lists (friends, follows or fans), chosen by the jumpType extra. initView
 * sets the title and an empty SortAdapter, and initData triggers the matching presenter query. The
 * presenter's answers arrive in showMyAccessHistory or showAccessHistory, and both end in show. A
 * row click opens a profile; the follow button asks the presenter to follow, and the list is
 * reloaded afterwards.
 */
package com.gardabex.hobby.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.SortAdapter;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.RecentlyVisitContract;
import com.gardabex.hobby.home.presenter.RecentlyVisitPresenter;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.MainThreadPostUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 好友、关注、粉丝列表。jumpType: 1 好友, 2 关注, 3 粉丝 (NewHomeFragmentFive / HomeFragmentFive).
 */
public class FriendsActivity extends HobbyBaseActivity<RecentlyVisitContract.Presenter>
        implements RecentlyVisitContract.View, SortAdapter.OnItemClickCallBack {

    private ImageView ivTitleLeft;
    private TextView tvCenter;
    private ListView listView;
    private TextView tvEmpty;

    /**
     * A missing extra defaults to 1. Any value other than 2 or 3 is treated like 1 in both the
     * title and the query.
     */
    private int jumpType;
    private SortAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_friends;
    }

    @Override
    protected void initView() {
        ivTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        tvCenter = (TextView) findViewById(R.id.tv_center);
        listView = (ListView) findViewById(R.id.lv_friends);
        tvEmpty = (TextView) findViewById(R.id.tv_friends_empty);
        jumpType = getIntent().getIntExtra("jumpType", 1);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(jumpType == 2 ? "关注" : jumpType == 3 ? "粉丝" : "好友");
        adapter = new SortAdapter(this, new ArrayList<VisiterBean>(), jumpType, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        load();
    }

    private void load() {
        // The signed-in account must be present, because its id is read directly.
        String userId = AccountManager.getInstance().getAccount().id;
        if (jumpType == 2) {
            mPresenter.queryUserFollows(userId);
        } else if (jumpType == 3) {
            mPresenter.queryUserFans(userId);
        } else {
            mPresenter.queryUserFriends(userId);
        }
    }

    @Override
    public RecentlyVisitContract.Presenter initPresenter() {
        return new RecentlyVisitPresenter(this, this);
    }

    /** 关注和粉丝 */
    @Override
    public void showAccessHistory(List<VisiterBean> result) {
        show(result);
    }

    /** 好友 */
    @Override
    public void showMyAccessHistory(List<VisiterBean> result) {
        // Sorting a copy leaves the presenter's list untouched, and a null result becomes an empty
        // list.
        List<VisiterBean> sorted = result == null ? new ArrayList<VisiterBean>() : new ArrayList<>(result);
        // 好友列表按首字母分组，同一字母的好友要排在一起，组头才只出现一次
        Collections.sort(sorted, new Comparator<VisiterBean>() {
            @Override
            public int compare(VisiterBean a, VisiterBean b) {
                // Collections.sort is stable, so friends that share a letter keep the order they
                // were received in. A missing letter sorts as "#", which comes before "A". For
                // example, first letters null, "b" and "a" sort as "#", "A", "B".
                return letter(a).compareTo(letter(b));
            }
        });
        show(sorted);
    }

    private static String letter(VisiterBean bean) {
        // Uppercasing puts "a" and "A" into the same group.
        return bean.getFirstLetter() == null ? "#" : bean.getFirstLetter().toUpperCase();
    }

    private void show(List<VisiterBean> result) {
        // A null result is shown as an empty list, which reveals the empty-state text.
        List<VisiterBean> list = result == null ? new ArrayList<VisiterBean>() : result;
        adapter.setDatas(list, jumpType);
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFollowResult() {
        MainThreadPostUtils.toast("关注成功");
        // An empty VisiterBean is posted on the default EventBus so that other subscribers can
        // react to the follow; the reload then refreshes this list.
        EventBus.getDefault().post(new VisiterBean());
        load();
    }

    @Override
    public void onItemClickLisener(VisiterBean visiterBean) {
        PersonalDetailActivity.launch(this, visiterBean.getUserId());
    }

    @Override
    public void onFocusClickLisener(VisiterBean visiterBean) {
        // Only sends the follow request; the list refresh happens in showFollowResult.
        mPresenter.addFollow(visiterBean.getUserId());
    }
}
