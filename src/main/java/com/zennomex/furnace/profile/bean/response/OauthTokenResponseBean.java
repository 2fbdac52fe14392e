/*
 * Response holding an access token and account details: token type, expiry, scope, user and
 * organization IDs, watermark text and app ID. Every field is a string, including expires_in, so a
 * caller that needs a number must convert it.
 */
package com.zennomex.furnace.profile.bean.response;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

/**
 * 登录返回的OauthToken，field names are the JSON keys
 */
public class OauthTokenResponseBean extends AbstractResponseBean {

    private String access_token;
    private String token_type;
    private String expires_in;
    private String scope;
    private String userId;
    private String organizationId;
    private String watermarkText;// 水印文字（组织名称）
    private String appId;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getWatermarkText() {
        return watermarkText;
    }

    public String getAppId() {
        return appId;
    }
}
