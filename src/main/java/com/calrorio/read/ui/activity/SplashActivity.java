/*
 * Launch screen. It first copies the saved token and theme type from shared preferences into
 * Constant. Once the phone-state permission is held, it records the device identifier, waits one
 * second, opens the guide on first run or the main screen otherwise, and finishes. Without the
 * permission it requests the storage and phone-state permissions. A denial shows a dialog whose
 * buttons either quit or open this app's system settings page. On return, onRestart checks the
 * permission again and continues.
 */
package com.calrorio.read.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseActivtiy implements CancelAdapt {

    @BindView(R.id.iv_ad)
    ImageView          ivAd;
    @BindView(R.id.tv_time)
    TextView           tvTime;
    private MaterialDialog dialog;
    private Handler        handler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initLoadBefore() {

        Constant.TOKEN = SPUtils.getInstance().getString(Constant.SP_TOKEN, "");
        // Any stored value other than 1, including the default 0 used when nothing is stored,
        // selects theme 0.
        if (SPUtils.getInstance().getInt(Constant.SP_THEMETYPE, 0) == 1) {
            Constant.THEMETYPE = 1;
        } else {
            Constant.THEMETYPE = 0;
        }


    }

    @Override
    protected void initView() {
        initDialog();
        // Only READ_PHONE_STATE is checked, because startMain reads the device identifier with it.
        // Storage is requested alongside it but is not checked on this path.
        if (XXPermissions.isHasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            startMain();
        } else {
            initPermissions();
        }
    }

    @Override
    protected void initData() {

    }

    private void initDialog() {
        dialog = new MaterialDialog(this);
        // Back presses and outside touches cannot close the dialog, so the user must pick one of
        // its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content(getString(R.string.splash_dialog_content)).btnText(getString(R.string.splash_dialog_btn_quit), getString(R.string.splash_dialog_goopen));
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                finish();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The settings button leaves the dialog open, so onRestart can tell on return that
                // this path was taken.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });

    }

    /**
     * 请求权限
     */
    private void initPermissions() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // startMain runs only when every requested permission was granted. A
                        // partial grant leaves the screen waiting.
                        if (all) {
                            startMain();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        dialog.show();

                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (XXPermissions.isHasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            // Because the dialog must be showing, this continuation runs only on a return after a
            // denial, and an ordinary restart does not call startMain again.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();

                startMain();
            }
        }

    }

    @SuppressLint("MissingPermission")
    private void startMain() {
        TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp().getSystemService(Application.TELEPHONY_SERVICE);
        // On API 26 and later getImei is used. Older versions read getDeviceId instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Constant.MIMEI = telephonyManager.getImei();
        } else {
            Constant.MIMEI = telephonyManager.getDeviceId();
        }

        // The handler was created when the activity was constructed on the main thread, so the
        // runnable runs on the main thread after a 1000 ms delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty or missing SP_FIRSTAPP value is treated as a first run and opens the
                // guide. This class never writes that key.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(Constant.SP_FIRSTAPP)) ) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                // Finishing takes the splash screen off the back stack, so pressing back on the
                // next screen does not return here.
                SplashActivity.this.finish();
            }
        }, 1000);
    }
}
