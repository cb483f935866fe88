/*
 * Inflates the activity_t_v_bill_view layout, or wraps a copy already inflated, and finds five
 * TextViews below its LinearLayout root, keeping them in public final fields. Both inflate
 * overloads end in bind. Bind is the only caller of the private constructor, so an instance only
 * exists once every view has been found. Callers pass getRoot to the screen and write text through
 * the fields.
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
 * The references are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
public final class ActivityTVBillViewBinding implements ViewBinding {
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

  private ActivityTVBillViewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTVBillViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTVBillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the next step decides whether to
    // attach; with attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_t_v_bill_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTVBillViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.amountTextView;
      // findChildViewById searches only the views below the root, not the root itself, and returns
      // null when none carries the id.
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

      id = R.id.tokenTextView;
      TextView tokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (tokenTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTVBillViewBinding((LinearLayout) rootView, amountTextView, contentTextView,
          meterTextView, nameTextView, tokenTextView);
    }
    // Here id still holds the last id tried. For example, if meterTextView is absent, the amount
    // and content views were found, the name and token views are never searched, and the message
    // names the meterTextView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
