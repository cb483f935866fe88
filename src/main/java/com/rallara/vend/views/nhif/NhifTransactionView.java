/*
 * Shows a receipt for one payment and can print or share it. It reads either a fresh confirm reply
 * under "transaction" or a stored Transaction under "nhif_transactions" from the intent, and fills
 * four fields and a text block from whichever is present, preferring the reply. renderContent,
 * getShareContent and getPrintContent all make the same choice and read the same getters. The
 * reply path treats statuses 0 and 4 as full details and the Transaction path statuses 1 and 4.
 * Printing hands a JSON string to BluetoothService; sharing uses a plain-text send intent.
 */
package com.rallara.vend.views.nhif;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.bt.BluetoothService;
import com.rallara.vend.databinding.ActivityNhifTransactionViewBinding;
import com.rallara.vend.retrofit.models.vend.nhif.NhifPrepareRes;
import com.rallara.vend.retrofit.models.vend.nhif.Transaction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NhifTransactionView extends BaseActivity {
    private ActivityNhifTransactionViewBinding binding;
    /**
     * Date as month name, two-digit day and four-digit year in the device locale; only the reply
     * path uses it, while the Transaction path uses its own getDate.
     */
    private String newDateStr = "";
    private NhifPrepareRes data;
    private Transaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNhifTransactionViewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The date is set before the receipt can print, since the print content carries it.
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat postFormater = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
        newDateStr = postFormater.format(now);

        Intent prev = getIntent();
        Bundle bundle = prev.getExtras();

        if(bundle!= null){
            // Either key may be missing, leaving that field null; the code below uses data when
            // present and otherwise transaction.
            data = (NhifPrepareRes) bundle.getSerializable("transaction");
            transaction = (Transaction) bundle.getSerializable("nhif_transactions");

            // Only the presence of "canPrint" is checked, not its boolean value; printing then
            // starts from onCreate with no user action, but not again when the screen is only
            // recreated (a rotation, say).
            if(savedInstanceState == null && bundle.containsKey("canPrint")){
                if(data != null || transaction != null)
                    printAction();
            }
        }

        // Each field takes the reply value when data is set, else the Transaction value, so one of
        // the two must be in the intent; the reply uses getCustomerAmount while the Transaction
        // uses getAmount.
        binding.amountTextView.setText(String.valueOf((data != null) ? data.getResponse().getCustomerAmount() : transaction.getAmount()));
        binding.nameTextView.setText((data != null) ? data.getResponse().getAccountNames() : transaction.getExtra().getResp().getAccountNames());
        binding.meterTextView.setText((data != null) ? data.getResponse().getAccountNumber() : transaction.getAccountNo());
        binding.tokenTextView.setText((data != null) ? data.getResponse().getiD() : transaction.getExtra().getResp().getiD());
        binding.contentTextView.setText(renderContent());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.tools, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes and returns true at once; print and share fall through to return the
        // superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_print:
                printAction();
                break;

            case R.id.action_share:
                shareAction();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void shareAction(){
        // A plain-text ACTION_SEND with no chooser; the text comes from getShareContent, which is
        // empty when neither source is set.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void printAction(){
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", getPrintContent());
        startService(i);
    }

    /**
     * Builds the on-screen text in two stages: a header with receipt number, date and vendor is
     * assigned first, then details or the message are appended. If a getter throws in the second
     * stage the header is kept; if one throws in the first, the result is empty. The vendor is
     * always the logged-in user name from sharedPrefs, not a value from the payment.
     */
    private String renderContent() {
        String content = "";

        try {
            if (data != null) {
                String separator = "---\n";

                content = separator + "\nReceipt Number: " + data.getResponse().getReceiptNumber() + "\n" + "Date: " + newDateStr + "\nVendor: " + sharedPrefs.getUserName();

                // Statuses 0 and 4 show account, phone, amount, receipt, penalty and id; any other
                // status shows only the reply's message.
                if (data.getStatus() == 0 || data.getStatus() == 4) {
                    content += "\n" + separator + data.getResponse().getAccountNames() + "Phone Number:" + data.getResponse().getPhoneNumber() + "\n" + separator
                            + "Payment Amount Ksh: " + data.getResponse().getCustomerAmount()
                            + "\n" +  data.getResponse().getReceiptNumber() + "\nPayment Penalty Ksh: " + data.getResponse().getPenalty()
                            + "\nPayment ID: " + data.getResponse().getiD() + "\n" + separator;
                } else  {
                    content += "\n" + separator + data.getMsg() + "\n" + separator;
                }

            } else if(transaction != null) {
                String separator = "---\n";

                content = separator + "\nReceipt Number: " + transaction.getExtra().getResp().getReceiptNumber() + "\n" + "Date: " + transaction.getDate() + "\nVendor: "  + sharedPrefs.getUserName();

                // The stored Transaction uses a different status pair, 1 and 4, and takes the
                // amount from the nested reply rather than getAmount.
                if (transaction.getStatus() == 1 || transaction.getStatus() == 4) {
                    content += "\n" + separator + "Vendor:"  + transaction.getVendor() + transaction.getExtra().getResp().getAccountNames() + "Phone Number:" + transaction.getExtra().getResp().getPhoneNumber() + "\n" + separator
                            + "Payment Amount Ksh: " + transaction.getExtra().getResp().getAmount()
                            + "\n" +  transaction.getExtra().getResp().getReceiptNumber() + "\nPayment Penalty Ksh: " + transaction.getExtra().getResp().getPenalty()
                            + "\nPayment ID: " + transaction.getExtra().getResp().getiD() + "\n" + separator;
                } else  {
                    content += "\n" + separator + transaction.getMsg() + "\n" + separator;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Same layout and two-stage error handling as renderContent, with an extra brand line after
     * the first separator; keep the two in step when changing either.
     */
    private String getShareContent() {
        String content = "";
        try {
            if (data != null) {
                String separator = "---\n";

                content = separator + "\n-----------Acme Vending-------\nReceipt Number: " + data.getResponse().getReceiptNumber() + "\n" + "Date: " + newDateStr + "\nVendor: " + sharedPrefs.getUserName();

                if (data.getStatus() == 0 || data.getStatus() == 4) {
                    content += "\n" + separator + data.getResponse().getAccountNames() + "Phone Number:" + data.getResponse().getPhoneNumber() + "\n" + separator
                            + "Payment Amount Ksh: " + data.getResponse().getCustomerAmount()
                            + "\n" +  data.getResponse().getReceiptNumber() + "\nPayment Penalty Ksh: " + data.getResponse().getPenalty()
                            + "\nPayment ID: " + data.getResponse().getiD() + "\n" + separator;
                } else  {
                    content += "\n" + separator + data.getMsg() + "\n" + separator;
                }

            } else if(transaction != null) {
                String separator = "---\n";

                content =  separator + "\n-----------Acme Vending-------\nReceipt Number: " + transaction.getExtra().getResp().getReceiptNumber() + "\n" + "Date: " + transaction.getDate() + "\nVendor: "  + sharedPrefs.getUserName();

                if (transaction.getStatus() == 1 || transaction.getStatus() == 4) {
                    content += "\n" + separator + "Vendor:"  + transaction.getVendor() + transaction.getExtra().getResp().getAccountNames() + "Phone Number:" + transaction.getExtra().getResp().getPhoneNumber() + "\n" + separator
                            + "Payment Amount Ksh: " + transaction.getExtra().getResp().getAmount()
                            + "\n" +  transaction.getExtra().getResp().getReceiptNumber() + "\nPayment Penalty Ksh: " + transaction.getExtra().getResp().getPenalty()
                            + "\nPayment ID: " + transaction.getExtra().getResp().getiD() + "\n" + separator;
                } else  {
                    content += "\n" + separator + transaction.getMsg() + "\n" + separator;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Returns JSON for BluetoothService with keys type, receipt_no, date and vendor, then either
     * the detail keys or message; with neither source set it returns "{}". Unlike the text
     * builders it catches nothing, so a failing getter throws to the caller.
     */
    private String getPrintContent() {
        JsonObject printerData = new JsonObject();

        if (data != null) {
            printerData.addProperty("type", "Nhif");
            printerData.addProperty("receipt_no", data.getResponse().getReceiptNumber());
            printerData.addProperty("date", newDateStr);
            printerData.addProperty("vendor", sharedPrefs.getUserName());
            if (data.getStatus() == 0 || data.getStatus() == 4) {
                printerData.addProperty("account_name", data.getResponse().getAccountNames());
                printerData.addProperty("phone", data.getResponse().getPhoneNumber());
                printerData.addProperty("amount", data.getResponse().getCustomerAmount());
                printerData.addProperty("penalty", data.getResponse().getPenalty());
                printerData.addProperty("payment_id", data.getResponse().getiD());
            } else {
                // A null message becomes an empty string so the key always holds a string.
                printerData.addProperty("message", data.getMsg() != null ? data.getMsg() : "");
            }
        } else if (transaction != null) {
            printerData.addProperty("type", "Nhif");
            printerData.addProperty("receipt_no", transaction.getExtra().getResp().getReceiptNumber());
            printerData.addProperty("date", transaction.getDate());
            printerData.addProperty("vendor", sharedPrefs.getUserName());

            if (transaction.getStatus() == 1 || transaction.getStatus() == 4) {
                printerData.addProperty("account_name", transaction.getExtra().getResp().getAccountNames());
                printerData.addProperty("phone", transaction.getExtra().getResp().getPhoneNumber());
                printerData.addProperty("amount", transaction.getExtra().getResp().getAmount());
                printerData.addProperty("penalty", transaction.getExtra().getResp().getPenalty());
                printerData.addProperty("payment_id", transaction.getExtra().getResp().getiD());
            } else {
                printerData.addProperty("message", transaction.getMsg() != null ? transaction.getMsg() : "");
            }
        }
        return new Gson().toJson(printerData);
    }
}
