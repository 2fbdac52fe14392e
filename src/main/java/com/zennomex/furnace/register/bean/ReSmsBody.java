/*
 * Holds an SMS code request: the mobile number plus an int type, which stays 0 unless it is set.
 */
package com.zennomex.furnace.register.bean;

public class ReSmsBody {
    private String sms_mobile;
    private int type;

    public String getSms_mobile() {
        return sms_mobile;
    }

    public void setSms_mobile(String sms_mobile) {
        this.sms_mobile = sms_mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
