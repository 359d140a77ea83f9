/*
 * Shows the recommended topic feed: a paged list of mood items below a banner header, loaded
 * through the presenter and kept current by presenter callbacks and EventBus events. Each load
 * goes through initData, which asks for banner pictures and for one page built from PAGER_INDEX,
 * PAGER_SIZE and findType. The flags isRefresh and isLoadMore are set before each load, and
 * updateView reads them to decide whether to replace the rows or append to them. mRepBeanList
 * holds the same beans as the adapter, so praise, delete and deny callbacks can edit an item by
 * its position. Actions that need an account first check the stored token, and when it is empty
 * they show a dialog whose button opens the login screen.
 */
package com.gardabex.hobby.home.fragment.topicfragment.childfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import com.bumptech.glide.Glide;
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
import com.gardabex.hobby.common.CommonWebViewActivity;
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
import com.gardabex.hobby.home.bean.GotoSquareBean;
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
import com.gardabex.hobby.widget.TopicMoreDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentWebpage;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the list's pull-to-refresh listener and the item holders' click
 * listener, so every user action and server reply for this feed is handled here.
 */
public class RecommandTopicFragment extends HobbyBaseFragment<FindPagerContract.Prestenter> implements FindPagerContract.View, SwipeRefreshLayout.OnRefreshListener, TrendItemViewHolder.InnerItemOnclickListener {

    @BindView(R.id.trendRecyclerView)
    EasyRecyclerView trendRecyclerView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Share sheet bound to one item; it is rebuilt by initLisener or initSharePanel before it is
     * shown, and its click listener builds the share link from that item's ids.
     */
    protected com.cocosw.bottomsheet.BottomSheet mSharePanel;
    Unbinder unbinder;
    private RecyclerArrayAdapter<ResponseMoodsBean> adapter;
    /**
     * The share text fields are filled when a share panel is built and read only when a share
     * target is picked.
     */
    private String shareTitle = "";
    private String shareContent = "";
    /**
     * Starts as the default icon path from the files directory and is later replaced by the
     * background icon task, so a share picks up whatever path is set at the moment of the click.
     */
    private String shareImage = "";

    /**
     * 1-based page number sent with each request; it is reset to 1 on every refresh and raised by
     * one for each load-more.
     */
    private int PAGER_INDEX = 1;
    /**
     * A page of exactly this size means another page may follow; any shorter page ends paging.
     */
    private final int PAGER_SIZE = 20;
    /**
     * isRefresh and isLoadMore tell updateView how to apply the next page, and isCanLoadMore gates
     * the load-more footer.
     */
    private boolean isRefresh = true;
    private boolean isCanLoadMore;
    private boolean isLoadMore;
    /**
     * Sent as the request type on every page load; nothing in this class changes it.
     */
    private int findType = 1;
    /**
     * Holds the same beans as the adapter rows, so callbacks that carry only a position can reach
     * the bean.
     */
    private List<ResponseMoodsBean> mRepBeanList = new ArrayList<>();
    /**
     * Position of the item whose top comment was liked; praiseMoodComment is not given a position,
     * so successGoodUp reads it from here.
     */
    private int replyPraiseIndex;
    private PopTrendDetail popTrendDetail;

    private View header;
    MZBannerView mMZBanner;
    /**
     * Banner entries in page order; a banner click uses the clicked position to pick the entry
     * whose picHref is opened.
     */
    private List<SplashAdBean> list = new ArrayList<>();


    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public RecommandTopicFragment() {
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
        // Views must be bound before initView runs, because initView uses the bound recycler view.
        unbinder = ButterKnife.bind(this, contentView);
        // Registration here is matched by the unregister in onDestroyView; the subscriber methods
        // below receive events only between the two.
        EventBus.getDefault().register(this);
        initView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The banner is created in initView, so the null check covers lifecycle calls that come
        // before it exists.
        if (mMZBanner != null) {
            mMZBanner.pause();//暂停轮播
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMZBanner != null) {
            mMZBanner.start();
        }
    }

