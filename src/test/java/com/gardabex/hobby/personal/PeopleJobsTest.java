/*
 * End-to-end tests of the "我的" tab and the people screens it leads to, each run against the
 * in-process backend through the `host` driver inherited from `AppTest`. Every test follows the
 * same path. It seeds users straight into `Backend.state()`, optionally sets up server data
 * through `post` using a token from `Backend.state().login`, then drives the app from first start
 * with `logInToMyTab`. It checks the result on screen with `assertShows`, and sometimes also in
 * the backend's stored state. `me` is reseeded before each test, so each test depends only on the
 * users it seeds itself.
 */
package com.gardabex.hobby.personal;

import android.Manifest;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gardabex.hobby.home.activity.AddFriendsActivity;
import com.gardabex.hobby.home.activity.MyGalleryActivity;
import com.gardabex.hobby.home.activity.userInfo.EditUserDetailActivity;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.minevan.base.account.AccountManager;

import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import backend.State;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The people jobs from the "我的" tab after logging in: follow back a fan and find them among the
 * follows, edit the nickname, upload then delete a photo, an ID card with one photo is refused,
 * log out, change the password then log in with it.
 */
public class PeopleJobsTest extends AppTest {
    /**
     * Credentials of the user every test logs in as; `seed` stores only the salted MD5 of
     * `PASSWORD`, and `logInToMyTab` types both back into the login form.
     */
    private static final String PHONE = "13800138001";
    private static final String PASSWORD = "secret1";

    /**
     * The logged-in user, recreated by `seedMe` before each test; a test may change its `profile`
     * before `logInToMyTab` so the app reads the change on its first load.
     */
    private State.User me;

    @Before
    public void seedMe() {
        // Runs before every test, so a user that `logInToMyTab` can log in as always exists.
        me = seed(PHONE, PASSWORD, "小明");
    }

    @Test
    public void followAFanBackAndSeeThemAmongTheFollows() throws Exception {
        State.User fan = seed("13800138002", "secret2", "Amy");
        // The fan follows `me` on the server, using the fan's own token, before the app even
        // starts; the fans list then has a row to follow back.
        post("/relation/addFollow", "{\"followId\":\"" + me.id + "\"}", Backend.state().login(fan));
        logInToMyTab();
        host.click("ll_person_fensi");
        // Keeping the single screen read that `assertShows` returns avoids a second read, which
        // would drop toasts already shown.
        assertTrue(assertShows("== FriendsActivity ==").contains("\"Amy\""));
        host.click("btn_img");
        assertShows("toast: 关注成功");
        host.back();
        host.click("ll_person_focus");
        String follows = host.screen();
        // The dump must start with `FriendsActivity`, meaning the follows list is the top screen
        // after going back, not just somewhere in the dump.
        assertTrue(follows, follows.startsWith("== FriendsActivity =="));
        assertTrue(follows, follows.contains("\"关注\"") && follows.contains("\"Amy\""));
    }

    /** 添加好友 pages on through a search's matches, not into the recommended users. */
    @Test
    public void aFriendSearchPagesOnThroughItsMatches() {
        // Seeds 61 other users: i = 1..21 get nicknames Amy1..Amy21, and i = 22..61 get
        // Bob22..Bob61. So exactly 21 match the search "Amy", and the 40 others could only appear
        // as unrelated users.
        for (int i = 1; i <= 61; i++) {
            // Phones run from 13900000001 to 13900000061, so none clash with `PHONE` or with each
            // other.
            seed(String.valueOf(13900000000L + i), "secret2", (i <= 21 ? "Amy" : "Bob") + i);
        }
        logInToMyTab();
        host.open(new Intent().setClassName(host.top(), AddFriendsActivity.class.getName()));
        host.type("edit", "Amy");
        host.ime("edit");
        EasyRecyclerView list = (EasyRecyclerView) host.find("recyclerView");
        list.scrollToPosition(20); // down to the end of the first page, where the next one loads
        host.settle();
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter();
        // After the next page loads, the list holds all 21 matches and nothing more; recommended
        // users appended here would push the count above 21.
        assertEquals(21, rows.getCount());
        // The last row is the last-seeded match, so paging kept the matches in seed order and did
        // not repeat or skip any.
        assertEquals("Amy21", ((VisiterBean) rows.getItem(20)).getNickName());
    }

