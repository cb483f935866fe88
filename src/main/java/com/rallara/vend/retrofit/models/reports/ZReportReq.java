/*
 * Z report request with u, key and action, serialized under those field names.
 */
package com.rallara.vend.retrofit.models.reports;

public class ZReportReq {

    private String u;
    private String key;
    private String action;

    public ZReportReq(String u, String key, String action) {
        this.u = u;
        this.key = key;
        this.action = action;
    }
}
