/*
 * Builds the message tab from two sources. Four fixed rows cover system, activity, comment and
 * topic notices, and one server request fills each row's latest message, time and unread badge.
 * Below them is a list of one-to-one chats taken from the IM SDK's recent contacts. refresh is the
 * single reload path: it runs on resume and when the fragment becomes visible, and with no stored
 * token it shows the login prompt and skips both requests. The unbinder is set in onInflated and
 * cleared in onDestroyView, and asynchronous callbacks check it to know whether views still exist.
 */
package com.gardabex.hobby.information.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.fragment.BaseFragment;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.information.activity.DynamicMsgActivity;
import com.gardabex.hobby.information.activity.EventMsgActivity;
import com.gardabex.hobby.information.activity.SystemMsgActivity;
import com.gardabex.hobby.information.activity.TopicMsgActivity;
import com.gardabex.hobby.information.adapter.viewholder.MessageViewHolder;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;
import com.gardabex.hobby.information.request.RequestMainMsgBuilder;
import com.gardabex.hobby.thirdManage.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“消息”tab：系统、多人活动、评论、动态四类消息（各自最新一条和未读数，message/queryMsgCount），
 * 下方是云信的最近会话（单聊，带未读数）。未登录时只显示登录提示。
 */
public class InformationFragment extends BaseFragment<IBasePresenter> {

    TextView tvCenter;
    ImageView ivTitleRight;
    FrameLayout fl_recent_message;
    RelativeLayout rl_system_message;
    TextView tv_system_content;
    TextView tv_message_time;
    TextView tv_msg_number;
    RelativeLayout rl_many_event_message;
    TextView tv_many_event_content;
    TextView tv_event_message_time;
    TextView tv_event_msg_number;
    RelativeLayout rl_dynamic_message;
    TextView tv_dynamic_content;
    TextView tv_comment_message_time;
    TextView tv_comment_msg_number;
    RelativeLayout rl_topic_message;
    TextView tv_topic_content;
    TextView tv_topic_message_time;
    TextView tv_topic_msg_number;
    /**
     * Made visible by refresh when no token is stored, and hidden again on a later refresh with a
     * token. Tapping it opens the login screen.
     */
    RelativeLayout rl_information_unlogin;

    /**
     * Non-null only between onInflated and onDestroyView. Callbacks use it to tell whether views
     * can still be touched.
     */
    private Unbinder unbinder;
    /**
     * Holds only the filtered one-to-one contacts, and is replaced as a whole on each query.
     */
    private RecyclerArrayAdapter<RecentContact> recentAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_information;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding must come first because every following line uses the views.
        unbinder = ButterKnife.bind(this, contentView);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText(R.string.msg_tab_title);
        // The adapter exists before the recent-contact observer is registered below, so a change
        // event never finds it null.
        initRecentList();

