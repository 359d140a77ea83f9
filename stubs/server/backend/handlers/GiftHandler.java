// Stand-in for the app's backend (test source root): the endpoints of gifts, wallet, star coins,
// glamour and membership (and the gifts an event's publisher adds). Balances live
// in each user's State.Wallet (account/queryUserAccount, in StartHandler, answers them); what a
// call spends is refused when the balance is short, with the messages the app's
// DefaultRetrofitObserver turns into CashNotEnoughActivity ("钻石余额不足", "星币不足").
// A diamond recharge is an order (order/generateDiamondOrder) that the app's pay SDK pays; the
// diamonds come with order/callback/notifyDiamondOrder, which the app calls only on a paid answer.
// A gift's price is its receiver's contribute value from the sender (/user/queryUserContributeValue);
// a profile shows the gifts received (GiftHandler.received).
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps each user's spending history, gifts received, contributors, cash-outs and member settings
 * in a Book made on first use, while balances stay in the shared State.Wallet; the static current
 * points at the last constructed handler so the static received() can read its books. Every spend
 * goes through pay or payStar, which refuse before anything changes, and every ledger entry is
 * inserted at index 0 so lists come out newest first for page. A recharge takes two calls:
 * generateOrder keeps one pending order per user, replacing any earlier one, and notifyOrder
 * credits that order's diamonds, with a tenth extra on the first-charge package before the first
 * recharge (60 gives 66). Membership expiry is a millisecond string that extendMembership pushes
 * forward from the later of now and the old end, and memberCenter clears memberFlag once that time
 * has passed.
 */
public class GiftHandler implements Handler {
    /** Refusals, in the app's words. */
    static final String NO_DIAMONDS = "钻石余额不足";
    static final String NO_COINS = "星币不足";
    static final String NO_STAR = "星光值不足";

    /** payMethod of a gift: 1 diamonds (the receiver gains glamour), 2 star coins (star value). */
    static final int PAY_DIAMOND = 1;
    static final int PAY_COIN = 2;

    /** Record kinds of account/queryDiamondRecords' recordType: 2 recharges, 1 spending, 3 income. */
    static final int RECORDS_RECHARGE = 2;
    static final int RECORDS_SPENT = 1;
    static final int RECORDS_INCOME = 3;

    /** Cash-out: at least 1500 glamour, in hundreds; 100 glamour are 1 yuan. */
    static final int CASH_MIN = 1500;
    static final int CASH_STEP = 100;
    static final int GLAMOUR_PER_YUAN = 100;

    /** Gifts: {id, name, type, diamPrice, coinPrice}. */
    private static final Object[][] PRESENTS = {
            {1, "玫瑰", PAY_DIAMOND, 10, 0}, {2, "巧克力", PAY_DIAMOND, 20, 0},
            {3, "钻戒", PAY_DIAMOND, 520, 0}, {4, "跑车", PAY_DIAMOND, 1314, 0},
            {5, "棒棒糖", PAY_COIN, 0, 10}, {6, "星星", PAY_COIN, 0, 50}, {7, "月亮", PAY_COIN, 0, 100},
    };
    /** Diamond packages: {id, diamond, price in fen, firstCharge}. */
    private static final int[][] DIAMONDS = {{1, 60, 600, 1}, {2, 300, 3000, 0}, {3, 980, 9800, 0}};
    /** Star coin packages: {coin, diamond}. */
    private static final int[][] COINS = {{100, 10}, {500, 50}, {1000, 100}};
    /** Star value -> star coins: {coin, star}. */
    private static final int[][] STAR_COINS = {{10, 100}, {50, 500}};
    /** Star value -> membership: {duration in days, star}. */
    private static final int[][] STAR_VIPS = {{30, 3000}, {90, 8000}};
    private static final String ACTIVITY_TOP_STAR = "100";
    /** Membership plans paid in diamonds: {id, name, remark, diamond, days}. */
    private static final Object[][] VIPS = {
            {1, "1个月会员服务", "", 300, 30}, {2, "3个月会员服务", "推荐", 800, 90},
            {3, "12个月会员服务", "最划算", 2800, 365},
    };
    /** Growth points that start each member level (level n from LEVELS[n]). */
    private static final int[] LEVELS = {0, 100, 1000, 3000, 10000, 30000, 50000, 80000, 160000};
    private static final long DAY = 24L * 3600 * 1000;

