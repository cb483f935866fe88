/*
 * Robolectric journeys through the NHIF payment and its history, the TV bill payment and its
 * history, and the Equity and M-Pesa RFN top-ups. Shared helpers drive each flow: row waits for a
 * RecyclerView holder, alert waits for a dialog by message, error reads a TextInputLayout error,
 * and balanceIs refreshes the Home balance. The balance checks assume the signed-in agent starts
 * at 10000.00. "agent2" starts at 50.00, which is the figure in the refusal messages. Payment
 * helpers are reused by other test classes, so their fixed phone numbers and flows are shared.
 */
package com.rallara.vend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.rallara.vend.retrofit.models.vend.tv.Transaction;
import com.rallara.vend.views.misc.EquityRFN;
import com.rallara.vend.views.misc.MpesaRFNActivity;
import com.rallara.vend.views.nhif.NHIFActivity;
import com.rallara.vend.views.nhif.NhifTransactionView;
import com.rallara.vend.views.nhif.NhifTransactions;
import com.rallara.vend.views.tv.TVBillTransactionsActivity;
import com.rallara.vend.views.tv.TVBillTransactionsAdapter;
import com.rallara.vend.views.tv.TVBillViewActivity;
import com.rallara.vend.views.tv.TVPaybillActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** J20-J25: NHIF payments and their history, TV bills and their history, Equity and M-Pesa RFNs. */
public class NhifTvRfnTest extends AppTest {

    /** The row view at this position of a list, once the list has laid it out. */
    static View row(Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition returns null until the list has laid out that position,
        // so the holder is fetched again only after the wait succeeds.
        RecyclerView rv = activity.findViewById(list);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for an AlertDialog with this message and returns it. */
    static AlertDialog alert(String message) {
        // The latest dialog may be a progress dialog, an older alert or a dismissed one. The wait
        // therefore holds out for a showing AlertDialog whose message view has exactly this text.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (!(d instanceof AlertDialog) || !d.isShowing()) return false;
            TextView m = d.findViewById(android.R.id.message);
            return m != null && message.equals(m.getText().toString());
        });
        // The wait has just checked that the latest dialog is the matching AlertDialog, so the
        // cast holds.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the balance on Home and waits for the balance that the stand-in reports. */
    static void balanceIs(HomeActivity home, String balance) {
        // Tapping the balance view asks for a fresh balance. The total view shows it with a "Ksh "
        // prefix, for example "Ksh 9500.00" after a 500 payment from 10000.00.
        click(home, R.id.homeBalanceView);
        waitUntil(() -> ("Ksh " + balance).equals(text(home, R.id.totalBalance)));
    }

    /** Opens the NHIF screen from its Home card and picks an option, which shows the form. */
    static NHIFActivity nhifForm(HomeActivity home, int option) {
        click(home, R.id.cardViewNhif);
        NHIFActivity nhif = opened(NHIFActivity.class);
        // The option index picks the payment type. Option 0 is used for a contribution with no
        // penalty and option 1 for a payment with a penalty of 200.
        row(nhif, R.id.rvNHIFOptions, option).findViewById(R.id.tv_nhif_option).performClick();
        // Choosing an option swaps the options list for the payment form, so both visibilities are
        // checked before the form is used.
        assertEquals(View.GONE, nhif.findViewById(R.id.rvNHIFOptions).getVisibility());
        assertEquals(View.VISIBLE, nhif.findViewById(R.id.v_payments).getVisibility());
        return nhif;
    }

