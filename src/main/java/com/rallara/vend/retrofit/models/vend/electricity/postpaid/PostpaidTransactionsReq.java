/*
 * Request body for listing postpaid transactions: three strings set in the constructor and never
 * exposed.
 */
package com.rallara.vend.retrofit.models.vend.electricity.postpaid;

public class PostpaidTransactionsReq {

    private String u;
    private String key;
    private String action;

    public PostpaidTransactionsReq(String u, String key, String action) {
        this.u = u;
        this.key = key;
        this.action = action;
    }

}
