/*
 * Top-level reply for the game provider home listing. Gson fills list from the "data" array with
 * GameProviderDetails entries and also reads the status and message strings. The class is marked
 * Serializable.
 */
package com.games.rngames.model.responseModel.gameProvideHome;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GameProviderHomeResponseModel implements Serializable {

    @SerializedName("data")
    private ArrayList<GameProviderDetails> list;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public ArrayList<GameProviderDetails> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
