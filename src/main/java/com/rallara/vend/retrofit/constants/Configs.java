/*
 * Holds the base URL and relative paths for the Retrofit interfaces; the paths must stay
 * compile-time constants to be used in annotations.
 */
package com.rallara.vend.retrofit.constants;

/**
 *
 * Retrofit url configs
 */


public class Configs {
    /**
     * The vending server; the system property vend.base_url points both Retrofit managers
     * elsewhere (the tests and the start use the stand-in on this machine).
     */
    public static final String BASE_URL = System.getProperty("vend.base_url", "https://vend-api.example:8443/v1/");

    public static final class VendEndpoints {
        public static final String VEND = "phone";
    }

    public static final class AuthEndpoints {
        public static final String LOGIN_USER = "login";
    }
}
