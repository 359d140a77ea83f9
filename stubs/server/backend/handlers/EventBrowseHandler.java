// Stand-in for the app's backend (test source root): the endpoints of browsing events:
// the search with the filter's fields, an event's detail, likes, comments, reports, sign-ups and their
// sign-in, cancelling and pinning (paid from the wallet), the user's own and attended events, the
// publishing quota, greetings, tourist-spot and show briefs. The events are those activity/info/add
// keeps in State.events; a sign-up also goes to the creator's activity message box and a comment to
// the creator's comment messages (MsgHandler).
package backend.handlers;

import backend.Call;
import backend.Fail;
import backend.Handler;
import backend.Router;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class EventBrowseHandler implements Handler {
    /** activity/info/top: topPayType 1 pays diamonds, 2 star coins (the prices TopEventActivity asks). */
    static final int TOP_DIAMONDS = 500;
    static final int TOP_COINS = 5000;
    /** activity/info/permission: events one user may have at once (members and video-certified users more). */
    static final int EVENT_LIMIT = 3;
    static final int EVENT_LIMIT_MORE = 10;
    /** The credit a user has unless the profile says otherwise. */
    static final int DEFAULT_INTEGRAL = 100;

    static final String[] CALL_WORDS = {"你好，一起参加吧", "我对这个活动很感兴趣", "时间地点都合适，报名啦"};

    /** Tourist spots the briefs know: name -> summary. */
    private static final String[][] SPOTS = {
            {"上海", "上海，国际化大都市，外滩与豫园一新一旧。"},
            {"杭州", "杭州，西湖十景，山水相依。"},
            {"三亚", "三亚，热带海滨，椰林沙滩。"},
            {"丽江", "丽江，古城与玉龙雪山。"},
    };

    /** event id -> sign-ups (AttentersBean), in order. */
    private final Map<Integer, List<JsonObject>> attends = new HashMap<>();
    /** event id -> ids of users who liked it. */
    private final Map<Integer, Set<String>> praises = new HashMap<>();
    /** event id -> comments (AcyCommentsBean), oldest first. */
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    /** comment id -> ids of users who liked it. */
    private final Map<Long, Set<String>> commentPraises = new HashMap<>();
    private final Map<Integer, Integer> reads = new HashMap<>();
    /** Reports: {id, reason, userId, reporter}. */
    public final List<JsonObject> reports = new ArrayList<>();
    private long lastCommentId = 9000;
    private int lastAttendId = 7000;

    /** The handler of the current state (handlers are made anew at each reset), for MsgHandler's answers. */
    private static EventBrowseHandler current;

    @Override
    public void routes(Router r) {
        current = this;
        r.post("activity/info/search", this::search);
        r.post("activity/info/detail", this::detail);
        r.post("activity/info/permission", this::permission);
        r.post("activity/info/addCancelPraise", this::praise);
        r.post("activity/info/cancel", this::cancel);
        r.post("activity/info/top", this::top);
        r.post("activity/info/accusation", this::accusation);
        r.post("activity/info/myactivity", this::myEvents);
        r.post("activity/info/attendedactivities", this::attended);
        r.post("activity/comment/list", this::commentList);
        r.post("activity/comment/add", this::addComment);
        r.post("activity/comment/sendPresent", this::commentPresent);
        r.post("activity/attend/application", this::apply);
        r.post("activity/attend/cancel", this::cancelApply);
        r.post("activity/attend/signin", this::signIn);
        r.post("activity/attend/confirm", this::confirm);
        r.post("message/queryCallWords", call -> words());
        r.post("common/activity/getTouristBrief", this::touristBrief);
        r.post("common/activity/detailActivityPerform", EventPublishHandler::showDetail);
    }

    // ------------------------------------------------------------------ lists

    /** RequestClassifyEventBean -> a page of ResponseClassifyEventsBean, pinned first, newest next. */
    private synchronized Object search(Call call) {
        State.User me = call.userOrNull();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : events(call)) {
            if (matches(call, e)) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject e) -> -integer(e, "topFlag"))
                .thenComparing(e -> -lng(e, "createTime")));
        if ("2".equals(call.str("orderFlag"))) {
            double lat = dbl(call.body, "latitude");
            double lng = dbl(call.body, "longitude");
            found.sort(Comparator.comparingDouble(e -> distance(lat, lng, e)));
        }
        return page(call, found, me);
    }

    private boolean matches(Call call, JsonObject e) {
        State.User owner = call.state.users.get(text(e, "userId"));
        String category = call.str("categoryId");
        if (!empty(category) && !category.equals(text(e, "categoryId")) && !category.equals(text(e, "parentCategoryId"))) {
            return false;
        }
        // gender: the publisher's, 0 woman, 1 man (the lists leave it out for 2, any)
        String gender = call.str("gender");
        if (("0".equals(gender) || "1".equals(gender)) && (owner == null || owner.gender != Integer.parseInt(gender))) {
            return false;
        }
        // multipleFlag: 1 single-person events, 2 many-person events
        String multiple = call.str("multipleFlag");
        int attenders = integer(e, "attenders");
        if ("1".equals(multiple) && attenders > 1 || "2".equals(multiple) && attenders <= 1) {
            return false;
        }
        int online = call.num("onlineFlag", 0);
        if (online == 1 && integer(e, "onlineFlag") != 1 || online == 2 && integer(e, "onlineFlag") == 1) {
            return false;
        }
        // presentsFlag: 1 member's gift, 2 free gift
        String presents = call.str("presentsFlag");
        if (("1".equals(presents) || "2".equals(presents)) && !presents.equals(text(e, "presentFlag"))) {
            return false;
        }
        // authFlag: 0 video, 1 ID card, 2 car certified publishers
        String auth = call.str("authFlag");
        if (!empty(auth) && owner != null) {
            String field = "0".equals(auth) ? "videoAuthStatus" : "1".equals(auth) ? "identityAuthStatus" : "carAuthStatus";
            if (integer(owner.profile, field) != 1) {
                return false;
            }
        }
        String city = call.str("cityName");
        if (!empty(city)) {
            String c = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
            if (!(text(e, "city") + text(e, "address")).contains(c)) {
                return false;
            }
        }
        return true;
    }

    /** {userId, page, size}: the events that user published (the caller's own without userId). */
    private synchronized Object myEvents(Call call) {
        State.User me = call.user();
        String userId = empty(call.str("userId")) ? me.id : call.str("userId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : events(call)) {
            if (userId.equals(text(e, "userId"))) {
                mine.add(0, e);
            }
        }
        return page(call, mine, me);
    }

    /** {attenderId}: the events that user signed up to, newest sign-up first. */
    private synchronized Object attended(Call call) {
        State.User me = call.user();
        String attenderId = empty(call.str("attenderId")) ? me.id : call.str("attenderId");
        JsonArray list = new JsonArray();
        for (JsonObject e : events(call)) {
            if (attendOf(id(e), attenderId) != null) {
                list.add(listItem(call, e, me));
            }
        }
        return list;
    }

    private JsonArray page(Call call, List<JsonObject> found, State.User me) {
        int page = Math.max(1, call.num("page", 1));
        int size = call.num("size", 20) <= 0 ? 20 : call.num("size", 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            list.add(listItem(call, found.get(i), me));
        }
        return list;
    }

    /** ResponseClassifyEventsBean of a stored event, as the viewer sees it. */
    private JsonObject listItem(Call call, JsonObject e, State.User viewer) {
        JsonObject o = e.deepCopy();
        int id = id(e);
        o.addProperty("activityDate", lng(e, "activityDate"));
        o.addProperty("activityEndDate", lng(e, "activityEndDate"));
        o.addProperty("voiceSeconds", (int) dbl(e, "voiceSeconds"));
        o.add("originator", originator(call, text(e, "userId")));
        o.addProperty("praiseCount", praisers(id).size());
        o.addProperty("hasPraise", viewer != null && praisers(id).contains(viewer.id));
        o.addProperty("commentCount", commentsOf(id).size());
        o.addProperty("readCount", reads.getOrDefault(id, 0));
        o.addProperty("attendStatus", viewer != null && attendOf(id, viewer.id) != null ? 1 : 0);
        o.add("coverList", covers(e));
        o.addProperty("distance", call.userOrNull() == null ? 0 : distance(dbl(call.body, "latitude"), dbl(call.body, "longitude"), e));
        o.remove("presents");
        return o;
    }

    // ------------------------------------------------------------------ one event

    /** {userId, id}: ResponseEventInfoBean; each look counts as a read. */
    private synchronized Object detail(Call call) {
        JsonObject e = event(call, call.str("id"));
        reads.merge(id(e), 1, Integer::sum);
        return info(call, e);
    }

    private JsonObject info(Call call, JsonObject e) {
        State.User viewer = call.userOrNull();
        int id = id(e);
        JsonObject a = e.deepCopy();
        a.addProperty("activityDate", text(e, "activityDate"));
        a.add("originator", originator(call, text(e, "userId")));
        a.addProperty("praiseCount", praisers(id).size());
        a.addProperty("hasPraise", viewer != null && praisers(id).contains(viewer.id));
        a.addProperty("commentCount", commentsOf(id).size());
        a.addProperty("readCount", reads.getOrDefault(id, 0));
        a.add("coverList", covers(e));
        a.remove("presents");
        JsonObject mine = viewer == null ? null : attendOf(id, viewer.id);
        a.addProperty("ownAttendStatus", mine == null ? 0 : 1);
        a.addProperty("ownStatus", mine == null ? 0 : integer(mine, "attendStatus"));
        a.addProperty("ownAppStatus", mine == null ? 0 : 1);
        List<JsonObject> signUps = attendsOf(id);
        int approved = 0;
        JsonArray list = new JsonArray();
        for (JsonObject s : signUps) {
            list.add(s.deepCopy());
            if (integer(s, "attendStatus") == 1) {
                approved++;
            }
        }
        a.addProperty("totalCount", signUps.size());
        a.addProperty("approvedCount", approved);
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", signUps.size());
        o.addProperty("approvedCount", approved);
        o.add("activityInfo", a);
        o.add("pendingAttender", list);
        o.add("activityAttender", list.deepCopy());
        o.add("activityPresent", new JsonArray());
        return o;
    }

    /** {activityId, hasPraise}: hasPraise 1 takes the caller's like back, otherwise likes. */
    private synchronized Object praise(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("activityId"));
        if (call.num("hasPraise", 0) == 1) {
            praisers(id(e)).remove(me.id);
        } else {
            praisers(id(e)).add(me.id);
        }
        return new JsonObject();
    }

    /** {userId, id}: the creator takes the event down. */
    private synchronized Object cancel(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("id"));
        if (!me.id.equals(text(e, "userId"))) {
            throw Fail.msg("只能取消自己发布的活动");
        }
        JsonObject answer = info(call, e);
        synchronized (call.state.events) {
            call.state.events.remove(e);
        }
        return answer;
    }

    /** {userId, id, topPayType}: the creator pins the event, paying diamonds (1) or star coins (2). */
    private synchronized Object top(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("id"));
        if (!me.id.equals(text(e, "userId"))) {
            throw Fail.msg("只能置顶自己发布的活动");
        }
        if (integer(e, "topFlag") == 1) {
            throw Fail.msg("活动已置顶");
        }
        if (call.num("topPayType", 1) == 2) {
            if (me.wallet.coin < TOP_COINS) {
                throw Fail.msg("星币不足");
            }
            me.wallet.coin -= TOP_COINS;
        } else {
            if (me.wallet.balanceDiamond < TOP_DIAMONDS) {
                throw Fail.msg("钻石余额不足");
            }
            me.wallet.balanceDiamond -= TOP_DIAMONDS;
        }
        e.addProperty("topFlag", 1);
        e.addProperty("topDate", System.currentTimeMillis());
        JsonObject o = new JsonObject();
        o.addProperty("id", id(e));
        o.addProperty("topFlag", 1);
        o.addProperty("originatorDeposit", integer(e, "originatorDeposit"));
        return o;
    }

    /** {id, reason, userId}: a report on an event. */
    private synchronized Object accusation(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("id"));
        JsonObject report = new JsonObject();
        report.addProperty("id", id(e));
        report.addProperty("reason", call.str("reason"));
        report.addProperty("userId", call.str("userId"));
        report.addProperty("reporter", me.id);
        reports.add(report);
        return "举报成功";
    }

    /** {userId}: ResponseEventNumBean, whether the caller may publish one more event. */
    private synchronized Object permission(Call call) {
        State.User me = call.user();
        int count = 0;
        for (JsonObject e : events(call)) {
            if (me.id.equals(text(e, "userId"))) {
                count++;
            }
        }
        int video = integer(me.profile, "videoAuthStatus");
        int limit = me.wallet.memberFlag > 0 || video == 1 ? EVENT_LIMIT_MORE : EVENT_LIMIT;
        JsonObject o = new JsonObject();
        o.addProperty("userId", me.id);
        o.addProperty("status", count >= limit ? 1 : 0);
        o.addProperty("videoAuthStatus", video);
        o.addProperty("memberFlag", me.wallet.memberFlag);
        o.addProperty("count", count);
        o.addProperty("userLimit", limit);
        o.addProperty("integral", me.profile.has("integral") ? integer(me.profile, "integral") : DEFAULT_INTEGRAL);
        o.addProperty("percent", 100);
        o.addProperty("activityStatus", 1);
        return o;
    }

    // ------------------------------------------------------------------ comments

    /** {activityId, pageNo, size, type}: AcyCommentsBean list; type 1 most liked, 3 oldest, otherwise newest first. */
    private synchronized Object commentList(Call call) {
        State.User me = call.userOrNull();
        List<JsonObject> all = new ArrayList<>(commentsOf(call.num("activityId", 0)));
        int type = call.num("type", 2);
        if (type != 3) {
            Collections.reverse(all);
        }
        if (type == 1) {
            all.sort(Comparator.comparingInt((JsonObject c) -> -commentPraisers(c).size()));
        }
        int page = Math.max(1, call.num("pageNo", 1));
        int size = call.num("size", 20) <= 0 ? 20 : call.num("size", 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            JsonObject c = all.get(i).deepCopy();
            c.addProperty("praiseCount", commentPraisers(all.get(i)).size());
            c.addProperty("praiseFlag", me != null && commentPraisers(all.get(i)).contains(me.id) ? 1 : 0);
            list.add(c);
        }
        return list;
    }

    /** RequestAddAcyComment: a comment on an event (or a reply to one of its comments). */
    private synchronized Object addComment(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("activityId"));
        String content = call.str("content");
        if (empty(content) && call.num("type", 0) == 3) {
            // a like on the comment targetCommentId; a second one takes it back
            JsonObject c = comment(id(e), call.lng("targetCommentId", 0));
            if (commentPraisers(c).remove(me.id)) {
                return "取消点赞";
            }
            commentPraisers(c).add(me.id);
            return "点赞成功";
        }
        if (empty(content)) {
            throw Fail.msg("请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", ++lastCommentId);
        c.addProperty("articleId", id(e));
        c.addProperty("fromUserId", me.id);
        c.addProperty("fromNickName", me.nickName);
        c.addProperty("userIcon", me.userIcon);
        c.addProperty("gender", me.gender);
        c.addProperty("birthday", me.birthday);
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        c.addProperty("type", call.num("type", 0));
        if (!empty(call.str("targetCommentId"))) {
            c.addProperty("targetCommentId", call.lng("targetCommentId", 0));
            c.addProperty("targetNickName", call.str("targetNickName"));
        }
        c.add("children", new JsonArray());
        commentsOf(id(e)).add(c);
        if (!me.id.equals(text(e, "userId"))) {
            JsonObject m = MsgHandler.from(me);
            m.addProperty("content", content);
            m.addProperty("recordId", id(e));
            m.addProperty("subType", MsgHandler.SUB_EVENT_COMMENT);
            m.addProperty("ext", "{\"isSingle\":\"" + (integer(e, "attenders") > 1 ? 0 : 1) + "\"}");
            MsgHandler.post(MsgHandler.COMMENT, text(e, "userId"), m);
        }
        return "评论成功";
    }

    /** {commentId, activityId, presentId, count, ...}: a gift on a comment, counted on the comment. */
    private synchronized Object commentPresent(Call call) {
        call.user();
        JsonObject c = comment(call.num("activityId", 0), call.lng("commentId", 0));
        c.addProperty("presentCount", integer(c, "presentCount") + Math.max(1, call.num("count", 1)));
        return "赠送成功";
    }

    /** The event's comment of that id, or 评论不存在. */
    private JsonObject comment(int activityId, long commentId) {
        for (JsonObject c : commentsOf(activityId)) {
            if (c.get("id").getAsLong() == commentId) {
                return c;
            }
        }
        throw Fail.msg("评论不存在");
    }

    // ------------------------------------------------------------------ sign-ups

    /** RequestAppilcationEventBean: the caller signs up; the creator finds it in the event and in the activity box. */
    private synchronized Object apply(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("activityId"));
        int id = id(e);
        String creatorId = text(e, "userId");
        if (me.id.equals(creatorId)) {
            throw Fail.msg("不能报名自己发布的活动");
        }
        if (attendOf(id, me.id) != null) {
            throw Fail.msg("您已报名该活动");
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", ++lastAttendId);
        s.addProperty("creatorId", creatorId);
        s.addProperty("activityId", id);
        s.addProperty("status", 0);
        s.addProperty("attendStatus", 0);
        s.addProperty("attendId", me.id);
        s.addProperty("gender", me.gender);
        s.addProperty("presentFlag", call.body.has("presents") && call.body.getAsJsonArray("presents").size() > 0 ? 1 : 0);
        s.addProperty("createTime", System.currentTimeMillis());
        s.addProperty("deposit", 0);
        s.addProperty("depositStatus", 0);
        s.add("attender", person(me));
        attendsOf(id).add(s);
        tellCreator(call, e, me, s, 1, "报名了你的活动");
        return info(call, e);
    }

    /** A request in the creator's activity box: ownAppStatus 1 a sign-up, 7 a request to leave. */
    private void tellCreator(Call call, JsonObject e, State.User me, JsonObject signUp, int ownAppStatus, String words) {
        JsonObject activityInfo = e.deepCopy();
        activityInfo.remove("presents");
        activityInfo.addProperty("ownAppStatus", ownAppStatus);
        JsonObject request = signUp.deepCopy();
        request.remove("attender");
        JsonArray attenders = new JsonArray();
        attenders.add(request);
        JsonObject activity = new JsonObject();
        activity.add("activityInfo", activityInfo);
        activity.add("pendingAttender", attenders);
        activity.add("activityAttender", attenders.deepCopy());
        JsonObject m = new JsonObject();
        m.addProperty("fromUserId", me.id);
        m.addProperty("imAccid", me.id);
        m.addProperty("nickName", me.nickName);
        m.addProperty("userIcon", me.userIcon);
        m.addProperty("gender", me.gender);
        m.addProperty("birthday", String.valueOf(me.birthday));
        m.addProperty("message", (me.nickName == null ? "" : me.nickName) + words);
        m.addProperty("recordId", String.valueOf(id(e)));
        m.add("activity", activity);
        MsgHandler.post(MsgHandler.ACTIVITY, text(e, "userId"), m);
    }

    /**
     * {activityId, creatorId, attendId, reason}: the caller takes the sign-up back; a member whom the
     * creator has let into a many-person event asks the creator to let them leave instead (answered 8 or 9).
     */
    private synchronized Object cancelApply(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("activityId"));
        JsonObject s = attendOf(id(e), me.id);
        if (s == null) {
            throw Fail.msg("您未报名该活动");
        }
        int answer = MsgHandler.answer(text(e, "userId"), me.id, id(e));
        if (integer(e, "attenders") > 1 && (answer == 2 || answer == 9)) {
            JsonObject request = s.deepCopy();
            request.addProperty("reason", Objects.toString(call.str("reason"), ""));
            tellCreator(call, e, me, request, 7, "申请退出你的活动");
            return info(call, e);
        }
        attendsOf(id(e)).remove(s);
        return info(call, e);
    }

    /** The creator let attendId leave the event (MsgHandler's answer 8). */
    static void left(int activityId, String attendId) {
        EventBrowseHandler h = current;
        synchronized (h) {
            h.attendsOf(activityId).remove(h.attendOf(activityId, attendId));
        }
    }

    /** {creatorId, attendId, activityId, longitude, latitude, city}: a signed-up user signs in. */
    private synchronized Object signIn(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("activityId"));
        JsonObject s = attendOf(id(e), me.id);
        if (s == null) {
            throw Fail.msg("您未报名该活动");
        }
        if (integer(s, "attendStatus") == 1) {
            throw Fail.msg("您已签到");
        }
        s.addProperty("attendStatus", 1);
        s.addProperty("comfirmTime", System.currentTimeMillis());
        return info(call, e);
    }

    /** {activityId, attendId, attendStatus}: the creator signs a user in (1) or marks them absent (2). */
    private synchronized Object confirm(Call call) {
        State.User me = call.user();
        JsonObject e = event(call, call.str("activityId"));
        if (!me.id.equals(text(e, "userId"))) {
            throw Fail.msg("只有活动发起人可以代签");
        }
        int status = call.num("attendStatus", 0);
        if (status != 1 && status != 2) {
            throw Fail.msg("参数错误");
        }
        JsonObject s = attendOf(id(e), call.str("attendId"));
        if (s == null) {
            throw Fail.msg("该用户未报名");
        }
        s.addProperty("attendStatus", status);
        s.addProperty("comfirmTime", System.currentTimeMillis());
        return info(call, e);
    }

    // ------------------------------------------------------------------ briefs

    private static JsonArray words() {
        JsonArray list = new JsonArray();
        for (String w : CALL_WORDS) {
            list.add(w);
        }
        return list;
    }

    /** {tourist}: AttractionBean {picUrl, summary}; an unknown spot has no summary. */
    private Object touristBrief(Call call) {
        String tourist = call.str("tourist");
        JsonObject o = new JsonObject();
        o.addProperty("picUrl", call.state.fileUrl("splash.png"));
        o.addProperty("summary", "");
        for (String[] s : SPOTS) {
            if (tourist != null && tourist.contains(s[0])) {
                o.addProperty("summary", s[1]);
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> events(Call call) {
        synchronized (call.state.events) {
            return new ArrayList<>(call.state.events);
        }
    }

    /** The event of that id, or 活动不存在. */
    static JsonObject event(Call call, String id) {
        for (JsonObject e : events(call)) {
            if (String.valueOf(id(e)).equals(id)) {
                return e;
            }
        }
        throw Fail.msg("活动不存在");
    }

    private List<JsonObject> attendsOf(int id) {
        return attends.computeIfAbsent(id, k -> new ArrayList<>());
    }

    private JsonObject attendOf(int id, String userId) {
        for (JsonObject s : attendsOf(id)) {
            if (text(s, "attendId").equals(userId)) {
                return s;
            }
        }
        return null;
    }

    private Set<String> praisers(int id) {
        return praises.computeIfAbsent(id, k -> new HashSet<>());
    }

    private Set<String> commentPraisers(JsonObject comment) {
        return commentPraises.computeIfAbsent(comment.get("id").getAsLong(), k -> new HashSet<>());
    }

    private List<JsonObject> commentsOf(int id) {
        return comments.computeIfAbsent(id, k -> new ArrayList<>());
    }

    /** The publisher as the beans' originator (OriginatorEntity). */
    private static JsonObject originator(Call call, String userId) {
        State.User u = call.state.users.get(userId);
        JsonObject o = u == null ? new JsonObject() : person(u);
        o.addProperty("userId", userId);
        return o;
    }

    private static JsonObject person(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("imAccid", u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("userIcon", u.userIcon);
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("userPin", u.userPin);
        o.addProperty("memberFlag", u.wallet.memberFlag);
        o.addProperty("level", integer(u.profile, "level"));
        o.addProperty("videoAuthStatus", integer(u.profile, "videoAuthStatus"));
        o.addProperty("identityAuthStatus", integer(u.profile, "identityAuthStatus"));
        o.addProperty("carAuthStatus", integer(u.profile, "carAuthStatus"));
        o.addProperty("integral", u.profile.has("integral") ? integer(u.profile, "integral") : DEFAULT_INTEGRAL);
        if (u.location != null) {
            o.addProperty("latitude", dbl(u.location, "latitude"));
            o.addProperty("longitude", dbl(u.location, "longitude"));
        }
        return o;
    }

    private static JsonArray covers(JsonObject e) {
        JsonArray list = new JsonArray();
        JsonElement stored = e.get("coverList");
        if (stored != null && stored.isJsonArray()) {
            return stored.getAsJsonArray().deepCopy();
        }
        for (String k : new String[]{"coverOne", "coverTwo", "coverThree"}) {
            if (!empty(text(e, k))) {
                list.add(text(e, k));
            }
        }
        return list;
    }

    /** Kilometres between a point and the event (0 when either has no place). */
    private static double distance(double lat, double lng, JsonObject e) {
        double lat2 = dbl(e, "latitude");
        double lng2 = dbl(e, "longitude");
        if (lat == 0 && lng == 0 || lat2 == 0 && lng2 == 0) {
            return 0;
        }
        return km(lat, lng, lat2, lng2);
    }

    /** Kilometres between two places on the earth. */
    static double km(double lat, double lng, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int id(JsonObject e) {
        return e.get("id").getAsInt();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int integer(JsonObject o, String name) {
        return (int) dbl(o, name);
    }

    private static long lng(JsonObject o, String name) {
        try {
            return (long) Double.parseDouble(text(o, name));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static double dbl(JsonObject o, String name) {
        try {
            return Double.parseDouble(text(o, name));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
