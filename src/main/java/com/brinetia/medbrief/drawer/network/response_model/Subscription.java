/*
 * Gson model for one subscription entry, mapping snake_case JSON keys onto fields through
 * @SerializedName, with plain getters and setters. Every value, including the day count and the
 * dates, is kept as a String, so any number or date parsing falls to the code that reads it.
 */
package com.brinetia.medbrief.drawer.network.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {

    @SerializedName("remaining_days")
    @Expose
    private String remainingDays;

    @SerializedName("subscription_date")
    @Expose
    private String subscriptionDate;

    @SerializedName("subscription_exp_date")
    @Expose
    private String subscriptionExpDate;

    /**
     * company_logo and advertisement_image are stored exactly as the server sends them; this class
     * does not resolve or load them.
     */
    @SerializedName("company_logo")
    @Expose
    private String companyLogo;

    @SerializedName("advertisement_image")
    @Expose
    private String advertisementImage;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("speciality_id")
    @Expose
    private String specialityId;

    @SerializedName("speciality_name")
    @Expose
    private String specialityName;

    /**
     * remaining_days comes back as the raw string, so a caller wanting a count must parse it and
     * handle null or non-numeric text.
     */
    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public String getSubscriptionDate() {
        return subscriptionDate;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public String getSubscriptionExpDate() {
        return subscriptionExpDate;
    }

    public void setSubscriptionExpDate(String subscriptionExpDate) {
        this.subscriptionExpDate = subscriptionExpDate;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getAdvertisementImage() {
        return advertisementImage;
    }

    public void setAdvertisementImage(String advertisementImage) {
        this.advertisementImage = advertisementImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(String specialityId) {
        this.specialityId = specialityId;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public void setSpecialityName(String specialityName) {
        this.specialityName = specialityName;
    }

}
