/*
 * Binds the show_stream layout and exposes its child views as typed, non-null fields, so callers
 * fill them without repeated findViewById calls. Either inflate method builds the view tree, then
 * hands the root to bind, which looks up each required child in a fixed order and builds the
 * instance through the private constructor. The lookup fails fast: the first absent id ends the
 * search and is turned into an exception naming that resource. Every id but one is read from a
 * fully qualified R class rather than the imported one. The root itself is stored twice, as
 * rootView and as streamGrid.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * All fields are final and assigned once in the constructor, so a binding always points at the
 * same views for its whole life.
 */
public final class ShowStreamBinding implements ViewBinding {
  /**
   * The root LinearLayout handed to bind; getRoot returns it, and it is the same object as
   * streamGrid.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceAccuracy;

  @NonNull
  public final TextView deviceLatitude;

  @NonNull
  public final TextView deviceLongitude;

  @NonNull
  public final TextView deviceSpeed;

  @NonNull
  public final TextView streamAltitude;

  @NonNull
  public final TextView streamBufferCurrent;

  @NonNull
  public final TextView streamBufferDelete;

  /**
   * Unlike the surrounding fields this one is a LinearLayout, and bind resolves its id through the
   * imported R class rather than the fully qualified one.
   */
  @NonNull
  public final LinearLayout streamBufferParent;

  @NonNull
  public final TextView streamBufferRemaining;

  @NonNull
  public final TextView streamBufferTotal;

  @NonNull
  public final TextView streamDate;

  @NonNull
  public final TextView streamDegree;

  @NonNull
  public final TextView streamDrop;

  @NonNull
  public final TextView streamEngHours;

  @NonNull
  public final TextView streamEngStat;

  @NonNull
  public final TextView streamGpsSpeed;

