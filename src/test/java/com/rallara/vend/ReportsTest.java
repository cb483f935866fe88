/*
 * Robolectric tests that sign in, make sales through the app's own vend screens, and then check
 * the Reports screen, the Z-report reset and the three report screens built with Volley. Sales go
 * through the vend screens. A report is picked by its radio button and awaited by its title. Its
 * figures are then compared as one flattened string, or read back from the intent that the share
 * menu starts. Every test begins with signIn from AppTest, so each balance and commission checked
 * depends on the signed-in account and on the sales made earlier in that same test.
 */
package com.rallara.vend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rallara.vend.airtime.AirtimeTransactions;
import com.rallara.vend.airtime.AirtimeVend;
import com.rallara.vend.airtime.AirtimeView;
import com.rallara.vend.bt.BluetoothActivity;
import com.rallara.vend.sharedPrefs.SharedPrefs;
import com.rallara.vend.views.ReportsActivity;
import com.rallara.vend.views.elec_prepaid.ElecPrepaidVend;
import com.rallara.vend.views.elec_prepaid.PrepaidTransactions;
import com.rallara.vend.views.misc.EquityRFN;
import com.rallara.vend.views.nhif.NHIFActivity;
import com.rallara.vend.views.postpaid.PostpaidTransactions;
import com.rallara.vend.views.postpaid.PostpaidVend;
import com.rallara.vend.views.postpaid.PostpaidView;
import com.rallara.vend.views.reports.EndDayActivity;
import com.rallara.vend.views.reports.EndMonthActivity;
import com.rallara.vend.views.reports.ZreportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** J26-J28: the Reports screen, the Z-report reset, and the three Volley report screens. */
public class ReportsTest extends AppTest {

    /** Buys one Safaricom PIN of the first face value (20) through AirtimeVend. */
    static void buyAirtimePin(HomeActivity home) {
        // Opens the airtime vend screen from Home's drawer; opened() hands back the new screen so
        // the tap lands on it, and the sale counts as done once AirtimeView opens.
        HomeTest.drawer(home, R.id.nav_view, R.id.nav_airtime_vend);
        AirtimeVend vend = opened(AirtimeVend.class);
        click(vend, R.id.vendButton);
        opened(AirtimeView.class);
    }

    /** Pays the seeded postpaid account through PostpaidVend and returns the receipt screen. */
    static PostpaidView payPostpaid(HomeActivity home, String amount) {
        HomeTest.drawer(home, R.id.nav_view, R.id.nav_postpaid_vend);
        PostpaidVend vend = opened(PostpaidVend.class);
        // The typed number is looked up and the holder's name filled in; amounts are typed only
        // after that name shows, with vendAmountConfirm given the same amount as vendAmount.
        type(vend, R.id.meterNumber, "2012345678");
        waitUntil(() -> text(vend, R.id.meterName).contains("MARY WANJIKU"));
        type(vend, R.id.vendAmount, amount);
        type(vend, R.id.vendAmountConfirm, amount);
        click(vend, R.id.vendButton);
        return opened(PostpaidView.class);
    }

    /**
     * Taps a report radio button and waits until the title reads the chosen report, so figures
     * read afterwards are tied to that report rather than to the one shown before.
     */
    static void choose(Activity reports, int radio, String title) {
        click(reports, radio);
        waitUntil(() -> title.equals(text(reports, R.id.tvReportTitle)));
    }

    /** The figures the Reports screen shows: prepaid, postpaid and airtime count and amount. */
    static String figures(Activity reports) {
        // Joins count and amount per kind in the order prepaid, postpaid, airtime; for example, no
        // prepaid sale, one 500 bill and one 20 PIN give "0 0.00 | 1 500.00 | 1 20.00".
        return text(reports, R.id.tvCount) + " " + text(reports, R.id.tvPrepaidAmount) + " | "
                + text(reports, R.id.tvPostpaidCount) + " " + text(reports, R.id.tvPostpaidAmount) + " | "
                + text(reports, R.id.tvAirtimeCount) + " " + text(reports, R.id.tvAirtimeAmount);
    }

