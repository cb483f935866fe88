/*
 * Gson model of one entry in a prepaid transaction's fixed list: a set of named charges, each kept
 * as a string.
 */
package com.rallara.vend.retrofit.models.vend.electricity.prepaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fixed implements Serializable {

    @Expose
    @SerializedName("REPCharge")
    private String rEPCharge;
    @Expose
    @SerializedName("InflationAdjustment")
    private String inflationAdjustment;
    @Expose
    @SerializedName("VAT")
    private String vAT;
    @Expose
    @SerializedName("FuelEnergyCharge")
    private String fuelEnergyCharge;
    @Expose
    @SerializedName("ForexCharge")
    private String forexCharge;
    @Expose
    @SerializedName("EPRACharge")
    private String ePRACharge;
    @Expose
    @SerializedName("WARMACharge")
    private String wARMACharge;

    /**
     * Getter names follow the lowercase-first field names, as getePRACharge does for ePRACharge,
     * so renaming a field does not rename its getter.
     */
    public String getePRACharge() {
        return ePRACharge;
    }

    public String getrEPCharge() {
        return rEPCharge;
    }

    public String getwARMACharge() {
        return wARMACharge;
    }

    public String getvAT() {
        return vAT;
    }

    public String getFuelEnergyCharge() {
        return fuelEnergyCharge;
    }

    public String getForexCharge() {
        return forexCharge;
    }

    public String getInflationAdjustment() {
        return inflationAdjustment;
    }
}
