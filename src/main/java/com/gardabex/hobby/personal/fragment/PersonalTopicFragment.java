/*
 * Shows a paged list of one user's topic posts, the user id coming from the arguments, with
 * pull-to-refresh, load-more, likes, sharing and a post count in parentheses. Every fetch goes
 * through initData to the presenter's queryUserMoods. The result returns in successMoods, where
 * the isRefresh and isLoadMore flags decide whether the page replaces or extends both the adapter
 * and mRepBeanList, which stay in the same order so positions match. EventBus events, registered
 * in onInflated and dropped in onDestroyView, update or remove rows edited on the detail screen,
 * scroll to the top, or reload page one.
 */
package com.gardabex.hobby.personal.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.discovery.activity.PreviewImageActivity;
import com.gardabex.hobby.discovery.activity.PublishTrendsActivity;
import com.gardabex.hobby.discovery.activity.TrendDetailActivity;
import com.gardabex.hobby.discovery.bean.EventBusFindTypeBean;
import com.gardabex.hobby.discovery.bean.RefreshTrendListBean;
import com.gardabex.hobby.discovery.bean.RequestGiveGoodBean;
import com.gardabex.hobby.discovery.bean.RequestMoodsBean;
import com.gardabex.hobby.discovery.bean.ResponseMoodsBean;
import com.gardabex.hobby.home.adapter.PersonalTrendItemViewHolder;
import com.gardabex.hobby.home.bean.FabScrollBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;
import com.gardabex.hobby.personal.contract.MoodsListContract;
import com.gardabex.hobby.personal.presenter.MoodsListPresenter;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.PopTrendDetail;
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
 * Description:我的 - 话题
 */

