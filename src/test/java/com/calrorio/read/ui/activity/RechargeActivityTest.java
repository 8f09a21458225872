/*
 * Robolectric test of the recharge screen. It logs in, waits for three plans, moves the selection,
 * then tries payment methods until one reports paid and the activity finishes. It then reads the
 * balance back from the server.
 */
package com.calrorio.read.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RechargeActivityTest extends ServerTest {

    @After
    public void unpaid() {
        // PayTask's paid flag is static and shared, so it is reset after every test, pass or fail,
        // and a paid answer cannot leak into a later test.
        PayTask.setPaid(false);
    }

    /** Plans, a pick; Alipay and WeChat answer unpaid (nothing done, WeChat wanted); a paid Alipay answer closes; no coins added. */
    @Test
    public void rechargeAnswersUnpaidAndAddsNoCoins() throws Exception {
        login("13800000000");
        RechargeActivity a = start(RechargeActivity.class);
        RecyclerView[] l = new RecyclerView[1];
        // The one-element array lets the lambda store the list it looks up, since a lambda can
        // only capture effectively final locals.
        until(() -> (l[0] = a.findViewById(R.id.recyclerView)) != null && l[0].getChildCount() == 3);
        RecyclerView list = l[0];
        assertEquals("3300阅读币 30元", text(list.getChildAt(1), R.id.tv_item_bi) + " " + text(list.getChildAt(1), R.id.tv_item_money1));
        // The first plan starts selected; clicking another row moves its view_bg highlight there
        // and sets the old one to GONE.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_bg).getVisibility());
        click(list.getChildAt(2));
        until(() -> list.getChildAt(2).findViewById(R.id.view_bg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.view_bg).getVisibility());
        click(a.findViewById(R.id.btn_duihuan));
        click(a.findViewById(R.id.rl_wechat));
        click(a.findViewById(R.id.btn_duihuan));
        until(() -> "需要安装微信客户端后才能进行支付".equals(toast()));
        // Only one toast in total, for the WeChat try, so the unpaid Alipay answer shows nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        PayTask.setPaid(true);
        click(a.findViewById(R.id.rl_pay));
        click(a.findViewById(R.id.btn_duihuan));
        until(a::isFinishing);
        assertEquals("支付成功", toast());
        // The balance is read from the server with await, not from the screen.
        assertEquals(100, await(ServerApi.getAccountBody()).getData().getRemain());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
