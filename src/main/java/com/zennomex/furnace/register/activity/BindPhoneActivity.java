/*
 * Screen where the user binds a phone number and sets a password, which then logs them straight
 * in. Tapping get-code validates the phone and asks RegisterPresenter for an SMS code; a reply
 * with code 1000 starts a 60-second resend countdown. Text watchers keep the submit button enabled
 * only while phone, code and a 6 to 20 character password are all present. Submitting calls
 * ForgetPwdPresenter.forget. Its reply triggers LoginPresenter.login, whose dealLogin stores the
 * session and requests person details. savePersonDetail then stores the profile and opens
 * MainActivity, clearing this flow.
 */
package com.zennomex.furnace.register.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zennomex.furnace.register.ForgetPwdContract;
import com.zennomex.furnace.register.RegisterContract;
import com.zennomex.furnace.register.bean.ForgetPwdGetCodeResponseBean;
import com.zennomex.furnace.register.bean.ReSmsbackBean;
import com.zennomex.furnace.register.presenter.ForgetPwdPresenter;
import com.zennomex.furnace.register.presenter.RegisterPresenter;
import com.zennomex.furnace.utils.StringUtils;
import com.zennomex.furnace.utils.ToastUtils;
import com.zennomex.furnace.utils.Utils;

import java.util.List;

/**
 * Implements four view contracts so one screen can receive callbacks from all four presenters
 * created in onCreate. dealSmsCodeError has the same signature in the register and login
 * contracts, so the one method here serves both.
 */
