/*
 * Inflates or wraps the NHIF receipt layout and holds its five text views for the screen to fill.
 * Either inflate overload ends in bind, which searches the root for each id in turn. Every view is
 * required: the first missing id ends the search and is thrown as a NullPointerException carrying
 * the id's name.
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

/**
 * Binding for the NHIF payment receipt: amount, receipt text, account, member name and receipt
 * number.
 */
public final class ActivityNhifTransactionViewBinding implements ViewBinding {
  /**
   * Root of the receipt layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView meterTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView tokenTextView;

  /**
   * Private, so instances come only from inflate or bind, which check every view first.
   */
  private ActivityNhifTransactionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView contentTextView,
      @NonNull TextView meterTextView, @NonNull TextView nameTextView,
      @NonNull TextView tokenTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.contentTextView = contentTextView;
    this.meterTextView = meterTextView;
    this.nameTextView = nameTextView;
    this.tokenTextView = tokenTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNhifTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhifTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nhif_transaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNhifTransactionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block with id still set to the view that was not found, which the code
    // after the block reports.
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

      id = R.id.meterTextView;
      TextView meterTextView = ViewBindings.findChildViewById(rootView, id);
      if (meterTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The last of the five checks; reaching the return below means every view was found.
      id = R.id.tokenTextView;
      TextView tokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (tokenTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and a different root type fails with
      // ClassCastException.
      return new ActivityNhifTransactionViewBinding((LinearLayout) rootView, amountTextView,
          contentTextView, meterTextView, nameTextView, tokenTextView);
    }
    // getResourceName turns the int id into its resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
