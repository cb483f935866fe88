/*
 * Shows the user's NHIF transactions in a list fetched from the vend API. onCreate sets up the
 * toolbar, hides the floating button, and builds the adapter around the empty mTransactions list.
 * Because that list starts empty, onCreate then calls getTransactions. When the asynchronous
 * callback succeeds, it replaces mTransactions with the server's list and passes the same
 * reference to the adapter. Tapping a row with status 1 opens NhifTransactionView with that
 * transaction and closes this screen.
 */
package com.rallara.vend.views.nhif;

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
import com.rallara.vend.retrofit.models.vend.nhif.NhifTransactionsReq;
import com.rallara.vend.retrofit.models.vend.nhif.NhifTransactionsRes;
import com.rallara.vend.retrofit.models.vend.nhif.Transaction;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NhifTransactions extends BaseActivity {
    /**
     * Starts empty, so the adapter shows its single empty-state row until a fetch succeeds.
     */
    private List<Transaction> mTransactions = new ArrayList<>();
    private RecyclerView mRecyclerTransactions;
    private NhifTransactionsAdapter mAdapter;
    private NhifTransactionsRes nhifTransactionsRes;
    private ProgressBar progressBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_transactions);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setTitle(R.string.nhif_transactions);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setVisibility(View.INVISIBLE);

        // Both callbacks hide this bar, whatever the result of the request.
        progressBarView = findViewById(R.id.prepaid_transactions_progress_bar);

        mRecyclerTransactions = findViewById(R.id.recyclerView);
        // Tells RecyclerView that changes to the content do not resize the view itself, so it can
        // skip a full relayout when data changes.
        mRecyclerTransactions.setHasFixedSize(true);
        mRecyclerTransactions.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list instance as mTransactions until updateTransactions hands
        // it a new one.
        mAdapter = new NhifTransactionsAdapter(this, mTransactions);

        NhifTransactionsAdapter.OnItemClickListener onItemClickListener = new NhifTransactionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Transaction transactions) {
                // Only status 1, the status the adapter colours as successful, opens the detail
                // screen; taps on any other row do nothing.
                if (transactions.getStatus() == 1) {
                    Intent ptv = new Intent(getApplicationContext(), NhifTransactionView.class);
                    Bundle args = new Bundle();
                    // The receiving screen must read the transaction under the key
                    // "nhif_transactions". putSerializable requires Transaction to implement
                    // Serializable.
                    args.putSerializable("nhif_transactions", transactions);
                    ptv.putExtras(args);
                    ptv.putExtra("canPrint", true);
                    startActivity(ptv);
                    // Finishing removes this list from the back stack, so leaving the detail
                    // screen does not return here.
                    finish();
                }
            }
        };
        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerTransactions.setAdapter(mAdapter);

        // mTransactions is always empty on a new instance, so the fetch runs on every creation,
        // including after a configuration change.
        if (mTransactions.isEmpty()) {
            getTransactions();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate reports android.R.id.home. The superclass call below
        // still runs for every item, including home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getTransactions() {
        showSweetDialog("Fetching NHIF Transactions", "Kindly wait for the transactions to complete", SweetAlertDialog.PROGRESS_TYPE);
        // The request carries the stored user name and key together with the action string
        // "nhiftransactions".
        NhifTransactionsReq nhifTransactionsReq = new NhifTransactionsReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "nhiftransactions");
        VendApiManager vendApiManager = VendApiManager.getInstance();

        // The call is asynchronous, so onCreate returns before either callback runs and the list
        // first draws its empty row.
        vendApiManager.nhifTransactions(nhifTransactionsReq, new Callback<NhifTransactionsRes>() {
            @Override
            public void onResponse(Call<NhifTransactionsRes> call, Response<NhifTransactionsRes> response) {
                // Dismissed before the body is checked, so the progress dialog closes on every
                // HTTP response, successful or not.
                _sweetAlertDialog.dismissWithAnimation();
                progressBarView.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    final NhifTransactionsRes nhifTransactionsRes = response.body();
                    // Status 0 marks a successful fetch. Any other status is shown as a toast with
                    // the server's message.
                    if (nhifTransactionsRes.getStatus() == 0) {
                        int transactionStatus = nhifTransactionsRes.getStatus();
                        switch (transactionStatus) {
                            case 0: // Successful steps completed
                                showSweetDialog("Transactions Fetching Successful", "Transaction Fetched Successfully", SweetAlertDialog.SUCCESS_TYPE);
                                _sweetAlertDialog.dismissWithAnimation();
                                showToast(nhifTransactionsRes.getMsg(), false);

                                // The server's list replaces the field, and the adapter gets the
                                // same reference, so binding and taps read the new rows. An empty
                                // list brings back the placeholder row.
                                mTransactions = nhifTransactionsRes.getTransactions();
                                mAdapter.updateTransactions(mTransactions);
                                break;
                            case 1: // Unsuccessful steps completed
                                showErrorDialog("Info", nhifTransactionsRes.getMsg());
                                break;
                        }
                    } else {
                        showToast(nhifTransactionsRes.getMsg(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<NhifTransactionsRes> call, Throwable t) {
                // Network and conversion failures arrive here instead of onResponse, so the dialog
                // and progress bar must be cleared here as well.
                _sweetAlertDialog.dismissWithAnimation();
                progressBarView.setVisibility(View.GONE);
                showToast("Server unreachable! Contact support team for help", true);
            }
        });
    }

    /**
     * Builds a dialog whose only button, labelled with R.string.cancel, dismisses it.
     * setCancelable(false) stops back presses and outside taps from closing it.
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
}
