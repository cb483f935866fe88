/*
 * Gson fills status, msg and transactions from the JSON keys named in SerializedName, and the
 * getters return them unchanged.
 */
package com.rallara.vend.retrofit.models.vend.airtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The agent's airtime transactions; the list stays null if the key is missing.
 */
public class AirtimeTransactionsRes {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("transactions")
    private List<Transaction> transactions = null;

    /**
     * Integer, not int, so a missing status key gives null here rather than 0; unboxing a null
     * would throw.
     */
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
