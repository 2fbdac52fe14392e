/*
 * Response with an int code and a message string, both read-only through getters.
 */
package com.zennomex.furnace.register.bean;

/**
 * 验证码、注册接口的返回：code 1000 为成功，其余时 message 为提示
 */
public class ReSmsbackBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
