/*
 * Shows one of three sales reports (end of day, end of month or Z-report) fetched from the server,
 * and lets the user share it as plain text or send it to a Bluetooth print service as JSON. Each
 * fetch method stores the parsed response in its own field, recomputes the shared airtime pin
 * total and fills the same set of text views, so the screen always shows the last report that
 * answered. The share and print menu actions then pick a report by checking the Z-report field
 * first, then end of day, then end of month. The end-of-day report is requested as soon as the
 * screen is created, and the radio group triggers the others. Resetting the Z-report is a separate
 * server call that closes the screen when it succeeds.
 */
package com.rallara.vend.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.bt.BluetoothService;
import com.rallara.vend.databinding.ActivityReportsBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.reports.EndOfDayReq;
import com.rallara.vend.retrofit.models.reports.EndOfDayRes;
import com.rallara.vend.retrofit.models.reports.EndOfMonthReq;
import com.rallara.vend.retrofit.models.reports.EndOfMonthRes;
import com.rallara.vend.retrofit.models.reports.Pin;
import com.rallara.vend.retrofit.models.reports.ResetZReportReq;
import com.rallara.vend.retrofit.models.reports.ResetZReportRes;
import com.rallara.vend.retrofit.models.reports.ZReportReq;
import com.rallara.vend.retrofit.models.reports.ZReportRes;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reset button itself through View.OnClickListener, while menu and radio events use
 * overrides and an inline listener.
 */
