/*
 * Launches the app through the host harness and checks where each start path lands. A first run
 * goes through the permission prompt and the guide pages to the welcome screen and saves the guest
 * token and storage config from the Backend into preferences. A debug build's hidden taps turn on
 * test mode and switch the API base to QA. A start with a saved account shows the ad countdown and
 * then home. Push extras given to SplashActivity route by message type. screen() is the top
 * activity's simple name, or null when none is shown.
 */
package com.gardabex.hobby.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.http.RequestConstants;
import android.content.Intent;
import android.widget.TextView;

import com.minevan.base.BasePreferences;
import com.minevan.base.account.AccountManager;
import com.minevan.base.config.AppEnvironment;
import com.minevan.base.config.GlobalConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import host.AppTest;

/**
 * The start (from the launcher on a first run, through the guide, to the welcome screen, with the
 * system config decrypted and saved) and the hidden environment switch.
 */
public class StartTest extends AppTest {
    private String screen() {
        return host.top() == null ? null : host.top().getClass().getSimpleName();
    }

    private void startToWelcome() {
        host.launch();
        assertEquals("SplashActivity", screen());
        // A first run must ask for permissions; granting them and advancing 1000 ms moves past the
        // splash.
        assertNotNull("a first run asks for permissions", host.permissionAsked());
        host.allow();
        host.advance(1000);
        assertEquals("BannerActivity", screen());
        // Two swipes pass the guide pages, and tv_tiyan leaves the last one.
        host.swipe(null, true);
        host.swipe(null, true);
        host.click("tv_tiyan");
        assertEquals("LoginWelcomActivity", screen());
    }

    @Test
    public void firstRunReachesWelcomeThroughGuideWithConfigSaved() {
        startToWelcome();
        // The guest token saved on the device must be the one the Backend issued.
        assertEquals(Backend.state().guestToken, BasePreferences.getKeyGuesssToken());
        // These values must equal what the Backend's config holds, showing the config was read and
        // stored.
        assertEquals("hobby-local", HobbySharedPreferences.getOssBuckekName());
        assertEquals("local-oss-id", HobbySharedPreferences.getOssAccessKey());
        assertEquals("local-oss-key", HobbySharedPreferences.getOssScrectKey());
        // The first run leaves the start count at 1.
        assertEquals(1, HobbySharedPreferences.getStartTimes());
    }

    @Test
    public void environmentSwitchIsSavedAndReadBack() {
        // Set before the launch so the app starts as a debug build.
        GlobalConfig.ENABLE_LOG_AND_DEBUG = true; // a debug build
        startToWelcome();
        for (int i = 0; i < 12; i++) {
            host.click("iv_debug");
        }
        // After 12 taps the toast asks for 3 more; 15 taps in all turn test mode on.
        assertEquals("再点击3次开启测试模式", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            host.click("iv_debug");
        }
        assertTrue(AppEnvironment.isInTestMode());
        host.click("debug_layout");
        assertEquals("DebugManagerActivity", screen());
        host.click("ig_qa");
        assertEquals(AppEnvironment.ServerEnvironment.QA, AppEnvironment.getServerApiEnvironment());
        // Without differing URLs, the next check could pass whichever server was chosen.
        assertNotEquals(RequestConstants.API_PRODUCT_BASE_URL, RequestConstants.API_QA_BASE_URL);
        assertEquals(RequestConstants.API_QA_BASE_URL, RequestConstants.getApiUrl());
        host.click("btn_change_api");
        // Changing the API restarts the app at the splash, and the QA choice must survive the
        // restart.
        assertEquals("the switch restarts the app", "SplashActivity", screen());
        assertEquals(RequestConstants.API_QA_BASE_URL, RequestConstants.getApiUrl());
    }

    @Test
    public void loggedInStartShowsTheAdThenHome() {
        State.User me = Backend.state().addUser("13900139000", "x");
        me.wallet.balanceDiamond = 30;
        // Saves an account with a token from the Backend's login, so the app starts logged in.
        AccountManager.getInstance().saveAccount(me.id, Backend.state().login(me), me.id);
        // Raises the start count so the app skips the first-run guide.
        HobbySharedPreferences.addStartTimes(); // not the first run
        host.launch();
        host.advance(1500);
        // After 1500 ms the skip label reads "跳过 4"; the next 5000 ms outlast the countdown.
        assertEquals("跳过 4", ((TextView) host.find("tv_timer")).getText().toString());
        host.advance(5000);
        host.allow();
        host.advance(1000);
        assertEquals("NewHomeActivity", screen());
        // The wallet balance set on the Backend user, 30, must reach preferences after login.
        assertEquals(30, HobbySharedPreferences.getBalanceDiamond());
    }

    @Test
    public void pushIntentRoutesByMessageType() {
        State.User me = Backend.state().addUser("13900139000", "x");
        AccountManager.getInstance().saveAccount(me.id, Backend.state().login(me), me.id);
        // Each pair is a pushMsgType value and the activity it must open.
        String[][] routes = {{"1", "SystemMsgActivity"}, {"3", "EventMsgActivity"}, {"5", "DynamicMsgActivity"}};
        for (String[] route : routes) {
            // SplashActivity is opened with only the push extra, so the routing is checked from
            // the splash itself.
            host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("pushMsgType", route[0]));
            assertEquals(route[1], screen());
        }
    }
}
