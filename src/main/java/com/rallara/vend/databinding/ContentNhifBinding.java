/*
 * Binds the content_nhif layout, a RelativeLayout root with one RecyclerView looked up by the ID
 * rvNHIFOptions. inflate creates the tree and optionally attaches it, then bind checks that the
 * list exists and stores both views in final fields.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class ContentNhifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNHIFOptions;

  private ContentNhifBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNHIFOptions) {
    this.rootView = rootView;
    this.rvNHIFOptions = rvNHIFOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNhifBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNhifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_nhif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNhifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the labeled block has one exit: either the constructor returns, or id
    // still equals R.id.rvNHIFOptions and that name goes into the exception.
    missingId: {
      id = R.id.rvNHIFOptions;
      RecyclerView rvNHIFOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvNHIFOptions == null) {
        break missingId;
      }

      return new ContentNhifBinding((RelativeLayout) rootView, rvNHIFOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
