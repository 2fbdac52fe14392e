/*
 * Holds a password reset request: mobile number, SMS captcha and new password. Each field stays
 * null until its setter is called, and no validation is done here.
 */
package com.zennomex.furnace.register.bean;

public class ForgetPwdRequestBean {
    private String sms_mobile;
    private String sms_captcha;
    private String member_password;

    public String getSms_mobile() {
        return sms_mobile;
    }

    public void setSms_mobile(String sms_mobile) {
        this.sms_mobile = sms_mobile;
    }

    public String getSms_captcha() {
        return sms_captcha;
    }

    public void setSms_captcha(String sms_captcha) {
        this.sms_captcha = sms_captcha;
    }

    public String getMember_password() {
        return member_password;
    }

    public void setMember_password(String member_password) {
        this.member_password = member_password;
    }
}
