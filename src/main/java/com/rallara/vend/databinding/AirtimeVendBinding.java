/*
 * Inflates the airtime_vend layout and binds sixteen views below its LinearLayout root: three
 * Spinners, a ProgressBar, three TextInputEditTexts, three TextInputLayouts, two RadioButtons,
 * three LinearLayouts and a TextView. Both inflate overloads pass the new tree to bind, which
 * looks up each id in turn and stops at the first one missing. The private constructor runs only
 * after all sixteen lookups succeed, so callers can use every field without null checks. Nothing
 * here links the views to each other; for example, the two radio buttons are held as separate
 * fields.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.R;

/**
 * The field references are final and cannot be reassigned, but the views they point to stay
 * mutable and are shared with the view tree.
 */
public final class AirtimeVendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner airtimeAmountSpinner;

  @NonNull
  public final Spinner airtimeOperatorSpinner;

  @NonNull
  public final Spinner airtimeQuantitySpinner;

  @NonNull
  public final ProgressBar editTextProgressBar;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final LinearLayout layOperators;

  @NonNull
  public final LinearLayout layOptions;

  @NonNull
  public final RadioButton radioAirtimePin;

  @NonNull
  public final RadioButton radioAirtimePinless;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  @NonNull
  public final TextInputLayout tlVendAmount;

  @NonNull
  public final TextInputLayout tlVendAmountConfirm;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextInputEditText vendAmount;

  @NonNull
  public final TextInputEditText vendAmountConfirm;

  @NonNull
  public final LinearLayout vendAmountView;

  /**
   * Several parameters of the same type sit side by side, such as the three Spinners and three
   * TextInputEditTexts. Swapping two of them here or in the call from bind would still compile but
   * would wire fields to the wrong views, so the order must match bind's call.
   */
  private AirtimeVendBinding(@NonNull LinearLayout rootView, @NonNull Spinner airtimeAmountSpinner,
      @NonNull Spinner airtimeOperatorSpinner, @NonNull Spinner airtimeQuantitySpinner,
      @NonNull ProgressBar editTextProgressBar, @NonNull TextInputEditText etPhoneNumber,
      @NonNull LinearLayout layOperators, @NonNull LinearLayout layOptions,
      @NonNull RadioButton radioAirtimePin, @NonNull RadioButton radioAirtimePinless,
      @NonNull TextInputLayout tlPhoneNumber, @NonNull TextInputLayout tlVendAmount,
      @NonNull TextInputLayout tlVendAmountConfirm, @NonNull TextView tvPhoneNumber,
      @NonNull TextInputEditText vendAmount, @NonNull TextInputEditText vendAmountConfirm,
      @NonNull LinearLayout vendAmountView) {
    this.rootView = rootView;
    this.airtimeAmountSpinner = airtimeAmountSpinner;
    this.airtimeOperatorSpinner = airtimeOperatorSpinner;
    this.airtimeQuantitySpinner = airtimeQuantitySpinner;
    this.editTextProgressBar = editTextProgressBar;
    this.etPhoneNumber = etPhoneNumber;
    this.layOperators = layOperators;
    this.layOptions = layOptions;
    this.radioAirtimePin = radioAirtimePin;
    this.radioAirtimePinless = radioAirtimePinless;
    this.tlPhoneNumber = tlPhoneNumber;
    this.tlVendAmount = tlVendAmount;
    this.tlVendAmountConfirm = tlVendAmountConfirm;
    this.tvPhoneNumber = tvPhoneNumber;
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
  public static AirtimeVendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent layout params, and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirtimeVendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses the parent only to build layout params, so the root is attached at most
    // once, by addView below.
    View root = inflater.inflate(R.layout.airtime_vend, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException; the
    // single-argument overload never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirtimeVendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups follow the alphabetical order of the field names. For example, if both lay_options
    // and vendAmountView are absent, the first six lookups succeed, the break fires on
    // lay_options, and the error names lay_options alone.
    missingId: {
      id = R.id.airtimeAmountSpinner;
      Spinner airtimeAmountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (airtimeAmountSpinner == null) {
        break missingId;
      }

      id = R.id.airtimeOperatorSpinner;
      Spinner airtimeOperatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (airtimeOperatorSpinner == null) {
        break missingId;
      }

      id = R.id.airtimeQuantitySpinner;
      Spinner airtimeQuantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (airtimeQuantitySpinner == null) {
        break missingId;
      }

      id = R.id.edit_text_progress_bar;
      // The generic lookup is cast to ProgressBar at this assignment, so a view of another type
      // with this id throws ClassCastException instead of being treated as missing.
      ProgressBar editTextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editTextProgressBar == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lay_operators;
      LinearLayout layOperators = ViewBindings.findChildViewById(rootView, id);
      if (layOperators == null) {
        break missingId;
      }

      id = R.id.lay_options;
      LinearLayout layOptions = ViewBindings.findChildViewById(rootView, id);
      if (layOptions == null) {
        break missingId;
      }

      id = R.id.radio_airtime_pin;
      // Both radio buttons are looked up and checked on their own; if either is absent, binding
      // fails.
      RadioButton radioAirtimePin = ViewBindings.findChildViewById(rootView, id);
      if (radioAirtimePin == null) {
        break missingId;
      }

      id = R.id.radio_airtime_pinless;
      RadioButton radioAirtimePinless = ViewBindings.findChildViewById(rootView, id);
      if (radioAirtimePinless == null) {
        break missingId;
      }

      id = R.id.tlPhoneNumber;
      TextInputLayout tlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlPhoneNumber == null) {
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

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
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

      // The root is cast rather than searched for, because findChildViewById never matches the
      // root; the arguments follow the constructor's parameter order exactly.
      return new AirtimeVendBinding((LinearLayout) rootView, airtimeAmountSpinner,
          airtimeOperatorSpinner, airtimeQuantitySpinner, editTextProgressBar, etPhoneNumber,
          layOperators, layOptions, radioAirtimePin, radioAirtimePinless, tlPhoneNumber,
          tlVendAmount, tlVendAmountConfirm, tvPhoneNumber, vendAmount, vendAmountConfirm,
          vendAmountView);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
