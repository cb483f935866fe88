package com.rallara.vend.utils;

/**
 * Shared constants used in the app
 */
public class Constants {

    /**
     * Values for the two airtime purchase kinds.
     */
    public static final String AIRTIME_PIN = "pin";
    public static final String AIRTIME_PINLESS = "pinless";
}
