/*
 * Shows a vendor's Z report from values kept in a private preferences file, and fetches fresh
 * values from the server's /phone endpoint with Volley. onCreate draws the stored values and, on a
 * fresh start, asks the server for a report whose reply rewrites those values. The refresh button
 * asks again, stores the reply and recreates the screen so onCreate draws it. The reset and
 * commission actions post other action names to the same endpoint, and a successful reset is
 * followed by a refresh. One request queue and the retried flag are shared by every request an
 * instance sends, and a navigation drawer leads to the app's other screens.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

/**
 * The activity is its own drawer item listener, so every drawer tap on this screen ends in
 * onNavigationItemSelected below.
 */
public class ZreportActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener {

    private ImageView balanceImageView;
    private Button loadreports;
    private Button resetzreports;
    private LinearLayout airtimeView;
    private LinearLayout postpaidView;
    private LinearLayout prepaidView;
    /**
     * Assigned first in onCreate, before any request is queued; every report read and write here,
     * and the clearing in logout, go through this one instance.
     */
    SharedPreferences sharedPreferences;
    private Context context;
    // One request queue serves every request of this screen and is stopped when it is destroyed.
    private RequestQueue queue;
    // A report request that fails for a timeout or a lost connection is sent once more, then
    // reported.
    private boolean retried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All report values are stored in one private preferences file named after the package,
        // shared with the other report screens; the credentials come from SharedPrefs.
        sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        context = this;
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_zreport);
        queue = com.android.volley.toolbox.Volley.newRequestQueue(this);

        // This request runs before the views are set up, but its listener only writes preferences
        // and shows a Snackbar, so the values shown below still come from earlier stored data. A
        // screen recreated by refresh shows the values just stored, so it does not request again.
        if (savedInstanceState == null) {
            // Volley posts replies to the main thread, so this listener runs only after onCreate
            // returns; by then loadreports, which anchors its Snackbars, has been assigned below.
            getZreport(R.string.base_url);
        }

        Toolbar toolbar = findViewById(R.id.report_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        loadreports = findViewById(R.id.loadzreport);
        // With no stored title the label ends in a blank.
        loadreports.setText("Click here to refresh " + sharedPreferences.getString("z_title", ""));

        resetzreports = findViewById(R.id.Resetzreport);
        resetzreports.setText("Click here to reset " + sharedPreferences.getString("z_title", ""));

        DrawerLayout drawer = findViewById(R.id.zreport_drawer_layout);
        // Built with the toolbar, the toggle installs its own navigation click listener on it,
        // replacing the empty one above, so the toolbar icon opens and closes the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toolbar icon to whether the drawer is open now, which matters when
        // the screen is recreated with the drawer open.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.zreport_nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Show the last stored report values
        TextView Z_mInfoBalance = findViewById(R.id.Z_totalBalance);
        // Before any report has been stored the defaults show, so the balance reads Ksh:0.00 and
        // the vendor line reads Vendor.
        Z_mInfoBalance.setText("Ksh:"+sharedPreferences.getString("z_balance","0.00"));

        TextView Z_fromDate = findViewById(R.id.Z_fromdate);
        Z_fromDate.setText(""+sharedPreferences.getString("z_fromdate","0.00"));

        TextView Z_toDate = findViewById(R.id.Z_todate);
        Z_toDate.setText(""+sharedPreferences.getString("z_todate","0.00"));

        TextView Z_vendorName = findViewById(R.id.Z_vendor);
        Z_vendorName.setText(""+sharedPreferences.getString("z_vendor","Vendor"));

        TextView Z_titleName = findViewById(R.id.Z_title);
        Z_titleName.setText(""+sharedPreferences.getString("z_title",""));

        TextView Z_commisionBalance = findViewById(R.id.Z_commision);
        Z_commisionBalance.setText("Ksh:"+sharedPreferences.getString("z_commision","0.00"));

        // Keys ending in 1 feed the postpaid row and the unsuffixed keys the prepaid row, which is
        // how the report listeners write them: z_total_sum1 and z_total_count1 come from the
        // postpaidelec object, z_total_sum and z_total_count from prepaidelec.
        TextView Z_postCont = findViewById(R.id.Z_postCont);
        Z_postCont.setText("Ksh:"+sharedPreferences.getString("z_total_sum1","0.00"));

        TextView Z_postContainer = findViewById(R.id.Z_postContainer);
        Z_postContainer.setText(""+sharedPreferences.getString("z_total_count1","0.00"));

        TextView Z_preCount = findViewById(R.id.Z_preCount);
        Z_preCount.setText("Ksh:"+sharedPreferences.getString("z_total_sum","0.00"));

        TextView Z_preContainer = findViewById(R.id.Z_preContainer);
        Z_preContainer.setText(""+sharedPreferences.getString("z_total_count","0.00"));

        // z_total_amount holds the total_amount field of the airtime object from the last stored
        // report.
        TextView Z_totalairtime = findViewById(R.id.Z_totalairtime);
        Z_totalairtime.setText("Ksh:"+sharedPreferences.getString("z_total_amount","0.00"));

        loadreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the response is stored, refreshZreport recreates this screen to show it.
                refreshZreport(R.string.base_url);
            }
        });

        resetzreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A successful reset is followed by a refresh, which shows the new report here.
                resetZreport(R.string.base_url);
            }
        });
    }

    /**
     * Starts BluetoothService with one string extra under the key data; if the service is already
     * running, Android passes this intent to the running instance instead of creating a second
     * one.
     */
    public void onStartService() {
        Intent i = new Intent(this, BluetoothService.class);
        // potentially add data to the intent
        i.putExtra("data", "bar");
        startService(i);
    }


    /**
     * Back first closes an open drawer; only a second press, with the drawer shut, leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.zreport_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each registration in onResume is matched by this unregistration, so Bluetooth result
     * broadcasts reach this screen only while it is in the foreground and the receiver is never
     * left registered after it is paused.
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

    /**
     * The filter matches only local broadcasts whose action is exactly this string; broadcasts
     * sent with LocalBroadcastManager never arrive through the system-wide registration.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.rallara.vend.bt.BluetoothService");
        LocalBroadcastManager.getInstance(this).registerReceiver(testReceiver, filter);
    }

    /**
     * Shows a Toast with the resultValue text for results marked RESULT_OK; any other code, or an
     * intent with no resultCode, which defaults to RESULT_CANCELED, shows nothing.
     */
    private BroadcastReceiver testReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int resultCode = intent.getIntExtra("resultCode", Activity.RESULT_CANCELED);
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                String resultValue = intent.getStringExtra("resultValue");
                Toast.makeText(ZreportActivity.this, resultValue, Toast.LENGTH_SHORT).show();

            }
        }
    };
    /**
     * Every menu item goes to the default handling; the drawer is opened by the toggle wired to
     * the toolbar, not through this method.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the screen picked in the drawer; the screens started here stack on top of this one,
     * while the password change and logout entries also finish it. An id that matches no branch
     * only closes the drawer.
     */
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
        } else if (id == R.id.nav_bt_settings) {
            Intent bt_printer = new Intent(getApplicationContext(), BluetoothActivity.class);
            startActivity(bt_printer);
        } else if (id == R.id.nav_elec_prepaid) {
            Intent prepaidTransactions = new Intent(getApplicationContext(), PrepaidTransactions.class);
            startActivity(prepaidTransactions);
        } else if (id == R.id.nav_send_rfn) {
            Intent equity_rfn = new Intent(getApplicationContext(), EquityRFN.class);
            startActivity(equity_rfn);
        } else if (id == R.id.nav_move_commision) {
            // The commission move is sent from here without leaving this screen; its outcome
            // appears as a Snackbar.
            moveCommision(R.string.base_url);
        } else if (id == R.id.nav_logout) {
            logout();
        } else if (id == R.id.nav_nhif) {
            showNHIF();
        }


        // The drawer is closed whichever item was picked, and returning true marks that item as
        // selected.
        DrawerLayout drawer = findViewById(R.id.zreport_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Posts the user name, key and the action zreport as a JSON body to the string resource id
     * plus /phone; Volley's JsonObjectRequest uses POST because a body is given. Every caller
     * passes R.string.base_url, so the URL is that string with /phone added.
     */
    private void getZreport(final int id) {
        try {
            String url = getResources().getString(id) + "/phone";

            JSONObject parameter = new JSONObject();
            // The credentials are read from SharedPrefs on every call, so a request sent after a
            // new login carries the current user and key.
            parameter.put("u", new SharedPrefs(this).getUserName());
            parameter.put("key", new SharedPrefs(this).getKey());
            parameter.put("action", "zreport");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, parameter,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("Response", response.toString() + "");
                            try {
                                //A status value of 0 means the api call succeeded
                                if (response.get("status").equals(0)) {
                                    JSONObject airtimeResponse = (JSONObject) response.get("airtime");
                                    JSONObject postpaidelecResponse = (JSONObject) response.get("postpaidelec");
                                    JSONObject prepaidelecResponse = (JSONObject) response.get("prepaidelec");

                                    JSONArray pinsRespon = (JSONArray) airtimeResponse.get("pins");

                                    // Each pass overwrites the same four keys, so with two pin
                                    // entries only the second one's amounts, operator, amount_sum
                                    // and num_pins remain stored, and an empty array leaves the
                                    // values from an earlier report untouched.
                                    for (int a = 0; a < pinsRespon.length(); a++) {
                                        JSONObject dataResult = pinsRespon.getJSONObject(a);
                                        Log.d("onResponse: ", dataResult.get("amounts").toString());
                                        sharedPreferences.edit().putString("amounts", dataResult.getString("amounts")).apply();
                                        Log.d(" operatorResponse: ", dataResult.get("operator").toString());
                                        sharedPreferences.edit().putString("operator", dataResult.getString("operator")).apply();
                                        Log.d(" amount_sumResponse: ", dataResult.get("amount_sum").toString());
                                        sharedPreferences.edit().putString("amount_sum", dataResult.getString("amount_sum")).apply();
                                        Log.d(" num_pinsResponse: ", dataResult.get("num_pins").toString());
                                        sharedPreferences.edit().putString("num_pins", dataResult.getString("num_pins")).apply();

                                        // msg is looked up only inside the loop, so a reply
                                        // without msg ends in the catch below only when the pins
                                        // array has entries, after the first entry's keys are
                                        // already stored.
                                        final String msg = (String) response.get("msg");
                                        Log.d("msgResponse: ", msg);
                                    }

                                    final String balanceMessage;
                                    // These keys are the same ones onCreate reads; writing them
                                    // here changes only what the next launch or refresh of this
                                    // screen shows, not the views already on screen.
                                    sharedPreferences.edit().putString("z_balance", response.getString("balance")).apply();
                                    // Each key is written with its own apply, so a field missing
                                    // partway through throws into the catch with the earlier keys
                                    // already updated and the later ones still holding the
                                    // previous report.
                                    final String totalAmount = (String) airtimeResponse.get("total_amount");
                                    sharedPreferences.edit().putString("z_total_amount", airtimeResponse.getString("total_amount")).apply();
                                    final String totalSum1 = (String) prepaidelecResponse.get("total_sum");
                                    sharedPreferences.edit().putString("z_total_sum1", postpaidelecResponse.getString("total_sum")).apply();
                                    final String totalcount1 = (String) postpaidelecResponse.get("total_count");
                                    sharedPreferences.edit().putString("z_total_count1", postpaidelecResponse.getString("total_count")).apply();
                                    final String totalSum = (String) prepaidelecResponse.get("total_sum");
                                    sharedPreferences.edit().putString("z_total_sum", prepaidelecResponse.getString("total_sum")).apply();
                                    final String totalcount = (String) postpaidelecResponse.get("total_count");
                                    sharedPreferences.edit().putString("z_total_count", prepaidelecResponse.getString("total_count")).apply();
                                    sharedPreferences.edit().putString("z_fromdate", response.getString("fromdate")).apply();
                                    sharedPreferences.edit().putString("z_todate", response.getString("todate")).apply();
                                    sharedPreferences.edit().putString("z_vendor", response.getString("vendor")).apply();
                                    sharedPreferences.edit().putString("z_title", response.getString("title")).apply();
                                    sharedPreferences.edit().putString("z_commision", response.getString("commision")).apply();

                                    if (response.get("status").equals(0)) {
                                        balanceMessage = "Current balance: Ksh " + response.getString("balance");
                                    } else {
                                        balanceMessage = "Current balance: Ksh " + response.getString("balance");
                                    }
                                    // Success only prompts the user, because the views on screen
                                    // still show the values read in onCreate.
                                    Snackbar.make(loadreports, "Refresh to get recent report", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    // A status other than 0 stores nothing, so the screen keeps
                                    // the last stored report.
                                    Snackbar.make(loadreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                            } catch (JSONException e) {
                                // A malformed or incomplete reply is logged and reported with the
                                // same message as a failed status.
                                e.printStackTrace();
                                Snackbar.make(loadreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (((error instanceof TimeoutError) || (error instanceof NoConnectionError)) && !retried) {
                                // A timeout or a lost connection starts the whole request once
                                // more; a second failure shows the Snackbar below.
                                retried = true;
                                getZreport(R.string.base_url);
                            } else {
                                Snackbar.make(loadreports, "Refresh again for latest report", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        }
                    });
            // With caching off, every request goes to the server and never returns a cached
            // earlier report.
            jsonObjectRequest.setShouldCache(false);
            // A timeout of 0 ms with 0 retries means Volley itself never resends; the one repeat
            // comes only from the error listener above.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This matches getZreport except for the success message, the lack of an else branch on the
     * inner status check and the recreating of this screen to show the stored values; it is the one
     * run from the refresh button and after a reset.
     */
    private void refreshZreport(final int id) {
        try {
            String url = getResources().getString(id) + "/phone";

            JSONObject parameter = new JSONObject();
            parameter.put("u", new SharedPrefs(this).getUserName());
            parameter.put("key", new SharedPrefs(this).getKey());
            parameter.put("action", "zreport");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, parameter,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("Response", response.toString() + "");
                            try {
                                //A status value of 0 means the api call succeeded
                                if (response.get("status").equals(0)) {
                                    JSONObject airtimeResponse = (JSONObject) response.get("airtime");
                                    JSONObject postpaidelecResponse = (JSONObject) response.get("postpaidelec");
                                    JSONObject prepaidelecResponse = (JSONObject) response.get("prepaidelec");

                                    JSONArray pinsRespon = (JSONArray) airtimeResponse.get("pins");

                                    // The pin loop and the key writes below follow the same rules
                                    // as in getZreport: later pins overwrite earlier ones, and a
                                    // missing field leaves a mix of new and old values.
                                    for (int a = 0; a < pinsRespon.length(); a++) {
                                        JSONObject dataResult = pinsRespon.getJSONObject(a);
                                        Log.d("onResponse: ", dataResult.get("amounts").toString());
                                        sharedPreferences.edit().putString("amounts", dataResult.getString("amounts")).apply();
                                        Log.d(" operatorResponse: ", dataResult.get("operator").toString());
                                        sharedPreferences.edit().putString("operator", dataResult.getString("operator")).apply();
                                        Log.d(" amount_sumResponse: ", dataResult.get("amount_sum").toString());
                                        sharedPreferences.edit().putString("amount_sum", dataResult.getString("amount_sum")).apply();
                                        Log.d(" num_pinsResponse: ", dataResult.get("num_pins").toString());
                                        sharedPreferences.edit().putString("num_pins", dataResult.getString("num_pins")).apply();

                                        final String msg = (String) response.get("msg");
                                        Log.d("msgResponse: ", msg);
                                    }

                                    final String balanceMessage;
                                    // apply updates the in-memory copy of the preferences at once
                                    // and writes the file in the background, so the reads in the
                                    // recreated screen's onCreate already see these values.
                                    sharedPreferences.edit().putString("z_balance", response.getString("balance")).apply();
                                    final String totalAmount = (String) airtimeResponse.get("total_amount");
                                    sharedPreferences.edit().putString("z_total_amount", airtimeResponse.getString("total_amount")).apply();
                                    final String totalSum1 = (String) prepaidelecResponse.get("total_sum");
                                    sharedPreferences.edit().putString("z_total_sum1", postpaidelecResponse.getString("total_sum")).apply();
                                    final String totalcount1 = (String) postpaidelecResponse.get("total_count");
                                    sharedPreferences.edit().putString("z_total_count1", postpaidelecResponse.getString("total_count")).apply();
                                    final String totalSum = (String) prepaidelecResponse.get("total_sum");
                                    sharedPreferences.edit().putString("z_total_sum", prepaidelecResponse.getString("total_sum")).apply();
                                    final String totalcount = (String) postpaidelecResponse.get("total_count");
                                    sharedPreferences.edit().putString("z_total_count", prepaidelecResponse.getString("total_count")).apply();
                                    sharedPreferences.edit().putString("z_fromdate", response.getString("fromdate")).apply();
                                    sharedPreferences.edit().putString("z_todate", response.getString("todate")).apply();
                                    sharedPreferences.edit().putString("z_vendor", response.getString("vendor")).apply();
                                    sharedPreferences.edit().putString("z_title", response.getString("title")).apply();
                                    sharedPreferences.edit().putString("z_commision", response.getString("commision")).apply();

                                    if (response.get("status").equals(0)) {
                                        balanceMessage = "Current balance: Ksh " + response.getString("balance");
                                    }
                                    Snackbar.make(loadreports, "Reports successfully loaded", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                    // Recreating this screen displays the stored values.
                                    recreate();
                                } else {
                                    // On a failed status the screen is not recreated, so it keeps
                                    // the values it already shows.
                                    Snackbar.make(loadreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Snackbar.make(loadreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (((error instanceof TimeoutError) || (error instanceof NoConnectionError)) && !retried) {
                                // A timeout or lost connection repeats this refresh once, so the
                                // repeat also shows its report here.
                                retried = true;
                                refreshZreport(R.string.base_url);
                            } else {
                                Snackbar.make(loadreports, "Refresh again for latest report", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        }
                    });
            // Caching and retry are set up as in getZreport, so a repeat comes only from the error
            // listener.
            jsonObjectRequest.setShouldCache(false);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This sends the reset action with Volley's default timeout but no retries, unlike the report
     * requests, so a reset that reached the server is never sent again.
     */
    private void resetZreport(final int id) {
        try {
            String url = getResources().getString(id) + "/phone";

            JSONObject parameter = new JSONObject();
            parameter.put("u", new SharedPrefs(this).getUserName());
            parameter.put("key", new SharedPrefs(this).getKey());
            // Only the action name differs from the report request; the user name and key are sent
            // the same way.
            parameter.put("action", "resetzreport");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, parameter,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                //A status value of 0 means the api call succeeded
                                if (response.get("status").equals(0)) {
                                    final String balanceMessage;
                                            // The server's msg text is shown as it stands; a reply
                                            // without msg throws into the catch, so neither the
                                            // Snackbar nor the refresh runs.
                                            balanceMessage = response.getString("msg");
                                            Snackbar.make(resetzreports, balanceMessage, Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                    // The refresh shows the new, empty report on this screen.
                                    refreshZreport(R.string.base_url);
                                } else {
                                    // A failed reset shows the server's own msg and leaves the
                                    // stored report as it is.
                                    Snackbar.make(resetzreports, response.getString("msg"), Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                            } catch (JSONException e) {
                                // A parse failure is only logged, so the user sees no message for
                                // a reply that cannot be read.
                                e.printStackTrace();
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The reset is not sent again, as an attempt that timed out may have
                            // reached the server; refreshing shows whether it took effect.
                            Snackbar.make(resetzreports, "Refresh again for latest report", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                    });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the action movecommision with the stored user name and key to the same endpoint and
     * shows the server's msg. The stored report is not refreshed, so the commission on screen
     * changes only after a refresh.
     */
    private void moveCommision(final int id) {
        try {
            String url = getResources().getString(id) + "/phone";

            JSONObject parameter = new JSONObject();
            parameter.put("u", new SharedPrefs(this).getUserName());
            parameter.put("key", new SharedPrefs(this).getKey());
            // Only this action name sets this request apart from the reset and report requests.
            parameter.put("action", "movecommision");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, parameter,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                //A status value of 0 means the api call succeeded
                                if (response.get("status").equals(0)) {
                                    final String balanceMessage;
                                    balanceMessage = response.getString("msg");
                                    // Success and failure both show the server's msg, so only its
                                    // wording tells the user the outcome.
                                    Snackbar.make(loadreports, balanceMessage, Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                } else {
                                    Snackbar.make(loadreports, response.getString("msg"), Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }

                            } catch (JSONException e) {
                                // A reply without status or msg is only logged here, with no
                                // Snackbar.
                                e.printStackTrace();
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The commission move is not sent again, by Volley or here, as an
                            // attempt that timed out may have reached the server.
                            Snackbar.make(loadreports, "Refresh again for latest report", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                    });
            // Volley's default timeout with 0 retries gives one attempt, so a timeout reaches the
            // error listener above at once.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//    Method to log out

    public void logout() {
        // The editor's clear takes effect at commit, so every key in the package-named file is
        // removed, including the stored report, and the next launch of this screen shows the
        // defaults.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // The credentials are cleared separately through SharedPrefs, so the next report request
        // would carry no stored user or key until a new login.
        new SharedPrefs(this).clear();
        // commit writes synchronously, so the file is already empty before the login screen
        // starts.
        editor.commit();
        // openLoginActivity already finishes this screen; leaving it means back from the login
        // screen does not return to a logged-out report.
        openLoginActivity();
        finish();
    }

    /**
     * Starts the NHIF screen on top of this one without finishing it.
     */
    private void showNHIF() {
        Intent intent = new Intent(getApplicationContext(), NHIFActivity.class);
        startActivity(intent);
    }

    /**
     * Starts this same screen class as a new activity from the application context.
     */
    private void ZreportActivity() {
        Intent intent = new Intent(getApplicationContext(), ZreportActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the end-of-day report screen on top of this one.
     */
    private void EndDayActivity() {
        Intent intent = new Intent(getApplicationContext(), EndDayActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the end-of-month report screen on top of this one.
     */
    private void EndMonthActivity() {
        Intent intent = new Intent(getApplicationContext(), EndMonthActivity.class);
        startActivity(intent);
    }

    /**
     * This screen is finished, so back from the password reset screen does not return to it.
     */
    private void openPasswordResetActivity() {
        startActivity(new Intent(this, PasswordResetActivity.class));
        finish();
    }

    /**
     * Finishing after starting the login screen removes this screen from the back stack.
     */
    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
