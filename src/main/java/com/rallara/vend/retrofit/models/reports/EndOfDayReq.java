/*
 * End-of-day report request with u, key and action, serialized under those field names.
 */
package com.rallara.vend.retrofit.models.reports;

public class EndOfDayReq {

    private String u;
    private String key;
    private String action;

    public EndOfDayReq(String u, String key, String action) {
        this.u = u;
        this.key = key;
        this.action = action;
    }
}
