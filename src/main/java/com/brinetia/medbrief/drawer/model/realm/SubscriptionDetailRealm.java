/*
 * Holds subscription details for one speciality as a Realm object: a user name, the expiry date,
 * the remaining days, a company name and logo, and an advertisement image. All of them are exposed
 * through plain accessors.
 */
package com.brinetia.medbrief.drawer.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SubscriptionDetailRealm extends RealmObject{

    /**
     * Keyed by specialityId, so Realm keeps at most one row per speciality. Migration creates this
     * table with matching column names and types, which must stay in step with these fields.
     */
    @PrimaryKey
    int specialityId;
    String userName;
    /**
     * The expiry date and remaining days are kept as strings exactly as set. Nothing here parses
     * or recalculates them.
     */
    String expDate;
    String remainingDays;
    String companyName;
    String companyLogo;
    String advertisementImage;

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public int getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(int specialityId) {
        this.specialityId = specialityId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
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
}
