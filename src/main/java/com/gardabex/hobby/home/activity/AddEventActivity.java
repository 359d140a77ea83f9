/*
 * Lets the user choose interest tags in an EasyTipDragView and saves them through the presenter.
 * launch stores the mode in the static mType, and in its three-argument form a preset list in
 * myMTips, before the activity starts, so initPresenter, initView and initData read whatever value
 * was set last. For mType 3, loading uses queryAllFavorities and saving uses setFavorities with a
 * UserCategoryBo. Other modes use loadHobbies and editUserFavirites with a comma-joined id string.
 * Saving starts from the view's complete callback, or from back when mTips holds edits.
 * successEditHobby posts an EventBus message chosen by mType and closes the screen, while
 * errorResult just closes it.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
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
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.bean.EventNullBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.home.bean.InformationNullBean;
import com.gardabex.hobby.home.bean.UserCategoryBo;
import com.gardabex.hobby.home.contract.AddEventContract;
import com.gardabex.hobby.home.presenter.AddEventPresenter;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;

import miratro.EasyTipDragView;
import miratro.bean.SimpleTitleTip;
import miratro.bean.Tip;
import miratro.widget.TipItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加兴趣标签
 */
public class AddEventActivity extends HobbyBaseActivity<AddEventContract.Prestenter> implements AddEventContract.View {

