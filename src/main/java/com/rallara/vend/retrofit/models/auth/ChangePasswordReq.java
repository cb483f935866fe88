/*
 * Password-change body whose JSON keys come from its field names.
 */
package com.rallara.vend.retrofit.models.auth;

public class ChangePasswordReq {

    private String u;
    private String key;
    private String action;
    private String oldpassword ;
    private String  newpassword;

    /**
     * The last two Strings are the old password and then the new one; swapping them still
     * compiles.
     */
    public ChangePasswordReq(String u, String key, String action, String oldpassword, String  newpassword) {
        this.u = u;
        this.key = key;
        this.action = action;
        this.oldpassword = oldpassword;
        this.newpassword = newpassword;
    }
}
