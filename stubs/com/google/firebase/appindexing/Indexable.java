// Stand-in for Google's Indexable. Google Play services can't run here, and what Maven serves of
// Firebase is built on androidx, which can't take this code's support-library activities.
// It is a value object: the Builder keeps name, url (and description, type) and getters read them.
package com.google.firebase.appindexing;

public final class Indexable {

    private final String type;
    private final String name;
    private final String url;
    private final String description;

    private Indexable(Builder b) {
        this.type = b.type;
        this.name = b.name;
        this.url = b.url;
        this.description = b.description;
    }

    public String getType() { return type; }

    public String getName() { return name; }

    public String getUrl() { return url; }

    public String getDescription() { return description; }

    @Override
    public String toString() {
        return "Indexable{type=" + type + ", name=" + name + ", url=" + url + "}";
    }

    public static class Builder {
        private final String type;
        private String name;
        private String url;
        private String description;

        public Builder() {
            this("Thing");
        }

        public Builder(String type) {
            this.type = type;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /** Like the real one, refuses an Indexable without a url. */
        public Indexable build() {
            if (url == null) {
                throw new IllegalStateException("setUrl is required before calling build()");
            }
            return new Indexable(this);
        }
    }
}
