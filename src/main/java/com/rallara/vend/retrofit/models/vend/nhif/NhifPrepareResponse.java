/*
 * Detail block of a prepare reply, mapped from PascalCase JSON keys to camelCase fields by
 * @SerializedName and exposed only through getters. It shares almost every key with Resp, but the
 * types differ: Amount here is a primitive float and Penalty a String, while Resp uses a Float and
 * a float.
 */
package com.rallara.vend.retrofit.models.vend.nhif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NhifPrepareResponse implements Serializable {

    @SerializedName("AccountNames")
    @Expose
    private String accountNames;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    /**
     * This is a primitive float, so a missing or null Amount reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("Amount")
    @Expose
    private float amount;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("Commission")
    @Expose
    private float commission;
    /**
     * Gson reads an int with nextInt, so a fractional CustomerAmount such as 12.5 fails the whole
     * parse with JsonSyntaxException, while 12.0 is accepted as 12.
     */
    @SerializedName("CustomerAmount")
    @Expose
    private int customerAmount;
    /**
     * This amount is kept as text; a JSON number here keeps its literal form, so 1500 reads as
     * "1500".
     */
    @SerializedName("ESlipAmount")
    @Expose
    private String eSlipAmount;
    @SerializedName("ESlipMonth")
    @Expose
    private String eSlipMonth;
    @SerializedName("ESlipNumber")
    @Expose
    private String eSlipNumber;
    @SerializedName("EmployeesNumber")
    @Expose
    private String employeesNumber;
    @SerializedName("ID")
    @Expose
    private String iD;
    /**
     * An absent or null IsCorporate reads as false.
     */
    @SerializedName("IsCorporate")
    @Expose
    private boolean isCorporate;
    @SerializedName("LocalReceiptNumber")
    @Expose
    private String localReceiptNumber;
    @SerializedName("MerchantID")
    @Expose
    private String merchantID;
    @SerializedName("Names")
    @Expose
    private String names;
    @SerializedName("Narration")
    @Expose
    private String narration;
    @SerializedName("PaidBy")
    @Expose
    private String paidBy;
    @SerializedName("Payee")
    @Expose
    private String payee;
    @SerializedName("PaymentDetails")
    @Expose
    private String paymentDetails;
    /**
     * This is an int, so an absent value reads as 0 and a fractional one fails the parse, as with
     * CustomerAmount.
     */
    @SerializedName("PaymentTypeID")
    @Expose
    private int paymentTypeID;
    /**
     * Penalty is a String here but a float in Resp, so moving values between the two needs a
     * conversion. Gson stores a numeric Penalty as its literal text, so 150.5 becomes "150.5".
     */
    @SerializedName("Penalty")
    @Expose
    private String penalty;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Pin")
    @Expose
    private String pin;
    @SerializedName("ReceiptNumber")
    @Expose
    private String receiptNumber;
    @SerializedName("ReferenceNumber")
    @Expose
    private String referenceNumber;
    @SerializedName("SourceIP")
    @Expose
    private String sourceIP;
    /**
     * Like Commission and Amount this is a float, so an absent value reads as 0.0. A float keeps
     * about seven significant digits, so 12345678.9 reads as 12345679.0.
     */
    @SerializedName("Tendered")
    @Expose
    private float tendered;
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;

    public String getPenalty() {
        return penalty;
    }

    public float getCommission() {
        return commission;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * Getter names keep the field's lowercase e prefix, as do geteSlipAmount, geteSlipMonth,
     * geteSlipNumber and getiD.
     */
    public String geteSlipAmount() {
        return eSlipAmount;
    }

    public String geteSlipMonth() {
        return eSlipMonth;
    }

    public String getAccountNames() {
        return accountNames;
    }

    public String geteSlipNumber() {
        return eSlipNumber;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getSourceIP() {
        return sourceIP;
    }

    public String getEmployeesNumber() {
        return employeesNumber;
    }

    public String getPaidBy() {
        return paidBy;
    }

    public String getPayee() {
        return payee;
    }

    public float getAmount() {
        return amount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLocalReceiptNumber() {
        return localReceiptNumber;
    }

    public String getiD() {
        return iD;
    }

    public int getCustomerAmount() {
        return customerAmount;
    }

    public boolean isCorporate() {
        return isCorporate;
    }

    public String getPin() {
        return pin;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPaymentDetails() {
        return paymentDetails;
    }

    public float getTendered() {
        return tendered;
    }

    public String getNames() {
        return names;
    }

    public String getNarration() {
        return narration;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public int getPaymentTypeID() {
        return paymentTypeID;
    }
}
