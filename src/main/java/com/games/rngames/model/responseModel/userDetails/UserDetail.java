/*
 * Holds a user's profile as read by Gson: identity and contact numbers, postal address, bank
 * account details, payment app numbers, referral code and points, a token, and the wallet and
 * total amount values. Every field is a String with a getter and no setter, so values change only
 * through deserialization. Any missing key leaves its field null.
 */
package com.games.rngames.model.responseModel.userDetails;

import com.google.gson.annotations.SerializedName;

public class UserDetail {

    @SerializedName("accountHolderName")
    private String accountHolderName;

    @SerializedName("accountNo")
    private String accountNo;

    @SerializedName("address")
    private String address;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("city")
    private String city;

    @SerializedName("contactNumberGame")
    private String contactNumberGame;

    @SerializedName("googlePayNo")
    private String googlePayNo;

    @SerializedName("id")
    private String id;

    @SerializedName("ifscCode")
    private String ifscCode;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("paytmNo")
    private String paytmNo;

    /**
     * The JSON key is phonePayNo while the field and getter say phonePe. The field can be renamed,
     * but the annotation value must keep matching the server key.
     */
    @SerializedName("phonePayNo")
    private String phonePeNo;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("referralCode")
    private String referralCode;

    @SerializedName("referralPoint")
    private String referralPoint;

    @SerializedName("token")
    private String token;

    /**
     * The totalAmount and wallet values come from separate keys, and both stay unparsed strings.
     */
    @SerializedName("totalAmount")
    private String totalAmount;

    @SerializedName("userName")
    private String userName;

    @SerializedName("wallet")
    private String wallet;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddress() {
        return address;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCity() {
        return city;
    }

    public String getContactNumberGame() {
        return contactNumberGame;
    }

    public String getGooglePayNo() {
        return googlePayNo;
    }

    public String getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getPhonePeNo() {
        return phonePeNo;
    }

    public String getPincode() {
        return pincode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralPoint() {
        return referralPoint;
    }

    public String getToken() {
        return token;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserName() {
        return userName;
    }

    public String getWallet() {
        return wallet;
    }
}
