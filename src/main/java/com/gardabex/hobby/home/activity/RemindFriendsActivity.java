/*
 * Lets the user pick one friend to mention. The friends query runs once in initData, and
 * showMyAccessHistory fills two parallel collections: the VisiterBean list and the ArrayAdapter of
 * nicknames. A tap maps the row position back to its bean, returns that friend's nickname and user
 * id as the result, and finishes.
 */
package com.gardabex.hobby.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.home.contract.RecentlyVisitContract;
import com.gardabex.hobby.home.presenter.RecentlyVisitPresenter;
import com.minevan.base.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要@的好友：点选一位好友后带着 nickName 和 userId 返回 (RESULT_OK)。
 */
public class RemindFriendsActivity extends HobbyBaseActivity<RecentlyVisitContract.Presenter>
        implements RecentlyVisitContract.View {

    /**
     * Kept in the same order as the adapter's names, so one row position indexes both; the two
     * must always be changed together.
     */
    private final List<VisiterBean> friends = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvEmpty;

    @Override
    protected int initContentView() {
        return R.layout.activity_remind_friends;
    }

    @Override
    protected void initView() {
        ImageView ivTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        TextView tvCenter = (TextView) findViewById(R.id.tv_center);
        ListView listView = (ListView) findViewById(R.id.lv_remind_friends);
        tvEmpty = (TextView) findViewById(R.id.tv_remind_empty);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("选择好友");
        // The stock ArrayAdapter puts each nickname string into tv_remind_name of
        // item_remind_friend.
        adapter = new ArrayAdapter<>(this, R.layout.item_remind_friend, R.id.tv_remind_name);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on friends and adapter being index-aligned, which showMyAccessHistory
                // keeps by adding to both in one loop.
                VisiterBean friend = friends.get(position);
                Intent data = new Intent();
                data.putExtra("nickName", friend.getNickName());
                data.putExtra("userId", friend.getUserId());
                // The caller receives RESULT_OK only on a pick; finishing through the title arrow
                // or back leaves the default cancelled result.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the signed-in account's id directly, so an account must exist.
        mPresenter.queryUserFriends(AccountManager.getInstance().getAccount().id);
    }

    @Override
    public RecentlyVisitContract.Presenter initPresenter() {
        return new RecentlyVisitPresenter(this, this);
    }

    @Override
    public void showAccessHistory(List<VisiterBean> result) {
    }

    /** RecentlyVisitPresenter answers queryUserFriends here. */
    @Override
    public void showMyAccessHistory(List<VisiterBean> result) {
        // Both collections are cleared first, so a repeated answer replaces the list instead of
        // appending to it. A null result leaves the list empty and shows the empty text.
        friends.clear();
        adapter.clear();
        if (result != null) {
            for (VisiterBean friend : result) {
                friends.add(friend);
                adapter.add(friend.getNickName());
            }
        }
        tvEmpty.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFollowResult() {
    }
}
