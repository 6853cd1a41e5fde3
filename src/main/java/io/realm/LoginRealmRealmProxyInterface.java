/*
 * Declares the Realm accessor pairs for a login record, with one realmGet$ and one realmSet$ per
 * field and matching types; besides String and int fields it carries a list of speciality records.
 */
package io.realm;

import com.brinetia.medbrief.drawer.model.realm.SpecialityRealm;

public interface LoginRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$verificationCode();
    public void realmSet$verificationCode(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    /**
     * This is the only relation in the record: a RealmList of SpecialityRealm objects, so
     * specialities are held as linked records, unlike the String and int fields above.
     */
    public RealmList<SpecialityRealm> realmGet$specialities();
    public void realmSet$specialities(RealmList<SpecialityRealm> value);
}
