/*
 * Binds the views of the activity_reports layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required id under the root in a fixed order and builds the binding only when every lookup
 * succeeds. The first id that finds nothing is turned into its resource name and thrown as a
 * NullPointerException. A built binding holds only final references, all checked non-null, so its
 * fields never change and need no null checks afterwards.
 */
package com.rallara.vend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallara.vend.R;

/**
 * Instances exist only through bind, so holding one means every listed view was found under one
 * root.
 */
public final class ActivityReportsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so a root of
   * any other class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a view that bind already checked
   * for null, so it is never null and never reassigned.
   */
  @NonNull
  public final LinearLayout llReportOptions;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdoEndOfDay;

  @NonNull
  public final RadioButton rdoEndOfMonth;

  @NonNull
  public final RadioButton rdoZReport;

  /**
   * Looked up by the id reset_zreport, so renaming that id in the layout, not this field name, is
   * what breaks the lookup.
   */
  @NonNull
  public final AppCompatButton resetZreport;

  @NonNull
  public final TextView tvAirtime;

  @NonNull
  public final TextView tvAirtimeAmount;

  @NonNull
  public final TextView tvAirtimeAmountLabel;

  @NonNull
  public final TextView tvAirtimeCount;

  @NonNull
  public final TextView tvAirtimeCountLabel;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBalLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvCommLabel;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionLabel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvPostpaidAmount;

  @NonNull
  public final TextView tvPostpaidAmountLabel;

  @NonNull
  public final TextView tvPostpaidCount;

  @NonNull
  public final TextView tvPostpaidCountLabel;

  @NonNull
  public final TextView tvPostpaidElec;

  @NonNull
  public final TextView tvPrepaidAmount;

  @NonNull
  public final TextView tvPrepaidElec;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateLabel;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitleReport;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvVendor;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Only bind calls this, after all lookups pass. Most parameters share the type TextView, so
   * swapping two of them here or in bind still compiles but wires the wrong view to a field; the
   * order must match the argument list in bind.
   */
  private ActivityReportsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReportOptions,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rdoEndOfDay, @NonNull RadioButton rdoEndOfMonth,
      @NonNull RadioButton rdoZReport, @NonNull AppCompatButton resetZreport,
      @NonNull TextView tvAirtime, @NonNull TextView tvAirtimeAmount,
      @NonNull TextView tvAirtimeAmountLabel, @NonNull TextView tvAirtimeCount,
      @NonNull TextView tvAirtimeCountLabel, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvBalLabel, @NonNull TextView tvBalance, @NonNull TextView tvBalanceLabel,
      @NonNull TextView tvCommLabel, @NonNull TextView tvCommission,
      @NonNull TextView tvCommissionLabel, @NonNull TextView tvCount,
      @NonNull TextView tvCountLabel, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateLabel, @NonNull TextView tvFromDate,
      @NonNull TextView tvPostpaidAmount, @NonNull TextView tvPostpaidAmountLabel,
      @NonNull TextView tvPostpaidCount, @NonNull TextView tvPostpaidCountLabel,
      @NonNull TextView tvPostpaidElec, @NonNull TextView tvPrepaidAmount,
      @NonNull TextView tvPrepaidElec, @NonNull TextView tvReportTitle,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartDateLabel,
      @NonNull TextView tvSummary, @NonNull TextView tvTitleReport, @NonNull TextView tvToDate,
      @NonNull TextView tvVendor, @NonNull TextView tvVendorName) {
    // No checks here because bind has already rejected every null.
    this.rootView = rootView;
    this.llReportOptions = llReportOptions;
    this.nestedScrollView = nestedScrollView;
    this.radioGroup = radioGroup;
    this.rdoEndOfDay = rdoEndOfDay;
    this.rdoEndOfMonth = rdoEndOfMonth;
    this.rdoZReport = rdoZReport;
    this.resetZreport = resetZreport;
    this.tvAirtime = tvAirtime;
    this.tvAirtimeAmount = tvAirtimeAmount;
    this.tvAirtimeAmountLabel = tvAirtimeAmountLabel;
    this.tvAirtimeCount = tvAirtimeCount;
    this.tvAirtimeCountLabel = tvAirtimeCountLabel;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalLabel = tvBalLabel;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvCommLabel = tvCommLabel;
    this.tvCommission = tvCommission;
    this.tvCommissionLabel = tvCommissionLabel;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvFromDate = tvFromDate;
    this.tvPostpaidAmount = tvPostpaidAmount;
    this.tvPostpaidAmountLabel = tvPostpaidAmountLabel;
    this.tvPostpaidCount = tvPostpaidCount;
    this.tvPostpaidCountLabel = tvPostpaidCountLabel;
    this.tvPostpaidElec = tvPostpaidElec;
    this.tvPrepaidAmount = tvPrepaidAmount;
    this.tvPrepaidElec = tvPrepaidElec;
    this.tvReportTitle = tvReportTitle;
    this.tvStartDate = tvStartDate;
    this.tvStartDateLabel = tvStartDateLabel;
    this.tvSummary = tvSummary;
    this.tvTitleReport = tvTitleReport;
    this.tvToDate = tvToDate;
    this.tvVendor = tvVendor;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself; the parent only supplies
    // layout parameters for the root. Attaching, when asked for, happens explicitly on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException. The root is added before bind runs, so if bind then throws, the root
      // stays in the parent.
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout missing any required id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in 'id'.
    int id;
    // Any break leaves this labeled block and goes to the throw after it. Only the return at its
    // end leaves the method normally.
    missingId: {
      // Ids are checked in this fixed order, and 'id' is updated before each lookup so that a
      // break always carries the id that failed.
      id = R.id.llReportOptions;
      // findChildViewById returns null for an absent id rather than throwing. A view that has the
      // id but a different class fails the assignment with ClassCastException instead of being
      // reported as missing.
      LinearLayout llReportOptions = ViewBindings.findChildViewById(rootView, id);
      if (llReportOptions == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdoEndOfDay;
      RadioButton rdoEndOfDay = ViewBindings.findChildViewById(rootView, id);
      if (rdoEndOfDay == null) {
        break missingId;
      }

      id = R.id.rdoEndOfMonth;
      RadioButton rdoEndOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdoEndOfMonth == null) {
        break missingId;
      }

      id = R.id.rdoZReport;
      RadioButton rdoZReport = ViewBindings.findChildViewById(rootView, id);
      if (rdoZReport == null) {
        break missingId;
      }

      // The id is spelled reset_zreport while the field is resetZreport.
      id = R.id.reset_zreport;
      AppCompatButton resetZreport = ViewBindings.findChildViewById(rootView, id);
      if (resetZreport == null) {
        break missingId;
      }

      id = R.id.tvAirtime;
      TextView tvAirtime = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtime == null) {
        break missingId;
      }

      id = R.id.tvAirtimeAmount;
      TextView tvAirtimeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtimeAmount == null) {
        break missingId;
      }

      id = R.id.tvAirtimeAmountLabel;
      TextView tvAirtimeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtimeAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvAirtimeCount;
      TextView tvAirtimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtimeCount == null) {
        break missingId;
      }

      id = R.id.tvAirtimeCountLabel;
      TextView tvAirtimeCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtimeCountLabel == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvBalLabel;
      TextView tvBalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalLabel == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvCommLabel;
      TextView tvCommLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommLabel == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionLabel;
      TextView tvCommissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionLabel == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateLabel;
      TextView tvEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvPostpaidAmount;
      TextView tvPostpaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPostpaidAmountLabel;
      TextView tvPostpaidAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpaidAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvPostpaidCount;
      TextView tvPostpaidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpaidCount == null) {
        break missingId;
      }

      id = R.id.tvPostpaidCountLabel;
      TextView tvPostpaidCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpaidCountLabel == null) {
        break missingId;
      }

      // A later lookup runs only when all earlier ones succeeded. With both tvPostpaidElec and
      // tvVendor absent, only tvPostpaidElec is reported, and tvVendor is never looked up.
      id = R.id.tvPostpaidElec;
      TextView tvPostpaidElec = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpaidElec == null) {
        break missingId;
      }

      id = R.id.tvPrepaidAmount;
      TextView tvPrepaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPrepaidElec;
      TextView tvPrepaidElec = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidElec == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateLabel;
      TextView tvStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitleReport;
      TextView tvTitleReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReport == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvVendor;
      TextView tvVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvVendor == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local below holds a non-null view.
      id = R.id.tvVendorName;
      TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout. Arguments
      // follow the constructor's parameter order exactly.
      return new ActivityReportsBinding((LinearLayout) rootView, llReportOptions, nestedScrollView,
          radioGroup, rdoEndOfDay, rdoEndOfMonth, rdoZReport, resetZreport, tvAirtime,
          tvAirtimeAmount, tvAirtimeAmountLabel, tvAirtimeCount, tvAirtimeCountLabel, tvAmountLabel,
          tvBalLabel, tvBalance, tvBalanceLabel, tvCommLabel, tvCommission, tvCommissionLabel,
          tvCount, tvCountLabel, tvEndDate, tvEndDateLabel, tvFromDate, tvPostpaidAmount,
          tvPostpaidAmountLabel, tvPostpaidCount, tvPostpaidCountLabel, tvPostpaidElec,
          tvPrepaidAmount, tvPrepaidElec, tvReportTitle, tvStartDate, tvStartDateLabel, tvSummary,
          tvTitleReport, tvToDate, tvVendor, tvVendorName);
    }
    // Reached only through a break, with 'id' naming the first missing view. getResourceName gives
    // the package:type/entry form; if tvSummary were missing, the message would end with
    // id/tvSummary.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers either get a fully wired binding or an
    // exception that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
