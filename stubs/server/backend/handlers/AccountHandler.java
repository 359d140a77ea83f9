// Stand-in for the app's backend (test source root): the endpoints of the account jobs:
// verification codes, register, log in, reset the password, edit the profile, hobby categories.
// A code sent by user/sendVerifyCode is kept per phone and verifyType, printed for whoever runs
// the app and readable by tests (AccountHandler.code); /user/checkVerifyCode marks the phone as
// checked, and register (type 1) or reset (type 2) go through only for a checked phone.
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

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AccountHandler implements Handler {
    /** JVM-wide key of the codes of the current state (a plain Map, so every class loader reads it). */
    private static final String KEY_CODES = "hobby.backend.verifyCodes";

    /** verifyType of user/sendVerifyCode: 1 register, 2 reset the password. */
    static final int TYPE_REGISTER = 1;
    static final int TYPE_RESET = 2;

    /** A 1x1 PNG for the category icons. */
    private static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4v5kBAARnAbObWhGjAAAAAElFTkSuQmCC");

    /**
     * The categories, one id space for hobbies (sys/queryCategorys), events
     * (sys/queryActivityCategorys) and moods: {id, name, parentId, type (events: 0 相亲, 1 offline,
     * 2 games and shows)}. Parents (parentId 0) first, with the ids the app's screens name (21 宠物,
     * 22 电影, 24 端游, 25 旅行, 29 手游, 30 相亲, 33 演出, 34 阅读, 35 运动, 36 桌游, 83 自驾, 87 摄影;
     * the others after FindMoodsAdapter's icons, 21 onwards); the app keeps 相亲 and 亲子 out of its
     * left list.
     */
    static final Object[][] CATEGORIES = {
            {35, "运动", 0, 1}, {25, "旅行", 0, 1}, {26, "美食", 0, 1}, {22, "电影", 0, 1}, {30, "相亲", 0, 0},
            {33, "演出", 0, 2}, {36, "桌游", 0, 2}, {21, "宠物", 0, 1}, {87, "摄影", 0, 1}, {34, "阅读", 0, 1},
            {83, "自驾", 0, 1}, {24, "端游", 0, 2}, {29, "手游", 0, 2}, {31, "艺术", 0, 1}, {32, "音乐", 0, 1},
            {23, "动漫", 0, 1}, {28, "亲子", 0, 1}, {27, "其他", 0, 1},
            {3501, "跑步", 35, 1}, {3502, "篮球", 35, 1}, {3503, "足球", 35, 1}, {3504, "羽毛球", 35, 1},
            {3505, "游泳", 35, 1}, {3506, "健身", 35, 1}, {3507, "瑜伽", 35, 1},
            {2501, "徒步", 25, 1}, {2502, "露营", 25, 1}, {8301, "自驾游", 83, 1},
            {2601, "烘焙", 26, 1}, {2602, "火锅", 26, 1}, {2603, "日料", 26, 1},
            {3001, "相亲交友", 30, 0}, {2801, "亲子游", 28, 1}, {3601, "狼人杀", 36, 2}, {3602, "三国杀", 36, 2},
            {3301, "话剧", 33, 2}, {3302, "演唱会", 33, 2}, {2101, "遛狗", 21, 1}, {8701, "人像", 87, 1},
            {3101, "绘画", 31, 1},
    };

    private final SecureRandom random = new SecureRandom();
    /** "phone#verifyType" -> the code sent. */
    private final Map<String, String> codes = new HashMap<>();
    /** "phone#verifyType" whose code was checked and not yet used. */
    private final Set<String> checked = new HashSet<>();

    /** The last code sent to the phone for that verifyType in the current state, or null. */
    @SuppressWarnings("unchecked")
    public static String code(String phone, int verifyType) {
        Backend.shared();
        Map<String, String> current = (Map<String, String>) System.getProperties().get(KEY_CODES);
        return current == null ? null : current.get(phone + "#" + verifyType);
    }

    @Override
    public void routes(Router r) {
        System.getProperties().put(KEY_CODES, codes);
        r.post("user/sendVerifyCode", this::sendVerifyCode);
        r.post("/user/checkVerifyCode", this::checkVerifyCode);
        r.post("user/register", this::register);
        r.post("user/login", this::login);
        r.post("/user/resetPassword", this::resetPassword);
        r.post("/me/editUserInfo", this::editUserInfo);
        r.post("sys/queryCategorys", this::categories);
    }

    private Object sendVerifyCode(Call call) {
        String phone = call.str("phone");
        int type = call.num("verifyType", 0);
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw Fail.msg("请填写正确的手机号码");
        }
        State.User user = call.state.byPhone(phone);
        if (type == TYPE_REGISTER && user != null) {
            throw Fail.msg("该手机号已注册");
        }
        if (type == TYPE_RESET && user == null) {
            throw Fail.msg("该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        synchronized (codes) {
            codes.put(phone + "#" + type, code);
        }
        checked.remove(phone + "#" + type);
        Backend.say("verification code for " + phone + " (verifyType " + type + "): " + code);
        return null;
    }

    private Object checkVerifyCode(Call call) {
        String key = call.str("phone") + "#" + call.num("verifyType", 0);
        String code = call.str("verifyCode");
        String sent;
        synchronized (codes) {
            sent = codes.get(key);
        }
        if (sent == null || !sent.equals(code)) {
            throw Fail.msg("验证码错误");
        }
        checked.add(key);
        return new JsonObject();
    }

    /** RequestRegisterBean in, ResponesRegisterBean out. */
    private Object register(Call call) {
        String phone = call.str("phone");
        String password = call.str("password");
        if (call.state.byPhone(phone) != null) {
            throw Fail.msg("该手机号已注册");
        }
        if (!use(phone + "#" + TYPE_REGISTER)) {
            throw Fail.msg("请先验证手机号");
        }
        if (password == null || password.isEmpty()) {
            throw Fail.msg("请填写密码");
        }
        State.User user = call.state.addUser(phone, password);
        user.nickName = call.str("nickName");
        user.userIcon = call.state.url(call.str("userIcon"));
        user.gender = "0".equals(call.str("gender")) ? 0 : 1;
        user.birthday = birthday(call.str("birthday"));
        for (String field : new String[]{"categoryIds", "inviteCode", "channel", "deviceBrand"}) {
            if (call.str(field) != null) {
                user.profile.addProperty(field, call.str(field));
            }
        }
        user.pushDevice = call.str("deviceToken");
        JsonObject bean = session(user, call.state.login(user));
        bean.addProperty("activityCount", 0);
        return bean;
    }

    /** {phone, password} in, ResponseLoginBean out; a wrong phone or password is refused. */
    private Object login(Call call) {
        State.User user = call.state.byPhone(call.str("phone"));
        String password = call.str("password");
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw Fail.msg("手机号或密码错误");
        }
        JsonObject bean = session(user, call.state.login(user));
        bean.addProperty("identityAuthStatus", 0);
        bean.addProperty("carAuthStatus", 0);
        bean.addProperty("videoAuthStatus", 0);
        bean.addProperty("activityCount", 0);
        bean.addProperty("interviewFlag", 0);
        bean.addProperty("memberFlag", user.wallet.memberFlag);
        return bean;
    }

    private Object resetPassword(Call call) {
        String phone = call.str("phone");
        String password = call.str("password");
        State.User user = call.state.byPhone(phone);
        if (user == null) {
            throw Fail.msg("该手机号未注册");
        }
        if (password == null || password.isEmpty()) {
            throw Fail.msg("请填写密码");
        }
        if (!use(phone + "#" + TYPE_RESET)) {
            throw Fail.msg("请先验证手机号");
        }
        user.password = password;
        return new JsonObject();
    }

    /** The fields sent (null or absent ones stay as they were); answers UserBasicInfo. */
    private Object editUserInfo(Call call) {
        State.User user = call.user();
        for (Map.Entry<String, JsonElement> field : call.body.entrySet()) {
            if (field.getValue().isJsonNull()) {
                continue;
            }
            switch (field.getKey()) {
                case "nickName":
                    user.nickName = field.getValue().getAsString();
                    break;
                case "birthday":
                    user.birthday = birthday(field.getValue().getAsString());
                    break;
                default:
                    user.profile.add(field.getKey(), field.getValue());
                    break;
            }
        }
        JsonObject info = user.profile.deepCopy();
        info.addProperty("userId", user.id);
        info.addProperty("nickName", user.nickName);
        info.addProperty("userIcon", user.userIcon);
        info.addProperty("gender", user.gender);
        info.addProperty("birthday", user.birthday);
        info.add("categoryIds", categoryIds(user.profile.get("categoryIds")));
        return info;
    }

    /** UserBasicInfo.categoryIds is a list of numbers; the app sends them as one text ("1,2,3"). */
    private static JsonArray categoryIds(JsonElement kept) {
        if (kept != null && kept.isJsonArray()) {
            return kept.getAsJsonArray().deepCopy();
        }
        JsonArray ids = new JsonArray();
        if (kept != null && kept.isJsonPrimitive()) {
            for (String id : kept.getAsString().split("[,\\s]+")) {
                if (id.matches("\\d+")) {
                    ids.add(Integer.parseInt(id));
                }
            }
        }
        return ids;
    }

    /** A list of ServiceAllHobbyBean. */
    private Object categories(Call call) {
        JsonArray list = new JsonArray();
        for (Object[] c : CATEGORIES) {
            int id = (Integer) c[0];
            String icon = "category_" + id + ".png";
            if (call.state.file(icon) == null) {
                call.state.putFile(icon, ICON);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", id);
            bean.addProperty("name", (String) c[1]);
            bean.addProperty("parentId", (Integer) c[2]);
            bean.addProperty("leaf", (Integer) c[2] == 0 ? 1 : 0);
            bean.addProperty("icon", call.state.fileUrl(icon));
            bean.addProperty("smallIcon", call.state.fileUrl(icon));
            bean.addProperty("invitationIcon", call.state.fileUrl(icon));
            list.add(bean);
        }
        return list;
    }

    /** The fields register and login answer alike. */
    private static JsonObject session(State.User user, String token) {
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.addProperty("userId", user.id);
        bean.addProperty("userPin", user.userPin);
        bean.addProperty("userIcon", user.userIcon);
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("phone", user.phone);
        bean.addProperty("gender", user.gender);
        bean.addProperty("birthday", user.birthday);
        bean.addProperty("iconAuthStatus", 0);
        bean.addProperty("imAccid", user.id);
        bean.addProperty("imToken", user.imToken);
        com.netease.nimlib.InProcessIm.get().registerName(user.id, user.nickName); // the IM account's name
        return bean;
    }

    /** A checked code is good for one register or reset. */
    private boolean use(String key) {
        if (!checked.remove(key)) {
            return false;
        }
        synchronized (codes) {
            codes.remove(key);
        }
        return true;
    }

    private static long birthday(String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date).getTime();
        } catch (ParseException e) {
            throw Fail.msg("生日格式错误");
        }
    }
}
