/*
 * Drives the airtime screens from Home against the local vending server: PIN vouchers, pinless
 * top-ups, the purchase history and a refused sale. Each test signs in, works the AirtimeVend form
 * through its spinners and fields, then follows the screens the app starts with opened, in the
 * order they started. The helpers are static so ElectricityTest can reuse them, and balanceShows
 * checks each sale against the Ksh 10000.00 that agent1 starts with.
 */
package com.rallara.vend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.rallara.vend.airtime.AirtimeTransactions;
import com.rallara.vend.airtime.AirtimeTransactionsAdapter;
import com.rallara.vend.airtime.AirtimeVend;
import com.rallara.vend.airtime.AirtimeView;
import com.rallara.vend.retrofit.models.vend.airtime.Transaction;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** J10-J12: airtime PIN vouchers, pinless top-up and the airtime history. */
public class AirtimeTest extends AppTest {

    /**
     * Idles the main looper after the selection, so any posted selection callback has run before
     * the next step reads the form.
     */
    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null rather than failing when the layout shows no error, so a caller can compare the
     * result against null.
     */
    static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    /** The row at a position of a transaction list, once the stand-in's list is shown. */
    static View row(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the holder at this position is bound and carries titleTextView, so a row
        // laid out without that view is never returned.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null
                && rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.titleTextView) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Refreshes Home's balance by a tap and waits for the shown balance. */
    static void balanceShows(HomeActivity home, String balance) {
        click(home, R.id.homeBalanceView);
        // The refresh answers asynchronously, so the helper polls until the label reads the
        // expected text instead of checking once.
        waitUntil(() -> balance.equals(text(home, R.id.totalBalance)));
    }

    /** Buys vouchers of the operator and face value at these spinner positions; returns the first receipt. */
    static AirtimeView buyVouchers(HomeActivity home, int operator, int faceValue, int quantity) {
        click(home, R.id.cardViewAirtime);
        AirtimeVend vend = opened(AirtimeVend.class);
        // The PIN radio is set before the spinners because tapping it resets the operator spinner,
        // as the second half of the voucher test shows.
        vend.findViewById(R.id.radio_airtime_pin).performClick();
        select(vend, R.id.airtimeOperatorSpinner, operator);
        select(vend, R.id.airtimeAmountSpinner, faceValue);
        select(vend, R.id.airtimeQuantitySpinner, quantity);
        click(vend, R.id.vendButton);
        // Returns only the first receipt; for a quantity above one the caller opens the rest with
        // opened, in turn.
        return opened(AirtimeView.class);
    }

    @Test
    public void twoPinVouchersOpenTheirReceiptsAndTakeTheBalance() {
        HomeActivity home = signIn();
        // Quantity position 1 buys two vouchers, so two AirtimeView screens start and the balance
        // falls by 2 × 100, from 10000.00 to 9800.00.
        AirtimeView receipt = buyVouchers(home, 1, 2, 1); // Airtel, 100, quantity 2

        toast("Airtime PIN bought successfully");
        assertEquals("AIRTEL", text(receipt, R.id.operatorTextView));
        assertEquals("100", text(receipt, R.id.amountTextView));
        String pin = text(receipt, R.id.pincodeTextView);
        // Each PIN is 16 digits and is embedded in the dial instruction of the receipt body.
        assertTrue(pin, pin.matches("\\d{16}"));
        assertTrue(text(receipt, R.id.contentTextView).contains("Help: To recharge dial *130*" + pin + "#"));
        AirtimeView second = opened(AirtimeView.class);
        assertEquals("AIRTEL", text(second, R.id.operatorTextView));
        // Reopens the second receipt from its intent and checks that recreating it does not print
        // it again.
        ElectricityTest.printsOnceThoughRecreated(second);

        balanceShows(home, "Ksh 9800.00");

        // Tapping Voucher after choosing Telkom goes back to Safaricom with its own amounts.
        click(home, R.id.cardViewAirtime);
        AirtimeVend vend = opened(AirtimeVend.class);
        select(vend, R.id.airtimeOperatorSpinner, 2);
        click(vend, R.id.radio_airtime_pin);
        select(vend, R.id.airtimeAmountSpinner, 3);
        // The spinner reads Safaricom only because the radio tap reset it; amount position 3 is
        // then taken from Safaricom's list, giving 250.
        assertEquals("Safaricom", ((Spinner) vend.findViewById(R.id.airtimeOperatorSpinner)).getSelectedItem());
        click(vend, R.id.vendButton);
        AirtimeView safaricom = opened(AirtimeView.class);
        assertEquals("SAFARICOM 250", text(safaricom, R.id.operatorTextView) + " " + text(safaricom, R.id.amountTextView));
    }

