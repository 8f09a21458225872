/*
 * Robolectric tests of the wallet screens: the deal history with its withdrawal and record
 * entries, the withdrawal and exchange forms with their input checks, and the paged earnings and
 * records lists. Tests first set server state through ServerApi calls awaited directly, then open
 * screens and compare what they show with the account read back by account(). Screens are chained
 * by starting the next activity with the intent the previous one started. pullUp and failedPullUp
 * drive refreshLayout by touch, and list waits for a shown, filled recyclerView.
 */
package com.calrorio.read.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.bean.AccountBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends ServerTest {
    private static final String MAIN = "13800000000";

    /** Withdrawal from 提现 (balance handed back), then the records by type and the exchange records entry. */
    @Test
    public void dealHistoryWithdrawsAndListsRecordsByType() throws Exception {
        login(MAIN);
        // Signing in and buying a shop item leave the coin and points entries that records() later
        // looks for.
        await(ServerApi.getSign());
        await(ServerApi.getShopPurchase(1, "张三", MAIN, "北京路1号"));
        int money = account().getMoney();
        DealHistoryActivity deal = start(DealHistoryActivity.class, new Intent().putExtra(DealHistoryActivity.MONEY, money));
        click(deal.findViewById(R.id.tv_tixian));
        // IncarnateActivity is started with the deal screen's own intent, so the balance arrives
        // through the real extra.
        IncarnateActivity out = start(IncarnateActivity.class, started(deal));
        assertEquals(String.valueOf(money), text(out, R.id.tv_money));
        type(out, R.id.et_wechat, "wx_reader");
        type(out, R.id.et_jine, "100");
        click(out.findViewById(R.id.btn_save));
        until(out::isFinishing);
        assertEquals("提现申请已提交", toast());
        // The server balance drops by exactly the amount withdrawn, and the next visit to 提现
        // passes the reduced balance on.
        assertEquals(money - 100, account().getMoney());
        click(deal.findViewById(R.id.tv_tixian));
        assertEquals(money - 100, started(deal).getIntExtra(IncarnateActivity.MONEY, 0));
        records(deal, R.id.rl_yuedubi_history, "书币明细", "每日签到 +10");
        records(deal, R.id.rl_jifen_history, "积分明细", "兑换书签套装 -300");
        records(deal, R.id.rl_tixian_history, "提现明细", "提现到微信 wx_reader -100");
        click(deal.findViewById(R.id.rl_duihuan_history));
        assertEquals(ShopHistoryActivity.class.getName(), started(deal).getComponent().getClassName());
    }

    /** A withdrawal is refused, unsent, when a field is empty, over the balance (also past the int range) or under 100. */
    @Test
    public void withdrawalChecks() throws Exception {
        login(MAIN);
        IncarnateActivity a = start(IncarnateActivity.class, new Intent().putExtra(IncarnateActivity.MONEY, 150));
        // Each case is wechat id, amount and expected toast, with both fields set again each time.
        // The cases: an empty id, an empty amount, 151 over a balance of 150 (also with spaces),
        // an 11-digit amount past the int range, and 99 under the minimum of 100.
        for (String[] c : new String[][]{{"", "100", "请输入提现微信号"}, {"wx_reader", "", "请输入提现金额(整数)"},
                {"wx_reader", "151", "提现金额大于所剩余额"}, {"wx_reader", " 151 ", "提现金额大于所剩余额"},
                {"wx_reader", "99999999999", "提现金额大于所剩余额"}, {"wx_reader", "99", "提现金额最低100元"}}) {
            type(a, R.id.et_wechat, c[0]);
            type(a, R.id.et_jine, c[1]);
            click(a.findViewById(R.id.btn_save));
            assertEquals(c[2], toast());
        }
        // No dialog at all is what the test takes as proof that no request went out.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
    }

    /** The ratio shown as the amount is typed; money and points exchanged into coins. */
    @Test
    public void exchangeIntoCoins() throws Exception {
        login(MAIN);
        // Each row holds the amount field, its button, the amount typed and the coins expected: 1
        // of money gives 100 coins, and 30 of points give 30.
        for (int[] c : new int[][]{{R.id.et_xianjin, R.id.btn_xianjin, 1, 100}, {R.id.et_yuedubi, R.id.btn_yuedubi, 30, 30}}) {
            AccountBean before = account();
            ConvertActivity a = convert();
            type(a, R.id.et_jifen, "2");
            type(a, c[0], String.valueOf(c[2]));
            // 2 typed into et_jifen shows 200 on tv_jifen, the same ratio of 100 as et_xianjin.
            assertEquals("200", text(a, R.id.tv_jifen));
            assertEquals(String.valueOf(c[3]), text(a, c[0] == R.id.et_xianjin ? R.id.tv_xianjin : R.id.tv_yuedubi));
            click(a.findViewById(c[1]));
            until(a::isFinishing);
            assertEquals("兑换成功", toast());
            AccountBean after = account();
            assertEquals(before.getRemain() + c[3], after.getRemain());
            // Only the sum of money and points is checked, and it must drop by exactly the amount
            // typed.
            assertEquals(before.getMoney() + before.getIntegral() - c[2], after.getMoney() + after.getIntegral());
        }
    }

    /** An exchange the network drops ends the loading and says so. */
    @Test
    public void exchangeFailureEndsTheLoading() throws Exception {
        login(MAIN);
        ConvertActivity a = convert();
        type(a, R.id.et_xianjin, "1");
        server.drop("user/exchange");
        DetailsActivityTest.failsAndSays(a.findViewById(R.id.btn_xianjin));
    }

    /** An exchange is refused, unsent, when its amount is empty or zero; a long amount shows its exact product. */
    @Test
    public void exchangeChecks() throws Exception {
        login(MAIN);
        ConvertActivity a = convert();
        int[][] rows = {{R.id.et_xianjin, R.id.btn_xianjin, R.id.tv_xianjin}, {R.id.et_jifen, R.id.btn_jifen, R.id.tv_jifen},
                {R.id.et_yuedubi, R.id.btn_yuedubi, R.id.tv_yuedubi}};
        // A 20-digit input is past the long range. The money rows must show it times 100 exactly,
        // 1234567890123456789000, and the points row times 1.
        String[] what = {"金额", "金额", "积分"}, product = {"1234567890123456789000", "1234567890123456789000", "12345678901234567890"};
        for (int i = 0; i < rows.length; i++) {
            // Empty, then 0, then the long number; each invalid value gives its own toast.
            type(a, rows[i][0], "");
            click(a.findViewById(rows[i][1]));
            assertEquals("请输入兑换" + what[i], toast());
            type(a, rows[i][0], "0");
            click(a.findViewById(rows[i][1]));
            assertEquals("兑换" + what[i] + "不能为 0", toast());
            type(a, rows[i][0], "12345678901234567890");
            assertEquals(product[i], text(a, rows[i][2]));
        }
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
    }

    /** Promotion earnings: the total, ten a page, the rest on a pull up (after one that failed), then no more data. */
    @Test
    public void earningsLoadMore() throws Exception {
        login("13700000000");
        String code = account().getInvate_code();
        // Eleven accounts, 137000000 plus 10 to 20, redeem the first account's code. That gives 11
        // rows, one past a page of ten, and at 2 each a total of 22.
        for (int i = 10; i < 21; i++) {
            login("137000000" + i);
            await(ServerApi.getInvitation(code));
        }
        login("13700000000");
        MyEarningsActivity a = start(MyEarningsActivity.class);
        RecyclerView list = list(a, 10);
        assertEquals("累计收益：22", text(a, R.id.tv_total));
        assertEquals("邀请好友 书友0020 +2", row(list, 0));
        // A dropped load-more leaves 10 rows; the next pull brings the 11th.
        failedPullUp(a, "user/getUserSaleLog");
        pullUp(a);
        until(() -> list.getAdapter().getItemCount() == 11);
        TextView total = a.findViewById(R.id.tv_total);
        // The total is blanked so its rewrite shows that the last answer came back; the rows must
        // still number 11.
        total.setText("");
        pullUp(a);
        until(() -> total.getText().length() > 0);
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
    }

    /** A pull up on the records that fails keeps its page; the next one loads it. */
    @Test
    public void recordsLoadMoreAfterAFailure() throws Exception {
        login(MAIN);
        // Eleven type-3 exchanges give eleven records, one more than a page.
        for (int i = 0; i < 11; i++) await(ServerApi.getConvertExchange(3, "1"));
        MoneyHistoryActivity a = start(MoneyHistoryActivity.class, new Intent().putExtra(MoneyHistoryActivity.TYPE, 2));
        RecyclerView list = list(a, 10);
        failedPullUp(a, "user/getRecord");
        pullUp(a);
        until(() -> list.getAdapter().getItemCount() > 10);
    }

    /** A pull up whose request gets no answer, waited for until the footer is finished. */
    private static void failedPullUp(Activity a, String path) throws Exception {
        server.drop(path);
        pullUp(a);
        // server.drop() with no path is called only after the footer stops loading.
        until(() -> !CommentTest.loading(a.findViewById(R.id.refreshLayout)));
        server.drop();
    }

    private static ConvertActivity convert() throws Exception {
        ConvertActivity a = start(ConvertActivity.class);
        until(() -> a.findViewById(R.id.btn_xianjin) != null);
        return a;
    }

    /** Opens the records entry and finds the row (desc and amount) in the list. */
    private static void records(Activity deal, int entry, String title, String row) throws Exception {
        click(deal.findViewById(entry));
        MoneyHistoryActivity a = start(MoneyHistoryActivity.class, started(deal));
        assertEquals(title, text(a, R.id.titleTxt));
        RecyclerView list = list(a, 0);
        // Only laid-out children are searched, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) if (row.equals(row(list, i))) return;
        throw new AssertionError(title + " lacks " + row);
    }

    /** The shown list once it holds n items (any, for 0). */
    private static RecyclerView list(Activity a, int n) throws Exception {
        RecyclerView[] l = new RecyclerView[1];
        // The list must be shown with at least one laid-out child; an n of 0 accepts any item
        // count.
        until(() -> (l[0] = a.findViewById(R.id.recyclerView)) != null && l[0].isShown() && l[0].getChildCount() > 0
                && (n == 0 || l[0].getAdapter().getItemCount() == n));
        return l[0];
    }

    private static String row(RecyclerView list, int i) {
        View v = list.getChildAt(i);
        return ((TextView) v.findViewById(R.id.tv_item_name)).getText() + " " + ((TextView) v.findViewById(R.id.tv_item_money)).getText();
    }

    private static void pullUp(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolls to the last item and idles the looper so layout is done before the drag. The
        // drag runs from y 400 to 50 at x 100, with one shared time.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 50}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    private static AccountBean account() throws Exception {
        return await(ServerApi.getAccountBody()).getData();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
