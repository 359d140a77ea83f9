/*
 * Drives the app through the host harness, one news or home job per test: seedUser puts a user
 * into the Backend state, and logInToNews signs that user in through the login screen and taps
 * away the first-run guides. Each test then taps, types and scrolls by view id or quoted text and
 * checks results in host.screen(), a text dump whose first line names the top activity and which
 * also carries recent toasts. text(), tips() and articlesFound() read single views for exact
 * comparisons. The shared steps depend on order: followFirstAccount needs logInToNews first, and
 * addGroup needs the group screen already open.
 */
package com.gardabex.hobby.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;

import backend.Backend;
import backend.State;
import backend.handlers.HomeHandler;
import host.AppTest;

/**
 * The news jobs from logging in to the news tab the home screen opens on: a newer release opens the
 * update dialog; collect an article and find it under "收藏", the weather detail shows the
 * server's forecast; an empty comment is refused, a comment shows under the article; an
 * empty search keyword is refused, a word finds articles; add groups, drag to order, delete
 * one; add official accounts by name and read the records; add a news channel;
 * advise a channel, the other home screens open.
 */
public class HomeNewsJobsTest extends AppTest {
    /**
     * Package name used to build explicit intents with setClassName for screens the tests open
     * directly.
     */
    private static final String APP = "com.gardabex.hobby";
    /**
     * Phone that seedUser registers and logIn types, so the two must match.
     */
    private static final String PHONE = "13800138001";
    /**
     * Kept as plain text because logIn types it; seedUser stores only its md5 with a suffix, so
     * changing it here changes both sides together.
     */
    private static final String PASSWORD = "secret1";

    @Before
    public void seedUser() {
        // The Backend record holds the md5 hex of PASSWORD followed by the fixed suffix, not the
        // plain password.
        State.User me = Backend.state().addUser(PHONE, DigestUtils.md5Hex(PASSWORD + "hbappkey"));
        // The nickname the Backend serves for this user.
        me.nickName = "小明";
    }

    @Test
    public void collectAnArticleThenSeeItUnderCollected() {
        logInToNews();
        // Title of the first feed article, read before collecting so it can be matched on the
        // collection screen.
        String title = text("info_title");
        host.click("rl_collect");
        String feed = host.screen();
        // The dump carries toasts, so the confirmation and the changed collect icon are both
        // checked on one read.
        assertTrue(feed, feed.contains("toast: 已收藏"));
        assertTrue(feed, feed.contains("info_collect ImageView \"收藏\" img:ic_article_collected"));
        // Path to the collection: the 关注 tab, the empty-state arrow, then the collection row.
        host.click("\"关注\"");
        host.click("indicator_right_arrow_empty");
        host.click("rl_collection");
        String collected = host.screen();
        assertTrue(collected, collected.contains("navigation_name_tv TextView \"收藏\""));
        // text() reads the first info_title on the collection screen, which must be the collected
        // article.
        assertEquals(title, text("info_title"));
        // A "#2" suffix names the second view with that id, so its absence means the list holds
        // one article.
        assertFalse("only the collected article", collected.contains("info_title#2"));
    }

    /** 忽略本文 hides that article alone; the account's next article stays in the feed. */
    @Test
    public void ignoreThisArticleHidesOnlyIt() {
        logInToNews();
        // Both titles are read before the tap because the first one disappears from the feed.
        String title = text("info_title");
        String next = text("info_title#2");
        host.click("info_del");
        host.click("\"忽略本文\"");
        String feed = host.screen();
        // The quotes match the title as a whole TextView text, not as part of a longer line.
        assertFalse(feed, feed.contains("\"" + title + "\""));
        assertTrue(feed, feed.contains("\"" + next + "\""));
    }