    /** A user's records, gifts received, cash-outs and member settings. */
    private static final class Book {
        final List<JsonObject> diamondRecords = new ArrayList<>();
        final List<JsonObject> starRecords = new ArrayList<>();
        final Map<Integer, Integer> received = new LinkedHashMap<>();
        /** Sender id -> the price of the gifts they sent this user. */
        final Map<String, Integer> contributors = new LinkedHashMap<>();
        final List<JsonObject> cashRecords = new ArrayList<>();
        int points;
        int hideViewData;
        int bubble;
        boolean recharged;
        /** The order generated last and not yet paid, or null. */
        JsonObject pendingOrder;
    }

    private final Map<String, Book> books = new HashMap<>();
    /** activityId -> the gifts its publisher added. */
    private final Map<String, JsonArray> activityPresents = new HashMap<>();
    /** The handler of the current state (handlers are made anew at each reset). */
    private static GiftHandler current;

    public GiftHandler() {
        current = this;
    }

    /** The gifts the user received, as ResponsePersonalDetailBean.GiftsBean (presentId, name, icon, count). */
    static synchronized JsonArray received(String userId) {
        JsonArray gifts = new JsonArray();
        for (Map.Entry<Integer, Integer> e : current.book(userId).received.entrySet()) {
            Object[] p = presentById(e.getKey());
            JsonObject g = new JsonObject();
            g.addProperty("presentId", String.valueOf(p[0]));
            g.addProperty("name", (String) p[1]);
            g.addProperty("icon", "");
            g.addProperty("count", e.getValue());
            gifts.add(g);
        }
        return gifts;
    }

    @Override
    public void routes(Router r) {
        r.post("sys/queryAllPresents", call -> presents());
        r.post("user/sendPresent", this::sendPresent);
        r.post("mood/sendPresent", this::sendPresent);
        r.post("/article/comment/present", this::sendPresent);
        r.post("/user/queryUserContributeValue", this::contributors);
        r.post("activity/presents/price", this::presentsPrice);
        r.post("activity/presents/add", this::addActivityPresents);
        r.post("sys/queryDiamonds", call -> diamonds(call.user()));
        r.post("sys/queryCoins", call -> coins());
        r.post("order/generateDiamondOrder", this::generateOrder);
        r.post("order/callback/notifyDiamondOrder", this::notifyOrder);
        r.post("account/buyCoin", this::buyCoin);
        r.post("account/queryMyStar", call -> starPage(call.user()));
        r.post("account/starExchangeCoin", this::starExchangeCoin);
        r.post("account/starExchangeVip", this::starExchangeVip);
        r.post("account/settingPriorityFee", call -> {
            call.user().wallet.priorityFee = call.num("priorityFee", 0);
            return new JsonObject();
        });
        r.post("account/queryDiamondRecords", call -> page(diamondRecords(call), call));
        r.post("account/queryStarRecords", call -> page(book(call.user()).starRecords, call));
        r.post("account/queryMyReceiveGifts", call -> receivedGifts(call.user()));
        r.post("account/submitCash", this::submitCash);
        r.post("account/bindCashAccount", this::bindCashAccount);
        r.post("account/unBindCashAccount", call -> {
            State.Wallet wallet = call.user().wallet;
            wallet.cashAccount = null;
            wallet.cashAccountName = null;
            return new JsonObject();
        });
        r.post("user/cashRecord/getCashDetail", call -> cashDetail(call.user()));
        r.post("user/cashRecord/listCashRecord", call -> page(book(call.user()).cashRecords, call));
        r.post("/me/queryMemberCenter", call -> memberCenter(call.user()));
        r.post("/me/settingMemberHideViewData", this::settingHide);
        r.post("/sys/queryVips", call -> vips());
        r.post("/me/openUserMember", this::openUserMember);
        r.post("user/settingMemberBubble", this::settingBubble);
    }

    private Book book(State.User user) {
        return book(user.id);
    }

    private Book book(String userId) {
        Book book = books.get(userId);
        if (book == null) {
            book = new Book();
            books.put(userId, book);
        }
        return book;
    }

    // ---------------------------------------------------------------- gifts

    /** A list of ResponseSysGiftBean. */
    private static JsonArray presents() {
        JsonArray list = new JsonArray();
        for (Object[] p : PRESENTS) {
            list.add(present(p));
        }
        return list;
    }

