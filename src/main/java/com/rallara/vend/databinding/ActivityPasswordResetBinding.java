/*
 * Inflates or wraps the change-password layout and keeps its five required views. The two text
 * fields, their input layouts and the change button become public fields. Both inflate overloads
 * end in bind, which looks up the views by id in a fixed order. The first lookup that finds
 * nothing ends binding with an exception naming that id, so a returned binding has every field
 * set.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.R;

/**
 * Binding for the change-password screen: the old and new password fields with their input layouts
 * and the change button.
 */
public final class ActivityPasswordResetBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pwChangeButton;

  @NonNull
  public final TextInputEditText pwChangeNewPassword;

  @NonNull
  public final TextInputEditText pwChangeOldPassword;

  @NonNull
  public final TextInputLayout tlNewPassword;

  @NonNull
  public final TextInputLayout tlOldPassword;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private ActivityPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull Button pwChangeButton, @NonNull TextInputEditText pwChangeNewPassword,
      @NonNull TextInputEditText pwChangeOldPassword, @NonNull TextInputLayout tlNewPassword,
      @NonNull TextInputLayout tlOldPassword) {
    this.rootView = rootView;
    this.pwChangeButton = pwChangeButton;
    this.pwChangeNewPassword = pwChangeNewPassword;
    this.pwChangeOldPassword = pwChangeOldPassword;
    this.tlNewPassword = tlNewPassword;
    this.tlOldPassword = tlOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent instead triggers addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below jumps past this block with id holding the missing view's id.
    missingId: {
      id = R.id.pw_change_button;
      Button pwChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (pwChangeButton == null) {
        break missingId;
      }

      // The new field is looked up before the old, so if both are missing only
      // pw_change_new_password is named.
      id = R.id.pw_change_new_password;
      TextInputEditText pwChangeNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (pwChangeNewPassword == null) {
        break missingId;
      }

      id = R.id.pw_change_old_password;
      TextInputEditText pwChangeOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (pwChangeOldPassword == null) {
        break missingId;
      }

      id = R.id.tlNewPassword;
      TextInputLayout tlNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlNewPassword == null) {
        break missingId;
      }

      id = R.id.tlOldPassword;
      TextInputLayout tlOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlOldPassword == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityPasswordResetBinding((LinearLayout) rootView, pwChangeButton,
          pwChangeNewPassword, pwChangeOldPassword, tlNewPassword, tlOldPassword);
    }
    // getResourceName turns the id into its name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
