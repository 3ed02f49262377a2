package com.pt.ws;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
public class FtpClient {
    /** Reads a file through the JDK's ftp: URL handler; null on error. */
    public byte[] getFile(String url, PtError error) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            error.statusCode = -2;
            error.message = String.valueOf(e.getMessage());
            return null;
        }
    }
}
