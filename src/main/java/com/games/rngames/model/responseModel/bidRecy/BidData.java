/*
 * Holds one bid record that Gson reads from a JSON object, filling each field from the key named
 * in its SerializedName annotation. Every value, including the point, digit and closing amount,
 * stays a String, so callers must parse any numbers themselves. A key missing from the JSON leaves
 * its field null.
 */
package com.games.rngames.model.responseModel.bidRecy;

import com.google.gson.annotations.SerializedName;

public class BidData {

    @SerializedName("bidId")
    private String bidId;

    @SerializedName("bidedFor")
    private String bidedFor;

    @SerializedName("bidedOn")
    private String bidedOn;

    /**
     * The JSON key has an underscore, and the field and getter keep it so the name still matches
     * the annotation.
     */
    @SerializedName("closing_amount")
    private String closing_amount;

    @SerializedName("digit")
    private String digit;

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameType")
    private String gameType;

    @SerializedName("point")
    private String point;

    public String getBidId() {
        return bidId;
    }

    public String getBidedFor() {
        return bidedFor;
    }

    public String getBidedOn() {
        return bidedOn;
    }

    public String getClosing_amount() {
        return closing_amount;
    }

    public String getDigit() {
        return digit;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getPoint() {
        return point;
    }
}