    /** Waits for a snackbar that starts with this text, letting time pass for one to replace another. */
    static void snackbar(Activity activity, String start) {
        waitUntil(() -> {
            // Idling the main looper 50 ms on each poll lets the shown snackbar's time run out so
            // a queued one can replace it; without this the first snackbar would stay and a later
            // one could not be seen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String shown = HomeTest.snackbar(activity);
            return shown != null && shown.startsWith(start);
        });
    }

    /**
     * Taps a report screen's button once and waits until the screen, recreated in place rather
     * than opened again, shows the expected text in the view; returns it.
     */
    static Activity refreshed(ActivityController<? extends Activity> screen, int button, int view, String expected) {
        // Every read goes through screen.get(), so the checks look at the activity the controller
        // holds now rather than the one that was tapped.
        click(screen.get(), button);
        waitUntil(() -> expected.equals(text(screen.get(), view)));
        // peekNextStartedActivity leaves Robolectric's queue untouched and must find nothing: the
        // refresh may not work by starting another activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        return screen.get();
    }

    /** The threads of Volley's request queues that are running. */
    static long volleyThreads() {
        // Counts live dispatcher threads by class name among all threads of the JVM, so the number
        // only means something compared with an earlier count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive()
                && t.getClass().getName().matches("com.android.volley.(Network|Cache)Dispatcher")).count();
    }

    static String shared(Activity reports) {
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each call reads the share started by its own menu click.
        shadowOf(reports).clickMenuItem(R.id.action_share);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void reportsShowTheDayMonthAndZFiguresOfTheSalesAndShareTheShownOne() {
        // Both sales happen before the Reports screen opens, so every report it loads includes
        // them.
        HomeActivity home = signIn();
        buyAirtimePin(home);
        payPostpaid(home, "500");

        click(home, R.id.cardViewReports);
        ReportsActivity reports = opened(ReportsActivity.class);
        // The screen opens on the End of Day report; its figures are read only after that title
        // shows.
        waitUntil(() -> "End of Day Report".equals(text(reports, R.id.tvReportTitle)));
        assertEquals("Rallara Westlands", text(reports, R.id.tvVendor));
        // One 500.00 bill and one 20.00 PIN: the balance of 9480.00 is 20 below the 9500.00 that
        // the bill-only tests see, and the commission of 160.40 is 0.40 above their 160.00, which
        // is two percent of 20.
        assertEquals("0 0.00 | 1 500.00 | 1 20.00", figures(reports));
        assertEquals("9480.00", text(reports, R.id.tvBalance));
        assertEquals("160.40", text(reports, R.id.tvCommission));

        // All three periods show the same figures because both sales fall inside each of them.
        choose(reports, R.id.rdoEndOfMonth, "End of Month Report");
        assertEquals("0 0.00 | 1 500.00 | 1 20.00", figures(reports));
        choose(reports, R.id.rdoZReport, "Z Report");
        assertEquals("0 0.00 | 1 500.00 | 1 20.00", figures(reports));

        // The shared text carries the Z title and the same figures, balance and commission as the
        // screen, under the labels the share builds.
        String z = shared(reports);
        assertTrue(z, z.contains("\nVendor: Rallara Westlands\nTitle: Z Report\n"));
        assertTrue(z, z.contains("\nPostpaid Total Sum: 500.00\nPostpaid Total Count: 1\nPrepaid Total Sum: 0.00"));
        assertTrue(z, z.contains("\nAirtime Total Amounts: 20.00\nAirtime Total Pins Count : 1\n"));
        assertTrue(z, z.contains("\nBalance: 9480.00\nCommission: 160.40\n"));

        // Sharing after each switch, with Z chosen between Day and Month, checks that the shared
        // title is the one shown last and not an earlier one.
        choose(reports, R.id.rdoEndOfDay, "End of Day Report");
        assertTrue(shared(reports).contains("\nTitle: End of Day Report\n"));
        choose(reports, R.id.rdoZReport, "Z Report");
        choose(reports, R.id.rdoEndOfMonth, "End of Month Report");
        assertTrue(shared(reports).contains("\nTitle: End of Month Report\n"));
    }

    @Test
    public void resettingTheZReportStartsAnEmptyZPeriod() {
        HomeActivity home = signIn();
        payPostpaid(home, "500");
        click(home, R.id.cardViewReports);
        ReportsActivity reports = opened(ReportsActivity.class);
        // The reset button stays hidden on the default report and appears only once the Z report
        // is chosen.
        assertEquals(View.GONE, reports.findViewById(R.id.reset_zreport).getVisibility());
        choose(reports, R.id.rdoZReport, "Z Report");
        assertEquals(View.VISIBLE, reports.findViewById(R.id.reset_zreport).getVisibility());
        // Only the 500.00 bill was sold in this test, so the airtime count and amount stay at
        // zero.
        assertEquals("0 0.00 | 1 500.00 | 0 0.00", figures(reports));

        click(reports, R.id.reset_zreport);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Z report reset."));
        // After a reset the screen finishes itself, so the figures that follow are read from a
        // newly opened Reports screen.
        assertTrue(reports.isFinishing());

        click(home, R.id.cardViewReports);
        ReportsActivity again = opened(ReportsActivity.class);
        waitUntil(() -> "End of Day Report".equals(text(again, R.id.tvReportTitle)));
        // The End of Day report still holds the bill; only the Z report starts again from zero,
        // and the balance stays 9500.00 because the reset removes no sale.
        assertEquals("0 0.00 | 1 500.00 | 0 0.00", figures(again));
        choose(again, R.id.rdoZReport, "Z Report");
        assertEquals("0 0.00 | 0 0.00 | 0 0.00", figures(again));
        assertEquals("9500.00", text(again, R.id.tvBalance));
    }

    @Test
    public void reportScreensShowTheirReportAfterARefresh() {
        payPostpaid(signIn(), "500");
        // Each row holds the screen class, refresh button, title view, expected title, postpaid
        // amount view, postpaid count view, prepaid view, vendor view, report name in the button
        // text, balance view and commission view.
        Object[][] screens = {
                {EndDayActivity.class, R.id.load_end_day, R.id.D_title, "End Of Day End of Day Report",
                        R.id.D_postCont, R.id.D_postContainer, R.id.D_preContainer, R.id.D_vendor, "End of Day Report",
                        R.id.D_totalBalance, R.id.D_commision},
                {EndMonthActivity.class, R.id.load_end_month, R.id.M_title, "End Of Month End of Month Report",
                        R.id.M_postCont, R.id.M_postContainer, R.id.M_preContainer, R.id.M_vendor, "End of Month Report",
                        R.id.M_totalBalance, R.id.M_commision},
                {ZreportActivity.class, R.id.loadzreport, R.id.Z_title, "Z Report",
                        R.id.Z_postCont, R.id.Z_postContainer, R.id.Z_preContainer, R.id.Z_vendor, "Z Report",
                        R.id.Z_totalBalance, R.id.Z_commision}};
        // Baseline of running request threads, taken before any report screen is built; each
        // screen must bring the count back to it once destroyed.
        long threads = volleyThreads();
        for (Object[] s : screens) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup();
            // Until the refresh button is tapped, the postpaid amount reads Ksh:0.00 even though a
            // 500.00 bill was paid.
            assertEquals("Ksh:0.00", text(screen.get(), (Integer) s[4]));

            // The refresh counts as done once the postpaid amount reads Ksh:500.00; the other
            // views are checked on the activity it returns.
            Activity shown = refreshed(screen, (Integer) s[1], (Integer) s[4], "Ksh:500.00");
            assertEquals(s[3], text(shown, (Integer) s[2]));
            assertEquals("1", text(shown, (Integer) s[5]));
            assertEquals("0", text(shown, (Integer) s[6]));
            assertEquals("Rallara Westlands", text(shown, (Integer) s[7]));
            // The button keeps the report's name after the refresh, for example "Click here to
            // refresh Z Report" on the Z screen.
            assertEquals("Click here to refresh " + s[8], text(shown, (Integer) s[1]));
            // These are 9500.00 and 160.00 after one 500.00 bill; with the PIN of the first test
            // added they would be 9480.00 and 160.40.
            assertEquals("Ksh:9500.00", text(shown, (Integer) s[9]));
            assertEquals("Ksh:160.00", text(shown, (Integer) s[10]));
            // Leaving the screen ends its request threads.
            screen.pause().stop().destroy();
            // If a screen left its Volley queue running, the count would stay above the baseline
            // and this wait would not end.
            waitUntil(() -> volleyThreads() == threads);
        }
    }

    @Test
    public void reportScreensOfflineSayToRefreshAgain() {
        signIn();
        // The Z screen starts while requests still succeed, so its first snackbar is the plain
        // refresh prompt.
        Activity z = start(new Intent(app(), ZreportActivity.class));
        snackbar(z, "Refresh to get recent report");
        // From here on requests fail, and each action on a report screen answers with the
        // refresh-again prompt.
        serverDown();
        HomeTest.drawer(z, R.id.zreport_nav_view, R.id.nav_move_commision);
        snackbar(z, "Refresh again for latest report");
        // Ten idle seconds must clear the snackbar, so the prompt shows for a limited time and not
        // until it is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(HomeTest.snackbar(z));
        click(z, R.id.Resetzreport);
        snackbar(z, "Refresh again for latest report");

        // Each of the three report screens, started while offline, shows the same prompt.
        for (Class<? extends Activity> type : List.of(EndDayActivity.class, EndMonthActivity.class, ZreportActivity.class)) {
            snackbar(start(new Intent(app(), type)), "Refresh again for latest report");
        }
    }

    @Test
    public void reportScreenDrawersOpenTheirScreensAndLogOut() {
        // Each screen is paired with its own drawer view id; the same ten menu items are tried
        // through every screen's drawer.
        Object[][] screens = {{EndDayActivity.class, R.id.day_nav_view}, {EndMonthActivity.class, R.id.month_nav_view},
                {ZreportActivity.class, R.id.zreport_nav_view}};
        Object[][] items = {{R.id.nav_home, HomeActivity.class}, {R.id.nav_elec_prepaid_vend, ElecPrepaidVend.class},
                {R.id.nav_airtime_vend, AirtimeVend.class}, {R.id.nav_airtime_transactions, AirtimeTransactions.class},
                {R.id.nav_postpaid_vend, PostpaidVend.class}, {R.id.nav_postpaid_transactions, PostpaidTransactions.class},
                {R.id.nav_bt_settings, BluetoothActivity.class}, {R.id.nav_elec_prepaid, PrepaidTransactions.class},
                {R.id.nav_send_rfn, EquityRFN.class}, {R.id.nav_nhif, NHIFActivity.class}};
        for (Object[] s : screens) {
            // Sign-in is repeated for each screen because the logout at the end of every pass
            // clears the signed-in flag and the key.
            signIn();
            Activity screen = start(new Intent(app(), (Class<? extends Activity>) s[0]));
            int nav = (Integer) s[1];
            for (Object[] item : items) {
                // The report screen stays open while each item starts its activity, so one
                // screen's drawer is tried item after item.
                HomeTest.drawer(screen, nav, (Integer) item[0]);
                opened((Class<? extends Activity>) item[1]);
            }

            HomeTest.drawer(screen, nav, R.id.nav_logout);
            opened(LoginActivity.class);
            assertTrue(screen.isFinishing());
            // Logging out must clear both the signed-in flag and the stored key, not only close
            // the screen.
            assertFalse(new SharedPrefs(app()).getIsLoggedIn());
            assertNull(new SharedPrefs(app()).getKey());
        }
    }

    @Test
    public void zReportScreenResetsThePeriodAndMovesCommission() {
        HomeActivity home = signIn();
        // One snackbar shows at a time: let Home's go before the Z screen shows its own.
        snackbar(home, "Current Balance");
        payPostpaid(home, "500");
        // Built through a controller rather than start(), so refreshed can read whichever activity
        // the controller holds after the reset.
        ActivityController<ZreportActivity> z = Robolectric.buildActivity(ZreportActivity.class).setup();
        snackbar(z.get(), "Refresh to get recent report");

        HomeTest.drawer(z.get(), R.id.zreport_nav_view, R.id.nav_move_commision);
        // The whole commission of 160.00 goes onto the 9500.00 left after the bill: 9500.00 +
        // 160.00 = 9660.00.
        snackbar(z.get(), "Commission of Ksh 160.00 moved to your wallet. New balance: Ksh 9660.00");

        // The reset counts as done once the postpaid count reads 0, the bill now lying before the
        // new Z period.
        Activity shown = refreshed(z, R.id.Resetzreport, R.id.Z_postContainer, "0");
        assertEquals("Ksh:0.00", text(shown, R.id.Z_postCont));
        assertEquals("Click here to reset Z Report", text(shown, R.id.Resetzreport));
    }
}
