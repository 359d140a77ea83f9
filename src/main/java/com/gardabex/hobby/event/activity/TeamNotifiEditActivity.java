/*
 * Shows a text-editing screen and returns the entered text to the caller as an activity result.
 * launch starts it for a result and passes the current text under EDIT_TAG. initView binds the
 * views, shows that text and sets the bar labels and heading. onViewClicked either finishes with
 * no result or returns the trimmed EditText contents under EDIT_TAG with RESULT_OK.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;

public class TeamNotifiEditActivity extends HobbyBaseActivity{
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.publish_iv)
    ImageView publishIv;
    @BindView(R.id.publish_tv)
    TextView publishTv;
    @BindView(R.id.et_work)
    EditText etWork;

    @BindView(R.id.tv_desease_title)
    TextView tv_desease_title;
    public static final String EDIT_TAG = "edit_tag";
    public static final String EDIT_TAG2 = "edit_tag2";
    public static final String EDIT_TAG3 = "edit_tag3";
    /**
     * Set from the launch intent in initView. It becomes null if the extra is absent, since
     * getStringExtra returns null then.
     */
    private String work = "";

    /**
     * The caller reads the result from its own activity-result callback, under requestCode.
     */
    public static void launch(Activity activity,String work,int requestCode) {
        Intent intent = new Intent(activity, TeamNotifiEditActivity.class);
        intent.putExtra(EDIT_TAG, work);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_marrige_edittext;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every statement below uses a bound field.
        ButterKnife.bind(this);
        work = getIntent().getStringExtra(EDIT_TAG);
        backTv.setVisibility(View.VISIBLE);
        backTv.setText("取消");
        backIv.setVisibility(View.GONE);
        // The passed-in text goes into contentIv, not etWork, so the returned value is only what
        // was typed into etWork.
        contentIv.setText(work);
        publishIv.setVisibility(View.GONE);
        publishTv.setVisibility(View.VISIBLE);
        publishTv.setText("完成");
        tv_desease_title.setText("请填写活动公告");
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.back_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // This path never calls setResult, so the caller gets RESULT_CANCELED.
            case R.id.back_tv:
                finish();
                break;
            case R.id.publish_tv:
                // Trimming turns whitespace-only input into an empty string; for example "  hi "
                // comes back as "hi".
                intent.putExtra(EDIT_TAG, etWork.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
