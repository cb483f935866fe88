package com.rallara.vend.retrofit.models.vend.tv;

/**
 * Request body for listing TV bill transactions; field names are sent as the JSON keys, so
 * renaming them changes the request.
 */
public class GetTVBillTransactionsReq {

    // Field name is the request's JSON key
    private String u;
    private String key;
    private String action;

    public GetTVBillTransactionsReq(String username, String key, String action) {
        this.u = username;
        this.key = key;
        this.action = action;
    }
}
