/*
 * Tests Home after sign-in: the balance card and snackbar, the screen each card and drawer item
 * opens, Back with the drawer open, password change, moving commission, the top-up instructions,
 * logout and error handling. All tests run against the local vending server, where agent1 starts
 * with Ksh 10000.00 and Ksh 150.00 of commission. The static drawer helper taps items of any
 * navigation view, and the other tests reach it through AirtimeTest.
 */
package com.rallara.vend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.rallara.vend.airtime.AirtimeTransactions;
import com.rallara.vend.airtime.AirtimeVend;
import com.rallara.vend.base.BaseDialogFragment;
import com.rallara.vend.base.BaseFragment;
import com.rallara.vend.bt.BluetoothActivity;
import com.rallara.vend.sharedPrefs.SharedPrefs;
import com.rallara.vend.views.ReportsActivity;
import com.rallara.vend.views.elec_prepaid.ElecPrepaidVend;
import com.rallara.vend.views.elec_prepaid.ElectricityActivity;
import com.rallara.vend.views.elec_prepaid.PrepaidTransactions;
import com.rallara.vend.views.misc.EquityRFN;
import com.rallara.vend.views.misc.MpesaRFNActivity;
import com.rallara.vend.views.nhif.NHIFActivity;
import com.rallara.vend.views.nhif.NhifTransactions;
import com.rallara.vend.views.postpaid.PostpaidTransactions;
import com.rallara.vend.views.postpaid.PostpaidVend;
import com.rallara.vend.views.tv.TVBillTransactionsActivity;
import com.rallara.vend.views.tv.TVPaybillActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;

/** J4-J9 and J32: Home, its cards and drawer, and the account jobs the drawer holds. */
public class HomeTest extends AppTest {

