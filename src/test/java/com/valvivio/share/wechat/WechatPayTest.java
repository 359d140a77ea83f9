/*
 * Runs a WeChat payment twice under Robolectric and checks which listener calls arrive, and in
 * what order. Each pay() hands fixed order fields and a recording listener to WechatPayManager. It
 * then builds WXPayEntryActivity from the intent the application started next. The answer set
 * through WXAPIFactory.setPayAnswerForTest is static and outlives a test, so the test changes it
 * between its two payments and the @After method puts ERR_COMM back for the tests that follow.
 */
package com.valvivio.share.wechat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.gardabex.hobby.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valvivio.share.model.PlatformActionListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A recharge by WeChat: the payer's listener (CashAccountActivity's) hears "paid" only when WeChat
 * answers paid; the stand-in answers unpaid unless the test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WechatPayTest {

    /**
     * Collects the listener calls of both payments in arrival order; the assertion compares its
     * toString, so both order and count matter.
     */
    private final List<String> heard = new ArrayList<>();

    @After
    public void unpaidAgain() {
        WXAPIFactory.setPayAnswerForTest(BaseResp.ErrCode.ERR_COMM);
    }

    @Test
    public void unpaidAnswerIsAnErrorAndPaidAnswerCompletes() {
        pay();
        // Set only after the first payment, so the first one still gets the default ERR_COMM
        // answer and reports error before the second completes.
        WXAPIFactory.setPayAnswerForTest(BaseResp.ErrCode.ERR_OK);
        pay();
        assertEquals("[error, complete]", heard.toString());
    }

    private void pay() {
        Application app = RuntimeEnvironment.getApplication();
        Activity payer = Robolectric.buildActivity(Activity.class).setup().get();
        new WechatPayManager(payer).pay("appid", "partner", "prepay", "Sign=WXPay", "nonce", "1", "sign",
                new PlatformActionListener() {
                    @Override
                    public void onComplete(Bundle bundle) {
                        heard.add("complete");
                    }

                    @Override
                    public void onError() {
                        heard.add("error");
                    }

                    @Override
                    public void onCancel() {
                        heard.add("cancel");
                    }
                });
        // The host's part: WeChat's answer starts the app's pay entry screen.
        Intent answer = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
    }
}
