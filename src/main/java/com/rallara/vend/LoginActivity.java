/*
 * Signs a user in, or skips the form when sharedPrefs already marks the user as logged in. The
 * password field's editor action and the sign-in button both lead to validate(), which checks that
 * the username and then the password are not empty before calling attemptLogin(). attemptLogin()
 * checks the network, shows a progress dialog and posts the credentials through AuthApiManager.
 * Only a response whose message is exactly "Success" stores the key, balance and username and
 * opens HomeActivity. The sign-up button opens the administrator details dialog instead.
 * sharedPrefs, _sweetAlertDialog and the toast, dialog and network helpers are inherited from
 * BaseActivity.
 */
package com.rallara.vend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.databinding.ActivityLoginBinding;
import com.rallara.vend.retrofit.AuthApiManager;
import com.rallara.vend.retrofit.models.auth.AuthRequest;
import com.rallara.vend.retrofit.models.auth.AuthResponse;
import com.rallara.vend.views.dialog.DialogAdministratorDetails;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    // UI references.
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        /**
         * redirect user if they are already logged in
         */
        boolean isUserIn = sharedPrefs.getIsLoggedIn();
        // The layout is already set at this point, and the rest of onCreate still runs after
        // redirectUser(), because finish() does not return from this method.
        if (isUserIn) {
            redirectUser();
        }

        // Set up the login form.
        binding.password.setOnEditorActionListener((TextView textView, int id, KeyEvent keyEvent) -> {
            // IME_NULL is the action id sent for a plain Enter key. Returning true consumes the
            // event, so the keyboard's default action does not also run. Any other action id
            // returns false and falls through to default handling.
            if (id == R.id.login || id == EditorInfo.IME_NULL) {
                validate();
                return true;
            }
            return false;
        });

        binding.emailSignInButton.setOnClickListener(this);
        binding.signUp.setOnClickListener(this);
    }

    /**
     * Only the first empty field gets focus and an error; with both fields empty, only the
     * username is flagged. Both error texts are cleared only when both fields pass, so an earlier
     * username error stays visible while the password is being flagged.
     */
    public void validate() {
        String email = binding.email.getText().toString().trim();
        String password = binding.password.getText().toString().trim();

        // Check that a username was given.
        if (TextUtils.isEmpty(email)) {
            binding.email.requestFocus();
            binding.tlEmail.setError("Please provide your username");
        }

        //check that a password was given
        else if (TextUtils.isEmpty(password)) {
            binding.password.requestFocus();
            binding.tlPassword.setError("Please provide your password");
        } else {
            binding.tlEmail.setError(null);
            binding.tlPassword.setError(null);
            attemptLogin();
        }
    }

    /**
     * finish() takes this screen off the back stack, so pressing Back on HomeActivity does not
     * return to the login form.
     */
    public void redirectUser() {
        Intent toHome = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(toHome);
        finish();
    }

    /**
     * Sends and stores the username trimmed, as validate() checked it; the password goes as typed.
     */
    private void attemptLogin() {
        // The network check runs before the progress dialog is shown, so an offline attempt leaves
        // no dialog to dismiss.
        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
            return;
        }

        showSweetDialog("Sign In", "Signing In, Please wait...", SweetAlertDialog.PROGRESS_TYPE);

        /**
         * Login
         */
        AuthRequest authRequest = new AuthRequest(binding.email.getText().toString().trim(), binding.password.getText().toString());
        AuthApiManager authApiManager = AuthApiManager.getInstance();
        authApiManager.loginUser(authRequest, new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // The progress dialog is dismissed first on every response path, before the body
                // is inspected.
                _sweetAlertDialog.dismissWithAnimation();

                if (response.isSuccessful()) {
                    AuthResponse authResponse = response.body();

                    // Success is decided by the exact text of msg, not by the HTTP status. Any
                    // other message, for example an error text sent with HTTP 200, is only shown
                    // as a toast, and nothing is stored.
                    if (authResponse.getMsg().equals("Success")) {

                        /**
                         * Store details to sharePreference
                         */
                        sharedPrefs.setKey(authResponse.getKey());
                        sharedPrefs.setBalance(authResponse.getBalance());
                        // The username is read again from the field when the response arrives, not
                        // from the request that was sent.
                        sharedPrefs.setUsername(binding.email.getText().toString().trim());

                        // The flag is set after the key, balance and username are stored; it is
                        // the value onCreate checks to skip this screen.
                        sharedPrefs.setIsLoggedIn(true);

                        showToast(authResponse.getMsg(), false);

                        //redirect to Home Page
                        redirectUser();

                    } else {
                        showToast(authResponse.getMsg(), false);
                    }

                } else {
                    // A non-2xx status hands the raw error body to BaseActivity's errorHandler.
                    errorHandler(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Covers transport failures such as timeouts or an unreachable host, where no HTTP
                // response exists.
                _sweetAlertDialog.dismissWithAnimation();
                showToast(getString(R.string.server_unreachable), true);
            }
        });
    }

    /**
     * The dialog gets an empty argument bundle. It is added over android.R.id.content and put on
     * the back stack, so Back removes the dialog rather than closing the activity.
     */
    private void showAdministratorDetailsDialog() {
        // Create an instance of the dialog fragment and show it
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogAdministratorDetails newFragment = new DialogAdministratorDetails();
        Bundle args = new Bundle();
        newFragment.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, newFragment).addToBackStack(null).commit();
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; a click from any other view does nothing.
        if (v.getId() == R.id.email_sign_in_button) {
            validate();
        } else if (v.getId() == R.id.sign_up) {
            showAdministratorDetailsDialog();
        }
    }
}