    /** Taps a drawer item. */
    static void drawer(Activity activity, int navView, int item) {
        NavigationView nav = activity.findViewById(navView);
        // performIdentifierAction runs the item's selection handling as a tap would, and idling
        // lets any posted work, such as starting a screen, happen.
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is on screen, so callers can poll for one.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void homeShowsTheBalanceAndRefreshesItOnATap() {
        HomeActivity home = signIn();
        assertEquals("Ksh 10000.00", text(home, R.id.totalBalance));
        // The snackbar appears only after the balance reply arrives, so the test waits for it.
        waitUntil(() -> snackbar(home) != null);
        assertEquals("Current Balance: Ksh 10000.00\nCommission Balance: Ksh 150.00", snackbar(home));

        drawer(home, R.id.nav_view, R.id.nav_move_commision);
        click(home, R.id.move_to_wallet);
        // Moving the 150 to the wallet gives 10150.00, yet the card keeps showing 10000.00 until
        // the next refresh.
        toast("Commission of Ksh 150.00 moved to your wallet. New balance: Ksh 10150.00");
        assertEquals("Ksh 10000.00", text(home, R.id.totalBalance));

        // A tap refreshes both balance views and stores the new value in SharedPrefs without the
        // Ksh prefix.
        click(home, R.id.homeBalanceView);
        waitUntil(() -> "Ksh 10150.00".equals(text(home, R.id.totalBalance)));
        assertEquals("Ksh 10150.00", text(home, R.id.homeBalanceView));
        assertEquals("10150.00", new SharedPrefs(app()).getBalance());
    }

    @Test
    public void cardsAndDrawerItemsOpenTheirScreens() {
        HomeActivity home = signIn();
        Object[][] cards = {{R.id.cardViewAirtime, AirtimeVend.class}, {R.id.cardViewPrepaid, ElectricityActivity.class},
                {R.id.cardViewTv, TVPaybillActivity.class}, {R.id.cardViewNhif, NHIFActivity.class},
                {R.id.cardViewReports, ReportsActivity.class}, {R.id.cardViewEquityRFN, EquityRFN.class}};
        // opened takes the next started activity, so each tap is matched with its screen before
        // the next tap.
        for (Object[] card : cards) {
            click(home, (Integer) card[0]);
            opened((Class<? extends Activity>) card[1]);
        }
        Object[][] items = {{R.id.nav_elec_prepaid_vend, ElecPrepaidVend.class}, {R.id.nav_airtime_vend, AirtimeVend.class},
                {R.id.nav_change_password, PasswordResetActivity.class}, {R.id.nav_airtime_transactions, AirtimeTransactions.class},
                {R.id.nav_postpaid_vend, PostpaidVend.class}, {R.id.nav_postpaid_transactions, PostpaidTransactions.class},
                {R.id.nav_bt_settings, BluetoothActivity.class}, {R.id.nav_elec_prepaid, PrepaidTransactions.class},
                {R.id.nav_send_rfn, EquityRFN.class}, {R.id.nav_mpesa_rfn, MpesaRFNActivity.class},
                {R.id.nav_reports, ReportsActivity.class}, {R.id.nav_nhif, NHIFActivity.class},
                {R.id.nav_nhif_transactions, NhifTransactions.class}, {R.id.nav_tv_paybill, TVPaybillActivity.class},
                {R.id.nav_tvbill_transactions, TVBillTransactionsActivity.class}};
        for (Object[] item : items) {
            drawer(home, R.id.nav_view, (Integer) item[0]);
            opened((Class<? extends Activity>) item[1]);
        }

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation, so the first Back has a drawer to close.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // The drawer slides shut frame by frame; each computeScroll is one frame.
        waitUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        // The first Back only closes the drawer; the second one finishes Home.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void changePasswordChecksTheFieldsAndSignsOut() {
        HomeActivity home = signIn();
        drawer(home, R.id.nav_view, R.id.nav_change_password);
        PasswordResetActivity reset = opened(PasswordResetActivity.class);

        // The old password is checked before the new one.
        click(reset, R.id.pw_change_button);
        assertEquals("Old password cannot be empty", ((TextInputLayout) reset.findViewById(R.id.tlOldPassword)).getError());
        type(reset, R.id.pw_change_old_password, PASSWORD);
        click(reset, R.id.pw_change_button);
        assertEquals("New password cannot be empty", ((TextInputLayout) reset.findViewById(R.id.tlNewPassword)).getError());

        type(reset, R.id.pw_change_new_password, "changed1");
        click(reset, R.id.pw_change_button);
        // A successful change opens the sign-in screen and clears the signed-in flag; the new
        // password then works for signing in.
        opened(LoginActivity.class);
        toast("Password changed successfully, please sign in again");
        assertFalse(new SharedPrefs(app()).getIsLoggedIn());

        signIn(AGENT, "changed1");
    }

    @Test
    public void commissionMovesToTheWalletOrToMpesa() {
        HomeActivity home = signIn();
        drawer(home, R.id.nav_view, R.id.nav_move_commision);

        click(home, R.id.move_to_mpesa);
        // Choosing M-Pesa shows the checkout form.
        assertEquals(View.VISIBLE, home.findViewById(R.id.linCheckout).getVisibility());
        click(home, R.id.btn_checkout);
        assertEquals("Please amount to transfer", ((TextView) home.findViewById(R.id.et_amount)).getError());
        // An oversized amount is refused as invalid rather than sent.
        type(home, R.id.et_amount, "99999999999");
        click(home, R.id.btn_checkout);
        assertEquals("Please enter a valid amount", ((TextView) home.findViewById(R.id.et_amount)).getError());

        type(home, R.id.et_amount, "100");
        click(home, R.id.btn_checkout);
        // Sending 100 of the 150 commission leaves 50 and hides the checkout form.
        toast("Ksh 100.00 of commission sent to M-Pesa. Commission left: Ksh 50.00");
        assertEquals(View.GONE, home.findViewById(R.id.linCheckout).getVisibility());

        // The remaining 50 then moves to the wallet: 10000.00 + 50 = 10050.00.
        click(home, R.id.move_to_wallet);
        toast("Commission of Ksh 50.00 moved to your wallet. New balance: Ksh 10050.00");
    }

    @Test
    public void topUpInstructionsShow() {
        HomeActivity home = signIn();
        drawer(home, R.id.nav_view, R.id.nav_load_instructions);

        // The instructions dialog is shown inside Home, so its list is found among Home's views.
        ListView steps = home.findViewById(R.id.list_view);
        String[] instructions = home.getResources().getStringArray(R.array.top_up_instructions);
        assertEquals(instructions.length, steps.getAdapter().getCount());
        View first = steps.getAdapter().getView(0, null, steps);
        // Rows are numbered from 1, one row for each array entry.
        assertEquals("1", ((TextView) first.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(instructions[0], ((TextView) first.findViewById(R.id.tvInstruction)).getText().toString());
    }

    @Test
    public void logoutAsksThenClearsTheSession() {
        HomeActivity home = signIn();
        drawer(home, R.id.nav_view, R.id.nav_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();

        // Cancelling the confirm dialog keeps the session.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(new SharedPrefs(app()).getIsLoggedIn());

        drawer(home, R.id.nav_view, R.id.nav_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the sign-out work posted by the positive button runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        opened(LoginActivity.class);
        assertNull(new SharedPrefs(app()).getKey());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aStaleKeyShowsTheServerErrorAndSignsOut() {
        HomeActivity home = signIn();
        // A rejection with an empty body shows a general server error and keeps the session.
        home.errorHandler(ResponseBody.create(null, ""));
        assertEquals("Server error, please try again later", ShadowToast.getTextOfLatestToast());
        // The commission drawer item puts a BaseDialogFragment in android.R.id.content, and its
        // error handler gives the same message.
        drawer(home, R.id.nav_view, R.id.nav_move_commision);
        // Reset so the next assertion sees only the dialog's toast.
        ShadowToast.reset();
        ((BaseDialogFragment) home.getSupportFragmentManager().findFragmentById(android.R.id.content)).errorHandler(ResponseBody.create(null, ""));
        assertEquals("Server error, please try again later", ShadowToast.getTextOfLatestToast());
        // A bare BaseFragment also handles the empty body without ending the session.
        new BaseFragment() { }.errorHandler(ResponseBody.create(null, ""));
        assertTrue(new SharedPrefs(app()).getIsLoggedIn());

        // A stale key makes the reports request fail with Invalid token, which clears the user
        // name and the signed-in flag.
        new SharedPrefs(app()).setKey("stale");
        click(home, R.id.cardViewReports);
        opened(ReportsActivity.class);

        toast("Invalid token");
        assertNull(new SharedPrefs(app()).getUserName());
        assertFalse(new SharedPrefs(app()).getIsLoggedIn());
    }
}
