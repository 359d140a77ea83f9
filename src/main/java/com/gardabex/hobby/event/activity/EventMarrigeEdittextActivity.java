/*
 * Lets the user edit one free-text profile value and hands it back to the caller through
 * setResult. launch starts the screen for a result, with the title in EDIT_TAG. initView shows
 * that title, prefills the box from the "ed_value" extra and picks the prompt and any length limit
 * from words in the title, and a text watcher strips spaces as they are typed. The Done tap checks
 * the trimmed text against the same title and returns it under EDIT_TAG; Cancel finishes without a
 * result, so the caller receives RESULT_CANCELED.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.utils.ValidatesUtil;

/**
 * 婚恋资料编辑界面
 */

public class EventMarrigeEdittextActivity extends HobbyBaseActivity {

    public static final String EDIT_TAG = "edit_tag";
    public static final String EDIT_TAG2 = "edit_tag2";
    public static final String EDIT_TAG3 = "edit_tag3";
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

    private String work = "";
    private String ed_value = "";


    /**
     * Only EDIT_TAG is put on the intent, not the "ed_value" prefill extra, so a screen started
     * this way opens with an empty box. The result comes back to the caller's onActivityResult
     * with this requestCode.
     */
    public static void launch(Activity activity, String message, int requestCode) {
        Intent intent = new Intent(activity, EventMarrigeEdittextActivity.class);
        intent.putExtra(EDIT_TAG, message);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_event_marrige_edittext;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // work is the caller's title and drives every later branch, both here and in
        // onViewClicked.
        work = getIntent().getStringExtra(EDIT_TAG);
        ed_value = getIntent().getStringExtra("ed_value");
        backTv.setVisibility(View.VISIBLE);
        backTv.setText("取消");
        backIv.setVisibility(View.GONE);
        contentIv.setText(work);
        publishIv.setVisibility(View.GONE);
        publishTv.setVisibility(View.VISIBLE);
        publishTv.setText("完成");
        // 加载历史值
        etWork.setText(ed_value);
        // Moves the cursor to the end of the prefilled text so typing appends to it.
        etWork.setSelection(etWork.getText().length());

        // 根据标题，设置输入框文字的不同
        if (work.contains("家族")) {
            tv_desease_title.setText("请填写您的家族遗传病史或身体缺陷");
        } else if (work.contains("昵称")) {
            // 昵称最大限制6个字
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(6)};
            // The filter is installed after the prefill, so it caps what is typed from here on at
            // 6 characters; it does not cut the prefilled value.
            etWork.setFilters(filters);

            tv_desease_title.setText("请输入昵称");
        } else if (work.contains("签名")) {
            tv_desease_title.setText("请填写您的个性签名");
        }

        // 过滤 输入的空格
        etWork.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Removing the spaces and calling setText fires this callback again, but the new
                // text has no space, so that second pass does nothing and the recursion stops.
                // Example: typing a space after "ab" gives "ab ", split yields ["ab"], and the box
                // is reset to "ab"; pasting "a b c" gives "abc".
                if (charSequence.toString().contains(" ")) {
                    String[] str = charSequence.toString().split(" ");
                    String str1 = "";
                    for (int j = 0; j < str.length; j++) {
                        str1 += str[j];
                    }
                    etWork.setText(str1);
                    // Puts the cursor back where the edit began, or at the end when a prefilled
                    // value lost spaces before it and the cleaned text is shorter than start.
                    etWork.setSelection(Math.min(start, str1.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.back_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:// 取消
                finish();
                break;
            case R.id.publish_tv:// 完成
                // 如果标题是昵称，判断有无输入
                if (work.contains("昵称")) {
                    // Trimming first means a nickname made only of spaces counts as empty and is
                    // refused with a prompt.
                    if (ValidatesUtil.isEmpty(etWork.getText().toString().trim())) {
                        MainThreadPostUtils.toast("请输入昵称");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(EDIT_TAG, etWork.getText().toString().trim());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else if (work.contains("职业")) {
                    // The 20-character limit is checked here, after trimming, rather than with an
                    // input filter; 21 characters are refused with a toast and the screen stays
                    // open.
                    if (etWork.getText().toString().trim().length() > 20) {
                        MainThreadPostUtils.toastLong("字数超过最大限制20字，请重新输入");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(EDIT_TAG, etWork.getText().toString().trim());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // Any other title returns the trimmed text as it is, including an empty
                    // string.
                    Intent intent = new Intent();
                    intent.putExtra(EDIT_TAG, etWork.getText().toString().trim());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
