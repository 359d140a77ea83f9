package com.gardabex.hobby.personal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.minevan.base.account.AccountManager;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.State;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs F1-F7 from the "我的" tab after logging in: follow back a fan and find them among the
 * follows, edit the nickname, upload then delete a photo, an ID card with one photo is refused,
 * log out, change the password then log in with it.
 */
public class PeopleJobsTest extends AppTest {
    private static final String APP = "com.gardabex.hobby";
    private static final String PHONE = "13800138001";
    private static final String PASSWORD = "secret1";

    private State.User me;

    @Before
    public void seedMe() {
        me = seed(PHONE, PASSWORD, "小明");
    }

    @Test
    public void followAFanBackAndSeeThemAmongTheFollows() throws Exception {
        State.User fan = seed("13800138002", "secret2", "Amy");
        post("/relation/addFollow", "{\"followId\":\"" + me.id + "\"}", Backend.state().login(fan));
        logInToMyTab();
        tap("ll_person_fensi");
        assertTrue(assertShows("== FriendsActivity ==").contains("\"Amy\""));
        tap("btn_img");
        assertShows("toast: 关注成功");
        host.back();
        tap("ll_person_focus");
        String follows = host.screen();
        assertTrue(follows, follows.startsWith("== FriendsActivity =="));
        assertTrue(follows, follows.contains("\"关注\"") && follows.contains("\"Amy\""));
    }

    @Test
    public void editTheNicknameAndReadItBack() {
        logInToMyTab();
        tap("rl_me");
        tap("tv_title_right");
        assertShows("== EditUserDetailActivity ==");
        tap("ll_nickname");
        host.type("et_work", "小红");
        tap("publish_tv");
        assertEquals("小红", Backend.state().users.get(me.id).nickName);
        host.back();
        host.back();
        assertShows("\"小红\"");
    }

    @Test
    public void uploadThenDeleteAPhoto() throws Exception {
        photoInTheAlbum();
        logInToMyTab();
        host.open(new Intent().setClassName(APP, APP + ".home.activity.MyGalleryActivity"));
        tap("publicP");
        if (host.permissionAsked() != null) {
            host.allow();
        }
        tap("id_btn_select");
        tap("tv_dir_name");
        tap("id_item_image");
        tap("rightButton");
        for (int i = 0; i < 50 && !host.screen().contains("toast: 上传成功"); i++) {
            host.advance(100);
        }
        assertShows("bg_img");
        tap("bg_img");
        assertShows("== GalleryDetailActivity ==");
        tap("del");
        tap("confirm");
        assertShows("toast: 删除成功");
    }

    @Test
    public void anIdCardWithOnePhotoIsRefused() throws Exception {
        photoInTheAlbum();
        logInToMyTab();
        tap("ll_person_certify");
        assertShows("== UserIdentifyActivity ==");
        tap("iv_1");
        if (host.permissionAsked() != null) {
            host.allow();
        }
        tap("tv_pick_album");
        tap("tv_dir_name");
        tap("id_item_image");
        tap("rightButton");
        host.advance(1000);
        tap("btn_commit");
        assertShows("toast: 请上传照片");
        assertFalse(Backend.state().users.get(me.id).profile.has("identityAuthStatus"));
    }

    @Test
    public void logOutClearsTheAccountAndOpensTheWelcomeScreen() {
        logInToMyTab();
        tap("ll_settings");
        tap("logout");
        tap("tv_dialog_go_register");
        assertShows("== LoginWelcomActivity ==");
        String token = AccountManager.getInstance().getAccount().TOKEN;
        assertTrue(token == null || token.isEmpty());
    }

    @Test
    public void changeThePasswordThenLogInWithIt() {
        logInToMyTab();
        tap("ll_settings");
        tap("ll_account");
        tap("ll_password");
        host.type("et_old_pwd", PASSWORD);
        host.type("et_new_pwd", "newpass1");
        host.type("et_new_pwd_again", "newpass2");
        tap("tv_modify_pwd");
        assertShows("toast: 两次填写的密码不一致");
        host.type("et_new_pwd_again", "newpass1");
        tap("tv_modify_pwd");
        assertShows("toast: 密码修改成功");

        AccountManager.getInstance().saveAccount("", "", "");
        logIn(PHONE, "newpass1");
        assertShows("NewHomeActivity");
        assertFalse(AccountManager.getInstance().getAccount().TOKEN.isEmpty());
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        logInToMyTab();
        tap("ll_settings");
        tap("ll_account");
        tap("ll_password");
        host.type("et_old_pwd", "wrong00");
        host.type("et_new_pwd", "newpass1");
        host.type("et_new_pwd_again", "newpass1");
        tap("tv_modify_pwd");
        assertShows("toast: 原密码错误");
        assertEquals(DigestUtils.md5Hex(PASSWORD + "hbappkey"), Backend.state().users.get(me.id).password);
    }

    // ---------------------------------------------------------------- steps

    /** A tap at a user's pace: a second after the last (the screens drop repeated taps). */
    private void tap(String name) {
        host.advance(1000);
        host.click(name);
    }

    /** The screen (read once: its toasts are shown once), which must show that text. */
    private String assertShows(String text) {
        String screen = host.screen();
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    private void logIn(String phone, String password) {
        host.open(new Intent().setClassName(APP, APP + ".account.activity.LoginWelcomActivity"));
        tap("ll_login");
        host.type("et_input_phone", phone);
        host.type("et_input_pwd", password);
        tap("iv_comfirm");
    }

    private void logInToMyTab() {
        logIn(PHONE, PASSWORD);
        tap("\"我的\"");
    }

    /** A user as register leaves one: the password salted and hashed as the app sends it. */
    private static State.User seed(String phone, String password, String nickName) {
        State.User user = Backend.state().addUser(phone, DigestUtils.md5Hex(password + "hbappkey"));
        user.nickName = nickName;
        user.gender = 1;
        return user;
    }

    private static void post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared() + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"status\":0"));
    }

    /** A picture on the phone, listed by the media store the album reads. */
    private static void photoInTheAlbum() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Camera");
        dir.mkdirs();
        File photo = new File(dir, "IMG_0002.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        Album.photo = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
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
}
