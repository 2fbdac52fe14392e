/*
 * Declares the Retrofit endpoints that are called through HttpClient.HTTP_API against
 * BuildConfig.BASE_URL. Each method returns an RxJava Maybe that sends the request only when it is
 * subscribed and emits the Gson-decoded response body. Every call passes through
 * HeaderInterceptor, which adds the bearer token once one is stored. oAuthToken posts form-encoded
 * fields to oauth/token. The other methods post a JSON body or send GET query parameters, and
 * getAllDept and queryMessageListAndUnreadMessage send neither a body nor parameters.
 */
package com.zennomex.furnace.api;

import com.zennomex.furnace.login.Bean.SimpleBean;
import com.zennomex.furnace.login.Bean.SmsBody;
import com.zennomex.furnace.main.bean.request.AppUpdateSceForOneToManyRequestBean;
import com.zennomex.furnace.main.bean.request.PersonDetailRequestBean;
import com.zennomex.furnace.main.bean.response.AllDeptBean;
import com.zennomex.furnace.main.bean.response.AppUpdateSceForOneToManyResponseBean;
import com.zennomex.furnace.main.bean.response.PersonDetailResponseBean;
import com.zennomex.furnace.main.bean.response.QueryMessageListAndUnreadMessageResponseBean;
import com.zennomex.furnace.message.bean.QueryMessageDetailByMessageLineIdResponseBean;
import com.zennomex.furnace.message.bean.request.QueryGroupListRequestBean;
import com.zennomex.furnace.message.bean.request.SetMessageReadRequestBean;
import com.zennomex.furnace.message.bean.response.CommonBooleanResponseBean;
import com.zennomex.furnace.message.bean.response.QueryGroupListResponseBean;
import com.zennomex.furnace.profile.bean.request.ThirdPartyGetTokenRequestBean;
import com.zennomex.furnace.profile.bean.response.OauthTokenResponseBean;
import com.zennomex.furnace.profile.bean.response.ThirdPartyGetTokenResponseBean;
import com.zennomex.furnace.register.bean.ForgetPwdGetCodeRequestBean;
import com.zennomex.furnace.register.bean.ForgetPwdGetCodeResponseBean;
import com.zennomex.furnace.register.bean.ForgetPwdRequestBean;
import com.zennomex.furnace.register.bean.ForgetPwdVerifyCodeRequestBean;
import com.zennomex.furnace.register.bean.ReSmsBody;
import com.zennomex.furnace.register.bean.ReSmsbackBean;
import com.zennomex.furnace.register.bean.RegisterBean;

import io.reactivex.Maybe;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit resolves a path with no leading slash under the base URL's path, but a path with a
 * leading slash from the host root. For a base URL ending in /core/, i/api/staff/detail becomes
 * .../core/i/api/staff/detail, while /api/v1/login/register drops core/ and becomes
 * host/api/v1/login/register. getSmsCode and getCode post to the same path with different body and
 * response types. queryMessageDetailByMessageLineId sends its messageLineId argument under the
 * query name messageGroupCode. RegisterApi has methods named getReSmsCode, register and forget
 * that point at REGISTER_URL instead of this base URL.
 */
public interface HttpApi {

    /**
     * 登录
     *
     * @param clientId     clientId
     * @param clientSecret clientSecret
     * @param grantType    grantType
     * @param username     手机号
     * @param password     密码
     * @param authType     authType
     * @return oAuthToken
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Maybe<OauthTokenResponseBean> oAuthToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password,@Field("authType")String authType);

    /**
     * Fields in an interface are implicitly public, static and final, so these are constants
     * shared with every caller.
     */
    static final String GRANT_TYPE_TEL = "TEL";
    /**
     * A second grant type string, kept next to TEL so that callers choose between the two values.
     */
    static final String GRANT_TYPE_SRM_THIRD_PARTY_LOGIN = "SRMThirdpartyLogin";

