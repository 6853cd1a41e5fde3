/*
 * Declares the Realm accessor pairs for a subscription detail record, with one realmGet$ and one
 * realmSet$ per field.
 */
package io.realm;

public interface SubscriptionDetailRealmRealmProxyInterface {
    public int realmGet$specialityId();
    public void realmSet$specialityId(int value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$companyLogo();
    public void realmSet$companyLogo(String value);
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public String realmGet$advertisementImage();
    public void realmSet$advertisementImage(String value);
    /**
     * The expiry date and the remaining days are both Strings, so any parsing or arithmetic on
     * them happens outside this contract.
     */
    public String realmGet$expDate();
    public void realmSet$expDate(String value);
    public String realmGet$remainingDays();
    public void realmSet$remainingDays(String value);
}
