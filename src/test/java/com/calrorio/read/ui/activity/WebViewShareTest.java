/*
 * Robolectric tests of the web view screen and the share dialog. The first test loads a plain link
 * and the invite page and inspects the ShadowWebView's last URL, its headers and its chrome client
 * title callback. The second shows DialogShare on a bare host activity and checks the server's
 * share task after each platform. ShareSDK.installClient sets which clients exist; it is static,
 * so the @After hook removes both after every test.
 */
package com.calrorio.read.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrorio.read.R;
import com.calrorio.read.ServerTest;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.ShareInfoBean;
import com.calrorio.read.ui.dialog.DialogShare;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WebViewShareTest extends ServerTest {

    @After
    public void uninstallClients() {
        ShareSDK.installClient(Wechat.NAME, null);
        ShareSDK.installClient(QQ.NAME, null);
    }

    /** A banner link loads with the page's own title and no share; the invite page keeps its title and offers 收徒 sharing. */
    @Test
    public void linkAndInvitePage() throws Exception {
        login("13800000000");
        // Only URL is given, so the page's own title replaces the screen title and tv_share stays
        // GONE.
        WebViewActivity link = start(WebViewActivity.class, new Intent().putExtra(WebViewActivity.URL, "https://books.example/news/1"));
        ShadowWebView web = shadowOf((WebView) link.findViewById(R.id.webView));
        assertEquals("https://books.example/news/1", web.getLastLoadedUrl());
        web.getWebChromeClient().onReceivedTitle(null, "新书上架");
        assertEquals("新书上架", text(link, R.id.title_txt));
        assertEquals(View.GONE, link.findViewById(R.id.tv_share).getVisibility());

        WebViewActivity invite = start(WebViewActivity.class, new Intent().putExtra(WebViewActivity.URL, "https://app.example/api/user/invite")
                .putExtra(WebViewActivity.TITLE, "广收门徒 坐享收益"));
        web = shadowOf((WebView) invite.findViewById(R.id.webView));
        // The invite page is loaded with Constant.TOKEN in a token header.
        assertEquals(Constant.TOKEN, web.getLastAdditionalHttpHeaders().get("token"));
        // With a TITLE extra, a received page title does not replace it.
        web.getWebChromeClient().onReceivedTitle(null, "invite");
        assertEquals("广收门徒 坐享收益", text(invite, R.id.title_txt));
        click(invite.findViewById(R.id.tv_share));
        until(() -> ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("微信收徒 朋友圈收徒 QQ收徒 空间收徒", text(share, R.id.tv_wx_share) + " " + text(share, R.id.tv_wx_pyq)
                + " " + text(share, R.id.tv_qq_share) + " " + text(share, R.id.tv_qq_zong));
        click(share.findViewById(R.id.tv_restart));
        assertFalse(share.isShowing());
    }

    /** With no client a share fails and the share task stays open; with WeChat and QQ each platform's share completes it. */
    @Test
    public void shareToEachPlatform() throws Exception {
        // A bare Activity hosts the dialog, so only DialogShare's own handling is exercised.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        login("13700000100");
        ShareInfoBean info = await(ServerApi.getShareInfo(1, 1)).getData();
        // With no client installed, the WeChat share toasts and closes the dialog, and the task
        // stays open (0).
        Dialog d = share(host, info, R.id.tv_wx_share);
        assertEquals("客户端未安装", toast());
        assertFalse(d.isShowing());
        assertEquals(0, shareTask());
        ShareSDK.installClient(Wechat.NAME, new PlatformDb("wx-1", "m", "", "读者"));
        ShareSDK.installClient(QQ.NAME, new PlatformDb("qq-1", "f", "", "读者"));
        int[] platforms = {R.id.tv_wx_share, R.id.tv_wx_pyq, R.id.tv_qq_share, R.id.tv_qq_zong};
        for (int i = 0; i < platforms.length; i++) {
            // Each platform shares as a fresh user, 13700000110 to 13700000113, so each starts
            // with the task open.
            login("1370000011" + i);
            share(host, info, platforms[i]);
            assertEquals("分享成功", toast());
            until(() -> shareTask() == 1);
        }
    }

    private static Dialog share(Activity host, ShareInfoBean info, int platform) {
        DialogShare d = new DialogShare(host, info);
        d.show();
        shadowOf(Looper.getMainLooper()).idle();
        click(d.findViewById(platform));
        return d;
    }

    /** The status of the server's 分享一次 task for the user logged in (0 open, 1 done). */
    private static int shareTask() throws Exception {
        // The task at index 2 of the server's list is read as the 分享一次 task.
        return await(ServerApi.getTaskList()).getData().getResult().get(2).getStatus();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
