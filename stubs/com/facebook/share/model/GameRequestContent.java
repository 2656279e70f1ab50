// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook.share.model;

import java.util.List;

public class GameRequestContent {
    public enum ActionType { SEND, ASKFOR, TURN }

    private String message, title, objectId, data;
    private List<String> recipients;
    private ActionType actionType;

    public static class Builder {
        private final GameRequestContent content = new GameRequestContent();

        public Builder setMessage(String message) { content.message = message; return this; }
        public Builder setTitle(String title) { content.title = title; return this; }
        public Builder setRecipients(List<String> recipients) { content.recipients = recipients; return this; }
        public Builder setActionType(ActionType actionType) { content.actionType = actionType; return this; }
        public Builder setObjectId(String objectId) { content.objectId = objectId; return this; }
        public Builder setData(String data) { content.data = data; return this; }
        public GameRequestContent build() { return content; }
    }
}
