/*
 * Runs the home screen of a vending app: it shows the cached account balance, refreshes it from
 * the server, and sends taps on the dashboard cards and drawer items to other screens or dialogs.
 * Balance data flows from a server request into the shared preferences cache, two on-screen labels
 * and a snackbar, while the stored user name and key supply the credentials. Cards use both
 * listeners: touch events only restyle a card, and the click that follows does the navigation.
 * While the activity is resumed, a local broadcast receiver turns success results sent under the
 * bluetooth service's action into toasts. Logout asks for confirmation, wipes the stored
 * preferences and replaces this screen with the login screen.
 */
package com.rallara.vend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.rallara.vend.airtime.AirtimeTransactions;
import com.rallara.vend.airtime.AirtimeVend;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.bt.BluetoothActivity;
import com.rallara.vend.bt.BluetoothService;
import com.rallara.vend.databinding.ActivityHomeBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.moveCommission.MoveCommissionReq;
import com.rallara.vend.retrofit.models.moveCommission.MoveCommissionRes;
import com.rallara.vend.retrofit.models.vend.balance.BalanceRequest;
import com.rallara.vend.retrofit.models.vend.balance.BalanceResponse;
import com.rallara.vend.utils.ThemeUtils;
import com.rallara.vend.views.ReportsActivity;
import com.rallara.vend.views.dialog.DialogMoveCommission;
import com.rallara.vend.views.dialog.DialogTopUpInstructions;
import com.rallara.vend.views.elec_prepaid.ElecPrepaidVend;
import com.rallara.vend.views.elec_prepaid.ElectricityActivity;
import com.rallara.vend.views.elec_prepaid.PrepaidTransactions;
import com.rallara.vend.views.misc.EquityRFN;
import com.rallara.vend.views.misc.MpesaRFNActivity;
import com.rallara.vend.views.nhif.NHIFActivity;
import com.rallara.vend.views.nhif.NhifTransactions;
import com.rallara.vend.views.postpaid.PostpaidTransactions;
import com.rallara.vend.views.postpaid.PostpaidVend;
import com.rallara.vend.views.tv.TVBillTransactionsActivity;
import com.rallara.vend.views.tv.TVPaybillActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for drawer items, card touches and clicks, so each registration
 * passes this and each handler switches on the item or view id.
 */
public class HomeActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnTouchListener, View.OnClickListener {

    /**
     * Only the root view and navView are read through the binding; every other view is found with
     * findViewById on the same inflated layout.
     */
    private ActivityHomeBinding binding;
    private TextView mInfoBalance, tvAirtime, tvPrepaid, tvNhif, tvPayTVBill, tvReports, tvEquity;
    private ProgressBar progressBarView;
    private CardView cardViewAirtime, cardViewPrepaid, cardViewTV, cardViewNhif, cardViewReports, cardViewEquity;
    private RelativeLayout relativeLayoutAirtime, relativeLayoutPrepaid, relativeLayoutTV, relativeLayoutNhif, relativeLayoutReports, relativeLayoutEquity;
    /**
     * Holds this activity so the logout dialog's builder and string lookups have a context inside
     * anonymous listeners.
     */
    private Context context;
    private ImageView balanceImageView;
    private Button balanceView;
    private DrawerLayout drawer;
    /**
     * Filled only by a successful balance response and null until then; both are read only by that
     * response's snackbar.
     */
    private String balance, commission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // Must run before any findViewById below, or each lookup would return null and the
        // listener setup would throw.
        setContentView(view);

        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        balanceImageView = findViewById(R.id.balanceImageView);
        progressBarView = findViewById(R.id.progress_bar_view);
        balanceImageView.setColorFilter(ThemeUtils.getColor(this, R.attr.textColorPositive));

        cardViewAirtime = findViewById(R.id.cardViewAirtime);
        cardViewPrepaid = findViewById(R.id.cardViewPrepaid);
        cardViewTV = findViewById(R.id.cardViewTv);
        cardViewNhif = findViewById(R.id.cardViewNhif);
        cardViewReports = findViewById(R.id.cardViewReports);
        cardViewEquity = findViewById(R.id.cardViewEquityRFN);

        tvAirtime = findViewById(R.id.tvAirtime);
        tvPrepaid = findViewById(R.id.tvPrepaidElec);
        tvPayTVBill = findViewById(R.id.tvPayTVBill);
        tvNhif = findViewById(R.id.tvNhif);
        tvReports = findViewById(R.id.tvReports);
        tvEquity = findViewById(R.id.tvEquity);