    /** Each tab of someone's profile opens with its count; the more-sheet's 举报 reports, its 拉黑 blacklists. */
    @Test
    public void someonesProfileTabsOpenAndTheMoreSheetReportsAndBlacklists() {
        State.User amy = seed("13800138002", "secret2", "Amy");
        logInToMyTab();
        // Opens the profile directly by user id instead of through a list; `settle` then lets its
        // loads finish before any tab is clicked.
        PersonalDetailActivity.launch(host.top(), amy.id);
        host.settle();
        // Each tab has to be selected before its header text is checked. A new seed has no photos
        // and no invitations, so both counts read 0.
        host.click("\"相册\"");
        assertShows("tv_personal_header_tips TextView \"全部照片(0)\"");
        host.click("\"邀约\"");
        assertShows("tv_personal_header_tips TextView \"全部邀约(0)\"");
        host.click("\"个人资料\"");
        host.click("\"话题\"");
        host.click("iv_personal_more");
        host.click("\"举报\"");
        // `commit` sends the report chosen on the report screen, and the toast confirms the server
        // accepted it.
        host.click("commit");
        assertShows("toast: 举报成功");
        host.click("iv_personal_more");
        host.click("\"拉黑\"");
        assertShows("toast: 拉黑成功");
    }

    /** A refresh of someone's profile (the app posts one after a gallery upload or a follow) keeps its four tabs. */
    @Test
    public void someonesProfileKeepsItsTabsOnARefresh() {
        State.User amy = seed("13800138002", "secret2", "Amy");
        logInToMyTab();
        PersonalDetailActivity.launch(host.top(), amy.id);
        host.settle();
        // Posting a bare `NuLLBean` on the default EventBus stands in for the refresh the app
        // sends itself; the tab click after it shows the tabs were rebuilt and still work.
        EventBus.getDefault().post(new NuLLBean());
        host.settle();
        host.click("\"相册\"");
        assertShows("tv_personal_header_tips TextView \"全部照片(0)\"");
    }

    /** Without VIP a photo after a private one opens as itself in the preview, from the album row and the album tab. */
    @Test
    public void aPhotoAfterAPrivateOneOpensItself() throws Exception {
        // the income, home and relationship that a preview asks of the viewer first
        me.profile.addProperty("salary", "5000");
        me.profile.addProperty("address", "上海");
        me.profile.addProperty("address2", "上海");
        me.profile.addProperty("loveStatus", "单身");
        State.User amy = seed("13800138002", "secret2", "Amy");
        // Uploads three photos as the other user, with only the second marked `type` 2. The
        // viewer's preview therefore counts a.jpg and c.jpg only, and the third thumbnail, c.jpg,
        // opens as "2/2" rather than as the private b.jpg.
        post("/me/uploadPhotos", "{\"photos\":[{\"photo\":\"a.jpg\"},{\"photo\":\"b.jpg\",\"type\":2},{\"photo\":\"c.jpg\"}]}",
                Backend.state().login(amy));
        logInToMyTab();
        PersonalDetailActivity.launch(host.top(), amy.id);
        host.settle();
        host.click("iv_personal_photos#3"); // in the album row
        assertShows("tv_preview_index TextView \"2/2\"");
        host.back();
        host.click("\"相册\"");
        // The same third thumbnail clicked again, this time in the album tab; it must also open as
        // 2 of 2.
        host.click("iv_personal_photos#3"); // in the album tab, drawn above the row
        assertShows("tv_preview_index TextView \"2/2\"");
    }

    /** A long press on a blacklisted user asks to take them off the list and opens no profile. */
    @Test
    public void aLongPressInTheBlacklistAsksToRemoveOnly() throws Exception {
        State.User amy = seed("13800138002", "secret2", "Amy");
        // Blacklists the other user on the server with `me`'s token, so the blacklist screen opens
        // with one row.
        post("/relation/addBlacklist", "{\"blackUserId\":\"" + amy.id + "\"}", Backend.state().login(me));
        logInToMyTab();
        host.click("ll_settings");
        host.click("ll_blacklist");
        host.longClick("rl_item");
        // The dialog text must show while `BlackListSettingsActivity` is still the top screen, so
        // the long press opened no profile.
        assertTrue(assertShows("是否将其移出黑名单？").startsWith("== BlackListSettingsActivity =="));
    }

