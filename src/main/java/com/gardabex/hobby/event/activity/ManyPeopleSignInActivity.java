/*
 * Lets the user pick one sign-in method and one sign-in time, then returns both as 1-based ints.
 * onClick handles every tap. Back cancels. Confirm checks both picks and returns them. Any other
 * tap goes to choose, which turns the tapped view's position in its group into the stored code and
 * marks only that view as selected.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.minevan.base.utils.MainThreadPostUtils;

/**
 * 多人活动的签到方式。
 * sign_in_method：1 指定活动地点，2 活动城市(适用于旅游)；
 * sign_in_time：1 活动时间前后半小时，2 活动时间前后1小时，3 活动全天。
 * 两项都选好后点确定，结果带回调用方。
 */
public class ManyPeopleSignInActivity extends Activity implements View.OnClickListener {
    /**
     * The order of the array sets the code. Index 0 (place) becomes 1 and index 1 (city) becomes
     * 2.
     */
    private TextView[] methods;
    private TextView[] times;
    /**
     * Both fields stay 0 until a choice is made, and the confirm check tests for that 0.
     * Afterwards signInMethod is 1 or 2 and signInTime is 1 to 3.
     */
    private int signInMethod;
    private int signInTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_many_people_sign_in);
        ((TextView) findViewById(R.id.content_iv)).setText("签到方式");
        methods = new TextView[]{(TextView) findViewById(R.id.tv_sign_place), (TextView) findViewById(R.id.tv_sign_city)};
        times = new TextView[]{(TextView) findViewById(R.id.tv_sign_half_hour), (TextView) findViewById(R.id.tv_sign_one_hour),
                (TextView) findViewById(R.id.tv_sign_all_day)};
        for (TextView v : methods) {
            v.setOnClickListener(this);
        }
        for (TextView v : times) {
            v.setOnClickListener(this);
        }
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.tv_sign_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (id == R.id.tv_sign_sure) {
            // The method is checked before the time. If neither is chosen, only the place toast
            // shows.
            if (signInMethod == 0) {
                MainThreadPostUtils.toast("请选择签到地点");
                return;
            }
            if (signInTime == 0) {
                MainThreadPostUtils.toast("请选择签到时间");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("sign_in_method", signInMethod);
            intent.putExtra("sign_in_time", signInTime);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Both groups are tried. choose returns without a change when the view is not in its
        // group, so one tap updates at most one group.
        choose(methods, v);
        choose(times, v);
    }

    /** 同一组里只选中点的那一项；点的不是这一组，组内不变 */
    private void choose(TextView[] group, View v) {
        for (int i = 0; i < group.length; i++) {
            if (group[i] == v) {
                if (group == methods) {
                    // The code is the array index plus one. For example, tapping tv_sign_one_hour
                    // finds it at index 1 of times, so signInTime becomes 2.
                    signInMethod = i + 1;
                } else {
                    signInTime = i + 1;
                }
                for (TextView t : group) {
                    // Selection is reset across the whole group, so only the tapped view stays
                    // selected.
                    t.setSelected(t == v);
                }
                return;
            }
        }
    }
}
