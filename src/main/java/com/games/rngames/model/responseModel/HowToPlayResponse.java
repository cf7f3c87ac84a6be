/*
 * Gson target for a response whose "data" object holds two lists: FAQ entries under "faq" and
 * HowToPlayResponseModel items under "video". Status and message sit beside it, and setters allow
 * building one by hand.
 */
package com.games.rngames.model.responseModel;

import com.games.rngames.model.FaqResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HowToPlayResponse {
    @SerializedName("data")
    public DataResponse response;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public DataResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(DataResponse response) {
        this.response = response;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A non-static inner class, so code that builds one needs an enclosing HowToPlayResponse, as
     * in outer.new DataResponse().
     */
    public class DataResponse {
        @SerializedName("faq")
        private ArrayList<FaqResponseModel> faqList;

        /**
         * The JSON key is "video", but the list is exposed through getList and setList.
         */
        @SerializedName("video")
        private ArrayList<HowToPlayResponseModel> list;

        public ArrayList<FaqResponseModel> getFaqList() {
            return faqList;
        }

        public ArrayList<HowToPlayResponseModel> getList() {
            return list;
        }

        public void setFaqList(ArrayList<FaqResponseModel> faqList) {
            this.faqList = faqList;
        }

        public void setList(ArrayList<HowToPlayResponseModel> list) {
            this.list = list;
        }
    }
}
