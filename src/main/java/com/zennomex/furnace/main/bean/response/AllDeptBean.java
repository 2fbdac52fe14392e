/*
 * Response listing departments as rows. Each row has a display name, a department number, and a
 * tag ID and tag name, all strings read through getters.
 */
package com.zennomex.furnace.main.bean.response;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

import java.util.List;

/**
 * 当前账号所属的全部部门
 */
public class AllDeptBean extends AbstractResponseBean {

    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller reach this bean. It
     * is null if the field was never filled.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One department with the tag that selects its application menus.
     */
    public static class RowsBean {

        private String displyDeptName;// 部门名称
        private String deptNumber;// 部门编号
        private String tagId;// 标签ID
        private String tagName;// 标签名称

        public String getDisplyDeptName() {
            return displyDeptName;
        }

        public String getDeptNumber() {
            return deptNumber;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
