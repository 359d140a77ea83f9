/*
 * Shows the fragment_recommand_video layout without a presenter, binds its views with ButterKnife
 * once the layout is inflated, and releases that binding when the view is destroyed.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseFragment;

/**
 * 视频推荐
 */
public class RecommandVideoFragment extends HobbyBaseFragment {

    /**
     * Assigned in onInflated and released in onDestroyView, so it lives only while the content
     * view exists.
     */
    Unbinder unbinder;
    @Override
    protected int initContentView() {
        return R.layout.fragment_recommand_video;
    }

    @Override
    public IBasePresenter initPresenter() {
        // Returning null leaves this screen without a presenter from the base fragment.
        return null;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields, so they are not kept after the view
        // is gone.
        unbinder.unbind();
    }
}
