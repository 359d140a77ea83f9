/*
 * Runs message jobs between two seeded users, 小明 and 小红, partly through the app and partly by
 * posting straight to the Backend with a user's token. Whoever's view is checked logs in again
 * through the login screen, which also signs them into the IM. users() must run before logIn,
 * chatWith or post, since these read the ming and hong records. post() returns the raw JSON reply,
 * and tests pull ids out with regexes. Pushes go straight to MyPushIntentService and are read back
 * through Robolectric's notification, pending-intent and broadcast shadows.
 */
package com.gardabex.hobby.information;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardabex.hobby.R;
import com.gardabex.hobby.home.activity.ForbideActivity;
import com.gardabex.hobby.home.activity.NewHomeActivity;
import com.gardabex.hobby.information.activity.EventMsgActivity;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.personal.activity.PersonalDetailActivity;
import com.gardabex.hobby.service.MyPushIntentService;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.valvivio.share.model.ShareContentWebpage;

import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

import backend.Backend;
import backend.State;
import backend.handlers.MsgHandler;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message jobs against the backend stand-in: a text from one account reaches the other's messages tab
 * unread, under the sender's name, and opens a chat titled so; a chat gift arrives as a gift message; a system message shows in SystemMsgActivity; a push
 * of type 3 posts its notification and broadcast and its tap opens EventMsgActivity; a ban push (type
 * 4) opens ForbideActivity at once; a share to WeChat reaches the app's WeChat entry and counts as the
 * daily share task.
 */
public class MessagesJobsTest extends AppTest {
    private static final String APP = "com.gardabex.hobby";
    /**
     * Typed by logIn for every user; users() stores its md5 with a suffix.
     */
    private static final String PASSWORD = "secret1";

    /**
     * Gives access to the notification service and to the broadcasts the app sent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by users() and null until it runs.
     */
    private State.User ming;
    private State.User hong;

