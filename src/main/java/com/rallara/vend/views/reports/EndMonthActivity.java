/*
 * Shows an end-of-month sales report for the logged-in vendor: balance, commission, airtime total,
 * and prepaid and postpaid electricity sums and counts. Two near-identical methods post an
 * endofmonth request to the server's /phone endpoint with the session's username and key. On a
 * status of 0 they write each field into the package-named SharedPreferences under M_ keys.
 * onCreate fills the text views only from those preferences, so the screen shows what the last
 * successful reply stored, and the refresh button's fetch ends with recreate() so the views are
 * rebuilt from the new values. A navigation drawer links to the other screens, and a local
 * broadcast receiver, registered between onResume and onPause, toasts results sent under the
 * Bluetooth service's action.
 */
package com.rallara.vend.views.reports;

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
 * Implements the drawer's item listener itself, so every tap in the navigation view arrives at
 * onNavigationItemSelected below.
 */
public class EndMonthActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private Context context;
    /**
     * The refresh button; besides starting a refresh it is the anchor view for every Snackbar the
     * fetch callbacks show.
     */
    private Button monthreports;
    /**
     * Cache of the last report reply under M_ keys, read by onCreate and wiped by logout.
     */
    SharedPreferences sharedPreferences;
    // One request queue serves every request of this screen and is stopped when it is destroyed.
    private RequestQueue queue;
    // A request that fails for a timeout or a lost connection is sent once more, then reported.
    private boolean retried;

    /**
     * Shows results broadcast by the Bluetooth service
     */
    private BroadcastReceiver testReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing resultCode extra falls back to RESULT_CANCELED, so only intents that carry
            // RESULT_OK produce a toast.
            int code = intent.getIntExtra("resultCode", RESULT_CANCELED);
            if ( code == RESULT_OK ) {
                String result = intent.getStringExtra("resultValue");
                Toast.makeText(EndMonthActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the preferences file named after the package, where the cached report values are
        // stored; the username and key come from the session in SharedPrefs.
        sharedPreferences = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        context = this;
        setContentView(R.layout.activity_end_month);
        // The queue must exist before EndMonthOpen below, because that method adds its request to
        // it straight away.
        queue = Volley.newRequestQueue(this);
        // The request is asynchronous, so the text views filled below show the values saved by an
        // earlier fetch, not this one. A first run with nothing cached shows the fallback strings.
        // A screen recreated by refresh shows the values just saved, so it does not fetch again.
        if (savedInstanceState == null) {
            EndMonthOpen(R.string.base_url);
        }
        final Toolbar toolbar = findViewById(R.id.report_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        setSupportActionBar(toolbar);
        // This assignment runs after the fetch is queued but still before any reply. Volley
        // delivers replies on the main thread only after onCreate returns, so the Snackbar anchor
        // is set by then.
        monthreports = findViewById(R.id.load_end_month);
        // The title comes from the cache; before any successful fetch it falls back to an empty
        // string and the button reads "Click here to refresh " with nothing after it.
        monthreports.setText("Click here to refresh "+sharedPreferences.getString("M_title", ""));


        DrawerLayout drawer = findViewById(R.id.month_drawer_layout);
        // The toggle is built with this toolbar and registers its own navigation click handler, so
        // the empty listener set above is replaced and the toolbar icon opens and closes the
        // drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.month_nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //balance text in the textView
        TextView M_mInfoBalance = findViewById(R.id.M_totalBalance);
        // Before the first successful fetch each amount shows its fallback, here "Ksh:0.00".
        M_mInfoBalance.setText("Ksh:"+sharedPreferences.getString("M_balance", "0.00"));
        //from date text in the textView
        TextView M_fromDate = findViewById(R.id.M_fromdate);
        // The date and vendor fields use "0.00" as their fallback too, so an empty cache shows
        // "0.00" in place of a date or a name.
        M_fromDate.setText("" + sharedPreferences.getString("M_fromdate", "0.00"));
        //Todate text in the textView
        TextView M_toDate = findViewById(R.id.M_todate);
        M_toDate.setText("" + sharedPreferences.getString("M_todate", "0.00"));
        //vendor text in the textView
        TextView M_vendorName = findViewById(R.id.M_vendor);
        M_vendorName.setText("" + sharedPreferences.getString("M_vendor", "0.00"));
        //Title text in the textView
        TextView M_titleName = findViewById(R.id.M_title);
        // With nothing cached the title reads "End Of Month -".
        M_titleName.setText("End Of Month " + sharedPreferences.getString("M_title", "-"));
        //Top Commision Balance in the textView
        TextView M_commisionBalance = findViewById(R.id.M_commision);
        M_commisionBalance.setText("Ksh:" + sharedPreferences.getString("M_commision", "0.00"));

        // M_total_sum1 and M_total_count1 hold the postpaid electricity figures written by the
        // fetch methods.
        TextView M_postCont = findViewById(R.id.M_postCont);
        M_postCont.setText("Ksh:"+sharedPreferences.getString("M_total_sum1", "0.00"));

        TextView M_postContainer = findViewById(R.id.M_postContainer);
        M_postContainer.setText("" + sharedPreferences.getString("M_total_count1", "0.00"));

        //total_sum in the textView
        TextView M_preCount = findViewById(R.id.M_preCount);
        M_preCount.setText("Ksh:" + sharedPreferences.getString("M_total_sum", "0.00"));

        //total_count in the textView
        TextView M_preContainer = findViewById(R.id.M_preContainer);
        M_preContainer.setText("" + sharedPreferences.getString("M_total_count", "0.00"));

        //airtime total_amount in the textView
        TextView M_totalairtime = findViewById(R.id.M_totalairtime);
        M_totalairtime.setText("Ksh:" + sharedPreferences.getString("M_total_amount", "0.00"));


        // Refreshes the report and recreates this activity
        monthreports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fetch runs in the background; once its reply is cached, refreshEndMonth
                // recreates this activity to show it.
                refreshEndMonth(R.string.base_url);
            }
        });
    }

    /**
     * Starts the Bluetooth service with a "data" extra. Its broadcasts reach this screen only
     * through testReceiver, so they are toasted only while the activity is resumed.
     */
    public void onStartService() {
        Intent i = new Intent(this,BluetoothService.class);
        i.putExtra("data", "bar");
        startService(i);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a second press leaves the screen.
        DrawerLayout drawer = findViewById(R.id.month_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Paired with the registration in onResume, so the receiver is never left registered after
        // the screen leaves the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(testReceiver);
    }

    @Override
    protected void onDestroy() {
        // Replies still due are dropped and the queue's threads end with the screen.
        queue.cancelAll(request -> true);
        // Stopping follows the cancel, so no request still in flight can deliver to a destroyed
        // activity.
        queue.stop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The action string matches the service's class name, so only broadcasts sent with that
        // exact action reach testReceiver.
        IntentFilter filter = new IntentFilter("com.rallara.vend.bt.BluetoothService");
        LocalBroadcastManager.getInstance(this).registerReceiver(testReceiver, filter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is read but no menu item is handled here; every selection goes to the superclass.
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each matched id starts its screen on top of this one. Only password reset and logout
        // also finish this activity. nav_move_commision and any unmatched id do nothing beyond
        // closing the drawer below.
        if (id == R.id.nav_elec_prepaid_vend) {
            Intent elecPrepaid = new Intent(getApplicationContext(),  ElecPrepaidVend.class);
            startActivity(elecPrepaid);

        } else if (id == R.id.nav_home) {
            Intent goHome = new Intent(getApplicationContext(),  HomeActivity.class);
            startActivity(goHome);

        } else if (id == R.id.nav_airtime_vend) {

            Intent airtimeVend = new Intent(getApplicationContext(),  AirtimeVend.class);
            startActivity(airtimeVend);

        } else if (id == R.id.nav_change_password) {
            // Finishes this screen as well, so leaving the password reset screen does not return
            // here.
            openPasswordResetActivity();

        } else if (id == R.id.nav_airtime_transactions) {
            Intent airtimeTransactions = new Intent(getApplicationContext(),  AirtimeTransactions.class);
            startActivity(airtimeTransactions);

        } else if (id == R.id.nav_postpaid_vend) {
            Intent postpaidVend = new Intent(getApplicationContext(),  PostpaidVend.class);
            startActivity(postpaidVend);

        } else if (id == R.id.nav_postpaid_transactions) {
            Intent postpaidTransactions = new Intent(getApplicationContext(),  PostpaidTransactions.class);
            startActivity(postpaidTransactions);

        } else if (id == R.id.nav_bt_settings) {
            Intent bt_printer = new Intent(getApplicationContext(),  BluetoothActivity.class);
            startActivity(bt_printer);

        } else if (id == R.id.nav_elec_prepaid) {
            Intent prepaidTransactions = new Intent(getApplicationContext(),  PrepaidTransactions.class);
            startActivity(prepaidTransactions);

        } else if (id == R.id.nav_send_rfn) {
            Intent equity_rfn = new Intent(getApplicationContext(),  EquityRFN.class);
            startActivity(equity_rfn);

        } else if (id == R.id.nav_move_commision) {

        } else if (id == R.id.nav_logout) {
            // Ends the session before closing the drawer; the drawer call below still runs on the
            // finishing activity.
            logout();

        } else if (id == R.id.nav_nhif) {
            showNHIF();
        }

        DrawerLayout drawer = findViewById(R.id.month_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as the selected one in the navigation view.
        return true;
    }

    /**
     * Posts the endofmonth request and caches the reply without redrawing the screen, so the new
     * values appear only after refresh or a later visit. The parameter is a string resource id for
     * the server's base URL.
     */
    private void EndMonthOpen(int base_url) {
        try {

            String url = getResources().getString(base_url) + "/phone";

            JSONObject requestObject = new JSONObject();

            requestObject.put("u", new SharedPrefs(this).getUserName());
            requestObject.put("key", new SharedPrefs(this).getKey());
            requestObject.put("action", "endofmonth");
            // Passing a non-null body makes this JsonObjectRequest a POST carrying u, key and
            // action as JSON.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, requestObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("Response", "" + response.toString());
                            try {
                                // equals(0) holds only when the parsed status is the Integer 0. A
                                // reply with "status":"0" as a string fails this test and shows
                                // the failure Snackbar, and a reply with no status throws
                                // JSONException into the catch below.
                                if (response.get("status").equals(0)) {
                                    JSONObject airtime = (JSONObject) response.get("airtime");
                                    JSONObject postPaidElec = (JSONObject) response.get("postpaidelec");
                                    JSONObject prePaidElec = (JSONObject) response.get("prepaidelec");

                                    // Each pass overwrites the same four keys, so after the loop
                                    // they hold the last element's values. An empty pins array
                                    // leaves whatever earlier replies stored.
                                    JSONArray pin = (JSONArray) airtime.get("pins");
                                    for (int i = 0; i < pin.length(); i++) {
                                        JSONObject amountResponse = pin.getJSONObject(i);
                                        Log.d("onResponse: ", amountResponse.get("amounts").toString());
                                        sharedPreferences.edit().putString("M_amounts", amountResponse.getString("amounts")).apply();

                                        JSONObject operatorResponse = pin.getJSONObject(i);
                                        Log.d(" operatorResponse: ", operatorResponse.get("operator").toString());
                                        sharedPreferences.edit().putString("M_operator", operatorResponse.getString("operator")).apply();

                                        JSONObject amount_sumResponse = pin.getJSONObject(i);
                                        Log.d(" amount_sumResponse: ", amount_sumResponse.get("amount_sum").toString());
                                        sharedPreferences.edit().putString("M_amount_sum", amount_sumResponse.getString("amount_sum")).apply();

                                        JSONObject num_pinsResponse = pin.getJSONObject(i);
                                        Log.d(" num_pinsResponse: ", num_pinsResponse.get("num_pins").toString());
                                        sharedPreferences.edit().putString("M_num_pins", num_pinsResponse.getString("num_pins")).apply();

                                        // The top-level msg field is read once per element. A
                                        // reply with pins but no msg throws JSONException on the
                                        // first pass, before the totals below are written.
                                        String msgResponse = (String) response.get("msg");
                                        Log.d("msgResponse: ", msgResponse);
                                    }
                                    // Each key is written with its own apply(), so a later missing
                                    // field stops the writes partway while the values already
                                    // stored stay.
                                    sharedPreferences.edit().putString("M_balance", response.getString("balance")).apply();

                                    String total_amount = (String) airtime.get("total_amount");
                                    sharedPreferences.edit().putString("M_total_amount", airtime.getString("total_amount")).apply();

                                    String total_sum1 = (String) prePaidElec.get("total_sum");
                                    // M_total_sum1 takes the postpaid total_sum, which onCreate
                                    // shows in M_postCont.
                                    sharedPreferences.edit().putString("M_total_sum1", postPaidElec.getString("total_sum")).apply();

                                    String total_count1 = (String) postPaidElec.get("total_count");
                                    sharedPreferences.edit().putString("M_total_count1", postPaidElec.getString("total_count")).apply();

                                    String total_sum = (String) prePaidElec.get("total_sum");
                                    sharedPreferences.edit().putString("M_total_sum", prePaidElec.getString("total_sum")).apply();

                                    String total_count = (String) postPaidElec.get("total_count");
                                    // M_total_count takes the prepaid total_count, which onCreate
                                    // shows in M_preContainer.
                                    sharedPreferences.edit().putString("M_total_count", prePaidElec.getString("total_count")).apply();

                                    sharedPreferences.edit().putString("M_fromdate", response.getString("fromdate")).apply();

                                    sharedPreferences.edit().putString("M_todate", response.getString("todate")).apply();

                                    sharedPreferences.edit().putString("M_vendor", response.getString("vendor")).apply();

                                    sharedPreferences.edit().putString("M_title", response.getString("title")).apply();

                                    sharedPreferences.edit().putString("M_commision", response.getString("commision")).apply();

                                    if (response.get("status").equals(0)) {
                                        String balance = "Current balance: Ksh " + response.getString("balance");
                                    } else {
                                        String balance = "Current balance: Ksh " + response.getString("balance");
                                    }
                                    // The new values are only cached at this point and the views
                                    // still show the old ones, hence the prompt to refresh.
                                    Snackbar.make(monthreports, "Refresh for latest report", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();

                                } else {
                                    // Any status other than Integer 0 leaves the cache untouched
                                    // and the screen as it is.
                                    Snackbar.make(monthreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                            } catch (JSONException jsone) {
                                // A missing key stops the handler at that field. If vendor were
                                // missing, for example, M_balance through M_todate are already
                                // updated while M_vendor, M_title and M_commision keep their
                                // earlier values.
                                jsone.printStackTrace();
                                Snackbar.make(monthreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Timeouts and lost connections send the same request once more. Other errors,
                    // and a second failure, only show a message.
                    if ((error instanceof TimeoutError || error instanceof NoConnectionError) && !retried) {
                        // The flag is shared with refreshEndMonth and nothing shown sets it back
                        // to false, so one activity instance resends at most once in total across
                        // both methods. The new instance made by recreate() starts with the flag
                        // false again.
                        retried = true;
                        EndMonthOpen(R.string.base_url);
                    } else {
                        Snackbar.make(monthreports, "Refresh again for latest report", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                }
            }
            );

            // Turning off Volley's cache makes each call reach the server instead of reusing a
            // stored reply.
            jsonObjectRequest.setShouldCache(false);
            // Zero retries means Volley never resends on its own; the single resend in the error
            // listener is the only one.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy( 0,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            queue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Same request and caching as EndMonthOpen. It is called from the refresh button, recreates
     * this activity to show the cached values, and its error listener reissues only this method.
     */
    private void refreshEndMonth(int base_url) {
        try {

            String url = getResources().getString(base_url) + "/phone";

            JSONObject requestObject = new JSONObject();
            requestObject.put("u", new SharedPrefs(this).getUserName());
            requestObject.put("key", new SharedPrefs(this).getKey());
            requestObject.put("action", "endofmonth");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, requestObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("Response", "" + response.toString());
                            try {
                                // Same status rule as EndMonthOpen: only the Integer 0 leads to
                                // caching and recreate().
                                if (response.get("status").equals(0)) {
                                    JSONObject airtime = (JSONObject) response.get("airtime");
                                    JSONObject postPaidElec = (JSONObject) response.get("postpaidelec");
                                    JSONObject prePaidElec = (JSONObject) response.get("prepaidelec");

                                    JSONArray pin = (JSONArray) airtime.get("pins");
                                    for (int i = 0; i < pin.length(); i++) {
                                        JSONObject amountResponse = pin.getJSONObject(i);
                                        Log.d("onResponse: ", amountResponse.get("amounts").toString());
                                        sharedPreferences.edit().putString("M_amounts", amountResponse.getString("amounts")).apply();

                                        JSONObject operatorResponse = pin.getJSONObject(i);
                                        Log.d(" operatorResponse: ", operatorResponse.get("operator").toString());
                                        sharedPreferences.edit().putString("M_operator", operatorResponse.getString("operator")).apply();

                                        JSONObject amount_sumResponse = pin.getJSONObject(i);
                                        Log.d(" amount_sumResponse: ", amount_sumResponse.get("amount_sum").toString());
                                        sharedPreferences.edit().putString("M_amount_sum", amount_sumResponse.getString("amount_sum")).apply();

                                        JSONObject num_pinsResponse = pin.getJSONObject(i);
                                        Log.d(" num_pinsResponse: ", num_pinsResponse.get("num_pins").toString());
                                        sharedPreferences.edit().putString("M_num_pins", num_pinsResponse.getString("num_pins")).apply();

                                        String msgResponse = (String) response.get("msg");
                                        Log.d("msgResponse: ", msgResponse);
                                    }
                                    sharedPreferences.edit().putString("M_balance", response.getString("balance")).apply();

                                    String total_amount = (String) airtime.get("total_amount");
                                    sharedPreferences.edit().putString("M_total_amount", airtime.getString("total_amount")).apply();


                                    String total_sum1 = (String) prePaidElec.get("total_sum");
                                    sharedPreferences.edit().putString("M_total_sum1", postPaidElec.getString("total_sum")).apply();

                                    String total_count1 = (String) postPaidElec.get("total_count");
                                    sharedPreferences.edit().putString("M_total_count1", postPaidElec.getString("total_count")).apply();

                                    String total_sum = (String) prePaidElec.get("total_sum");
                                    sharedPreferences.edit().putString("M_total_sum", prePaidElec.getString("total_sum")).apply();

                                    String total_count = (String) postPaidElec.get("total_count");
                                    sharedPreferences.edit().putString("M_total_count", prePaidElec.getString("total_count")).apply();

                                    sharedPreferences.edit().putString("M_fromdate", response.getString("fromdate")).apply();

                                    sharedPreferences.edit().putString("M_todate", response.getString("todate")).apply();

                                    sharedPreferences.edit().putString("M_vendor", response.getString("vendor")).apply();

                                    sharedPreferences.edit().putString("M_title", response.getString("title")).apply();

                                    sharedPreferences.edit().putString("M_commision", response.getString("commision")).apply();

                                    if (response.get("status").equals(0)) {
                                        String balance = "Current balance: Ksh " + response.getString("balance");
                                    } else {
                                        String balance = "Current balance: Ksh " + response.getString("balance");
                                    }
                                    Snackbar.make(monthreports, "Refresh for latest report", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                    // Recreating this activity displays the cached values.
                                    recreate();

                                } else {
                                    // A failed status skips recreate(), so the screen keeps its
                                    // current values and the button stays usable for another try.
                                    Snackbar.make(monthreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                }
                            } catch (JSONException jsone) {
                                jsone.printStackTrace();
                                Snackbar.make(monthreports, "Getting current balance has failed", Snackbar.LENGTH_LONG)
                                        .setAction("Action", null).show();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Because the flag is shared, a refresh that times out after the initial fetch
                    // has already retried goes straight to the message without resending.
                    if ((error instanceof TimeoutError || error instanceof NoConnectionError) && !retried) {

                        retried = true;
                        // Resends through this method, so a successful second attempt still ends
                        // in recreate().
                        refreshEndMonth(R.string.base_url);

                    } else {
                        Snackbar.make(monthreports, "Refresh again for latest report", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();

                    }

                }
            }
            );

            jsonObjectRequest.setShouldCache(false);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            queue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Clears every cached report value and the session, as Home's logout does. commit() writes
     * synchronously, so the values are gone before the login screen starts.
     */
    public void logout() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        // Clears the session store separately from the report cache cleared just above.
        new SharedPrefs(this).clear();
        openLoginActivity();
        // openLoginActivity has already called finish(), so this call repeats it.
        finish();
    }

    /**
     * Starts the NHIF screen on top of this one without finishing it.
     */
    private void showNHIF() {
        Intent intent = new Intent(getApplicationContext(), NHIFActivity.class);
        startActivity(intent);
    }

    private void ZreportActivity() {
        Intent intent = new Intent(getApplicationContext(), ZreportActivity.class);
        startActivity(intent);
    }

    private void EndDayActivity() {
        Intent intent = new Intent(getApplicationContext(), EndDayActivity.class);
        startActivity(intent);
    }

    /**
     * Starts a fresh instance of this same screen above the current one. That instance has no
     * saved state, so it runs its own initial fetch.
     */
    private void EndMonthActivity() {
        Intent intent = new Intent(getApplicationContext(), EndMonthActivity.class);
        startActivity(intent);
    }

    private void openPasswordResetActivity() {
        // finish() removes this report from the back stack once the reset screen starts.
        startActivity(new Intent(EndMonthActivity.this, PasswordResetActivity.class));
        finish();
    }

    private void openLoginActivity() {
        // Finishing here keeps the report out of the back stack after logout, so back from the
        // login screen does not return to it.
        startActivity(new Intent(EndMonthActivity.this, LoginActivity.class));
        finish();
    }


}
