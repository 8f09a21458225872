/*
 * Tests the points shop and the task list against the test server. list finds each screen's
 * content by waiting for a shown RecyclerView with a given item count and laid-out rows. row
 * compares a row as its TextViews' texts joined by spaces. The shop test buys twice: the first buy
 * spends 300 of 500 points once an address is entered; the second finds the address filled in and,
 * with 200 points left, is refused. The task test signs in, claims the sign-in reward and then
 * tries to sign in again.
 */
package com.calrorio.read.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.mode.bean.AccountBean;
import com.calrorio.read.ui.dialog.DialogShopInfoView;
import com.calrorio.read.ui.dialog.DialogSignView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class IntegralActivityTest extends ServerTest {

    /** Goods by type → detail → address dialog (empty refused, filled buys) → records; the next buy confirms the saved address. */
    @Test
    public void pointsShopBuysWithAddress() throws Exception {
        login("13800000000");
        IntegralActivity shop = start(IntegralActivity.class);
        // The first recyclerView found from the decor view holds the 2 goods types; each type row
        // holds its own goods list.
        RecyclerView groups = list(shop.getWindow().getDecorView(), 2);
        assertEquals("500积分", text(shop.findViewById(R.id.tv_jifen)));
        assertEquals("实物", text(groups.getChildAt(0).findViewById(R.id.tv_item_title)));
        RecyclerView goods = list(groups.getChildAt(0), 2);
        // The first goods row reads as its name, price and exchanged count joined by spaces.
        assertEquals("书签套装 300积分 已换:25", row(goods.getChildAt(0), R.id.tv_item_name, R.id.tv_item_jifen, R.id.tv_item_history));
        click(goods.getChildAt(0));
        IntegralDetailActivity detail = start(IntegralDetailActivity.class, started(shop));
        Dialog dialog = order(detail, 2);
        assertEquals("请填写收货信息", text(dialog.findViewById(R.id.tv_dialog_title)));
        click(dialog.findViewById(R.id.btn_duihuan));
        assertEquals("填入信息不能为空", toast());
        int[] fields = {R.id.et_dialog_name, R.id.et_dialog_phone, R.id.et_dialog_address};
        String[] values = {"张三", "13800000000", "北京路1号"};
        // fields and values share one order, so index i pairs each field with its value.
        for (int i = 0; i < 3; i++) ((TextView) dialog.findViewById(fields[i])).setText(values[i]);
        click(dialog.findViewById(R.id.btn_duihuan));
        until(detail::isFinishing);
        assertEquals("兑换成功", toast());
        // The 300-point buy leaves 500 − 300 = 200 points.
        assertEquals(200, account().getIntegral());
        click(shop.findViewById(R.id.tv_jifen_history));
        ShopHistoryActivity records = start(ShopHistoryActivity.class, started(shop));
        RecyclerView orders = list(records.getWindow().getDecorView(), 1);
        // The new order is listed with its goods, price and not-shipped state.
        assertEquals("书签套装 300积分 未发货", row(orders.getChildAt(0), R.id.tv_item_name, R.id.tv_item_jifen, R.id.tv_item_lingqu));

        // A second detail page is opened directly with goods id 2, not through the shop.
        IntegralDetailActivity next = start(IntegralDetailActivity.class, new Intent().putExtra(IntegralDetailActivity.ID, 2));
        dialog = order(next, 2);
        assertEquals("请确认收货信息", text(dialog.findViewById(R.id.tv_dialog_title)));
        // The address saved by the first buy comes back in each field, in the same order as
        // values.
        for (int i = 0; i < 3; i++) assertEquals(values[i], text(dialog.findViewById(fields[i])));
        click(dialog.findViewById(R.id.btn_duihuan));
        // With 200 points left, the buy is refused and the detail page stays open.
        until(() -> "积分不足".equals(toast()));
        assertFalse(next.isFinishing());
    }

    /** The task list; 签到 gives coins and makes its task claimable; the claim adds points; a second sign-in is refused. */
    @Test
    public void tasksSignInAndClaim() throws Exception {
        login("13700000001");
        TaskActivity a = start(TaskActivity.class);
        RecyclerView list = list(a.getWindow().getDecorView(), 4);
        // The list holds 4 tasks, and the sign-in task starts as to-do with +10.
        assertEquals("每日签到 +10 去完成", task(list));
        assertEquals("发表一条评论 +15 去完成", row(list.getChildAt(3), R.id.tv_item_title, R.id.tv_item_jifen, R.id.tv_item_lingqu));
        click(a.findViewById(R.id.title_sign));
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogSignView);
        // Signing in shows the dialog crediting 10 reading coins.
        assertEquals("恭喜您获得10阅读币", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)));
        // After the sign-in the task row switches to its claim state; the claim tap then moves it
        // to done.
        until(() -> "每日签到 +10 领取".equals(task(list)));
        click(list.getChildAt(0));
        until(() -> "每日签到 +10 已完成".equals(task(list)));
        assertEquals("领取成功，积分+10", toast());
        // The sign-in coins and the claimed points are separate balances, 10 each.
        AccountBean account = account();
        assertEquals(10, account.getRemain());
        assertEquals(10, account.getIntegral());
        click(a.findViewById(R.id.title_sign));
        // A second sign-in on the same day is refused with a toast.
        until(() -> "今天已经签到过了".equals(toast()));
    }

    /** Waits for the goods' pictures, taps 兑换 and gives the address dialog. */
    private static Dialog order(Activity detail, int pictures) throws Exception {
        // Waiting for the pictures list first makes sure the details have loaded before the buy
        // button is tapped.
        list(detail.getWindow().getDecorView(), pictures);
        click(detail.findViewById(R.id.btn_duihuan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exact class is compared, so a subclass of DialogShopInfoView would fail here.
        assertEquals(DialogShopInfoView.class, dialog.getClass());
        return dialog;
    }

    /** The shown list under root once it holds n items and shows them. */
    private static RecyclerView list(View root, int n) throws Exception {
        // A one-slot array lets the lambda keep the list it found, since a lambda can't assign a
        // local variable.
        RecyclerView[] l = new RecyclerView[1];
        // getChildCount above zero means rows are laid out, which the callers' getChildAt needs;
        // the item count alone doesn't show that.
        until(() -> (l[0] = root.findViewById(R.id.recyclerView)) != null && l[0].isShown()
                && l[0].getAdapter().getItemCount() == n && l[0].getChildCount() > 0);
        return l[0];
    }

    private static String task(RecyclerView list) {
        return row(list.getChildAt(0), R.id.tv_item_title, R.id.tv_item_jifen, R.id.tv_item_lingqu);
    }

    private static String row(View v, int... ids) {
        StringBuilder s = new StringBuilder();
        // A space goes before each text but the first, so three fields give "a b c".
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(text(v.findViewById(id)));
        return s.toString();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static AccountBean account() throws Exception {
        return await(ServerApi.getAccountBody()).getData();
    }
}
