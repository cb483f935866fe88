/*
 * Wraps the activity_zreport layout, whose root is a DrawerLayout, and binds the NavigationView
 * inside it. Bind uses the root itself as zreportDrawerLayout and searches only for the navigation
 * view. As a result, getRoot and zreportDrawerLayout return the same object.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.rallara.vend.R;

public final class ActivityZreportBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout zreportDrawerLayout;

  @NonNull
  public final NavigationView zreportNavView;

  private ActivityZreportBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout zreportDrawerLayout, @NonNull NavigationView zreportNavView) {
    this.rootView = rootView;
    this.zreportDrawerLayout = zreportDrawerLayout;
    this.zreportNavView = zreportNavView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params here; with attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_zreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZreportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The drawer is taken by casting the root, since findChildViewById searches only below it; a
      // root of another type throws ClassCastException before any lookup runs.
      DrawerLayout zreportDrawerLayout = (DrawerLayout) rootView;

      id = R.id.zreport_nav_view;
      NavigationView zreportNavView = ViewBindings.findChildViewById(rootView, id);
      if (zreportNavView == null) {
        break missingId;
      }

      return new ActivityZreportBinding((DrawerLayout) rootView, zreportDrawerLayout,
          zreportNavView);
    }
    // With a single lookup in the block, only zreport_nav_view can be the id named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
