/*
 * Reply to a balance query. Every value, status included, is kept as a string, and with no
 * @SerializedName the field names are the JSON keys.
 */
package com.rallara.vend.retrofit.models.vend.balance;

public class BalanceResponse {

    private String status;

    private String msg;

    private String balance;

    private String show_commission;

    private String commision;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getBalance() {
        return balance;
    }

    public String getShow_commission() {
        return show_commission;
    }

    /**
     * Reads the commision field, whose spelling is the key that gets matched.
     */
    public String getCommission() {
        return commision;
    }
}
