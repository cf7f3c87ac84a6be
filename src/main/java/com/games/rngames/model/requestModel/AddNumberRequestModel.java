/*
 * Gson-mapped request body that pairs the app version with phone numbers registered for payment
 * apps.
 */
package com.games.rngames.model.requestModel;

import com.google.gson.annotations.SerializedName;

public class AddNumberRequestModel {


    @SerializedName("appVersion")
    private String appVersion;
    /**
     * The Java name differs from the wire name: Gson writes this field under "googlePayNo".
     */
    @SerializedName("googlePayNo")
    private String googlePay;
    private String id;
    private String mobileNo;
    @SerializedName("paytmNo")
    private String paytmNo;
    /**
     * Serialized under "phonePayNo" even though the Java field is phonePe.
     */
    @SerializedName("phonePayNo")
    private String phonePe;

    public String getAppVersion() {
        return appVersion;
    }

    public String getGooglePay() {
        return googlePay;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getPhonePe() {
        return phonePe;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setGooglePay(String googlePay) {
        this.googlePay = googlePay;
    }

    public void setPaytmNo(String paytmNo) {
        this.paytmNo = paytmNo;
    }

    public void setPhonePe(String phonePe) {
        this.phonePe = phonePe;
    }
}
