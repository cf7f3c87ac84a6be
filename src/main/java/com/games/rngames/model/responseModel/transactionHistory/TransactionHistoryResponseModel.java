/*
 * Top-level transaction history reply: Gson maps the "data" array to TransactionHistoryData
 * entries along with the message and status strings.
 */
package com.games.rngames.model.responseModel.transactionHistory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransactionHistoryResponseModel {

    /**
     * Here length is an int, so Gson needs a JSON number or a numeric string for it. A missing key
     * leaves it at 0.
     */
    @SerializedName("length")
    private int length;

    @SerializedName("data")
    public ArrayList<TransactionHistoryData> list;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public int getLength() {
        return length;
    }

    public ArrayList<TransactionHistoryData> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
