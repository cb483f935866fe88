/*
 * Stores account data in the private "Account" SharedPreferences file: key, username, balance,
 * role, printer and a logged-in flag. One editor, created in the constructor, serves every setter,
 * and each setter writes through it with commit, so the value is on disk before the setter
 * returns. Getters read the file directly and return null, or false for the flag, when nothing is
 * stored.
 */
package com.rallara.vend.sharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    SharedPreferences accountPreferences;
    SharedPreferences.Editor accountPreferencesEditor;
    Context context;
    /**
     * These strings are the stored key names; changing one loses whatever was saved under the old
     * name.
     */
    final String KEY = "Key";
    final String BALANCE = "Balance";
    final String USERNAME = "Username";
    final String PRINTER = "Printer";
    final String IS_LOGGED_IN = "Is Logged In";
    final String ROLE = "Role";

    public SharedPrefs(Context context) {

        this.context = context;
        accountPreferences = context.getSharedPreferences("Account", Context.MODE_PRIVATE);
        accountPreferencesEditor = accountPreferences.edit();

    }

    public void setKey(String key) {
        accountPreferencesEditor.putString(KEY, key).commit();
    }

    public String getKey() {
        return accountPreferences.getString(KEY, null);
    }

    public void setUsername(String username) {
        accountPreferencesEditor.putString(USERNAME, username).commit();
    }

    public String getUserName() {
        return accountPreferences.getString(USERNAME, null);
    }

    public void setBalance(String balance) {
        accountPreferencesEditor.putString(BALANCE, balance).commit();
    }

    public String getBalance() {
        return accountPreferences.getString(BALANCE, null);
    }

    public void setRole(String role) {
        accountPreferencesEditor.putString(ROLE, role).commit();
    }

    public String getRole() {
        return accountPreferences.getString(ROLE, null);
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        accountPreferencesEditor.putBoolean(IS_LOGGED_IN, isLoggedIn).commit();
    }

    public boolean getIsLoggedIn() {
        return accountPreferences.getBoolean(IS_LOGGED_IN, false);
    }

    public String getPrinter() {
        return accountPreferences.getString(PRINTER, null);
    }

    public void setPrinter(String printer) {
        accountPreferencesEditor.putString(PRINTER, printer).commit();
    }

    /**
     * Removes every entry but uses apply, which writes in the background, unlike the setters.
     */
    public void clear() {
        accountPreferencesEditor.clear();
        accountPreferencesEditor.apply();
    }
}
