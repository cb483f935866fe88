/*
 * Shows the receipt of a prepaid electricity vend and lets the user share it as text or send it to
 * a Bluetooth print service. The receipt arrives in the launching intent either as a full vend
 * response or as a bare Transaction. Every builder prefers the response's transaction and falls
 * back to the bare one. Three builders turn the same fields into different outputs: an on-screen
 * text, a shareable text with a banner, and a JSON object for the printer. A canPrint extra starts
 * printing as soon as the screen opens.
 */
package com.rallara.vend.views.elec_prepaid;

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
import com.rallara.vend.databinding.ActivityPrepaidTransactionViewBinding;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.ElecPrepaidVendRes;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.Transaction;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrepaidTransactionView extends BaseActivity {

    /**
     * A fixed value shown as the transaction amount in the on-screen and shared texts. The print
     * JSON does not include it.
     */
    private static final int transactionAmount = 36;
    private ActivityPrepaidTransactionViewBinding binding;
    private Transaction transaction;
    /**
     * When both data and transaction are set, data takes priority in every builder.
     */
    private ElecPrepaidVendRes data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrepaidTransactionViewBinding.inflate(getLayoutInflater());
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
            // The two keys are read independently, so either may be absent; a missing key yields
            // null.
            data = (ElecPrepaidVendRes) bundle.getSerializable("transaction");
            transaction = (Transaction) bundle.getSerializable("prepaid_transaction");

            // Only the presence of canPrint matters, not its value. Printing is skipped when
            // neither receipt source was supplied or when the screen is only recreated (a
            // rotation, say), and it runs before the views below are filled because it reads the
            // model objects directly.
            if (savedInstanceState == null && bundle.containsKey("canPrint") && (data != null || transaction != null)) {
                printAction();
            }
        }

        // Each of these four fields takes the response's transaction first and the bare
        // transaction otherwise.
        binding.amountTextView.setText(data != null ? data.getTransaction().getTotalAmount() : transaction.getTotalAmount());
        binding.nameTextView.setText(data != null ? data.getTransaction().getCustomerName() : transaction.getCustomerName());
        binding.meterTextView.setText(data != null ? data.getTransaction().getMeterNo() : transaction.getMeterNo());
        binding.tokenTextView.setText(data != null ? data.getTransaction().getStdTokenRctNum() : transaction.getStdTokenRctNum());
        // The body below the header fields, including the token and fixed charges for successful
        // vends.
        binding.contentTextView.setText(renderContent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the tools menu, which holds the share and print items; returning true makes the
        // menu show.
        getMenuInflater().inflate(R.menu.tools, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the screen and returns without calling the superclass handler.
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_share:
                shareAction();
                break;
            // Print falls through to default, which only breaks, so both share and print also
            // reach the superclass handler.
            case R.id.action_print:
                printAction();
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the share text as plain text through an ACTION_SEND intent. The text is rebuilt from
     * the current receipt on each call.
     */
    private void shareAction() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Passes the JSON from getPrintContent to BluetoothService under the data extra. The service
     * does the printing, and each call delivers a new intent with the latest content.
     */
    private void printAction() {
        Intent i = new Intent(this, BluetoothService.class);
        i.putExtra("data", getPrintContent());
        startService(i);
    }

    /**
     * Builds the on-screen body: a header with ref, date and the logged-in vendor, then either a
     * token block or the server message. Statuses 1 and 4 count as success and add the token,
     * units, receipt number, amounts and one line per fixed charge. Every other status adds only
     * the message between separators. Any exception stops building and returns the text gathered
     * so far, so a bad fixed item cuts the list short instead of crashing the screen.
     */
    private String renderContent() {
        String content = "";
        try {

            if (data != null) {
                String separator = "---\n";
                content = separator + "\nRef: " + data.getTransaction().getRef() + "\nDate: " + data.getTransaction().getDate() + "\nVendor: " + sharedPrefs.getUserName();
                // The two message branches differ only in their test; each appends the response's
                // message between separators.
                if (data.getTransaction().getStatus() == 1 || data.getTransaction().getStatus() == 4) {
                    content += "\n" + separator + data.getTransaction().getToken() +
                            "\n" + separator + "Units kwH: " + data.getTransaction().getUnits() + "\n" + data.getTransaction().getStdTokenRctNum() + "\nToken Amount: " + data.getTransaction().getUpstreamAmount() + "\nTransaction Amount: " + transactionAmount + "\nTotal Amount: " + data.getTransaction().getTotalAmount() + "\n" + separator;
                    JSONArray fixedItems = new JSONArray(gson.toJson(data.getTransaction().getFixed()));
                    // Each fixed item is an object whose first key names the charge. For example,
                    // {"Levy":"5.00"} adds the line Levy: 5.00. An empty object throws, which ends
                    // the loop through the outer catch.
                    for (int i = 0; i < fixedItems.length(); i++) {
                        JSONObject fixed = fixedItems.getJSONObject(i);

                        String k = fixed.keys().next();
                        content += "\n" + k + ": " + fixed.getString(k);
                    }
                } else if (data.getStatus() == 0 || data.getStatus() == 5) {
                    content += "\n" + separator + data.getMsg() + "\n" + separator;

                } else {
                    content += "\n" + separator + data.getMsg() + "\n" + separator;
                }


            } else {

                // Same layout for a bare Transaction, using its own status and message. Here the
                // message branch tests statuses 2 and 5, and both branches still append the same
                // block.
                if (transaction != null) {
                    String separator = "---\n";
                    content = separator + "\nRef: " + transaction.getRef() + "\nDate: " + transaction.getDate() + "\nVendor: " + sharedPrefs.getUserName();
                    if (transaction.getStatus() == 1 || transaction.getStatus() == 4) {
                        content += "\n" + separator + transaction.getToken() +
                                "\n" + separator + "Units kwH: " + transaction.getUnits() +
                                "\n" + transaction.getStdTokenRctNum() +
                                "\nToken Amount: " + transaction.getUpstreamAmount() +
                                "\nTransaction Amount: " + transactionAmount +
                                "\nTotal Amount: " + transaction.getTotalAmount() + "\n" + separator;
                        JSONArray fixedItems = new JSONArray(gson.toJson(transaction.getFixed()));
                        for (int i = 0; i < fixedItems.length(); i++) {
                            JSONObject fixed = fixedItems.getJSONObject(i);

                            String k = fixed.keys().next();
                            content += "\n" + k + ": " + fixed.getString(k);
                        }
                    } else if (transaction.getStatus() == 2 || transaction.getStatus() == 5) {
                        content += "\n" + separator + transaction.getMsg() + "\n" + separator;

                    } else {
                        content += "\n" + separator + transaction.getMsg() + "\n" + separator;
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }


    /**
     * Builds the shared text: a banner line, then meter, ref, amounts, date and vendor, followed
     * by the same success or message block as the on-screen body. For a bare Transaction the
     * header is shorter, with only a Prepaid label, ref and date, and no meter or vendor.
     * Exceptions are handled as in renderContent, returning the partial text.
     */
    private String getShareContent() {
        String content = "";
        try {
            if (data != null) {
                String separator = "---\n";

                // For a response, the token amount, transaction amount and total appear in this
                // header and again in the success block.
                content = separator + "\n-----------Brightline Vendors-------" + separator + "\n PrepaidMeter: " + data.getTransaction().getMeterNo() + "\nRef: " + data.getTransaction().getRef() + "\nToken Amount: " + data.getTransaction().getUpstreamAmount() + "\nTransaction Amount: " + transactionAmount + "\nAmount: " + data.getTransaction().getTotalAmount() + "\nDate: " + data.getTransaction().getDate() + "\nVendor: " + sharedPrefs.getUserName();
                if (data.getTransaction().getStatus() == 1 || data.getTransaction().getStatus() == 4) {
                    content += "\n" + separator + data.getTransaction().getToken() +
                            "\n" + separator + "Units kwH: " + data.getTransaction().getUnits() + "\n" + data.getTransaction().getStdTokenRctNum() + "\nToken Amount: " + data.getTransaction().getUpstreamAmount() + "\nTransaction Amount: " + transactionAmount + "\nTotal Amount: " + data.getTransaction().getTotalAmount() + "\n" + separator;
                    JSONArray fixedItems = new JSONArray(gson.toJson(data.getTransaction().getFixed()));
                    for (int i = 0; i < fixedItems.length(); i++) {
                        JSONObject fixed = fixedItems.getJSONObject(i);

                        String k = fixed.keys().next();
                        content += "\n" + k + ": " + fixed.getString(k);
                    }
                } else if (data.getTransaction().getStatus() == 0 || data.getTransaction().getStatus() == 5) {
                    content += "\n" + separator + data.getMsg() + "\n" + separator;

                } else {
                    content += "\n" + separator + data.getMsg() + "\n" + separator;
                }


            } else {
                if (transaction != null) {
                    String separator = "---\n";

                    content = separator + "\n-----------Brightline Vendors-------" + separator + "\n Prepaid\nRef: " + transaction.getRef() + "\nDate: " + transaction.getDate();
                    if (transaction.getStatus() == 1 || transaction.getStatus() == 4) {
                        content += "\n" + separator + transaction.getToken() +
                                "\n" + separator + "Units kwH: " + transaction.getUnits() +
                                "\n" + transaction.getStdTokenRctNum() +
                                "\nToken Amount: " + transaction.getUpstreamAmount() +
                                "\nTransaction Amount: " + transactionAmount +
                                "\nTotal Amount: " + transaction.getTotalAmount() + "\n" + separator;
                        JSONArray fixedItems = new JSONArray(gson.toJson(transaction.getFixed()));
                        for (int i = 0; i < fixedItems.length(); i++) {
                            JSONObject fixed = fixedItems.getJSONObject(i);

                            String k = fixed.keys().next();
                            content += "\n" + k + ": " + fixed.getString(k);
                        }
                    } else if (transaction.getStatus() == 2 || transaction.getStatus() == 5) {
                        content += "\n" + separator + transaction.getMsg() + "\n" + separator;

                    } else {
                        content += "\n" + separator + transaction.getMsg() + "\n" + separator;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Builds the printer payload as JSON with fixed type and subscription labels plus meter, ref,
     * date and vendor. Statuses 1 and 4 add token, units, receipt number and amounts under
     * snake_case keys, and other statuses add a single message key. With neither source present
     * the result is an empty object, {}. Unlike the text builders, it has no try block, and it
     * leaves out the fixed charges and the constant transaction amount.
     */
    private String getPrintContent() {

        JsonObject printerData = new JsonObject();
        if (data != null) {
            printerData.addProperty("type", "Prepaid Tokens");
            printerData.addProperty("subscription", "Prepaid");
            printerData.addProperty("meter", data.getTransaction().getMeterNo());
            printerData.addProperty("ref", data.getTransaction().getRef());
            printerData.addProperty("date", data.getTransaction().getDate());
            printerData.addProperty("vendor", sharedPrefs.getUserName());
            if (data.getTransaction().getStatus() == 1 || data.getTransaction().getStatus() == 4) {
                printerData.addProperty("token", data.getTransaction().getToken());
                printerData.addProperty("unit_kwh", data.getTransaction().getUnits());
                printerData.addProperty("receipt_no", data.getTransaction().getStdTokenRctNum());
                printerData.addProperty("token_amount", data.getTransaction().getUpstreamAmount());
                printerData.addProperty("total_amount", data.getTransaction().getTotalAmount());

            } else if (data.getTransaction().getStatus() == 0 || data.getTransaction().getStatus() == 5) {
                printerData.addProperty("message", data.getMsg() != null ? data.getMsg() : "");

            } else {
                printerData.addProperty("message", data.getMsg() != null ? data.getMsg() : "");
            }

        } else {
            if (transaction != null) {
                printerData.addProperty("type", "Prepaid Tokens");
                printerData.addProperty("subscription", "Prepaid");
                printerData.addProperty("meter", transaction.getMeterNo());
                printerData.addProperty("ref", transaction.getRef());
                printerData.addProperty("date", transaction.getDate());
                printerData.addProperty("vendor", sharedPrefs.getUserName());
                if (transaction.getStatus() == 1 || transaction.getStatus() == 4) {
                    printerData.addProperty("token", transaction.getToken());
                    printerData.addProperty("unit_kwh", transaction.getUnits());
                    printerData.addProperty("receipt_no", transaction.getStdTokenRctNum());
                    printerData.addProperty("token_amount", transaction.getUpstreamAmount());
                    printerData.addProperty("total_amount", transaction.getTotalAmount());

                } else if (transaction.getStatus() == 0 || transaction.getStatus() == 5) {
                    // A null message is sent as an empty string, so the message key always holds a
                    // string here.
                    printerData.addProperty("message", transaction.getMsg() != null ? transaction.getMsg() : "");

                } else {
                    printerData.addProperty("message", transaction.getMsg() != null ? transaction.getMsg() : "");
                }
            }
        }

        // A fresh Gson serialises the object to a single-line JSON string for the print intent.
        return new Gson().toJson(printerData);
    }

}
