/*
 * Holds one TV bill transaction, used both as the single result of a payment and as each item of
 * the history list; Gson fills the fields and the getters expose them read-only.
 */
package com.rallara.vend.retrofit.models.vend.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {

    /**
     * The JSON key id maps to transactionId, so the field can be renamed without touching the
     * reply format.
     */
    @SerializedName("id")
    @Expose
    private Integer transactionId;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("receiptno")
    @Expose
    private String receiptno;
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("vendor")
    @Expose
    private String vendor;

    /**
     * Amount and date arrive as strings and are not parsed here.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("operator")
    @Expose
    private String operator;

    @SerializedName("date")
    @Expose
    private String date;
    private String msg;

    public Integer getStatus() {
        return status;
    }

    public String getVendor() {
        return vendor;
    }

    public String getOperator() {
        return operator;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getReceiptno() {
        return receiptno;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccountName() {
        return accountName;
    }
}
