package com.norlera.library.infrastructure.communication.web;

import com.norlera.library.infrastructure.models.DeviceInfo;
import com.norlera.library.infrastructure.models.UpdateCheckRequest;
import com.norlera.library.infrastructure.models.UpdateCheckResponse;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
/** The update service; its base URL per environment comes from the system property "st.web.url.<env>". */
public class ScutiWebProvider implements IWebProvider {
    private final String baseUrl;
    private final OkHttpClient client = new OkHttpClient();

    public ScutiWebProvider(int environment) {
        baseUrl = System.getProperty("st.web.url." + environment);
    }

    private String url(String path) throws IOException {
        if (baseUrl == null) throw new IOException("no update service configured");
        return baseUrl + path;
    }

    /** Null when there is no update or the service can't be reached. */
    public UpdateCheckResponse checkForUpdate(UpdateCheckRequest request) {
        try (Response r = client.newCall(new Request.Builder().url(url("/update/check?" + request.toQuery())).build()).execute()) {
            if (!r.isSuccessful() || r.body() == null) return null;
            String[] f = r.body().string().trim().split(",", 2);
            return f.length < 2 ? null : new UpdateCheckResponse(Long.parseLong(f[0]), f[1]);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public byte[] downloadUpdateFile(String fileUrl) throws IOException {
        try (Response r = client.newCall(new Request.Builder().url(fileUrl).build()).execute()) {
            return r.isSuccessful() && r.body() != null ? r.body().bytes() : null;
        }
    }

    @Override
    public Response sendUpdateResult(Integer status, DeviceInfo info, String message) throws IOException {
        FormBody body = new FormBody.Builder().add("status", String.valueOf(status)).add("esn", String.valueOf(info.getEsn()))
                .add("fw", String.valueOf(info.getCurrentFirmwareVersion())).add("message", message).build();
        Response r = client.newCall(new Request.Builder().url(url("/update/result")).post(body).build()).execute();
        r.close();
        return r;
    }
}
