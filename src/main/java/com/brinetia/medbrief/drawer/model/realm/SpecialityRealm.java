/*
 * Stores one medical speciality as a Realm object keyed by a string id. It holds the speciality
 * name, a colour code, a status string, a price and a selected flag, all reached through plain
 * accessors.
 */
package com.brinetia.medbrief.drawer.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SpecialityRealm extends RealmObject{

    String speciality;

    /**
     * Realm enforces uniqueness of stored rows on this string id.
     */
    @PrimaryKey
    String id;

    String colorCode;

    String status;

    double price;
    /**
     * Selected is an int flag rather than a boolean, and the constructor starts it at 0.
     */
    int selected;

    public SpecialityRealm() {
        setSelected(0);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
