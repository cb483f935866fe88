/*
 * Wraps the empty_item layout, a LinearLayout root holding two text views, in typed fields. bind
 * is the only route to an instance: it casts the root, finds itemName and subItemName, and throws
 * if either is absent.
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

public final class EmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView subItemName;

  private EmptyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull TextView itemName, @NonNull TextView subItemName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemName = itemName;
    this.subItemName = subItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only and must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyItemBinding bind(@NonNull View rootView) {
    // The root view itself is the card view
    LinearLayout cardView = (LinearLayout) rootView;
    // The cast above runs before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before any id lookup.
    int id;
    missingId: {
      // If both text views are missing the break happens here and only itemName is reported.
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.subItemName;
      TextView subItemName = ViewBindings.findChildViewById(rootView, id);
      if (subItemName == null) {
        break missingId;
      }

      return new EmptyItemBinding((LinearLayout) rootView, cardView, itemName, subItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
