// Stand-in for the app's backend (test source root): the endpoints of discover, moods and video:
// moods (publish, lists by type and category, followed, a user's, detail, like,
// delete, deny, report), following a mood's topic, mood categories, comments (add with pictures,
// list by order, one with its replies, like; a comment goes to the mood's owner's and a reply to its
// target's comment messages), category/queryCategoryUsers, the video themes
// (/me/queryMyTheme, /me/buyTheme paid in diamonds from the user's wallet; sys/querySystemConfig
// lists them through videoConfig, and the state serves their packages).
// sys/querySystemLoadPic (the feed's banner) is StartHandler's.
package backend.handlers;

import backend.Call;
import backend.Fail;
import backend.Handler;
import backend.Router;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiscoverHandler implements Handler {


    /** Video themes a user can buy: id -> price in diamonds. */
    public static final Map<Integer, Integer> THEME_PRICES = new LinkedHashMap<>();
    /** Each one's name and kind (FxInfoBean.videoConfigType: 1 a theme, 2 a filter). */
    private static final Map<Integer, String> THEME_NAMES = new HashMap<>();
    private static final Map<Integer, Integer> THEME_TYPES = new HashMap<>();

    static {
        theme(1, 1, "清新", 0);
        theme(2, 1, "复古", 10);
        theme(3, 2, "黑白", 30);
        theme(4, 2, "暖阳", 0);
    }

    private static void theme(int id, int type, String name, int price) {
        THEME_PRICES.put(id, price);
        THEME_NAMES.put(id, name);
        THEME_TYPES.put(id, type);
    }

    /** RequestMoodsBean.type 3: hottest first; the other types: newest first. */
    private static final int TYPE_HOT = 3;
    /** RequestCommentBean.orderType: 1 hottest, 2 newest first, 3 oldest first. */
    private static final int ORDER_HOT = 1;
    private static final int ORDER_OLDEST = 3;

    public static class Mood {
        public int moodId;
        public String userId;
        public JsonObject published;
        public long createTime;
        public int readingCount;
        public final Set<String> praisedBy = new HashSet<>();
        public final Set<String> followedBy = new HashSet<>();
        public final Set<String> deniedBy = new HashSet<>();
        public final List<JsonObject> reports = new ArrayList<>();
        public boolean deleted;
    }

    public static class Comment {
        public long commentId;
        public int moodId;
        public String userId;
        public long topId;
        public long targetCommentId;
        public String targetUserId;
        public JsonObject added;
        public long createTime;
        public final Set<String> praisedBy = new HashSet<>();
    }

    public final Map<Integer, Mood> moods = new LinkedHashMap<>();
    public final Map<Long, Comment> comments = new LinkedHashMap<>();
    /** userId -> themes bought. */
    public final Map<String, Set<Integer>> themes = new HashMap<>();
    private long clock;
    /** The handler of the current state (handlers are made anew at each reset). */
    private static DiscoverHandler current;

    public DiscoverHandler() {
        current = this;
    }

    /** The user's moods (not deleted), newest first: a profile's topics (PeopleHandler). */
    static synchronized List<Mood> moodsOf(String userId) {
        List<Mood> list = new ArrayList<>();
        for (Mood mood : current.moods.values()) {
            if (!mood.deleted && mood.userId.equals(userId)) {
                list.add(0, mood);
            }
        }
        return list;
    }

    @Override
    public void routes(Router r) {
        r.post("mood/publishTopic", this::publish);
        r.post("mood/listTopic", this::list);
        r.post("mood/listFollowTopic", this::listFollowed);
        r.post("mood/queryUserMoods", this::userMoods);
        r.post("mood/detailTopic", this::detail);
        r.post("mood/praiseMood", this::praise);
        r.post("mood/deleteMood", this::delete);
        r.post("/mood/deny", this::deny);
        r.post("/mood/report/add", this::report);
        r.post("mood/addFollowTopic", call -> follow(call, true));
        r.post("mood/cancelFollowTopic", call -> follow(call, false));
        r.post("/mood/queryMoodCategorys", this::categories);
        r.post("mood/comment/addMoodComment", this::addComment);
        r.post("mood/comment/queryMoodComments", this::comments);
        r.post("/mood/comment/queryCommentListById", this::commentById);
        r.post("mood/comment/praiseMoodComment", this::praiseComment);
        r.post("category/queryCategoryUsers", this::categoryUsers);
        r.post("/me/queryMyTheme", call -> new ArrayList<>(bought(call.user())));
        r.post("/me/buyTheme", this::buyTheme);
    }

    /** Times strictly increase, so "newest first" is well defined within a test. */
    private synchronized long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    // ------------------------------------------------------------------ moods

    /** RequestPublishTrendBean in. */
    private Object publish(Call call) {
        State.User user = call.user();
        String content = call.str("content");
        JsonElement ress = call.body.get("ress");
        boolean hasMedia = ress != null && ress.isJsonArray() && ress.getAsJsonArray().size() > 0;
        if ((content == null || content.trim().isEmpty()) && !hasMedia) {
            throw Fail.msg("请输入动态内容");
        }
        Mood mood = new Mood();
        mood.moodId = Integer.parseInt(call.state.nextId());
        mood.userId = user.id;
        mood.published = call.body.deepCopy();
        mood.createTime = now();
        moods.put(mood.moodId, mood);
        JsonObject m = MsgHandler.from(user);
        m.addProperty("content", content);
        m.addProperty("recordId", mood.moodId);
        m.addProperty("subType", MsgHandler.SUB_TOPIC_MOOD);
        MsgHandler.toFollowers(user, m);
        JsonObject answer = new JsonObject();
        answer.addProperty("moodId", mood.moodId);
        return answer;
    }

    private Mood mood(Call call) {
        int id = call.num("moodId", 0);
        Mood mood = moods.get(id);
        if (mood == null || mood.deleted) {
            throw Fail.msg("该动态已删除");
        }
        return mood;
    }

    /** The moods a user may see: not deleted, not denied by the user. */
    private List<Mood> visible(State.User viewer) {
        List<Mood> list = new ArrayList<>();
        for (Mood mood : moods.values()) {
            if (!mood.deleted && (viewer == null || !mood.deniedBy.contains(viewer.id))) {
                list.add(mood);
            }
        }
        return list;
    }

    /** RequestMoodsBean: page, size, type, categoryId. */
    private Object list(Call call) {
        State.User viewer = call.userOrNull();
        List<Mood> list = visible(viewer);
        if (call.body.has("categoryId") && !call.body.get("categoryId").isJsonNull()) {
            int categoryId = call.num("categoryId", 0);
            list.removeIf(mood -> intOf(mood.published, "categoryId") != categoryId);
        }
        if (call.num("type", 0) == TYPE_HOT) {
            list.sort(Comparator.comparingInt((Mood m) -> m.praisedBy.size()).reversed()
                    .thenComparing(Comparator.comparingLong((Mood m) -> m.createTime).reversed()));
        } else {
            list.sort(Comparator.comparingLong((Mood m) -> m.createTime).reversed());
        }
        return page(call, list, viewer);
    }

    /** The moods the user follows (addFollowTopic), newest first. */
    private Object listFollowed(Call call) {
        State.User viewer = call.user();
        List<Mood> list = visible(viewer);
        list.removeIf(mood -> !mood.followedBy.contains(viewer.id));
        list.sort(Comparator.comparingLong((Mood m) -> m.createTime).reversed());
        return page(call, list, viewer);
    }

    /** {userId, page, size}: that user's moods, newest first. */
    private Object userMoods(Call call) {
        State.User viewer = call.userOrNull();
        String userId = call.str("userId");
        List<Mood> list = visible(viewer);
        list.removeIf(mood -> !mood.userId.equals(userId));
        list.sort(Comparator.comparingLong((Mood m) -> m.createTime).reversed());
        return page(call, list, viewer);
    }

    private JsonArray page(Call call, List<Mood> list, State.User viewer) {
        int page = Math.max(1, call.num("page", 1));
        int size = call.num("size", 20);
        if (size <= 0) {
            size = 20;
        }
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            answer.add(bean(call, list.get(i), viewer));
        }
        return answer;
    }

    /** TrendDetailRequestBean: moodId; each opening is one more reading. */
    private Object detail(Call call) {
        Mood mood = mood(call);
        mood.readingCount++;
        return bean(call, mood, call.userOrNull());
    }

    /** RequestGiveGoodBean: status 0 likes, 1 takes the like back. */
    private Object praise(Call call) {
        State.User user = call.user();
        Mood mood = mood(call);
        if (call.num("status", 0) == 0) {
            mood.praisedBy.add(user.id);
        } else {
            mood.praisedBy.remove(user.id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("praiseCount", mood.praisedBy.size());
        return answer;
    }

    /** Only the author deletes a mood. */
    private Object delete(Call call) {
        State.User user = call.user();
        Mood mood = mood(call);
        if (!mood.userId.equals(user.id)) {
            throw Fail.msg("只能删除自己的动态");
        }
        mood.deleted = true;
        return new JsonObject();
    }

    /** The user no longer sees the mood. */
    private Object deny(Call call) {
        mood(call).deniedBy.add(call.user().id);
        return new JsonObject();
    }

    private Object report(Call call) {
        State.User user = call.user();
        Mood mood = mood(call);
        JsonObject report = call.body.deepCopy();
        report.addProperty("reportUser", user.id);
        mood.reports.add(report);
        return new JsonObject();
    }

    private Object follow(Call call, boolean on) {
        State.User user = call.user();
        Mood mood = mood(call);
        if (on) {
            mood.followedBy.add(user.id);
        } else {
            mood.followedBy.remove(user.id);
        }
        return new JsonObject();
    }

    /** {parentId}: ServiceAllHobbyBean list, the children of that category (0: the top level). */
    private Object categories(Call call) {
        JsonArray list = new JsonArray();
        int parentId = call.num("parentId", 0);
        for (Object[] c : AccountHandler.CATEGORIES) {
            if ((Integer) c[2] != parentId) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", (Integer) c[0]);
            bean.addProperty("name", (String) c[1]);
            bean.addProperty("parentId", parentId);
            bean.addProperty("leaf", 1);
            list.add(bean);
        }
        return list;
    }

    private static String categoryName(int id) {
        for (Object[] c : AccountHandler.CATEGORIES) {
            if ((Integer) c[0] == id) {
                return (String) c[1];
            }
        }
        return null;
    }

    /** ResponseMoodsBean as the viewer sees it. */
    private JsonObject bean(Call call, Mood mood, State.User viewer) {
        JsonObject p = mood.published;
        JsonObject bean = new JsonObject();
        bean.addProperty("moodId", mood.moodId);
        copy(p, bean, "content", "contentExt", "cover", "city", "country");
        bean.add("ress", p.has("ress") ? p.get("ress").deepCopy() : new JsonArray());
        int categoryId = intOf(p, "categoryId");
        bean.addProperty("categoryId", categoryId);
        bean.addProperty("categoryName", categoryName(categoryId));
        bean.addProperty("moodType", intOf(p, "moodType"));
        author(call.state.users.get(mood.userId), mood.userId, bean);
        bean.addProperty("createTime", mood.createTime);
        bean.addProperty("readingCount", mood.readingCount);
        bean.addProperty("praiseCount", mood.praisedBy.size());
        bean.addProperty("praiseFlag", viewer != null && mood.praisedBy.contains(viewer.id) ? 1 : 0);
        bean.addProperty("moodFollow", viewer != null && mood.followedBy.contains(viewer.id) ? 1 : 0);
        bean.addProperty("distance", "");
        bean.addProperty("recommend", 0);
        bean.addProperty("giftCount", 0);
        int count = 0;
        Comment top = null;
        for (Comment c : comments.values()) {
            if (c.moodId == mood.moodId) {
                count++;
                if (c.topId == 0 && (top == null || c.praisedBy.size() > top.praisedBy.size())) {
                    top = c;
                }
            }
        }
        bean.addProperty("commentCount", count);
        // the feeds read the top comment's userId to tell "none": an empty one when there is none
        bean.add("moodTopComment", top != null ? comment(call, top, viewer, false) : new JsonObject());
        return bean;
    }

    private static void author(State.User user, String userId, JsonObject bean) {
        bean.addProperty("userId", userId);
        if (user != null) {
            bean.addProperty("nickName", user.nickName);
            bean.addProperty("userIcon", user.userIcon);
            bean.addProperty("gender", user.gender);
            bean.addProperty("birthday", user.birthday);
            bean.addProperty("memberFlag", user.wallet.memberFlag);
            bean.addProperty("level", user.wallet.memberFlag);
        }
    }

    // ------------------------------------------------------------------ comments

    /** RequestAddComment: a top comment (topId 0) or a reply; at most 9 pictures, replies none. */
    private Object addComment(Call call) {
        State.User user = call.user();
        Mood mood = mood(call);
        String content = call.str("content");
        JsonElement pics = call.body.get("commentPics");
        int picCount = pics != null && pics.isJsonArray() ? pics.getAsJsonArray().size() : 0;
        if ((content == null || content.trim().isEmpty()) && picCount == 0) {
            throw Fail.msg("请输入评论内容...");
        }
        long topId = call.lng("topId", 0);
        if (picCount > 9 || (topId != 0 && picCount > 0)) {
            throw Fail.msg("评论图片过多");
        }
        if (topId != 0 && !comments.containsKey(topId)) {
            throw Fail.msg("该评论已删除");
        }
        Comment c = new Comment();
        c.commentId = Long.parseLong(call.state.nextId());
        c.moodId = mood.moodId;
        c.userId = user.id;
        c.topId = topId;
        c.targetCommentId = call.lng("targetCommentId", 0);
        c.targetUserId = call.str("targetUserId");
        c.added = call.body.deepCopy();
        c.createTime = now();
        comments.put(c.commentId, c);
        JsonObject m = MsgHandler.from(user);
        m.addProperty("content", content);
        m.addProperty("recordId", mood.moodId);
        m.addProperty("subType", topId == 0 ? MsgHandler.SUB_MOOD_COMMENT : MsgHandler.SUB_MOOD_REPLY);
        for (String to : new LinkedHashSet<>(Arrays.asList(mood.userId, c.targetUserId))) {
            if (to != null && !to.equals(user.id)) {
                MsgHandler.post(MsgHandler.COMMENT, to, m.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("commentId", c.commentId);
        return answer;
    }

    /** RequestCommentBean: the mood's top comments with their replies, in the order asked. */
    private Object comments(Call call) {
        State.User viewer = call.userOrNull();
        Mood mood = mood(call);
        List<Comment> tops = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.moodId == mood.moodId && c.topId == 0) {
                tops.add(c);
            }
        }
        int order = call.num("orderType", 2);
        if (order == ORDER_HOT) {
            tops.sort(Comparator.comparingInt((Comment c) -> c.praisedBy.size()).reversed()
                    .thenComparing(Comparator.comparingLong((Comment c) -> c.createTime).reversed()));
        } else if (order == ORDER_OLDEST) {
            tops.sort(Comparator.comparingLong((Comment c) -> c.createTime));
        } else {
            tops.sort(Comparator.comparingLong((Comment c) -> c.createTime).reversed());
        }
        int page = Math.max(1, call.num("page", 1));
        int size = call.num("size", 20) <= 0 ? 20 : call.num("size", 20);
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(tops.size(), page * size); i++) {
            answer.add(comment(call, tops.get(i), viewer, true));
        }
        return answer;
    }

    /** {id}: one comment with its replies. */
    private Object commentById(Call call) {
        Comment c = comments.get(call.lng("id", 0));
        if (c == null) {
            throw Fail.msg("该评论已删除");
        }
        return comment(call, c, call.userOrNull(), true);
    }

    /** {commentId, status 0 likes / 1 takes the like back (as mood/praiseMood), toUserId}. */
    private Object praiseComment(Call call) {
        State.User user = call.user();
        Comment c = comments.get(call.lng("commentId", 0));
        if (c == null) {
            throw Fail.msg("该评论已删除");
        }
        if (call.num("status", 0) == 0) {
            c.praisedBy.add(user.id);
        } else {
            c.praisedBy.remove(user.id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("praiseCount", c.praisedBy.size());
        return answer;
    }

    /** ResponseMoodCommentBean; with replies, followMoodCommentList holds them oldest first. */
    private JsonObject comment(Call call, Comment c, State.User viewer, boolean withReplies) {
        JsonObject bean = new JsonObject();
        bean.addProperty("commentId", c.commentId);
        bean.addProperty("topId", c.topId);
        copy(c.added, bean, "content", "city", "privated");
        author(call.state.users.get(c.userId), c.userId, bean);
        bean.addProperty("targetUserId", c.targetUserId);
        State.User target = c.targetUserId == null ? null : call.state.users.get(c.targetUserId);
        bean.addProperty("targetNickName", target == null ? null : target.nickName);
        bean.addProperty("createTime", c.createTime);
        bean.addProperty("praiseCount", c.praisedBy.size());
        bean.addProperty("praiseFlag", viewer != null && c.praisedBy.contains(viewer.id) ? 1 : 0);
        bean.addProperty("giftFlag", 0);
        bean.addProperty("type", 6);
        bean.add("sendUserList", c.added.has("sendUserList") ? c.added.get("sendUserList").deepCopy() : new JsonArray());
        JsonArray pics = new JsonArray();
        if (c.added.has("commentPics") && c.added.get("commentPics").isJsonArray()) {
            for (JsonElement e : c.added.getAsJsonArray("commentPics")) {
                JsonObject pic = e.getAsJsonObject().deepCopy();
                String key = pic.has("picKey") && !pic.get("picKey").isJsonNull() ? pic.get("picKey").getAsString() : null;
                if (key != null && (!pic.has("picUrl") || pic.get("picUrl").isJsonNull())) {
                    pic.addProperty("picUrl", call.state.fileUrl(key));
                }
                pics.add(pic);
            }
        }
        bean.add("commentPics", pics);
        JsonArray replies = new JsonArray();
        if (withReplies) {
            for (Comment r : comments.values()) {
                if (r.topId == c.commentId) {
                    replies.add(comment(call, r, viewer, false));
                }
            }
        }
        bean.add("followMoodCommentList", replies);
        return bean;
    }

    // ------------------------------------------------------------------ people by category

    /** HomeFilterRequestBean: users by gender (0 women, 1 men, -1 or none any), hobby categories, page. */
    private Object categoryUsers(Call call) {
        State.User viewer = call.userOrNull();
        int gender = call.num("gender", -1);
        Set<String> wanted = new HashSet<>();
        JsonElement ids = call.body.get("categoryIdList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                wanted.add(e.getAsString());
            }
        }
        if (call.body.has("categoryId") && !call.body.get("categoryId").isJsonNull()) {
            wanted.add(call.body.get("categoryId").getAsString());
        }
        List<State.User> found = new ArrayList<>();
        for (State.User user : call.state.users.values()) {
            if (viewer != null && user.id.equals(viewer.id)) {
                continue;
            }
            if ((gender == 0 || gender == 1) && user.gender != gender) {
                continue;
            }
            if (!wanted.isEmpty() && !hasAny(user, wanted)) {
                continue;
            }
            found.add(user);
        }
        int page = Math.max(1, call.num("page", 1));
        int size = call.num("size", 20) <= 0 ? 20 : call.num("size", 20);
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            State.User user = found.get(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", user.id);
            bean.addProperty("nickName", user.nickName);
            bean.addProperty("userIcon", user.userIcon);
            bean.addProperty("gender", String.valueOf(user.gender));
            bean.addProperty("birthday", String.valueOf(user.birthday));
            bean.addProperty("memberFlag", user.wallet.memberFlag);
            bean.addProperty("level", user.wallet.memberFlag);
            bean.addProperty("videoAuthStatus", 0);
            bean.addProperty("distance", "");
            answer.add(bean);
        }
        return answer;
    }

    /** The user's hobbies: profile "categoryIds", ids separated by commas. */
    private static boolean hasAny(State.User user, Set<String> wanted) {
        JsonElement ids = user.profile.get("categoryIds");
        if (ids == null || ids.isJsonNull()) {
            return false;
        }
        for (String id : ids.getAsString().split(",")) {
            if (wanted.contains(id.trim())) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ video themes

    /**
     * sys/querySystemConfig's systemVideoConfig: a list of FxInfoBean, the themes (type 1) and the
     * filters (type 2) of THEME_PRICES, each with a placeholder icon and its package (a Meishe
     * .theme or .videofx file), both of which the state serves.
     */
    public static JsonArray videoConfig(State state) {
        JsonArray configs = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            JsonArray media = new JsonArray();
            for (Map.Entry<Integer, Integer> theme : THEME_PRICES.entrySet()) {
                int id = theme.getKey();
                if (THEME_TYPES.get(id) != type) {
                    continue;
                }
                String file = "fx" + id + (type == 1 ? ".theme" : ".videofx");
                state.putFile(file, (file + " " + THEME_NAMES.get(id)).getBytes(StandardCharsets.UTF_8));
                state.putFile("fx" + id + ".png", state.file("splash.png"));
                JsonObject fx = new JsonObject();
                fx.addProperty("id", id);
                fx.addProperty("themeName", THEME_NAMES.get(id));
                fx.addProperty("themeIcon", state.fileUrl("fx" + id + ".png"));
                fx.addProperty("themeFile", state.fileUrl(file));
                fx.addProperty("price", theme.getValue());
                media.add(fx);
            }
            JsonObject config = new JsonObject();
            config.addProperty("videoConfigType", type);
            config.add("mediaConfig", media);
            configs.add(config);
        }
        return configs;
    }

    private Set<Integer> bought(State.User user) {
        return themes.computeIfAbsent(user.id, id -> new HashSet<>());
    }

    /** {themeId}: paid in diamonds from the user's balance; a free theme costs nothing. */
    private Object buyTheme(Call call) {
        State.User user = call.user();
        int themeId = call.num("themeId", 0);
        Integer price = THEME_PRICES.get(themeId);
        if (price == null) {
            throw Fail.msg("主题不存在");
        }
        Set<Integer> mine = bought(user);
        if (mine.contains(themeId)) {
            return new JsonObject();
        }
        synchronized (user.wallet) {
            if (user.wallet.balanceDiamond < price) {
                throw Fail.msg("钻石余额不足");
            }
            user.wallet.balanceDiamond -= price;
        }
        mine.add(themeId);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ helpers

    private static int intOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            JsonElement e = from.get(name);
            if (e != null && !e.isJsonNull()) {
                to.add(name, e.deepCopy());
            }
        }
    }
}
