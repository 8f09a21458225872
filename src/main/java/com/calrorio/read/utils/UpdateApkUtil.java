/*
 * Forces an update when the server version is newer than the installed version name. A
 * non-cancelable dialog offers to exit the whole app or download. The download runs on OkGo's
 * shared OkHttp client and streams the body into update.apk in the cache path. Whole-percent
 * progress goes to the progress dialog on the UI thread, and on success the dialog closes and
 * installation of the file starts. HTTP and IO failures go through onFailure, which closes the
 * dialog and toasts.
 */
package com.calrorio.read.utils;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calrorio.read.app.App;
import com.calrorio.read.mode.bean.SplashBean;
import com.calrorio.read.ui.dialog.DialogUpdateApk;
import com.calrorio.read.ui.read.FileUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 强制更新：服务器版本较新时提示（不可取消），下载apk并显示进度，然后安装
 */
public class UpdateApkUtil {

    public static void initMustUpdateApp(final Activity activity, final SplashBean.AppBean app) {
        // Null app info, or a version that is not strictly newer, returns without showing
        // anything.
        if (app == null || !isNewer(app.getVersion(), AppUtils.getAppVersionName())) {
            return;
        }
        final MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content("发现新版本 " + app.getVersion() + "\n" + app.getDesc()).btnText("退出", "立即更新");
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The exit choice closes the app's activities instead of continuing with the old
                // version.
                App.closeAll();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                downloadApk(activity, app.getUrl());
            }
        });
        dialog.show();
    }

    //版本号逐段比较，如 1.0.10 比 1.0.9 新
    private static boolean isNewer(String version, String current) {
        // split takes a regex, so the dot is escaped. A missing segment counts as 0, so "1.0"
        // equals "1.0.0"; a non-numeric segment makes parseInt throw NumberFormatException.
        String[] v = version.split("\\."), c = current.split("\\.");
        for (int i = 0; i < Math.max(v.length, c.length); i++) {
            int a = i < v.length ? Integer.parseInt(v[i]) : 0;
            int b = i < c.length ? Integer.parseInt(c[i]) : 0;
            if (a != b) {
                // The first differing segment decides: 1.0.10 against 1.0.9 compares 10 with 9 at
                // index 2 and returns true.
                return a > b;
            }
        }
        // Equal versions are not newer, so no dialog is shown.
        return false;
    }

    private static void downloadApk(final Activity activity, String url) {
        final DialogUpdateApk dialogUpdateApk = new DialogUpdateApk(activity);
        dialogUpdateApk.show();
        // Fixed name, so each download overwrites the previous file.
        final File file = new File(FileUtils.getCachePath(), "update.apk");
        // enqueue delivers callbacks on an OkHttp background thread, which is why every UI change
        // below goes through runOnUiThread.
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogUpdateApk.dismiss();
                        ToastUtils.showShort("下载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // Closes the unread body before reporting the failure.
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length, and progress then stays 0
                // until install.
                long total = response.body().contentLength();
                long sum = 0;
                int lastProgress = 0;
                byte[] buf = new byte[8192];
                int len;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // Computed in long to avoid overflow on large files; 3,000,000 of
                        // 12,000,000 bytes gives 25.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // Posting only when the whole percent changes limits the UI posts to about
                        // 100 per download.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialogUpdateApk.setProgress(progress);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // A partly written file can remain, and the installer is not started.
                    onFailure(call, e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogUpdateApk.dismiss();
                        AppUtils.installApp(file);
                    }
                });
            }
        });
    }
}
