/*
 * Top-level notification reply: Gson maps the "data" array to a list of NotificationData along
 * with the length, message and status strings. The list field is public as well as returned by
 * getList, so callers can replace it directly.
 */
package com.games.rngames.model.responseModel.notification;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationResponseModel {

    @SerializedName("length")
    private String length;

    @SerializedName("data")
    public ArrayList<NotificationData> list;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public String getLength() {
        return length;
    }

    public ArrayList<NotificationData> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
