package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** Date (yyyyMMdd) and time (HHmmss) of an event, UTC. */
public class DateTimeParam {
    public final String date;
    public final String time;

    public DateTimeParam(String date, String time) {
        this.date = date;
        this.time = time;
    }

    /** The form the tracker takes back in acknowledgements: date and time joined. */
    public String toDateString() {
        return date + time;
    }

    @Override
    public String toString() {
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) + "T"
                + time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
    }
}