    @BindView(R.id.easy_tip_drag_view)
    EasyTipDragView easyTipDragView;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    /**
     * Static, so every instance shares it and the most recent launch wins. It stays -1 only if no
     * launch call has run.
     */
    private static int mType = -1;
    private ArrayList<Tip> mTips;
    /**
     * Only the three-argument launch sets this, so a later two-argument launch leaves the previous
     * list in place.
     */
    private static List<Tip> myMTips;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, AddEventActivity.class);
        mType = type;//页面跳转区分
        context.startActivity(intent);
    }

    public static void launch(Context context, int type, List<Tip> mTips) {
        Intent intent = new Intent(context, AddEventActivity.class);
        mType = type;//页面跳转区分
        myMTips = mTips;
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_event;
    }

    @OnClick({R.id.ll_title_left, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                onBackPressed();
                break;
            // The right title button has no action.
            case R.id.ll_title_right:
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Mode 1 uses a fixed title, and every other mode uses the event_tag_setting string.
        tvCenter.setText(mType == 1 ? "兴趣设置" : getResources().getString(R.string.event_tag_setting));
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        initLister();
        // Both adapters get the mode before open() shows the view.
        easyTipDragView.addTipAdapter.setType(mType);
        easyTipDragView.dragTipAdapter.setType(mType);
        easyTipDragView.open();
    }


    private void initLister() {

        easyTipDragView.setSelectedListener(new TipItemView.OnSelectedListener() {
            @Override
            public void onTileSelected(Tip entity, int index, View view) {

            }
        });

        // Every change in the view replaces mTips, which onBackPressed then uses to decide whether
        // to save.
        easyTipDragView.setDataResultCallback(new EasyTipDragView.OnDataChangeResultCallback() {
            @Override
            public void onDataChangeResult(ArrayList<Tip> result) {
                MMLog.e("-------tips:" + GsonUtils.getGson().toJson(result));
                mTips = result;
            }
        });

        easyTipDragView.setOnCompleteCallback(new EasyTipDragView.OnCompleteCallback() {
            @Override
            public void onComplete(ArrayList<Tip> results) {
                MMLog.e("最终选择数据--->>>" + GsonUtils.getGson().toJson(results));
                // Joins the ids with commas and no trailing comma, so ids 3, 7, 9 give "3,7,9" and
                // an empty result gives "".
                StringBuilder sbUserIds = new StringBuilder("");
                for (int i = 0; i < results.size(); i++) {
                    if (i != results.size() - 1) sbUserIds.append(results.get(i).getId() + ",");
                    else sbUserIds.append(results.get(i).getId());
                }
                // Mode 3 sends the current account id plus a list of integer ids instead of the
                // joined string.
                if (mType != 3) {
                    mPresenter.editUserFavirites(String.valueOf(sbUserIds), mType);
                } else {
                    UserCategoryBo userCategoryBo = new UserCategoryBo();
                    userCategoryBo.setUserId(AccountManager.getInstance().getAccount().id);
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < results.size(); i++) {
                        ids.add(results.get(i).getId());
                    }
                    userCategoryBo.setIds(ids);
                    mPresenter.setFavorities(userCategoryBo);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (mType != 3) {
            mPresenter.loadHobbies(mType);
        } else {
            mPresenter.queryAllFavorities(AccountManager.getInstance().getAccount().id);
        }
    }

    @Override
    public void onBackPressed() {
        // This does not call super. After edits, back closes the screen through successEditHobby or
        // errorResult after a request. With no edits, mTips is empty and back closes it at once.
        if (!ValidatesUtil.isEmpty(mTips)) {
            // Same join and same mode split as in the complete callback, applied to the last
            // edited list.
            StringBuilder sbUserIds = new StringBuilder("");
            for (int i = 0; i < mTips.size(); i++) {
                if (i != mTips.size() - 1) sbUserIds.append(mTips.get(i).getId() + ",");
                else sbUserIds.append(mTips.get(i).getId());
            }
            if (mType != 3) {
                mPresenter.editUserFavirites(String.valueOf(sbUserIds), mType);
            } else {
                UserCategoryBo userCategoryBo = new UserCategoryBo();
                userCategoryBo.setUserId(AccountManager.getInstance().getAccount().id);
                ArrayList<Integer> ids = new ArrayList<>();
                for (int i = 0; i < mTips.size(); i++) {
                    ids.add(mTips.get(i).getId());
                }
                userCategoryBo.setIds(ids);
                mPresenter.setFavorities(userCategoryBo);
            }
        } else {
            finish();
        }
    }

    @Override
    public AddEventContract.Prestenter initPresenter() {
        // The presenter takes the static mode as it stands when this runs.
        return new AddEventPresenter(this, mType);
    }

    @Override
    public void updateView(List<TopicEntity> ret) {
    }

    @Override
    public void upAddHobbies(List<Tip> datas, List<Tip> dragData) {
        // The second argument fills the add area and the first fills the drag area.
        easyTipDragView.setAddData(dragData);
        easyTipDragView.setDragData(datas);
    }

    @Override
    public void updateInfoHobbies(List<Tip> hobbies) {
        // Uses the preset list from launch as the dragged tags. The add area gets the loaded
        // hobbies minus any whose id is in that list.
        if (!ValidatesUtil.isEmpty(myMTips)) {
            easyTipDragView.setAddData(loadHobbiesFromDB(myMTips, hobbies));
            easyTipDragView.setDragData(myMTips);
        } else {
            MMLog.e("兴趣标签数据异常");
            // With no preset list the view is left unfilled, and the user sees only a toast.
            MainThreadPostUtils.toast("网络错误，请稍后操作");
        }
    }

    @Override
    public void successEditHobby(List<Integer> responseObj) {
        // Turns the returned ids into tips through the local database, skipping ids with no Hobby
        // row.
        List<Tip> tList = new ArrayList<Tip>();
        if (!ValidatesUtil.isEmpty(responseObj)) {
            for (Integer hobbyId : responseObj) {
                Hobby hobby = DaoUtils.getHoobyById(hobbyId);
                if (hobby != null) {
                    SimpleTitleTip tip = new SimpleTitleTip();
                    tip.setTip(hobby.getName());
                    tip.setId(hobby.getId());
                    tList.add(tip);
                }
            }
        }

        // Mode 1 posts the tag list, mode 2 posts EventNullBean, mode 3 posts InformationNullBean,
        // and any other mode posts nothing. Every mode then finishes.
        if (mType == 1) {
            EventBus.getDefault().post(tList);
        } else if (mType == 2) {
            EventBus.getDefault().post(new EventNullBean());
        } else if (mType == 3) {
            EventBus.getDefault().post(new InformationNullBean());
        }

        finish();
    }

    @Override
    public void errorResult() {
        finish();
    }

    /**
     * 获取兴趣标签父类数据
     */
    public List<Tip> loadHobbiesFromDB(List<Tip> hobbies) {
        // Builds tips from the parent hobbies in the database. Modes 1 and 4 skip the three names
        // in the comment below. Any tip whose id matches an entry in hobbies is removed again, so
        // parents with ids 1, 2, 3 and hobbies holding id 2 give ids 1 and 3.
        List<Hobby> hobbies2 = DaoUtils.getParentHoobyById();
        MMLog.i("loadHobbiesFromDB------>>>" + GsonUtils.getGson().toJson(hobbies));
        List<Tip> datas = new ArrayList<Tip>();

        if (!CollectionUtils.isEmpty(hobbies2)) {
            for (int i = 0; i < hobbies2.size(); i++) {
                if (mType == 1) {
                    //数据筛选,去掉相亲，娱乐，亲子
                    if (hobbies2.get(i).getName().equals("相亲") || hobbies2.get(i).getName().equals("娱乐") || hobbies2.get(i).getName().equals("亲子")) {
                        continue;
                    } else {
                        SimpleTitleTip tip = new SimpleTitleTip();
                        tip.setTip(hobbies2.get(i).getName());
                        tip.setId(hobbies2.get(i).getId());
                        datas.add(tip);
                        for (Tip h : hobbies) {
                            // Adding the tip and then removing it on an id match keeps only the
                            // parents not already chosen.
                            if (h.getId() == tip.getId()) {
                                datas.remove(tip);
                            }
                        }
                    }
                } else if (mType == 4) {
                    //数据筛选,去掉相亲，娱乐，亲子
                    if (hobbies2.get(i).getName().equals("相亲") || hobbies2.get(i).getName().equals("娱乐") || hobbies2.get(i).getName().equals("亲子")) {
                        continue;
                    } else {
                        SimpleTitleTip tip = new SimpleTitleTip();
                        tip.setTip(hobbies2.get(i).getName());
                        tip.setId(hobbies2.get(i).getId());
                        datas.add(tip);
                        for (Tip h : hobbies) {
                            if (h.getId() == tip.getId()) {
                                datas.remove(tip);
                            }
                        }
                    }
                } else {
                    SimpleTitleTip tip = new SimpleTitleTip();
                    tip.setTip(hobbies2.get(i).getName());
                    tip.setId(hobbies2.get(i).getId());
                    datas.add(tip);
                    for (Tip h : hobbies) {
                        if (h.getId() == tip.getId()) {
                            datas.remove(tip);
                        }
                    }
                }
            }
        }
        // A further pass removes any remaining tips that equal an entry in hobbies by equals
        // rather than by id.
        datas.removeAll(hobbies);
        MMLog.i("result------>>>" + GsonUtils.getGson().toJson(datas));
        return datas;

    }


    /**
     * 工具方法:返回info中去掉与hobbies里id相同的元素后剩下的部分
     */
    public List<Tip> loadHobbiesFromDB(List<Tip> hobbies, List<Tip> info) {
        // Starts from a copy of info, so neither input list is changed.
        List<Tip> result = new ArrayList<Tip>();
        result.addAll(info);

        if (!CollectionUtils.isEmpty(info)) {
            for (int i = 0; i < info.size(); i++) {
                for (Tip h : hobbies) {
                    // remove(Object) drops the first element equal to the matched item. For
                    // example, info ids [1, 2, 3] with hobbies [2] give [1, 3]. An empty info
                    // returns an empty list.
                    if (h.getId() == info.get(i).getId()) {
                        result.remove(info.get(i));
                    }
                }
            }
        }
        MMLog.i("result------>>>" + GsonUtils.getGson().toJson(result));
        return result;
    }
}
