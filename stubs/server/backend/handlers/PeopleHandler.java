// Stand-in for the app's backend (test source root): the endpoints of the people jobs:
// profiles (user/detailUser, /me/queryMyDetail, /me/editUserChannels), follows, fans, friends,
// blacklist, reports, invitations, the photo album, identifications (ID card, video, car, avatar)
// and the car brands, visitors, recommendations, search by pin, the invite tasks and rewards,
// credit, contributors, user settings, feedback, log out and password change, the profile video's
// comments. The profile fields /me/editUserInfo (AccountHandler) writes live in State.User.profile;
// what only these jobs keep lives in this handler's fields; a profile's moods, events and gifts are
// those of DiscoverHandler, State.events and GiftHandler. An invitation goes to the invited user's
// system messages (MsgHandler).
// The service's staff who review identifications are not here: the stand-in passes a complete
// submission (ID card: both photos; video: the video; car: the brand and its first photo) at once.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PeopleHandler implements Handler {

    /** Identification states as the app reads them: 0 none, 1 certified, 2 under review. */
    static final int AUTH_NONE = 0;
    static final int AUTH_PASSED = 1;

    /** The profile fields that make up the completeness percent (the visitors screen wants 60). */
    private static final String[] PROFILE_FIELDS = {"nickName", "userIcon", "birthday", "height", "weight",
            "industry", "occupation", "salary", "loveStatus", "intro", "address", "mateOpinion", "constellation",
            "categoryIds"};

    /** The car brands of /sys/queryCars: {carId, name, type (1 common, 2 senior)}. */
    private static final Object[][] CARS = {
            {1, "大众", 1}, {2, "丰田", 1}, {3, "本田", 1}, {4, "日产", 1}, {5, "别克", 1},
            {11, "奔驰", 2}, {12, "宝马", 2}, {13, "奥迪", 2}, {14, "保时捷", 2}, {15, "路虎", 2},
    };

    /** The invite tasks of an invitee: {title, glamour}; each is done when its check holds. */
    private static final Object[][] TASKS = {{"上传头像", 50}, {"完成视频认证", 100}, {"资料完善度达到60%", 50}};

    /** userId -> the users they follow, in order of following. */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** userId -> the users they blacklisted. */
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    /** userId -> the album, each photo a PhotosBean. */
    private final Map<String, List<JsonObject>> photos = new HashMap<>();
    private int lastPhotoId;
    /** userId -> {visitorId -> time of the last visit}. */
    private final Map<String, LinkedHashMap<String, Long>> visitors = new HashMap<>();
    /** userId -> when they last read their visitors (pastVisit: someone came since). */
    private final Map<String, Long> visitorsRead = new HashMap<>();
    /** userId -> their settings (SettingsBean). */
    private final Map<String, JsonObject> settings = new HashMap<>();
    /** userId -> comments on their profile video (VideoCommenBean). */
    private final Map<String, List<JsonObject>> videoComments = new HashMap<>();
    /** userId -> credit value and its records (CreditRecordBean). */
    private final Map<String, Integer> credits = new HashMap<>();
    private final Map<String, List<JsonObject>> creditRecords = new HashMap<>();
    /** userId -> invite reward records (RewardDetailBean) and the glamour already received. */
    private final Map<String, List<JsonObject>> rewardRecords = new HashMap<>();
    private final Map<String, Integer> rewardReceived = new HashMap<>();

    public PeopleHandler() {
        // The chat (message/queryChatInfo) refuses a conversation a blacklist stands between.
        MsgHandler.blacklisted = (blocker, blocked) -> blacklists.getOrDefault(blocker, Collections.emptySet()).contains(blocked);
        // A user's new mood or event goes to their fans' topic messages.
        MsgHandler.followers = this::fans;
    }

    @Override
    public void routes(Router r) {
        r.post("user/detailUser", this::detailUser);
        r.post("/me/queryMyDetail", call -> basicInfo(call.state, call.user()));
        r.post("/me/editUserChannels", this::editUserChannels);
        r.post("/relation/addFollow", this::addFollow);
        r.post("/relation/cancelFollow", this::cancelFollow);
        r.post("/relation/queryUserFriends", call -> relations(call, "friends"));
        r.post("/relation/queryUserFollows", call -> relations(call, "follows"));
        r.post("/relation/queryUserFans", call -> relations(call, "fans"));
        r.post("/relation/queryRecommendUsers", this::recommendUsers);
        r.post("/user/queryUserByUserPin", this::userByPin);
        r.post("/relation/addBlacklist", this::addBlacklist);
        r.post("/relation/queryUserBlacklists", this::blacklist);
        r.post("/relation/removeBlacklist", this::removeBlacklist);
        r.post("/user/report/add", this::report);
        r.post("/message/addInviteMessage", this::addInviteMessage);
        r.post("/message/inviteUploadPhoto", this::inviteUploadPhoto);
        r.post("/user/queryUserPhotos", this::queryPhotos);
        r.post("/me/uploadPhotos", this::uploadPhotos);
        r.post("/me/deletePhoto", this::deletePhoto);
        r.post("/identification/submitUserIconIdentification", this::submitUserIcon);
        r.post("/identification/submitIDCardIdentification", this::submitIdCard);
        r.post("/identification/submitVideoIdentification", this::submitVideo);
        r.post("/identification/submitCarIdentification", this::submitCar);
        r.post("/identification/queryUserIDCardInfo", this::idCardInfo);
        r.post("/identification/queryUserCarInfo", this::carInfo);
        r.post("/sys/queryCars", call -> cars(call.state));
        r.post("/me/queryAccessHistoryUsers", call -> visits(call, true));
        r.post("/me/queryMyAccessHistoryUsers", call -> visits(call, false));
        r.post("/user/promotion/hasUserInvite", this::hasUserInvite);
        r.post("/user/promotion/listUserInvite", this::listUserInvite);
        r.post("/user/promotion/queryInviteUser", this::queryInviteUser);
        r.post("/user/invite/reward/queryReward", this::queryReward);
        r.post("/user/invite/reward/queryDetail", this::rewardDetail);
        r.post("/user/invite/reward/received", this::receiveReward);
        r.post("user/findUserCreditValue", call -> credit(call.user().id));
        r.post("user/findUserCredit", this::creditRecords);
        r.post("/me/queryUserSetting", call -> settings(call.user().id));
        r.post("/me/editUserSetting", this::editUserSetting);
        r.post("/sys/addFeedback", this::addFeedback);
        r.post("/user/logout", this::logout);
        r.post("/me/updatePassword", this::updatePassword);
        r.post("/user/queryUserVideoInfo", this::videoInfo);
        r.post("/user/queryUserComments", this::videoComments);
        r.post("/user/addUserComment", this::addVideoComment);
    }

    // ------------------------------------------------------------------ profiles

    /** ResponsePersonalDetailBean of detailUserId; a logged-in viewer is recorded as a visitor. */
    private Object detailUser(Call call) {
        State.User viewer = call.userOrNull();
        State.User user = target(call.state, call.str("detailUserId"));
        if (viewer != null && !viewer.id.equals(user.id)) {
            LinkedHashMap<String, Long> seen = visitors.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
            seen.remove(viewer.id);
            seen.put(viewer.id, System.currentTimeMillis());
        }
        JsonObject info = basicInfo(call.state, user);
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"userId", "userIcon", "carIcon", "cover", "nickName", "height", "weight",
                "constellation", "industry", "occupation", "salary", "birthday", "address", "address2", "intro",
                "level", "percent", "mateOpinion", "loveStatus", "categoryIds"}) {
            if (info.has(field)) {
                bean.add(field, info.get(field));
            }
        }
        bean.addProperty("userPin", user.userPin);
        bean.addProperty("gender", String.valueOf(user.gender));
        bean.addProperty("city", text(user, "city"));
        if (user.lastUseTime != 0) {
            bean.addProperty("lastUseTime", String.valueOf(user.lastUseTime));
        }
        double[] here = viewer == null ? null : place(viewer);
        double[] there = place(user);
        if (here != null && there != null && settings(user.id).get("distanceHidden").getAsInt() == 0) {
            // The app shows the distance when the viewer is located in the city given here.
            bean.addProperty("distance", String.format(Locale.ROOT, "%.2f", EventBrowseHandler.km(here[0], here[1], there[0], there[1])));
            bean.addProperty("city", Objects.toString(str(user.location, "city"), ""));
        }
        bean.addProperty("videoAuthStatus", String.valueOf(auth(user, "videoAuthStatus")));
        bean.addProperty("identityAuthStatus", String.valueOf(auth(user, "identityAuthStatus")));
        bean.addProperty("carAuthStatus", String.valueOf(auth(user, "carAuthStatus")));
        List<DiscoverHandler.Mood> moods = DiscoverHandler.moodsOf(user.id);
        bean.addProperty("moodCount", String.valueOf(moods.size()));
        bean.addProperty("fansCount", String.valueOf(fans(user.id).size()));
        bean.addProperty("followFlag", viewer != null && following(viewer.id).contains(user.id) ? "1" : "0");
        JsonArray invitations = new JsonArray();
        for (JsonObject e : call.state.events) {
            if (user.id.equals(str(e, "userId"))) {
                JsonObject invitation = e.deepCopy();
                invitation.remove("presents");
                invitations.add(invitation);
            }
        }
        bean.addProperty("invitationCount", String.valueOf(invitations.size()));
        bean.addProperty("interviewCount", "0");
        JsonArray gifts = GiftHandler.received(user.id);
        int giftCount = 0;
        for (JsonElement gift : gifts) {
            giftCount += gift.getAsJsonObject().get("count").getAsInt();
        }
        bean.addProperty("giftCount", String.valueOf(giftCount));
        List<JsonObject> album = photos.getOrDefault(user.id, Collections.emptyList());
        bean.addProperty("photoCount", String.valueOf(album.size()));
        JsonArray shown = new JsonArray();
        for (JsonObject photo : album) {
            JsonObject p = new JsonObject();
            p.add("photo", photo.get("photo"));
            p.add("type", photo.get("type"));
            p.add("videoCover", photo.get("videoCover"));
            shown.add(p);
        }
        bean.add("photos", shown);
        bean.add("gifts", gifts);
        bean.add("invitations", invitations);
        JsonArray moodList = new JsonArray();
        for (DiscoverHandler.Mood mood : moods) {
            JsonObject m = new JsonObject();
            m.addProperty("moodId", mood.moodId);
            JsonElement ress = mood.published.get("ress");
            if (ress != null && ress.isJsonArray() && ress.getAsJsonArray().size() > 0) {
                m.add("resUrl", ress.getAsJsonArray().get(0).getAsJsonObject().get("resUrl"));
                m.add("resType", ress.getAsJsonArray().get(0).getAsJsonObject().get("resType"));
            }
            m.add("cover", mood.published.get("cover"));
            moodList.add(m);
        }
        bean.add("moods", moodList);
        bean.add("interviews", new JsonArray());
        return bean;
    }

    /** A user's place as user/uploadLocation last gave it (lat, lng), or null. */
    private static double[] place(State.User user) {
        if (user.location == null || empty(str(user.location, "lat")) || empty(str(user.location, "lng"))) {
            return null;
        }
        return new double[]{Double.parseDouble(str(user.location, "lat")), Double.parseDouble(str(user.location, "lng"))};
    }

    /** UserBasicInfo of a user: the profile, counts, identifications and completeness. */
    JsonObject basicInfo(State state, State.User user) {
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> field : user.profile.entrySet()) {
            info.add(field.getKey(), field.getValue());
        }
        info.addProperty("userId", user.id);
        info.addProperty("userPin", String.valueOf(user.userPin));
        info.addProperty("nickName", user.nickName);
        info.addProperty("userIcon", user.userIcon);
        info.addProperty("gender", user.gender);
        info.addProperty("birthday", user.birthday);
        info.add("categoryIds", categoryIds(user));
        info.addProperty("percent", String.valueOf(percent(user)));
        info.addProperty("level", user.profile.has("level") ? user.profile.get("level").getAsInt() : 0);
        info.addProperty("memberFlag", user.wallet.memberFlag);
        info.addProperty("memberExpiredDate", user.wallet.memberExpiredDate);
        info.addProperty("integral", credit(user.id));
        info.addProperty("videoAuthStatus", auth(user, "videoAuthStatus"));
        info.addProperty("identityAuthStatus", auth(user, "identityAuthStatus"));
        info.addProperty("carAuthStatus", auth(user, "carAuthStatus"));
        info.addProperty("fanCount", fans(user.id).size());
        info.addProperty("followCount", following(user.id).size());
        info.addProperty("friendCount", friends(user.id).size());
        info.addProperty("moodCount", DiscoverHandler.moodsOf(user.id).size());
        info.addProperty("photoCount", photos.getOrDefault(user.id, Collections.emptyList()).size());
        LinkedHashMap<String, Long> seen = visitors.getOrDefault(user.id, new LinkedHashMap<>());
        long read = visitorsRead.getOrDefault(user.id, 0L);
        boolean newVisit = false;
        for (long time : seen.values()) {
            newVisit |= time > read;
        }
        info.addProperty("pastVisit", newVisit);
        info.addProperty("userWxImage", state.fileUrl(State.INVITE_PICTURE));
        return info;
    }

    private Object editUserChannels(Call call) {
        State.User user = call.user();
        String ids = call.str("categoryIds");
        if (ids == null) {
            user.profile.remove("categoryIds");
        } else {
            user.profile.addProperty("categoryIds", ids);
        }
        return basicInfo(call.state, user);
    }

    /** The categoryIds kept as the app sends them ("1,2,3") as a list of numbers. */
    private static JsonArray categoryIds(State.User user) {
        JsonArray ids = new JsonArray();
        JsonElement kept = user.profile.get("categoryIds");
        if (kept == null || kept.isJsonNull()) {
            return ids;
        }
        if (kept.isJsonArray()) {
            return kept.getAsJsonArray().deepCopy();
        }
        for (String id : kept.getAsString().split("[,\\s]+")) {
            if (id.matches("\\d+")) {
                ids.add(Integer.parseInt(id));
            }
        }
        return ids;
    }

    private static int percent(State.User user) {
        int filled = 0;
        for (String field : PROFILE_FIELDS) {
            switch (field) {
                case "nickName":
                    filled += empty(user.nickName) ? 0 : 1;
                    break;
                case "userIcon":
                    filled += empty(user.userIcon) ? 0 : 1;
                    break;
                case "birthday":
                    filled += user.birthday == 0 ? 0 : 1;
                    break;
                case "categoryIds":
                    filled += categoryIds(user).size() == 0 ? 0 : 1;
                    break;
                default:
                    filled += empty(text(user, field)) ? 0 : 1;
                    break;
            }
        }
        return filled * 100 / PROFILE_FIELDS.length;
    }

    private static int auth(State.User user, String field) {
        JsonElement e = user.profile.get(field);
        return e == null || e.isJsonNull() ? AUTH_NONE : e.getAsInt();
    }

    private static String text(State.User user, String field) {
        JsonElement e = user.profile.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A user by id, or by userPin (some screens send the pin under the same key). */
    private static State.User target(State state, String idOrPin) {
        State.User user = idOrPin == null ? null : state.users.get(idOrPin);
        if (user == null && idOrPin != null) {
            for (State.User u : state.users.values()) {
                if (String.valueOf(u.userPin).equals(idOrPin)) {
                    user = u;
                }
            }
        }
        if (user == null) {
            throw Fail.msg("用户不存在");
        }
        return user;
    }

    // ------------------------------------------------------------------ relations

    private Set<String> following(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private List<String> fans(String userId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(userId)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    private List<String> friends(String userId) {
        List<String> friends = new ArrayList<>();
        for (String other : following(userId)) {
            if (following(other).contains(userId)) {
                friends.add(other);
            }
        }
        return friends;
    }

    private Object addFollow(Call call) {
        State.User me = call.user();
        State.User other = target(call.state, call.str("followId"));
        if (other.id.equals(me.id)) {
            throw Fail.msg("不能关注自己");
        }
        if (blacklists.getOrDefault(other.id, Collections.emptySet()).contains(me.id)) {
            throw Fail.msg("对方已将你拉黑");
        }
        following(me.id).add(other.id);
        return new JsonObject();
    }

    private Object cancelFollow(Call call) {
        State.User me = call.user();
        following(me.id).remove(target(call.state, call.str("followId")).id);
        return new JsonObject();
    }

    /** Friends (both follow), follows or fans of userId (the caller's when absent), as VisiterBean. */
    private Object relations(Call call, String which) {
        State.User me = call.user();
        String userId = call.str("userId");
        State.User of = empty(userId) ? me : target(call.state, userId);
        List<String> ids = which.equals("friends") ? friends(of.id)
                : which.equals("follows") ? new ArrayList<>(following(of.id)) : fans(of.id);
        JsonArray list = new JsonArray();
        for (String id : ids) {
            list.add(visiter(me, call.state.users.get(id), 0));
        }
        return list;
    }

    /** VisiterBean of a user as the viewer sees it; relationType 1 I follow, 2 follows me, 3 both. */
    private JsonObject visiter(State.User viewer, State.User user, long accessTime) {
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", user.id);
        bean.addProperty("userPin", String.valueOf(user.userPin));
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("userIcon", user.userIcon);
        bean.addProperty("gender", user.gender);
        if (user.birthday != 0) {
            bean.addProperty("birthday", user.birthday);
        }
        bean.addProperty("level", user.profile.has("level") ? user.profile.get("level").getAsInt() : 0);
        bean.addProperty("memberFlag", user.wallet.memberFlag);
        bean.addProperty("intro", text(user, "intro"));
        boolean iFollow = following(viewer.id).contains(user.id);
        boolean followsMe = following(user.id).contains(viewer.id);
        bean.addProperty("relationType", iFollow && followsMe ? 3 : iFollow ? 1 : followsMe ? 2 : 0);
        String name = user.nickName == null ? "" : user.nickName.trim();
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        bean.addProperty("firstLetter", first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        if (accessTime != 0) {
            bean.addProperty("accessTime", accessTime);
            bean.addProperty("lastUseTime", accessTime);
        }
        return bean;
    }

    /** Other users the caller neither follows nor blacklisted, newest first, a page at a time. */
    private Object recommendUsers(Call call) {
        State.User me = call.user();
        List<State.User> found = new ArrayList<>();
        for (State.User u : call.state.users.values()) {
            if (!u.id.equals(me.id) && !following(me.id).contains(u.id) && !blocked(me, u)) {
                found.add(u);
            }
        }
        Collections.reverse(found);
        return page(call, me, found);
    }

    /** The user whose pin is the word (or whose nickname holds it). */
    private Object userByPin(Call call) {
        State.User me = call.user();
        String word = call.str("word");
        if (empty(word)) {
            throw Fail.msg("请输入关键字");
        }
        List<State.User> found = new ArrayList<>();
        for (State.User u : call.state.users.values()) {
            boolean hit = String.valueOf(u.userPin).equals(word.trim())
                    || (u.nickName != null && u.nickName.contains(word.trim()));
            if (hit && !blocked(me, u)) {
                found.add(u);
            }
        }
        return page(call, me, found);
    }

    private JsonArray page(Call call, State.User me, List<State.User> users) {
        int size = Math.max(1, call.num("size", 20));
        int from = (Math.max(1, call.num("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < users.size() && i < from + size; i++) {
            list.add(visiter(me, users.get(i), 0));
        }
        return list;
    }

    private boolean blocked(State.User a, State.User b) {
        return blacklists.getOrDefault(a.id, Collections.emptySet()).contains(b.id)
                || blacklists.getOrDefault(b.id, Collections.emptySet()).contains(a.id);
    }

    /** Blacklisting also ends the caller's follow of that user. */
    private Object addBlacklist(Call call) {
        State.User me = call.user();
        State.User other = target(call.state, call.str("blackUserId"));
        if (other.id.equals(me.id)) {
            throw Fail.msg("不能拉黑自己");
        }
        blacklists.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(other.id);
        following(me.id).remove(other.id);
        return new JsonObject();
    }

    private Object blacklist(Call call) {
        State.User me = call.user();
        List<State.User> users = new ArrayList<>();
        for (String id : blacklists.getOrDefault(me.id, Collections.emptySet())) {
            users.add(call.state.users.get(id));
        }
        return page(call, me, users);
    }

    private Object removeBlacklist(Call call) {
        State.User me = call.user();
        State.User other = target(call.state, call.str("blackUserId"));
        if (!blacklists.getOrDefault(me.id, Collections.emptySet()).remove(other.id)) {
            throw Fail.msg("该用户不在黑名单中");
        }
        return visiter(me, other, 0);
    }

    private Object report(Call call) {
        State.User me = call.user();
        State.User other = target(call.state, call.str("beReportUser"));
        JsonObject report = new JsonObject();
        report.addProperty("reportUser", me.id);
        report.addProperty("beReportUser", other.id);
        report.addProperty("reason", call.str("reason"));
        reports.add(report);
        return "举报成功";
    }


    /**
     * An invitation to the user, in their system messages: inviteType 1 to upload photos, 2 to the
     * caller's event recordId, 3 to post a mood, 4 to complete the profile.
     */
    private Object addInviteMessage(Call call) {
        State.User me = call.user();
        State.User other = target(call.state, call.str("userId"));
        int type = call.num("inviteType", 0);
        JsonObject invite = MsgHandler.from(me);
        invite.addProperty("title", "邀请消息");
        if (type == 2) {
            JsonObject event = EventBrowseHandler.event(call, call.str("recordId"));
            if (!me.id.equals(str(event, "userId"))) {
                throw Fail.msg("活动不存在");
            }
            JsonObject info = new JsonObject();
            for (String field : new String[]{"id", "title", "userId", "categoryId", "attenders"}) {
                info.add(field, event.get(field));
            }
            JsonObject ext = new JsonObject();
            ext.add("activityInfo", info);
            invite.add("ext", ext);
            invite.addProperty("subType", MsgHandler.SUB_ACTIVITY_ANSWER);
            invite.addProperty("message", me.nickName + "邀请你参加活动：" + str(event, "title"));
        } else {
            invite.addProperty("subType", type == 1 ? MsgHandler.SUB_INVITE_PHOTOS
                    : type == 3 ? MsgHandler.SUB_INVITE_MOOD : MsgHandler.SUB_INVITE_PROFILE);
            invite.addProperty("message", me.nickName + (type == 1 ? "邀请你上传照片" : type == 3 ? "邀请你发布动态" : "邀请你完善资料"));
        }
        MsgHandler.post(MsgHandler.SYSTEM, other.id, invite);
        return "邀请成功";
    }

    /** An invitation to upload an avatar: it opens the profile editor (subType 1006). */
    private Object inviteUploadPhoto(Call call) {
        State.User me = call.user();
        State.User other = target(call.state, call.str("userId"));
        JsonObject invite = MsgHandler.from(me);
        invite.addProperty("title", "邀请消息");
        invite.addProperty("subType", MsgHandler.SUB_INVITE_PROFILE);
        invite.addProperty("message", me.nickName + "邀请你上传头像");
        MsgHandler.post(MsgHandler.SYSTEM, other.id, invite);
        return new JsonObject();
    }


    // ------------------------------------------------------------------ album

    /** UploadPhotoBo.PhotosBean list of userId's album (the caller's when absent), a page at a time. */
    private Object queryPhotos(Call call) {
        String userId = call.str("userId");
        State.User of = empty(userId) ? call.user() : target(call.state, userId);
        List<JsonObject> album = photos.getOrDefault(of.id, Collections.emptyList());
        int size = Math.max(1, call.num("size", 100));
        int from = (Math.max(1, call.num("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < album.size() && i < from + size; i++) {
            list.add(album.get(i).deepCopy());
        }
        return list;
    }

    /** UploadPhotoBo: each photo's key (from sys/uploadFile) becomes its url in the album. */
    private Object uploadPhotos(Call call) {
        State.User me = call.user();
        JsonElement sent = call.body.get("photos");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            throw Fail.msg("请选择照片");
        }
        List<JsonObject> album = photos.computeIfAbsent(me.id, k -> new ArrayList<>());
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject photo = new JsonObject();
            photo.addProperty("id", ++lastPhotoId);
            photo.addProperty("photo", call.state.url(str(p, "photo")));
            photo.addProperty("resType", p.has("resType") ? p.get("resType").getAsInt() : 1);
            photo.addProperty("type", p.has("type") ? p.get("type").getAsInt() : 1);
            photo.addProperty("videoCover", call.state.url(str(p, "videoCover")));
            photo.addProperty("width", p.has("width") ? p.get("width").getAsInt() : 0);
            photo.addProperty("height", p.has("height") ? p.get("height").getAsInt() : 0);
            album.add(photo);
        }
        return new JsonObject();
    }

    private Object deletePhoto(Call call) {
        State.User me = call.user();
        int id = call.num("id", -1);
        List<JsonObject> album = photos.getOrDefault(me.id, Collections.emptyList());
        if (!album.removeIf(p -> p.get("id").getAsInt() == id)) {
            throw Fail.msg("照片不存在");
        }
        return new JsonObject();
    }


    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ------------------------------------------------------------------ identifications

    private Object submitUserIcon(Call call) {
        State.User me = call.user();
        String icon = call.str("userIcon");
        if (empty(icon)) {
            throw Fail.msg("请上传头像");
        }
        me.userIcon = call.state.url(icon);
        return basicInfo(call.state, me);
    }

    /** Two photos of the ID card: a complete submission passes the review. */
    private Object submitIdCard(Call call) {
        State.User me = call.user();
        String front = call.str("info1");
        String back = call.str("info2");
        if (empty(front) || empty(back)) {
            throw Fail.msg("请上传照片");
        }
        me.profile.addProperty("info1", call.state.url(front));
        me.profile.addProperty("info2", call.state.url(back));
        me.profile.addProperty("identityAuthStatus", AUTH_PASSED);
        return basicInfo(call.state, me);
    }

    /** The video and its cover become the profile's video (cover); a complete submission passes the review. */
    private Object submitVideo(Call call) {
        State.User me = call.user();
        String video = call.str("videoUrl");
        if (empty(video)) {
            throw Fail.msg("请上传视频");
        }
        me.profile.addProperty("cover", call.state.url(video));
        me.profile.addProperty("moodCover", call.state.url(call.str("moodCover")));
        if (!empty(call.str("city"))) {
            me.profile.addProperty("city", call.str("city"));
        }
        me.profile.addProperty("videoAuthStatus", AUTH_PASSED);
        return basicInfo(call.state, me);
    }

    private Object submitCar(Call call) {
        State.User me = call.user();
        int carId = call.num("carId", -1);
        Object[] car = car(carId);
        if (car == null) {
            throw Fail.msg("请选择车辆品牌");
        }
        if (empty(call.str("info1"))) {
            throw Fail.msg("请按提示上传图片！");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("carId", carId);
        for (String info : new String[]{"info1", "info2", "info3", "info4"}) {
            kept.addProperty(info, call.state.url(call.str(info)));
        }
        me.profile.add("car", kept);
        me.profile.addProperty("carIcon", carIcon(call.state, carId));
        me.profile.addProperty("carAuthStatus", AUTH_PASSED);
        return basicInfo(call.state, me);
    }

    private Object idCardInfo(Call call) {
        return basicInfo(call.state, call.user());
    }

    /** CarBean of the caller's car identification, with the first photo as info1. */
    private Object carInfo(Call call) {
        State.User me = call.user();
        JsonElement kept = me.profile.get("car");
        if (kept == null) {
            return null;
        }
        JsonObject car = carBean(call.state, car(kept.getAsJsonObject().get("carId").getAsInt()));
        car.add("info1", kept.getAsJsonObject().get("info1"));
        return car;
    }

    private static Object[] car(int carId) {
        for (Object[] car : CARS) {
            if ((Integer) car[0] == carId) {
                return car;
            }
        }
        return null;
    }

    private static JsonArray cars(State state) {
        JsonArray list = new JsonArray();
        for (Object[] car : CARS) {
            list.add(carBean(state, car));
        }
        return list;
    }

    private static JsonObject carBean(State state, Object[] car) {
        JsonObject bean = new JsonObject();
        bean.addProperty("carId", (Integer) car[0]);
        bean.addProperty("name", (String) car[1]);
        bean.addProperty("type", (Integer) car[2]);
        bean.addProperty("icon", carIcon(state, (Integer) car[0]));
        return bean;
    }

    private static String carIcon(State state, int carId) {
        String name = "car_" + carId + ".png";
        if (state.file(name) == null) {
            state.putFile(name, state.file("emoji.png"));
        }
        return state.fileUrl(name);
    }

    // ------------------------------------------------------------------ visitors

    /** Who visited the caller (mine == true), or whom the caller visited, newest first. */
    private Object visits(Call call, boolean mine) {
        State.User me = call.user();
        List<Map.Entry<String, Long>> found = new ArrayList<>();
        if (mine) {
            found.addAll(visitors.getOrDefault(me.id, new LinkedHashMap<>()).entrySet());
            visitorsRead.put(me.id, System.currentTimeMillis());
        } else {
            for (Map.Entry<String, LinkedHashMap<String, Long>> e : visitors.entrySet()) {
                Long at = e.getValue().get(me.id);
                if (at != null) {
                    found.add(new java.util.AbstractMap.SimpleEntry<>(e.getKey(), at));
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        int size = Math.max(1, call.num("size", 20));
        int from = (Math.max(1, call.num("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            list.add(visiter(me, call.state.users.get(found.get(i).getKey()), found.get(i).getValue()));
        }
        return list;
    }

    // ------------------------------------------------------------------ invites and rewards

    /** The users who registered with the caller's pin as their invite code. */
    private List<State.User> invitees(State state, State.User me) {
        List<State.User> found = new ArrayList<>();
        for (State.User u : state.users.values()) {
            if (String.valueOf(me.userPin).equals(text(u, "inviteCode"))) {
                found.add(u);
            }
        }
        return found;
    }

    private Object hasUserInvite(Call call) {
        JsonObject bean = new JsonObject();
        bean.addProperty("hasUserInvite", invitees(call.state, call.user()).isEmpty() ? 0 : 1);
        return bean;
    }

    private boolean taskDone(State.User invitee, int task) {
        switch (task) {
            case 0:
                return !empty(invitee.userIcon);
            case 1:
                return auth(invitee, "videoAuthStatus") == AUTH_PASSED;
            default:
                return percent(invitee) >= 60;
        }
    }

    private JsonObject inviteVo(State.User invitee) {
        JsonObject vo = new JsonObject();
        vo.addProperty("userIcon", invitee.userIcon);
        vo.addProperty("nickName", invitee.nickName);
        vo.addProperty("gender", invitee.gender);
        vo.addProperty("userId", invitee.id);
        vo.addProperty("memberFlag", invitee.wallet.memberFlag);
        vo.addProperty("registerTime", invitee.registerTime);
        vo.addProperty("lastUseTime", invitee.lastUseTime);
        int open = 0;
        int glamour = 0;
        for (int t = 0; t < TASKS.length; t++) {
            if (taskDone(invitee, t)) {
                glamour += (Integer) TASKS[t][1];
            } else {
                open++;
            }
        }
        vo.addProperty("unCompleteTask", open);
        vo.addProperty("totalGlamour", glamour);
        return vo;
    }

    private Object listUserInvite(Call call) {
        List<State.User> found = invitees(call.state, call.user());
        int size = Math.max(1, call.num("size", 20));
        int from = (Math.max(1, call.num("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            list.add(inviteVo(found.get(i)));
        }
        return list;
    }

    /** InviteUserTaskBean of one of the caller's invitees. */
    private Object queryInviteUser(Call call) {
        State.User me = call.user();
        State.User invitee = target(call.state, call.str("userId"));
        if (!invitees(call.state, me).contains(invitee)) {
            throw Fail.msg("该用户不是你邀请的好友");
        }
        JsonObject bean = new JsonObject();
        JsonArray tasks = new JsonArray();
        for (int t = 0; t < TASKS.length; t++) {
            JsonObject task = new JsonObject();
            task.addProperty("title", (String) TASKS[t][0]);
            task.addProperty("glamour", (Integer) TASKS[t][1]);
            task.addProperty("hasComplete", taskDone(invitee, t));
            tasks.add(task);
        }
        bean.add("taskList", tasks);
        bean.add("userDetail", inviteVo(invitee));
        return bean;
    }

    private int totalReward(State state, State.User me) {
        int total = 0;
        for (State.User invitee : invitees(state, me)) {
            total += inviteVo(invitee).get("totalGlamour").getAsInt();
        }
        return total;
    }

    /** RewardBean: the glamour earned through invitees' tasks, received and still to receive. */
    private Object queryReward(Call call) {
        State.User me = call.user();
        int total = totalReward(call.state, me);
        int received = rewardReceived.getOrDefault(me.id, 0);
        JsonObject bean = new JsonObject();
        bean.addProperty("totalReward", total);
        bean.addProperty("receivedReward", received);
        bean.addProperty("availableReward", total - received);
        return bean;
    }

    /** Moves the available reward into the wallet's glamour. */
    private Object receiveReward(Call call) {
        State.User me = call.user();
        int available = totalReward(call.state, me) - rewardReceived.getOrDefault(me.id, 0);
        if (available <= 0) {
            throw Fail.msg("暂无可领取的奖励");
        }
        rewardReceived.merge(me.id, available, Integer::sum);
        me.wallet.glamour += available;
        me.wallet.totalGlamour += available;
        JsonObject record = new JsonObject();
        record.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        record.addProperty("reason", "邀请好友奖励");
        record.addProperty("rewardValue", available);
        record.addProperty("isReceive", 1);
        record.addProperty("userId", me.id);
        rewardRecords.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, record);
        return "领取成功";
    }

    private Object rewardDetail(Call call) {
        State.User me = call.user();
        List<JsonObject> records = rewardRecords.getOrDefault(me.id, Collections.emptyList());
        int size = Math.max(1, call.num("size", 20));
        int from = (Math.max(1, call.num("pageNo", call.num("page", 1))) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < records.size() && i < from + size; i++) {
            list.add(records.get(i));
        }
        return list;
    }

    // ------------------------------------------------------------------ credit

    /** Every user starts with 100 credit points. */
    private int credit(String userId) {
        return credits.getOrDefault(userId, 100);
    }

    private Object creditRecords(Call call) {
        State.User me = call.user();
        String userId = empty(call.str("userId")) ? me.id : call.str("userId");
        int type = call.num("type", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : creditRecords.getOrDefault(userId, Collections.emptyList())) {
            if (type == 0 || r.get("type").getAsInt() == type) {
                found.add(r);
            }
        }
        int size = Math.max(1, call.num("size", 20));
        int from = (Math.max(1, call.num("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            list.add(found.get(i));
        }
        return list;
    }

    // ------------------------------------------------------------------ settings and account

    /** SettingsBean; the switches of /me/editUserSetting by type. */
    private static final String[] SETTING_TYPES = {null, "voicePrompt", "displayDetail", "pushNewUser",
            "pushSameTravelTarget", "usePhoneOnly", "openCommentAccess", "distanceHidden"};

    private JsonObject settings(String userId) {
        return settings.computeIfAbsent(userId, id -> {
            JsonObject s = new JsonObject();
            s.addProperty("userId", id);
            s.addProperty("voicePrompt", 1);
            s.addProperty("pushNewUser", 1);
            s.addProperty("pushSameTravelTarget", 1);
            s.addProperty("displayDetail", 1);
            s.addProperty("usePhoneOnly", 0);
            s.addProperty("openCommentAccess", 1);
            s.addProperty("distanceHidden", 0);
            return s;
        });
    }

    private Object editUserSetting(Call call) {
        State.User me = call.user();
        int type = call.num("type", -1);
        int value = call.num("value", -1);
        if (type < 1 || type >= SETTING_TYPES.length || (value != 0 && value != 1)) {
            throw Fail.msg("设置项错误");
        }
        JsonObject s = settings(me.id);
        s.addProperty(SETTING_TYPES[type], value);
        return s;
    }

    private Object addFeedback(Call call) {
        State.User me = call.user();
        if (empty(call.str("content"))) {
            throw Fail.msg("请输入反馈意见");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", me.id);
        feedback.addProperty("content", call.str("content"));
        feedback.addProperty("ress", call.str("ress"));
        feedbacks.add(feedback);
        return new JsonObject();
    }


    private Object logout(Call call) {
        call.user();
        call.state.logout(call.token());
        return new JsonObject();
    }

    /** {newPwd, oldPwd}, both as the app hashes them; the old one must match. */
    private Object updatePassword(Call call) {
        State.User me = call.user();
        String oldPwd = call.str("oldPwd");
        String newPwd = call.str("newPwd");
        if (empty(newPwd)) {
            throw Fail.msg("请填写密码");
        }
        if (oldPwd == null || !oldPwd.equals(me.password)) {
            throw Fail.msg("原密码错误");
        }
        me.password = newPwd;
        return new JsonObject();
    }

    // ------------------------------------------------------------------ profile video

    /** VideoCommenBean.VideoGiftBean of videoUserId's video. */
    private Object videoInfo(Call call) {
        State.User me = call.user();
        State.User of = target(call.state, call.str("videoUserId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("giftCount", 0);
        bean.addProperty("commentCount", visibleComments(me, of).size());
        bean.addProperty("followFlag", following(me.id).contains(of.id) ? 1 : 0);
        bean.add("gifts", new JsonArray());
        return bean;
    }

    /** A whispered comment (privated 1) is seen by its author and the video's owner only. */
    private List<JsonObject> visibleComments(State.User viewer, State.User owner) {
        List<JsonObject> seen = new ArrayList<>();
        for (JsonObject c : videoComments.getOrDefault(owner.id, Collections.emptyList())) {
            boolean whisper = c.get("privated").getAsInt() == 1;
            if (!whisper || viewer.id.equals(owner.id) || viewer.id.equals(c.get("userId").getAsString())) {
                seen.add(c);
            }
        }
        return seen;
    }

    private Object videoComments(Call call) {
        State.User me = call.user();
        State.User of = target(call.state, call.str("targetUserId"));
        List<JsonObject> seen = visibleComments(me, of);
        int size = Math.max(1, call.num("size", 20));
        int from = (Math.max(1, call.num("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < seen.size() && i < from + size; i++) {
            list.add(seen.get(i));
        }
        return list;
    }

    private Object addVideoComment(Call call) {
        State.User me = call.user();
        State.User of = target(call.state, call.str("targetUserId"));
        if (empty(call.str("content"))) {
            throw Fail.msg("请输入评论内容...");
        }
        JsonObject c = new JsonObject();
        c.addProperty("userId", me.id);
        c.addProperty("nickName", me.nickName);
        c.addProperty("userIcon", me.userIcon);
        c.addProperty("gender", me.gender);
        c.addProperty("birthday", me.birthday);
        c.addProperty("content", call.str("content"));
        c.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        c.addProperty("privated", call.num("privated", 0));
        videoComments.computeIfAbsent(of.id, k -> new ArrayList<>()).add(0, c);
        return new JsonObject();
    }
}
