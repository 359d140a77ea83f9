/*
 * Shows three choices for a recorded voice clip and returns the user's pick to the caller. Play
 * and delete finish with RESULT_OK and an extra naming the choice. Cancel finishes with
 * RESULT_CANCELED and no data.
 */
package com.gardabex.hobby.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardabex.hobby.R;

/**
 * 已录好的语音：试听或删除。
 * 结果放在 "finishAcitity" 里："player"（试听）或 "delete"（删除），播放和删除由调用方完成。
 */
public class GodChoiceActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_choice);
        findViewById(R.id.tv_god_player).setOnClickListener(this);
        findViewById(R.id.tv_god_delete).setOnClickListener(this);
        findViewById(R.id.tv_god_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_god_player) {
            finishWith("player");
        } else if (id == R.id.tv_god_delete) {
            finishWith("delete");
        } else {
            // Only three views get this listener, so this branch is the cancel view. It sets no
            // Intent, so the caller's onActivityResult receives null data.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWith(String flag) {
        Intent intent = new Intent();
        // The caller must read the flag under exactly this key spelling. A different key gives
        // null.
        intent.putExtra("finishAcitity", flag);
        setResult(RESULT_OK, intent);
        finish();
    }
}
