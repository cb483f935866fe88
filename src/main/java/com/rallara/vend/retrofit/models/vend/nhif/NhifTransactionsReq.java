/*
 * Holds only u, key and action for a transactions request; the constructor stores them and nothing
 * reads them back.
 */
package com.rallara.vend.retrofit.models.vend.nhif;

public class NhifTransactionsReq {

    private String action;
    private String key;
    private String u;

    public NhifTransactionsReq(String u, String key, String action) {
        this.u = u;
        this.key = key;
        this.action = action;
    }
}
