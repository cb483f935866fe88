package com.rallara.vend.bt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Opens an RFCOMM link to a printer, trying each candidate service UUID in turn until one
 * connects.
 */
public class BluetoothConnector {
    /**
     * The Serial Port Profile, used when no candidates are given.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private final boolean secure;
    private final BluetoothAdapter adapter;
    private final List<UUID> uuidCandidates;

    public BluetoothConnector(BluetoothDevice device, boolean secure, BluetoothAdapter adapter, List<UUID> uuidCandidates) {
        this.device = device;
        this.secure = secure;
        this.adapter = adapter;
        this.uuidCandidates = uuidCandidates == null || uuidCandidates.isEmpty()
                ? Collections.singletonList(SERIAL_PORT) : uuidCandidates;
    }

    /**
     * Blocks until a candidate connects; throws the last failure when none does.
     */
    @SuppressLint("MissingPermission")
    public BluetoothSocketWrapper connect() throws IOException {
        IOException failure = null;
        for (UUID uuid : uuidCandidates) {
            BluetoothSocket socket = secure ? device.createRfcommSocketToServiceRecord(uuid)
                    : device.createInsecureRfcommSocketToServiceRecord(uuid);
            // Discovery slows a connection down, so it is stopped first.
            adapter.cancelDiscovery();
            try {
                socket.connect();
                return new BluetoothSocketWrapper(socket);
            } catch (IOException e) {
                failure = e;
                socket.close();
            }
        }
        throw failure;
    }
}
