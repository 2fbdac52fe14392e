/*
 * Login screen with two modes chosen by loginType: account and password, or mobile number and SMS
 * code. A click is checked for empty fields and then handed to LoginPresenter. dealLogin stores
 * the returned token data in AppPreferences and asks PersonDetailPresenter for the profile, and
 * savePersonDetail stores that profile and opens the main screen, so login finishes only after
 * both requests return. A successful SMS send starts a 60-second countdown on the get-code button.
 * The static startActivity is the logout path: it clears stored state and replaces the task with
 * this screen.
 */
package com.zennomex.furnace.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.zennomex.furnace.R;
import com.zennomex.furnace.api.HttpApi;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.login.Bean.SimpleBean;
import com.zennomex.furnace.main.MainActivity;
import com.zennomex.furnace.main.MainContract;
import com.zennomex.furnace.main.bean.response.PersonDetailResponseBean;
import com.zennomex.furnace.main.presenter.PersonDetailPresenter;
import com.zennomex.furnace.profile.ProfileContract;
import com.zennomex.furnace.profile.bean.response.OauthTokenResponseBean;
import com.zennomex.furnace.profile.presenter.LoginPresenter;
import com.zennomex.furnace.register.activity.BindPhoneActivity;
import com.zennomex.furnace.register.activity.RegisterAgreementActivity;
import com.zennomex.furnace.utils.StringUtils;
import com.zennomex.furnace.utils.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.List;

public class LoginActivity extends BaseActivity implements ProfileContract.LoginContract.View, MainContract.PersonDetailContract.View {

