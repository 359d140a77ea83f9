// Stand-in for the app's backend (test source root): the endpoints of the home shell and the news
// part: article categories and the user's channels, articles (stubs/server/data/home.json),
// search, dislike and complaint, collections, followed official accounts and their groups, account
// applications, article comments and likes, favourites, city weather, the published release
// (sys/checkUpdate), the unread count, usage time and daily tasks.
package backend.handlers;

import backend.Call;
import backend.Fail;
import backend.Handler;
import backend.Router;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves the home and news endpoints from memory. The constructor reads categories, channels with
 * their articles, weather per city and a release from a JSON data file, which is read once per JVM
 * and shared by every instance. It numbers channels and articles from 1 in file order and dates
 * each article one hour before the previous one. Per-user state lives in maps keyed by user id,
 * which the helpers create on first access, so each new instance starts empty. Comment ids and
 * group ids share one counter that starts after 1000. A release published through a System
 * property overrides the file's release in checkUpdate until the next instance is constructed,
 * which clears that property.
 */
public class HomeHandler implements Handler {

    /** A release published by a test (System property: one value for every class loader), "version,isForce". */
    private static final String KEY_RELEASE = "hobby.backend.home.release";
    /** The default group of followed accounts (the app adds it locally as "默认"): every followed account. */
    private static final String DEFAULT_GROUP = "-1";

    private static JsonObject data;

    private final List<Category> categories = new ArrayList<>();
    private final List<Integer> defaultCategories = new ArrayList<>();
    private final List<Channel> channels = new ArrayList<>();
    private final Map<Integer, Article> articles = new LinkedHashMap<>();
    private final Map<String, JsonObject> weather = new HashMap<>();
    private final JsonObject release;

    /** Per user id. */
    private final Map<String, List<Integer>> userCategories = new HashMap<>();
    private final Map<String, Map<Integer, List<Integer>>> favourites = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> collections = new HashMap<>();
    /** Followed account name -> group id (DEFAULT_GROUP when in no group). */
    private final Map<String, LinkedHashMap<String, String>> follows = new HashMap<>();
    private final Map<String, List<Group>> groups = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> refusedArticles = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> refusedChannels = new HashMap<>();
    private final Map<String, List<JsonObject>> accountApplications = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> articlePraises = new HashMap<>();
    private final Map<String, Integer> tasks = new HashMap<>();
    /** Replies to a user's article comments not yet read (message/queryMsgCount's commentCount). */
    private final Map<String, Integer> unreadReplies = new HashMap<>();
    /** Complaints: "userId:articleId". */
    private final List<String> complaints = new ArrayList<>();
    private final List<JsonObject> usageTimes = new ArrayList<>();
    private final List<JsonObject> advisedChannels = new ArrayList<>();
    private final Map<Integer, List<Comment>> comments = new HashMap<>();
    private long lastId = 1000;

    public HomeHandler() {
        System.getProperties().remove(KEY_RELEASE);
        JsonObject d = data();
        for (JsonElement e : d.getAsJsonArray("categories")) {
            Category c = new Category();
            c.id = e.getAsJsonObject().get("id").getAsInt();
            c.name = e.getAsJsonObject().get("name").getAsString();
            categories.add(c);
        }
        for (JsonElement e : d.getAsJsonArray("defaultCategories")) {
            defaultCategories.add(e.getAsInt());
        }
        long now = System.currentTimeMillis();
        int articleId = 0;
        for (JsonElement e : d.getAsJsonArray("channels")) {
            JsonObject o = e.getAsJsonObject();
            Channel channel = new Channel();
            channel.id = channels.size() + 1;
            channel.name = o.get("name").getAsString();
            channel.categoryId = o.get("categoryId").getAsInt();
            channels.add(channel);
            for (JsonElement t : o.getAsJsonArray("articles")) {
                Article a = new Article();
                a.id = ++articleId;
                a.channel = channel;
                a.title = t.getAsString();
                a.publishTime = now - articleId * 3600_000L;
                articles.put(a.id, a);
            }
        }
        for (JsonElement e : d.getAsJsonArray("weather")) {
            weather.put(e.getAsJsonObject().get("city").getAsString(), e.getAsJsonObject());
        }
        release = d.getAsJsonObject("release");
    }

    /** A test publishes a newer release; the next reset withdraws it. */
    public static void publishRelease(int version, boolean force) {
        System.getProperties().put(KEY_RELEASE, version + "," + (force ? 1 : 0));
    }

