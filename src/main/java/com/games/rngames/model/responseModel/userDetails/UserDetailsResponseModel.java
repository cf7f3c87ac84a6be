package com.games.rngames.model.responseModel.userDetails;

import com.google.gson.annotations.SerializedName;

/** The reply of login, user details and payment done: a status, its message and the user. */
public class UserDetailsResponseModel {

    @SerializedName("status")
    private String status = "";

    @SerializedName("message")
    private String message = "";

    @SerializedName("data")
    private UserDetail userDetail;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }
}
