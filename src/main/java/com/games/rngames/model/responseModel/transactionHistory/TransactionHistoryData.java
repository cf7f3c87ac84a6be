/*
 * Gson model of one wallet transaction, filled by reflection from its five keys. Every value,
 * including the amount, is held as a string.
 */
package com.games.rngames.model.responseModel.transactionHistory;

import com.google.gson.annotations.SerializedName;

/** One change of the wallet: how much, which way ("credit" or "debit"), why and when. */
public class TransactionHistoryData {

    @SerializedName("id")
    private String id;

    /**
     * The amount is kept as received; a caller that needs a number must parse it.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * Callers tell credit from debit by comparing this string.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("description")
    private String description;

    @SerializedName("date")
    private String date;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
