/*
 * Sets the password for a verified mobile number, then signs the user in and opens the main
 * screen. The mobile number and verification code arrive as intent extras, and a text watcher
 * keeps the OK button enabled only while the typed password has a valid length. Pressing OK starts
 * a chain in which each step begins in the previous step's callback: forget() on the reset
 * presenter, then login(), then getPersonDetail(), then savePersonDetail(). The login callback
 * stores the token and organization fields in AppPreferences. The last step stores the profile
 * fields and replaces the whole task with MainActivity.
 */
package com.zennomex.furnace.register.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.zennomex.furnace.register.bean.ForgetPwdGetCodeResponseBean;
import com.zennomex.furnace.register.presenter.ForgetPwdPresenter;
import com.zennomex.furnace.utils.StringUtils;
import com.zennomex.furnace.utils.ToastUtils;

import java.util.List;

/**
 * Description : 密码设置界面
 */

public class PasswordSettingActivity extends BaseActivity implements ForgetPwdContract.FpContract.View, ProfileContract.LoginContract.View, MainContract.PersonDetailContract.View {

    @BindView(R.id.title_iv_name)
    TextView titleIvName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_error)
    LinearLayout llError;


    /**
     * Read once in onCreate from the "vCode" and "mobile" extras, so either one is null if the
     * starting intent left it out. Both are sent with the reset request, and mobile is also reused
     * for the login that follows.
     */
    private String vCode;
    private String mobile;

    private ForgetPwdContract.FpContract.Presenter forgetPwdPresenter;
    private LoginPresenter loginPresenter;
    private String password;
    private MainContract.PersonDetailContract.Presenter personDetailPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_setting);
        ButterKnife.bind(this);

        vCode = getIntent().getStringExtra("vCode");
        mobile = getIntent().getStringExtra("mobile");

        titleIvName.setText(getString(R.string.hd_password_login));

        // Validates the password again after every edit and toggles the error row and the OK
        // button together. For example, 5 characters disables OK and shows the error, 6 enables
        // OK, and an empty field also shows the error.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                // Both bounds are inclusive, so the allowed lengths are 6 to 20.
                boolean enable = password.length() >= 6 && password.length() <= 20;
                if (!enable) {
                    password = null;
                    toggleError(true);
                } else {
                    toggleError(false);
                }
                tvOk.setEnabled(enable);
            }
        });

        // The presenters are built after ButterKnife.bind, and each receives this activity as its
        // view, so their results arrive in the callbacks below.
        forgetPwdPresenter = new ForgetPwdPresenter(this);
        loginPresenter = new LoginPresenter(this);
        personDetailPresenter = new PersonDetailPresenter(this);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // Sends the text currently in the field, with mobile and vCode taken from the intent. The
        // next step waits for the forget callback.
        forgetPwdPresenter.forget(mobile, etPassword.getText().toString(), vCode);
    }

    /**
     * 密码长度不符合要求时显示提醒
     *
     * @param error 是否显示提醒
     */
    private void toggleError(boolean error) {
        llError.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    public void forget(ForgetPwdGetCodeResponseBean responseBean) {
        // Runs only after the reset succeeds. It logs in with the same mobile and the current
        // field text under the phone grant type, so the new password is what signs the user in.
        loginPresenter.login(mobile, etPassword.getText().toString(), HttpApi.GRANT_TYPE_TEL);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void dealLogin(OauthTokenResponseBean bean) {
        // A null bean stores nothing and ends the chain, so profile details are never fetched and
        // the screen stays open.
        if (bean != null) {
            AppPreferences.getInstance().getToken().set(bean.getAccess_token());
            AppPreferences.getInstance().getUserId().set(bean.getUserId());
            AppPreferences.getInstance().getCurrentOrgId().set(bean.getOrganizationId());
            AppPreferences.getInstance().getCurrentOrgName().set(bean.getWatermarkText());
            AppPreferences.getInstance().getTokenType().set(bean.getToken_type());
            AppPreferences.getInstance().getExpiresIn().set(bean.getExpires_in());
            AppPreferences.getInstance().getScope().set(bean.getScope());
            AppPreferences.getInstance().getAppId().set(bean.getAppId());

            // 登录成功，获取个人信息
            personDetailPresenter.getPersonDetail();
        }
    }

    @Override
    public void dealLoginError(Throwable throwable) {
        // Shows the failure message and leaves the screen open, so the user can press OK again.
        ToastUtils.showToast(this, throwable.getMessage());
    }

    @Override
    public void dealSmsCode(SimpleBean bean) {

    }

    @Override
    public void dealSmsCodeError(Throwable throwable) {

    }

    @Override
    public void savePersonDetail(PersonDetailResponseBean responseBean) {
        // Only the first row is used, and a null or empty list skips storage but still shows the
        // toast and navigates. A field is written only when StringUtils.isNull reports it as
        // present, so a missing value leaves the stored one unchanged.
        List<PersonDetailResponseBean.RowsBean> rowsBeans = responseBean.getRows();
        if (rowsBeans != null && rowsBeans.size() > 0) {
            PersonDetailResponseBean.RowsBean rowsBean = rowsBeans.get(0);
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
        // Finishes this activity and the activities below it in the task, so pressing Back from
        // the main screen does not return to this flow.
        finishAffinity();
    }
}
