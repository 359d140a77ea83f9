/*
 * Multi-person event message screen that lists event messages page by page and lets the user
 * accept or refuse them, updating the matching IM team when a change is accepted. On start it
 * reads the saved login bean and, if the IM client is logged out or its login is invalid, logs in
 * again with the stored account and token. The row buttons go through clickCallBack, which records
 * the type, account and team of an agree before asking the presenter to confirm. When the
 * presenter reports success, the list reloads from page 1 after one second, and for type 2 or 8
 * the account is added to or removed from the team.
 */
package com.gardabex.hobby.information.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.information.adapter.viewholder.EventMsgViewHolder;
import com.gardabex.hobby.information.bean.ResponseManyEventMsgBean;
import com.gardabex.hobby.information.presenter.EventMsgContract;
import com.gardabex.hobby.information.presenter.EventMsgPresenter;
import com.gardabex.hobby.thirdManage.intermessage.DemoCache;
import com.gardabex.hobby.thirdManage.utils.Preferences;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;
import java.util.List;

public class EventMsgActivity extends HobbyBaseActivity<EventMsgContract.Presenter> implements EventMsgContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_event_msg)
    EasyRecyclerView rv_dynamic_msg;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    private RecyclerArrayAdapter<ResponseManyEventMsgBean> rvAdapter;
    /**
     * Static, so it is shared across instances; it holds only the last page delivered to
     * updateView.
     */
    private static List<ResponseManyEventMsgBean> mList = new ArrayList<>();
    private int PAGE_INDEX = 1;
    private int PAGE_COUNT = 20;
    /**
     * Pending IM login started by loginYunXin; onLoginDone sets it back to null however the call
     * ends.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Type from the last agree, read by certainEventActivitySuccess; 2 leads to a team invite, 8 to
     * removal from the team.
     */
    private int mType;
    private String mImAccId = "";
    private String mRoomId = "";

    /**
     * Null when nothing is saved under the preferences key, and in that case no IM re-login is
     * attempted.
     */
    private ResponseLoginBean userBean;

    public static void launch(Context context) {
        Intent intent = new Intent(context, EventMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_msg;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("多人活动消息");
        // The TypeToken gives Gson the full type to rebuild the saved bean; the result is cast
        // because getBean returns a general type.
        userBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        if (userBean != null) {
            resetYunxinStatus(userBean.imAccid, userBean.imToken);
        }
        initRecycleView();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.requestEventList(PAGE_INDEX, PAGE_COUNT);
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_dynamic_msg.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rv_dynamic_msg.addItemDecoration(itemDecoration);
        rv_dynamic_msg.setAdapterWithProgress(rvAdapter = new RecyclerArrayAdapter<ResponseManyEventMsgBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                // clickCallBack is a field initialiser, so it already exists when initView builds
                // the adapter and each holder receives the same callback.
                return new EventMsgViewHolder(parent, clickCallBack);
            }
        });
        rvAdapter.setNoMore(R.layout.view_nomore);
        // Unlike the comment message list, every display of the load-more footer requests the next
        // page with no size check.
        rvAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // For example, the second time the footer shows, PAGE_INDEX goes from 2 to 3
                // before the request.
                PAGE_INDEX++;
                initData();
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    private EventMsgViewHolder.ClickCallBack clickCallBack = new EventMsgViewHolder.ClickCallBack() {

        @Override
        public void agree(String activityId, String attendId, String imAccId, String roomId, int type) {
            MMLog.i("agree == " + type);
            mType = type;
            mImAccId = imAccId;
            mRoomId = roomId;
            mPresenter.certainEventActivity(activityId, attendId, type);
        }

        @Override
        public void refuse(String activityId, String attendId, int type) {
            MMLog.i("refuse == " + type);
            // The type sent to the presenter is the one from the row; only the saved state is
            // reset, so a later success takes no team step.
            mType = 0;
            mImAccId = "";
            mRoomId = "";
            mPresenter.certainEventActivity(activityId, attendId, type);
        }

        @Override
        public void inviteToTeam(String imAccId, String teamId) {
            List<String> accounts = new ArrayList<>();
            accounts.add(imAccId);
            inviteToTeamChat(teamId, accounts);
        }
    };

    @Override
    public EventMsgContract.Presenter initPresenter() {
        return new EventMsgPresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.tv_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }


    @Override
    public void updateView(List<ResponseManyEventMsgBean> responseManyEventMsgBeanList) {
        // Like the comment list, addAll appends the new page to rows already in the adapter.
        mList.clear();
        mList.addAll(responseManyEventMsgBeanList);
        rvAdapter.addAll(mList);
        rvAdapter.notifyDataSetChanged();
    }

    @Override
    public void certainEventActivitySuccess() {

        // A Handler made with no looper argument uses the calling thread's looper, so this
        // callback must arrive on a thread that has one. After 1000 ms it clears every row,
        // returns to page 1 and requests again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rvAdapter.removeAll();
                PAGE_INDEX = 1;
                initData();
            }
        }, 1000);

        // mImAccId and mRoomId come from the last agree; a refuse clears them and mType, so no
        // team action follows it.
        List<String> accounts = new ArrayList<>();
        // The team step runs at once, before the delayed reload. For example, an agree with type 2
        // and room "r" adds the account to team "r", type 8 removes it, and any other type does
        // nothing.
        accounts.add(mImAccId);
        if (mType == 2) {
            inviteToTeamChat(mRoomId, accounts);
        } else if (mType == 8) {
            kickOutOfTeam(mRoomId, mImAccId);
        }
    }

    //邀请加入群组
    private void inviteToTeamChat(String teamId, List<String> accounts) {
        // The call is asynchronous; only success gives feedback, as a toast, and failures and
        // exceptions pass silently.
        NIMClient.getService(TeamService.class).addMembers(teamId, accounts)
                .setCallback(new RequestCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        MainThreadPostUtils.toast("已将此人加入活动群聊");
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
    }

    //踢出群组
    private void kickOutOfTeam(String teamId, String account) {
        // Removes one account from the team asynchronously; as with the invite, only success shows
        // a toast.
        NIMClient.getService(TeamService.class).removeMember(teamId, account)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        MainThreadPostUtils.toast("已将此人移出活动群聊");
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    @Override
    public void onRefresh() {

    }


    /**
     * 云信未登录或登录信息无效时重新登录
     */
    private void resetYunxinStatus(String imAccid, String imToken) {
        // Only these two states start a login; any other status leaves the current IM session
        // alone.
        StatusCode status = NIMClient.getStatus();
        if (status == StatusCode.UNLOGIN || status == StatusCode.INVALID) {
            loginYunXin(imAccid, imToken);
        }
    }

    /**
     * 云信登录
     */
    private void loginYunXin(final String imAccid, final String imToken) {
        final LoginInfo loginInfo = new LoginInfo(imAccid, imToken);
        // All three outcomes end in onLoginDone, but only success caches the account and stores
        // the account and token.
        loginRequest = NimUIKit.doLogin(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();
                DemoCache.setAccount(imAccid);
                saveLoginInfo(imAccid, imToken);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
            }
        });
    }

    private void onLoginDone() {
        loginRequest = null;
        // Closes any progress dialog opened through DialogMaker, whether the login succeeded or
        // not.
        DialogMaker.dismissProgressDialog();

    }

    private void saveLoginInfo(final String account, final String token) {
        // Stores the account and the token as separate preference entries.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
}