    @Test
    public void searchWithoutKeywordIsRefusedAndAWordFindsArticles() {
        logInToNews();
        host.click("et_search_info");
        // Tapping the home search box opens a separate SearchActivity rather than editing in
        // place.
        assertEquals("SearchActivity", host.top().getClass().getSimpleName());
        // ime sends the keyboard's action on the empty field, which is refused with a toast.
        host.ime("et_search_info");
        assertShows("toast: 请输入关键字");
        host.type("et_search_info", "红烧肉");
        host.ime("et_search_info");
        String found = host.screen();
        // One title containing the keyword must be found, and one that does not contain it must be
        // left out.
        assertTrue(found, found.contains("\"街角小馆的红烧肉\""));
        assertFalse(found, found.contains("十分钟快手早餐"));
    }

    /** Both pages of found articles (22 from 美食日报) are still listed after a look at the accounts tab. */
    @Test
    public void bothPagesOfFoundArticlesStayAfterSwitchingTabs() {
        logInToNews();
        host.click("et_search_info");
        host.type("et_search_info", "美食日报");
        host.ime("et_search_info");
        // Scrolls until 22 results are loaded or 20 scrolls have been made, so a list that stops
        // short ends the loop and fails the next assertion instead of hanging.
        for (int i = 0; i < 20 && articlesFound() < 22; i++) {
            host.scroll("info_title", true);
        }
        assertEquals(22, articlesFound());
        // rl_2 shows the accounts tab and rl_1 returns to articles; the count must still be 22, so
        // both loaded pages survive the switch.
        host.click("rl_2");
        host.click("rl_1");
        assertEquals(22, articlesFound());
    }

    @Test
    public void addAGroupThenOrderAndDeleteIt() {
        logInToNews();
        // Following an account first puts the news tab on the follow view, where group_more_iv is.
        followFirstAccount();
        host.click("group_more_iv");
        assertEquals("AddNumbersActivity", host.top().getClass().getSimpleName());
        addGroup("旅游");
        addGroup("吃喝");
        // tips() joins the names in grid order; 默认 comes first, ahead of the added groups.
        assertEquals("默认 旅游 吃喝", tips());
        // long-press "吃喝" and drag it onto "旅游", then finish: the order is saved and the screen closes
        host.longClick("tip_title_tv#3", "tip_title_tv#2");
        host.click("drag_finish_tv");
        assertShows("toast: 排序成功");
        assertEquals("NewHomeActivity", host.top().getClass().getSimpleName());
        host.click("group_more_iv");
        // Reopening the group screen reads the order again, so this shows the drag was saved and
        // not just drawn.
        assertEquals("the server keeps the new order", "默认 吃喝 旅游", tips());
        // a long press without moving turns on editing; a tap on a group then deletes it
        host.longClick("tip_title_tv#2");
        host.click("tip_title_tv#2");
        // tv_dialog_go_register is the confirm button of the delete dialog, the same id addGroup
        // confirms with.
        host.click("tv_dialog_go_register");
        assertShows("toast: 删除分组成功");
        // Tip #2 was 吃喝 after the reorder, so only 旅游 stays beside 默认.
        assertEquals("默认 旅游", tips());
    }

    /** Once a group is added the list is back on 默认, and paging on reads 默认 too (美食日报's 22 articles). */
    @Test
    public void afterAGroupIsAddedPagingStaysOnTheDefaultGroup() {
        logInToNews();
        followFirstAccount();
        host.click("group_more_iv");
        // After the first group is added, the test goes back and selects 旅游 before adding the
        // second, so paging starts from a group other than 默认.
        addGroup("旅游");
        host.back();
        host.click("\"旅游\"");
        host.click("group_more_iv");
        addGroup("吃喝");
        host.back();
        // Scrolls until the footer's end text appears, which means every page has been loaded.
        while (!host.screen().contains("没有更多了")) {
            host.scroll("info_title", true);
        }
        // 22 is the default group's full article count, so paging did not switch to the chosen or
        // the newly added group.
        assertEquals(22, articlesFound());
    }

