/*
 * Shared request body with only setters: callers set whichever fields an endpoint needs (amount,
 * paging, device and user identity, token, or a UPI transaction result). Fields left unset stay
 * null, and Gson's default settings leave them out of the JSON.
 */
package com.games.rngames.model.requestModel;

import com.google.gson.annotations.SerializedName;

public class CommonRequestModel {


    @SerializedName("amount")
    private String amount;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Page number travels as a String, so the caller formats it before setting.
     */
    @SerializedName("pageNo")
    private String pageNo;

    @SerializedName("token")
    private String token;

    /**
     * Uses the snake_case keys "transaction_id" and "upi_response", unlike the camel-case keys of
     * the other fields.
     */
    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("upi_response")
    private String upiResponse;

    @SerializedName("userId")
    private String userId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUpiResponse(String upiResponse) {
        this.upiResponse = upiResponse;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
