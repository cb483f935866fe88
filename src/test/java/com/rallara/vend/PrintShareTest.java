/*
 * Robolectric journeys for choosing a Bluetooth printer and printing receipts and reports on it,
 * plus sharing a receipt as text. pairPrinter sets up an enabled adapter with one bonded device.
 * choosePrinter saves that device through the settings screen. Printer reads everything written to
 * the device's RFCOMM socket on a background thread. runPrintService runs the BluetoothService
 * start the app asked for, until it stops itself. A Printer must exist before the job runs, and
 * for the same socket the app will open, for its text to show what was printed.
 */
package com.rallara.vend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.rallara.vend.bt.BluetoothActivity;
import com.rallara.vend.bt.BluetoothService;
import com.rallara.vend.sharedPrefs.SharedPrefs;
import com.rallara.vend.views.ReportsActivity;
import com.rallara.vend.views.postpaid.PostpaidView;
import com.rallara.vend.views.tv.TVBillViewActivity;
import com.rallara.vend.views.tv.TVPaybillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J29-J31: choose the Bluetooth printer, print receipts and reports on it, share a receipt. The
 * printer is Robolectric's Bluetooth stand-in: one paired device whose socket the test reads.
 */
public class PrintShareTest extends AppTest {
    /**
     * The bonded device's address. The list row, the saved printer and the socket lookup all use
     * it.
     */
    static final String PRINTER = "00:11:22:AA:BB:CC";
    /**
     * The RFCOMM service UUID. Printer opens its socket with this UUID and PRINTER, expecting the
     * app to use the same pair so that both ends meet on one socket.
     */
    static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** The printer is paired and Bluetooth is on; the app may connect when granted is true. */
    static void pairPrinter(boolean granted) {
        // Bluetooth must be enabled and the device bonded before the settings screen lists it.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(PRINTER);
        shadowOf(device).setName("Receipt Printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // Without the connect permission, the settings screen asks for it instead of listing
        // devices, which the first test relies on.
        if (granted) {
            shadowOf(application()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        }
    }

    /** Chooses the paired printer on the printer settings screen. */
    static void choosePrinter(HomeActivity home) {
        HomeTest.drawer(home, R.id.nav_view, R.id.nav_bt_settings);
        tapPrinter(opened(BluetoothActivity.class));
    }

    static void tapPrinter(Activity settings) {
        ListView list = settings.findViewById(R.id.list_view);
        // A row view is built from the adapter for position 0 and clicked as the list's only item,
        // the bonded printer.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /** What reaches the printer, as the text it prints (the ESC/POS commands taken out). */
    static final class Printer {
        /**
         * The reader thread appends while the test thread reads, so every access locks on this
         * stream.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /**
         * Set once the socket's stream ends or fails. It is volatile so the polling test thread
         * sees the reader's write.
         */
        volatile boolean closed;

        /** Drains the printer's socket on a thread of its own, so that the app's writes never block. */
        Printer() throws IOException {
            BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER)
                    .createRfcommSocketToServiceRecord(SERIAL_PORT);
            InputStream sink = shadowOf(socket).getOutputStreamSink();
            Thread reader = new Thread(() -> {
                try {
                    // read returns -1 when the app closes its end, which ends the loop and marks
                    // the job complete.
                    for (int b = sink.read(); b >= 0; b = sink.read()) {
                        synchronized (bytes) {
                            bytes.write(b);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                closed = true;
            });
            // A daemon thread cannot keep the test JVM alive if a socket never closes.
            reader.setDaemon(true);
            reader.start();
        }

        String text() {
            synchronized (bytes) {
                // ISO-8859-1 maps each byte to one char. The regex removes each ESC followed by
                // 'a' or '!' and its one parameter byte, which are the ESC/POS alignment and
                // print-mode commands, leaving plain text.
                return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).replaceAll("\u001b[a!].", "");
            }
        }

        /** Waits until the app has written the job and closed the link. */
        String printed() {
            waitUntil(() -> {
                // Each poll advances the main looper by 100 ms so that main-thread work posted by
                // the app can run while the worker writes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return closed;
            });
            return text();
        }
    }

    /**
     * Runs the BluetoothService start that the app asked for, as Android does (the intent is
     * handled on the service's own worker thread), until its job is done.
     */
    static void runPrintService() {
        Intent intent = shadowOf(application()).getNextStartedService();
        // The next started service must be BluetoothService, so the test fails here if the app
        // asked for something else.
        assertEquals(BluetoothService.class.getName(), intent.getComponent().getClassName());
        // Start id 1 is passed so that the wait below can recognise stopSelf for this very start.
        BluetoothService service = Robolectric.buildService(BluetoothService.class, intent).create().startCommand(0, 1).get();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A stop-self id of 1 means the service has handled this intent and finished its job.
            return shadowOf(service).getStopSelfId() == 1;
        });
    }

    @Test
    public void printerSettingsAskToConnectThenListThePairedPrinterAndSaveIt() {
        pairPrinter(false);
        HomeActivity home = signIn();
        HomeTest.drawer(home, R.id.nav_view, R.id.nav_bt_settings);
        // The settings screen is built from the intent the drawer started, through a controller,
        // so it can be paused and resumed after the permission is granted.
        Intent open = shadowOf(application()).getNextStartedActivity();
        ActivityController<BluetoothActivity> controller = Robolectric.buildActivity(BluetoothActivity.class, open).setup();
        BluetoothActivity settings = controller.get();
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        // With the permission missing, the screen requests BLUETOOTH_CONNECT and shows this toast
        // instead of a list.
        assertEquals("Bluetooth is not available", ShadowToast.getTextOfLatestToast());

        shadowOf(application()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Pausing and resuming makes the screen re-check the now granted permission and list the
        // bonded device.
        controller.pause().resume();
        ListView list = settings.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        // Each row shows the device name and address on two lines.
        assertEquals("Receipt Printer\n" + PRINTER, list.getAdapter().getItem(0));

        tapPrinter(settings);
        assertEquals(PRINTER, new SharedPrefs(app()).getPrinter());
        assertEquals("Receipt Printer\n" + PRINTER + " is now the printer", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aReceiptPrintsOnOpeningOnTheChosenPrinter() throws IOException {
        pairPrinter(true);
        HomeActivity home = signIn();
        choosePrinter(home);
        // A printer that is switched off takes no link (its socket fails to connect): nothing is
        // reported as printed.
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER).createRfcommSocketToServiceRecord(SERIAL_PORT).close();
        ReportsTest.payPostpaid(home, "500");
        runPrintService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals("Printing done...", ShadowToast.getTextOfLatestToast());
        // After the reset, the next socket request yields a new socket, which this Printer drains.
        ShadowBluetoothDevice.reset(); // switched on again: a fresh socket
        Printer printer = new Printer();

        PostpaidView receipt = ReportsTest.payPostpaid(home, "500");
        runPrintService();
        String out = printer.printed();
        // The receipt number is read from the receipt screen's text, so the printed copy must
        // carry the same number.
        Matcher number = Pattern.compile("Receipt No\\. (\\S+)").matcher(text(receipt, R.id.contentTextView));
        assertTrue(number.find());
        assertTrue(out, out.startsWith("VEND\nVending PointType: Postpaid\nDate: "));
        assertTrue(out, out.contains("\nAccount No: 2012345678\nReceipt Number: " + number.group(1) + "\n"));
        assertTrue(out, out.contains("\nTOTAL AMOUNT :   Ksh. 500.00\n"));
        assertTrue(out, out.contains("\nServed by: " + AGENT + "\n----Thank You!----\n"));
        toast("Printing done...");
    }

    @Test
    public void reportsPrintTheShownReportAndNothingPrintsWithoutAChosenPrinter() throws IOException {
        pairPrinter(true);
        HomeActivity home = signIn();
        Printer printer = new Printer();
        ReportsTest.payPostpaid(home, "500");
        // No printer has been chosen yet, so the job writes nothing to the socket and reports no
        // success.
        runPrintService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", printer.text());
        assertNotEquals("Printing done...", ShadowToast.getTextOfLatestToast());

        choosePrinter(home);
        click(home, R.id.cardViewReports);
        ReportsActivity reports = opened(ReportsActivity.class);
        waitUntil(() -> "End of Day Report".equals(text(reports, R.id.tvReportTitle)));
        shadowOf(reports).clickMenuItem(R.id.action_print);
        // Choosing print from the menu closes the report screen and starts the print service.
        assertTrue(reports.isFinishing());
        runPrintService();
        String out = printer.printed();
        assertTrue(out, out.startsWith("VEND\nVending PointType: EndOfDay\nStart Date: "));
        // The postpaid total of 500.00 and the balance of 9500.00 come from the one 500 payment
        // made from 10000.00.
        assertTrue(out, out.contains("\nPrepaid Total Sum: 0.00\nPrepaid Total Count: 0\nPostpaid Total Sum: 500.00\n"
                + "Postpaid Total Count: 1\nAirtime Total Sum: 0.00\nAirtime Total Count: 0\nBalance: 9500.00\nCommission: 160.00\n"));
        assertTrue(out, out.contains("\nServed by: " + AGENT + "\n"));
        toast("Printing done...");
    }

    @Test
    public void aTvReceiptPrintsItsAccountAndPayment() throws IOException {
        pairPrinter(true);
        HomeActivity home = signIn();
        choosePrinter(home);
        Printer printer = new Printer();

        click(home, R.id.cardViewTv);
        TVPaybillActivity pay = opened(TVPaybillActivity.class);
        type(pay, R.id.et_phone_number, "0712345678");
        type(pay, R.id.accountNumber, "7012345678");
        type(pay, R.id.accountName, "JAMES MWANGI");
        type(pay, R.id.vendAmount, "1200");
        click(pay, R.id.vendButton);
        TVBillViewActivity receipt = opened(TVBillViewActivity.class);
        // Opening the TV receipt starts a print job by itself, without any menu action.
        runPrintService();
        String out = printer.printed();
        assertTrue(out, out.startsWith("VEND\nVending PointType: TV\nDate: "));
        // The receipt number printed is the one shown in the receipt's token view.
        assertTrue(out, out.contains("\nAccount Name: JAMES MWANGI\nAccount No: 7012345678\nReceipt Number: "
                + text(receipt, R.id.tokenTextView) + "\nTOTAL AMOUNT :   Ksh. 1200.00\nTransaction ID: "));
        assertTrue(out, out.contains("\nServed by: " + AGENT + "\n"));
    }

    @Test
    public void shareFromAReceiptSendsItsText() {
        PostpaidView receipt = ReportsTest.payPostpaid(signIn(), "500");
        // The share action starts an ACTION_SEND chooser with the receipt text.
        shadowOf(receipt).clickMenuItem(R.id.action_share);

        Intent send = shadowOf(application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the receipt's content prefixed with "Vend".
        assertEquals("Vend" + text(receipt, R.id.contentTextView), text);
        assertTrue(text, text.contains("\nReceipt No. KB"));
        assertTrue(text, text.contains("\nVendor: Rallara Westlands\n"));
    }
}
