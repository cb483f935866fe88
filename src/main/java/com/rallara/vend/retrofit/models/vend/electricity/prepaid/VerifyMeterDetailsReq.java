/*
 * Request body for checking a prepaid meter's details: four strings set once in the constructor.
 */
package com.rallara.vend.retrofit.models.vend.electricity.prepaid;

public class VerifyMeterDetailsReq {

    private String u;
    private String meter;
    private String key;
    private String action;

    public VerifyMeterDetailsReq(String u, String meter, String key, String action) {
        this.u = u;
        this.meter = meter;
        this.key = key;
        this.action = action;
    }

}
