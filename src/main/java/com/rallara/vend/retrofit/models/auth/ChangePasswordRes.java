/*
 * Result of a password change, giving only a status code and a message.
 */
package com.rallara.vend.retrofit.models.auth;

public class ChangePasswordRes {

    private String msg;
    private int status;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }


}
