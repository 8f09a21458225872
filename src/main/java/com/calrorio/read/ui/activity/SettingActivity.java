/*
 * Shows a settings screen with a back control and a logout control. Logging out removes the stored
 * token from shared preferences, clears the in-memory Constant.TOKEN, opens the login screen and
 * closes this activity.
 */
package com.calrorio.read.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;

public class SettingActivity extends BaseActivtiy {

    @BindView(R.id.title_txt)
    TextView           titleTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("关于我们");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_view, R.id.tv_quit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_quit_login:
                // Both the persisted token and the in-memory copy are cleared, so neither the
                // running process nor a later start of the app keeps the old session.
                SPUtils.getInstance().remove(Constant.SP_TOKEN);
                Constant.TOKEN="";
                startLoginActivity();
                this.finish();
                break;
        }
    }
}
