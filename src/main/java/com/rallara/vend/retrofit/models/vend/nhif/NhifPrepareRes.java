/*
 * Top-level reply to a prepare request, read from JSON: a status code, msg, the transaction_id and
 * the nested NhifPrepareResponse details.
 */
package com.rallara.vend.retrofit.models.vend.nhif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NhifPrepareRes implements Serializable {

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    /**
     * This is a boxed Integer that stays null when status is absent, so unboxing it for an int
     * comparison throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("response")
    @Expose
    private NhifPrepareResponse response;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public NhifPrepareResponse getResponse() {
        return response;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
