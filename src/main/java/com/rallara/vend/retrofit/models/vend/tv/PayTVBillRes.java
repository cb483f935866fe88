/*
 * Gson reads a TV bill payment reply into this model: a status, a message and the single resulting
 * Transaction.
 */
package com.rallara.vend.retrofit.models.vend.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayTVBillRes implements Serializable {

    @SerializedName("msg")
    @Expose
    private String msg;
    @Expose
    private Integer status;

    @SerializedName("transaction")
    @Expose
    private Transaction transaction;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
