/*
 * Gson builds a subscriber's profile from JSON through the SerializedName keys, and the setters
 * let the profile be edited before it is sent back. Only firstname, lastname, gender, address,
 * mobile, email and oldEmail have setters. id, country, state, city, specialityIds and
 * subscriptions can only be read here. oldEmail is the one field with neither SerializedName nor
 * Expose.
 */
package com.brinetia.medbrief.drawer.network.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Profile of a subscriber with the subscriptions they hold.
 */
public class SubscriberDetail {

    /**
     * Has a getter only, so the id stays as parsed.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("firstname")
    @Expose
    private String firstname;

    @SerializedName("lastname")
    @Expose
    private String lastname;

    /**
     * "1" for the first gender choice; the profile screen compares it as text.
     */
    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * country, state and city have getters only, so editing them on the profile screen would need
     * new setters.
     */
    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Comma-separated speciality ids, sent back unchanged by UpdateProfileInteractor.
     */
    @SerializedName("speciality_ids")
    @Expose
    private String specialityIds;

    /**
     * Gson leaves this null when the JSON has no subscriptions key, so callers must check it
     * before iterating.
     */
    @SerializedName("subscriptions")
    @Expose
    private List<Subscription> subscriptions;

    /**
     * Not part of the server's answer: the profile screen copies email here before editing, so the
     * update can name the account by its previous email.
     */
    private String oldEmail;

    public String getId() {
        return id;
    }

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

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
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

    /**
     * Returned exactly as parsed. No setter exists, so the ids cannot be changed through this
     * class.
     */
    public String getSpecialityIds() {
        return specialityIds;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public String getOldEmail() {
        return oldEmail;
    }

    public void setOldEmail(String oldEmail) {
        this.oldEmail = oldEmail;
    }
}
