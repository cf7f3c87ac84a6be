/*
 * Read-only Gson target for a generic reply made of status, message, data and otp strings.
 */
package com.games.rngames.model.responseModel;

import com.google.gson.annotations.SerializedName;

public class GeneralResponseModel {

    /**
     * These "" defaults survive when the JSON omits the key, so the getters yield "" rather than
     * null, unlike data and otp.
     */
    @SerializedName("status")
    private String status = "";

    @SerializedName("message")
    private String message = "";

    @SerializedName("data")
    private String data;

    @SerializedName("otp")
    private String otp;


    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getOtp() {
        return otp;
    }

    public String getStatus() {
        return status;
    }
}
