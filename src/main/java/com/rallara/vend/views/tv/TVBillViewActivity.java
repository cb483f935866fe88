/*
 * Shows one TV bill receipt and can print or share it. onCreate reads either a PayTVBillRes under
 * "transaction" or a Transaction under "tv_transactions" from the intent extras, fills the summary
 * fields from whichever is present, and renders a longer text body. Every builder prefers data
 * over transaction. The same receipt is produced three ways: renderContent for the screen,
 * getShareContent for a plain-text share, and getPrintContent as a JSON string passed to
 * BluetoothService. Success means status 0 or 4 on a PayTVBillRes but 1 or 4 on a Transaction;
 * only a successful receipt gets account and amount lines, otherwise the message is shown.
 */
package com.rallara.vend.views.tv;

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
import com.rallara.vend.databinding.ActivityTVBillViewBinding;
import com.rallara.vend.retrofit.models.vend.tv.PayTVBillRes;
import com.rallara.vend.retrofit.models.vend.tv.Transaction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TVBillViewActivity extends BaseActivity {

    private ActivityTVBillViewBinding binding;
    /**
     * Set when the screen is opened with a payment response. When non-null, it takes precedence
     * over transaction in every builder.
     */
    private PayTVBillRes data;
    /**
     * Set when the screen is opened from the transaction list, which passes it under
     * "tv_transactions".
     */
    private Transaction transaction;

    private String newDateStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding supplies the receipt fields, while the toolbar is still looked up by id in
        // the same inflated layout.
        binding = ActivityTVBillViewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Intent prev = getIntent();
        Bundle bundle = prev.getExtras();

        if (bundle != null) {
            // Either key may be absent; getSerializable then returns null and the other source is
            // used.
            data = (PayTVBillRes) bundle.getSerializable("transaction");
            transaction = (Transaction) bundle.getSerializable("tv_transactions");


            // Only the presence of "canPrint" matters, not its boolean value. Example: the list
            // screen passes canPrint true with a Transaction, so opening a row prints straight
            // away, before the views are filled, but not again when the screen is only recreated.
            if (savedInstanceState == null && bundle.containsKey("canPrint") && (data != null || transaction != null)) {

                printAction();
            }

        }

        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat postFormater = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
        newDateStr = postFormater.format(now);


        // Each field takes data's nested Transaction when data is set, otherwise the direct
        // transaction. String.valueOf turns the amount into text for setText.
        binding.amountTextView.setText(String.valueOf(data != null ? data.getTransaction().getAmount() : transaction.getAmount()));
        binding.nameTextView.setText(data != null ? data.getTransaction().getAccountName() : transaction.getAccountName());
        binding.meterTextView.setText(data != null ? data.getTransaction().getAccountNo() : transaction.getAccountNo());
        // The token field shows the receipt number.
        binding.tokenTextView.setText(data != null ? data.getTransaction().getReceiptno() : transaction.getReceiptno());
        binding.contentTextView.setText(renderContent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // This menu supplies the print and share actions handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.tools, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle view item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            // Print and share break out of the switch and still return the superclass result; only
            // home returns true directly.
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
     * Sends the share text as a plain ACTION_SEND intent without wrapping it in a chooser.
     */
    private void shareAction() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Passes the JSON from getPrintContent to BluetoothService as the "data" string extra. Each
     * call sends the service a new start request, so every menu tap prints again.
     */
    private void printAction() {
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", getPrintContent());
        startService(i);
    }
    /**
     * Builds the on-screen body. If reading a field throws, the stack trace is printed and the
     * method returns whatever was assigned before the failure, which may be an empty string.
     */
    private String renderContent() {
        String content = "";

        try {
            if (data != null) {

                // The separator already ends in a newline, so each block starts on a fresh line.
                String separator = "---\n";
                content = separator
                        + "\nReceipt Number: " + data.getTransaction().getReceiptno()
                        + "\nDate: " + data.getTransaction().getDate()
                        + "\nVendor: " + sharedPrefs.getUserName();

                // For a payment response, statuses 0 and 4 count as success. Any other status adds
                // only the server message under the header.
                if (data.getStatus()==0||data.getStatus()==4) {

                    content += "\n"
                            + separator
                            + "Account Name: " + data.getTransaction().getAccountName() + "\n"
                            + "Account Number:"
                            + data.getTransaction().getAccountNo()
                            + "\n"
                            + separator
                            + "Payment Amount Ksh: " + data.getTransaction().getAmount()
                            + "\n"
                            + separator;
                } else {
                    content += "\n"
                            + separator
                            + data.getMsg()
                            + "\n"
                            + separator;
                }

            } else if (transaction != null) {

                String separator = "---\n";
                content = separator
                        + "\nReceipt Number: " + transaction.getReceiptno()
                        + "\nDate: " + transaction.getDate()
                        + "\nVendor: " + sharedPrefs.getUserName();

                // For a listed Transaction, success is status 1 or 4, matching the list's positive
                // tint for status 1. Success adds the account name, amount and payment ID.
                if (transaction.getStatus()==1||transaction.getStatus()==4) {

                    content += "\n"
                            + separator
                            + "Account Name: " + transaction.getAccountName()
                            + "\n"
                            + separator
                            + "Payment Amount Ksh: " + transaction.getAmount()
                            + "\n"
                            + "Payment ID: " + transaction.getTransactionId()
                            + "\n"
                            + separator;
                } else {
                    // Example: status 2 gives the header, a line break, the separator, the
                    // message, a line break and a closing separator.
                    content += "\n"
                            + separator
                            + transaction.getMsg()
                            + "\n"
                            + separator;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }


    /**
     * Follows the same structure and status rules as renderContent, but adds a fixed banner line
     * and a "TV" label before the receipt header. Exceptions are handled the same way.
     */
    private String getShareContent() {
        String content = "";

        try {
            if (data != null) {

                String separator = "---\n";
                content = separator
                        + "\n"
                        +"-----------Acme Vendors-------"
                        + separator
                        + "\nTV "
                        + "\nReceipt Number: " + data.getTransaction().getReceiptno()
                        + "\nDate: " + data.getTransaction().getDate()
                        + "\nVendor: " + sharedPrefs.getUserName();

                if (data.getStatus()==0||data.getStatus()==4) {

                    content += "\n"
                            + separator
                            + "Account Name: " + data.getTransaction().getAccountName() + "\n"
                            + "Account Number:"
                            + data.getTransaction().getAccountNo()
                            + "\n"
                            + separator
                            + "Payment Amount Ksh: " + data.getTransaction().getAmount()
                            + "\n"
                            + separator;
                } else {
                    content += "\n"
                            + separator
                            + data.getMsg()
                            + "\n"
                            + separator;
                }

            } else if (transaction != null) {

                String separator = "---\n";
                content = separator
                        + "\n"
                        +"-----------Acme Vendors-------"
                        + separator
                        + "\nTV "
                        + "\nReceipt Number: " + transaction.getReceiptno()
                        + "\nDate: " + transaction.getDate()
                        + "\nVendor: " + sharedPrefs.getUserName();

                if (transaction.getStatus()==1||transaction.getStatus()==4) {

                    // In the transaction branch the body also adds getVendor, while the header
                    // already names the signed-in user from sharedPrefs.
                    content += "\n"
                            + separator
                            + "Vendor:"+ transaction.getVendor() + "\n"
                            + "Account Name: " + transaction.getAccountName()
                            + "\n"
                            + separator
                            + "Payment Amount Ksh: " + transaction.getAmount()
                            + "\n"
                            + "Payment ID: " + transaction.getTransactionId()
                            + "\n"
                            + separator;
                } else {
                    content += "\n"
                            + separator
                            + transaction.getMsg()
                            + "\n"
                            + separator;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }

    /**
     * Builds flat JSON with type, receipt_no, date and vendor, then adds either account_name,
     * account_no, amount and payment_id on success, or message otherwise. Unlike the text builders
     * it has no try/catch, so an exception here reaches printAction. With neither source set, the
     * result is "{}".
     */
    private String getPrintContent() {

        JsonObject printerData = new JsonObject();

        if (data != null) {
            printerData.addProperty("type","TV");
            printerData.addProperty("receipt_no", data.getTransaction().getReceiptno());
            printerData.addProperty("date", data.getTransaction().getDate());
            printerData.addProperty("vendor", sharedPrefs.getUserName());

            if (data.getStatus()==0||data.getStatus()==4) {
                printerData.addProperty("account_name", data.getTransaction().getAccountName());
                printerData.addProperty("account_no", data.getTransaction().getAccountNo());
                printerData.addProperty("amount", data.getTransaction().getAmount());
                printerData.addProperty("payment_id", data.getTransaction().getTransactionId());

            } else {
                // A missing message becomes an empty string, so the key is always present with
                // text.
                printerData.addProperty("message", data.getMsg() != null ? data.getMsg() : "");
            }

        } else if (transaction != null) {

            printerData.addProperty("type","TV");
            printerData.addProperty("receipt_no", transaction.getReceiptno());
            printerData.addProperty("date", transaction.getDate());
            printerData.addProperty("vendor", sharedPrefs.getUserName());


            if (transaction.getStatus()==1||transaction.getStatus()==4) {

                printerData.addProperty("account_name", transaction.getAccountName());
                printerData.addProperty("account_no", transaction.getAccountNo());
                printerData.addProperty("amount", transaction.getAmount());
                printerData.addProperty("payment_id", transaction.getTransactionId());
            } else {

                // This uses the same empty-string rule as the payment branch, so the printed JSON
                // always carries a string message on failure.
                printerData.addProperty("message", transaction.getMsg() != null ? transaction.getMsg() : "");
            }
        }

        // Creates a new Gson for each call and produces compact JSON text.
        return new Gson().toJson(printerData);
    }
}
