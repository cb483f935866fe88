/*
 * Exercises the electricity screens against the local vending server: the menu, the prepaid token
 * sale with its confirm dialog, postpaid bill payment, both histories and receipt printing. METER
 * and ACCOUNT are numbers the server knows, and its replies name them JOHN KAMAU and MARY WANJIKU.
 * The tests reuse AirtimeTest's drawer, row, error and balanceShows helpers, and
 * printsOnceThoughRecreated is in turn used by AirtimeTest. Lookups and sales are answered
 * asynchronously, so each step waits for a visible change before typing further.
 */
package com.rallara.vend;

import static com.rallara.vend.AirtimeTest.balanceShows;
import static com.rallara.vend.AirtimeTest.drawer;
import static com.rallara.vend.AirtimeTest.error;
import static com.rallara.vend.AirtimeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.sharedPrefs.SharedPrefs;
import com.rallara.vend.views.elec_prepaid.ElecPrepaidVend;
import com.rallara.vend.views.elec_prepaid.ElectricityActivity;
import com.rallara.vend.views.elec_prepaid.PrepaidTransactionView;
import com.rallara.vend.views.elec_prepaid.PrepaidTransactions;
import com.rallara.vend.views.postpaid.PostpaidTransactions;
import com.rallara.vend.views.postpaid.PostpaidVend;
import com.rallara.vend.views.postpaid.PostpaidView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** J13-J19: the electricity menu, prepaid tokens, postpaid bills and their histories. */
public class ElectricityTest extends AppTest {
    static final String METER = "14123456789";
    static final String ACCOUNT = "2012345678";

