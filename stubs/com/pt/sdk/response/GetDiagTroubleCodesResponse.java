package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class GetDiagTroubleCodesResponse extends BaseResponse {
    public final Dtc mDtc;

    public enum BusType { NONE, J1939, J1708, OBD2 }

    /** The e parameter: "mil,bus,code|code|...". */
    public static class Dtc {
        public final boolean mil;
        public final BusType busType;
        public final List<String> codes = new ArrayList<>();

        Dtc(String value) {
            String[] f = value == null ? new String[0] : value.split(",", 3);
            mil = f.length > 0 && "1".equals(f[0]);
            busType = f.length > 1 ? BusType.values()[Integer.parseInt(f[1])] : BusType.NONE;
            if (f.length > 2 && !f[2].isEmpty()) codes.addAll(Arrays.asList(f[2].split("\\|")));
        }
    }

    public GetDiagTroubleCodesResponse(BaseResponse response) {
        super(response);
        mDtc = new Dtc(getValue(Key.DTC));
    }
}
