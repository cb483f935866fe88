/*
 * Body for moveCommissionMpesa. The int amount is sent as a whole JSON number, so fractional
 * amounts cannot be expressed.
 */
package com.rallara.vend.retrofit.models.moveCommission;

public class MoveCommissionMpesaReq {

    private String u;
    private String key;
    private String action;
    private int amount;

    public MoveCommissionMpesaReq(String u, String key, String action, int amount) {
        this.u = u;
        this.key = key;
        this.action = action;
        this.amount = amount;
    }
}
