package com.gardabex.hobby.event;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.google.gson.JsonObject;
import com.minevan.base.account.AccountManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import backend.Backend;
import backend.State;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event publishing jobs from the tag screen (EventTagActivity, which the home screen's publish menu
 * opens) against the backend stand-in: a single-person film event on a day of the calendar is
 * published into the events the browsing endpoints list (State.events) and the gift offer opens; a
 * travel event sends the picked time and payment; the many-people screen offers the games and
 * shows only the chosen tag's rows; publishing with no title
 * gives the first of the screen's checks; a marriage event of a user without video
 * identification is refused.
 */
public class EventPublishJobsTest extends AppTest {
    private static final String APP = "com.gardabex.hobby";

    private final Application app = RuntimeEnvironment.getApplication();
    private State.User me;

    @Before
    public void logIn() {
        me = Backend.state().addUser("13900139000", "secret1");
        me.nickName = "小红";
        me.gender = 2;
        AccountManager.getInstance().saveAccount(me.id, Backend.state().login(me), "2");
        // and signed in to the IM, as the start does with a saved account (the many-people screens create a team)
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.id, "im"));
    }

    @Test
    public void publishAFilmEventForTheEventLists() throws Exception {
        // Published before: success opens the gift offer (a first event goes to the home screen).
        HobbySharedPreferences.setKeyLoginPublishEvent(1);
        openTags("电·影");
        host.click("movie_rl");
        host.waitFor("card_one");
        host.click("card_one"); // the first film playing: 流浪星球
        assertTrue(host.screen(), host.screen().startsWith("== PublishMovieActivity =="));
        host.click("place_rl");
        host.click("tv_definite");
        host.type("et_place_search", "人民广场");
        host.click("tv_place_sure");
        // The date: today, from the calendar (its grid starts with the blank days before the 1st).
        host.click("no_limit_rl");
        host.click("date_tv");
        int first = 1;
        while (((TextView) host.find("custom_date_tv#" + first)).length() == 0) {
            first++;
        }
        host.click("custom_date_tv#" + (first - 1 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        host.type("add_content_et", "周末一起看电影");
        addPhotoFromTheAlbum();
        host.click("publish_iv");
        host.click("tv_dialog_go_register");

        List<JsonObject> events = Backend.state().events;
        assertEquals(1, events.size());
        JsonObject event = events.get(0);
        assertEquals("流浪星球", event.get("title").getAsString());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(new Date()), day.format(new Date(event.get("activityDate").getAsLong())));
        assertEquals(me.id, event.get("userId").getAsString());
        assertEquals("人民广场", event.get("address").getAsString());
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: 活动发布成功"));
        assertTrue(screen, screen.startsWith("== PublishSuccessActivity =="));
    }

    /** A picture saved through the filter screen comes back to the event as its cover. */
    @Test
    public void theFilteredPictureBecomesTheCover() throws Exception {
        openTags("电·影");
        host.click("movie_rl");
        host.waitFor("card_one");
        host.click("card_one");
        addPhotoFromTheAlbum();
        String picked = ReflectionHelpers.<List<String>>getField(host.top(), "mSuccessImage").get(0);
        host.click("iv_trend_selected_image");
        host.click("iv_save");
        host.waitUntil(() -> host.top().getClass().getSimpleName().equals("PublishMovieActivity")
                && !ReflectionHelpers.<List<String>>getField(host.top(), "mSuccessImage").get(0).equals(picked));
        assertTrue(Backend.state().file(ReflectionHelpers.<List<String>>getField(host.top(), "mSuccessImage").get(0)) != null);
    }

    /** A voice recorded from the film screen comes back to it with its length, and is uploaded. */
    @Test
    public void aRecordedVoiceComesBackToTheScreen() throws Exception {
        openTags("电·影");
        host.click("movie_rl");
        host.waitFor("card_one");
        host.click("card_one");
        host.click("add_voice_rl");
        host.click("tv_record_voice");
        // what the microphone records into the recorder's file
        Files.write(ReflectionHelpers.<File>getField(host.top(), "voiceFile").toPath(), new byte[]{1, 2, 3});
        host.click("tv_record_voice");
        host.waitUntil(() -> !ReflectionHelpers.<String>getField(host.top(), "voiceUrl").isEmpty());
        assertTrue(host.screen(), host.screen().contains("tv_press_sound TextView \"语音1秒\""));
    }

    @Test
    public void aTravelEventSendsTheChosenTimeAndPayment() throws Exception {
        openTags("旅·行");
        host.click("\"上海\"");
        host.click("place_rl");
        host.click("\"冒险\"");
        host.click("\"自由行\"");
        host.click("publish_tv");
        host.click("rl_publish_travel_one");
        host.click("\"平时周末\"");
        host.click("rl_publish_travel_two");
        host.click("\"当天返回\"");
        host.click("rl_publish_travel_three");
        host.click("\"AA\"");
        host.click("\"火车\"");
        host.click("iv_title_left");
        host.type("add_content_et", "一起去看海");
        addPhotoFromTheAlbum();
        host.click("publish_iv");
        host.click("tv_dialog_go_register");

        JsonObject event = Backend.state().events.get(0);
        assertEquals(2, event.get("dateType").getAsInt()); // 平时周末
        assertEquals(3, event.get("paymentFlag").getAsInt()); // AA
        String ext = event.get("extInfo").getAsString();
        assertTrue(ext, ext.contains("\"period\":\"当天返回\"") && ext.contains("\"method\":\"火车\""));
    }

    /** The destination screen started directly (no publish type) opens the travel screen for the picked place. */
    @Test
    public void aPlacePickedWithoutAPublishTypeOpensTheTravelScreen() {
        host.open(new Intent().setClassName(app, APP + ".event.activity.PublishTravelCityActivity"));
        host.click("\"上海\"");
        assertTrue(host.screen(), host.screen().startsWith("== PublishTravelActivity =="));
    }

    @Test
    public void aManyPeopleEventOffersTheGamesAndShowsOnlyItsTagsRows() {
        host.open(new Intent().setClassName(app, APP + ".event.activity.EventManyPeoplePreActivity"));
        host.waitFor("\"桌·游\"");
        String tags = host.screen();
        assertTrue(tags, tags.contains("\"端·游\"") && tags.contains("\"手·游\""));
        host.click("\"桌·游\"");
        String screen = host.screen();
        assertTrue(screen, screen.startsWith("== PublishManyEventActivity ==")
                && screen.contains("event_publish_shoot_level_tv TextView \"请选择自身水平\""));
        assertFalse(screen, screen.contains("event_publish_pet_rl") || screen.contains("event_publish_show_rl"));
    }

    /** A many-people event published with the counts untouched is one for two (1 man, 1 woman); 时间 picks the date, 地点 the place. */
    @Test
    public void aManyPeopleEventWithTheCountsUntouchedIsForTwo() throws Exception {
        // the home screen keeps the categories (sys/queryCategorys) the tags take their ids from
        host.open(new Intent().setClassName(app, APP + ".home.activity.NewHomeActivity"));
        host.open(new Intent().setClassName(app, APP + ".event.activity.EventManyPeoplePreActivity"));
        host.waitFor("\"桌·游\"");
        host.click("\"桌·游\"");
        host.click("tv_publish_content");
        host.click("tv_sport_tag");
        host.click("tv_title_right");
        host.click("event_publish_shoot_level_rl");
        host.click("\"确定\"");
        pickTomorrowAtTime();
        host.click("\"地点\"");
        host.type("et_place_search", "人民广场");
        host.click("tv_place_sure");
        host.click("rl_many_people_offline");
        host.click("tv_sign_place");
        host.click("tv_sign_half_hour");
        host.click("tv_sign_sure");
        host.type("add_content_et", "周末一起玩");
        addPhotoFromTheAlbum();
        host.click("publish_iv");
        host.click("tv_dialog_sure");

        JsonObject event = Backend.state().events.get(0);
        assertEquals(2, event.get("attenders").getAsInt());
        assertEquals(1, event.get("attendersMale").getAsInt());
        // the screen's team chat, with its creator in it already, is the event's room
        final List<?>[] added = new List<?>[1];
        NIMClient.getService(TeamService.class).addMembers(event.get("roomId").getAsInt() + "", Collections.singletonList(me.id))
                .setCallback(new RequestCallbackWrapper<List<String>>() {
                    @Override
                    public void onResult(int code, List<String> result, Throwable exception) {
                        added[0] = result;
                    }
                });
        host.settle();
        assertEquals(Collections.emptyList(), added[0]);
    }

    /** Cancelling the time of the picked day keeps the calendar open, and nothing is picked. */
    @Test
    public void cancellingTheTimeKeepsTheCalendar() {
        host.open(new Intent().setClassName(app, APP + ".event.activity.EventManyPeoplePreActivity"));
        host.waitFor("\"桌·游\"");
        host.click("\"桌·游\"");
        pickTomorrow();
        host.click("\"取消\"");
        assertTrue(host.screen(), host.screen().startsWith("== CustomDateActivity =="));
    }

    /**
     * A many-people trip (更多 -> 旅·行 -> a place) opens the older many-people screen, in words and with no 自驾 rows;
     * published with the counts untouched (its 时间 picks the date), it is one for two. A publish the server
     * refuses (the title cleared) can be sent again once the title is back.
     */
    @Test
    public void aManyPeopleTripOpensTheOlderScreenInWords() throws Exception {
        host.open(new Intent().setClassName(app, APP + ".event.activity.EventManyPeoplePreActivity"));
        host.click("tv_many_more");
        host.waitFor("\"旅·行\"");
        host.click("\"旅·行\"");
        host.click("\"杭州\"");
        String screen = host.screen();
        assertTrue(screen, screen.startsWith("== PublishManyEventActivity ==") && screen.contains("tv_publish_content EditText \"杭州\"")
                && screen.contains("accept_tv TextView \"我接送\"") && screen.contains("event_aa_tv TextView \"AA\""));
        assertFalse(screen, screen.contains("驾龄"));

        pickTomorrowAtTime();
        host.click("rl_many_people_offline");
        host.click("tv_sign_city");
        host.click("tv_sign_all_day");
        host.click("tv_sign_sure");
        host.type("add_content_et", "一起去西湖");
        addPhotoFromTheAlbum();
        host.type("tv_publish_content", "");
        host.click("publish_iv");
        host.click("tv_dialog_sure");
        screen = host.screen();
        assertTrue(screen, screen.contains("toast: 请填写活动标题") && Backend.state().events.isEmpty());
        host.type("tv_publish_content", "杭州");
        host.click("publish_iv");
        host.click("tv_dialog_sure");
        assertEquals(2, Backend.state().events.get(0).get("attenders").getAsInt());
    }

    /** The show list holds only the chosen subcategory's shows (话剧 here, no 演唱会). */
    @Test
    public void theShowListHoldsTheChosenSubcategory() {
        openTags("演·出");
        host.click("tv_publish_content");
        host.waitFor("\"话剧\"");
        host.click("\"话剧\"");
        host.click("tv_title_right");
        host.waitFor("card_one");
        String shows = host.screen();
        assertTrue(shows, shows.contains("\"话剧《茶馆》\"") && !shows.contains("演唱会"));
    }

    @Test
    public void publishingWithoutATitleGivesTheFirstCheck() {
        openTags("电·影");
        host.click("publish_iv");
        assertTrue(host.screen().contains("toast: 请选择活动标题"));
        assertTrue(Backend.state().events.isEmpty());
    }

    @Test
    public void aMarriageEventWithoutVideoIdentificationIsRefused() {
        openTags("相·亲");
        host.click("iv_title_right");
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: 请先进行视频认证，视频认证通过后才可以发布相亲活动！"));
        assertTrue(screen, screen.startsWith("== PublishMarriageActivity =="));
        assertTrue(Backend.state().events.isEmpty());
    }

    @Test
    public void aMarriageEventGoesOnOnceTheVideoIdentificationPassed() throws Exception {
        // what UserVideoActivity submits after its upload
        post("identification/submitVideoIdentification", "{\"videoUrl\":\"v.mp4\"}");
        post("activity/info/add", "{\"title\":\"周末看电影\",\"categoryId\":22,\"attenders\":1}");
        ResponseLoginBean bean = new ResponseLoginBean(); // as LoginActivity keeps the login
        bean.userId = me.id;
        bean.imAccid = me.id;
        HobbySharedPreferences.saveBean("start_user_register_info", bean);
        // an event's detail reads the caller's quota and video identification (activity/info/permission)
        host.open(new Intent().setClassName(app, APP + ".event.activity.EventsActivity"));
        host.waitFor("\"邀约\"");
        host.click("\"邀约\"");
        host.click("card_two");
        host.waitFor("\"周末看电影\"");
        openTags("相·亲");
        host.click("iv_title_right");
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: 基本资料请填写完整"));
    }

    /** The tag screen with the server's categories, then the tag of that name. */
    /** 时间, then tomorrow in the calendar at the time its picker offers. */
    private void pickTomorrowAtTime() {
        pickTomorrow();
        host.click("\"确定\"");
    }

    /** 时间, then tomorrow in the calendar, which opens its time picker. */
    private void pickTomorrow() {
        host.click("\"时间\"");
        int day = 1;
        while (!((TextView) host.find("custom_date_tv#" + day)).getText().toString().startsWith("明天")) {
            day++;
        }
        host.click("custom_date_tv#" + day);
    }

    private void openTags(String tag) {
        host.open(new Intent().setClassName(app, APP + ".event.activity.EventTagActivity"));
        host.waitFor("\"" + tag + "\"");
        host.click("\"" + tag + "\"");
    }

    /** A call to the server as the logged-in user. */
    private void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", AccountManager.getInstance().getAccount().TOKEN);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"status\":0"));
    }

    /** A picture from the phone's album, through the screen's add button and the app's chooser. */
    private void addPhotoFromTheAlbum() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host.click("iv_trend_add_image");
        host.click("tv_pick_album");
        host.waitFor("tv_dir_name");
        host.click("tv_dir_name");
        host.waitFor("id_item_image");
        host.click("id_item_image");
        host.click("rightButton");
        host.waitUntil(() -> !ReflectionHelpers.<List<?>>getField(host.top(), "mSuccessImage").isEmpty());
    }
}
