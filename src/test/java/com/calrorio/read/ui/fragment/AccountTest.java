/*
 * Drives the account tab of MainActivity, and the screens it leads to, against the test server
 * that ServerTest provides. Each test checks which activity an entry starts, what the page shows
 * and what the server holds afterwards. GUARDED and SCREENS are parallel arrays: logged out, every
 * guarded entry must start LoginActivity, and logged in, each must start the screen at the same
 * index. account() opens the tab and waits for the user name, so tests log in first and then open
 * the page. The view helpers find, text, type, says and tab come from BookShelfTest.
 */
package com.calrorio.read.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.UpdateInfoBean;
import com.calrorio.read.ui.activity.ConvertActivity;
import com.calrorio.read.ui.activity.DealHistoryActivity;
import com.calrorio.read.ui.activity.IntegralActivity;
import com.calrorio.read.ui.activity.LoginActivity;
import com.calrorio.read.ui.activity.MainActivity;
import com.calrorio.read.ui.activity.MyBookInfoActivity;
import com.calrorio.read.ui.activity.MyEarningsActivity;
import com.calrorio.read.ui.activity.RechargeActivity;
import com.calrorio.read.ui.activity.SettingActivity;
import com.calrorio.read.ui.activity.UpdateInfoActivity;
import com.calrorio.read.ui.activity.WebViewActivity;
import com.calrorio.read.ui.dialog.DialogInvitationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import okio.Okio;

