/*
 * Shows who signed up for an event. getInstanceFragment stores a copy of the member list in the
 * fragment's arguments. When the layout is inflated, ButterKnife binds the views and initView
 * reads the list back, writes a header with the member count, builds the recycler view and its
 * adapter, then fills the adapter. Views are unbound in onDestroyView, so the header and list are
 * rebuilt from the arguments each time the view is created again.
 */
package com.gardabex.hobby.event.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.event.adapter.viewholder.SignUpMembersViewHolder;
import com.gardabex.hobby.event.bean.AttentersBean;
import com.gardabex.hobby.home.contract.FragmentOneContract;
import com.gardabex.hobby.home.presenter.FragmentOnePresenter;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;
import com.gardabex.hobby.thirdManage.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 报名人数页面
 */
public class SignUpMembersFragment extends HobbyBaseFragment<FragmentOneContract.Prestenter> implements FragmentOneContract.View {
    /**
     * Set in onInflated and released in onDestroyView; the binding class throws if unbind runs a
     * second time.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_sign_up_members)
    EasyRecyclerView rv_sign_up_members;//报名人数
    @BindView(R.id.tv_sign_up_number)
    TextView tv_sign_up_number;
    private List<AttentersBean> signUpPeople=new ArrayList<>();
    private RecyclerArrayAdapter<Object> rvAdapter;
    /**
     * This fragment's own list, read from its arguments, so a fragment the system recreates shows
     * the same members.
     */
    private List<Object> mList = new ArrayList<>();

    private static SignUpMembersFragment signUpMembersFragment;

    /**
     * Copies the caller's items into the new fragment's arguments; later changes to the caller's
     * list are not seen.
     */
    public static SignUpMembersFragment getInstanceFragment(List<Object> mList){
        SignUpMembersFragment fragment = new SignUpMembersFragment();
        Bundle bundle = new Bundle();
        // The copy is stored as a Serializable ArrayList, so every element must also be
        // Serializable for the arguments to be written out with the fragment's saved state.
        bundle.putSerializable("mList", new ArrayList<>(mList));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public FragmentOnePresenter initPresenter() {
        return new FragmentOnePresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        initView();
    }

    private void initView() {
        // Arguments exist only when the fragment was built through getInstanceFragment, and the
        // cast is unchecked, so element types are not verified here.
        mList = (List<Object>) getArguments().getSerializable("mList");

        // The count comes from the fragment's list at view creation, not from the adapter.
        String headText = "报名人数(共计"+mList.size()+"人)";
        int textDefaultColor = this.getActivity().getResources().getColor(R.color.text_filter_five_color);
        // getDimension returns pixels as a float; it is truncated to an int when passed on below.
        float textDefaultSize = this.getActivity().getResources().getDimension(R.dimen.event_filter_text_four_size);


        // Both index pairs are counted back from the end of the text, not from the count itself:
        // with 12 members the text is 11 characters long and both pairs are 6 to 10, with 3
        // members it is 10 long and both are 5 to 9.
        SpannableString headSpannableString = Utils.setSpannableText(getActivity(),headText,textDefaultColor,(int)textDefaultSize,
                headText.length()-5,headText.length()-1,headText.length()-5,headText.length()-1);
        tv_sign_up_number.setText(headSpannableString);

        // Must run before initData, which adds to the adapter created here.
        initRecycleView();

        initData();
    }

    private void initRecycleView() {
        LinearLayoutManager signUpMembersLayoutManager = new LinearLayoutManager(getActivity());
        rv_sign_up_members.setLayoutManager(signUpMembersLayoutManager);
        // A transparent 10dp divider leaves empty space between rows; the dp value is converted to
        // pixels and truncated to an int.
        DividerDecoration dividerDecoration = new DividerDecoration(Color.TRANSPARENT,(int)DensityUtils.dp2px(10),0,0);
        dividerDecoration.setDrawLastItem(false);
        rv_sign_up_members.addItemDecoration(dividerDecoration);
        rvAdapter = new RecyclerArrayAdapter<Object>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SignUpMembersViewHolder(parent);
            }
        };
        rv_sign_up_members.setAdapterWithProgress(rvAdapter);
    }

    private void initData() {
        // Adds every item from the arguments list in order; an empty list leaves the adapter empty
        // while the header reads a count of zero.
        rvAdapter.addAll(mList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the superclass has torn the view down; they stay null
        // until the next onInflated.
        unbinder.unbind();
    }

    @Override
    public void updataView(List<ServiceAllHobbyBean> list) {
        if (!CollectionUtils.isEmpty(list)) {

        }
    }

    @Override
    public void getMainPageMessage(ResponseMainMsgBean response) {

    }

    @Override
    public void getSystemMessageList() {

    }

    @Override
    public void getEventMessageList() {

    }

    @Override
    public void getDynamicMessageList() {

    }


}
