package ai.tangerine.eldsdk.bt;

/* Stand-in for the Tangerine ELD SDK (ai.tangerine.eldsdk), which no registry serves: only the members its own classes and the app call. */
public interface BLECentralChatEvents {
    void onConnect();
    void onDisconnect();
    void onVersion(String version);
    void onDescription(String description);
    void onRfcommConnect();
    void onMtuChanged(int status, int mtu);
    void onMessage(String message);
    void onData(byte[] data);
    void onDataStream(byte[] data);
    void onStreamSent(int status);
    void onInfo(String info);
    void onConnectionError(String error);
    void onSendFailed();
    void doTryConnectingAgain();
}
