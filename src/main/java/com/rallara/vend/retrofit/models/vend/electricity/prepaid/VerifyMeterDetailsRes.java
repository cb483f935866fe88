/*
 * Reply to a meter check. The plain field names act as JSON keys, and status is a primitive that
 * reads 0 when absent.
 */
package com.rallara.vend.retrofit.models.vend.electricity.prepaid;

public class VerifyMeterDetailsRes {

    private int status;

    private String msg;

    private String customerName;

    private String action;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAction() {
        return action;
    }
}