    @Test
    public void weatherDetailShowsTheServersForecast() {
        logInToNews();
        // The city label on the home screen must match the one the detail screen centers on.
        assertEquals("上海市", text("tv_location_city"));
        host.click("rl_weather");
        String detail = host.screen();
        // The dump's first line is "== Name ==" for the top activity.
        assertTrue(detail, detail.startsWith("== NewWeatherDetailActivity =="));
        assertEquals("上海市", text("tv_center"));
        assertEquals("22", text("todayTemp"));
        assertEquals("多云", text("todayWeather"));
        // home.json's days for 上海市, from yesterday: 晴 多云 小雨 阴 晴 多云 晴
        String[] days = {"晴", "多云", "小雨", "阴", "晴", "多云", "晴"};
        String[] weeks = {"昨天", "今天", "明天"};
        for (int i = 0; i < days.length; i++) {
            // The first view with an id has no suffix and later ones take "#n" counting from 2:
            // i=0 reads tv_weather_day, i=1 reads tv_weather_day#2, and i=6 reads
            // tv_weather_day#7.
            String n = i == 0 ? "" : "#" + (i + 1);
            assertEquals(days[i], text("tv_weather_day" + n));
            // Only the first three days carry a label that is checked (昨天, 今天, 明天).
            if (i < weeks.length) {
                assertEquals(weeks[i], text("tv_week" + n));
            }
        }
    }

    @Test
    public void aNewerReleaseOpensTheUpdateDialog() {
        // Publishes a release to the Backend before login, so the home screen's update check finds
        // it.
        HomeHandler.publishRelease(28, false);
        logIn();
        String home = host.screen();
        assertTrue(home, home.startsWith("== NewHomeActivity =="));
        // "-- window above --" marks a dialog window over the activity in the dump.
        assertTrue(home, home.contains("-- window above --"));
        assertTrue(home, home.contains("\"获取更新\""));
        assertTrue(home, home.contains("修复了一些问题"));
        assertTrue(home, home.contains("\"更新\""));
    }

    @Test
    public void theSameReleaseOpensNoDialog() {
        // No release is published here, so the home screen must open without the update dialog.
        logIn();
        String home = host.screen();
        assertTrue(home, home.startsWith("== NewHomeActivity =="));
        assertFalse(home, home.contains("获取更新"));
    }

    /** Back once asks again; back again within 3 s leaves the home shell, and the server hears the time used. */
    @Test
    public void backTwiceLeavesTheHome() {
        logInToNews();
        // The first back only shows the confirm toast.
        host.back();
        assertShows("toast: 再按一次退出程序");
        // The home activity is kept before the second back because host.top() may point elsewhere
        // once it finishes.
        Activity home = host.top();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Stdout goes to an autoflushing buffer so the Backend's verbose request lines are
        // captured as they are printed.
        System.setOut(new PrintStream(log, true));
        Backend.verbose = true;
        try {
            host.back();
        } finally {
            // The finally block restores stdout and turns logging off even if back throws, so
            // later tests neither log nor lose output.
            Backend.verbose = false;
            System.setOut(out);
        }
        // Either state counts, depending on how far the lifecycle has run.
        assertTrue(home.isFinishing() || home.isDestroyed());
        // The exact line the Backend prints for the usage-time report that leaving sends.
        assertTrue(log.toString(), log.toString().contains("[backend] POST statistic/usertime -> 0"));
    }

    @Test
    public void commentOnAnArticle() {
        logInToNews();
        host.click("rl_item");
        // A tap on the feed item opens the article's web view screen.
        assertEquals("InfomationWebViewActivity", host.top().getClass().getSimpleName());
        // Sending with the field still empty is refused with a toast.
        host.click("toolbox_btn_send");
        assertShows("toast: 请输入评论内容...");
        host.type("toolbox_et_message", "写得真好");
        host.click("toolbox_btn_send");
        // Advances 100 ms so the posted comment reaches the list and the count label.
        host.advance(100);
        String article = host.screen();
        assertTrue(article, article.contains("commentSize TextView \"(1)\""));
        assertTrue(article, article.contains("\"写得真好\""));
    }

