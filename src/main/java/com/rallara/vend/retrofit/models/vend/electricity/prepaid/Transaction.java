/*
 * Gson model of one prepaid electricity purchase, carried inside ElecPrepaidVendRes. Unlike the
 * other models, it has setters for most fields, so code can build or change an instance after
 * parsing. Only msg and upstreamAmount have getters alone. Its fixed list holds Fixed entries,
 * which are also Serializable, so the whole object graph can go through Java serialization.
 */
package com.rallara.vend.retrofit.models.vend.electricity.prepaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Transaction implements Serializable {

    /**
     * A primitive int, so it reads 0 when absent, while transactionId below is an Integer and
     * stays null.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("vendor")
    private String vendor;
    @Expose
    @SerializedName("meterNo")
    private String meterNo;
    @Expose
    @SerializedName("balAfter")
    private String balAfter;
    @Expose
    @SerializedName("stdTokenTax")
    private String stdTokenTax;
    @Expose
    @SerializedName("stdTokenAmt")
    private String stdTokenAmt;
    @Expose
    @SerializedName("units")
    private String units;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("stdTokenRctNum")
    private String stdTokenRctNum;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;
    @Expose
    @SerializedName("transactionId")
    private Integer transactionId;
    /**
     * Null until Gson or setFixed fills it. A reply without fixed leaves it null, so check it
     * before iterating.
     */
    @Expose
    @SerializedName("fixed")
    private List<Fixed> fixed = null;
    @Expose
    @SerializedName("ref")
    private String ref;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    private String msg;

    /**
     * Has a getter but no setter, so only deserialization can fill it.
     */
    private String upstreamAmount;

    public int getStatus() {
        return status;
    }

    public String getUpstreamAmount() {
        return upstreamAmount;
    }

    public String getVendor() {
        return vendor;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public String getBalAfter() {
        return balAfter;
    }

    public String getStdTokenTax() {
        return stdTokenTax;
    }

    public String getStdTokenAmt() {
        return stdTokenAmt;
    }

    public String getUnits() {
        return units;
    }

    public String getToken() {
        return token;
    }

    public String getStdTokenRctNum() {
        return stdTokenRctNum;
    }

    public String getDate() {
        return date;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public List<Fixed> getFixed() {
        return fixed;
    }

    public String getRef() {
        return ref;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites the parsed value with no check, so any int is accepted.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public void setBalAfter(String balAfter) {
        this.balAfter = balAfter;
    }

    public void setStdTokenTax(String stdTokenTax) {
        this.stdTokenTax = stdTokenTax;
    }

    public void setStdTokenAmt(String stdTokenAmt) {
        this.stdTokenAmt = stdTokenAmt;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setStdTokenRctNum(String stdTokenRctNum) {
        this.stdTokenRctNum = stdTokenRctNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Accepts null, which returns transactionId to its unparsed state.
     */
    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Stores the given list reference as-is, so later changes to that list show through getFixed.
     */
    public void setFixed(List<Fixed> fixed) {
        this.fixed = fixed;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
