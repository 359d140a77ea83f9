/*
 * An InputFilter limits the input and a TextWatcher keeps the counter current. Both the commit and
 * cancel images dismiss the dialog, and only commit goes on to the callback, passing the trimmed
 * text.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;

/**
 * 举报对话框：填写举报内容（最多 MAX_LENGTH 字，显示已输入字数），提交后交给 ReportDialogInterface
 */
public class ReportDialog extends Dialog {

    private static final int MAX_LENGTH = 200;

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.counts)
    TextView counts;
    @BindView(R.id.iv_dialog_cancle)
    ImageView cancle;

    private final ReportDialogInterface reportDialogInterface;

    public interface ReportDialogInterface {
        void onCommitClick(String content);
    }

    public ReportDialog(Context context, ReportDialogInterface reportDialogInterface) {
        super(context, R.style.dialogstyle);
        this.reportDialogInterface = reportDialogInterface;
        setContentView(R.layout.dialog_report);
        ButterKnife.bind(this);
        // LengthFilter cuts typed or pasted text at 200 characters, so the counter never goes past
        // 200/200.
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        counts.setText("0/" + MAX_LENGTH);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts every character, spaces included, while the submitted text is
                // trimmed.
                counts.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input is not blocked; in that case the callback
                // receives an empty string.
                String text = content.getText().toString().trim();
                // The text is read before dismiss, and the callback receives it after the dialog
                // has closed.
                dismiss();
                if (ReportDialog.this.reportDialogInterface != null) {
                    ReportDialog.this.reportDialogInterface.onCommitClick(text);
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
