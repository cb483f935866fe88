/*
 * Declares one no-argument callback, onBackPressed, that implementers must provide.
 */
package com.rallara.vend.interfaces;

public interface OnBackPressed {
    void onBackPressed();
}
