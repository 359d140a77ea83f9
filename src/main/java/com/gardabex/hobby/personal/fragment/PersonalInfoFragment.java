/*
 * Fragment for the overview tab of a user profile. getInstance stores a ResponsePersonalDetailBean
 * in the arguments. onInflated rebuilds a list of section adapters from that bean and hands it to
 * a vlayout DelegateAdapter on a VirtualLayoutManager, so several sections share one RecyclerView.
 * The gift section is added only when giftCount is not "0", the information section is always
 * added, and the interview section is added only when interviewCount is not "0". The fragment acts
 * as the listener for these sections. All of its callbacks do nothing except onClickLisener, which
 * posts an InviteFromFragmentBean with type "4" on EventBus.
 */
package com.gardabex.hobby.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderDynamicAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderGiftAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderInformationAdapter;
import com.gardabex.hobby.personal.adapter.PersonalDetailHeaderInterviewAdapter;
import com.gardabex.hobby.personal.adapter.PersonalInterface;
import com.gardabex.hobby.personal.bean.InviteFromFragmentBean;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalInfoFragment extends HobbyBaseFragment implements PersonalInterface, PersonalDetailHeaderDynamicAdapter.OnTrendClickLisener, PersonalDetailHeaderInformationAdapter.OnMateClickLisener {
    private DelegateAdapter delegateAdapter;
    /**
     * Section adapters in display order; the order they are added in onInflated is the order they
     * appear on screen.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * 初始化概况界面
     */
    public static PersonalInfoFragment getInstance(ResponsePersonalDetailBean responsePersonalDetailBean) {

        PersonalInfoFragment personalInfoFragment = new PersonalInfoFragment();
        Bundle bundle = new Bundle();
        // The same key is read back in onInflated, so the two strings must stay equal.
        bundle.putSerializable("responsePersonalDetailBean", responsePersonalDetailBean);
        personalInfoFragment.setArguments(bundle);
        return personalInfoFragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        //概况
        RecyclerView rvPersonalDetail = (RecyclerView) contentView.findViewById(R.id.rv_personal_detail);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        rvPersonalDetail.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvPersonalDetail.setRecycledViewPool(viewPool);
        // The pool keeps up to five recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 5);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvPersonalDetail.setAdapter(delegateAdapter);

        //组装adapter
        Bundle responsePersonalDetailBean = getArguments();
        // Arguments are null only when the fragment was built without getInstance; the
        // RecyclerView then stays empty.
        if (responsePersonalDetailBean != null) {
            ResponsePersonalDetailBean personalDetail = (ResponsePersonalDetailBean) responsePersonalDetailBean.getSerializable("responsePersonalDetailBean");
            // The adapters field outlives the view, so clearing it first keeps sections from being
            // added twice when onInflated runs again on the same instance.
            adapters.clear();
            // With giftCount "3" the gift section is shown first; with "0" the information section
            // comes first. The count must be non-null here.
            if (!personalDetail.giftCount.equals("0")) {
                PersonalDetailHeaderGiftAdapter personalDetailHeaderGiftAdapter = new PersonalDetailHeaderGiftAdapter(getActivity(), personalDetail, this);
                adapters.add(personalDetailHeaderGiftAdapter);
            }
            // Always present, whatever the counts say; this fragment is passed in as its listener.
            PersonalDetailHeaderInformationAdapter personalDetailHeaderInformationAdapter = new PersonalDetailHeaderInformationAdapter(getActivity(), personalDetail, this);
            adapters.add(personalDetailHeaderInformationAdapter);
            // Same rule as the gift section: any value other than the exact text "0" shows the
            // interview answers, which come last.
            if (!personalDetail.interviewCount.equals("0")) {
                PersonalDetailHeaderInterviewAdapter personalDetailHeaderInterviewAdapter = new PersonalDetailHeaderInterviewAdapter(getActivity(), personalDetail);
                adapters.add(personalDetailHeaderInterviewAdapter);
            }
            // Installing the adapters and then notifying makes the DelegateAdapter lay out every
            // section anew.
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gift sending from this tab does nothing.
     */
    @Override
    public void onSendGift() {

    }

    @Override
    public void onInviteToJoinMe(String userId) {

    }

    @Override
    public void onInviteUpload(String userPin) {

    }

    /**
     * Trend clicks do nothing here.
     */
    @Override
    public void onTrendClickLisener(String userId) {

    }

    @Override
    public void onClickLisener(String userId) {
        // Any EventBus subscriber for InviteFromFragmentBean gets type "4", which marks the
        // invitation as coming from this tab.
        EventBus.getDefault().post(new InviteFromFragmentBean("4"));
    }
}
