package com.zennomex.furnace.register.bean;

/**
 * 修改密码的返回；callers only use its arrival, no members are read.
 */
public class ForgetPwdGetCodeResponseBean {
}