public class ReportsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding for the reports layout; set in onCreate and used by every callback that fills
     * the report fields.
     */
    private ActivityReportsBinding binding;
    /**
     * Last Z-report response. It is cleared when end of day or end of month is chosen, so share
     * and print use the report on screen; while it is set, they use it ahead of the other two.
     */
    private ZReportRes data;
    /**
     * Last end-of-day response. It is cleared when the end-of-month option is chosen, so that
     * report can take its turn in the share and print checks.
     */
    private EndOfDayRes endOfDay;
    /**
     * Last end-of-month response. It is reached by share and print only when neither data nor
     * endOfDay is set.
     */
    private EndOfMonthRes endOfMonth;
    /**
     * Sum of getNumPins over the airtime pins of whichever report answered last. It is shared by
     * all three reports and used by both the share text and the print JSON, so it always matches
     * the most recent response, not necessarily the report being shared.
     */
    private int totalPinsCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating through the binding and passing its root to setContentView makes the views
        // reachable as binding fields. The toolbar is still looked up by id.
        binding = ActivityReportsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can be null, so the Up button and title settings are applied only
        // when an action bar was installed from the toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The title is set on the toolbar directly because the action bar's own title display was
        // turned off just above.
        toolbar.setTitle(R.string.title_activity_reports);

        // End of day is the default report: it is fetched on every creation, before any radio
        // button is touched.
        endOfDayReport();

        // Each radio choice starts a fresh network request. Results arrive asynchronously and
        // simply overwrite the shared views, so switching quickly shows whichever response comes
        // back last.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdoEndOfDay) {
                    data = null;
                    endOfDayReport();
                }
                else if (checkedId == R.id.rdoEndOfMonth) {
                    // Clearing the Z report and endOfDay here lets share and print fall through to
                    // the end-of-month report.
                    data = null;
                    endOfDay = null;
                    endOfMonthReport();
                }
                else if (checkedId == R.id.rdoZReport) {
                    // The reset button is only made visible on this path and is not hidden again
                    // when another report is chosen.
                    binding.resetZreport.setVisibility(View.VISIBLE);
                    zReport();
                }
            }
        });

        binding.resetZreport.setOnClickListener(this);
    }

    /**
     * Adds the share and print items from the tools menu. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.tools, menu);
        return true;
    }

    /**
     * Sends the Z-report text through an ACTION_SEND chooser as plain text. The other two share
     * methods follow the same pattern with their own text builder.
     */
    private void shareAction() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        sendIntent.setType("text/plain");

        startActivity(sendIntent);
    }
    private void shareEndOfDayAction() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getEndOfDayShareContent());
        sendIntent.setType("text/plain");

        startActivity(sendIntent);
    }
    private void shareEndOfMonthAction() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getEndOfMonthShareContent());
        sendIntent.setType("text/plain");

        startActivity(sendIntent);
    }

    /**
     * Starts BluetoothService with the Z-report print JSON in the "data" extra. The end-of-day and
     * end-of-month versions differ only in which builder they call.
     */
    private void printAction() {
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", getPrintContent());
        startService(i);
    }
    private void printEndOfDayAction() {
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", getEndOfDayPrintContent());
        startService(i);
    }
    private void printEndOfMonthAction() {
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", getEndOfMonthPrintContent());
        startService(i);
    }

    /**
     * Home closes the screen and returns true. Share and print break out of the switch and return
     * whatever the superclass returns for the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
            // Only one report is shared: the first non-null of data, endOfDay and endOfMonth, in
            // that order. If all three are null, nothing happens.
            case R.id.action_share:
                if (data != null) {
                    shareAction();
                }
                else
                if (endOfDay != null) {
                    shareEndOfDayAction();
                }
                else
                if (endOfMonth != null) {
                    shareEndOfMonthAction();
                }
                break;
            // Print uses the same precedence as share, and the screen finishes right after the
            // print service has been started.
            case R.id.action_print:
                if (data != null) {
                    printAction();
                    // finish runs right after startService, so the screen closes while the service
                    // handles the print data.
                    finish();
                }
                else
                if (endOfDay != null) {
                    printEndOfDayAction();
                    finish();
                }
                else
                if (endOfMonth != null) {
                    printEndOfMonthAction();
                    finish();
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks connectivity first. If there is none, a toast is shown and no request or dialog is
     * created. Otherwise the request is sent with the stored user name and key, and the response
     * callback fills the views.
     */
    private void endOfDayReport() {
        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
        }
        else {
            // The wait dialog is opened before the request and dismissed first in both onResponse
            // and onFailure.
            showSweetDialog("Fetching End of Day Report", "Fetching, Please wait...", SweetAlertDialog.PROGRESS_TYPE);
            // The third argument is the fixed action string that tells the server which report to
            // build; the month, Z-report and reset requests each pass their own.
            final EndOfDayReq endOfDayReq = new EndOfDayReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "endofday");
            VendApiManager vendApiManager = VendApiManager.getInstance();
            vendApiManager.endOfDayReport(endOfDayReq, new Callback<EndOfDayRes>() {
                @Override
                public void onResponse(Call<EndOfDayRes> call, Response<EndOfDayRes> response) {
                    _sweetAlertDialog.dismissWithAnimation();
                    // A non-2xx HTTP response goes to errorHandler with the raw error body. Only a
                    // successful response is parsed into EndOfDayRes.
                    if (response.isSuccessful()) {
                        EndOfDayRes endOfDayRes = response.body();
                        // The response is stored before its status is checked, so even a non-zero
                        // status leaves endOfDay set and available to share and print.
                        endOfDay = endOfDayRes;
                        // Status 0 is the only case that fills the views. Any other status just
                        // shows the server's message and leaves the previous values on screen.
                        if (endOfDayRes.getStatus() == 0) {
                            List<Pin> pinsArray = endOfDayRes.getAirtime().getPins();
                            // count only the pins of this report
                            totalPinsCount = 0;
                            // Sums the pin quantity of every airtime pin entry. For example,
                            // entries with 3 and 5 pins give totalPinsCount 8, and an empty list
                            // leaves it at 0.
                            if (!pinsArray.isEmpty()){
                                for (Pin p : pinsArray) {
                                    totalPinsCount += p.getNumPins();
                                }
                            }

                            showToast("Success", false);
                            binding.tvReportTitle.setText(endOfDayRes.getTitle());
                            binding.tvVendor.setText(endOfDayRes.getVendor());
                            binding.tvStartDate.setText(endOfDayRes.getFromdate());
                            binding.tvEndDate.setText(endOfDayRes.getTodate());
                            binding.tvBalance.setText(endOfDayRes.getBalance());
                            binding.tvCommission.setText(endOfDayRes.getCommision());
                            // The counts and sums are passed to setText as returned by the
                            // getters, while the pin total is an int and is converted with
                            // String.valueOf.
                            binding.tvCount.setText(endOfDayRes.getPrepaidelec().getTotalCount());
                            binding.tvPrepaidAmount.setText(endOfDayRes.getPrepaidelec().getTotalSum());
                            binding.tvPostpaidCount.setText(endOfDayRes.getPostpaidelec().getTotalCount());
                            binding.tvPostpaidAmount.setText(endOfDayRes.getPostpaidelec().getTotalSum());
                            binding.tvAirtimeCount.setText(String.valueOf(totalPinsCount));
                            binding.tvAirtimeAmount.setText(endOfDayRes.getAirtime().getTotalAmount());
                        }
                        else {
                            // A non-zero status shows the server message as a toast.
                            showToast(endOfDayRes.getMsg(), false);
                        }
                    }
                    else {
                        // A non-2xx HTTP response is handed to errorHandler with the raw error
                        // body.
                        errorHandler(response.errorBody());
                    }
                }

                // A transport failure, with no HTTP response at all, only dismisses the dialog and
                // shows the server-unreachable message. Stored report fields are left as they
                // were.
                @Override
                public void onFailure(Call<EndOfDayRes> call, Throwable t) {
                    _sweetAlertDialog.dismissWithAnimation();
                    showToast(getString(R.string.server_unreachable), true);
                }
            });
        }
    }

    /**
     * Same flow as endOfDayReport, but it sends the end-of-month action and stores the result in
     * endOfMonth.
     */
    private void endOfMonthReport() {
        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
        }
        else {
            showSweetDialog("Fetching End of Month Report", "Fetching, Please wait...", SweetAlertDialog.PROGRESS_TYPE);
            final EndOfMonthReq endOfMonthReq = new EndOfMonthReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "endofmonth");
            VendApiManager vendApiManager = VendApiManager.getInstance();
            vendApiManager.endOfMonthReport(endOfMonthReq, new Callback<EndOfMonthRes>() {
                @Override
                public void onResponse(Call<EndOfMonthRes> call, Response<EndOfMonthRes> response) {
                    _sweetAlertDialog.dismissWithAnimation();
                    if (response.isSuccessful()) {
                        EndOfMonthRes endOfMonthRes = response.body();
                        // The result is stored before the status check, as in the end-of-day flow.
                        endOfMonth = endOfMonthRes;
                        if (endOfMonthRes.getStatus() == 0) {
                            // The pin total is recomputed from this report's pins, replacing the
                            // value left by any earlier report.
                            List<Pin> pinsArray = endOfMonthRes.getAirtime().getPins();
                            // count only the pins of this report
                            totalPinsCount = 0;
                            if (!pinsArray.isEmpty()){
                                for (Pin p : pinsArray) {
                                    totalPinsCount += p.getNumPins();
                                }
                            }

                            showToast("Success", false);
                            binding.tvReportTitle.setText(endOfMonthRes.getTitle());
                            binding.tvVendor.setText(endOfMonthRes.getVendor());
                            binding.tvStartDate.setText(endOfMonthRes.getFromdate());
                            binding.tvEndDate.setText(endOfMonthRes.getTodate());
                            binding.tvBalance.setText(endOfMonthRes.getBalance());
                            binding.tvCommission.setText(endOfMonthRes.getCommision());
                            binding.tvCount.setText(endOfMonthRes.getPrepaidelec().getTotalCount());
                            binding.tvPrepaidAmount.setText(endOfMonthRes.getPrepaidelec().getTotalSum());
                            binding.tvPostpaidCount.setText(endOfMonthRes.getPostpaidelec().getTotalCount());
                            binding.tvPostpaidAmount.setText(endOfMonthRes.getPostpaidelec().getTotalSum());
                            binding.tvAirtimeCount.setText(String.valueOf(totalPinsCount));
                            binding.tvAirtimeAmount.setText(endOfMonthRes.getAirtime().getTotalAmount());
                        }
                        else {
                            showToast(endOfMonthRes.getMsg(), false);
                        }
                    }
                    else {
                        errorHandler(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<EndOfMonthRes> call, Throwable t) {
                    _sweetAlertDialog.dismissWithAnimation();
                    showToast(getString(R.string.server_unreachable), true);
                }
            });
        }
    }

    /**
     * Same flow as the other fetches, but it stores the result in data. Since data is checked
     * first by share and print, a loaded Z-report is the one those actions use.
     */
    private void zReport() {
        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
        }
        else {
            showSweetDialog("Fetching Z-Report", "Fetching, Please wait...", SweetAlertDialog.PROGRESS_TYPE);
            final ZReportReq zReportReq = new ZReportReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "zreport");
            VendApiManager vendApiManager = VendApiManager.getInstance();
            vendApiManager.zReport(zReportReq, new Callback<ZReportRes>() {
                @Override
                public void onResponse(Call<ZReportRes> call, Response<ZReportRes> response) {
                    _sweetAlertDialog.dismissWithAnimation();
                    if (response.isSuccessful()) {
                        ZReportRes zReportRes = response.body();
                        // Assigning it to data here is what makes the Z-report win the share and
                        // print precedence.
                        data = zReportRes;
                        if (zReportRes.getStatus() == 0) {
                            showToast("Success", false);

                            // Unlike the other two fetches, the success toast is shown here before
                            // the pin total and views are updated.
                            List<Pin> pinsArray = zReportRes.getAirtime().getPins();
                            // count only the pins of this report
                            totalPinsCount = 0;
                            if (!pinsArray.isEmpty()){
                                for (Pin p : pinsArray) {
                                    totalPinsCount += p.getNumPins();
                                }
                            }

                            binding.tvReportTitle.setText(zReportRes.getTitle());
                            binding.tvVendor.setText(zReportRes.getVendor());
                            binding.tvStartDate.setText(zReportRes.getFromdate());
                            binding.tvEndDate.setText(zReportRes.getTodate());
                            binding.tvBalance.setText(zReportRes.getBalance());
                            binding.tvCommission.setText(zReportRes.getCommision());
                            binding.tvCount.setText(zReportRes.getPrepaidelec().getTotalCount());
                            binding.tvPrepaidAmount.setText(zReportRes.getPrepaidelec().getTotalSum());
                            binding.tvPostpaidCount.setText(zReportRes.getPostpaidelec().getTotalCount());
                            binding.tvPostpaidAmount.setText(zReportRes.getPostpaidelec().getTotalSum());
                            binding.tvAirtimeCount.setText(String.valueOf(totalPinsCount));
                            binding.tvAirtimeAmount.setText(zReportRes.getAirtime().getTotalAmount());

                        }
                        else {
                            showToast(zReportRes.getMsg(), false);
                        }
                    }
                    else {
                        errorHandler(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<ZReportRes> call, Throwable t) {
                    _sweetAlertDialog.dismissWithAnimation();
                    showToast(getString(R.string.server_unreachable), true);
                }
            });
        }
    }

    /**
     * Builds the Z-report share text. Any exception while reading the response is caught and
     * printed, and whatever text had been built up to that point is returned.
     */
    private String getShareContent() {
        String content = "";

        try {
            // Each separator ends in a newline and each field starts with one, so the text begins
            // "---\n\nVendor: X\nTitle: Y\n---\n\nPostpaid Total Sum: ...", with a blank line
            // after every separator.
            String separator = "---\n";

            // The airtime count line uses the shared totalPinsCount rather than a value read from
            // data.
            if (data != null) {
                content = separator;
                content += "\nVendor: " + data.getVendor();
                content += "\nTitle: " + data.getTitle();
                content += "\n" + separator;
                content += "\nPostpaid Total Sum: " + data.getPostpaidelec().getTotalSum();
                content += "\nPostpaid Total Count: " + data.getPostpaidelec().getTotalCount();
                content += "\nPrepaid Total Sum: " +  data.getPrepaidelec().getTotalSum();
                content += "\nPrepaid Total Count: " + data.getPrepaidelec().getTotalCount();
                content += "\nAirtime Total Amounts: " + data.getAirtime().getTotalAmount();
                content += "\nAirtime Total Pins Count : " + totalPinsCount ;
                content += "\n" + separator;
                content += "\nBalance: " + data.getBalance();
                content += "\nCommission: " + data.getCommision();
                content += "\n" + separator;
                content += "\nStart Date: " + data.getFromdate();
                content += "\nEnd Date: " + data.getTodate();
            }
            else {
                content += "\n" + separator + data.getMsg() + "\n" + separator;
            }
        }
        catch (Exception e) {
            // The stack trace is only printed; the caller still gets a string, possibly empty, and
            // sends it.
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Same layout and exception handling as getShareContent, reading every field from endOfDay.
     */
    private String getEndOfDayShareContent() {
        String content = "";

        try {
            String separator = "---\n";

            if (endOfDay != null) {
                content = separator;
                content += "\nVendor: " + endOfDay.getVendor();
                content += "\nTitle: " + endOfDay.getTitle();
                content += "\n" + separator;
                content += "\nPostpaid Total Sum: " + endOfDay.getPostpaidelec().getTotalSum();
                content += "\nPostpaid Total Count: " + endOfDay.getPostpaidelec().getTotalCount();
                content += "\nPrepaid Total Sum: " +  endOfDay.getPrepaidelec().getTotalSum();
                content += "\nPrepaid Total Count: " + endOfDay.getPrepaidelec().getTotalCount();
                content += "\nAirtime Total Amounts: " + endOfDay.getAirtime().getTotalAmount();
                content += "\nAirtime Total Pins Count : " + totalPinsCount ;
                content += "\n" + separator;
                content += "\nBalance: " + endOfDay.getBalance();
                content += "\nCommission: " + endOfDay.getCommision();
                content += "\n" + separator;
                content += "\nStart Date: " + endOfDay.getFromdate();
                content += "\nEnd Date: " + endOfDay.getTodate();
            }
            else {
                content += "\n" + separator + endOfDay.getMsg() + "\n" + separator;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Same layout and exception handling as getShareContent, reading every field from endOfMonth.
     */
    private String getEndOfMonthShareContent() {
        String content = "";

        try {
            String separator = "---\n";

            if (endOfMonth != null) {
                content = separator;
                content += "\nVendor: " + endOfMonth.getVendor();
                content += "\nTitle: " + endOfMonth.getTitle();
                content += "\n" + separator;
                content += "\nPostpaid Total Sum: " + endOfMonth.getPostpaidelec().getTotalSum();
                content += "\nPostpaid Total Count: " + endOfMonth.getPostpaidelec().getTotalCount();
                content += "\nPrepaid Total Sum: " +  endOfMonth.getPrepaidelec().getTotalSum();
                content += "\nPrepaid Total Count: " + endOfMonth.getPrepaidelec().getTotalCount();
                content += "\nAirtime Total Amounts: " + endOfMonth.getAirtime().getTotalAmount();
                content += "\nAirtime Total Pins Count : " + totalPinsCount ;
                content += "\n" + separator;
                content += "\nBalance: " + endOfMonth.getBalance();
                content += "\nCommission: " + endOfMonth.getCommision();
                content += "\n" + separator;
                content += "\nStart Date: " + endOfMonth.getFromdate();
                content += "\nEnd Date: " + endOfMonth.getTodate();
            }
            else {
                content += "\n" + separator + endOfDay.getMsg() + "\n" + separator;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Builds the Z-report print payload as a flat JSON object. Its "type" value tells the receiver
     * which report it is.
     */
    private String getPrintContent() {
        // Gson's JsonObject keeps each addProperty call as a key, so the receiver reads fields by
        // these exact names.
        JsonObject printerData = new JsonObject();
        if (data != null) {
            printerData.addProperty("type", "ZReport");
            printerData.addProperty("prepaidTotalSum", data.getPrepaidelec().getTotalSum());
            printerData.addProperty("prepaidTotalCount", data.getPrepaidelec().getTotalCount());
            printerData.addProperty("postpaidTotalSum", data.getPostpaidelec().getTotalSum());
            printerData.addProperty("postpaidTotalCount", data.getPostpaidelec().getTotalCount());
            printerData.addProperty("airtimeTotalSum", data.getAirtime().getTotalAmount());
            // airtimeTotalCount is the int pin total computed on the last response, not a field of
            // the report.
            printerData.addProperty("airtimeTotalCount", totalPinsCount);
            printerData.addProperty("balance", data.getBalance() );
            printerData.addProperty("commission", data.getCommision());
            printerData.addProperty("startDate", data.getFromdate());
            printerData.addProperty("endDate", data.getTodate());
            // The vendor key holds the stored login user name, not the vendor value returned in
            // the report.
            printerData.addProperty("vendor", sharedPrefs.getUserName());
        }
        else {
            String msg = data.getMsg() == null ? "" : data.getMsg();
            printerData.addProperty("message", msg);
        }

        // A new Gson instance serializes the object to the string placed in the "data" extra.
        return new Gson().toJson(printerData);
    }
    /**
     * Same keys as getPrintContent, with type "EndOfDay" and every value read from endOfDay.
     */
    private String getEndOfDayPrintContent() {
        JsonObject printerData = new JsonObject();
        if (endOfDay != null) {
            printerData.addProperty("type", "EndOfDay");
            printerData.addProperty("prepaidTotalSum", endOfDay.getPrepaidelec().getTotalSum());
            printerData.addProperty("prepaidTotalCount", endOfDay.getPrepaidelec().getTotalCount());
            printerData.addProperty("postpaidTotalSum", endOfDay.getPostpaidelec().getTotalSum());
            printerData.addProperty("postpaidTotalCount", endOfDay.getPostpaidelec().getTotalCount());
            printerData.addProperty("airtimeTotalSum", endOfDay.getAirtime().getTotalAmount());
            printerData.addProperty("airtimeTotalCount", totalPinsCount);
            printerData.addProperty("balance", endOfDay.getBalance() );
            printerData.addProperty("commission", endOfDay.getCommision());
            printerData.addProperty("startDate", endOfDay.getFromdate());
            printerData.addProperty("endDate", endOfDay.getTodate());
            printerData.addProperty("vendor", sharedPrefs.getUserName());
        }
        else {
            String msg = endOfDay.getMsg() == null ? "" : data.getMsg();
            printerData.addProperty("message", msg);
        }

        return new Gson().toJson(printerData);
    }
    /**
     * Same keys as getPrintContent, with type "EndOfMonth" and every value read from endOfMonth.
     */
    private String getEndOfMonthPrintContent() {
        JsonObject printerData = new JsonObject();
        if (endOfMonth != null) {
            printerData.addProperty("type", "EndOfMonth");
            printerData.addProperty("prepaidTotalSum", endOfMonth.getPrepaidelec().getTotalSum());
            printerData.addProperty("prepaidTotalCount", endOfMonth.getPrepaidelec().getTotalCount());
            printerData.addProperty("postpaidTotalSum", endOfMonth.getPostpaidelec().getTotalSum());
            printerData.addProperty("postpaidTotalCount", endOfMonth.getPostpaidelec().getTotalCount());
            printerData.addProperty("airtimeTotalSum", endOfMonth.getAirtime().getTotalAmount());
            printerData.addProperty("airtimeTotalCount", totalPinsCount);
            printerData.addProperty("balance", endOfMonth.getBalance() );
            printerData.addProperty("commission", endOfMonth.getCommision());
            printerData.addProperty("startDate", endOfMonth.getFromdate());
            printerData.addProperty("endDate", endOfMonth.getTodate());
            printerData.addProperty("vendor", sharedPrefs.getUserName());
        }
        else {
            String msg = endOfMonth.getMsg() == null ? "" : data.getMsg();
            printerData.addProperty("message", msg);
        }

        return new Gson().toJson(printerData);
    }

    /**
     * The only click registered to this listener is the reset button, and ids are compared so that
     * other views can share it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reset_zreport) {
           resetZReport();
        }
    }

    /**
     * Asks the server to reset the Z-report with the stored credentials and the reset action,
     * following the same connectivity check and wait-dialog flow as the fetch methods.
     */
    private void resetZReport() {
        if (!isNetworkAvailable()) {
            showToast("You are currently not connected to any networks.", true);
        }
        else {
            showSweetDialog("Reset ZReport", "Resetting ZReport, Please wait...", SweetAlertDialog.PROGRESS_TYPE);
            final ResetZReportReq resetZReportReq = new ResetZReportReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "resetzreport");
            VendApiManager vendApiManager = VendApiManager.getInstance();
            vendApiManager.resetZReport(resetZReportReq, new Callback<ResetZReportRes>() {
                @Override
                public void onResponse(Call<ResetZReportRes> call, Response<ResetZReportRes> response) {
                    _sweetAlertDialog.dismissWithAnimation();
                    if (response.isSuccessful()) {
                        ResetZReportRes resetZReportRes = response.body();
                        // Both status branches show the server message. Only status 0 also closes
                        // the screen, so a failed reset leaves the user on the Z-report view.
                        if (resetZReportRes.getStatus() == 0) {
                            showToast(resetZReportRes.getMsg(), false);
                            finish();
                        }
                        else {
                            showToast(resetZReportRes.getMsg(), false);
                        }
                    }
                    else {
                        // A non-2xx HTTP response leaves the screen open and passes the error body
                        // to errorHandler.
                        errorHandler(response.errorBody());
                    }
                }

                // A transport failure dismisses the dialog and reports the server as unreachable.
                // The screen stays open, so the reset can be tried again.
                @Override
                public void onFailure(Call<ResetZReportRes> call, Throwable t) {
                    _sweetAlertDialog.dismissWithAnimation();
                    showToast(getString(R.string.server_unreachable), true);
                }
            });
        }
    }
}
