/*
 * Gson fills one list entry through the SerializedName keys. The fields have only getters, so an
 * entry cannot be changed after parsing.
 */
package com.brinetia.medbrief.drawer.network.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the speciality list.
 */
public class SpecialityResponse {

    /**
     * The id is kept as text, like Speciality's id.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Colour as text for Color.parseColor, e.g. "#FF5722".
     */
    @SerializedName("color_code")
    @Expose
    private String colorCode;

    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getStatus() {
        return status;
    }
}