    @Override
    public void routes(Router r) {
        // categories and channels
        r.post("/article/category/user", call -> categoriesOf(call.userOrNull()));
        r.post("/article/category/list", call -> categories);
        r.post("/article/category/set", this::setCategories);
        r.post("/article/channel/advise", this::advise);
        r.post("favorite/queryUserFavorites", call -> favouritesOf(call.userOrNull(), call.num("type", 0)));
        r.post("favorite/editUserFavorites", this::editFavourites);
        // articles
        r.post("/article/info/search", this::search);
        r.post("/article/info/listSearchArticles", this::searchByTitle);
        r.post("/article/info/refuse", this::refuse);
        r.post("/article/collection/add", call -> collect(call, true));
        r.post("/article/collection/cancelCollection", call -> collect(call, false));
        r.post("/article/info/detail", this::detail);
        r.post("/article/comment/add", this::addComment);
        r.post("/article/praise/article", this::praiseArticle);
        r.post("/article/praise/comment", this::praiseComment);
        // official accounts and groups
        r.post("/article/weather/collection/operating", this::follow);
        r.post("/article/weather/collection/operating/v2", this::applyAccounts);
        r.post("article/weather/collection/operating/pics", this::applyByPictures);
        r.post("/article/weather/collection/selectByUserId", this::applications);
        r.post("/article/weather/collection/listSubscription", this::searchAccounts);
        r.post("/article/follow/group/listGroup", call -> groupsOf(call.user()));
        r.post("/article/follow/group/listFollowRelationGroup", this::groupAccounts);
        r.post("/article/follow/group/addGroup", this::addGroup);
        r.post("/article/follow/group/orderGroup", this::orderGroup);
        r.post("/article/follow/group/deleteGroup", this::deleteGroup);
        r.post("/article/follow/group/updateFollowRelationGroup", this::moveAccount);
        // weather
        r.get("/article/weather/city", this::weather);
        // the shell
        r.post("sys/checkUpdate", this::checkUpdate);
        r.post("message/queryMsgCount", this::msgCount);
        r.post("statistic/usertime", this::userTime);
        r.post("/me/addTask", this::addTask);
    }

    // ------------------------------------------------------------------ categories and channels

