/*
 * Gson fills this model from the transaction-history reply: a status code, a message and a list of
 * Transaction entries, all exposed read-only through getters.
 */
package com.rallara.vend.retrofit.models.vend.tv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTVTransactionsRes implements Serializable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("transactions")
    @Expose
    private List<Transaction> transactions = null;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
