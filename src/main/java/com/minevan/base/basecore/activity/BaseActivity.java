/*
 * Base MVP activity whose onCreate runs a fixed chain of hooks: window setup, layout, presenter,
 * views, then data, so the presenter already exists when initView runs. The default layout holds
 * only a fragment container, which replaceFragment fills. readyGo gives shared navigation.
 * checkPermission stores its listener and permission list in fields that the EasyPermissions
 * callbacks read later, so the listener runs at once if every permission is held, or else after
 * the grant callback finds them all held.
 */
package com.minevan.base.basecore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.minevan.base.EasyPermissions;
import com.minevan.base.basecore.fragment.BaseFragment;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.minevan.jar.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * Activity 基类（MVP）。
 * onCreate 依次调用：initWindow → setContentView(initContentView()) → initPresenter → initView → initData。
 * 子类在 initView 中自行 ButterKnife.bind(this)。
 */
public abstract class BaseActivity<P extends IBasePresenter> extends RxAppCompatActivity
        implements IBaseView, EasyPermissions.PermissionCallbacks {

    /**
     * checkPermission 发起申请时使用的 requestCode
     */
    protected static final int RC_PERM = 123;

    /**
     * Set by initPresenter in onCreate, after setContentView and before initView, so it is still
     * null inside initWindow and initContentView.
     */
    protected P mPresenter;

    /**
     * 当前显示的 Fragment（replaceFragment 放入默认布局的容器中）
     */
    protected BaseFragment mFragment;

    /**
     * Listener and permissions from the latest checkPermission call. A later call overwrites both,
     * so only the most recent request gets its callback.
     */
    private CheckPermListener mListener;
    private String[] mPerms;

    /**
     * 权限全部允许后的回调
     */
    public interface CheckPermListener {
        void superPermission();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // Returning 0 from initContentView skips setContentView, so a subclass that sets its own
        // content is not overridden.
        int layoutId = initContentView();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Created before initView so views can be wired to the presenter there.
        mPresenter = initPresenter();
        initView();
        initData();
    }

    /**
     * 布局 id；默认布局只有一个放 Fragment 的容器（配合 replaceFragment）
     */
    protected int initContentView() {
        // replaceFragment targets base_fragment_container, so a subclass that overrides this
        // layout and still calls replaceFragment needs a view with that id.
        return R.layout.activity_base_container;
    }

    /**
     * setContentView 之前调用，用于设置窗口（状态栏等）
     */
    protected void initWindow() {
    }

    public abstract P initPresenter();

    protected abstract void initView();

    protected void initData() {
    }

    /**
     * 用 fragment 替换默认布局容器中的内容
     */
    protected void replaceFragment(Fragment fragment) {
        // A null fragment is ignored and leaves the current content in place.
        if (fragment == null) {
            return;
        }
        // commitAllowingStateLoss lets the replace run even after onSaveInstanceState, at the cost
        // that the change may be lost if the activity is later restored from saved state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.base_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Same as readyGo(clazz, null): starts the activity with no extras.
     */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 检查权限：已全部拥有则直接回调 listener，否则发起申请，全部允许后再回调
     */
    public void checkPermission(CheckPermListener listener, String... perms) {
        // Stored before the check so that onPermissionsGranted can find them when the system
        // result arrives later.
        mListener = listener;
        mPerms = perms;
        // If everything is already held, the listener runs synchronously inside this call. A null
        // listener makes this a no-op.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (mListener != null) {
                mListener.superPermission();
            }
        } else {
            // Requests with RC_PERM. The answer comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, null, RC_PERM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions with this activity as the callbacks receiver.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 同意了某些权限（可能不是全部）；全部拥有时回调 checkPermission 的 listener
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The granted list can be partial, so the full stored set is checked again. Example:
        // asking for camera and storage when only camera is granted makes hasPermissions false,
        // and the listener is not called.
        if (requestCode == RC_PERM && mListener != null && mPerms != null
                && EasyPermissions.hasPermissions(this, mPerms)) {
            mListener.superPermission();
        }
    }

    /**
     * 被拒绝且不再询问的权限，引导去设置页打开
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the tip text and the settings/cancel button strings for permissions the user
        // denied. The checkPermission listener is not called on this path.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.perm_tip),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to RxAppCompatActivity.bindToLifecycle, which ties streams to this activity's
        // lifecycle events.
        return bindToLifecycle();
    }

    /**
     * No-op by default; subclasses override it to show their own loading or error state.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void showNetWorkError() {
    }
}
