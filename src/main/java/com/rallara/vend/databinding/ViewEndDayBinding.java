/*
 * Binds the view_end_day layout. inflate builds the LinearLayout tree and bind resolves twenty-two
 * child views in a fixed order: eleven D_ TextViews, ten LinearLayouts and the load_end_day
 * Button. Binding is all or nothing: the first absent id ends the search with a
 * NullPointerException naming that id. A returned binding therefore has every field set, and
 * callers reach each view through the public fields, with getRoot returning the outer
 * LinearLayout.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class ViewEndDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eleven D-prefixed fields are all TextViews read from D_ ids; for example, D_commision
   * becomes DCommision, with the underscore dropped and the next letter capitalised.
   */
  @NonNull
  public final TextView DCommision;

  @NonNull
  public final TextView DFromdate;

  @NonNull
  public final TextView DPostCont;

  /**
   * DPostContainer is bound as a TextView, as is DPreContainer; the LinearLayout containers are
   * the separate fields further down.
   */
  @NonNull
  public final TextView DPostContainer;

  @NonNull
  public final TextView DPreContainer;

  @NonNull
  public final TextView DPreCount;

  @NonNull
  public final TextView DTitle;

  @NonNull
  public final TextView DTodate;

  @NonNull
  public final TextView DTotalBalance;

  @NonNull
  public final TextView DTotalairtime;

  @NonNull
  public final TextView DVendor;

  /**
   * The ten LinearLayout fields come from ids without a prefix, found only under this layout's
   * root.
   */
  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final LinearLayout commisionContainer;

  @NonNull
  public final LinearLayout fromdateContainer;

  /**
   * loadEndDay is the only Button here, taken from the load_end_day id.
   */
  @NonNull
  public final Button loadEndDay;

  @NonNull
  public final LinearLayout postCont1;

  @NonNull
  public final LinearLayout postCont2;

  @NonNull
  public final LinearLayout preCont1;

  @NonNull
  public final LinearLayout preCont2;

  @NonNull
  public final LinearLayout todateContainer;

  @NonNull
  public final LinearLayout totalAmount;

  @NonNull
  public final LinearLayout vendorContainer;

  /**
   * The 23 parameters are positional, and most share the type TextView or LinearLayout. If bind's
   * call swaps two same-typed arguments, it still compiles and the views silently land in the
   * wrong fields.
   */
  private ViewEndDayBinding(@NonNull LinearLayout rootView, @NonNull TextView DCommision,
      @NonNull TextView DFromdate, @NonNull TextView DPostCont, @NonNull TextView DPostContainer,
      @NonNull TextView DPreContainer, @NonNull TextView DPreCount, @NonNull TextView DTitle,
      @NonNull TextView DTodate, @NonNull TextView DTotalBalance, @NonNull TextView DTotalairtime,
      @NonNull TextView DVendor, @NonNull LinearLayout balanceContainer,
      @NonNull LinearLayout commisionContainer, @NonNull LinearLayout fromdateContainer,
      @NonNull Button loadEndDay, @NonNull LinearLayout postCont1,
      @NonNull LinearLayout postCont2, @NonNull LinearLayout preCont1,
      @NonNull LinearLayout preCont2, @NonNull LinearLayout todateContainer,
      @NonNull LinearLayout totalAmount, @NonNull LinearLayout vendorContainer) {
    this.rootView = rootView;
    this.DCommision = DCommision;
    this.DFromdate = DFromdate;
    this.DPostCont = DPostCont;
    this.DPostContainer = DPostContainer;
    this.DPreContainer = DPreContainer;
    this.DPreCount = DPreCount;
    this.DTitle = DTitle;
    this.DTodate = DTodate;
    this.DTotalBalance = DTotalBalance;
    this.DTotalairtime = DTotalairtime;
    this.DVendor = DVendor;
    this.balanceContainer = balanceContainer;
    this.commisionContainer = commisionContainer;
    this.fromdateContainer = fromdateContainer;
    this.loadEndDay = loadEndDay;
    this.postCont1 = postCont1;
    this.postCont2 = postCont2;
    this.preCont1 = preCont1;
    this.preCont2 = preCont2;
    this.todateContainer = todateContainer;
    this.totalAmount = totalAmount;
    this.vendorContainer = vendorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is a separate step so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.view_end_day, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndDayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The checks run in field order, so the message names only the earliest missing id. If D_title
    // and load_end_day are both absent, the first six lookups pass, the seventh breaks with id
    // equal to R.id.D_title, and load_end_day is never searched.
    missingId: {
      id = R.id.D_commision;
      // Each assignment infers the widget class from its variable, so an id present with the wrong
      // class throws ClassCastException, not the missing-view NullPointerException.
      TextView DCommision = ViewBindings.findChildViewById(rootView, id);
      if (DCommision == null) {
        break missingId;
      }

      id = R.id.D_fromdate;
      TextView DFromdate = ViewBindings.findChildViewById(rootView, id);
      if (DFromdate == null) {
        break missingId;
      }

      id = R.id.D_postCont;
      TextView DPostCont = ViewBindings.findChildViewById(rootView, id);
      if (DPostCont == null) {
        break missingId;
      }

      // D_postContainer is requested as a TextView, so a LinearLayout carrying this id would fail
      // the cast instead of binding.
      id = R.id.D_postContainer;
      TextView DPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (DPostContainer == null) {
        break missingId;
      }

      id = R.id.D_preContainer;
      TextView DPreContainer = ViewBindings.findChildViewById(rootView, id);
      if (DPreContainer == null) {
        break missingId;
      }

      id = R.id.D_preCount;
      TextView DPreCount = ViewBindings.findChildViewById(rootView, id);
      if (DPreCount == null) {
        break missingId;
      }

      id = R.id.D_title;
      TextView DTitle = ViewBindings.findChildViewById(rootView, id);
      if (DTitle == null) {
        break missingId;
      }

      id = R.id.D_todate;
      TextView DTodate = ViewBindings.findChildViewById(rootView, id);
      if (DTodate == null) {
        break missingId;
      }

      id = R.id.D_totalBalance;
      TextView DTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (DTotalBalance == null) {
        break missingId;
      }

      id = R.id.D_totalairtime;
      TextView DTotalairtime = ViewBindings.findChildViewById(rootView, id);
      if (DTotalairtime == null) {
        break missingId;
      }

      id = R.id.D_vendor;
      TextView DVendor = ViewBindings.findChildViewById(rootView, id);
      if (DVendor == null) {
        break missingId;
      }

      id = R.id.balanceContainer;
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.commisionContainer;
      LinearLayout commisionContainer = ViewBindings.findChildViewById(rootView, id);
      if (commisionContainer == null) {
        break missingId;
      }

      id = R.id.fromdateContainer;
      LinearLayout fromdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromdateContainer == null) {
        break missingId;
      }

      id = R.id.load_end_day;
      // Any Button subclass with this id is accepted, since the cast only checks assignability.
      Button loadEndDay = ViewBindings.findChildViewById(rootView, id);
      if (loadEndDay == null) {
        break missingId;
      }

      id = R.id.postCont1;
      LinearLayout postCont1 = ViewBindings.findChildViewById(rootView, id);
      if (postCont1 == null) {
        break missingId;
      }

      id = R.id.postCont2;
      LinearLayout postCont2 = ViewBindings.findChildViewById(rootView, id);
      if (postCont2 == null) {
        break missingId;
      }

      id = R.id.preCont1;
      LinearLayout preCont1 = ViewBindings.findChildViewById(rootView, id);
      if (preCont1 == null) {
        break missingId;
      }

      id = R.id.preCont2;
      LinearLayout preCont2 = ViewBindings.findChildViewById(rootView, id);
      if (preCont2 == null) {
        break missingId;
      }

      id = R.id.todateContainer;
      LinearLayout todateContainer = ViewBindings.findChildViewById(rootView, id);
      if (todateContainer == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      LinearLayout totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.vendorContainer;
      LinearLayout vendorContainer = ViewBindings.findChildViewById(rootView, id);
      if (vendorContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root cast requires a
      // LinearLayout root.
      return new ViewEndDayBinding((LinearLayout) rootView, DCommision, DFromdate, DPostCont,
          DPostContainer, DPreContainer, DPreCount, DTitle, DTodate, DTotalBalance, DTotalairtime,
          DVendor, balanceContainer, commisionContainer, fromdateContainer, loadEndDay, postCont1,
          postCont2, preCont1, preCont2, todateContainer, totalAmount, vendorContainer);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName expands it
    // to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