    /**
     * Someone's profile shows when they last used the app and how far their uploaded place is from the viewer's (the app
     * uploads the phone's GPS place), unless they hide the distance.
     */
    @Test
    public void someonesProfileShowsLastSeenAndDistance() throws Exception {
        State.User amy = seed("13800138002", "secret2", "Amy");
        // The other user uploads a place through the server; the profile below shows the distance
        // between that place and the viewer's own place.
        post("/user/uploadLocation", "{\"city\":\"上海\",\"lat\":\"31.2304\",\"lng\":\"121.4737\"}", Backend.state().login(amy));
        logInToMyTab();
        PersonalDetailActivity.launch(host.top(), amy.id);
        host.settle();
        assertShows("tv_personal_distance TextView \"0.48km\"");
        assertShows("tv_personal_time TextView \"刚刚\"");

        // Amy hides her distance (隐私设置 › 隐藏距离)
        post("/me/editUserSetting", "{\"type\":7,\"value\":1}", Backend.state().login(amy));
        PersonalDetailActivity.launch(host.top(), amy.id);
        host.settle();
        // Once distance is hidden, the same field shows "隐身" in place of a distance.
        assertShows("tv_personal_distance TextView \"隐身\"");
    }

    /** On 最近来访's 我看过谁 tab, a reload of my profile (the editor posts its percent) leaves the people I visited shown. */
    @Test
    public void theVisitedTabStaysWhenMyProfileReloads() throws Exception {
        State.User amy = seed("13800138002", "secret2", "Amy");
        State.User bob = seed("13800138003", "secret3", "Bob");
        // The other user views `me`, which belongs on the visitors side, and `me` views the third
        // user, which belongs on the "visited" side. So the second tab must list only the third
        // user.
        post("/user/detailUser", "{\"detailUserId\":\"" + me.id + "\"}", Backend.state().login(amy));
        post("/user/detailUser", "{\"detailUserId\":\"" + bob.id + "\"}", Backend.state().login(me));
        logInToMyTab();
        host.click("ll_person_visit");
        host.click("rl_2");
        // Gives the tab's load time to finish before the screen is read.
        host.advance(200);
        assertShows("\"Bob\"");
        // Opening the profile editor and going back triggers the profile reload described above;
        // the list is then read again after it settles.
        host.open(new Intent().setClassName(host.top(), EditUserDetailActivity.class.getName()));
        host.back();
        host.advance(200);
        String visited = assertShows("\"Bob\"");
        assertFalse(visited, visited.contains("\"Amy\""));
    }

    /** 邀请好友 opens the invite screen; its share button opens the card with the user's name; 保存图片 downloads the picture. */
    @Test
    public void inviteFriendsOpensTheShareCard() {
        logInToMyTab();
        host.click("\"邀请好友\"");
        host.click("iv_click_event");
        assertShows("userName TextView \"小明\"");
        host.click("save");
        host.advance(1000);
        assertShows("toast: 下载成功");
    }

    /** Both invitees show in the invite list, and a tap on the row opens the invitee's tasks. */
    @Test
    public void bothInviteesShowInTheInviteList() {
        // Giving each seed `me`'s `userPin` as its `inviteCode` makes both count as `me`'s
        // invitees. The second row, `#2`, is expected to show Bob, the later seed.
        seed("13800138002", "secret2", "Amy").profile.addProperty("inviteCode", String.valueOf(me.userPin));
        seed("13800138003", "secret3", "Bob").profile.addProperty("inviteCode", String.valueOf(me.userPin));
        logInToMyTab();
        host.click("\"邀请好友\"");
        assertShows("tv_invite_friend_first_name#2 TextView \"Bob\"");
        host.click("rl_master#2");
        assertShows("== TaskCenterActivity ==");
    }

