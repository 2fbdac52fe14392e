/*
 * Holds the result of a message-list query: a success flag, a total, and a list of message groups,
 * each with its unread count and its messages. The three nested classes implement Parcelable so a
 * group, a message or a message's extras can be passed between Android components. In each one,
 * writeToParcel writes the fields in a fixed order, the Parcel constructor reads them back in
 * exactly that order, and the static CREATOR gives Android a way to call that constructor. Because
 * a group holds messages and a message holds one extras object, parcelling a group carries its
 * whole subtree with it.
 */
package com.zennomex.furnace.main.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

import java.util.ArrayList;
import java.util.List;

public class QueryMessageListAndUnreadMessageResponseBean extends AbstractResponseBean {

    /**
     * Plain fields filled in by whoever builds the response. total is stored as given and is not
     * derived from rows, so it can differ from rows.size().
     */
    private boolean success;
    private int total;
    /**
     * May be null if never set. Each element is one message group.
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

    /**
     * One message group. Its Parcel layout is nine strings with one int between them, then the
     * message list. Any field added here must be written and read at the same position in both
     * writeToParcel and the Parcel constructor.
     */
    public static class RowsBean implements Parcelable {

        private String organizationId;
        private String messageGroupName;
        private String pushListTitle;
        private String messageType;
        private String messageGroupCode;
        /**
         * Held as an int and parcelled with writeInt/readInt, not as a string, so its slot in the
         * order matters as much as the string slots.
         */
        private int unreadCount;
        private String messageGroupIconUrl;
        private String creationDate;
        private String templateTypeCode;
        /**
         * Declared as ArrayList rather than List because the Parcel constructor builds an
         * ArrayList and fills it with readList.
         */
        private ArrayList<MessagesBean> messages;

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getMessageGroupName() {
            return messageGroupName;
        }

        public void setMessageGroupName(String messageGroupName) {
            this.messageGroupName = messageGroupName;
        }

        public String getPushListTitle() {
            return pushListTitle;
        }

