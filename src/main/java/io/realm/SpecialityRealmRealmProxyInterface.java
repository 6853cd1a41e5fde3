/*
 * Declares the Realm accessor pairs for a speciality record, with one realmGet$ and one realmSet$
 * per field and matching types.
 */
package io.realm;

public interface SpecialityRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$speciality();
    public void realmSet$speciality(String value);
    public String realmGet$colorCode();
    public void realmSet$colorCode(String value);
    public int realmGet$selected();
    public void realmSet$selected(int value);
    /**
     * Price is the only double field, so it is stored as a floating-point value.
     */
    public double realmGet$price();
    public void realmSet$price(double value);
}
