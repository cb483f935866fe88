/*
 * Binds the content_home layout, a RelativeLayout root holding six each of CardView,
 * RelativeLayout and TextView, seven LinearLayouts, a Button, an ImageView, a ProgressBar and an
 * included toolbar. inflate creates the view tree and hands it to bind, which finds all
 * twenty-nine children by ID and stops at the first one absent, throwing with that ID's resource
 * name. On success every public field is final and non-null, and the toolbar field is itself a
 * nested binding.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

public final class ContentHomeBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is kept private and exposed through getRoot, which
   * narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final ImageView balanceImageView;

  @NonNull
  public final CardView cardViewAirtime;

  @NonNull
  public final CardView cardViewEquityRFN;

  @NonNull
  public final CardView cardViewNhif;

  @NonNull
  public final CardView cardViewPrepaid;

  @NonNull
  public final CardView cardViewReports;

  @NonNull
  public final CardView cardViewTv;

  /**
   * The field is declared as a Button, so the view with ID homeBalanceView must be a Button or a
   * subclass. The generic lookup returns it unchecked, and a mismatch surfaces as
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button homeBalanceView;

  @NonNull
  public final LinearLayout homeCardAirtime;

  @NonNull
  public final LinearLayout homeCardNhif;

  @NonNull
  public final LinearLayout homeCardPostpaid;

  @NonNull
  public final LinearLayout homeCardPrepaid;

  @NonNull
  public final LinearLayout homeCardReports;

  @NonNull
  public final LinearLayout homeEquityRFN;

  /**
   * The field name differs from its resource ID, progress_bar_view, which is what bind looks up.
   */
  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final RelativeLayout relativeLayoutAirtime;

  @NonNull
  public final RelativeLayout relativeLayoutEquityRFN;

  @NonNull
  public final RelativeLayout relativeLayoutNhif;

  @NonNull
  public final RelativeLayout relativeLayoutPrepaid;

  @NonNull
  public final RelativeLayout relativeLayoutReports;

  @NonNull
  public final RelativeLayout relativeLayoutTV;

  /**
   * This holds a nested binding rather than a View, because the toolbar comes from an included
   * layout bound by ToolbarBinding.bind; the toolbar's own views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAirtime;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvNhif;

  @NonNull
  public final TextView tvPayTVBill;

  @NonNull
  public final TextView tvPrepaidElec;

  @NonNull
  public final TextView tvReports;

  /**
   * The constructor is private, so instances come only through bind, after every argument has been
   * found; the constructor itself only stores the thirty references.
   */
  private ContentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout balanceContainer, @NonNull ImageView balanceImageView,
      @NonNull CardView cardViewAirtime, @NonNull CardView cardViewEquityRFN,
      @NonNull CardView cardViewNhif, @NonNull CardView cardViewPrepaid,
      @NonNull CardView cardViewReports, @NonNull CardView cardViewTv,
      @NonNull Button homeBalanceView, @NonNull LinearLayout homeCardAirtime,
      @NonNull LinearLayout homeCardNhif, @NonNull LinearLayout homeCardPostpaid,
      @NonNull LinearLayout homeCardPrepaid, @NonNull LinearLayout homeCardReports,
      @NonNull LinearLayout homeEquityRFN, @NonNull ProgressBar progressBarView,
      @NonNull RelativeLayout relativeLayoutAirtime, @NonNull RelativeLayout relativeLayoutEquityRFN,
      @NonNull RelativeLayout relativeLayoutNhif, @NonNull RelativeLayout relativeLayoutPrepaid,
      @NonNull RelativeLayout relativeLayoutReports, @NonNull RelativeLayout relativeLayoutTV,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAirtime, @NonNull TextView tvEquity,
      @NonNull TextView tvNhif, @NonNull TextView tvPayTVBill, @NonNull TextView tvPrepaidElec,
      @NonNull TextView tvReports) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.balanceImageView = balanceImageView;
    this.cardViewAirtime = cardViewAirtime;
    this.cardViewEquityRFN = cardViewEquityRFN;
    this.cardViewNhif = cardViewNhif;
    this.cardViewPrepaid = cardViewPrepaid;
    this.cardViewReports = cardViewReports;
    this.cardViewTv = cardViewTv;
    this.homeBalanceView = homeBalanceView;
    this.homeCardAirtime = homeCardAirtime;
    this.homeCardNhif = homeCardNhif;
    this.homeCardPostpaid = homeCardPostpaid;
    this.homeCardPrepaid = homeCardPrepaid;
    this.homeCardReports = homeCardReports;
    this.homeEquityRFN = homeEquityRFN;
    this.progressBarView = progressBarView;
    this.relativeLayoutAirtime = relativeLayoutAirtime;
    this.relativeLayoutEquityRFN = relativeLayoutEquityRFN;
    this.relativeLayoutNhif = relativeLayoutNhif;
    this.relativeLayoutPrepaid = relativeLayoutPrepaid;
    this.relativeLayoutReports = relativeLayoutReports;
    this.relativeLayoutTV = relativeLayoutTV;
    this.toolbar = toolbar;
    this.tvAirtime = tvAirtime;
    this.tvEquity = tvEquity;
    this.tvNhif = tvNhif;
    this.tvPayTVBill = tvPayTVBill;
    this.tvPrepaidElec = tvPrepaidElec;
    this.tvReports = tvReports;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false because attachment happens below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks here, skipping the
    // constructor call and landing on the throw, with id left at the failing lookup's ID. For
    // example, if cardViewAirtime and tvReports are both absent, id is R.id.cardViewAirtime when
    // the break runs, so only that name appears in the message.
    missingId: {
      // Lookups run in alphabetical order of field name; reordering them changes which ID is
      // reported when several views are missing.
      id = R.id.balanceContainer;
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.balanceImageView;
      ImageView balanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (balanceImageView == null) {
        break missingId;
      }

      // The six CardView lookups follow. A layout change that gives one of these IDs a different
      // view type fails with ClassCastException, not with the missing-ID message.
      id = R.id.cardViewAirtime;
      CardView cardViewAirtime = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAirtime == null) {
        break missingId;
      }

      id = R.id.cardViewEquityRFN;
      CardView cardViewEquityRFN = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEquityRFN == null) {
        break missingId;
      }

      id = R.id.cardViewNhif;
      CardView cardViewNhif = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNhif == null) {
        break missingId;
      }

      id = R.id.cardViewPrepaid;
      CardView cardViewPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrepaid == null) {
        break missingId;
      }

      id = R.id.cardViewReports;
      CardView cardViewReports = ViewBindings.findChildViewById(rootView, id);
      if (cardViewReports == null) {
        break missingId;
      }

      id = R.id.cardViewTv;
      CardView cardViewTv = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTv == null) {
        break missingId;
      }

      id = R.id.homeBalanceView;
      Button homeBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (homeBalanceView == null) {
        break missingId;
      }

      id = R.id.homeCardAirtime;
      LinearLayout homeCardAirtime = ViewBindings.findChildViewById(rootView, id);
      if (homeCardAirtime == null) {
        break missingId;
      }

      id = R.id.homeCardNhif;
      LinearLayout homeCardNhif = ViewBindings.findChildViewById(rootView, id);
      if (homeCardNhif == null) {
        break missingId;
      }

      id = R.id.homeCardPostpaid;
      LinearLayout homeCardPostpaid = ViewBindings.findChildViewById(rootView, id);
      if (homeCardPostpaid == null) {
        break missingId;
      }

      id = R.id.homeCardPrepaid;
      LinearLayout homeCardPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (homeCardPrepaid == null) {
        break missingId;
      }

      id = R.id.homeCardReports;
      LinearLayout homeCardReports = ViewBindings.findChildViewById(rootView, id);
      if (homeCardReports == null) {
        break missingId;
      }

      id = R.id.homeEquityRFN;
      LinearLayout homeEquityRFN = ViewBindings.findChildViewById(rootView, id);
      if (homeEquityRFN == null) {
        break missingId;
      }

      // The R.id constant keeps the XML snake_case spelling; only the Java field name is
      // camel-cased.
      id = R.id.progress_bar_view;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAirtime;
      RelativeLayout relativeLayoutAirtime = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAirtime == null) {
        break missingId;
      }

      id = R.id.relativeLayoutEquityRFN;
      RelativeLayout relativeLayoutEquityRFN = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEquityRFN == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNhif;
      RelativeLayout relativeLayoutNhif = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNhif == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPrepaid;
      RelativeLayout relativeLayoutPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPrepaid == null) {
        break missingId;
      }

      id = R.id.relativeLayoutReports;
      RelativeLayout relativeLayoutReports = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutReports == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTV;
      RelativeLayout relativeLayoutTV = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View, since ToolbarBinding.bind decides the type of its
      // root.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups; if a later TextView is missing, this
      // nested binding is built and then discarded when the exception is thrown.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAirtime;
      TextView tvAirtime = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtime == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tvNhif;
      TextView tvNhif = ViewBindings.findChildViewById(rootView, id);
      if (tvNhif == null) {
        break missingId;
      }

      id = R.id.tvPayTVBill;
      TextView tvPayTVBill = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTVBill == null) {
        break missingId;
      }

      id = R.id.tvPrepaidElec;
      TextView tvPrepaidElec = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidElec == null) {
        break missingId;
      }

      id = R.id.tvReports;
      TextView tvReports = ViewBindings.findChildViewById(rootView, id);
      if (tvReports == null) {
        break missingId;
      }

      // This is reached only when all twenty-nine lookups have succeeded. The argument order must
      // match the constructor's parameter list, because several adjacent parameters share a type
      // and a swap would still compile.
      return new ContentHomeBinding((RelativeLayout) rootView, balanceContainer, balanceImageView,
          cardViewAirtime, cardViewEquityRFN, cardViewNhif, cardViewPrepaid, cardViewReports,
          cardViewTv, homeBalanceView, homeCardAirtime, homeCardNhif, homeCardPostpaid,
          homeCardPrepaid, homeCardReports, homeEquityRFN, progressBarView, relativeLayoutAirtime,
          relativeLayoutEquityRFN, relativeLayoutNhif, relativeLayoutPrepaid, relativeLayoutReports,
          relativeLayoutTV, binding_toolbar, tvAirtime, tvEquity, tvNhif, tvPayTVBill,
          tvPrepaidElec, tvReports);
    }
    // This resolves the failing ID to its package:type/name string, for example the name of
    // tvAirtime when that view is absent; the Resources come from the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view; it is thrown at bind
    // time rather than when the missing field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
