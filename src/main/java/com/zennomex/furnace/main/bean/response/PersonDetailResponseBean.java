/*
 * Response carrying person details as a list of rows. Each row holds four strings, avatar,
 * employee name, department path and gender, read only through getters.
 */
package com.zennomex.furnace.main.bean.response;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

import java.util.List;

/**
 * 人员详细信息，callers read the first row only
 */
public class PersonDetailResponseBean extends AbstractResponseBean {

    private List<RowsBean> rows;

    /**
     * Null if the response had no rows field. The list itself is returned, not a copy.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String avatar;// 头像
        private String empName;// 姓名
        private String deptInfoPath;// 部门信息
        private String gender;// 性别

        public String getAvatar() {
            return avatar;
        }

        public String getEmpName() {
            return empName;
        }

        public String getDeptInfoPath() {
            return deptInfoPath;
        }

        public String getGender() {
            return gender;
        }
    }
}
