// Stand-in for RongCloud IMLib's Conversation: a conversation identified by its type and target id.
package io.rong.imlib.model;

public class Conversation {

    private final ConversationType conversationType;
    private final String targetId;

    private Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public static Conversation obtain(ConversationType type, String targetId) {
        return new Conversation(type, targetId);
    }

    public String getTargetId() {
        return targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public enum ConversationType {
        PRIVATE,
        DISCUSSION,
        GROUP,
        CHATROOM,
        SYSTEM
    }
}