    private static JsonObject present(Object[] p) {
        JsonObject gift = new JsonObject();
        gift.addProperty("id", (Integer) p[0]);
        gift.addProperty("name", (String) p[1]);
        gift.addProperty("type", (Integer) p[2]);
        gift.addProperty("diamPrice", (Integer) p[3]);
        gift.addProperty("coinPrice", (Integer) p[4]);
        gift.addProperty("icon", "");
        gift.addProperty("effect", "");
        return gift;
    }

    private static Object[] presentById(int id) {
        for (Object[] p : PRESENTS) {
            if ((Integer) p[0] == id) {
                return p;
            }
        }
        throw Fail.msg("礼物不存在");
    }

    /**
     * user/sendPresent, mood/sendPresent and /article/comment/present (to a comment's author, one
     * gift) {count, payMethod, presentId, targetUserId}: the sender
     * pays count gifts in the gift's currency; the receiver gains as much glamour (diamond gifts)
     * or star value (star coin gifts).
     */
    private Object sendPresent(Call call) {
        State.User sender = call.user();
        State.User target = call.state.users.get(call.str("targetUserId"));
        if (target == null) {
            throw Fail.msg("用户不存在");
        }
        if (target == sender) {
            throw Fail.msg("自己不能给自己送礼物");
        }
        int count = call.num("count", 1);
        if (count <= 0) {
            throw Fail.msg("礼物数量不能为0");
        }
        Object[] gift = presentById(call.num("presentId", 0));
        int payMethod = (Integer) gift[2];
        int cost = count * (payMethod == PAY_DIAMOND ? (Integer) gift[3] : (Integer) gift[4]);
        pay(sender, payMethod, cost);
        String ext = gift[1] + "x" + count;
        if (payMethod == PAY_DIAMOND) {
            target.wallet.glamour += cost;
            target.wallet.totalGlamour += cost;
        } else {
            target.wallet.star += cost;
            book(target).starRecords.add(0, record(RECORDS_INCOME, cost, payMethod, "收到礼物", ext, null));
        }
        Book senderBook = book(sender);
        senderBook.diamondRecords.add(0, record(RECORDS_SPENT, -cost, payMethod, "赠送礼物", ext, null));
        senderBook.points += payMethod == PAY_DIAMOND ? cost : 0;
        Book targetBook = book(target);
        targetBook.diamondRecords.add(0, record(RECORDS_INCOME, count, payMethod, "收到礼物", ext, String.valueOf(cost)));
        Integer had = targetBook.received.get((Integer) gift[0]);
        targetBook.received.put((Integer) gift[0], (had == null ? 0 : had) + count);
        targetBook.contributors.merge(sender.id, cost, Integer::sum);
        return new JsonObject();
    }

