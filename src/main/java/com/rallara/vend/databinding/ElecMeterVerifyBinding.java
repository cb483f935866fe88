/*
 * Gives typed access to the views of the elec_meter_verify layout: a meter-number input with a
 * TextInputLayout, a progress bar, a meter-name text and its container, and a vend-amount input
 * with its TextInputLayout and container. The root is a LinearLayout. Instances come only from
 * bind, reached directly or through either inflate method, and bind checks all eight children
 * before constructing, so no public field is null.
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

public final class ElecMeterVerifyBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; private to keep access behind the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar editTextProgressBar;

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
  public final TextInputEditText vendAmount;

  @NonNull
  public final LinearLayout vendAmountView;

  /**
   * Private so every instance passes through the null checks in bind.
   */
  private ElecMeterVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar editTextProgressBar, @NonNull TextView meterName,
      @NonNull LinearLayout meterNameResults, @NonNull TextInputEditText meterNumber,
      @NonNull TextInputLayout tlMeterNumber, @NonNull TextInputLayout tlVendAmount,
      @NonNull TextInputEditText vendAmount, @NonNull LinearLayout vendAmountView) {
    this.rootView = rootView;
    this.editTextProgressBar = editTextProgressBar;
    this.meterName = meterName;
    this.meterNameResults = meterNameResults;
    this.meterNumber = meterNumber;
    this.tlMeterNumber = tlMeterNumber;
    this.tlVendAmount = tlVendAmount;
    this.vendAmount = vendAmount;
    this.vendAmountView = vendAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElecMeterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come from the layout alone rather than from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElecMeterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches and adding happens afterwards, a true flag with a null
    // parent fails with NullPointerException at addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.elec_meter_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElecMeterVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order sets which id is reported: with meterName and vendAmount both absent, the break
    // happens at meterName, id still equals R.id.meterName, and the exception names only that
    // resource.
    missingId: {
      id = R.id.edit_text_progress_bar;
      ProgressBar editTextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editTextProgressBar == null) {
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

      id = R.id.vendAmount;
      TextInputEditText vendAmount = ViewBindings.findChildViewById(rootView, id);
      if (vendAmount == null) {
        break missingId;
      }

      id = R.id.vendAmountView;
      LinearLayout vendAmountView = ViewBindings.findChildViewById(rootView, id);
      if (vendAmountView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this cast is reached only
      // after all eight lookups succeed.
      return new ElecMeterVerifyBinding((LinearLayout) rootView, editTextProgressBar, meterName,
          meterNameResults, meterNumber, tlMeterNumber, tlVendAmount, vendAmount, vendAmountView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
