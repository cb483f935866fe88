/*
 * Runs a two-step payment screen: a list of two options, a form, a prepare call, a confirm call,
 * then a hand-off to the receipt screen. NHIFAdapter reports the tapped row through makePayment,
 * which hides the list, shows the form and stores the row in position. The form button then
 * validates the fields, sends a prepare request and, on status 0, asks the user to confirm.
 * Confirming sends the transactionID from the prepare reply, stores the reply in data and opens
 * NhifTransactionView with it. The flags, transactionID and data are shared fields, so this order
 * must hold for the confirm call and the receipt to see the right values.
 */
package com.rallara.vend.views.nhif;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.bt.BluetoothService;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.vend.nhif.NhifConfirmPayReq;
import com.rallara.vend.retrofit.models.vend.nhif.NhifPrepareReq;
import com.rallara.vend.retrofit.models.vend.nhif.NhifPrepareRes;

import org.json.JSONException;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NHIFActivity extends BaseActivity implements NHIFAdapter.NHIFCallback {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Row labels; the index of each label is the position passed back to makePayment and then to
     * prepareNHIF, where 1 marks a penalty payment.
     */
    private String[] nhifItems = {"Normal Contribution", "Penalty Payment"};
    /**
     * Row chosen in the list, written by showPaymentMenu and read when the form button is pressed;
     * stays 0 until a row is tapped.
     */
    private int position;
    /**
     * is_penalty and is_corporate go into both requests; trans holds the latest validation result.
     */
    private boolean is_penalty = false, is_corporate = false, trans = false;
    /**
     * transactionID is set from the prepare reply and sent back in the confirm request;
     * showSuccessDialog overwrites it with its own argument.
     */
    private String transactionID, url = "";
    private RelativeLayout paymentView;
    private EditText accountNumber, phone, amount;
    private Button makePayment;
    private Context context;
    private ProgressBar progressBarView;
    /**
     * Confirm reply kept after a successful payment; getPrintContent returns an empty string while
     * it is null.
     */
    private NhifPrepareRes data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhif);
        setupRecyclerView();
        // context is assigned after setupRecyclerView, but it is first read when a dialog is
        // built, which only happens after a network reply.
        context = this;
    }

    private void setupRecyclerView(){
        recyclerView = findViewById(R.id.rvNHIFOptions);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new NHIFAdapter(nhifItems);

        NHIFAdapter adapter = (NHIFAdapter) mAdapter;
        adapter.setNHIFListener(this);

        recyclerView.setAdapter(mAdapter);
    }

    private void prepareNHIF(int position) throws JSONException {
        // Only position 1 sets is_penalty; nothing in this class sets it back to false, so
        // position 0 sends whatever value it already holds, false for a fresh activity.
        switch (position) {
            case 1:
                is_penalty = true;
                break;
        }
        // Both hiding the keyboard and the network call are skipped when any field is empty; the
        // error marks stay on the fields.
        if(validatePaymentViewDetails()) {
            hideKeyboard(this);
            nhifPaymentPrepare();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Views are looked up here rather than in onCreate; onStart runs again each time the
        // activity comes back to the front, and setOnClickListener replaces the listener rather
        // than adding a second one.
        paymentView = findViewById(R.id.v_payments);

        accountNumber = findViewById(R.id.accountNumber);
        phone = findViewById(R.id.phone);
        amount = findViewById(R.id.amount);

        makePayment = findViewById(R.id.nhif_button);
        progressBarView = findViewById(R.id.nhif_progress);

        makePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the position stored by showPaymentMenu, not a value read from the view.
                    prepareNHIF(position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void makePayment(int position) {
        // Only positions 0 and 1 open the form; any other value is ignored, which matches the two
        // entries of nhifItems.
        switch (position) {
            case 0:
                showPaymentMenu(position);
                break;
            case 1:
                showPaymentMenu(position);
                break;
        }
    }

    private void showPaymentMenu(int position){
        recyclerView.setVisibility(View.GONE);
        paymentView.setVisibility(View.VISIBLE);
        this.position = position;
    }

    private boolean validatePaymentViewDetails() throws JSONException {
        // Each check runs even if an earlier one failed, so every empty field shows its error at
        // once. The first check sets trans from scratch and later checks can only clear it; for
        // example account filled, phone empty and amount filled gives true, then false, so false
        // is returned. Only emptiness is checked, not format or range.
        if (accountNumber.getText().toString().isEmpty()) {
            accountNumber.setError("Please enter Account Number");
            trans = false;
        } else {
            trans = true;
        }

        if (phone.getText().toString().isEmpty()) {
            phone.setError("Please enter phone number");
            trans = false;
        }

        if (amount.getText().toString().isEmpty()) {
            amount.setError("Please enter amount");
            trans = false;
        }

        return trans;
    }

    private void nhifPaymentPrepare(){
        showSweetDialog("Prepare Payment", "Kindly wait for the process to complete", SweetAlertDialog.PROGRESS_TYPE);

        // The request carries the user name and key from sharedPrefs plus the form values; only
        // the phone is trimmed, and the amount stays the raw text of the field.
        NhifPrepareReq nhifPrepareReq = new NhifPrepareReq(sharedPrefs.getUserName(), amount.getText().toString(), is_penalty, is_corporate,
                sharedPrefs.getKey(), phone.getText().toString().trim(), "nhifprepare", accountNumber.getText().toString());

        VendApiManager vendApiManager = VendApiManager.getInstance();

        vendApiManager.nhifPreparePayment(nhifPrepareReq, new Callback<NhifPrepareRes>() {
            @Override
            public void onResponse(Call<NhifPrepareRes> call, Response<NhifPrepareRes> response) {
                // The wait dialog from showSweetDialog is dismissed before any outcome is handled,
                // so it never stays up.
                _sweetAlertDialog.dismissWithAnimation();

                // Non-2xx replies, and statuses other than 0 and 1, end here with no message to
                // the user.
                if (response.isSuccessful()) {
                    NhifPrepareRes nhifPrepareRes = response.body();

                    if (nhifPrepareRes.getStatus() == 0) {
                        showToast(nhifPrepareRes.getMsg(), false);

                        transactionID = nhifPrepareRes.getTransactionId();

                        // Passing a non-null id makes showSuccessDialog ask for confirmation and
                        // call nhifPayment on OK.
                        showSuccessDialog("NHIF Payment", nhifPrepareRes.getResponse().getAccountNames(), nhifPrepareRes.getTransactionId());
                    } else if (nhifPrepareRes.getStatus() == 1) {
                        showErrorDialog("Error", nhifPrepareRes.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<NhifPrepareRes> call, Throwable t) {
                _sweetAlertDialog.dismissWithAnimation();

                showToast("Server unreachable! Contact support team for help", true);
            }
        });
    }

    private void nhifPayment() {
        showSweetDialog("NHIF Payment", "Kindly wait for the transaction to complete", SweetAlertDialog.PROGRESS_TYPE);

        // Depends on transactionID from the prepare reply; is_penalty and is_corporate are resent
        // unchanged.
        NhifConfirmPayReq nhifConfirmPayReq = new NhifConfirmPayReq(sharedPrefs.getUserName(), is_penalty, is_corporate,
                sharedPrefs.getKey(), transactionID, "nhifpay");

        VendApiManager vendApiManager = VendApiManager.getInstance();
        vendApiManager.nhifConfirmPayment(nhifConfirmPayReq, new Callback<NhifPrepareRes>() {
            @Override
            public void onResponse(Call<NhifPrepareRes> call, Response<NhifPrepareRes> response) {
                _sweetAlertDialog.dismissWithAnimation();

                if (response.isSuccessful()) {
                    NhifPrepareRes nhifPrepareRes = response.body();

                    if (nhifPrepareRes.getStatus() == 0) {
                        // Stored so printAction, reached through the OK button of the dialog
                        // below, can build a receipt from it.
                        data = nhifPrepareRes;

                        // The reply goes in as a Serializable under "transaction", and the mere
                        // presence of "canPrint" makes NhifTransactionView print as soon as it
                        // opens.
                        Intent ptv = new Intent(getApplicationContext(), NhifTransactionView.class);
                        Bundle args = new Bundle();
                        args.putSerializable("transaction", nhifPrepareRes);
                        ptv.putExtras(args);
                        ptv.putExtra("canPrint", true);

                        showSweetDialog("Transaction Successful", "Transaction Completed Successfully", SweetAlertDialog.SUCCESS_TYPE);
                        _sweetAlertDialog.dismissWithAnimation();

                        showSuccessDialog("NHIF Payment", nhifPrepareRes.getMsg(), null);

                        startActivity(ptv);
                        finish();
                    } else if (nhifPrepareRes.getStatus() == 1) {
                        showErrorDialog("Error", nhifPrepareRes.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<NhifPrepareRes> call, Throwable t) {
                _sweetAlertDialog.dismissWithAnimation();

                showToast("Server unreachable! Contact support team for help", true);
            }
        });
    }

    /**
     * Builds a non-cancelable dialog with two modes chosen by transactionID. Non-null: the message
     * becomes, for example, "Proceed to confirm transaction for ACCOUNT NAME ?", OK calls
     * nhifPayment and a Cancel button re-enables the form. Null: the text is shown as is, and OK
     * prints, re-enables the button and finishes the activity.
     */
    private void showSuccessDialog(String title, String text, final String transactionID) {

        // Writes the argument into the field, so the null passed after payment clears the stored
        // id.
        this.transactionID = transactionID;
        final AlertDialog ad = new AlertDialog.Builder(context).create();
        ad.setCancelable(false);
        ad.setTitle(title);
        if (transactionID == null) {
            ad.setMessage(text);
        }else {
            ad.setMessage("Proceed to confirm transaction for " + text.concat(" ?"));
        }

        ad.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (transactionID == null) {
                    printAction();
                    makePayment.setEnabled(true);
                    NHIFActivity.this.finish();
                }else {
                    nhifPayment();
                }
                dialog.dismiss();
            }
        });

        if (transactionID != null) {
            ad.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                    new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            makePayment.setEnabled(true);
                            progressBarView.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    });
        }

        ad.show();
    }

    /**
     * Only a Cancel button is given, and it just re-enables the payment button; the form keeps its
     * values for a retry.
     */
    private void showErrorDialog(String title, String message) {
        final AlertDialog ad = new AlertDialog.Builder(context).create();
        ad.setCancelable(false);
        ad.setTitle(title);
        ad.setMessage(message);

        ad.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {
                        makePayment.setEnabled(true);
                        dialog.dismiss();
                    }
                });

        ad.show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void printAction(){
        // Hands the plain-text receipt to BluetoothService as the "data" extra; the text is empty
        // if no payment reply has been stored.
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", getPrintContent());
        startService(i);
    }

    private String getPrintContent(){
        String content = "";
        try {
            if (data != null) {
                String separator = "-------------------------\n";
                // content is only assigned once the whole string is built, so a failure in any
                // getter leaves it empty instead of half-filled.
                content = "Vending Point" + "\n" + "NHIF Payment" + "\n"
                        + "Customer Name:" + "\n"
                        + data.getResponse().getAccountNames() + "\n" + "Account no: " + data.getResponse().getAccountNumber()
                        + "\n" + separator + "Amount : " + data.getResponse().getAmount() + "\n" + separator
                        + "Reference No: " + data.getResponse().getReferenceNumber() + "\n" + "Receipt No: " + data.getResponse().getReceiptNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
}
