/*
 * Binds the report_toolbar layout, whose root is itself the Toolbar. inflate builds it and bind
 * wraps it with no child lookup, so rootView and toolbar end up as the same object.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.rallara.vend.R;

public final class ReportToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ReportToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportToolbarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would go into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an androidx Toolbar; any other class throws ClassCastException here.
    Toolbar toolbar = (Toolbar) rootView;

    return new ReportToolbarBinding((Toolbar) rootView, toolbar);
  }
}
