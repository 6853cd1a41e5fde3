/*
 * Holds one speciality with its name, id, colour, status and selected flag, and parcels them so a
 * list can travel inside RegistrationDetail. The Parcel constructor reads four strings and then
 * the int, in the order writeToParcel writes them. Any change to the fields must be made to both
 * methods together.
 */
package com.brinetia.medbrief.drawer.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A speciality as shown in the lists. toString() gives the id, so String.valueOf of a Speciality
 * is its id.
 */
public class Speciality implements Parcelable {

    String speciality;

    String id;

    String colorCode;

    String status;

    /**
     * 1 when selected, 0 otherwise.
     */
    int selected;

    /**
     * Only the name and id are given here. colorCode and status stay null and selected stays 0
     * until their setters run.
     */
    public Speciality(String speciality, String id) {
        this.speciality = speciality;
        this.id = id;
    }

    protected Speciality(Parcel in) {
        speciality = in.readString();
        id = in.readString();
        colorCode = in.readString();
        status = in.readString();
        selected = in.readInt();
    }

    public static final Creator<Speciality> CREATOR = new Creator<Speciality>() {
        @Override
        public Speciality createFromParcel(Parcel in) {
            return new Speciality(in);
        }

        @Override
        public Speciality[] newArray(int size) {
            return new Speciality[size];
        }
    };

    public String getSpeciality() {
        return speciality;
    }

    public String getId() {
        return id;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * status has a setter but no getter in this class, so it is only written and parceled.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(speciality);
        dest.writeString(id);
        dest.writeString(colorCode);
        dest.writeString(status);
        dest.writeInt(selected);
    }

    /**
     * Returns the id, which is null if the object was built without one.
     */
    @Override
    public String toString() {
        return id;
    }
}
