/*
 * Holds typed references to the views of the dialog_move_commission layout, so callers can reach
 * its buttons, amount field and containers without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an existing view
 * tree straight to bind. bind resolves each of the eight child views by id and builds an instance
 * only once every one is found, so every public field is non-null for the life of the object. The
 * root must be a ConstraintLayout, and getRoot hands that same view back.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.R;

public final class DialogMoveCommissionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout linButtons;

  @NonNull
  public final LinearLayout linCheckout;

  @NonNull
  public final Button moveToMpesa;

  @NonNull
  public final Button moveToWallet;

  @NonNull
  public final TextInputLayout textField;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private DialogMoveCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckout, @NonNull TextInputEditText etAmount,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout linButtons,
      @NonNull LinearLayout linCheckout, @NonNull Button moveToMpesa,
      @NonNull Button moveToWallet, @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.etAmount = etAmount;
    this.fab = fab;
    this.linButtons = linButtons;
    this.linCheckout = linCheckout;
    this.moveToMpesa = moveToMpesa;
    this.moveToWallet = moveToWallet;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so its layout parameters apply while adding
    // is left to the next step; when attachToParent is true the parent must not be null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_move_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveCommissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed; if
    // both btn_checkout and fab are absent, the break comes at btn_checkout and only that name is
    // reported.
    missingId: {
      id = R.id.btn_checkout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linButtons;
      LinearLayout linButtons = ViewBindings.findChildViewById(rootView, id);
      if (linButtons == null) {
        break missingId;
      }

      id = R.id.linCheckout;
      LinearLayout linCheckout = ViewBindings.findChildViewById(rootView, id);
      if (linCheckout == null) {
        break missingId;
      }

      id = R.id.move_to_mpesa;
      Button moveToMpesa = ViewBindings.findChildViewById(rootView, id);
      if (moveToMpesa == null) {
        break missingId;
      }

      id = R.id.move_to_wallet;
      Button moveToWallet = ViewBindings.findChildViewById(rootView, id);
      if (moveToWallet == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new DialogMoveCommissionBinding((ConstraintLayout) rootView, btnCheckout, etAmount,
          fab, linButtons, linCheckout, moveToMpesa, moveToWallet, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
