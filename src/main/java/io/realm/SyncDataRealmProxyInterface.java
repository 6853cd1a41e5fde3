/*
 * Declares Realm get and set accessors for three int fields of a sync record.
 */
package io.realm;

public interface SyncDataRealmProxyInterface {
    public int realmGet$feedsId();
    public void realmSet$feedsId(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
