/*
 * Robolectric tests cover diamond recharge, VIP purchase, privileges, chat-coin exchange, the
 * diamond and chat-coin bills, and the free phone-credit campaign. The screens create top-up
 * orders on the stub server, but an order counts as paid only after server.payTopup.
 * wechatReportsPaid then hands the app a payment response so that it reloads its figures. orders()
 * reads the server store's private order map by reflection to see which orders the app created.
 * Extra text overloads read views inside list rows and dialogs.
 */
package cn.net.welrono.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;
import cn.net.welrono.user.view.GetChargeDialog1;
import cn.net.welrono.user.view.GetChargeDialog2;
import cn.net.welrono.user.view.WatchErrorDialog;
import cn.net.welrono.user.wxapi.WXPayEntryActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import models.BaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.UserState;

/** Recharge diamonds, buy VIP, privileges, chat-coin packages, bills, free phone credit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest extends MoneySupport {

    /** This user's top-up orders on the server, oldest first. */
    @SuppressWarnings("unchecked")
    List<JsonObject> orders() {
        // The store's private "orders" map is read by reflection and filtered to the current
        // user's id. Any reflection failure becomes an AssertionError.
        List<JsonObject> mine = new ArrayList<>();
        try {
            Field f = Store.class.getDeclaredField("orders");
            f.setAccessible(true);
            for (JsonObject o : ((Map<Long, JsonObject>) f.get(server.store)).values())
                if (o.get("user_id").getAsLong() == BaseUser.getInstance().getUser_id(app)) mine.add(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return mine;
    }

    /** WeChat hands a successful payment to its entry screen. */
    void wechatReportsPaid() {
        // A new PayResp carries error code 0, the WeChat SDK's success code, so the entry screen
        // takes it as a completed payment.
        open(WXPayEntryActivity.class).onResp(new PayResp());
    }

    @Test
    public void rechargeDiamondsStaysUnpaidUntilThePaymentNotice() throws Exception {
        RechargeZuanActivity a = open(RechargeZuanActivity.class);
        UserApp.waitFor("packages", () -> a.findViewById(R.id.isLoading).getVisibility() == View.GONE);
        assertEquals("0", text(a, R.id.tvMemberDiamonds));
        clickRow(a.findViewById(R.id.listview), 0, R.id.llDiamondItem);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        click(pay.findViewById(R.id.tvPayZhifubao));
        // Alipay answers cancelled: the failure toast, then one retry over WeChat (not installed)
        UserApp.waitFor("alipay failure", () -> toast().contains("支付失败"));
        // The cancelled Alipay attempt and the WeChat retry each create an order, giving two
        // orders, and neither is paid.
        UserApp.waitFor("retry order", () -> orders().size() == 2);
        for (JsonObject o : orders()) assertFalse(o.get("paid").getAsBoolean());
        assertEquals("0", text(a, R.id.tvMemberDiamonds));
        UserApp.screenshot(a, "recharge_zuan");
        // The balance changes only after the retry order is paid on the server and the payment
        // response reaches the app, so 60 appears only after both steps.
        server.payTopup(orders().get(1).get("topup_id").getAsLong());
        wechatReportsPaid();
        UserApp.waitFor("new balance", () -> text(a, R.id.tvMemberDiamonds).equals("60"));
        assertTrue(ClientUser.getInstance().isIs_paid(app));
    }

    @Test
    public void buyVipThenItsPrivileges() throws Exception {
        RechargeMemberActivity a = open(RechargeMemberActivity.class);
        UserApp.waitFor("packages", () -> a.findViewById(R.id.isLoading).getVisibility() == View.GONE);
        android.widget.ListView rows = a.findViewById(R.id.listview);
        View month = rows.getAdapter().getView(0, null, rows);
        // The daily price and its unit sit in separate views and are concatenated to check the
        // first package.
        assertEquals("1.00元/天", text(month, R.id.tvDayPrice) + text(month, R.id.tvNeedDay));
        UserApp.screenshot(a, "recharge_member");
        clickRow(rows, 2, R.id.llItem);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPayWeixin));
        UserApp.waitFor("order", () -> orders().size() == 1);
        // The VIP order carries type 112, unlike the 111 used for the diamond top-ups in these
        // tests.
        assertEquals(112, orders().get(0).get("topup_type_id").getAsInt());
        assertFalse(orders().get(0).get("paid").getAsBoolean());
        // leaving as a non-member: step 1, step 2, then the pay dialog for the default package
        a.onBackPressed();
        UserApp.waitFor("step 1", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish) != null);
        Dialog step1 = ShadowDialog.getLatestDialog();
        click(step1.findViewById(R.id.tv_finish));
        UserApp.waitFor("step 2", () -> ShadowDialog.getLatestDialog() != step1 && ShadowDialog.getLatestDialog().findViewById(R.id.tv_think) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_think));
        UserApp.waitFor("pay dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvPayZhifubao) != null);
        // The pay dialog appears while the screen stays open.
        assertFalse(a.isFinishing());
        server.payTopup(orders().get(0).get("topup_id").getAsLong());
        wechatReportsPaid();
        UserApp.waitFor("expiry", () -> text(a, R.id.tvTime).startsWith("到期时间："));
        // After payment the screen shows an expiry date, and the saved member type is expected to
        // be 4.
        assertEquals(4, ClientUser.getInstance().getMember_type_id(app));
        // the Me tab now opens the privileges, whose renew button leads back here
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_me));
        UserApp.waitFor("member detail", () -> text(main, R.id.tvIsMember).startsWith("到期时间："));
        click(main.findViewById(R.id.llMemeberRight));
        UserPrivilegeActivity p = next(main, UserPrivilegeActivity.class);
        assertEquals("年卡会员", text(p, R.id.tvMemberType));
        UserApp.screenshot(p, "privileges");
        assertTrue(text(p, R.id.tvMemberTime).startsWith("有效期：20"));
        click(p.findViewById(R.id.btnRenew));
        started(p, RechargeMemberActivity.class);
    }

    @Test
    public void chatCoinExchangeIsGatedByDiamondsAndMembership() throws Exception {
        MyMealActivity m = open(MyMealActivity.class);
        UserApp.waitFor("packages", () -> m.findViewById(R.id.isLoading).getVisibility() == View.GONE);
        // Tapping exchange with no package chosen only toasts.
        click(m.findViewById(R.id.tvChange));
        UserApp.waitFor("no package warning", () -> toast().contains("请选择套餐"));
        clickRow(m.findViewById(R.id.gridview), 0, R.id.rlBg);
        click(m.findViewById(R.id.tvChange));
        // With no diamonds, the first package opens a WatchErrorDialog whose charge button leads
        // to diamond recharge.
        UserApp.waitFor("no diamonds", () -> ShadowDialog.getLatestDialog() instanceof WatchErrorDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCharge));
        started(m, RechargeZuanActivity.class);
        // the member-limited package: not a member
        clickRow(m.findViewById(R.id.gridview), 2, R.id.rlBg);
        // Both refusals use the same dialog class, so the first one is kept to tell the second
        // apart by identity.
        Dialog noDiamonds = ShadowDialog.getLatestDialog();
        click(m.findViewById(R.id.tvChange));
        UserApp.waitFor("not member", () -> ShadowDialog.getLatestDialog() instanceof WatchErrorDialog && ShadowDialog.getLatestDialog() != noDiamonds);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCharge));
        started(m, RechargeMemberActivity.class);
    }

    @Test
    public void exchangedChatCoinsShowInTheChatCoinBill() throws Exception {
        // Package 2 is paid first so there are diamonds to exchange; exchanging the second package
        // is expected to give 110 chat coins.
        paidTopup(token(), 111, 2);
        MyMealActivity m = open(MyMealActivity.class);
        UserApp.waitFor("packages", () -> m.findViewById(R.id.isLoading).getVisibility() == View.GONE);
        clickRow(m.findViewById(R.id.gridview), 1, R.id.rlBg);
        click(m.findViewById(R.id.tvChange));
        UserApp.waitFor("exchanged", () -> toast().contains("兑换成功"));
        UserApp.waitFor("new chat coins", () -> text(m, R.id.tvZuan).equals("110"));
        click(m.findViewById(R.id.tvChargeDetail));
        MyChatCoinBillActivity b = next(m, MyChatCoinBillActivity.class);
        click(b.findViewById(R.id.llCharge));
        UserApp.waitFor("exchange row", () -> b.<android.widget.ListView>findViewById(R.id.llListView).getAdapter().getCount() == 1);
        assertEquals("110", text(b, R.id.tvZuan));
    }

    @Test
    public void aFailedChatCoinBillPageIsAskedForAgain() throws Exception {
        paidTopup(token(), 111, 2);
        // Eleven exchanges give eleven bill rows, one more than the first page of 10 waited for
        // below.
        for (int i = 0; i < 11; i++) post("member/chatcoin_exchange", token(), "{\"chatcoin_package_id\":1}");
        MyChatCoinBillActivity b = open(MyChatCoinBillActivity.class);
        UserApp.waitFor("empty spending", () -> b.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        click(b.findViewById(R.id.llCharge));
        android.widget.ListView rows = b.findViewById(R.id.llListView);
        UserApp.waitFor("page 1", () -> rows.getAdapter().getCount() == 10);
        server.failNext("member/chatcoin_bill");
        pullUp(rows);
        // After the failed page, the toast text is expected to contain "failNext". The second pull
        // must request the same page again and reach 11 rows.
        UserApp.waitFor("failure", () -> toast().contains("failNext"));
        pullUp(rows);
        UserApp.waitFor("page 2", () -> rows.getAdapter().getCount() == 11);
    }

    /** Scrolls the list to its end and pulls it up (the refresh view around it asks for more). */
    static void pullUp(android.widget.ListView list) {
        // Selecting the last row and idling puts the list at its end before the drag starts.
        list.setSelection(list.getAdapter().getCount() - 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The list's direct parent must be the refresh view, since it is the one that receives the
        // drag.
        View refresh = (View) list.getParent();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Trace: DOWN at the centre, then two MOVEs and an UP 300 px higher, all stamped with the
        // same time, make one upward drag of 300 px.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP})
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, action == android.view.MotionEvent.ACTION_DOWN ? y : y - 300, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void diamondBillShowsSpendingAndTopUps() throws Exception {
        // Package 1 is expected to give 60 diamonds. The spending tab starts empty, and the top-up
        // tab shows one row with this month's spend ending in ￥6.00.
        paidTopup(token(), 111, 1);
        RechargeZuanActivity a = open(RechargeZuanActivity.class);
        click(a.findViewById(R.id.tvChargeDetail));
        MyCoinBillActivity b = next(a, MyCoinBillActivity.class);
        UserApp.waitFor("empty spending", () -> b.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertEquals("60", text(b, R.id.tvZuan));
        click(b.findViewById(R.id.llCharge));
        UserApp.waitFor("top-up row", () -> b.<android.widget.ListView>findViewById(R.id.llListView).getAdapter().getCount() == 1);
        assertTrue(text(b, R.id.tvMonthExpend).endsWith("￥6.00"));
    }

    @Test
    public void freePhoneCreditAsksAGuestToRegisterThenShowsEachAnswer() throws Exception {
        SetUpActivity s = open(SetUpActivity.class);
        click(s.findViewById(R.id.llActivity));
        ActivityStatement a = next(s, ActivityStatement.class);
        click(a.findViewById(R.id.tvGetMobile));
        // A guest is answered with GetChargeDialog2, whose register button starts LoginActivity.
        UserApp.waitFor("campaign gate", () -> ShadowDialog.getLatestDialog() instanceof GetChargeDialog2);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("立即注册", ((android.widget.TextView) d.findViewById(R.id.tvCancel)).getText().toString());
        click(d.findViewById(R.id.tvCancel));
        started(a, LoginActivity.class);
        // a member with a mobile: claimed, then 61118 this month, then 61120 once the stock is gone
        registerMobile("13900002020");
        // The user is given a mobile and then a VIP top-up, so the claims below get past the guest
        // check.
        paidTopup(token(), 112, 3);
        click(a.findViewById(R.id.tvGetMobile));
        UserApp.waitFor("claimed", () -> toast().contains("元话费将充值到13900002020"));
        click(a.findViewById(R.id.tvGetMobile));
        UserApp.waitFor("claimed already", () -> ShadowDialog.getLatestDialog() instanceof GetChargeDialog1);
        Dialog once = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.mobile_wrong_time), text(once, R.id.tvContent));
        assertEquals("下次再来", text(once, R.id.tvCancel));
        click(once.findViewById(R.id.tvCancel));
        UserState.campaignOver(server, token());
        click(a.findViewById(R.id.tvGetMobile));
        // The same GetChargeDialog1 object is shown again, so its showing again signals the answer
        // for the exhausted stock.
        UserApp.waitFor("stock gone", () -> once.isShowing());
        assertEquals(a.getString(R.string.mobile_break_off), text(once, R.id.tvContent));
        assertEquals("知道了", text(once, R.id.tvCancel));
        UserApp.screenshot(once.getWindow(), "campaign_answer");
    }

    static String text(View parent, int id) {
        // This overload takes any parent view, so rows built from an adapter can be read too.
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        // A dialog is searched through its window's decor view.
        return text(dialog.getWindow().getDecorView(), id);
    }
}
