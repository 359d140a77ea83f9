/*
 * Shows a user's photos in a four-column grid. getInstance stores the profile detail bean in the
 * arguments as a Serializable, and onInflated reads it back and hands its photos list to
 * PersonalPhotosAdapter. No presenter is used, since initPresenter returns null.
 */
package com.gardabex.hobby.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;
import com.gardabex.hobby.personal.adapter.PersonalPhotosAdapter;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

public class PersonamCameraFragment extends HobbyBaseFragment {
    /**
     * The bean must be Serializable and is stored under the key that onInflated reads, so create
     * the fragment through this method.
     */
    public static PersonamCameraFragment getInstance(ResponsePersonalDetailBean detailBean) {
        PersonamCameraFragment personamCameraFragment = new PersonamCameraFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("responsePersonalDetailBean", detailBean);
        personamCameraFragment.setArguments(bundle);
        return personamCameraFragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_personal_camere;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        RecyclerView gv_personal_album = (RecyclerView) contentView.findViewById(R.id.rv_personal_album);
        // Non-null only when the fragment was built through getInstance.
        ResponsePersonalDetailBean responsePersonalDetailBean = (ResponsePersonalDetailBean) getArguments().getSerializable("responsePersonalDetailBean");
        // Four photos per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        gv_personal_album.setLayoutManager(gridLayoutManager);
        // Tells the RecyclerView that its size does not depend on the adapter contents, so it can
        // skip re-measuring when items change.
        gv_personal_album.setHasFixedSize(true);
        gv_personal_album.setAdapter(new PersonalPhotosAdapter(responsePersonalDetailBean.photos, getActivity()));
        gv_personal_album.setItemAnimator(new DefaultItemAnimator());
    }
}
