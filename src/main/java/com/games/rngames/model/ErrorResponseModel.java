package com.games.rngames.model;

/** An error to show: the HTTP code where there was one, and its message. */
public class ErrorResponseModel {

    private String code;

    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
