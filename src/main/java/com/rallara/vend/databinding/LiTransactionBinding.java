/*
 * Binds the li_transaction layout to one object. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and passes it to bind. bind finds six required children and
 * throws if any is absent. Callers then reach the row's texts and image through the public final
 * fields instead of repeated id lookups.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class LiTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView colorImageView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LiTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTextView,
      @NonNull TextView amountTextView, @NonNull ImageView colorImageView,
      @NonNull TextView dayTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.accountTextView = accountTextView;
    this.amountTextView = amountTextView;
    this.colorImageView = colorImageView;
    this.dayTextView = dayTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can build matching layout params without
    // attaching. Attaching is done below so that bind always gets the layout's own root, not
    // parent.
    View root = inflater.inflate(R.layout.li_transaction, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTransactionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so id still holds the failed id after a break. If
    // amountTextView is absent, the message names R.id.amountTextView even when later views are
    // missing too.
    missingId: {
      id = R.id.accountTextView;
      // The widget class is inferred from the variable, so a view with this id but another class
      // throws ClassCastException instead of returning null.
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.colorImageView;
      ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException.
      return new LiTransactionBinding((LinearLayout) rootView, accountTextView, amountTextView,
          colorImageView, dayTextView, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
