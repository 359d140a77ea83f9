package com.gardabex.hobby.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardabex.hobby.common.HobbySharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevan.base.account.AccountManager;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.State;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The discover jobs against the backend stand-in, as a logged-in user: publish a mood and find it in the
 * topic square, then open it; an empty comment is refused; like and unlike change the count; a
 * picture preview opens at its page; the user's moods list; the video engine without its licence
 * refuses to make the video; the editor's themes download or are bought.
 */
public class DiscoverJobsTest extends AppTest {
    private static final String APP = "com.gardabex.hobby";

    private final Context app = RuntimeEnvironment.getApplication();
    private State.User me;
    private String token;

    @Before
    public void loggedIn() {
        me = Backend.state().addUser("13900139000", "x");
        me.nickName = "小红";
        token = Backend.state().login(me);
        AccountManager.getInstance().isLoginSync(); // the stored account is read off the main thread first
        AccountManager.getInstance().saveAccount(me.id, token, me.id);
    }

    /** From the discover tab the publish screen posts the mood; the feed lists it; a tap opens its detail. */
    @Test
    public void publishThenFindInFeedAndOpenDetail() throws Exception {
        HobbySharedPreferences.addStartTimes(); // not the first run: the ad, then home
        host.launch();
        host.advance(6500);
        host.allow();
        host.advance(1000);
        assertTrue(host.screen(), host.screen().startsWith("== NewHomeActivity =="));
        host.click("\"发现\"");
        host.click("ll_publish");
        host.click("\"发布动态\"");
        assertTrue(host.screen(), host.screen().startsWith("== PublishTrendsActivity =="));
        host.type("et_publish_content", "周末去爬山");
        host.click("tv_publish");
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertEquals(1, moods("mood/listTopic", "{\"page\":1,\"size\":20,\"type\":2}").size());

        assertEquals("周末去爬山", ((TextView) host.find("trendContent")).getText().toString());
        host.click("trendContent");
        assertTrue(host.screen(), host.screen().startsWith("== TrendDetailActivity =="));
        assertTrue(host.screen(), host.screen().contains("周末去爬山"));
    }

    /** With one full page of moods, scrolling to the end of the feed keeps them listed. */
    @Test
    public void theFeedStaysListedAtTheEndOfAFullPage() throws Exception {
        for (int i = 0; i < 20; i++) {
            publish("第" + i + "条动态");
        }
        host.launch();
        host.allow();
        host.click("\"发现\"");
        for (int i = 0; i < 40; i++) {
            try {
                host.scroll("trendContent", true);
            } catch (IllegalArgumentException end) {
                break;
            }
        }
        assertTrue(host.screen(), host.screen().contains("trendContent"));
    }

    /** After hiding another user's mood in the feed, a like on the next one does not bring the hidden one back. */
    @Test
    public void aLikeAfterHidingAMoodKeepsItHidden() throws Exception {
        String mine = token;
        token = Backend.state().login(Backend.state().addUser("13900139001", "x"));
        publish("第一条动态");
        publish("第二条动态");
        token = mine;
        host.launch();
        host.allow();
        host.click("\"发现\"");
        String hidden = ((TextView) host.find("trendContent")).getText().toString();
        host.click("shareJubao");
        host.click("\"不看此话题／问答\"");
        host.click("likeView");
        assertFalse(host.screen(), host.screen().contains("\"" + hidden + "\""));
    }

    /** A video mood with text but no video is refused like an empty one, and nothing is left waiting. */
    @Test
    public void aVideoMoodWithoutAVideoIsRefused() {
        HobbySharedPreferences.addStartTimes();
        host.launch();
        host.advance(6500);
        host.allow();
        host.advance(1000);
        host.click("\"发现\"");
        host.click("ll_publish");
        host.click("\"发布视频动态\"");
        host.type("et_publish_content", "周末去爬山");
        host.click("tv_publish");
        String screen = host.screen();
        assertTrue(screen, screen.startsWith("== PublishTrendsActivity ==") && screen.contains("toast: 请添加视频"));
    }