    /** Taps an option of the electricity menu. */
    static void option(ElectricityActivity menu, int position, String label) {
        RecyclerView options = menu.findViewById(R.id.rvElectricityOptions);
        // The options list binds after layout, so the helper waits for the holder before reading
        // its label.
        waitUntil(() -> options.findViewHolderForAdapterPosition(position) != null);
        TextView option = options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_nhif_option);
        // The label is checked before the tap, so a reordered menu fails here instead of opening
        // the wrong screen.
        assertEquals(label, option.getText().toString());
        option.performClick();
    }

    static ElecPrepaidVend prepaidWithMeter(HomeActivity home, String meter) {
        drawer(home, R.id.nav_elec_prepaid_vend);
        ElecPrepaidVend vend = opened(ElecPrepaidVend.class);
        // Typing the meter starts the lookup; callers wait for vendAmountView or a toast to see
        // its answer.
        type(vend, R.id.meterNumber, meter);
        return vend;
    }

    /** Buys a token through the confirm dialog, which must show the charge text; no reply is awaited. */
    static void agreeToCharges(ElecPrepaidVend vend, String amount, String charges) {
        // The amount field is shown only after a meter lookup succeeds.
        waitUntil(() -> vend.findViewById(R.id.vendAmountView).getVisibility() == View.VISIBLE);
        type(vend, R.id.vendAmount, amount);
        click(vend, R.id.vendButton);
        // The dialog's charge line is read before agreeing; for a refused amount it holds the
        // refusal instead, as the minimum test shows.
        assertEquals(charges, text(vend, R.id.transaction_charges));
        // The agree tap sends the sale; callers follow up with opened or toast to check the reply.
        vend.findViewById(R.id.btn_agree).performClick();
    }

    /** Opens a receipt again from its intent and recreates it, as a rotation does: it prints once. */
    static void printsOnceThoughRecreated(Activity opened) {
        // Started services are cleared first, so only those started by this fresh receipt are
        // counted.
        ShadowApplication app = shadowOf(PrintShareTest.application());
        app.clearStartedServices();
        // A new receipt built from the same intent starts one service on setup; recreate must
        // start none, so a rotation does not print a second time.
        ActivityController<? extends Activity> receipt = Robolectric.buildActivity(opened.getClass(), opened.getIntent()).setup();
        assertNotNull(app.getNextStartedService());
        receipt.recreate();
        assertNull(app.getNextStartedService());
    }

    static PostpaidVend postpaidWithAccount(HomeActivity home, String account) {
        drawer(home, R.id.nav_postpaid_vend);
        PostpaidVend vend = opened(PostpaidVend.class);
        type(vend, R.id.meterNumber, account);
        return vend;
    }

    static PostpaidView pay(PostpaidVend vend, String amount) {
        // Waits for the account lookup, then fills both amount fields with the same value so the
        // match check passes, and expects the receipt screen to open.
        waitUntil(() -> vend.findViewById(R.id.vendAmountView).getVisibility() == View.VISIBLE);
        type(vend, R.id.vendAmount, amount);
        type(vend, R.id.vendAmountConfirm, amount);
        click(vend, R.id.vendButton);
        return opened(PostpaidView.class);
    }

    @Test
    public void electricityMenuOpensPrepaidAndPostpaid() {
        HomeActivity home = signIn();
        click(home, R.id.cardViewPrepaid);
        ElectricityActivity menu = opened(ElectricityActivity.class);

        // Position 0 must open prepaid and position 1 postpaid, and each tap has to start its own
        // screen.
        option(menu, 0, "Prepaid Electricity");
        opened(ElecPrepaidVend.class);
        option(menu, 1, "Postpaid Electricity");
        opened(PostpaidVend.class);
    }

    @Test
    public void typingAMeterShowsItsCustomerOrTheServerMessage() {
        // An all-zero meter is unknown: the server's message comes as a toast and the customer
        // panel stays hidden.
        ElecPrepaidVend vend = prepaidWithMeter(signIn(), "00000000000");
        toast("Meter number 00000000000 not found");
        assertEquals(View.GONE, vend.findViewById(R.id.meterNameResults).getVisibility());

        // A known meter fills in the name and shows both the panel and the amount field.
        type(vend, R.id.meterNumber, METER);
        waitUntil(() -> "JOHN KAMAU".equals(text(vend, R.id.meterName)));
        assertEquals(View.VISIBLE, vend.findViewById(R.id.meterNameResults).getVisibility());
        assertEquals(View.VISIBLE, vend.findViewById(R.id.vendAmountView).getVisibility());
    }

    @Test
    public void tokenPurchaseConfirmsTheChargeAndOpensTheReceipt() {
        HomeActivity home = signIn();
        ElecPrepaidVend vend = prepaidWithMeter(home, "");
        // An empty meter is flagged first, and the amount is checked only once a meter has been
        // entered.
        click(vend, R.id.vendButton);
        assertEquals("Meter number cannot be empty", error(vend, R.id.tlMeterNumber));

        type(vend, R.id.meterNumber, METER);
        waitUntil(() -> vend.findViewById(R.id.vendAmountView).getVisibility() == View.VISIBLE);
        click(vend, R.id.vendButton);
        assertEquals("Amount cannot be empty", error(vend, R.id.tlVendAmount));

        // Of the 100 typed, 36 is the transaction charge and 64.0 buys tokens, as the dialog
        // states.
        agreeToCharges(vend, "100", "You will be charged a transaction amount of 36 \n for buying tokens worth 64.0");
        // Checked before the reply arrives, while the processing dialog is still the latest one.
        assertFalse("Back can close the purchase in progress", shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        PrepaidTransactionView receipt = opened(PrepaidTransactionView.class);
        toast("Token purchased successfully");
        assertEquals("JOHN KAMAU", text(receipt, R.id.nameTextView));
        assertEquals(METER, text(receipt, R.id.meterTextView));
        assertEquals("100.00", text(receipt, R.id.amountTextView));
        String content = text(receipt, R.id.contentTextView);
        // The body holds the 20-digit token on its own line and the split 64.00 + 36 = 100.00.
        assertTrue(content, content.matches("(?s).*\n\\d{20}\n.*Token Amount: 64.00\nTransaction Amount: 36\nTotal Amount: 100.00.*"));
        assertTrue(content, content.contains("\nFuelEnergyCharge: 3.84") && content.contains("\nVAT: 8.83"));

        // The wallet is charged the full 100, from 10000.00 to 9900.00.
        balanceShows(home, "Ksh 9900.00");
    }

    @Test
    public void prepaidHistoryListsThePurchaseAndReopensItsReceipt() {
        HomeActivity home = signIn();
        drawer(home, R.id.nav_elec_prepaid_vend);
        // The form is built by hand from the intent the drawer started, rather than through
        // opened, so the test keeps its controller and can take it through pause, save and stop.
        ActivityController<ElecPrepaidVend> vend = Robolectric.buildActivity(ElecPrepaidVend.class, shadowOf(PrintShareTest.application()).getNextStartedActivity()).setup();
        type(vend.get(), R.id.meterNumber, METER);
        // 66 splits into 36 of charges and 30.0 of tokens.
        agreeToCharges(vend.get(), "66", "You will be charged a transaction amount of 36 \n for buying tokens worth 30.0");
        vend.pause().saveInstanceState(new Bundle()).stop(); // the user leaves the app before the reply
        // The receipt still opens after the form has gone to the background, and its token is kept
        // to compare with the reopened receipt.
        String token = text(opened(PrepaidTransactionView.class), R.id.tokenTextView);

        drawer(home, R.id.nav_elec_prepaid);
        PrepaidTransactions list = opened(PrepaidTransactions.class);
        // The history row shows the customer name as its title, the full 66.00 paid and the meter
        // as the account.
        View row = row(list, 0);
        assertEquals("JOHN KAMAU", AirtimeTest.text(row, R.id.titleTextView));
        assertEquals("66.00", AirtimeTest.text(row, R.id.amountTextView));
        assertEquals(METER, AirtimeTest.text(row, R.id.accountTextView));

        row.performClick();
        PrepaidTransactionView receipt = opened(PrepaidTransactionView.class);
        assertEquals(token, text(receipt, R.id.tokenTextView));
        assertTrue(text(receipt, R.id.contentTextView).contains("\nVAT: "));
    }

    @Test
    public void postpaidLookupShowsTheNameAndBalance() {
        PostpaidVend vend = postpaidWithAccount(signIn(), ACCOUNT);
        // Replaces the account while its lookup is still in flight; only the answer for the newer
        // number may be shown.
        type(vend, R.id.meterNumber, "20999999999"); // before the first lookup answers
        toast("Account number 20999999999 not found");
        // Waits half a second past the toast so that a late reply for the first account would have
        // arrived and could wrongly show the panel.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(View.GONE, vend.findViewById(R.id.meterNameResults).getVisibility());

        type(vend, R.id.meterNumber, ACCOUNT);
        // The name and balance lines carry their labels in the text itself.
        waitUntil(() -> "Customer Name: MARY WANJIKU".equals(text(vend, R.id.meterName)));
        assertEquals("Customer Balance: 2450.00", text(vend, R.id.meterBalance));

        // Replacing the stored key makes the next request fail authentication, which shows up as
        // the server's Invalid token toast.
        new SharedPrefs(app()).setKey("stale");
        type(vend, R.id.vendAmount, "500");
        type(vend, R.id.vendAmountConfirm, "500");
        click(vend, R.id.vendButton);
        toast("Invalid token");
    }

    @Test
    public void billPaymentChecksTheAmountsThenOpensTheReceipt() {
        HomeActivity home = signIn();
        PostpaidVend vend = postpaidWithAccount(home, ACCOUNT);
        waitUntil(() -> vend.findViewById(R.id.vendAmountView).getVisibility() == View.VISIBLE);
        // Each submit reports the first check that fails: empty amount, then empty confirm, then
        // amounts that do not match.
        click(vend, R.id.vendButton);
        assertEquals("Amount cannot be empty", error(vend, R.id.tlVendAmount));
        type(vend, R.id.vendAmount, "500");
        click(vend, R.id.vendButton);
        assertEquals("Confirm amount cannot be empty", error(vend, R.id.tlVendAmountConfirm));
        type(vend, R.id.vendAmountConfirm, "50");
        click(vend, R.id.vendButton);
        assertEquals("Amounts must match", error(vend, R.id.tlVendAmountConfirm));
        // An unknown account typed after a good lookup only raises a toast, and the payment still
        // goes to ACCOUNT, as the receipt shows.
        type(vend, R.id.meterNumber, "201234567"); // unknown: the shown account stays the payee
        toast("Account number 201234567 not found");

        PostpaidView receipt = pay(vend, "500");
        toast("Bill paid successfully");
        assertEquals("500.00", text(receipt, R.id.amountTextView));
        assertEquals(ACCOUNT, text(receipt, R.id.accountTextView));
        // The form closes after paying; looking ACCOUNT up again shows its balance down by 500,
        // from 2450.00 to 1950.00, and the wallet down from 10000.00 to 9500.00.
        assertTrue(vend.isFinishing());

        PostpaidVend again = postpaidWithAccount(home, ACCOUNT);
        waitUntil(() -> "Customer Balance: 1950.00".equals(text(again, R.id.meterBalance)));
        balanceShows(home, "Ksh 9500.00");
    }

    @Test
    public void postpaidHistoryListsThePaymentAndReopensItsReceipt() {
        HomeActivity home = signIn();
        // Pays 300 to ACCOUNT; the history row shows the customer name in its account column.
        pay(postpaidWithAccount(home, ACCOUNT), "300");

        drawer(home, R.id.nav_postpaid_transactions);
        PostpaidTransactions list = opened(PostpaidTransactions.class);
        View row = row(list, 0);
        assertEquals("MARY WANJIKU", AirtimeTest.text(row, R.id.accountTextView));
        assertEquals("300.00", AirtimeTest.text(row, R.id.amountTextView));

        row.performClick();
        PostpaidView receipt = opened(PostpaidView.class);
        assertEquals("300.00", text(receipt, R.id.amountTextView));
        // The receipt body puts the customer name directly before the receipt number line.
        assertTrue(text(receipt, R.id.contentTextView).contains("MARY WANJIKU\nReceipt No. KB"));
    }

    @Test
    public void tokenSalesBelowTheMinimumOrOverTheBalanceAreRefused() {
        // agent2 holds Ksh 50.00; an amount of 50 is refused first for being under the 66 minimum,
        // which replaces the charge line in the dialog and is also shown as a toast.
        HomeActivity home = signIn("agent2", "secret2");
        ElecPrepaidVend vend = prepaidWithMeter(home, METER);
        agreeToCharges(vend, "50", "Amount must be at least 66");
        toast("Amount must be at least 66");
        // The agree tap did not start a purchase, since the latest dialog is not titled Processing
        // Purchase.
        assertNotEquals("Processing Purchase", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        click(vend, R.id.btn_cancel);

        // 100 meets the minimum but is more than the 50.00 balance, so the server refuses the sale
        // and the form stays open.
        type(vend, R.id.vendAmount, "100");
        click(vend, R.id.vendButton);
        click(vend, R.id.btn_agree);
        toast("Insufficient balance. Your balance is Ksh 50.00");
        assertFalse(vend.isFinishing());
        balanceShows(home, "Ksh 50.00");

        // With a stale key, the same agree tap is answered with Invalid token instead.
        new SharedPrefs(app()).setKey("stale");
        click(vend, R.id.btn_agree);
        toast("Invalid token");
    }

    @Test
    public void aReceiptPrintsOnceThoughTheScreenIsRecreated() {
        HomeActivity home = signIn();
        // The prepaid receipt comes from a real sale and goes through the single-print check.
        agreeToCharges(prepaidWithMeter(home, METER), "100", "You will be charged a transaction amount of 36 \n for buying tokens worth 64.0");
        printsOnceThoughRecreated(opened(PrepaidTransactionView.class));

        PostpaidVend vend = postpaidWithAccount(home, ACCOUNT);
        waitUntil(() -> vend.findViewById(R.id.vendAmountView).getVisibility() == View.VISIBLE);
        type(vend, R.id.vendAmount, "500");
        type(vend, R.id.vendAmountConfirm, "500");
        // The postpaid receipt goes through the same single-print check.
        click(vend, R.id.vendButton);
        printsOnceThoughRecreated(opened(PostpaidView.class));
    }
}
