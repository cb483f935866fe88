/*
 * Abstract base for the app's fragments, sharing the activity base's dialog, toast, connectivity,
 * navigation and error-handling helpers and adding control of a progress bar found in the
 * fragment's view. onCreate prepares sharedPrefs from the host activity and a Gson held in a
 * static field, and errorHandler relies on those preferences. The fragment also takes part in the
 * app's back-press interface with an empty default handler that subclasses can replace.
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
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.rallara.vend.interfaces.OnBackPressed;
import com.rallara.vend.sharedPrefs.SharedPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.NoSuchElementException;
import java.util.Scanner;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses inherit an empty onBackPressed and override it only when they need their own back
 * handling.
 */
public abstract class BaseFragment extends Fragment implements OnBackPressed {
    //Public vars
    public static Gson gson;
    public ProgressBar mProgressBar;
    public SharedPrefs sharedPrefs;
    public SweetAlertDialog _sweetAlertDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before errorHandler or any subclass use of sharedPrefs; overriding onCreate
        // without calling super leaves it null.
        sharedPrefs = new SharedPrefs(getActivity());
        gson = new Gson();
    }

    public void showSweetDialog(String titleText, String contentText, int type) {
        _sweetAlertDialog = new SweetAlertDialog(getActivity(), type);
        _sweetAlertDialog.setTitleText(titleText);
        _sweetAlertDialog.setContentText(contentText);
        _sweetAlertDialog.show();
    }

    public void showSweetDialog(String titleText, String contentText, int type, String confirmText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        _sweetAlertDialog = new SweetAlertDialog(getActivity(), type);
        _sweetAlertDialog.setTitleText(titleText);
        _sweetAlertDialog.setContentText(contentText);
        _sweetAlertDialog.setConfirmText(confirmText);
        _sweetAlertDialog.setConfirmClickListener(confirmClickListener);
        _sweetAlertDialog.show();
    }

    public void showToast(String message, boolean isLong) {
        // Failures while showing the toast are caught and printed, so a call made after detaching
        // does not propagate an exception.
        try {
            if (isLong)
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs an attached fragment because getActivity() is used without a null check; the transport
     * rules match the other base classes.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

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

    /**
     * Requires the view created in onCreateView; before that getView() is null. Store the bar
     * once, then use showProgressBar and hideProgressBar.
     */
    public void setProgressBar(int id) {
        mProgressBar = getView().findViewById(id);
    }

    public void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides with INVISIBLE rather than GONE, so layout positions stay the same, and does nothing
     * if no bar was set.
     */
    public void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }


    public void startNewActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(getActivity(), activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Starts the activity without CLEAR_TOP, and with finish true closes the whole host activity.
     */
    public void startNewActivity(Class<? extends Activity> activity, boolean finish) {
        startActivity(new Intent(getActivity(), activity));
        if (finish) {
            getActivity().finish();
        }
    }


    /**
     * Intentionally empty default so subclasses without special handling need not implement the
     * interface method.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Parses the error body into a JSON object and uses the first of "error", "detail" or
     * "description" as a long toast. A body that is valid JSON but has none of those keys shows no
     * message at all.
     */
    public void errorHandler(ResponseBody errorBody) {
        JSONObject jObjError = null;
        try {

            // The "\\Z" delimiter reads the entire body as one token. An empty body throws
            // NoSuchElementException, which is caught below with JSONException.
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
                    if (jObjError.getString("detail").toLowerCase().contains("signature") || jObjError.getString("detail").toLowerCase().contains("token")) {
                        sharedPrefs.clear();

                    }
                }
            } else if (jObjError.has("description")) {
                showToast(jObjError.getString("description"), true);

            }

        } catch (JSONException | NoSuchElementException e) {
            // This is reached when the body is empty or not a JSON object.
            showToast("Server error, please try again later", true);
        }


    }

}
