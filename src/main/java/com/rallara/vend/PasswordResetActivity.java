/*
 * Changes the signed-in user's password. onStart wires the change button so that a click runs
 * validatePasswordReset() and, only if both fields are non-empty, changePassword(). The request
 * carries the stored username and key from sharedPrefs, the action "changepassword" and the
 * trimmed old and new passwords, and is sent through VendApiManager. A status of 0 calls
 * sharedPrefs.clear() and replaces this screen with LoginActivity; any other status only shows the
 * server message.
 */
package com.rallara.vend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.databinding.ActivityPasswordResetBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.auth.ChangePasswordReq;
import com.rallara.vend.retrofit.models.auth.ChangePasswordRes;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordResetActivity extends BaseActivity {

    private ActivityPasswordResetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPasswordResetBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The listener is set in onStart, so it is reassigned each time the activity becomes
        // visible. setOnClickListener keeps a single listener, so the listeners do not stack.
        binding.pwChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validatePasswordReset()) {
                    changePassword();
                }
            }
        });
    }

    /**
     * Returns true only when both fields are non-empty, checking the old password first. An error
     * on either field is cleared only once both pass. Any exception is printed, and the method
     * then returns false, so no request is sent.
     */
    private boolean validatePasswordReset() {
        try {
            // The emptiness check uses the same trimmed text that the request sends, so an
            // all-space password counts as empty.
            if (binding.pwChangeOldPassword.getText().toString().trim().isEmpty()) {
                binding.tlOldPassword.setError("Old password cannot be empty");
                return false;
            }

            if (binding.pwChangeNewPassword.getText().toString().trim().isEmpty()) {
                binding.tlNewPassword.setError("New password cannot be empty");
                return false;
            }
            binding.tlOldPassword.setError(null);
            binding.tlNewPassword.setError(null);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private void changePassword() {
        // Offline attempts stop here, before the progress dialog opens.
        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
            return;
        }
        showSweetDialog("Change Password", "Changing password, Please wait...", SweetAlertDialog.PROGRESS_TYPE);

        /**
         * ChangePassword And Redirect
         */
        ChangePasswordReq changePasswordReq = new ChangePasswordReq(
                sharedPrefs.getUserName(),
                sharedPrefs.getKey(),
                "changepassword",
                binding.pwChangeOldPassword.getText().toString().trim(),
                binding.pwChangeNewPassword.getText().toString().trim()
        );

        VendApiManager apiManager = VendApiManager.getInstance();
        apiManager.changePassword(changePasswordReq, new Callback<ChangePasswordRes>() {
            @Override
            public void onResponse(Call<ChangePasswordRes> call, Response<ChangePasswordRes> response) {
                _sweetAlertDialog.dismissWithAnimation();

                if (response.isSuccessful()) {
                    final ChangePasswordRes changePasswordRes = response.body();
                    // Status 0 is the success code. For an HTTP response that is not successful,
                    // the dialog is dismissed and no message is shown.
                    if (changePasswordRes.getStatus() == 0) {

                        showToast(changePasswordRes.getMsg(), true);
                        // Stored values are cleared before LoginActivity starts, so the stored
                        // username and key are no longer available when the next screen opens.
                        sharedPrefs.clear();
                        openLoginActivity();
                    } else {
                        showToast(changePasswordRes.getMsg(), true);
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordRes> call, Throwable t) {
                _sweetAlertDialog.dismissWithAnimation();
                // Reached on transport errors only; an HTTP error status goes through onResponse.
                showToast("Server unreachable! Contact support team for help", true);
            }
        });
    }

    /**
     * finish() removes this screen, so Back from the login form does not return to the password
     * change.
     */
    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
