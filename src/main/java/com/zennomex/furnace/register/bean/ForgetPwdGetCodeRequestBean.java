package com.zennomex.furnace.register.bean;

/**
 * Named by HttpApi for the forget-password flow; no members are used.
 */
public class ForgetPwdGetCodeRequestBean {
}
