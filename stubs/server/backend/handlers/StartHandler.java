// Stand-in for the app's backend (test source root): the endpoints of the start:
// system config, splash ad, city list, account balance, emoticons, push device, location.
package backend.handlers;

import backend.Call;
import backend.Des;
import backend.Handler;
import backend.Router;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class StartHandler implements Handler {

    /** The OSS settings handed out (encrypted) by sys/querySystemConfig. */
    static final String OSS_BUCKET = "hobby-local";
    static final String OSS_SECRET_ID = "local-oss-id";
    static final String OSS_SECRET_KEY = "local-oss-key";

    /** The splash ad of sys/querySystemLoadPic: shown (isLoad 1) for loadTime seconds. */
    static final int AD_IS_LOAD = 1;
    static final int AD_LOAD_TIME = 3;

    @Override
    public void routes(Router r) {
        r.post("sys/querySystemConfig", this::systemConfig);
        r.post("sys/querySystemLoadPic", this::loadPic);
        r.post("common/activity/citylist", call -> cities());
        r.post("account/queryUserAccount", call -> call.user().wallet);
        r.post("sys/queryEmoticons", this::emoticons);
        r.post("user/uploadPushDevice", call -> {
            call.user().pushDevice = call.str("deviceToken");
            return new JsonObject();
        });
        r.post("user/uploadLocation", call -> {
            State.User me = call.userOrNull(); // a guest's home screen uploads too; no one keeps its place
            if (me != null) {
                me.location = call.body;
            }
            return new JsonObject();
        });
    }

    /** SystemConfigBean; guestToken and the oss* fields DES-encrypted (DesUtils decrypts them). */
    private Object systemConfig(Call call) throws Exception {
        JsonObject config = new JsonObject();
        config.addProperty("ts", System.currentTimeMillis());
        config.addProperty("guestToken", Des.encrypt(call.state.guestToken));
        config.addProperty("ossBucketName", Des.encrypt(OSS_BUCKET));
        config.addProperty("ossSecretId", Des.encrypt(OSS_SECRET_ID));
        config.addProperty("ossSecretKey", Des.encrypt(OSS_SECRET_KEY));
        config.add("systemVideoConfig", DiscoverHandler.videoConfig(call.state));
        config.addProperty("emoticonVersion", 1);
        config.addProperty("presentsVersion", 1);
        config.addProperty("categoryVersion", 1);
        config.addProperty("appVersionEnv", 0);
        config.addProperty("skipActivity", 0);
        config.addProperty("skipUserInfo", 0);
        return config;
    }

    /** A list of SplashAdBean. */
    private Object loadPic(Call call) {
        JsonObject ad = new JsonObject();
        ad.addProperty("picUrl", call.state.fileUrl("splash.png"));
        ad.addProperty("picHref", "");
        ad.addProperty("isLoad", AD_IS_LOAD);
        ad.addProperty("loadTime", AD_LOAD_TIME);
        JsonArray ads = new JsonArray();
        ads.add(ad);
        return ads;
    }

    /** A list of EmotionsBean. */
    private Object emoticons(Call call) {
        JsonArray list = new JsonArray();
        String[] names = {"微笑", "大笑", "流泪"};
        for (int i = 0; i < names.length; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("id", i + 1);
            e.addProperty("name", names[i]);
            e.addProperty("icon", call.state.fileUrl("emoji.png"));
            e.addProperty("mark", "[" + names[i] + "]");
            list.add(e);
        }
        return list;
    }

    /** ResponseFilterCityBean: one country whose children are provinces, cities, districts. */
    private static Object cities() {
        JsonObject china = place(100000, "中国", 0, 0);
        add(china, place(310000, "上海", 100000, 1),
                city(310100, "上海市", 310000, "黄浦区", "徐汇区", "浦东新区"));
        add(china, place(110000, "北京", 100000, 1),
                city(110100, "北京市", 110000, "东城区", "海淀区"));
        add(china, place(440000, "广东", 100000, 1),
                city(440100, "广州市", 440000, "天河区", "越秀区"),
                city(440300, "深圳市", 440000, "南山区", "福田区"));
        add(china, place(330000, "浙江", 100000, 1),
                city(330100, "杭州市", 330000, "西湖区", "上城区"));
        JsonArray list = new JsonArray();
        list.add(china);
        return list;
    }

    private static JsonObject place(int id, String name, int parentId, int depth) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("parentId", parentId);
        p.addProperty("depth", depth);
        p.add("children", new JsonArray());
        return p;
    }

    private static JsonObject city(int id, String name, int provinceId, String... districts) {
        JsonObject city = place(id, name, provinceId, 2);
        for (int i = 0; i < districts.length; i++) {
            city.getAsJsonArray("children").add(place(id + i + 1, districts[i], id, 3));
        }
        return city;
    }

    private static void add(JsonObject country, JsonObject province, JsonObject... cities) {
        for (JsonObject city : cities) {
            province.getAsJsonArray("children").add(city);
        }
        country.getAsJsonArray("children").add(province);
    }
}
