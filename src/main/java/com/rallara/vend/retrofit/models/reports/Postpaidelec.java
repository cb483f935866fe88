/*
 * Postpaid electricity totals from a report, with the count and the sum kept as strings.
 */
package com.rallara.vend.retrofit.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Postpaidelec {

    /**
     * Gson also reads a JSON number into a String, so callers must parse the value before doing
     * arithmetic.
     */
    @SerializedName("total_count")
    @Expose
    private String totalCount;
    @SerializedName("total_sum")
    @Expose
    private String totalSum;

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalSum() {
        return totalSum;
    }
}
