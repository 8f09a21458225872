/*
 * Tests the login, password and invitation flows against the test server, with ShareSDK clients
 * installed per test for the social logins. loggedIn counts a login as done when the screen
 * finishes and the token in Constant matches the one saved in SharedPreferences. The typing,
 * view-finding and toast helpers come from the shelf test. SMS codes are read back from the server
 * by phone, and the countdown is advanced by idling the main looper.
 */
package com.calrorio.read.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.UpdateInfoBean;
import com.calrorio.read.ui.dialog.DialogInvitationView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static com.calrorio.read.ui.fragment.BookShelfTest.find;
import static com.calrorio.read.ui.fragment.BookShelfTest.says;
import static com.calrorio.read.ui.fragment.BookShelfTest.text;
import static com.calrorio.read.ui.fragment.BookShelfTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTest {

    @After
    public void uninstallClients() {
        // Uninstalling both clients after every test keeps a client installed in one test from
        // making another test's install check pass.
        ShareSDK.installClient(Wechat.NAME, null);
        ShareSDK.installClient(QQ.NAME, null);
    }

    private static void loggedIn(LoginActivity a) throws Exception {
        until(a::isFinishing);
        // A non-empty in-memory token equal to the stored one shows the login was both applied and
        // persisted.
        assertFalse(Constant.TOKEN.isEmpty());
        assertEquals(Constant.TOKEN, SPUtils.getInstance().getString(Constant.SP_TOKEN));
    }

    private static void screen(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    // SMS code with its 60 s countdown; a new user sets a password, then MainActivity offers the invitation code
    @Test
    public void newUserLogsInByCodeSetsPasswordAndEntersAnInvitationCode() throws Exception {
        // MainActivity is started first because it is the screen that offers the invitation dialog
        // after login.
        start(MainActivity.class);
        LoginActivity a = start(LoginActivity.class);
        String phone = "13700000010";
        type(a, R.id.et_phone, phone);
        TextView send = find(a, R.id.tv_send_code);
        click(send);
        // The button is disabled while the countdown runs, once the code is sent.
        until(() -> !send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 s of idling, the label reads 29 or 30 seconds, allowing for which tick has
        // fired.
        assertTrue(send.getText().toString().matches("(29|30) s"));
        // 31 more seconds take the total to 61, past the 60 s countdown, so the button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
        // The code the server issued for this phone is typed in, so the login succeeds.
        type(a, R.id.et_code, server.code(phone));
        click(find(a, R.id.btn_login));
        loggedIn(a);
        // A new user is sent on to PasswordActivity, started with the intent LoginActivity fired.
        PasswordActivity p = start(PasswordActivity.class, started(a));
        type(p, R.id.et_pwd, "abc123");
        click(find(p, R.id.btn_save));
        until(p::isFinishing);
        DialogInvitationView d = (DialogInvitationView) ShadowDialog.getLatestDialog();
        type(d, R.id.et_dialog_invite, "CR1002");
        // says taps submit and expects this toast; the invitation code is credited as 50 coins,
        // checked below.
        says(find(d, R.id.btn_dialog_submit), "填写成功，获得50阅读币");
        assertFalse(d.isShowing());
        assertEquals(50, await(ServerApi.getAccountBody()).getData().getRemain());
        // The password just set works for a password login, which returns code 1.
        assertEquals(1, await(ServerApi.getLogin(phone, "", "abc123")).getCode());
    }

    // 11-digit phone and a filled field in both modes; wrong code or password refused; password login; forgot password sets a new one
    @Test
    public void loginChecksInBothModesThenPasswordLogin() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        View login = find(a, R.id.btn_login), mode = find(a, R.id.tv_login_phone);
        // A 10-digit phone is refused both for sending a code and for login, and the server never
        // issues a code for it.
        type(a, R.id.et_phone, "1380000000");
        says(find(a, R.id.tv_send_code), "请输入正确的手机号");
        type(a, R.id.et_code, "123456");
        says(login, "请输入正确的手机号");
        assertNull(server.code("1380000000"));
        type(a, R.id.et_phone, "13800000000");
        // An 11-digit phone with a code the server didn't issue is refused as a wrong code.
        says(login, "验证码错误");
        // Switching to password mode retitles the screen, hides send-code and shows
        // forgot-password.
        click(mode);
        assertEquals("密码登录", text(a, R.id.title_txt));
        assertEquals("快捷登录", text(a, R.id.tv_login_phone));
        assertEquals(View.GONE, find(a, R.id.tv_send_code).getVisibility());
        assertEquals(View.VISIBLE, find(a, R.id.tv_forget).getVisibility());
        // Right after the switch the login is refused as empty; from here et_code holds the
        // password.
        says(login, "输入信息为空");
        type(a, R.id.et_code, "654321");
        says(login, "手机号或密码错误");
        // Forgot-password resets a different phone's password with an SMS code, and that new
        // password then logs in.
        click(find(a, R.id.tv_forget));
        ForgetActivity f = start(ForgetActivity.class, started(a));
        type(f, R.id.et_phone, "13900000001");
        click(find(f, R.id.tv_send_code));
        until(() -> server.code("13900000001") != null);
        type(f, R.id.et_code, server.code("13900000001"));
        type(f, R.id.et_pwd, "pw9999");
        click(find(f, R.id.btn_login));
        until(f::isFinishing);
        assertEquals(1, await(ServerApi.getLogin("13900000001", "", "pw9999")).getCode());
        // An existing account logs in by password, and no further screen is started, unlike on the
        // new-user path.
        type(a, R.id.et_code, "123456");
        click(login);
        loggedIn(a);
        assertNull(started(a));
        assertEquals("书虫小白", await(ServerApi.getAccountBody()).getData().getUsername());
    }

    // WeChat and QQ need their client; WeChat's user (no gender set: 女) then logs in through user/wechatLogin
    @Test
    public void wechatLoginNeedsItsClient() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        // Without installed clients, each social button only shows a toast.
        says(find(a, R.id.tv_login_wx), "请安装微信客户端");
        says(find(a, R.id.tv_login_qq), "请安装QQ客户端");
        // A WeChat client with an open id, avatar and nickname is installed; the same tap then
        // logs in.
        ShareSDK.installClient(Wechat.NAME, new PlatformDb("wx-openid-7", null, "http://img.example/wx7.png", "微信书友"));
        click(find(a, R.id.tv_login_wx));
        loggedIn(a);
        UpdateInfoBean me = await(ServerApi.getUpdateUserInfo()).getData();
        assertEquals("微信书友", me.getUsername());
        // The profile takes the nickname, avatar and sex 1.
        assertEquals(1, me.getSex());
        assertEquals("http://img.example/wx7.png", me.getImage());
    }

    // With a stale token, a -1 reply (user/myInfo) and a 401 reply (user/setPwd) clear it and show LoginActivity
    @Test
    public void staleTokenLogsOutToLogin() throws Exception {
        // Pass 0 triggers the refusal by loading UpdateInfoActivity, and pass 1 by saving a
        // password; each pass starts from the same stale token in memory and in SharedPreferences.
        for (int i = 0; i < 2; i++) {
            Constant.TOKEN = "stale";
            SPUtils.getInstance().put(Constant.SP_TOKEN, "stale");
            // Resetting toasts keeps the first pass's message from satisfying the second pass's
            // wait.
            ShadowToast.reset();
            Activity s;
            if (i == 0) {
                s = start(UpdateInfoActivity.class);
            } else {
                s = start(PasswordActivity.class);
                type(s, R.id.et_pwd, "abc123");
                click(find(s, R.id.btn_save));
            }
            until(() -> "请先登录".equals(toast()));
            // Both copies of the token are emptied, and LoginActivity is the next screen started.
            assertEquals("", Constant.TOKEN);
            assertEquals("", SPUtils.getInstance().getString(Constant.SP_TOKEN));
            screen(started(s), LoginActivity.class);
        }
    }
}