    /** Back from an invitee's tasks, the invite list holds each invitee once. */
    @Test
    public void theInviteListHoldsEachInviteeOnceAfterReturning() {
        // Twelve invitees; the phones come from the format pattern, so i = 0 gives 13800138100 and
        // i = 11 gives 13800138111, none equal to `PHONE`.
        for (int i = 0; i < 12; i++) {
            seed(String.format("138001381%02d", i), "secret2", "Amy" + i).profile.addProperty("inviteCode", String.valueOf(me.userPin));
        }
        logInToMyTab();
        host.click("\"邀请好友\"");
        // Counts the adapter's rows, visible or not, before leaving; returning must not reload the
        // rows on top of the ones already held.
        int shown = invitees();
        host.click("rl_master");
        host.back();
        assertEquals(shown, invitees());
    }

    @Test
    public void anotherUsersProfileCountsTheirTopics() throws Exception {
        State.User her = seed("13800138002", "secret2", "Amy");
        // One token serves both posts, so both topics belong to the other user before the app
        // opens her profile.
        String token = Backend.state().login(her);
        post("/mood/publishTopic", "{\"content\":\"第一条\",\"categoryId\":35,\"moodType\":6}", token);
        post("/mood/publishTopic", "{\"content\":\"第二条\",\"categoryId\":35,\"moodType\":6}", token);
        logInToMyTab();
        PersonalDetailActivity.launch(host.top(), her.id);
        host.click("\"话题\"");
        // Both the count "(2)" and the newer topic must show on the topics tab.
        assertTrue(host.screen(), host.screen().contains("topicSize TextView \"(2)\"") && host.screen().contains("\"第二条\""));
    }

    /** After a topic is deleted from its detail, a like on the next one keeps that one in its row. */
    @Test
    public void aLikeAfterADeleteKeepsTheRightTopic() throws Exception {
        // `me` publishes two topics on the server; the list opens with the newer one first.
        String token = Backend.state().login(me);
        post("/mood/publishTopic", "{\"content\":\"第一条\",\"categoryId\":35,\"moodType\":6}", token);
        post("/mood/publishTopic", "{\"content\":\"第二条\",\"categoryId\":35,\"moodType\":6}", token);
        logInToMyTab();
        host.click("rl_me");
        host.click("\"话题\"");
        host.click("trendContent"); // 第二条, the newest
        host.click("iv_title_right");
        host.click("tv_delete_trend");
        host.click("likeView");
        String after = host.screen();
        // After the delete and a like, the remaining row must still be the first topic; a like
        // landing on a stale row would bring the deleted one back or hide the first.
        assertTrue(after, after.contains("\"第一条\"") && !after.contains("\"第二条\""));
    }

    @Test
    public void editTheNicknameAndReadItBack() {
        logInToMyTab();
        host.click("rl_me");
        host.click("tv_title_right");
        assertShows("== EditUserDetailActivity ==");
        host.click("ll_nickname");
        host.type("et_work", "小红");
        host.click("publish_tv");
        // Checks the save on the server before going back, so the screen check afterwards reads
        // the reloaded name, not just the typed text.
        assertEquals("小红", Backend.state().users.get(me.id).nickName);
        host.back();
        host.back();
        assertShows("\"小红\"");
    }

    @Test
    public void uploadThenDeleteAPhoto() throws Exception {
        logInToMyTab();
        host.click("rl_me");
        host.click("\"相册\"");
        // `content_layout` is the album's add tile; the following clicks pick one image from the
        // picker's folder and confirm it.
        host.click("content_layout");
        host.click("id_btn_select");
        host.click("tv_dir_name");
        host.click("id_item_image");
        host.click("rightButton");
        // Lets the upload finish and its toast appear before the screen is read.
        host.advance(1000);
        assertShows("toast: 上传成功");
        host.back();
        host.click("rl_me");
        host.click("\"相册\"");
        host.click("bg_img"); // the album as the server now lists it
        assertShows("== GalleryDetailActivity ==");
        host.click("del");
        host.click("confirm");
        String after = assertShows("toast: 删除成功");
        // With the only photo deleted, no album thumbnail is left on the screen.
        assertFalse(after, after.contains("bg_img"));
    }

