/*
 * Maps the end-of-month report JSON with the same keys and nested sections as the end-of-day
 * model. Nested objects such as airtime stay null when their key is absent, so callers must check
 * them before reading totals.
 */
package com.rallara.vend.retrofit.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndOfMonthRes {

    @SerializedName("vendor")
    @Expose
    private String vendor;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("airtime")
    @Expose
    private Airtime airtime;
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

    /**
     * This field is declared after its getter; Java allows that, and Gson maps it by the
     * annotation, not by position.
     */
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
     * An Integer, not an int: an omitted status stays null, and unboxing getStatus() into an int,
     * as in a comparison with a number, then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getStatus() {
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
