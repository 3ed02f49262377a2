package com.pt.ws;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
public class PtError {
    public int statusCode;
    public String message = "";

    @Override
    public String toString() { return "PtError{" + statusCode + ", " + message + "}"; }
}
