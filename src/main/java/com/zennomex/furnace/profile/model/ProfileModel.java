/*
 * Builds the network calls for login, the chat-service token and the SMS code. Each is returned as
 * an unsubscribed Maybe from HttpClient.HTTP_API, so the caller picks the threads and handles the
 * results. No state is kept between calls. The token request reads the user id from
 * AppPreferences, so it depends on a login having stored that id first.
 */
package com.zennomex.furnace.profile.model;

import com.zennomex.furnace.api.HttpClient;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.login.Bean.SimpleBean;
import com.zennomex.furnace.login.Bean.SmsBody;
import com.zennomex.furnace.profile.bean.request.ThirdPartyGetTokenRequestBean;
import com.zennomex.furnace.profile.bean.response.OauthTokenResponseBean;
import com.zennomex.furnace.profile.bean.response.ThirdPartyGetTokenResponseBean;

import io.reactivex.Maybe;

public class ProfileModel {

    public Maybe<OauthTokenResponseBean> oAuthToken(String loginCode, String password, String loginType) {
        // Sends fixed client credentials and the grant type "password" along with the user's code,
        // password and login type. LoginPresenter turns a 401 from this call into a wrong-password
        // message.
        return HttpClient.HTTP_API.oAuthToken(
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                "password",
                loginCode,
                password,
                loginType
                );
    }

    public Maybe<ThirdPartyGetTokenResponseBean> thirdPartyGetToken(String appCode) {
        ThirdPartyGetTokenRequestBean requestBean = new ThirdPartyGetTokenRequestBean();
        // Reads whatever user id was last saved. LoginPresenter.login calls this right after
        // dealLogin, and BindPhoneActivity's dealLogin stores the new id first.
        requestBean.setEmpNo(AppPreferences.getInstance().getUserId().get());
        requestBean.setAppCode(appCode);
        return HttpClient.HTTP_API.thirdPartyGetToken(requestBean);
    }

    public Maybe<SimpleBean> getSmsCode(String bindingTel) {
        SmsBody smsBody = new SmsBody(bindingTel);
        return HttpClient.HTTP_API.getSmsCode(smsBody);
    }
}
