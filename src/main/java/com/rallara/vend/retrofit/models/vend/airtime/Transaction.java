/*
 * Gson model of one airtime transaction record, read through getters only. Each JSON key comes
 * from @SerializedName, so the Java names can change freely but the annotation strings must match
 * the keys sent. It implements Serializable so instances can pass whole through Java
 * serialization.
 */
package com.rallara.vend.retrofit.models.vend.airtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {

    @Expose
    @SerializedName("date")
    private String date;
    /**
     * A primitive int, so a reply with no status key reads 0 rather than null.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("vendor")
    private String vendor;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("pincode")
    private String pincode;
    @Expose
    @SerializedName("operator")
    private String operator;
    /**
     * Also a primitive, so a missing transactionId yields 0. It is separate from the string id key
     * above.
     */
    @Expose
    @SerializedName("transactionId")
    private int transactionId;
    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("serial")
    private String serial;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("help")
    private String help;
    @Expose
    @SerializedName("receiptno")
    private String receiptno;
    @Expose
    @SerializedName("mobileno")
    private String mobileno;

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public String getVendor() {
        return vendor;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getPincode() {
        return pincode;
    }

    public String getOperator() {
        return operator;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public String getSerial() {
        return serial;
    }

    public String getType() {
        return type;
    }

    public String getHelp() {
        return help;
    }

    public String getReceiptno() {
        return receiptno;
    }

    public String getMobileno() {
        return mobileno;
    }
}
