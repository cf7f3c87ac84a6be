package com.games.rngames.model;

import com.google.gson.annotations.SerializedName;

/** One date a bid can be placed for: its date, its day and whether bids are still taken. */
public class DayAndDateResponse {

    @SerializedName("date")
    private String date;

    @SerializedName("day")
    private String day;

    @SerializedName("isBid")
    private boolean isBid;

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public boolean isBid() {
        return isBid;
    }
}
