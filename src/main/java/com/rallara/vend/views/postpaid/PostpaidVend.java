/*
 * Lets a vendor look up a postpaid electricity account by the number typed in the meter field,
 * then pay a bill against it. Each edit that leaves more than seven characters in the field sends
 * a verify request; only the reply for the number still in the field is shown. A verify reply
 * with status 0 shows the customer's name and balance and reveals the amount section. The vend
 * button checks the amount against its confirmation, then sends a pay request for the verified
 * number whose details are shown, with the stored user name and key. On a completed payment the
 * whole response is handed to PostpaidView for display and printing, and this screen closes.
 */
package com.rallara.vend.views.postpaid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.databinding.ElecPostpaidVerifyBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PayBillReq;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PayBillRes;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.VerifyAccountReq;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.VerifyAccountRes;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the binding in a field because the network callbacks run after onCreate has returned and
 * must update the same views.
 */
public class PostpaidVend extends BaseActivity {

    //Context
    private Context context;

    //UI
    private Button vendView;

    //databinding
    private ElecPostpaidVerifyBinding binding;

    /** The number whose customer details are shown; the bill is paid to it. */
    private String verifiedMeterNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //inflate binding
        binding = ElecPostpaidVerifyBinding.inflate(getLayoutInflater());

        //get root view
        View view = binding.getRoot();

        //set content view
        setContentView(view);

        //set context
        context = this;

        //hide progress bar
        binding.editTextProgressBar.setVisibility(View.GONE);

