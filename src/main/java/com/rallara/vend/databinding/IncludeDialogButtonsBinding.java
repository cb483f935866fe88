/*
 * Binds the include_dialog_buttons layout, a LinearLayout holding two buttons, negativeB and
 * positiveB. Both inflate methods finish in bind, which can also be called over an existing view;
 * it requires both buttons and throws a NullPointerException naming the first absent id, so
 * neither field can be null.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class IncludeDialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negativeB;

  @NonNull
  public final Button positiveB;

  private IncludeDialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button negativeB,
      @NonNull Button positiveB) {
    this.rootView = rootView;
    this.negativeB = negativeB;
    this.positiveB = positiveB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.include_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // negative_B is checked first, so when both buttons are missing only negative_B appears in
      // the message.
      id = R.id.negative_B;
      Button negativeB = ViewBindings.findChildViewById(rootView, id);
      if (negativeB == null) {
        break missingId;
      }

      id = R.id.positive_B;
      Button positiveB = ViewBindings.findChildViewById(rootView, id);
      if (positiveB == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeDialogButtonsBinding((LinearLayout) rootView, negativeB, positiveB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
