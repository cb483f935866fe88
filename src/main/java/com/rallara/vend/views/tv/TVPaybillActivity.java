/*
 * Collects a phone number, amount, account number and account name for a TV bill payment, checks
 * that none is empty, and sends them with the chosen operator to the vend API. The spinner
 * listener keeps the current operator in a field that the request later reads. The pay button runs
 * validation, and validation calls the payment only when every field is filled. The server's
 * transaction status decides whether to open the bill view and close this screen or just show a
 * message. Dialogs, toasts, the network check and the stored user name and key come from inherited
 * helpers.
 */
package com.rallara.vend.views.tv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.databinding.ActivityTVPaybillBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.vend.tv.GetTVTransactionsRes;
import com.rallara.vend.retrofit.models.vend.tv.PayTVBillReq;
import com.rallara.vend.retrofit.models.vend.tv.PayTVBillRes;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TVPaybillActivity extends BaseActivity {
    private ActivityTVPaybillBinding binding;
    private GetTVTransactionsRes getTVTransactionsRes;
    /**
     * Current spinner item, read when the request is built; it stays null until onItemSelected
     * first fires.
     */
    private String operator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTVPaybillBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Button cancelView = findViewById(R.id.cancelButton);
        Button vendView = findViewById(R.id.vendButton);
        // The shared vend button is relabelled, but its click still goes through validate below.
        vendView.setText(R.string.pay);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });

        binding.tvOperatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                operator = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fields are checked in a fixed order and only the first empty one gets focus and an error.
     * For example, if phone and amount are both empty, only the phone error shows. Errors are
     * cleared only in the final branch, so an earlier message stays visible until every field
     * passes.
     */
    public void validate(){
        String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        String amount = binding.vendAmount.getText().toString().trim();
        String accountNumber = binding.accountNumber.getText().toString().trim();
        String accountName = binding.accountName.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            binding.etPhoneNumber.requestFocus();
            binding.tlPhoneNumber.setError("Please enter your phone number");
        }else if (TextUtils.isEmpty(amount)) {
            binding.vendAmount.requestFocus();
            binding.tlVendAmount.setError("Please enter an amount to pay");
        }else if (TextUtils.isEmpty(accountNumber)) {
            binding.accountNumber.requestFocus();
            binding.tlAccountNo.setError("Please enter an account number");
        }else if (TextUtils.isEmpty(accountName)) {
            binding.accountName.requestFocus();
            binding.tlAccountName.setError("Please enter an account name");
        }else {
            binding.tlPhoneNumber.setError(null);
            binding.tlVendAmount.setError(null);
            binding.tlAccountNo.setError(null);
            binding.tlAccountName.setError(null);
            payTVBill(phoneNumber, amount, accountNumber, accountName);
        }
    }

    public void payTVBill(String phoneNumber, String amount, String accountNumber, String accountName) {
        // Without a network only a toast is shown and no dialog or request is started.
        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
        } else {
            showSweetDialog("Pay TV Bill", "Paying TV Bill"+", Please wait...", SweetAlertDialog.PROGRESS_TYPE);
            // Arguments go in constructor order: user name, operator, account number, account
            // name, amount, phone number, stored key and the fixed type "tvbill". The amount is
            // sent as the trimmed text typed in.
            PayTVBillReq transactionreq = new PayTVBillReq(sharedPrefs.getUserName(),operator, accountNumber, accountName, amount, phoneNumber, sharedPrefs.getKey(), "tvbill");
            VendApiManager vendApiManager = VendApiManager.getInstance();
            vendApiManager.tvPaybill(transactionreq, new Callback<PayTVBillRes>() {
                @Override
                public void onResponse(Call<PayTVBillRes> call, Response<PayTVBillRes> response) {
                    // The progress dialog is dismissed first, whatever the outcome.
                    _sweetAlertDialog.dismissWithAnimation();
                    if (response.isSuccessful()) {
                        PayTVBillRes payTVBillRes = response.body();
                        showToast(payTVBillRes.getMsg(), false);

                        // With no transaction object the status stays 0, so neither branch below
                        // runs and only the top-level message toast appears.
                        int transactionStatus = 0;
                        if (payTVBillRes.getTransaction() != null) {
                            transactionStatus = payTVBillRes.getTransaction().getStatus();
                        }
                        // Status 1 opens the bill view, status 2 shows the transaction's message
                        if ((String.valueOf(transactionStatus) != null) && transactionStatus == 1) {
                            Intent ptv = new Intent(getApplicationContext(), TVBillViewActivity.class);
                            Bundle args = new Bundle();
                            // The whole response, not just its transaction, is passed under the
                            // "transaction" key, and canPrint tells the bill view to allow
                            // printing.
                            args.putSerializable("transaction",payTVBillRes);
                            ptv.putExtras(args);
                            ptv.putExtra("canPrint", true);
                            showSweetDialog("Transaction Successful", "Transaction Completed Successfully",SweetAlertDialog.SUCCESS_TYPE);
                            _sweetAlertDialog.dismissWithAnimation();

                            // finish after startActivity removes this form from the back stack, so
                            // going back skips the paid bill form.
                            startActivity(ptv);
                            finish();
                            showToast(payTVBillRes.getMsg(), false);
                        } else if ((String.valueOf(transactionStatus) != null) && transactionStatus == 2) {
                            showToast(payTVBillRes.getTransaction().getMsg(), false);
                        }
                    } else {
                        // Non-success HTTP codes hand the raw error body to the inherited handler.
                        errorHandler(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<PayTVBillRes> call, Throwable t) {
                    // Reached when no usable response arrives, for example on a network error, and
                    // it always shows the server-unreachable text.
                    _sweetAlertDialog.dismissWithAnimation();
                    showToast(getString(R.string.server_unreachable), true);
                }
            });
        }
    }
}
