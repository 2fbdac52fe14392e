/*
 * Defines the password-reset exchange: the presenter's forget submits the phone number, new
 * password and SMS code, and the view's forget receives the server's response bean.
 */
package com.zennomex.furnace.register;

import com.zennomex.furnace.base.mvp.BasePresenter;
import com.zennomex.furnace.base.mvp.BaseView;
import com.zennomex.furnace.register.bean.ForgetPwdGetCodeResponseBean;

public interface ForgetPwdContract {
    interface FpContract{
        interface View extends BaseView {
            void forget(ForgetPwdGetCodeResponseBean bean);
        }

        interface Presenter extends BasePresenter<View> {
            void forget(String bindingTel, String password, String smsCode);

        }

    }

}
