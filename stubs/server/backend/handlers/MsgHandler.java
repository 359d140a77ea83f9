// Stand-in for the app's backend (test source root): the endpoints of messages and chat:
// each user's four message boxes (system, comment, topic, activity) read a page at a time (reading the
// first page marks the box read), the chat header of a conversation (the peer, the caller's balances,
// the chat fee and the event requests between the two), the paid chat, and the creator's answer to an
// event request (activity/attend/accept), which updates the request and tells the applicant.
// Other parts' handlers put messages into a box with MsgHandler.post (a comment on a user's mood or
// event, an event request, an invitation), its sender's fields from MsgHandler.from; a user's new mood
// or event goes to each follower's topic box (MsgHandler.toFollowers);
// a test does it with MsgHandler.postFromTest, an operator's system message for instance.
// message/queryMsgCount is answered by the home handler; MsgHandler.msgCount gives it the boxes' counts
// and latest entries.
package backend.handlers;

import backend.Backend;
import backend.Call;
import backend.Fail;
import backend.Handler;
import backend.Router;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;

public class MsgHandler implements Handler {
    /** JVM-wide key of postFromTest's entry into the current state (a java.util type, so every class loader can call it). */
    private static final String KEY_POST = "hobby.backend.msg.post";

    /** The boxes, as the app's message screens name them. */
    public static final String SYSTEM = "system";
    public static final String COMMENT = "comment";
    public static final String TOPIC = "topic";
    public static final String ACTIVITY = "activity";

    /** A paid chat message (ResponseEventMsgHeaderBean.priorityFee 1 pays diamonds, 2 star coins). */
    static final int PAY_DIAMOND = 1;
    static final int PAY_COIN = 2;
    static final int DIAMOND_FEE = 10;
    static final int COIN_FEE = 100;

    /** System message subType of an answered event request (the app opens the event's detail). */
    static final int SUB_ACTIVITY_ANSWER = 1002;
    /** System message subTypes of an invitation: to upload photos, to post a mood, to complete the profile. */
    static final int SUB_INVITE_PHOTOS = 1003;
    static final int SUB_INVITE_MOOD = 1005;
    static final int SUB_INVITE_PROFILE = 1006;
    /** Comment message subTypes: on an event, on a mood, a reply in a mood's comments (DynamicMsgViewHolder). */
    static final int SUB_EVENT_COMMENT = 5002;
    static final int SUB_MOOD_COMMENT = 8101;
    static final int SUB_MOOD_REPLY = 8102;
    /** Topic message subTypes: a followed user's new event, new mood (DynamicMsgViewHolder). */
    static final int SUB_TOPIC_EVENT = 5002;
    static final int SUB_TOPIC_MOOD = 8201;

    /** The handler of the current state (handlers are made anew at each reset). */
    private static MsgHandler current;

    /** Who blacklisted whom (blocker id, blocked id); the handler that keeps blacklists sets it. */
    public static BiPredicate<String, String> blacklisted = (blocker, blocked) -> false;
    /** The ids of a user's followers; the handler that keeps follows sets it. */
    public static Function<String, List<String>> followers = userId -> new ArrayList<>();

    /** box -> user id -> messages, newest first. */
    private final Map<String, Map<String, List<JsonObject>>> boxes = new HashMap<>();
    /** box + "#" + user id -> messages not yet read. */
    private final Map<String, Integer> unread = new HashMap<>();
    private long lastRecordId = 5000;

    public MsgHandler() {
        current = this;
        System.getProperties().put(KEY_POST, (Consumer<String[]>) a ->
                add(a[0], a[1], new JsonParser().parse(a[2]).getAsJsonObject()));
    }

    @Override
    public void routes(Router r) {
        r.post("message/querySystemMessages", call -> page(call, SYSTEM));
        r.post("message/queryCommentMessages", call -> page(call, COMMENT));
        r.post("message/queryTopicMessages", call -> page(call, TOPIC));
        r.post("message/queryActivityMessages", call -> page(call, ACTIVITY));
        r.post("message/queryChatInfo", this::chatInfo);
        r.post("message/deductChatFee", this::deductChatFee);
        r.post("activity/attend/accept", this::accept);
    }

