/*
 * Second registration step. It receives the mobile number and password from the previous screen,
 * shows the number, and immediately asks RegisterPresenter for an SMS code. The VerifyCodeView
 * callbacks switch isEnd and the next button together, and tapping next sends the mobile, the
 * typed code and the password to the presenter's register call. Results come back through
 * dealSmsCode and dealRegister. A successful code request starts a 60-second MyCount that hides
 * the resend link while it runs, and onDestroy cancels that timer.
 */
package com.zennomex.furnace.register.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.register.RegisterContract;
import com.zennomex.furnace.register.bean.ReSmsbackBean;
import com.zennomex.furnace.register.presenter.RegisterPresenter;
import com.zennomex.furnace.utils.ToastUtils;
import com.zennomex.furnace.utils.Tools;
import com.zennomex.furnace.view.VerifyCodeView;

/**
 * 注册验证码页面
 * 1，根据手机号获取验证码
 * 2，注册
 */
public class RegisterSecondActivity extends BaseActivity implements RegisterContract.ReContract.View {
    @BindView(R.id.register_second_iv_back)
    ImageView registerSecondIvBack;
    @BindView(R.id.register_second_ll_next)
    LinearLayout registerSecondLlNext;
    @BindView(R.id.register_second_tv_mobile)
    TextView registerSecondTvMobile;
    @BindView(R.id.register_second_vc_code)
    VerifyCodeView registerSecondVcCode;
    @BindView(R.id.register_second_tv_hint)
    TextView registerSecondTvHint;
    @BindView(R.id.register_second_tv_send_again)
    TextView registerSecondTvSendAgain;
    @BindView(R.id.register_second_tv_submit)
    TextView registerSecondTvSubmit;
    /**
     * True only while the code view reports a complete entry, and initNext sends the register
     * request only when it is true.
     */
    private boolean isEnd;
    private String mobile;
    private RegisterPresenter registerPresenter;
    /**
     * Latest countdown, replaced on each successful code request and cancelled in onDestroy.
     */
    private MyCount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_second);
        ButterKnife.bind(this);
        // Both extras are put by startActivity, and each reads as null if the activity was started
        // without them.
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        registerSecondTvMobile.setText(mobile);
        // Keeps isEnd, the submit text colour and the next button's enabled state in step:
        // complete input makes it red and enabled, invalid content makes it gray and disabled.
        registerSecondVcCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                //验证码输入完整
                isEnd = true;
                registerSecondTvSubmit.setTextColor(getResources().getColor(R.color.red_common));
                registerSecondLlNext.setEnabled(true);
            }

            @Override
            public void invalidContent() {
                isEnd = false;
                registerSecondTvSubmit.setTextColor(getResources().getColor(R.color.gray9));
                registerSecondLlNext.setEnabled(false);
            }
        });
        registerPresenter = new RegisterPresenter(this);
        // The code is requested as soon as the screen opens, so the countdown starts with no tap
        // once the reply comes back with code 1000.
        registerPresenter.getSmsCode(mobile, 1);
    }

    /**
     * Puts mobile and password as extras and then finishes the caller, so going back from this
     * screen does not return to the calling activity.
     */
    public static void startActivity(Activity activity, String mobile, String password) {
        Intent intent = new Intent(activity, RegisterSecondActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        activity.startActivity(intent);
        activity.finish();
    }

    @OnClick({R.id.register_second_iv_back, R.id.register_second_ll_next, R.id.register_second_tv_send_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_second_iv_back:
                finish();
                break;
            case R.id.register_second_ll_next:
                initNext();
                break;
            case R.id.register_second_tv_send_again:
                sendAgain();
                break;
        }
    }

    /**
     * Returns early when Tools.isFastClick() is true. Otherwise it registers with the typed code
     * and sends the same password as both password and confirmation, or shows a toast asking for
     * the code when the input is incomplete.
     */
    private void initNext() {
        if (Tools.isFastClick()) return;
        if (isEnd)
            registerPresenter.register(mobile, registerSecondVcCode.getEditContent(), password, password);
        else
            ToastUtils.showToast(this, getString(R.string.register_second_entry_sms_code));
    }

    /**
     * Makes the same request as onCreate, and a code 1000 reply starts a new 60-second countdown.
     */
    private void sendAgain() {
        registerPresenter.getSmsCode(mobile, 1);
    }

    private String password;

    @Override
    public void dealSmsCode(ReSmsbackBean reSmsbackBean) {
        // A null reply is ignored without a message. Code 1000 counts as success, and any other
        // code shows the server's message.
        if (reSmsbackBean != null) {
            if (reSmsbackBean.getCode() == 1000) {
                // 60000 ms in total with 1000 ms ticks, so the hint counts down about sixty
                // seconds.
                mc = new MyCount(60000, 1000);
                mc.start();
            } else
                ToastUtils.showToast(this, reSmsbackBean.getMessage());
        }
    }

    @Override
    public void dealSmsCodeError(Throwable e) {
        // The Throwable is not shown; a fixed failure string is shown instead.
        ToastUtils.showToast(this, getString(R.string.login_send_sms_fail));
    }

    @Override
    public void dealRegister(ReSmsbackBean reSmsbackBean) {
        if (reSmsbackBean != null) {
            // On code 1000 the screen closes after the success toast.
            if (reSmsbackBean.getCode() == 1000) {
                ToastUtils.showToast(this, getString(R.string.register_success));
                finish();
            } else
                ToastUtils.showToast(this, reSmsbackBean.getMessage());
        }
    }

    @Override
    public void dealRegisterError(Throwable e) {
        // Shows the Throwable's own message, unlike dealSmsCodeError.
        ToastUtils.showToast(this, e.getMessage());
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //此处修改了沉浸式的状态栏背景色
        ImmersionBar.with(this)
                .removeSupportAllView()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls, which would otherwise write to this
        // activity's views after it is destroyed.
        super.onDestroy();
        if (mc != null) {
            mc.cancel();
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    public class MyCount extends CountDownTimer {
        /**
         * Both arguments pass straight to CountDownTimer: the total duration and the tick
         * interval, in milliseconds.
         */
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the resend link appears again and the hint goes back to its
            // plain gray text.
            registerSecondTvSendAgain.setVisibility(View.VISIBLE);
            registerSecondTvHint.setText(getString(R.string.register_second_empty_hint));
            registerSecondTvHint.setTextColor(getResources().getColor(R.color.gray6));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The resend link is hidden on every tick, so it cannot be tapped during the
            // countdown.
            registerSecondTvSendAgain.setVisibility(View.GONE);
            // The whole seconds left go into the format string inside a red font tag, which
            // Html.fromHtml renders; for example 42750 ms left gives 42750 / 1000 = 42.
            registerSecondTvHint.setText(Html.fromHtml(String.format(getResources().getString(R.string.register_second_send_code_again), "<font color=\'#BF3131\'>" + millisUntilFinished / 1000 + "</font>")));
        }
    }
}
