package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class GetVehicleInfoResponse extends BaseResponse {
    public final VehicleInfo mVi;

    /** What the tracker read from the vehicle bus. */
    public static class VehicleInfo {
        public final String VIN;
        public final String bus;

        VehicleInfo(String vin, String bus) {
            this.VIN = vin;
            this.bus = bus;
        }

        @Override
        public String toString() { return "VIN: " + VIN + ", bus: " + bus; }
    }

    public GetVehicleInfoResponse(BaseResponse response) {
        super(response);
        mVi = new VehicleInfo(getValue(Key.VIN), getValue(Key.VEHICLE_BUS));
    }
}
