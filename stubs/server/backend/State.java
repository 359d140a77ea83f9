// Stand-in for the app's backend (test source root): the in-memory state every handler shares:
// users, their tokens, stored files. Made afresh at each reset. A part's own data lives in its
// handler's fields.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    /** Headers the app's OkHttp client sends the token in (see ServiceFactory). */
    static final String[] TOKEN_HEADERS = {"token"};

    /** The user's invitation picture (/me/queryMyDetail userWxImage): one placeholder for every user. */
    public static final String INVITE_PICTURE = "invite.png";
    /** A 1x1 PNG, the picture the stand-in serves for the splash ad, the emoticons and the invitation. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM40+ECAAO8AZk6emBDAAAAAElFTkSuQmCC");

    /** The base url the app reaches the server at, "http://127.0.0.1:port/". */
    public final String baseUrl;
    /** The guest token sys/querySystemConfig hands out (encrypted). */
    public final String guestToken = "guest-" + UUID.randomUUID();
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long lastId = 100000;
    /**
     * The published events, newest last, shared by the publishing and browsing handlers: each the
     * event as activity/info/add stored it (ResponsePublishEventBean's fields: id, userId,
     * categoryId, parentCategoryId, title, city, address, latitude, longitude, activityDate,
     * dateType, attenders(Male/Female), receptionFlag, paymentFlag, onlineFlag, coverOne..,
     * coverList, voice, voiceSeconds, remark, extInfo, roomId, status, topFlag, createTime).
     */
    public final List<JsonObject> events = new ArrayList<>();

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        putFile("splash.png", PNG);
        putFile("emoji.png", PNG);
        putFile(INVITE_PICTURE, PNG);
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** A new user with a fresh id (its IM account is the same id). */
    public User addUser(String phone, String password) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.password = password;
        user.userPin = Integer.parseInt(user.id);
        user.imToken = UUID.randomUUID().toString();
        users.put(user.id, user);
        return user;
    }

    public User byPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** Hands out a new token for the user; older tokens of the user stop working. */
    public String login(User user) {
        tokens.values().remove(user.id);
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    /** The token's user, who is using the app now (lastUseTime). */
    public User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        User user = id == null ? null : users.get(id);
        if (user != null) {
            user.lastUseTime = System.currentTimeMillis();
        }
        return user;
    }

    /** Keeps a file; GET files/<name> serves it back at fileUrl(name). */
    public void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    /** A stored file's key as its URL; a URL (or nothing) stays as it is. */
    public String url(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.trim().isEmpty() || keyOrUrl.startsWith("http")) {
            return keyOrUrl;
        }
        return fileUrl(keyOrUrl);
    }

    public static class User {
        public String id;
        public String phone;
        /** As the app sends it (already hashed by the app). */
        public String password;
        public String nickName;
        public String userIcon;
        public int gender;
        public long birthday;
        public int userPin;
        public String imToken;
        public final long registerTime = System.currentTimeMillis();
        /** When the user last called the server with their token (0: never). */
        public long lastUseTime;
        public final Wallet wallet = new Wallet();
        /** Other profile fields, by the names the app's beans use. */
        public final JsonObject profile = new JsonObject();
        /** The last user/uploadLocation body. */
        public JsonObject location;
        /** The last user/uploadPushDevice device token. */
        public String pushDevice;
    }

    /** A user's balances, as account/queryUserAccount answers them (ResponseAcountLeftCashBean). */
    public static class Wallet {
        public int glamour;
        public int priorityFee;
        public int totalGlamour;
        public int memberFlag;
        public String memberExpiredDate;
        public int balanceDiamond;
        public int star;
        public int coin;
        public String cashAccount;
        public String cashAccountName;
        public String paycenterUserId;
    }
}