import static com.calrorio.read.ui.fragment.BookShelfTest.find;
import static com.calrorio.read.ui.fragment.BookShelfTest.says;
import static com.calrorio.read.ui.fragment.BookShelfTest.tab;
import static com.calrorio.read.ui.fragment.BookShelfTest.text;
import static com.calrorio.read.ui.fragment.BookShelfTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTest {
    /**
     * Entries that need a login, in the same order as SCREENS; the logged-in loop indexes SCREENS
     * by the GUARDED position, so both arrays must grow together or that loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] GUARDED = {R.id.ll_header, R.id.rl_jyjl, R.id.iv_recharge, R.id.rl_llls, R.id.rl_wddy,
            R.id.rl_yqyj, R.id.rl_wdsy, R.id.rl_dhsc, R.id.rl_jfsc};
    /**
     * MyBookInfoActivity appears twice because rl_llls and rl_wddy both open it; only the class
     * name is compared, not the intent extras.
     */
    private static final Class<?>[] SCREENS = {UpdateInfoActivity.class, DealHistoryActivity.class, RechargeActivity.class,
            MyBookInfoActivity.class, MyBookInfoActivity.class, WebViewActivity.class, MyEarningsActivity.class,
            ConvertActivity.class, IntegralActivity.class};

    private static void opens(Activity a, int entry, Class<?> screen) {
        // The check reads the most recently started activity right after the click and compares
        // only its class name.
        click(find(a, entry));
        assertEquals(screen.getName(), started(a).getComponent().getClassName());
    }

    private static MainActivity account(String name) throws Exception {
        // tab() returns once tv_name is shown, but the name may still be a stale value, so the
        // second wait holds until it matches the expected login state.
        MainActivity a = tab(R.id.item_more, R.id.tv_name);
        until(() -> name.equals(text(a, R.id.tv_name)));
        return a;
    }

    // Logged out every guarded entry asks to log in; logged in the summary shows and the entries open; both logouts
    @Test
    public void accountShowsTheSummaryAndGuardsItsEntries() throws Exception {
        // 未登录 is the name shown with no session, so the guarded entries are tried while logged
        // out; the quit button stays hidden in that state.
        MainActivity a = account("未登录");
        assertEquals(View.GONE, find(a, R.id.tv_quit_login).getVisibility());
        for (int entry : GUARDED) opens(a, entry, LoginActivity.class);
        login("13800000000");
        // A fresh MainActivity is started after login instead of reusing a; the balances and
        // invite code below are what the test server holds for this account.
        MainActivity b = account("书虫小白");
        assertEquals("100", text(b, R.id.tv_bi));
        assertEquals("500", text(b, R.id.tv_jifen));
        assertEquals("150", text(b, R.id.tv_money));
        assertEquals("CR1001", text(b, R.id.tv_yqyj));
        for (int i = 0; i < GUARDED.length; i++) opens(b, GUARDED[i], SCREENS[i]);
        // Logging out from the account page starts LoginActivity and empties the in-memory token.
        opens(b, R.id.tv_quit_login, LoginActivity.class);
        assertEquals("", Constant.TOKEN);
        // Logging in again gives the settings screen a session to log out of; rl_llkf starts
        // SettingActivity, which is then built from that intent.
        login("13800000000");
        click(find(b, R.id.rl_llkf));
        SettingActivity s = start(SettingActivity.class, started(b));
        assertEquals("关于我们", text(s, R.id.title_txt));
        // Logging out from settings also finishes that screen and clears the token both in memory
        // and in SharedPreferences under SP_TOKEN.
        opens(s, R.id.tv_quit_login, LoginActivity.class);
        assertTrue(s.isFinishing());
        assertEquals("", Constant.TOKEN);
        assertEquals("", SPUtils.getInstance().getString(Constant.SP_TOKEN));
    }

    // 填写邀请码 on the account page: empty and unknown codes refused, a valid one rewards coins and marks it done
    @Test
    public void invitationCodeFromTheAccountPage() throws Exception {
        login("13700000020");
        MainActivity a = account("书友0020");
        click(find(a, R.id.rl_txyqm));
        // The dialog is taken as the latest one Robolectric recorded, which is the one rl_txyqm
        // just opened.
        DialogInvitationView d = (DialogInvitationView) ShadowDialog.getLatestDialog();
        View submit = find(d, R.id.btn_dialog_submit);
        // With the field empty the first toast appears; an unknown code gives 邀请码无效 and leaves the
        // dialog open for another try.
        says(submit, "请填写正确邀请码");
        type(d, R.id.et_dialog_invite, "CR9999");
        says(submit, "邀请码无效");
        assertTrue(d.isShowing());
        type(d, R.id.et_dialog_invite, "CR1002");
        // A valid code closes the dialog, shows tv_txyqm and disables rl_txyqm so the row can't be
        // used again; a server balance of exactly 50 means this account held no coins before the
        // reward.
        says(submit, "填写成功，获得50阅读币");
        assertFalse(d.isShowing());
        assertEquals(View.VISIBLE, find(a, R.id.tv_txyqm).getVisibility());
        assertFalse(find(a, R.id.rl_txyqm).isEnabled());
        assertEquals(50, await(ServerApi.getAccountBody()).getData().getRemain());
    }

    // The profile loads into the form; an empty nickname is refused; the edits and a picked avatar are saved
    @Test
    public void editProfileSavesToTheServer() throws Exception {
        login("13700000030");
        MainActivity a = account("书友0030");
        click(find(a, R.id.ll_header));
        UpdateInfoActivity u = start(UpdateInfoActivity.class, started(a));
        // The form fills after the server's reply arrives, so the test waits for the nickname
        // before editing.
        until(() -> "书友0030".equals(text(u, R.id.et_nickname)));
        assertTrue(((android.widget.RadioButton) find(u, R.id.rb_man)).isChecked());
        // A nickname of a single space is refused, so the save check treats whitespace-only input
        // as empty.
        type(u, R.id.et_nickname, " ");
        says(find(u, R.id.btn_save), "请输入昵称");
        type(u, R.id.et_nickname, "夜猫子");
        click(find(u, R.id.rb_woman));
        type(u, R.id.et_name, "张三");
        type(u, R.id.et_tel, "13900001111");
        type(u, R.id.et_address, "北京市海淀区");
        click(find(u, R.id.civ_head));
        // Tapping the avatar starts a GET_CONTENT picker for a result; the test answers it with a
        // file Uri to arbitrary bytes written in the cache dir.
        Intent pick = shadowOf(u).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(u.getCacheDir(), "picked.png");
        byte[] bytes = "picked avatar".getBytes();
        Files.write(png.toPath(), bytes);
        shadowOf(u).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The toast and the finishing activity show the save went through; the profile is then
        // read back from the server.
        says(find(u, R.id.btn_save), "保存成功");
        assertTrue(u.isFinishing());
        UpdateInfoBean me = await(ServerApi.getUpdateUserInfo()).getData();
        assertEquals("夜猫子", me.getUsername());
        // Choosing rb_woman is saved as sex 1.
        assertEquals(1, me.getSex());
        assertEquals("张三 13900001111 北京市海淀区", me.getName() + " " + me.getTel() + " " + me.getAddress());
        // The avatar is fetched from the URL the server returns and must match the picked file
        // byte for byte, so the upload sends it unaltered.
        try (InputStream in = new URL(me.getImage()).openStream()) {
            assertArrayEquals(bytes, Okio.buffer(Okio.source(in)).readByteArray());
        }
    }
}
