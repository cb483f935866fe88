/*
 * Maps the end-of-day report JSON: vendor, title, date range, balance, commission, status and
 * message, plus nested Airtime, Prepaidelec and Postpaidelec sections. Every key comes from
 * @SerializedName, so Java field names can change but the string values must match the server.
 * Fields and getters are interleaved, and declaration order has no effect on the mapping.
 */
package com.rallara.vend.retrofit.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndOfDayRes {

    @SerializedName("vendor")
    @Expose
    private String vendor;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("airtime")
    @Expose
    private Airtime airtime;
    /**
     * This key string must match the server's JSON exactly as written; the field name itself is
     * free to change.
     */
    @SerializedName("commision")
    @Expose
    private String commision;
    @SerializedName("fromdate")
    @Expose
    private String fromdate;
    @SerializedName("prepaidelec")
    @Expose
    private Prepaidelec prepaidelec;
    @SerializedName("postpaidelec")
    @Expose
    private Postpaidelec postpaidelec;

    public String getTodate() {
        return todate;
    }

    public Postpaidelec getPostpaidelec() {
        return postpaidelec;
    }

    @SerializedName("todate")
    @Expose
    private String todate;

    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * A primitive int, so an absent status becomes 0, unlike EndOfMonthRes, where it stays null.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }

    public String getVendor() {
        return vendor;
    }

    public String getTitle() {
        return title;
    }

    public Airtime getAirtime() {
        return airtime;
    }

    public String getCommision() {
        return commision;
    }

    public String getFromdate() {
        return fromdate;
    }

    public Prepaidelec getPrepaidelec() {
        return prepaidelec;
    }


    public String getMsg() {
        return msg;
    }

    public String getBalance() {
        return balance;
    }
}
