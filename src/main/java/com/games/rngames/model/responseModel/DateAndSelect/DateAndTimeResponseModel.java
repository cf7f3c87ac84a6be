/*
 * Read-only Gson target for a response carrying a status, a message and, under the "data" key, a
 * list of DayAndDateResponse entries.
 */
package com.games.rngames.model.responseModel.DateAndSelect;

import com.games.rngames.model.DayAndDateResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DateAndTimeResponseModel {


    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ArrayList<DayAndDateResponse> list;

    public ArrayList<DayAndDateResponse> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
