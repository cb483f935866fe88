/*
 * Takes an Equity RFN typed into a text field and sends it to the server for the logged-in user.
 * Pressing Send disables the button, checks that the field is not empty, and starts the request
 * through VendApiManager. If the field is empty, Send is re-enabled and an error appears on the
 * input layout. The server's reply comes back in a callback that dismisses the progress dialog,
 * closes the screen and shows the message as a toast.
 */
package com.rallara.vend.views.misc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.databinding.MiscEquityRfnBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.equityRFN.EquityRFNReq;
import com.rallara.vend.retrofit.models.equityRFN.EquityRFNRes;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EquityRFN extends BaseActivity {
    private Button sendView;
    private MiscEquityRfnBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MiscEquityRfnBinding.inflate(getLayoutInflater());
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
                    // Send is re-enabled only when validation fails. After a send the activity
                    // closes, so the button stays disabled.
                    sendView.setEnabled(true);
                }
            }
        });
    }


    private void cancel() {
        finish();
    }

    /**
     * Checks that the text is not empty once trimmed, as postData sends it; for example, "  " is
     * refused like an empty field.
     */
    private boolean validateVendingDetails() {
        boolean valid = false;
        try {
            String refNo = binding.miscTextRfn.getText().toString().trim();
            if (!refNo.isEmpty()) {
                // Clearing the error removes any message left over from an earlier failed attempt.
                binding.tlEquitRFN.setError(null);
                valid = true;
            } else {
                binding.tlEquitRFN.setError("Please enter the equity RFN");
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
            showSweetDialog("Send Equity RFN", "Sending RFN, Please wait...", SweetAlertDialog.PROGRESS_TYPE);
            // The third field is the action "rfn" and the fourth is the trimmed RFN.
            // MpesaRFNActivity builds the same request type but with "mpesarfn".
            EquityRFNReq equityRFNReq = new EquityRFNReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "rfn", binding.miscTextRfn.getText().toString().trim());
            VendApiManager vendApiManager = VendApiManager.getInstance();
            vendApiManager.equityRFN(equityRFNReq, new Callback<EquityRFNRes>() {
                @Override
                public void onResponse(Call<EquityRFNRes> call, Response<EquityRFNRes> response) {
                    _sweetAlertDialog.dismissWithAnimation();
                    finish();
                    // Non-2xx replies close the dialog and show nothing to the user.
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
