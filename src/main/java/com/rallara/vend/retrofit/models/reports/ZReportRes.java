/*
 * Maps the Z report JSON into the same fields and nested Airtime, Prepaidelec and Postpaidelec
 * sections as the end-of-day model, with status as a primitive int. Only the @SerializedName
 * values tie fields to JSON keys, so renaming a Java field is harmless but editing a key string
 * breaks the mapping.
 */
package com.rallara.vend.retrofit.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZReportRes {
    @SerializedName("vendor")
    @Expose
    private String vendor;

    @SerializedName("todate")
    @Expose
    private String todate;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * An absent status reads as 0, so it cannot be told apart from an explicit 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("balance")
    @Expose
    private String balance;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Nested objects stay null when their key is absent; check them before calling getPins() or
     * getTotalSum().
     */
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

    public int getStatus() {
        return status;
    }

    public String getTodate() {
        return todate;
    }

    public Postpaidelec getPostpaidelec() {
        return postpaidelec;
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
