/*
 * Binds the postpaid_transaction_view layout. inflate builds the LinearLayout tree and bind
 * resolves three TextViews in order, stopping at the first absent one. R.id.accountTextView and
 * R.id.amountTextView are the same ids looked up by LiTransactionBinding, but here each search
 * runs only under this layout's root.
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

public final class PostpaidTransactionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView contentTextView;

  private PostpaidTransactionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTextView, @NonNull TextView amountTextView,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.accountTextView = accountTextView;
    this.amountTextView = amountTextView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostpaidTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostpaidTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached afterwards, so bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.postpaid_transaction_view, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostpaidTransactionViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if only contentTextView is missing, the first two lookups pass, id ends as
    // R.id.contentTextView, and the exception names that id.
    missingId: {
      id = R.id.accountTextView;
      // A view with this id whose class is not a TextView throws ClassCastException at the
      // assignment.
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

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

      return new PostpaidTransactionViewBinding((LinearLayout) rootView, accountTextView,
          amountTextView, contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
