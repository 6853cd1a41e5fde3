// In-memory stand-in for Realm's RealmChangeListener (never called by the stand-in).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
