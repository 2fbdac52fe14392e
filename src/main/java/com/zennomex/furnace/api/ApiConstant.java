/*
 * Holds the relative endpoint paths and the third-party app code used by the HTTP layer. Retrofit
 * resolves the paths against BuildConfig.BASE_URL through the annotations in HttpApi.
 */
package com.zennomex.furnace.api;

/**
 * ClassName : ApiConstant.java
 */
public class ApiConstant {
    /**
     * Sent as appCode by AppInitHelper to request the RongCloud chat token.
     */
    public static final String THIRDPARTY_APP_CODE_RONG_CLOUD = "RONGCLOUD";
    //--------------------主界面-----------------//
    /**
     * 获取小时报以及加入的系统消息
     */
    public static final String URL_POST_MUL_APP_LIST = "i/api/appUpdateSceForOneToMany/v2";

    //--------------------消息-----------------//
    /**
     * 获取该用户所在的所有群组及该群组的相关信息
     */
    public static final String URL_POST_GROUPS_INFO = "i/api/rongCloudGroup/queryGroupList";
    /**
     * 根据消息条列表id获取该条消息的具体信息（消息线id及slideTime以前的消息）
     */
    public static final String URL_GET_MSG_BEFORE_MSGLINEID = "i/api/userMessage/queryMessageDetailByMessageLineId";
    /**
     * 根据频道id获取消息信息
     */
    public static final String URL_GET_MSG_BEFORE_CHANNEL_LINEID = "i/api/corpMessage/queryChannelMessageDetail";
    /**
     * 设置当前消息已读状态
     */
    public static final String URL_POST_MSG_ALREADY_READ = "i/api/userMessage/setMessageRead";
    /**
     * Target of HttpApi.thirdPartyGetToken, posted with the employee number and the app code.
     */
    public static final String URL_GET_THIRD_TOKEN = "i/api/thirdparty/getToken";
}
