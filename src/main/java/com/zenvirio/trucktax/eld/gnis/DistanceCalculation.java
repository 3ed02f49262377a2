/*
 * Computes the great-circle distance between two latitude/longitude points with the spherical law
 * of cosines, and the initial bearing from the first point to the second. distance returns statute
 * miles unless a unit code asks for kilometres or nautical miles, using deg2rad and rad2deg for
 * its angle conversions, while bearingText maps a bearing in degrees to one of sixteen compass
 * labels.
 */
package com.zenvirio.trucktax.eld.gnis;

import com.zenvirio.trucktax.eld.common.Constants;

public class DistanceCalculation {
    public static double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        if ((lat1 == lat2) && (lon1 == lon2)) {
            return 0;
        } else {
            double theta = lon1 - lon2;
            double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
            // Rounding can push the cosine slightly past 1 or -1 for nearly identical or opposite
            // points, and acos would then give NaN, so the value is clamped first.
            dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
            dist = rad2deg(dist);
            // Degrees of arc times 60 gives nautical miles and times 1.1515 gives statute miles,
            // so one degree of arc becomes about 69.09 miles.
            dist = dist * 60 * 1.1515;
            // Only "K" and "N" convert; any other code leaves miles, and a null unit throws
            // NullPointerException.
            if (unit.equals("K")) {
                dist = dist * Constants.MILES_TO_KM;
            } else if (unit.equals("N")) {
                dist = dist * 0.8684;
            }
            return (dist);
        }
    }

    public static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double deltaLon = Math.toRadians(lon2 - lon1);

        double y = Math.sin(deltaLon) * Math.cos(lat2Rad);
        double x = Math.cos(lat1Rad) * Math.sin(lat2Rad) - Math.sin(lat1Rad) * Math.cos(lat2Rad) * Math.cos(deltaLon);

        // atan2 yields -180 to 180 degrees; adding 360 and taking the remainder maps that to [0,
        // 360), so -90 becomes 270.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    public static String bearingText(double degree) {
        String text = null;
        // Each label covers a 22.5-degree slice that starts at its heading, so 100 gives index 4
        // and "E"; 360 or more, or -22.5 or less, matches no case and returns null.
        switch ((int) (degree / 22.5)) {
            case 0:
                text = "N";
                break;
            case 1:
                text = "NNE";
                break;
            case 2:
                text = "NE";
                break;
            case 3:
                text = "ENE";
                break;
            case 4:
                text = "E";
                break;
            case 5:
                text = "ESE";
                break;
            case 6:
                text = "SE";
                break;
            case 7:
                text = "SSE";
                break;
            case 8:
                text = "S";
                break;
            case 9:
                text = "SSW";
                break;
            case 10:
                text = "SW";
                break;
            case 11:
                text = "WSW";
                break;
            case 12:
                text = "W";
                break;
            case 13:
                text = "WNW";
                break;
            case 14:
                text = "NW";
                break;
            case 15:
                text = "NNW";
                break;
        }
        return text;
    }

    /*  ::  This function converts decimal degrees to radians             :*/
    public static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /*  ::  This function converts radians to decimal degrees             :*/
    public static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
