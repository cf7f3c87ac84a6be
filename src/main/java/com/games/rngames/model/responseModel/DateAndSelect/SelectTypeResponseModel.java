/*
 * Read-only Gson target for a status and message response whose "data" key holds a plain list of
 * strings; getList returns null when that key is absent.
 */
package com.games.rngames.model.responseModel.DateAndSelect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SelectTypeResponseModel {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
