/*
 * Drives the account screens from the launcher through the host's click, type and wait helpers,
 * then checks the outcome in the Backend's in-memory users and in the account AccountManager
 * keeps. Every UI test starts with openWelcome, which deals with the splash, an optional
 * permission prompt and the first-run guide in one place. registerFirstStep builds on it to reach
 * the profile screen, using the code the server issued for the phone. The login and reset tests
 * need an existing user, so seedUser makes one by calling the server's register endpoints over
 * HTTP through post, without going through the screens.
 */
package com.gardabex.hobby.account;

import android.app.Application;
import android.widget.TextView;

import com.minevan.base.account.AccountManager;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import backend.handlers.AccountHandler;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs from the start, through LoginWelcomActivity's buttons against the backend stand-in: register (with an
 * avatar from the album, cropped) then log in with that password; a wrong password and empty
 * fields are refused; reset the password then log in with the new one; a sixth hobby is refused.
 */
public class AccountJobsTest extends AppTest {
    /**
     * One phone number serves every test: it is typed into the screens, used to fetch issued codes
     * and used to find the user among the server's users.
     */
    private static final String PHONE = "13800138000";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers through both screens, checks the token and the stored gender, then clears the
     * account and logs in again with the same password, so the second login depends on the server
     * having kept the password given at registration.
     */
    @Test
    public void registerThenLogIn() throws Exception {
        registerFirstStep();
        // The avatar path: open the album, take the first folder and its first image, confirm the
        // pick, then confirm the crop.
        host.click("ci_head_img");
        host.click("tv_pick_album");
        host.waitFor("tv_dir_name");
        host.click("tv_dir_name");
        host.waitFor("id_item_image");
        host.click("id_item_image");
        host.click("rightButton");
        host.click("\"确定\""); // the crop screen
        // The cropped picture reaches the avatar view later, so the test waits until the view
        // holds a drawable before going on.
        host.waitUntil(() -> ((android.widget.ImageView) host.find("ci_head_img")).getDrawable() != null);
        host.type("et_nickName", "小明");
        host.click("tv_gender");
        // The picker is turned to 女, which the assertion below expects to be stored on the server
        // as gender 0.
        host.turn("NumberPicker", "女");
        host.click("\"确定\"");
        // The age dialog is confirmed with whatever value it opens on.
        host.click("tv_age");
        host.click("\"确定\"");
        host.click("tv_hobbytype");
        host.click("\"运动\"");
        host.click("\"跑步\"");
        // Closes the hobby picker and keeps 跑步 as the chosen hobby.
        host.click("ll_title_right");
        host.click("comfirm"); // the avatar is uploaded, then user/register is sent
        // RegisterThreeActivity only appears after the confirm button's upload and register call
        // have answered, so reaching it is the signal to check the token.
        host.waitUntil(() -> host.top().getClass().getSimpleName().equals("RegisterThreeActivity"));
        assertFalse(AccountManager.getInstance().getAccount().TOKEN.isEmpty());
        // The user is looked up by phone among all of the server's users; the picker's 女 must have
        // become gender 0.
        assertEquals("女", 0, Backend.state().users.values().stream()
                .filter(u -> PHONE.equals(u.phone)).findFirst().get().gender);

        // Saving empty strings drops the token from registration, so the token checked after the
        // login below must come from that login.
        AccountManager.getInstance().saveAccount("", "", "");
        logIn(PHONE, "secret1");
        assertTrue(host.screen().contains("NewHomeActivity"));
        assertFalse(AccountManager.getInstance().getAccount().TOKEN.isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        // The user exists only on the server, with secret1; typing secret2 must keep the login
        // screen on top, show the server's message as a toast and leave no token.
        seedUser(PHONE, "secret1");
        logIn(PHONE, "secret2");
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: 手机号或密码错误"));
        assertTrue(screen, screen.startsWith("== LoginActivity =="));
        // A null token and an empty token both count as not logged in here.
        assertTrue(AccountManager.getInstance().getAccount().TOKEN == null
                || AccountManager.getInstance().getAccount().TOKEN.isEmpty());
    }

    @Test
    public void emptyFieldsAreRefused() {
        openWelcome();
        host.click("ll_login");
        // Only the phone is typed and the password field stays empty, which the login screen
        // refuses with its own toast.
        host.type("et_input_phone", PHONE);
        host.click("iv_comfirm");
        assertTrue(host.screen().contains("toast: 账号或者密码不能为空"));
    }

    @Test
    public void resetThenLogInWithTheNewPassword() throws Exception {
        seedUser(PHONE, "secret1");
        openWelcome();
        host.click("ll_login");
        host.click("tv_forgot_pwd");
        host.type("et_forgetpwd_first", PHONE);
        host.click("btn_forgetpwd_send");
        // The second argument picks the verify type; the forgot-password send is read under 2,
        // while registration and seedUser use 1.
        String code = AccountHandler.code(PHONE, 2);
        assertNotNull(code);
        host.type("et_forgetpwd_first_code", code);
        host.click("iv_forgetpwd_first_next");
        host.type("et_input_pwd", "newpass1");
        // The two new passwords differ on purpose, so the screen's mismatch toast is checked
        // before a valid change is made.
        host.type("et_input_pwd_again", "newpass2");
        host.click("iv_change_pwd");
        assertTrue(host.screen().contains("toast: 两次填写的密码不一致"));
        // Only the second field is retyped; the first still holds newpass1 from above.
        host.type("et_input_pwd_again", "newpass1");
        host.click("iv_change_pwd");
        // A successful change returns to the login screen, so the login that follows is typed
        // there directly, without openWelcome.
        assertTrue(host.screen().startsWith("== LoginActivity =="));

        host.type("et_input_phone", PHONE);
        host.type("et_input_pwd", "newpass1");
        host.click("iv_comfirm");
        assertTrue(host.screen().contains("NewHomeActivity"));
        assertFalse(AccountManager.getInstance().getAccount().TOKEN.isEmpty());
    }

    @Test
    public void aSixthHobbyIsRefused() throws Exception {
        // Five picks fill the limit; a sixth brings the toast, the counter stays at (5/5), and
        // closing the picker joins the five in pick order, separated by commas.
        registerFirstStep();
        host.click("tv_hobbytype");
        host.click("\"运动\"");
        for (String hobby : new String[]{"跑步", "篮球", "足球", "羽毛球", "游泳"}) {
            host.click("\"" + hobby + "\"");
        }
        host.click("\"健身\"");
        assertTrue(host.screen().contains("toast: 最多添加5个兴趣"));
        assertEquals("(5/5)", ((TextView) host.find("tv_hobby_number")).getText().toString());
        host.click("ll_title_right");
        assertEquals("跑步,篮球,足球,羽毛球,游泳", ((TextView) host.find("tv_hobbytype")).getText().toString());
    }

    @Test
    public void aSecondTapOnAllKeepsItsListOfPicks() throws Exception {
        registerFirstStep();
        host.click("tv_hobbytype");
        host.click("\"运动\"");
        host.click("\"跑步\"");
        // 全部 is tapped twice so that the list of picks must survive a second tap; the row tapped
        // next must not be added as a hobby.
        host.click("tv_hobby_all");
        host.click("tv_hobby_all");
        host.click("\"全部\"#2"); // the 全部 row atop the picks is no hobby to pick
        host.click("ll_title_right");
        // Only 跑步 is left, so neither the second 全部 tap nor the 全部 row added or lost a pick.
        assertEquals("跑步", ((TextView) host.find("tv_hobbytype")).getText().toString());
    }

    // ---------------------------------------------------------------- steps

    /** From the launcher: the splash (and, on a first run, the guide) to the welcome screen. */
    private void openWelcome() {
        host.launch();
        // The permission prompt appears on some launches only, so it is answered only when the
        // host reports one.
        if (host.permissionAsked() != null) {
            host.allow();
        }
        // The splash leaves by itself; waiting for any other screen avoids depending on how long
        // it stays.
        host.waitUntil(() -> !host.screen().startsWith("== SplashActivity"));
        // The guide shows on a first run only: two swipes reach its last page, whose button leads
        // on to the welcome screen.
        if (host.screen().startsWith("== BannerActivity")) {
            host.swipe(null, true);
            host.swipe(null, true);
            host.click("tv_tiyan");
        }
        assertTrue(host.screen().startsWith("== LoginWelcomActivity =="));
    }

    /**
     * Fills in and sends the login form but waits for nothing, so callers check the screen or the
     * token right after.
     */
    private void logIn(String phone, String password) {
        openWelcome();
        host.click("ll_login");
        host.type("et_input_phone", phone);
        host.type("et_input_pwd", password);
        host.click("iv_comfirm");
    }

    /** Register, first screen: phone, password, the code the server sent; then the profile screen. */
    private void registerFirstStep() {
        openWelcome();
        host.click("ll_register");
        host.type("et_input_phone", PHONE);
        host.type("et_input_pwd", "secret1");
        host.click("btn_send_msg_code");
        // The code is read back from the server after the send button asked for it, under verify
        // type 1.
        String code = AccountHandler.code(PHONE, 1);
        assertNotNull(code);
        host.type("et_input_msg_code", code);
        host.click("btn_next");
        // A permission prompt may appear after the next button, and it has to be answered before
        // the profile screen can be checked.
        if (host.permissionAsked() != null) {
            host.allow();
        }
        assertTrue(host.screen().startsWith("== RegisterSecondActivity =="));
    }

    /** A registered user, made through the server's own endpoints, the password salted as the app does. */
    private static void seedUser(String phone, String password) throws Exception {
        // The code is sent and then checked with the value the server issued; only then is
        // register called, with the MD5 hex of the password followed by hbappkey, which is the
        // form the login screen must match.
        post("user/sendVerifyCode", "{\"phone\":\"" + phone + "\",\"verifyType\":1}");
        post("user/checkVerifyCode", "{\"phone\":\"" + phone + "\",\"verifyType\":1,\"verifyCode\":\""
                + AccountHandler.code(phone, 1) + "\"}");
        post("user/register", "{\"phone\":\"" + phone + "\",\"password\":\"" + DigestUtils.md5Hex(password + "hbappkey")
                + "\",\"nickName\":\"小明\",\"gender\":\"1\",\"birthday\":\"1990-01-01\"}");
    }

    /**
     * Sends JSON by POST to a path under the Backend's address, with no token header, and fails
     * the test unless the answer reports status 0.
     */
    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The check is a plain text search of the answer, and the answer itself is the failure
        // message, so a refused call shows what the server said.
        assertTrue(answer, answer.contains("\"status\":0"));
    }
}
