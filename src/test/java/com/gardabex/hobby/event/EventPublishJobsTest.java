package com.gardabex.hobby.event;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.gardabex.hobby.common.HobbySharedPreferences;
import com.google.gson.JsonObject;
import com.minevan.base.account.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import backend.Backend;
import backend.State;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs G1, G2 and G4 from the tag screen (EventTagActivity, which the home screen's publish menu
 * opens) against the backend stand-in: a single-person film event is published into the events
 * the browsing endpoints list (State.events) and the gift offer opens; publishing with no title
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
        host.type("add_content_et", "周末一起看电影");
        addPhotoFromTheAlbum();
        host.click("publish_iv");
        host.click("tv_dialog_go_register");

        List<JsonObject> events = Backend.state().events;
        assertEquals(1, events.size());
        JsonObject event = events.get(0);
        assertEquals("流浪星球", event.get("title").getAsString());
        assertEquals(me.id, event.get("userId").getAsString());
        assertEquals("人民广场", event.get("address").getAsString());
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: 活动发布成功"));
        assertTrue(screen, screen.startsWith("== PublishSuccessActivity =="));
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

    /** The tag screen with the server's categories, then the tag of that name. */
    private void openTags(String tag) {
        host.open(new Intent().setClassName(app, APP + ".event.activity.EventTagActivity"));
        host.waitFor("\"" + tag + "\"");
        host.click("\"" + tag + "\"");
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
