/*
 * Declares the login screen's contract pair. The Presenter starts a password login, an SMS code
 * request or a third-party token fetch. The View receives each result or error through its own
 * callback, so presenters report back only through these View methods.
 */
package com.zennomex.furnace.profile;

import com.zennomex.furnace.base.mvp.BasePresenter;
import com.zennomex.furnace.base.mvp.BaseView;
import com.zennomex.furnace.login.Bean.SimpleBean;
import com.zennomex.furnace.profile.bean.response.OauthTokenResponseBean;

public interface ProfileContract {
    interface LoginContract {
        interface View extends BaseView {
            void dealLogin(OauthTokenResponseBean bean);
            void dealLoginError(Throwable throwable);

            void dealSmsCode(SimpleBean bean);
            void dealSmsCodeError(Throwable throwable);
        }
        interface Presenter extends BasePresenter<View> {
            void login(String userName, String password, String loginType);
            void getSmsCode(String bindingTel);
            void thirdPartyGetToken(String appCode);
        }
    }
}
