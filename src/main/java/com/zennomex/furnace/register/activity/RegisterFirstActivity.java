/*
 * Collects a mobile number and a password typed twice, and checks them before passing the number
 * and password on to RegisterSecondActivity. The back and next views share one click handler. Next
 * runs initNext, which stops at the first failed check and shows its message as a toast. The
 * status bar is reset in onCreate and styled again on every resume.
 */
package com.zennomex.furnace.register.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.utils.StringUtils;
import com.zennomex.furnace.utils.ToastUtils;

public class RegisterFirstActivity extends BaseActivity {

    @BindView(R.id.register_first_iv_back)
    ImageView registerFirstIvBack;
    @BindView(R.id.register_first_ll_next)
    LinearLayout registerFirstLlNext;
    @BindView(R.id.register_first_et_mobile)
    EditText registerFirstEtMobile;
    @BindView(R.id.register_first_tv_pwd)
    TextView registerFirstTvPwd;
    @BindView(R.id.register_first_et_pwd)
    EditText registerFirstEtPwd;
    @BindView(R.id.register_first_et_pwd_sure)
    EditText registerFirstEtPwdSure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_first);
        ButterKnife.bind(this);

        // Html.fromHtml turns the font tag into a color span, so the two middle characters of the
        // label are drawn in white.
        String str = "密<font color='#FFFFFF'>密码</font>码";
        registerFirstTvPwd.setText(Html.fromHtml(str));

        ImmersionBar.with(this).reset()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Finishes the calling activity right after starting this one, which removes the agreement
     * screen from the back stack.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity,RegisterFirstActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }


    @OnClick({R.id.register_first_iv_back, R.id.register_first_ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_first_iv_back:
                this.finish();
                break;
            case R.id.register_first_ll_next:
                initNext();

                break;
        }
    }

    /**
     * The checks run in a fixed order: mobile empty, password empty, password length, confirmation
     * empty, confirmation length, then a match. Only the first failure is reported. For example, a
     * 5-character password with any confirmation gets the length toast and the confirmation is
     * never checked.
     */
    private void initNext() {

        String mobile = registerFirstEtMobile.getText().toString();
        String pwd = registerFirstEtPwd.getText().toString();
        String pwdSure = registerFirstEtPwdSure.getText().toString();
        if (StringUtils.isNull(mobile)) {
            ToastUtils.showToast(this,getString(R.string.login_mobile_hint));
            return;
        }
        if (StringUtils.isNull(pwd)) {
            ToastUtils.showToast(this,getString(R.string.login_password_hint));
            return;
        }
        // The allowed range is 6 to 16 characters, inclusive.
        if (pwd.length() <6||pwd.length() >16) {
            ToastUtils.showToast(this,getString(R.string.register_first_password_hint));
            return;
        }
        if (StringUtils.isNull(pwdSure)) {
            ToastUtils.showToast(this,getString(R.string.register_first_password_sure_hint));
            return;
        }
        if (pwdSure.length() <6||pwdSure.length() >16) {
            ToastUtils.showToast(this,getString(R.string.register_first_password_hint));
            return;
        }
        // The comparison is case-sensitive and runs only after both entries have passed the length
        // checks.
        if (!pwd.equals(pwdSure)) {
            ToastUtils.showToast(this,getString(R.string.register_first_password_difference));
            return;
        }
        // The mobile number has only been checked for being non-empty, with no format test, before
        // it is sent on with the password.
        RegisterSecondActivity.startActivity(this,mobile,pwd);

    }
    /*
     * 重新给bar布局
     * */
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).removeSupportAllView()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarEnable(false)
                .init();
    }
}
