package ai.tangerine.eldsdk;

/* Stand-in for the Tangerine ELD SDK (ai.tangerine.eldsdk), which no registry serves: only the members its own classes and the app call. */
public class ELDSdkIllegalStateException extends Exception {
    public ELDSdkIllegalStateException(String message) { super(message); }
}