    /** {detailUserId, page, size}: ContributerBean list, who sent the user gifts, the most first. */
    private Object contributors(Call call) {
        State.User of = call.state.users.get(call.str("detailUserId"));
        if (of == null) {
            throw Fail.msg("用户不存在");
        }
        List<Map.Entry<String, Integer>> senders = new ArrayList<>(book(of).contributors.entrySet());
        senders.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : senders) {
            State.User sender = call.state.users.get(e.getKey());
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", sender.id);
            bean.addProperty("nickName", sender.nickName);
            bean.addProperty("userIcon", sender.userIcon);
            bean.addProperty("gender", sender.gender);
            bean.addProperty("birthday", sender.birthday);
            bean.addProperty("level", sender.wallet.memberFlag);
            bean.addProperty("totalContributValue", String.valueOf(e.getValue()));
            bean.addProperty("hasKeeper", true);
            list.add(bean);
        }
        return page(list, call);
    }

    /**
     * activity/presents/price {userId, activityId}: SendGiftPriceBean, the caller's diamonds and the
     * price of the gifts their event offers to be paid (payMethod 0) and not yet paid through
     * activity/presents/add; 0 lets the caller agree to a sign-up straight away.
     */
    private Object presentsPrice(Call call) {
        State.User user = call.user();
        String activityId = call.str("activityId");
        int price = 0;
        synchronized (call.state.events) {
            for (JsonObject e : call.state.events) {
                JsonElement presents = e.get("presents");
                if (String.valueOf(e.get("id").getAsInt()).equals(activityId) && !activityPresents.containsKey(activityId)
                        && presents != null && presents.isJsonArray()) {
                    for (JsonElement p : presents.getAsJsonArray()) {
                        JsonObject entry = p.getAsJsonObject();
                        Object[] gift = presentById(entry.get("presentsId").getAsInt());
                        if ((!entry.has("payMethod") || entry.get("payMethod").getAsInt() == 0) && (Integer) gift[2] == PAY_DIAMOND) {
                            price += entry.get("presentsCount").getAsInt() * (Integer) gift[3];
                        }
                    }
                }
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("diamond", user.wallet.balanceDiamond);
        bean.addProperty("price", price);
        return bean;
    }

    /** Takes cost from the user's diamonds or star coins, or refuses when they are short. */
    private static void pay(State.User user, int payMethod, int cost) {
        State.Wallet wallet = user.wallet;
        if (payMethod == PAY_DIAMOND) {
            if (wallet.balanceDiamond < cost) {
                throw Fail.msg(NO_DIAMONDS);
            }
            wallet.balanceDiamond -= cost;
        } else if (payMethod == PAY_COIN) {
            if (wallet.coin < cost) {
                throw Fail.msg(NO_COINS);
            }
            wallet.coin -= cost;
        } else {
            throw Fail.msg("支付方式不支持");
        }
    }

    /**
     * activity/presents/add {loginUserId, userId, activityId, presents[{presentsId, presentsCount}]}:
     * the publisher pays the gifts an event offers; answers the event (ResponsePublishEventBean).
     */
    private Object addActivityPresents(Call call) {
        State.User user = call.user();
        String activityId = call.str("activityId");
        JsonElement presents = call.body.get("presents");
        if (activityId == null || presents == null || !presents.isJsonArray() || presents.getAsJsonArray().size() == 0) {
            throw Fail.msg("请选择一个礼物");
        }
        int diamonds = 0;
        int coins = 0;
        for (JsonElement e : presents.getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            Object[] gift = presentById(entry.get("presentsId").getAsInt());
            int count = entry.get("presentsCount").getAsInt();
            if (count <= 0) {
                throw Fail.msg("礼物数量不能为0");
            }
            if ((Integer) gift[2] == PAY_DIAMOND) {
                diamonds += count * (Integer) gift[3];
            } else {
                coins += count * (Integer) gift[4];
            }
        }
        if (user.wallet.balanceDiamond < diamonds) {
            throw Fail.msg(NO_DIAMONDS);
        }
        if (user.wallet.coin < coins) {
            throw Fail.msg(NO_COINS);
        }
        pay(user, PAY_DIAMOND, diamonds);
        pay(user, PAY_COIN, coins);
        if (diamonds > 0) {
            book(user).diamondRecords.add(0, record(RECORDS_SPENT, -diamonds, PAY_DIAMOND, "活动礼物", null, null));
        }
        if (coins > 0) {
            book(user).diamondRecords.add(0, record(RECORDS_SPENT, -coins, PAY_COIN, "活动礼物", null, null));
        }
        activityPresents.put(activityId, presents.getAsJsonArray());
        JsonObject event = new JsonObject();
        event.addProperty("id", Integer.parseInt(activityId));
        event.addProperty("userId", user.id);
        event.addProperty("presentFlag", 1);
        return event;
    }

    // ---------------------------------------------------------------- wallet

    /** A list of BalanceBean; the first-charge bonus shows until the user's first recharge. */
    private Object diamonds(State.User user) {
        JsonArray list = new JsonArray();
        for (int[] d : DIAMONDS) {
            JsonObject p = new JsonObject();
            p.addProperty("id", d[0]);
            p.addProperty("buyId", "diamond-" + d[0]);
            p.addProperty("diamond", d[1]);
            p.addProperty("price", d[2]);
            p.addProperty("firstCharge", d[3] == 1 && !book(user).recharged ? 1 : 0);
            list.add(p);
        }
        return list;
    }

    /**
     * order/generateDiamondOrder {diamond, payType (1 Alipay, 2 WeChat), price}: one of the
     * packages; answers PayOrderBean whose sdkInfo the pay SDK takes (Alipay's order string,
     * WeChat's pay request as JSON).
     */
    private Object generateOrder(Call call) {
        State.User user = call.user();
        int diamond = call.num("diamond", 0);
        int price = call.num("price", -1);
        int payType = call.num("payType", 0);
        int[] pack = null;
        for (int[] d : DIAMONDS) {
            if (d[1] == diamond && d[2] == price) {
                pack = d;
            }
        }
        if (pack == null) {
            throw Fail.msg("充值套餐不存在");
        }
        if (payType != 1 && payType != 2) {
            throw Fail.msg("支付方式不支持");
        }
        String orderId = "D" + call.state.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("diamond", diamond + (pack[3] == 1 && !book(user).recharged ? diamond / 10 : 0));
        order.addProperty("price", price);
        book(user).pendingOrder = order;
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", orderId);
        answer.addProperty("cgiPayOrderId", "P" + orderId);
        if (payType == 1) {
            // Alipay's app SDK expects a complete order string signed by the merchant; this one
            // holds only the trade number and the amount in yuan (600 fen gives 6.0) and carries
            // no signature, so Alipay itself would not accept it as an order.
            answer.addProperty("sdkInfo", "out_trade_no=\"" + orderId + "\"&total_fee=\"" + price / 100.0 + "\"");
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-local");
            wx.addProperty("partnerid", "local");
            wx.addProperty("prepayid", orderId);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign, appid and partnerid are fixed strings here, whereas WeChat Pay's SDK needs
            // the merchant's registered app id and partner id and a signature the merchant server
            // computes over the request fields.
            wx.addProperty("sign", "local");
            answer.addProperty("sdkInfo", wx.toString());
        }
        return answer;
    }

    /** order/callback/notifyDiamondOrder: the user's pending order is paid; its diamonds arrive. */
    private Object notifyOrder(Call call) {
        State.User user = call.user();
        Book book = book(user);
        JsonObject order = book.pendingOrder;
        if (order == null) {
            throw Fail.msg("订单不存在");
        }
        book.pendingOrder = null;
        int diamond = order.get("diamond").getAsInt();
        user.wallet.balanceDiamond += diamond;
        book.recharged = true;
        book.diamondRecords.add(0, record(RECORDS_RECHARGE, diamond, PAY_DIAMOND, "钻石充值",
                order.get("orderId").getAsString(), null));
        return "success";
    }

    // ---------------------------------------------------------------- star coins

    /** A list of StarCoinBean. */
    private static Object coins() {
        JsonArray list = new JsonArray();
        for (int[] c : COINS) {
            JsonObject p = new JsonObject();
            p.addProperty("icon", "");
            p.addProperty("coin", c[0]);
            p.addProperty("diamond", c[1]);
            list.add(p);
        }
        return list;
    }

    /** account/buyCoin {coin, diamond}: one of the packages, paid in diamonds. */
    private Object buyCoin(Call call) {
        State.User user = call.user();
        int coin = call.num("coin", 0);
        int diamond = call.num("diamond", -1);
        if (!offered(COINS, coin, diamond)) {
            throw Fail.msg("星币套餐不存在");
        }
        pay(user, PAY_DIAMOND, diamond);
        user.wallet.coin += coin;
        book(user).diamondRecords.add(0, record(RECORDS_SPENT, -diamond, PAY_DIAMOND, "购买星币", coin + "星币", null));
        return user.wallet;
    }

    /** ResponseStarValueBean: the user's star value and what it buys. */
    private Object starPage(State.User user) {
        JsonObject page = new JsonObject();
        page.addProperty("star", user.wallet.star);
        JsonArray coinItems = new JsonArray();
        for (int[] c : STAR_COINS) {
            JsonObject item = new JsonObject();
            item.addProperty("coin", c[0]);
            item.addProperty("star", c[1]);
            coinItems.add(item);
        }
        JsonArray vipItems = new JsonArray();
        for (int[] v : STAR_VIPS) {
            JsonObject item = new JsonObject();
            item.addProperty("duration", v[0]);
            item.addProperty("title", v[0] + "天会员");
            item.addProperty("star", v[1]);
            vipItems.add(item);
        }
        page.add("coinItems", coinItems);
        page.add("vipItems", vipItems);
        page.addProperty("activityTopCoin", ACTIVITY_TOP_STAR);
        return page;
    }

    /** account/starExchangeCoin {coin, star}. */
    private Object starExchangeCoin(Call call) {
        State.User user = call.user();
        int coin = call.num("coin", 0);
        int star = call.num("star", -1);
        if (!offered(STAR_COINS, coin, star)) {
            throw Fail.msg("兑换项目不存在");
        }
        payStar(user, star, "兑换星币", coin + "星币");
        user.wallet.coin += coin;
        return user.wallet;
    }

    /** account/starExchangeVip {duration, star}: membership for star value. */
    private Object starExchangeVip(Call call) {
        State.User user = call.user();
        int duration = call.num("duration", 0);
        int star = call.num("star", -1);
        if (!offered(STAR_VIPS, duration, star)) {
            throw Fail.msg("兑换项目不存在");
        }
        payStar(user, star, "兑换会员", duration + "天会员");
        extendMembership(user, duration);
        return user.wallet;
    }

    private void payStar(State.User user, int star, String remark, String ext) {
        if (user.wallet.star < star) {
            throw Fail.msg(NO_STAR);
        }
        user.wallet.star -= star;
        book(user).starRecords.add(0, record(0, -star, PAY_COIN, remark, ext, null));
    }

    private static boolean offered(int[][] items, int first, int second) {
        for (int[] item : items) {
            if (item[0] == first && item[1] == second) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- records

    /** One ResponsePayRecordBean; kind is the list it belongs to (recordType of the query). */
    private static JsonObject record(int kind, int count, int payMethod, String remark, String ext, String income) {
        JsonObject r = new JsonObject();
        r.addProperty("recordType", String.valueOf(kind));
        r.addProperty("count", count);
        r.addProperty("payMethod", payMethod);
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("remark", remark);
        if (ext != null) {
            r.addProperty("ext", ext);
        }
        if (income != null) {
            r.addProperty("income", income);
        }
        return r;
    }

    /** account/queryDiamondRecords {recordType}: the user's records of that kind, newest first. */
    private List<JsonObject> diamondRecords(Call call) {
        String kind = String.valueOf(call.num("recordType", 0));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : book(call.user()).diamondRecords) {
            if (kind.equals("0") || kind.equals(r.get("recordType").getAsString())) {
                list.add(r);
            }
        }
        return list;
    }

    /** One page {page from 1, size} of a list. */
    private static JsonArray page(List<JsonObject> all, Call call) {
        int page = Math.max(1, call.num("page", 1));
        int size = Math.max(1, call.num("size", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- glamour

    /** ResponseGlamourBean: glamour, the cash account and the gifts received. */
    private Object receivedGifts(State.User user) {
        State.Wallet wallet = user.wallet;
        JsonObject answer = new JsonObject();
        answer.addProperty("totalGlamour", wallet.totalGlamour);
        answer.addProperty("glamour", wallet.glamour);
        answer.addProperty("cashAmount", wallet.glamour / GLAMOUR_PER_YUAN);
        answer.addProperty("bindCashAccountStatus", wallet.cashAccount == null ? 0 : 1);
        answer.addProperty("cashAccount", wallet.cashAccount);
        answer.addProperty("cashAccountName", wallet.cashAccountName);
        answer.add("gifts", received(user.id));
        return answer;
    }

    /** account/submitCash {glamour}: to the bound Alipay account, at least 1500, in hundreds. */
    private Object submitCash(Call call) {
        State.User user = call.user();
        State.Wallet wallet = user.wallet;
        int glamour = call.num("glamour", 0);
        if (wallet.cashAccount == null) {
            throw Fail.msg("请先绑定支付宝");
        }
        if (glamour < CASH_MIN) {
            throw Fail.msg("提现最低魅力值为" + CASH_MIN);
        }
        if (glamour % CASH_STEP != 0) {
            throw Fail.msg("提现魅力值需要为100的整数倍");
        }
        if (wallet.glamour < glamour) {
            throw Fail.msg("提现魅力值不足");
        }
        wallet.glamour -= glamour;
        JsonObject r = new JsonObject();
        r.addProperty("glamour", glamour);
        r.addProperty("withdrawCash", String.valueOf(glamour / GLAMOUR_PER_YUAN));
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("message", "提现至支付宝 " + wallet.cashAccount + "（处理中）");
        book(user).cashRecords.add(0, r);
        return new JsonObject();
    }

    /** GlamourDetailBean: yuan cashed out (none is paid out here: all are still in process). */
    private Object cashDetail(State.User user) {
        int pending = 0;
        for (JsonObject r : book(user).cashRecords) {
            pending += r.get("withdrawCash").getAsInt();
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("sumWithdrawCash", "0");
        detail.addProperty("sumUnWithDrawCash", String.valueOf(pending));
        return detail;
    }

    /** account/bindCashAccount {cashAccount, cashAccountName}. */
    private Object bindCashAccount(Call call) {
        String account = call.str("cashAccount");
        String name = call.str("cashAccountName");
        if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) {
            throw Fail.msg("请输入正确的支付宝账号");
        }
        State.Wallet wallet = call.user().wallet;
        wallet.cashAccount = account.trim();
        wallet.cashAccountName = name.trim();
        return new JsonObject();
    }

    // ---------------------------------------------------------------- membership

    /** A list of VipBean. */
    private static Object vips() {
        JsonArray list = new JsonArray();
        for (Object[] v : VIPS) {
            JsonObject vip = new JsonObject();
            vip.addProperty("id", (Integer) v[0]);
            vip.addProperty("name", (String) v[1]);
            vip.addProperty("remark", (String) v[2]);
            vip.addProperty("diamond", (Integer) v[3]);
            vip.addProperty("icon", "");
            list.add(vip);
        }
        return list;
    }

    /** /me/openUserMember {payMethod 1 (diamonds), vipId}. */
    private Object openUserMember(Call call) {
        State.User user = call.user();
        if (call.num("payMethod", 0) != PAY_DIAMOND) {
            throw Fail.msg("支付方式不支持");
        }
        Object[] plan = null;
        for (Object[] v : VIPS) {
            if ((Integer) v[0] == call.num("vipId", 0)) {
                plan = v;
            }
        }
        if (plan == null) {
            throw Fail.msg("会员套餐不存在");
        }
        int diamond = (Integer) plan[3];
        pay(user, PAY_DIAMOND, diamond);
        Book book = book(user);
        book.points += diamond;
        book.diamondRecords.add(0, record(RECORDS_SPENT, -diamond, PAY_DIAMOND, "开通会员", (String) plan[1], null));
        extendMembership(user, (Integer) plan[4]);
        return new JsonObject();
    }

    /** Membership from now (or from its end, while it lasts) for that many days. */
    private static void extendMembership(State.User user, int days) {
        State.Wallet wallet = user.wallet;
        long now = System.currentTimeMillis();
        long from = now;
        if (wallet.memberFlag > 0 && wallet.memberExpiredDate != null) {
            from = Math.max(now, Long.parseLong(wallet.memberExpiredDate));
        }
        wallet.memberFlag = 1;
        wallet.memberExpiredDate = String.valueOf(from + days * DAY);
    }

    /** UserBasicInfo of the member center: level from the growth points, membership, expiry. */
    private Object memberCenter(State.User user) {
        State.Wallet wallet = user.wallet;
        if (wallet.memberFlag > 0 && wallet.memberExpiredDate != null
                && Long.parseLong(wallet.memberExpiredDate) < System.currentTimeMillis()) {
            wallet.memberFlag = 0;
        }
        Book book = book(user);
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            if (book.points >= LEVELS[i]) {
                level = i;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.id);
        info.addProperty("nickName", user.nickName);
        info.addProperty("userIcon", user.userIcon);
        info.addProperty("gender", user.gender);
        info.addProperty("level", level);
        info.addProperty("points", book.points);
        info.addProperty("validity", 365);
        info.addProperty("memberFlag", wallet.memberFlag);
        info.addProperty("memberExpiredDate", wallet.memberExpiredDate);
        return info;
    }

    /** /me/settingMemberHideViewData {memberHideViewData}: members only. */
    private Object settingHide(Call call) {
        State.User user = call.user();
        if (user.wallet.memberFlag == 0) {
            throw Fail.msg("开通会员可设置哦");
        }
        book(user).hideViewData = call.num("memberHideViewData", 0);
        return new JsonObject();
    }

    /** user/settingMemberBubble {memberBubble 1-6}: members only. */
    private Object settingBubble(Call call) {
        State.User user = call.user();
        int bubble = call.num("memberBubble", 0);
        if (bubble < 1 || bubble > 6) {
            throw Fail.msg("请选择一个气泡");
        }
        if (user.wallet.memberFlag == 0) {
            throw Fail.msg("开通会员可设置哦");
        }
        book(user).bubble = bubble;
        return new JsonObject();
    }
}
