/*
 * Lets the user manage follow groups: it loads the group list and the followed items of the
 * selected group through the presenter, shows the groups as tips in a drag view, and handles that
 * view's callbacks for select, reorder, delete, unsubscribe, new group and assign-to-group. Tip
 * ids are indexes into mGroupNumbersEntities, whose index 0 is always a locally added default
 * group with id "-1". Adding or deleting a group reloads the group list, while unsubscribing or
 * assigning reloads the item list for the current id. The launch methods store the type and tips
 * in static fields before the activity starts, and initView reads the type from there. When the
 * screen is destroyed it posts a RefreshGroupData event.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.RefreshGroupData;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.RequestSortGroupBean;
import com.gardabex.hobby.home.contract.AddNumbersContract;
import com.gardabex.hobby.home.presenter.AddNumbersPresenter;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.widget.BuildGroupDialog;
import com.gardabex.hobby.widget.GroupListDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;

import miratro.GroupEasyTipDragView;
import miratro.bean.ArticleOfFollowRelationGroupBean;
import miratro.bean.SimpleTitleTip;
import miratro.bean.Tip;
import miratro.widget.TipItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分组
 */
public class AddNumbersActivity extends HobbyBaseActivity<AddNumbersContract.Prestenter> implements AddNumbersContract.View {
    private static final String UNSUBSCRIBE_TIP = "取消关注后\n将不再为您推送更新的文章";
    @BindView(R.id.easy_tip_drag_view)
    GroupEasyTipDragView easyTipDragView;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    private List<Tip> mTips = new ArrayList<>();
    private List<ArticleOfFollowGroupBean> mGroupNumbersEntities = new ArrayList<>();
    private List<ArticleOfFollowRelationGroupBean> mArticleOfFollowRelationGroupBeanList = new ArrayList<>();
    /**
     * Static, so it holds the type from the most recent launch call; initView reads it after the
     * activity starts.
     */
    private static int mType = -1;
    private static List<Tip> myMTips = new ArrayList<>();
    private String id = "";
    /**
     * Id of the highlighted group; "-1" is the default group. deleteGroupId is compared with it to
     * tell whether the group just deleted was the selected one.
     */
    private String selectGroupId = "-1";
    private String deleteGroupId = "";
    /**
     * Kept only so getGroupNumbersSuccess can push a refreshed list into a group-list dialog that
     * is already open; it stays null until that dialog is first shown.
     */
    private GroupListDialog.Builder builder;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, AddNumbersActivity.class);
        mType = type;
        context.startActivity(intent);
    }

    public static void launch(Context context, int type, List<Tip> myTips) {
        Intent intent = new Intent(context, AddNumbersActivity.class);
        mType = type;
        myMTips = myTips;
        context.startActivity(intent);
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_add_numbers;
    }

    @OnClick({R.id.ll_title_left, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                onBackPressed();
                break;
            case R.id.ll_title_right:
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvCenter.setText("设置分组");
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        initLister();
        // The type has to be set on the adapter before open() renders the tips.
        easyTipDragView.dragTipAdapter.setType(mType);
        easyTipDragView.open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new RefreshGroupData());
    }

    private void initLister() {
        easyTipDragView.setSelectedListener(new TipItemView.OnSelectedListener() {
            @Override
            public void onTileSelected(Tip entity, int position, View view) {
                // entity.getId() is the list index that loadHobbiesFromDB assigned, so tip 2 maps
                // to mGroupNumbersEntities[2]; only that group is flagged selected, then the tips
                // are rebuilt and that group's items are requested.
                id = mGroupNumbersEntities.get(entity.getId()).id;
                selectGroupId = mGroupNumbersEntities.get(entity.getId()).id;
                for (ArticleOfFollowGroupBean articleOfFollowGroupBean : mGroupNumbersEntities) {
                    if (articleOfFollowGroupBean.id.equals(id)) {
                        articleOfFollowGroupBean.isSelect = true;
                    } else {
                        articleOfFollowGroupBean.isSelect = false;
                    }
                }
                List<Tip> mTips = simulate();
                easyTipDragView.setAllTextSelect();
                easyTipDragView.setDragData(mTips);
                mPresenter.getGroupRelationsList(id);
            }
        });

        easyTipDragView.setDataResultCallback(new GroupEasyTipDragView.OnDataChangeResultCallback() {
            @Override
            public void onDataChangeResult(ArrayList<Tip> tips) {
                MMLog.e("-------tips:" + GsonUtils.getGson().toJson(tips));
                mTips = tips;
            }
        });
        easyTipDragView.setOnCompleteCallback(new GroupEasyTipDragView.OnCompleteCallback() {
            @Override
            public void onComplete(ArrayList<Tip> tips) {
                MMLog.e("分组最终选择数据--->>>" + GsonUtils.getGson().toJson(tips));
                RequestSortGroupBean requestSortGroupBean = new RequestSortGroupBean();
                // Tip 0 is the default group, so it is skipped and only real group ids go out, in
                // the dragged order; tips ordered [0,3,1] send the ids of entities 3 and 1. If
                // only the default group remains, the screen just finishes.
                for (int i = 0; i < tips.size(); i++) {
                    if (tips.get(i).getId() != 0) {//排除 全部 按钮
                        requestSortGroupBean.idList.add(mGroupNumbersEntities.get(tips.get(i).getId()).id);
                    }
                }
                if (!CollectionUtils.isEmpty(requestSortGroupBean.idList)) {
                    mPresenter.orderGroup(requestSortGroupBean);
                } else {
                    finish();
                }
            }
        });
        easyTipDragView.setOnDeleteGroup(new GroupEasyTipDragView.OndeleteGroup() {
            @Override
            public void onDelete(int id) {
                showDeleteGroup(id);
            }
        });
        easyTipDragView.setCancelNotice(new GroupEasyTipDragView.CancelNotice() {
            @Override
            public void cancelNotice(String name) {
                showSubscribeOrNotDialog(name);
            }
        });
        easyTipDragView.setNewBuildGroup(new GroupEasyTipDragView.NewBuildGroup() {
            @Override
            public void newBuild(String name) {
                showNewBuildGroupDialog(AddNumbersActivity.this);
            }
        });
        easyTipDragView.setBuildGroup(new GroupEasyTipDragView.BuildGroup() {
            @Override
            public void buildGroup(String name) {
                showBuildGroupListDialog(AddNumbersActivity.this, mGroupNumbersEntities, name);
            }
        });
        easyTipDragView.setAllCallBack(new GroupEasyTipDragView.AllCallBack() {
            @Override
            public void allCallBack() {
                // The "all" button returns the selection to the default group "-1" and reloads its
                // items.
                id = "-1";
                selectGroupId = "-1";
                for (ArticleOfFollowGroupBean articleOfFollowGroupBean : mGroupNumbersEntities) {
                    if (articleOfFollowGroupBean.id.equals("-1")) {
                        articleOfFollowGroupBean.isSelect = true;
                    } else {
                        articleOfFollowGroupBean.isSelect = false;
                    }
                }
                List<Tip> mTips = simulate();
                easyTipDragView.setDragData(mTips);
                mPresenter.getGroupRelationsList(id);
            }
        });
    }

    @Override
    protected void initData() {
        // id is set to "-1" before the first relation request, so the initial item list belongs to
        // the default group.
        id = "-1";
        mPresenter.getGroupNumbers();
        mPresenter.getGroupRelationsList(id);
        simulate();
        below();
    }

    private List<Tip> simulate() {
        List<Tip> mTips = new ArrayList<>();
        mTips = loadHobbiesFromDB(mGroupNumbersEntities);
        return mTips;
    }

    private List<ArticleOfFollowRelationGroupBean> below() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public AddNumbersContract.Prestenter initPresenter() {
        return new AddNumbersPresenter(this);
    }

    @Override
    public void errorResult() {
        finish();
    }

    @Override
    public void getGroupNumbersSuccess(List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList) {
        // The list is rebuilt with the default entry first, so each server group sits one index
        // later than in the server list.
        mGroupNumbersEntities.clear();
        ArticleOfFollowGroupBean articleOfFollowGroupBean = new ArticleOfFollowGroupBean();
        articleOfFollowGroupBean.groupName = "默认";
        articleOfFollowGroupBean.id = "-1";
        articleOfFollowGroupBean.isSelect = true;
        mGroupNumbersEntities.add(articleOfFollowGroupBean);
        mGroupNumbersEntities.addAll(articleOfFollowGroupBeanList);
        for (ArticleOfFollowGroupBean mEntity : mGroupNumbersEntities) {
            // If the group deleted last was the selected one, selection falls back to the default
            // group and its items are reloaded; for example, selecting "7" and then deleting it
            // makes both ids "7". Otherwise the previous selection is kept by matching the id.
            if (deleteGroupId.equals(selectGroupId)) {
                if ("-1".equals(mEntity.id)) {
                    mEntity.isSelect = true;
                    easyTipDragView.setAllTextSelectRevert();
                    mPresenter.getGroupRelationsList("-1");
                    id = "-1";
                    selectGroupId = "-1";
                } else {
                    mEntity.isSelect = false;
                }
            } else {
                if (selectGroupId.equals(mEntity.id)) {
                    mEntity.isSelect = true;
                } else {
                    mEntity.isSelect = false;
                }
            }
        }
        List<Tip> mTips = simulate();
        easyTipDragView.setDragData(mTips);
        // Refreshes an open assign-to-group dialog so it shows a new group right away.
        if (builder != null) {
            builder.notifyData(mGroupNumbersEntities);
        }
    }

    @Override
    public void getGroupRelationsListSuccess(List<ArticleOfFollowRelationGroupBean> articleOfFollowRelationGroupBeanList) {
        easyTipDragView.setBelowData(articleOfFollowRelationGroupBeanList);
    }

    @Override
    public void orderGroupSuccess() {
        MainThreadPostUtils.toast("排序成功");
        finish();
    }

    @Override
    public void deleteGroupSuccess() {
        MainThreadPostUtils.toast("删除分组成功");
        // After a delete, editing mode is left and the groups are reloaded; the default group's
        // items are re-requested only when the drag view reports its "all" label as reverted.
        easyTipDragView.cancelEditingStatus();
        easyTipDragView.setEdit();
        mPresenter.getGroupNumbers();
        if (easyTipDragView.getAllTextSelectRevert()) {
            mPresenter.getGroupRelationsList("-1");
        }
    }

    @Override
    public void cancelNoticeSuccess() {
        MainThreadPostUtils.toast("取消关注成功");
        // Reloads the items of the group currently shown, so the unfollowed item disappears.
        mPresenter.getGroupRelationsList(id);
    }

    @Override
    public void addGroupSuccess() {
        MainThreadPostUtils.toast("新建分组成功");
        mPresenter.getGroupNumbers();
    }

    @Override
    public void relationGroupSuccess() {
        MainThreadPostUtils.toast("分组关系成功");
        mPresenter.getGroupRelationsList(id);
    }

    /**
     * 加载所有标签
     */
    public List<Tip> loadHobbiesFromDB(List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList) {
        List<Tip> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(articleOfFollowGroupBeanList)) {
            for (int index = 0; index < articleOfFollowGroupBeanList.size(); index++) {
                SimpleTitleTip tip = new SimpleTitleTip();
                tip.setId(index);
                tip.setTip(articleOfFollowGroupBeanList.get(index).groupName);
                tip.setSelect(articleOfFollowGroupBeanList.get(index).isSelect);
                result.add(tip);
            }
        }
        return result;
    }

    private void showDeleteGroup(int id) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_delete_group_certain, null);
        builder.setContentView(layout);
        builder.setOkButton(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MainThreadPostUtils.toast("删除分组");
                        // id here is the tip index. deleteGroupId is recorded before the request
                        // so the later group reload can see whether the selected group was
                        // removed.
                        String groupId = mGroupNumbersEntities.get(id).id;
                        deleteGroupId = groupId;
                        mPresenter.deleteGroup(groupId);
                    }
                })
                .create().show();
    }

    private void showSubscribeOrNotDialog(String name) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_subscribe_layout, null);
        builder.setContentView(layout);
        builder.setMessage(UNSUBSCRIBE_TIP).setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainThreadPostUtils.toast("取消关注");
                // Passes the name the drag view gave for the item to unfollow.
                mPresenter.cancelNotice(name);
            }
        }).create().show();
    }

    private void showNewBuildGroupDialog(Context context) {
        final BuildGroupDialog.Builder builder = new BuildGroupDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_build_group, null);
        builder.setContentView(layout);
        builder.setCallBack(new BuildGroupDialog.MyCallBack() {
            @Override
            public void callBack(String content) {
                mPresenter.addGroup(content);
            }
        }).create().show();
    }

    private void showBuildGroupListDialog(final Context context, List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList, String name) {
        // Stored in the field rather than a local, so later group reloads can update this dialog.
        builder = new GroupListDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_group_list, null);
        builder.setContentView(layout);
        builder.setListData(articleOfFollowGroupBeanList).setCallBack(new GroupListDialog.MyCallBack() {
            @Override
            public void callBack(String id) {
                // When the dialog reports this literal id, the new-group dialog opens instead. Any
                // other id builds a request that moves the named item into that group for the
                // current account.
                if (id.equals("12345678")) {
                    showNewBuildGroupDialog(context);
                } else {
                    RequestModifyGroupBean mRequestModifyGroupBean = new RequestModifyGroupBean();
                    mRequestModifyGroupBean.userId = AccountManager.getInstance().getAccount().id;
                    mRequestModifyGroupBean.channelName = name;
                    mRequestModifyGroupBean.id = id;
                    mPresenter.relationGroup(mRequestModifyGroupBean);
                }
            }
        }).create().show();
    }
}
