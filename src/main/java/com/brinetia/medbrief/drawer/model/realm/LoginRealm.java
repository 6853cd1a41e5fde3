/*
 * Realm keeps this login row in its package-visible fields, and the accessors below read or change
 * them. The id has no setter here, so this class cannot change the key once the row exists. Most
 * profile fields can only be written through this class, and only id, firstName, email and
 * password can be read back.
 */
package com.brinetia.medbrief.drawer.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored login of the current user; at most one row is expected. Field names are the schema
 * column names.
 */
public class LoginRealm extends RealmObject{

    /**
     * Primary key: the subscriber id from LoginResponse, kept as a String.
     */
    @PrimaryKey
    String id;

    /**
     * Plain text columns that start null until their setter runs. Each has a setter, but only
     * firstName, email and password have getters, so reading the rest needs a new accessor.
     */
    String firstName;

    String lastName;

    String gender;

    String mobile;

    String email;

    String country;

    String state;

    String city;

    String address;

    String password;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
