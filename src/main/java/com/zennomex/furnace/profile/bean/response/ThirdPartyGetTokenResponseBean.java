/*
 * Response wrapping a list of rows, each holding one token string. The list is returned as stored
 * and is null if the field was never filled.
 */
package com.zennomex.furnace.profile.bean.response;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

import java.util.List;

/**
 * 第三方应用token，callers take the first row
 */
public class ThirdPartyGetTokenResponseBean extends AbstractResponseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