        relativeLayoutAirtime = findViewById(R.id.relativeLayoutAirtime);
        relativeLayoutPrepaid = findViewById(R.id.relativeLayoutPrepaid);
        relativeLayoutTV = findViewById(R.id.relativeLayoutTV);
        relativeLayoutNhif = findViewById(R.id.relativeLayoutNhif);
        relativeLayoutReports = findViewById(R.id.relativeLayoutReports);
        relativeLayoutEquity = findViewById(R.id.relativeLayoutEquityRFN);

        drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation button to the drawer; syncState then makes the indicator
        // match whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        binding.navView.setNavigationItemSelectedListener(this);

        mInfoBalance = findViewById(R.id.totalBalance);
        // Shows the cached balance at once so the screen has a value while the request is in
        // flight; a cached value of 1500 shows as "Ksh 1500".
        mInfoBalance.setText(String.format("Ksh %s", sharedPrefs.getBalance()));

        balanceView = findViewById(R.id.homeBalanceView);
        balanceView.setText(String.format("Ksh %s", sharedPrefs.getBalance()));

        // This first refresh does not make the progress bar visible, unlike a tap on the balance;
        // the callbacks set it to GONE anyway.
        getBalance();

        // Both the icon and the balance button trigger a refresh through onClick.
        balanceImageView.setOnClickListener(this);
        balanceView.setOnClickListener(this);
        cardViewAirtime.setOnClickListener(this);
        cardViewPrepaid.setOnClickListener(this);
        cardViewTV.setOnClickListener(this);
        cardViewNhif.setOnClickListener(this);
        cardViewReports.setOnClickListener(this);
        cardViewEquity.setOnClickListener(this);

