/*
 * Read-only Gson target for a payment-start reply: status, message, and a nested payment address
 * and amount.
 */
package com.games.rngames.model.responseModel;

import com.google.gson.annotations.SerializedName;

public class InitPaymentResponseModel {

    @SerializedName("status")
    private String status = "";

    @SerializedName("message")
    private String message = "";

    /**
     * Has no default, so getData returns null when the reply lacks a "data" key, even though
     * status and message default to empty strings.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class Data{
        @SerializedName("paymentAddress")
        private String paymentAddress = "";

        @SerializedName("amount")
        private String amount = "";

        public String getAmount() {
            return amount;
        }

        public String getPaymentAddress() {
            return paymentAddress;
        }
    }
}
