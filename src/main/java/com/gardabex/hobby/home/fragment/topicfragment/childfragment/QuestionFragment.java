/*
 * Shows a paged, pull-to-refresh list of question-type posts that it fetches through the presenter
 * and keeps in two parallel lists, the adapter and mRepBeanList, so the same position means the
 * same post in both. Becoming visible, pull-to-refresh, load-more and several EventBus events each
 * set PAGER_INDEX and the isRefresh/isLoadMore flags and then call initData. updateView reads
 * those flags to decide whether the returned page replaces the list or is appended to it. Row
 * callbacks from TrendItemViewHolder first check for a login token, then call the presenter, and
 * its success callbacks edit both lists at the position that was passed along. Share panels are
 * built per post, and the share image path is filled in later by a background task from the
 * author's avatar.
 */
package com.gardabex.hobby.home.fragment.topicfragment.childfragment;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问答
 */
public class QuestionFragment extends HobbyBaseFragment<FindPagerContract.Prestenter> implements FindPagerContract.View, SwipeRefreshLayout.OnRefreshListener, TrendItemViewHolder.InnerItemOnclickListener {
    /**
     * Bound by ButterKnife in onInflated and usable only until onDestroyView unbinds it.
     */
    @BindView(R.id.trendRecyclerView)
    EasyRecyclerView trendRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Rows on screen; must stay the same length and order as mRepBeanList, because the success
     * callbacks remove or read both by the same index.
     */
    private RecyclerArrayAdapter<ResponseMoodsBean> adapter;
    /**
     * Type value sent with every page request; getPagerType switches it between 3 and 2.
     */
    private int findType=3;
    /**
     * One-based page number: reset to 1 on each refresh and incremented before each load-more
     * request.
     */
    private int PAGER_INDEX=1;
    /**
     * Also the "full page" threshold: a page of exactly this many items means another page may
     * exist.
     */
    private final int PAGER_SIZE=20;
    /**
     * Set by updateView from the size of the last page; decides whether the load-more footer
     * requests again or stops.
     */
    private boolean isCanLoadMore;
    /**
     * Tells updateView to replace the list with the returned page; it is checked before
     * isLoadMore.
     */
    private boolean isRefresh=true;
    /**
     * Tells updateView to append the page; if both flags are false, a non-empty page changes
     * neither list.
     */
    private boolean isLoadMore;
    /**
     * Mirror of the adapter's data; successPraise and successGoodUp read and change beans from it
     * by position.
     */
    private List<ResponseMoodsBean> mRepBeanList=new ArrayList<>();
    private PopTrendDetail popTrendDetail;
    //分享的内容
    private String shareTitle="";
    private String shareContent="";
    /**
     * Position of the post whose top comment was last liked; successGoodUp uses it because the
     * presenter callback carries no position.
     */
    private int replyPraiseIndex;
    private String shareImage="";
    protected BottomSheet mSharePanel;

    @Override
    protected int initContentView() {
        return R.layout.fragment_trend;
    }

