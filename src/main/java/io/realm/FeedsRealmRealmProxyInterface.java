/*
 * Declares the accessors Realm uses for a feed record, where each field has a realmGet$ method
 * that returns its value and a realmSet$ method that takes the new one, with the same type on both
 * sides.
 */
package io.realm;

public interface FeedsRealmRealmProxyInterface {
    public int realmGet$feedsId();
    public void realmSet$feedsId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$specialityName();
    public void realmSet$specialityName(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$moreInfo();
    public void realmSet$moreInfo(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    /**
     * From here on the fields are plain ints, so this contract accepts any int value, not only
     * zero or one.
     */
    public int realmGet$saved();
    public void realmSet$saved(int value);
    public int realmGet$liked();
    public void realmSet$liked(int value);
    public int realmGet$unread();
    public void realmSet$unread(int value);
    public int realmGet$fullTextAccessSent();
    public void realmSet$fullTextAccessSent(int value);
}
