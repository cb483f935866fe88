/*
 * Request body carrying the u, key, action and rfn strings, keyed in JSON by those field names.
 */
package com.rallara.vend.retrofit.models.equityRFN;

public class EquityRFNReq {

    private String u;
    private String key;
    private String action;
    private String rfn;

    public EquityRFNReq(String u, String key, String action, String rfn) {
        this.u = u;
        this.key = key;
        this.action = action;
        this.rfn = rfn;
    }
}
