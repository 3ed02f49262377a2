package ai.tangerine.eldsdk;

/* Stand-in for the Tangerine ELD SDK (ai.tangerine.eldsdk), which no registry serves: only the members its own classes and the app call. */
public interface ELDListener {
    void onAccessError(int error);
    void onDataReceived(String data);
    void onStateChanged(int state);
    void onDeviceFound(String name);
}
