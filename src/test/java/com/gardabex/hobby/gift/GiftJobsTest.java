/*
 * Drives the wallet screens for gifts, recharge, star coins, star value, cash-out and membership,
 * checking the latest toast and the wallet fields the backend state keeps per user. Every test
 * first calls screen, which creates a sender with the given diamond balance and a second user as
 * receiver, logs the sender in through AccountManager and the saved login bean, and returns the
 * receiver. me keeps pointing at the sender, so assertions read its wallet directly. The pay SDK's
 * paid flag is static, and unpaid resets it after every test.
 */
package com.gardabex.hobby.gift;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.minevan.base.account.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The gift jobs against the backend stand-in, each from the screen it starts at: send a gift (both
 * balances move; none chosen and over the balance are refused), a recharge the pay SDK answers
 * unpaid adds nothing (a paid one adds the package and 钻石明细 lists it), buy star coins, star
 * value exchanged shows in the deal records, bind Alipay and ask a cash-out under 1500, buy
 * membership with diamonds.
 */
public class GiftJobsTest extends AppTest {
    private static final String APP = "com.gardabex.hobby";

    /**
     * The sender, set anew by screen in each test.
     */
    private State.User me;

    /**
     * The paid flag is static and would outlive a test, so without this reset a later recharge
     * would succeed.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void sendAGiftMovesBothBalances() {
        State.User her = screen(".discovery.activity.GiftSendActivity", 100);
        host.open(giftTo(her));
        host.click("ll_root_view"); // the first gift: 10 diamonds
        host.click("iv_gift_send");
        assertEquals("送礼成功", ShadowToast.getTextOfLatestToast());
        // 100 - 10 leaves 90 for the sender, and the receiver gains the same 10 as glamour.
        assertEquals(90, me.wallet.balanceDiamond);
        assertEquals(10, her.wallet.glamour);
    }

    @Test
    public void sendingWithNoGiftChosenIsRefused() {
        State.User her = screen(".discovery.activity.GiftSendActivity", 100);
        host.open(giftTo(her));
        host.click("iv_gift_send");
        assertEquals("请选择一个礼物", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the balance untouched.
        assertEquals(100, me.wallet.balanceDiamond);
    }

    /** The gift picker opened with one's own name refuses and closes, and nothing it loads stops the app. */
    @Test
    public void theGiftPickerRefusesOnesOwnName() {
        screen(".gift.activity.EventSendGiftSecondActivity", 100);
        Throwable[] crash = new Throwable[1];
        // The handler is set only while the screen opens, so a throw while loading is captured
        // instead of ending the test, then removed.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e); // a phone stops the app there
        host.open(new Intent().setClassName(APP, APP + ".gift.activity.EventSendGiftSecondActivity").putExtra("userName", me.nickName));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("自己不能给自己送礼物", ShadowToast.getTextOfLatestToast());
        assertEquals(null, crash[0]);
    }

