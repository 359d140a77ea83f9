/*
 * Shows the user's profile details in one fragment. When the fragment becomes visible, or when an
 * event bus message asks for a refresh, it asks the presenter for the user detail, and the
 * presenter's callback showUserInfoDetail fills each row, hiding any row whose value is empty. The
 * last info received is kept in mInfo so that a sticky hobby-list event can patch its category
 * ids, redraw, and send the new ids to the presenter. Views are bound and the bus is registered in
 * onInflated, and both are released in onDestroyView, so the two methods must stay paired. Two
 * rows open other screens: hobby selection, and a web page whose URL carries the account token.
 */
package com.gardabex.hobby.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.SelectHobbyActivity;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.home.activity.userInfo.MateOpinionActivity;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.home.bean.RefreshUserInfoBean;
import com.gardabex.hobby.home.bean.UserAccountBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.UserDetailContract;
import com.gardabex.hobby.home.presenter.UserDetailPresenter;
import com.gardabex.hobby.http.RequestConstants;
import com.gardabex.hobby.personal.adapter.InformationHobbyAdapter;
import com.gardabex.hobby.personal.bean.ContributerBean;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;

import miratro.widget.NoScrollGridView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @分析: 我的相关信息页面
 */
public class MyInfoFragment extends HobbyBaseFragment<UserDetailContract.Prestenter> implements UserDetailContract.View {

    @BindView(R.id.tv_personal_islove_desc)
    TextView tvPersonalIsloveDesc;
    @BindView(R.id.tv_personal_constellation_desc)
    TextView tv_personal_constellation_desc;
    @BindView(R.id.tv_personal_industry_desc)
    TextView tvPersonalIndustryDesc;
    @BindView(R.id.tv_personal_occupation_desc)
    TextView tvPersonalOccupationDesc;
    @BindView(R.id.tv_personal_salary_desc)
    TextView tvPersonalSalaryDesc;
    @BindView(R.id.tv_personal_height_desc)
    TextView tvPersonalHeightDesc;
    @BindView(R.id.tv_personal_weight_desc)
    TextView tvPersonalWeightDesc;
    @BindView(R.id.tv_personal_info_pencet)
    TextView tvPersonalInfoPencet;
    @BindView(R.id.tv_personal_hobbyid)
    TextView tvPersonalHobbyid;
    @BindView(R.id.tv_personal_islove)
    TextView tvPersonalIslove;
    @BindView(R.id.tv_personal_constellation_)
    TextView tv_personal_constellation_;
    @BindView(R.id.tv_personal_industry)
    TextView tvPersonalIndustry;
    @BindView(R.id.tv_personal_occupation)
    TextView tvPersonalOccupation;
    @BindView(R.id.tv_personal_salary)
    TextView tvPersonalSalary;
    @BindView(R.id.tv_personal_height)
    TextView tvPersonalHeight;
    @BindView(R.id.tv_personal_weight)
    TextView tvPersonalWeight;
    @BindView(R.id.tv_personal_requst)
    TextView tvPersonalRequst;
    @BindView(R.id.noSG_personal_hobbies)
    NoScrollGridView noSGPersonalHobbies;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which can only be
     * done once per bind.
     */
    Unbinder unbinder;
    /**
     * Last info passed to showUserInfoDetail. It stays null until the first load, which is why the
     * sticky hobby handler checks it before use.
     */
    private UserBasicInfo mInfo;

    @Override
    protected int initContentView() {
        // This layout must contain every id bound by the annotated fields and by the click
        // handler, because the binding fails on a missing view.
        return R.layout.fragment_my_info;
    }

    @Override
    public UserDetailContract.Prestenter initPresenter() {
        // The presenter reports results back through this fragment's show methods, chiefly
        // showUserInfoDetail.
        return new UserDetailPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Binding comes first because the bus may deliver a sticky hobby list as soon as the
        // fragment registers, and that handler can redraw views through showUserInfoDetail.
        unbinder = ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Refetches on every switch to visible, so changes made on other screens appear when the
        // user returns; hiding the fragment fetches nothing.
        if (isVisible) {
            mPresenter.getUserInfoDetail();
        }
    }

