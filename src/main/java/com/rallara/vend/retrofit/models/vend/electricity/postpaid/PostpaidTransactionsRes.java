/*
 * Gson model of the reply that lists postpaid transactions, reusing PostpaidTransaction for each
 * entry.
 */
package com.rallara.vend.retrofit.models.vend.electricity.postpaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostpaidTransactionsRes {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * Starts null and stays null if the JSON lacks transactions, so callers must check before
     * iterating. An empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("transactions")
    private List<PostpaidTransaction> transactions = null;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<PostpaidTransaction> getTransactions() {
        return transactions;
    }
}
