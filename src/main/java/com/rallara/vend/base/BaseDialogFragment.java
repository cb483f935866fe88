/*
 * Base dialog fragment offering the same helpers as the activity base: dialogs, toasts, a
 * connectivity check, navigation and server-error handling, plus control of an optional progress
 * bar. onCreate sets up sharedPrefs from the host activity and the shared Gson, so errorHandler
 * depends on it having run. Most helpers go through getActivity() and so expect the fragment to be
 * attached, and setProgressBar also needs the fragment's view to exist.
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
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.rallara.vend.sharedPrefs.SharedPrefs;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.NoSuchElementException;
import java.util.Scanner;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDialogFragment extends DialogFragment {
    //Public vars
    public static Gson gson;
    public ProgressBar mProgressBar;
    public SharedPrefs sharedPrefs;
    public SweetAlertDialog _sweetAlertDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null in onCreate, because a fragment is attached before it is
        // created, so SharedPrefs gets a real context here.
        sharedPrefs = new SharedPrefs(getActivity());
        gson = new Gson();
    }

    public void showSweetDialog(String titleText, String contentText, int type) {
        _sweetAlertDialog = new SweetAlertDialog(getActivity(), type);
        _sweetAlertDialog.setTitleText(titleText);
        _sweetAlertDialog.setContentText(contentText);
        _sweetAlertDialog.show();
    }

    /**
     * This overload does not call setCancelable(false), so unlike the activity version the dialog
     * can still be dismissed with the back key or an outside touch.
     */
    public void showSweetDialog(String titleText, String contentText, int type, String confirmText, SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        _sweetAlertDialog = new SweetAlertDialog(getActivity(), type);
        _sweetAlertDialog.setTitleText(titleText);
        _sweetAlertDialog.setContentText(contentText);
        _sweetAlertDialog.setConfirmText(confirmText);
        _sweetAlertDialog.setConfirmClickListener(confirmClickListener);
        _sweetAlertDialog.show();
    }

    public void showToast(String message, boolean isLong) {
        // Any exception from building or showing the toast is printed and swallowed, so a late
        // call, for example after the fragment has left its activity, does not crash the caller.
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
     * getActivity() is dereferenced straight away, so this must only be called while the fragment
     * is attached. Otherwise the result follows the same version-dependent rules as in the
     * activity base: only cellular, Wi-Fi or Ethernet count from Android 10 on.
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
     * getView() is only non-null once the fragment's view has been created, so call this from
     * onViewCreated or later. The id must belong to a view inside this fragment's layout.
     */
    public void setProgressBar(int id) {
        mProgressBar = getView().findViewById(id);
    }

    /**
     * Does nothing until setProgressBar has stored a view, so it is safe to call before the bar is
     * set up.
     */
    public void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (mProgressBar != null) {
            // INVISIBLE keeps the bar's space in the layout, so surrounding views do not shift
            // when it hides.
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }


    public void startNewActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(getActivity(), activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void startNewActivity(Class<? extends Activity> activity, boolean finish) {
        // Unlike the single-argument form, this adds no flags. With finish true it closes the host
        // activity, not just this dialog.
        startActivity(new Intent(getActivity(), activity));
        if (finish) {
            getActivity().finish();
        }
    }


    /**
     * Declared here rather than inherited, and it does nothing; a subclass can override it to
     * handle the back key.
     */
    public void onBackPressed() {

    }


    /**
     * Shows the first of "error", "detail" or "description" that the JSON body contains. Only an
     * "error" or "detail" text holding "invalid" together with "signature" or "token" clears the
     * preferences.
     */
    public void errorHandler(ResponseBody errorBody) {
        JSONObject jObjError = null;
        try {

            // The whole body is read as one token. An empty body throws NoSuchElementException,
            // which is caught below with JSONException.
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
                    // Case is ignored, so "Invalid signature" matches as well, and the toast has
                    // already been shown before the clear.
                    if (jObjError.getString("detail").toLowerCase().contains("signature") || jObjError.getString("detail").toLowerCase().contains("token")) {
                        sharedPrefs.clear();

                    }
                }
            } else if (jObjError.has("description")) {
                showToast(jObjError.getString("description"), true);

            }

        } catch (JSONException | NoSuchElementException e) {
            // This is reached for an empty or non-JSON body, for example an HTML error page.
            showToast("Server error, please try again later", true);
        }


    }

}
