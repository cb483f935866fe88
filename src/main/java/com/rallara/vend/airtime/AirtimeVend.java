/*
 * Lets a vendor buy airtime either as a voucher PIN or as a pinless top-up to a phone number,
 * sends the purchase through VendApiManager and reacts to the returned status. A radio-button
 * choice sets the mode. The mode shows or hides the phone field, the spinner block and the
 * typed-amount block, and sets the request's action string. Spinner listeners keep the operator
 * and amount fields current. The vend button checks either the typed amount pair or the voucher
 * quantity, then calls vendAirtime, which validates again, builds the request and shows progress,
 * success or error feedback. A successful voucher response is handed to AirtimeView for display
 * and printing.
 */
package com.rallara.vend.airtime;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.databinding.AirtimeVendBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.vend.airtime.PinAirtimeReq;
import com.rallara.vend.retrofit.models.vend.airtime.PinAirtimeRes;

import org.json.JSONException;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirtimeVend extends BaseActivity {
	private Context context;

	private AirtimeVendBinding binding;
	/**
	 * Holds "VOUCHER" or "PINLESS" after a radio button is checked; selectPaymentMethod passes it
	 * to PurchaseMethod.valueOf, which accepts only those enum names.
	 */
	private String selectedAirtimePurchaseMethod = "";

	private Button vendView;

	/**
	 * Set by the operator spinner listener and sent unchanged as the request's operator.
	 */
	private String operator;
	/**
	 * First set by the amount spinner, then overwritten in validateVendingDetails with the typed
	 * amount (pinless) or the spinner value times one (voucher) before the request is built.
	 */
	private String amount;
	/**
	 * Defaults to voucher buying until selectPaymentMethod switches it; it is also checked in the
	 * response handler to decide whether AirtimeView opens.
	 */
	private String action = "airtimebuy";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = AirtimeVendBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		context = this;

		Button cancelView = findViewById(R.id.cancelButton);
		vendView = findViewById(R.id.vendButton);

		binding.airtimeOperatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The raw spinner text is kept, but the comparisons below lower-case it, so
				// "Airtel" or "AIRTEL" both select the airtel amount list.
				operator = (String) parent.getItemAtPosition(position);

				// The Safaricom list is the fallback, so an operator name that matches none of the
				// branches still gets an amount list.
				ArrayAdapter<String> amounts = new ArrayAdapter<>(
						context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.airtime_amount_safaricom)
				);

				if (operator.toLowerCase().equals("airtel")) {
					amounts = new ArrayAdapter<>(
							context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.airtime_amount_airtel)
					);
				} else if (operator.toLowerCase().equals("telkom")) {
					amounts = new ArrayAdapter<>(
							context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.airtime_amount_telkom)
					);
				} else if (operator.toLowerCase().equals("safaricom")) {
					amounts = new ArrayAdapter<>(
							context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.airtime_amount_safaricom)
					);
				}

				amounts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// Setting a new adapter refreshes the amount choices; the amount listener then
				// updates the amount field from the new list.
				binding.airtimeAmountSpinner.setAdapter(amounts);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		binding.airtimeAmountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				amount = (String) parent.getItemAtPosition(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});

		vendView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The typed-amount layout is visible only in pinless mode, so this branch handles
				// pinless purchases and the else branch handles vouchers by quantity.
				if (checkIfAmountisVisible()) {
					if (binding.vendAmount.getText().toString().isEmpty()) {
						binding.tlVendAmount.setError("Please add amount");
					}
					if (binding.vendAmountConfirm.getText().toString().isEmpty()) {
						binding.tlVendAmountConfirm.setError("Please add confirm amount");
					}

					if (!binding.vendAmount.getText().toString().isEmpty() && (!binding.vendAmountConfirm.getText().toString().isEmpty())) {
						// Compares raw text, so "50" and "050" are rejected as different even
						// though they parse to the same number.
						if (!compareAmounts()) {
							return;
						}

						// Both texts are identical at this point, so both checks agree: for
						// example 50 calls vendAirtime, while 3 falls to the error dialog below.
						// Text that is not an integer makes parseInt throw NumberFormatException.
						if (Integer.parseInt(binding.vendAmount.getText().toString()) >= 5 && Integer.parseInt(binding.vendAmountConfirm.getText().toString()) >= 5) {
							vendAirtime();
						}

						if (Integer.parseInt(binding.vendAmount.getText().toString()) < 5 && Integer.parseInt(binding.vendAmountConfirm.getText().toString()) < 5) {
							showErrorDialog("Transaction Failed", "Amount cannot be less than Ksh. 5/-.");
						}
					}
				} else {
					// Each unit of quantity triggers its own vendAirtime call and its own request,
					// with validation each time; a quantity above 10 sends nothing.
					int quantity = Integer.parseInt((String) binding.airtimeQuantitySpinner.getSelectedItem());

					if (quantity <= 10) {
						while (quantity > 0) {
							vendAirtime();
							quantity--;
						}
					}
				}
			}
		});

	}

	/**
	 * Enables the vend button, then switches the layout and the amount default for the chosen mode
	 * before mapping the mode to an action.
	 */
	public void onRadioButtonClicked(View view) throws JSONException {
		vendView.setEnabled(true);

		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch(view.getId()) {
			case R.id.radio_airtime_pin:
				if (checked) {
					selectedAirtimePurchaseMethod = "VOUCHER";
					binding.tlPhoneNumber.setVisibility(View.GONE);
					binding.tvPhoneNumber.setVisibility(View.GONE);

					setSafaricomDefaultForVoucher();

					hideVendAmountLayout();
					showSpinners();
				}
				break;
			case R.id.radio_airtime_pinless:
				if (checked) {
					selectedAirtimePurchaseMethod = "PINLESS";
					binding.tlPhoneNumber.setVisibility(View.VISIBLE);
					binding.tvPhoneNumber.setVisibility(View.VISIBLE);

					setSafaricomDefaultForPinless();

					hideSpinners();
					showVendAmountLayout();
				}
				break;
		}

		// Runs for both buttons; if the clicked button is not checked, the previously stored mode
		// is passed again.
		selectPaymentMethod(selectedAirtimePurchaseMethod);
	}

	private void setSafaricomDefaultForPinless() {
		ArrayAdapter<String> amounts = new ArrayAdapter<>(
				context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.airtime_amount_safaricom)
		);
		binding.airtimeAmountSpinner.setAdapter(amounts);
		// Selects the second entry of the Safaricom list, so that array needs at least two items.
		binding.airtimeAmountSpinner.setSelection(1);
	}

	private void setSafaricomDefaultForVoucher() {
		ArrayAdapter<String> amounts = new ArrayAdapter<>(
				context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.airtime_amount_safaricom)
		);
		binding.airtimeAmountSpinner.setAdapter(amounts);
		// Voucher mode starts on Safaricom and its first amount, so the operator matches the list.
		binding.airtimeAmountSpinner.setSelection(0);
		binding.airtimeOperatorSpinner.setSelection(0);
	}

	private void selectPaymentMethod(String userPaymentMethodSelection) throws JSONException {
		// valueOf throws IllegalArgumentException for any text that is not exactly VOUCHER or
		// PINLESS.
		PurchaseMethod paymentMethod = PurchaseMethod.valueOf(userPaymentMethodSelection);

		switch (paymentMethod) {
			case VOUCHER:
				action = "airtimebuy";
				// Pay with vouchers
				break;
			case PINLESS:
				action = "airtimebuypinless";
				// Pay with Pinless
				break;
		}
	}

	private void cancel() {
		finish();
	}

	/**
	 * Returns true only when every spinner has a non-empty selection and, in pinless mode, a phone
	 * number has been entered. On success it disables the vend button and fixes the amount field.
	 * Any exception, such as a null selection or a non-numeric amount, is caught and yields false.
	 */
	private boolean validateVendingDetails() {
		boolean retValue = false;

		try {
			String operator = (String) binding.airtimeOperatorSpinner.getSelectedItem();
			String tvAmount = (String) binding.airtimeAmountSpinner.getSelectedItem();
			String quantity = (String) binding.airtimeQuantitySpinner.getSelectedItem();

			if (binding.tlPhoneNumber.getVisibility() == View.VISIBLE) {

				String number = binding.etPhoneNumber.getText().toString();

				if (operator.isEmpty() || tvAmount.isEmpty() || quantity.isEmpty() || number.isEmpty()) {
					if (number.isEmpty()) {
						binding.tlPhoneNumber.setError("This field can not be blank");
					}

					retValue = false;
				} else {
					vendView.setEnabled(false);
					retValue = true;
				}

				// In pinless mode the typed amount replaces whatever the amount spinner held.
				if (binding.vendAmountView.getVisibility() == View.VISIBLE) {
					amount = binding.vendAmount.getText().toString();
				}
			} else {
				if (operator.isEmpty() || tvAmount.isEmpty() || quantity.isEmpty()) {
					retValue = false;
				} else {
					// Voucher amount is the selected face value times one, for example "100"
					// becomes "100". Quantity is handled by repeated calls to vendAirtime, not by
					// multiplying here.
					amount = generateTotalAmount(Integer.parseInt(tvAmount), 1);
					vendView.setEnabled(false);
					retValue = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return retValue;
	}

	private String generateTotalAmount(int amount, int quantity) {
		return String.valueOf(amount * quantity);
	}

	private void vendAirtime() {
		if (validateVendingDetails()) {
			showSweetDialog(
					"Processing Purchase",
					"Kindly wait for the transaction to complete",
					SweetAlertDialog.PROGRESS_TYPE
			);

			// Uses the operator, amount and action values as they stand right now, plus the user
			// name and key from sharedPrefs. The phone text is trimmed, and in voucher mode the
			// field is hidden, so it may be empty.
			PinAirtimeReq pinAirtimeReq = new PinAirtimeReq(sharedPrefs.getUserName(), amount, operator, sharedPrefs.getKey(), binding.etPhoneNumber.getText().toString().trim(), action);

			VendApiManager vendApiManager = VendApiManager.getInstance();

			vendApiManager.vendAirtime(pinAirtimeReq, new Callback<PinAirtimeRes>() {
				@Override
				public void onResponse(@NonNull Call<PinAirtimeRes> call, @NonNull Response<PinAirtimeRes> response) {
					_sweetAlertDialog.dismissWithAnimation();

					// A non-2xx reply or an empty body gets no feedback beyond the dismissed
					// progress dialog.
					if (response.isSuccessful() && response.body() != null) {
						PinAirtimeRes vendApiResponse = response.body();

						// A top-level status of 0 means the nested transaction status decides the
						// outcome. In that case 0 disables the button and shows its message, 1 is
						// success, 2 failure and 5 pending; any other value does nothing.
						if (vendApiResponse.getStatus() == 0) {
							switch (vendApiResponse.getTransaction().getStatus()) {
								case 0:
									vendView.setEnabled(false);

									showToast(vendApiResponse.getTransaction().getMsg(), false);
									_sweetAlertDialog.dismissWithAnimation();

									break;
								case 1:
									// Only voucher purchases open AirtimeView, passing the whole
									// response plus "canPrint", which makes AirtimeView print at
									// once. Pinless success only shows feedback, and both paths
									// then finish this screen.
									if (TextUtils.equals(action, "airtimebuy")) {
										Intent ptv = new Intent(getApplicationContext(), AirtimeView.class);
										Bundle args = new Bundle();
										args.putSerializable("transaction", vendApiResponse);
										ptv.putExtras(args);
										ptv.putExtra("canPrint", true);

										showSweetDialog(
												"Transaction Successful",
												"Transaction Completed Successfully",
												SweetAlertDialog.SUCCESS_TYPE
										);
										_sweetAlertDialog.dismissWithAnimation();

										showToast(vendApiResponse.getMsg(), false);
										startActivity(ptv);
									} else {
										showSweetDialog(
												"Transaction Successful",
												"Transaction Completed Successfully",
												SweetAlertDialog.SUCCESS_TYPE
										);
										_sweetAlertDialog.dismissWithAnimation();

										showToast(vendApiResponse.getMsg(), false);
									}

									finish();
									break;
								case 2:  // fail
									showSweetDialog(
											"Transaction has failed",
											vendApiResponse.getTransaction().getMsg(),
											SweetAlertDialog.ERROR_TYPE
									);
									showToast(vendApiResponse.getTransaction().getMsg(), false);

									_sweetAlertDialog.dismissWithAnimation();
									break;
								case 5:  // pending
									showSweetDialog(
											"Pending",
											"Transaction still pending",
											SweetAlertDialog.WARNING_TYPE
									);

									_sweetAlertDialog.dismissWithAnimation();
									showToast(vendApiResponse.getTransaction().getMsg(), false);
									break;
								default:
									break;
							}
						} else {
							// Any non-zero top-level status shows the server message and closes
							// the screen.
							showToast(vendApiResponse.getMsg(), false);

							_sweetAlertDialog.dismissWithAnimation();

							finish();
						}

						_sweetAlertDialog.dismissWithAnimation();
					}
				}

				@Override
				public void onFailure(@NonNull Call<PinAirtimeRes> call, @NonNull Throwable t) {
					// Reached on network or response-conversion failure; the vend button stays
					// however validateVendingDetails left it.
					_sweetAlertDialog.dismissWithAnimation();

					showToast("Server unreachable! Contact support team for help", true);
				}
			});
		}
	}

	/**
	 * The dialog cannot be dismissed with Back; its only button closes it and finishes the
	 * activity, so an amount below 5 ends this screen.
	 */
	private void showErrorDialog(String title, String message) {
		AlertDialog ad = new AlertDialog.Builder(context).create();
		ad.setCancelable(false); // This blocks the 'BACK' button
		ad.setTitle(title);
		ad.setMessage(message);
		ad.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		ad.show();
	}

	/**
	 * Same non-cancelable shape as showErrorDialog, with an OK button that finishes the activity.
	 */
	private void showSuccessDialog(String title, String message) {
		AlertDialog ad = new AlertDialog.Builder(context).create();
		ad.setCancelable(false); // This blocks the 'BACK' button
		ad.setTitle(title);
		ad.setMessage(message);
		ad.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		ad.show();
	}

	private void hideSpinners() {
		binding.layOptions.setVisibility(View.GONE);
	}

	private void showSpinners() {
		binding.layOptions.setVisibility(View.VISIBLE);
	}

	private void showVendAmountLayout() {
		binding.vendAmountView.setVisibility(View.VISIBLE);
	}

	private void hideVendAmountLayout() {
		binding.vendAmountView.setVisibility(View.GONE);
	}

	/**
	 * Doubles as the mode test for the vend button, since only pinless mode makes this layout
	 * visible.
	 */
	private boolean checkIfAmountisVisible() {
		return binding.vendAmountView.getVisibility() == View.VISIBLE;
	}

	private boolean compareAmounts() {
		if (binding.vendAmount.getText().toString().equals(binding.vendAmountConfirm.getText().toString())) {
			return true;
		} else {
			// The first error goes on the text field itself and the second on the confirm field's
			// layout.
			binding.vendAmount.setError("Amount is not the same");
			binding.tlVendAmountConfirm.setError("Amount is not the same");
			return false;
		}
	}

	/**
	 * Constant names must match the strings stored in selectedAirtimePurchaseMethod, because
	 * selectPaymentMethod converts them with valueOf.
	 */
	private enum PurchaseMethod {
		VOUCHER,
		PINLESS;
	}
}
