/*
 * Binds the content_end_month layout in the same way as ContentEndDayBinding: a RelativeLayout
 * root plus an included toolbar, wrapped in a nested ToolbarBinding. inflate creates the tree and
 * optionally attaches it, and bind resolves the include or throws.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class ContentEndMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding reportToolbar;

  private ContentEndMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding reportToolbar) {
    this.rootView = rootView;
    this.reportToolbar = reportToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEndMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEndMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is decided by attachToParent below.
    View root = inflater.inflate(R.layout.content_end_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEndMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.report_toolbar;
      // This uses the same report_toolbar ID as the end-of-day layout, so both bindings expose the
      // include as reportToolbar.
      View reportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reportToolbar == null) {
        break missingId;
      }
      // The nested binding is built before the outer one, so a failure in ToolbarBinding.bind
      // leaves no partial ContentEndMonthBinding.
      ToolbarBinding binding_reportToolbar = ToolbarBinding.bind(reportToolbar);

      return new ContentEndMonthBinding((RelativeLayout) rootView, binding_reportToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
