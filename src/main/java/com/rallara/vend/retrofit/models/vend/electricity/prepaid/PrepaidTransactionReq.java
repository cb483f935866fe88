/*
 * Request body for listing prepaid transactions: three strings fixed at construction.
 */
package com.rallara.vend.retrofit.models.vend.electricity.prepaid;

public class PrepaidTransactionReq {

    private String u;
    private String key;
    private String action;

    public PrepaidTransactionReq(String u, String key, String action) {
        this.u = u;
        this.key = key;
        this.action = action;
    }
}
