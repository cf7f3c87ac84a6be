/*
 * Describes one game entry: a date and day, game and provider ids, a type, a point value, and open
 * and close digit and panna values. Gson maps it to and from JSON, and Serializable lets it go
 * through Java object serialization as well. Fields are filled through setters and read through
 * getters. Every value is a String, so any numeric meaning is left to the code that fills or reads
 * it.
 */
package com.games.rngames.model.requestModel.GameEntry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape; adding or changing
 * fields changes that id, and instances serialized earlier then fail to deserialize.
 */
public class GameData implements Serializable {

    @SerializedName("close_digit")
    private String closeDigit;

    @SerializedName("close_panna")
    private String closePanna;

    /**
     * Unlike most fields here, the Java name keeps the JSON key's underscore, so its accessors are
     * getClosing_amount and setClosing_amount.
     */
    @SerializedName("closing_amount")
    private String closing_amount;

    @SerializedName("date")
    private String date;

    @SerializedName("day")
    private String day;

    @SerializedName("digit")
    private String digit;

    @SerializedName("gameId")
    private String gameId;

    @SerializedName("gameProviderId")
    private String gameProviderId;

    @SerializedName("open_digit")
    private String openDigit;

    @SerializedName("open_panna")
    private String openPanna;

    @SerializedName("panna")
    private String panna;

    /**
     * Point value held as text; nothing here parses or bounds it, so an empty or non-numeric
     * string passes through unchanged.
     */
    @SerializedName("point")
    private String point;

    @SerializedName("type")
    private String type;

    /**
     * Set through setPanna_type and serialized by Gson under "panna_type" through reflection.
     */
    @SerializedName("panna_type")
    private String panna_type;

    public String getCloseDigit() {
        return closeDigit;
    }

    public String getClosePanna() {
        return closePanna;
    }

    public String getClosing_amount() {
        return closing_amount;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getDigit() {
        return digit;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameProviderId() {
        return gameProviderId;
    }

    public String getOpenDigit() {
        return openDigit;
    }

    public String getOpenPanna() {
        return openPanna;
    }

    public String getPanna() {
        return panna;
    }

    public String getPoint() {
        return point;
    }

    public String getType() {
        return type;
    }

    public void setCloseDigit(String closeDigit) {
        this.closeDigit = closeDigit;
    }

    public void setClosePanna(String closePanna) {
        this.closePanna = closePanna;
    }

    public void setClosing_amount(String closing_amount) {
        this.closing_amount = closing_amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameProviderId(String gameProviderId) {
        this.gameProviderId = gameProviderId;
    }

    public void setOpenDigit(String openDigit) {
        this.openDigit = openDigit;
    }

    public void setOpenPanna(String openPanna) {
        this.openPanna = openPanna;
    }

    public void setPanna(String panna) {
        this.panna = panna;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPanna_type(String panna_type) {
        this.panna_type = panna_type;
    }
}
