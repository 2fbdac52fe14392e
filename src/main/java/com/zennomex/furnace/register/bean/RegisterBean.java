/*
 * Holds a registration request with mobile, SMS captcha, password and password confirmation, and
 * each field is null until set. The getters and setters only store and return references, and
 * nothing here checks that the two passwords match or that any field is non-empty.
 */
package com.zennomex.furnace.register.bean;

public class RegisterBean {
    /**
     * sms_mobile : string
     * sms_captcha : string
     * member_password : string
     * member_password_confirm : string
     */

    private String sms_mobile;
    private String sms_captcha;
    private String member_password;
    private String member_password_confirm;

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

    public String getMember_password_confirm() {
        return member_password_confirm;
    }

    public void setMember_password_confirm(String member_password_confirm) {
        this.member_password_confirm = member_password_confirm;
    }
}
