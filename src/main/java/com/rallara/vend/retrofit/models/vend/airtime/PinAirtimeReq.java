/*
 * Request body for an airtime purchase: six strings fixed at construction. The amount and the
 * mobile number stay as text, so nothing here checks or formats them.
 */
package com.rallara.vend.retrofit.models.vend.airtime;

public class PinAirtimeReq {

    private String u;
    private String amount;
    private String operator;
    private String key;
    private String mobileno;
    private String action;

    public PinAirtimeReq(String u, String amount, String operator, String key, String mobileno, String action) {
        this.u = u;
        this.amount = amount;
        this.operator = operator;
        this.key = key;
        this.mobileno = mobileno;
        this.action = action;
    }

}
