/*
 * Response for one message line. It holds a list of rows, each a message with an ID, title,
 * content, image, creation time, redirect address, and an extras wrapper whose single string holds
 * further parameters. Every value is kept as a string, so parsing the date or the extras JSON is
 * left to the caller.
 */
package com.zennomex.furnace.message.bean;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

import java.util.List;

/**
 * 某一消息组（或频道）的消息列表
 */
public class QueryMessageDetailByMessageLineIdResponseBean extends AbstractResponseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One message; creationDate is "yyyy-MM-dd HH:mm:ss".
     */
    public static class RowsBean {

        private String messageLineId;
        private String pushListTitle;
        private String pushListContent;
        private String pushImg;
        private String creationDate;
        private String redirectUrl;// 跳转地址（PTGG、HYZZ）
        /**
         * This is a nested object, not a string. A caller needs it to be non-null before reading
         * extras.
         */
        private ExtrasParamsBean extrasParams;

        public String getMessageLineId() {
            return messageLineId;
        }

        public String getPushListTitle() {
            return pushListTitle;
        }

        public String getPushListContent() {
            return pushListContent;
        }

        public String getPushImg() {
            return pushImg;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public ExtrasParamsBean getExtrasParams() {
            return extrasParams;
        }

        /**
         * extras is a JSON object string, e.g. one holding detail_url.
         */
        public static class ExtrasParamsBean {

            /**
             * Kept as raw text; turning it into keys is left to the caller.
             */
            private String extras;

            public String getExtras() {
                return extras;
            }
        }
    }
}
