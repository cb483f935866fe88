/*
 * Request body for buying prepaid electricity. The amount and the meter number stay strings, set
 * once in the constructor with no validation.
 */
package com.rallara.vend.retrofit.models.vend.electricity.prepaid;

public class ElecPrepaidVendReq {

    private String u;
    private String amount;
    private String meter;
    private String key;
    private String action;

    public ElecPrepaidVendReq(String u, String amount, String meter, String key, String action) {
        this.u = u;
        this.amount = amount;
        this.meter = meter;
        this.key = key;
        this.action = action;
    }

}
