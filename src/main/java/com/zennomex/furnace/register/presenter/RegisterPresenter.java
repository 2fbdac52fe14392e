/*
 * Presenter for sign-up with two calls, one requesting an SMS code and one registering. Both go on
 * the register API through RxUtils, so the view shows loading while each runs. Each response goes
 * to a success callback on the view. Each failure is logged by SimpleMayObserver and then passed
 * to a matching error callback. destroy does nothing, so the view reference is kept.
 */
package com.zennomex.furnace.register.presenter;

import com.zennomex.furnace.api.HttpClient;
import com.zennomex.furnace.base.rx.RxUtils;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.register.RegisterContract;
import com.zennomex.furnace.register.bean.ReSmsBody;
import com.zennomex.furnace.register.bean.ReSmsbackBean;
import com.zennomex.furnace.register.bean.RegisterBean;

/**
 * 获取验证码及注册
 */
public class RegisterPresenter implements RegisterContract.ReContract.Presenter {

    private RegisterContract.ReContract.View mView;

    public RegisterPresenter(RegisterContract.ReContract.View view) {
        mView = view;
    }

    @Override
    public void getSmsCode(String bindingTel, int type) {
        ReSmsBody body = new ReSmsBody();
        body.setSms_mobile(bindingTel);
        // type is passed through unchanged; the presenter gives it no meaning.
        body.setType(type);
        HttpClient.REGISTER_API.getReSmsCode(body)
                .compose(RxUtils.applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<ReSmsbackBean>() {
                    @Override
                    public void onSuccess(ReSmsbackBean bean) {
                        // This is reached for any response the server returns, whatever its code,
                        // so telling success from failure by code is left to the view.
                        mView.dealSmsCode(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super keeps SimpleMayObserver's log line before the view hears
                        // of the error.
                        super.onError(e);
                        mView.dealSmsCodeError(e);
                    }
                });
    }

    @Override
    public void register(String bindingTel, String smsCode, String password, String passwordConfirm) {
        RegisterBean bean = new RegisterBean();
        bean.setSms_mobile(bindingTel);
        bean.setSms_captcha(smsCode);
        bean.setMember_password(password);
        // Both password fields are sent as entered; no match check is made here.
        bean.setMember_password_confirm(passwordConfirm);
        HttpClient.REGISTER_API.register(bean)
                .compose(RxUtils.applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<ReSmsbackBean>() {
                    @Override
                    public void onSuccess(ReSmsbackBean bean) {
                        mView.dealRegister(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dealRegisterError(e);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
