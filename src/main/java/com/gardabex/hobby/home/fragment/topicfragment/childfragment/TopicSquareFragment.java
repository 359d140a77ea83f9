/*
 * Shows one category's moods as a paged list with pull-to-refresh and a load-more footer, and
 * handles the actions on each row. onRefresh and the footer set the paging flags and page number,
 * initData sends a request through the presenter, and the presenter answers through updateView and
 * the success callbacks. updateView replaces or appends rows depending on isRefresh and isLoadMore
 * at the time the answer arrives. mRepBeanList is kept beside the adapter, and positions index
 * both lists, so every removal is applied to both. Views are bound and the EventBus subscription
 * is opened in onInflated, and both are released in onDestroyView.
 */
package com.gardabex.hobby.home.fragment.topicfragment.childfragment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.discovery.activity.TrendDetailActivity;
import com.gardabex.hobby.discovery.bean.RefreshTrendListBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestMoodsBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.contract.FindPagerContract;
import com.gardabex.hobby.discovery.presenter.FindPagerPresenter;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.home.adapter.TrendItemViewHolder;
import com.gardabex.hobby.home.bean.FabScrollBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.PopTrendDetail;
import com.gardabex.hobby.widget.ReportDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.gardabex.hobby.widget.TopicMoreDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentWebpage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the swipe-refresh listener, and as the click listener for every
 * TrendItemViewHolder row.
 */