    /** On 我的相册 (as a 邀请上传照片 message opens it), a picked picture that can no longer be read is reported and leaves no wait dialog. */
    @Test
    public void aPickedPhotoThatCannotBeReadLeavesNoWaitDialog() {
        logInToMyTab();
        host.open(new Intent().setClassName(host.top(), MyGalleryActivity.class.getName()));
        host.click("content_layout");
        host.click("id_btn_select");
        host.click("tv_dir_name");
        host.click("id_item_image");
        // Deletes the picked image after it was chosen but before confirming; the `assertTrue`
        // first proves the file existed at that path.
        assertTrue(new File(host.top().getExternalFilesDir(null), "Camera/IMG_0001.png").delete()); // gone from the phone meanwhile
        host.click("rightButton");
        host.advance(1000);
        String gallery = assertShows("toast: 图片读取失败");
        // "-- window above --" in the dump marks a window drawn over the activity, so its absence
        // means no wait dialog was left open.
        assertFalse(gallery, gallery.contains("-- window above --"));
    }

    /** Without the camera allowed, the album's add tile asks for it, and once allowed opens the chooser. */
    @Test
    public void theAlbumAsksForTheCameraThenOpensTheChooser() {
        logInToMyTab();
        // Denied after `logInToMyTab`, whose `allow` already granted the start-up permissions, so
        // only the album's own request meets a missing camera permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        host.click("rl_me");
        host.click("\"相册\"");
        host.click("content_layout");
        // Granting the pending request must lead straight on to the chooser, with no second tap on
        // the tile.
        host.allow();
        assertShows("id_btn_select");
    }

    @Test
    public void anIdCardWithOnePhotoIsRefused() throws Exception {
        logInToMyTab();
        host.click("ll_person_certify");
        assertShows("== UserIdentifyActivity ==");
        // Only the first ID-card slot gets a photo, so the commit must be refused.
        host.click("iv_1");
        host.click("tv_pick_album");
        host.click("tv_dir_name");
        host.click("id_item_image");
        host.click("rightButton");
        host.advance(1000);
        host.click("btn_commit");
        assertShows("toast: 请上传照片");
        // The server profile has no `identityAuthStatus`, showing the refused commit sent nothing.
        assertFalse(Backend.state().users.get(me.id).profile.has("identityAuthStatus"));
    }

    /** The car photos: with three in the grid, a tap on the third swaps in a new photo there. */
    @Test
    public void replaceTheThirdCarPhoto() {
        logInToMyTab();
        // Opened by class name with the extra key spelled "accout", as the screen reads it.
        host.open(new Intent().setClassName("com.gardabex.hobby", "com.gardabex.hobby.home.activity.userInfo.UserCarCertifySetup3Activity")
                .putExtra("accout", "0"));
        // The first pass clicks `tv_pick_album` without tapping any cell, then two
        // `content_layout` passes add the second and third photos. The last pass taps the third
        // thumbnail, `bg_img#3`, so the grid should still hold 3.
        for (String cell : new String[]{null, "content_layout", "content_layout", "bg_img#3"}) {
            if (cell != null) {
                host.click(cell);
            }
            host.click("tv_pick_album");
            host.click("tv_dir_name");
            host.click("id_item_image");
            host.click("rightButton");
            host.advance(1000);
        }
        assertEquals("three photos, the last one new", 3, ((AdapterView<?>) host.find("myGridView")).getAdapter().getCount());
    }

    @Test
    public void logOutClearsTheAccountAndOpensTheWelcomeScreen() {
        logInToMyTab();
        host.click("ll_settings");
        host.click("logout");
        host.click("tv_dialog_go_register");
        assertShows("== LoginWelcomActivity ==");
        String token = AccountManager.getInstance().getAccount().TOKEN;
        // Logging out may leave the stored token either null or empty; both count as cleared.
        assertTrue(token == null || token.isEmpty());
    }

