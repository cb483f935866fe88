/*
 * Login body; when Gson serializes it, the JSON keys are the field names u and p.
 */
package com.rallara.vend.retrofit.models.auth;

public class AuthRequest {

    private String u;
    private String p;

    public AuthRequest(String u, String p) {
        this.u = u;
        this.p = p;
    }
}
