/*
 * Stores the values for a confirm-pay request, including a transaction_id such as
 * NhifPrepareRes.getTransactionId() returns; it has no getters.
 */
package com.rallara.vend.retrofit.models.vend.nhif;

public class NhifConfirmPayReq {

    private String action;
    private String key;
    private String u;
    private String transaction_id;
    private boolean is_corporate;
    private boolean is_penalty;

    /**
     * Arguments are positional, and their order differs from the fields', so swapped Strings or
     * booleans still compile.
     */
    public NhifConfirmPayReq(String u, boolean is_penalty, boolean is_corporate, String key, String transaction_id, String action) {
        this.u = u;
        this.is_penalty = is_penalty;
        this.is_corporate = is_corporate;
        this.key = key;
        this.transaction_id = transaction_id;
        this.action = action;
    }
}
