/*
 * Stores the values for a prepare request: account_number, amount, phone, both flags, action, key
 * and u. It has no getters, so only reflective serialization reads it.
 */
package com.rallara.vend.retrofit.models.vend.nhif;

public class NhifPrepareReq {

    private String action;
    private String key;
    private String phone;
    private String u;
    private String account_number;
    /**
     * The amount is a String, so it is sent in whatever format the caller passes.
     */
    private String amount;
    private boolean is_corporate;
    private boolean is_penalty;

    public NhifPrepareReq(String u, String amount, boolean is_penalty,
                          boolean is_corporate, String key, String phone,
                          String action, String account_number) {
        this.u = u;
        this.amount = amount;
        this.is_penalty = is_penalty;
        this.is_corporate = is_corporate;
        this.key = key;
        this.phone = phone;
        this.action = action;
        this.account_number = account_number;
    }
}
