/*
 * Wraps the activity_t_v_paybill layout, exposing its LinearLayout root and eleven child views:
 * four TextInputEditTexts, four TextInputLayouts, a Spinner, a LinearLayout and a TextView.
 * inflate builds the view tree, adds it to a parent if asked, and hands it to bind. Bind resolves
 * each child id in a fixed order and calls the private constructor only when all eleven are
 * present. The first absent view stops binding with a NullPointerException that names its id, so a
 * binding that exists never holds a null field.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.R;

public final class ActivityTVPaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText accountName;

  @NonNull
  public final TextInputEditText accountNumber;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final LinearLayout layOperators;

  @NonNull
  public final TextInputLayout tlAccountName;

  @NonNull
  public final TextInputLayout tlAccountNo;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  @NonNull
  public final TextInputLayout tlVendAmount;

  @NonNull
  public final Spinner tvOperatorSpinner;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextInputEditText vendAmount;

  private ActivityTVPaybillBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText accountName, @NonNull TextInputEditText accountNumber,
      @NonNull TextInputEditText etPhoneNumber, @NonNull LinearLayout layOperators,
      @NonNull TextInputLayout tlAccountName, @NonNull TextInputLayout tlAccountNo,
      @NonNull TextInputLayout tlPhoneNumber, @NonNull TextInputLayout tlVendAmount,
      @NonNull Spinner tvOperatorSpinner, @NonNull TextView tvPhoneNumber,
      @NonNull TextInputEditText vendAmount) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.layOperators = layOperators;
    this.tlAccountName = tlAccountName;
    this.tlAccountNo = tlAccountNo;
    this.tlPhoneNumber = tlPhoneNumber;
    this.tlVendAmount = tlVendAmount;
    this.tvOperatorSpinner = tvOperatorSpinner;
    this.tvPhoneNumber = tvPhoneNumber;
    this.vendAmount = vendAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTVPaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent layout params, and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTVPaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is left to addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t_v_paybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTVPaybillBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run in the alphabetical order of the field names, which only decides which id gets
    // reported when several views are absent. If both tlAccountNo and vendAmount are missing, the
    // first five lookups succeed, the break fires at tlAccountNo, and vendAmount is never
    // searched.
    missingId: {
      id = R.id.accountName;
      TextInputEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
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

      id = R.id.tlAccountName;
      TextInputLayout tlAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tlAccountName == null) {
        break missingId;
      }

      id = R.id.tlAccountNo;
      TextInputLayout tlAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tlAccountNo == null) {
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

      id = R.id.tvOperatorSpinner;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // that is not a Spinner throws ClassCastException rather than returning null.
      Spinner tvOperatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorSpinner == null) {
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

      // The root is cast rather than looked up, because findChildViewById never matches the root
      // itself; a root that is not a LinearLayout throws ClassCastException.
      return new ActivityTVPaybillBinding((LinearLayout) rootView, accountName, accountNumber,
          etPhoneNumber, layOperators, tlAccountName, tlAccountNo, tlPhoneNumber, tlVendAmount,
          tvOperatorSpinner, tvPhoneNumber, vendAmount);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message shows
    // which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
