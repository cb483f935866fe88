/*
 * Shows the user's postpaid electricity transactions in a list fetched from the vend API. onCreate
 * sets up the toolbar and hides the floating button. It then builds the adapter around the empty
 * mTransactions list, shows the progress bar, and starts getTransactions. When the asynchronous
 * callback succeeds, it swaps the server's list into the field and the adapter. Unsuccessful HTTP
 * responses go to the base activity's errorHandler, and network failures go to a toast. Tapping a
 * row with status 1 opens PostpaidView with that transaction and closes this screen.
 */
package com.rallara.vend.views.postpaid;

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
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PostpaidTransaction;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PostpaidTransactionsReq;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PostpaidTransactionsRes;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostpaidTransactions extends BaseActivity {
    /**
     * Starts empty, so the adapter shows its placeholder row until a fetch succeeds.
     */
    private List<PostpaidTransaction> mTransactions = new ArrayList<>();
    private RecyclerView mRecyclerTransactions;
    private PostpaidTransactionsAdapter mAdapter;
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

        toolbar.setTitle(R.string.elec_postpaid_title);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setVisibility(View.INVISIBLE);

        // This screen reuses the prepaid layout, so its views are looked up by the prepaid IDs.
        progressBarView = findViewById(R.id.prepaid_transactions_progress_bar);

        mRecyclerTransactions = findViewById(R.id.recyclerView);
        mRecyclerTransactions.setHasFixedSize(true);
        mRecyclerTransactions.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list instance until updateTransactions or setTransactions
        // replaces it.
        mAdapter = new PostpaidTransactionsAdapter(this, mTransactions);

        PostpaidTransactionsAdapter.OnItemClickListener onItemClickListener = new PostpaidTransactionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PostpaidTransaction transactions) {
                // Only status 1 opens the detail screen. The adapter draws every other status as
                // failed, and those taps do nothing.
                if (transactions.getStatus() == 1) {
                    Intent ptv = new Intent(getApplicationContext(), PostpaidView.class);
                    Bundle args = new Bundle();
                    // The receiving screen must read the transaction under the key
                    // "postpaid_transaction". putSerializable requires PostpaidTransaction to be
                    // Serializable.
                    args.putSerializable("postpaid_transaction", transactions);
                    ptv.putExtras(args);
                    ptv.putExtra("canPrint", true);
                    startActivity(ptv);
                    // Finishing removes the list from the back stack, so leaving the detail screen
                    // does not return here.
                    finish();
                }
            }
        };
        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerTransactions.setAdapter(mAdapter);

        // The list is always empty on a new instance, so the progress bar is shown and the fetch
        // runs on every creation.
        if (mTransactions.isEmpty()) {
            progressBarView.setVisibility(View.VISIBLE);
            getTransactions();
        }
        // This runs just after the asynchronous fetch starts, so it passes the still-empty field
        // list. The server's rows arrive later through updateTransactions.
        mAdapter.setTransactions(mTransactions);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate reports android.R.id.home. The superclass call still
        // runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getTransactions() {
        showSweetDialog("Fetching Postpaid Transaction", "Kindly wait for the transactions to complete", SweetAlertDialog.PROGRESS_TYPE);
        // The request carries the stored user name and key together with the action string
        // "postpaid_transactions".
        PostpaidTransactionsReq postpaidTransactionsReq = new PostpaidTransactionsReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "postpaid_transactions");
        VendApiManager vendApiManager = VendApiManager.getInstance();

        vendApiManager.postpaidTransactions(postpaidTransactionsReq, new Callback<PostpaidTransactionsRes>() {
            @Override
            public void onResponse(Call<PostpaidTransactionsRes> call, Response<PostpaidTransactionsRes> response) {
                // Dismissed before checking the body; an HTTP error then shows the server's error.
                _sweetAlertDialog.dismissWithAnimation();
                progressBarView.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    final PostpaidTransactionsRes postpaidTransactionsRes = response.body();
                    // Status 0 marks a successful fetch. Any other status is shown as a toast with
                    // the server's message.
                    if (postpaidTransactionsRes.getStatus() == 0) {
                        int transactionStatus = postpaidTransactionsRes.getStatus();
                        switch (transactionStatus) {
                            case 0: // Successful steps completed
                                showSweetDialog("Transactions Fetching Successful", "Transaction Fetched Successfully", SweetAlertDialog.SUCCESS_TYPE);
                                _sweetAlertDialog.dismissWithAnimation();
                                showToast(postpaidTransactionsRes.getMsg(), false);

                                // Both the field and the adapter take the server's list, so taps
                                // and binding read the same rows. An empty list brings back the
                                // placeholder row.
                                mTransactions = postpaidTransactionsRes.getTransactions();
                                mAdapter.updateTransactions(mTransactions);
                                break;
                            case 1: // Unsuccessful steps completed
                                showErrorDialog("Info", postpaidTransactionsRes.getMsg());
                                break;
                        }
                    } else {
                        showToast(postpaidTransactionsRes.getMsg(), false);
                    }
                } else if (!response.isSuccessful()) {
                    errorHandler(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PostpaidTransactionsRes> call, Throwable t) {
                // Network and conversion failures arrive here instead of onResponse, so the dialog
                // and progress bar are cleared here too.
                _sweetAlertDialog.dismissWithAnimation();
                progressBarView.setVisibility(View.GONE);
                showToast("Server unreachable! Contact support team for help", true);
            }
        });
    }

    /**
     * Builds a dialog whose only button dismisses it. setCancelable(false) stops back presses and
     * outside taps from closing it.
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
