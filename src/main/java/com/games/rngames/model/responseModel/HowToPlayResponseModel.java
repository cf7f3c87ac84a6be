/*
 * Gson model of one how-to-play entry. Its fields are filled by reflection from the keys title and
 * url and stay null when a key is absent.
 */
package com.games.rngames.model.responseModel;

import com.google.gson.annotations.SerializedName;

/** One how-to-play video: its title and url. */
public class HowToPlayResponseModel {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
