/*
 * Base MVP fragment: onCreateView inflates the subclass layout, creates the presenter, and passes
 * the view to onInflated before returning it. mRootView and isFragmentVisible track visibility.
 * onFragmentVisibleChange(true) fires when the view is created while visible, or when
 * setUserVisibleHint turns the fragment visible. false fires only after a true. onDestroyView
 * clears both fields, so the next view creation starts fresh. Permission checks use the same
 * listener-in-fields pattern as the activity base, with their own request code.
 */
package com.minevan.base.basecore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minevan.base.EasyPermissions;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.minevan.jar.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

/**
 * Fragment 基类（MVP）。
 * onCreateView 中加载 initContentView() 布局、创建 presenter，再调用 onInflated（子类在其中 ButterKnife.bind）。
 * 可见性变化（首次创建视图时、ViewPager 切换时）通过 onFragmentVisibleChange 通知，用于懒加载。
 */
public abstract class BaseFragment<P extends IBasePresenter> extends RxFragment
        implements IBaseView, EasyPermissions.PermissionCallbacks {

    /**
     * Request code for this fragment's own permission requests, matched in onPermissionsGranted.
     */
    protected static final int RC_PERM = 124;

    protected P mPresenter;

    /**
     * 供子类使用的“是否已加载过”标记，基类不读写
     */
    protected boolean isFirst;

    /**
     * Set in onViewCreated and cleared in onDestroyView. Non-null means a view exists, so
     * visibility changes can be reported now.
     */
    private View mRootView;
    /**
     * True after a visible notification. It gates the invisible one, so a fragment that was never
     * shown gets no false callback.
     */
    private boolean isFragmentVisible;

    private CheckPermListener mListener;
    private String[] mPerms;

    /**
     * 权限全部允许后的回调
     */
    public interface CheckPermListener {
        void superPermission();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(initContentView(), container, false);
        // Runs on every onCreateView, so a view that is destroyed and created again gets a new
        // presenter instance.
        mPresenter = initPresenter();
        onInflated(contentView, savedInstanceState);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        // Covers a setUserVisibleHint(true) that came before the view existed and returned early
        // below.
        if (getUserVisibleHint()) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mRootView == null) {
            // 视图尚未创建，等 onViewCreated 时再通知
            return;
        }
        // Each true call notifies again even if already visible, so onFragmentVisibleChange(true)
        // can repeat.
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, visibility hints are deferred until the next onViewCreated reports them
        // again.
        mRootView = null;
        isFragmentVisible = false;
    }

    protected abstract int initContentView();

    public abstract P initPresenter();

    /**
     * 布局加载完成
     */
    protected abstract void onInflated(View contentView, Bundle savedInstanceState);

    /**
     * 对用户可见/不可见时回调
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // getActivity() supplies the context, so this needs the fragment to be attached.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 检查权限：已全部拥有则直接回调 listener，否则发起申请，全部允许后再回调
     */
    public void checkPermission(CheckPermListener listener, String... perms) {
        mListener = listener;
        mPerms = perms;
        // Permissions are checked against the host activity, but the request is made through the
        // fragment so the result arrives at this fragment's onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            if (mListener != null) {
                mListener.superPermission();
            }
        } else {
            EasyPermissions.requestPermissions(this, null, RC_PERM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // As in the activity base, a partial grant does not fire the listener; the full stored set
        // must now be held.
        if (requestCode == RC_PERM && mListener != null && mPerms != null
                && EasyPermissions.hasPermissions(getActivity(), mPerms)) {
            mListener.superPermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denied permissions go to EasyPermissions with the tip and button strings. The listener
        // is not called.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.perm_tip),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showNetWorkError() {
    }
}
