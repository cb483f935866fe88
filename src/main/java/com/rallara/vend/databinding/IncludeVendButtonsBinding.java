/*
 * Binds include_vend_buttons, a LinearLayout with cancelButton and vendButton, to typed fields.
 * Instances come only from bind, directly or via inflate, and bind refuses to construct unless
 * both buttons are found beneath the root.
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

public final class IncludeVendButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button vendButton;

  /**
   * Private, so both buttons are non-null once constructed, because bind checks them before
   * calling this.
   */
  private IncludeVendButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button vendButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.vendButton = vendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVendButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVendButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.include_vend_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVendButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancelButton is looked up before vendButton; if both are absent the message names only
      // cancelButton.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.vendButton;
      Button vendButton = ViewBindings.findChildViewById(rootView, id);
      if (vendButton == null) {
        break missingId;
      }

      return new IncludeVendButtonsBinding((LinearLayout) rootView, cancelButton, vendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
