/*
 * Holds the base URL and relative paths for the Retrofit interfaces; they must stay compile-time
 * constants to be used in annotations.
 */
package com.rallara.vend.retrofit.constants;

/**
 *
 * Retrofit url configs
 */


public class Configs {
    public static final String BASE_URL = "https://vend-api.example:8443/v1/";

    public static final class VendEndpoints {
        public static final String VEND = "phone";
    }

    public static final class AuthEndpoints {
        public static final String LOGIN_USER = "login";
    }
}