    /** The article's share panel offers the share targets and 收藏; 微信 reports the share sent. */
    @Test
    public void shareAnArticleFromItsPanel() {
        logInToNews();
        host.click("rl_item");
        // The title's right icon opens the share panel, whose fifth entry is 收藏.
        host.click("iv_title_right");
        assertShows("bs_list_title#5 TextView \"收藏\"");
        host.click("\"微信\"");
        assertShows("toast: 分享成功");
    }

    @Test
    public void chooseANewsChannelAndSeeItAmongTheTabs() {
        logInToNews();
        // event_more_iv opens the channel picker, AddEventActivity.
        host.click("event_more_iv");
        assertEquals("AddEventActivity", host.top().getClass().getSimpleName());
        host.click("\"音乐\"");
        host.back();
        String feed = host.screen();
        assertTrue(feed, feed.startsWith("== NewHomeActivity =="));
        // The chosen channel's name must appear among the home tabs after going back.
        assertTrue(feed, feed.contains("\"音乐\""));
    }

    /** With nothing changed, 返回 leaves 频道设置, which shows no right icon that does nothing. */
    @Test
    public void leaveTheChannelSettingsUnchanged() {
        logInToNews();
        host.click("event_more_iv");
        // The dump lists view ids, so the missing id means no right icon is on the title.
        assertFalse(host.screen(), host.screen().contains("iv_title_right"));
        // ll_title_left is the title's back control.
        host.click("ll_title_left");
        assertTrue(host.screen(), host.screen().startsWith("== NewHomeActivity =="));
    }

    @Test
    public void addOfficialAccountsByNameAndSeeTheRecord() {
        logInToNews();
        host.click("btn_recommand");
        // The recommend screen shows its own guides, taken in this order.
        for (String guide : new String[]{"add_guide_one", "add_guide_two", "add_guide_four"}) {
            host.click(guide);
        }
        host.click("\"手动输入\"");
        // Submitting with no name is refused with a toast.
        host.click("tv_add_public_number_only");
        assertShows("toast: 公众号不能为空");
        // The first name is submitted on its own, then a second name goes through iv_add_button,
        // which brings up the review message.
        host.type("et_publish_number_only", "旅行家");
        host.click("tv_add_public_number_only");
        host.type("et_publish_number_only", "新开的小站");
        host.click("iv_add_button");
        assertShows("提交成功，审核通过后将出现在关注列表");
        // Closes the result dialog before opening the records from the title.
        host.click("tv_dialog_go_register");
        host.click("tv_title_right");
        String records = host.screen();
        assertTrue(records, records.startsWith("== AddNumRecordActivity =="));
        // newest first: the account the server knows is followed at once, the other waits for review
        assertEquals("新开的小站", text("tv_title"));
        assertEquals("添加中", text("tv_pay_record_number"));
        assertEquals("旅行家", text("tv_title#2"));
        assertEquals("添加成功", text("tv_pay_record_number#2"));
    }

    /** The screen for several accounts at once opens with its row and adds a name. */
    @Test
    public void addAnOfficialAccountOnTheListScreen() {
        logInToNews();
        // Opened by class name because no tap in this flow reaches this screen.
        host.open(new Intent().setClassName(APP, APP + ".home.activity.AddPublishNumberRcvActivity"));
        // "#2" is the second name field, the row the screen opens with.
        host.type("et_publish_number#2", "旅行家");
        host.click("iv_add_button");
        assertShows("提交成功，审核通过后将出现在关注列表");
    }

