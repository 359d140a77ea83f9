package com.gardabex.hobby.event;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.gardabex.hobby.common.HobbySharedPreferences;
import com.google.gson.JsonObject;
import com.minevan.base.account.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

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
        waitFor("card_one");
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
        waitFor("\"" + tag + "\"");
        host.click("\"" + tag + "\"");
    }

    /** A picture from the phone's album, through the screen's add button and the app's chooser. */
    private void addPhotoFromTheAlbum() throws Exception {
        File dir = new File(app.getExternalFilesDir(null), "Camera");
        dir.mkdirs();
        File photo = new File(dir, "IMG_0002.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        Album.photo = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO);
        host.click("iv_trend_add_image");
        host.click("tv_pick_album");
        waitFor("tv_dir_name");
        host.click("tv_dir_name");
        waitFor("id_item_image");
        host.click("id_item_image");
        host.click("rightButton");
        waitUntil(() -> !ReflectionHelpers.<List<?>>getField(host.top(), "mSuccessImage").isEmpty());
    }

    /** The phone's media store: the one picture, under the images uri. */
    public static class Album extends ContentProvider {
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                cursor.addRow(new Object[]{photo});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void waitFor(String name) {
        waitUntil(() -> {
            try {
                host.find(name);
                return true;
            } catch (IllegalArgumentException notYet) {
                return false;
            }
        });
    }

    /** Background threads (the album scan, the upload) finish on their own time. */
    private void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            host.advance(100);
        }
        assertTrue(host.screen(), done.getAsBoolean());
    }
}