  /**
   * Not found by lookup: bind assigns the root view itself here, so streamGrid and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout streamGrid;

  @NonNull
  public final TextView streamLat;

  @NonNull
  public final TextView streamLong;

  @NonNull
  public final TextView streamNumStat;

  @NonNull
  public final TextView streamOdometer;

  @NonNull
  public final TextView streamRpm;

  @NonNull
  public final TextView streamSeq;

  @NonNull
  public final TextView streamSpeed;

  @NonNull
  public final TextView streamTime;

  @NonNull
  public final TextView streamTripDistance;

  @NonNull
  public final TextView streamTripTime;

  @NonNull
  public final TextView streamVersion;

  @NonNull
  public final TextView streamVin;

  @NonNull
  public final TextView streamVoltage;

  private ShowStreamBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceAccuracy,
      @NonNull TextView deviceLatitude, @NonNull TextView deviceLongitude,
      @NonNull TextView deviceSpeed, @NonNull TextView streamAltitude,
      @NonNull TextView streamBufferCurrent, @NonNull TextView streamBufferDelete,
      @NonNull LinearLayout streamBufferParent, @NonNull TextView streamBufferRemaining,
      @NonNull TextView streamBufferTotal, @NonNull TextView streamDate,
      @NonNull TextView streamDegree, @NonNull TextView streamDrop, @NonNull TextView streamEngHours,
      @NonNull TextView streamEngStat, @NonNull TextView streamGpsSpeed,
      @NonNull LinearLayout streamGrid, @NonNull TextView streamLat, @NonNull TextView streamLong,
      @NonNull TextView streamNumStat, @NonNull TextView streamOdometer,
      @NonNull TextView streamRpm, @NonNull TextView streamSeq, @NonNull TextView streamSpeed,
      @NonNull TextView streamTime, @NonNull TextView streamTripDistance,
      @NonNull TextView streamTripTime, @NonNull TextView streamVersion, @NonNull TextView streamVin,
      @NonNull TextView streamVoltage) {
    this.rootView = rootView;
    this.deviceAccuracy = deviceAccuracy;
    this.deviceLatitude = deviceLatitude;
    this.deviceLongitude = deviceLongitude;
    this.deviceSpeed = deviceSpeed;
    this.streamAltitude = streamAltitude;
    this.streamBufferCurrent = streamBufferCurrent;
    this.streamBufferDelete = streamBufferDelete;
    this.streamBufferParent = streamBufferParent;
    this.streamBufferRemaining = streamBufferRemaining;
    this.streamBufferTotal = streamBufferTotal;
    this.streamDate = streamDate;
    this.streamDegree = streamDegree;
    this.streamDrop = streamDrop;
    this.streamEngHours = streamEngHours;
    this.streamEngStat = streamEngStat;
    this.streamGpsSpeed = streamGpsSpeed;
    this.streamGrid = streamGrid;
    this.streamLat = streamLat;
    this.streamLong = streamLong;
    this.streamNumStat = streamNumStat;
    this.streamOdometer = streamOdometer;
    this.streamRpm = streamRpm;
    this.streamSeq = streamSeq;
    this.streamSpeed = streamSpeed;
    this.streamTime = streamTime;
    this.streamTripDistance = streamTripDistance;
    this.streamTripTime = streamTripTime;
    this.streamVersion = streamVersion;
    this.streamVin = streamVin;
    this.streamVoltage = streamVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind; the binding does not create or copy views
    // itself.
    return rootView;
  }

  @NonNull
  public static ShowStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a parent and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only supplies layout
    // params here; the attach happens through the addView below, and bind runs the same way in
    // both cases.
    View root = inflater.inflate(R.layout.show_stream, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, because
      // parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowStreamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view's id,
    // while a full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Ids here come from the fully qualified R class, and the lookups below do the same, except
      // stream_buffer_parent.
      id = com.eldmandate.eld.R.id.device_accuracy;
      // findChildViewById searches the children of rootView and returns null when no view has the
      // id; its generic return type means a view of another type under this id fails the implicit
      // cast with ClassCastException, not with the missing-view report.
      TextView deviceAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (deviceAccuracy == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.device_latitude;
      TextView deviceLatitude = ViewBindings.findChildViewById(rootView, id);
      if (deviceLatitude == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.device_longitude;
      TextView deviceLongitude = ViewBindings.findChildViewById(rootView, id);
      if (deviceLongitude == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.device_speed;
      TextView deviceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpeed == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_altitude;
      TextView streamAltitude = ViewBindings.findChildViewById(rootView, id);
      if (streamAltitude == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_buffer_current;
      TextView streamBufferCurrent = ViewBindings.findChildViewById(rootView, id);
      if (streamBufferCurrent == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_buffer_delete;
      TextView streamBufferDelete = ViewBindings.findChildViewById(rootView, id);
      if (streamBufferDelete == null) {
        break missingId;
      }

      // The one lookup that resolves its id through the imported R class.
      id = R.id.stream_buffer_parent;
      LinearLayout streamBufferParent = ViewBindings.findChildViewById(rootView, id);
      if (streamBufferParent == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_buffer_remaining;
      TextView streamBufferRemaining = ViewBindings.findChildViewById(rootView, id);
      if (streamBufferRemaining == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_buffer_total;
      TextView streamBufferTotal = ViewBindings.findChildViewById(rootView, id);
      if (streamBufferTotal == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_date;
      TextView streamDate = ViewBindings.findChildViewById(rootView, id);
      if (streamDate == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_degree;
      TextView streamDegree = ViewBindings.findChildViewById(rootView, id);
      if (streamDegree == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_drop;
      TextView streamDrop = ViewBindings.findChildViewById(rootView, id);
      if (streamDrop == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_eng_hours;
      TextView streamEngHours = ViewBindings.findChildViewById(rootView, id);
      if (streamEngHours == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_eng_stat;
      TextView streamEngStat = ViewBindings.findChildViewById(rootView, id);
      if (streamEngStat == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_gps_speed;
      TextView streamGpsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (streamGpsSpeed == null) {
        break missingId;
      }

      // A direct cast of the root, not a search; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout streamGrid = (LinearLayout) rootView;

      id = com.eldmandate.eld.R.id.stream_lat;
      TextView streamLat = ViewBindings.findChildViewById(rootView, id);
      if (streamLat == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_long;
      TextView streamLong = ViewBindings.findChildViewById(rootView, id);
      if (streamLong == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_num_stat;
      TextView streamNumStat = ViewBindings.findChildViewById(rootView, id);
      if (streamNumStat == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_odometer;
      TextView streamOdometer = ViewBindings.findChildViewById(rootView, id);
      if (streamOdometer == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_rpm;
      TextView streamRpm = ViewBindings.findChildViewById(rootView, id);
      if (streamRpm == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_seq;
      TextView streamSeq = ViewBindings.findChildViewById(rootView, id);
      if (streamSeq == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_speed;
      TextView streamSpeed = ViewBindings.findChildViewById(rootView, id);
      if (streamSpeed == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_time;
      TextView streamTime = ViewBindings.findChildViewById(rootView, id);
      if (streamTime == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_trip_distance;
      TextView streamTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (streamTripDistance == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_trip_time;
      TextView streamTripTime = ViewBindings.findChildViewById(rootView, id);
      if (streamTripTime == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_version;
      TextView streamVersion = ViewBindings.findChildViewById(rootView, id);
      if (streamVersion == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.stream_vin;
      TextView streamVin = ViewBindings.findChildViewById(rootView, id);
      if (streamVin == null) {
        break missingId;
      }

      // Last of 29 lookups; only after it succeeds does control reach the constructor call below.
      id = com.eldmandate.eld.R.id.stream_voltage;
      TextView streamVoltage = ViewBindings.findChildViewById(rootView, id);
      if (streamVoltage == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, and streamGrid passes the same
      // object, so the constructor receives 30 views with one of them twice.
      return new ShowStreamBinding((LinearLayout) rootView, deviceAccuracy, deviceLatitude,
          deviceLongitude, deviceSpeed, streamAltitude, streamBufferCurrent, streamBufferDelete,
          streamBufferParent, streamBufferRemaining, streamBufferTotal, streamDate, streamDegree,
          streamDrop, streamEngHours, streamEngStat, streamGpsSpeed, streamGrid, streamLat,
          streamLong, streamNumStat, streamOdometer, streamRpm, streamSeq, streamSpeed, streamTime,
          streamTripDistance, streamTripTime, streamVersion, streamVin, streamVoltage);
    }
    // Reached only through a break, with id holding the first missing view; for example, if
    // stream_rpm is absent, every lookup up to stream_seq succeeds, id becomes the stream_rpm id,
    // and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended; an id that getResourceName
    // cannot resolve throws Resources.NotFoundException on the line above instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
