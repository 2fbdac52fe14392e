/*
 * Binds LoginActivity's view fields by looking up each id inside a source view and assigning the
 * result to the activity's fields. Six of those views also get a debouncing click listener that
 * forwards to onViewClicked. Their references are kept so unbind can detach the listeners. unbind
 * clears the activity fields and listeners and works only once; a second call throws
 * IllegalStateException.
 */
package com.zennomex.furnace.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennomex.furnace.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These six hold the views that received click listeners, so unbind can remove them.
     */
    private View view7f0800be;
    private View view7f0800bd;
    private View view7f0800b8;
    private View view7f0800bc;
    private View view7f0800b9;
    private View view7f0800bb;

    /**
     * Uses the activity window's decor view as the source, so the layout must already be set;
     * LoginActivity binds right after setContentView.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, and castView
        // checks that the view is a TextView before the field is assigned.
        view = Utils.findRequiredView(source, R.id.login_tv_normal, "field 'loginTvNormal' and method 'onViewClicked'");
        target.loginTvNormal = Utils.castView(view, R.id.login_tv_normal, "field 'loginTvNormal'", TextView.class);
        view7f0800be = view;
        // A debouncing listener collapses rapid repeated clicks, so a double tap on a button
        // results in one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_fast, "field 'loginTvFast' and method 'onViewClicked'");
        target.loginTvFast = Utils.castView(view, R.id.login_tv_fast, "field 'loginTvFast'", TextView.class);
        view7f0800bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and type-checked, and no reference is
        // kept here.
        target.loginEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'loginEtUsername'", EditText.class);
        target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
        target.loginNormalLl = Utils.findRequiredViewAsType(source, R.id.login_normal_ll, "field 'loginNormalLl'", LinearLayout.class);
        target.loginFastEtMobile = Utils.findRequiredViewAsType(source, R.id.login_fast_et_mobile, "field 'loginFastEtMobile'", EditText.class);
        target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_fast_tv_get_code, "field 'loginFastTvGetCode' and method 'onViewClicked'");
        target.loginFastTvGetCode = Utils.castView(view, R.id.login_fast_tv_get_code, "field 'loginFastTvGetCode'", TextView.class);
        view7f0800b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginFastLl = Utils.findRequiredViewAsType(source, R.id.login_fast_ll, "field 'loginFastLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_tv_btn, "field 'loginTvBtn' and method 'onViewClicked'");
        target.loginTvBtn = Utils.castView(view, R.id.login_tv_btn, "field 'loginTvBtn'", TextView.class);
        view7f0800bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_forget_pwd, "field 'loginForgetPwd' and method 'onViewClicked'");
        target.loginForgetPwd = Utils.castView(view, R.id.login_forget_pwd, "field 'loginForgetPwd'", TextView.class);
        view7f0800b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
        target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
        view7f0800bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Assigned as a plain View, so no cast is needed.
        target.loginV = Utils.findRequiredView(source, R.id.login_v, "field 'loginV'");
    }

    /**
     * The target field is nulled before anything else, so a second call reaches the guard above
     * and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity fields drops its references to the layout's views.
        target.loginTvNormal = null;
        target.loginTvFast = null;
        target.loginEtUsername = null;
        target.loginEtPwd = null;
        target.loginNormalLl = null;
        target.loginFastEtMobile = null;
        target.loginEtCode = null;
        target.loginFastTvGetCode = null;
        target.loginFastLl = null;
        target.loginTvBtn = null;
        target.loginForgetPwd = null;
        target.loginRegister = null;
        target.loginV = null;

        // Removing each listener drops the listener's reference to the activity, so a view that
        // outlives the activity does not keep it alive.
        view7f0800be.setOnClickListener(null);
        view7f0800be = null;
        view7f0800bd.setOnClickListener(null);
        view7f0800bd = null;
        view7f0800b8.setOnClickListener(null);
        view7f0800b8 = null;
        view7f0800bc.setOnClickListener(null);
        view7f0800bc = null;
        view7f0800b9.setOnClickListener(null);
        view7f0800b9 = null;
        view7f0800bb.setOnClickListener(null);
        view7f0800bb = null;
    }
}