public class BindPhoneActivity extends BaseActivity implements ForgetPwdContract.FpContract.View, RegisterContract.ReContract.View,
        ProfileContract.LoginContract.View, MainContract.PersonDetailContract.View {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.img_key)
    ImageView imgKey;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.txt_exp)
    TextView txtExp;
    @BindView(R.id.title_iv_name)
    TextView titleIvName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    private ForgetPwdContract.FpContract.Presenter forgetPwdPresenter;
    /**
     * Holds the password only while it is 6 to 20 characters long; otherwise it is null, which
     * keeps submit disabled.
     */
    private String password;
    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;
    private MainContract.PersonDetailContract.Presenter personDetailPresenter;
    /**
     * The running resend countdown, or null before the first successful code request.
     */
    private MyCount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Binding must happen before any view field is used below, since the fields stay null
        // until then.
        ButterKnife.bind(this);
        titleIvName.setText(getString(R.string.hd_bind_title));
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the phone field has text.
                if (editable.length() > 0) {
                    imgCancel.setVisibility(View.VISIBLE);
                } else {
                    imgCancel.setVisibility(View.GONE);
                }
                checkEnable();
            }
        });

        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                checkEnable();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString();
                // Checks length only, counted in chars. "abc12" (5 chars) or any 21-character
                // entry is rejected, while "abc123" (6 chars) is accepted.
                boolean passwordFormat = password.length() >= 6 && password.length() <= 20;
                if (!passwordFormat) {
                    // Clearing the field makes checkEnable treat the password as missing, so an
                    // out-of-range value can never be submitted.
                    password = null;
                    toggleError(true);
                } else {
                    toggleError(false);
                }
                checkEnable();
            }
        });
        // Presenters are created after the watchers are attached. The watchers call only
        // toggleError and checkEnable, which do not use the presenters.
        forgetPwdPresenter = new ForgetPwdPresenter(this);
        registerPresenter = new RegisterPresenter(this);
        loginPresenter = new LoginPresenter(this);
        personDetailPresenter = new PersonDetailPresenter(this);
    }

    private void toggleError(boolean isError) {
        llError.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    /**
     * Each watcher calls this after updating its field. It checks only that each value is present
     * by StringUtils.isNull, not the format of the phone or code.
     */
    private void checkEnable() {
        if (!StringUtils.isNull(edtPhone.getText().toString()) && !StringUtils.isNull(edtCode.getText().toString()) && !StringUtils.isNull(password)) {
            txtExp.setEnabled(true);
        } else {
            txtExp.setEnabled(false);
        }
    }

    @OnClick({R.id.img_cancel, R.id.txt_get_code, R.id.txt_exp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                edtPhone.setText("");
                break;
            case R.id.txt_get_code:
                getCode();
                break;
            case R.id.txt_exp:
                // The stored password is non-null here, because txtExp is enabled only after a
                // watcher has set it to a length-valid value.
                forgetPwdPresenter.forget(edtPhone.getText().toString(), password, edtCode.getText().toString());
                break;
        }
    }

    private void getCode() {
        String phone = edtPhone.getText().toString();
        // The phone number is validated only when requesting a code. An invalid number shows a
        // hint toast and sends nothing.
        if (StringUtils.isNull(phone) || !Utils.isMobilePhone(phone)) {
            ToastUtils.showToast(this, getString(R.string.hd_bind_phone_hint));
            return;
        }
        // Goes through the register presenter, so the reply arrives at dealSmsCode(ReSmsbackBean),
        // not at the SimpleBean overload.
        registerPresenter.getSmsCode(phone, 3);
    }

    @Override
    public void forget(ForgetPwdGetCodeResponseBean bean) {
        // The response bean is not inspected. Reaching this callback is enough to log in at once
        // with the phone number, the password as typed and the telephone grant type.
        loginPresenter.login(edtPhone.getText().toString(), etPassword.getText().toString(), HttpApi.GRANT_TYPE_TEL);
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
    public void showEmpty() {

    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void dealSmsCode(ReSmsbackBean bean) {
        if (bean != null) {
            // Only code 1000 starts the countdown. Any other code shows the server's message, and
            // a null bean is ignored.
            if (bean.getCode() == 1000) {
                // 60 seconds in total, with one tick per second; a new request restarts it.
                if (mc != null) {
                    mc.cancel();
                }
                mc = new MyCount(60000, 1000);
                mc.start();
            } else {
                ToastUtils.showToast(this, bean.getMessage());
            }
        }
    }

    @Override
    public void dealLogin(OauthTokenResponseBean bean) {
        if (bean != null) {
            // These writes run before LoginPresenter's chat token request, which reads the user id
            // saved here. The flow continues in savePersonDetail once the details arrive.
            AppPreferences.getInstance().getToken().set(bean.getAccess_token());
            AppPreferences.getInstance().getUserId().set(bean.getUserId());
            AppPreferences.getInstance().getCurrentOrgId().set(bean.getOrganizationId());
            AppPreferences.getInstance().getCurrentOrgName().set(bean.getWatermarkText());
            AppPreferences.getInstance().getTokenType().set(bean.getToken_type());
            AppPreferences.getInstance().getExpiresIn().set(bean.getExpires_in());
            AppPreferences.getInstance().getScope().set(bean.getScope());
            AppPreferences.getInstance().getAppId().set(bean.getAppId());
            personDetailPresenter.getPersonDetail();
        }
    }

    @Override
    public void dealLoginError(Throwable e) {
        // For a 401 this is the fixed wrong-password text set by LoginPresenter; otherwise it is
        // the original error's message.
        ToastUtils.showToast(this, e.getMessage());
    }

    @Override
    public void dealSmsCode(SimpleBean bean) {

    }

    @Override
    public void dealSmsCodeError(Throwable throwable) {
        // Always shows the same generic send-failure text rather than the throwable's message.
        ToastUtils.showToast(this, getString(R.string.login_send_sms_fail));
    }

    @Override
    public void dealRegisterError(Throwable throwable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish touches this screen's views after it is
        // destroyed.
        if (mc != null) {
            mc.cancel();
        }
    }

    /**
     * 验证码60s倒计时
     */
    public class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the get-code button once the 60 seconds are over.
            txtGetCode.setEnabled(true);
            txtGetCode.setText(getString(R.string.hd_get_check_code));
            txtGetCode.setTextColor(getResources().getColor(R.color.red_common));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled during the countdown. Integer division turns the remaining
            // time into whole seconds, so 59400 ms shows 59.
            txtGetCode.setEnabled(false);
            txtGetCode.setText(String.format(getString(R.string.hd_bind_get_code), millisUntilFinished / 1000 + ""));
            txtGetCode.setTextColor(getResources().getColor(R.color.gray9));
        }
    }

    @Override
    public void savePersonDetail(PersonDetailResponseBean bean) {
        // Profile fields come from the first row only. A missing or empty field leaves the
        // previously stored value as it was.
        List<PersonDetailResponseBean.RowsBean> list = bean.getRows();
        if (list != null && list.size() > 0) {
            PersonDetailResponseBean.RowsBean row = list.get(0);
            if (!StringUtils.isNull(row.getAvatar())) {
                AppPreferences.getInstance().getAvatar().set(row.getAvatar());
            }
            if (!StringUtils.isNull(row.getEmpName())) {
                AppPreferences.getInstance().getEmpName().set(row.getEmpName());
            }
            if (!StringUtils.isNull(row.getDeptInfoPath())) {
                AppPreferences.getInstance().getDeptInfoPath().set(row.getDeptInfoPath());
            }
            if (!StringUtils.isNull(row.getGender())) {
                AppPreferences.getInstance().getGender().set(row.getGender());
            }
        }
        // Runs even when no row came back, so login still completes. finishAffinity then closes
        // this activity and those below it with the same affinity, so Back does not return here.
        ToastUtils.showToast(this, getString(R.string.login_success));
        MainActivity.startActivity(this);
        finishAffinity();
    }

    /**
     * No extras are passed, so the screen always starts with empty fields.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }

    @Override
    public void dealRegister(ReSmsbackBean bean) {

    }
}
