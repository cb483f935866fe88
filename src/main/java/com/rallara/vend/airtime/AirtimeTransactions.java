/*
 * Shows the user's airtime transactions. onCreate sets up the toolbar, hides the floating button,
 * attaches an AirtimeTransactionsAdapter to the empty mTransactions list and starts
 * getTransactions(). getTransactions() posts the stored username and key with the action
 * "airtimetransactions" through VendApiManager. On status 0, the returned list replaces
 * mTransactions and is handed to the adapter. Tapping a row whose status is 1 opens AirtimeView
 * with that transaction and canPrint set, and closes this screen.
 */
package com.rallara.vend.airtime;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.vend.airtime.AirtimeTransactionsReq;
import com.rallara.vend.retrofit.models.vend.airtime.AirtimeTransactionsRes;
import com.rallara.vend.retrofit.models.vend.airtime.PinAirtimeRes;
import com.rallara.vend.retrofit.models.vend.airtime.Transaction;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirtimeTransactions extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerTransactions;

    private AirtimeTransactionsAdapter mAdapter;

    /**
     * Starts as the same list object the adapter holds; a successful fetch replaces it with the
     * response's list.
     */
    private List<Transaction> mTransactions = new ArrayList<>();

    private PinAirtimeRes pinAirtimeRes;

    private ProgressBar progressBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_transactions);

        //setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setTitle(R.string.airtime_title);

        FloatingActionButton fab = findViewById(R.id.fab);
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        fab.setVisibility(View.INVISIBLE);

        progressBarView = findViewById(R.id.prepaid_transactions_progress_bar);

        //setup recylerView and its adapter
        mRecyclerTransactions = findViewById(R.id.recyclerView);
        mRecyclerTransactions.setHasFixedSize(true);
        mRecyclerTransactions.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AirtimeTransactionsAdapter(AirtimeTransactions.this, mTransactions);

        AirtimeTransactionsAdapter.OnItemClickListener onItemClickListener = new AirtimeTransactionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Transaction transactions) {
                // Only rows with status 1 open the detail screen; taps on other rows are ignored.
                if (transactions.getStatus() == 1) {
                    Intent ptv = new Intent(AirtimeTransactions.this.getApplicationContext(), AirtimeView.class);
                    Bundle args = new Bundle();
                    args.putSerializable("airtime_transaction", transactions);
                    ptv.putExtras(args);
                    ptv.putExtra("canPrint", true);

                    startActivity(ptv);
                    // Closing this screen means leaving AirtimeView does not come back to this
                    // list.
                    finish();
                }
            }
        };
        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerTransactions.setAdapter(mAdapter);

        //check if transactions exist or not
        if (mTransactions.isEmpty()) {
            progressBarView.setVisibility(View.VISIBLE);
            getTransactions();
        }

        // The fetch is asynchronous, so this still passes the empty list. Results reach the
        // adapter later, through updateAirtimeTransactions().
        mAdapter.setTransactions(mTransactions);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getTransactions() {
        showSweetDialog("Fetching Airtime Transaction", "Kindly wait for the transactions to complete", SweetAlertDialog.PROGRESS_TYPE);

        //fetch transactions
        AirtimeTransactionsReq airtimeTransactionsReq = new AirtimeTransactionsReq(
                sharedPrefs.getUserName(),
                sharedPrefs.getKey(),
                "airtimetransactions");

        VendApiManager vendApiManager = VendApiManager.getInstance();
        vendApiManager.airtimeTransactions(airtimeTransactionsReq, new Callback<AirtimeTransactionsRes>() {
            @Override
            public void onResponse(Call<AirtimeTransactionsRes> call, Response<AirtimeTransactionsRes> response) {
                // Both loading indicators are hidden before the body is checked, so they clear on
                // every response.
                _sweetAlertDialog.dismissWithAnimation();
                progressBarView.setVisibility(View.GONE);

                // Guards against a missing body; an error status or an empty body leaves the list
                // unchanged and shows no message.
                if (response.isSuccessful() && response.body() != null) {
                    final AirtimeTransactionsRes airtimeTransactionsRes = response.body();
                    if (airtimeTransactionsRes.getStatus() == 0) {

                        switch (airtimeTransactionsRes.getStatus()) {
                            case 0:
                                showSweetDialog("Transactions Fetching Successful", "Transaction Fetched Successfully", SweetAlertDialog.SUCCESS_TYPE);
                                _sweetAlertDialog.dismissWithAnimation();
                                showToast(airtimeTransactionsRes.getMsg(), false);

                                // The activity field and the adapter now share the response's list
                                // object.
                                mTransactions = airtimeTransactionsRes.getTransactions();
                                mAdapter.updateAirtimeTransactions(mTransactions);

                                break;
                            case 1:
                                showErrorDialog("Info", airtimeTransactionsRes.getMsg());
                                break;
                            default:
                        }
                    } else {
                        showToast(airtimeTransactionsRes.getMsg(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<AirtimeTransactionsRes> call, Throwable t) {
                _sweetAlertDialog.dismissWithAnimation();
                progressBarView.setVisibility(View.GONE);
                showToast("Server unreachable! Contact support team for help", true);
            }
        });

    }

    /**
     * The dialog cannot be cancelled by tapping outside it or by pressing Back, so only the
     * negative button closes it.
     */
    private void showErrorDialog(String title, String message) {
        AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.setCancelable(false);
        ad.setTitle(title);
        ad.setMessage(message);

        ad.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ad.show();
    }

    @Override
    public void onClick(View v) {

    }
}
