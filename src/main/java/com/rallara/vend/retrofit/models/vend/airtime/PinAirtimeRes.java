package com.rallara.vend.retrofit.models.vend.airtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response to an airtime purchase, PIN or pinless; Serializable because AirtimeView receives it
 * whole as an extra. The nested transaction's status decides the outcome when status is 0.
 */
public class PinAirtimeRes implements Serializable {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("transaction")
    private Transaction transaction;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Transaction getTransaction() {
        return transaction;
    }
}
