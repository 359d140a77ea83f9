/*
 * Presents a two-pane hobby picker that lets the user pick up to five entries, where a whole
 * top-level category counts as one entry. The presenter's data reaches setAllView, which restores
 * picks saved in shared preferences, fills the left pane with top-level categories and opens the
 * right pane with a synthetic "全部" row followed by the current picks. Tapping the left header or a
 * category rebuilds the right pane's list. Tapping a right row toggles its hobbySelect flag and
 * updates mSelectedHobbies, and the footer clears the rows shown. The confirm button posts
 * mSelectedHobbies on EventBus, stores it under "select_hobbies" and closes the screen.
 */
package com.gardabex.hobby.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.adapter.SelectHobbyLeftAdapter;
import com.gardabex.hobby.account.adapter.SelectHobbyRightAdapter;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.account.contract.SelectHobbyContract;
import com.gardabex.hobby.account.presenter.SelectHobbyPresenter;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All picking state lives in the fields below and is shared by the left-list, right-list and
 * footer listeners and by setAllView.
 */
public class SelectHobbyActivity extends HobbyBaseActivity<SelectHobbyContract.Presenter> implements SelectHobbyContract.View {


    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.lv_select_hobby_left)
    ListView lvSelectHobbyLeft;

    @BindView(R.id.lv_select_hobby_right)
    ListView lvSelectHobbyRight;
    private SelectHobbyRightAdapter hobbyRightAdapter;
    private SelectHobbyLeftAdapter hobbyLeftAdapter;

    /**
     * True while the left header is the chosen left row, so the right pane lists the current
     * picks; false after a category is tapped. Right-pane taps and the footer branch on it.
     */
    private boolean isSelectLeftHead = true;
    /**
     * Header of the left list; it holds the "(n/5)" counter and the two underline views that
     * switch when moving between the header and a category.
     */
    private View headLeftView;
    private View viewLine;
    private View viewYellowLine;
    private TextView hobbyNumber;
    /**
     * Footer of the right list; the listeners show it while at least one row in mHobbyList has
     * hobbySelect 1.
     */
    private View deleteView;

    /**
     * Every hobby from the presenter. Top-level categories have parentId 0, and each child carries
     * its category's id as parentId.
     */
    private List<ServiceAllHobbyBean> allClassList = new ArrayList<>();
    /**
     * Top-level categories shown in the left list, one row below their index because of the
     * header. They are the same objects as in allClassList, so a flag set through either list
     * shows in both.
     */
    private List<ServiceAllHobbyBean> mSelectClassList = new ArrayList<>();
    /**
     * Backing list of the right pane. In header mode it is a synthetic "全部" row followed by the
     * picks; in category mode row 0 is the category itself and the other rows are its children.
     */
    private List<ServiceAllHobbyBean> mHobbyList = new ArrayList<>();


    /**
     * Picks read from shared preferences; setAllView matches them by id against the fresh data.
     */
    private ArrayList<Object> select_hobbies;      // 选中的Hobby;

    /**
     * Current picks, held to five by the checks in the right-pane listener. A picked category
     * stands for all its children, which then have hobbySelect 1 without being entries themselves.
     */
    ArrayList<ServiceAllHobbyBean> mSelectedHobbies = new ArrayList<>();     //中间变量存值;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses the instance if it is already on top of the task instead of
     * stacking a second picker.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SelectHobbyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_select_hobby;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvCenter.setText("兴趣爱好");
        tvTitleRight.setText("确定");
        tvTitleRight.setTextSize(15);

        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);

        // The header is added before setAdapter, which older Android releases require. It shifts
        // every left-list position by one, so category rows are read at position - 1.
        headLeftView = View.inflate(this, R.layout.head_hobby_left, null);
        if (headLeftView != null) {
            lvSelectHobbyLeft.addHeaderView(headLeftView);
        }
        hobbyNumber = headLeftView.findViewById(R.id.tv_hobby_number);
        viewLine = headLeftView.findViewById(R.id.view_line);
        viewYellowLine = headLeftView.findViewById(R.id.view_yellow_line);
        // The adapter holds a reference to mSelectClassList, so setAllView only fills that list
        // and calls notifyDataSetChanged.
        hobbyLeftAdapter = new SelectHobbyLeftAdapter(this, mSelectClassList);
        lvSelectHobbyLeft.setAdapter(hobbyLeftAdapter);

        // Only a footer is added to the right list, so right-list positions map straight onto
        // mHobbyList indices. It stays hidden until a pick is shown.
        deleteView = View.inflate(this, R.layout.foot_register_delete, null);

        lvSelectHobbyRight.addFooterView(deleteView);
        deleteView.setVisibility(View.GONE);
        hobbyRightAdapter = new SelectHobbyRightAdapter(this, mHobbyList);
        lvSelectHobbyRight.setAdapter(hobbyRightAdapter);

        // Loaded here so that setAllView can restore earlier picks when the presenter's data
        // arrives.
        select_hobbies = HobbySharedPreferences.getDataList("select_hobbies");

        MMLog.e("select_hobbies---->>" + GsonUtils.getGson().toJson(select_hobbies));

        initListener();
    }

    @Override
    protected void initData() {
        // Starts loading the hobbies; the view method that receives them here is setAllView.
        mPresenter.getData();
    }

    @Override
    public SelectHobbyContract.Presenter initPresenter() {
        // Passes the activity both as the context and as the view the presenter reports to.
        return new SelectHobbyPresenter(this, this);
    }

    /**
     * Wires the left list, the right list and the footer. All three read and write the shared
     * lists and isSelectLeftHead.
     */
    private void initListener() {
        lvSelectHobbyLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears the highlight on every category first, so only the tapped one ends up
                // with isSelect 1.
                for (ServiceAllHobbyBean bean : mSelectClassList) {
                    bean.isSelect = 0;
                }

                mHobbyList.clear();
                if (position > 0) {
                    isSelectLeftHead = false;
                    // The flag was just cleared, so the else branch runs: the yellow underline
                    // hides and the plain line shows.
                    if (isSelectLeftHead) {
                        viewYellowLine.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewYellowLine.setVisibility(View.GONE);
                        viewLine.setVisibility(View.VISIBLE);
                    }
                    // position - 1 skips the header; for example, tapping the second category row
                    // (position 2) reads mSelectClassList index 1. The right list then becomes
                    // that category followed by every hobby whose parentId equals its id.
                    int id1 = mSelectClassList.get(position - 1).id;
                    mHobbyList.add(0, mSelectClassList.get(position - 1));
                    // This loop also resets isSelect on the tapped category, because it is the
                    // same object as in mSelectClassList. Its highlight is set again after this
                    // branch.
                    for (ServiceAllHobbyBean bean : allClassList) {
                        bean.isSelect = 0;
                        if (id1 == bean.parentId) {
                            mHobbyList.add(bean);
                        }
                    }
                    hobbyRightAdapter.notifyDataSetChanged();
                } else {
                    // Tapping the header always sets the flag, so the "全部" view keeps
                    // isSelectLeftHead true however often the header is tapped.
                    isSelectLeftHead = true;  //全部点击事件

                    // With the flag set, the yellow underline shows and the plain line hides.
                    if (isSelectLeftHead) {
                        viewYellowLine.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewYellowLine.setVisibility(View.GONE);
                        viewLine.setVisibility(View.VISIBLE);
                    }
                    mHobbyList.clear();
                    // A fresh "全部" row is built on every header tap and is never an entry in
                    // mSelectedHobbies. The picks after it are the same objects as in the other
                    // lists, so toggling them here changes their flags everywhere.
                    ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
                    serviceAllHobbyBean.name = "全部";
                    serviceAllHobbyBean.isSelect = 1;
                    serviceAllHobbyBean.rightGone = true;
                    mHobbyList.add(0, serviceAllHobbyBean);
                    mHobbyList.addAll(mSelectedHobbies);
                    hobbyRightAdapter.notifyDataSetChanged();
                }

                // This runs after the right list is built, because the loop over allClassList
                // above would otherwise clear the highlight again.
                if (position > 0) {
                    mSelectClassList.get(position - 1).isSelect = 1;
                }

                // Shows the footer if any row is picked. The loop hides it on each unpicked row
                // until it meets a picked one; on an empty list it leaves the visibility
                // unchanged.
                for (ServiceAllHobbyBean hobbyBean : mHobbyList) {
                    if (hobbyBean.hobbySelect == 1) {
                        deleteView.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        deleteView.setVisibility(View.GONE);
                    }
                }
                hobbyLeftAdapter.notifyDataSetChanged();

            }
        });

        // Handles right-pane taps in three cases: header mode, the category row at index 0, and a
        // child row. Each case that does not return early ends in the shared counter and footer
        // refresh below.
        lvSelectHobbyRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                /*如果此时选中的是全部*/
                if (isSelectLeftHead) {
                    /*如果点击的在已选中的列表*/
                    if (mSelectedHobbies.contains(mHobbyList.get(position))) {
                        // Removing a picked category also clears hobbySelect on its children in
                        // allClassList, because they were marked only through the category.
                        if (mHobbyList.get(position).parentId == 0) {
                            for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                    allHobbyBean.hobbySelect = 0;
                                }
                            }
                        }
                        mSelectedHobbies.remove(mHobbyList.get(position));
                        mHobbyList.get(position).hobbySelect = 0;
                    }
                    // The tapped row leaves the header list whether or not it was a pick, and this
                    // includes the synthetic "全部" row at index 0.
                    mHobbyList.remove(position);
                    hobbyNumber.setText("(" + mSelectedHobbies.size() + "/5)");
                    hobbyRightAdapter.notifyDataSetChanged();
                    for (ServiceAllHobbyBean hobbyBean : mHobbyList) {
                        if (hobbyBean.hobbySelect == 1) {
                            deleteView.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            deleteView.setVisibility(View.GONE);
                        }
                    }
                    // Returns so the shared counter and footer code at the end of the method does
                    // not run a second time.
                    return;
                } else {
                    /*如果当前点击的不是全部*/
                    if (position == 0) {
                        // Under five picks, tapping the category row toggles the whole category as
                        // one entry.
                        if (mSelectedHobbies.size() < 5) {
                            // Not yet picked: each child picked on its own is dropped from the
                            // picks, and every row and every child in allClassList is marked. The
                            // category is then added, so 4 picks that include 2 of its children
                            // become 2 and then 3.
                            if (mHobbyList.get(0).hobbySelect == 0) {
                                for (ServiceAllHobbyBean hobbyBean : mHobbyList) {
                                    if (mSelectedHobbies.contains(hobbyBean)) {
                                        if (mHobbyList.get(position).parentId == 0) {
                                            for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                                if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                                    allHobbyBean.hobbySelect = 0;
                                                }
                                            }
                                        }
                                        mSelectedHobbies.remove(hobbyBean);
                                    }
                                    hobbyBean.hobbySelect = 1;
                                }
                                // The loop above may have cleared the children's flags, so they
                                // are marked here after it and end up picked.
                                if (mHobbyList.get(position).parentId == 0) {
                                    for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                        if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                            allHobbyBean.hobbySelect = 1;
                                        }
                                    }
                                }
                                mSelectedHobbies.add(mHobbyList.get(0));
                                hobbyRightAdapter.notifyDataSetChanged();
                            } else {
                                // Already picked: the category leaves the picks, and it and every
                                // child row are unmarked.
                                if (mHobbyList.get(position).parentId == 0) {
                                    for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                        if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                            allHobbyBean.hobbySelect = 0;
                                        }
                                    }
                                }
                                mSelectedHobbies.remove(mHobbyList.get(0));
                                for (ServiceAllHobbyBean serviceAllHobbyBean : mHobbyList) {
                                    serviceAllHobbyBean.hobbySelect = 0;
                                }
                                hobbyRightAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // At five or more picks, the category's own child picks are removed
                            // first because that may free room. For example, 5 picks with one
                            // child of this category drop to 4, and adding the category brings
                            // them back to 5. With none of its children picked, the count stays 5
                            // and the toast appears.
                            if (mHobbyList.get(0).hobbySelect == 0) {
                                for (ServiceAllHobbyBean hobbyBean : mHobbyList) {
                                    if (mSelectedHobbies.contains(hobbyBean)) {
                                        if (mHobbyList.get(position).parentId == 0) {
                                            for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                                if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                                    allHobbyBean.hobbySelect = 0;
                                                }
                                            }
                                        }
                                        mSelectedHobbies.remove(hobbyBean);
                                    }
                                }
                                hobbyRightAdapter.notifyDataSetChanged();

                                if (mSelectedHobbies.size() < 5) {
                                    for (ServiceAllHobbyBean hobbyBean : mHobbyList) {
                                        hobbyBean.hobbySelect = 1;
                                    }
                                    if (mHobbyList.get(position).parentId == 0) {
                                        for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                            if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                                allHobbyBean.hobbySelect = 1;
                                            }
                                        }
                                    }
                                    mSelectedHobbies.add(mHobbyList.get(0));
                                    hobbyRightAdapter.notifyDataSetChanged();
                                } else {
                                    MainThreadPostUtils.toast("最多添加5个标签");
                                }
                            } else {
                                // A picked category can still be removed at the cap, since
                                // removing it lowers the count.
                                mSelectedHobbies.remove(mHobbyList.get(0));
                                hobbyRightAdapter.notifyDataSetChanged();
                                for (ServiceAllHobbyBean serviceAllHobbyBean : mHobbyList) {
                                    serviceAllHobbyBean.hobbySelect = 0;
                                }
                                hobbyRightAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    /*如果当前点击的不是全部*/
                    else {
                        if (mSelectedHobbies.size() < 5) {
                            // A child can't be toggled while its category row is picked. The early
                            // return skips the counter refresh, since nothing changed.
                            if (mHobbyList.get(0).hobbySelect == 1) {
                                MainThreadPostUtils.toast("请先取消全部选择!");
                                return;
                            }

                            // Toggles the child. The parentId == 0 checks touch allClassList only
                            // when the row is itself a top-level hobby.
                            if (mHobbyList.get(position).hobbySelect == 1) {
                                mHobbyList.get(position).hobbySelect = 0;
                                if (mHobbyList.get(position).parentId == 0) {
                                    for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                        if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                            allHobbyBean.hobbySelect = 0;
                                        }
                                    }
                                }
                                mSelectedHobbies.remove(mHobbyList.get(position));
                                hobbyRightAdapter.notifyDataSetChanged();
                            } else {

                                mHobbyList.get(position).hobbySelect = 1;
                                if (mHobbyList.get(position).parentId == 0) {
                                    for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                        if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                            allHobbyBean.hobbySelect = 1;
                                        }
                                    }
                                }
                                mSelectedHobbies.add(mHobbyList.get(position));
                                // k counts picked rows in the pane. Because the category row is
                                // unpicked here, k equal to size - 1 means every child is now
                                // picked.
                                int k = 0;
                                for (int i = 0; i < mHobbyList.size(); i++) {
                                    if (mHobbyList.get(i).hobbySelect == 1) {
                                        k++;
                                    }
                                }
                                if (k == mHobbyList.size() - 1) {
                                    // The children are then replaced by the category as one entry.
                                    // With 3 children the list has 4 rows, so picking the third
                                    // makes k 3: 3 entries become 1, and row 0 is marked.
                                    for (ServiceAllHobbyBean hobbyBean : mHobbyList) {
                                        if (mSelectedHobbies.contains(hobbyBean)) {
                                            mSelectedHobbies.remove(hobbyBean);
                                        }
                                    }
                                    mSelectedHobbies.add(mHobbyList.get(0));
                                    mHobbyList.get(0).hobbySelect = 1;
                                }
                                hobbyRightAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // At the cap a child can still be unpicked but not newly picked, and
                            // the category check comes first, as it does below the cap.
                            if (mHobbyList.get(0).hobbySelect == 1) {
                                MainThreadPostUtils.toast("请先取消全部选择!");
                                return;
                            }

                            if (mHobbyList.get(position).hobbySelect == 1) {
                                mHobbyList.get(position).hobbySelect = 0;
                                if (mHobbyList.get(position).parentId == 0) {
                                    for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                        if (allHobbyBean.parentId == mHobbyList.get(position).id) {
                                            allHobbyBean.hobbySelect = 0;
                                        }
                                    }
                                }
                                mSelectedHobbies.remove(mHobbyList.get(position));
                                hobbyRightAdapter.notifyDataSetChanged();
                            } else {
                                // Picking a new child at the cap is refused with a toast.
                                MainThreadPostUtils.toast("最多添加5个兴趣");
                            }
                        }
                    }
                }

                // Shared tail for the paths that did not return. It refreshes the "(n/5)" counter
                // from mSelectedHobbies and re-checks the footer the same way the left listener
                // does.
                hobbyNumber.setText("(" + mSelectedHobbies.size() + "/5)");
                hobbyRightAdapter.notifyDataSetChanged();
                for (ServiceAllHobbyBean hobbyBean : mHobbyList) {
                    if (hobbyBean.hobbySelect == 1) {
                        deleteView.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        deleteView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The footer unpicks every row shown in the right pane and clears the child flags in
        // allClassList for each pick it removes.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In header mode the pane lists only the picks, so after clearing them the list is
                // emptied. This also drops the "全部" row until the header is tapped again.
                if (isSelectLeftHead) {
                    for (ServiceAllHobbyBean bean : mHobbyList) {
                        if (mSelectedHobbies.contains(bean)) {
                            for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                if (allHobbyBean.parentId == bean.id) {
                                    allHobbyBean.hobbySelect = 0;
                                }
                            }
                            mSelectedHobbies.remove(bean);
                        }
                        bean.hobbySelect = 0;
                    }
                    mHobbyList.clear();
                    hobbyNumber.setText("(" + mSelectedHobbies.size() + "/5)");
                    hobbyRightAdapter.notifyDataSetChanged();
                    deleteView.setVisibility(View.GONE);
                } else {
                    // In category mode the rows stay listed, now unpicked.
                    for (ServiceAllHobbyBean bean : mHobbyList) {
                        if (mSelectedHobbies.contains(bean)) {
                            for (ServiceAllHobbyBean allHobbyBean : allClassList) {
                                if (allHobbyBean.parentId == bean.id) {
                                    allHobbyBean.hobbySelect = 0;
                                }
                            }
                            mSelectedHobbies.remove(bean);
                        }
                        bean.hobbySelect = 0;
                    }
                    hobbyNumber.setText("(" + mSelectedHobbies.size() + "/5)");
                    hobbyRightAdapter.notifyDataSetChanged();
                    deleteView.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick({R.id.ll_title_left, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back leaves without posting or saving, so the stored picks stay as they were.
            case R.id.ll_title_left:
                finish();
                break;
            // Publishes the live mSelectedHobbies list on EventBus and saves it under the key read
            // in initView, so the next launch restores these picks.
            case R.id.ll_title_right:

                EventBus.getDefault().post(mSelectedHobbies);
                HobbySharedPreferences.setDataList("select_hobbies", mSelectedHobbies);

                finish();
                break;
        }
    }

    /**
     * Receives the full hobby list, restores the saved state onto it and fills both panes in
     * header mode.
     */
    @Override
    public void setAllView(List<ServiceAllHobbyBean> serviceAllHobby) {
        if (!CollectionUtils.isEmpty(allClassList)) {
            allClassList.clear();
        }
        // allClassList is refilled from serviceAllHobby in the same order, so index i refers to
        // the same hobby in both lists in the category loop below.
        allClassList.addAll(serviceAllHobby);

        /*设置已经选中的id*/
        if (!CollectionUtils.isEmpty(select_hobbies)) {
            // For each hobby, copies isSelect, rightGone and hobbySelect from any saved entry with
            // the same id, and marks it picked if its parent category was saved as picked. Each
            // saved entry is cast to ServiceAllHobbyBean.
            for (ServiceAllHobbyBean serviceAllHobbyBean : allClassList) {
                for (int k = 0; k < select_hobbies.size(); k++) {
                    ServiceAllHobbyBean hobbyBean = (ServiceAllHobbyBean) select_hobbies.get(k);
                    if (hobbyBean.id == serviceAllHobbyBean.id) {
                        serviceAllHobbyBean.isSelect = hobbyBean.isSelect;
                        serviceAllHobbyBean.rightGone = hobbyBean.rightGone;
                        serviceAllHobbyBean.hobbySelect = hobbyBean.hobbySelect;
                    }
                    if (hobbyBean.parentId == 0 && hobbyBean.hobbySelect == 1) {
                        if (serviceAllHobbyBean.parentId == hobbyBean.id) {
                            serviceAllHobbyBean.hobbySelect = 1;
                        }
                    }
                }
            }
        }
        ServiceAllHobbyBean serviceAllHobbyBean = new ServiceAllHobbyBean();
        serviceAllHobbyBean.name = "全部";
        serviceAllHobbyBean.isSelect = 1;
        serviceAllHobbyBean.rightGone = true;
        // The "全部" row goes first because the right pane opens in header mode, which matches the
        // initial true value of isSelectLeftHead.
        mHobbyList.add(0, serviceAllHobbyBean);

        // Picks are rebuilt from the fresh objects rather than the stored copies, so later taps
        // change the beans shown in both panes. Their order follows allClassList, not the saved
        // order.
        for (ServiceAllHobbyBean bean : allClassList) {
            for (int i = 0; i < select_hobbies.size(); i++) {
                ServiceAllHobbyBean hobbyBean = (ServiceAllHobbyBean) select_hobbies.get(i);
                if (hobbyBean.id == bean.id) {
                    mSelectedHobbies.add(bean);
                }
            }
        }

        if (!CollectionUtils.isEmpty(mSelectClassList)) {
            mSelectClassList.clear();
        }
        for (int i = 0; i < allClassList.size(); i++) {
            // The left list gets every top-level hobby except the three named ones, which never
            // appear as categories.
            if (allClassList.get(i).parentId == 0
                    && !serviceAllHobby.get(i).name.equals("相亲")
                    && !serviceAllHobby.get(i).name.equals("亲子")
                    && !serviceAllHobby.get(i).name.equals("娱乐")) {
                mSelectClassList.add(serviceAllHobby.get(i));
            }
        }

        // Shows the footer when any pick was restored; the listeners keep it in step after that.
        if (!CollectionUtils.isEmpty(mSelectedHobbies)) {
            deleteView.setVisibility(View.VISIBLE);
        }

        hobbyNumber.setText("(" + mSelectedHobbies.size() + "/5)");

        // The picks follow the "全部" row, the same layout a header tap builds.
        mHobbyList.addAll(mSelectedHobbies);
        hobbyRightAdapter.notifyDataSetChanged();
        hobbyLeftAdapter.notifyDataSetChanged();
    }
}
