/*
 * Request body for listing airtime transactions: three strings set once in the constructor, with
 * no getters or setters.
 */
package com.rallara.vend.retrofit.models.vend.airtime;

public class AirtimeTransactionsReq {

    private String u;
    private String key;
    private String action;

    public AirtimeTransactionsReq(String u, String key, String action) {
        this.u = u;
        this.key = key;
        this.action = action;
    }

}
