/*
 * One entry in an airtime report's pins list: an operator name and three int values.
 */
package com.rallara.vend.retrofit.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pin {

    @SerializedName("operator")
    @Expose
    private String operator;
    /**
     * Gson reads an int from a JSON number or a numeric string. A fractional or out-of-range value
     * fails the whole parse, and a missing key leaves 0.
     */
    @SerializedName("amount_sum")
    @Expose
    private int amountSum;
    @SerializedName("num_pins")
    @Expose
    private int numPins;
    @SerializedName("amounts")
    @Expose
    private int amounts;

    public int getAmounts() {
        return amounts;
    }

    public String getOperator() {
        return operator;
    }

    public int getAmountSum() {
        return amountSum;
    }

    public int getNumPins() {
        return numPins;
    }
}
