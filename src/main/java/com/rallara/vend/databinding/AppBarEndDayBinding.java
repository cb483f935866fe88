/*
 * Wraps the app_bar_end_day layout, whose root is a CoordinatorLayout, and exposes only that root.
 * inflate builds the tree and bind wraps it, with no child lookups.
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

public final class AppBarEndDayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private AppBarEndDayBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarEndDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarEndDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_bar_end_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarEndDayBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so this gives a named NullPointerException before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a CoordinatorLayout throws ClassCastException here.
    return new AppBarEndDayBinding((CoordinatorLayout) rootView);
  }
}
