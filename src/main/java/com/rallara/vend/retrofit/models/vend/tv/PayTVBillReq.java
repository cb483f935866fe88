/*
 * Request body for a TV bill payment; the constructor takes every value at once and there are no
 * getters, so the object is only written out, never read back.
 */
package com.rallara.vend.retrofit.models.vend.tv;

public class PayTVBillReq {

    // Field name is the request's JSON key
    private String u;
    private String operator;
    private String account_no;
    private String account_name;
    private String amount;
    private String mobileno;
    private String key;
    private String action;

    public PayTVBillReq(String username, String operator, String account_no, String account_name, String amount, String mobileno, String key, String action) {
        // The username argument is stored in field u, so it is sent under the key u.
        this.u = username;
        this.operator = operator;
        this.account_no = account_no;
        this.account_name = account_name;
        this.amount = amount;
        this.mobileno = mobileno;
        this.key = key;
        this.action = action;
    }
}
