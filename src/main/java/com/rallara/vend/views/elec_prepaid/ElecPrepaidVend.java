/*
 * Runs the prepaid electricity vend screen. The user enters a meter number and an amount, Vend
 * validates both fields, and on success a charges confirmation fragment opens with the two values
 * as arguments. Cancel just closes the activity. A separate meter lookup builds a verify request
 * from the stored user name and key. Depending on the server's status, it either reveals the
 * customer name and amount section or reports the error and hides that section again; only the
 * reply for the meter still in the field is shown. The amount and meterNumber fields are set only
 * by a passing validation, meterNumber to the verified meter whose name is shown, and the fragment
 * arguments are read from them afterwards.
 */
package com.rallara.vend.views.elec_prepaid;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.databinding.ElecMeterVerifyBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.VerifyMeterDetailsReq;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.VerifyMeterDetailsRes;
import com.rallara.vend.views.dialog.DialogConfirmTransactionCharges;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElecPrepaidVend extends BaseActivity {
    private Context context;
    private Button vendView;
    private ElecMeterVerifyBinding binding;
    /**
     * Filled by validateVendingDetails and read by showConfirmTransactionCharges. Both stay null
     * until a validation succeeds.
     */
    private String amount, meterNumber;
    /** The meter whose customer name is shown; the token is bought for it. */
    private String verifiedMeterNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ElecMeterVerifyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The progress bar starts hidden. Only the vend click and the meter lookup change it.
        binding.editTextProgressBar.setVisibility(View.GONE);
        context = this;

        // The meter is looked up as it is typed, as on the postpaid screen.
        binding.meterNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence meterNo, int start, int before, int count) {
                if (meterNo.length() > 7) {
                    binding.editTextProgressBar.setVisibility(View.VISIBLE);
                    getMeterDetails();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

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
            public void onClick(View v) {
                binding.editTextProgressBar.setVisibility(View.VISIBLE);
                // The confirmation opens only when both fields are filled. Otherwise validation
                // has already set an error on the first empty field.
                if (validateVendingDetails()) {
                    showConfirmTransactionCharges();
                }

                binding.editTextProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void cancel() {
        finish();
    }

    private void getMeterDetails() {

        // The meter text is trimmed here, so surrounding spaces are not sent with the verify
        // request. The action string is fixed as verify.
        final String meter = binding.meterNumber.getText().toString().trim();
        final VerifyMeterDetailsReq verifyMeterDetailsReq = new VerifyMeterDetailsReq(
                sharedPrefs.getUserName(),
                meter,
                sharedPrefs.getKey(),
                "verify"

        );

        VendApiManager vendApiManager = VendApiManager.getInstance();
        vendApiManager.getUserMeterDetails(verifyMeterDetailsReq, new Callback<VerifyMeterDetailsRes>() {
            @Override
            public void onResponse(Call<VerifyMeterDetailsRes> call, Response<VerifyMeterDetailsRes> response) {
                // Retrofit delivers this callback on the main thread after the request completes,
                // so the bar is hidden for every HTTP response, as in onFailure.
                binding.editTextProgressBar.setVisibility(View.GONE);
                // A reply for a meter that has since been edited is stale; the reply for the meter
                // now in the field is the one shown.
                if (!meter.equals(binding.meterNumber.getText().toString().trim())) {
                    return;
                }

                VerifyMeterDetailsRes verifyMeterDetailsRes = response.body();


                // Both checks must hold before the body is used. Status 0 counts as a verified
                // meter. Any other status shows the server message as a toast and leaves the name
                // and amount sections as they were.
                if (response.isSuccessful() && response.body() != null) {


                    assert verifyMeterDetailsRes != null;
                    if (verifyMeterDetailsRes.getStatus() == 0) {
                        verifiedMeterNumber = meter;
                        binding.meterNameResults.setVisibility(View.VISIBLE);
                        binding.meterName.setText(verifyMeterDetailsRes.getCustomerName());
                        binding.vendAmountView.setVisibility(View.VISIBLE);

                    } else {
                        showToast(verifyMeterDetailsRes.getMsg(), false);

                    }
                } else {
                    // Non-2xx or empty responses get a non-cancelable dialog that closes only
                    // through its cancel button. The name and amount sections are then reset, so
                    // no name from an earlier lookup stays beside a failed one.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    AlertDialog ad = builder.create();
                    ad.setCancelable(false);
                    ad.setTitle("Error");
                    // Error responses carry no parsed body
                    ad.setMessage(verifyMeterDetailsRes != null ? verifyMeterDetailsRes.getMsg() : response.message());
                    ad.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    ad.show();

                    binding.meterNameResults.setVisibility(View.GONE);
                    binding.meterName.setText("");
                    binding.vendAmountView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VerifyMeterDetailsRes> call, Throwable t) {
                // Network or conversion failures hide the bar and raise a toast. The name and
                // amount sections keep whatever a previous lookup showed.
                binding.editTextProgressBar.setVisibility(View.GONE);
                showToast("Server unreachable! Contact support team for help", true);
            }
        });

    }

    /**
     * Checks the meter field first and then the amount, so at most one error is set per call; for
     * example, when both are empty only the meter field is marked. Old errors are cleared only
     * when both pass, and any exception leaves the result false.
     */
    private boolean validateVendingDetails() {
        boolean status = false;

        try {
            if (binding.meterNumber.getText().toString().isEmpty()) {
                binding.tlMeterNumber.setError("Meter number cannot be empty");

            } else if (binding.vendAmount.getText().toString().isEmpty()) {
                binding.tlVendAmount.setError("Amount cannot be empty");
            } else {
                binding.tlMeterNumber.setError(null);
                binding.tlVendAmount.setError(null);

                // The amount is stored untrimmed, exactly as typed; the meter is the verified one.
                meterNumber = verifiedMeterNumber;
                amount = binding.vendAmount.getText().toString();
                status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }


    /**
     * Adds the fragment over the activity's content root and puts the transaction on the back
     * stack, so Back removes the fragment before it closes the activity. It relies on amount and
     * meterNumber having just been set by a passing validation.
     */
    private void showConfirmTransactionCharges() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogConfirmTransactionCharges newFragment = new DialogConfirmTransactionCharges();

        Bundle args = new Bundle();
        args.putString("amount", this.amount);
        args.putString("meterNumber", this.meterNumber);
        newFragment.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, newFragment).addToBackStack(null).commit();
    }
}
