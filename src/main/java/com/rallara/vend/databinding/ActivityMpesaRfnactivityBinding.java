/*
 * Inflates or wraps the M-Pesa RFN layout and keeps its two required views, the RFN text field and
 * its input layout. Both inflate paths end in bind, which looks each view up by id. A view that
 * cannot be found stops binding with an exception naming that id.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.R;

/**
 * Binding for the M-Pesa RFN screen: the RFN field and its input layout; the included send and
 * cancel buttons are looked up by the activity.
 */
public final class ActivityMpesaRfnactivityBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText miscTextRfn;

  @NonNull
  public final TextInputLayout tlEquitRFN;

  private ActivityMpesaRfnactivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText miscTextRfn, @NonNull TextInputLayout tlEquitRFN) {
    this.rootView = rootView;
    this.miscTextRfn = miscTextRfn;
    this.tlEquitRFN = tlEquitRFN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpesaRfnactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpesaRfnactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mpesa_rfnactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpesaRfnactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits this block with id set to the lookup that failed.
    missingId: {
      id = R.id.misc_text_rfn;
      TextInputEditText miscTextRfn = ViewBindings.findChildViewById(rootView, id);
      if (miscTextRfn == null) {
        break missingId;
      }

      // Checked only after misc_text_rfn is found, so if both are missing only misc_text_rfn is
      // named.
      id = R.id.tlEquitRFN;
      TextInputLayout tlEquitRFN = ViewBindings.findChildViewById(rootView, id);
      if (tlEquitRFN == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMpesaRfnactivityBinding((LinearLayout) rootView, miscTextRfn, tlEquitRFN);
    }
    // Converts the numeric id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
