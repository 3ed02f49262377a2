package com.pt.ws;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
/** Asks the firmware service for images newer than the tracker's; null on error. */
public class FirmwareMgt {
    public static List<Firmware> get(String address, TrackerInfo ti, PtError error) {
        return query("/firmware?addr=" + address + "&product=" + ti.product + "&level=" + ti.mvi.level, error);
    }

    public static List<Firmware> get(String address, DeviceInfo di, PtError error) {
        return query("/firmware?addr=" + address + "&product=" + di.product + "&level=" + di.mvi.level, error);
    }

    /** Lines "type,model,label,level,url". */
    static List<Firmware> query(String path, PtError error) {
        byte[] body = WsClient.call("GET", path, null, error);
        if (body == null) return null;
        List<Firmware> list = new ArrayList<>();
        for (String line : new String(body, StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.trim().split(",");
            if (f.length < 5) continue;
            Firmware fw = new Firmware();
            fw.type = Long.parseLong(f[0]);
            fw.model = f[1];
            fw.versionLabel = f[2];
            fw.versionLevel = Integer.parseInt(f[3]);
            fw.url = f[4];
            list.add(fw);
        }
        return list;
    }
}
