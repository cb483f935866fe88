/*
 * Body for moveCommission, carrying only u, key and action, with no amount.
 */
package com.rallara.vend.retrofit.models.moveCommission;

public class MoveCommissionReq {

    private String u;
    private String key;
    private String action;

    public MoveCommissionReq(String u, String key, String action) {
        this.u = u;
        this.key = key;
        this.action = action;
    }
}
