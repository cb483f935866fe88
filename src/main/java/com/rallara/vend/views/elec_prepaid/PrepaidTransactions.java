/*
 * Shows the logged-in user's prepaid electricity transactions in a list and lets the user reopen a
 * successful one for printing. onCreate sets up the toolbar, a RecyclerView and a
 * PrepaidTransactionsAdapter that shares the mTransactions list by reference. Because that list
 * starts empty, onCreate then asks the server for the history using the stored user name and key.
 * The callback swaps the fetched list into both this activity and the adapter. Tapping a status 1
 * row whose total still leaves enough after the charge opens PrepaidTransactionView with that
 * transaction and a canPrint flag, and closes this screen.
 */
package com.rallara.vend.views.elec_prepaid;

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
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.PrepaidTransactionReq;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.PrepaidTransactionsRes;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.Transaction;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrepaidTransactions extends BaseActivity {
    private PrepaidTransactionsRes prepaidTransactionsRes;
    private RecyclerView mRecyclerTransactions;
    private PrepaidTransactionsAdapter mAdapter;
    private ProgressBar progressBarView;
    /**
     * Starts empty and is passed to the adapter by reference. getTransactions later replaces this
     * reference with the server's list rather than filling the list in place.
     */
    private List<Transaction> mTransactions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_transactions);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setTitle(R.string.elec_prepaid_title);
        FloatingActionButton fab = findViewById(R.id.fab);
        // The shared layout's floating button is made INVISIBLE rather than GONE, so it is hidden
        // but still keeps its space.
        fab.setVisibility(View.INVISIBLE);

        progressBarView = findViewById(R.id.prepaid_transactions_progress_bar);
        // Init Views
        mRecyclerTransactions = findViewById(R.id.recyclerView);
        // Fixed size lets RecyclerView skip re-measuring itself when rows change. It does not cap
        // how many rows can be shown.
        mRecyclerTransactions.setHasFixedSize(true);
        mRecyclerTransactions.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built before any data arrives, so its first pass sees an empty list and
        // draws the single placeholder row.
        mAdapter = new PrepaidTransactionsAdapter(this, mTransactions);

        PrepaidTransactionsAdapter.OnItemClickListener onItemClickListener = new PrepaidTransactionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Transaction transactions) {
                // Only status 1 rows respond. Taps on any other status do nothing and show no
                // dialog.
                if (transactions.getStatus() == 1) {
                    // After the 36.0 transaction charge, at least 30.0 must remain
                    if (Double.parseDouble(transactions.getTotalAmount()) - 36.0 >= 30.0) {
                        Intent ptv = new Intent(getApplicationContext(), PrepaidTransactionView.class);
                        Bundle args = new Bundle();
                        // The whole Transaction goes under the key "prepaid_transaction".
                        // PrepaidTransactionView must read that same key, and Transaction must be
                        // Serializable for putSerializable.
                        args.putSerializable("prepaid_transaction", transactions);

                        ptv.putExtras(args);
                        ptv.putExtra("canPrint", true);
                        startActivity(ptv);
                        // finish() removes this list from the back stack, so leaving the detail
                        // screen does not come back here.
                        finish();
                    } else {
                        showInsufficientAmountDialog();
                    }
                }
            }
        };

        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerTransactions.setAdapter(mAdapter);

        // mTransactions is a fresh empty list on every create, so this check always passes. The
        // fetch therefore runs each time the activity is created, including after a rotation.
        if (mTransactions.isEmpty()) {
            getTransactions();
        }

    }

    private void showInsufficientAmountDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("Insufficient Amount")
                .setMessage("You cannot transact an amount less than 30 after deducting the transaction charge.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen. The item is still passed to the superclass and
        // its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getTransactions() {
        // Both this dialog and the progress bar are cleared in onResponse and in onFailure, so
        // every path through the callback hides them.
        showSweetDialog("Fetching Prepaid Transaction", "Kindly wait for the transactions to complete", SweetAlertDialog.PROGRESS_TYPE);
        // The request names the user by the name and key stored in sharedPrefs, with
        // "transactions" as the action string.
        PrepaidTransactionReq prepaidTransactionReq = new PrepaidTransactionReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "transactions");
        VendApiManager vendApiManager = VendApiManager.getInstance();
        vendApiManager.prepaidTransactions(prepaidTransactionReq, new Callback<PrepaidTransactionsRes>() {
            @Override
            public void onResponse(Call<PrepaidTransactionsRes> call, Response<PrepaidTransactionsRes> response) {
                _sweetAlertDialog.dismissWithAnimation();
                progressBarView.setVisibility(View.GONE);
                // A non-2xx code leaves the list unchanged and shows the server's error, after the
                // dialogs have already been cleared.
                if (response.isSuccessful() && response.body() != null) {
                    PrepaidTransactionsRes prepaidTransactionsRes = response.body();
                    // Status 0 leads into the switch. Any other status only shows the server's
                    // message as a toast.
                    if (prepaidTransactionsRes.getStatus() == 0) {
                        switch (prepaidTransactionsRes.getStatus()) {
                            case 0:
                                // The success dialog is shown and then dismissed at once with
                                // animation, after which the server message appears as a toast.
                                showSweetDialog("Transactions Fetching Successful", "Transaction Fetched Successfully", SweetAlertDialog.SUCCESS_TYPE);
                                _sweetAlertDialog.dismissWithAnimation();
                                showToast(prepaidTransactionsRes.getMsg(), false);
                                // The activity field and the adapter both receive the new list
                                // reference, and updateTransactions redraws the rows. An empty
                                // list from the server keeps the placeholder row.
                                mTransactions = prepaidTransactionsRes.getTransactions();
                                mAdapter.updateTransactions(mTransactions);
                                break;

                            case 1:
                                showErrorDialog("Info", prepaidTransactionsRes.getMsg());
                                break;

                            default:
                                break;
                        }
                    } else {
                        showToast(prepaidTransactionsRes.getMsg(), false);
                    }
                } else if (!response.isSuccessful()) {
                    errorHandler(response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<PrepaidTransactionsRes> call, Throwable t) {
                _sweetAlertDialog.dismissWithAnimation();
                progressBarView.setVisibility(View.GONE);
                // Network and parsing failures land here. The list keeps whatever it already held,
                // which is the empty placeholder on first load.
                showToast("Server unreachable! Contact support team for help", true);
            }
        });
    }

    /**
     * Used for server status 1. The single negative button is the only way to close this dialog.
     */
    private void showErrorDialog(String title, String message) {
        AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.setCancelable(false); // This blocks the 'BACK' button
        ad.setTitle(title);
        ad.setMessage(message);
        ad.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ad.show();

    }
}
