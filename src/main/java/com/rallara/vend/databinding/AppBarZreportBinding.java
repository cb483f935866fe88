/*
 * Wraps the app_bar_zreport layout, whose root is a CoordinatorLayout, as a ViewBinding with no
 * child fields; inflate builds the tree and hands it to bind, which only null-checks and casts the
 * root.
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

public final class AppBarZreportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private AppBarZreportBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarZreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarZreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_zreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarZreportBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at runtime; a root that is not a
    // CoordinatorLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppBarZreportBinding((CoordinatorLayout) rootView);
  }
}
