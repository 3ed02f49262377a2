package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** The G parameter: "locked,satellites,latitude,longitude,speed,heading,dop,age". */
public class GeolocParam {
    public boolean isLocked;
    public int satCount;
    public double latitude;
    public double longitude;
    public int speed;
    public int heading;
    public double dop;
    public int gpsage;

    public GeolocParam(BaseRequest request) {
        String g = request.getValue(BaseRequest.Key.GEOLOC);
        if (g == null) throw new IllegalArgumentException("no geolocation found!");
        String[] f = g.split(",");
        isLocked = "1".equals(f[0]);
        satCount = Integer.parseInt(f[1]);
        latitude = Double.parseDouble(f[2]);
        longitude = Double.parseDouble(f[3]);
        speed = Integer.parseInt(f[4]);
        heading = Integer.parseInt(f[5]);
        dop = Double.parseDouble(f[6]);
        gpsage = Integer.parseInt(f[7]);
    }

    @Override
    public String toString() {
        return (isLocked ? "1" : "0") + "," + satCount + "," + latitude + "," + longitude + "," + speed
                + "," + heading + "," + dop + "," + gpsage;
    }
}
