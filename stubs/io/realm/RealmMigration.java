// In-memory stand-in for Realm's RealmMigration (a new in-memory store is already at the current version, so it is never run).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
