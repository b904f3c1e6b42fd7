/*
 * Robolectric tests drive the withdrawal, withdrawal-password and invite-income screens against
 * the stub server that MoneySupport starts, opening each following screen from the intent the one
 * before it started. Server-side setup, such as invitee top-ups, Alipay binding and cash-outs,
 * goes straight through MoneySupport.post, while the screens are driven by typed text and taps.
 * Every asynchronous result is awaited with UserApp.waitFor. The helpers type, rows and label
 * reach into view hierarchies the screens build, and retryTheFailedPage checks paging recovery by
 * making the server fail the second page of a list once.
 */
package cn.net.welrono.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;
import cn.net.welrono.user.view.fragment.cash_out.IncomeListFragment;
import cn.net.welrono.user.view.fragment.cash_out.InviteCountFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import library.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Withdrawal with its Alipay account, the withdrawal password, invite income. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayoutTest extends MoneySupport {

    /**
     * Writes into the view with that id. If the view is not itself an EditText, its first child
     * must be one, or the cast throws ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        // GridPasswordView takes its digits in the input field it holds first
        ((EditText) (v instanceof EditText ? v : ((ViewGroup) v).getChildAt(0))).setText(text);
    }

    /**
     * Counts only the adapter's data list, so header, empty and load-more items are not included.
     * The fragment's view must already exist, or getView() returns null.
     */
    static int rows(Fragment f) {
        return ((BaseQuickAdapter<?, ?>) f.getView().<RecyclerView>findViewById(R.id.recyclerView).getAdapter()).getData().size();
    }

    @Test
    public void withdrawInviteIncomeToABoundAlipayAccount() throws Exception {
        // A second guest, registered with this user's id as its channel, tops up package 3. The
        // cash-out view is then expected to show 9.80 as this user's withdrawable income.
        inviteePays(3);
        CashOutActivity c = open(CashOutActivity.class);
        UserApp.waitFor("cash-out view", () -> text(c, R.id.tvAmount).equals("9.80"));
        click(c.findViewById(R.id.btnCashOut));
        // Without a bound Alipay account the tap should toast and start AccountSettingActivity.
        // Polling peekNextStartedActivity leaves the intent queued, so next() below can still
        // consume it.
        UserApp.waitFor("account screen", () -> shadowOf(c).peekNextStartedActivity() != null);
        assertTrue(toast().contains("请先绑定支付宝"));
        AccountSettingActivity s = next(c, AccountSettingActivity.class);
        type(s, R.id.etAccount, "payee@example.com");
        type(s, R.id.etNickName, "张三");
        click(s.findViewById(R.id.btnSure));
        UserApp.waitFor("bound", () -> s.isFinishing());
        // Finishing the account screen is not enough on its own; the locally saved ClientUser flag
        // shows that the app kept the binding.
        assertTrue(ClientUser.getInstance().isIs_bound_alipay(app));
        click(c.findViewById(R.id.btnCashOut));
        UserApp.waitFor("empty amount", () -> toast().contains("请输入提现金额"));
        // The "cash out all" action fills the field with the balance as the app formats it, so it
        // reads 9.8 here even though the label above showed 9.80.
        click(c.findViewById(R.id.tvCashOutAll));
        assertEquals("9.8", text(c, R.id.etMoney));
        click(c.findViewById(R.id.btnCashOut));
        UserApp.waitFor("done screen", () -> shadowOf(c).peekNextStartedActivity() != null);
        CashOutSuccessActivity done = next(c, CashOutSuccessActivity.class);
        click(done.findViewById(R.id.btnFinish));
        // The done screen's finish button is expected to close the cash-out screen beneath it as
        // well.
        assertTrue(c.isFinishing() && done.isFinishing());
        // A fresh screen reloads the figures from the server, so 0.00 confirms that the whole 9.80
        // left the balance.
        CashOutActivity again = open(CashOutActivity.class);
        UserApp.waitFor("balance after", () -> text(again, R.id.tvAmount).equals("0.00"));
    }

    @Test
    public void withdrawTapsWaitForTheCashOutView() throws Exception {
        AccountSettingActivity s = open(AccountSettingActivity.class);
        type(s, R.id.etAccount, "payee@example.com");
        type(s, R.id.etNickName, "张三");
        click(s.findViewById(R.id.btnSure));
        UserApp.waitFor("bound", () -> s.isFinishing());
        // failNext fails only the next request to that path. It is armed before the screen opens,
        // so the view's first load is the one that fails and the screen never receives its
        // figures.
        server.failNext("member/cash_out_view");
        CashOutActivity c = open(CashOutActivity.class);
        UserApp.waitFor("failure shown", () -> toast().startsWith("✕ "));
        type(c, R.id.etMoney, "1");
        click(c.findViewById(R.id.btnCashOut));
        // Neither the withdraw tap nor the "all" tap may act without the loaded view: the typed 1
        // must stay and no screen may start. peek is used so the check consumes nothing.
        click(c.findViewById(R.id.tvCashOutAll));
        assertEquals("1", text(c, R.id.etMoney));
        assertEquals(null, shadowOf(c).peekNextStartedActivity());
    }

    @Test
    public void setTheWithdrawalPasswordWithAnSmsCode() throws Exception {
        String mobile = "13900001111";
        // The guest becomes a mobile-registered user, and the server then holds an SMS code for
        // this number.
        registerMobile(mobile);
        open(MainActivity.class);
        // SetUpActivity is opened only once MainActivity has stored the isShare preference; the
        // password row is then expected to be visible.
        UserApp.waitFor("share setting", () -> SharedPreferencesHelper.getBoolean(app, "isShare"));
        SetUpActivity setUp = open(SetUpActivity.class);
        assertEquals(View.VISIBLE, setUp.findViewById(R.id.llSetPassword).getVisibility());
        click(setUp.findViewById(R.id.llSetPassword));
        SendCodeActivity sc = next(setUp, SendCodeActivity.class);
        // A ten-digit number is rejected with a toast before any code is requested.
        type(sc, R.id.etMobile, "1390000111");
        click(sc.findViewById(R.id.btnNext));
        UserApp.waitFor("mobile warning", () -> toast().contains("请正确输入手机号"));
        // The previous code is recorded so that the wait below sees a newly sent code instead of
        // the one registerMobile used.
        String old = server.lastSmsCode(mobile);
        type(sc, R.id.etMobile, mobile);
        click(sc.findViewById(R.id.tvGetCode));
        UserApp.waitFor("sms code", () -> !server.lastSmsCode(mobile).equals(old));
        type(sc, R.id.etCode, server.lastSmsCode(mobile));
        click(sc.findViewById(R.id.btnNext));
        UserApp.waitFor("code verified", () -> shadowOf(sc).peekNextStartedActivity() != null);
        SetPasswordActivity sp = next(sc, SetPasswordActivity.class);
        // Typing six digits into the password view is enough to start the confirmation screen; no
        // button is tapped.
        type(sp, R.id.pswView, "246810");
        SurePasswordActivity sure = next(sp, SurePasswordActivity.class);
        type(sure, R.id.pswView, "246811");
        click(sure.findViewById(R.id.btnSure));
        // A differing second entry only toasts and leaves the screen open, so the same screen can
        // be retyped below.
        UserApp.waitFor("mismatch", () -> toast().contains("密码不一致"));
        type(sure, R.id.pswView, "246810");
        click(sure.findViewById(R.id.btnSure));
        UserApp.waitFor("password set", () -> sure.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sure).getResultCode());
        // A successful confirmation is expected to finish the code and first-password screens too
        // and to save the flag locally.
        assertTrue(ClientUser.getInstance().isIs_set_pay_password(app) && sc.isFinishing() && sp.isFinishing());
    }

    @Test
    public void inviteIncomeSummaryDetailsAndCashOuts() throws Exception {
        // One invitee topping up package 1 is expected to give a count of 1 and 0.60 in income.
        inviteePays(1);
        MakeMoneyActivity mm = open(MakeMoneyActivity.class);
        click(mm.findViewById(R.id.llInviteIncome));
        InviteIncomeActivity i = next(mm, InviteIncomeActivity.class);
        UserApp.waitFor("summary", () -> text(i, R.id.tv_count_invite).equals("1") && text(i, R.id.tv_cash_out_amount).equals("0.60"));
        // Captions are read from the sibling of each figure (see label), so this checks which
        // figure sits under which heading.
        assertEquals("总收入", label(i, R.id.tv_cash_out_amount));
        assertEquals("已提现金额", label(i, R.id.tv_cash_out_total_amount));
        UserApp.screenshot(i, "invite_income");
        click(i.findViewById(R.id.cl_invite_income));
        InviteIncomeDetailActivity d = next(i, InviteIncomeDetailActivity.class);
        // The first fragment held by the pager is expected to be the invited-users list.
        Fragment invited = d.getSupportFragmentManager().getFragments().get(0);
        assertTrue(invited instanceof InviteCountFragment);
        UserApp.waitFor("invited users", () -> rows(invited) == 1);
        // setCurrentItem is posted to the pager's own queue so that it runs on the main thread.
        // The second fragment exists only after that page has been selected, which is why the wait
        // below first checks the fragment count.
        d.findViewById(R.id.viewpager).post(() -> ((androidx.viewpager.widget.ViewPager) d.findViewById(R.id.viewpager)).setCurrentItem(1));
        UserApp.waitFor("their top-ups", () -> d.getSupportFragmentManager().getFragments().size() == 2
                && d.getSupportFragmentManager().getFragments().get(1) instanceof IncomeListFragment
                && rows(d.getSupportFragmentManager().getFragments().get(1)) == 1);
        click(i.findViewById(R.id.cl_invite_cash_out));
        InviteCashOutDetailActivity h = next(i, InviteCashOutDetailActivity.class);
        RecyclerView.Adapter<?> records = h.<RecyclerView>findViewById(R.id.rlv_invite).getAdapter();
        // The list is expected to hold a single adapter item and no data rows, so that one item is
        // the adapter's own empty or footer view and not a record.
        UserApp.waitFor("no cash-outs yet", () -> records.getItemCount() == 1 && ((BaseQuickAdapter<?, ?>) records).getData().isEmpty());
        assertEquals("0.60", text(h, R.id.tv_cash_out_amount));
        assertEquals("总收入", label(h, R.id.tv_cash_out_amount));
    }

    @Test
    public void aFailedLoadMoreOffersToRetryTheSamePage() throws Exception {
        // Twenty-one invitees and twenty-one cash-outs of 0.1 give each of the three lists 21
        // rows, one more than the first page of 20 that retryTheFailedPage waits for.
        for (int i = 0; i < 21; i++) inviteePays(1);
        // The Alipay account is bound through the API so that the cash-outs below can be posted
        // without the account screen.
        post("user/update_alipay_account", token(), "{\"alipay_account\":\"payee@example.com\",\"full_name\":\"张三\"}");
        for (int i = 0; i < 21; i++) post("member/cash_out", token(), "{\"amount\":0.1,\"account_type_id\":1}");
        InviteIncomeDetailActivity d = open(InviteIncomeDetailActivity.class);
        // Invited users, their top-ups and the cash-out records are each checked in turn; the
        // top-ups tab must be selected and its fragment created before its list can be found.
        retryTheFailedPage(d.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView), "member/invite_user_list");
        d.findViewById(R.id.viewpager).post(() -> ((androidx.viewpager.widget.ViewPager) d.findViewById(R.id.viewpager)).setCurrentItem(1));
        UserApp.waitFor("top-ups page", () -> d.getSupportFragmentManager().getFragments().size() == 2);
        retryTheFailedPage(d.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView), "member/invite_user_topup_records");
        retryTheFailedPage(open(InviteCashOutDetailActivity.class).findViewById(R.id.rlv_invite), "member/cash_out_records");
    }

    /** Page 2 of 21 rows fails: the footer offers a retry, and a tap on it loads that page. */
    static void retryTheFailedPage(RecyclerView list, String path) throws Exception {
        // Trace: the list first fills with 20 rows. The failure is armed, and scrolling to the
        // last adapter position, the load-more item after those 20 rows, requests page 2, which
        // fails and makes that item show the retry text. Tapping the item requests the same page
        // again, and the data grows to 21.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        UserApp.waitFor("page 1 of " + path, () -> rows.getData().size() == 20);
        server.failNext(path);
        list.scrollToPosition(rows.getItemCount() - 1);
        // The view holder is looked up again on each poll, because it only exists once the
        // scrolled list has laid out that position.
        UserApp.waitFor("retry offered", () -> list.findViewHolderForAdapterPosition(rows.getItemCount() - 1) != null
                && "加载失败，请点我重试".equals(((TextView) list.findViewHolderForAdapterPosition(rows.getItemCount() - 1).itemView).getText().toString()));
        click(list.findViewHolderForAdapterPosition(rows.getItemCount() - 1).itemView);
        UserApp.waitFor("page 2 of " + path, () -> rows.getData().size() == 21);
    }

    /** The caption under a figure. */
    static String label(Activity a, int figure) {
        // The caption must be the parent's second child, so the figure and its caption have to
        // share a parent with the caption at index 1.
        return ((TextView) ((ViewGroup) a.findViewById(figure).getParent()).getChildAt(1)).getText().toString();
    }
}
