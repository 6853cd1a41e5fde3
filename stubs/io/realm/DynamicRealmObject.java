// In-memory stand-in for Realm's DynamicRealmObject: a map of field values, used only by migrations.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public String getString(String fieldName) {
        Object value = values.get(fieldName);
        return value == null ? null : value.toString();
    }

    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }
}
