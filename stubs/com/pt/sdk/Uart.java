package com.pt.sdk;

import java.util.UUID;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** UUIDs of the tracker's UART (Nordic UART style) and device information services. */
public class Uart {
    public static final UUID RX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_BIN_CHAR_UUID = UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_BIN_CHAR_UUID = UUID.fromString("6e400005-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID DIS_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID MAUNF_NAME_CHAR_UUID = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
    public static final UUID MODEL_CHAR_UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    public static final UUID FW_REV_CHAR_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
}
