/*
 * Binds the views of the view_zreport layout to typed, final fields: eleven text views, ten
 * LinearLayout containers and two buttons. Either inflate overload produces the view tree and
 * forwards it to bind, which finds all twenty-three required children by id in a fixed order and
 * builds an instance only when none is missing. If a child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding. The
 * finished object is immutable, and getRoot exposes the LinearLayout that bind was given.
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
 * No public constructor exists, so every instance has passed the null checks in bind and all its
 * fields are set.
 */
public final class ViewZreportBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after casting; a layout whose root is not a LinearLayout fails
   * at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two Buttons here, alongside loadzreport; the binding sets no listeners on either,
   * leaving click handling to the caller.
   */
  @NonNull
  public final Button Resetzreport;

  /**
   * This and the other Z-prefixed TextView fields are filled from the Z_ ids and are never null
   * once the binding exists, so callers can set text without checks.
   */
  @NonNull
  public final TextView ZCommision;

  @NonNull
  public final TextView ZFromdate;

  @NonNull
  public final TextView ZPostCont;

  @NonNull
  public final TextView ZPostContainer;

  @NonNull
  public final TextView ZPreContainer;

  @NonNull
  public final TextView ZPreCount;

  @NonNull
  public final TextView ZTitle;

  @NonNull
  public final TextView ZTodate;

  @NonNull
  public final TextView ZTotalBalance;

  @NonNull
  public final TextView ZTotalairtime;

  @NonNull
  public final TextView ZVendor;

  /**
   * The LinearLayout fields reuse the same container id names as the end-of-month layout, but each
   * lookup searches only this layout's tree under rootView, so no views are shared between the two
   * bindings.
   */
  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final LinearLayout commisionContainer;

  @NonNull
  public final LinearLayout fromdateContainer;

  @NonNull
  public final Button loadzreport;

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
   * Only assigns fields, with no validation of its own, so it is safe to call solely from bind
   * after all lookups succeeded.
   */
  private ViewZreportBinding(@NonNull LinearLayout rootView, @NonNull Button Resetzreport,
      @NonNull TextView ZCommision, @NonNull TextView ZFromdate, @NonNull TextView ZPostCont,
      @NonNull TextView ZPostContainer, @NonNull TextView ZPreContainer, @NonNull TextView ZPreCount,
      @NonNull TextView ZTitle, @NonNull TextView ZTodate, @NonNull TextView ZTotalBalance,
      @NonNull TextView ZTotalairtime, @NonNull TextView ZVendor,
      @NonNull LinearLayout balanceContainer, @NonNull LinearLayout commisionContainer,
      @NonNull LinearLayout fromdateContainer, @NonNull Button loadzreport,
      @NonNull LinearLayout postCont1, @NonNull LinearLayout postCont2,
      @NonNull LinearLayout preCont1, @NonNull LinearLayout preCont2,
      @NonNull LinearLayout todateContainer, @NonNull LinearLayout totalAmount,
      @NonNull LinearLayout vendorContainer) {
    this.rootView = rootView;
    this.Resetzreport = Resetzreport;
    this.ZCommision = ZCommision;
    this.ZFromdate = ZFromdate;
    this.ZPostCont = ZPostCont;
    this.ZPostContainer = ZPostContainer;
    this.ZPreContainer = ZPreContainer;
    this.ZPreCount = ZPreCount;
    this.ZTitle = ZTitle;
    this.ZTodate = ZTodate;
    this.ZTotalBalance = ZTotalBalance;
    this.ZTotalairtime = ZTotalairtime;
    this.ZVendor = ZVendor;
    this.balanceContainer = balanceContainer;
    this.commisionContainer = commisionContainer;
    this.fromdateContainer = fromdateContainer;
    this.loadzreport = loadzreport;
    this.postCont1 = postCont1;
    this.postCont2 = postCont2;
    this.preCont1 = preCont1;
    this.preCont2 = preCont2;
    this.todateContainer = todateContainer;
    this.totalAmount = totalAmount;
    this.vendorContainer = vendorContainer;
  }

  /**
   * Hands back the stored root itself, so changes through it and through the child fields affect
   * the same tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ViewZreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ViewZreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so inflate returns the layout's root and not
    // the parent, and that root is what bind searches.
    View root = inflater.inflate(R.layout.view_zreport, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating matches attaching during inflation, while still letting
      // root point at the layout's own root.
      parent.addView(root);
    }
    // The root is attached before bind checks the children, so on a missing id the exception is
    // thrown with root already in parent.
    return bind(root);
  }

  /**
   * Finds each required child in turn and returns a binding only if all twenty-three exist; the
   * first absent id causes a NullPointerException.
   */
  @NonNull
  public static ViewZreportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code; because id
    // is assigned just before each search, it always holds the id that was not found.
    missingId: {
      // Resetzreport is checked first, so if it and a later view are both absent, the error names
      // Resetzreport. For example, a layout lacking Resetzreport and Z_title breaks here with id
      // equal to R.id.Resetzreport.
      id = R.id.Resetzreport;
      Button Resetzreport = ViewBindings.findChildViewById(rootView, id);
      if (Resetzreport == null) {
        break missingId;
      }

      id = R.id.Z_commision;
      TextView ZCommision = ViewBindings.findChildViewById(rootView, id);
      if (ZCommision == null) {
        break missingId;
      }

      id = R.id.Z_fromdate;
      TextView ZFromdate = ViewBindings.findChildViewById(rootView, id);
      if (ZFromdate == null) {
        break missingId;
      }

      id = R.id.Z_postCont;
      TextView ZPostCont = ViewBindings.findChildViewById(rootView, id);
      if (ZPostCont == null) {
        break missingId;
      }

      id = R.id.Z_postContainer;
      TextView ZPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (ZPostContainer == null) {
        break missingId;
      }

      id = R.id.Z_preContainer;
      TextView ZPreContainer = ViewBindings.findChildViewById(rootView, id);
      if (ZPreContainer == null) {
        break missingId;
      }

      id = R.id.Z_preCount;
      TextView ZPreCount = ViewBindings.findChildViewById(rootView, id);
      if (ZPreCount == null) {
        break missingId;
      }

      id = R.id.Z_title;
      TextView ZTitle = ViewBindings.findChildViewById(rootView, id);
      if (ZTitle == null) {
        break missingId;
      }

      id = R.id.Z_todate;
      TextView ZTodate = ViewBindings.findChildViewById(rootView, id);
      if (ZTodate == null) {
        break missingId;
      }

      id = R.id.Z_totalBalance;
      TextView ZTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (ZTotalBalance == null) {
        break missingId;
      }

      id = R.id.Z_totalairtime;
      TextView ZTotalairtime = ViewBindings.findChildViewById(rootView, id);
      if (ZTotalairtime == null) {
        break missingId;
      }

      id = R.id.Z_vendor;
      TextView ZVendor = ViewBindings.findChildViewById(rootView, id);
      if (ZVendor == null) {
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

      id = R.id.loadzreport;
      Button loadzreport = ViewBindings.findChildViewById(rootView, id);
      if (loadzreport == null) {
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

      // Only reached when all lookups returned non-null; the LinearLayout cast can still fail with
      // ClassCastException for a different root type.
      return new ViewZreportBinding((LinearLayout) rootView, Resetzreport, ZCommision, ZFromdate,
          ZPostCont, ZPostContainer, ZPreContainer, ZPreCount, ZTitle, ZTodate, ZTotalBalance,
          ZTotalairtime, ZVendor, balanceContainer, commisionContainer, fromdateContainer,
          loadzreport, postCont1, postCont2, preCont1, preCont2, todateContainer, totalAmount,
          vendorContainer);
    }
    // Reached only through a break; getResourceName gives the id's package:type/name form so the
    // message identifies the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
