/*
 * Fetches a RongCloud chat token for the logged-in user from the app server, then connects the
 * RongIM SDK with it. rongCloudConnect builds the request through thirdPartyGetToken, runs the
 * HTTP call on an IO thread and receives the result on the main thread. It then takes the first
 * returned row's token and hands it to connect, whose SDK callbacks only log the outcome.
 */
package com.zennomex.furnace;

import android.util.Log;

import com.zennomex.furnace.api.ApiConstant;
import com.zennomex.furnace.api.HttpClient;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.profile.bean.request.ThirdPartyGetTokenRequestBean;
import com.zennomex.furnace.profile.bean.response.ThirdPartyGetTokenResponseBean;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class AppInitHelper {

    /**
     * 根据appCode获取某应用的token
     */
    private static Maybe<ThirdPartyGetTokenResponseBean> thirdPartyGetToken(String appCode){
        ThirdPartyGetTokenRequestBean bean = new ThirdPartyGetTokenRequestBean();
        // The user id is read on the thread that calls rongCloudConnect, not on the IO scheduler,
        // because the bean is built before subscribeOn takes effect.
        bean.setEmpNo(AppPreferences.getInstance().getUserId().get());
        bean.setAppCode(appCode);
        // Returns a Maybe that has not been subscribed yet; Retrofit sends nothing until
        // rongCloudConnect subscribes to it.
        return HttpClient.HTTP_API.thirdPartyGetToken(bean);
    }

    /**
     * 先从服务器获取token再连接融云
     */
    public static void rongCloudConnect(){
        // Passes the RONGCLOUD app code so that the server returns this user's token for that app.
        thirdPartyGetToken(ApiConstant.THIRDPARTY_APP_CODE_RONG_CLOUD)
                .subscribeOn(Schedulers.io())// subscribeOn影响实现类数据发生的上一级链路执行环境
                .observeOn(AndroidSchedulers.mainThread()) // observeOn影响实现类操作执行环境
                .subscribe(new SimpleMayObserver<ThirdPartyGetTokenResponseBean>() {
                    @Override
                    public void onSuccess(ThirdPartyGetTokenResponseBean thirdPartyGetTokenResponseBean) {
                        // No row means the server has no chat token for this user, so no connection.
                        if (thirdPartyGetTokenResponseBean.getRows() == null || thirdPartyGetTokenResponseBean.getRows().isEmpty()) {
                            return;
                        }
                        // Only the first row is used; any further rows are ignored.
                        String rongCloudToken = thirdPartyGetTokenResponseBean.getRows().get(0).getToken();
                        // Logs only that a token arrived, not its value.
                        Log.d("rongCloudToken","rongCloudToken received");
                        connect(rongCloudToken);
                    }
                });

    }

    /**
     * Hands the token to RongIM; each callback below only logs, so a rejected or failed connection
     * is not retried here.
     */
    private static void connect(String token) {
        /**
         * IMKit SDK调用第二步,建立与服务器的连接
         */
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误，在线上环境下主要是因为 Token 已经过期，您需要向 App Server 重新请求一个新的 Token
             */
            @Override
            public void onTokenIncorrect() {
                Log.d("AppInitHelper","--onTokenIncorrect");
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                Log.d("AppInitHelper","--onSuccess " + userid);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码，可到官网 查看错误码对应的注释
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("AppInitHelper","--onError" + errorCode);
            }
        });
    }
}