    /** 女 in the circle's filter lists only women. */
    @Test
    public void theCircleFilterForWomenListsOnlyWomen() {
        Backend.state().addUser("13900139001", "x").nickName = "阿花";
        Backend.state().addUser("13900139002", "x").nickName = "阿强";
        Backend.state().users.values().forEach(u -> u.gender = "阿强".equals(u.nickName) ? 1 : 0);
        Backend.state().addUser("13900139003", DigestUtils.md5Hex("secret1hbappkey"));
        host.open(new Intent().setClassName(APP, APP + ".account.activity.LoginWelcomActivity"));
        host.click("ll_login");
        host.type("et_input_phone", "13900139003");
        host.type("et_input_pwd", "secret1");
        host.click("iv_comfirm");
        host.click("\"发现\"");
        host.click("\"圈子\"");
        host.click("event_filter_iv");
        host.click("tv_filter_sex_famale");
        host.advance(1000); // the filter drops a second tap within a second
        host.click("iv_search");
        host.advance(1000);
        String screen = host.screen();
        assertTrue(screen, screen.contains("\"阿花\"") && !screen.contains("\"阿强\""));
    }

    /** A mood with the album's picture; its picture in the feed opens the preview, where a long press offers to save it. */
    @Test
    public void aFeedPictureOpensThePreviewWhereALongPressOffersToSave() {
        host.launch();
        host.allow();
        host.click("\"发现\"");
        host.click("ll_publish");
        host.click("\"发布动态\"");
        host.type("et_publish_content", "周末去旅行");
        host.click("\"# 旅行\"");
        host.click("tv_publish_add");
        host.waitFor("tv_dir_name");
        host.click("tv_dir_name");
        host.waitFor("id_item_image");
        host.click("id_item_image");
        host.click("rightButton");
        host.click("tv_publish");
        host.click("CenterImageView");
        assertTrue(host.screen(), host.screen().startsWith("== PreviewImageActivity =="));
        host.longClick("PhotoView");
        assertTrue(host.screen(), host.screen().contains("\"保存到本地?\""));
    }

