/*
 * Defines the registration exchange. The presenter either requests an SMS code or submits
 * registration details. The view gets a ReSmsbackBean or a Throwable for each request through
 * separate success and error callbacks.
 */
package com.zennomex.furnace.register;

import com.zennomex.furnace.base.mvp.BasePresenter;
import com.zennomex.furnace.base.mvp.BaseView;
import com.zennomex.furnace.register.bean.ReSmsbackBean;

public interface RegisterContract {
    interface ReContract{
        interface View extends BaseView {
            void dealSmsCode(ReSmsbackBean bean);

            void dealSmsCodeError(Throwable throwable);

            void dealRegister(ReSmsbackBean bean);

            void dealRegisterError(Throwable throwable);
        }

        interface Presenter extends BasePresenter<View> {
            /**
             * The shown caller, BindPhoneActivity, passes 3 as the type.
             */
            void getSmsCode(String bindingTel, int type);

            void register(String bindingTel, String smsCode, String password, String passwordConfirm);
        }

    }

}
