/*
 * Holds one winning record read by Gson: date, game name and type, status and the amount won, all
 * kept as unparsed strings.
 */
package com.games.rngames.model.responseModel.winningHistory;

import com.google.gson.annotations.SerializedName;

public class WinningData {

    @SerializedName("date")
    private String date;

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameType")
    private String gameType;

    @SerializedName("status")
    private String status;

    @SerializedName("winningAmount")
    private String winningAmount;

    /**
     * The JSON key is "id", but the field and getter are named winningId.
     */
    @SerializedName("id")
    private String winningId;

    public String getDate() {
        return date;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getStatus() {
        return status;
    }

    public String getWinningAmount() {
        return winningAmount;
    }

    public String getWinningId() {
        return winningId;
    }
}
