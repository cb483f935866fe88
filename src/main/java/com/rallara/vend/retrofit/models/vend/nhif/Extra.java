/*
 * Holds the extra block of a transaction record read from JSON: a Req and a Resp plus a name and
 * the is_corporate and is_penalty flags. It is reached through Transaction.getExtra().
 */
package com.rallara.vend.retrofit.models.vend.nhif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Extra implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("resp")
    @Expose
    private Resp resp;
    @SerializedName("req")
    @Expose
    private Req req;
    /**
     * An absent or null is_corporate reads as false, and so does is_penalty.
     */
    @SerializedName("is_corporate")
    @Expose
    private boolean isCorporate;
    @SerializedName("is_penalty")
    @Expose
    private boolean isPenalty;

    public boolean isPenalty() {
        return isPenalty;
    }

    public boolean isCorporate() {
        return isCorporate;
    }

    public Resp getResp() {
        return resp;
    }

    public Req getReq() {
        return req;
    }

    public String getName() {
        return name;
    }
}