        rl_system_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemMsgActivity.launch(getActivity());
            }
        });
        rl_many_event_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventMsgActivity.launch(getActivity());
            }
        });
        rl_dynamic_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicMsgActivity.launch(getActivity());
            }
        });
        rl_topic_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicMsgActivity.launch(getActivity());
            }
        });
        rl_information_unlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginWelcomActivity.launch(getActivity());
            }
        });
        // 最近会话有变化（收到或发出消息、已读）时刷新列表
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
    }

    private void initRecentList() {
        // The list view is built in code and added into the fl_recent_message container rather
        // than declared in the layout.
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row is a MessageViewHolder. Its long-press callback does nothing here.
        recentAdapter = new RecyclerArrayAdapter<RecentContact>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MessageViewHolder(parent, new MessageViewHolder.LongCallBack() {
                    @Override
                    public void longCallBack(RecentContact recentContact) {
                    }
                });
            }
        };
        recyclerView.setAdapter(recentAdapter);
        fl_recent_message.addView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads counts and chats every time the fragment resumes. onFragmentVisibleChange
        // reloads again when the fragment becomes visible.
        refresh();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Visibility can change before onInflated or after onDestroyView. The unbinder check keeps
        // refresh from touching views that are not there.
        if (isVisible && unbinder != null) {
            refresh();
        }
    }

    private void refresh() {
        // A null or empty token means no user is signed in. In that case the notice rows and chat
        // list are not requested and keep whatever they last showed.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            rl_information_unlogin.setVisibility(View.VISIBLE);
            return;
        }
        rl_information_unlogin.setVisibility(View.GONE);
        requestMsgCount();
        requestRecentContacts();
    }

    /**
     * 四类消息的未读数和最新一条
     */
    private void requestMsgCount() {
        new RequestMainMsgBuilder().reuqestMainMessageList()
                .compose(this.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<ResponseMainMsgBean>() {
                    @Override
                    public void onDataCallback(ResponseMainMsgBean bean) {
                        // The response may arrive after the view is destroyed, and then the
                        // unbinder check skips it. A null body leaves every row unchanged.
                        if (unbinder == null || bean == null) {
                            return;
                        }
                        // Each badge follows its own count. For example, sysCount 3 shows 3, and 0
                        // hides the system badge.
                        showCount(tv_msg_number, bean.sysCount);
                        showCount(tv_event_msg_number, bean.activityCount);
                        showCount(tv_comment_msg_number, bean.commentCount);
                        showCount(tv_topic_msg_number, bean.topicCount);
                        // A category whose latest entry is missing keeps the text and time it
                        // showed before.
                        if (bean.system != null) {
                            showLatest(tv_system_content, tv_message_time, bean.system.message, bean.system.createTime);
                        }
                        if (bean.activity != null) {
                            showLatest(tv_many_event_content, tv_event_message_time, bean.activity.message, bean.activity.createTime);
                        }
                        if (bean.comment != null) {
                            showLatest(tv_dynamic_content, tv_comment_message_time, bean.comment.message, bean.comment.createTime);
                        }
                        if (bean.topic != null) {
                            showLatest(tv_topic_content, tv_topic_message_time, bean.topic.message, bean.topic.createTime);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures are shown as a toast with the exception's message, and the rows
                        // keep their previous values.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    private void showCount(TextView view, int count) {
        // Zero or negative counts hide the badge instead of showing 0.
        if (count > 0) {
            view.setText(count + "");
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The message is set as is, and createTime is formatted by Utils.getCurrentTime.
     */
    private void showLatest(TextView content, TextView time, String message, long createTime) {
        content.setText(message);
        time.setText(Utils.getCurrentTime(createTime));
    }

    /**
     * 云信最近会话，只列单聊
     */
    private void requestRecentContacts() {
        // The query is asynchronous. The result comes back in onResult, where the same view checks
        // are made again.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        // 200 is the SDK's success code. With any other code, a null list or a
                        // destroyed view, the list is left as it was.
                        if (code != 200 || recents == null || unbinder == null) {
                            return;
                        }
                        List<RecentContact> items = new ArrayList<>();
                        for (RecentContact r : recents) {
                            // Only P2P sessions are kept. For example, five recents that include
                            // two team sessions leave three rows.
                            if (r.getSessionType() == SessionTypeEnum.P2P) {
                                items.add(r);
                            }
                        }
                        // Clearing before adding replaces the list, so repeated queries never
                        // duplicate rows.
                        recentAdapter.clear();
                        recentAdapter.addAll(items);
                    }
                });
    }

    /**
     * Fires on any recent-contact change and reloads the whole list rather than merging only the
     * changed entries.
     */
    private Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // Ignores events once the view is destroyed, and also while signed out, when refresh
            // has not loaded the list.
            if (unbinder != null && !TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                requestRecentContacts();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing false unregisters the observer, so no more events reach this fragment after its
        // views are gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        // Clearing the field after unbinding is what the pending callbacks check before touching
        // views.
        unbinder.unbind();
        unbinder = null;
    }
}
