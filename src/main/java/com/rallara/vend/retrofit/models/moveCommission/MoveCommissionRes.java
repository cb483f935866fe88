/*
 * Shared result of both commission moves: a status code and a message.
 */
package com.rallara.vend.retrofit.models.moveCommission;

public class MoveCommissionRes {

    private String msg;
    private int status;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }


}
