/*
 * Request body for a balance query: three strings set in the constructor and never changed or
 * exposed afterward.
 */
package com.rallara.vend.retrofit.models.vend.balance;

public class BalanceRequest {

    private String u;
    private String key;
    private String action;

    public BalanceRequest(String u, String key, String action) {
        super();
        this.u = u;
        this.key = key;
        this.action = action;
    }
}