        public void setPushListTitle(String pushListTitle) {
            this.pushListTitle = pushListTitle;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getMessageGroupCode() {
            return messageGroupCode;
        }

        public void setMessageGroupCode(String messageGroupCode) {
            this.messageGroupCode = messageGroupCode;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public String getMessageGroupIconUrl() {
            return messageGroupIconUrl;
        }

        public void setMessageGroupIconUrl(String messageGroupIconUrl) {
            this.messageGroupIconUrl = messageGroupIconUrl;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getTemplateTypeCode() {
            return templateTypeCode;
        }

        public void setTemplateTypeCode(String templateTypeCode) {
            this.templateTypeCode = templateTypeCode;
        }

        public ArrayList<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(ArrayList<MessagesBean> messages) {
            this.messages = messages;
        }

        /**
         * One message inside a group. Its Parcel layout is the optional extras object followed by
         * seven strings.
         */
        public static class MessagesBean implements Parcelable {

            /**
             * May be null. writeParcelable records a null marker in that case, and readParcelable
             * returns null again on the way back.
             */
            private ExtrasParamsBean extrasParams;
            private String pushListTitle;
            private String messageLineId;
            private String messageType;
            /**
             * Kept as raw strings exactly as received. Nothing in this class turns isRead or
             * isOnline into booleans.
             */
            private String isRead;
            private String isOnline;
            private String pushListContent;
            private String creationDate;

            public ExtrasParamsBean getExtrasParams() {
                return extrasParams;
            }

            public void setExtrasParams(ExtrasParamsBean extrasParams) {
                this.extrasParams = extrasParams;
            }

            public String getPushListTitle() {
                return pushListTitle;
            }

            public void setPushListTitle(String pushListTitle) {
                this.pushListTitle = pushListTitle;
            }

            public String getMessageLineId() {
                return messageLineId;
            }

            public void setMessageLineId(String messageLineId) {
                this.messageLineId = messageLineId;
            }

            public String getMessageType() {
                return messageType;
            }

            public void setMessageType(String messageType) {
                this.messageType = messageType;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }

            public String getPushListContent() {
                return pushListContent;
            }

            public void setPushListContent(String pushListContent) {
                this.pushListContent = pushListContent;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            /**
             * The first slot is the nested extras object, then the strings in declaration order.
             * The Parcel constructor below must read them in the same sequence. Swapping any two
             * writes would shift every later field on read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeParcelable writes the concrete class name before the object's own data,
                // which is why the read side needs a class loader.
                dest.writeParcelable(this.extrasParams, flags);
                dest.writeString(this.pushListTitle);
                dest.writeString(this.messageLineId);
                dest.writeString(this.messageType);
                dest.writeString(this.isRead);
                dest.writeString(this.isOnline);
                dest.writeString(this.pushListContent);
                dest.writeString(this.creationDate);
            }

            public MessagesBean() {
            }

            protected MessagesBean(Parcel in) {
                // Passing ExtrasParamsBean's class loader lets Android find that class when it
                // rebuilds the object. Otherwise the lookup could fail outside the framework's own
                // loader.
                this.extrasParams = in.readParcelable(ExtrasParamsBean.class.getClassLoader());
                this.pushListTitle = in.readString();
                this.messageLineId = in.readString();
                this.messageType = in.readString();
                this.isRead = in.readString();
                this.isOnline = in.readString();
                this.pushListContent = in.readString();
                this.creationDate = in.readString();
            }

            /**
             * Android looks up this public static field by the exact name CREATOR to unmarshal the
             * class. createFromParcel delegates to the protected Parcel constructor.
             */
            public static final Creator<MessagesBean> CREATOR = new Creator<MessagesBean>() {
                @Override
                public MessagesBean createFromParcel(Parcel source) {
                    return new MessagesBean(source);
                }

                @Override
                public MessagesBean[] newArray(int size) {
                    return new MessagesBean[size];
                }
            };

            /**
             * 0 means no file descriptors are among the parcelled contents.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Extra data attached to a single message: nine strings with no nested objects. The
             * strings are parcelled in declaration order.
             */
            public static class ExtrasParamsBean implements Parcelable {

                private String isCoverNavBar;
                private String messageGroupName;
                private String menuResource;
                private String messageLineId;
                private String messageGroupCode;
                private String extras;
                private String menuType;
                private String menuName;
                private String menuLocalPath;

                public String getIsCoverNavBar() {
                    return isCoverNavBar;
                }

                public void setIsCoverNavBar(String isCoverNavBar) {
                    this.isCoverNavBar = isCoverNavBar;
                }

                public String getMessageGroupName() {
                    return messageGroupName;
                }

                public void setMessageGroupName(String messageGroupName) {
                    this.messageGroupName = messageGroupName;
                }

                public String getMenuResource() {
                    return menuResource;
                }

                public void setMenuResource(String menuResource) {
                    this.menuResource = menuResource;
                }

                public String getMessageLineId() {
                    return messageLineId;
                }

                public void setMessageLineId(String messageLineId) {
                    this.messageLineId = messageLineId;
                }

                public String getMessageGroupCode() {
                    return messageGroupCode;
                }

                public void setMessageGroupCode(String messageGroupCode) {
                    this.messageGroupCode = messageGroupCode;
                }

                public String getExtras() {
                    return extras;
                }

                public void setExtras(String extras) {
                    this.extras = extras;
                }

                public String getMenuType() {
                    return menuType;
                }

                public void setMenuType(String menuType) {
                    this.menuType = menuType;
                }

                public String getMenuName() {
                    return menuName;
                }

                public void setMenuName(String menuName) {
                    this.menuName = menuName;
                }

                public String getMenuLocalPath() {
                    return menuLocalPath;
                }

                public void setMenuLocalPath(String menuLocalPath) {
                    this.menuLocalPath = menuLocalPath;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Nine writeString calls in the same order as the fields are declared. writeString
                 * accepts null, and readString returns it as null.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.isCoverNavBar);
                    dest.writeString(this.messageGroupName);
                    dest.writeString(this.menuResource);
                    dest.writeString(this.messageLineId);
                    dest.writeString(this.messageGroupCode);
                    dest.writeString(this.extras);
                    dest.writeString(this.menuType);
                    dest.writeString(this.menuName);
                    dest.writeString(this.menuLocalPath);
                }

                public ExtrasParamsBean() {
                }

                /**
                 * Reads the nine strings in the order writeToParcel wrote them. For example, the
                 * sixth read fills extras because extras was the sixth write.
                 */
                protected ExtrasParamsBean(Parcel in) {
                    this.isCoverNavBar = in.readString();
                    this.messageGroupName = in.readString();
                    this.menuResource = in.readString();
                    this.messageLineId = in.readString();
                    this.messageGroupCode = in.readString();
                    this.extras = in.readString();
                    this.menuType = in.readString();
                    this.menuName = in.readString();
                    this.menuLocalPath = in.readString();
                }

                /**
                 * Required by Android under this exact name. newArray only allocates an empty
                 * array of the requested size.
                 */
                public static final Creator<ExtrasParamsBean> CREATOR = new Creator<ExtrasParamsBean>() {
                    @Override
                    public ExtrasParamsBean createFromParcel(Parcel source) {
                        return new ExtrasParamsBean(source);
                    }

                    @Override
                    public ExtrasParamsBean[] newArray(int size) {
                        return new ExtrasParamsBean[size];
                    }
                };
            }
        }

        /**
         * 0 because nothing in this group, including its nested messages, holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is six strings, the int unread count, three strings, then the message list.
         * The Parcel constructor mirrors it step for step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.organizationId);
            dest.writeString(this.messageGroupName);
            dest.writeString(this.pushListTitle);
            dest.writeString(this.messageType);
            dest.writeString(this.messageGroupCode);
            dest.writeInt(this.unreadCount);
            dest.writeString(this.messageGroupIconUrl);
            dest.writeString(this.creationDate);
            dest.writeString(this.templateTypeCode);
            // writeList writes the element count and then each MessagesBean through writeValue, so
            // each message runs its own writeToParcel. A null list is written as a count of -1.
            dest.writeList(this.messages);
        }

        public RowsBean() {
        }

        /**
         * Reads fields strictly in the write order above. The single readInt sits between
         * messageGroupCode and messageGroupIconUrl, matching the writeInt position.
         */
        protected RowsBean(Parcel in) {
            this.organizationId = in.readString();
            this.messageGroupName = in.readString();
            this.pushListTitle = in.readString();
            this.messageType = in.readString();
            this.messageGroupCode = in.readString();
            this.unreadCount = in.readInt();
            this.messageGroupIconUrl = in.readString();
            this.creationDate = in.readString();
            this.templateTypeCode = in.readString();
            // A fresh list is needed because readList appends into an existing list rather than
            // returning one. A group parcelled with a null messages list therefore comes back with
            // an empty list, not null.
            this.messages = new ArrayList<MessagesBean>();
            // The MessagesBean class loader is needed so readList can resolve the class names that
            // writeList stored for each element.
            in.readList(this.messages, MessagesBean.class.getClassLoader());
        }

        /**
         * Entry point Android uses to rebuild RowsBean objects and arrays of them, for example
         * when a row is taken out of an Intent extra.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