public class PersonalTopicFragment extends HobbyBaseFragment<MoodsListContract.Prestenter>
        implements SwipeRefreshLayout.OnRefreshListener, PersonalTrendItemViewHolder.InnerItemOnclickListener, MoodsListContract.View {

    @BindView(R.id.emptyView)
    NestedScrollView emptyView;
    @BindView(R.id.trendRecyclerView)
    EasyRecyclerView trendRecyclerView;
    @BindView(R.id.ll_size)
    LinearLayout ll_size;
    @BindView(R.id.topicSize)
    TextView topicSize;
    @BindView(R.id.publish_topic_btn)
    ImageView publish_topic_btn;

    /**
     * Set by ButterKnife in onInflated and released in onDestroyView, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;

    private RecyclerArrayAdapter<ResponseMoodsBean> adapter;
    /**
     * isCanLoadMore is true only when the last page came back full, so the load-more footer knows
     * whether another request is worth sending.
     */
    private boolean isLoadMore, isCanLoadMore;
    private View header;
    protected BottomSheet mSharePanel;
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImage = "";
    private PopTrendDetail popTrendDetail;
    private int findType = 2;
    private String userId = "";

    /**
     * One-based page number: reset to 1 on every refresh and raised by one for each load-more.
     */
    private int PAGER_INDEX = 1;
    private final int PAGER_SIZE = 20;
    private boolean isRefresh = true;
    /**
     * Holds the same items in the same order as the adapter; successPraise and refreshList index
     * it by adapter position, so every add, clear or remove must happen on both.
     */
    private List<ResponseMoodsBean> mRepBeanList = new ArrayList<>();

    /**
     * The id stored under "userId" is read back in onInflated, so the fragment must be created
     * here for getArguments to be non-null.
     */
    public static PersonalTopicFragment newInstance(String param1) {
        PersonalTopicFragment personalTopic = new PersonalTopicFragment();
        Bundle args = new Bundle();
        args.putString("userId", param1);
        personalTopic.setArguments(args);
        return personalTopic;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_topic;
    }

    @Override
    public MoodsListContract.Prestenter initPresenter() {
        return new MoodsListPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        // Registration here is paired with the unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        userId = getArguments().getString("userId");
        ll_size.setVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        trendRecyclerView.setLayoutManager(layoutManager);

        // Transparent 10dp gaps between rows; setDrawLastItem(false) leaves no gap after the final
        // row.
        DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, ((int) DensityUtils.dp2px(10)), 0, 0);
        itemDecoration.setDrawLastItem(false);
        trendRecyclerView.addItemDecoration(itemDecoration);

        trendRecyclerView.setRefreshListener(this);
        //Adapter
        adapter = new RecyclerArrayAdapter<ResponseMoodsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                PersonalTrendItemViewHolder viewHolder = new PersonalTrendItemViewHolder(parent, getActivity(), PersonalTopicFragment.this);
                return viewHolder;
            }
        };
        // The progress view shows until the adapter first receives data.
        trendRecyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Example: page 1 returned 20 items, so isCanLoadMore is true and this asks for
                // page 2; a page of 13 would instead stop the footer and show the no-more toast.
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
                isRefresh = false;
            }

        });
        adapter.setNoMore(R.layout.view_nomore);
        // Default share image, used until initSharePanel's background task finds the poster's
        // icon.
        shareImage = FileUtil.getNewPhotoPath(getActivity().getFilesDir() + File.separator + "desk_icon.png");
    }

    private void initLisener(final ResponseMoodsBean bean, final int position) {
        popTrendDetail.setOnItemClickListener(new PopTrendDetail.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible the list restarts from page one, replacing what
        // was shown.
        if (isVisible) {
            isRefresh = true;
            isLoadMore = false;
            PAGER_INDEX = 1;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        RequestMoodsBean bean = new RequestMoodsBean();
        bean.lat = HobbySharedPreferences.getLatitude();
        bean.lng = HobbySharedPreferences.getAltitude();
        bean.page = PAGER_INDEX;
        bean.size = PAGER_SIZE;
        // Only page, size and userId reach the presenter.
        mPresenter.queryUserMoods(PAGER_INDEX, PAGER_SIZE, userId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        PAGER_INDEX = 1;
        initData();

    }


    @Override
    public void trendItemClick(ResponseMoodsBean bean, int pos) {
        // Without a login token the dialog offers the login screen instead of opening the post.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            new SingleButtonDialog.Builder(getActivity()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginWelcomActivity.launch(getActivity());
                }
            }).create().show();
        } else {
            TDManagerXy.onEvent("动态", "动态列表点击");
            // The read count is raised locally and written back with adapter.update so the row
            // shows it before any reload.
            bean.readingCount++;
            // Code 5 for the logged-in user's own list and 6 for someone else's; refreshList
            // reacts only to events carrying these codes.
            if (userId.equals(AccountManager.getInstance().getAccount().id)) {
                TrendDetailActivity.launch(getActivity(), bean, 5, pos);
            } else {
                TrendDetailActivity.launch(getActivity(), bean, 6, pos);
            }
            adapter.update(bean, pos);
        }
    }

    @Override
    public void trendImageItemClick(List<String> arrayImages, int position) {
        PreviewImageActivity.launch(getActivity(), arrayImages, position);
    }

    @Override
    public void trendItemLikeClick(RequestGiveGoodBean bean, int pos) {
        mPresenter.praise(bean, pos);
    }

    @Override
    public void trendItemLikeReplyClick(String commentId, int status, String toUserId, int pos) {

    }

    @Override
    public void trendItemShareClick(int position) {

    }

    @Override
    public void trendItemNewShareClick(int position) {
        // A new panel is built for each click so the title, content and link match the tapped
        // post.
        initSharePanel(adapter.getItem(position));
        if (mSharePanel != null) {
            mSharePanel.show();
        }
    }

    @Override
    public void goTopicSquare(final int position, final int categoryId, final String categoryName) {

    }

    /**
     * 分享面板
     *
     * @param bean
     */
    private void initSharePanel(final ResponseMoodsBean bean) {
        //将图片转化为file
        shareContent = bean.content;
        shareTitle = bean.nickName + "发的话题";
        // The stored login bean supplies userPin for the share link.
        final ResponseLoginBean meBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        AsyncTask<Object, Integer, String> loadImageTask = new AsyncTask<Object, Integer, String>() {
            @Override
            protected String doInBackground(Object... objs) {
                // Resolves the icon URL to a local image path off the main thread; an empty result
                // means nothing was found.
                return objs != null && objs.length > 0 ? Utils.getLocalImagePath(objs[0].toString()) : "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The fragment may be detached by the time the task finishes, and getActivity() is
                // then null.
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
        // When the post has no user icon, a fixed image URL is fetched instead.
        loadImageTask.execute(TextUtils.isEmpty(bean.userIcon) ? "http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg" : bean.userIcon);
        mSharePanel = new BottomSheet.Builder(getActivity()).grid().sheet(R.menu.share).title(R.string.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The link and shareImage are read when a share target is tapped, so a tap made
                // before the image task ends uses the previous shareImage.
                ShareContent shareContentWebpage = new ShareContentWebpage(shareTitle, shareContent, RequestConstants.API_PRODUCT_BASE_URL + "hobby-sharedt.html?id=" + bean.moodId + "&userId=" + bean.userId + "&userPin=" + meBean.userPin, shareImage);
                Utils.shareContent(getActivity(), which, shareContentWebpage, "动态");
            }
        }).build();
    }

    @Override
    public void showUserInfoDetail(UserBasicInfo userBasicInfo) {
        // Example: a mood count of 12 shows as "(12)".
        topicSize.setText("(" + userBasicInfo.getMoodCount() + ")");
    }

    @Override
    public void successPersonalDetail(ResponsePersonalDetailBean responseDetailBean) {
        topicSize.setText("(" + responseDetailBean.moodCount + ")");
    }

    @Override
    public void successMoods(List<ResponseMoodsBean> repBeanList) {
        isFirst = true;
        // The post count is fetched again after every page, from the own-profile call or the
        // other-user call.
        if (Utils.isOwn(userId)) {
            mPresenter.getUserInfoDetail();
        } else {
            mPresenter.getPersonalDetail(userId);
        }
        if (!ValidatesUtil.isEmpty(repBeanList)) {
            trendRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // A refresh replaces both lists; a load-more appends to both; when neither flag is set
            // the page is not added.
            if (isRefresh) {
                adapter.clear();
                adapter.addAll(repBeanList);
                mRepBeanList.clear();
                mRepBeanList.addAll(repBeanList);
            } else if (isLoadMore) {
                adapter.addAll(repBeanList);
                mRepBeanList.addAll(repBeanList);
            }
            // A full page of 20 suggests more may follow; any shorter page ends paging.
            if (repBeanList.size() == PAGER_SIZE) {
                isCanLoadMore = true;
            } else {
                isCanLoadMore = false;
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page swaps the list for the empty view and wires its publish button;
            // an empty later page only stops the footer.
            if (isRefresh) {
                trendRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                publish_topic_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PublishTrendsActivity.launch(getActivity(), "1");
                    }
                });
            } else {
                adapter.stopMore();
                MainThreadPostUtils.toast("已经没有更多了");
            }
        }
    }


    @Override
    public void successGoodUp() {

    }

    @Override
    public void successPraise(RequestGiveGoodBean bean, int pos) {
        //1点赞成功  其它点赞状态 0取消点赞
        mRepBeanList.get(pos).praiseFlag = (bean.status == 0) ? 1 : 0;
        // A status of 0 marks the post liked and adds one, e.g. a count of 4 becomes 5; any other
        // status unmarks it and subtracts one.
        mRepBeanList.get(pos).praiseCount = (bean.status == 0) ? mRepBeanList.get(pos).praiseCount + 1 : (mRepBeanList.get(pos).praiseCount - 1);
        adapter.update(mRepBeanList.get(pos), pos);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshTrendListBean eventBean) {
        MMLog.i(GsonUtils.getGson().toJson(eventBean));
        // Only events from detail screens opened with code 5 or 6 apply: a non-null bean replaces
        // the row at pos, a null bean means the post is removed.
        if (eventBean.enterType == 5 || eventBean.enterType == 6) {
            if (eventBean.mMoodsBean != null) {
                if (adapter != null) {
                    adapter.update(eventBean.mMoodsBean, eventBean.pos);
                }
            } else {
                if (adapter != null) {
                    // Removing from both lists keeps their positions aligned for later likes.
                    adapter.remove(eventBean.pos);
                    mRepBeanList.remove(eventBean.pos);
                }
            }
        }
    }

    /**
     * 滑动到顶部
     *
     * @param fabScrollBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upToTop(FabScrollBean fabScrollBean) {
        // Only position 0 scrolls this list to the top.
        if (fabScrollBean.getPosition() == 0) {
            MMLog.i("动态列表滑动到顶部");
            trendRecyclerView.scrollToPosition(0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPagerType(EventBusFindTypeBean eventBean) {
        // isLoadMore is left unchanged, which is harmless because successMoods checks isRefresh
        // first.
        isRefresh = true;
        PAGER_INDEX = 1;
        initData();
    }
}