    /** Fills the NHIF form and pays through the confirm dialog; the receipt opens. */
    static NhifTransactionView payNhif(NHIFActivity nhif, String account, String amount, String name) {
        // Only the account and amount vary. The phone is always 0700111222, which the receipt
        // content check relies on.
        type(nhif, R.id.accountNumber, account);
        type(nhif, R.id.phone, "0700111222");
        type(nhif, R.id.amount, amount);
        click(nhif, R.id.nhif_button);
        // The member name from the server shows first as a toast and then in the confirm dialog.
        // The positive button commits the payment.
        toast("Please confirm the payment for " + name);
        alert("Proceed to confirm transaction for " + name + " ?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return opened(NhifTransactionView.class);
    }

    /**
     * Opens TV bill payment from the Home card, picks an operator by spinner index, fills every
     * field with phone 0711000111, and returns the receipt screen that opens after payment.
     */
    static TVBillViewActivity payTv(HomeActivity home, int operator, String account, String name, String amount) {
        click(home, R.id.cardViewTv);
        TVPaybillActivity tv = opened(TVPaybillActivity.class);
        ((Spinner) tv.findViewById(R.id.tvOperatorSpinner)).setSelection(operator);
        type(tv, R.id.et_phone_number, "0711000111");
        type(tv, R.id.vendAmount, amount);
        type(tv, R.id.accountNumber, account);
        type(tv, R.id.accountName, name);
        click(tv, R.id.vendButton);
        return opened(TVBillViewActivity.class);
    }

    static String error(Activity activity, int layout) {
        // Converting to String lets assertEquals compare against literals, since a CharSequence
        // error need not equal a String with the same text. A field with no error gives null.
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void nhifContributionChecksTheFieldsThenPaysAndOpensTheReceipt() {
        HomeActivity home = signIn();
        NHIFActivity nhif = nhifForm(home, 0);
        // All three empty-field errors are asserted after a single click, so the form checks every
        // field rather than stopping at the first.
        click(nhif, R.id.nhif_button);
        assertEquals("Please enter Account Number", ((TextView) nhif.findViewById(R.id.accountNumber)).getError());
        assertEquals("Please enter phone number", ((TextView) nhif.findViewById(R.id.phone)).getError());
        assertEquals("Please enter amount", ((TextView) nhif.findViewById(R.id.amount)).getError());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        NhifTransactionView receipt = payNhif(nhif, "5012345", "500", "PETER OTIENO");
        assertEquals("PETER OTIENO", text(receipt, R.id.nameTextView));
        assertEquals("5012345", text(receipt, R.id.meterTextView));
        assertEquals("500", text(receipt, R.id.amountTextView));
        // The token view carries the receipt number the server returned for this payment.
        assertEquals("23456789", text(receipt, R.id.tokenTextView));
        // The receipt date uses the "MMMM dd, yyyy" pattern in the default locale. Computing it
        // here keeps the check valid on any day and locale.
        String today = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(new Date());
        String content = text(receipt, R.id.contentTextView);
        assertTrue(content, content.contains("Date: " + today));
        // The receipt prints as it opens, with the same date.
        String printed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("data");
        assertTrue(printed, printed.contains("\"date\":\"" + today + "\""));
        assertTrue(content, content.contains("Phone Number:0700111222"));
        assertTrue(content, content.contains("Payment Penalty Ksh: 0"));
        // 10000.00 less the 500 paid leaves 9500.00.
        balanceIs(home, "9500.00");
        ElectricityTest.printsOnceThoughRecreated(receipt);
    }

    @Test
    public void nhifRefusalsShowTheServerMessageAndOpenNoReceipt() {
        HomeActivity home = signIn("agent2", "secret2");
        // This journey reaches NHIF from the drawer instead of the Home card, so both entries are
        // covered.
        HomeTest.drawer(home, R.id.nav_view, R.id.nav_nhif);
        NHIFActivity nhif = opened(NHIFActivity.class);
        row(nhif, R.id.rvNHIFOptions, 0).findViewById(R.id.tv_nhif_option).performClick();
        type(nhif, R.id.accountNumber, "9999999");
        type(nhif, R.id.phone, "0700111222");
        type(nhif, R.id.amount, "500");
        click(nhif, R.id.nhif_button);
        // The negative button closes the not-found alert. The pay button stays enabled, so the
        // agent can correct the account and retry.
        alert("NHIF account 9999999 not found").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(nhif.findViewById(R.id.nhif_button).isEnabled());

        // A known member is prepared, but the short balance refuses the payment itself.
        type(nhif, R.id.accountNumber, "5012345");
        click(nhif, R.id.nhif_button);
        alert("Proceed to confirm transaction for PETER OTIENO ?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal comes after confirmation, as a second alert, and no receipt screen starts.
        alert("Insufficient balance. Your balance is Ksh 50.00");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void nhifHistoryListsAPenaltyPaymentAndOpensItsReceipt() {
        HomeActivity home = signIn();
        // Option 1 pays 200 for account 31234567, and the receipt shows the full 200 as the
        // penalty paid.
        NhifTransactionView paid = payNhif(nhifForm(home, 1), "31234567", "200", "GRACE MUTHONI");
        assertTrue(text(paid, R.id.contentTextView).contains("Payment Penalty Ksh: 200"));

        HomeTest.drawer(home, R.id.nav_view, R.id.nav_nhif_transactions);
        NhifTransactions history = opened(NhifTransactions.class);
        View first = row(history, R.id.recyclerView, 0);
        assertEquals("5098765", ((TextView) first.findViewById(R.id.accountTextView)).getText().toString());
        assertEquals("GRACE MUTHONI", ((TextView) first.findViewById(R.id.subtitleTextView)).getText().toString());
        assertEquals("200", ((TextView) first.findViewById(R.id.amountTextView)).getText().toString());
        // The receipt number from the row's title is carried over to check that the tapped row
        // opens its own receipt.
        String receiptNo = ((TextView) first.findViewById(R.id.titleTextView)).getText().toString();
        first.performClick();

        NhifTransactionView receipt = opened(NhifTransactionView.class);
        assertEquals("GRACE MUTHONI", text(receipt, R.id.nameTextView));
        assertEquals("31234567", text(receipt, R.id.tokenTextView));
        String content = text(receipt, R.id.contentTextView);
        assertTrue(content, content.contains("Receipt Number: " + receiptNo));
        assertTrue(content, content.contains("Payment Penalty Ksh: 200"));
    }

    @Test
    public void tvBillChecksTheFieldsThenPaysAndOpensTheReceipt() {
        HomeActivity home = signIn();
        click(home, R.id.cardViewTv);
        TVPaybillActivity tv = opened(TVPaybillActivity.class);
        // Each step types the value the previous step complained about and expects the error for
        // the next field. Step 0 types nothing and expects the phone error. Step 1 types the phone
        // and expects the amount error. Step 2 types 1200 and expects the account-number error.
        // Step 3 types the account and expects the account-name error.
        String[][] steps = {{"", "Please enter your phone number"}, {"0711000111", "Please enter an amount to pay"},
                {"1200", "Please enter an account number"}, {"7012345678", "Please enter an account name"}};
        // The 0 in the first slot is never used, because the loop types only when i > 0.
        int[] fields = {0, R.id.et_phone_number, R.id.vendAmount, R.id.accountNumber};
        int[] layouts = {R.id.tlPhoneNumber, R.id.tlVendAmount, R.id.tlAccountNo, R.id.tlAccountName};
        for (int i = 0; i < steps.length; i++) {
            if (i > 0) type(tv, fields[i], steps[i][0]);
            click(tv, R.id.vendButton);
            assertEquals(steps[i][1], error(tv, layouts[i]));
        }
        type(tv, R.id.accountName, "JAMES MWANGI");
        click(tv, R.id.vendButton);

        TVBillViewActivity receipt = opened(TVBillViewActivity.class);
        assertEquals("JAMES MWANGI", text(receipt, R.id.nameTextView));
        assertEquals("7012345678", text(receipt, R.id.meterTextView));
        // The amount entered as 1200 is shown with two decimals, as 1200.00.
        assertEquals("1200.00", text(receipt, R.id.amountTextView));
        assertTrue(text(receipt, R.id.tokenTextView).startsWith("TV"));
        assertTrue(text(receipt, R.id.contentTextView).contains("Payment Amount Ksh: 1200.00"));
        // 10000.00 less 1200 leaves 8800.00.
        balanceIs(home, "8800.00");
        ElectricityTest.printsOnceThoughRecreated(receipt);
    }

    @Test
    public void tvBillOnAShortBalanceShowsTheMessageAndStays() {
        HomeActivity home = signIn("agent2", "secret2");
        click(home, R.id.cardViewTv);
        TVPaybillActivity tv = opened(TVPaybillActivity.class);
        type(tv, R.id.et_phone_number, "0711000111");
        type(tv, R.id.vendAmount, "100");
        type(tv, R.id.accountNumber, "4023456789");
        type(tv, R.id.accountName, "LUCY NJERI");
        click(tv, R.id.vendButton);
        // Unlike NHIF, the TV screen reports a short balance as a toast and stays open, without
        // starting a receipt.
        toast("Insufficient balance. Your balance is Ksh 50.00");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(tv.isFinishing());
    }

    @Test
    public void tvHistoryListsThePaymentAndOpensItsReceipt() {
        HomeActivity home = signIn();
        // Spinner index 1 is the operator that the history row later shows as "GOTV".
        String receiptNo = text(payTv(home, 1, "4023456789", "LUCY NJERI", "650"), R.id.tokenTextView);

        HomeTest.drawer(home, R.id.nav_view, R.id.nav_tvbill_transactions);
        TVBillTransactionsActivity history = opened(TVBillTransactionsActivity.class);
        View first = row(history, R.id.recyclerView, 0);
        assertEquals(receiptNo, ((TextView) first.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("4023456789", ((TextView) first.findViewById(R.id.subtitleTextView)).getText().toString());
        assertEquals("650.00", ((TextView) first.findViewById(R.id.amountTextView)).getText().toString());
        assertEquals("GOTV", ((TextView) first.findViewById(R.id.accountTextView)).getText().toString());
        // A tap while the rows await their layout after a change has no position and is ignored.
        ((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        first.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The holder is fetched again after the relayout before the second tap, which opens the
        // receipt.
        first = row(history, R.id.recyclerView, 0);
        first.performClick();

        TVBillViewActivity receipt = opened(TVBillViewActivity.class);
        assertEquals("LUCY NJERI", text(receipt, R.id.nameTextView));
        assertEquals(receiptNo, text(receipt, R.id.tokenTextView));
        assertTrue(text(receipt, R.id.contentTextView).contains("Account Name: LUCY NJERI"));

        // A row with no operator, bound to the paid row's recycled holder, shows none of its values.
        ((TVBillTransactionsAdapter) ((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter())
                .updateTVTransactions(Collections.singletonList(new Gson().fromJson("{\"receiptno\":\"TV1\",\"status\":1}", Transaction.class)));
        // The same view object proves the holder was recycled. The blank fields then show that
        // binding clears the previous row's values instead of leaving them.
        assertSame(first, row(history, R.id.recyclerView, 0));
        assertEquals("TV1", ((TextView) first.findViewById(R.id.titleTextView)).getText().toString());
        for (int id : new int[] {R.id.subtitleTextView, R.id.amountTextView, R.id.accountTextView}) {
            assertEquals("", ((TextView) first.findViewById(id)).getText().toString());
        }
    }

    /** Sends an RFN from the screen, which waits for the reply under its progress dialog and then closes. */
    static void sendRfn(Activity screen, String rfn, String reply) {
        type(screen, R.id.misc_text_rfn, rfn);
        // The button is clicked directly. The screen must still be open right after the click,
        // because it closes only once the reply toast has appeared.
        screen.findViewById(R.id.vendButton).performClick();
        assertFalse(screen.isFinishing());
        toast(reply);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void equityRfnCreditsTheBalanceOnceAndRefusesItAgain() {
        HomeActivity home = signIn();
        click(home, R.id.cardViewEquityRFN);
        EquityRFN rfn = opened(EquityRFN.class);
        click(rfn, R.id.vendButton);
        // An empty RFN shows the field error, and the button stays enabled for another try.
        assertEquals("Please enter the equity RFN", error(rfn, R.id.tlEquitRFN));
        assertTrue(rfn.findViewById(R.id.vendButton).isEnabled());

        // Crediting 2000.00 to 10000.00 gives the 12000.00 shown in the toast and on Home.
        sendRfn(rfn, "EQ24000101", "Ksh 2000.00 credited to your account. New balance: Ksh 12000.00");
        balanceIs(home, "12000.00");
        click(home, R.id.cardViewEquityRFN);
        sendRfn(opened(EquityRFN.class), "EQ24000101", "RFN EQ24000101 has already been used");
        click(home, R.id.cardViewEquityRFN);
        // A different RFN, EQ24000099, is refused with the same message and leaves the balance at
        // 12000.00.
        sendRfn(opened(EquityRFN.class), "EQ24000099", "RFN EQ24000099 has already been used");
        balanceIs(home, "12000.00");
    }

    @Test
    public void mpesaRfnCreditsTheBalanceOnceAndRefusesItAgain() {
        HomeActivity home = signIn();
        HomeTest.drawer(home, R.id.nav_view, R.id.nav_mpesa_rfn);
        MpesaRFNActivity rfn = opened(MpesaRFNActivity.class);
        click(rfn, R.id.vendButton);
        // The M-Pesa screen reports its empty-field error on a layout with the same id as the
        // Equity screen.
        assertEquals("Please enter the Mpesa RFN", error(rfn, R.id.tlEquitRFN));

        // Crediting 1500.00 to 10000.00 gives 11500.00.
        sendRfn(rfn, "QKA1B2C3D4", "Ksh 1500.00 credited to your account. New balance: Ksh 11500.00");
        balanceIs(home, "11500.00");
        HomeTest.drawer(home, R.id.nav_view, R.id.nav_mpesa_rfn);
        sendRfn(opened(MpesaRFNActivity.class), "QKA1B2C3D4", "RFN QKA1B2C3D4 has already been used");
        HomeTest.drawer(home, R.id.nav_view, R.id.nav_mpesa_rfn);
        sendRfn(opened(MpesaRFNActivity.class), "QKZ9Y8X7W6", "RFN QKZ9Y8X7W6 has already been used");
        balanceIs(home, "11500.00");
    }
}
