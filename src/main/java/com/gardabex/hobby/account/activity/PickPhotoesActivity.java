/*
 * Bottom sheet that asks where a photo should come from and returns the answer as the
 * "finishAcitity" extra. The camera and album rows return "camera" or "galary" with RESULT_OK.
 * Every other registered view, the cancel row or the area outside the sheet, returns
 * RESULT_CANCELED.
 */
package com.gardabex.hobby.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardabex.hobby.R;

/**
 * 选择图片来源：拍照或者从相册选择。
 * 结果放在 "finishAcitity" 里："camera" 或 "galary"，拍照/选图和裁剪由调用方完成。
 */
public class PickPhotoesActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_photoes);
        findViewById(R.id.tv_pick_camera).setOnClickListener(this);
        findViewById(R.id.tv_pick_album).setOnClickListener(this);
        findViewById(R.id.tv_pick_cancel).setOnClickListener(this);
        // Tapping outside the sheet is handled like the cancel button.
        findViewById(R.id.rl_pick_outside).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pick_camera) {
            finishWith("camera");
        } else if (id == R.id.tv_pick_album) {
            finishWith("galary");
        } else {
            //取消
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Puts the flag under "finishAcitity" and closes; the caller then has to branch on the flag.
     */
    private void finishWith(String flag) {
        Intent intent = new Intent();
        intent.putExtra("finishAcitity", flag);
        setResult(RESULT_OK, intent);
        finish();
    }
}
