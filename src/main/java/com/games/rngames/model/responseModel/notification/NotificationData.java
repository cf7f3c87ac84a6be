/*
 * Gson model of one notification, filled from the keys title, description and date. Since the
 * texts may hold HTML, they need rendering as HTML rather than showing as plain text.
 */
package com.games.rngames.model.responseModel.notification;

import com.google.gson.annotations.SerializedName;

/** One notification; its texts may hold HTML. */
public class NotificationData {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * The date arrives as a string and is kept unparsed.
     */
    @SerializedName("date")
    private String date;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