    private List<Category> categoriesOf(State.User user) {
        List<Integer> ids = user == null ? null : userCategories.get(user.id);
        List<Category> out = new ArrayList<>();
        for (int id : ids == null ? defaultCategories : ids) {
            Category c = category(id);
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    private Object setCategories(Call call) {
        State.User user = call.user();
        List<Integer> ids = new ArrayList<>();
        if (call.body.has("ids") && call.body.get("ids").isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray("ids")) {
                if (category(e.getAsInt()) == null) {
                    throw Fail.msg("分类不存在");
                }
                ids.add(e.getAsInt());
            }
        }
        userCategories.put(user.id, ids);
        return new JsonObject();
    }

    private Object advise(Call call) {
        State.User user = call.user();
        String name = call.str("channelName");
        if (name == null || name.trim().isEmpty()) {
            throw Fail.msg("请输入频道名称");
        }
        JsonObject advice = new JsonObject();
        advice.addProperty("userId", user.id);
        advice.addProperty("channelName", name.trim());
        advice.addProperty("categoryId", call.num("categoryId", 0));
        advisedChannels.add(advice);
        JsonObject item = new JsonObject();
        item.addProperty("channelName", name.trim());
        return item;
    }

    /** A guest (no user) has none. */
    private List<Integer> favouritesOf(State.User user, int type) {
        Map<Integer, List<Integer>> byType = user == null ? null : favourites.get(user.id);
        List<Integer> ids = byType == null ? null : byType.get(type);
        return ids == null ? new ArrayList<Integer>() : ids;
    }

    private Object editFavourites(Call call) {
        State.User user = call.user();
        List<Integer> ids = new ArrayList<>();
        String text = call.str("categoryIds");
        if (text != null) {
            for (String part : text.split(",")) {
                if (!part.trim().isEmpty()) {
                    ids.add(Integer.parseInt(part.trim()));
                }
            }
        }
        favourites.computeIfAbsent(user.id, k -> new HashMap<>()).put(call.num("type", 0), ids);
        return ids;
    }

    // ------------------------------------------------------------------ articles

    /**
     * categoryId 0: the user's collections; -1: the followed accounts' articles (groupId -1: all of
     * them, else the accounts of that group); other: the category's articles. Refused articles and
     * accounts are left out; title filters; page from 1.
     */
    private Object search(Call call) {
        State.User user = call.userOrNull();
        int categoryId = call.num("categoryId", -2);
        String groupId = call.str("groupId");
        String title = call.str("title");
        List<Article> found = new ArrayList<>();
        if (categoryId == 0) {
            if (user == null) {
                throw Fail.token();
            }
            List<Integer> ids = new ArrayList<>(set(collections, user.id));
            for (int i = ids.size() - 1; i >= 0; i--) {
                found.add(articles.get(ids.get(i)));
            }
        } else if (categoryId == -1) {
            if (user == null) {
                throw Fail.token();
            }
            Map<String, String> followed = followsOf(user);
            for (Article a : articles.values()) {
                String group = followed.get(a.channel.name);
                if (group != null && (groupId == null || DEFAULT_GROUP.equals(groupId) || groupId.equals(group))) {
                    found.add(a);
                }
            }
        } else {
            for (Article a : articles.values()) {
                if (a.channel.categoryId == categoryId) {
                    found.add(a);
                }
            }
        }
        List<Article> shown = new ArrayList<>();
        for (Article a : found) {
            if (user != null && categoryId != 0 && (set(refusedArticles, user.id).contains(a.id)
                    || set(refusedChannels, user.id).contains(a.channel.id))) {
                continue;
            }
            if (title != null && !title.isEmpty() && !a.title.contains(title)) {
                continue;
            }
            shown.add(a);
        }
        return page(shown, call, user);
    }

    private Object searchByTitle(Call call) {
        String title = call.str("title");
        if (title == null || title.trim().isEmpty()) {
            throw Fail.msg("请输入关键字");
        }
        List<Article> found = new ArrayList<>();
        for (Article a : articles.values()) {
            if (a.title.contains(title.trim()) || a.channel.name.contains(title.trim())) {
                found.add(a);
            }
        }
        return page(found, call, call.userOrNull());
    }

    private List<JsonObject> page(List<Article> list, Call call, State.User user) {
        int page = Math.max(1, call.num("page", 1));
        int size = Math.max(1, call.num("size", 20));
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            out.add(item(list.get(i), user));
        }
        return out;
    }

    /** InformationItemBean. */
    private JsonObject item(Article a, State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("channelId", a.channel.id);
        o.addProperty("channelName", a.channel.name);
        o.addProperty("title", a.title);
        o.addProperty("icon", "");
        o.addProperty("url", "about:blank#article-" + a.id);
        o.addProperty("publishTime", a.publishTime);
        o.addProperty("collection", user != null && set(collections, user.id).contains(a.id));
        o.addProperty("subscription", user != null && followsOf(user).containsKey(a.channel.name));
        return o;
    }

    /** status 1: not this article; 2: not this account; 3: a complaint (the article is hidden too). */
    private Object refuse(Call call) {
        State.User user = call.user();
        Article a = article(call.num("articleId", 0));
        int status = call.num("status", 0);
        if (status == 2) {
            set(refusedChannels, user.id).add(a.channel.id);
        } else if (status == 1 || status == 3) {
            set(refusedArticles, user.id).add(a.id);
            if (status == 3) {
                complaints.add(user.id + ":" + a.id);
            }
        } else {
            throw Fail.msg("参数错误");
        }
        return new JsonObject();
    }

    private Object collect(Call call, boolean add) {
        State.User user = call.user();
        Article a = article(call.num("articleId", 0));
        LinkedHashSet<Integer> mine = set(collections, user.id);
        if (add) {
            if (!mine.add(a.id)) {
                throw Fail.msg("已收藏过");
            }
            return "已收藏";
        }
        if (!mine.remove(a.id)) {
            throw Fail.msg("未收藏");
        }
        return "取消收藏";
    }

