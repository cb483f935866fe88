/*
 * Gson model of the bill-payment reply: a status, a message and the nested PostpaidTransaction,
 * which is also Serializable.
 */
package com.rallara.vend.retrofit.models.vend.electricity.postpaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayBillRes implements Serializable {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("transaction")
    private PostpaidTransaction transaction;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PostpaidTransaction getTransaction() {
        return transaction;
    }
}
