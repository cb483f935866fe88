/*
 * Wraps the activity_zreport_drawer layout and holds only its ConstraintLayout root, because this
 * binding has no child view fields. Bind just checks for null and casts, so any non-null
 * ConstraintLayout is accepted.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallara.vend.R;

public final class ActivityZreportDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityZreportDrawerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZreportDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZreportDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zreport_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZreportDrawerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime; without this check a null would pass the
    // cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    return new ActivityZreportDrawerBinding((ConstraintLayout) rootView);
  }
}
