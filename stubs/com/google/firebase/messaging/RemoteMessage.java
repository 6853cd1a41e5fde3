// Stand-in for Google's RemoteMessage. Google Play services can't run here, and what Maven serves
// of Firebase is built on androidx, which can't take this code's support-library activities.
// Like the real one it wraps a Bundle: "from", "google.to", "google.message_id" and
// "message_type" are metadata, every other string entry is the data payload. Builder(to) makes a
// data message, e.g. new RemoteMessage.Builder("x@fcm.googleapis.com").addData("title", "T").build().
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private static final String KEY_FROM = "from";
    private static final String KEY_TO = "google.to";
    private static final String KEY_MESSAGE_TYPE = "message_type";

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    /** The data payload: every string entry that is not metadata. Never null. */
    @SuppressWarnings("deprecation")
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !isMetadata(key)) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    private static boolean isMetadata(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.")
                || key.equals(KEY_FROM) || key.equals(KEY_MESSAGE_TYPE) || key.equals("collapse_key");
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            if (to == null || to.isEmpty()) {
                throw new IllegalArgumentException("Invalid to: " + to);
            }
            bundle.putString(KEY_TO, to);
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            Bundle b = new Bundle(bundle);
            for (Map.Entry<String, String> e : data.entrySet()) {
                b.putString(e.getKey(), e.getValue());
            }
            return new RemoteMessage(b);
        }
    }
}
