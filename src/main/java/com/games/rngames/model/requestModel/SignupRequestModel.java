/*
 * Gson model of the sign-up form. The fields are filled by setters and sent under their
 * SerializedName keys, and the same object can be turned into a JSON string and parsed back to be
 * carried between screens.
 */
package com.games.rngames.model.requestModel;

import com.google.gson.annotations.SerializedName;

/** The sign-up form, carried as JSON to the OTP screen and then sent to the sign-up endpoint. */
public class SignupRequestModel {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("name")
    private String name;

    @SerializedName("userName")
    private String userName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("password")
    private String password;

    @SerializedName("referralCode")
    private String referralCode;

    /**
     * firebaseId travels with the form, so the request carries it along with the user's own
     * entries.
     */
    @SerializedName("firebaseId")
    private String firebaseId;

    /**
     * Only mobile and referralCode can be read back from the object; the other fields are reached
     * only by serializing it to JSON.
     */
    public String getMobile() {
        return mobile;
    }

    public String getReferralCode() {
        return referralCode;
    }

    /**
     * A field never set stays null and, under Gson's default settings, is left out of the JSON.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }
}
