/*
 * Carries bank account details (holder name, account number, bank name and IFSC code) with an id
 * and the app version, as a Gson-mapped request body built through the setters.
 */
package com.games.rngames.model.requestModel;

import com.google.gson.annotations.SerializedName;

public class AddBankRequestModel {


    @SerializedName("accountHolderName")
    private String accountHolderName;

    /**
     * A String rather than a numeric type, so long account numbers cannot overflow and leading
     * zeros survive serialization.
     */
    @SerializedName("accountNo")
    private String accountNo;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("id")
    private String id;

    /**
     * Sent under the camel-case key "ifscCode"; this class applies no format check to the value.
     */
    @SerializedName("ifscCode")
    private String ifscCode;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }
}
