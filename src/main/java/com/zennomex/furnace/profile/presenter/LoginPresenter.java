/*
 * Runs the login sequence for a view: it requests an OAuth token, hands it to the view, then
 * fetches a chat-service token and connects the RongIM client with it. It also requests SMS codes.
 * Network work is subscribed on the io scheduler with results delivered on the main thread, either
 * explicitly or through RxUtils.applyMaybeSchedulers. Login and SMS outcomes reach the screen only
 * through View callbacks, while chat connection outcomes are only logged.
 */
package com.zennomex.furnace.profile.presenter;

import android.util.Log;

import com.zennomex.furnace.api.ApiConstant;
import com.zennomex.furnace.base.rx.RxUtils;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.login.Bean.SimpleBean;
import com.zennomex.furnace.profile.ProfileContract;
import com.zennomex.furnace.profile.bean.response.OauthTokenResponseBean;
import com.zennomex.furnace.profile.bean.response.ThirdPartyGetTokenResponseBean;
import com.zennomex.furnace.profile.model.ProfileModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import retrofit2.HttpException;

public class LoginPresenter implements ProfileContract.LoginContract.Presenter {

    private ProfileContract.LoginContract.View mView;
    private ProfileModel profileModel;

    /**
     * Each presenter gets its own ProfileModel, and the view is held for the presenter's whole
     * life.
     */
    public LoginPresenter(ProfileContract.LoginContract.View view) {
        this.mView = view;
        profileModel = new ProfileModel();
    }

    @Override
    public void login(String loginCode, String password, String loginType) {
        // 生成OauthToken
        profileModel.oAuthToken(loginCode, password, loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleMayObserver<OauthTokenResponseBean>() {
                    @Override
                    public void onSuccess(OauthTokenResponseBean oauthTokenResponseBean) {
                        // dealLogin must run before the token fetch, because
                        // ProfileModel.thirdPartyGetToken reads the user id that the view saves
                        // inside dealLogin.
                        mView.dealLogin(oauthTokenResponseBean);

                        // The chat token request starts only after a successful login, and no View
                        // method reports what happens to it.
                        thirdPartyGetToken(ApiConstant.THIRDPARTY_APP_CODE_RONG_CLOUD);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An HTTP 401 from the token endpoint becomes an exception with a fixed
                        // wrong-password message. Any other HTTP status, or a non-HTTP error such
                        // as a timeout, goes to the view unchanged.
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 401) {
                                mView.dealLoginError(new Exception("密码错误"));
                            } else {
                                mView.dealLoginError(e);
                            }
                        } else {
                            mView.dealLoginError(e);
                        }
                    }
                });
    }

    /**
     * 获取融云Token
     */
    @Override
    public void thirdPartyGetToken(String appCode) {
        // Unlike login, threading here comes from RxUtils.applyMaybeSchedulers with the view
        // passed in. Only onSuccess is overridden, so no result of this call is handed to the
        // view.
        profileModel.thirdPartyGetToken(appCode)
                .compose(RxUtils.applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<ThirdPartyGetTokenResponseBean>() {
                    @Override
                    public void onSuccess(ThirdPartyGetTokenResponseBean bean) {
                        // Takes the token from the first returned row; with no row there is nothing
                        // to connect with.
                        if (bean.getRows() == null || bean.getRows().isEmpty()) {
                            return;
                        }
                        String rongCloudToken = bean.getRows().get(0).getToken();
                        // Logs that a token arrived without writing the token itself.
                        Log.d("rongCloudToken", "rongCloudToken received");
                        connect(rongCloudToken);
                    }
                });
    }

    /**
     * 连接融云服务
     */
    private void connect(String token) {
        // RongIM.connect reports back asynchronously. Every outcome, including a rejected token,
        // is only written to the debug log, so login continues whether or not the chat connection
        // succeeds.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.d("LoginPresenter", "--onTokenIncorrect");
            }

            @Override
            public void onSuccess(String s) {
                Log.d("LoginPresenter", "--onSuccess " + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("LoginPresenter", "--onError" + errorCode);
            }
        });
    }

    @Override
    public void getSmsCode(String bindingTel) {
        // Unlike the chat token fetch, both success and failure go back to the view, through
        // dealSmsCode or dealSmsCodeError.
        profileModel.getSmsCode(bindingTel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleMayObserver<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean simpleBean) {
                        mView.dealSmsCode(simpleBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dealSmsCodeError(e);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
