package com.rallara.vend.bt;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A connected printer socket, as BluetoothConnector hands it back.
 */
public class BluetoothSocketWrapper {
    private final BluetoothSocket socket;

    BluetoothSocketWrapper(BluetoothSocket socket) {
        this.socket = socket;
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }
}
