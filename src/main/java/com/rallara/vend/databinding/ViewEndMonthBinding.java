/*
 * Binds the views of the view_end_month layout to typed, final fields so callers can reach its
 * text views, containers and load button without repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind, which finds each of the twenty-two required children by id,
 * checks each for null, and only then calls the private constructor. A binding therefore exists
 * only when every child was found, and its fields never change afterward. getRoot hands back the
 * LinearLayout that bind received, which is what a caller puts on screen.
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

/**
 * Instances come only from bind, so holding one means every field below refers to a view found in
 * the same tree under rootView.
 */
public final class ViewEndMonthBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the view it is given to this type, so the layout's
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other TextView fields hold the children found under the matching M_ ids; a caller
   * sets their text, and bind guarantees none of them is null.
   */
  @NonNull
  public final TextView MCommision;

  @NonNull
  public final TextView MFromdate;

  @NonNull
  public final TextView MPostCont;

  @NonNull
  public final TextView MPostContainer;

  @NonNull
  public final TextView MPreContainer;

  @NonNull
  public final TextView MPreCount;

  @NonNull
  public final TextView MTitle;

  @NonNull
  public final TextView MTodate;

  @NonNull
  public final TextView MTotalBalance;

  @NonNull
  public final TextView MTotalairtime;

  @NonNull
  public final TextView MVendor;

  /**
   * The LinearLayout fields refer to containers found under ids of the same name, so a caller can
   * act on a whole group of child views at once.
   */
  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final LinearLayout commisionContainer;

  @NonNull
  public final LinearLayout fromdateContainer;

  /**
   * The only Button in this layout; this class attaches no click listener, so any handling must be
   * set by the caller.
   */
  @NonNull
  public final Button loadEndMonth;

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
   * Private so that bind is the single path to an instance; it only stores references and checks
   * nothing, relying on bind to have rejected every null lookup.
   */
  private ViewEndMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView MCommision,
      @NonNull TextView MFromdate, @NonNull TextView MPostCont, @NonNull TextView MPostContainer,
      @NonNull TextView MPreContainer, @NonNull TextView MPreCount, @NonNull TextView MTitle,
      @NonNull TextView MTodate, @NonNull TextView MTotalBalance, @NonNull TextView MTotalairtime,
      @NonNull TextView MVendor, @NonNull LinearLayout balanceContainer,
      @NonNull LinearLayout commisionContainer, @NonNull LinearLayout fromdateContainer,
      @NonNull Button loadEndMonth, @NonNull LinearLayout postCont1, @NonNull LinearLayout postCont2,
      @NonNull LinearLayout preCont1, @NonNull LinearLayout preCont2,
      @NonNull LinearLayout todateContainer, @NonNull LinearLayout totalAmount,
      @NonNull LinearLayout vendorContainer) {
    this.rootView = rootView;
    this.MCommision = MCommision;
    this.MFromdate = MFromdate;
    this.MPostCont = MPostCont;
    this.MPostContainer = MPostContainer;
    this.MPreContainer = MPreContainer;
    this.MPreCount = MPreCount;
    this.MTitle = MTitle;
    this.MTodate = MTodate;
    this.MTotalBalance = MTotalBalance;
    this.MTotalairtime = MTotalairtime;
    this.MVendor = MVendor;
    this.balanceContainer = balanceContainer;
    this.commisionContainer = commisionContainer;
    this.fromdateContainer = fromdateContainer;
    this.loadEndMonth = loadEndMonth;
    this.postCont1 = postCont1;
    this.postCont2 = postCont2;
    this.preCont1 = preCont1;
    this.preCont2 = preCont2;
    this.todateContainer = todateContainer;
    this.totalAmount = totalAmount;
    this.vendorContainer = vendorContainer;
  }

  /**
   * Returns the stored root itself, the view a caller sets as content or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewEndMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because it is dereferenced for addView;
   * with false, parent may be null and only affects the layout params the inflater gives the root.
   */
  @NonNull
  public static ViewEndMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent; attaching by hand afterward keeps bind working on the right view.
    View root = inflater.inflate(R.layout.view_end_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Looks up the children in declaration order and stops at the first absent one; on success all
   * twenty-two go to the constructor, otherwise a NullPointerException names the missing id.
   */
  @NonNull
  public static ViewEndMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id in id before searching, so a break leaves id naming exactly the
    // missing child. For instance, if M_commision and M_fromdate are found but M_postCont is not,
    // the break happens with id equal to R.id.M_postCont and the message names that resource.
    missingId: {
      id = R.id.M_commision;
      TextView MCommision = ViewBindings.findChildViewById(rootView, id);
      if (MCommision == null) {
        break missingId;
      }

      id = R.id.M_fromdate;
      TextView MFromdate = ViewBindings.findChildViewById(rootView, id);
      if (MFromdate == null) {
        break missingId;
      }

      id = R.id.M_postCont;
      TextView MPostCont = ViewBindings.findChildViewById(rootView, id);
      if (MPostCont == null) {
        break missingId;
      }

      id = R.id.M_postContainer;
      TextView MPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (MPostContainer == null) {
        break missingId;
      }

      id = R.id.M_preContainer;
      TextView MPreContainer = ViewBindings.findChildViewById(rootView, id);
      if (MPreContainer == null) {
        break missingId;
      }

      id = R.id.M_preCount;
      TextView MPreCount = ViewBindings.findChildViewById(rootView, id);
      if (MPreCount == null) {
        break missingId;
      }

      id = R.id.M_title;
      TextView MTitle = ViewBindings.findChildViewById(rootView, id);
      if (MTitle == null) {
        break missingId;
      }

      id = R.id.M_todate;
      TextView MTodate = ViewBindings.findChildViewById(rootView, id);
      if (MTodate == null) {
        break missingId;
      }

      id = R.id.M_totalBalance;
      TextView MTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (MTotalBalance == null) {
        break missingId;
      }

      id = R.id.M_totalairtime;
      TextView MTotalairtime = ViewBindings.findChildViewById(rootView, id);
      if (MTotalairtime == null) {
        break missingId;
      }

      id = R.id.M_vendor;
      TextView MVendor = ViewBindings.findChildViewById(rootView, id);
      if (MVendor == null) {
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

      id = R.id.load_end_month;
      Button loadEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (loadEndMonth == null) {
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

      // Reached only when no lookup failed; the cast still throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ViewEndMonthBinding((LinearLayout) rootView, MCommision, MFromdate, MPostCont,
          MPostContainer, MPreContainer, MPreCount, MTitle, MTodate, MTotalBalance, MTotalairtime,
          MVendor, balanceContainer, commisionContainer, fromdateContainer, loadEndMonth, postCont1,
          postCont2, preCont1, preCont2, todateContainer, totalAmount, vendorContainer);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form, which is more readable in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
