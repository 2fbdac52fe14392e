/*
 * Declares the captcha, registration and password-change endpoints, called through
 * HttpClient.REGISTER_API against REGISTER_URL with the same headers and Gson decoding as HttpApi.
 */
package com.zennomex.furnace.api;

import com.zennomex.furnace.register.bean.ForgetPwdGetCodeResponseBean;
import com.zennomex.furnace.register.bean.ForgetPwdRequestBean;
import com.zennomex.furnace.register.bean.ReSmsBody;
import com.zennomex.furnace.register.bean.ReSmsbackBean;
import com.zennomex.furnace.register.bean.RegisterBean;

import io.reactivex.Maybe;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so each one resolves under REGISTER_URL's own path. HttpApi's
 * methods with the same names go to the BASE_URL host instead.
 */
public interface RegisterApi {
    /**
     * 获取图形验证码
     *
     * @param bean bean
     * @return reSmsbackBean
     */
    @POST("api/v1/login/get_captcha")
    Maybe<ReSmsbackBean> getReSmsCode(@Body ReSmsBody bean);
    /**
     * 注册
     *
     * @param bean bean
     * @return reSmsbackBean
     */
    @POST("api/v1/login/register")
    Maybe<ReSmsbackBean> register(@Body RegisterBean bean);
    /**
     * 修改密码
     *
     * @param bean bean
     * @return ForgetPwdGetCodeResponseBean
     */
    @POST("api/v1/login/find_password")
    Maybe<ForgetPwdGetCodeResponseBean> forget(@Body ForgetPwdRequestBean bean);
}
