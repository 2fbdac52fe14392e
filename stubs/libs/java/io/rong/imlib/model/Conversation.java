// Stand-in for RongCloud IMLib's Conversation: a conversation identified by its target id.
package io.rong.imlib.model;

public class Conversation {

    private String targetId;

    public String getTargetId() {
        return targetId;
    }

    public enum ConversationType {
        PRIVATE,
        DISCUSSION,
        GROUP
    }
}
