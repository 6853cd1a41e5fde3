/*
 * Gathers the values from the registration pages and carries them from page to page by parceling.
 * The Parcel constructor reads the fields in the same order writeToParcel writes them: ten
 * strings, then speciality_ids, then the subscription int, then the typed list. Any field that is
 * added or moved must change in both methods together. speciality_ids has a setter but no getter
 * in this class.
 */
package com.brinetia.medbrief.drawer.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Collects what the registration pages enter, and is passed from page to page as a Parcelable
 * under "registration_detail".
 */
public class RegistrationDetail implements Parcelable {

    public static final int FREE_SUBSCRIPTION = 1;

    public static final int PREMIUM_SUBSCRIPTION = 2;

    /**
     * Form values, all null until their setters run. Parcel writes and reads null strings, so a
     * half-filled form still parcels.
     */
    String firstname;
    String lastname;
    String gender;
    String address;
    String country;
    String state;
    String city;
    String mobile;
    String email;
    String password;

    /**
     * Comma-separated ids of the selected specialities, e.g. "3,7".
     */
    String speciality_ids;

    /**
     * FREE_SUBSCRIPTION or PREMIUM_SUBSCRIPTION; 0 until a page sets it.
     */
    int subscription;

    /**
     * writeTypedList writes a null list as a marker and createTypedArrayList turns that marker
     * back into null, so a null list survives the round trip as null rather than as an empty list.
     */
    ArrayList<Speciality> specialityList;

    /**
     * Starts an empty form for the first page, with every string and the list null and
     * subscription 0.
     */
    public RegistrationDetail() {
    }

    /**
     * The reads must follow writeToParcel step for step. If one is skipped or swapped, every later
     * field lands in the wrong member.
     */
    protected RegistrationDetail(Parcel in) {
        firstname = in.readString();
        lastname = in.readString();
        gender = in.readString();
        address = in.readString();
        country = in.readString();
        state = in.readString();
        city = in.readString();
        mobile = in.readString();
        email = in.readString();
        password = in.readString();
        speciality_ids = in.readString();
        subscription = in.readInt();
        // Each element is rebuilt through Speciality.CREATOR, which uses Speciality's own Parcel
        // constructor.
        specialityList = in.createTypedArrayList(Speciality.CREATOR);
    }

    /**
     * Android finds this by name to recreate the form from an Intent or Bundle, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<RegistrationDetail> CREATOR = new Creator<RegistrationDetail>() {
        @Override
        public RegistrationDetail createFromParcel(Parcel in) {
            return new RegistrationDetail(in);
        }

        @Override
        public RegistrationDetail[] newArray(int size) {
            return new RegistrationDetail[size];
        }
    };

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobile() {
        return mobile;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSpeciality_ids(String speciality_ids) {
        this.speciality_ids = speciality_ids;
    }

    public int getSubscription() {
        return subscription;
    }

    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    public ArrayList<Speciality> getSpecialityList() {
        return specialityList;
    }

    public void setSpecialityList(ArrayList<Speciality> specialityList) {
        this.specialityList = specialityList;
    }

    /**
     * No file descriptors are written, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not read, so every field is written the same way whatever the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(gender);
        dest.writeString(address);
        dest.writeString(country);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(speciality_ids);
        dest.writeInt(subscription);
        // Written last, so the Parcel constructor must also read it last.
        dest.writeTypedList(specialityList);
    }
}
