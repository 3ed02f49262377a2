package com.pt.ws;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
public class DiagsMgt {
    public DiagsMgt() { }

    /** Uploads a diagnostics dump under its file name. */
    public static PtError put(String name, String body) {
        PtError error = new PtError();
        WsClient.call("PUT", "/diags/" + name, body, error);
        return error;
    }
}
