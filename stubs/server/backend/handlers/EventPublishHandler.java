// Stand-in for the app's backend (test source root): the endpoints of publishing an event:
// activity categories, the travel, game, show, film and marriage choices, publishing
// (activity/info/add, kept in State.events for the browsing endpoints) and the user's video
// identification.
package backend.handlers;

import backend.Call;
import backend.Fail;
import backend.Handler;
import backend.Router;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class EventPublishHandler implements Handler {

    /** identification video status that counts as passed (0 none, 1 passed, 2 in review). */
    static final int VIDEO_PASSED = 1;
    /** The 相亲 category, whose events have no title. */
    static final int MARRIAGE = 30;

    @Override
    public void routes(Router r) {
        r.post("sys/queryActivityCategorys", call -> categories());
        r.post("common/activity/touristspotlist", call -> touristSpots());
        r.post("common/activity/queryLabelList", call -> games(call.num("type", 1)));
        r.post("common/activity/touristmeaning", call -> touristMeaning());
        r.post("common/activity/listActivityPerform", EventPublishHandler::shows);
        r.post("common/activity/filmlist", call -> films());
        r.post("common/activity/marriageinfo", call -> marriageInfo());
        r.post("activity/info/add", this::add);
        r.post("identification/queryUserVideoInfo", call -> videoInfo(call.user()));
    }

    private static JsonArray categories() {
        JsonArray list = new JsonArray();
        for (Object[] c : AccountHandler.CATEGORIES) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", (Integer) c[0]);
            tag.addProperty("name", (String) c[1]);
            tag.addProperty("parentId", (Integer) c[2]);
            tag.addProperty("type", (Integer) c[3]);
            tag.addProperty("leaf", (Integer) c[2] == 0 ? 0 : 1);
            tag.addProperty("icon", "");
            list.add(tag);
        }
        return list;
    }

    private static Integer parentOf(int categoryId) {
        for (Object[] c : AccountHandler.CATEGORIES) {
            if ((Integer) c[0] == categoryId) {
                return (Integer) c[2];
            }
        }
        return null;
    }

    /** A tree of ResponseTravelPlaceBean: region -> area -> places (the places carry coordinates). */
    private static JsonArray touristSpots() {
        JsonArray list = new JsonArray();
        list.add(region(1, "国内",
                area(11, "华东", new Object[]{"上海", 31.23, 121.47}, new Object[]{"杭州", 30.27, 120.15}, new Object[]{"苏州", 31.30, 120.62}),
                area(12, "华南", new Object[]{"三亚", 18.25, 109.51}, new Object[]{"桂林", 25.27, 110.29}),
                area(13, "西南", new Object[]{"丽江", 26.86, 100.23}, new Object[]{"成都", 30.57, 104.07})));
        list.add(region(2, "国外",
                area(21, "东南亚", new Object[]{"曼谷", 13.75, 100.50}, new Object[]{"巴厘岛", -8.34, 115.09}),
                area(22, "日韩", new Object[]{"东京", 35.68, 139.69}, new Object[]{"首尔", 37.57, 126.98})));
        return list;
    }

    /** Game labels in the same tree shape: type 2 mobile games, otherwise PC games. */
    private static JsonArray games(int type) {
        JsonArray list = new JsonArray();
        if (type == 2) {
            list.add(region(7, "手游",
                    area(71, "竞技", new Object[]{"王者荣耀", 0d, 0d}, new Object[]{"和平精英", 0d, 0d}),
                    area(72, "休闲", new Object[]{"开心消消乐", 0d, 0d})));
        } else {
            list.add(region(8, "端游",
                    area(81, "竞技", new Object[]{"英雄联盟", 0d, 0d}, new Object[]{"守望先锋", 0d, 0d}),
                    area(82, "角色扮演", new Object[]{"魔兽世界", 0d, 0d})));
        }
        return list;
    }

    private static JsonObject region(int id, String name, JsonObject... areas) {
        JsonObject region = new JsonObject();
        region.addProperty("id", id);
        region.addProperty("name", name);
        region.addProperty("parentId", 0);
        JsonArray children = new JsonArray();
        for (JsonObject a : areas) {
            a.addProperty("parentId", id);
            children.add(a);
        }
        region.add("children", children);
        return region;
    }

    private static JsonObject area(int id, String name, Object[]... places) {
        JsonObject area = new JsonObject();
        area.addProperty("id", id);
        area.addProperty("name", name);
        JsonArray children = new JsonArray();
        for (int i = 0; i < places.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", id * 100 + i + 1);
            p.addProperty("name", (String) places[i][0]);
            p.addProperty("parentId", id);
            p.addProperty("latitude", (Double) places[i][1]);
            p.addProperty("longitude", (Double) places[i][2]);
            p.add("children", new JsonArray());
            children.add(p);
        }
        area.add("children", children);
        return area;
    }

    /** ResponseTravelInfoBean: what the trip means to the publisher, and what they prefer. */
    private static JsonObject touristMeaning() {
        JsonObject info = new JsonObject();
        info.add("meaning", named("放松", "冒险", "交友", "拍照", "美食"));
        info.add("preference", named("穷游", "自由行", "跟团", "深度游", "购物"));
        return info;
    }

    /** ResponseEventMarrigeWorkBean: what to say, drinking habits, when to marry. */
    private static JsonObject marriageInfo() {
        JsonObject info = new JsonObject();
        info.add("msg", named("希望找到真诚的你", "愿意一起经营生活", "先从朋友做起"));
        info.add("drink", named("不喝酒", "偶尔喝", "经常喝"));
        info.add("when", named("一年内", "两年内", "时机成熟就结婚"));
        return info;
    }

    private static JsonArray named(String... names) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("id", i + 1);
            e.addProperty("name", names[i]);
            e.addProperty("loc_index", i);
            list.add(e);
        }
        return list;
    }

    /** Shows: subcategory (CATEGORIES' 话剧 3301, 演唱会 3302), name, venue, summary. */
    private static final Object[][] SHOWS = {{3301, "话剧《茶馆》", "人民剧场", "老舍名作，三幕话剧"},
            {3302, "民谣演唱会", "音乐厅", "民谣歌手的夜晚"}, {3302, "流行演唱会", "体育馆", "人气歌手巡回演唱"}};
    /** The shows play from this run's start on, show i on day i + 1. */
    private static final long SHOWS_FROM = System.currentTimeMillis();

    /** A page of PerformanceListBean of the category (a show subcategory, or 演出 for all) in the city. */
    private static JsonArray shows(Call call) {
        int categoryId = call.num("categoryId", 0);
        int page = Math.max(1, call.num("page", 1));
        int size = Math.max(1, call.num("size", 20));
        JsonArray list = new JsonArray();
        int n = 0;
        for (int i = 0; i < SHOWS.length; i++) {
            int category = (Integer) SHOWS[i][0];
            if (category != categoryId && parentOf(category) != categoryId) {
                continue;
            }
            if (n++ >= (page - 1) * size && list.size() < size) {
                list.add(show(call, i));
            }
        }
        return list;
    }

    /** {id, cityName, categoryId}: the show of that id (PerformanceListBean), or 演出不存在. */
    static JsonObject showDetail(Call call) {
        int i = call.num("id", 0) - 1000;
        if (i < 0 || i >= SHOWS.length) {
            throw Fail.msg("演出不存在");
        }
        return show(call, i);
    }

    private static JsonObject show(Call call, int i) {
        String city = call.str("cityName");
        JsonObject show = new JsonObject();
        show.addProperty("id", 1000 + i);
        show.addProperty("categoryId", (Integer) SHOWS[i][0]);
        show.addProperty("name", (String) SHOWS[i][1]);
        show.addProperty("poster", call.state.fileUrl("splash.png"));
        show.addProperty("detail", (String) SHOWS[i][1]);
        show.addProperty("simpleDesc", (String) SHOWS[i][3]);
        show.addProperty("cityId", 0);
        show.addProperty("cityName", city == null ? "" : city);
        show.addProperty("venueId", 2000 + i);
        show.addProperty("venueName", (String) SHOWS[i][2]);
        show.addProperty("venueAddress", (city == null ? "" : city) + SHOWS[i][2]);
        JsonArray times = new JsonArray();
        times.add(SHOWS_FROM + (i + 1) * 86400000L);
        show.add("beginTimeList", times);
        return show;
    }

    /** MovieBean: the films playing (with a grade) and coming. */
    private static JsonObject films() {
        JsonObject movies = new JsonObject();
        JsonArray playing = new JsonArray();
        playing.add(film("流浪星球", "8.6", "2024.02.10上映", "科幻"));
        playing.add(film("熊猫大侠", "7.9", "2024.03.01上映", "动画"));
        movies.add("playing", playing);
        JsonArray pending = new JsonArray();
        pending.add(film("夏日来信", null, "2024.07.01上映", "爱情"));
        movies.add("pending", pending);
        return movies;
    }

    private static JsonObject film(String title, String grade, String playDate, String type) {
        JsonObject f = new JsonObject();
        f.addProperty("title", title);
        f.addProperty("subHead", title);
        f.addProperty("grade", grade);
        f.addProperty("playDate", playDate);
        f.addProperty("director", "导演");
        f.addProperty("icon", "");
        f.addProperty("story", title + "的故事");
        JsonArray types = new JsonArray();
        types.add(type);
        f.add("types", types);
        JsonArray stars = new JsonArray();
        stars.add("演员甲");
        f.add("stars", stars);
        return f;
    }

    /**
     * activity/info/add (RequestPublishEventBean): the publisher is the logged-in user; a known
     * category is required, and a title but for 相亲 (PublishMarriageActivity sends none). Answers
     * the stored event (ResponsePublishEventBean).
     */
    private Object add(Call call) {
        State.User user = call.user();
        int categoryId = call.num("categoryId", 0);
        Integer parent = parentOf(categoryId);
        if (parent == null) {
            throw Fail.msg("活动分类不存在");
        }
        String title = call.str("title") == null ? "" : call.str("title");
        if (title.trim().isEmpty() && categoryId != MARRIAGE && parent != MARRIAGE) {
            throw Fail.msg("请填写活动标题");
        }
        JsonObject event = call.body.deepCopy();
        event.addProperty("id", Integer.parseInt(call.state.nextId()));
        event.addProperty("userId", user.id);
        event.addProperty("title", title.trim());
        event.addProperty("parentCategoryId", parent == 0 ? categoryId : parent);
        event.addProperty("status", 0);
        event.addProperty("auditStatus", 0);
        event.addProperty("topFlag", 0);
        event.addProperty("presentFlag", 0);
        event.addProperty("createTime", System.currentTimeMillis());
        number(event, "latitude");
        number(event, "longitude");
        number(event, "voiceSeconds");
        number(event, "roomId");
        // the pictures are kept as the URLs of their uploads, which the app loads
        for (String cover : new String[]{"coverOne", "coverTwo", "coverThree"}) {
            if (event.has(cover) && !event.get(cover).isJsonNull()) {
                event.addProperty(cover, call.state.url(event.get(cover).getAsString()));
            }
        }
        if (event.has("coverList") && event.get("coverList").isJsonArray()) {
            JsonArray urls = new JsonArray();
            event.getAsJsonArray("coverList").forEach(key -> urls.add(call.state.url(key.getAsString())));
            event.add("coverList", urls);
        }
        synchronized (call.state.events) {
            call.state.events.add(event);
        }
        JsonObject m = MsgHandler.from(user);
        m.addProperty("content", title.trim());
        m.addProperty("recordId", event.get("id").getAsInt());
        m.addProperty("subType", MsgHandler.SUB_TOPIC_EVENT);
        m.addProperty("ext", "{\"isSingle\":\"" + (call.num("attenders", 1) > 1 ? 0 : 1) + "\"}");
        MsgHandler.toFollowers(user, m);
        return event;
    }

    /** The request sends coordinates and seconds as text; the bean reads numbers. */
    private static void number(JsonObject event, String field) {
        JsonElement e = event.get(field);
        if (e == null || e.isJsonNull()) {
            return;
        }
        try {
            event.addProperty(field, Double.parseDouble(e.getAsString()));
        } catch (NumberFormatException notANumber) {
            event.remove(field);
        }
    }

    /** VideoAuthBean: info1 is the identified video while the identification has passed. */
    private static JsonObject videoInfo(State.User user) {
        JsonObject bean = new JsonObject();
        JsonElement status = user.profile.get("videoAuthStatus");
        JsonElement cover = user.profile.get("cover");
        if (status != null && !status.isJsonNull() && status.getAsInt() == VIDEO_PASSED && cover != null) {
            bean.add("info1", cover);
        }
        return bean;
    }
}
