/*
 * Shows the user's account page. initView creates the presenter and shows the app version.
 * initData then either lays out a logged-out page or asks AccountPresenter for the account, whose
 * result arrives in setAccountBody. Login state is the shared static Constant.TOKEN, where empty
 * means logged out, and most rows in onClick send a logged-out user to login instead of opening
 * their screen. The last AccountBean received is kept so the trade-history row can pass the
 * balance on.
 */
package com.calrorio.read.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseFragment;
import com.calrorio.read.constants.Constant;
import com.calrorio.read.mode.bean.AccountBean;
import com.calrorio.read.mode.contract.AccountContract;
import com.calrorio.read.mode.presenter.AccountPresenter;
import com.calrorio.read.ui.activity.SettingActivity;
import com.calrorio.read.ui.activity.ConvertActivity;
import com.calrorio.read.ui.activity.DealHistoryActivity;
import com.calrorio.read.ui.activity.IntegralActivity;
import com.calrorio.read.ui.activity.MyBookInfoActivity;
import com.calrorio.read.ui.activity.MyEarningsActivity;
import com.calrorio.read.ui.activity.RechargeActivity;
import com.calrorio.read.ui.activity.UpdateInfoActivity;
import com.calrorio.read.ui.activity.WebViewActivity;
import com.calrorio.read.ui.dialog.DialogInvitationView;
import com.calrorio.read.utils.GlideAppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountFragment extends BaseFragment<AccountPresenter> implements AccountContract.View {
    @BindView(R.id.civ_frg_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_moneyinfo)
    LinearLayout llMoneyInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yqyj)
    TextView tvYQYj;
    @BindView(R.id.tv_bi)
    TextView tvBi;
    @BindView(R.id.tv_jifen)
    TextView tvJiFen;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_quit_login)
    TextView tvQuitLogin;
    @BindView(R.id.rl_txyqm)
    RelativeLayout rlTxyqm;
    @BindView(R.id.tv_txyqm)
    TextView tvTxyqm;
    /**
     * Most recent account data from setAccountBody; null while logged out or before the first
     * response, and the trade-history click does nothing until it is set.
     */
    private AccountBean mAccountBean;

    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initView(View root) {
        // Created here because initData calls mPresenter.getAccountBody when a token exists, so
        // initView has to have run first.
        mPresenter = new AccountPresenter();
        // AppUtils reads the installed package's version name, so the label matches the running
        // build.
        tvVersion.setText("当前版本:" + AppUtils.getAppVersionName());
    }


    @Override
    public void initData() {
        // TextUtils.isEmpty treats both null and an empty string as logged out, which covers the
        // empty token left by the logout click.
        if (TextUtils.isEmpty(Constant.TOKEN)) {
            showSuccess();
            tvQuitLogin.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the balance row's space in the layout, so the
            // header does not shift when setAccountBody later makes it visible.
            llMoneyInfo.setVisibility(View.INVISIBLE);
            tvName.setText("未登录");
            tvYQYj.setVisibility(View.GONE);
            tvTxyqm.setVisibility(View.GONE);
            rlTxyqm.setEnabled(true);
            ivHead.setImageResource(R.mipmap.default_head);
        } else {
            tvQuitLogin.setVisibility(View.VISIBLE);
            // Only the logout link is shown at once; the balance row, name, avatar and invitation
            // code wait for setAccountBody.
            mPresenter.getAccountBody();
        }
    }

    @Override
    public void setAccountBody(AccountBean accountBean) {
        this.mAccountBean = accountBean;
        llMoneyInfo.setVisibility(View.VISIBLE);
        tvYQYj.setVisibility(View.VISIBLE);
        // Loads the avatar URL with the default head as placeholder, the same image the logged-out
        // branch sets directly.
        GlideAppUtil.loadImage(mContext, accountBean.getImg(), R.mipmap.default_head, ivHead);
        tvName.setText(accountBean.getUsername());
        // Appending an empty string turns each value into a String, so setText takes the
        // CharSequence overload and never the int overload that treats its argument as a resource
        // id.
        tvBi.setText(accountBean.getRemain() + "");
        tvJiFen.setText(accountBean.getIntegral() + "");
        tvMoney.setText(accountBean.getMoney() + "");
        tvYQYj.setText(accountBean.getInvate_code());
        // An is_invate of 1 shows the marker text and disables the row, so the invitation dialog
        // cannot be reopened; any other value keeps the row tappable.
        if (accountBean.getIs_invate() == 1) {
            tvTxyqm.setVisibility(View.VISIBLE);
            rlTxyqm.setEnabled(false);
        } else {
            rlTxyqm.setEnabled(true);
        }
    }

    /**
     * All thirteen ids route to this one method through debounced listeners; the switch below
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_header, R.id.rl_jyjl,R.id.iv_recharge, R.id.rl_llls,
            R.id.rl_wddy, R.id.rl_txyqm, R.id.rl_yqyj,
            R.id.rl_wdsy, R.id.rl_dhsc, R.id.rl_jfsc, R.id.rl_llkf, R.id.tv_quit_login, R.id.rl_jcsj})
    public void onClick(View view) {
        // Most branches check Constant.TOKEN first and call startLoginActivity when it is empty;
        // the invitation dialog, settings and logout rows skip that check.
        switch (view.getId()) {
            case R.id.ll_header:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    startActivity(new Intent(mContext, UpdateInfoActivity.class));
                }
                break;
            case R.id.rl_jyjl:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    // Needs the loaded account because the history screen receives the current
                    // money value as an extra; before setAccountBody has run the tap is ignored.
                    if (mAccountBean != null) {
                        Intent intent = new Intent(mContext, DealHistoryActivity.class);
                        intent.putExtra(DealHistoryActivity.MONEY, mAccountBean.getMoney());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_recharge:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    startActivity(new Intent(mContext, RechargeActivity.class));
                }
                break;
            case R.id.rl_llls:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    // Browsing history and subscriptions open the same activity and differ only in
                    // the TITLE extra passed.
                    Intent intent = new Intent(mContext, MyBookInfoActivity.class);
                    intent.putExtra(MyBookInfoActivity.TITLE, "浏览历史");
                    startActivity(intent);
                }
                break;
            case R.id.rl_wddy:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    Intent intent = new Intent(mContext, MyBookInfoActivity.class);
                    intent.putExtra(MyBookInfoActivity.TITLE, "我的订阅");
                    startActivity(intent);
                }
                break;
            case R.id.rl_txyqm:
                // On success the dialog's callback applies the same marker-and-disable state that
                // setAccountBody uses when is_invate is 1.
                DialogInvitationView dialog = new DialogInvitationView(mContext);
                dialog.setDialogInvitationListener(new DialogInvitationView.DialogInvitationListener() {
                    @Override
                    public void onSuc() {
                        tvTxyqm.setVisibility(View.VISIBLE);
                        rlTxyqm.setEnabled(false);
                    }
                });
                dialog.showDialog();
                break;
            case R.id.rl_yqyj:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.URL, "https://app.example/api/user/invite");
                    intent.putExtra(WebViewActivity.TITLE, "广收门徒 坐享收益");
                    startActivity(intent);
                }
                break;
            case R.id.rl_wdsy:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    startActivity(new Intent(mContext, MyEarningsActivity.class));
                }
                break;
            case R.id.rl_dhsc:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    startActivity(new Intent(mContext, ConvertActivity.class));
                }
                break;
            case R.id.rl_jfsc:
                if (TextUtils.isEmpty(Constant.TOKEN)) {
                    startLoginActivity();
                } else {
                    startActivity(new Intent(mContext, IntegralActivity.class));
                }
                break;
            case R.id.rl_llkf:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.tv_quit_login:
                // Logout clears both the persisted token in SharedPreferences and the in-memory
                // Constant.TOKEN, so later checks here and a restarted app both see a logged-out
                // user.
                SPUtils.getInstance().remove(Constant.SP_TOKEN);
                Constant.TOKEN = "";
                startLoginActivity();
                break;
            case R.id.rl_jcsj:

                break;
        }
    }
}
