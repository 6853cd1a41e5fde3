// In-memory stand-in for Realm's RealmSchema: exists so migrations compile; it changes nothing.
package io.realm;

public class RealmSchema {
    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }
}
