/*
 * Shows a modal progress dialog with a looping frame animation and a text label. The label can be
 * set before the dialog is shown: onCreate binds the views, starts the animation and then applies
 * the stored title, and dismiss stops the animation before closing the window.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardabex.hobby.R;

public class LoadingDialog extends Dialog {

    @BindView(R.id.iv_loding)
    ProgressBar iv_loding;

    @BindView(R.id.loading_text)
    TextView loadingText;

    /**
     * Default label; the three-argument constructor replaces it, and setTitle replaces it at any
     * time.
     */
    private String title = "正在加载...";


    public LoadingDialog(Context context) {
        super(context, R.style.dialogstyle);
    }

    public LoadingDialog(Context context, String str, boolean isCancelable) {
        super(context, R.style.dialogstyle);
        this.title = str;
        this.setCancelable(isCancelable);
    }

    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        // The animation is set as the ProgressBar's background and started here, so it runs only
        // once the dialog has been created.
        iv_loding.setBackgroundResource(R.drawable.frame_loading);
        animationDrawable = (AnimationDrawable) iv_loding.getBackground();
        animationDrawable.start();
        setTitle(title);
    }


    /**
     * Calling this before the dialog is first shown only stores the text, which onCreate applies
     * once ButterKnife has bound the views.
     */
    public void setTitle(String str) {
        title = str;
        if (loadingText != null) {
            loadingText.setText(str);
        }
    }

    /**
     * Stops the frame animation first so it does not keep running after the dialog is closed.
     */
    public void dismiss() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        // Any exception thrown while dismissing, for example when the window is no longer
        // attached, is printed and swallowed rather than passed to the caller.
        try {
            if (getContext() != null)
                super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
