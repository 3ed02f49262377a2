package com.pt.ws;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
public class AwsClient {
    /** Downloads a firmware file by its (scheme-less) storage URL over HTTPS; null on error. */
    public byte[] getFile(String url, PtError error) {
        return WsClient.call("GET", url.startsWith("http") ? url : "https://" + url, null, error);
    }
}