    /** The bus outlives a test in Robolectric's class loader, with the earlier tests' screens on it. */
    @Before
    public void freshBus() {
        // Clearing the static instance makes EventBus.getDefault() build a new bus on its next
        // call.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @Test
    public void aTextShowsInTheOthersMessagesTabUnread() {
        users();
        logIn(ming);
        // 小明 opens a chat with 小红 and sends the text.
        chatWith(hong);
        host.type("nim_message_input", "你好");
        host.click("nim_message_send");

        logIn(hong);
        host.click("\"消息\"");
        // The conversation row is the parent of iv_system_message; its own children are read
        // below.
        View row = (View) host.find("iv_system_message").getParent();
        assertEquals("你好", text(row, R.id.tv_system_content));
        // The unread badge must show 1 and be visible.
        assertEquals("1", text(row, R.id.tv_msg_number));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_msg_number).getVisibility());
        assertEquals("小明", text(row, R.id.tv_system_title)); // the names the server registered with the IM
        host.click("iv_system_message");
        // Opening the row shows the chat titled with the sender's nickname.
        assertEquals("小明", ((TextView) host.find("tv_center")).getText().toString());
    }

    @Test
    public void aChatGiftArrivesAsAGiftMessage() {
        users();
        // Sets the balance on the Backend user so the gift can be paid for.
        ming.wallet.balanceDiamond = 100;
        logIn(ming);
        chatWith(hong);
        host.click("\"礼物\"");
        assertTrue(host.screen(), host.screen().startsWith("== GiftSendActivity =="));
        // Picks the gift before sending it.
        host.click("ll_root_view");
        host.click("iv_gift_send");
        assertEquals("送礼成功", ShadowToast.getTextOfLatestToast());
        // The balance must have dropped; the exact price is not checked.
        assertTrue(ming.wallet.balanceDiamond < 100);

        logIn(hong);
        host.click("\"消息\"");
        host.click("iv_system_message");
        assertTrue(host.screen(), host.top() instanceof MyMessageActivity);
        String tip = ((TextView) host.find("tv_gift_head_bottom_tip")).getText().toString();
        // startsWith, because the tip goes on after the count.
        assertTrue(tip, tip.startsWith("小明送给您1个礼物"));
    }

    @Test
    public void aSystemMessageShowsInSystemMsgActivity() {
        users();
        // Queues a system message for 小明 before he logs in.
        MsgHandler.postFromTest(MsgHandler.SYSTEM, ming.id, "{\"title\":\"系统通知\",\"message\":\"欢迎来到Hobby\"}");
        logIn(ming);
        host.click("\"消息\"");
        host.click("rl_system_message");
        assertTrue(host.screen(), host.screen().startsWith("== SystemMsgActivity =="));
        assertEquals("欢迎来到Hobby", ((TextView) host.find("tv_system_content")).getText().toString());
    }

    @Test
    public void agreeingInTheChatAnswersTheApplicant() throws Exception {
        mingAppliesToHongsEvent();
        logIn(hong);
        chatWith(ming);
        host.click("tv_agree"); // the price of the gifts to buy first (activity/presents/price): none
        // The banner shows that an agreement was reached with 小明.
        assertEquals("已和小明，达成活动意向", ((TextView) host.find("tv_name")).getText().toString());
        assertMingSeesTheAgreement();
    }

    /** With two requests in the chat's banner, a refusal answers the request on the page shown. */
    @Test
    public void refusingInTheChatAnswersTheRequestShown() throws Exception {
        mingAppliesToHongsEvent();
        // Adds a second one-person event for 小红, so 小明 has two requests open in the same chat.
        String event = post(Backend.state().login(hong), "/activity/info/add", "{\"title\":\"周末看电影\",\"categoryId\":22,\"attenders\":1}");
        // The greedy ".*" makes the regex keep the last "id" field in the reply: for
        // {"id":5,...,"id":42} it gives "42".
        post(Backend.state().login(ming), "/activity/attend/application", "{\"activityId\":\"" + event.replaceAll(".*\"id\":(\\d+).*", "$1") + "\"}");
        logIn(hong);
        chatWith(ming);
        // The banner's shown request is read before the refusal so the reply can be matched to it.
        String shown = ((TextView) host.find("tv_content")).getText().toString();
        host.click("tv_defuse");
        // imAccid is the user id, so this asks about the chat with 小明.
        String info = post(Backend.state().login(hong), "/message/queryChatInfo", "{\"imAccid\":\"" + ming.id + "\"}");
        // [^}]* keeps the match inside one request object, so the status 3 must belong to the
        // shown title.
        assertTrue(info, info.matches(".*\"title\":\"" + shown + "\"[^}]*\"ownAppStatus\":3.*"));
    }

    /** A chat opened on top of another does not take its peer: a refusal in the first chat answers its own peer. */
    @Test
    public void aRefusalInAnEarlierChatAnswersItsOwnPeer() throws Exception {
        mingAppliesToHongsEvent();
        // A third user with the same password hash, so logIn could sign him in too.
        State.User gang = Backend.state().addUser("13800000003", DigestUtils.md5Hex(PASSWORD + "hbappkey"));
        gang.nickName = "小刚";
        logIn(hong);
        chatWith(ming);
        chatWith(gang);
        // Each chatWith pushes a profile and a chat, so two backs leave 小刚's chat and profile and
        // return to 小明's chat.
        host.back();
        host.back();
        host.click("tv_defuse");
        String info = post(Backend.state().login(hong), "/message/queryChatInfo", "{\"imAccid\":\"" + ming.id + "\"}");
        // The refusal must reach 小明, not 小刚, the last peer opened.
        assertTrue(info, info.contains("\"ownAppStatus\":3"));
    }

    /** Answering in the chat replaces its message list instead of stacking another one. */
    @Test
    public void answeringInTheChatKeepsOneMessageList() throws Exception {
        mingAppliesToHongsEvent();
        logIn(hong);
        chatWith(ming);
        host.click("tv_think_over");
        String screen = host.screen();
        // First and last positions coincide only when the input appears once in the dump.
        assertEquals(screen, screen.indexOf("nim_message_input"), screen.lastIndexOf("nim_message_input"));
    }

    @Test
    public void aCommentOnAMoodShowsInTheOwnersCommentMessages() throws Exception {
        users();
        String mood = post(Backend.state().login(hong), "/mood/publishTopic", "{\"content\":\"今天的晚霞\",\"categoryId\":35,\"moodType\":6}");
        // The reply's numeric moodId, pulled out by the same greedy pattern as the event ids.
        String moodId = mood.replaceAll(".*\"moodId\":(\\d+).*", "$1");
        post(Backend.state().login(ming), "/mood/comment/addMoodComment", "{\"moodId\":" + moodId + ",\"content\":\"好看\"}");
        logIn(hong);
        host.click("\"消息\"");
        host.click("rl_dynamic_message");
        assertTrue(host.screen(), host.screen().startsWith("== DynamicMsgActivity =="));
        assertEquals("好看", ((TextView) host.find("tv_content")).getText().toString());
    }

    /** A followed user's new mood reaches the follower's topic messages, unread, and opens the mood. */
    @Test
    public void aFollowedUsersMoodShowsInTheTopicMessages() throws Exception {
        users();
        // 小明 follows 小红 before she posts, so her mood reaches his topic messages.
        post(Backend.state().login(ming), "/relation/addFollow", "{\"followId\":\"" + hong.id + "\"}");
        post(Backend.state().login(hong), "/mood/publishTopic", "{\"content\":\"今天的晚霞\",\"categoryId\":35,\"moodType\":6}");
        logIn(ming);
        host.click("\"消息\"");
        // The topic badge shows one unread.
        assertEquals("1", ((TextView) host.find("tv_topic_msg_number")).getText().toString());
        host.click("rl_topic_message");
        assertEquals("今天的晚霞", ((TextView) host.find("tv_content")).getText().toString());
        // Tapping the mood opens its detail screen.
        host.click("rl_dynamic");
        assertTrue(host.screen(), host.screen().startsWith("== TrendDetailActivity =="));
    }

    @Test
    public void anInvitationShowsInTheInvitedUsersSystemMessages() {
        users();
        logIn(ming);
        PersonalDetailActivity.launch(host.top(), hong.id);
        // Lets the profile screen finish loading before its upload button is tapped.
        host.settle();
        host.click("ll_upload");
        logIn(hong);
        host.click("\"消息\"");
        host.click("rl_system_message");
        assertEquals("小明邀请你上传照片", ((TextView) host.find("tv_system_content")).getText().toString());
    }

    @Test
    public void aPushOfType3OpensEventMsgActivity() {
        users();
        // Queues an event message for 小明 with an activity whose title the opened screen must show.
        MsgHandler.postFromTest(MsgHandler.ACTIVITY, ming.id, "{\"nickName\":\"小红\",\"fromUserId\":\"" + hong.id
                + "\",\"imAccid\":\"" + hong.id + "\",\"gender\":0,\"message\":\"小红报名了你的活动\",\"activity\":"
                + "{\"activityInfo\":{\"id\":7,\"title\":\"周末爬山\",\"ownAppStatus\":1},\"activityAttender\":[{\"activityId\":7}]}}");
        logIn(ming);

        // The service is built and created directly, without the push SDK delivering anything.
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        // The outer JSON's "body" is itself an escaped JSON string holding ticker and text, and
        // extra.type is "3".
        Intent message = new Intent().putExtra("body", "{\"body\":\"{\\\"ticker\\\":\\\"活动消息\\\",\\\"text\\\":\\\"小红报名了你的活动\\\"}\","
                + "\"extra\":{\"type\":\"3\"}}");
        service.onMessage(service, message);

        // The notification is posted under id 1, with the ticker as title and the text as content.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("活动消息", shadowOf(notification).getContentTitle().toString());
        assertEquals("小红报名了你的活动", shadowOf(notification).getContentText().toString());
        boolean broadcast = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Passes if any broadcast sent so far has the action event.msg.
            broadcast |= "event.msg".equals(sent.getAction());
        }
        assertTrue(broadcast);

        // Opening the pending intent's saved intent acts as the tap on the notification.
        host.open(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(EventMsgActivity.class, host.top().getClass());
        assertEquals("周末爬山", ((TextView) host.find("tv_content")).getText().toString());
    }

    /** A second push of type 7 replaces the first notification, whose tap then opens the second mood. */
    @Test
    public void aSecondMoodPushOpensItsOwnMood() {
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        for (String id : new String[]{"11", "22"}) {
            // Two type 7 pushes with mood ids 11 and then 22.
            service.onMessage(service, new Intent().putExtra("body", "{\"body\":\"{\\\"ticker\\\":\\\"动态审核\\\"}\","
                    + "\"extra\":{\"type\":\"7\",\"ext\":{\"convertType\":3,\"id\":\"" + id + "\"}}}"));
        }
        // Both use id 1, so the stored notification is the second, and its intent carries mood 22.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("22", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("moodId"));
    }

    @Test
    public void aBanPushOpensForbideActivityAtOnce() {
        users();
        logIn(ming);
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        // A type 4 push with a custom text; no tap is made.
        service.onMessage(service, new Intent().putExtra("body", "{\"body\":\"{\\\"ticker\\\":\\\"封号通知\\\","
                + "\\\"custom\\\":\\\"您的账号已被封禁\\\"}\",\"extra\":{\"type\":\"4\"}}"));
        // Lets the activity the push starts come up before checking the top.
        host.settle();
        assertEquals(ForbideActivity.class, host.top().getClass());
    }

    @Test
    public void agreeingToASignUpAnswersTheApplicant() throws Exception {
        mingAppliesToHongsEvent();
        logIn(hong);
        host.click("\"消息\"");
        host.click("rl_many_event_message");
        host.click("tv_agree");
        assertMingSeesTheAgreement();
    }

    /** A member's request to leave reaches the organiser, whose agreement takes them out of the event's team chat. */
    @Test
    public void agreeingToALeaveTakesTheMemberOutOfTheTeamChat() throws Exception {
        users();
        // 小红 signs into the IM directly with token "im" so the team can be created outside the
        // app.
        NIMClient.getService(AuthService.class).login(new LoginInfo(hong.id, "im"));
        final String[] team = new String[1]; // the team chat that 小红's many-people screen creates and an agree fills
        // An advanced team with 小明 as member; the callback stores its id once the looper runs.
        NIMClient.getService(TeamService.class).createTeam(new HashMap<>(), TeamTypeEnum.Advanced, "", Collections.singletonList(ming.id))
                .setCallback(new RequestCallbackWrapper<CreateTeamResult>() {
                    @Override
                    public void onResult(int code, CreateTeamResult result, Throwable exception) {
                        team[0] = result.getTeam().getId();
                    }
                });
        // Runs the callback, so team[0] is set before it is sent as roomId.
        host.settle();
        String event = post(Backend.state().login(hong), "/activity/info/add",
                "{\"title\":\"周末爬山\",\"categoryId\":35,\"attenders\":4,\"roomId\":\"" + team[0] + "\"}");
        String id = event.replaceAll(".*\"id\":(\\d+).*", "$1");
        post(Backend.state().login(ming), "/activity/attend/application", "{\"activityId\":\"" + id + "\"}");
        // 小红 accepts 小明 with status 2, making him a member before he asks to leave.
        post(Backend.state().login(hong), "/activity/attend/accept", "{\"activityId\":\"" + id + "\",\"attendId\":\"" + ming.id + "\",\"status\":2}");
        // as the many-person detail asks to leave: with no reason
        post(Backend.state().login(ming), "/activity/attend/cancel", "{\"activityId\":\"" + id + "\"}");
        logIn(hong);
        host.click("\"消息\"");
        host.click("rl_many_event_message");
        // The label ends after the colon, because no reason was sent.
        assertEquals("退出理由：", ((TextView) host.find("tv_event_tips")).getText().toString());
        host.click("tv_agree");
        assertEquals("已将此人移出活动群聊", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareToWechatPostsTheShareTask() throws Exception {
        users();
        logIn(ming);
        assertTrue(host.top() instanceof NewHomeActivity);
        // Shares a web page to WeChat from the home screen through the app's share helper.
        Utils.shareContent(host.top(), "weixin", new ShareContentWebpage("周末爬山", "一起去", "https://example.com/a", ""));
        host.settle();
        // The expected text is the share library's own success string.
        assertEquals(app.getString(com.valvivio.share.R.string.share_success), ShadowToast.getTextOfLatestToast());
        // the app already reported one share today: this one is the second
        assertEquals("2", addTask(Backend.state().login(ming)));
    }

    /** A mood's share panel opens from the feed and from its detail; 微信 counts as the day's share task. */
    @Test
    public void aMoodSharedToWechatFromItsPanelPostsTheShareTask() throws Exception {
        users();
        // 小红's mood is the one shown in 小明's 发现 feed.
        post(Backend.state().login(hong), "/mood/publishTopic", "{\"content\":\"晚霞\",\"categoryId\":1,\"type\":3,\"moodType\":6,\"ress\":[]}");
        logIn(ming);
        host.click("\"发现\"");
        // The feed's share icon on the mood, then 微信.
        host.click("shareIv");
        host.click("\"微信\"");
        assertEquals("2", addTask(Backend.state().login(ming)));
        // The detail screen's share panel must offer 朋友圈 as its second entry.
        host.click("trendContent");
        host.click("shareIv");
        assertTrue(host.screen(), host.screen().contains("bs_list_title#2 TextView \"朋友圈\""));
    }

    /** TTActivity's share button opens the share card. */
    @Test
    public void theShareCardOpensFromTTActivity() {
        host.open(new Intent().setClassName(APP, APP + ".home.TTActivity"));
        // btn on TTActivity opens the share card.
        host.click("btn");
        assertTrue(host.screen(), host.screen().contains("hy TextView \"微信好友\""));
    }

    @Test
    public void aBlacklistedUserCannotChat() throws Exception {
        users();
        // 小红 blacklists 小明, and the reply must report success.
        String answer = post(Backend.state().login(hong), "/relation/addBlacklist", "{\"blackUserId\":\"" + ming.id + "\"}");
        assertTrue(answer, answer.contains("\"msg\":\"success\""));
        logIn(ming);
        PersonalDetailActivity.launch(host.top(), hong.id);
        host.settle();
        // The 私信 button is refused with a toast, and the profile stays on top.
        host.click("iv_interview");
        assertEquals("由于拉黑原因，暂时无法聊天", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen(), host.top() instanceof PersonalDetailActivity);
    }

    // ---------------------------------------------------------------- steps

    /** 小红's one-person event, and 小明's sign-up for it. */
    private void mingAppliesToHongsEvent() throws Exception {
        users();
        // A one-person event, and 小明's sign-up for it, both sent with the users' own tokens.
        String event = post(Backend.state().login(hong), "/activity/info/add", "{\"title\":\"周末爬山\",\"categoryId\":35,\"attenders\":1}");
        // The numeric id from the reply, as in the other id extractions.
        String id = event.replaceAll(".*\"id\":(\\d+).*", "$1");
        post(Backend.state().login(ming), "/activity/attend/application", "{\"activityId\":\"" + id + "\"}");
    }

    /** 小明's system messages tell him that 小红 agreed. */
    private void assertMingSeesTheAgreement() {
        logIn(ming);
        host.click("\"消息\"");
        // Opens 小明's system messages, where 小红's agreement must be the first content.
        host.click("rl_system_message");
        assertEquals("小红同意了你的活动申请", ((TextView) host.find("tv_system_content")).getText().toString());
    }

    private void users() {
        State state = Backend.state();
        // Both users get the same password hash, so logIn can sign either one in with PASSWORD.
        ming = state.addUser("13800000001", DigestUtils.md5Hex(PASSWORD + "hbappkey"));
        ming.nickName = "小明";
        // Gender 1 for 小明 and 0 for 小红.
        ming.gender = 1;
        hong = state.addUser("13800000002", DigestUtils.md5Hex(PASSWORD + "hbappkey"));
        hong.nickName = "小红";
        hong.gender = 0;
    }

    /** Logs in through LoginActivity (which signs in to the IM too) and lands on NewHomeActivity. */
    private void logIn(State.User user) {
        host.open(new Intent().setClassName(APP, APP + ".account.activity.LoginWelcomActivity"));
        host.click("ll_login");
        host.type("et_input_phone", user.phone);
        host.type("et_input_pwd", PASSWORD);
        host.click("iv_comfirm");
        // Fails here, with the dump as the message, if login did not reach home.
        assertTrue(host.screen(), host.top() instanceof NewHomeActivity);
    }

    /** From the peer's page (as a user reaches it from a list), its 私信 button. */
    private void chatWith(State.User peer) {
        // Opens the peer's profile from the current top activity and waits for it to load before
        // tapping 私信.
        PersonalDetailActivity.launch(host.top(), peer.id);
        host.settle();
        host.click("iv_interview");
        assertTrue(host.screen(), host.top() instanceof MyMessageActivity);
    }

    private static String text(View row, int id) {
        // Reads one TextView inside the given row, not the first match on the whole screen.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** /me/addTask {taskType 3} as the logged-in user; answers how many shares the server counted. */
    private static String addTask(String token) throws Exception {
        // Keeps the digits after "body": {"code":0,"body":2} gives "2"; a reply without them comes
        // back whole.
        return post(token, "/me/addTask", "{\"taskType\":\"3\"}").replaceAll(".*\"body\":(\\d+).*", "$1");
    }

    /** A call to the server as that user; answers its reply. */
    private static String post(String token, String path, String body) throws Exception {
        // The leading slash is dropped so the path joins the Backend.shared() base: "/me/addTask"
        // becomes "me/addTask".
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared() + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The user's token goes in the token header, just as the app sends it.
        c.setRequestProperty("token", token);
        // try-with-resources closes the request body before the reply is read.
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed call fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
