/*
 * Gson request body for bid history. Each private field is sent under the JSON key in its
 * SerializedName annotation, and the fields are filled through setters only.
 */
package com.games.rngames.model.requestModel;

import com.google.gson.annotations.SerializedName;

/** One page of a user's bids in one market. */
public class BidHistoryRequestModel {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("deviceId")
    private String deviceId;

    /**
     * The page number travels as a string, so the caller formats it.
     */
    @SerializedName("pageNo")
    private String pageNo;

    @SerializedName("userId")
    private String userId;

    @SerializedName("token")
    private String token;

    /**
     * With Gson's default settings, any field left null is omitted from the JSON instead of being
     * sent as null.
     */
    @SerializedName("gameProviderId")
    private String gameProviderId;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGameProviderId(String gameProviderId) {
        this.gameProviderId = gameProviderId;
    }
}
