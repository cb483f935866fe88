/*
 * Shows the fixed charge of 36 against an amount passed in the fragment's arguments and, when the
 * user agrees, sends a prepaid electricity vend request for that amount and meter number.
 * onViewCreated reads the arguments and fills the charge text through validateAmountInput, and
 * onClick applies the same minimum before calling vendPrepaidElec. The request runs asynchronously
 * through VendApiManager, and its callback reads the top-level and per-transaction statuses to
 * report pending, success or failure. Only a successful transaction opens PrepaidTransactionView
 * and closes this dialog; every other outcome leaves it open so the user can cancel or agree
 * again.
 */
package com.rallara.vend.views.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseDialogFragment;
import com.rallara.vend.databinding.DialogConfirmTransactionChargesBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.ElecPrepaidVendReq;
import com.rallara.vend.retrofit.models.vend.electricity.prepaid.ElecPrepaidVendRes;
import com.rallara.vend.views.elec_prepaid.PrepaidTransactionView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogConfirmTransactionCharges extends BaseDialogFragment implements View.OnClickListener {
  private DialogConfirmTransactionChargesBinding binding;
  /**
   * meterNumber comes from the "meterNumber" argument and goes unchanged into the vend request; it
   * stays null when there are no arguments.
   */
  private String meterNumber, phoneNumber;
  /**
   * Whole amount parsed from the "amount" argument. Without arguments it stays 0, which gives a
   * remainder of -36, so the text asks for at least 66 and agreeing sends nothing.
   */
  private int amount;

  // Empty constructor is required for DialogFragment
  // Make sure not to add arguments to the constructor
  // Use `newInstance` instead as shown below
  public DialogConfirmTransactionCharges() {
  }

  /**
   * Stores the title under "title". The "amount" and "meterNumber" keys read in onViewCreated come
   * from whatever arguments the caller sets on the fragment.
   */
  public static DialogConfirmTransactionCharges newInstance(String title) {
    DialogConfirmTransactionCharges frag = new DialogConfirmTransactionCharges();

    Bundle args = new Bundle();
    args.putString("title", title);
    frag.setArguments(args);

    return frag;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is kept in a field so that onViewCreated and onClick can reach the dialog's
    // views after inflation.
    binding = DialogConfirmTransactionChargesBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.fab.setOnClickListener(this);
    binding.btnAgree.setOnClickListener(this);
    binding.btnCancel.setOnClickListener(this);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Integer.parseInt throws NumberFormatException when "amount" is missing or is not a whole
      // number, so a caller must supply it as a digit string.
      amount = Integer.parseInt(bundle.getString("amount"));
      meterNumber = bundle.getString("meterNumber");
    }

    // The text is chosen by the same amount-minus-36 test that onClick uses, so what the user
    // reads matches whether agreeing will send anything.
    binding.transactionCharges.setText(validateAmountInput(amount));

    //making dialog modal(not dismiss until user clicks a button)
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes each touch on the root view, so touches are not passed on to
        // views beneath it.
        return true;
      }
    });
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // A window feature has to be requested before the dialog's content is set, which is why it is
    // done here on the newly created dialog.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

  }

  @Override
  public void onClick(View v) {
    // The fab and the cancel button both close the dialog without sending a request.
    int id = v.getId();
    if (id == R.id.fab) {
      dismiss();
    } else if (id == R.id.btn_cancel) {
      dismiss();
    } else if (id == R.id.btn_agree) {
      // The full amount is sent, not the amount less 36; the 36 is only shown to the user. Below
      // the minimum nothing is sent and the minimum-amount message is repeated. The dialog stays
      // until the reply, whose success branch dismisses it.
      if (amount - 36 < 30) {
        showToast(validateAmountInput(amount), false);
      } else {
        vendPrepaidElec(String.valueOf(amount), meterNumber);
      }
    }
  }

  /**
   * Builds the display text; onClick holds back the purchase on the same minimum. Example: 100
   * gives "tokens worth 64.0"; 50 gives 14, below 30, so "at least 66".
   */
  private String validateAmountInput(int amt) {
    // The remainder is a double, so the displayed value carries a decimal, for example 64.0. The
    // minimum is 30 + 36 = 66: an amount of 66 leaves exactly 30 and passes.
    double remainder = Double.parseDouble(String.valueOf(amt)) - 36.0;
    if (remainder < 30) {
      return "Amount must be at least " + (30 + 36);
    } else {
      return "You will be charged a transaction amount of 36 \n for buying tokens worth " + remainder;
    }

  }

  private void vendPrepaidElec(String amount, String meterNumber) {
    // The base class keeps this progress dialog in _sweetAlertDialog, and each callback path below
    // dismisses it.
    showSweetDialog("Processing Purchase", "Kindly wait for the transaction to complete", SweetAlertDialog.PROGRESS_TYPE);
    // Back cannot close it, so the charges dialog stays in place until the reply arrives.
    _sweetAlertDialog.setCancelable(false);
    // The request carries the stored user name and key, the amount as a string, the meter number
    // and the action "vend".
    ElecPrepaidVendReq elecPrepaidVendReq = new ElecPrepaidVendReq(sharedPrefs.getUserName(), amount, meterNumber, sharedPrefs.getKey(), "vend");
    VendApiManager vendApiManager = VendApiManager.getInstance();
    vendApiManager.vendPrepaidElec(elecPrepaidVendReq, new Callback<ElecPrepaidVendRes>() {
      @Override
      public void onResponse(Call<ElecPrepaidVendRes> call, Response<ElecPrepaidVendRes> response) {
        // Every response path first closes the "Processing" dialog; an unsuccessful HTTP response
        // then shows the server's error.
        _sweetAlertDialog.dismissWithAnimation();
        // A successful HTTP status with no body matches neither branch, so the only visible effect
        // is the progress dialog closing.
        if (response.isSuccessful() && response.body() != null) {
          ElecPrepaidVendRes elecPrepaidVendRes = response.body();
          // Only a top-level status of 0 reaches the per-transaction switch; any other value shows
          // the response message as a toast.
          if (elecPrepaidVendRes.getStatus() == 0) {
            // Transaction statuses 0 and 5 are reported as pending, 1 as success and 2 as failure.
            // Any other value matches no case, so nothing is shown after the progress dialog
            // closes.
            switch (elecPrepaidVendRes.getTransaction().getStatus()) {
              case 0:
              case 5:
                showSweetDialog("Pending", "Transaction still pending", SweetAlertDialog.WARNING_TYPE);
                // The status dialog is dismissed right after it is shown, which leaves the toast
                // as the message the user keeps seeing.
                _sweetAlertDialog.dismissWithAnimation();
                showToast(elecPrepaidVendRes.getTransaction().getMsg(), false);
                break;
              case 1:
                // The whole response is passed to the receipt screen as a Serializable extra under
                // "transaction", together with "canPrint" set to true.
                Intent ptv = new Intent(getContext(), PrepaidTransactionView.class);
                Bundle args = new Bundle();
                args.putSerializable("transaction", elecPrepaidVendRes);
                ptv.putExtras(args);
                ptv.putExtra("canPrint", true);

                showSweetDialog("Transaction Successful", "Transaction Completed Successfully", SweetAlertDialog.SUCCESS_TYPE);
                _sweetAlertDialog.dismissWithAnimation();
                showToast(elecPrepaidVendRes.getMsg(), false);
                startActivity(ptv);

                // The reply may come after the user has left the app and the screen's state is
                // saved.
                dismissAllowingStateLoss();
                break;
              case 2:
                showSweetDialog("Transaction has failed", elecPrepaidVendRes.getMsg(), SweetAlertDialog.ERROR_TYPE);
                _sweetAlertDialog.dismissWithAnimation();
                showToast(elecPrepaidVendRes.getTransaction().getMsg(), false);
                break;
            }

          } else {
            showToast(elecPrepaidVendRes.getMsg(), false);
          }
        } else if (!response.isSuccessful()) {
          // On a non-2xx status the error body goes to the base class's errorHandler for display.
          errorHandler(response.errorBody());
        }
      }

      @Override
      public void onFailure(Call<ElecPrepaidVendRes> call, Throwable t) {
        _sweetAlertDialog.dismissWithAnimation();
        // Retrofit calls onFailure when no response arrives, for example when there is no
        // connection or a timeout, or when the reply cannot be converted.
        showToast("Server unreachable! Contact support team for help", true);
      }
    });
  }


  /**
   * Example: 200 gives "tokens worth 164", because only the 1 to 410 band subtracts 36, while 500
   * gives "tokens worth 500". An amount of 0 or less gives "Invalid amount".
   */
  private String checkTransactionCharges(int amount) {
    if (amount > 0 && amount <= 410) {
      return "You will be charged a transaction amount of 36 for buying tokens worth " + (amount - 36);
    } else if (amount > 411 && amount <= 1520) {
      return "You will be charged a transaction amount of 36 for buying tokens worth " + amount;
    } else if (amount > 1521 && amount <= 4000) {
      return "You will be charged a transaction amount of 36 for buying tokens worth " + amount;
    } else if (amount > 4001 && amount <= 7000) {
      return "You will be charged a transaction amount of 36 for buying tokens worth " + amount;
    } else if (amount > 7001 && amount <= 10000) {
      return "You will be charged a transaction amount of 36 for buying tokens worth " + amount;
    } else if (amount > 10001 && amount <= 15000) {
      return "You will be charged a transaction amount of 36 for buying tokens worth " + amount;
    } else if (amount > 15001 && amount <= 40000) {
      return "You will be charged a transaction amount of 36 for buying tokens worth " + amount;
    } else if (amount > 40001) {
      return "You will be charged a transaction amount of 36 for buying tokens worth " + amount;
    } else {
      return "Invalid amount";
    }
  }

}
