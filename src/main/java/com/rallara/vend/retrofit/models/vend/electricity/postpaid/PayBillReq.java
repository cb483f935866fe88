/*
 * Request body for paying a postpaid electricity bill. With no annotations, a field-name
 * serializer sends account_no exactly as written, underscore included.
 */
package com.rallara.vend.retrofit.models.vend.electricity.postpaid;

public class PayBillReq {

    private String u;
    private String account_no;
    private String amount;
    private String key;
    private String action;

    public PayBillReq(String u, String account_no, String amount, String key, String action) {
        this.u = u;
        this.account_no = account_no;
        this.amount = amount;
        this.key = key;
        this.action = action;
    }
}
