/*
 * Binds the content_electricity layout, a RelativeLayout root holding one RecyclerView. inflate
 * creates the views and bind looks the list up by ID, throwing if the layout lacks it. The binding
 * keeps both views in final fields, so it always refers to the tree it was built from.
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

public final class ContentElectricityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvElectricityOptions;

  private ContentElectricityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvElectricityOptions) {
    this.rootView = rootView;
    this.rvElectricityOptions = rvElectricityOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentElectricityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_electricity, parent, false);
    // Inflation above never attaches, so this is the only place the root joins parent; a null
    // parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentElectricityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvElectricityOptions;
      RecyclerView rvElectricityOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvElectricityOptions == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new ContentElectricityBinding((RelativeLayout) rootView, rvElectricityOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
