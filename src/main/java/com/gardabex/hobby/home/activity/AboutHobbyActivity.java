/*
 * Shows the app's about screen. initView binds the views and writes the installed version name,
 * and initData asks the presenter for an update check only when a channel id is present. The
 * presenter's answer comes back through showUpdateInfo, which fills in the latest version and its
 * description lines. Clicks pass a double-click guard and then open one of two web pages, toggle
 * the details panel with its arrow image, or close the screen. The other HomeContract.View
 * callbacks have empty bodies here.
 */
package com.gardabex.hobby.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardabex.hobby.R;
import com.gardabex.hobby.common.BaseApplication;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.gift.bean.ResponseAcountLeftCashBean;
import com.gardabex.hobby.home.bean.VersionBean;
import com.gardabex.hobby.home.contract.HomeContract;
import com.gardabex.hobby.home.presenter.HomePresenter;
import com.gardabex.hobby.information.bean.ResponseMainMsgBean;
import com.gardabex.hobby.utils.AndroidUtil;
import com.gardabex.hobby.utils.NoDoubleClickUtils;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.List;

/**
 * 关于hobby(版本更新)
 */
public class AboutHobbyActivity extends HobbyBaseActivity<HomeContract.Prestenter> implements HomeContract.View {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.jiantou)
    ImageView jiantou;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.newVersionName)
    TextView newVersionName;
    @BindView(R.id.detail)
    TextView detail;

    @Override
    protected int initContentView() {
        return R.layout.activity_about_hobby;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, because the fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("关于HOBBY");
        // The version shown is the running app's own version name, so it stays correct even when
        // the update check never returns.
        versionName.setText("版本号 (" + AndroidUtil.getAppVersionName() + ")");
    }

    @Override
    protected void initData() {
        String channelId = BaseApplication.getInstance().getTDChannelId();
        // With an empty channel id no request is made, so newVersionName and detail keep whatever
        // text the layout gives them.
        if (!ValidatesUtil.isEmpty(channelId)) {
            // The installed version code is sent with the channel so the result can be compared
            // with this install.
            mPresenter.checkUpdate(channelId, AndroidUtil.getAppVersionCode());
        }
    }

    @Override
    public HomeContract.Prestenter initPresenter() {
        return new HomePresenter(this, this);
    }

    @OnClick({R.id.iv_title_left, R.id.rl_desc, R.id.yinsi, R.id.xieyi})
    public void onViewClicked(View view) {
        // A click that NoDoubleClickUtils reports as a repeat is dropped for every button,
        // including back.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.yinsi:
                    CommonWebViewActivity.launch(this, "http://www.app-site.example/article-detailapp-id-46.html", "HOBBY隐私保护指引");
                    break;
                case R.id.xieyi:
                    CommonWebViewActivity.launch(this, "http://www.app-site.example/article-detailapp-id-47.html", "HOBBY软件许可及服务协议");
                    break;
                case R.id.rl_desc:
                    // Only VISIBLE and GONE are handled, so a panel left INVISIBLE would not
                    // react. Each branch changes the panel and the arrow image together so they
                    // stay in step.
                    if (ll_detail.getVisibility() == View.VISIBLE) {
                        ll_detail.setVisibility(View.GONE);
                        jiantou.setImageResource(R.mipmap.jiantou_xia);
                    } else if (ll_detail.getVisibility() == View.GONE) {
                        ll_detail.setVisibility(View.VISIBLE);
                        jiantou.setImageResource(R.mipmap.jiantou_shang);
                    }
                    break;
                case R.id.iv_title_left:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void loadAccountLeftCashSuccess(ResponseAcountLeftCashBean responseAcountLeftCashBean) {

    }

    @Override
    public void uploadPushDeviceSuccess() {

    }

    @Override
    public void uploadDeviceDataSuccess() {

    }

    @Override
    public void getMsgNumSuccess(ResponseMainMsgBean responseMainMsgBean) {

    }

    @Override
    public void uploadUserTimeSuccess() {

    }

    @Override
    public void shareTaskSuccess() {

    }

    @Override
    public void addShareTaskSuccess() {

    }

    /**
     * 展示版本信息
     */
    @Override
    public void showUpdateInfo(VersionBean bean) {
        // A null bean leaves the screen unchanged.
        if (!ValidatesUtil.isNull(bean)) {
            newVersionName.setText("最新版本" + " (" + bean.getVersionShow() + ")");

            StringBuilder detailDesc = new StringBuilder();
            List<String> strings = bean.getVersionDesc();
            // Each entry is followed by a newline, so ["a", "b"] becomes "a\nb\n" with a trailing
            // newline.
            for (String desc : strings) {
                detailDesc.append(desc).append("\n");
            }
            detail.setText(detailDesc.toString());
        }
    }
}