    @BindView(R.id.login_tv_normal)
    TextView loginTvNormal;
    @BindView(R.id.login_tv_fast)
    TextView loginTvFast;
    @BindView(R.id.login_et_username)
    EditText loginEtUsername;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_normal_ll)
    LinearLayout loginNormalLl;
    @BindView(R.id.login_fast_et_mobile)
    EditText loginFastEtMobile;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_fast_tv_get_code)
    TextView loginFastTvGetCode;
    @BindView(R.id.login_fast_ll)
    LinearLayout loginFastLl;
    @BindView(R.id.login_tv_btn)
    TextView loginTvBtn;
    @BindView(R.id.login_forget_pwd)
    TextView loginForgetPwd;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_v)
    View loginV;

    /**
     * 1 means password login and 2 means SMS login; it starts at 1, so the login button reads the
     * username and password fields until selectFast runs.
     */
    private int loginType = 1;

    private LoginPresenter loginPresenter;

    private MainContract.PersonDetailContract.Presenter personDetailPresenter;

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always exceeds 2000 ms and shows the hint.
     */
    private long exitTime;

    /**
     * Runs 60 seconds in 1-second ticks; one instance is created per activity and started by
     * dealSmsCode.
     */
    private MyCount myCount = new MyCount(60 * 1000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter(this);
        initTextLine();
        personDetailPresenter = new PersonDetailPresenter(this);
        // Prefills the username with the account name that dealLogin saved on the previous login.
        if (!StringUtils.isNull(AppPreferences.getInstance().getAccountName().get())) {
            loginEtUsername.setText(AppPreferences.getInstance().getAccountName().get());
        }
        //隐藏快速登录
        loginV.setVisibility(View.GONE);
        loginTvFast.setVisibility(View.GONE);
    }

    private void initTextLine() {
        loginForgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * ButterKnife wires all six ids to this one handler. For the login button the fields are
     * checked in order, and the first empty one shows its hint toast and returns without a
     * request.
     */
    @OnClick({R.id.login_tv_normal, R.id.login_tv_fast, R.id.login_tv_btn, R.id.login_register, R.id.login_fast_tv_get_code, R.id.login_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_normal:
                selectNormal();
                break;
            case R.id.login_tv_fast:
                selectFast();
                break;
            case R.id.login_tv_btn:
                if (loginType == 1) {
                    if (StringUtils.isNull(loginEtUsername.getText().toString())) {
                        ToastUtils.showToast(this, getString(R.string.login_username_hint));
                        return;
                    }
                    if (StringUtils.isNull(loginEtPwd.getText().toString())) {
                        ToastUtils.showToast(this, getString(R.string.login_password_hint));
                        return;
                    }
                    // Password login passes HttpApi.GRANT_TYPE_TEL as the third argument, while
                    // the SMS branch below passes null in that position.
                    loginPresenter.login(loginEtUsername.getText().toString(), loginEtPwd.getText().toString(), HttpApi.GRANT_TYPE_TEL);
                } else {
                    if (StringUtils.isNull(loginFastEtMobile.getText().toString())) {
                        ToastUtils.showToast(this, getString(R.string.login_mobile_hint));
                        return;
                    }
                    if (StringUtils.isNull(loginEtCode.getText().toString())) {
                        ToastUtils.showToast(this, getString(R.string.login_mobile_code));
                        return;
                    }
                    // The SMS code is passed in the same position as the password.
                    loginPresenter.login(loginFastEtMobile.getText().toString(), loginEtCode.getText().toString(), null);
                }
                break;
            case R.id.login_forget_pwd:
                BindPhoneActivity.startActivity(this);
                break;
            case R.id.login_register:
                RegisterAgreementActivity.startActivity(this);
                break;
            case R.id.login_fast_tv_get_code:
                getSmsCode();
                break;
        }
    }

    /**
     * Checks only that the mobile field is not empty; the countdown starts in dealSmsCode, and
     * only if the server reports success.
     */
    private void getSmsCode() {
        if (StringUtils.isNull(loginFastEtMobile.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.login_mobile_hint));
            return;
        }
        loginPresenter.getSmsCode(loginFastEtMobile.getText().toString());
    }

    /**
     * Marks the active tab red at 18sp and the other grey at 15sp, and shows only the matching
     * form; selectFast mirrors this for mode 2.
     */
    private void selectNormal() {
        loginType = 1;
        loginTvNormal.setTextColor(getResources().getColor(R.color.red_common));
        loginTvNormal.setTextSize(18);
        loginTvFast.setTextColor(getResources().getColor(R.color.white_eight));
        loginTvFast.setTextSize(15);
        loginNormalLl.setVisibility(View.VISIBLE);
        loginFastLl.setVisibility(View.GONE);
    }

    private void selectFast() {
        loginType = 2;
        loginTvNormal.setTextColor(getResources().getColor(R.color.white_eight));
        loginTvNormal.setTextSize(15);
        loginTvFast.setTextColor(getResources().getColor(R.color.red_common));
        loginTvFast.setTextSize(18);
        loginNormalLl.setVisibility(View.GONE);
        loginFastLl.setVisibility(View.VISIBLE);
    }

    /**
     * Loading display is delegated to the dialog helpers of BaseActivity.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(Exception e) {

    }

    /**
     * A null response is ignored, so no navigation happens. All token fields are stored before the
     * profile request is issued.
     */
    @Override
    public void dealLogin(OauthTokenResponseBean oauthTokenResponseBean) {
        if (oauthTokenResponseBean != null) {
            AppPreferences.getInstance().getToken().set(oauthTokenResponseBean.getAccess_token());
            AppPreferences.getInstance().getUserId().set(oauthTokenResponseBean.getUserId());
            AppPreferences.getInstance().getCurrentOrgId().set(oauthTokenResponseBean.getOrganizationId());
            AppPreferences.getInstance().getCurrentOrgName().set(oauthTokenResponseBean.getWatermarkText());
            AppPreferences.getInstance().getTokenType().set(oauthTokenResponseBean.getToken_type());
            AppPreferences.getInstance().getExpiresIn().set(oauthTokenResponseBean.getExpires_in());
            AppPreferences.getInstance().getScope().set(oauthTokenResponseBean.getScope());
            AppPreferences.getInstance().getAppId().set(oauthTokenResponseBean.getAppId());
            // Saves the username field text whichever mode was used, and onCreate prefills it on
            // the next launch.
            AppPreferences.getInstance().getAccountName().set(loginEtUsername.getText().toString());
            //登录完成后, 再去查询用户信息
            personDetailPresenter.getPersonDetail();

            // The push registration id is read here only to be logged.
            String registrationId = JPushInterface.getRegistrationID(this);
            Log.d("Jpush", "initJPush: userId = " + oauthTokenResponseBean.getUserId());
            Log.d("Jpush", "initJPush: userId = " + registrationId);
        }
    }

    /**
     * Shows the throwable's message as the toast text.
     */
    @Override
    public void dealLoginError(Throwable e) {
        ToastUtils.showToast(this, e.getMessage());
    }

    /**
     * A null result does nothing. Success starts the countdown, which disables the button. Failure
     * shows a toast and leaves the button enabled.
     */
    @Override
    public void dealSmsCode(SimpleBean simpleBean) {
        if (simpleBean != null) {
            if (simpleBean.isSuccess()) {
                myCount.start();
            } else {
                ToastUtils.showToast(this, getString(R.string.login_send_sms_fail));
            }
        }
    }

    @Override
    public void dealSmsCodeError(Throwable e) {

    }

    /**
     * Only the first row is used, and each field is written only when it is non-empty, so earlier
     * stored values stay. The success toast and the move to the main screen happen even when rows
     * is null or empty.
     */
    @Override
    public void savePersonDetail(PersonDetailResponseBean personDetailResponseBean) {
        List<PersonDetailResponseBean.RowsBean> rows = personDetailResponseBean.getRows();
        if (rows != null && rows.size() > 0) {
            PersonDetailResponseBean.RowsBean rowsBean = rows.get(0);
            if (!StringUtils.isNull(rowsBean.getAvatar())) {
                AppPreferences.getInstance().getAvatar().set(rowsBean.getAvatar());
            }
            if (!StringUtils.isNull(rowsBean.getEmpName())) {
                AppPreferences.getInstance().getEmpName().set(rowsBean.getEmpName());
            }
            if (!StringUtils.isNull(rowsBean.getDeptInfoPath())) {
                AppPreferences.getInstance().getDeptInfoPath().set(rowsBean.getDeptInfoPath());
            }
            if (!StringUtils.isNull(rowsBean.getGender())) {
                AppPreferences.getInstance().getGender().set(rowsBean.getGender());
            }
        }
        ToastUtils.showToast(this, getString(R.string.login_success));
        MainActivity.startActivity(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) { //避免一次点击(KEYCODE_BACK)被识别成多次点击，
            // Example: a press at t=0 shows the hint and sets exitTime; a press 1500 ms later
            // finishes the activity; a press 2500 ms later shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(this, getString(R.string.main_back_two_exit));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            //消费掉该事件，该事件不再向下传递
            return true;
        }
        //不是back键，继续向下传递
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears all stored preferences first, then logs out of RongIM and deletes the JPush alias
     * with sequence 1. It then opens login, and finishAffinity closes the caller and the
     * activities below it in the task that share its affinity, so Back cannot return to a
     * logged-in screen.
     */
    public static void startActivity(Activity activity) {
        AppPreferences.getInstance().clear();
        //融云退出
        RongIM.getInstance().logout();
        //极光解绑
        JPushInterface.deleteAlias(activity, 1);
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finishAffinity();
    }

    /**
     * An inner class, so its callbacks can reach the activity's bound get-code button.
     */
    public class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's text, its enabled state and its normal background once the 60
            // seconds end.
            loginFastTvGetCode.setText(getResources().getString(R.string.login_mobile_code_get_again));
            loginFastTvGetCode.setEnabled(true);
            loginFastTvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_bg_get_sms));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows as 59. Each tick also keeps the
            // button disabled and grey.
            loginFastTvGetCode.setText(String.format(getResources().getString(R.string.login_send_sms_again), millisUntilFinished / 1000 + ""));
            loginFastTvGetCode.setEnabled(false);
            loginFastTvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_bg_get_sms_gray));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the transparent bar returns after another screen has
        // changed it.
        ImmersionBar.with(this).reset().transparentBar().init();
    }
}
