/*
 * Inflates or wraps the transaction-charges dialog layout and keeps its four required views: two
 * buttons, a floating action button and the charges text. Either inflate overload ends in bind,
 * which looks up each view by id. Binding stops at the first missing view with an exception naming
 * its id, so a returned binding has all four fields set.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallara.vend.R;

/**
 * Binding for the dialog that shows a token purchase's charges before it is sent: the charges
 * text, the agree and cancel buttons and the close button.
 */
public final class DialogConfirmTransactionChargesBinding implements ViewBinding {
  /**
   * Dialog root; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView transactionCharges;

  /**
   * Private, so each instance has passed every lookup in bind.
   */
  private DialogConfirmTransactionChargesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull Button btnCancel, @NonNull FloatingActionButton fab,
      @NonNull TextView transactionCharges) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.fab = fab;
    this.transactionCharges = transactionCharges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmTransactionChargesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root starts detached, as a dialog's content view can be.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmTransactionChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_transaction_charges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmTransactionChargesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past this block, with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // Checked after btn_agree, so if both are missing only btn_agree is reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.transaction_charges;
      TextView transactionCharges = ViewBindings.findChildViewById(rootView, id);
      if (transactionCharges == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogConfirmTransactionChargesBinding((ConstraintLayout) rootView, btnAgree,
          btnCancel, fab, transactionCharges);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
