/*
 * Airtime section of a report: a list of Pin entries plus a total kept as a string.
 */
package com.rallara.vend.retrofit.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Airtime {

    /**
     * The list stays null when the JSON has no pins key; an empty array gives an empty list.
     */
    @SerializedName("pins")
    @Expose
    private List<Pin> pins = null;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    public List<Pin> getPins() {
        return pins;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
