/*
 * Connects AccountFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches a debounced click listener to thirteen
 * views that forwards to AccountFragment.onClick. The clickable views are also kept in this object
 * so that unbind can detach their listeners later. unbind reverses the constructor by nulling the
 * fragment's fields and the listeners, and it may run only once per binding.
 */
package com.calrorio.read.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrorio.read.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private AccountFragment target;

    /**
     * Clickable views held so unbind can remove their listeners; click-only ids such as the header
     * have no other reference.
     */
    private View tvQuitLoginView;
    private View rlTxyqmView;
    private View llHeaderView;
    private View rlJyjlView;
    private View ivRechargeView;
    private View rlLllsView;
    private View rlWddyView;
    private View rlYqyjView;
    private View rlWdsyView;
    private View rlDhscView;
    private View rlJfscView;
    private View rlLlkfView;
    private View rlJcsjView;

    /**
     * Annotated to run on the main thread, since it touches views and sets listeners.
     */
    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View view) {
        this.target = target;

        View found;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is missing from the layout or the view has another type, so a layout that drops one of
        // these ids fails at binding time rather than later through a null field.
        target.ivHead = Utils.findRequiredViewAsType(view, R.id.civ_frg_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llMoneyInfo = Utils.findRequiredViewAsType(view, R.id.ll_moneyinfo, "field 'llMoneyInfo'", LinearLayout.class);
        target.tvBi = Utils.findRequiredViewAsType(view, R.id.tv_bi, "field 'tvBi'", TextView.class);
        target.tvJiFen = Utils.findRequiredViewAsType(view, R.id.tv_jifen, "field 'tvJiFen'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvYQYj = Utils.findRequiredViewAsType(view, R.id.tv_yqyj, "field 'tvYQYj'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // Views that are both a field and a click target are found once as plain Views and then
        // cast, so the same object is stored in the fragment and kept here for unbind.
        found = Utils.findRequiredView(view, R.id.tv_quit_login, "field 'tvQuitLogin' and method 'onClick'");
        target.tvQuitLogin = Utils.castView(found, R.id.tv_quit_login, "field 'tvQuitLogin'", TextView.class);
        tvQuitLoginView = found;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting to be re-enabled on the main thread, across all such listeners, so two
        // rows tapped at once do not both open screens.
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_txyqm, "field 'rlTxyqm' and method 'onClick'");
        target.rlTxyqm = Utils.castView(found, R.id.rl_txyqm, "field 'rlTxyqm'", RelativeLayout.class);
        rlTxyqmView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTxyqm = Utils.findRequiredViewAsType(view, R.id.tv_txyqm, "field 'tvTxyqm'", TextView.class);
        // Click-only ids name only the method in the description string because the fragment has
        // no field for them; the lookup still throws if the id is absent.
        found = Utils.findRequiredView(view, R.id.ll_header, "method 'onClick'");
        llHeaderView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_jyjl, "method 'onClick'");
        rlJyjlView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.iv_recharge, "method 'onClick'");
        ivRechargeView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_llls, "method 'onClick'");
        rlLllsView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_wddy, "method 'onClick'");
        rlWddyView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_yqyj, "method 'onClick'");
        rlYqyjView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_wdsy, "method 'onClick'");
        rlWdsyView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_dhsc, "method 'onClick'");
        rlDhscView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_jfsc, "method 'onClick'");
        rlJfscView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        found = Utils.findRequiredView(view, R.id.rl_llkf, "method 'onClick'");
        rlLlkfView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row is routed to onClick like the others, so any handling for it belongs in that
        // method's switch.
        found = Utils.findRequiredView(view, R.id.rl_jcsj, "method 'onClick'");
        rlJcsjView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountFragment target = this.target;
        // Reading the target into a local and nulling the field first makes a repeat call fail
        // here instead of touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it holding the view tree after unbind; using one of
        // them afterwards throws a NullPointerException.
        target.ivHead = null;
        target.tvName = null;
        target.llMoneyInfo = null;
        target.tvBi = null;
        target.tvJiFen = null;
        target.tvMoney = null;
        target.tvYQYj = null;
        target.tvVersion = null;
        target.tvQuitLogin = null;
        target.rlTxyqm = null;
        target.tvTxyqm = null;

        // Each listener captures the fragment, so removing it breaks that link. Every clickable
        // view stored in the constructor is cleared here, so a new click target must be added in
        // both places.
        tvQuitLoginView.setOnClickListener(null);
        tvQuitLoginView = null;
        rlTxyqmView.setOnClickListener(null);
        rlTxyqmView = null;
        llHeaderView.setOnClickListener(null);
        llHeaderView = null;
        rlJyjlView.setOnClickListener(null);
        rlJyjlView = null;
        ivRechargeView.setOnClickListener(null);
        ivRechargeView = null;
        rlLllsView.setOnClickListener(null);
        rlLllsView = null;
        rlWddyView.setOnClickListener(null);
        rlWddyView = null;
        rlYqyjView.setOnClickListener(null);
        rlYqyjView = null;
        rlWdsyView.setOnClickListener(null);
        rlWdsyView = null;
        rlDhscView.setOnClickListener(null);
        rlDhscView = null;
        rlJfscView.setOnClickListener(null);
        rlJfscView = null;
        rlLlkfView.setOnClickListener(null);
        rlLlkfView = null;
        rlJcsjView.setOnClickListener(null);
        rlJcsjView = null;
    }
}
