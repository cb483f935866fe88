/*
 * Binds the content_end_day layout, whose RelativeLayout root includes a toolbar with ID
 * report_toolbar. bind finds that included view and wraps it in its own ToolbarBinding, so callers
 * reach the toolbar's children through reportToolbar rather than through this class.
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

public final class ContentEndDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding reportToolbar;

  private ContentEndDayBinding(@NonNull RelativeLayout rootView,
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
  public static ContentEndDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEndDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_end_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEndDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.report_toolbar;
      // The include is looked up as a plain View because ToolbarBinding.bind types and binds it
      // separately. A missing include jumps to the throw, while an exception from
      // ToolbarBinding.bind propagates unchanged.
      View reportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reportToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_reportToolbar = ToolbarBinding.bind(reportToolbar);

      return new ContentEndDayBinding((RelativeLayout) rootView, binding_reportToolbar);
    }
    // getResourceName turns the failing numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