    @Override
    public FindPagerContract.Prestenter initPresenter() {
        // The presenter gets the host activity and this fragment as its view.
        return new FindPagerPresenter(getActivity(),this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound before initView uses them; the EventBus registration here is undone
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity());
        trendRecyclerView.setLayoutManager(layoutManager);
        // Transparent 10dp gap between rows, and none after the last row.
        DividerDecoration itemDecoration=new DividerDecoration(Color.TRANSPARENT, (int) DensityUtils.dp2px(10f),0,0);
        itemDecoration.setDrawLastItem(false);
        trendRecyclerView.addItemDecoration(itemDecoration);
        trendRecyclerView.setRefreshListener(this);
        adapter=new RecyclerArrayAdapter<ResponseMoodsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses TrendItemViewHolder with this fragment as its click listener, so
                // all row taps come back to the callbacks below.
                return new TrendItemViewHolder(parent, getActivity(), QuestionFragment.this, 1);
            }
        };
        // Shows a progress view until the adapter gets data.
        trendRecyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Example: page 1 returned 20 items, so isCanLoadMore is true; PAGER_INDEX becomes
                // 2 and initData asks for page 2 with isLoadMore set, so updateView appends it.
                // After a short page, the footer is stopped and a "no more" toast is shown.
                if(isCanLoadMore){
                    isLoadMore=true;
                    isRefresh=false;
                    PAGER_INDEX ++;
                    initData();
                }else{
                    adapter.stopMore();
                    MainThreadPostUtils.toast("已经没有更多了");
                }
            }

            @Override
            public void onMoreClick() {
                // Only clears isRefresh; it neither sets isLoadMore nor requests a page.
                isRefresh=false;
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        // Starting share image path, taken from desk_icon.png in the app's files directory.
        shareImage= FileUtil.getNewPhotoPath(getActivity().getFilesDir() + File.separator+"desk_icon.png");
    }

    /**
     * Prepares the share text, share panel and PopTrendDetail actions for one post at an adapter
     * position. It overwrites the fragment-wide share fields, so the post prepared last is the one
     * that gets shared.
     */
    private void initLisener(final ResponseMoodsBean bean, final int position){
        shareContent=bean.content;
        shareTitle=bean.nickName+"的HOBBY动态";
        // The saved registration info is read from preferences; its userPin goes into the share
        // link.
        final ResponseLoginBean meBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {}.getType());
        AsyncTask<Object, Integer, String> loadImageTask=new AsyncTask<Object, Integer, String>() {
            @Override
            protected String doInBackground(Object... params) {
                // Turns the avatar URL into a local image path off the main thread, or returns an
                // empty string when no argument is given.
                return params!=null && params.length>0?Utils.getLocalImagePath(params[0].toString()):"";
            }

            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);
                // No activity means the fragment is detached, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                // An empty path falls back to the bundled icon path, which is used without
                // FileUtil conversion.
                if (TextUtils.isEmpty(filePath)) {
                    shareImage = getActivity().getFilesDir() + File.separator+"desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(filePath);
                }
            }
        };
        // When the author has no avatar, a fixed image URL is used instead.
        loadImageTask.execute(TextUtils.isEmpty(bean.userIcon)?"http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg":bean.userIcon);
        //默认分享
        mSharePanel = new BottomSheet.Builder(getActivity()).grid().sheet(R.menu.share).title(R.string.share)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link is built at click time from the product base URL, the post id,
                        // the author id and the current user's pin; which is the chosen menu item
                        // and is passed as-is to Utils.shareContent.
                        ShareContent sharePic = new ShareContentWebpage(shareTitle,shareContent, RequestConstants.API_PRODUCT_BASE_URL+"hobby-sharedt.html?id="+bean.moodId+"&userId="+bean.userId+"&userPin="+meBean.userPin,shareImage);
                        Utils.shareContent(getActivity(), which, sharePic, "动态");
                    }
                }).build();
        popTrendDetail.setOnItemClickListener(new PopTrendDetail.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                switch (v.getId()) {
                    case R.id.id_btn_cancelo://取消
                        if (popTrendDetail != null) {
                            if (popTrendDetail != null && popTrendDetail.isShowing()) {
                                popTrendDetail.dismiss();
                            }
                        }
                        break;
                    case R.id.tv_delete_trend://删除
                        // Deletion goes through the presenter; when it succeeds,
                        // successDeleteTrend removes this position from both lists.
                        mPresenter.deleteMood(bean.moodId+"",position);
                        if (popTrendDetail != null) {
                            if (popTrendDetail != null && popTrendDetail.isShowing()) {
                                popTrendDetail.dismiss();
                            }
                        }
                        break;
                    case R.id.tv_report_trend://举报
                        if (popTrendDetail != null) {
                            if (popTrendDetail != null && popTrendDetail.isShowing()) {
                                popTrendDetail.dismiss();
                            }
                        }
                        final ReportDialog reportDialog = new ReportDialog(getActivity(), new ReportDialog.ReportDialogInterface() {
                            @Override
                            public void onCommitClick(String content) {
                                // The current account is recorded as the reporter, along with the
                                // post id, the report text and the author id.
                                final String reportUser = AccountManager.getInstance().getAccount().id;
                                mPresenter.report(String.valueOf(bean.moodId),content,bean.userId,reportUser);
                            }
                        });
                        reportDialog.show();
                        break;
                    case R.id.tv_share_trend://分享
                        if(mSharePanel!=null){
                            mSharePanel.show();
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
        if(isVisible){
            trendRecyclerView.showProgress();
            initData();
        }
    }

    private void initData(){
        // The request carries the stored latitude, a longitude taken from getAltitude, and the
        // page, size and type.
        RequestMoodsBean bean=new RequestMoodsBean();
        bean.lat= HobbySharedPreferences.getLatitude();
        bean.lng= HobbySharedPreferences.getAltitude();
        bean.page=PAGER_INDEX;
        bean.size=PAGER_SIZE;
        bean.type = findType;
        mPresenter.getMood(bean);
    }

    @Override
    public void onDestroyView() {
        // Undoes both steps of onInflated: unbinds the views and leaves the EventBus.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads page 1 in replace mode.
        isRefresh=true;
        isLoadMore=false;
        PAGER_INDEX = 1;
        initData();
    }

    @Override
    public void trendItemClick(ResponseMoodsBean bean, int pos) {
        // An empty token means no one is logged in: a dialog that offers the login screen is shown
        // instead of the action. The like, reply-like and share handlers below use the same check.
        if(TextUtils.isEmpty(AccountManager.getInstance().getToken())){
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        }else{
            TDManagerXy.onEvent("动态","动态列表点击");
            // Adds one to the read count locally and redraws the row; the detail screen gets the
            // bean, enter type 2 and the position, and 2 is the enterType value that refreshList
            // handles.
            bean.readingCount+=1;
            TrendDetailActivity.launch(getActivity(),bean,2,pos);
            adapter.update(bean,pos);
        }
    }

    @Override
    public void trendImageItemClick(List<String> urls,int pos) {
        // Opens the image previewer at the tapped image's index.
        PreviewImageActivity.launch(getActivity(),urls,pos);
    }

    @Override
    public void trendItemLikeClick(RequestGiveGoodBean bean,int pos) {
        if(TextUtils.isEmpty(AccountManager.getInstance().getToken())){
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        }else{
            // successPraise later updates the same pos from the result.
            mPresenter.praise(bean,pos);
        }
    }

    @Override
    public void trendItemLikeReplyClick(String commentId, int status,String toUserId,int pos) {
        if(TextUtils.isEmpty(AccountManager.getInstance().getToken())){
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        }else{
            // Stored because praiseMoodComment takes no position and successGoodUp needs it.
            replyPraiseIndex=pos;
            mPresenter.praiseMoodComment(commentId,status,toUserId);
        }
    }

    @Override
    public void trendItemShareClick(final int position) {
        if(TextUtils.isEmpty(AccountManager.getInstance().getToken())){
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        }else{
            // The local user id is compared with the post author to choose between delete and
            // hide.
            final String localUserID=AccountManager.getInstance().getAccount().id;
            final TopicMoreDialog.Builder builder=new TopicMoreDialog.Builder(getActivity());
            builder.setButtonClickCallBack(new TopicMoreDialog.ButtonClickCallBack() {
                @Override
                public void onClickJubaoTopic() {
                    ReportDialog reportDialog = new ReportDialog(getActivity(), new ReportDialog.ReportDialogInterface() {
                        @Override
                        public void onCommitClick(String content) {
                            final String reportUser = AccountManager.getInstance().getAccount().id;
                            // The post is looked up by position in the adapter when the report is
                            // submitted, not when the dialog opens.
                            mPresenter.report(String.valueOf(adapter.getItem(position).moodId),content,adapter.getItem(position).userId,reportUser);
                        }
                    });
                    reportDialog.show();
                }

                @Override
                public void onClickIgnoreTopic() {
                    // The user's own post is deleted; someone else's post, or any post when no
                    // local id is known, is hidden through deny, whose success removes it in
                    // successDeny.
                    if(!TextUtils.isEmpty(localUserID)){
                        if(localUserID.equals(adapter.getItem(position).userId)){
                            mPresenter.deleteMood(String.valueOf(adapter.getItem(position).moodId),position);
                        }else{
                            mPresenter.deny(String.valueOf(adapter.getItem(position).moodId),position);
                        }
                    }else{
                        mPresenter.deny(String.valueOf(adapter.getItem(position).moodId),position);
                    }
                }
            }).create().show();
            // The owner sees no report button and a delete label; everyone else sees the report
            // button and a "don't show" label.
            if(!TextUtils.isEmpty(localUserID) && localUserID.equals(adapter.getItem(position).userId)){
                builder.setJubaoVisible(View.GONE);
                builder.setIgnoreText("删除此话题/问答");
            }else{
                builder.setJubaoVisible(View.VISIBLE);
                builder.setIgnoreText("不看此话题／问答");
            }
        }
    }

    @Override
    public void trendItemNewShareClick(final int position) {
        if(TextUtils.isEmpty(AccountManager.getInstance().getToken())){
            new SingleButtonDialog.Builder(getActivity())
                    .setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧")
                    .setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getActivity());
                        }
                    }).create().show();
        }else{
            // The panel is rebuilt for this post before it is shown, so the share fields describe
            // this post.
            initSharePanel(adapter.getItem(position));
            if(mSharePanel!=null){
                mSharePanel.show();
            }
        }
    }

    @Override
    public void goTopicSquare(int position, int categoryId, String categoryName) {
        // Forwards the category id and name to whichever subscriber handles GotoSquareBean.
        EventBus.getDefault().post(new GotoSquareBean(categoryId,categoryName));
    }

    /**
     * Same share setup as in initLisener, but the title is the author's nickname followed by a
     * "posted topic" suffix.
     */
    private void initSharePanel(final ResponseMoodsBean bean){
        shareContent=bean.content;
        shareTitle=bean.nickName+"发的话题";
        final ResponseLoginBean meBean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {}.getType());
        AsyncTask<Object, Integer, String> loadImageTask=new AsyncTask<Object, Integer, String>() {
            @Override
            protected String doInBackground(Object... params) {
                return params!=null && params.length>0?Utils.getLocalImagePath(params[0].toString()):"";
            }
            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);
                if (getActivity() == null) {
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    shareImage = getActivity().getFilesDir() + File.separator+"desk_icon.png";
                } else {
                    shareImage = FileUtil.getNewPhotoPath(filePath);
                }
            }
        };
        loadImageTask.execute(TextUtils.isEmpty(bean.userIcon)?"http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg":bean.userIcon);
        //默认分享
        mSharePanel = new BottomSheet.Builder(getActivity()).grid().sheet(R.menu.share).title(R.string.share)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareContent sharePic = new ShareContentWebpage(shareTitle,shareContent, RequestConstants.API_PRODUCT_BASE_URL+"hobby-sharedt.html?id="+bean.moodId+"&userId="+bean.userId+"&userPin="+meBean.userPin,shareImage);
                        Utils.shareContent(getActivity(), which, sharePic, "动态");
                    }
                }).build();
    }

    @Override
    public void updateView(List<ResponseMoodsBean> repBeanList) {
        isFirst=true;
        // A non-empty page replaces or appends depending on the flags. Example: a refresh returns
        // 20 items, the list is replaced and isCanLoadMore is true; a following load-more returns
        // 7, the list grows to 27 and isCanLoadMore turns false.
        if(!ValidatesUtil.isEmpty(repBeanList)){
            trendRecyclerView.setVisibility(View.VISIBLE);
            if(isRefresh){
                adapter.clear();
                adapter.addAll(repBeanList);
                mRepBeanList.clear();
                mRepBeanList.addAll(repBeanList);
            }else if(isLoadMore){
                adapter.addAll(repBeanList);
                mRepBeanList.addAll(repBeanList);
            }
            if(repBeanList.size()==PAGER_SIZE){
                isCanLoadMore=true;
            }else{
                isCanLoadMore=false;
            }
            adapter.notifyDataSetChanged();
        }else{
            // A null or empty result shows the empty layout with the "no questions yet" text.
            trendRecyclerView.setEmptyView(R.layout.article_empty_layout);
            trendRecyclerView.showEmpty();
            TextView textView=(TextView)trendRecyclerView.getEmptyView().findViewById(R.id.emptyDesc);
            textView.setText("暂无问答");
        }
    }

    @Override
    public void successDeleteTrend(int position) {
        // Both lists are removed from at the same index so their positions stay aligned.
        mRepBeanList.remove(position);
        adapter.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successPraise(RequestGiveGoodBean bean,int pos) {
        // Status 0 means the request was a like: the flag becomes 1 and the count goes up by one
        // (4 becomes 5). Any other status sets the flag to 0 and lowers the count by one.
        mRepBeanList.get(pos).praiseFlag=bean.status==0?1:0;
        mRepBeanList.get(pos).praiseCount=bean.status==0?mRepBeanList.get(pos).praiseCount+1:mRepBeanList.get(pos).praiseCount-1;
        adapter.update(mRepBeanList.get(pos),pos);
    }

    @Override
    public void showReportResult() {
        MainThreadPostUtils.toast("举报成功");
    }

    /**
     * Category and banner results are not used by this list.
     */
    @Override
    public void showMoodCategorys(List<ServiceAllHobbyBean> beans) {

    }
    @Override
    public void showBannerInfo(List<SplashAdBean> bannerUrls) {

    }
    @Override
    public void successGoodUp() {
        // Marks the top comment of the post at replyPraiseIndex as liked and adds one to its
        // count, on the mirror list's bean.
        mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseFlag=1;
        mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseCount=mRepBeanList.get(replyPraiseIndex).moodTopComment.praiseCount+1;
    }

    @Override
    public void successDeny(int pos) {
        // Hidden items are removed from the mirror list and the adapter together.
        if(adapter!=null){
            mRepBeanList.remove(pos);
            adapter.remove(pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPagerType(EventBusFindTypeBean eventBean) {
        if(eventBean.from==1){
            if(eventBean.findType==3){
                findType=3;
            }else if(eventBean.findType==2){
                findType=2;
            }
        }else if(eventBean.from==2){
            if(findType!=2){
                return;
            }
        }
        isRefresh=true;
        PAGER_INDEX=1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshTrendListBean eventBean) {
        MMLog.i(GsonUtils.getGson().toJson(eventBean));
        if(eventBean.enterType==2){
            if(eventBean.mMoodsBean!=null){//更新
                if(adapter!=null){
                    adapter.update(eventBean.mMoodsBean,eventBean.pos);
                }
            }else{//删除
                if(adapter!=null){
                    mRepBeanList.remove(eventBean.pos);
                    adapter.remove(eventBean.pos);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//滑动到顶部
    public void upToTop(FabScrollBean fabScrollBean) {
        if(fabScrollBean.getPosition()==0){
            MMLog.i("动态列表滑动到顶部");
            trendRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//从其它页面回流
    public void refreshFromOtherPage(RefreshTopicBean refreshTopicBean) {
        // A change on another screen reloads the list from page 1 in replace mode.
        isRefresh = true;
        isLoadMore = false;
        PAGER_INDEX = 1;
        initData();
    }
}
