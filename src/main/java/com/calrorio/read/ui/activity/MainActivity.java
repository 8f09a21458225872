/*
 * Runs the app's main screen, where four fragments share one container and the bottom navigation
 * bar switches between them. Each switch hides every created fragment, then adds or shows the
 * chosen one in a single transaction. Start-up first looks fragments up by tag, so ones the
 * FragmentManager restored are reused rather than added twice, and it asks the server for init
 * data that can force an app update. An EventBus login message opens an invitation dialog, and
 * returning to the screen refreshes the shelf and account fragments. Closing the app takes two
 * back presses within 2000 ms.
 */
package com.calrorio.read.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.jaeger.library.StatusBarUtil;
import com.calrorio.read.R;
import com.calrorio.read.api.ServerApi;
import com.calrorio.read.app.App;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.SplashBean;
import com.calrorio.read.mode.callback.HttpResponse;
import com.calrorio.read.ui.dialog.DialogInvitationView;
import com.calrorio.read.ui.fragment.AccountFragment;
import com.calrorio.read.ui.fragment.BookShelfFragment;
import com.calrorio.read.ui.fragment.ChoicenessFragment;
import com.calrorio.read.ui.fragment.PicturesFragment;
import com.calrorio.read.utils.UpdateApkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivtiy implements CancelAdapt {
    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx bottomNavigation;
    @BindView(R.id.iv_f1_welfare)
    ImageView ivF1Welfare;
    @BindView(R.id.iv_f1_welfare_close)
    ImageView ivF1WelfareClose;
    /**
     * Time in milliseconds of the last back press that showed the quit toast; starting at 0 makes
     * the first press always exceed the 2000 ms window.
     */
    private long firstTime = 0;
    /**
     * Assigned in initLoadBefore, which must therefore run before initView uses it.
     */
    private FragmentManager supportFragmentManager;
    /**
     * Each fragment field stays null until it is found by tag or created on first selection;
     * hideFragments and the listener null-check them.
     */
    private BookShelfFragment bookShelfFragment;
    private ChoicenessFragment choicenessFragment;
    private PicturesFragment picturesFragment;
    private AccountFragment accountFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initLoadBefore() {
        supportFragmentManager = getSupportFragmentManager();
        // Registration here pairs with the unregister in onDestroy; until then, String[] posts
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // These tags must equal the ones passed to add() below, or restored fragments would be
        // missed and a second copy stacked in the container.
        bookShelfFragment = (BookShelfFragment) supportFragmentManager.findFragmentByTag("BookShelfFragment");
        choicenessFragment = (ChoicenessFragment) supportFragmentManager.findFragmentByTag("ChoicenessFragment");
        picturesFragment = (PicturesFragment) supportFragmentManager.findFragmentByTag("PicturesFragment");
        accountFragment = (AccountFragment) supportFragmentManager.findFragmentByTag("AccountFragment");
        // Only the choiceness fragment is added eagerly; the other three are created lazily when
        // their tab is first picked.
        if (choicenessFragment == null) {
            choicenessFragment = ChoicenessFragment.newInstance();
            supportFragmentManager.beginTransaction().add(R.id.fragment, choicenessFragment, "ChoicenessFragment").commitAllowingStateLoss();
        }
        // Highlights the item at index 1 at start, while the fragment shown is the choiceness one
        // added above.
        bottomNavigation.setCurrentItem(1);
        bottomNavigation.enableAnimation(false);
        bottomNavigation.enableShiftingMode(false);
        bottomNavigation.enableItemShiftingMode(false);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Hiding and showing go into one transaction that is committed once, so the switch
                // is applied as a single step.
                final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Hides the target fragment too; a later show() in the same transaction makes it
                // visible again.
                hideFragments(transaction);
                switch (item.getItemId()) {
                    case R.id.item_news://书架
                        setStatusBar(R.color.title_ff);
                        if (bookShelfFragment == null) {
                            bookShelfFragment = BookShelfFragment.newInstance();
                            transaction.add(R.id.fragment, bookShelfFragment, "BookShelfFragment");
                        } else {
                            transaction.show(bookShelfFragment);
                        }
                        break;
                    case R.id.item_lib:
                        setStatusBar(R.color.title_ff);
                        if (choicenessFragment == null) {
                            choicenessFragment = ChoicenessFragment.newInstance();
                            transaction.add(R.id.fragment, choicenessFragment, "ChoicenessFragment");
                        } else {
                            transaction.show(choicenessFragment);
                        }
                        break;
                    case R.id.item_find:
                        setStatusBar(R.color.title_ff);
                        if (picturesFragment == null) {
                            picturesFragment = PicturesFragment.newInstance();
                            transaction.add(R.id.fragment, picturesFragment, "PicturesFragment");
                        } else {
                            transaction.show(picturesFragment);
                        }
                        break;
                    case R.id.item_more:
                        // The account tab is the only one with a different status bar colour; the
                        // other three share title_ff.
                        setStatusBar(R.color.blue_50);
                        if (accountFragment == null) {
                            accountFragment = AccountFragment.newInstance();
                            transaction.add(R.id.fragment, accountFragment, "AccountFragment");
                        } else {
                            transaction.show(accountFragment);
                        }
                        break;
                }
                // Allows the commit even after instance state was saved, at the cost that this
                // switch may be lost if the activity is restored.
                transaction.commitAllowingStateLoss();
                // Returning true lets the navigation view mark the tapped item as selected.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Sends the current app version name; network errors are ignored, so start-up continues
        // without an update check.
        ServerApi.getInit(AppUtils.getAppVersionName()).compose(bindToLife()).subscribe(new Observer<HttpResponse<SplashBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<SplashBean> splashBeanHttpResponse) {

                // Code 1 is treated as success; only then is the app data handed to the update
                // checker, which may force an update.
                if (splashBeanHttpResponse.getCode() == 1) {
                    UpdateApkUtil.initMustUpdateApp(MainActivity.this, splashBeanHttpResponse.getData().getApp());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.iv_f1_welfare, R.id.iv_f1_welfare_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_f1_welfare://广收门徒
                // An empty token means no signed-in user, so the invite page is replaced by the
                // login screen.
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.URL, "https://books.example/api/user/invite");
                    intent.putExtra(WebViewActivity.TITLE, "广收门徒 坐享收益");
                    startActivity(intent);
                }
                break;
            case R.id.iv_f1_welfare_close://关闭
                // Hides both the banner and its close button for this activity instance only;
                // nothing persists the choice.
                ivF1Welfare.setVisibility(View.GONE);
                ivF1WelfareClose.setVisibility(View.GONE);
                break;
        }
    }

    private void setStatusBar(int colorId) {
        // Resolves the colour resource to an ARGB value and passes it to StatusBarUtil with 50 as
        // its alpha argument.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, colorId), 50);
    }

    @Override
    protected void onRestart() {
        // Reloads only fragments already created, so data changed while the user was on another
        // screen shows up on return.
        super.onRestart();
        if (bookShelfFragment != null) {
            bookShelfFragment.initData();
        }
        if (accountFragment != null) {
            accountFragment.initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] message) {
        // Expects an array of at least two elements: a shorter one throws
        // ArrayIndexOutOfBoundsException and a null first element throws NullPointerException.
        if (message[0].equals(Constant.EB_LOGIN) && message[1].equals("1")) {
            new DialogInvitationView(this).showDialog();
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (bookShelfFragment != null) {
            transaction.hide(bookShelfFragment);
        }
        if (choicenessFragment != null) {
            transaction.hide(choicenessFragment);
        }
        if (picturesFragment != null) {
            transaction.hide(picturesFragment);
        }
        if (accountFragment != null) {
            transaction.hide(accountFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first press at 10000 ms sees 10000 - 0 > 2000, shows the toast, stores 10000
        // and consumes the key; a press at 11500 sees 1500, calls App.closeAll and falls through
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, getString(R.string.main_quit), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                App.closeAll();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events being delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
