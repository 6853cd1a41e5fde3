// Stand-in for Google's Action. Google Play services can't run here, and what Maven serves of
// Firebase is built on androidx, which can't take this code's support-library activities.
// A value object: the Builder keeps the action type, the object's name and url and the
// metadata's upload flag; getters read them back.
package com.google.firebase.appindexing;

public final class Action {

    private final String actionType;
    private final String objectName;
    private final String objectUrl;
    private final boolean upload;

    private Action(Builder b) {
        this.actionType = b.actionType;
        this.objectName = b.objectName;
        this.objectUrl = b.objectUrl;
        this.upload = b.metadata == null || b.metadata.upload;
    }

    public String getActionType() { return actionType; }

    public String getObjectName() { return objectName; }

    public String getObjectUrl() { return objectUrl; }

    /** The metadata's upload flag; true when no metadata was set, as in the real one. */
    public boolean isUpload() { return upload; }

    @Override
    public String toString() {
        return "Action{" + actionType + ", name=" + objectName + ", url=" + objectUrl + ", upload=" + upload + "}";
    }

    public static class Builder {
        public static final String VIEW_ACTION = "ViewAction";
        public static final String LIKE_ACTION = "LikeAction";
        public static final String BOOKMARK_ACTION = "BookmarkAction";
        public static final String SHARE_ACTION = "ShareAction";

        private final String actionType;
        private String objectName;
        private String objectUrl;
        private Metadata.Builder metadata;

        public Builder(String actionType) {
            this.actionType = actionType;
        }

        public Builder setObject(String name, String url) {
            this.objectName = name;
            this.objectUrl = url;
            return this;
        }

        public Builder setMetadata(Metadata.Builder metadata) {
            this.metadata = metadata;
            return this;
        }

        public Action build() {
            return new Action(this);
        }
    }

    public interface Metadata {
        class Builder {
            private boolean upload = true;

            public Builder setUpload(boolean upload) {
                this.upload = upload;
                return this;
            }
        }
    }
}
