/*
 * Lists the phone's bonded Bluetooth devices and saves the tapped one's address as the printer,
 * then closes. onCreate sets up the toolbar and the list and asks for connect permission when it
 * is missing. onResume rebuilds the device list and the adapter's rows in one loop. The two
 * therefore share positions, and a tap relies on that to find its device.
 */
package com.rallara.vend.bt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer settings: lists the paired Bluetooth devices, and the one tapped becomes the receipt
 * printer, saved by address for BluetoothService.
 */
public class BluetoothActivity extends BaseActivity {
    /**
     * Kept in step with the adapter's rows, so a row's position is also this list's index.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_bluetooth);

        ListView listView = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes devices directly, which holds only because onResume adds to both
            // lists together.
            BluetoothDevice device = devices.get(position);
            sharedPrefs.setPrinter(device.getAddress());
            showToast(adapter.getItem(position) + " is now the printer", false);
            finish();
        });

        // Only asks here; the list itself is filled in onResume, which runs again after the
        // permission dialog closes.
        if (!canConnect()) {
            multiplePermissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_CONNECT});
        }
    }

    /**
     * Lists the devices again each time the screen shows, so a permission granted meanwhile or a
     * device paired in the system settings appears.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onResume() {
        super.onResume();
        // Both are emptied before the availability check, so an unavailable adapter leaves an
        // empty list rather than stale rows.
        devices.clear();
        adapter.clear();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !canConnect()) {
            showToast("Bluetooth is not available", false);
            return;
        }
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            devices.add(device);
            // Each row shows the name above the address; the toast on tap reuses this same text.
            adapter.add(device.getName() + "\n" + device.getAddress());
        }
        if (devices.isEmpty()) {
            showToast("No paired devices: pair the printer in the Bluetooth settings", true);
        }
    }

    private boolean canConnect() {
        // Below Android 12 (API S) BLUETOOTH_CONNECT is not a runtime permission, so only newer
        // versions need the grant check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }
}
