/*
 * Shared base for the app's screens: it fixes portrait orientation, registers the activity in
 * App.activityList, binds views and tints the status bar, then drives subclass setup through a
 * fixed sequence of abstract hooks. An optional presenter is attached after initView and detached
 * in onDestroy, and page start and end are reported to TCAgent on resume and pause. showLoading
 * wraps a view with LoadSir, and the show methods switch that wrapper between content, empty and
 * error states. Helper methods build explicit intents for the detail, reading, recharge,
 * evaluation and login screens.
 */
package com.calrorio.read.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.calrorio.read.R;
import com.calrorio.read.app.App;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.callback.EmptyCallback;
import com.calrorio.read.mode.callback.ErrorCallback;
import com.calrorio.read.mode.callback.LoadingCallback;
import com.calrorio.read.ui.activity.CartoonActivity;
import com.calrorio.read.ui.activity.DetailsActivity;
import com.calrorio.read.ui.activity.EvaluateBookActivity;
import com.calrorio.read.ui.activity.LoginActivity;
import com.calrorio.read.ui.activity.RechargeActivity;
import com.calrorio.read.ui.read.ReadActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.noober.background.BackgroundLibrary;
import com.tendcloud.tenddata.TCAgent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivtiy<T extends BaseContract.Basepresenter> extends RxAppCompatActivity implements BaseContract.Baseview {
    /**
     * Created by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Holds the service from the most recent showLoading call; the show methods act on it.
     */
    private LoadService loadService;
    /**
     * Subclasses assign this before attachView runs, that is in initLoadBefore or initView; if it
     * stays null, attach and detach are skipped.
     */
    @Nullable
    protected T mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BackgroundLibrary.inject2(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        App.activityList.add(this);
        // The layout must be set before ButterKnife binds, since binding looks up views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Tints the status bar with the title color, passing an alpha of 50.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.title_ff),50);
        // Hook order matters: initView runs before attachView so a presenter created there gets
        // attached, and initData runs last so any load it starts has the presenter attached to
        // this view.
        initLoadBefore();
        initView();
        attachView();
        initData();
    }

    protected abstract void initLoadBefore();

    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachview(this);
        }
    }

    private void destroyView() {
        if (mPresenter != null) {
            mPresenter.destroyview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages are keyed by the subclass's simple name, so each concrete screen reports
        // separately.
        TCAgent.onPageStart(this, getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, getClass().getSimpleName());
    }

    @Override
    public LoadService showLoading(View view) {
        // Each call replaces loadService; tapping a state page shows the loading page and calls
        // initData again to retry.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                initData();
            }
        });
        return loadService;
    }

    @Override
    public void showSuccess() {
        // Without a prior showLoading call these state switches do nothing.
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showError() {
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public <V> LifecycleTransformer<V> bindToLife() {
        // Lets presenters bind their streams to this activity's lifecycle so subscriptions end
        // with it.
        return this.<V>bindToLifecycle();
    }

    /**
     * 跳转书籍详情
     *
     * @param bookid
     */
    protected void startDetailsActivity(int bookid) {
        Intent intent = new Intent();
        intent.setClass(this, DetailsActivity.class);
        intent.putExtra(DetailsActivity.BOOKID, bookid);
        startActivity(intent);
    }

    /**
     * 阅读章节
     *
     * @param bookid
     */
    protected void startReadActivity(int bookid, int type) {
        Intent intent = new Intent();
        // Type 2 opens CartoonActivity; any other value, such as 1, opens ReadActivity, each with
        // the id under its own BOOKID key.
        if (type == 2) {
            intent.putExtra(CartoonActivity.BOOKID, bookid);
            intent.setClass(this, CartoonActivity.class);
        } else {
            intent.putExtra(ReadActivity.BOOKID, bookid);
            intent.setClass(this, ReadActivity.class);
        }
        startActivity(intent);
    }

    /**
     * 跳转充值
     */
    protected void startPayActivity() {
        Intent intent = new Intent();
        intent.setClass(this, RechargeActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转评价
     *
     * @param bookid
     * @param grade
     * @param pid
     */
    protected void startEvaluateBook(int bookid, int grade, int pid) {
        // TextUtils.isEmpty treats a null token like an empty one, so either case opens login
        // instead and no evaluation screen is started.
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            startLoginActivity();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EvaluateBookActivity.BOOKID, bookid);
        intent.putExtra(EvaluateBookActivity.GRADE, grade);
        intent.putExtra(EvaluateBookActivity.PID, pid);
        intent.setClass(this, EvaluateBookActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转登录
     */
    public void startLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: leave the activity list, release view bindings and detach the
        // presenter before the base class finishes.
        App.activityList.remove(this);
        unbinder.unbind();
        destroyView();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();
}
