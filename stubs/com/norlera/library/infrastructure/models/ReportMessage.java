package com.norlera.library.infrastructure.models;

import org.json.JSONException;
import org.json.JSONObject;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
/** A status report line: "STT;<esn>;<vin>;<eventState>;<rpm>;<speed>;<odometer>;<engineHours>;<tripTime>;<date>;<time>". */
public class ReportMessage implements IStMessage {
    private String mDeviceId = "", mVin = "", mSpeed = "", mOdometer = "", mTripTime = "", mDate = "", mTime = "";
    private int mEventState, mRpm;
    private double mEngineHours;

    @Override
    public void setMessage(byte[] data) {
        setMessage(new String(data));
    }

    @Override
    public void setMessage(String raw) {
        String[] f = raw.trim().split(";");
        mDeviceId = f[1];
        mVin = f[2];
        mEventState = Integer.parseInt(f[3]);
        mRpm = Integer.parseInt(f[4]);
        mSpeed = f[5];
        mOdometer = f[6];
        mEngineHours = Double.parseDouble(f[7]);
        mTripTime = f[8];
        mDate = f[9];
        mTime = f[10];
    }

    public String getDeviceId() { return mDeviceId; }

    public String getVin() { return mVin; }

    @Override
    public String toString() {
        try {
            return "ReportMessage" + new JSONObject().put("mEventState", mEventState).put("mDeviceId", mDeviceId).put("mVin", mVin)
                    .put("mRpm", mRpm).put("mSpeed", mSpeed).put("mOdometer", mOdometer).put("mEngineHours", mEngineHours)
                    .put("mTripTime", mTripTime).put("mDate", mDate).put("mTime", mTime);
        } catch (JSONException e) {
            return "ReportMessage{}";
        }
    }
}
