/*
 * Moves the user's commission either to the wallet at once or, by way of an amount form, out
 * through Mpesa. onClick sends by button id: the wallet button sends a request straight away,
 * while the Mpesa button only swaps the button row for the checkout form, whose checkout button
 * validates the amount before sending. Both send paths first check the network, then show a
 * progress dialog that their Retrofit callbacks dismiss. After that the callbacks show the
 * server's message or pass the error body to errorHandler.
 */
package com.rallara.vend.views.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseDialogFragment;
import com.rallara.vend.databinding.DialogMoveCommissionBinding;
import com.rallara.vend.retrofit.VendApiManager;
import com.rallara.vend.retrofit.models.moveCommission.MoveCommissionMpesaReq;
import com.rallara.vend.retrofit.models.moveCommission.MoveCommissionReq;
import com.rallara.vend.retrofit.models.moveCommission.MoveCommissionRes;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogMoveCommission extends BaseDialogFragment implements View.OnClickListener {
  private DialogMoveCommissionBinding binding;

  // Empty constructor is required for DialogFragment
  // Make sure not to add arguments to the constructor
  // Use `newInstance` instead as shown below
  public DialogMoveCommission() { }

  public static DialogMoveCommission newInstance(String title) {
    DialogMoveCommission frag = new DialogMoveCommission();
    Bundle args = new Bundle();
    args.putString("title", title);
    frag.setArguments(args);
    return frag;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DialogMoveCommissionBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.fab.setOnClickListener(this);
    binding.moveToWallet.setOnClickListener(this);
    binding.moveToMpesa.setOnClickListener(this);
    // All four controls share this one listener, and onClick tells them apart by view id.
    binding.btnCheckout.setOnClickListener(this);

    //making dialog modal(not dismiss until user clicks a button)
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The feature is requested on the newly created dialog because window features must be set
    // before its content is added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

  }

  private void moveCommission() {

    // The network check comes before the progress dialog, so when offline only the toast appears
    // and no request is made.
    if (!isNetworkAvailable()) {
      showToast("You are currently not connected to any networks.",true);
    } else {

      showSweetDialog("Move Commission", "Moving commission, Please wait...", SweetAlertDialog.PROGRESS_TYPE);

      // The wallet move sends only the user name, key and the action string; no amount is
      // included.
      MoveCommissionReq moveCommissionReq = new MoveCommissionReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "movecommision");
      VendApiManager vendApiManager = VendApiManager.getInstance();
      vendApiManager.moveCommission(moveCommissionReq, new Callback<MoveCommissionRes>() {
        @Override
        public void onResponse(Call<MoveCommissionRes> call, Response<MoveCommissionRes> response) {
          _sweetAlertDialog.dismissWithAnimation();
          if (response.isSuccessful()) {
            MoveCommissionRes moveCommissionRes = response.body();
            // A successful status with an empty body throws here; a non-2xx response goes to
            // errorHandler once the progress dialog closes.
            showToast(moveCommissionRes.getMsg(), true);
          } else {
            // A non-2xx response hands its error body to errorHandler from the base class.
            errorHandler(response.errorBody());
          }
        }

        @Override
        public void onFailure(Call<MoveCommissionRes> call, Throwable t) {
          _sweetAlertDialog.dismissWithAnimation();
          // Reached when no usable response arrives, such as on a lost connection or a timeout.
          showToast("Server unreachable! Contact support team for help", true);
        }
      });

    }
  }

  /**
   * Checks for empty input, then that the text is a whole number that fits parseInt below.
   */
  private boolean validate() {

    // TextUtils.isEmpty is true for null or zero-length text. Text made only of spaces passes this
    // check and is then rejected by the parse below.
    if (TextUtils.isEmpty(binding.etAmount.getText())) {
      binding.etAmount.requestFocus();
      binding.etAmount.setError("Please amount to transfer");
      return false;
    }
    try {
      // parseInt accepts an optional leading sign, so "0" and "-5" pass, while "12.5" and
      // "2147483648" are rejected.
      Integer.parseInt(binding.etAmount.getText().toString());
    } catch (NumberFormatException e) {
      binding.etAmount.requestFocus();
      binding.etAmount.setError("Please enter a valid amount");
      return false;
    }
    return true;
  }

  private void moveCommissionMpesa() {

    if (!isNetworkAvailable()) {
      showToast("You are currently not connected to any networks.",true);
    } else {

      // The progress dialog is shown before the amount is parsed and sent, and each callback below
      // dismisses it.
      showSweetDialog("Move Commission Mpesa", "Moving commission, Please wait...", SweetAlertDialog.PROGRESS_TYPE);

      // validate() has ruled out empty text and anything that is not a whole number in the int
      // range.
      int amt = Integer.parseInt(binding.etAmount.getText().toString());
      // Unlike the wallet move, this request carries the parsed amount as an int, with its own
      // action string.
      MoveCommissionMpesaReq moveCommissionMpesaReq = new MoveCommissionMpesaReq(sharedPrefs.getUserName(), sharedPrefs.getKey(), "movecommissionmpesa", amt);
      VendApiManager vendApiManager = VendApiManager.getInstance();
      vendApiManager.moveCommissionMpesa(moveCommissionMpesaReq, new Callback<MoveCommissionRes>() {
        @Override
        public void onResponse(Call<MoveCommissionRes> call, Response<MoveCommissionRes> response) {
          _sweetAlertDialog.dismissWithAnimation();
          if (response.isSuccessful()) {
            MoveCommissionRes moveCommissionRes = response.body();
            showToast(moveCommissionRes.getMsg(), true);
            // On success the form hides and the two move buttons return. On an error the form
            // stays visible so the amount can be corrected and sent again.
            binding.linCheckout.setVisibility(View.GONE);
            binding.linButtons.setVisibility(View.VISIBLE);
          } else {
            errorHandler(response.errorBody());
          }
        }

        @Override
        public void onFailure(Call<MoveCommissionRes> call, Throwable t) {
          _sweetAlertDialog.dismissWithAnimation();
          showToast("Server unreachable! Contact support team for help", true);
        }
      });
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.fab) {
      dismiss();
    } else if (id == R.id.move_to_wallet) {
      moveCommission();
    } else if (id == R.id.move_to_mpesa) {
      // This only switches panels; nothing is sent until checkout is pressed.
      binding.linButtons.setVisibility(View.GONE);
      binding.linCheckout.setVisibility(View.VISIBLE);
    } else if (id == R.id.btn_checkout) {
      // When validation fails, the error is already shown on the amount field and no request is
      // made.
      if (validate()) {
        moveCommissionMpesa();
      }
    }
  }
}
