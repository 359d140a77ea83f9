/*
 * Shows the static user agreement layout, with a back button that closes it. Other screens open it
 * through launch().
 */
package com.gardabex.hobby.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardabex.hobby.R;

/**
 * 用户协议(注册页和完善资料页的协议入口)
 */
public class UserAgreementActivity extends Activity {

    /**
     * Starts the screen from any Context without expecting a result.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, UserAgreementActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        findViewById(R.id.rl_agreement_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
