/*
 * Takes an Mpesa RFN from a text field and sends it to the server for the logged-in user,
 * following the same flow as EquityRFN. Pressing Send disables the button, checks that the field
 * is not empty, starts the request and closes the screen when the reply comes. If the field is
 * empty, Send is re-enabled and an error appears on the input layout. The request reuses the
 * Equity RFN request and response types and the equityRFN call, and only the action string
 * "mpesarfn" sets it apart.
 */
package com.rallara.vend.views.misc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.databinding.ActivityMpesaRfnactivityBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.equityRFN.EquityRFNReq;
import com.rallara.vend.retrofit.models.equityRFN.EquityRFNRes;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MpesaRFNActivity extends BaseActivity {
    private Button sendView;
    private ActivityMpesaRfnactivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMpesaRfnactivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Button cancelView = findViewById(R.id.cancelButton);
        sendView = findViewById(R.id.vendButton);
        sendView.setText("Send");
        cancelView.setText("Cancel");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This will stop user from pressing button multiple times
                sendView.setEnabled(false);
                // postData closes the screen once the reply has come, or at once when no network
                // is found.
                if (validateVendingDetails()) {
                    postData();
                } else {
                    // Send comes back only after a failed check, because a successful send closes
                    // the screen.
                    sendView.setEnabled(true);
                }
            }
        });
    }


    private void cancel() {
        finish();
    }

    /**
     * Accepts text that is not empty once trimmed, as postData sends it; for example, " " is
     * refused like an empty field.
     */
    private boolean validateVendingDetails() {
        boolean valid = false;
        try {
            String refNo = binding.miscTextRfn.getText().toString().trim();
            if (!refNo.isEmpty()) {
                // Clearing the error wipes any message left by an earlier empty submission.
                binding.tlEquitRFN.setError(null);
                valid = true;
            } else {
                binding.tlEquitRFN.setError("Please enter the Mpesa RFN");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return valid;
    }

    private void postData() {
        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
            finish();
        } else {
            showSweetDialog("Send Mpesa RFN", "Sending RFN, Please wait...", SweetAlertDialog.PROGRESS_TYPE);
            // Same request type as the Equity screen, with "mpesarfn" as the action and the
            // trimmed RFN as the last field.
            EquityRFNReq equityRFNReq = new EquityRFNReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "mpesarfn", binding.miscTextRfn.getText().toString().trim());
            VendApiManager vendApiManager = VendApiManager.getInstance();
            vendApiManager.equityRFN(equityRFNReq, new Callback<EquityRFNRes>() {
                @Override
                public void onResponse(Call<EquityRFNRes> call, Response<EquityRFNRes> response) {
                    _sweetAlertDialog.dismissWithAnimation();
                    finish();
                    // A non-2xx reply only closes the dialog, and no message is shown.
                    if (response.isSuccessful()) {
                        EquityRFNRes equityRFNRes = response.body();
                        showToast(equityRFNRes.getMsg(), true);
                    }
                }

                @Override
                public void onFailure(Call<EquityRFNRes> call, Throwable t) {
                    _sweetAlertDialog.dismissWithAnimation();
                    finish();
                    showToast("Server unreachable! Contact support team for help", true);
                }
            });
        }
    }
}
