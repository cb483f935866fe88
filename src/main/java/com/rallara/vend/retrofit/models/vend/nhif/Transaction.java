/*
 * One transaction record read from JSON, whose Extra carries the Req and Resp behind it. Every
 * nested type is Serializable, so the whole record can be Java-serialized.
 */
package com.rallara.vend.retrofit.models.vend.nhif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {

    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * This is an int, so a fractional amount such as 99.5 fails the parse and an absent one reads
     * as 0.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("receipt_no")
    @Expose
    private String receiptNo;
    /**
     * This is null when the JSON has no extra object, so check getExtra() before reading its Req
     * or Resp.
     */
    @SerializedName("extra")
    @Expose
    private Extra extra;
    @SerializedName("vendor")
    @Expose
    private String vendor;
    @SerializedName("status")
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }

    public String getVendor() {
        return vendor;
    }

    public Extra getExtra() {
        return extra;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getMsg() {
        return msg;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
