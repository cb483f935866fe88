/*
 * Wraps the nhif_item layout, whose RelativeLayout root holds one required TextView. inflate
 * builds the tree and bind finds tv_nhif_option, so callers use tvNhifOption instead of searching
 * by id.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class NhifItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNhifOption;

  private NhifItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNhifOption) {
    this.rootView = rootView;
    this.tvNhifOption = tvNhifOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NhifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NhifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached afterwards, so bind receives
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.nhif_item, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NhifItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_nhif_option;
      TextView tvNhifOption = ViewBindings.findChildViewById(rootView, id);
      if (tvNhifOption == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots used by most of the other
      // bindings; any other type throws ClassCastException.
      return new NhifItemBinding((RelativeLayout) rootView, tvNhifOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
