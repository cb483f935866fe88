/*
 * Reply to a prepaid electricity purchase. The transaction field is the prepaid Transaction from
 * this package, not the airtime class of the same name.
 */
package com.rallara.vend.retrofit.models.vend.electricity.prepaid;

import java.io.Serializable;

public class ElecPrepaidVendRes implements Serializable {

    /**
     * A primitive int, so it reads 0 if the key is absent.
     */
    private int status;

    private String msg;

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
