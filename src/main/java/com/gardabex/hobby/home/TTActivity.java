/*
 * Shows a screen with one button that opens a ShareToFriendsDialog and shares a fixed PNG from
 * external storage, depending on the option picked. initView binds the layout through ButterKnife,
 * which routes the button's clicks to onViewClicked. No presenter is created for this screen. The
 * activity registers itself as the dialog's listener, so the dialog's item choices arrive in the
 * onHyItemClick, onPyqItemClick and onSaveItemClick callbacks.
 */
package com.gardabex.hobby.home;

import android.os.Environment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.widget.ShareToFriendsDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.model.ShareContentPic;

public class TTActivity extends HobbyBaseActivity implements ShareToFriendsDialog.ShareToFriendsLisetner {

    /**
     * 初始化Activity的布局
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_tt;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * 初始化Presenter
     */
    @Override
    public IBasePresenter initPresenter() {
        // Returning null means no presenter is set up for this screen.
        return null;
    }


    @OnClick(R.id.btn)
    public void onViewClicked() {
        ShareToFriendsDialog dialog = new ShareToFriendsDialog(this);
        dialog.setLisetner(this);
        // With this set, the back key and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onHyItemClick() {
        // Both share callbacks build the same file path from the external storage root; only the
        // platform key passed to Utils.shareContent differs.
        ShareContent shareContent = new ShareContentPic(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/HobbyUserWxImage/HobbyUserWxImage.png");
        Utils.shareContent(this, "weixin", shareContent);
    }

    @Override
    public void onPyqItemClick() {
        ShareContent shareContent = new ShareContentPic(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/HobbyUserWxImage/HobbyUserWxImage.png");
        Utils.shareContent(this, "weixin_circle", shareContent);
    }

    @Override
    public void onSaveItemClick() {

    }
}