    /**
     * @param userBasicInfo
     * @分析: 用户基本信息
     */
    @Override
    public void showUserInfoDetail(final UserBasicInfo userBasicInfo) {
        // Stored even when null, so a later sticky hobby event skips the redraw instead of
        // patching stale info.
        mInfo = userBasicInfo;
        // A null info leaves every row as the previous load left it.
        if (!ValidatesUtil.isNull(userBasicInfo)) {
            // For example, a percent of 80 is shown as "80%".
            tvPersonalInfoPencet.setText(userBasicInfo.getPercent() + "%");
            // Concatenating with an empty string turns the pin into text, so setText receives a
            // CharSequence whatever the getter's type.
            tvPersonalHobbyid.setText(userBasicInfo.getUserPin() + "");
            // Each optional field follows the same rule: when it is empty, the label and its value
            // are hidden together; otherwise both are shown and the value is filled. Both branches
            // set visibility, because a refresh must undo the state left by an earlier load.
            if (ValidatesUtil.isEmpty(userBasicInfo.getConstellation())) {
                tv_personal_constellation_desc.setVisibility(View.GONE);
                tv_personal_constellation_.setVisibility(View.GONE);
            } else {
                tv_personal_constellation_desc.setVisibility(View.VISIBLE);
                tv_personal_constellation_.setVisibility(View.VISIBLE);
                tv_personal_constellation_.setText(userBasicInfo.getConstellation());
            }
            if (ValidatesUtil.isEmpty(userBasicInfo.getLoveStatus())) {
                tvPersonalIslove.setVisibility(View.GONE);
                tvPersonalIsloveDesc.setVisibility(View.GONE);
            } else {
                tvPersonalIslove.setVisibility(View.VISIBLE);
                tvPersonalIsloveDesc.setVisibility(View.VISIBLE);
                tvPersonalIslove.setText(userBasicInfo.getLoveStatus());
            }
            if (ValidatesUtil.isEmpty(userBasicInfo.getIndustry())) {
                tvPersonalIndustry.setVisibility(View.GONE);
                tvPersonalIndustryDesc.setVisibility(View.GONE);
            } else {
                tvPersonalIndustry.setVisibility(View.VISIBLE);
                tvPersonalIndustryDesc.setVisibility(View.VISIBLE);
                tvPersonalIndustry.setText(userBasicInfo.getIndustry());
            }
            if (ValidatesUtil.isEmpty(userBasicInfo.getOccupation())) {
                tvPersonalOccupation.setVisibility(View.GONE);
                tvPersonalOccupationDesc.setVisibility(View.GONE);
            } else {
                tvPersonalOccupation.setVisibility(View.VISIBLE);
                tvPersonalOccupationDesc.setVisibility(View.VISIBLE);
                tvPersonalOccupation.setText(userBasicInfo.getOccupation());
            }
            if (ValidatesUtil.isEmpty(userBasicInfo.getSalary())) {
                tvPersonalSalary.setVisibility(View.GONE);
                tvPersonalSalaryDesc.setVisibility(View.GONE);
            } else {
                tvPersonalSalary.setVisibility(View.VISIBLE);
                tvPersonalSalaryDesc.setVisibility(View.VISIBLE);
                tvPersonalSalary.setText(userBasicInfo.getSalary());
            }
            if (ValidatesUtil.isEmpty(userBasicInfo.getHeight())) {
                tvPersonalHeight.setVisibility(View.GONE);
                tvPersonalHeightDesc.setVisibility(View.GONE);

            } else {
                tvPersonalHeight.setVisibility(View.VISIBLE);
                tvPersonalHeightDesc.setVisibility(View.VISIBLE);
                // A height of "0" shows 不限 instead of "0cm"; any other value gets a unit, so "170"
                // becomes "170cm".
                if ("0".equals(userBasicInfo.getHeight())) {
                    tvPersonalHeight.setText("不限");
                } else {
                    tvPersonalHeight.setText(userBasicInfo.getHeight() + "cm");
                }
            }
            if (ValidatesUtil.isEmpty(userBasicInfo.getWeight())) {
                tvPersonalWeight.setVisibility(View.GONE);
                tvPersonalWeightDesc.setVisibility(View.GONE);
            } else {
                tvPersonalWeight.setVisibility(View.VISIBLE);
                tvPersonalWeightDesc.setVisibility(View.VISIBLE);
                // Same rule as height: "0" shows 不限, and "60" becomes "60kg".
                if ("0".equals(userBasicInfo.getWeight())) {
                    tvPersonalWeight.setText("不限");
                } else {
                    tvPersonalWeight.setText(userBasicInfo.getWeight() + "kg");
                }
            }
            // With no mate opinion, the row becomes a pink 请选择 prompt that opens
            // MateOpinionActivity. With an opinion, it shows the text and is made non-clickable.
            if (ValidatesUtil.isEmpty(userBasicInfo.getMateOpinion())) {
                tvPersonalRequst.setClickable(true);
                tvPersonalRequst.setText("请选择");
                tvPersonalRequst.setTextColor(getResources().getColor(R.color.pink));
                tvPersonalRequst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Gender is turned into a string by concatenation; the opinion passed here
                        // is the empty value that selected this branch.
                        MateOpinionActivity.launch(getActivity(), userBasicInfo.getGender() + "", userBasicInfo.getMateOpinion());
                    }
                });
            } else {
                tvPersonalRequst.setClickable(false);
                tvPersonalRequst.setText(userBasicInfo.getMateOpinion());
            }
            // Keeps the hobby grid from taking focus.
            noSGPersonalHobbies.setFocusable(false);
            // The adapter is replaced only when category ids exist; with empty ids, the grid keeps
            // whatever adapter it had before.
            if (!ValidatesUtil.isEmpty(userBasicInfo.getCategoryIds())) {
                noSGPersonalHobbies.setAdapter(new InformationHobbyAdapter(getActivity(), userBasicInfo.getCategoryIds()));
                // The stored "select_hobbies" list is rebuilt only when it is empty. Each category
                // id is looked up in the local database, ids without a row are skipped, and each
                // entry found is marked hobbySelect = 1 with blank icons.
                ArrayList<ServiceAllHobbyBean> select_hobbies = HobbySharedPreferences.getDataList("select_hobbies");
                if (ValidatesUtil.isEmpty(select_hobbies)) {
                    ArrayList<ServiceAllHobbyBean> mSelectedHobbies = new ArrayList<>();
                    for (Integer categoryId : userBasicInfo.getCategoryIds()) {
                        Hobby hobby = DaoUtils.getHoobyById(categoryId);
                        if (!ValidatesUtil.isNull(hobby)) {
                            ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
                            serviceAllHobbyBean.hobbySelect = 1;
                            serviceAllHobbyBean.icon = "";
                            serviceAllHobbyBean.id = categoryId;
                            serviceAllHobbyBean.invitationIcon = "";
                            serviceAllHobbyBean.isChecked = false;
                            serviceAllHobbyBean.isSelect = 0;
                            serviceAllHobbyBean.leaf = hobby.getLeaf();
                            serviceAllHobbyBean.name = hobby.getName();
                            serviceAllHobbyBean.parentId = hobby.getParentId();
                            serviceAllHobbyBean.rightGone = false;
                            serviceAllHobbyBean.smallIcon = "";
                            mSelectedHobbies.add(serviceAllHobbyBean);
                        }
                    }
                    // 同步常用兴趣爱好
                    HobbySharedPreferences.setDataList("select_hobbies", mSelectedHobbies);
                }
            }
        }

    }

    /**
     * The remaining contract callbacks are left empty; this screen only uses the user detail.
     */
    @Override
    public void showContributerDetail(List<ContributerBean> contributerBeans) {

    }

    @Override
    public void showCarList(List<CarBean> bean) {

    }

    @Override
    public void showCarInfo(CarBean bean) {

    }

    @Override
    public void showAccoutInfo(UserAccountBean bean) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void sendUserGiftSuccess() {

    }

    @Override
    public void onDestroyView() {
        // Undoes onInflated. The binding clears the view fields, and unregistering stops bus
        // events from calling the presenter after the view is gone.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_hobby, R.id.rl_interview_checkout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_hobby:
                SelectHobbyActivity.launch(getActivity());
                break;
            case R.id.rl_interview_checkout:
                // With a non-empty token, the web page is opened with the URL-encoded token as its
                // query parameter. Otherwise only a toast is shown.
                if (!ValidatesUtil.isEmpty(AccountManager.getInstance().getAccount().TOKEN)) {
                    CommonWebViewActivity.launch(getActivity(), RequestConstants.API_PRODUCT_BASE_URL + "hobby-question.html?token=" + URLEncoder.encode(AccountManager.getInstance().getAccount().TOKEN), "我的专访");
                } else {
                    MainThreadPostUtils.toast("服务器异常");
                }
                break;
        }
    }

    /**
     * Because the subscription is sticky, the latest posted hobby list is also delivered right at
     * registration, not only on later posts. The ids are gathered both as a list and as
     * comma-joined text, for example 3 and 7 become "3,7," and then "3,7" once the trailing comma
     * is cut. A null or empty list does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArrayList<ServiceAllHobbyBean> mList) {
        MMLog.i("test---->>" + GsonUtils.getGson().toJson(mList));
        List<Integer> categoryIds = new ArrayList<>();
        String ids = "";
        if (!CollectionUtils.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                categoryIds.add(mList.get(i).id);
                ids += mList.get(i).id + ",";
            }

            // 粘性事件可能在用户信息加载之前到达
            if (mInfo != null) {
                mInfo.setCategoryIds(categoryIds);
                showUserInfoDetail(mInfo);
            }
            // The ids are sent even when mInfo is still null. The substring cannot fail here,
            // because a non-empty list always leaves at least one comma to remove.
            mPresenter.editUserChannels(ids.substring(0, ids.length() - 1));
        }
    }

    //用于获取标签数据 刷新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserBasicInfo userBasicInfo) {
        // The posted info's content is ignored; any UserBasicInfo event just triggers a fresh
        // fetch.
        mPresenter.getUserInfoDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditUserInfoMainThread(RefreshUserInfoBean userInfoBean) {
        // A RefreshUserInfoBean event also just refetches, which leads back to showUserInfoDetail.
        mPresenter.getUserInfoDetail();
    }
}