    @Test
    public void changeThePasswordThenLogInWithIt() {
        logInToMyTab();
        host.click("ll_settings");
        host.click("ll_account");
        host.click("ll_password");
        host.type("et_old_pwd", PASSWORD);
        host.type("et_new_pwd", "newpass1");
        // The confirmation differs from the new password, so the first submit must be refused with
        // the mismatch toast.
        host.type("et_new_pwd_again", "newpass2");
        host.click("tv_modify_pwd");
        assertShows("toast: 两次填写的密码不一致");
        // Retyping only the confirmation field makes the two new entries equal, so the second
        // submit goes through.
        host.type("et_new_pwd_again", "newpass1");
        host.click("tv_modify_pwd");
        assertShows("toast: 密码修改成功");

        // Going back from the password screen leads to the screen with `logout`, and logging out
        // there returns to the welcome screen that `logIn` expects.
        host.back();
        host.click("logout");
        host.click("tv_dialog_go_register");
        logIn(PHONE, "newpass1");
        assertShows("== NewHomeActivity ==");
        // A non-empty token after logging in with the new password shows the server took the
        // change.
        assertFalse(AccountManager.getInstance().getAccount().TOKEN.isEmpty());
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        logInToMyTab();
        host.click("ll_settings");
        host.click("ll_account");
        host.click("ll_password");
        host.type("et_old_pwd", "wrong00");
        host.type("et_new_pwd", "newpass1");
        host.type("et_new_pwd_again", "newpass1");
        host.click("tv_modify_pwd");
        assertShows("toast: 原密码错误");
        // The stored hash is still the one `seed` wrote for the old password, so the refused
        // change touched nothing on the server.
        assertEquals(DigestUtils.md5Hex(PASSWORD + "hbappkey"), Backend.state().users.get(me.id).password);
    }

    // ---------------------------------------------------------------- steps

    /** The screen (read once: its toasts are shown once), which must show that text. */
    private String assertShows(String text) {
        // Reads the dump once and returns it, so a caller can make further checks without a second
        // read losing one-shot toasts.
        String screen = host.screen();
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    /** The rows the invite list holds, whether on the screen or not. */
    private int invitees() {
        // Reads the count from the adapter behind the `EasyRecyclerView`, which holds every loaded
        // row and not only the visible ones.
        return ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) host.find("recyclerView")).getRecyclerView().getAdapter()).getCount();
    }

    /** On the welcome screen. */
    private void logIn(String phone, String password) {
        // Expects the welcome screen; `iv_comfirm` submits the typed phone and password.
        host.click("ll_login");
        host.type("et_input_phone", phone);
        host.type("et_input_pwd", password);
        host.click("iv_comfirm");
    }

    /** From the app's first start (its permissions, the guide) to the welcome screen, logged in, on the "me" tab. */
    private void logInToMyTab() {
        // Starts the app fresh and grants its start-up permissions, then advances time. The two
        // swipes page through the guide to `tv_tiyan`, which leads to the welcome screen used by
        // `logIn`.
        host.launch();
        host.allow();
        host.advance(1000);
        host.swipe(null, true);
        host.swipe(null, true);
        host.click("tv_tiyan");
        logIn(PHONE, PASSWORD);
        host.click("\"我的\"");
    }

    /** A user as register leaves one: the password salted and hashed as the app sends it. */
    private static State.User seed(String phone, String password, String nickName) {
        // Stores MD5 of the password with "hbappkey" appended; for example, `PASSWORD` is stored
        // as md5Hex("secret1hbappkey"). Any other hashing would make the app's login fail against
        // the seed.
        State.User user = Backend.state().addUser(phone, DigestUtils.md5Hex(password + "hbappkey"));
        user.nickName = nickName;
        // Every seed gets gender 1, so no test depends on a mix of genders.
        user.gender = 1;
        return user;
    }

    private static void post(String path, String json, String token) throws Exception {
        // Drops the path's leading slash before appending it to `Backend.shared()`. The token goes
        // in a `token` header, the same as the app sends.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared() + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", token);
        // Closing the body stream ends the request before the response is read.
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // `getInputStream` throws for an HTTP error status, failing the test. Otherwise the body
        // must report status 0, so a setup step the backend refused stops the test at once.
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"status\":0"));
    }

}
