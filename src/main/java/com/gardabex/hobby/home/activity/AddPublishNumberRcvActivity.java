/*
 * Lets the user type a public-account name, strips spaces as they type, and submits it with the
 * add button through the credit presenter. The presenter reports back through
 * addPublicNumberSuccess, which shows a one-button success dialog. Alongside, a recycler view
 * shows a local LinkedList of AddPublicLocalBean entries. Row holders and the adapter callback add
 * entries at the head or remove them, and each change rebuilds the adapter from that list and
 * resizes the list and the tip block below it. The adapter must be created in initView before
 * initData seeds the first blank entry.
 */
package com.gardabex.hobby.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.adapter.AddPublishAdapter;
import com.gardabex.hobby.home.adapter.viewholder.AddPublicRcvHolder;
import com.gardabex.hobby.home.bean.AddPublicLocalBean;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.personal.bean.CreditRecordBean;
import com.gardabex.hobby.personal.contract.CreditContract;
import com.gardabex.hobby.personal.presenter.CreditPresenter;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Describe:添加公众号(含列表)
 */

public class AddPublishNumberRcvActivity extends HobbyBaseActivity<CreditContract.Presenter> implements CreditContract.View, AddPublishAdapter.BrandCallBack {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_title_left)
    RelativeLayout llTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout llTitleRight;
    @BindView(R.id.iv_top_bar)
    ImageView ivTopBar;
    @BindView(R.id.recyclerView_add)
    EasyRecyclerView recyclerView;
    @BindView(R.id.et_publish_number)
    EditText etPublishNumber;
    @BindView(R.id.ll_con)
    LinearLayout ll_tip;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.iv_add_button)
    ImageView ivAddButton;
    /**
     * Mirrors mAddPublicLocalBeans: it is emptied and refilled from that list on every change, so
     * the list is the source of truth.
     */
    private RecyclerArrayAdapter<AddPublicLocalBean> adapter;
    /**
     * New entries go to the head with addFirst, so the entry seeded by initData drifts to the tail
     * as more are added.
     */
    private LinkedList<AddPublicLocalBean> mAddPublicLocalBeans = new LinkedList<>();


    /**
     * Starts this screen from any Context with a plain explicit intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AddPublishNumberRcvActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the presenter for credit on every resume, including on return from the record
        // screen; showCredit ignores the result here.
        mPresenter.loadCredit();
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("添加公众号");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加记录");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_public_rcv_number;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initRcView();
        // Spaces are removed while typing rather than at submit, so the field never keeps a space.
        etPublishNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                /*去掉输入中的空格*/
                if (s.toString().contains(" ")) {
                    // Splitting on single spaces and joining the pieces drops every space, e.g.
                    // "ab c d" becomes "abcd". The setText call re-enters this method, but the new
                    // text has no space, so the branch stops there.
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    etPublishNumber.setText(str2);
                    // Puts the cursor back at the index where the change began; e.g. typing a
                    // space after "ab" gives start 2 and leaves the cursor after "ab".
                    etPublishNumber.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化recyclerview
     */
    private void initRcView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Adds only top spacing, a 10dp gap above each row, and draws no divider after the last
        // row.
        DividerDecoration itemDecoration = new DividerDecoration(0, (int) DensityUtils.dp2px(10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setRefreshing(false);
        // Every row uses AddPublicRcvHolder wired to clickCallBack, so row add and delete actions
        // reach initRvcData and deleteRvcData.
        adapter = new RecyclerArrayAdapter<AddPublicLocalBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AddPublicRcvHolder(parent, clickCallBack);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // The list is still empty at this point; initData adds the first entry afterwards.
        adapter.addAll(mAddPublicLocalBeans);

    }

    @Override
    protected void initData() {
        super.initData();
        // Seeds one blank, not-added entry so the list starts with a row.
        initRvcData("", false);
    }


    /**
     * Puts a new entry with the given name and added flag at the head of the list, then rebuilds
     * the adapter from the whole list, so rows appear newest first. Clearing the adapter first
     * keeps it from holding duplicates of earlier entries.
     */
    private void initRvcData(String str, boolean isAdd) {
        adapter.removeAll();
        AddPublicLocalBean addPublicLocalBean = new AddPublicLocalBean();
        addPublicLocalBean.isAdded = isAdd;
        addPublicLocalBean.name = str;
        mAddPublicLocalBeans.addFirst(addPublicLocalBean);
        adapter.addAll(mAddPublicLocalBeans);
        adapter.notifyDataSetChanged();

        // Up to six entries, the list is sized to fit its rows at 54dp each, and the tip block is
        // pushed down by the same amount; e.g. 3 entries give 162dp for both. From the seventh
        // entry on, both keep the six-entry value of 324dp and the list scrolls instead.
        if (mAddPublicLocalBeans.size() <= 6) {
            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) ll_tip.getLayoutParams();
            subLayoutParams.setMargins(0, (int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54), 0, 0);
            ll_tip.setLayoutParams(subLayoutParams);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = (int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54);
            recyclerView.setLayoutParams(layoutParams);
        }
        // Scrolls to the last position, which holds the oldest entry: the one seeded by initData,
        // while it remains.
        recyclerView.scrollToPosition(mAddPublicLocalBeans.size() - 1);
    }

    /**
     * Removes one entry, rebuilds the adapter, then applies the same size rule as initRvcData.
     * Deleting from 7 down to 6 or fewer entries shrinks the list again; e.g. 2 remaining entries
     * give 108dp.
     */
    private void deleteRvcData(AddPublicLocalBean str) {
        adapter.removeAll();
        // LinkedList.remove drops only the first element equal to the argument and does nothing if
        // none matches.
        mAddPublicLocalBeans.remove(str);
        adapter.addAll(mAddPublicLocalBeans);
        adapter.notifyDataSetChanged();
        rl_root.postInvalidate();

        if (mAddPublicLocalBeans.size() <= 6) {
            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) ll_tip.getLayoutParams();
            subLayoutParams.setMargins(0, (int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54), 0, 0);
            ll_tip.setLayoutParams(subLayoutParams);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = (int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54);
            recyclerView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public CreditContract.Presenter initPresenter() {
        return new CreditPresenter(this, this);
    }

    @Override
    public void updateView(List<CreditRecordBean> creditRecordBeans) {
    }

    @Override
    public void showCredit(int credit) {

    }

    @Override
    public void addPublicNumberSuccess() {
        // The presenter calls this after a successful submit; the dialog is the only feedback, and
        // the input field keeps its text.
        showAddNumberSuccess();
    }


    @Override
    public void loadAddPublicNumRecordsSuccess(List<PublicNumRecordsBean> publicNumRecordsBeans) {

    }

    @Override
    public void uploadPicSucess(ArrayList<String> list) {

    }

    @Override
    public void uploadPicFail() {

    }

    @Override
    public void uploadSubNamesSucess() {

    }

    /**
     * et_publish_number is listed without a matching case in the switch, so a click on it does
     * nothing here.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_title_right, R.id.et_publish_number, R.id.iv_add_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                //返回
                finish();
                break;
            case R.id.tv_title_right:
                //添加公共号 记录
                AddNumRecordActivity.launch(this);
                break;
            case R.id.iv_add_button: {
                //添加公共号
                String inputNum = etPublishNumber.getText().toString().trim();
                // Because trim runs first, input of only spaces counts as empty and shows a toast
                // instead of calling the presenter.
                if (TextUtils.isEmpty(inputNum)) {
                    MainThreadPostUtils.toast("请输入公众号名称");
                    return;
                }
                // Passes the trimmed name with a fixed second argument of 1; the result arrives
                // through addPublicNumberSuccess.
                mPresenter.addPublicNumber(inputNum, 1);
            }
            break;
        }
    }

    /**
     * 添加成功
     */
    private void showAddNumberSuccess() {
        // Builds a dialog from dialog_add_number_success with one OK button whose listener does
        // nothing itself.
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_add_number_success, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).create().show();
    }

    /**
     * Handed to every row holder; it routes calls the same way as the BrandCallBack methods below,
     * so both sources change the list identically.
     */
    private AddPublicRcvHolder.ClickCallBack clickCallBack = new AddPublicRcvHolder.ClickCallBack() {
        @Override
        public void addCallBack(String str) {
            initRvcData(str, true);
        }

        @Override
        public void deleteCallBack(AddPublicLocalBean addPublicLocalBean) {
            deleteRvcData(addPublicLocalBean);
        }
    };

    @Override
    public void addCallBack(String str) {
        initRvcData(str, true);

    }

    @Override
    public void deleteCallBack(AddPublicLocalBean addPublicLocalBean) {
        deleteRvcData(addPublicLocalBean);
    }

    /**
     * Replacing an entry has no effect here; the list stays unchanged.
     */
    @Override
    public void replaceCallBack(AddPublicLocalBean newAddPublicLocalBean, AddPublicLocalBean oldAddPublicLocalBean) {

    }
}
