/*
 * Login result that the converter fills through its private fields. It has no setters, and an
 * omitted status reads as 0, the same as an explicit 0.
 */
package com.rallara.vend.retrofit.models.auth;

public class AuthResponse {

    private int status;
    private String msg;
    private String key;
    private String balance;
    private String userLevel;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getKey() {
        return key;
    }

    public String getBalance() {
        return balance;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