        // Verification is driven by typing, not by a button. Any change that leaves more than
        // seven characters sends a request, so typing a ten-character number fires three requests,
        // at lengths 8, 9 and 10. Only the reply for the number still in the field updates the
        // result views.
        binding.meterNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence meterNo, int start, int before, int count) {
                // Shorter input does nothing at all. Details from an earlier verify stay on screen
                // when the field is cut back to seven characters or fewer.
                if(meterNo.length() > 7) {
                    binding.editTextProgressBar.setVisibility(View.VISIBLE);
                    verifyMeterDetails();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //UI refs
        Button cancelView = findViewById(R.id.cancelButton);
        vendView = findViewById(R.id.vendButton);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        vendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.editTextProgressBar.setVisibility(View.VISIBLE);
                payPostpaidBill();
                binding.editTextProgressBar.setVisibility(View.GONE);
            }
        });

    }

    private void cancel() {
        //finishes activity
        finish();
    }


    /**
     * Builds the verify request from the stored user name and key, the trimmed meter number and
     * the action string "verify_postpaid". It then fills the customer section from the reply, or
     * clears it on an HTTP error.
     */
    private void verifyMeterDetails() {

        final String meterNumber = binding.meterNumber.getText().toString().trim();
        VerifyAccountReq verifyAccountReq = new VerifyAccountReq(sharedPrefs.getUserName(),
                meterNumber,
                sharedPrefs.getKey(),
                "verify_postpaid");

        VendApiManager vendApiManager = VendApiManager.getInstance();

        vendApiManager.verifyAccountDetails(verifyAccountReq, new Callback<VerifyAccountRes>() {
            @Override
            public void onResponse(Call<VerifyAccountRes> call, Response<VerifyAccountRes> response) {
                // Hidden before the reply is inspected, so the progress bar clears for both
                // success and error replies.
                binding.editTextProgressBar.setVisibility(View.GONE);
                // A reply for a number that has since been edited is stale; the reply for the
                // number now in the field is the one shown.
                if (!meterNumber.equals(binding.meterNumber.getText().toString().trim())) {
                    return;
                }
                VerifyAccountRes verifyAccountRes = response.body();

                // A successful HTTP code with a parsed body is judged by the body's own status.
                // Status 0 fills the customer details; any other status only toasts the body's
                // message and leaves earlier details on screen.
                if (response.isSuccessful() && response.body() != null) {
                    assert verifyAccountRes != null;

                    if (verifyAccountRes.getStatus() == 0) {
                        verifiedMeterNumber = meterNumber;
                        binding.meterNameResults.setVisibility(View.VISIBLE);
                        binding.meterName.setText(String.format("Customer Name: %s", verifyAccountRes.getCustomerName()));
                        binding.meterBalance.setText(String.format("Customer Balance: %s", verifyAccountRes.getCustomer_balance()));
                        binding.vendAmountView.setVisibility(View.VISIBLE);
                    }else showToast(verifyAccountRes.getMsg(), false);

                }else {

                    // An HTTP error shows a modal dialog that only its cancel button closes. The
                    // customer name is then cleared and the results and amount sections are
                    // hidden.
                    AlertDialog ad = new AlertDialog.Builder(context).create();
                    ad.setCancelable(false);
                    ad.setTitle("Error");

                    //unsuccessful responses usually carry no body
                    if (verifyAccountRes != null && verifyAccountRes.getMsg() != null) {
                        ad.setMessage(verifyAccountRes.getMsg());
                    } else {
                        ad.setMessage("Server error, please try again");
                    }

                    ad.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                            (dialog, which) -> dialog.dismiss());
                    ad.show();

                    binding.meterNameResults.setVisibility(View.GONE);
                    binding.meterName.setText("");
                    binding.vendAmountView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VerifyAccountRes> call, Throwable t) {
                // Reached when no HTTP response arrives at all. The progress bar is hidden and a
                // toast shown; whatever details are on screen stay as they were.
                binding.editTextProgressBar.setVisibility(View.GONE);
                showToast("Server unreachable! Contact support team for help", true);
            }
        });
    }


    /**
     * Returns true only when both amount fields are non-empty, parse as whole numbers and are
     * equal. It sets an error on the first failing field and clears both errors only on success.
     * Example: "500" and "500" passes; "500" and "50" marks the confirm field with "Amounts must
     * match"; "50.5" throws NumberFormatException, which is caught and printed, and the method
     * marks the amount field with "Invalid amount" and returns false.
     */
    private boolean validateVendingDetails() {

        try {
            if (binding.vendAmount.getText().toString().isEmpty()) {
                binding.tlVendAmount.setError("Amount cannot be empty");
                return false;

            } else if (binding.vendAmountConfirm.getText().toString().isEmpty()) {
                binding.tlVendAmountConfirm.setError("Confirm amount cannot be empty");
                return false;

            } else if (!binding.vendAmount.getText().toString().isEmpty() && !binding.vendAmount.getText().toString().isEmpty()) {

                //Grab user text input
                int amount = Integer.parseInt(binding.vendAmount.getText().toString());
                int confirmAmount = Integer.parseInt(binding.vendAmountConfirm.getText().toString());

                //Check if values match
                if (amount != confirmAmount) {
                    binding.tlVendAmountConfirm.setError("Amounts must match");
                    return false;
                }

                //Remove error because all input data is valid
                binding.tlVendAmount.setError(null);
                binding.tlVendAmountConfirm.setError(null);

                return true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            binding.tlVendAmount.setError("Invalid amount");
        }

        // Reached only when parsing an amount threw an exception.
        return false;
    }


    /**
     * Sends the payment only when validateVendingDetails passes. The request carries the verified
     * meter number, the trimmed amount text, the stored user name and key, and the action string
     * "paybill".
     */
    public void payPostpaidBill() {

        if (validateVendingDetails())
        {
            //Notify user of progress
            showSweetDialog("Processing Payment", "Kindly wait for the transaction to complete", SweetAlertDialog.PROGRESS_TYPE);

            PayBillReq payBillReq = new PayBillReq(sharedPrefs.getUserName(),
                    verifiedMeterNumber,
                    binding.vendAmount.getText().toString().trim(),
                    sharedPrefs.getKey(),
                    "paybill");

            VendApiManager vendApiManager = VendApiManager.getInstance();

            vendApiManager.payPostpaidBill(payBillReq, new Callback<PayBillRes>() {
                @Override
                public void onResponse(Call<PayBillRes> call, Response<PayBillRes> response) {

                    _sweetAlertDialog.dismissWithAnimation();

                    // An unsuccessful HTTP response shows the server's error.
                    if (response.isSuccessful() && response.body() != null) {
                        PayBillRes payBillRes = response.body();

                        // Top-level status 0 means the request was accepted, and the payment's
                        // outcome is then read from the nested transaction's status. Any other
                        // top-level status only toasts the response message.
                        if (payBillRes.getStatus() == 0) {

                            // Transaction status 0 or 5 is reported as pending, 1 as successful
                            // and 2 as failed. Any other value matches no case, so nothing further
                            // is shown.
                            switch (payBillRes.getTransaction().getStatus()) {
                                case 0:
                                case 5:
                                    showSweetDialog("Pending", "Transaction still pending", SweetAlertDialog.WARNING_TYPE);
                                    _sweetAlertDialog.dismissWithAnimation();
                                    showToast(payBillRes.getTransaction().getMsg(), false);
                                    break;

                                case 1:
                                    //preparing intent to pass data to postpaidview results for printing
                                    Intent ptv = new Intent(getApplicationContext(), PostpaidView.class);
                                    Bundle args = new Bundle();
                                    args.putSerializable("transaction", payBillRes);
                                    ptv.putExtras(args);
                                    ptv.putExtra("canPrint", true);

                                    showSweetDialog("Transaction Successful", "Transaction Completed Successfully", SweetAlertDialog.SUCCESS_TYPE);
                                    _sweetAlertDialog.dismissWithAnimation();
                                    showToast(payBillRes.getMsg(), false);

                                    startActivity(ptv);
                                    finish();

                                    break;

                                case 2:
                                    showSweetDialog("Transaction has failed", payBillRes.getMsg(), SweetAlertDialog.ERROR_TYPE);
                                    _sweetAlertDialog.dismissWithAnimation();
                                    showToast(payBillRes.getTransaction().getMsg(), false);

                                    break;
                            }

                        }
                        else showToast(payBillRes.getMsg(), false);
                    }
                    else if (!response.isSuccessful()) {
                        errorHandler(response.errorBody());
                    }

                }

                @Override
                public void onFailure(Call<PayBillRes> call, Throwable t) {
                    _sweetAlertDialog.dismissWithAnimation();
                    showToast("Server unreachable! Contact support team for help", true);

                }
            });
        }
    }
}
