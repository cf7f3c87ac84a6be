/*
 * Request body naming a user session (user id, device id, token, app version) together with a
 * game, its provider and a date. It exposes only setters, so Java code builds it and Gson reads
 * the values by reflection when serializing.
 */
package com.games.rngames.model.requestModel;

import com.google.gson.annotations.SerializedName;

public class DateAndSelectRequestModel  {

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * The date is an opaque String; no format or range check happens in this class.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("gameId")
    private String gameId;

    @SerializedName("gameProviderId")
    private String gameProviderId;

    @SerializedName("token")
    private String token;

    @SerializedName("userId")
    private String userId;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameProviderId(String gameProviderId) {
        this.gameProviderId = gameProviderId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
