/*
 * Prints receipts on a Bluetooth printer whose address is saved in SharedPrefs, and separately
 * connects to a given device on request and tells a listener whether that worked. A print starts
 * when an intent carries a JSON "data" extra: the worker thread in onHandleIntent connects, starts
 * a PrinterTask and blocks on a latch. The task connects again off the main thread only if the
 * first try failed, then on the main thread waits 400 ms, takes the output stream and writes the
 * layout picked by the JSON "type" through writeWithFormat. It then calls onPrintingFinished,
 * which closes the stream and socket, broadcasts the outcome locally under ACTION and releases the
 * latch so the next intent can run. The connection flag, connector, socket wrapper, socket and
 * stream are fields shared by the worker thread, the task's background thread and the main thread,
 * and later jobs reuse or reassign them.
 */
package com.rallara.vend.bt;

import android.app.Activity;
import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.rallara.vend.R;
import com.rallara.vend.sharedPrefs.SharedPrefs;
import com.rallara.vend.utils.PrinterFormatter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class BluetoothService extends IntentService {

    /**
     * Log tag used when writeWithFormat logs a failed write.
     */
    private static final String TAG = BluetoothService.class.getSimpleName();

    /**
     * Action string that makes onHandleIntent connect to the BluetoothDevice in the "device" extra
     * and report the result to connectionListener. On its own it does not print anything; only a
     * "data" extra on the same intent does.
     */
    public static final String ACTION_CONNECT_TO_PRINTER = "com.example.bluetooth.CONNECT_TO_PRINTER";

     private static final int CONNECTION_TIMEOUT = 10000;
    /**
     * Written only by connectToPrinter. That runs on the worker thread from onHandleIntent and
     * onbtainConnection, and on the task's background thread when the worker's connect failed.
     * doInBackground reads this flag to decide whether a second connect is needed, and
     * isConnectionSuccessful exposes it to callers.
     */
    private boolean bluetoothConnectionSuccess = false;


    /**
     * Broadcast action that onPrintingFinished sends through LocalBroadcastManager. Only receivers
     * registered in this app's process for this exact string get the print result.
     */
    public static final String ACTION = "com.rallara.vend.bt.BluetoothService";

    /**
     * Socket wrapper returned by the latest connect that produced one. printData takes the stream
     * it writes the receipt to from this wrapper.
     */
    private BluetoothSocketWrapper bluetoothSocketWrapper;
    /**
     * Set from the default adapter in onbtainConnection before the task starts. doInBackground
     * reads it without a null check, which holds because the task is only started in the branch
     * where this adapter was found non-null and enabled.
     */
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Looked up from the saved printer address by onbtainConnection and again by doInBackground,
     * so each of the two connect steps in a job targets the address read at that moment.
     */
    BluetoothDevice mBluetoothDevice;
    /**
     * Stream taken by printData and used by every writeWithFormat call. closeBluetooth closes it
     * but keeps the reference, so between jobs it points at a closed stream until the next
     * printData assigns a new one.
     */
    OutputStream os;
    /**
     * Each connectToPrinter call builds a new connector here and calls connect() on it at once;
     * the wrapper that call returns is what the rest of the code uses.
     */
    BluetoothConnector bluetoothConnector;
    /**
     * Hears only about ACTION_CONNECT_TO_PRINTER attempts; print jobs report through the ACTION
     * broadcast instead. While it is null the result is kept only in bluetoothConnectionSuccess.
     */
    private BluetoothConnectionListener connectionListener;

    /**
     * Rebuilt for every intent in onHandleIntent. The saved printer address is read from it in
     * onbtainConnection, for the empty check and the device lookup, and once more in
     * doInBackground.
     */
    SharedPrefs sharedPreferences;

    /**
     * Created by doInBackground for the saved device with applicationUUID, and closed by
     * closeBluetooth at the end of each job. Until the first task has reached that line it is
     * null.
     */
    private BluetoothSocket mBluetoothSocket;


    /**
     * IntentService uses this name for its worker thread, which runs onHandleIntent and everything
     * it calls.
     */
    public BluetoothService() {
        super("BluetoothService");
    }

    /**
     * Handle to the current print task, set when a job starts and set back to null in
     * onPostExecute or onCancelled.
     */
    PrinterTask mPrinterTask = null;
    /**
     * Counted down once the current job is printed and its link closed; the worker thread waits on
     * it, so the next intent's connect cannot overwrite or close this job's socket and stream.
     */
    private CountDownLatch printed;
    /**
     * The list is never cleared, so it lives as long as this service instance; it holds
     * applicationUUID once.
     */
    private List<UUID> uuidCandidates = new ArrayList<>();
    /**
     * RFCOMM service record UUID. doInBackground creates mBluetoothSocket with it, and
     * onbtainConnection puts it into uuidCandidates.
     */
    private UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Replaces bluetoothConnector and bluetoothSocketWrapper on each call. bluetoothConnectionSuccess
     * is cleared first, so a null device or an IOException leaves it false while the old wrapper
     * stays.
     */
    boolean connectToPrinter(BluetoothDevice device) {
        bluetoothConnectionSuccess = false;
        if (device == null) {
            return false;
        }
        try {
            // A new connector with a null UUID list replaces whatever the field held, so each call
            // starts from a fresh connector object.
            bluetoothConnector = new BluetoothConnector(device, true, BluetoothAdapter.getDefaultAdapter(), null);
            // In this class connect() is only reached from the worker thread and from the task's
            // background thread, never from the main thread.
            bluetoothSocketWrapper = bluetoothConnector.connect();
            // A null wrapper is treated as a failure in the same way as a thrown IOException.
            if (bluetoothSocketWrapper != null) {
                bluetoothConnectionSuccess = true;
                return true;
            } else {
                bluetoothConnectionSuccess = false;

                return false;
            }
        } catch (IOException e) {
            // Only IOException is caught here; it is logged and false is returned with the flag
            // still false from the first line. Any other exception, such as a runtime one from the
            // connector, goes up to the caller.
            e.printStackTrace();
            return false;
        }


    }

    /**
     * Called from onHandleIntent, so the listener's methods run on the IntentService worker
     * thread, not the main thread; code in them that touches views has to move to the main thread
     * itself. Exactly one of the two methods is called per call here when a listener is set.
     */
    private void notifyConnectionResult(boolean success) {
        if (connectionListener != null) {
            if (success) {
                connectionListener.onConnectionSuccess();
            } else {
                connectionListener.onConnectionFailure();
            }
        }
    }

    /**
     * Runs on the single worker thread, one intent at a time. For a print request it does not
     * return until the job's latch is counted down. That keeps IntentService from starting the
     * next intent, or stopping the service after the last one, while a receipt is still being
     * printed.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Built before the print step so that onbtainConnection, and later the task, read the
            // printer address through a SharedPrefs made for this intent.
            sharedPreferences = new SharedPrefs(this);
            // The "data" extra is the receipt as JSON text. It is parsed only later, inside
            // printData on the main thread, so a malformed payload shows up only after both
            // connect steps have run.
            String payload = intent.getStringExtra("data");

            // This runs before the action is inspected. Every intent delivered to this service
            // that carries a "data" extra, including ACTION_CONNECT_TO_PRINTER, starts a print of it
            // whenever a printer address is saved; an intent without the extra prints nothing.
            if (payload != null) {
                // For a saved printer this call returns only once the receipt has been handled and
                // the link closed, or when an exception in onbtainConnection ends the wait early.
                onbtainConnection(payload);
            }


            // An intent with no action still prints when it carries "data". A null action causes
            // no error below, because equals is called on the constant and simply returns false.
            String action = intent.getAction();
            // This connect is separate from, and after, any print started above. The listener
            // hears only about this attempt's result through bluetoothConnectionSuccess.
            if (ACTION_CONNECT_TO_PRINTER.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra("device");
                // When this intent also carried "data", the print job has already finished and its
                // socket and stream were closed before this connect starts.
                connectToPrinter(device);
                // connectToPrinter clears the flag before trying, so a null device or an
                // IOException reports a failure rather than an earlier attempt's result.
                notifyConnectionResult(bluetoothConnectionSuccess);

            }
        }

    }


    /**
     * Reflects the most recent connectToPrinter call.
     */
    public boolean isConnectionSuccessful() {
        return bluetoothConnectionSuccess;
    }


    /**
     * Replaces any listener set before; passing null turns notifications off. The listener is held
     * by this service instance only.
     */
    public void setConnectionListener(BluetoothConnectionListener listener) {
        this.connectionListener = listener;
    }

    /**
     * Looks the default adapter up again instead of using the field. In onbtainConnection the null
     * case was already ruled out, so there only the adapter's enabled state decides the result.
     */
    private boolean isBluetoothEnabled() {
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Closes the stream, when a job got one, before the socket. Both share one try block, so an
     * exception from os.close() skips closing mBluetoothSocket.
     */
    private void closeBluetooth() {
        try {
            if (os != null) {
                os.close();
            }
            // If doInBackground has not yet created a socket, for example because it threw before
            // that line on the first job, this field is null; the NullPointerException is then
            // caught below like any other failure.
            mBluetoothSocket.close();
        } catch (Exception e) {
            // Close failures are only logged, so onPrintingFinished still goes on to broadcast the
            // result and release the latch.
            e.printStackTrace();
        }
    }

    //printing
    private void onbtainConnection(String _payload) {
        // With no saved printer address, either null or empty, the payload is dropped: no connect,
        // no task, no latch and no broadcast, and the worker returns straight away. Receivers of
        // ACTION hear nothing about that request.
        if (sharedPreferences.getPrinter() != null && !sharedPreferences.getPrinter().isEmpty()) {
            // lets get a bluetooth instance
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // This branch and the next one both end without starting a task or sending a
            // broadcast, so the payload is not printed and this class does not retry it once
            // Bluetooth becomes available.
            if (mBluetoothAdapter == null) {
                Toast.makeText(this, "Bluetooth lookup failed", Toast.LENGTH_SHORT).show();
            } else if (!isBluetoothEnabled()) {
                // A Service has no activity task of its own, so starting the system dialog that
                // asks to turn Bluetooth on needs FLAG_ACTIVITY_NEW_TASK.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(enableBtIntent);
                Toast.makeText(this, "Please enable Bluetooth", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // getRemoteDevice throws IllegalArgumentException for a malformed address.
                    // That lands in the catch below before any task or latch exists, so no
                    // broadcast follows.
                    mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(sharedPreferences.getPrinter());

                    bluetoothConnector = new BluetoothConnector(mBluetoothDevice, true, BluetoothAdapter.getDefaultAdapter(), null);

                    // This first connect runs synchronously on the IntentService worker thread.
                    // doInBackground keeps its link, and connects again only when this one failed.
                    connectToPrinter(mBluetoothDevice);
                    // Added after the connect above and before the task reads the list, so the
                    // background connector sees this entry; it is added only once.
                    if (!uuidCandidates.contains(applicationUUID)) {
                        uuidCandidates.add(applicationUUID);
                    }

                    //Physical printing
                    mPrinterTask = new PrinterTask(_payload, getResources().getString(R.string.app_name), getResources().getString(R.string.printer_header));
                    // A new latch for each job, assigned before execute so that onPrintingFinished
                    // or onCancelled counts down this job's latch rather than an earlier one.
                    printed = new CountDownLatch(1);
                    // The (Void) null argument is ignored by doInBackground. execute hands the
                    // task to AsyncTask, whose callbacks come back on the main thread while this
                    // worker thread blocks on await below.
                    mPrinterTask.execute((Void) null);
                    // The worker waits until this job is printed and closed before it takes the next
                    // intent, as an IntentService handles one intent at a time.
                    printed.await();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Releases the link after every job, so the next print request has to connect from scratch,
     * and lets the waiting worker take the next intent.
     */
    private void onPrintingFinished(boolean done) {
        // Called from the delayed runnable in onPostExecute, so closing the link, sending the
        // broadcast and releasing the latch all happen on the main thread.
        closeBluetooth();


        // Receivers match on ACTION and read "resultCode" and "resultValue". The result is
        // Activity.RESULT_OK only when the job was written to the printer.
        Intent in = new Intent(BluetoothService.ACTION);
        // Example: a payload without a "type" key makes printData return false, so receivers get
        // RESULT_CANCELED with "Printing failed"; a job that connected and wrote every field gets
        // RESULT_OK with "Printing done...".
        in.putExtra("resultCode", done ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        in.putExtra("resultValue", done ? "Printing done..." : "Printing failed");
        // LocalBroadcastManager delivers on the main thread after this method returns, so the
        // latch below may already be released, and the worker may already be handling the next
        // intent, before any receiver runs.
        LocalBroadcastManager.getInstance(BluetoothService.this).sendBroadcast(in);
        printed.countDown();
    }


    /**
     * Renders one receipt per call and then releases the link. doInBackground always returns true,
     * even when its setup throws, so onPostExecute always schedules onPrintingFinished. printData
     * runs only when this job connected (isconnected), and the broadcast says whether it wrote.
     */
    public class PrinterTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Raw JSON text from the intent's "data" extra, kept unparsed until printData runs.
         */
        private final String payload;
        /**
         * Printed upper-cased and bold as the first line of every layout.
         */
        private final String appName;
        /**
         * Printed twice on each receipt: right under the title and again in the footer.
         */
        private final String printerHeader;
        /**
         * Set in doInBackground on the background thread and read later by the delayed runnable on
         * the main thread. When it is false, && stops before printData, so no stream is taken and
         * nothing is written.
         */
        private boolean isconnected = false;

        PrinterTask(String _payload, String appName, String printerHeader) {
            this.payload = _payload;
            this.appName = appName;
            this.printerHeader = printerHeader;
        }

        /**
         * Picks a layout from the "type" field and writes it straight to os. If "type" is absent,
         * obj.get returns null and the call throws before any output. A JSON value that is not an
         * object throws too; a type outside the eight handled strings prints nothing at all. The
         * type comparisons are exact and case-sensitive.
         */
        private void convertStringJsonObject() throws UnsupportedEncodingException {

            // For malformed text, JsonParser.parse throws JsonSyntaxException, which is a
            // JsonParseException; printData's catch turns it into a failed job before any byte is
            // sent.
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(payload);

            if (jsonElement.isJsonObject()) {
                JsonObject obj = jsonElement.getAsJsonObject();
                // "type" is read again for every else-if. A JSON null value makes getAsString
                // throw, while a number such as 5 reads as "5" and matches no branch.
                if (obj.get("type").getAsString().equals("Prepaid Tokens")) {
                    // toUpperCase uses the device's default locale, and getBytes without a charset
                    // uses the platform default, UTF-8 on Android, so characters outside ASCII
                    // reach the printer as multi-byte sequences.
                    writeWithFormat(appName.toUpperCase().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    // No newline is written after the header, so whether the "Type:" line starts
                    // on a printed line of its own depends on how the printer_header string ends.
                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Type
                    writeWithFormat("Type: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("type").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Date
                    writeWithFormat("Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("date").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Meter
                    writeWithFormat("Meter: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    // A missing key makes obj.get return null and getAsString throw, and whatever
                    // was written before stays on paper. Example: a Prepaid Tokens payload without
                    // "meter" prints the title, header, Type and Date lines and the "Meter: "
                    // label, then stops here, and the job reports "Printing failed".
                    writeWithFormat(obj.get("meter").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //TOKEN
                    writeWithFormat(obj.get("token").getAsString().getBytes(), new PrinterFormatter().large().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Units kwH
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("Units kwH: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("unit_kwh").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    writeWithFormat("Receipt Number: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("receipt_no").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());


                    //PAYMENT DETAILS
                    writeWithFormat("TOKEN AMOUNT :   Ksh. ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.rightAlign());
                    writeWithFormat(obj.get("token_amount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());


                    // The charge is literal text, the same on every Prepaid Tokens receipt; no
                    // payload field changes it.
                    writeWithFormat("TRANSACTION CHARGE :   Ksh. 36".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.rightAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());

                    writeWithFormat("TOTAL AMOUNT :   Ksh. ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.rightAlign());
                    writeWithFormat(obj.get("total_amount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());

                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    // The vendor name is joined to its label before encoding, so the whole line is
                    // written in one bold, centred write.
                    writeWithFormat(("Served by: " + obj.get("vendor").getAsString()).getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    // The footer block is the same in every layout. Change all the copies
                    // together to keep receipts consistent.
                    writeWithFormat("----Thank You!----".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("*Please keep the receipt*".getBytes(), new PrinterFormatter().small().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                }  else  if (obj.get("type").getAsString().equals("Postpaid")) {
                    writeWithFormat(appName.toUpperCase().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Type
                    writeWithFormat("Type: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("type").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Date
                    writeWithFormat("Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("date").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Account No
                    writeWithFormat("Account No: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("account_no").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Receipt Number
                    writeWithFormat("Receipt Number: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("receipt_no").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Amount
                    writeWithFormat("TOTAL AMOUNT :   Ksh. ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.rightAlign());
                    writeWithFormat(obj.get("amount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());

                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(("Served by: " + obj.get("vendor").getAsString()).getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("----Thank You!----".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("*Please keep the receipt*".getBytes(), new PrinterFormatter().small().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                }
                else  if (obj.get("type").getAsString().equals("Airtime")) {
                    writeWithFormat(appName.toUpperCase().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Type
                    writeWithFormat("Type: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("type").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Date
                    writeWithFormat("Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("date").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Air time operator
                    writeWithFormat("Operator: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("operator").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Pin
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    // Both the "Pin: " label and the PIN value use the large formatter, and a
                    // blank line follows before the serial number.
                    writeWithFormat("Pin: ".getBytes(), new PrinterFormatter().large().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("pinCode").getAsString().getBytes(), new PrinterFormatter().large().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Serial No
                    writeWithFormat("Serial No.: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("serial").getAsString().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Help
                    writeWithFormat(obj.get("help").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Amount
                    writeWithFormat("TOTAL AMOUNT :   Ksh. ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.rightAlign());
                    writeWithFormat(obj.get("amount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());

                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(("Served by: " + obj.get("vendor").getAsString()).getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("----Thank You!----".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("*Please keep the receipt*".getBytes(), new PrinterFormatter().small().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                }
                else  if (obj.get("type").getAsString().equals("ZReport")) {
                    writeWithFormat(appName.toUpperCase().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Type
                    writeWithFormat("Type: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("type").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Start Date
                    writeWithFormat("Start Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    // Start and end dates are printed as given; nothing here parses them or checks
                    // that the start comes before the end.
                    writeWithFormat(obj.get("startDate").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //End Date
                    writeWithFormat("End Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("endDate").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Prepaid Total Sum
                    writeWithFormat("Prepaid Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    // Sums and counts are copied as text, so a count of "12" prints as 12 and a
                    // sum keeps whatever decimal places the payload sent.
                    writeWithFormat(obj.get("prepaidTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Prepaid Total Count
                    writeWithFormat("Prepaid Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("prepaidTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Postpaid Total Sum
                    writeWithFormat("Postpaid Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("postpaidTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Postpaid Total Count
                    writeWithFormat("Postpaid Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("postpaidTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Airtime Total Sum
                    writeWithFormat("Airtime Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("airtimeTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Airtime Total Count
                    writeWithFormat("Airtime Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("airtimeTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Balance
                    writeWithFormat("Balance: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("balance").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Commission
                    writeWithFormat("Commission: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("commission").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(("Served by: " + obj.get("vendor").getAsString()).getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Footer
                    writeWithFormat("----Thank You!----".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("*Please keep the receipt*".getBytes(), new PrinterFormatter().small().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                }
                else  if (obj.get("type").getAsString().equals("EndOfMonth")) {
                    writeWithFormat(appName.toUpperCase().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Type
                    writeWithFormat("Type: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("type").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Start Date
                    writeWithFormat("Start Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("startDate").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //End Date
                    writeWithFormat("End Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("endDate").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Prepaid Total Sum
                    writeWithFormat("Prepaid Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("prepaidTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Prepaid Total Count
                    writeWithFormat("Prepaid Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("prepaidTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Postpaid Total Sum
                    writeWithFormat("Postpaid Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("postpaidTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Postpaid Total Count
                    writeWithFormat("Postpaid Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("postpaidTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Airtime Total Sum
                    writeWithFormat("Airtime Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("airtimeTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Airtime Total Count
                    writeWithFormat("Airtime Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("airtimeTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Balance
                    writeWithFormat("Balance: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("balance").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Commission
                    writeWithFormat("Commission: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("commission").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(("Served by: " + obj.get("vendor").getAsString()).getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Footer
                    writeWithFormat("----Thank You!----".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("*Please keep the receipt*".getBytes(), new PrinterFormatter().small().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                } else   if (obj.get("type").getAsString().equals("EndOfDay")) {
                    writeWithFormat(appName.toUpperCase().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Type
                    writeWithFormat("Type: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("type").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Start Date
                    writeWithFormat("Start Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("startDate").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //End Date
                    writeWithFormat("End Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("endDate").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Prepaid Total Sum
                    writeWithFormat("Prepaid Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("prepaidTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Prepaid Total Count
                    writeWithFormat("Prepaid Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("prepaidTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Postpaid Total Sum
                    writeWithFormat("Postpaid Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("postpaidTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Postpaid Total Count
                    writeWithFormat("Postpaid Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("postpaidTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Airtime Total Sum
                    writeWithFormat("Airtime Total Sum: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("airtimeTotalSum").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Airtime Total Count
                    writeWithFormat("Airtime Total Count: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("airtimeTotalCount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Balance
                    writeWithFormat("Balance: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("balance").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Commission
                    writeWithFormat("Commission: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("commission").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(("Served by: " + obj.get("vendor").getAsString()).getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Footer
                    writeWithFormat("----Thank You!----".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("*Please keep the receipt*".getBytes(), new PrinterFormatter().small().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                }
                else   if (obj.get("type").getAsString().equals("Nhif")) {
                    writeWithFormat(appName.toUpperCase().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Type
                    writeWithFormat("Type: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("type").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Date
                    writeWithFormat("Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("date").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Account name
                    writeWithFormat("Account Name: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("account_name").getAsString().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Mobile number
                    writeWithFormat("Mobile Number: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("phone").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //PAYMENT DETAILS
                    writeWithFormat("TOTAL AMOUNT :   Ksh. ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.rightAlign());
                    writeWithFormat(obj.get("amount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());

                    writeWithFormat("PENALTY AMOUNT :   Ksh. ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.rightAlign());
                    writeWithFormat(obj.get("penalty").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());

                    //Transaction_id
                    writeWithFormat("Transaction ID: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    // The Transaction ID line is left-aligned again after the right-aligned
                    // amounts, because every write sends its own alignment first.
                    writeWithFormat(obj.get("payment_id").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());


                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(("Served by: " + obj.get("vendor").getAsString()).getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("----Thank You!----".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("*Please keep the receipt*".getBytes(), new PrinterFormatter().small().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                }
                else   if (obj.get("type").getAsString().equals("TV")) {
                    writeWithFormat(appName.toUpperCase().getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    //Type
                    writeWithFormat("Type: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("type").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Date
                    writeWithFormat("Date: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("date").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Account name
                    writeWithFormat("Account Name: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("account_name").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Account No
                    writeWithFormat("Account No: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("account_no").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Receipt Number
                    writeWithFormat("Receipt Number: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("receipt_no").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    //Amount
                    writeWithFormat("TOTAL AMOUNT :   Ksh. ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.rightAlign());
                    writeWithFormat(obj.get("amount").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.rightAlign());

                    //Transaction_id
                    writeWithFormat("Transaction ID: ".getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.leftAlign());
                    writeWithFormat(obj.get("payment_id").getAsString().getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.leftAlign());

                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(("Served by: " + obj.get("vendor").getAsString()).getBytes(), new PrinterFormatter().bold().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("----Thank You!----".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat(printerHeader.getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());

                    writeWithFormat("*Please keep the receipt*".getBytes(), new PrinterFormatter().small().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("--------------------------------".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                    writeWithFormat("\n".getBytes(), new PrinterFormatter().get(), PrinterFormatter.centerAlign());
                }
            } else {
                // Example: a payload of null, a quoted string or [1,2] parses without error but is
                // not an object, so this throw sends printData to its catch and the job reports
                // failure.
                throw new JsonParseException("Not a receipt");
            }

        }

        /**
         * Runs on AsyncTask's background thread while the worker thread waits on the latch. Its
         * Boolean result only decides whether onPostExecute schedules the print.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Looks the device up again from the address saved now, rather than reusing the
                // one onbtainConnection found.
                mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(sharedPreferences.getPrinter());
                // This socket is the one closeBluetooth closes at the end of the job, while
                // printData writes through bluetoothSocketWrapper.
                mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);
                // Unlike the other connector builds, this one gets uuidCandidates, which holds
                // applicationUUID once. connectToPrinter below builds its own connector in its place.
                bluetoothConnector = new BluetoothConnector(mBluetoothDevice, true, mBluetoothAdapter, uuidCandidates);
                // Runs off the main thread, where a blocking connect is allowed. The link that the
                // worker's connect opened for this job is kept; only when that failed is a second
                // one tried, so no connected socket is overwritten and left open. A failure here
                // leaves isconnected false, and the task still reports true.
                isconnected = bluetoothConnectionSuccess || connectToPrinter(mBluetoothDevice);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }

            return true;


        }

        /**
         * Use the output stream and write the given bytes.
         * The data is formatted using pFormat and aligned using pAlignment
         */
        private void writeWithFormat(byte[] buffer, byte[] pFormat, byte[] pAlignment) {
            // Alignment, then format, then text: each piece of a receipt carries its own alignment
            // and format bytes, so the order of these three writes matters.
            try {
                if (os != null) {
                    os.write(pAlignment);
                    os.write(pFormat);
                    os.write(buffer, 0, buffer.length);
                }
            } catch (IOException | NullPointerException e) {
                Log.e(TAG, "Exception during write ", e);
            }
        }

        /**
         * Returns false when anything throws, so the caller does not report the job as printed.
         */
        public boolean printData() {
            try {
                // If bluetoothSocketWrapper is still null because every connect attempt failed,
                // this throws and the catch below reports it. In that case os keeps any stream
                // from an earlier job and nothing is written.
                os = bluetoothSocketWrapper.getOutputStream();

                // Parse errors, a payload that is not an object and missing fields all throw from
                // here and become a false result, even though part of a receipt may already have
                // been printed.
                convertStringJsonObject();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Cleared at once, so the field no longer refers to this task while the delayed print
            // is still pending.
            mPrinterTask = null;

            if (success) {
                // new Handler() binds to the main thread's looper, since onPostExecute runs there.
                // printData, every write and onPrintingFinished therefore run on the main thread
                // 400 ms after the task ends, while the worker stays blocked on the latch.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // This runs even if the job did not connect or printData caught an
                        // exception, so the link is still closed; the broadcast then reports
                        // RESULT_CANCELED instead of "Printing done...".
                        onPrintingFinished(isconnected && printData());
                    }
                }, 400);
            }


        }

        @Override
        protected void onCancelled() {
            // If the task is cancelled, no print is scheduled, the socket is left as it is and no
            // broadcast is sent; the waiting worker is let go.
            mPrinterTask = null;
            printed.countDown();
        }
    }


    /**
     * notifyConnectionResult calls one of these methods after each ACTION_CONNECT_TO_PRINTER
     * attempt when a listener is set, on the worker thread.
     */
    public interface BluetoothConnectionListener {
        /**
         * Called when connect() returned a wrapper.
         */
        void onConnectionSuccess();

        /**
         * Called for a null device, an IOException or a null wrapper.
         */
        void onConnectionFailure();
    }
}
