package com.pt.sdk;

import java.math.BigDecimal;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** A telemetry event (REV / RES frame) as fields. */
public class TelemetryEvent {
    public Integer mSeq;
    public EventParam mEvent;
    public DateTimeParam mDateTime;
    public GeolocParam mGeoloc;
    public BigDecimal mOdometer;
    public Number mVelocity;
    public Number mEngineHours;
    public Integer mRpm;
    public Integer mEngineAge;
    public boolean mIsLive;
    public Obd2Param obd2;
    public Obd2Param mObd2;

    public TelemetryEvent(BaseRequest request) {
        mSeq = Integer.valueOf(request.getValue(BaseRequest.Key.SEQ));
        mEvent = EventParam.fromString(request.getValue(BaseRequest.Key.EVENT));
        mDateTime = new DateTimeParam(request.getValue(BaseRequest.Key.DATE), request.getValue(BaseRequest.Key.TIME));
        mGeoloc = new GeolocParam(request);
        String odo = request.getValue(BaseRequest.Key.ODO);
        mOdometer = odo == null ? null : new BigDecimal(odo);
        mVelocity = Integer.valueOf(request.getValue(BaseRequest.Key.VELO));
        mEngineHours = Double.valueOf(request.getValue(BaseRequest.Key.ENG_HOURS));
        mRpm = Integer.valueOf(request.getValue(BaseRequest.Key.RPM));
        String age = request.getValue(BaseRequest.Key.ENGINE_AGE);
        mEngineAge = age == null ? null : Integer.valueOf(age);
        mIsLive = "1".equals(request.getValue(BaseRequest.Key.LIVE_EVENT));
        obd2 = new Obd2Param(request.getValue(BaseRequest.Key.OBD2));
        mObd2 = obd2;
    }

    @Override
    public String toString() {
        return "TelemetryEvent{" + mSeq + "," + mEvent + "," + mDateTime + ",odo=" + mOdometer + ",v=" + mVelocity
                + ",eh=" + mEngineHours + ",rpm=" + mRpm + "}";
    }
}
