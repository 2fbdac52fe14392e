/*
 * Holds a group-list response: a success flag, a total and a list of rows. Each row describes one
 * group by name, id, portrait URI and several flags. The class only stores values and has no logic
 * beyond plain getters and setters.
 */
package com.zennomex.furnace.message.bean.response;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

import java.util.List;

public class QueryGroupListResponseBean extends AbstractResponseBean {

    private boolean success;
    /**
     * total is not checked against rows.size().
     */
    private int total;
    /**
     * rows may be null if the response carries none, so check it before iterating.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String groupName;
        /**
         * isInGroup, isSecretGroup and isInside are kept as strings, not booleans, so their raw
         * text values must be compared as written.
         */
        private String isInGroup;
        private String groupPortraitUri;
        /**
         * expiryType is typed Object, so no shape is fixed here and callers must inspect or cast
         * it.
         */
        private Object expiryType;
        private String groupId;
        private String isSecretGroup;
        private String isInside;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getIsInGroup() {
            return isInGroup;
        }

        public void setIsInGroup(String isInGroup) {
            this.isInGroup = isInGroup;
        }

        public String getGroupPortraitUri() {
            return groupPortraitUri;
        }

        public void setGroupPortraitUri(String groupPortraitUri) {
            this.groupPortraitUri = groupPortraitUri;
        }

        public Object getExpiryType() {
            return expiryType;
        }

        public void setExpiryType(Object expiryType) {
            this.expiryType = expiryType;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getIsSecretGroup() {
            return isSecretGroup;
        }

        public void setIsSecretGroup(String isSecretGroup) {
            this.isSecretGroup = isSecretGroup;
        }

        public String getIsInside() {
            return isInside;
        }

        public void setIsInside(String isInside) {
            this.isInside = isInside;
        }
    }
}
