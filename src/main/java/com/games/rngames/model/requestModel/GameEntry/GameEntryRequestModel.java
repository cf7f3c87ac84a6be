/*
 * Gson request body for placing bids: caller identity fields plus one list of entries, all sent
 * under their SerializedName keys.
 */
package com.games.rngames.model.requestModel.GameEntry;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The bids of one confirm dialog, sent together. */
public class GameEntryRequestModel {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("token")
    private String token;

    /**
     * Declared as a raw List, so Gson serializes each element by its runtime type, here the
     * GameData objects given to setList.
     */
    @SerializedName("list")
    private List list;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List getList() {
        return list;
    }

    /**
     * The setter accepts only an ArrayList of GameData, which fixes what the raw field can hold
     * through this class.
     */
    public void setList(ArrayList<GameData> list) {
        this.list = list;
    }
}
