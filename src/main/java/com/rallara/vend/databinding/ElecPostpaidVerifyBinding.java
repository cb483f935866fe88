/*
 * Binds the elec_postpaid_verify layout to typed fields: the meter-number input and its
 * TextInputLayout, a progress bar, meter-name and meter-balance texts with their container, and
 * two amount inputs, vendAmount and vendAmountConfirm, each with a TextInputLayout, plus their
 * container. It follows the same shape as ElecMeterVerifyBinding with meterBalance and the
 * confirmation pair added. bind checks all eleven child views under the LinearLayout root before
 * building an instance, so each public field is non-null afterwards; the inflate methods only
 * prepare the view tree and delegate to bind.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.R;

public final class ElecPostpaidVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below was found by searching beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar editTextProgressBar;

  @NonNull
  public final TextView meterBalance;

  @NonNull
  public final TextView meterName;

  @NonNull
  public final LinearLayout meterNameResults;

  @NonNull
  public final TextInputEditText meterNumber;

  @NonNull
  public final TextInputLayout tlMeterNumber;

  @NonNull
  public final TextInputLayout tlVendAmount;

  @NonNull
  public final TextInputLayout tlVendAmountConfirm;

  @NonNull
  public final TextInputEditText vendAmount;

  @NonNull
  public final TextInputEditText vendAmountConfirm;

  @NonNull
  public final LinearLayout vendAmountView;

  /**
   * Private, taking the root first and then the eleven children in the same order bind looks them
   * up.
   */
  private ElecPostpaidVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar editTextProgressBar, @NonNull TextView meterBalance,
      @NonNull TextView meterName, @NonNull LinearLayout meterNameResults,
      @NonNull TextInputEditText meterNumber, @NonNull TextInputLayout tlMeterNumber,
      @NonNull TextInputLayout tlVendAmount, @NonNull TextInputLayout tlVendAmountConfirm,
      @NonNull TextInputEditText vendAmount, @NonNull TextInputEditText vendAmountConfirm,
      @NonNull LinearLayout vendAmountView) {
    this.rootView = rootView;
    this.editTextProgressBar = editTextProgressBar;
    this.meterBalance = meterBalance;
    this.meterName = meterName;
    this.meterNameResults = meterNameResults;
    this.meterNumber = meterNumber;
    this.tlMeterNumber = tlMeterNumber;
    this.tlVendAmount = tlVendAmount;
    this.tlVendAmountConfirm = tlVendAmountConfirm;
    this.vendAmount = vendAmount;
    this.vendAmountConfirm = vendAmountConfirm;
    this.vendAmountView = vendAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElecPostpaidVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElecPostpaidVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; attaching happens in the next step,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.elec_postpaid_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElecPostpaidVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order and the first null ends the block; if vendAmountConfirm is
    // the only absent view, the first nine lookups succeed, id is then R.id.vendAmountConfirm, and
    // the thrown message names that resource.
    missingId: {
      id = R.id.edit_text_progress_bar;
      ProgressBar editTextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editTextProgressBar == null) {
        break missingId;
      }

      id = R.id.meterBalance;
      TextView meterBalance = ViewBindings.findChildViewById(rootView, id);
      if (meterBalance == null) {
        break missingId;
      }

      id = R.id.meterName;
      TextView meterName = ViewBindings.findChildViewById(rootView, id);
      if (meterName == null) {
        break missingId;
      }

      id = R.id.meterNameResults;
      LinearLayout meterNameResults = ViewBindings.findChildViewById(rootView, id);
      if (meterNameResults == null) {
        break missingId;
      }

      id = R.id.meterNumber;
      TextInputEditText meterNumber = ViewBindings.findChildViewById(rootView, id);
      if (meterNumber == null) {
        break missingId;
      }

      id = R.id.tlMeterNumber;
      TextInputLayout tlMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlMeterNumber == null) {
        break missingId;
      }

      id = R.id.tlVendAmount;
      TextInputLayout tlVendAmount = ViewBindings.findChildViewById(rootView, id);
      if (tlVendAmount == null) {
        break missingId;
      }

      id = R.id.tlVendAmountConfirm;
      TextInputLayout tlVendAmountConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tlVendAmountConfirm == null) {
        break missingId;
      }

      id = R.id.vendAmount;
      TextInputEditText vendAmount = ViewBindings.findChildViewById(rootView, id);
      if (vendAmount == null) {
        break missingId;
      }

      id = R.id.vendAmountConfirm;
      TextInputEditText vendAmountConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vendAmountConfirm == null) {
        break missingId;
      }

      id = R.id.vendAmountView;
      LinearLayout vendAmountView = ViewBindings.findChildViewById(rootView, id);
      if (vendAmountView == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view exception.
      return new ElecPostpaidVerifyBinding((LinearLayout) rootView, editTextProgressBar,
          meterBalance, meterName, meterNameResults, meterNumber, tlMeterNumber, tlVendAmount,
          tlVendAmountConfirm, vendAmount, vendAmountConfirm, vendAmountView);
    }
    // The failure is a NullPointerException carrying the resource name, so a layout lacking any of
    // the eleven views fails here at bind time instead of later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
