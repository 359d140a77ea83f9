/*
 * Lets the user build a home-feed filter from sort, gender, a video-auth flag, age/height/weight
 * ranges and interest categories, then publishes it. All edits go into mBean: initSaveData loads
 * the last filter saved under "main_page_filter" and repaints the controls, and the clicks and
 * range callbacks change mBean. Search stores mBean back, posts it on the EventBus and finishes.
 * The presenter supplies the viewer's video-auth status and the interest list; updataView fills
 * the three-column grid, and onCategoryItemClick, tv_all and search all read the isSelect flags on
 * that same beanList.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.viewholder.CategoryItemHolder;
import com.gardabex.hobby.home.bean.HomeFilterRequestBean;
import com.gardabex.hobby.home.bean.userinfo.UserBasicInfo;
import com.gardabex.hobby.home.contract.FilterContract;
import com.gardabex.hobby.home.presenter.FilterPresenter;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterActivity extends HobbyBaseActivity<FilterContract.Prestenter> implements FilterContract.View, CategoryItemHolder.CategoryItemCallBack {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_filter_sex_all)
    TextView tvFilterSexAll;

    @BindView(R.id.tv_filter_sex_man)
    TextView tvFilterSexMan;

    @BindView(R.id.tv_filter_sex_famale)
    TextView tvFilterSexFamale;

    @BindView(R.id.tv_filter_age)
    TextView tvFilterAge;

    @BindView(R.id.tv_filter_height)
    TextView tvFilterHeight;

    @BindView(R.id.tv_filter_weight)
    TextView tvFilterWeight;

    @BindView(R.id.tv_filter_active)
    TextView tvFilterActive;

    @BindView(R.id.tv_filter_nearest)
    TextView tvFilterNearest;

    @BindView(R.id.cb_filter_identif)
    CheckBox cbFilterIdentif;

    @BindView(R.id.categoryList)
    EasyRecyclerView categoryList;

    private RecyclerArrayAdapter<ServiceAllHobbyBean> adapter;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.iv_yuan)
    ImageView iv_yuan;
    private int sort = 1;
    private int gender = -1;
    /**
     * The viewer's own video-auth status, separate from mBean.videoAuthStatus, which is a filter
     * criterion; a value of 1 unlocks the range pickers just as membership does.
     */
    private int videoAuthStatus;
    /**
     * The filter being edited. It starts empty and is replaced by the saved copy in initSaveData,
     * so every click edits the object that search later persists and posts.
     */
    private HomeFilterRequestBean mBean = new HomeFilterRequestBean();
    /**
     * Saved login response; initView dereferences it at once, so a stored
     * "start_user_register_info" entry is a precondition for opening this screen.
     */
    private ResponseLoginBean bean;
    /**
     * Interest items backing the grid, set only by updataView; search and tv_all check it for null
     * because they can be tapped before the list has loaded.
     */
    private List<ServiceAllHobbyBean> beanList;

    /**
     * SINGLE_TOP stops a second instance from stacking when this screen is already on top.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_home_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the in-progress filter; putSerializable needs HomeFilterRequestBean to be
        // Serializable.
        outState.putSerializable("mBean", mBean);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A positive memberFlag is copied into the VIP key, which the range-picker gate in
        // onViewClicked reads.
        bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        if (bean.memberFlag > 0) {
            HobbySharedPreferences.setKeyVip(bean.memberFlag);
        }
        tvCenter.setText("筛选");
        tvTitleRight.setText("搜索");
        tvTitleRight.setTextSize(15);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        // Runs before the adapter exists, so the restored mBean, including its saved beanList, is
        // already in place when updataView arrives.
        initSaveData();
        categoryList.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        // Each holder is given this activity as its CategoryItemCallBack, which links grid taps to
        // onCategoryItemClick.
        categoryList.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<ServiceAllHobbyBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CategoryItemHolder(parent, FilterActivity.this);
            }
        });
        categoryList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 读取 sp 里保存的筛选数据并回显到界面
     */
    private void initSaveData() {
        // When ValidatesUtil.isNull reports no saved filter, mBean keeps its fresh default and the
        // controls keep their layout colors.
        HomeFilterRequestBean bean = (HomeFilterRequestBean) HobbySharedPreferences.getBean("main_page_filter",new TypeToken<HomeFilterRequestBean>() {
        }.getType());
        try {
            if (!ValidatesUtil.isNull(bean)) {
                mBean = bean;
                // sort 1 highlights Active and 2 highlights Nearest; any other value, null
                // included, leaves both colors untouched.
                if (bean.sort != null && bean.sort == 1) {
                    tvFilterNearest.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterActive.setTextColor(getResources().getColor(R.color.pink));
                } else if (bean.sort != null && bean.sort == 2) {
                    tvFilterActive.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterNearest.setTextColor(getResources().getColor(R.color.pink));
                }
                // gender -1 is All, 1 is Man and 0 is Female, matching the values the sex clicks
                // write.
                if (bean.gender != null && bean.gender == -1) {
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.pink));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                } else if (bean.gender != null && bean.gender == 1) {
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.pink));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                } else if (bean.gender != null && bean.gender == 0) {
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.pink));
                }
                if (!ValidatesUtil.isNull(bean.videoAuthStatus) && bean.videoAuthStatus == 1) {
                    cbFilterIdentif.setChecked(true);
                } else {
                    cbFilterIdentif.setChecked(false);
                }
                // The ints are turned into strings so the picker parsers can be reused: ageMin 25
                // and ageMax 18 become "25" and "18", are swapped to 18..25, and the label reads
                // 18~25; a 0 on either side shows 不限. An exception in one call skips the calls
                // after it and is only logged.
                setMethodAge(mBean.ageMin + "", mBean.ageMax + "");
                setMethodHeight(mBean.heightMin + "", mBean.heightMax + "");
                setMethodWeight(mBean.weightMin + "", mBean.weightMax + "");
            }
        } catch (Exception e) {
            MMLog.e(e.getMessage());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // bean is set in initView, which must run first. A cached status of 1 is used directly;
        // otherwise the presenter is asked and getVideoAuthSuccess fills videoAuthStatus later, so
        // until then the range gate sees 0.
        if (bean.videoAuthStatus == 1) {
            videoAuthStatus = bean.videoAuthStatus;
        } else {
            mPresenter.getVideoAuth();
        }
        mPresenter.getUserFavofities();
    }

    @Override
    public FilterContract.Prestenter initPresenter() {
        return new FilterPresenter(this, this);
    }

    @OnClick({R.id.ll_title_left, R.id.ll_title_right,
            R.id.tv_filter_sex_all, R.id.tv_filter_sex_man, R.id.tv_all, R.id.tv_filter_sex_famale,
            R.id.tv_filter_nearest, R.id.tv_filter_active, R.id.cb_filter_identif, R.id.ll_filter_age,
            R.id.ll_filter_height, R.id.ll_filter_weight, R.id.iv_reset, R.id.iv_search})
    public void onViewClicked(View view) {
        // Taps that NoDoubleClickUtils judges too close to the previous one are dropped entirely.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.ll_title_left:
                    FilterActivity.this.finish();
                    break;
                case R.id.iv_reset:
                    // Reset writes the cleared filter to storage and broadcasts it, but keeps the
                    // screen open.
                    mBean.resetData();
                    HobbySharedPreferences.saveBean("main_page_filter", mBean);
                    EventBus.getDefault().post(mBean);
                    break;
                case R.id.ll_title_right:
                case R.id.iv_search:
                    // An item with isSelect 0 counts as chosen. Example: five items with two at 1
                    // give a three-id list, while all five at 0 give categoryIdList null, the same
                    // result as when no list has loaded.
                    if (!ValidatesUtil.isEmpty(beanList)) {
                        List<Integer> categoryIdList = new ArrayList<>();
                        for (ServiceAllHobbyBean bean : beanList) {
                            if (bean.isSelect == 0) {
                                categoryIdList.add(bean.id);
                            }
                        }
                        if (categoryIdList.size() == beanList.size()) {
                            mBean.categoryIdList = null;
                        } else {
                            mBean.categoryIdList = categoryIdList;
                        }
                    } else {
                        mBean.categoryIdList = null;
                    }
                    // The whole list, flags included, is saved so that the next visit restores the
                    // same ticks through updataView.
                    mBean.beanList = beanList;
                    HobbySharedPreferences.saveBean("main_page_filter", mBean);
                    // Subscribers receive the same mBean instance that was just persisted.
                    EventBus.getDefault().post(mBean);
                    FilterActivity.this.finish();
                    break;
                case R.id.tv_filter_sex_all:
                    mBean.gender = -1;
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.pink));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    break;
                case R.id.tv_filter_sex_man:
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.pink));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    mBean.gender = 1;
                    break;
                // Select-all sets every item back to isSelect 0 and rebuilds the adapter. It uses
                // the saved list when the restored filter has a partial categoryIdList, does
                // nothing when that list already covers every saved item, and otherwise uses the
                // loaded beanList.
                case R.id.tv_all:
                    if (!ValidatesUtil.isEmpty(mBean.categoryIdList)) {
                        if (!(mBean.categoryIdList.size() == mBean.beanList.size())) {
                            for (ServiceAllHobbyBean bean : mBean.beanList) {
                                bean.isSelect = 0;
                            }
                            adapter.clear();
                            adapter.addAll(mBean.beanList);
                            tv_all.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                            iv_yuan.setImageResource(R.drawable.base_icon_selected_yuan);
                        }
                    } else if (beanList != null) {
                        for (ServiceAllHobbyBean bean : beanList) {
                            bean.isSelect = 0;
                        }
                        adapter.clear();
                        adapter.addAll(beanList);
                        tv_all.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                        iv_yuan.setImageResource(R.drawable.base_icon_selected_yuan);
                    }
                    break;
                case R.id.tv_filter_sex_famale:
                    tvFilterSexAll.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexMan.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterSexFamale.setTextColor(getResources().getColor(R.color.pink));
                    mBean.gender = 0;
                    break;
                case R.id.tv_filter_nearest:
                    tvFilterActive.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterNearest.setTextColor(getResources().getColor(R.color.pink));
                    mBean.sort = 2;
                    break;
                case R.id.tv_filter_active:
                    tvFilterNearest.setTextColor(getResources().getColor(R.color.text_filter_three_color));
                    tvFilterActive.setTextColor(getResources().getColor(R.color.pink));
                    mBean.sort = 1;
                    break;
                case R.id.cb_filter_identif:
                    // isChecked already reflects the toggle by the time the click handler runs, so
                    // 1 means the box is now ticked.
                    mBean.videoAuthStatus = cbFilterIdentif.isChecked() ? 1 : 0;
                    break;
                case R.id.ll_filter_age:
                    try {
                        // Range pickers need membership (a non-zero VIP key) or the viewer's own
                        // video auth; everyone else gets the buy-VIP dialog. Exceptions from
                        // either branch are ignored.
                        if (HobbySharedPreferences.getKeyVip() != 0 || videoAuthStatus == 1) {
                            mPresenter.selectAge();
                        } else {
                            Utils.showBuyVipDialog(FilterActivity.this);
                        }
                    } catch (Exception e) {

                    }
                    break;
                case R.id.ll_filter_height:
                    try {
                        if (HobbySharedPreferences.getKeyVip() != 0 || videoAuthStatus == 1) {
                            mPresenter.selectHeight();
                        } else {
                            Utils.showBuyVipDialog(FilterActivity.this);
                        }
                    } catch (Exception e) {

                    }
                    break;
                case R.id.ll_filter_weight:
                    try {
                        if (HobbySharedPreferences.getKeyVip() != 0 || videoAuthStatus == 1) {
                            mPresenter.selectWeight();
                        } else {
                            Utils.showBuyVipDialog(FilterActivity.this);
                        }
                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setAge(String min, String max) {
        try {
            setMethodAge(min, max);
        } catch (Exception e) {

        }
    }

    /**
     * Accepts labels like "30岁". If either side is 不限, both bounds reset to 0; if either side is
     * "0", only the label changes. Otherwise the smaller number becomes ageMin: min "30岁" with max
     * "20岁" gives ageMin 20, ageMax 30 and the label "20岁~30岁".
     */
    private void setMethodAge(String min, String max) {
        if (!"不限".equals(min) && !"不限".equals(max)) {
            if (!"0".equals(min) && !"0".equals(max)) {
                if (Integer.valueOf(min.split("岁")[0]) > Integer.valueOf(max.split("岁")[0])) {
                    mBean.ageMin = Integer.parseInt(max.replace("岁", ""));
                    mBean.ageMax = Integer.parseInt(min.replace("岁", ""));
                    tvFilterAge.setText(max + "~" + min);
                } else {
                    mBean.ageMin = Integer.parseInt(min.replace("岁", ""));
                    mBean.ageMax = Integer.parseInt(max.replace("岁", ""));
                    tvFilterAge.setText(min + "~" + max);
                }
            } else {
                tvFilterAge.setText("不限");
            }
        } else {
            mBean.ageMin = 0;
            mBean.ageMax = 0;
            tvFilterAge.setText("不限");
        }
    }

    @Override
    public void setHeight(String min, String max) {
        try {
            setMethodHeight(min, max);
        } catch (Exception e) {

        }
    }

    /**
     * Same rules as setMethodAge with a cm suffix: "180cm" and "160cm" store 160..180.
     */
    private void setMethodHeight(String min, String max) {
        if (!"不限".equals(min) && !"不限".equals(max)) {
            if (!"0".equals(min) && !"0".equals(max)) {
                if (Integer.valueOf(min.split("cm")[0]) > Integer.valueOf(max.split("cm")[0])) {
                    mBean.heightMin = Integer.parseInt(max.replace("cm", ""));
                    mBean.heightMax = Integer.parseInt(min.replace("cm", ""));
                    tvFilterHeight.setText(max + "~" + min);
                } else {
                    mBean.heightMin = Integer.parseInt(min.replace("cm", ""));
                    mBean.heightMax = Integer.parseInt(max.replace("cm", ""));
                    tvFilterHeight.setText(min + "~" + max);
                }
            } else {
                tvFilterHeight.setText("不限");
            }
        } else {
            mBean.heightMin = 0;
            mBean.heightMax = 0;
            tvFilterHeight.setText("不限");
        }
    }

    @Override
    public void setWeight(String min, String max) {
        try {
            setMethodWeight(min, max);
        } catch (Exception e) {

        }
    }

    /**
     * Same rules with a kg suffix; equal values such as "50kg" and "50kg" take the non-swapped
     * branch and store 50..50.
     */
    private void setMethodWeight(String min, String max) {
        if (!"不限".equals(min) && !"不限".equals(max)) {
            if (!"0".equals(min) && !"0".equals(max)) {
                if (Integer.valueOf(min.split("kg")[0]) > Integer.valueOf(max.split("kg")[0])) {
                    mBean.weightMin = Integer.parseInt(max.replace("kg", ""));
                    mBean.weightMax = Integer.parseInt(min.replace("kg", ""));
                    tvFilterWeight.setText(max + "~" + min);
                } else {
                    mBean.weightMin = Integer.parseInt(min.replace("kg", ""));
                    mBean.weightMax = Integer.parseInt(max.replace("kg", ""));
                    tvFilterWeight.setText(min + "~" + max);
                }
            } else {
                tvFilterWeight.setText("不限");
            }
        } else {
            mBean.weightMin = 0;
            mBean.weightMax = 0;
            tvFilterWeight.setText("不限");
        }
    }

    @Override
    public void getVideoAuthSuccess(UserBasicInfo userBasicInfo) {
        // Updates only the gate used by the range pickers; mBean.videoAuthStatus is not touched.
        videoAuthStatus = userBasicInfo.getVideoAuthStatus();
    }

    @Override
    public void updataView(List<ServiceAllHobbyBean> beanList) {
        // An empty or missing server list leaves the grid and beanList as they were.
        if (!ValidatesUtil.isEmpty(beanList)) {
            // A list saved by the last search takes priority over the fresh one, keeping the
            // user's previous ticks; the All marker is first drawn unselected.
            if (!ValidatesUtil.isNull(mBean) && !ValidatesUtil.isEmpty(mBean.beanList)) {
                this.beanList = mBean.beanList;
                adapter.addAll(mBean.beanList);
                tv_all.setTextColor(getResources().getColor(R.color.black_gray));
                iv_yuan.setImageResource(R.drawable.base_icon_unselected_yuan);
            } else {
                this.beanList = beanList;
                adapter.addAll(beanList);
            }
            // The All marker lights up only when no item has isSelect 1, meaning every category is
            // chosen.
            int total = 0;
            for (ServiceAllHobbyBean bean : this.beanList) {
                if (bean.isSelect == 1) {
                    total++;
                }
            }
            if (total == 0) {
                tv_all.setTextColor(getResources().getColor(R.color.text_filter_five_color));
                iv_yuan.setImageResource(R.drawable.base_icon_selected_yuan);
            }
        }
    }

    @Override
    public void onCategoryItemClick(ServiceAllHobbyBean data, int pos) {
        if (data.isSelect == 1) {
            tv_all.setTextColor(getResources().getColor(R.color.black_gray));
            iv_yuan.setImageResource(R.drawable.base_icon_unselected_yuan);
        }
        // Counts the items at 1. If all of them are at 1 (for example three items, all at 1), the
        // tapped item is forced back to 0 with a toast asking to keep at least one interest, and
        // the adapter is not updated; otherwise the tapped row is redrawn.
        int total = 0;
        for (ServiceAllHobbyBean bean : beanList) {
            if (bean.isSelect == 1) {
                total++;
            }
        }
        if (total == beanList.size()) {
            MainThreadPostUtils.toastLong("请至少保留一个兴趣选项");
            data.isSelect = 0;
        } else {
            adapter.update(data, pos);
        }
        // With nothing at 1, every category is chosen, so the All marker is lit.
        if (total == 0) {
            tv_all.setTextColor(getResources().getColor(R.color.text_filter_five_color));
            iv_yuan.setImageResource(R.drawable.base_icon_selected_yuan);
        }
    }
}
