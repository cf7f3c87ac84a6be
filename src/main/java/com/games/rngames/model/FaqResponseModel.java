package com.games.rngames.model;

import com.google.gson.annotations.SerializedName;

/** One question of the FAQ with its answer. */
public class FaqResponseModel {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
