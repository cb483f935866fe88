/*
 * Outcome of the rfn call; a missing status deserializes to 0.
 */
package com.rallara.vend.retrofit.models.equityRFN;

public class EquityRFNRes {

    private String msg;
    private int status;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }


}
