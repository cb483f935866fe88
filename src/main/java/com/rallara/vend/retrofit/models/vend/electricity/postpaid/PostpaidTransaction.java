/*
 * Gson model of one postpaid bill payment. PayBillRes holds one as a single object, and
 * PostpaidTransactionsRes uses it as the element type of its list. Fields are read-only after
 * parsing, and amounts and balances stay as the strings sent.
 */
package com.rallara.vend.retrofit.models.vend.electricity.postpaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostpaidTransaction implements Serializable {

    /**
     * A boxed Integer like transactionId, so both read null when their key is missing.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("vendor")
    private String vendor;
    @Expose
    @SerializedName("accountNo")
    private String accountNo;
    @Expose
    @SerializedName("balAfter")
    private String balAfter;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("transactionId")
    private Integer transactionId;
    @Expose
    @SerializedName("ref")
    private String ref;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    @Expose
    private String msg;
    @Expose
    @SerializedName("rctNum")
    private String rctNum;

    public Integer getStatus() {
        return status;
    }

    /**
     * The getters are declared in a different order from the fields, which has no effect on how
     * Gson maps them.
     */
    public String getRctNum() {
        return rctNum;
    }

    public String getVendor() {
        return vendor;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBalAfter() {
        return balAfter;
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

    public String getRef() {
        return ref;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMsg() {
        return msg;
    }
}