    /**
     * Sets up the list: layout manager, a 10dp divider, the refresh listener, the adapter with its
     * progress view, the load-more and no-more footers, and the banner header.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        trendRecyclerView.setLayoutManager(linearLayoutManager);

        DividerDecoration divider = new DividerDecoration(0, (int) DensityUtils.dp2px(10), 0, 0);
        divider.setDrawLastItem(false);
        trendRecyclerView.addItemDecoration(divider);

        trendRecyclerView.setRefreshListener(this);

        // Every row uses TrendItemViewHolder with this fragment as its click listener, so the item
        // callbacks below receive the row's bean and position.
        adapter = new RecyclerArrayAdapter<ResponseMoodsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrendItemViewHolder(parent, getActivity(), RecommandTopicFragment.this, 1);
            }
        };

        // The progress view stays up until the adapter gets data or an empty view is shown.
        trendRecyclerView.setAdapterWithProgress(adapter);

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // isCanLoadMore comes from the last page size. For example, page 1 returns 20
                // items, so reaching the footer asks for page 2; page 2 returns 7, so the next
                // time the footer shows, loading stops and a no-more toast appears.
                if (isCanLoadMore) {
                    isLoadMore = true;
                    isRefresh = false;
                    PAGER_INDEX++;
                    initData();
                } else {
                    adapter.stopMore();
                    MainThreadPostUtils.toast("已经没有更多了");
                }
            }

            @Override
            public void onMoreClick() {
                // Only clears isRefresh; it does not request a page.
                isRefresh = false;
            }
        });

        adapter.setNoMore(R.layout.view_nomore);

        shareImage = FileUtil.getNewPhotoPath(getActivity().getFilesDir() + File.separator + "desk_icon.png");

        // The header view is inflated once and the header's onCreateView returns that same
        // instance, so the banner field always points at the view that is on screen.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner_head, null);
        mMZBanner = (MZBannerView) header.findViewById(R.id.banner);
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Opening a banner link needs a login; without a token the login dialog is shown
                // instead.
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
                    CommonWebViewActivity.launch(getActivity(), list.get(position).picHref, "");
                }
            }
        });
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return header;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    /**
     * Prepares sharing and the detail menu for one item: it sets the share text, starts the icon
     * task, builds the share panel and wires the popTrendDetail menu actions to that bean and
     * position.
     */
    private void initLisener(final ResponseMoodsBean bean, final int position) {
        shareContent = bean.content;
        shareTitle = bean.nickName + "的HOBBY动态";

        // Reads the logged-in user's saved profile; its userPin becomes part of the share link.
        final ResponseLoginBean meBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        // Turns the icon URL into a local file path on a background thread, then sets shareImage
        // on the main thread. If the fragment is detached it returns early; if the path is empty
        // it falls back to the default icon.
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {
            @Override
            protected String doInBackground(Object... params) {
                return params != null && params.length > 0 ? Utils.getLocalImagePath(params[0].toString()) : "";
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
        // Uses a fixed fallback URL when the item has no userIcon.
        loadImageTask.execute(TextUtils.isEmpty(bean.userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : bean.userIcon);

        mSharePanel = new BottomSheet.Builder(getActivity()).grid().sheet(R.menu.share).title(R.string.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int menuId) {
                // The link is built when a share target is tapped, from the base URL, the item's
                // moodId and userId, and the user's pin.
                ShareContent sharePic = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL
                        + "hobby-sharedt.html?id=" + bean.moodId + "&userId=" + bean.userId + "&userPin=" + meBean.userPin, shareImage);
                Utils.shareContent(getActivity(), menuId, sharePic, "动态");
            }
        }).build();
        // Cancel only dismisses the menu; report dismisses it and opens a report dialog for this
        // bean; share shows the panel built above; delete asks the presenter to delete at this
        // position and then dismisses.
        popTrendDetail.setOnItemClickListener(new PopTrendDetail.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                switch (v.getId()) {
                    case R.id.id_btn_cancelo:
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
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
                                mPresenter.report(String.valueOf(bean.moodId), content, bean.userId, reportUser);
                            }
                        });
                        reportDialog.show();
                        break;
                    case R.id.tv_share_trend:
                        if (mSharePanel != null) {
                            mSharePanel.show();
                        }
                        break;
                    case R.id.tv_delete_trend:
                        mPresenter.deleteMood(bean.moodId + "", position);
                        if (popTrendDetail != null && popTrendDetail.isShowing()) {
                            popTrendDetail.dismiss();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Each time the page becomes visible it reloads from page 1 and shows the
     * progress view meanwhile.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            trendRecyclerView.showProgress();
            isRefresh = true;
            isLoadMore = false;
            PAGER_INDEX = 1;
            initData();
        }
    }

    /**
     * Every load, refresh or load-more, also asks again for banner pictures of type 2 before it
     * requests the page for the current PAGER_INDEX.
     */
    private void initData() {
        mPresenter.querySystemLoadPic(2);
        RequestMoodsBean requestMoodsBean = new RequestMoodsBean();
        requestMoodsBean.lat = HobbySharedPreferences.getLatitude();
        requestMoodsBean.lng = HobbySharedPreferences.getAltitude();
        requestMoodsBean.page = PAGER_INDEX;
        requestMoodsBean.size = PAGER_SIZE;
        requestMoodsBean.type = findType;
        mPresenter.getMood(requestMoodsBean);
    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here stop event callbacks from reaching views that are no
        // longer there.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pull-to-refresh uses the same reset as becoming visible: first page, replace mode.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        PAGER_INDEX = 1;
        initData();
    }

    /**
     * After a login check it counts an event, raises the item's readingCount by one on screen and
     * opens the detail screen with mode 1 and the position. refreshList acts only on events whose
     * enterType is 1.
     */
    @Override
    public void trendItemClick(final ResponseMoodsBean bean, final int pos) {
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
            bean.readingCount += 1;
            adapter.update(bean, pos);
            adapter.notifyDataSetChanged();
            TrendDetailActivity.launch(getActivity(), bean, 1, pos);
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
            mPresenter.praise(bean, pos);
        }
    }

    /**
     * The position is stored before the request because successGoodUp gets no position and reads
     * replyPraiseIndex instead.
     */
    @Override
    public void trendItemLikeReplyClick(String commentId, int status, String userId, int pos) {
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
            mPresenter.praiseMoodComment(commentId, status, userId);
        }
    }

    /**
     * Opens the more dialog for the item at position. When the logged-in id equals the item's
     * userId, the ignore action deletes the mood; otherwise it asks the presenter to deny it. An
     * empty logged-in id always counts as someone else's item.
     */
    @Override
    public void trendItemShareClick(int position) {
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
            // Read once and captured by the dialog callbacks, so both ownership checks use the
            // same id.
            final String localUserID = AccountManager.getInstance().getAccount().id;

            TopicMoreDialog.Builder builder = new TopicMoreDialog.Builder(getActivity());
            builder.setButtonClickCallBack(new TopicMoreDialog.ButtonClickCallBack() {
                @Override
                public void onClickJubaoTopic() {
                    ReportDialog reportDialog = new ReportDialog(getActivity(), new ReportDialog.ReportDialogInterface() {
                        @Override
                        public void onCommitClick(String content) {
                            String reportUser = AccountManager.getInstance().getAccount().id;
                            mPresenter.report(String.valueOf(adapter.getItem(position).moodId), content, adapter.getItem(position).userId, reportUser);
                        }
                    });
                    reportDialog.show();
                }

                @Override
                public void onClickIgnoreTopic() {
                    if (!TextUtils.isEmpty(localUserID) && localUserID.equals(adapter.getItem(position).userId)) {
                        mPresenter.deleteMood(String.valueOf(adapter.getItem(position).moodId), position);
                    } else {
                        mPresenter.deny(String.valueOf(adapter.getItem(position).moodId), position);
                    }
                }
            }).create().show();
            // Hides the report button and changes the ignore label for the user's own item; other
            // users' items keep reporting.
            if (!TextUtils.isEmpty(localUserID) && localUserID.equals(adapter.getItem(position).userId)) {
                builder.setJubaoVisible(View.GONE);
                builder.setIgnoreText("删除此话题/问答");
            } else {
                builder.setJubaoVisible(View.VISIBLE);
                builder.setIgnoreText("不看此话题／问答");
            }
        }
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
            // Builds a fresh panel bound to the tapped item before showing it, so the link and
            // text match that row.
            initSharePanel(adapter.getItem(position));
            if (mSharePanel != null) {
                mSharePanel.show();
            }
        }
    }

    @Override
    public void goTopicSquare(int position, int categoryId, String name) {
        // Posts the category id and name as a GotoSquareBean for the EventBus subscribers to
        // handle.
        EventBus.getDefault().post(new GotoSquareBean(categoryId, name));
    }

    /**
     * Same share set-up as in initLisener, with a topic title; mSharePanel is replaced, so only
     * the last built panel can be shown.
     */
    private void initSharePanel(final ResponseMoodsBean bean) {
        shareContent = bean.content;
        shareTitle = bean.nickName + "发的话题";
        final ResponseLoginBean meBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {
            @Override
            protected String doInBackground(Object... params) {
                return params != null && params.length > 0 ? Utils.getLocalImagePath(params[0].toString()) : "";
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

        mSharePanel = new BottomSheet.Builder(getActivity()).grid().sheet(R.menu.share).title(R.string.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int menuId) {
                ShareContent sharePic = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL
                        + "hobby-sharedt.html?id=" + bean.moodId + "&userId=" + bean.userId + "&userPin=" + meBean.userPin, shareImage);
                Utils.shareContent(getActivity(), menuId, sharePic, "动态");
            }
        }).build();
    }

    /**
     * Applies a loaded page. A refresh replaces the list, a load-more appends to it. An empty or
     * null page ends paging on a load-more, and otherwise shows the empty view but does not clear
     * rows already there.
     */
    @Override
    public void updateView(List<ResponseMoodsBean> repBeanList) {
        isFirst = true;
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
            // 20 items back means another page may exist; 13 items back means this was the last
            // page.
            if (repBeanList.size() == PAGER_SIZE) {
                isCanLoadMore = true;
            } else {
                isCanLoadMore = false;
            }
            adapter.notifyDataSetChanged();
        } else if (isLoadMore) {
            isCanLoadMore = false;
            adapter.stopMore();
        } else {
            // The empty layout is set again on each empty refresh and its description text is
            // replaced.
            trendRecyclerView.setEmptyView(R.layout.article_empty_layout);
            trendRecyclerView.showEmpty();
            ((TextView) trendRecyclerView.getEmptyView().findViewById(R.id.emptyDesc)).setText("暂无推荐的话题");
        }
    }

    /**
     * Removes the row from both lists at the same index, so later position-based callbacks still
     * match.
     */
    @Override
    public void successDeleteTrend(int position) {
        mRepBeanList.remove(position);
        adapter.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successPraise(RequestGiveGoodBean bean, int pos) {
        // Status 0 is treated as a new like: with a count of 5 it becomes flag 1 and count 6. Any
        // other status clears the flag and leaves the count at 5.
        mRepBeanList.get(pos).praiseFlag = bean.status == 0 ? 1 : 0;
        mRepBeanList.get(pos).praiseCount = bean.status == 0 ? mRepBeanList.get(pos).praiseCount + 1 : mRepBeanList.get(pos).praiseCount;
        adapter.update(mRepBeanList.get(pos), pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showReportResult() {
        MainThreadPostUtils.toast("举报成功");
    }

    @Override
    public void showMoodCategorys(List<ServiceAllHobbyBean> beans) {

    }

    /**
     * Replaces the banner pages only when the new list is non-empty. On an empty result the list
     * and the old pages are kept.
     */
    @Override
    public void showBannerInfo(List<SplashAdBean> bannerUrls) {
        if (!ValidatesUtil.isEmpty(bannerUrls)) {
            list.clear();
            list.addAll(bannerUrls);
            // Each page gets a new BannerViewHolder from the creator, which binds the matching
            // SplashAdBean.
            mMZBanner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            if (mMZBanner != null) {
                mMZBanner.start();
            }
        }
    }

    @Override
    public void successGoodUp() {
        // Marks the stored item's top comment as liked and adds one to its praise count; it relies
        // on replyPraiseIndex still pointing at the same row.
        mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseFlag = 1;
        mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseCount = mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseCount + 1;
    }

    @Override
    public void successDeny(int pos) {
        // Removes the hidden item from both lists at the given position.
        if (adapter != null) {
            mRepBeanList.remove(pos);
            adapter.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Events from other screens with enterType 1 either replace the row at pos with the returned
     * bean or, when the bean is null, remove that row from both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshTrendListBean eventBean) {
        MMLog.i(GsonUtils.getGson().toJson(eventBean));
        if (eventBean.enterType == 1) {
            if (eventBean.mMoodsBean != null) {
                if (adapter != null) {
                    adapter.update(eventBean.mMoodsBean, eventBean.pos);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (adapter != null) {
                    mRepBeanList.remove(eventBean.pos);
                    adapter.remove(eventBean.pos);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upToTop(FabScrollBean fabScrollBean) {
        // A position of 0 marks this feed as the scroll target; other positions are left to other
        // lists.
        if (fabScrollBean.getPosition() == 0) {//动态列表
            MMLog.i("动态列表滑动到顶部");
            trendRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Any RefreshTopicBean event reloads from page 1 in replace mode, whatever the current page
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFromOtherPage(RefreshTopicBean refreshTopicBean) {
        isRefresh = true;
        isLoadMore = false;
        PAGER_INDEX = 1;
        initData();
    }

    /**
     * Builds one banner page: createView inflates the page layout and keeps its image view, and
     * onBind loads the entry's picUrl into that view with Glide. onBind relies on createView
     * having run first on the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<SplashAdBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.ad_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, SplashAdBean data) {
            // 数据绑定
            Glide.with(context).load(data.picUrl).into(mImageView);
        }
    }
}
