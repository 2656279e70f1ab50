// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook.share.model;

import java.util.List;

/** No request is ever sent without the SDK, so the content keeps none of its fields. */
public class GameRequestContent {
    public enum ActionType { SEND, ASKFOR, TURN }

    public static class Builder {
        public Builder setMessage(String message) { return this; }
        public Builder setTitle(String title) { return this; }
        public Builder setRecipients(List<String> recipients) { return this; }
        public Builder setActionType(ActionType actionType) { return this; }
        public Builder setObjectId(String objectId) { return this; }
        public Builder setData(String data) { return this; }
        public GameRequestContent build() { return new GameRequestContent(); }
    }
}
