/*
 * Shows one airtime transaction, lets the user share it as plain text, and sends it to
 * BluetoothService for printing. The data comes either as a full PinAirtimeRes under "transaction"
 * or as a bare Transaction under "airtime_transaction". Every renderer prefers the response when
 * it is present. The same status rules drive both the screen text and the printer JSON: statuses 1
 * and 4 include pin, serial, date and vendor details, and other statuses carry only a message.
 * getPrintContentHeadless lets a caller set a response and get printer JSON without the display.
 */
package com.rallara.vend.airtime;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.bt.BluetoothService;
import com.rallara.vend.databinding.AirtimeTransactionViewBinding;
import com.rallara.vend.retrofit.models.vend.airtime.PinAirtimeRes;
import com.rallara.vend.retrofit.models.vend.airtime.Transaction;

public class AirtimeView extends BaseActivity {
	/**
	 * The two alternative sources; each renderer checks data first and falls back to transaction.
	 */
	private PinAirtimeRes data;
	private Transaction transaction;
	private AirtimeTransactionViewBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = AirtimeTransactionViewBinding.inflate(getLayoutInflater());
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
			// getSerializable gives null when the key is absent, which is how the source is chosen
			// later.
			data = (PinAirtimeRes) bundle.getSerializable("transaction");
			transaction = (Transaction) bundle.getSerializable("airtime_transaction");

			// Printing is triggered by the key's presence alone; its boolean value is never read,
			// and not again when the screen is only recreated (a rotation, say). Both sources are
			// already assigned here, so the print content is complete.
			if (savedInstanceState == null && bundle.containsKey("canPrint")) {
				printAction();
			}

			// At least one source must be non-null here; when data is present its nested
			// transaction supplies amount and operator.
			binding.amountTextView.setText((data != null ? data.getTransaction() : transaction).getAmount());
			binding.operatorTextView.setText((data != null ? data.getTransaction() : transaction).getOperator().toUpperCase());

