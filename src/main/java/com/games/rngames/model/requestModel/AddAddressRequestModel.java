/*
 * Holds a postal address (street text, city, pincode), an id and the app version as a request
 * body; callers fill it through the setters and Gson writes each field under the key in its
 * @SerializedName.
 */
package com.games.rngames.model.requestModel;

import com.google.gson.annotations.SerializedName;

public class AddAddressRequestModel {

    @SerializedName("address")
    private String address;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("id")
    private String id;

    @SerializedName("city")
    private String city;

    /**
     * Kept as a String, so a code with leading zeros passes through unchanged instead of being
     * parsed as a number.
     */
    @SerializedName("pincode")
    private String  pincode;

    public String getAddress() {
        return address;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getPincode() {
        return pincode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
