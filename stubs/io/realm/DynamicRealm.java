// In-memory stand-in for Realm's DynamicRealm: exists so migrations compile; it holds no data.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