    /**
     * 获取短信验证码
     *
     * @param bean bean
     * @return simpleBean
     */
    @POST("api/public/sendVerificationCode")
    Maybe<SimpleBean> getSmsCode(@Body SmsBody bean);
    /**
     * 获取图形验证码
     *
     * @param bean bean
     * @return reSmsbackBean
     */
    @POST("/api/v1/login/get_captcha")
    Maybe<ReSmsbackBean> getReSmsCode(@Body ReSmsBody bean);
    /**
     * 注册
     *
     * @param bean bean
     * @return reSmsbackBean
     */
    @POST("/api/v1/login/register")
    Maybe<ReSmsbackBean> register(@Body RegisterBean bean);
    /**
     * 忘记密码获取验证码
     *
     * @param bean bean
     * @return forgetPwdGetCodeResponseBean
     */
    @POST("api/public/sendVerificationCode")
    Maybe<ForgetPwdGetCodeResponseBean> getCode(@Body ForgetPwdGetCodeRequestBean bean);

    /**
     * 验证码+手机验证
     *
     * @param bean bean
     */
    @POST("api/public/telForgetPwdVerificationCode")
    Maybe<ReSmsbackBean> verifyCode(@Body ForgetPwdVerifyCodeRequestBean bean);
    /**
     * 修改密码
     *
     * @param bean bean
     * @return ForgetPwdGetCodeResponseBean
     */
    @POST("api/public/updatePwd")
    Maybe<ForgetPwdGetCodeResponseBean> forget(@Body ForgetPwdRequestBean bean);

    /**
     * 获取小时报+通知公告的数据
     */
    @POST(ApiConstant.URL_POST_MUL_APP_LIST)
    Maybe<AppUpdateSceForOneToManyResponseBean> appUpdateSceForOneToMany(@Body AppUpdateSceForOneToManyRequestBean bean);
    /**
     * 主界面我的获取人员详细数据
     *
     * @param bean bean
     */
    @POST("i/api/staff/detail")
    Maybe<PersonDetailResponseBean> getPersonDetail(@Body PersonDetailRequestBean bean);
    /**
     * 获取所有部门
     */
    @POST("i/api/user/selectAllDeptByAcountNumber")
    Maybe<AllDeptBean> getAllDept();
    /**
     * 获取群组列表
     */
    @POST(ApiConstant.URL_POST_GROUPS_INFO)
    Maybe<QueryGroupListResponseBean> queryGroupList(@Body QueryGroupListRequestBean bean);
    /**
     * 消息主界面  获取消息列表以及未读消息
     */
    @GET("i/api/userMessage/queryMessageListAndUnreadMessage")
    Maybe<QueryMessageListAndUnreadMessageResponseBean> queryMessageListAndUnreadMessage();

    /**
     * 点击左slide，进入聊天界面，获取当前消息以及之前消息
     */
    @GET(ApiConstant.URL_GET_MSG_BEFORE_MSGLINEID)
    Maybe<QueryMessageDetailByMessageLineIdResponseBean> queryMessageDetailByMessageLineId(@Query("messageGroupCode") String messageLineId, @Query("pagesize") int pagesize, @Query("organizationId") String organizationId);
    /**
     * 通过频道消息获取列表
     */
    @GET(ApiConstant.URL_GET_MSG_BEFORE_CHANNEL_LINEID)
    Maybe<QueryMessageDetailByMessageLineIdResponseBean> queryMessageDetailByChannelLineId(@Query("channelId") String channelId);


    /**
     * 设置当前消息为已读状态
     */
    @POST(ApiConstant.URL_POST_MSG_ALREADY_READ)
    Maybe<CommonBooleanResponseBean> setMessageAlreadyRead(@Body SetMessageReadRequestBean bean);

    /**
     * 根据appCode获取某应用的token
     *
     * @param bean bean
     */
    @POST(ApiConstant.URL_GET_THIRD_TOKEN)
    Maybe<ThirdPartyGetTokenResponseBean> thirdPartyGetToken(@Body ThirdPartyGetTokenRequestBean bean);

}
