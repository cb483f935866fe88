/*
 * Inflates airtime_transaction_view and binds four TextViews below its LinearLayout root.
 * Inflating always goes through bind, and bind builds an instance only after every lookup returns
 * a view. A missing view ends in a NullPointerException carrying its resource name, so the fields
 * are non-null whenever a binding exists.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class AirtimeTransactionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView operatorTextView;

  @NonNull
  public final TextView pincodeTextView;

  /**
   * Only stores its arguments; bind is its sole caller and passes views it has already checked for
   * null.
   */
  private AirtimeTransactionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView contentTextView,
      @NonNull TextView operatorTextView, @NonNull TextView pincodeTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.contentTextView = contentTextView;
    this.operatorTextView = operatorTextView;
    this.pincodeTextView = pincodeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirtimeTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirtimeTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.airtime_transaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirtimeTransactionViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.operatorTextView;
      TextView operatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (operatorTextView == null) {
        break missingId;
      }

      // This is the last lookup, so it runs only after the other three have been found. If
      // pincodeTextView alone is missing, three lookups succeed, and id still holds the pincode id
      // when the break fires.
      id = R.id.pincodeTextView;
      TextView pincodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AirtimeTransactionViewBinding((LinearLayout) rootView, amountTextView,
          contentTextView, operatorTextView, pincodeTextView);
    }
    // The name comes from the id left by the failed lookup, not from a fixed string, so each
    // missing view gets its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
