/*
 * Describes one game provider entry in the home listing, read by Gson: ids and name, bid opening
 * and closing strings for regular days and for Sunday, a message, and result publication state.
 * Times and results stay strings as sent.
 */
package com.games.rngames.model.responseModel.gameProvideHome;

import com.google.gson.annotations.SerializedName;

public class GameProviderDetails {

    @SerializedName("closeBids")
    private String closeBids;

    /**
     * Defaults to false when the key is missing, because Gson builds the object through its
     * no-argument constructor. An explicit JSON null still sets it to null, so callers that unbox
     * getClosed() must allow for null.
     */
    @SerializedName("isClosed")
    private Boolean isClosed = false;

    @SerializedName("gameId")
    private String gameId;

    @SerializedName("id")
    private String id;

    /**
     * This is a primitive boolean, so a missing or null key leaves it false.
     */
    @SerializedName("isResultPublished")
    private boolean isResultPublished;

    @SerializedName("message")
    private String message;

    @SerializedName("name")
    private String name;

    @SerializedName("openBids")
    private String openBids;

    @SerializedName("publishedResult")
    private String publishedResult;

    @SerializedName("sundayCloseBids")
    private String sundayCloseBids;

    @SerializedName("sundayOpenBids")
    private String sundayOpenBids;

    public String getCloseBids() {
        return closeBids;
    }

    public Boolean getClosed() {
        return isClosed;
    }

    public String getGameId() {
        return gameId;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOpenBids() {
        return openBids;
    }

    public String getPublishedResult() {
        return publishedResult;
    }

    public String getSundayCloseBids() {
        return sundayCloseBids;
    }

    public String getSundayOpenBids() {
        return sundayOpenBids;
    }

    public boolean isResultPublished() {
        return isResultPublished;
    }
}