    /** CommentsCommonBean; orderType 1: most liked first, 2: newest first, 3: oldest first. */
    private Object detail(Call call) {
        State.User user = call.userOrNull();
        Article a = article(call.num("id", 0));
        int order = call.num("orderType", 2);
        List<Comment> top = new ArrayList<>();
        for (Comment c : commentsOf(a.id)) {
            if (c.topId == 0) {
                top.add(c);
            }
        }
        if (order == 1) {
            top.sort((x, y) -> y.praises.size() - x.praises.size());
        } else if (order == 2) {
            top.sort((x, y) -> Long.compare(y.createTime, x.createTime));
        } else {
            top.sort((x, y) -> Long.compare(x.createTime, y.createTime));
        }
        JsonArray list = new JsonArray();
        for (Comment c : top) {
            JsonObject o = comment(c, user, call.state);
            JsonArray replies = new JsonArray();
            for (Comment reply : commentsOf(a.id)) {
                if (reply.topId == c.id) {
                    replies.add(comment(reply, user, call.state));
                }
            }
            o.add("nextComments", replies);
            list.add(o);
        }
        Set<Integer> praisers = set(articlePraises, String.valueOf(a.id));
        JsonObject o = new JsonObject();
        o.add("comments", list);
        o.addProperty("commentsCount", commentsOf(a.id).size());
        o.addProperty("praiseCount", praisers.size());
        o.addProperty("praiseFlag", user != null && praisers.contains(Integer.parseInt(user.id)) ? 1 : 0);
        o.addProperty("collection", user != null && set(collections, user.id).contains(a.id));
        if (user != null) {
            unreadReplies.remove(user.id);
        }
        return o;
    }

    private Object addComment(Call call) {
        State.User user = call.user();
        Article a = article(call.num("articleId", 0));
        String content = call.str("content");
        String pic = call.str("commentPicKey");
        if ((content == null || content.trim().isEmpty()) && (pic == null || pic.isEmpty())) {
            throw Fail.msg("请输入评论内容...");
        }
        Comment c = new Comment();
        c.id = ++lastId;
        c.articleId = a.id;
        c.userId = user.id;
        c.content = content == null ? "" : content;
        c.picUrl = pic;
        c.createTime = System.currentTimeMillis();
        c.topId = call.lng("topId", 0);
        c.targetCommentId = call.lng("targetCommentId", 0);
        c.targetUserId = call.str("targetUserId");
        if (call.body.has("sendUserList") && call.body.get("sendUserList").isJsonArray()) {
            c.sendUserList = call.body.getAsJsonArray("sendUserList");
        }
        commentsOf(a.id).add(c);
        if (c.targetUserId != null && !c.targetUserId.equals(user.id)) {
            unreadReplies.merge(c.targetUserId, 1, Integer::sum);
        }
        return comment(c, user, call.state);
    }

    private Object praiseArticle(Call call) {
        State.User user = call.user();
        Article a = article(call.num("articleId", 0));
        Set<Integer> praisers = set(articlePraises, String.valueOf(a.id));
        int me = Integer.parseInt(user.id);
        if (!praisers.remove(me)) {
            praisers.add(me);
        }
        JsonObject o = new JsonObject();
        o.addProperty("articleId", a.id);
        o.addProperty("praiseCount", praisers.size());
        o.addProperty("praiseFlag", praisers.contains(me) ? 1 : 0);
        return o;
    }

    private Object praiseComment(Call call) {
        State.User user = call.user();
        long id = call.lng("commentId", 0);
        for (List<Comment> list : comments.values()) {
            for (Comment c : list) {
                if (c.id == id) {
                    if (!c.praises.remove(user.id)) {
                        c.praises.add(user.id);
                    }
                    return comment(c, user, call.state);
                }
            }
        }
        throw Fail.msg("评论不存在");
    }