    @Test
    public void adviseAChannelAndOpenTheOtherHomeScreens() {
        logInToNews();
        // Opens the channel advice screen directly by class name.
        host.open(new Intent().setClassName(APP, APP + ".home.activity.AdviseCategotyActivity"));
        host.click("btn_commit");
        // Committing with no tag chosen is refused.
        assertShows("toast: 请选择品类标签");
        host.type("edit", "户外徒步");
        // Typing the tag alone is not enough; tapping hobby_name chooses it before the commit.
        host.click("hobby_name");
        host.click("btn_commit");
        String home = host.screen();
        assertTrue(home, home.startsWith("== NewHomeActivity =="));
        assertTrue(home, home.contains("toast: 推荐成功"));
        for (String screen : new String[]{"home.activity.IndexActivity", "home.TTActivity", "home.activity.HomeActivity",
                "home.activity.ForbideActivity"}) {
            host.open(new Intent().setClassName(APP, APP + "." + screen));
            // The part after the last dot is the activity's simple name: "home.TTActivity" gives
            // "TTActivity".
            assertEquals(screen.substring(screen.lastIndexOf('.') + 1), host.top().getClass().getSimpleName());
        }
        // Checks the last screen opened, ForbideActivity.
        assertShows("\"账号异常\"");
    }

    // ---------------------------------------------------------------- steps

    private void logIn() {
        // Login starts at the welcome screen; ll_login opens the phone and password form, and
        // iv_comfirm submits it.
        host.open(new Intent().setClassName(APP, APP + ".account.activity.LoginWelcomActivity"));
        host.click("ll_login");
        host.type("et_input_phone", PHONE);
        host.type("et_input_pwd", PASSWORD);
        host.click("iv_comfirm");
    }

    /** Logs in through the app's login screen; the home screen opens on the news tab; the first-run guides are tapped away. */
    private void logInToNews() {
        logIn();
        // Fails here, with the dump as the message, if login did not reach the home screen.
        assertTrue(host.screen(), host.screen().startsWith("== NewHomeActivity =="));
        // The four first-run guide overlays on the home screen, tapped in this order.
        for (String guide : new String[]{"add_guide_one", "add_guide_one_one", "add_guide_two", "add_guide_three"}) {
            host.click(guide);
        }
        host.waitFor("info_title"); // the feed's first page, which loads in the background
    }

    /** Follows the first article's account into the default group; the news tab shows the follows with their groups. */
    private void followFirstAccount() {
        // Subscribes from the first article, confirms in the dialog, waits for the toast, then
        // switches to the 关注 tab.
        host.click("rl_subscribe");
        host.click("tv_dialog_go_register_two");
        assertShows("toast: 已关注");
        host.click("\"关注\"");
    }

    private void addGroup(String name) {
        // "tv" opens the new-group dialog; the name goes into et_custom and the confirm button
        // saves it.
        host.click("tv");
        host.type("et_custom", name);
        host.click("tv_dialog_go_register");
        assertShows("toast: 新建分组成功");
    }

    /** The screen (and the toasts shown since it was last read) holds that text. */
    private void assertShows(String expected) {
        String screen = host.screen();
        // The whole dump is the failure message, so a failing check shows what the screen held.
        assertTrue(screen, screen.contains(expected));
    }

    /** The articles the screen's list (recyclerView: the search results, or a news channel) holds. */
    private int articlesFound() {
        EasyRecyclerView list = (EasyRecyclerView) host.find("recyclerView");
        // Counts the adapter's items, not the laid-out children, so articles scrolled off screen
        // still count.
        return ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount();
    }

    private String text(String id) {
        // host.find returns the first view with the id; an id with "#n" picks a later one.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The group tips in their order, once the grid has laid them out (a frame later). */
    private String tips() {
        // Advances 100 ms so the drag grid has laid out its tips before they are read.
        host.advance(100);
        StringBuilder sb = new StringBuilder();
        ViewGroup grid = (ViewGroup) host.find("tagdrag_view");
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each child of the grid is one tip view holding its own tip_title_tv.
            TextView tip = grid.getChildAt(i).findViewById(R.id.tip_title_tv);
            // Puts a space before every name except the first, giving for example "默认 旅游 吃喝".
            sb.append(i == 0 ? "" : " ").append(tip.getText());
        }
        return sb.toString();
    }
}
