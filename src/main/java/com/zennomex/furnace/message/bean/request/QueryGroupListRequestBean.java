/*
 * Request body whose only own field is the list of group IDs, stored by reference in setGroupIds.
 */
package com.zennomex.furnace.message.bean.request;

import com.zennomex.furnace.base.bean.AbstractRequestBean;

import java.util.List;

/**
 * 按群组ID查询群组信息的请求体
 */
public class QueryGroupListRequestBean extends AbstractRequestBean {

    private List<String> groupIds;

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }
}