			// The pin is shown only for status 1, while the rendered text below also includes it
			// for status 4.
			if (data != null ? data.getTransaction().getStatus() == 1 : transaction.getStatus() == 1) {
				binding.pincodeTextView.setText((data != null ? data.getTransaction() : transaction).getPincode());
			}
		}

		// Runs even without extras, in which case renderContent returns an empty string.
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

		// Home finishes the screen and consumes the event; print and share fall through to the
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

	private void shareAction() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// The shared text is the app name directly followed by renderContent's "---" block.
		sendIntent.putExtra(Intent.EXTRA_TEXT, getShareContent());
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	public void printAction() {
		Intent i = new Intent(this, BluetoothService.class);
		// The printing service receives the JSON string from getPrintContent under "data".
		i.putExtra("data", getPrintContent());
		startService(i);
	}

	/**
	 * Builds a "---" block: the reference id, then either pin, serial, date, vendor and help
	 * (statuses 1 and 4) or a message. If an exception occurs, the text built so far is returned.
	 */
	private String renderContent() {
		String content = "";

		try {
			if (data != null) {
				String separator = "---\n";

				content = separator + "\nRef: " + data.getTransaction().getId();

				// Example: status 1 with id 7 produces "---\n\nRef: 7\n---\n\nPin: …", ending with
				// the help line and a closing separator.
				if ((data.getTransaction().getStatus() == 1) || (data.getTransaction().getStatus() == 4)) {
					content += "\n" + separator +
							"\nPin: " + data.getTransaction().getPincode() +
							"\nSerial: " + data.getTransaction().getSerial() +
							"\nDate:   " + data.getTransaction().getDate() +
							"\nVendor: " + sharedPrefs.getUserName() +
							"\nHelp: " + data.getTransaction().getHelp() +
							"\n" + separator;
				} else if ((data.getTransaction().getStatus() == 0) || (data.getTransaction().getStatus() == 5)) {
					// In the response branch both message cases use the top-level response
					// message, not the nested transaction message.
					content += "\n" + separator +
							data.getMsg() + "\n" + separator;
				} else {
					content += "\n" + separator +
							data.getMsg() + "\n" + separator;
				}
			} else if (transaction != null) {
				String separator = "---\n";

				content = separator + "\nRef: " + transaction.getId();

				if ((transaction.getStatus() == 1) || (transaction.getStatus() == 4)) {
					content += "\n" + separator +
							"\nPin: " + transaction.getPincode() +
							"\nSerial: " + transaction.getSerial() +
							"\nDate:   " + transaction.getDate() +
							"\nVendor: " + sharedPrefs.getUserName() +
							"\nHelp: " + transaction.getHelp() +
							"\n" + separator;
				} else if ((transaction.getStatus() == 2) || (transaction.getStatus() == 5)) {
					// In the bare-transaction branch the message comes from the transaction
					// itself.
					content += "\n" + separator +
							transaction.getMsg() + "\n" + separator;
				} else {
					content += "\n" + separator +
							transaction.getMsg() + "\n" + separator;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return content;
	}

	private String getShareContent() {
		return getString(R.string.app_name) + renderContent();
	}

	/**
	 * Overwrites the data field, so later renders on this instance also use the given response.
	 */
	public String getPrintContentHeadless(PinAirtimeRes data) {
		this.data = data;
		return getPrintContent();
	}

	/**
	 * Builds a flat JSON object with type, subscription, upper-cased operator and amount, then
	 * status-specific fields. A null pin, serial, receipt number or message is written as an empty
	 * string.
	 */
	private String getPrintContent() {
		JsonObject printerData = new JsonObject();

		if (data != null) {
			printerData.addProperty("type", "Airtime");
			printerData.addProperty("subscription", "Airtime");
			printerData.addProperty("operator", data.getTransaction().getOperator().toUpperCase());
			printerData.addProperty("amount", data.getTransaction().getAmount());

			if ((data.getTransaction().getStatus() == 1) || (data.getTransaction().getStatus() == 4)) {
				printerData.addProperty("pinCode", data.getTransaction().getPincode() == null ? "" : data.getTransaction().getPincode());
				printerData.addProperty("serial", data.getTransaction().getSerial() == null ? "" : data.getTransaction().getSerial());
				printerData.addProperty("receipt_no", data.getTransaction().getReceiptno() == null ? "" : data.getTransaction().getReceiptno());
				printerData.addProperty("date", data.getTransaction().getDate());
				printerData.addProperty("phone", data.getTransaction().getMobileno());
				printerData.addProperty("help", data.getTransaction().getHelp());
				printerData.addProperty("ref", data.getTransaction().getId());
				printerData.addProperty("vendor", sharedPrefs.getUserName());
			} else if ((data.getTransaction().getStatus() == 0) || (data.getTransaction().getStatus() == 5)) {
				printerData.addProperty("message", data.getTransaction().getMsg() == null ? "" : data.getTransaction().getMsg());
			} else {
				printerData.addProperty("message", data.getTransaction().getMsg() == null ? "" : data.getTransaction().getMsg());
			}
		} else if (transaction != null) {
			printerData.addProperty("type", "Airtime");
			printerData.addProperty("subscription", "Airtime");
			printerData.addProperty("operator", transaction.getOperator().toUpperCase());
			printerData.addProperty("amount", transaction.getAmount());

			if ((transaction.getStatus() == 1) || (transaction.getStatus() == 4)) {
				printerData.addProperty("pinCode", transaction.getPincode() == null ? "" : transaction.getPincode());
				printerData.addProperty("serial", transaction.getSerial() == null ? "" : transaction.getSerial());
				printerData.addProperty("receipt_no", transaction.getReceiptno() == null ? "" : transaction.getReceiptno());
				printerData.addProperty("date", transaction.getDate());
				printerData.addProperty("phone", transaction.getMobileno());
				printerData.addProperty("help", transaction.getHelp());
				printerData.addProperty("ref", transaction.getId());
				printerData.addProperty("vendor", sharedPrefs.getUserName());
			} else if ((transaction.getStatus() == 0) || (transaction.getStatus() == 5)) {
				printerData.addProperty("message", transaction.getMsg() == null ? "" : transaction.getMsg());
			} else {
				printerData.addProperty("message", transaction.getMsg() == null ? "" : transaction.getMsg());
			}
		}

		// When neither source is set, no properties are added and the result is "{}".
		return new Gson().toJson(printerData);
	}
}
