package com.brinetia.medbrief.drawer.network.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common answer of the subscriber calls (login, register, update, password, sync). Calls other
 * than login and register fill only error and message.
 */
public class LoginResponse {

    /**
     * 0 means success; any other value is a failure described by message.
     */
    @SerializedName("error")
    @Expose
    private int error;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The subscriber id; LoginProvider stores it as the LoginRealm primary key.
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

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("address")
    @Expose
    private String address;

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

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Sent by requestVerifyCode; the user types it back to reset the password.
     */
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;

    /**
     * Empty, null or "0" means the user may see only the summary of each news item.
     */
    @SerializedName("admin_id")
    @Expose
    private String adminId;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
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

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getAdminId() {
        return adminId;
    }
}
