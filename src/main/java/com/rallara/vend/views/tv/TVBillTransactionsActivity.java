/*
 * Lists the signed-in vendor's TV bill transactions and lets a successful one be opened as a
 * receipt. onCreate sets up the toolbar, the RecyclerView and a TVBillTransactionsAdapter around
 * mTransactions, then calls getTransactions to fetch the list from the server. The network
 * callback hands the returned list to the adapter through updateTVTransactions, which redraws the
 * rows. Tapping a row with status 1 opens TVBillViewActivity with that Transaction and a canPrint
 * flag, then closes this screen. Progress and results are shown through the BaseActivity dialog
 * and toast helpers.
 */
package com.rallara.vend.views.tv;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.vend.tv.GetTVBillTransactionsReq;
import com.rallara.vend.retrofit.models.vend.tv.GetTVTransactionsRes;
import com.rallara.vend.retrofit.models.vend.tv.Transaction;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TVBillTransactionsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts empty, so the adapter shows its single placeholder row until the fetch completes. The
     * callback replaces this reference with the server's list rather than filling the existing
     * one.
     */
    private List<Transaction> mTransactions = new ArrayList<>();

    private GetTVTransactionsRes getTVTransactionsRes;
    private RecyclerView mRecyclerTransactions;
    private TVBillTransactionsAdapter mAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_v_bill_transactions);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setTitle(R.string.tv_bill_transactions);

        FloatingActionButton fab = findViewById(R.id.fab);
        // The layout's floating button stays invisible. Unlike GONE, it still takes its space in
        // the layout.
        fab.setVisibility(View.INVISIBLE);
        mRecyclerTransactions = findViewById(R.id.recyclerView);
        // Tells RecyclerView that adapter changes never resize the list view itself, so it can
        // skip a full layout pass on updates.
        mRecyclerTransactions.setHasFixedSize(true);

        mRecyclerTransactions.setLayoutManager(new LinearLayoutManager(this));

        // At this point the adapter holds the same list object as mTransactions.
        mAdapter = new TVBillTransactionsAdapter(this, mTransactions);

        TVBillTransactionsAdapter.OnItemClickListener onItemClickListener = new TVBillTransactionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Transaction transactions) {

                // Only status 1 rows open the receipt; the adapter tints these with the positive
                // colour. Taps on rows with any other status do nothing.
                if (transactions.getStatus()==1){

                    Intent ptv = new Intent(getApplicationContext(), TVBillViewActivity.class);
                    Bundle args = new Bundle();
                    // TVBillViewActivity reads the Transaction under the key "tv_transactions".
                    // Because the canPrint key is present, it starts printing as soon as it opens.
                    args.putSerializable("tv_transactions",transactions);
                    ptv.putExtras(args);
                    ptv.putExtra("canPrint", true);
                    startActivity(ptv);
                    // Finishing here removes the list from the back stack, so pressing back on the
                    // receipt does not return to it.
                    finish();
                }
            }
        };
        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerTransactions.setAdapter(mAdapter);

        // mTransactions is always empty on a fresh instance, so the fetch runs every time the
        // activity is created, including after a rotation.
        if (mTransactions.isEmpty()){
            getTransactions();
        }

        // Passes the still-empty list; the fetched data arrives later in the callback.
        mAdapter.setTransactions(mTransactions);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onClick(View v) {

    }

    private void getTransactions() {

            // Opens the wait dialog that both callbacks later dismiss through _sweetAlertDialog,
            // so it must be showing before the request is sent.
            showSweetDialog("Fetching TV Transaction", "Kindly wait for the transactions to complete", SweetAlertDialog.PROGRESS_TYPE);
            // The request carries the stored user name, the stored key and the literal action
            // "tvtransactions".
            GetTVBillTransactionsReq getTVBillTransactionsReq = new GetTVBillTransactionsReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "tvtransactions");

            VendApiManager vendApiManager = VendApiManager.getInstance();

            Callback<GetTVTransactionsRes> callback = new Callback<GetTVTransactionsRes>() {
                @Override
                public void onResponse(Call<GetTVTransactionsRes> call, Response<GetTVTransactionsRes> response) {
                    // Dismissed first, whatever the outcome, so the wait dialog never outlives the
                    // response.
                    _sweetAlertDialog.dismissWithAnimation();



                    // A non-successful HTTP reply or an empty body ends here without any message.
                    if (response.isSuccessful() && response.body() != null) {
                        final GetTVTransactionsRes getTVTransactionsRes = response.body();
                        // Status 0 runs the switch below; any other status goes to the else
                        // branch, which shows the server message as a toast.
                        if (getTVTransactionsRes.getStatus()==0)

                        switch (getTVTransactionsRes.getStatus()) {
                            case 0:
                                showSweetDialog("Transactions Fetching Successful", "Transaction Fetched Successfully", SweetAlertDialog.SUCCESS_TYPE);
                                _sweetAlertDialog.dismissWithAnimation();
                                showToast(getTVTransactionsRes.getMsg(), false);
                                // The adapter redraws every row from this list. An empty list gets
                                // the adapter's single "no transactions" row.
                                mTransactions=getTVTransactionsRes.getTransactions();
                                mAdapter.updateTVTransactions(mTransactions);


                                break;

                            case 1:
                                showErrorDialog("Info", getTVTransactionsRes.getMsg());
                                break;
                        }
                        else {
                            showToast(getTVTransactionsRes.getMsg(), false);
                        }
                    }

                }
                @Override
                public void onFailure(Call<GetTVTransactionsRes> call, Throwable t) {
                    // Called on a network or conversion failure; it closes the wait dialog before
                    // showing the toast.
                    _sweetAlertDialog.dismissWithAnimation();
                    showToast("Server unreachable! Contact support team for help", true);
                }
            };

            vendApiManager.getTVPaybillTransactions(getTVBillTransactionsReq, callback);

    }
    /**
     * Builds an info dialog with setCancelable(false), so the back key and outside taps do not
     * close it; only its cancel button dismisses it.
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
