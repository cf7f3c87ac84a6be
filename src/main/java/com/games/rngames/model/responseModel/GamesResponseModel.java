package com.games.rngames.model.responseModel;

import com.google.gson.annotations.SerializedName;

/** One game of the games list (assets/games.json). */
public class GamesResponseModel {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
