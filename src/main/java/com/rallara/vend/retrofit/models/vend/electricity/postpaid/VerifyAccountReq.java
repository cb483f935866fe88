/*
 * Request body for checking a postpaid account. Four strings are fixed at construction, and the
 * field names serve as the JSON keys.
 */
package com.rallara.vend.retrofit.models.vend.electricity.postpaid;

public class VerifyAccountReq {

    private String u;
    private String account_no;
    private String key;
    private String action;

    public VerifyAccountReq(String u, String account_no, String key, String action) {
        this.u = u;
        this.account_no = account_no;
        this.key = key;
        this.action = action;
    }
}
