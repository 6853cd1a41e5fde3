// Stand-in for Google's Indexable. Google Play services can't run here, and what Maven serves of
// Firebase is built on androidx, which can't take this code's support-library activities.
// It is a value object: the Builder keeps name and url and getters read them.
package com.google.firebase.appindexing;

public final class Indexable {

    private final String name;
    private final String url;

    private Indexable(Builder b) {
        this.name = b.name;
        this.url = b.url;
    }

    public String getName() { return name; }

    public String getUrl() { return url; }

    public static class Builder {
        private String name;
        private String url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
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
