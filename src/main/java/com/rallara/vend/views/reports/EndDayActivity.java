/*
 * Displays report figures kept in a private preference file and fetches new ones from the server
 * by posting an endofday action with the session's user name and key. The first creation of the
 * screen sends that request in the background, while the views show whatever an earlier response
 * saved. The refresh button sends the same request and, once the new values are saved, recreates
 * the screen so onCreate reads them back. Both request paths share one Volley queue and one retry
 * flag, so a network error is resent at most once per screen instance. A navigation drawer opens
 * the other screens, and a local broadcast receiver shows toasts only between onResume and
 * onPause.
 */
package com.rallara.vend.views.reports;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.rallara.vend.HomeActivity;
import com.rallara.vend.LoginActivity;
import com.rallara.vend.PasswordResetActivity;
import com.rallara.vend.R;
import com.rallara.vend.airtime.AirtimeTransactions;
import com.rallara.vend.airtime.AirtimeVend;
import com.rallara.vend.bt.BluetoothActivity;
import com.rallara.vend.bt.BluetoothService;
import com.rallara.vend.sharedPrefs.SharedPrefs;
import com.rallara.vend.views.elec_prepaid.ElecPrepaidVend;
import com.rallara.vend.views.elec_prepaid.PrepaidTransactions;
import com.rallara.vend.views.misc.EquityRFN;
import com.rallara.vend.views.nhif.NHIFActivity;
import com.rallara.vend.views.postpaid.PostpaidTransactions;
import com.rallara.vend.views.postpaid.PostpaidVend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EndDayActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    // Toast Testing
    private BroadcastReceiver testReceiver=new BroadcastReceiver() {
        // Runs only while registered, between onResume and onPause, for broadcasts whose action is
        // the BluetoothService class name; the toast text is the resultValue extra.
        @Override
        public void onReceive(Context context, Intent intent) {
            int resultCode = intent.getIntExtra("resultCode", Activity.RESULT_CANCELED);
            // Broadcasts with no resultCode extra default to RESULT_CANCELED and are ignored.
            if (resultCode == Activity.RESULT_OK) {
                String resultValue = intent.getStringExtra("resultValue");
                Toast.makeText(EndDayActivity.this, resultValue, Toast.LENGTH_SHORT).show();
            }

        }
    };
    /**
     * Refresh button, and also the anchor view for every Snackbar the request callbacks show;
     * Volley delivers those callbacks on the main thread after onCreate returns, so this is
     * already assigned even though the first request is queued before it.
     */
    private Button dayreports;
    /**
     * Report cache: the private preference file named after the package, written by the response
     * handlers, read by onCreate and emptied by logout.
     */
    SharedPreferences sharedPreferences;
    private Context context;
    // One request queue serves every request of this screen and is stopped when it is destroyed.
    private RequestQueue queue;
    // A request that fails for a timeout or a lost connection is sent once more, then reported.
    private boolean retried;

    /**
     * Opens the preference file, creates the queue, and starts the first-load request only on a
     * fresh start. It then wires the toolbar, drawer and refresh button and fills every text view
     * from stored strings, so the order of these steps does not depend on any reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This preference file holds the report values this screen displays; the credentials sent
        // with each request come from the session in SharedPrefs.
        sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        context = this;

        setContentView(R.layout.activity_end_day);
        // Created before the first request is queued, because EnddayOpen adds to it straight away;
        // onDestroy cancels and stops it.
        queue = Volley.newRequestQueue(this);
        // The request runs asynchronously, so the text views below are filled from values saved by
        // an earlier response, not by this one. A screen recreated by refresh shows the values the
        // refresh has just saved, so it does not request them again.
        if (savedInstanceState == null) {
            EnddayOpen(R.string.base_url);
        }
        // The toolbar becomes the action bar so the drawer toggle below can draw its icon on it.
        Toolbar toolbar = findViewById(R.id.report_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setSupportActionBar(toolbar);
        // activate button
        dayreports = findViewById(R.id.load_end_day);
        // Before any response has been saved, title is missing and the label reads just "Click
        // here to refresh " with nothing after it.
        dayreports.setText("Click here to refresh " + sharedPreferences.getString("title", ""));
        DrawerLayout drawer = findViewById(R.id.day_drawer_layout);
        // The toggle opens and closes the drawer from the toolbar icon; syncState makes the icon
        // match whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // Drawer selections go to onNavigationItemSelected in this class.
        NavigationView navigationView = findViewById(R.id.day_nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // K:sh balance field
        TextView D_mInfoBalance = findViewById(R.id.D_totalBalance);
        // Each view shows a stored string behind a fixed prefix, and keys not yet saved fall back
        // to defaults; before any response the balance reads Ksh:0.00 and the from date reads
        // 0.00.
        D_mInfoBalance.setText("Ksh:" + sharedPreferences.getString("balance", "0.00"));
        // from  field
        TextView D_fromDate = findViewById(R.id.D_fromdate);
        D_fromDate.setText("" + sharedPreferences.getString("fromdate", "0.00"));
        // to field
        TextView D_toDate = findViewById(R.id.D_todate);
        D_toDate.setText("" + sharedPreferences.getString("todate", "0.00"));
        // vendor field
        TextView D_vendorName = findViewById(R.id.D_vendor);
        D_vendorName.setText("" + sharedPreferences.getString("vendor", "0.00"));
        // Title field
        TextView D_titleName = findViewById(R.id.D_title);
        // With no saved title this reads "End Of Day -".
        D_titleName.setText("End Of Day " + sharedPreferences.getString("title", "-"));
        // Commission Field
        TextView D_commisionBalance = findViewById(R.id.D_commision);
        D_commisionBalance.setText("Ksh:" + sharedPreferences.getString("commision", "0.00"));
        // total_sum1 postpaid  fields
        TextView D_postCont = findViewById(R.id.D_postCont);
        // Postpaid figures are read from total_sum1 and total_count1, so they do not collide with
        // the prepaid total_sum and total_count keys read below.
        D_postCont.setText("Ksh:" + sharedPreferences.getString("total_sum1", "0.00"));
        TextView D_postContainer = findViewById(R.id.D_postContainer);
        D_postContainer.setText("" + sharedPreferences.getString("total_count1", "0.00"));
        // prepaid label fields
        TextView D_preCount = findViewById(R.id.D_preCount);
        D_preCount.setText("Ksh:" + sharedPreferences.getString("total_sum", "0.00"));
        TextView D_preContainer = findViewById(R.id.D_preContainer);
        D_preContainer.setText("" + sharedPreferences.getString("total_count", "0.00"));
        // airtime total field
        TextView D_totalairtime = findViewById(R.id.D_totalairtime);
        D_totalairtime.setText("Ksh:" + sharedPreferences.getString("total_amount", "0.00"));

        /* refreshEndDay*/

        dayreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fresh response is written to preferences, and refreshEndDay then recreates
                // this screen to display the saved values.
                refreshEndDay(R.string.base_url);
            }
        });
    }
    /**
     * Starts BluetoothService with the extra data set to bar; this method does not wait for the
     * service or read any reply.
     */
    public void onStartService()
    {
        Intent i=new Intent(this, BluetoothService.class);
        i.putExtra("data", "bar");
        startService(i);
    }

    /**
     * Back first closes an open drawer, and only when the drawer is already closed does it leave
     * the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.day_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pairs with the registration in onResume, so each resume registers the receiver once and each
     * pause removes it.
     */
    @Override
    protected void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(testReceiver);
    }

    @Override
    protected void onDestroy() {
        // Replies still due are dropped and the queue's threads end with the screen.
        queue.cancelAll(request -> true);
        queue.stop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The filter's action is the BluetoothService class name
        IntentFilter statusIntentFilter = new IntentFilter(
                BluetoothService.class.getCanonicalName());

        // Registers the test receiver for that action
        LocalBroadcastManager.getInstance(this).registerReceiver(
                testReceiver,
                statusIntentFilter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here; every selection falls through to the default handling.
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each listed drawer item opens its screen on top of this one, which stays in the back stack;
     * change password and logout instead finish this screen. The commission item and any id not
     * listed only close the drawer.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_elec_prepaid_vend) {
            Intent elecPrepaid = new Intent(getApplicationContext(), ElecPrepaidVend.class);
            startActivity(elecPrepaid);
        } else if (id == R.id.nav_home) {
            Intent goHome = new Intent(getApplicationContext(), HomeActivity.class);
            startActivity(goHome);
        } else if (id == R.id.nav_airtime_vend) {
            Intent airtimeVend = new Intent(getApplicationContext(), AirtimeVend.class);
            startActivity(airtimeVend);
        } else if (id == R.id.nav_change_password) {
            openPasswordResetActivity();
        } else if (id == R.id.nav_airtime_transactions) {
            Intent airtimeTransactions = new Intent(getApplicationContext(), AirtimeTransactions.class);
            startActivity(airtimeTransactions);
        } else if (id == R.id.nav_postpaid_vend) {
            Intent postpaidVend = new Intent(getApplicationContext(), PostpaidVend.class);
            startActivity(postpaidVend);
        } else if (id == R.id.nav_postpaid_transactions) {
            Intent postpaidTransactions = new Intent(getApplicationContext(), PostpaidTransactions.class);
            startActivity(postpaidTransactions);
        }else if (id == R.id.nav_bt_settings) {
            Intent bt_printer = new Intent(getApplicationContext(), BluetoothActivity.class);
            startActivity(bt_printer);
        }
        else if (id == R.id.nav_elec_prepaid) {
            Intent prepaidTransactions = new Intent(getApplicationContext(), PrepaidTransactions.class);
            startActivity(prepaidTransactions);
        }
        else if (id == R.id.nav_send_rfn) {
            Intent equity_rfn = new Intent(getApplicationContext(), EquityRFN.class);
            startActivity(equity_rfn);
        } else if (id == R.id.nav_move_commision) {
            // no action for this item
        } else if (id == R.id.nav_logout) {
            logout();
        } else if (id == R.id.nav_nhif) {
            showNHIF();
        }
        // The drawer closes after every selection, including ones that do nothing, and returning
        // true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.day_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Posts the endofday request and, when status is 0, copies the figures into the report
     * preferences without touching the views; the next creation of the screen shows them.
     */
    private void EnddayOpen(int resUrl) {
        try {

            // resUrl is a string resource id, not a URL; its text gets /phone appended.
            String url = getResources().getString(resUrl) + "/phone";
            JSONObject request = new JSONObject();
            // The body is a JSON object holding u, key and action, which JsonObjectRequest sends
            // as the POST body.
            request.put("u", new SharedPrefs(this).getUserName());
            request.put("key", new SharedPrefs(this).getKey());
            request.put("action", "endofday");
            // Request a JSON response from the provided URL.
            JsonObjectRequest jsonRequest = new JsonObjectRequest
                    (Request.Method.POST, url, request, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.e("Response", "" + response.toString());
                            try {
                                // status is compared with Integer 0, the type org.json gives a
                                // small whole JSON number; a status sent as the string "0" or as
                                // 0.0 fails this test and shows the failure Snackbar, and a
                                // missing status throws into the catch below.
                                if (response.get("status").equals(0)) {
                                    // The three section objects must be present; a missing one
                                    // throws JSONException before anything is saved, and the catch
                                    // shows the failure Snackbar.
                                    JSONObject airtime = (JSONObject) response.get("airtime");
                                    JSONObject postPaidElec = (JSONObject) response.get("postpaidelec");
                                    JSONObject prePaidElec = (JSONObject) response.get("prepaidelec");
                                    JSONArray pins = (JSONArray) airtime.get("pins");

                                    // Each pass overwrites the same four keys, so only the last
                                    // entry survives: with three pins, the third one's amounts,
                                    // operator, amount_sum and num_pins remain. An empty array
                                    // writes none of them and leaves earlier values in place. msg
                                    // is read only inside the loop, so a missing msg fails the
                                    // response only when there is at least one pin.
                                    for (int i = 0; i < pins.length(); i++) {
                                        JSONObject pin = pins.getJSONObject(i);
                                        String amountsResponse = pin.get("amounts").toString();
                                        Log.d("onResponse: ", amountsResponse);
                                        // Every put uses its own editor applied at once; apply
                                        // updates the in-memory copy immediately and writes to
                                        // disk in the background.
                                        sharedPreferences.edit().putString("amounts", pin.getString("amounts")).apply();
                                        String operatorResponse = pin.get("operator").toString();
                                        Log.d(" operatorResponse: ", operatorResponse);
                                        sharedPreferences.edit().putString("operator", pin.getString("operator")).apply();
                                        String amount_sumResponse = pin.get("amount_sum").toString();
                                        Log.d(" amount_sumResponse: ", amount_sumResponse);
                                        sharedPreferences.edit().putString("amount_sum", pin.getString("amount_sum")).apply();
                                        String num_pinsResponse = pin.get("num_pins").toString();
                                        Log.d(" num_pinsResponse: ", num_pinsResponse);
                                        sharedPreferences.edit().putString("num_pins", pin.getString("num_pins")).apply();
                                        String msg = (String) response.get("msg");
                                        Log.d("msgResponse: ", msg);
                                    }

                                    // Commission field
                                    sharedPreferences.edit().putString("balance", response.getString("balance")).apply();
                                    // airtime total_amount field
                                    String airt_totalAmount = (String) airtime.get("total_amount");
                                    // These strings are what onCreate shows; a total_amount of
                                    // 1500 appears as Ksh:1500 on the next creation.
                                    sharedPreferences.edit().putString("total_amount", airtime.getString("total_amount")).apply();
                                    // Postpaid field
                                    String postSum = (String) prePaidElec.get("total_sum");
                                    // If a later key is missing, the JSONException stops the
                                    // saving at that point, but values already applied above stay
                                    // saved, so the preferences can then mix new and older
                                    // figures.
                                    sharedPreferences.edit().putString("total_sum1", postPaidElec.getString("total_sum")).apply();
                                    String postCount = (String) postPaidElec.get("total_count");
                                    sharedPreferences.edit().putString("total_count1", postPaidElec.getString("total_count")).apply();
                                    // prepaid field
                                    String preSum = (String) prePaidElec.get("total_sum");
                                    sharedPreferences.edit().putString("total_sum", prePaidElec.getString("total_sum")).apply();
                                    String preCount = (String) postPaidElec.get("total_count");
                                    sharedPreferences.edit().putString("total_count", prePaidElec.getString("total_count")).apply();
                                    // from date field
                                    sharedPreferences.edit().putString("fromdate", response.getString("fromdate")).apply();
                                    // to date, vendor, title and commission fields
                                    sharedPreferences.edit().putString("todate", response.getString("todate")).apply();
                                    sharedPreferences.edit().putString("vendor", response.getString("vendor")).apply();
                                    sharedPreferences.edit().putString("title", response.getString("title")).apply();
                                    sharedPreferences.edit().putString("commision", response.getString("commision")).apply();

                                    String msg1;
                                    if (response.get("status").equals(0)) {
                                        msg1 = "Current balance: Ksh " + response.getString("balance");
                                    } else {
                                        msg1 = "Current balance: Ksh " + response.getString("balance");
                                    }
                                    // On success this path only prompts a refresh, since the views
                                    // on screen were filled before this reply arrived.
                                    Snackbar.make(dayreports, "Refresh for latest report", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    // A non-zero status saves nothing and keeps all earlier
                                    // values.
                                    Snackbar.make(dayreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                            } catch (JSONException jsone) {
                                jsone.printStackTrace();
                                // Any missing field in the reply ends here, after whatever saves
                                // came before it.
                                Snackbar.make(dayreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A timeout or lost connection sends the same request once more;
                            // other errors, and a second failure, only show a Snackbar.
                            if ((error instanceof TimeoutError || error instanceof NoConnectionError) && !retried) {

                                // Set before resending so a second failure falls to the Snackbar
                                // branch; nothing in this class sets it back to false, so one
                                // resend is spent per screen instance across both request methods.
                                retried = true;
                                // The resend builds a fresh request with the same body and the
                                // same callbacks.
                                EnddayOpen(R.string.base_url);

                            } else {
                                // Errors other than a timeout or lost connection come here at
                                // once, with no resend.
                                Snackbar.make(dayreports, "Refresh again for latest report", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        }
                    });
            // The reply is kept out of Volley's cache, so every call reaches the server.
            jsonRequest.setShouldCache(false);
            // Zero retries means Volley never resends by itself; the manual resend in the error
            // listener is the only one.
            RetryPolicy policy = new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonRequest.setRetryPolicy(policy);
            // Callbacks run later on the main thread, after this method has returned.
            queue.add(jsonRequest);

        } catch (Exception e) {
            // Only building the body can throw here; the error is printed, no request is sent and
            // the user sees no message.
            e.printStackTrace();
        }

    }

    /**
     * Makes the same request as EnddayOpen; it differs only in the success message, in recreating
     * this screen to show the saved values, and in retrying through itself.
     */
    private void refreshEndDay(int resUrl) {
        try {

            String url = getResources().getString(resUrl) + "/phone";
            JSONObject request = new JSONObject();
            request.put("u", new SharedPrefs(this).getUserName());
            request.put("key", new SharedPrefs(this).getKey());
            request.put("action", "endofday");
            // Request a JSON response from the provided URL.
            JsonObjectRequest jsonRequest = new JsonObjectRequest
                    (Request.Method.POST, url, request, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.e("Response", "" + response.toString());
                            try {
                                // Parsing and saving follow the same rules as the first-load path,
                                // including the last-pin-wins loop and partial saves when a key is
                                // missing.
                                if (response.get("status").equals(0)) {
                                    JSONObject airtime = (JSONObject) response.get("airtime");
                                    JSONObject postPaidElec = (JSONObject) response.get("postpaidelec");
                                    JSONObject prePaidElec = (JSONObject) response.get("prepaidelec");
                                    JSONArray pins = (JSONArray) airtime.get("pins");

                                    for (int i = 0; i < pins.length(); i++) {
                                        JSONObject pin = pins.getJSONObject(i);
                                        String amountsResponse = pin.get("amounts").toString();
                                        Log.d("onResponse: ", amountsResponse);
                                        sharedPreferences.edit().putString("amounts", pin.getString("amounts")).apply();
                                        String operatorResponse = pin.get("operator").toString();
                                        Log.d(" operatorResponse: ", operatorResponse);
                                        sharedPreferences.edit().putString("operator", pin.getString("operator")).apply();
                                        String amount_sumResponse = pin.get("amount_sum").toString();
                                        Log.d(" amount_sumResponse: ", amount_sumResponse);
                                        sharedPreferences.edit().putString("amount_sum", pin.getString("amount_sum")).apply();
                                        String num_pinsResponse = pin.get("num_pins").toString();
                                        Log.d(" num_pinsResponse: ", num_pinsResponse);
                                        sharedPreferences.edit().putString("num_pins", pin.getString("num_pins")).apply();
                                        String msg = (String) response.get("msg");
                                        Log.d("msgResponse: ", msg);

                                    }

                                    // Commission field
                                    sharedPreferences.edit().putString("balance", response.getString("balance")).apply();
                                    // airtime total_amount field
                                    String airt_totalAmount = (String) airtime.get("total_amount");
                                    sharedPreferences.edit().putString("total_amount", airtime.getString("total_amount")).apply();
                                    // Postpaid field
                                    String postSum = (String) prePaidElec.get("total_sum");
                                    sharedPreferences.edit().putString("total_sum1", postPaidElec.getString("total_sum")).apply();
                                    String postCount = (String) postPaidElec.get("total_count");
                                    sharedPreferences.edit().putString("total_count1", postPaidElec.getString("total_count")).apply();
                                    // prepaid field
                                    String preSum = (String) prePaidElec.get("total_sum");
                                    sharedPreferences.edit().putString("total_sum", prePaidElec.getString("total_sum")).apply();
                                    String preCount = (String) postPaidElec.get("total_count");
                                    sharedPreferences.edit().putString("total_count", prePaidElec.getString("total_count")).apply();
                                    // from date field
                                    sharedPreferences.edit().putString("fromdate", response.getString("fromdate")).apply();
                                    // to date field
                                    sharedPreferences.edit().putString("todate", response.getString("todate")).apply();
                                    // vendor field
                                    sharedPreferences.edit().putString("vendor", response.getString("vendor")).apply();
                                    // title and commission fields
                                    sharedPreferences.edit().putString("title", response.getString("title")).apply();
                                    sharedPreferences.edit().putString("commision", response.getString("commision")).apply();

                                    String msg1;
                                    if (response.get("status").equals(0)) {
                                        msg1 = "Current balance: Ksh " + response.getString("balance");
                                    } else {
                                        msg1 = "Current balance: Ksh " + response.getString("balance");
                                    }
                                    // The recreated instance starts with retried false again, so
                                    // it has its own single resend.
                                    Snackbar.make(dayreports, "Reports successfully loaded", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                    // Recreating this screen displays the saved values.
                                    recreate();
                                } else {
                                    // A failed refresh does not recreate, so the screen keeps
                                    // showing its old figures.
                                    Snackbar.make(dayreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                            } catch (JSONException jsone) {
                                jsone.printStackTrace();
                                Snackbar.make(dayreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Timeouts and lost connections resend once through this same method.
                            if ((error instanceof TimeoutError || error instanceof NoConnectionError) && !retried) {

                                retried = true;
                                // The resend goes through refreshEndDay, so a second try that
                                // succeeds still recreates the screen.
                                refreshEndDay(R.string.base_url);

                            } else {
                                Snackbar.make(dayreports, "Refresh again for latest report", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        }
                    });
            jsonRequest.setShouldCache(false);
            RetryPolicy policy = new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonRequest.setRetryPolicy(policy);
            queue.add(jsonRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wipes both the report cache and the login session, then returns to the login screen.
     */
    public void logout() {
        // Clearing removes all cached report values; the session is cleared as Home's logout does.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        new SharedPrefs(this).clear();
        // clear only takes effect at commit, which writes synchronously, so the cache is empty
        // before the login screen opens.
        editor.commit();
        // Login opens and this screen finishes, so back does not return to the cleared report.
        openLoginActivity();
        this.finish();
    }
    /**
     * Opens the NHIF screen on top of this one, which stays in the back stack.
     */
    private void showNHIF(){
        Intent intent = new Intent(getApplicationContext(), NHIFActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the Z report screen from the application context without finishing this one.
     */
    private void ZreportActivity(){
        Intent intent = new Intent(getApplicationContext(), ZreportActivity.class);
        startActivity(intent);
    }

    /**
     * Despite sharing the class name, this is a method; it starts a new instance of this same
     * screen on top of the current one.
     */
    private void EndDayActivity(){
        Intent intent = new Intent(getApplicationContext(), EndDayActivity.class);
        startActivity(intent);
    }
    /**
     * Opens the end-of-month screen from the application context without finishing this one.
     */
    private void EndMonthActivity(){
        Intent intent = new Intent(getApplicationContext(), EndMonthActivity.class);
        startActivity(intent);
    }
    /**
     * This screen finishes after starting password reset, so back from there does not come here.
     */
    private void openPasswordResetActivity() {
        Intent intent = new Intent(this, PasswordResetActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        this.startActivity(intent);
        this.finish();
    }

}
