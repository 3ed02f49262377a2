package com.pt.ws;

import com.pt.sdk.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
/** HTTP to the firmware/telemetry service whose base URL the client sets with Sdk.setProp("ws.url", ...). */
class WsClient {
    static byte[] call(String method, String path, String body, PtError error) {
        String base = Configuration.mStringProps.get("ws.url");
        if (base == null) {
            error.statusCode = -1;
            error.message = "no web service configured";
            return null;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : base + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            error.statusCode = c.getResponseCode();
            if (error.statusCode / 100 != 2) {
                error.message = c.getResponseMessage();
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            error.statusCode = -2;
            error.message = String.valueOf(e.getMessage());
            return null;
        }
    }
}
