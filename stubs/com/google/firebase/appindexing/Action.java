// Stand-in for Google's Action. Google Play services can't run here, and what Maven serves of
// Firebase is built on androidx, which can't take this code's support-library activities.
// A value object: the Builder keeps the action type and the object's name and url (metadata is
// accepted and dropped); getters read them back.
package com.google.firebase.appindexing;

public final class Action {

    private final String actionType;
    private final String objectName;
    private final String objectUrl;

    private Action(Builder b) {
        this.actionType = b.actionType;
        this.objectName = b.objectName;
        this.objectUrl = b.objectUrl;
    }

    public String getActionType() { return actionType; }

    public String getObjectName() { return objectName; }

    public String getObjectUrl() { return objectUrl; }

    public static class Builder {
        public static final String VIEW_ACTION = "ViewAction";

        private final String actionType;
        private String objectName;
        private String objectUrl;

        public Builder(String actionType) {
            this.actionType = actionType;
        }

        public Builder setObject(String name, String url) {
            this.objectName = name;
            this.objectUrl = url;
            return this;
        }

        public Builder setMetadata(Metadata.Builder metadata) {
            return this;
        }

        public Action build() {
            return new Action(this);
        }
    }

    public interface Metadata {
        class Builder {
            public Builder setUpload(boolean upload) {
                return this;
            }
        }
    }
}
