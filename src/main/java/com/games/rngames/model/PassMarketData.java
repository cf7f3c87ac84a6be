/*
 * Serializable bundle of a market's id, name, result and four bid-time strings, filled by setters
 * so it can be passed as one Intent extra.
 */
package com.games.rngames.model;

import java.io.Serializable;

/** The market a games list is opened for, passed between screens as an Intent extra. */
public class PassMarketData implements Serializable {
    private String id;
    private String name;
    private String result;
    private String openBids;
    private String closeBids;
    /**
     * The Sunday values are kept apart from openBids and closeBids, so a market can have different
     * times on that day.
     */
    private String sundayOpenBids;
    private String sundayCloseBids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The four bid fields can be set but have no getters in this class; default Java serialization
     * still carries them with the other fields.
     */
    public void setOpenBids(String openBids) {
        this.openBids = openBids;
    }

    public void setCloseBids(String closeBids) {
        this.closeBids = closeBids;
    }

    public void setSundayOpenBids(String sundayOpenBids) {
        this.sundayOpenBids = sundayOpenBids;
    }

    public void setSundayCloseBids(String sundayCloseBids) {
        this.sundayCloseBids = sundayCloseBids;
    }
}
