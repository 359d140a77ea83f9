package com.gardabex.hobby.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.gardabex.hobby.http.RequestConstants;
import com.minevan.base.BasePreferences;
import com.minevan.base.config.AppEnvironment;
import com.minevan.base.config.GlobalConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import host.AppTest;

/**
 * Jobs A1 (from the launcher on a first run, through the guide, to the welcome screen, with the
 * system config decrypted and saved) and A2 (the hidden environment switch). The screens are
 * named by class name, so the test compiles while they are out of the build (and is skipped).
 */
public class StartTest extends AppTest {
    private static final String APP = "com.gardabex.hobby.";

    @Before
    public void startScreensBuilt() {
        for (String screen : new String[]{"home.activity.SplashActivity", "home.activity.BannerActivity",
                "account.activity.LoginWelcomActivity", "account.activity.DebugManagerActivity"}) {
            try {
                Class.forName(APP + screen, false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                assumeTrue(screen + " is not in the build yet", false);
            }
        }
    }

    private String screen() {
        return host.top() == null ? null : host.top().getClass().getSimpleName();
    }

    private void startToWelcome() {
        host.launch();
        assertEquals("SplashActivity", screen());
        assertNotNull("a first run asks for permissions", host.permissionAsked());
        host.allow();
        host.advance(1000);
        assertEquals("BannerActivity", screen());
        host.swipe(null, true);
        host.swipe(null, true);
        host.click("tv_tiyan");
        assertEquals("LoginWelcomActivity", screen());
    }

    private static Object saved(String getter) {
        return ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(StartTest.class.getClassLoader(),
                APP + "common.HobbySharedPreferences"), getter);
    }

    @Test
    public void firstRunReachesWelcomeThroughGuideWithConfigSaved() {
        startToWelcome();
        assertEquals(Backend.state().guestToken, BasePreferences.getKeyGuesssToken());
        assertEquals("hobby-local", saved("getOssBuckekName"));
        assertEquals("local-oss-id", saved("getOssAccessKey"));
        assertEquals("local-oss-key", saved("getOssScrectKey"));
        assertEquals(1, saved("getStartTimes"));
    }

    @Test
    public void environmentSwitchIsSavedAndReadBack() {
        GlobalConfig.ENABLE_LOG_AND_DEBUG = true; // a debug build
        startToWelcome();
        for (int i = 0; i < 12; i++) {
            host.click("iv_debug");
        }
        assertEquals("再点击3次开启测试模式", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            host.click("iv_debug");
        }
        assertTrue(AppEnvironment.isInTestMode());
        host.click("debug_layout");
        assertEquals("DebugManagerActivity", screen());
        host.click("ig_qa");
        assertEquals(AppEnvironment.ServerEnvironment.QA, AppEnvironment.getServerApiEnvironment());
        assertNotEquals(RequestConstants.API_PRODUCT_BASE_URL, RequestConstants.API_QA_BASE_URL);
        assertEquals(RequestConstants.API_QA_BASE_URL, RequestConstants.getApiUrl());
        host.click("btn_change_api");
        assertEquals("the switch restarts the app", "SplashActivity", screen());
        assertEquals(RequestConstants.API_QA_BASE_URL, RequestConstants.getApiUrl());
    }
}
