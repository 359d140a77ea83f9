/*
 * Shows a paged, pull-to-refresh list of mood posts in an EasyRecyclerView. Pages of PAGER_SIZE
 * items are requested through the presenter and delivered back to updateView. The fields
 * isRefresh, isLoadMore, isCanLoadMore and PAGER_INDEX are shared paging state: onRefresh and
 * several event handlers reset to page 1, the load-more callback advances the page, and updateView
 * reads the flags to replace, append, stop paging or show the empty view. mRepBeanList is kept
 * alongside the adapter so presenter callbacks can edit rows by position. Row actions mostly
 * require a login token, and EventBus subscriptions, registered in onInflated and dropped in
 * onDestroyView, let other screens refresh, edit or scroll the list.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.content.DialogInterface;
import android.graphics.Color;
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
import com.gardabex.hobby.discovery.bean.EventBusFindTypeBean;
import com.gardabex.hobby.discovery.bean.RefreshTrendListBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestMoodsBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.discovery.contract.FindPagerContract;
import com.gardabex.hobby.discovery.presenter.FindPagerPresenter;
import com.gardabex.hobby.event.bean.SplashAdBean;
import com.gardabex.hobby.home.adapter.TrendItemViewHolder;
import com.gardabex.hobby.home.bean.FabScrollBean;
import com.gardabex.hobby.home.bean.RefreshAttentionBean;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.personal.bean.RefreshTopicBean;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.PopTrendDetail;
import com.gardabex.hobby.widget.ReportDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentWebpage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's View, the swipe-refresh listener and the click listener handed to every
 * TrendItemViewHolder row.
 */
