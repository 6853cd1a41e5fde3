// In-memory stand-in for Realm's FieldAttribute (used only by migrations, which the stand-in never runs).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
