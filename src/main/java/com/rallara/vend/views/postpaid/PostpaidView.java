/*
 * Shows, shares and prints a postpaid payment receipt from data passed in the launching intent.
 * The data arrives either as a whole PayBillRes under "transaction" or as a bare
 * PostpaidTransaction under "postpaid_transaction"; the response wins when both are present.
 * renderContent and getPrintContent each build the receipt from whichever source is present. The
 * text is shown on screen, sent as plain text through the share menu, or turned into JSON for
 * BluetoothService to print. getPrintContentHeadless produces the print JSON from a response
 * passed in directly.
 */
package com.rallara.vend.views.postpaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.bt.BluetoothService;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PayBillRes;
import com.rallara.vend.retrofit.models.vend.electricity.postpaid.PostpaidTransaction;

public class PostpaidView extends BaseActivity {

    /**
     * Set from the intent or by getPrintContentHeadless. When non-null it takes precedence over
     * transaction in every method.
     */
    private PayBillRes data; //transaction response after payment
    private TextView amountView;
    private TextView accountView;
    private TextView contentView;
    /**
     * Read from the "postpaid_transaction" extra and used only when data is null.
     */
    private PostpaidTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set view
        setContentView(R.layout.postpaid_transaction_view);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //get support action bar
        if (getSupportActionBar() != null) {
            //show back indicator in toolbar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //enable home click
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //ui references
        amountView = findViewById(R.id.amountTextView);
        accountView = findViewById(R.id.accountTextView);
        contentView = findViewById(R.id.contentTextView);

        Intent prev = getIntent();
        Bundle bundle = prev.getExtras();

        if (bundle != null) {
            // At least one of these two extras must be present, because the setText lines below
            // dereference whichever one the ternary picks.
            data = (PayBillRes)bundle.getSerializable("transaction");
            transaction = (PostpaidTransaction)bundle.getSerializable("postpaid_transaction");

            // Printing starts on the key's presence alone, so a false canPrint still prints, but
            // not again when the screen is only recreated (a rotation, say). It can run before the
            // views are filled because getPrintContent reads data and transaction, not the views.
            if(savedInstanceState == null && bundle.containsKey("canPrint")) {
                //print out
                printAction();
            }

            amountView.setText((data != null ? data.getTransaction() : transaction).getAmount());
            // The account number is upper-cased only for display; the printed JSON keeps it as
            // received.
            accountView.setText((data != null ? data.getTransaction() : transaction).getAccountNo().toUpperCase());
        }

        // Also runs when the intent has no extras; renderContent then returns an empty string.
        contentView.setText(renderContent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        //reference menu in res
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.tools, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Take action depending on menu item selected
        switch (item.getItemId()) {
            // The toolbar back arrow closes the screen and consumes the event. Print and share
            // fall through to the superclass after acting.
            case android.R.id.home:
                this.finish();
                return true;

            case R.id.action_print:
                printAction();
                break;

            case R.id.action_share:
                shareAction();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the app name followed by the rendered receipt as plain text through ACTION_SEND.
     */
    private void shareAction()
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Starts BluetoothService with the JSON receipt in the "data" extra. The JSON is rebuilt from
     * the current data on every call.
     */
    public void printAction() {
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", getPrintContent());
        startService(i);
    }

    /**
     * Builds the human-readable receipt: a header with the customer name, reference and logged-in
     * user name, then a status section. Status 1 or 4 adds the receipt number, date and vendor;
     * every other status adds only the message, so status 3, for example, gets just the message.
     * If a getter throws, the exception is printed and the text built so far is returned, which is
     * "" when the header itself failed.
     */
    private String renderContent() {
        String content = "";

        try{
            if (data != null) {
                String separator = "--\n";

                content = separator + "\n" +
                        " Customer Name: " + data.getTransaction().getCustomerName() + "\n" +
                        "Ref: " + data.getTransaction().getRef() + "\n" +
                        "Vendor: " + sharedPrefs.getUserName();
                if (data.getTransaction().getStatus() == 1 || data.getTransaction().getStatus() == 4) {
                    content += "\n" + separator +
                            "\nReceipt No. " + data.getTransaction().getRctNum() + "\n" +
                            "Date:   " + data.getTransaction().getDate() + "\n" +
                            "Vendor: " + data.getTransaction().getVendor() + "\n" +
                            separator;
                } else if (data.getTransaction().getStatus() == 0 || data.getTransaction().getStatus() == 5) {
                    // In the response branch the message comes from the top-level PayBillRes, not
                    // from its nested transaction.
                    content += "\n" + separator + data.getMsg() + "\n" + separator;
                } else {
                    content += "\n" + separator + data.getMsg() + "\n" + separator;
                }
            }
            else if (transaction != null) {
                String separator = "--\n";

                content = separator + "\n" +
                        " Customer Name: " + transaction.getCustomerName() + "\n" +
                        "Ref: " + transaction.getRef() + "\n" +
                        "Vendor: " + sharedPrefs.getUserName();
                if (transaction.getStatus() == 1 || transaction.getStatus() == 4) {
                    // In this branch the customer name is repeated above the receipt number.
                    content += "\n" + separator +
                            transaction.getCustomerName() + "\n" + "Receipt No. " + transaction.getRctNum() + "\n" +
                            "Date:   " + transaction.getDate() + "\n" +
                            "Vendor: " + transaction.getVendor() + "\n" + separator;
                } else if (transaction.getStatus() == 2 || transaction.getStatus() == 5) {
                    content += "\n" + separator + transaction.getMsg() + "\n" + separator;
                } else {
                    content += "\n" + separator + transaction.getMsg() + "\n" + separator;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * The app name is joined directly to the receipt text, with nothing between them.
     */
    private String getShareContent() {
        String header = getString(R.string.app_name);

        return header + renderContent();
    }

    /**
     * Overwrites data, so later calls to renderContent and getPrintContent on this instance also
     * describe the supplied response. A null argument makes both fall back to transaction.
     */
    public String getPrintContentHeadless(PayBillRes data) {
        this.data = data;
        return getPrintContent();
    }

    /**
     * Builds the printer payload as JSON. type, subscription, account_no and amount are always
     * present. customer_name, transaction_ref, receipt_no, date and vendor are added for status 1
     * or 4; otherwise only message is added, with a null message written as "". With neither data
     * nor transaction the result is "{}".
     */
    private String getPrintContent() {

        JsonObject printerData = new JsonObject();

        //process paybillres
        if (data != null) {
            printerData.addProperty("type", "Postpaid");
            printerData.addProperty("subscription", "Postpaid");
            printerData.addProperty("account_no", data.getTransaction().getAccountNo());
            printerData.addProperty("amount", data.getTransaction().getAmount());

            if (data.getTransaction().getStatus() == 1 || data.getTransaction().getStatus() == 4) {
                printerData.addProperty("customer_name", data.getTransaction().getCustomerName());
                printerData.addProperty("transaction_ref", data.getTransaction().getRef());
                printerData.addProperty("receipt_no", data.getTransaction().getRctNum());
                printerData.addProperty("date", data.getTransaction().getDate());
                // vendor here is the logged-in user name from sharedPrefs, not the transaction's
                // own vendor field that the on-screen text shows.
                printerData.addProperty("vendor", sharedPrefs.getUserName());
            } else if (data.getTransaction().getStatus() == 0 || data.getTransaction().getStatus() == 5) {
                printerData.addProperty("message", data.getMsg() != null ? data.getMsg() : "");
            } else {
                printerData.addProperty("message", data.getMsg() != null ? data.getMsg() : "");
            }
        }
        else if (transaction != null) {
            printerData.addProperty("type", "Postpaid");
            printerData.addProperty("subscription", "Postpaid");
            printerData.addProperty("account_no", transaction.getAccountNo());
            printerData.addProperty("amount", transaction.getAmount());

            if (transaction.getStatus() == 1 || transaction.getStatus() == 4) {
                printerData.addProperty("customer_name", transaction.getCustomerName());
                printerData.addProperty("transaction_ref", transaction.getRef());
                printerData.addProperty("receipt_no", transaction.getRctNum());
                printerData.addProperty("date", transaction.getDate());
                printerData.addProperty("vendor", sharedPrefs.getUserName());
            } else if (transaction.getStatus() == 2 || transaction.getStatus() == 5) {
                printerData.addProperty("message", transaction.getMsg() != null ? transaction.getMsg() : "");
            } else {
                printerData.addProperty("message", transaction.getMsg() != null ? transaction.getMsg() : "");
            }
        }

        return new Gson().toJson(printerData);
    }
}
