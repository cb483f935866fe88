/*
 * Binds the instruction_item layout, a LinearLayout root with two nested LinearLayouts and two
 * text views, tvCount and tvInstruction. bind looks up the four children in a fixed order and
 * throws a NullPointerException naming the first one absent, so an instance always has all four
 * fields set; both inflate methods prepare the view tree and then call bind.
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

public final class InstructionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llSeparator;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInstruction;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private InstructionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInstruction, @NonNull LinearLayout llSeparator,
      @NonNull TextView tvCount, @NonNull TextView tvInstruction) {
    this.rootView = rootView;
    this.llInstruction = llInstruction;
    this.llSeparator = llSeparator;
    this.tvCount = tvCount;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters; adding is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is llInstruction, llSeparator, tvCount, tvInstruction; with llSeparator and
    // tvInstruction both absent, the break follows the second lookup and only llSeparator is
    // named.
    missingId: {
      id = R.id.llInstruction;
      LinearLayout llInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.llSeparator;
      LinearLayout llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      // The root cast is checked last and throws ClassCastException for a non-LinearLayout root.
      return new InstructionItemBinding((LinearLayout) rootView, llInstruction, llSeparator,
          tvCount, tvInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
