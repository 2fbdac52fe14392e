/*
 * Request body with a single field, the bound phone number, set once in the constructor.
 */
package com.zennomex.furnace.login.Bean;

/**
 * 获取短信验证码的请求体
 */
public class SmsBody {

    private String bindingTel;

    public SmsBody(String bindingTel) {
        this.bindingTel = bindingTel;
    }
}
