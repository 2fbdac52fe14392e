/*
 * Presenter for password reset. forget builds a request from the phone number, new password and
 * SMS code, sends it on the register API with loading shown on the view, and passes a successful
 * response to the view's forget callback. On failure SimpleMayObserver only logs, so the view gets
 * no callback and only the loading indicator closes.
 */
package com.zennomex.furnace.register.presenter;

import com.zennomex.furnace.api.HttpClient;
import com.zennomex.furnace.base.rx.RxUtils;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.register.ForgetPwdContract;
import com.zennomex.furnace.register.bean.ForgetPwdGetCodeResponseBean;
import com.zennomex.furnace.register.bean.ForgetPwdRequestBean;

/**
 * 通过手机验证码重置密码
 */
public class ForgetPwdPresenter implements ForgetPwdContract.FpContract.Presenter {

    private ForgetPwdContract.FpContract.View mView;

    public ForgetPwdPresenter(ForgetPwdContract.FpContract.View view) {
        mView = view;
    }

    @Override
    public void forget(String bindingTel, String password, String smsCode) {
        ForgetPwdRequestBean bean = new ForgetPwdRequestBean();
        bean.setSms_mobile(bindingTel);
        bean.setMember_password(password);
        bean.setSms_captcha(smsCode);
        HttpClient.REGISTER_API.forget(bean)
                .compose(RxUtils.applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<ForgetPwdGetCodeResponseBean>() {
                    @Override
                    public void onSuccess(ForgetPwdGetCodeResponseBean bean) {
                        // This runs for any response body. An empty Maybe skips it, but loading
                        // still hides through doFinally.
                        mView.forget(bean);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
