/*
 * Binds the view_accounts layout. inflate builds the LinearLayout tree and bind resolves two
 * children: balanceContainer, a LinearLayout, and totalBalance, a TextView. If either is absent,
 * binding fails with a NullPointerException naming the first missing id, so a returned binding
 * always holds both references.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class ViewAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView totalBalance;

  private ViewAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceContainer, @NonNull TextView totalBalance) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.totalBalance = totalBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens afterwards, so bind receives the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.view_accounts, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // balanceContainer is checked first, so a layout lacking both ids reports balanceContainer.
      // ViewEndDayBinding looks up the same id, but only under its own root.
      id = R.id.balanceContainer;
      // The variable's LinearLayout type makes a view with this id but another class throw
      // ClassCastException rather than bind.
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.totalBalance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      return new ViewAccountsBinding((LinearLayout) rootView, balanceContainer, totalBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