    /** Sending an empty comment shows the code's toast and adds nothing. */
    @Test
    public void emptyCommentIsRefused() throws Exception {
        int moodId = publish("今天的晚霞");
        openDetail(moodId);
        host.click("toolbox_btn_send");
        assertEquals("请输入评论内容...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, detail(moodId).get("commentCount").getAsInt());
    }

    /** A comment typed on the detail screen is stored, and the screen counts it. */
    @Test
    public void commentIsAdded() throws Exception {
        int moodId = publish("今天的晚霞");
        openDetail(moodId);
        host.type("toolbox_et_message", "好看");
        host.click("toolbox_btn_send");
        assertEquals(1, detail(moodId).get("commentCount").getAsInt());
        assertEquals("(1)", ((TextView) host.find("tv_trend_detail_conment_count")).getText().toString());
    }

    /** A mood opened by id, after another was opened from its list item, takes the comment itself. */
    @Test
    public void aCommentGoesToTheMoodOpenedById() throws Exception {
        int first = publish("今天的晚霞");
        Class<?> bean = load(".discovery.bean.ResponseMoodsBean");
        ReflectionHelpers.callStaticMethod(load(".discovery.activity.TrendDetailActivity"), "launch",
                ClassParameter.from(Context.class, caller()), ClassParameter.from(bean, new Gson().fromJson(detail(first), bean)));
        host.settle();
        host.back();
        int second = publish("一起打球");
        openDetail(second);
        host.type("toolbox_et_message", "好看");
        host.click("toolbox_btn_send");
        assertEquals(1, detail(second).get("commentCount").getAsInt());
    }

    /** A reply to a comment, typed after tapping the comment, shows under it. */
    @Test
    public void replyShowsUnderItsComment() throws Exception {
        openDetail(publish("今天的晚霞"));
        host.type("toolbox_et_message", "好看");
        host.click("toolbox_btn_send");
        for (int i = 0; i < 3; i++) {
            host.scroll("lv_moods_detail", true); // down to the comment
        }
        host.click("ll_detail_name_sex");
        host.type("toolbox_et_message", "谢谢");
        host.click("toolbox_btn_send");
        host.scroll("lv_moods_detail", true);
        String screen = host.screen();
        assertTrue(screen, screen.contains("小红 回复 小红: 谢谢"));
    }

    /** The comment rows below the screen's fold are reached by scrolling; a tap there opens the writer's page. */
    @Test
    public void aCommentBelowTheFoldIsReachedByScrolling() throws Exception {
        int moodId = publish("今天的晚霞");
        for (int i = 1; i <= 2; i++) {
            post("mood/comment/addMoodComment", "{\"moodId\":" + moodId + ",\"content\":\"评论" + i + "\"}");
        }
        openDetail(moodId);
        for (int i = 0; i < 3; i++) {
            host.scroll(null, true);
        }
        assertTrue(host.screen(), host.screen().contains("tv_detail_context#2 EmojiconTextView \"评论1\""));
        host.click("civ_trend_head#2"); // the second comment's writer (here: me)
        assertTrue(host.screen(), host.screen().startsWith("== UserDetailActivity =="));
    }

    /** On her own page a woman's 守护者 row shows and opens her protector page. */
    @Test
    public void herOwnPageOpensHerProtectors() {
        host.open(new Intent().setClassName(APP, APP + ".home.activity.userInfo.UserDetailActivity"));
        host.click("rl_protector");
        assertTrue(host.screen(), host.screen().startsWith("== ProtectorDetailActivity =="));
    }

    /** A reply's row opens its comment's own screen, which lists the comment's replies. */
    @Test
    public void aCommentsScreenListsItsReplies() throws Exception {
        int moodId = publish("今天的晚霞");
        long commentId = comment(moodId, "好看").get("commentId").getAsLong();
        post("mood/comment/addMoodComment", "{\"moodId\":" + moodId + ",\"content\":\"谢谢\",\"topId\":" + commentId
                + ",\"targetCommentId\":" + commentId + ",\"targetUserId\":\"" + me.id + "\"}");
        openDetail(moodId);
        for (int i = 0; i < 3; i++) {
            host.scroll(null, true);
        }
        host.click("rl_item");
        String screen = host.screen();
        assertTrue(screen, screen.startsWith("== CommentDetailActivity ==") && screen.contains("content TextView \"回复 小红 谢谢\""));
    }

    /** A like on a comment is still there when the mood's screen opens again. */
    @Test
    public void aCommentsLikeIsKeptOnReload() throws Exception {
        int moodId = publish("今天的晚霞");
        comment(moodId, "好看");
        openDetail(moodId);
        for (int i = 0; i < 3; i++) {
            host.scroll(null, true);
        }
        host.click("iv_detail_coment_good");
        host.back();
        openDetail(moodId);
        for (int i = 0; i < 3; i++) {
            host.scroll(null, true);
        }
        assertTrue(host.screen(), host.screen().contains("iv_detail_coment_good LikeView \"♥ 1\""));
    }

    /** Like then unlike on the detail screen; the server's and the screen's count follow. */
    @Test
    public void likeThenUnlikeChangesTheCount() throws Exception {
        int moodId = publish("一起打球");
        openDetail(moodId);
        host.click("iv_detail_good");
        assertEquals(1, detail(moodId).get("praiseCount").getAsInt());
        host.click("iv_detail_good");
        assertEquals(0, detail(moodId).get("praiseCount").getAsInt());
    }

    /** The preview opens at the page it is given and tells which page it shows. */
    @Test
    public void previewOpensAtTheGivenPage() {
        List<String> urls = Arrays.asList(Backend.shared() + "files/a.png", Backend.shared() + "files/b.png",
                Backend.shared() + "files/c.png");
        ReflectionHelpers.callStaticMethod(load(".discovery.activity.PreviewImageActivity"), "launch",
                ClassParameter.from(Context.class, caller()), ClassParameter.from(List.class, new ArrayList<>(urls)),
                ClassParameter.from(int.class, 2));
        host.settle();
        assertTrue(host.screen(), host.screen().startsWith("== PreviewImageActivity =="));
        assertEquals(2, ((ViewPager) host.find("vp_preview")).getCurrentItem());
        assertEquals("3/3", ((TextView) host.find("tv_preview_index")).getText().toString());
    }

    /** A user's moods list shows what that user published. */
    @Test
    public void userMoodsListed() throws Exception {
        publish("第一条动态");
        publish("第二条动态");
        host.open(new Intent().setClassName(APP, APP + ".personal.activity.MoodsListActivity")
                .putExtra("moods_list_userId", me.id));
        ListView list = (ListView) host.find("lv_moods");
        assertEquals(2, list.getAdapter().getCount());
    }

    /** A user's topic page opens with its count of the user's moods, and lists them. */
    @Test
    public void userTopicPageOpens() throws Exception {
        publish("第一条动态");
        host.open(new Intent().setClassName(APP, APP + ".personal.activity.PersonalTopicActivity")
                .putExtra("moods_list_userId", me.id));
        String screen = host.screen();
        assertTrue(screen, screen.contains("topicSize TextView \"(1)\"") && screen.contains("trendContent TextView \"第一条动态\""));
    }

    /** Without its licence the engine refuses to make the video; the editor says so and stays. */
    @Test
    public void unlicensedEngineRefusesTheVideo() throws Exception {
        File clip = new File(app.getExternalFilesDir(null), "clip.mp4");
        try (OutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        ArrayList<String> clips = new ArrayList<>();
        clips.add(clip.getAbsolutePath());
        ReflectionHelpers.callStaticMethod(load(".capture.activity.EditVideoActivity"), "actionStart",
                ClassParameter.from(Context.class, caller()), ClassParameter.from(ArrayList.class, clips));
        host.settle();
        host.click("redo_addvideo");
        assertEquals("视频生成失败", ShadowToast.getTextOfLatestToast());
        Activity top = host.top();
        assertEquals("EditVideoActivity", top.getClass().getSimpleName());
        assertFalse(top.isFinishing());
    }

    /**
     * The editor's 主题 lists the system's themes: a free one downloads, a paid one is bought with diamonds;
     * one picked and then cancelled comes off the video again.
     */
    @Test
    public void theEditorsThemesDownloadOrAreBought() {
        me.wallet.balanceDiamond = 50;
        HobbySharedPreferences.addStartTimes();
        host.launch();
        host.advance(6500);
        host.allow();
        host.open(new Intent().setClassName(APP, APP + ".capture.activity.NvsCaptureActivity"));
        host.click("tv_capture_local");
        host.click("\"主题\"");
        host.click("download_btn"); // 清新, free
        host.click("buy_theme_btn"); // 复古, 10 diamonds
        host.waitUntil(() -> new File(Environment.getExternalStorageDirectory(), "Hobby/theme/fx1.theme").isFile());
        assertEquals(40, me.wallet.balanceDiamond);
        host.click("\"清新\"");
        Object timeline = ReflectionHelpers.getField(host.top(), "mTimeline");
        assertEquals("fx1.theme", ReflectionHelpers.getField(timeline, "theme"));
        host.click("cancel");
        assertNull(ReflectionHelpers.getField(timeline, "theme"));
    }

    // ---------------------------------------------------------------- steps

    private void openDetail(int moodId) {
        ReflectionHelpers.callStaticMethod(load(".discovery.activity.TrendDetailActivity"), "launch",
                ClassParameter.from(Context.class, caller()), ClassParameter.from(String.class, String.valueOf(moodId)),
                ClassParameter.from(String.class, me.id));
        host.settle();
        assertTrue(host.screen(), host.screen().startsWith("== TrendDetailActivity =="));
    }

    /** A mood of mine, posted as the publish screen posts it. */
    private int publish(String content) throws Exception {
        return post("mood/publishTopic", "{\"content\":\"" + content + "\",\"categoryId\":35,\"type\":3,\"moodType\":6,\"ress\":[]}")
                .getAsJsonObject("body").get("moodId").getAsInt();
    }

    private JsonObject comment(int moodId, String content) throws Exception {
        return post("mood/comment/addMoodComment", "{\"moodId\":" + moodId + ",\"content\":\"" + content + "\"}")
                .getAsJsonObject("body");
    }

    private JsonObject detail(int moodId) throws Exception {
        return post("mood/detailTopic", "{\"moodId\":" + moodId + "}").getAsJsonObject("body");
    }

    private List<Object> moods(String path, String json) throws Exception {
        List<Object> list = new ArrayList<>();
        post(path, json).getAsJsonArray("body").forEach(list::add);
        return list;
    }

    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("status").getAsInt());
        return answer;
    }

    /** The screen the launch comes from (the app launches these screens from its own screens). */
    private static Activity caller() {
        return Robolectric.setupActivity(Activity.class);
    }

    private static Class<?> load(String name) {
        return ReflectionHelpers.loadClass(DiscoverJobsTest.class.getClassLoader(), APP + name);
    }

}