    // ------------------------------------------------------------------ for other handlers and tests

    /**
     * Puts a message into a user's box (box: SYSTEM, COMMENT, TOPIC or ACTIVITY; message: the fields of
     * the app's bean for that box). It counts as unread until the user opens the box.
     */
    public static void post(String box, String userId, JsonObject message) {
        current.add(box, userId, message);
    }

    /** Puts the user's message (a new mood or event) into the topic box of each of the user's followers. */
    public static void toFollowers(State.User user, JsonObject message) {
        for (String follower : followers.apply(user.id)) {
            post(TOPIC, follower, message.deepCopy());
        }
    }

    /** A message from the user: the sender's fields the message beans read. */
    public static JsonObject from(State.User user) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", user.id);
        m.addProperty("fromUserId", user.id);
        m.addProperty("nickName", user.nickName);
        m.addProperty("userIcon", user.userIcon);
        m.addProperty("gender", user.gender);
        m.addProperty("birthday", user.birthday);
        return m;
    }

    /** The same from a test (any class loader): message is the bean's JSON text. */
    public static void postFromTest(String box, String userId, String message) {
        Backend.shared();
        @SuppressWarnings("unchecked")
        Consumer<String[]> post = (Consumer<String[]>) System.getProperties().get(KEY_POST);
        post.accept(new String[]{box, userId, message});
    }

    /** The creator's newest answer (ownAppStatus) to applicantId's request for the event, 0 if none. */
    static int answer(String creatorId, String applicantId, int activityId) {
        MsgHandler h = current;
        synchronized (h) {
            for (JsonObject m : h.box(ACTIVITY, creatorId)) {
                JsonObject info = m.has("activity") ? m.getAsJsonObject("activity").getAsJsonObject("activityInfo") : null;
                if (info != null && applicantId.equals(text(m, "fromUserId")) && info.get("id").getAsInt() == activityId) {
                    return info.get("ownAppStatus").getAsInt();
                }
            }
            return 0;
        }
    }

    /** ResponseMainMsgBean of a user: the unread count and the latest message of each box. */
    public static JsonObject msgCount(State.User user) {
        MsgHandler h = current;
        synchronized (h) {
            return h.counts(user);
        }
    }

    private JsonObject counts(State.User user) {
        MsgHandler h = this;
        JsonObject o = new JsonObject();
        String[][] names = {{SYSTEM, "sysCount", "system"}, {COMMENT, "commentCount", "comment"},
                {TOPIC, "topicCount", "topic"}, {ACTIVITY, "activityCount", "activity"}};
        for (String[] n : names) {
            o.addProperty(n[1], h.unread.getOrDefault(n[0] + "#" + user.id, 0));
            List<JsonObject> list = h.box(n[0], user.id);
            if (!list.isEmpty()) {
                o.add(n[2], h.latest(list.get(0)));
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ boxes

    private List<JsonObject> box(String box, String userId) {
        if (!SYSTEM.equals(box) && !COMMENT.equals(box) && !TOPIC.equals(box) && !ACTIVITY.equals(box)) {
            throw new IllegalArgumentException("no message box " + box);
        }
        return boxes.computeIfAbsent(box, k -> new HashMap<>()).computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private synchronized void add(String box, String userId, JsonObject message) {
        if (!message.has("createTime")) {
            message.addProperty("createTime", System.currentTimeMillis());
        }
        if (!message.has("recordId")) {
            message.addProperty("recordId", ++lastRecordId);
        }
        box(box, userId).add(0, message);
        unread.merge(box + "#" + userId, 1, Integer::sum);
    }

    /** {page, size}: one page of the caller's box, newest first; the first page marks the box read. */
    private synchronized Object page(Call call, String box) {
        State.User me = call.user();
        int page = Math.max(1, call.num("page", 1));
        int size = Math.max(1, call.num("size", 20));
        List<JsonObject> list = box(box, me.id);
        if (page == 1) {
            unread.remove(box + "#" + me.id);
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** The latest message of a box as ResponseMainMsgBean's entries read it (ext as text). */
    private JsonObject latest(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("createTime", m.get("createTime").getAsLong());
        o.addProperty("message", text(m, m.has("message") ? "message" : "content"));
        o.addProperty("title", text(m, "title"));
        o.addProperty("fromUserId", text(m, m.has("fromUserId") ? "fromUserId" : "userId"));
        o.addProperty("userIcon", text(m, "userIcon"));
        o.addProperty("image", text(m, "image"));
        o.addProperty("link", text(m, "link"));
        o.addProperty("subType", m.has("subType") ? m.get("subType").getAsInt() : 0);
        o.addProperty("type", m.has("type") ? m.get("type").getAsInt() : 0);
        JsonElement ext = m.get("ext");
        o.addProperty("ext", ext == null || ext.isJsonNull() ? null : ext.isJsonPrimitive() ? ext.getAsString() : ext.toString());
        return o;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ------------------------------------------------------------------ chat

    /**
     * {imAccid}: ResponseEventMsgHeaderBean of the caller's chat with that account (an account's IM id
     * is its user id): the peer, the caller's balances and way of paying, whether a message costs (a
     * caller who is no member writing to a video-certified woman pays each message), and the event
     * requests between the two (the caller's own events first: ownStatus 1).
     */
    private synchronized Object chatInfo(Call call) {
        State.User me = call.user();
        State.User peer = peer(call, call.str("imAccid"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", peer.id);
        o.addProperty("nickName", peer.nickName);
        o.addProperty("blacklistFlag", blacklisted.test(peer.id, me.id) || blacklisted.test(me.id, peer.id) ? 1 : 0);
        o.addProperty("diamond", me.wallet.balanceDiamond);
        o.addProperty("coin", me.wallet.coin);
        o.addProperty("flower", 0);
        o.addProperty("priorityFee", me.wallet.priorityFee == PAY_COIN ? PAY_COIN : PAY_DIAMOND);
        o.addProperty("diamondFee", DIAMOND_FEE);
        o.addProperty("coinFee", COIN_FEE);
        o.addProperty("fee", paysToChat(me, peer) ? 1 : 0);
        JsonArray activitys = new JsonArray();
        requestsBetween(me, peer, 1, activitys);
        requestsBetween(peer, me, 0, activitys);
        o.add("activitys", activitys);
        return o;
    }

    private static boolean paysToChat(State.User me, State.User peer) {
        JsonElement videoAuth = peer.profile.get("videoAuthStatus");
        return me.wallet.memberFlag == 0 && me.gender != 0 && peer.gender == 0
                && videoAuth != null && !videoAuth.isJsonNull() && videoAuth.getAsInt() == 1;
    }

    /** The requests of applicant to creator's events (from creator's activity box), as ActivitysEntity. */
    private void requestsBetween(State.User creator, State.User applicant, int ownStatus, JsonArray out) {
        for (JsonObject m : box(ACTIVITY, creator.id)) {
            if (!applicant.id.equals(text(m, "fromUserId")) || !m.has("activity")) {
                continue;
            }
            JsonObject info = m.getAsJsonObject("activity").getAsJsonObject("activityInfo");
            JsonObject a = new JsonObject();
            a.addProperty("id", info.get("id").getAsInt());
            a.addProperty("title", text(info, "title"));
            a.addProperty("userId", creator.id);
            a.addProperty("categoryId", info.has("categoryId") ? info.get("categoryId").getAsInt() : 0);
            a.addProperty("attenders", info.has("attenders") ? info.get("attenders").getAsInt() : 1);
            a.addProperty("ownStatus", ownStatus);
            a.addProperty("ownAppStatus", info.has("ownAppStatus") ? info.get("ownAppStatus").getAsInt() : 1);
            out.add(a);
        }
    }

    /**
     * {chatUserId, payCount, payMethod}: one paid message to that user, paid in diamonds (1) or star
     * coins (2) at this server's price; refused when the balance is short.
     */
    private Object deductChatFee(Call call) {
        State.User me = call.user();
        peer(call, call.str("chatUserId"));
        int method = call.num("payMethod", PAY_DIAMOND);
        if (method == PAY_COIN) {
            if (me.wallet.coin < COIN_FEE) {
                throw Fail.msg("星币余额不足");
            }
            me.wallet.coin -= COIN_FEE;
        } else {
            if (me.wallet.balanceDiamond < DIAMOND_FEE) {
                throw Fail.msg("钻石余额不足");
            }
            me.wallet.balanceDiamond -= DIAMOND_FEE;
        }
        return new JsonObject();
    }

    private static State.User peer(Call call, String id) {
        State.User peer = id == null ? null : call.state.users.get(id);
        if (peer == null) {
            throw Fail.msg("用户不存在");
        }
        return peer;
    }

    // ------------------------------------------------------------------ event requests

    /**
     * {activityId, creatorId, attendId, status}: the event's creator (the caller) answers attendId's
     * request: 2 agree, 3 refuse, 4 think again; 8 and 9 agree to or refuse a request to leave. The
     * request in the creator's activity box takes the answer and the applicant gets a system message
     * that opens the event. Answers ResponseManyEventAcceptBean.
     */
    private synchronized Object accept(Call call) {
        State.User me = call.user();
        String activityId = call.str("activityId");
        String attendId = call.str("attendId");
        int status = call.num("status", 0);
        if (status != 2 && status != 3 && status != 4 && status != 8 && status != 9) {
            throw Fail.msg("参数错误");
        }
        JsonObject request = null;
        for (JsonObject m : box(ACTIVITY, me.id)) {
            JsonObject info = m.has("activity") ? m.getAsJsonObject("activity").getAsJsonObject("activityInfo") : null;
            if (info != null && attendId != null && attendId.equals(text(m, "fromUserId"))
                    && String.valueOf(info.get("id").getAsInt()).equals(activityId)) {
                request = m;
                break;
            }
        }
        if (request == null) {
            throw Fail.msg("报名信息不存在");
        }
        JsonObject activity = request.getAsJsonObject("activity");
        JsonObject info = activity.getAsJsonObject("activityInfo");
        info.addProperty("ownAppStatus", status);
        if (status == 8) {
            EventBrowseHandler.left(info.get("id").getAsInt(), attendId);
        }
        if (activity.has("activityAttender")) {
            for (JsonElement e : activity.getAsJsonArray("activityAttender")) {
                e.getAsJsonObject().addProperty("attendStatus", status);
                e.getAsJsonObject().addProperty("status", status);
            }
        }

        String name = me.nickName == null ? "" : me.nickName;
        String answer = status == 2 || status == 8 ? "同意了你的活动申请" : status == 4 ? "将再考虑你的活动申请" : "拒绝了你的活动申请";
        if (status == 8) {
            answer = "同意了你退出活动";
        } else if (status == 9) {
            answer = "拒绝了你退出活动";
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "活动消息");
        notice.addProperty("message", name + answer);
        notice.addProperty("nickName", me.nickName);
        notice.addProperty("userIcon", me.userIcon);
        notice.addProperty("fromUserId", me.id);
        notice.addProperty("gender", String.valueOf(me.gender));
        notice.addProperty("type", 1);
        notice.addProperty("subType", SUB_ACTIVITY_ANSWER);
        JsonObject ext = new JsonObject();
        ext.addProperty("pass", status == 2 || status == 8);
        ext.addProperty("type", "0");
        JsonObject activityInfo = new JsonObject();
        activityInfo.addProperty("id", info.get("id").getAsInt());
        activityInfo.addProperty("title", text(info, "title"));
        activityInfo.addProperty("userId", me.id);
        activityInfo.addProperty("categoryId", info.has("categoryId") ? info.get("categoryId").getAsInt() : 0);
        activityInfo.addProperty("attenders", info.has("attenders") ? info.get("attenders").getAsInt() : 1);
        activityInfo.addProperty("roomId", info.has("roomId") && !info.get("roomId").isJsonNull() ? info.get("roomId").getAsInt() : 0);
        ext.add("activityInfo", activityInfo);
        notice.add("ext", ext);
        add(SYSTEM, attendId, notice);

        JsonObject bean = new JsonObject();
        bean.addProperty("activityId", info.get("id").getAsInt());
        bean.addProperty("attendId", attendId);
        bean.addProperty("creatorId", me.id);
        bean.addProperty("attendStatus", status);
        bean.addProperty("status", status);
        bean.addProperty("comfirmTime", System.currentTimeMillis());
        bean.addProperty("createTime", request.get("createTime").getAsLong());
        return bean;
    }
}
