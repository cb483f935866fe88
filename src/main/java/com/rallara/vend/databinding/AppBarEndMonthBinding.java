/*
 * Wraps the app_bar_end_month layout and holds its CoordinatorLayout root as the only field, since
 * no child views are bound. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.rallara.vend.R;

public final class AppBarEndMonthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private AppBarEndMonthBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarEndMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarEndMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which throws NullPointerException if attachToParent is
    // true and the parent is null.
    View root = inflater.inflate(R.layout.app_bar_end_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarEndMonthBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, and getRoot would then
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the root is not a CoordinatorLayout.
    return new AppBarEndMonthBinding((CoordinatorLayout) rootView);
  }
}