    @Test
    public void pinlessTopUpChecksTheAmountsThenSends() {
        HomeActivity home = signIn();
        drawer(home, R.id.nav_airtime_vend);
        AirtimeVend vend = opened(AirtimeVend.class);
        // Pinless mode shows the phone field and hides the voucher options used for PIN sales.
        vend.findViewById(R.id.radio_airtime_pinless).performClick();
        assertEquals(View.VISIBLE, vend.findViewById(R.id.tlPhoneNumber).getVisibility());
        assertEquals(View.GONE, vend.findViewById(R.id.lay_options).getVisibility());

        // An empty submit flags both amount fields at once; after that, each check is reached only
        // once the earlier ones pass: amounts must match, then a phone number is needed, then the
        // Ksh 5 minimum is checked.
        click(vend, R.id.vendButton);
        assertEquals("Please add amount", error(vend, R.id.tlVendAmount));
        assertEquals("Please add confirm amount", error(vend, R.id.tlVendAmountConfirm));

        type(vend, R.id.vendAmount, "50");
        type(vend, R.id.vendAmountConfirm, "60");
        click(vend, R.id.vendButton);
        assertEquals("Amount is not the same", error(vend, R.id.tlVendAmountConfirm));

        type(vend, R.id.vendAmountConfirm, "50");
        click(vend, R.id.vendButton);
        assertEquals("This field can not be blank", error(vend, R.id.tlPhoneNumber));

        type(vend, R.id.et_phone_number, "0712345678");
        type(vend, R.id.vendAmount, "3");
        type(vend, R.id.vendAmountConfirm, "3");
        click(vend, R.id.vendButton);
        // The minimum is reported in an AlertDialog rather than as a field error, and the dialog
        // is dismissed before the next attempt.
        AlertDialog small = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Amount cannot be less than Ksh. 5/-.", ((TextView) small.findViewById(android.R.id.message)).getText().toString());
        small.dismiss();

        type(vend, R.id.vendAmount, "50");
        type(vend, R.id.vendAmountConfirm, "50");
        click(vend, R.id.vendButton);
        toast("Airtime sent successfully");
        // A sent top-up closes the form, and the balance falls by 50, from 10000.00 to 9950.00.
        assertTrue(vend.isFinishing());
        balanceShows(home, "Ksh 9950.00");
    }

    @Test
    public void historyListsThePurchasesAndReopensAReceipt() {
        HomeActivity home = signIn();
        drawer(home, R.id.nav_airtime_transactions);
        // Before any sale the list shows the no-transactions toast and a single row saying there
        // are none.
        AirtimeTransactions empty = opened(AirtimeTransactions.class);
        assertEquals("Airtime transactions", ((Toolbar) empty.findViewById(R.id.toolbar)).getTitle().toString());
        toast("You have no transactions yet");
        RecyclerView rows = empty.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("No airtime transactions", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.itemName));

        // Operator position 0, face value position 1 and quantity position 0 buy one Safaricom
        // voucher of 50, whose PIN the history row and the reopened receipt must match.
        String pin = text(buyVouchers(home, 0, 1, 0), R.id.pincodeTextView);
        drawer(home, R.id.nav_airtime_transactions);
        AirtimeTransactions list = opened(AirtimeTransactions.class);
        View row = row(list, 0);
        assertEquals("SAFARICOM", text(row, R.id.accountTextView));
        assertEquals("50", text(row, R.id.amountTextView));
        assertEquals(pin, text(row, R.id.subtitleTextView));

        row.performClick();
        AirtimeView receipt = opened(AirtimeView.class);
        assertEquals(pin, text(receipt, R.id.pincodeTextView));
        // Tapping a row opens its receipt and finishes the list.
        assertTrue(list.isFinishing());

        // A row with no operator, bound to the bought row's recycled holder, shows none of its values.
        ((AirtimeTransactionsAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter())
                .updateAirtimeTransactions(Collections.singletonList(new Gson().fromJson("{\"id\":\"7\",\"status\":1}", Transaction.class)));
        // The new one-item list, parsed from JSON holding only id and status, is bound into the
        // same holder; assertSame proves the holder was recycled, so the blank fields show that
        // the adapter clears values left over from the bought row.
        assertSame(row, row(list, 0));
        assertEquals("7", text(row, R.id.titleTextView));
        assertEquals("", text(row, R.id.subtitleTextView) + text(row, R.id.amountTextView) + text(row, R.id.accountTextView));
    }

    @Test
    public void aShortBalanceRefusesTheSaleWithItsMessage() {
        // agent2 holds Ksh 50.00, so the server refuses the voucher at amount position 2 for lack
        // of balance.
        HomeActivity home = signIn("agent2", "secret2");
        click(home, R.id.cardViewAirtime);
        AirtimeVend vend = opened(AirtimeVend.class);
        select(vend, R.id.airtimeAmountSpinner, 2);
        click(vend, R.id.vendButton);

        toast("Insufficient balance. Your balance is Ksh 50.00");
        // The form stays open for another try, and the balance is unchanged.
        assertFalse(vend.isFinishing());
        balanceShows(home, "Ksh 50.00");
    }

    /**
     * Taps items of Home's navigation view, R.id.nav_view, and ElectricityTest imports it along
     * with the other helpers.
     */
    static void drawer(Activity activity, int item) {
        HomeTest.drawer(activity, R.id.nav_view, item);
    }
}