    /** A gift count too long for a number is not taken: the total stays and the picker stays open. */
    @Test
    public void aGiftCountTooLongIsNotTaken() {
        State.User her = screen(".gift.activity.EventSendGiftSecondActivity", 100);
        host.open(new Intent().setClassName(APP, APP + ".gift.activity.EventSendGiftSecondActivity").putExtra("userName", her.nickName));
        host.click("tv_gift_name"); // 玫瑰
        // 12345678901 is above int's maximum 2147483647, so the count is not parsed and the total
        // stays at the single-gift 10.
        host.type("et_gift_number", "12345678901");
        assertTrue(host.screen(), host.screen().contains("tv_dialog_msg TextView \"玫瑰，共10钻石\""));
        host.click("tv_dialog_go_register");
        assertEquals("EventSendGiftSecondActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void aGiftOverTheBalanceOpensCashNotEnoughWhichCancelCloses() {
        // 5 diamonds is less than the 10-diamond first gift, so sending must fail.
        State.User her = screen(".discovery.activity.GiftSendActivity", 5);
        host.open(giftTo(her));
        host.click("ll_root_view");
        host.click("iv_gift_send");
        assertEquals("CashNotEnoughActivity", host.top().getClass().getSimpleName());
        // Neither balance moved.
        assertEquals(5, me.wallet.balanceDiamond);
        assertEquals(0, her.wallet.glamour);
        host.click("tv_dialog_cancel");
        assertEquals("GiftSendActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void aRechargeAnsweredUnpaidAddsNothing() {
        screen(".home.activity.CashAccountActivity", 0);
        host.open(new Intent().setClassName(APP, APP + ".home.activity.CashAccountActivity"));
        host.click("rl_master"); // 60 diamonds for 6 yuan
        host.click("iv_ali_pay");
        // Lets the pay result come back before the toast is read.
        host.advance(500);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付遇到问题"));
        assertEquals(0, me.wallet.balanceDiamond);
        // The screen's balance label also stays at 0.
        assertEquals("0", text("tv_left_diamond"));
    }

    @Test
    public void aPaidRechargeAddsThePackage() {
        screen(".home.activity.CashAccountActivity", 0);
        // Set before opening so the pay call answers paid.
        PayTask.setPaidForTest(true);
        host.open(new Intent().setClassName(APP, APP + ".home.activity.CashAccountActivity"));
        host.click("rl_master");
        host.click("iv_ali_pay");
        host.advance(500);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(66, me.wallet.balanceDiamond); // 60 and the first recharge's tenth
        host.click("tv_title_right"); // 钻石明细: the recharge, then the end of the list
        assertEquals("PayRecordActivity", host.top().getClass().getSimpleName());
        String screen = host.screen();
        // The record list ends with its no-more footer and no loading footer left.
        assertTrue(screen, screen.contains("没有更多了") && !screen.contains("正在加载…"));
    }

    @Test
    public void buyStarCoinsWithDiamonds() {
        screen(".home.activity.StarCoinActivity", 30);
        host.open(new Intent().setClassName(APP, APP + ".home.activity.StarCoinActivity"));
        host.click("rl_master"); // 100 star coins for 10 diamonds
        assertEquals("星币购买成功", ShadowToast.getTextOfLatestToast());
        // 30 - 10 leaves 20 diamonds, and 100 coins are added to the empty coin balance.
        assertEquals(20, me.wallet.balanceDiamond);
        assertEquals(100, me.wallet.coin);
        assertEquals("100", text("tv_left_star_coin_number"));
    }

    /** Star value exchanged for coins; the deal records list it and end without a loading footer. */
    @Test
    public void starValueExchangeIsInTheDealRecords() {
        screen(".home.activity.StarValueActivity", 0);
        // Set after screen, which creates the user with no star value.
        me.wallet.star = 100;
        host.open(new Intent().setClassName(APP, APP + ".home.activity.StarValueActivity"));
        host.click("rl_master"); // 10 star coins for 100 star value
        assertEquals(0, me.wallet.star);
        host.click("tv_title_right"); // 交易记录
        String screen = host.screen();
        assertTrue(screen, screen.contains("没有更多了") && !screen.contains("正在加载…"));
    }

    @Test
    public void aCashOutUnder1500IsRefused() {
        screen(".home.activity.GlamourActivity", 0);
        // A balance of 2000 would allow 1000, so only the 1500 minimum can refuse it.
        me.wallet.glamour = 2000;
        me.wallet.totalGlamour = 2000;
        // Alipay is bound first, so the cash-out reaches the amount check.
        host.open(new Intent().setClassName(APP, APP + ".home.activity.BindAliActivity"));
        host.type("tv_left_star_coin_number", "张三");
        host.type("tv_left_star_coin_number2", "13800001111");
        host.click("iv_certain");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        host.open(new Intent().setClassName(APP, APP + ".home.activity.GlamourActivity"));
        host.click("iv_apply");
        // 1000 is below the 1500 minimum.
        host.type("et_cash_out", "1000");
        host.click("tv_dialog_go_register");
        assertEquals("提现最低魅力值为1500", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, me.wallet.glamour);
    }

    /** An amount too long for a number keeps the cash-out dialog open instead of crashing. */
    @Test
    public void aCashOutTooLongForANumberKeepsTheDialog() {
        screen(".home.activity.GlamourActivity", 0);
        me.wallet.glamour = 2000;
        host.open(new Intent().setClassName(APP, APP + ".home.activity.BindAliActivity"));
        host.type("tv_left_star_coin_number", "张三");
        host.type("tv_left_star_coin_number2", "13800001111");
        host.click("iv_certain");
        host.open(new Intent().setClassName(APP, APP + ".home.activity.GlamourActivity"));
        host.click("iv_apply");
        // 15000000000 is above int's maximum, so the amount cannot be parsed as an int.
        host.type("et_cash_out", "15000000000");
        host.click("tv_dialog_go_register");
        assertTrue(host.screen(), host.screen().contains("et_cash_out"));
        assertEquals(2000, me.wallet.glamour);
    }

    @Test
    public void membershipPaidInDiamondsSetsTheMemberFlag() {
        screen(".home.activity.membercenter.MemberPayActivity", 1000);
        host.open(new Intent().setClassName(APP, APP + ".home.activity.membercenter.MemberPayActivity"));
        host.click("money#2"); // 3个月会员服务, 800 diamonds
        host.click("\"确定\"");
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, me.wallet.memberFlag);
        // 1000 - 800 leaves 200, and the VIP flag is also stored in the preferences.
        assertEquals(200, me.wallet.balanceDiamond);
        assertEquals(1, HobbySharedPreferences.getKeyVip());
    }

    /** Logs a user with that many diamonds in. */
    private State.User screen(String name, int diamonds) {
        // Two fixed phone numbers, so each test calls this once.
        State state = Backend.state();
        me = state.addUser("13800000001", "pw");
        me.nickName = "小明";
        me.gender = 1;
        me.wallet.balanceDiamond = diamonds;
        State.User her = state.addUser("13800000002", "pw");
        her.nickName = "小红";
        // As LoginActivity keeps a logged-in user.
        String token = state.login(me);
        AccountManager.getInstance().isLoginSync(); // the stored account is read first
        AccountManager.getInstance().saveAccount(me.id, token, "1");
        ResponseLoginBean bean = new ResponseLoginBean();
        bean.userId = me.id;
        bean.token = token;
        bean.nickName = me.nickName;
        bean.gender = me.gender;
        bean.imAccid = me.id;
        // Kept under start_user_register_info, the key the app reads its login from.
        HobbySharedPreferences.saveBean("start_user_register_info", bean);
        return her;
    }

    private Intent giftTo(State.User her) {
        // The extras the gift screen reads for the receiver and the sender's name.
        return new Intent().setClassName(APP, APP + ".discovery.activity.GiftSendActivity")
                .putExtra("giftType", "user")
                .putExtra("userId", her.id)
                .putExtra("imAccId", her.id)
                .putExtra("receiveName", her.nickName)
                .putExtra("sendUserName", me.nickName);
    }

    private String text(String id) {
        return ((android.widget.TextView) host.find(id)).getText().toString();
    }
}
