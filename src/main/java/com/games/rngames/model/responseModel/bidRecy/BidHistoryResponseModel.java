/*
 * Wraps a bid history reply: Gson fills list from the JSON array "data" with BidData entries, next
 * to the status, message and length strings. Nothing here checks or converts values, and list
 * stays null when "data" is absent.
 */
package com.games.rngames.model.responseModel.bidRecy;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BidHistoryResponseModel {

    @SerializedName("length")
    private String length;

    @SerializedName("data")
    private ArrayList<BidData> list;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * The JSON key is "total", but the field is named totalAmount.
     */
    @SerializedName("total")
    private String totalAmount;

    public String getLength() {
        return length;
    }

    public ArrayList<BidData> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
