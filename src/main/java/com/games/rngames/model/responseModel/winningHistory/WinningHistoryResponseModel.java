/*
 * Top-level winning history reply: Gson maps the "data" array to WinningData entries along with
 * the length, message and status strings. Here length stays a String, so callers must parse it
 * themselves.
 */
package com.games.rngames.model.responseModel.winningHistory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WinningHistoryResponseModel {

    @SerializedName("length")
    private String length;

    @SerializedName("data")
    private ArrayList<WinningData> list;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public String getLength() {
        return length;
    }

    public ArrayList<WinningData> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