    /** CommentsBean. */
    private static JsonObject comment(Comment c, State.User me, State state) {
        State.User author = state.users.get(c.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("articleId", c.articleId);
        o.addProperty("userId", c.userId);
        o.addProperty("nickName", author == null ? "" : author.nickName);
        o.addProperty("userIcon", author == null ? "" : author.userIcon);
        o.addProperty("gender", author == null ? 0 : author.gender);
        o.addProperty("birthday", author == null ? 0 : author.birthday);
        o.addProperty("content", c.content);
        o.addProperty("commentPicUrl", c.picUrl);
        o.addProperty("createTime", c.createTime);
        o.addProperty("praiseCount", c.praises.size());
        o.addProperty("praiseFlag", me != null && c.praises.contains(me.id) ? 1 : 0);
        o.addProperty("topId", c.topId);
        o.addProperty("targetCommentId", c.targetCommentId);
        o.addProperty("targetUserId", c.targetUserId);
        State.User target = c.targetUserId == null ? null : state.users.get(c.targetUserId);
        o.addProperty("targetNickName", target == null ? null : target.nickName);
        if (c.sendUserList != null) {
            o.add("sendUserList", c.sendUserList);
        }
        return o;
    }

    // ------------------------------------------------------------------ official accounts and groups

    /** operatingType 1: follow the account (into groupId when given), 2: unfollow. */
    private Object follow(Call call) {
        State.User user = call.user();
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) {
            throw Fail.msg("公众号不能为空");
        }
        Channel channel = channel(name.trim());
        if (channel == null) {
            throw Fail.msg("没有找到该公众号");
        }
        Map<String, String> followed = followsOf(user);
        if (call.num("operatingType", 1) == 2) {
            if (followed.remove(channel.name) == null) {
                throw Fail.msg("未关注该公众号");
            }
            return "取消关注";
        }
        String groupId = call.str("groupId");
        if (groupId != null && !DEFAULT_GROUP.equals(groupId) && group(user, groupId) == null) {
            throw Fail.msg("分组不存在");
        }
        followed.put(channel.name, groupId == null ? DEFAULT_GROUP : groupId);
        return "已关注";
    }

    /**
     * Account applications by name (RequestAddNumberBean / SubNamesBean): an account the server
     * knows is followed at once (status 1: added), any other waits for review (status 0: adding).
     */
    private Object applyAccounts(Call call) {
        State.User user = call.user();
        JsonArray names = call.body.has("names") && call.body.get("names").isJsonArray()
                ? call.body.getAsJsonArray("names") : new JsonArray();
        if (names.size() == 0) {
            throw Fail.msg("公众号不能为空");
        }
        for (JsonElement e : names) {
            String name = e.getAsString().trim();
            if (name.isEmpty()) {
                throw Fail.msg("公众号不能为空");
            }
            Channel channel = channel(name);
            if (channel != null) {
                followsOf(user).putIfAbsent(channel.name, DEFAULT_GROUP);
            }
            addApplication(user, name, channel != null ? 1 : 0);
        }
        return "提交成功";
    }

    /** Screenshots of accounts (uploaded urls or files): kept as one application each, answered with their urls. */
    private Object applyByPictures(Call call) {
        State.User user = call.user();
        JsonArray pics = call.body.has("pics") && call.body.get("pics").isJsonArray()
                ? call.body.getAsJsonArray("pics") : new JsonArray();
        if (pics.size() == 0) {
            throw Fail.msg("请选择图片");
        }
        if (pics.size() > 3) {
            throw Fail.msg("最多上传3张图片");
        }
        List<String> urls = new ArrayList<>();
        for (JsonElement e : pics) {
            urls.add(e.getAsString());
        }
        return urls;
    }

