/*
 * Response half of an Extra, read from JSON through @SerializedName and exposed only by getters.
 * Its keys match NhifPrepareResponse almost one for one. The differences are that Amount is a
 * boxed Float that can be null, Penalty is a float rather than a String, and CustomerAmount is not
 * mapped, so Gson ignores that key.
 */
package com.rallara.vend.retrofit.models.vend.nhif;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Resp implements Serializable {

    /**
     * This is an int, so an absent value reads as 0 and a fractional one such as 2.5 fails the
     * parse with JsonSyntaxException.
     */
    @SerializedName("PaymentTypeID")
    @Expose
    private int paymentTypeID;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Payee")
    @Expose
    private String payee;
    /**
     * Because it is boxed, a missing or null Amount stays null, and assigning getAmount() to a
     * float then throws NullPointerException on unboxing.
     */
    @SerializedName("Amount")
    @Expose
    private Float amount;
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("EmployeesNumber")
    @Expose
    private String employeesNumber;
    @SerializedName("ReferenceNumber")
    @Expose
    private String referenceNumber;
    @SerializedName("ESlipNumber")
    @Expose
    private String eSlipNumber;
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    /**
     * An absent or null IsCorporate reads as false; Extra holds its own is_corporate flag, parsed
     * separately.
     */
    @SerializedName("IsCorporate")
    @Expose
    private boolean isCorporate;
    @SerializedName("ESlipMonth")
    @Expose
    private String eSlipMonth;
    @SerializedName("Names")
    @Expose
    private String names;
    @SerializedName("Pin")
    @Expose
    private String pin;
    /**
     * This is a primitive float, so an absent value reads as 0.0 even though Amount beside it can
     * be null.
     */
    @SerializedName("Tendered")
    @Expose
    private float tendered;
    @SerializedName("PaidBy")
    @Expose
    private String paidBy;
    @SerializedName("MerchantID")
    @Expose
    private String merchantID;
    @SerializedName("AccountNames")
    @Expose
    private String accountNames;
    /**
     * This is text, not a number; a numeric ESlipAmount keeps its literal form, so 1500 reads as
     * "1500".
     */
    @SerializedName("ESlipAmount")
    @Expose
    private String eSlipAmount;
    @SerializedName("PaymentDetails")
    @Expose
    private String paymentDetails;
    @SerializedName("ReceiptNumber")
    @Expose
    private String receiptNumber;
    @SerializedName("LocalReceiptNumber")
    @Expose
    private String localReceiptNumber;
    @SerializedName("Narration")
    @Expose
    private String narration;
    @SerializedName("SourceIP")
    @Expose
    private String sourceIP;
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    /**
     * A float keeps about seven significant digits, so 12345678.9 reads as 12345679.0.
     */
    @SerializedName("Commission")
    @Expose
    private float commission;
    /**
     * Penalty is a float here but a String in NhifPrepareResponse. Gson's float reader also
     * accepts a quoted number such as "150.5", but non-numeric text fails the parse.
     */
    @SerializedName("Penalty")
    @Expose
    private float penalty;

    public float getPenalty() {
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

    public Float getAmount() {
        return amount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLocalReceiptNumber() {
        return localReceiptNumber;
    }

    /**
     * The getter name keeps the field's lowercase i, just as the geteSlip getters keep their e.
     */
    public String getiD() {
        return iD;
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
