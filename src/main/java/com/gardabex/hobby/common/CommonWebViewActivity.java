/*
 * Shows one web page under a title bar. launch puts the URL and title into the intent. initView
 * binds the views, sets the title and configures the WebView, and initData then loads the URL.
 * Links tapped in the page load into the same WebView. The title-bar back button closes the screen
 * at once.
 */
package com.gardabex.hobby.common;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;

/**
 * 通用网页：标题 + WebView，页内链接在本页打开，返回键先在网页历史中后退
 */
public class CommonWebViewActivity extends HobbyBaseActivity<IBasePresenter> {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.wv_common)
    WebView wvCommon;

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_common_webview;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvCenter.setText(getIntent().getStringExtra(EXTRA_TITLE));
        WebSettings settings = wvCommon.getSettings();
        // Scripts and DOM storage are switched on so pages that need JavaScript or local storage
        // work inside the view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wvCommon.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView,
                // which is what builds the history that onKeyDown walks back through.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no url extra nothing is loaded and the view stays empty.
        if (url != null) {
            wvCommon.loadUrl(url);
        }
    }

    @OnClick(R.id.tv_title_left)
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken over, and only while the page has history. Other keys, and a
        // back press with no history left, go to the default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvCommon.canGoBack()) {
            wvCommon.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the superclass so it does not outlive the activity.
        wvCommon.destroy();
        super.onDestroy();
    }
}
