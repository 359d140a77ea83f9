package com.gardabex.hobby.event;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;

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
 * Jobs G7, G8 and G11 from the events screen (EventsActivity, the discovery page's events entry):
 * an event published through activity/info/add is in the 邀约 tab and its detail; another user signs
 * up and the owner sees the sign-up; the gender filter narrows the list; pinning with too few
 * diamonds is refused.
 */
public class EventBrowseJobsTest extends AppTest {
    private static final String APP = "com.gardabex.hobby";
    private static final String PASSWORD = "secret1";

    private State.User her;
    private State.User him;

    @Before
    public void twoUsers() {
        her = seed("13900000001", "小红", 0);
        him = seed("13900000002", "小明", 1);
    }

    @Test
    public void aPublishedEventIsListedAndSigningUpReachesTheOwner() throws Exception {
        int id = publish(her, "周末看电影");

        logIn(him);
        openEvents();
        host.click("\"邀约\"");
        assertTrue(host.screen(), host.screen().contains("\"小红\""));
        host.click("card_two");
        assertTrue(host.screen(), host.screen().startsWith("== SinglePersonWomanTravelDetailActivity =="));
        assertTrue(host.screen(), host.screen().contains("\"周末看电影\""));
        host.click("iv_me_favorite");
        host.click("tv_hello_1");
        assertTrue(host.screen(), host.find("rl_sign_up_ed").isShown());

        JsonObject detail = post(her, "activity/info/detail", "{\"id\":\"" + id + "\"}");
        assertEquals(him.id, detail.getAsJsonArray("pendingAttender").get(0).getAsJsonObject()
                .get("attendId").getAsString());

        // The owner opens her event: the sign-up is counted and listed.
        logIn(her);
        openEvents();
        host.click("\"邀约\"");
        host.click("card_two");
        assertTrue(host.screen(), host.screen().contains("\"(共计1人)\""));
        host.click("ll_attender");
        assertTrue(host.screen(), host.screen().contains("\"小明\""));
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
        String men = host.screen();
        assertTrue(men, men.contains("\"小明\""));
        assertFalse(men, men.contains("\"小红\""));
    }

    @Test
    public void pinningWithTooFewDiamondsIsRefused() throws Exception {
        int id = publish(her, "周末看电影");
        her.wallet.balanceDiamond = 5;
        logIn(her);
        openEvents();
        host.click("\"邀约\"");
        host.click("card_two");
        host.click("iv_set_top");
        host.click("iv_top_button");
        host.click("tv_dialog_go_register");

        assertEquals(5, her.wallet.balanceDiamond);
        assertEquals(0, post(her, "activity/info/detail", "{\"id\":\"" + id + "\"}")
                .getAsJsonObject("activityInfo").get("topFlag").getAsInt());
        assertTrue(host.screen(), host.screen().startsWith("== CashNotEnoughActivity =="));
    }

    @Test
    public void pinningPaysFromTheWallet() throws Exception {
        int id = publish(her, "周末看电影");
        her.wallet.balanceDiamond = 100;
        JsonObject top = post(her, "activity/info/top", "{\"userId\":\"" + her.id + "\",\"id\":\"" + id + "\",\"topPayType\":1}");
        assertEquals(1, top.get("topFlag").getAsInt());
        assertEquals(80, her.wallet.balanceDiamond);
        JsonObject again = post(her, "activity/info/top", "{\"userId\":\"" + her.id + "\",\"id\":\"" + id + "\",\"topPayType\":1}");
        assertEquals("活动已置顶", again.get("msg").getAsString());
    }

    @Test
    public void signingUpTwiceOrToOnesOwnEventIsRefused() throws Exception {
        int id = publish(her, "周末看电影");
        String apply = "{\"creatorId\":\"" + her.id + "\",\"activityId\":\"" + id + "\"}";
        assertEquals("不能报名自己发布的活动", post(her, "activity/attend/application", apply).get("msg").getAsString());
        post(him, "activity/attend/application", apply);
        assertEquals("您已报名该活动", post(him, "activity/attend/application", apply).get("msg").getAsString());
    }

    // ---------------------------------------------------------------- steps

    private static State.User seed(String phone, String nickName, int gender) {
        State.User user = Backend.state().addUser(phone, DigestUtils.md5Hex(PASSWORD + "hbappkey"));
        user.nickName = nickName;
        user.gender = gender;
        return user;
    }

    /** An event published through the server's own activity/info/add; answers its id. */
    private int publish(State.User user, String title) throws Exception {
        JsonObject event = post(user, "activity/info/add", "{\"title\":\"" + title
                + "\",\"categoryId\":1,\"attenders\":1,\"address\":\"人民广场\",\"dateType\":1}");
        return event.get("id").getAsInt();
    }

    private void logIn(State.User user) {
        host.open(new Intent().setClassName(APP, APP + ".account.activity.LoginWelcomActivity"));
        host.click("ll_login");
        host.type("et_input_phone", user.phone);
        host.type("et_input_pwd", PASSWORD);
        host.click("iv_comfirm");
    }

    private void openEvents() {
        host.open(new Intent().setClassName(APP, APP + ".event.activity.EventsActivity"));
    }

    /** The body of the server's answer (or the whole envelope when it is not a success). */
    private static JsonObject post(State.User user, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", Backend.state().login(user));
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new String(c.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
        return answer.get("status").getAsInt() == 0 && answer.get("body").isJsonObject()
                ? answer.getAsJsonObject("body") : answer;
    }
}
