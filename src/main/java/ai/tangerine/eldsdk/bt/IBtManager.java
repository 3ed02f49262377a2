/*
 * Operations BtManager exposes for scanning, connecting, disconnecting, sending and stopping a BLE
 * link.
 */
package ai.tangerine.eldsdk.bt;

import android.bluetooth.BluetoothDevice;

interface IBtManager {

    void setBtListener(BtListener btListener);
    void startScan(String btName);
    void stop();
    void send(String msg);
    void stopDiscovery();
    void connectBle(BluetoothDevice bluetoothDevice);
    void disconnectBle(BluetoothDevice bluetoothDevice);
}
