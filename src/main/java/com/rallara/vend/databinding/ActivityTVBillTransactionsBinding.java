/*
 * Wraps the activity_t_v_bill_transactions layout, whose root is a CoordinatorLayout, holding its
 * app bar, floating action button, progress bar and toolbar. Either inflate method inflates the
 * layout without attaching it, adds it to the parent only on request, and then passes the root to
 * bind. bind checks app_bar, fab, prepaid_transactions_progress_bar and toolbar in that order and
 * builds the binding only when all four exist. Otherwise it throws a NullPointerException whose
 * message names the first id that was absent, so no binding ever holds a null field.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallara.vend.R;

public final class ActivityTVBillTransactionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar prepaidTransactionsProgressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTVBillTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fab,
      @NonNull ProgressBar prepaidTransactionsProgressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.prepaidTransactionsProgressBar = prepaidTransactionsProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTVBillTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTVBillTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. A true attachToParent needs a
    // non-null parent or addView throws NullPointerException, and the root stays attached even if
    // bind then fails.
    View root = inflater.inflate(R.layout.activity_t_v_bill_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTVBillTransactionsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The field prepaidTransactionsProgressBar comes from this id. A missing progress bar stops
      // the search before toolbar is looked up.
      id = R.id.prepaid_transactions_progress_bar;
      ProgressBar prepaidTransactionsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (prepaidTransactionsProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException when the
      // root is not a CoordinatorLayout.
      return new ActivityTVBillTransactionsBinding((CoordinatorLayout) rootView, appBar, fab,
          prepaidTransactionsProgressBar, toolbar);
    }
    // getResourceName expands the failed id to package:type/entry form. A missing toolbar, for
    // example, yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