        // The same cards also get click listeners above; onTouch only restyles them and returns
        // false so the click still arrives.
        cardViewAirtime.setOnTouchListener(this);
        cardViewPrepaid.setOnTouchListener(this);
        cardViewTV.setOnTouchListener(this);
        cardViewNhif.setOnTouchListener(this);
        cardViewReports.setOnTouchListener(this);
        cardViewEquity.setOnTouchListener(this);
    }

    /**
     * Registered in onResume and removed in onPause, so results only show as toasts while this
     * screen is in the foreground.
     */
    private BroadcastReceiver testReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Show the service's result value only when it reports success
            if (intent.getIntExtra("resultCode", Activity.RESULT_CANCELED) == Activity.RESULT_OK) {
                String resultValue = intent.getStringExtra("resultValue");
                Toast.makeText(HomeActivity.this, resultValue, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Starts the bluetooth service with a single "data" extra; any reply can only reach this
     * screen through the receiver above.
     */
    public void onStartService() {
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", "bar");

        startService(i);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when it is already closed does the default back
        // handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregister our receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(testReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver only hears local broadcasts whose action equals this string.
        IntentFilter filter = new IntentFilter("com.rallara.vend.bt.BluetoothService");
        // register the broadcast receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(testReceiver, filter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // No action bar items are handled here; all go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch opens one screen or dialog; an id that matches none skips them all and the
        // drawer is still closed below.
        if (id == R.id.nav_elec_prepaid_vend) {
            // Handle the elec prepaid vend action
            Intent elecPrepaid = new Intent(getApplicationContext(), ElecPrepaidVend.class);
            startActivity(elecPrepaid);
        } else if (id == R.id.nav_airtime_vend) {
            // Handle the airtime vend action
            Intent airtimeVend = new Intent(getApplicationContext(), AirtimeVend.class);
            startActivity(airtimeVend);
        } else if (id == R.id.nav_change_password) {
            // Opens the change-password screen with this activity as context, unlike most
            // branches, which use the application context.
            openPasswordResetActivity();
        } else if (id == R.id.nav_airtime_transactions) {
            // Handle the airtime transaction action
            Intent airtimeTransactions = new Intent(getApplicationContext(), AirtimeTransactions.class);
            startActivity(airtimeTransactions);
        } else if (id == R.id.nav_postpaid_vend) {
            // Handle the postpaid vend action
            Intent postpaidVend = new Intent(getApplicationContext(), PostpaidVend.class);
            startActivity(postpaidVend);
        } else if (id == R.id.nav_postpaid_transactions) {
            // Handle the postpaid transactions action
            Intent postpaidTransactions = new Intent(getApplicationContext(), PostpaidTransactions.class);
            startActivity(postpaidTransactions);
        } else if (id == R.id.nav_bt_settings) {
            // Handle the settings action
            Intent bt_printer = new Intent(getApplicationContext(), BluetoothActivity.class);
            startActivity(bt_printer);
        } else if (id == R.id.nav_elec_prepaid) {

            Intent prepaidTransactions = new Intent(getApplicationContext(), PrepaidTransactions.class);
            startActivity(prepaidTransactions);

        } else if (id == R.id.nav_send_rfn) {

            Intent equity_rfn = new Intent(getApplicationContext(), EquityRFN.class);
            startActivity(equity_rfn);

        } else if (id == R.id.nav_mpesa_rfn) {

            Intent mpesa_rfn = new Intent(getApplicationContext(), MpesaRFNActivity.class);
            startActivity(mpesa_rfn);

        } else if (id == R.id.nav_load_instructions) {

            // Shows the top-up instructions as a full-screen fragment rather than a new activity.
            showInstructionsDialog();

        } else if (id == R.id.nav_reports) {

            Intent intent = new Intent(getApplicationContext(), ReportsActivity.class);
            startActivity(intent);

        } else if (id == R.id.nav_move_commision) {

            // Opens the move-commission dialog fragment; this branch sends no request itself.
            showMoveCommissionDialog();

        } else if (id == R.id.nav_logout) {

            // Only asks for confirmation; nothing is cleared until the user presses OK.
            logout();

        } else if (id == R.id.nav_nhif) {

            showNHIF();

        } else if (id == R.id.nav_nhif_transactions) {

            Intent nhifTransactions = new Intent(getApplicationContext(), NhifTransactions.class);
            startActivity(nhifTransactions);

        } else if (id == R.id.nav_tv_paybill) {

            Intent tvPayBill = new Intent(getApplicationContext(), TVPaybillActivity.class);
            startActivity(tvPayBill);

        } else if (id == R.id.nav_tvbill_transactions) {

            Intent tvbillTransactions = new Intent(getApplicationContext(), TVBillTransactionsActivity.class);
            startActivity(tvbillTransactions);

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closes the drawer after every item, including dialogs that open over this screen.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the item was handled and shows it as selected.
        return true;
    }

    /**
     * Requests the user's balance and commission with the stored user name and key. The callback
     * updates the cache, the two balance views and a snackbar; failures only show a toast. Both
     * callbacks hide the progress bar that a tap on the balance shows.
     */
    private void getBalance() {

        // Sends the stored user name and key with the literal "balance" as the third field;
        // moveCommission uses the same credential pair with a different command string.
        BalanceRequest balanceRequest = new BalanceRequest(
                sharedPrefs.getUserName(),
                sharedPrefs.getKey(),
                "balance"
        );
        VendApiManager vendApiManager = VendApiManager.getInstance();
        vendApiManager.getUserBalance(balanceRequest, new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                // Hidden before the body is checked, so the progress bar also disappears on error
                // responses.
                progressBarView.setVisibility(View.GONE);
                BalanceResponse balanceResponse = response.body();
                // A non-2xx status or empty body leaves the cache and both labels unchanged and
                // shows no message.
                if (!response.isSuccessful() || response.body() == null) {
                    // do nothing
                } else {
                    // Caching the new value makes the next onCreate show it before its own refresh
                    // finishes.
                    sharedPrefs.setBalance(balanceResponse.getBalance());
                    balance = balanceResponse.getBalance();
                    commission = balanceResponse.getCommission();

                    // Anchored on the drawer layout; a balance of 250.00 and commission of 12.50
                    // show as two lines, "Current Balance: Ksh 250.00" and "Commission Balance:
                    // Ksh 12.50".
                    Snackbar snackbar = Snackbar.make(drawer, "Current Balance: Ksh " + balance + "\nCommission Balance: Ksh " + commission, Snackbar.LENGTH_LONG);
                    snackbar.show();

                    mInfoBalance.setText(String.format("Ksh %s", balance));
                    balanceView.setText(String.format("Ksh %s", balance));
                }
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
                // On a network failure the labels keep their previous or cached value.
                progressBarView.setVisibility(View.GONE);
                showToast("Server unreachable! Contact support team for help", true);
            }
        });
    }

    /**
     * When offline it shows a toast and sends nothing; otherwise it shows a progress dialog that
     * both callbacks dismiss through the inherited _sweetAlertDialog field.
     */
    private void moveCommission() {

        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
        } else {
            showSweetDialog("Move Commission", "Moving commission, Please wait...", SweetAlertDialog.PROGRESS_TYPE);

            // Same credentials as the balance request, with "movecommision" as the command string.
            MoveCommissionReq moveCommissionReq = new MoveCommissionReq(
                    sharedPrefs.getUserName(),
                    sharedPrefs.getKey(),
                    "movecommision"
            );
            VendApiManager vendApiManager = VendApiManager.getInstance();
            vendApiManager.moveCommission(moveCommissionReq, new Callback<MoveCommissionRes>() {
                @Override
                public void onResponse(Call<MoveCommissionRes> call, Response<MoveCommissionRes> response) {
                    _sweetAlertDialog.dismissWithAnimation();
                    if (response.isSuccessful()) {
                        MoveCommissionRes moveCommissionRes = response.body();
                        // The server's own message is shown to the user as the result.
                        showToast(moveCommissionRes.getMsg(), true);
                    } else {
                        // Non-2xx responses pass their error body to the inherited errorHandler
                        // instead of reading a MoveCommissionRes.
                        errorHandler(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<MoveCommissionRes> call, Throwable t) {
                    _sweetAlertDialog.dismissWithAnimation();
                    // Connection failures get the same message as a failed balance refresh.
                    showToast("Server unreachable! Contact support team for help", true);
                }
            });
        }
    }

    /**
     * Public entry to the confirmation dialog; the session is only ended from that dialog's OK
     * button.
     */
    public void logout() {
        showLogoutDialog("Logout", "Are you sure you want to logout?");
    }

    private void showNHIF() {

        // Same destination as the NHIF card in onClick.
        Intent intent = new Intent(getApplicationContext(), NHIFActivity.class);
        startActivity(intent);

    }

    private void openPasswordResetActivity() {

        Intent password_reset = new Intent(this, PasswordResetActivity.class);
        startActivity(password_reset);
    }

    /**
     * Ends the session: it clears the shared preferences that hold the user name, key and cached
     * balance, then opens login and finishes this activity so Back cannot return to it.
     */
    private void openLoginActivity() {

        sharedPrefs.clear();
        Intent login = new Intent(this, LoginActivity.class);
        startActivity(login);
        finish();
    }

    /**
     * This is the logout confirmation. Because it cannot be cancelled, the user
     * must pick a button; only OK clears the session.
     */
    private void showLogoutDialog(String dialogTitle, String dialogMessage) {

        // Built with the context field, which is this activity, since a dialog needs an activity
        // window.
        AlertDialog ad = new AlertDialog.Builder(context).create();
        // Not cancelable
        ad.setCancelable(false);
        ad.setTitle(dialogTitle);
        ad.setMessage(dialogMessage);
        ad.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; the session stays intact.
                dialog.dismiss();
            }
        });
        ad.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the activity finishes inside openLoginActivity.
                dialog.dismiss();
                openLoginActivity();
            }
        });
        ad.show();
    }

    private void showInstructionsDialog() {

        // Adds the instructions fragment over android.R.id.content with a back stack entry, so
        // Back removes the fragment instead of leaving the home screen.
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogTopUpInstructions newFragment = new DialogTopUpInstructions();
        Bundle args = new Bundle();
        // The arguments bundle is empty; the fragment is given no data.
        newFragment.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // For a little polish, specify a transition animation
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // To make it fullscreen, use the 'content' root view as the container
        // for the fragment, which is always the root view for the activity
        transaction.add(android.R.id.content, newFragment)
                .addToBackStack(null).commit();
    }

    private void showMoveCommissionDialog() {

        // Same full-screen, back-stack pattern as the instructions dialog, for the move-commission
        // fragment.
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogMoveCommission newFragment = new DialogMoveCommission();
        Bundle args = new Bundle();
        // As with the instructions dialog, the fragment gets an empty arguments bundle.
        newFragment.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // For a little polish, specify a transition animation
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // To make it fullscreen, use the 'content' root view as the container
        // for the fragment, which is always the root view for the activity
        transaction.add(android.R.id.content, newFragment)
                .addToBackStack(null).commit();
    }

    /**
     * For each card, a release or cancel gives it the active style (dark card, white text, active
     * background), and a press or move gives it the pressed style (white card, dark text, plain
     * background). Any other action value leaves the style unchanged.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each case changes only the card that got the event and that card's own label and inner
        // layout.
        switch (v.getId()) {
            case R.id.cardViewAirtime:
                // Cancel is grouped with release, so a touch that slides off the card and is
                // cancelled still gets the active style back.
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_POINTER_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {

                    // ACTION_UP, ACTION_CANCEL, ACTION_POINTER_UP Cases


                    cardViewAirtime.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    tvAirtime.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                    relativeLayoutAirtime.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item_active));

                } else if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_POINTER_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {

                    // ACTION_DOWN, ACTION_POINTER_DOWN, ACTION_MOVE Cases


                    cardViewAirtime.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
                    tvAirtime.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    relativeLayoutAirtime.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item));
                }
                break;
            case R.id.cardViewPrepaid:
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_POINTER_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {

                    // ACTION_UP, ACTION_CANCEL, ACTION_POINTER_UP Cases


                    cardViewPrepaid.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    tvPrepaid.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                    relativeLayoutPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item_active));

                } else if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_POINTER_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {

                    // ACTION_DOWN, ACTION_POINTER_DOWN, ACTION_MOVE Cases


                    cardViewPrepaid.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
                    tvPrepaid.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    relativeLayoutPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item));
                }
                break;
            case R.id.cardViewTv:
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_POINTER_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {

                    // ACTION_UP, ACTION_CANCEL, ACTION_POINTER_UP Cases


                    cardViewTV.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    tvPayTVBill.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                    relativeLayoutTV.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item_active));

                } else if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_POINTER_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {

                    // ACTION_DOWN, ACTION_POINTER_DOWN, ACTION_MOVE Cases


                    cardViewTV.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
                    tvPayTVBill.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    relativeLayoutTV.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item));
                }
                break;
            case R.id.cardViewNhif:
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_POINTER_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {

                    // ACTION_UP, ACTION_CANCEL, ACTION_POINTER_UP Cases


                    cardViewNhif.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    tvNhif.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                    relativeLayoutNhif.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item_active));

                } else if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_POINTER_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {

                    // ACTION_DOWN, ACTION_POINTER_DOWN, ACTION_MOVE Cases


                    cardViewNhif.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
                    tvNhif.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    relativeLayoutNhif.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item));
                }
                break;
            case R.id.cardViewReports:
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_POINTER_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {

                    // ACTION_UP, ACTION_CANCEL, ACTION_POINTER_UP Cases


                    cardViewReports.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    tvReports.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                    relativeLayoutReports.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item_active));

                } else if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_POINTER_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {

                    // ACTION_DOWN, ACTION_POINTER_DOWN, ACTION_MOVE Cases


                    cardViewReports.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
                    tvReports.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    relativeLayoutReports.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item));
                }
                break;
            case R.id.cardViewEquityRFN:
                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_POINTER_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {

                    // ACTION_UP, ACTION_CANCEL, ACTION_POINTER_UP Cases


                    cardViewEquity.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    tvEquity.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                    relativeLayoutEquity.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item_active));

                } else if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_POINTER_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {

                    // ACTION_DOWN, ACTION_POINTER_DOWN, ACTION_MOVE Cases


                    cardViewEquity.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
                    tvEquity.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    relativeLayoutEquity.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sub_item));
                }
                break;

        }
        // Returning false leaves the event unconsumed, so the card's click listener still fires
        // after the restyle.
        return false;
    }

    /**
     * Balance views refresh the balance; each card opens its screen. The prepaid card opens
     * ElectricityActivity, while the drawer's prepaid item opens ElecPrepaidVend.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.balanceImageView:
                // Shows the progress bar that getBalance's callbacks hide again on success, error
                // or failure.
                progressBarView.setVisibility(View.VISIBLE);
                getBalance();
                break;
            case R.id.homeBalanceView:
                // The balance button behaves exactly like the icon.
                progressBarView.setVisibility(View.VISIBLE);
                getBalance();
                break;
            // Same airtime screen as the drawer's airtime vend item.
            case R.id.cardViewAirtime:
                Intent airtimeVend = new Intent(getApplicationContext(), AirtimeVend.class);
                startActivity(airtimeVend);
                break;
            case R.id.cardViewPrepaid:
                Intent electricity = new Intent(getApplicationContext(), ElectricityActivity.class);
                startActivity(electricity);
                break;
            // The TV card and the drawer's TV paybill item open the same screen.
            case R.id.cardViewTv:
                Intent payTVBill = new Intent(getApplicationContext(), TVPaybillActivity.class);
                startActivity(payTVBill);
                break;
            case R.id.cardViewNhif:
                Intent nhif = new Intent(getApplicationContext(), NHIFActivity.class);
                startActivity(nhif);
                break;
            // The reports card and the drawer's reports item open the same screen.
            case R.id.cardViewReports:
                Intent reports = new Intent(getApplicationContext(), ReportsActivity.class);
                startActivity(reports);
                break;
            // Same destination as the drawer's send item; any other clicked id does nothing.
            case R.id.cardViewEquityRFN:
                Intent equity = new Intent(getApplicationContext(), EquityRFN.class);
                startActivity(equity);
                break;
        }
    }
}
