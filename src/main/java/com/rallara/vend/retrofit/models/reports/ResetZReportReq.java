/*
 * Z report reset request with u, key and action, serialized under those field names.
 */
package com.rallara.vend.retrofit.models.reports;

public class ResetZReportReq {

    private String u;
    private String key;
    private String action;

    public ResetZReportReq(String u, String key, String action) {
        this.u = u;
        this.key = key;
        this.action = action;
    }
}