public class TrendFragment extends HobbyBaseFragment<FindPagerContract.Prestenter> implements FindPagerContract.View, SwipeRefreshLayout.OnRefreshListener,TrendItemViewHolder.InnerItemOnclickListener {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.trendRecyclerView)
    EasyRecyclerView trendRecyclerView;
    Unbinder unbinder;

    protected BottomSheet mSharePanel;
    private String shareTitle = "";   //分享标题
    private String shareContent = "";  //分享内容
    private String shareImage = "";  //分享图片路径
    /**
     * Starts at 2 and is changed only by getPagerType, which sets it to 2 or 3 on events whose
     * from is 1 and checks it on events whose from is 2.
     */
    private int findType = 2;

    private RecyclerArrayAdapter<ResponseMoodsBean> adapter;
    /**
     * One-based page number; reset to 1 on every refresh path and raised only in onMoreShow.
     */
    private int PAGER_INDEX = 1;
    private final int PAGER_SIZE = 20;
    private boolean isRefresh = true; //是否刷新
    /**
     * Set by updateView from the size of the last non-empty page: a page of 20 sets it true, a
     * page of 13 sets it false.
     */
    private boolean isCanLoadMore;
    private boolean isLoadMore;
    private PopTrendDetail popTrendDetail;

    /**
     * Row position saved by trendItemLikeReplyClick, because successGoodUp receives no position of
     * its own.
     */
    private int replyPraiseIndex;     //回复点赞是用到
    /**
     * Holds the same rows in the same order as the adapter; every insert, replace and remove in
     * this class is applied to both so that positions index the same post.
     */
    private List<ResponseMoodsBean> mRepBeanList = new ArrayList<>();

    public TrendFragment() {
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_trend;
    }

    @Override
    public FindPagerContract.Prestenter initPresenter() {
        return new FindPagerPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding must happen before initView, which uses trendRecyclerView; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        // Paired with the unregister in onDestroyView; the @Subscribe methods below all run on the
        // main thread.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        trendRecyclerView.setLayoutManager(layoutManager);
        //设置分割线
        DividerDecoration itemDecoration = new DividerDecoration(
                Color.TRANSPARENT, (int) DensityUtils.dp2px(10), 0, 0);
        // Each row is followed by a transparent 10dp gap, except the last row.
        itemDecoration.setDrawLastItem(false);
        trendRecyclerView.addItemDecoration(itemDecoration);
        //设置下拉刷新
        trendRecyclerView.setRefreshListener(this);
        // Every row uses TrendItemViewHolder with this fragment as its click listener, so row taps
        // arrive at the trendItem methods below.
        adapter = new RecyclerArrayAdapter<ResponseMoodsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrendItemViewHolder(parent, getActivity(), TrendFragment.this, 2);
            }
        };
        // The recycler shows its progress view until the adapter receives data.
        trendRecyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Called when the load-more footer comes into view; a new page is fetched only if
                // the previous page was full, otherwise the footer stops and a toast says there is
                // nothing more.
                if (isCanLoadMore) {
                    isLoadMore = true;
                    isRefresh = false;
                    // The page number is raised before initData so the request asks for the next
                    // page, e.g. after page 1 is shown the request carries page 2.
                    PAGER_INDEX++;
                    initData();
                } else {
                    adapter.stopMore();
                    MainThreadPostUtils.toast("已经没有更多了");
                }
            }

            @Override
            public void onMoreClick() {
                isRefresh = false;
            }


        });
        // This footer is what the adapter shows after stopMore.
        adapter.setNoMore(R.layout.view_nomore);
        // Default share image from the app's files directory, used until a post's icon has been
        // resolved.
        shareImage = FileUtil.getNewPhotoPath(getActivity().getFilesDir() + File.separator + "desk_icon.png");
    }


    /**
     * Builds the share panel and the report/delete/cancel menu actions for one post;
     * popTrendDetail must already be non-null when this runs, since its listener is set
     * unconditionally.
     */
    private void initLisener(final ResponseMoodsBean bean, int position) {
        shareContent = bean.content;
        shareTitle = bean.nickName + "的HOBBY动态";
        // The stored login bean supplies the userPin that is appended to the share link.
        final ResponseLoginBean meBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info",
                new TypeToken<ResponseLoginBean>() {
                }.getType());

        // The icon lookup runs off the main thread and only overwrites shareImage when it
        // finishes, so a share tapped earlier uses whatever image was set before.
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {

            @Override
            protected String doInBackground(Object... params) {
                if ((params != null) && (params.length > 0)) {
                    return Utils.getLocalImagePath(params[0].toString());
                }
                return "";
            }

            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);
                // getActivity() is null if the fragment was detached while the task ran; returning
                // avoids dereferencing it.
                if (getActivity() == null) {
                    return;
                }
                // An empty result falls back to desk_icon.png in the files directory, used
                // directly without going through getNewPhotoPath.
                if (TextUtils.isEmpty(filePath)) {
                    shareImage = getActivity().getFilesDir() + File.separator + "desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(filePath);
                }
            }
        };
        // A post with no userIcon passes a fixed placeholder address instead.
        loadImageTask.execute(TextUtils.isEmpty(bean.userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : bean.userIcon);

        mSharePanel = new BottomSheet.Builder(getActivity()).grid().sheet(R.menu.share).
                title(R.string.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int menuId) {
                // Title and content are read from the fields at tap time, and the link carries
                // moodId, the post's userId and the logged-in user's userPin.
                ShareContent sharePic = new ShareContentWebpage(shareTitle, shareContent,
                        RequestConstants.API_PRODUCT_BASE_URL + "hobby-sharedt.html?id="
                                + bean.moodId + "&userId=" + bean.userId + "&userPin="
                                + meBean.userPin,
                        shareImage);
                Utils.shareContent(getActivity(), menuId, sharePic, "动态");
            }
        }).build();

        //举报、删除、取消弹框设置监听
        popTrendDetail.setOnItemClickListener(new PopTrendDetail.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_share_trend:
                        // 分享
                        if (mSharePanel != null) {
                            mSharePanel.show();
                        }
                        break;
                    case R.id.tv_report_trend:
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        // The report carries the current account id as the reporting user.
                        final ReportDialog reportDialog = new ReportDialog(getActivity(), new ReportDialog.ReportDialogInterface() {
                            @Override
                            public void onCommitClick(String content) {
                                String reportUser = AccountManager.getInstance().getAccount().id;
                                mPresenter.report(String.valueOf(bean.moodId), content, bean.userId, reportUser);
                            }
                        });
                        reportDialog.show();
                        break;
                    case R.id.tv_delete_trend:
                        // The delete request is sent first; the row itself is removed later in
                        // successDeleteTrend, using the same position.
                        mPresenter.deleteMood("" + bean.moodId, position);
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        break;
                    case R.id.id_btn_cancelo:
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the page becomes visible it shows the spinner and reloads from the first page.
        if (isVisible) {
            trendRecyclerView.showProgress();
            onRefresh();
        }
    }

    /**
     * The request carries latitude, the value from getAltitude as lng, and the current page and
     * size; results come back through updateView.
     */
    private void initData() {
        RequestMoodsBean bean = new RequestMoodsBean();
        bean.lat = HobbySharedPreferences.getLatitude();
        bean.lng = HobbySharedPreferences.getAltitude();
        bean.page = PAGER_INDEX;
        bean.size = PAGER_SIZE;
        mPresenter.queryListFollowTopic(bean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Setting isRefresh and clearing isLoadMore makes updateView replace the list instead of
        // appending.
        isRefresh = true;
        isLoadMore = false;
        PAGER_INDEX = 1;
        initData();
    }

    @Override
    public void trendItemClick(ResponseMoodsBean bean, int pos) {
        // With no token, a dialog is shown whose button opens the login welcome screen; the like,
        // reply-like and share handlers below use the same check.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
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
            // The read count is raised locally and the row updated so the new count shows at once;
            // the 4 passed to the detail screen is the enterType that
            // refreshList(RefreshTrendListBean) accepts, and pos lets that handler find the row.
            bean.readingCount++;
            TrendDetailActivity.launch(getActivity(), bean, 4, pos);
            adapter.update(bean, pos);
        }
    }

    @Override
    public void trendImageItemClick(List<String> urls, int pos) {
        PreviewImageActivity.launch(getActivity(), urls, pos);
    }

    @Override
    public void trendItemLikeClick(RequestGiveGoodBean bean, int pos) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        } else {
            // The result comes back to successPraise with the same bean and position.
            mPresenter.praise(bean, pos);
        }
    }

    @Override
    public void trendItemLikeReplyClick(String commentId, int status, String toUserId, int pos) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        } else {
            replyPraiseIndex = pos;
            // The position is stored first because the success callback for a comment praise does
            // not carry it.
            mPresenter.praiseMoodComment(commentId, status, toUserId);
        }
    }

    @Override
    public void trendItemShareClick(int position) {
    }

    @Override
    public void trendItemNewShareClick(int position) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        } else {
            // The panel is rebuilt for the tapped row each time, so its share link always belongs
            // to that post.
            initSharePanel(adapter.getItem(position));
            if (mSharePanel != null) {
                mSharePanel.show();
            }
        }
    }

    @Override
    public void goTopicSquare(int position, int categoryId, String categoryName) {

    }

    //初始化分享信息
    private void initSharePanel(final ResponseMoodsBean bean) {
        shareContent = bean.content;
        // Uses a different title suffix from initLisener; otherwise the share setup is the same.
        shareTitle = bean.nickName + "发的话题";

        final ResponseLoginBean meBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info",
                new TypeToken<ResponseLoginBean>() {
                }.getType());

        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {

            @Override
            protected String doInBackground(Object... params) {
                if ((params != null) && (params.length > 0)) {
                    return Utils.getLocalImagePath(params[0].toString());
                }
                return "";
            }

            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);
                if (getActivity() == null) {
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    shareImage = getActivity().getFilesDir() + File.separator + "desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(filePath);
                }
            }
        };
        loadImageTask.execute(TextUtils.isEmpty(bean.userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : bean.userIcon);

        mSharePanel = new BottomSheet.Builder(getActivity()).grid().sheet(R.menu.share).
                title(R.string.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int menuId) {
                ShareContent sharePic = new ShareContentWebpage(shareTitle, shareContent,
                        RequestConstants.API_PRODUCT_BASE_URL + "hobby-sharedt.html?id=" +
                                bean.moodId + "&userId=" + bean.userId + "&userPin=" +
                                meBean.userPin,
                        shareImage);
                Utils.shareContent(getActivity(), menuId, sharePic, "动态");
            }
        }).build();
    }

    /**
     * Empty result on a refreshed page swaps the list for the empty view; an empty load-more page
     * ends paging.
     */
    @Override
    public void updateView(List<ResponseMoodsBean> repBeanList) {
        isFirst = true;
        // A non-empty page is swapped in on refresh or appended on load-more, and the same edit is
        // applied to mRepBeanList.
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
            // Only a completely full page allows another load; a short page means the server has
            // no further rows.
            if (repBeanList.size() == PAGER_SIZE) {
                isCanLoadMore = true;
            } else {
                isCanLoadMore = false;
            }
            adapter.notifyDataSetChanged();
        } else if (isLoadMore && !isRefresh) {
            isCanLoadMore = false;
            adapter.stopMore();
        } else {
            trendRecyclerView.setEmptyView(R.layout.article_empty_layout);
            trendRecyclerView.showEmpty();
            // The empty view's text is set again each time it is shown.
            TextView emptyDesc = (TextView) trendRecyclerView.getEmptyView().findViewById(R.id.emptyDesc);
            emptyDesc.setText("暂无关注的话题");
        }
    }

    @Override
    public void successDeleteTrend(int position) {
        // Removes the row at the position recorded when delete was requested, from both the list
        // and the adapter.
        mRepBeanList.remove(position);
        adapter.remove(position); //在适配器里移除当前对象
        adapter.notifyDataSetChanged();

    }

    @Override
    public void successPraise(RequestGiveGoodBean bean, int pos) {
        // status是0 表示点赞 1 表示 取消点赞
        mRepBeanList.get(pos).praiseFlag = bean.status == 0 ? 1 : 0;
        mRepBeanList.get(pos).praiseCount = bean.status == 0 ?
                mRepBeanList.get(pos).praiseCount + 1 :
                mRepBeanList.get(pos).praiseCount - 1;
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
        // Edits the top comment of the row saved in replyPraiseIndex: its flag is set to 1 and its
        // praise count goes up by one.
        mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseFlag = 1;
        mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseCount = mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseCount + 1;
    }

    /**
     * Removes from the adapter and mRepBeanList, so both stay aligned afterwards.
     */
    @Override
    public void successDeny(int pos) {
        // Skipped while the adapter has not been created yet.
        if (adapter != null) {
            mRepBeanList.remove(pos);
            adapter.remove(pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPagerType(EventBusFindTypeBean eventBean) {
        // Events from 1 set findType to 3 or 2, leaving it unchanged for other values; events from
        // 2 reload only when findType is 2; any other from reloads directly.
        if (eventBean.from == 1) {
            if (eventBean.findType == 3) {
                findType = 3;
            } else if (eventBean.findType == 2) {
                findType = 2;
            }
        } else if (eventBean.from == 2) {
            if (findType != 2) {
                return;
            }
        }
        // A reload restarts at page 1 in refresh mode, so updateView replaces the list.
        isRefresh = true;
        PAGER_INDEX = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshTrendListBean eventBean) {
        MMLog.i(GsonUtils.getGson().toJson(eventBean));
        // Only enterType 4, the value this fragment passes to TrendDetailActivity, is handled: a
        // bean replaces the row at pos and a null bean removes it from the adapter and
        // mRepBeanList.
        if (eventBean.enterType == 4) {
            if (eventBean.mMoodsBean != null) {
                if (adapter != null) {
                    adapter.update(eventBean.mMoodsBean, eventBean.pos);
                }
            } else {
                if (adapter != null) {
                    mRepBeanList.remove(eventBean.pos);
                    adapter.remove(eventBean.pos);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshAttentionBean eventBean) {
        // A change in attention reloads the list from page 1 through onRefresh.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upToTop(FabScrollBean fabScrollBean) {
        // Only position 0 scrolls; other positions are ignored here.
        if (fabScrollBean.getPosition() == 0) {
            MMLog.i("动态列表滑动到顶部");
            trendRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFromOtherPage(RefreshTopicBean refreshTopicBean) {
        // Applies the same resets as onRefresh, so the reload replaces the list from page 1.
        isRefresh = true;
        isLoadMore = false;
        PAGER_INDEX = 1;
        initData();
    }
}
