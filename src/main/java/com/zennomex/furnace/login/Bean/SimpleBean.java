/*
 * Response holding one success flag, which stays false unless the response sets it.
 */
package com.zennomex.furnace.login.Bean;

/**
 * 只带成功标志的返回
 */
public class SimpleBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
