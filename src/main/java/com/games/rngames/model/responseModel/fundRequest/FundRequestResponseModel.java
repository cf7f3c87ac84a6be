/*
 * Top-level fund request reply: Gson maps the "data" array to a list of FundRequestData along with
 * the status and message strings. The list is null if "data" is absent.
 */
package com.games.rngames.model.responseModel.fundRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundRequestResponseModel {

    @SerializedName("data")
    private List<FundRequestData> list;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public List<FundRequestData> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
