/*
 * Lets the user build a list of subscription account names one at a time and submit them all in
 * one request. Each trimmed name typed into the input is appended to mAddPublicLocalBeans, which
 * the ListView shows through AddPublishAdapter. The list height and the top margin of the tip
 * block under it are recomputed at 54 dp per entry on every add, delete or reset. The add icon
 * gathers the listed names and any text still in the field and passes them to the presenter. When
 * addPublicNumberSuccess arrives, the input and the list are cleared and a one-button dialog is
 * shown.
 */
package com.gardabex.hobby.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.basecore.fragment.BaseFragment;
import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.adapter.AddPublishAdapter;
import com.gardabex.hobby.home.adapter.viewholder.AddPublicRcvHolder;
import com.gardabex.hobby.home.bean.AddPublicLocalBean;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.home.bean.RequestAddNumberBean;
import com.gardabex.hobby.personal.bean.CreditRecordBean;
import com.gardabex.hobby.personal.contract.CreditContract;
import com.gardabex.hobby.personal.presenter.CreditPresenter;
import com.gardabex.hobby.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 手动输公众号Fragment
 */

public class ManualEnterSubscriptionFragment extends BaseFragment<CreditContract.Presenter>implements CreditContract.View,AddPublishAdapter.BrandCallBack {

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.iv_add_button)
    ImageView ivAddButton;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    ListView recyclerView;
    @BindView(R.id.rl_add_p)
    LinearLayout ll_tip;
    @BindView(R.id.tv_add_tip)
    TextView tv_add_tip;
    private AddPublishAdapter addPublishAdapter;
    /**
     * Backing list that the adapter shares, so changing it in place and then calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private LinkedList<AddPublicLocalBean> mAddPublicLocalBeans = new LinkedList<AddPublicLocalBean>();
    @BindView(R.id.tv_add_public_number_only)
    TextView tv_add_public_number;
    private RecyclerArrayAdapter<AddPublicLocalBean> adapter;
    /**
     * Reused buffer: getNumbers clears and refills it on each call and returns this same list
     * object, not a copy.
     */
    public List<String> names=new ArrayList<>();
    @BindView(R.id.tv_add_tip_three)
    TextView tv_add_tip_three;
    @BindView(R.id.et_publish_number_only)
    EditText et_publish_number;
    private boolean isFirstGuide;//是否是第一次进入
    private boolean isSecondGuide;//是否第二次进入
    /**
     * Forwards adds and deletes to the same helpers that the fragment's own BrandCallBack methods
     * call.
     */
    private AddPublicRcvHolder.ClickCallBack clickCallBack = new AddPublicRcvHolder.ClickCallBack() {
        @Override
        public void addCallBack(String name) {
            initRvcData(name,true);

        }

        @Override
        public void deleteCallBack(AddPublicLocalBean addPublicLocalBean) {
            deleteRvcData(addPublicLocalBean);
        }
    };

    /**
     * setSpannableText styles fixed character ranges of this text, so changing its wording changes
     * which characters are highlighted.
     */
    private  static final String ADD_TIPS="请确保添加的公众号正确，完整";
    private  static final String ADD_LAST_TIPS="公众号添加成功后将在12小时内出现在关注列表";

    @Override
    protected int initContentView() {
        return R.layout.fragment_manual_enter_subscription;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
       // Binding must happen before initData, which writes to the bound tip TextViews; the
       // Unbinder is kept so onDestroyView can release the views.
       unbinder= ButterKnife.bind(this,contentView);
        initView();
        initData();
    }

    protected void initView() {
      initRcView();

    }

    private void initRcView() {
        // The adapter gets the fragment's own list and the fragment as its BrandCallBack; it is
        // not attached to the ListView until the first add.
        addPublishAdapter=new AddPublishAdapter(getActivity(), mAddPublicLocalBeans,this);

    }

    private void initData() {
        // Asks the presenter for credit; showCredit has an empty body here, so the result has no
        // effect on this screen.
        mPresenter.loadCredit();
        SpannableString  spannableString=setSpannableText(getActivity(),ADD_TIPS);
        SpannableString  spannableString1=setNoticeAdviseSpannableText(getActivity(),ADD_LAST_TIPS);

        tv_add_tip.setText(spannableString);
        tv_add_tip_three.setText(spannableString1);
    }

    /**
     * 在说明后添加信息
     */
    private void initRvcData(String name,boolean isAdd) {
        AddPublicLocalBean addPublicLocalBean = new AddPublicLocalBean();
        addPublicLocalBean.isAdded = isAdd;
        addPublicLocalBean.name=name;
        mAddPublicLocalBeans.addLast(addPublicLocalBean);
        // The adapter is set again on every add, and the first add is what attaches it to the
        // ListView.
        recyclerView.setAdapter(addPublishAdapter);
        addPublishAdapter.notifyDataSetChanged();
        // For 1 to 3 entries the list height and the tip margin both equal size × 54 dp, so 2
        // entries give 108 dp. At exactly 4 entries the height is 216 dp and the margin is 221 dp.
        // From 5 entries on neither value is changed, so the list stays 216 dp tall and scrolls.
        if(mAddPublicLocalBeans.size()<4){
            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) ll_tip.getLayoutParams();
            subLayoutParams.setMargins(0, (int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54), 0, 0);
            ll_tip.setLayoutParams(subLayoutParams);

            RelativeLayout.LayoutParams subLayoutParams2 = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            subLayoutParams2.height=(int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54);
            recyclerView.setLayoutParams(subLayoutParams2);

        }else  if (mAddPublicLocalBeans.size() == 4) {
            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) ll_tip.getLayoutParams();
            subLayoutParams.setMargins(0, (int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54 + 5), 0, 0);
            ll_tip.setLayoutParams(subLayoutParams);
            RelativeLayout.LayoutParams subLayoutParams2 = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            subLayoutParams2.height=(int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54);
            recyclerView.setLayoutParams(subLayoutParams2);

        }
    // Scrolls to the newest row. Size is at least 1 here because an entry was just added.
    recyclerView.smoothScrollToPosition(mAddPublicLocalBeans.size()-1);//显示最后一个

    }

    /**
     * 从rvc中移除数据
     */
    private void deleteRvcData(AddPublicLocalBean addPublicLocalBean) {
        // remove(Object) drops only the first entry equal to the argument.
        mAddPublicLocalBeans.remove(addPublicLocalBean);
        addPublishAdapter.notifyDataSetChanged();
        rl_root.postInvalidate();
        // Going from 5 entries to 4 resets the height and the margin to 216 dp each, without the
        // extra 5 dp margin that adding a fourth entry gives.
        if (mAddPublicLocalBeans.size()<=4){
            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) ll_tip.getLayoutParams();
            subLayoutParams.setMargins(0, (int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54), 0, 0);
            ll_tip.setLayoutParams(subLayoutParams);
            RelativeLayout.LayoutParams subLayoutParams2 = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            subLayoutParams2.height=(int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54);
            recyclerView.setLayoutParams(subLayoutParams2);

        }

    }
    /**
     * Empties the list, and the sizing step below then sets both the list height and the tip
     * margin to 0 dp.
     */
    private  void resetRvcData(){
        mAddPublicLocalBeans.clear();
        addPublishAdapter.notifyDataSetChanged();
        rl_root.postInvalidate();
        if (mAddPublicLocalBeans.size()<=4){
            RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) ll_tip.getLayoutParams();
            subLayoutParams.setMargins(0, (int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54), 0, 0);
            ll_tip.setLayoutParams(subLayoutParams);
            RelativeLayout.LayoutParams subLayoutParams2 = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            subLayoutParams2.height=(int) DensityUtils.dp2px(mAddPublicLocalBeans.size() * 54);
            recyclerView.setLayoutParams(subLayoutParams2);

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind nulls every bound view and throws IllegalStateException if it is
        // called a second time.
        unbinder.unbind();
    }

    @Override
    public CreditContract.Presenter initPresenter() {
        return new CreditPresenter(getActivity(),this);
    }

    /**
     * The credit, record and upload callbacks below have empty bodies; only addPublicNumberSuccess
     * reacts.
     */
    @Override
    public void updateView(List<CreditRecordBean> creditRecordBeans) {

    }

    @Override
    public void showCredit(int credit) {

    }

    @Override
    public void addPublicNumberSuccess() {
        showAddNumberSuccess();

    }

    @Override
    public void loadAddPublicNumRecordsSuccess(List<PublicNumRecordsBean> publicNumRecordsBeans) {

    }

    @Override
    public void uploadPicSucess(ArrayList<String> result) {

    }

    @Override
    public void uploadPicFail() {

    }

    @Override
    public void uploadSubNamesSucess() {

    }


    @OnClick({R.id.iv_add_button, R.id.tv_add_public_number_only})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_button:
                addManyNumbers();

                break;
            case R.id.tv_add_public_number_only:
                // Text that is empty after trimming only shows a toast. Valid text is added
                // trimmed, and the field is cleared in both cases.
                if(TextUtils.isEmpty(et_publish_number.getText().toString().trim())){
                    MainThreadPostUtils.toast("公众号不能为空");
                }else{
                    initRvcData(et_publish_number.getText().toString().trim(),true);
                }
                et_publish_number.setText("");
                break;
        }
    }

    /**
     * 添加公众号成功后显示的dialog
     */
    private void showAddNumberSuccess() {
        // Input and list are cleared before the dialog opens, so the submitted names are not sent
        // again. The OK listener has no body.
        et_publish_number.setText("");
        resetRvcData();
        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_number_success, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).create().show();
    }

    @Override
    public void addCallBack(String name) {
        initRvcData(name,true);
    }

    @Override
    public void deleteCallBack(AddPublicLocalBean addPublicLocalBean) {
        deleteRvcData(addPublicLocalBean);
    }

    @Override
    public void replaceCallBack(AddPublicLocalBean newAddPublicLocalBean, AddPublicLocalBean oldAddPublicLocalBean) {

    }

    /**
     * Sets a colour and a size on characters [1,3) and [9,14), with end indices exclusive. Content
     * shorter than 14 characters makes setSpan throw IndexOutOfBoundsException.
     */
    public static SpannableString setSpannableText(Context context,String content ) {

        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), 9, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(R.dimen.event_filter_text_three_size)), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(R.dimen.event_filter_text_three_size)), 9, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    /**
     * Styles everything from index 10 to the end of content. Content must be at least 10
     * characters long.
     */
    public static SpannableString setNoticeAdviseSpannableText(Context context,String content ) {

        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)),10, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int)context.getResources().getDimension(R.dimen.event_filter_text_three_size)), 10, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }


    /**
     * 批量添加公众号
     */
    private void addManyNumbers() {

        RequestAddNumberBean requestAddNumberBean = new RequestAddNumberBean();
        requestAddNumberBean.operatingType = 1;
        List<String> numbers = getNumbers();
        // The bean's names list is cleared before the collected names are copied in, so the
        // request carries only this call's names.
        requestAddNumberBean.names.clear();
        requestAddNumberBean.names.addAll(numbers);
        // If neither the list nor the field holds a name, only a toast is shown and no request is
        // sent.
        if (numbers.size() == 0) {
            MainThreadPostUtils.toast("请输入公众号名称");
        } else {
            mPresenter.addPublicNumber(requestAddNumberBean);
        }

    }

    /**
     * 获取输入的公众号名称
     */
    private List<String> getNumbers() {
        names.clear();
        for (AddPublicLocalBean addPublicLocalBean:mAddPublicLocalBeans){
            // Entries with a null or empty name are skipped.
            if(!TextUtils.isEmpty(addPublicLocalBean.name)){
                names.add(addPublicLocalBean.name);
            }
        }
        // Text still in the field is added as it stands, without the trim that the single-add path
        // uses.
        if( !TextUtils.isEmpty(et_publish_number.getText().toString())){
            names.add(  et_publish_number.getText().toString());
        }

        return names;
    }

}
