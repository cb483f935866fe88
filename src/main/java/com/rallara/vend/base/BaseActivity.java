/*
 * Shared base for the app's activities, giving subclasses ready-made helpers for dialogs, toasts,
 * connectivity checks, navigation and turning a failed server response into a user message.
 * onCreate creates the SharedPrefs and Gson instances that the rest of the class and subclasses
 * use, so nothing that needs them may run before it. The permission and activity-result launchers
 * are created as fields, so they exist before the activity starts. errorHandler is the one place
 * where a server error can wipe stored preferences.
 */
package com.rallara.vend.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.rallara.vend.sharedPrefs.SharedPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.NoSuchElementException;
import java.util.Scanner;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses that override onCreate must call super.onCreate first, because sharedPrefs and gson
 * stay null until it runs and errorHandler calls sharedPrefs.clear().
 */
public abstract class BaseActivity extends AppCompatActivity {
    //#####public vars#######
    public  Gson gson;
    public SharedPrefs sharedPrefs;
    public ProgressBar mProgressBar;
    /**
     * Built during field initialization, which happens at construction, well before the started
     * state by which the activity result API requires launchers to be registered.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    /**
     * Requests a single permission; the callback only logs grant or denial, so a caller that must
     * react to the outcome has to check the permission again itself.
     */
    protected final ActivityResultLauncher<String> mPermissionResult = registerForActivityResult(new
                    ActivityResultContracts.RequestPermission(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    if (result) {
                        Log.e("NetworkFragment", "onActivityResult: PERMISSION GRANTED");
                    } else {
                        Log.e("NetworkFragment", "onActivityResult: PERMISSION DENIED");
                    }
                }
            });
    protected final ActivityResultContracts.RequestMultiplePermissions multiplePermissionsContract = new ActivityResultContracts.RequestMultiplePermissions();
    /**
     * The result maps each requested permission to whether it was granted. For {CAMERA=true,
     * LOCATION=false}, containsValue(false) is true, so one denial is enough to take the first
     * branch, and either branch only logs.
     */
    protected final ActivityResultLauncher<String[]> multiplePermissionLauncher = registerForActivityResult(multiplePermissionsContract, isGranted -> {
        Log.d("PERMISSIONS", "Launcher result: " + isGranted.toString());
        if (isGranted.containsValue(false)) {
            Log.e("NetworkFragment", "At least one of the permissions was not granted, launching again...");
        } else {
            Log.e("NetworkFragment", "All permissions granted");
        }
    });
    /**
     * Overwritten by every showSweetDialog call without dismissing the earlier dialog, so it
     * refers only to the dialog most recently shown.
     */
    public SweetAlertDialog _sweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefs = new SharedPrefs(this);
        gson = new Gson();
    }


    public void showSweetDialog(String titleText, String contentText, int type) {
        _sweetAlertDialog = new SweetAlertDialog(this, type);
        _sweetAlertDialog.setTitleText(titleText);
        _sweetAlertDialog.setContentText(contentText);
        _sweetAlertDialog.show();
    }

    /**
     * Unlike the three-argument form, this dialog is not cancelable, so the back key and touches
     * outside it do not close it and the user has to act through the confirm button.
     */
    public void showSweetDialog(String titleText, String contentText, int type, String confirmText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        _sweetAlertDialog = new SweetAlertDialog(this, type);
        _sweetAlertDialog.setTitleText(titleText);
        _sweetAlertDialog.setContentText(contentText);
        _sweetAlertDialog.setConfirmText(confirmText);
        _sweetAlertDialog.setCancelable(false);
        _sweetAlertDialog.setConfirmClickListener(confirmClickListener);
        _sweetAlertDialog.show();
    }

    public void showToast(String message, boolean isLong) {
        if (isLong)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false whenever the connectivity service or active network information is
     * unavailable. It never throws for those cases.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Android 10 the older NetworkInfo API is used; "connecting" also counts as
                // available here.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the active network's capabilities are checked. Only cellular,
                // Wi-Fi or Ethernet transports count, so a network reporting none of these, or
                // null capabilities, gives false.
                final Network activeNetwork = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    } else return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        else {
            return false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void startNewActivity(Class<? extends Activity> activity) {
        // FLAG_ACTIVITY_CLEAR_TOP: if the target activity is already in the task, the activities
        // above it are closed and it is brought forward instead of stacking a second copy.
        startActivity(new Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void startNewActivity(Class<? extends Activity> activity, boolean finish) {
        startActivity(new Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        if (finish) {
            // Called after startActivity so the current activity closes only once the new one has
            // been requested.
            finish();
        }
    }


    /**
     * Reads the whole error body, parses it as JSON and shows one message. Keys are tried in the
     * order "error", "detail", "description", and only the first one present is used. A JSON
     * object with none of them shows nothing.
     */
    public void errorHandler(ResponseBody errorBody) {
        JSONObject jObjError = null;
        try {

            // The "\\Z" delimiter makes Scanner return the whole body as one token. An empty body
            // makes next() throw NoSuchElementException, which is caught below with JSONException.
            jObjError = new JSONObject(new Scanner(errorBody.charStream()).useDelimiter("\\Z").next());//json parsing


            if (jObjError.has("error")) {

                showToast(jObjError.getString("error"), true);
                // clear shared prefs in case invalid signature or invalid token
                if (jObjError.getString("error").toLowerCase().contains("invalid")) {
                    if (jObjError.getString("error").toLowerCase().contains("signature") || jObjError.getString("error").toLowerCase().contains("token")) {
                        sharedPrefs.clear();

                    }
                }
            } else if (jObjError.has("detail")) {
                showToast(jObjError.getString("detail"), true);
                // clear shared prefs in case invalid signature or invalid token
                if (jObjError.getString("detail").toLowerCase().contains("invalid")) {
                    if (jObjError.getString("detail").toLowerCase().contains("signature") || jObjError.getString("detail").toLowerCase().contains("token")
                    ) {
                        sharedPrefs.clear();

                    }
                }
            } else if (jObjError.has("description")) {
                showToast(jObjError.getString("description"), true);

            }

        } catch (JSONException | NoSuchElementException e) {
            // This is reached when the body is empty or not a JSON object, such as an HTML error
            // page.
            showToast("Server error, please try again later", true);
        }


    }


}
