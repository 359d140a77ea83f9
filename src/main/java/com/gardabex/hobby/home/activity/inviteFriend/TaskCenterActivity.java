/*
 * Shows one invited friend's task progress. launch stores the user id under the fromUserId extra,
 * and initData passes it to the presenter's queryInviteUser. The answer arrives in
 * queryInviteUserSuccess, which fills the header text and replaces the task rows. The list is an
 * EasyRecyclerView whose RecyclerArrayAdapter builds each row as a TaskCenterViewHolder.
 */
package com.gardabex.hobby.home.activity.inviteFriend;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.bean.ResponseEventNumBean;
import com.gardabex.hobby.home.adapter.viewholder.TaskCenterViewHolder;
import com.gardabex.hobby.home.bean.InviteHasBean;
import com.gardabex.hobby.home.bean.InviteUserTaskBean;
import com.gardabex.hobby.home.bean.ListUserInviteBean;
import com.gardabex.hobby.home.bean.RewardBean;
import com.gardabex.hobby.home.bean.RewardDetailBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.InviteFriendContract;
import com.gardabex.hobby.home.presenter.InviteFriendPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 任务中心：一位受邀好友的任务和完成情况 (/user/promotion/queryInviteUser)。
 */
public class TaskCenterActivity extends HobbyBaseActivity<InviteFriendContract.Prestenter>
        implements InviteFriendContract.View {

    /**
     * Shared by launch and initData, so the code that writes the extra and the code that reads it
     * use the same key.
     */
    private static final String EXTRA_USER_ID = "fromUserId";

    private TextView tvTaskUser;
    private TextView tvTaskGlamour;
    /**
     * Built in initView, so it must exist before any presenter answer arrives;
     * queryInviteUserSuccess depends on that order.
     */
    private RecyclerArrayAdapter<InviteUserTaskBean.PromotionTaskVo> adapter;

    /**
     * A null userId still launches the page; the presenter then receives null from getStringExtra.
     */
    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, TaskCenterActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initView() {
        ImageView ivTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        TextView tvCenter = (TextView) findViewById(R.id.tv_center);
        tvTaskUser = (TextView) findViewById(R.id.tv_task_user);
        tvTaskGlamour = (TextView) findViewById(R.id.tv_task_glamour);
        EasyRecyclerView recyclerView = (EasyRecyclerView) findViewById(R.id.rv_task_center);
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("任务中心");
        // A vertical LinearLayoutManager stacks the task rows in a single column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous subclass supplies only the view holder; RecyclerArrayAdapter keeps the
        // data list itself.
        adapter = new RecyclerArrayAdapter<InviteUserTaskBean.PromotionTaskVo>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TaskCenterViewHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Reads the same key that launch wrote; if the activity was started some other way, the id
        // is null.
        mPresenter.queryInviteUser(getIntent().getStringExtra(EXTRA_USER_ID));
    }

    @Override
    public InviteFriendContract.Prestenter initPresenter() {
        return new InviteFriendPresenter(this, this);
    }

    @Override
    public void queryInviteUserSuccess(InviteUserTaskBean data) {
        // Without userDetail the header keeps its previous text, but the task list is still
        // replaced.
        if (data.userDetail != null) {
            tvTaskUser.setText(data.userDetail.nickName);
            // For example, totalGlamour 120 and unCompleteTask 3 give "累计魅力值 120，待完成任务 3".
            tvTaskGlamour.setText("累计魅力值 " + data.userDetail.totalGlamour + "，待完成任务 " + data.userDetail.unCompleteTask);
        }
        // Clearing before addAll replaces the rows instead of appending them to an earlier answer.
        adapter.clear();
        adapter.addAll(data.taskList);
    }

    @Override
    public void loadMeInfoSuccess(UserBasicInfo userBasicInfo) {
    }

    @Override
    public void getVideoAuthSuccess(ResponseEventNumBean data) {
    }

    @Override
    public void hasInviteFriendSuccess(InviteHasBean data) {
    }

    @Override
    public void listUserInviteSuccess(List<ListUserInviteBean> data) {
    }

    @Override
    public void queryRewardSuccess(RewardBean data) {
    }

    @Override
    public void queryRewardDetailSuccess(List<RewardDetailBean> data) {
    }

    @Override
    public void receiveRewardSuccess() {
    }
}