public class TopicSquareFragment extends HobbyBaseFragment<FindPagerContract.Prestenter> implements FindPagerContract.View,
        SwipeRefreshLayout.OnRefreshListener, TrendItemViewHolder.InnerItemOnclickListener {
    /**
     * Filled by ButterKnife.bind in onInflated and set back to null by unbind in onDestroyView, so
     * it is usable only between those two calls.
     */
    @BindView(R.id.trendRecyclerView)
    EasyRecyclerView trendRecyclerView;
    /**
     * Holds the binding returned in onInflated; unbind is called once in onDestroyView, and a
     * second call would throw because the binding has already been cleared.
     */
    Unbinder unbinder;
    /**
     * item适配器
     */
    private RecyclerArrayAdapter<ResponseMoodsBean> adapter;
    /**
     * 分享标题，内容
     */
    private String shareTitle = "", shareContent = "", shareImage = "";
    /**
     * headerView
     */
    private View header;
    /**
     * 当前页
     */
    private int PAGER_INDEX = 1;
    /**
     * 每页条数
     */
    private final int PAGER_SIZE = 20;
    /**
     * 是否下拉刷新
     */
    private boolean isRefresh = true, isLoadMore, isCanLoadMore;
    /**
     * 已加载的动态列表
     */
    private List<ResponseMoodsBean> mRepBeanList = new ArrayList<>();
    /**
     * Stays null until the first share, then is rebuilt by initSharePanel for whichever row is
     * being shared, so callers check for null before calling show.
     */
    protected BottomSheet mSharePanel;
    /**
     * replyPraiseIndex 回复点赞的位置
     * int findType 动态类型 type  默认查询最新动态
     */
    private int replyPraiseIndex, findType = 2, categoryId;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * popWindow
     */
    private PopTrendDetail popTrendDetail;

    /**
     * Stores the category id in the arguments bundle under "categoryId", where onInflated reads it
     * back; arguments are kept when the system recreates the fragment.
     */
    public static TopicSquareFragment newInstance(int categoryId) {
        TopicSquareFragment topicSquareFragment = new TopicSquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        topicSquareFragment.setArguments(bundle);
        return topicSquareFragment;
    }

    @Override
    protected int initContentView() {
        // The layout must contain the rootView and trendRecyclerView ids, because the generated
        // binding looks both up as required views.
        return R.layout.fragment_trend;
    }

    @Override
    public FindPagerContract.Prestenter initPresenter() {
        // The presenter receives this fragment as its view, so its results return through
        // updateView, successDeleteTrend, successPraise, successGoodUp and successDeny.
        return new FindPagerPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding comes first because initView uses trendRecyclerView; registering here is what
        // lets refreshList and upToTop receive events until onDestroyView unregisters.
        unbinder = ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Assumes the fragment was created through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        categoryId = arguments.getInt("categoryId");
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        trendRecyclerView.setLayoutManager(layoutManager);
        // Adds a 10 dp divider between rows; the next line stops it from being drawn after the
        // last row.
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        trendRecyclerView.addItemDecoration(itemDecoration);
        trendRecyclerView.setRefreshListener(this);
        adapter = new RecyclerArrayAdapter<ResponseMoodsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row gets this fragment as its click listener, so taps inside a row reach
                // trendItemClick, the like handlers and the share handlers below.
                return new TrendItemViewHolder(parent, getActivity(), TopicSquareFragment.this, 1);
            }
        };
        trendRecyclerView.setAdapterWithProgress(adapter);

        // The footer drives paging: when it scrolls into view and the previous page came back
        // full, the page number advances and the next page is requested in append mode. For
        // example, after page 1 returns 20 rows, PAGER_INDEX becomes 2.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                if (isCanLoadMore) {
                    isLoadMore = true;
                    isRefresh = false;
                    PAGER_INDEX++;
                    initData();
                } else {
                    // With no further pages, the footer stops loading and a toast says there is
                    // nothing more.
                    adapter.stopMore();
                    MainThreadPostUtils.toast("已经没有更多了");
                }
            }

            @Override
            public void onMoreClick() {
                // A footer click only leaves refresh mode; it does not request data itself.
                isRefresh = false;
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        // Starts with a default share image from the app's files directory; initSharePanel
        // replaces it once its background task finishes.
        shareImage = FileUtil.getNewPhotoPath(getActivity().getFilesDir() + File.separator + "desk_icon.png");

    }

    /**
     * 监听器
     */
    private void initLisener(ResponseMoodsBean bean, int position) {
        // Handles taps on the popup for the given mood and position, which the handlers below keep
        // in their closures: share opens the share panel, report opens a report dialog, delete
        // asks the presenter to delete the mood, and cancel closes the popup.
        popTrendDetail.setOnItemClickListener(new PopTrendDetail.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_share_trend:
                        if (mSharePanel != null) {
                            mSharePanel.show();
                        }
                        break;
                    case R.id.tv_report_trend:
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        ReportDialog reportDialog = new ReportDialog(getActivity(), new ReportDialog.ReportDialogInterface() {
                            @Override
                            public void onCommitClick(String content) {
                                String reportUser = AccountManager.getInstance().getAccount().id;
                                // The report sends the mood id as a string, the text typed by the
                                // user, the author's user id, and the id of the signed-in user who
                                // reports it.
                                mPresenter.report(String.valueOf(bean.moodId), content, bean.userId, reportUser);
                            }
                        });
                        reportDialog.show();
                        break;
                    case R.id.tv_delete_trend:
                        // The presenter reports the result through successDeleteTrend with this
                        // same position.
                        mPresenter.deleteMood(bean.moodId + "", position);
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        break;
                    case R.id.id_btn_cancelo:
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible the list reloads from page 1 as a refresh.
        if (isVisible) {
            // Shows the progress view first, so the list is covered while page 1 loads again.
            trendRecyclerView.showProgress();
            onRefresh();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Builds the query from the stored location, the current page, the fixed page size of 20,
        // the mood type and this fragment's category.
        RequestMoodsBean bean = new RequestMoodsBean();
        bean.lat = HobbySharedPreferences.getLatitude();
        bean.lng = HobbySharedPreferences.getAltitude();
        bean.page = PAGER_INDEX;
        bean.size = PAGER_SIZE;
        bean.type = findType;
        bean.categoryId = categoryId;
        // The answer comes back asynchronously in updateView, which reads isRefresh and isLoadMore
        // at that moment to decide whether to replace or append.
        mPresenter.getMood(bean);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the views and the event subscription together means no event handler runs
        // against the nulled views afterwards.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Resets the flags and returns to page 1 so that updateView replaces the whole list
        // instead of appending to it.
        isRefresh = true;
        isLoadMore = false;
        PAGER_INDEX = 1;
        initData();
    }

    @Override
    public void trendItemClick(ResponseMoodsBean bean, int pos) {
        // An empty token counts as signed out; the dialog only offers the login screen. The like,
        // reply-like and both share handlers use the same check.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            // 未登录状态，跳转到登录界面
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        } else {
            TDManagerXy.onEvent("动态", "动态列表点击");
            // Raises the read count locally and redraws the row. The detail screen is opened with
            // enter type 3, the category and the row position, which are the values refreshList
            // checks when the detail screen posts its changes back.
            bean.readingCount++;
            TrendDetailActivity.launch(getActivity(), bean, 3, categoryId, pos);
            adapter.update(bean, pos);
        }

    }

    @Override
    public void trendImageItemClick(List<String> urls, int pos) {
        PreviewImageActivity.launch(getActivity(), urls, pos);
    }

    /**
     * 按钮点赞
     */
    @Override
    public void trendItemLikeClick(RequestGiveGoodBean bean, int pos) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            // 未登录状态，跳转到登录界面
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        } else {
            // The outcome comes back through successPraise with the same bean and position.
            mPresenter.praise(bean, pos);
        }
    }

    @Override
    public void trendItemLikeReplyClick(String commentId, int status, String toUserId, int pos) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            // 未登录状态，跳转到登录界面
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        } else {
            // The comment like request carries no row position, so the position is saved here for
            // successGoodUp to use.
            this.replyPraiseIndex = pos;
            mPresenter.praiseMoodComment(commentId, status, toUserId);
        }
    }

    @Override
    public void trendItemShareClick(final int position) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            // 未登录状态，跳转到登录界面
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        } else {
            // The signed-in user's id decides whether the dialog offers delete for the user's own
            // mood or the ignore option for anyone else's.
            final String localUserID = AccountManager.getInstance().getAccount().id;
            TopicMoreDialog.Builder builder = new TopicMoreDialog.Builder(getActivity());
            builder.setButtonClickCallBack(new TopicMoreDialog.ButtonClickCallBack() {
                @Override
                public void onClickJubaoTopic() {
                    ReportDialog reportDialog = new ReportDialog(getActivity(), new ReportDialog.ReportDialogInterface() {
                        @Override
                        public void onCommitClick(String content) {
                            String reportUser = AccountManager.getInstance().getAccount().id;
                            // The item is read from the adapter by position when the report is
                            // submitted, not when the dialog is opened.
                            mPresenter.report(String.valueOf(adapter.getItem(position).moodId)
                                    , content
                                    , adapter.getItem(position).userId
                                    , reportUser);
                        }
                    });
                    reportDialog.show();
                }

                @Override
                public void onClickIgnoreTopic() {
                    // An own mood is deleted and answered through successDeleteTrend; any other
                    // mood is denied and answered through successDeny. Both callbacks receive this
                    // position.
                    if (!TextUtils.isEmpty(localUserID) && localUserID.equals(adapter.getItem(position).userId)) {
                        mPresenter.deleteMood(String.valueOf(adapter.getItem(position).moodId), position);
                    } else {
                        mPresenter.deny(String.valueOf(adapter.getItem(position).moodId), position);
                    }
                }
            }).create().show();
            // For own moods the report option gets visibility 8, Android's View.GONE, and the
            // ignore button is labelled as delete; for other moods it gets 0, View.VISIBLE, and
            // the label for not showing the mood again.
            if (!TextUtils.isEmpty(localUserID) && localUserID.equals(adapter.getItem(position).userId)) {
                builder.setJubaoVisible(8);
                builder.setIgnoreText("删除此话题/问答");
            } else {
                builder.setJubaoVisible(0);
                builder.setIgnoreText("不看此话题／问答");
            }
        }
    }

    @Override
    public void trendItemNewShareClick(int position) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            // 未登录状态，跳转到登录界面
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        } else {
            // A fresh panel is built for the tapped row every time, so its share link always
            // refers to that row's mood.
            initSharePanel(adapter.getItem(position));
            if (mSharePanel != null) {
                mSharePanel.show();
            }
        }
    }


    @Override
    public void goTopicSquare(int position, int categoryId, String categoryName) {

    }

    /**
     * Fills the share title and text from the mood, reads the sharer's saved login bean for the
     * userPin in the link, starts a background lookup of a local image path, and builds the bottom
     * sheet whose selection sends the share.
     */
    private void initSharePanel(ResponseMoodsBean bean) {
        this.shareContent = bean.content;
        this.shareTitle = bean.nickName + "发的话题";
        //发分享的人
        ResponseLoginBean meBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {

            @Override
            protected String doInBackground(Object... params) {
                // With no argument the task returns an empty string, which onPostExecute turns
                // into the default icon path.
                if (params == null || params.length <= 0) {
                    return "";
                }
                return Utils.getLocalImagePath(params[0].toString());
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Returns early if the fragment is no longer attached to an activity when the task
                // finishes, because the default path needs getActivity().
                if (getActivity() == null) {
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    shareImage = getActivity().getFilesDir() + File.separator + "desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(s);
                }
            }
        };
        // Uses a fixed image URL when the author has no icon.
        loadImageTask.execute(TextUtils.isEmpty(bean.userIcon) ?
                "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg"
                : bean.userIcon);
        mSharePanel = new BottomSheet.Builder(getActivity()).grid().sheet(R.menu.share).title(R.string.share).listener(new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // shareImage is read when the user picks a target, so if the image task has not
                // finished yet, the previous image path is shared.
                ShareContent shareContent = new ShareContentWebpage(shareTitle, TopicSquareFragment.this.shareContent,
                        RequestConstants.API_PRODUCT_BASE_URL
                                + "hobby-sharedt.html?id="
                                + bean.moodId
                                + "&userId="
                                + bean.userId
                                + "&userPin="
                                + meBean.userPin
                        , shareImage);
                Utils.shareContent(getActivity(), which, shareContent, "动态");
            }
        }).build();
    }

    @Override
    public void updateView(List<ResponseMoodsBean> repBeanList) {
        isFirst = true;
        // A non-empty page replaces both lists on refresh or is appended on load-more. Paging
        // continues only when the page has exactly PAGER_SIZE rows: 20 rows set isCanLoadMore, so
        // the footer fetches the next page, while 7 rows clear it, so the footer shows the no-more
        // toast.
        if (!ValidatesUtil.isEmpty(repBeanList)) {
            trendRecyclerView.setVisibility(View.VISIBLE);
            if (isRefresh) {
                adapter.clear();
                adapter.addAll(repBeanList);
                mRepBeanList.clear();
                mRepBeanList.addAll(repBeanList);
            } else if (isLoadMore) {
                adapter.addAll(repBeanList);
                mRepBeanList.addAll(repBeanList);
            }
            if (repBeanList.size() == PAGER_SIZE) {
                isCanLoadMore = true;
            } else {
                isCanLoadMore = false;
            }
            adapter.notifyDataSetChanged();
        } else if (isLoadMore) {
            // An empty load-more page ends paging and keeps the rows already loaded.
            isCanLoadMore = false;
            adapter.stopMore();
        } else {
            // An empty result on refresh shows the empty view.
            trendRecyclerView.setEmptyView(R.layout.article_empty_layout);
            trendRecyclerView.showEmpty();
            // The empty layout's emptyDesc text view is looked up and given the message for no
            // topics.
            TextView emptyView = (TextView) trendRecyclerView.getEmptyView().findViewById(R.id.emptyDesc);
            emptyView.setText("暂无话题");
        }
    }


    @Override
    public void successDeleteTrend(int position) {
        // Removing the same index from mRepBeanList and the adapter keeps their positions aligned
        // for later callbacks.
        mRepBeanList.remove(position);
        adapter.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successPraise(RequestGiveGoodBean bean, int pos) {
        // A status of 0 means the request was a like, so the flag becomes 1 and the count goes up;
        // for example, a count of 4 becomes 5. Any other status clears the flag and lowers the
        // count by one.
        mRepBeanList.get(pos).praiseFlag = bean.status == 0 ? 1 : 0;
        mRepBeanList.get(pos).praiseCount = bean.status == 0 ? mRepBeanList.get(pos).praiseCount + 1 : mRepBeanList.get(pos).praiseCount -
                1;
        adapter.update(mRepBeanList.get(pos), pos);
    }

    @Override
    public void showReportResult() {
        MainThreadPostUtils.toast("举报成功");
    }

    @Override
    public void showMoodCategorys(List<ServiceAllHobbyBean> beans) {
    }

    @Override
    public void showBannerInfo(List<SplashAdBean> bannerUrls) {

    }

    @Override
    public void successGoodUp() {
        // Marks the top comment of the row saved by trendItemLikeReplyClick as liked and adds one
        // to its like count.
        mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseFlag = 1;
        mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseCount = mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseCount + 1;
    }

    /**
     * 处理deny
     */
    @Override
    public void successDeny(int pos) {
        // Removes the denied mood from both lists at the same index so later positions still
        // match.
        mRepBeanList.remove(pos);
        if (adapter != null) adapter.remove(pos);
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshTrendListBean eventBean) {
        MMLog.i(GsonUtils.getGson().toJson(eventBean));
        // Applies only events from a detail screen opened with enter type 3 for this same
        // category. A bean in the event replaces the row at pos; no bean means the mood is gone,
        // so that row is removed from both lists.
        if (eventBean.enterType == 3 && eventBean.categoryId == categoryId) {
            if (eventBean.mMoodsBean != null) {
                if (adapter != null) adapter.update(eventBean.mMoodsBean, eventBean.pos);
            } else {
                mRepBeanList.remove(eventBean.pos);
                if (adapter != null) adapter.remove(eventBean.pos);
            }
        }
    }

    /**
     * @param fabScrollBean
     * 收到事件后列表滚动到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upToTop(FabScrollBean fabScrollBean) {
        // Only events for position 0 scroll this list; events for any other position are ignored.
        if (fabScrollBean.getPosition() == 0) {
            MMLog.i("动态列表滑动到顶部");
            trendRecyclerView.scrollToPosition(0);
        }
    }
}
