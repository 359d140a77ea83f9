/*
 * Fragment for an empty detail section, with no presenter. getInstance stores a content string in
 * the arguments under "type". onInflated reads that string back and passes it to a
 * PersonalEmptyAdapter, which fills a vertical RecyclerView. Create it through getInstance:
 * onInflated calls getArguments() without a null check.
 */
package com.gardabex.hobby.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.personal.adapter.PersonalEmptyAdapter;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

/**
 * Desc: 详细页为空
 */
public class PersonalEmptyFragment extends HobbyBaseFragment {

    @Override
    protected int initContentView() {
        // Uses a layout that must contain a RecyclerView with id rv_personal_empty.
        return R.layout.fragment_personal_empty;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter; the fragment only displays local arguments.
        return null;
    }
    /**
     * 初始化空白界面
     */
    public static PersonalEmptyFragment getInstance(String content) {

        PersonalEmptyFragment personalInfoFragment = new PersonalEmptyFragment();
        Bundle bundle = new Bundle();
        // A String is Serializable, so putSerializable accepts it, and the later getString("type")
        // still returns it because the stored value is a String.
        bundle.putSerializable("type", content);
        personalInfoFragment.setArguments(bundle);
        return personalInfoFragment;
    }


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        String type = getArguments().getString("type");
        RecyclerView gv_personal_album = (RecyclerView) contentView.findViewById(R.id.rv_personal_empty);
        ResponsePersonalDetailBean lableLisstBean = (ResponsePersonalDetailBean) getArguments().getSerializable("responsePersonalDetailBean");


        // Despite the variable name, this is a vertical linear list, not a grid.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gv_personal_album.setLayoutManager(gridLayoutManager);
        // The adapter's content is fixed by the type string alone, so the list size does not
        // change while the view lives.
        gv_personal_album.setHasFixedSize(true);
        PersonalEmptyAdapter personalEmptyAdapter = new PersonalEmptyAdapter(getActivity(), type);
        gv_personal_album.setAdapter(personalEmptyAdapter);
        gv_personal_album.setItemAnimator(new DefaultItemAnimator());
    }
}
