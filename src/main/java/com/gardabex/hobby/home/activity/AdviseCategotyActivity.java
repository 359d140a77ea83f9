/*
 * Lets the user pick one category from a grid of parent hobbies and submit a public-account name
 * for it. initData reads the parent hobbies from the local database, turns each into an unchecked
 * ServiceAllHobbyBean, and puts it in both hobbyBeans and the adapter. Each row holder gets
 * hobbyBeans and reports the chosen bean through adviseIdCallBack. The commit button checks the
 * choice and the name, then calls the presenter, whose showResult toasts and closes the screen.
 */
package com.gardabex.hobby.home.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.home.adapter.viewholder.AdviseHobbyHolder;
import com.gardabex.hobby.home.contract.AdviseCategotyContract;
import com.gardabex.hobby.home.presenter.AdviseCategoryPresenter;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.SpaceItemDecoration;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐公众号页面
 */
public class AdviseCategotyActivity extends HobbyBaseActivity<AdviseCategotyContract.Prestenter> implements AdviseCategotyContract.View, TextWatcher, AdviseHobbyHolder.HolderCallBack {

    private int categoryId;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.recycleView)
    EasyRecyclerView recycleView;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    private RecyclerArrayAdapter<ServiceAllHobbyBean> adapter;
    /**
     * Shared with every AdviseHobbyHolder, so the holders see the same bean objects as the adapter
     * rows.
     */
    private List<ServiceAllHobbyBean> hobbyBeans = new ArrayList<>();
    private List<Hobby> hobbies;
    /**
     * Last bean reported by a holder; it stays null until the user taps a category, and the commit
     * check relies on that.
     */
    private ServiceAllHobbyBean bean;

    @Override
    protected int initContentView() {
        // Pan mode keeps the window size fixed and shifts the content so the focused field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_advise_categoty;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_center.setText("推荐公众号");
        tv_center.setTextColor(getResources().getColor(R.color.white));
        tv_center.setTextSize(17);
        iv_title_left.setVisibility(View.VISIBLE);
        tv_center.setVisibility(View.VISIBLE);
        edit.addTextChangedListener(this);
        // Shows four categories per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 4));
        recycleView.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtils.dp2px(16), 0, (int) DensityUtils.dp2px(12)));
        recycleView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        hobbies = DaoUtils.getParentHoobyById();
        adapter = new RecyclerArrayAdapter<ServiceAllHobbyBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Passes this activity as the callback, so a tap on a category lands in
                // adviseIdCallBack.
                return new AdviseHobbyHolder(parent, hobbyBeans, AdviseCategotyActivity.this);
            }
        };
        recycleView.setAdapterWithProgress(adapter);
        // Each bean starts unchecked, so submitting before any tap fails the checked test.
        for (int i = 0; i < hobbies.size(); i++) {
            ServiceAllHobbyBean bean = new ServiceAllHobbyBean();
            bean.name = hobbies.get(i).getName();
            bean.id = hobbies.get(i).getId();
            bean.isChecked = false;
            hobbyBeans.add(bean);
            adapter.add(bean);
        }
    }

    @Override
    public AdviseCategotyContract.Prestenter initPresenter() {
        return new AdviseCategoryPresenter(this, this);
    }

    @Override
    public void showResult() {
        MainThreadPostUtils.toast("推荐成功");
        finish();
    }

    @OnClick({R.id.ll_title_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Ignores taps that the double-click guard flags, which prevents repeated submits.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.ll_title_left:
                    finish();
                    break;
                case R.id.btn_commit://推荐公众号
                    String name = edit.getText().toString().trim();
                    // Rejects two cases with the same toast: no category reported yet, or the
                    // reported one now unchecked. The name is checked only after the category.
                    if (ValidatesUtil.isNull(bean)) {
                        MainThreadPostUtils.toast("请选择品类标签");
                        return;
                    }
                    if (!bean.isChecked) {
                        MainThreadPostUtils.toast("请选择品类标签");
                        return;
                    }
                    if (ValidatesUtil.isEmpty(name)) {
                        MainThreadPostUtils.toast("请输入公众号名称");
                        return;
                    }
                    // Sends the trimmed name with the id of the chosen category.
                    mPresenter.adviseCategory(name, bean.id);
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes the position of every touch to closeSoftInput along with the edit field, then
        // dispatches the touch as usual, so hiding the keyboard never consumes the touch.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        Utils.closeSoftInput(this, x, y, edit);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Shows the current length over 20, e.g. 7 characters give "7/20"; only the counter text
        // is set here.
        textCount.setText(charSequence.length() + "/20");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void adviseIdCallBack(ServiceAllHobbyBean bean) {
        // Redraws every row from the current isChecked values, then keeps the bean for the commit
        // checks.
        adapter.notifyDataSetChanged();
        categoryId = bean.id;
        this.bean = bean;
        MMLog.e(categoryId + "------------------------" + bean.isChecked);
    }
}
