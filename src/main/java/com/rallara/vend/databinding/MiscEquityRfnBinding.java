/*
 * Wraps the misc_equity_rfn layout. inflate creates the view tree and passes it to bind, which
 * resolves a TextInputEditText and a TextInputLayout by id and returns them with the LinearLayout
 * root. A missing child stops binding with a NullPointerException that names it, so a returned
 * binding always has both fields set.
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

public final class MiscEquityRfnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText miscTextRfn;

  @NonNull
  public final TextInputLayout tlEquitRFN;

  private MiscEquityRfnBinding(@NonNull LinearLayout rootView,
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
  public static MiscEquityRfnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiscEquityRfnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is a separate step so that bind receives
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.misc_equity_rfn, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiscEquityRfnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // misc_text_rfn is checked before tlEquitRFN, so if both are missing the message names
      // misc_text_rfn.
      id = R.id.misc_text_rfn;
      TextInputEditText miscTextRfn = ViewBindings.findChildViewById(rootView, id);
      if (miscTextRfn == null) {
        break missingId;
      }

      id = R.id.tlEquitRFN;
      TextInputLayout tlEquitRFN = ViewBindings.findChildViewById(rootView, id);
      if (tlEquitRFN == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MiscEquityRfnBinding((LinearLayout) rootView, miscTextRfn, tlEquitRFN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
