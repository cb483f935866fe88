/*
 * Request half of an Extra, read from the PascalCase JSON keys Stream, TransactionID, PhoneNumber,
 * Amount and IsCorporate, each exposed read-only.
 */
package com.rallara.vend.retrofit.models.vend.nhif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Req implements Serializable {

    @SerializedName("Stream")
    @Expose
    private String stream;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Unlike the boxed Float in Resp, this is a primitive float, so an absent Amount reads as 0.0
     * rather than null.
     */
    @SerializedName("Amount")
    @Expose
    private float amount;
    /**
     * An absent or null IsCorporate reads as false.
     */
    @SerializedName("IsCorporate")
    @Expose
    private boolean isCorporate;

    public String getStream() {
        return stream;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public float getAmount() {
        return amount;
    }

    public boolean isCorporate() {
        return isCorporate;
    }
}
