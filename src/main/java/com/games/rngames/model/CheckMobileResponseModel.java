/*
 * Gson reply to the mobile-number check. Both fields start as empty strings, so a getter returns
 * "" rather than null when the JSON leaves out that key.
 */
package com.games.rngames.model;

import com.google.gson.annotations.SerializedName;

public class CheckMobileResponseModel {

    @SerializedName("status")
    private String status = "";

    @SerializedName("message")
    private String message = "";

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
