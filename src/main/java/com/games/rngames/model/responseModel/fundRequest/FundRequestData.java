/*
 * Holds one fund request entry read by Gson, with the date, description, amount, id and status all
 * kept as unparsed strings. The fields are private and have getters but no setters, so instances
 * get their values only through deserialization.
 */
package com.games.rngames.model.responseModel.fundRequest;

import com.google.gson.annotations.SerializedName;

public class FundRequestData {

    @SerializedName("date")
    private String date;

    @SerializedName("description")
    private String description;

    @SerializedName("fundAmount")
    private String fundAmount;

    @SerializedName("fundId")
    private String fundId;

    @SerializedName("status")
    private String status;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getFundAmount() {
        return fundAmount;
    }

    public String getFundId() {
        return fundId;
    }

    public String getStatus() {
        return status;
    }
}
