/*
 * Reply to an account check. With no annotations, the JSON keys are the field names, including
 * customer_balance with its underscore.
 */
package com.rallara.vend.retrofit.models.vend.electricity.postpaid;

public class VerifyAccountRes {

    /**
     * A primitive int, so it reads 0 when status is missing.
     */
    private int status;

    private String msg;

    private String customerName;

    private String customer_balance;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomer_balance() {
        return customer_balance;
    }

}