    private void addApplication(State.User user, String name, int status) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.id);
        record.addProperty("name", name);
        record.addProperty("createTime", System.currentTimeMillis());
        record.addProperty("status", status);
        accountApplications.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, record);
    }

    private Object applications(Call call) {
        State.User user = call.user();
        List<JsonObject> all = accountApplications.getOrDefault(user.id, new ArrayList<JsonObject>());
        int page = Math.max(1, call.num("pageNo", 1));
        int size = Math.max(1, call.num("size", 20));
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private Object searchAccounts(Call call) {
        State.User user = call.userOrNull();
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) {
            throw Fail.msg("请输入关键字");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Channel c : channels) {
            if (c.name.contains(name.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("name", c.name);
                o.addProperty("subscription", user != null && followsOf(user).containsKey(c.name));
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> groupsOf(State.User user) {
        List<JsonObject> out = new ArrayList<>();
        for (Group g : groups.computeIfAbsent(user.id, k -> new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("groupName", g.name);
            out.add(o);
        }
        return out;
    }

    /** The followed accounts of a group (id -1: all of them), as ArticleOfFollowRelationGroupBean. */
    private Object groupAccounts(Call call) {
        State.User user = call.user();
        String id = call.str("id");
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, String> f : followsOf(user).entrySet()) {
            if (id == null || DEFAULT_GROUP.equals(id) || id.equals(f.getValue())) {
                Group g = group(user, f.getValue());
                JsonObject o = new JsonObject();
                o.addProperty("id", f.getValue());
                o.addProperty("groupName", g == null ? "默认" : g.name);
                o.addProperty("channeName", f.getKey());
                o.addProperty("subscription", true);
                out.add(o);
            }
        }
        return out;
    }

    private Object addGroup(Call call) {
        State.User user = call.user();
        String name = call.str("groupName");
        if (name == null || name.trim().isEmpty()) {
            throw Fail.msg("分组名称不能为空");
        }
        List<Group> mine = groups.computeIfAbsent(user.id, k -> new ArrayList<>());
        for (Group g : mine) {
            if (g.name.equals(name.trim())) {
                throw Fail.msg("分组已存在");
            }
        }
        Group g = new Group();
        g.id = String.valueOf(++lastId);
        g.name = name.trim();
        mine.add(g);
        return new JsonObject();
    }

    /** idList: the user's groups in their new order (every group once). */
    private Object orderGroup(Call call) {
        State.User user = call.user();
        List<Group> mine = groups.computeIfAbsent(user.id, k -> new ArrayList<>());
        List<Group> ordered = new ArrayList<>();
        if (call.body.has("idList") && call.body.get("idList").isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray("idList")) {
                Group g = group(user, e.getAsString());
                if (g == null || ordered.contains(g)) {
                    throw Fail.msg("分组不存在");
                }
                ordered.add(g);
            }
        }
        if (ordered.size() != mine.size()) {
            throw Fail.msg("分组数量不符");
        }
        mine.clear();
        mine.addAll(ordered);
        return new JsonObject();
    }

    /** Deleting a group moves its accounts back to the default group. */
    private Object deleteGroup(Call call) {
        State.User user = call.user();
        Group g = group(user, call.str("id"));
        if (g == null) {
            throw Fail.msg("分组不存在");
        }
        groups.get(user.id).remove(g);
        for (Map.Entry<String, String> f : followsOf(user).entrySet()) {
            if (g.id.equals(f.getValue())) {
                f.setValue(DEFAULT_GROUP);
            }
        }
        return new JsonObject();
    }

    /** RequestModifyGroupBean: move the followed account channelName into group id. */
    private Object moveAccount(Call call) {
        State.User user = call.user();
        String name = call.str("channelName");
        String id = call.str("id");
        Map<String, String> followed = followsOf(user);
        if (name == null || !followed.containsKey(name)) {
            throw Fail.msg("未关注该公众号");
        }
        if (id == null || (!DEFAULT_GROUP.equals(id) && group(user, id) == null)) {
            throw Fail.msg("分组不存在");
        }
        followed.put(name, id);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ weather

    /**
     * WeatherBean for the city (name with or without 市): yesterday, today and five more days,
     * today's hours 0-23, the air quality of each day.
     */
    private Object weather(Call call) {
        String name = call.query.get("name");
        JsonObject city = name == null ? null : weather.get(name.endsWith("市") ? name : name + "市");
        if (city == null) {
            throw Fail.msg("暂无该城市的天气");
        }
        String icon = call.state.fileUrl("splash.png");
        int temp = city.get("temp").getAsInt();
        JsonObject o = new JsonObject();
        JsonObject cityName = new JsonObject();
        cityName.addProperty("name", city.get("city").getAsString());
        o.add("city", cityName);
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", city.get("condition").getAsString());
        condition.addProperty("temp", String.valueOf(temp));
        condition.addProperty("humidity", city.get("humidity").getAsString());
        condition.addProperty("windDir", city.get("windDir").getAsString());
        condition.addProperty("windLevel", city.get("windLevel").getAsString());
        condition.addProperty("iconhb", icon);
        condition.addProperty("iconbackground", icon);
        o.add("condition", condition);
        JsonArray days = city.getAsJsonArray("days");
        JsonArray forecast = new JsonArray();
        JsonArray aqi = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < days.size(); i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i - 1);
            String date = day.format(c.getTime());
            JsonObject f = new JsonObject();
            f.addProperty("predictDate", date);
            f.addProperty("sunrise", date + " 05:30:00");
            f.addProperty("conditionDay", days.get(i).getAsString());
            f.addProperty("conditionNight", days.get(i).getAsString());
            f.addProperty("tempDay", String.valueOf(temp + 3 + (i % 3)));
            f.addProperty("tempNight", String.valueOf(temp - 4 - (i % 2)));
            f.addProperty("windDirDay", city.get("windDir").getAsString());
            f.addProperty("windLevelDay", city.get("windLevel").getAsString());
            f.addProperty("iconhb", icon);
            f.addProperty("iconhbn", icon);
            forecast.add(f);
            JsonObject a = new JsonObject();
            a.addProperty("value", String.valueOf(40 + i * 5));
            a.addProperty("levelhb", "良");
            a.addProperty("iconhb", icon);
            aqi.add(a);
        }
        o.add("forecast", forecast);
        o.add("aqiForecast", aqi);
        o.add("aqi", aqi.get(1));
        JsonArray hourly = new JsonArray();
        for (int h = 0; h < 24; h++) {
            JsonObject hour = new JsonObject();
            hour.addProperty("hour", String.valueOf(h));
            hour.addProperty("temp", String.valueOf(temp - 4 + (int) Math.round(6 * Math.sin((h - 8) * Math.PI / 12))));
            hour.addProperty("condition", city.get("condition").getAsString());
            hour.addProperty("windSpeed", String.valueOf(6 + h % 10));
            hour.addProperty("iconhb", icon);
            hourly.add(hour);
        }
        o.add("hourly", hourly);
        return o;
    }

    // ------------------------------------------------------------------ the shell

    /** VersionBean of the published release (a test may publish a newer one). */
    private Object checkUpdate(Call call) {
        JsonObject o = release.deepCopy();
        String published = System.getProperty(KEY_RELEASE);
        if (published != null) {
            String[] parts = published.split(",");
            int version = Integer.parseInt(parts[0]);
            o.addProperty("version", version);
            o.addProperty("versionShow", "2." + version / 10 + "." + version % 10);
            JsonArray desc = new JsonArray();
            desc.add("修复了一些问题");
            desc.add("体验优化");
            o.add("versionDesc", desc);
            o.addProperty("isForce", Integer.parseInt(parts[1]));
            o.addProperty("url", call.state.fileUrl("hobby-" + version + ".apk"));
        }
        return o;
    }

    /** ResponseMainMsgBean: the replies to the user's article comments not yet read; other kinds 0. */
    private Object msgCount(Call call) {
        State.User user = call.user();
        JsonObject o = MsgHandler.msgCount(user);
        o.addProperty("commentCount", o.get("commentCount").getAsInt() + unreadReplies.getOrDefault(user.id, 0));
        return o;
    }

    private Object userTime(Call call) {
        State.User user = call.userOrNull();
        JsonObject o = new JsonObject();
        o.addProperty("userId", user == null ? null : user.id);
        o.addProperty("appStartTime", call.str("appStartTime"));
        o.addProperty("appEndTime", call.str("appEndTime"));
        usageTimes.add(o);
        return new JsonObject();
    }

    /** A daily task done (taskType 3: a share); answers how many the user has done. */
    private Object addTask(Call call) {
        State.User user = call.user();
        String key = user.id + "#" + call.str("taskType");
        return tasks.merge(key, 1, Integer::sum);
    }

    // ------------------------------------------------------------------ helpers

    private Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Channel channel(String name) {
        for (Channel c : channels) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    private Article article(int id) {
        Article a = articles.get(id);
        if (a == null) {
            throw Fail.msg("文章不存在");
        }
        return a;
    }

    private Group group(State.User user, String id) {
        for (Group g : groups.getOrDefault(user.id, new ArrayList<Group>())) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    private LinkedHashMap<String, String> followsOf(State.User user) {
        return follows.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
    }

    private List<Comment> commentsOf(int articleId) {
        return comments.computeIfAbsent(articleId, k -> new ArrayList<>());
    }

    private static LinkedHashSet<Integer> set(Map<String, LinkedHashSet<Integer>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            Path file = Paths.get("stubs", "server", "data", "home.json");
            try {
                data = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("no " + file.toAbsolutePath(), e);
            }
        }
        return data;
    }

    /** An article category (ServiceAllHobbyBean). */
    static class Category {
        int id;
        String name;
        String icon = "";
        int parentId;
        int leaf = 1;
    }

    private static class Channel {
        int id;
        String name;
        int categoryId;
    }

    private static class Article {
        int id;
        Channel channel;
        String title;
        long publishTime;
    }

    private static class Group {
        String id;
        String name;
    }

    private static class Comment {
        long id;
        int articleId;
        String userId;
        String content;
        String picUrl;
        long createTime;
        long topId;
        long targetCommentId;
        String targetUserId;
        JsonArray sendUserList;
        final Set<String> praises = new HashSet<>();
    }
}
