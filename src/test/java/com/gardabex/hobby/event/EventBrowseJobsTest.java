/*
 * Covers the event screens with two users seeded straight into the Backend's state: her with
 * gender 0 and him with gender 1, both with the salted password. logIn does not use the login
 * screen. It writes what a login would keep, the account in AccountManager and a ResponseLoginBean
 * in HobbySharedPreferences, so a test can switch users between steps. Server-side setup and
 * checks go through post, which gets a token for the given user on each call and answers the body,
 * or the envelope when the call fails. Event screens load with a delay, so waitFor polls for a
 * view while advancing the clock 100 ms at a time.
 */
package com.gardabex.hobby.event;

import android.content.Intent;
import android.widget.ImageView;

import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevan.base.account.AccountManager;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
 * The event browsing jobs from the events screen (EventsActivity, the discovery page's events entry):
 * an event published through activity/info/add is in the 邀约 tab and its detail; another user signs
 * up and the owner sees the sign-up; the 多人活动 tabs are 线上活动 and 面对面, and a many-person event
 * lists a comment, a participant signs in and the organiser signs another in; the gender filter narrows
 * the list; pinning with too few diamonds is refused.
 */
public class EventBrowseJobsTest extends AppTest {
    private static final String APP = "com.gardabex.hobby";
    /**
     * The plain password that seed stores as the MD5 hex of PASSWORD followed by hbappkey.
     */
    private static final String PASSWORD = "secret1";

    private State.User her;
    private State.User him;

    @Before
    public void twoUsers() {
        // The genders are fixed here, 0 for her and 1 for him, and the gender filter test relies
        // on them.
        her = seed("13900000001", "小红", 0);
        him = seed("13900000002", "小明", 1);
    }

    @Test
    public void aPublishedEventIsListedAndSigningUpReachesTheOwner() throws Exception {
        // Her single-person event is published on the server; he then finds it on the screens and
        // signs up.
        int id = publish(her, "周末看电影");

        logIn(him);
        // the home screen keeps the categories (sys/queryCategorys) the detail is titled from
        host.open(new Intent().setClassName(APP, APP + ".home.activity.NewHomeActivity"));
        openEvents();
        host.click("\"邀约\"");
        // Her nickname in the 邀约 tab shows that her event is listed to him.
        assertTrue(host.screen(), host.screen().contains("\"小红\""));
        // its picture, answered as the URL of the upload, shows (not the error picture)
        assertTrue(host.screen(), ((ImageView) host.find("event_cover_two")).getDrawable() != null
                && !host.screen().contains("bg_home_error"));
        host.click("card_two");
        assertTrue(host.screen(), host.screen().startsWith("== SinglePersonWomanTravelDetailActivity =="));
        // The detail loads after it opens, so the title is polled for before the rows are checked.
        waitFor("\"周末看电影\"");
        // A film event: none of the other kinds' rows (the show row would read a show code).
        assertFalse(host.screen(), host.screen().contains("ll_show"));
        // The detail asks for the chat with the owner by her IM account.
        assertFalse(ShadowToast.showedToast("用户不存在"));
        assertTrue(host.screen(), host.screen().contains("tv_center TextView \"电影\""));
        // The favourite button opens the sign-up choices, and tv_hello_1 sends the sign-up.
        host.click("iv_me_favorite");
        host.click("tv_hello_1");
        // Signed up, the app opens the chat with the owner.
        assertTrue(host.screen(), host.screen().startsWith("== MyMessageActivity =="));

        // On the server, the first pending attender of her event must be him.
        JsonObject detail = post(her, "activity/info/detail", "{\"id\":\"" + id + "\"}");
        assertEquals(him.id, detail.getAsJsonArray("pendingAttender").get(0).getAsJsonObject()
                .get("attendId").getAsString());

        // The owner opens her event: the sign-up is counted and listed.
        logIn(her);
        openEvents();
        host.click("\"邀约\"");
        host.click("card_two");
        // Her detail must count the one sign-up as (共计1人) before the attender list is opened.
        waitFor("\"(共计1人)\"");
        host.click("ll_attender");
        assertTrue(host.screen(), host.screen().contains("\"小明\""));
    }

    /** A 相亲 event published without its extra info (extInfo) is listed like any other. */
    @Test
    public void aMarriageEventWithoutExtraInfoIsListed() throws Exception {
        post(her, "activity/info/add", "{\"categoryId\":30,\"attenders\":1,\"city\":\"上海\",\"dateType\":1}");
        logIn(him);
        openEvents();
        host.click("\"邀约\"");
        assertTrue(host.screen(), host.screen().contains("\"小红\""));
    }

    @Test
    public void aManyPersonEventTakesCommentsAndSignIns() throws Exception {
        // Published with three attenders; the test finds it under the 多人活动 tab.
        int id = publish(her, "周末聚餐", 3);
        State.User gang = seed("13900000003", "小刚", 1);
        // A third user applies on the server, so the organiser has a sign-up to sign in later.
        post(gang, "activity/attend/application", "{\"creatorId\":\"" + her.id + "\",\"activityId\":\"" + id + "\"}");

        logIn(him);
        openEvents();
        host.click("\"多人活动\"");
        host.click("\"面对面\""); // onlineFlag 2; 线上活动 is 1
        waitFor("card_two");
        host.click("card_two");
        waitFor("\"周末聚餐\"");
        assertTrue(host.screen(), host.screen().startsWith("== ManyPersonSignUpDetailActivity ==") && host.screen().contains("\"不限时间\""));
        host.type("toolbox_et_message", "几点集合？");
        host.click("toolbox_btn_send");
        assertTrue(host.screen(), host.screen().contains("\"几点集合？\""));
        assertFalse(host.screen(), host.screen().contains("offline_many_people_sign")); // not signed up yet
        // Signing up is what makes the sign-in button appear, which is checked before it is
        // tapped.
        host.click("iv_me_favorite");
        assertTrue(host.screen(), host.screen().contains("offline_many_people_sign ImageView \"签到\""));
        host.click("offline_many_people_sign");
        assertTrue(host.screen(), host.screen().contains("\"已签到\""));

        // The organiser signs 小刚 in from the sign-up list.
        logIn(her);
        openEvents();
        host.click("\"多人活动\"");
        host.click("tv_event_right");
        waitFor("card_two");
        host.click("card_two");
        waitFor("\"替TA签到\"");
        // No 喜欢 (sign-up) button for the organiser, and no empty category rows
        assertFalse(host.screen(), host.screen().contains("iv_me_favorite") || host.screen().contains("ll_show")
                || host.screen().contains("offline_many_people_sign"));
        host.click("\"替TA签到\"");
        // Two attenders, him and the third user, must both have attendStatus 1: one signed himself
        // in, and the organiser signed in the other.
        JsonArray attenders = post(her, "activity/info/detail", "{\"id\":\"" + id + "\"}").getAsJsonArray("activityAttender");
        assertEquals(2, attenders.size());
        for (JsonElement a : attenders) {
            assertEquals(1, a.getAsJsonObject().get("attendStatus").getAsInt());
        }
    }

    /** A many-person 演出 event shows its show, and the row opens the show's brief. */
    @Test
    public void aManyPersonShowEventShowsItsShowAndOpensTheBrief() throws Exception {
        // extInfo is itself a JSON string inside the request's JSON, so its quotes are escaped
        // twice; it carries the show's title, code, category and city.
        post(her, "activity/info/add", "{\"title\":\"一起看话剧\",\"categoryId\":33,\"attenders\":3,\"city\":\"上海\",\"dateType\":1,"
                + "\"extInfo\":\"{\\\"showTitle\\\":\\\"话剧《茶馆》\\\",\\\"showCode\\\":\\\"1000\\\",\\\"showCategory\\\":\\\"3301\\\",\\\"showCity\\\":\\\"上海\\\"}\"}");
        logIn(him);
        openEvents();
        host.click("\"多人活动\"");
        host.click("\"面对面\"");
        waitFor("card_two");
        host.click("card_two");
        waitFor("ll_show");
        // The show row shows the show's title, and the movie score row is absent for a show event.
        assertTrue(host.screen(), host.screen().contains("showDesc TextView \"话剧《茶馆》\"") && !host.screen().contains("ll_movie_score"));
        host.click("ll_show");
        assertTrue(host.screen(), host.screen().startsWith("== EventShowInfoActivity =="));
    }

    /** A like on a comment (a type-3 comment with no content) is kept, and a second one takes it back. */
    @Test
    public void aLikeOnAnEventCommentIsKeptAndASecondTakesItBack() throws Exception {
        int id = publish(her, "周末看电影");
        post(her, "activity/comment/add", "{\"activityId\":" + id + ",\"content\":\"一起吧\"}");
        logIn(him);
        // The first round likes the comment and expects ♥ 1 after the detail is reopened; the
        // second round takes the like back and expects ♡ 0, so each result is read from a fresh
        // load.
        for (String heart : new String[]{"\"\u2665 1\"", "\"\u2661 0\""}) {
            openEvents();
            host.click("\"邀约\"");
            host.click("card_two");
            waitFor("\"一起吧\"");
            host.click("iv_praise");
            host.back();
            openEvents();
            host.click("\"邀约\"");
            host.click("card_two");
            waitFor("\"一起吧\"");
            assertTrue(host.screen(), host.screen().contains("iv_praise LikeView " + heart));
            host.back();
        }
    }

    /** The comment list follows the 最早/最新 menu. */
    @Test
    public void theCommentsFollowTheChosenOrder() throws Exception {
        int id = publish(her, "周末看电影");
        post(her, "activity/comment/add", "{\"activityId\":" + id + ",\"content\":\"第一条\"}");
        post(him, "activity/comment/add", "{\"activityId\":" + id + ",\"content\":\"第二条\"}");
        logIn(him);
        openEvents();
        host.click("\"邀约\"");
        host.click("card_two");
        waitFor("\"第一条\"");
        // By default the later comment, 第二条, is listed above 第一条; the menu reverses that order.
        assertTrue(host.screen(), host.screen().indexOf("\"第二条\"") < host.screen().indexOf("\"第一条\""));
        host.click("orderLl");
        host.click("menu2"); // 按正序
        assertTrue(host.screen(), host.screen().indexOf("\"第一条\"") < host.screen().indexOf("\"第二条\""));
    }

    /** An event's 演出详情 row opens the show's brief, filled from common/activity/detailActivityPerform. */
    @Test
    public void anEventsShowRowOpensTheShowsBrief() throws Exception {
        // No showTitle is given in extInfo, yet the brief must show the title and the place, so
        // both have to come from the server's show detail.
        post(her, "activity/info/add", "{\"title\":\"一起看话剧\",\"categoryId\":33,\"attenders\":1,\"city\":\"上海\","
                + "\"extInfo\":\"{\\\"showCode\\\":\\\"1000\\\",\\\"showCategory\\\":\\\"3301\\\",\\\"showCity\\\":\\\"上海\\\"}\"}");
        logIn(him);
        openEvents();
        host.click("\"邀约\"");
        host.click("card_two");
        waitFor("ll_show");
        host.click("ll_show");
        String brief = host.screen();
        assertTrue(brief, brief.startsWith("== EventShowInfoActivity ==") && brief.contains("tv_show_title TextView \"话剧《茶馆》\"")
                && brief.contains("tv_show_place TextView \"上海人民剧场\""));
    }

    @Test
    public void theGenderFilterNarrowsTheList() throws Exception {
        publish(her, "她的活动");
        publish(him, "他的活动");
        logIn(her);
        openEvents();
        host.click("\"邀约\"");
        String all = host.screen();
        assertTrue(all, all.contains("\"小红\"") && all.contains("\"小明\""));

        host.click("event_filter_tv");
        assertTrue(host.screen(), host.screen().startsWith("== EventFilterActivity =="));
        host.click("event_man_tv");
        host.click("publish_tv");
        host.advance(1000); // the list reloads half a second after the filter
        String men = host.screen();
        assertTrue(men, men.contains("\"小明\""));
        assertFalse(men, men.contains("\"小红\""));
    }

    @Test
    public void pinningWithTooFewDiamondsIsRefused() throws Exception {
        int id = publish(her, "周末看电影");
        // 499 diamonds falls short of the pinning price: in the next test 600 leaves 100, so
        // pinning costs 500.
        her.wallet.balanceDiamond = 499;
        logIn(her);
        openEvents();
        host.click("\"邀约\"");
        host.click("card_two");
        waitFor("\"周末看电影\"");
        host.click("iv_set_top");
        String top = host.screen();
        // The pin dialog shows the balance and offers no pin button, only the link to get
        // diamonds.
        assertTrue(top, top.contains("\"您的账户余额：499钻石/0星币\"") && !top.contains("iv_top_button"));
        host.click("iv_get_diamond");
        assertTrue(host.screen(), host.screen().startsWith("== CashAccountActivity =="));

        // The server refuses it too, and takes nothing.
        JsonObject refused = post(her, "activity/info/top", "{\"userId\":\"" + her.id + "\",\"id\":\"" + id + "\",\"topPayType\":1}");
        assertEquals("钻石余额不足", refused.get("msg").getAsString());
        assertEquals(499, her.wallet.balanceDiamond);
        assertEquals(0, post(her, "activity/info/detail", "{\"id\":\"" + id + "\"}")
                .getAsJsonObject("activityInfo").get("topFlag").getAsInt());
    }

    @Test
    public void pinningPaysFromTheWallet() throws Exception {
        int id = publish(her, "周末看电影");
        her.wallet.balanceDiamond = 600;
        logIn(her);
        openEvents();
        host.click("\"邀约\"");
        host.click("card_two");
        waitFor("\"周末看电影\"");
        host.click("iv_set_top");
        host.click("iv_top_button");
        host.click("tv_dialog_go_register");
        String pinned = host.screen();
        assertTrue(pinned, pinned.contains("toast: 活动置顶成功"));
        // 600 diamonds less the cost of 500 leaves 100, and the event's topFlag becomes 1.
        assertEquals(100, her.wallet.balanceDiamond);
        assertEquals(1, post(her, "activity/info/detail", "{\"id\":\"" + id + "\"}")
                .getAsJsonObject("activityInfo").get("topFlag").getAsInt());
    }

    @Test
    public void signingUpTwiceOrToOnesOwnEventIsRefused() throws Exception {
        int id = publish(her, "周末看电影");
        String apply = "{\"creatorId\":\"" + her.id + "\",\"activityId\":\"" + id + "\"}";
        // An owner applying to her own event is refused; his first application succeeds, and his
        // second is refused as a duplicate.
        assertEquals("不能报名自己发布的活动", post(her, "activity/attend/application", apply).get("msg").getAsString());
        post(him, "activity/attend/application", apply);
        assertEquals("您已报名该活动", post(him, "activity/attend/application", apply).get("msg").getAsString());
    }

    // ---------------------------------------------------------------- steps

    private static State.User seed(String phone, String nickName, int gender) {
        // Users go straight into the Backend's state, bypassing registration, with the password
        // already salted and hashed as the screens will send it.
        State.User user = Backend.state().addUser(phone, DigestUtils.md5Hex(PASSWORD + "hbappkey"));
        user.nickName = nickName;
        user.gender = gender;
        return user;
    }

    /** An event published through the server's own activity/info/add; answers its id. */
    private int publish(State.User user, String title) throws Exception {
        // Single-person by default: one attender.
        return publish(user, title, 1);
    }

    private int publish(State.User user, String title, int attenders) throws Exception {
        // Category 22 in 上海, with a cover key from coverList, which the list shows as the uploaded
        // picture's URL.
        JsonObject event = post(user, "activity/info/add", "{\"title\":\"" + title
                + "\",\"categoryId\":22,\"attenders\":" + attenders + ",\"city\":\"上海\",\"address\":\"人民广场\",\"dateType\":1"
                + ",\"coverList\":[\"splash.png\"]}"); // the key of an uploaded picture
        return event.get("id").getAsInt();
    }

    /** What LoginActivity keeps of a login (the account and the login bean the screens read). */
    private void logIn(State.User user) {
        // The bean's userId and imAccid are both the user's id, so the detail can find the owner's
        // IM account; the token is a fresh one from the server's state.
        ResponseLoginBean bean = new ResponseLoginBean();
        bean.userId = user.id;
        bean.imAccid = user.id;
        bean.token = Backend.state().login(user);
        bean.nickName = user.nickName;
        bean.gender = user.gender;
        AccountManager.getInstance().isLoginSync(); // the stored account is read in the background first
        // The third value saved is the gender as a string, taken from the bean.
        AccountManager.getInstance().saveAccount(bean.userId, bean.token, "" + bean.gender);
        // The bean is stored under the key the screens read the logged-in user from.
        HobbySharedPreferences.saveBean("start_user_register_info", bean);
    }

    /** The detail screen loads a second after it opens. */
    private void waitFor(String name) {
        // Up to 30 tries of 100 ms each, so about three seconds of clock time, before failing with
        // the current screen dump.
        for (int i = 0; i < 30; i++) {
            try {
                host.find(name);
                return;
            } catch (IllegalArgumentException notYet) {
                host.advance(100);
            }
        }
        throw new AssertionError("no " + name + " on\n" + host.screen());
    }

    private void openEvents() {
        // Opens the events screen and waits until its 邀约 tab can be found.
        host.open(new Intent().setClassName(APP, APP + ".event.activity.EventsActivity"));
        waitFor("\"邀约\"");
    }

    /** The body of the server's answer (or the whole envelope when it is not a success). */
    private static JsonObject post(State.User user, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // A token is taken for the given user on every call, so a test can act as either user
        // without keeping tokens itself.
        c.setRequestProperty("token", Backend.state().login(user));
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new String(c.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only a success whose body is an object answers the body; anything else answers the whole
        // envelope, so tests can read msg, such as 钻石余额不足 when pinning is refused.
        return answer.get("status").getAsInt() == 0 && answer.get("body").isJsonObject()
                ? answer.getAsJsonObject("body") : answer;
    }
}
