/*
 * A plain, mutable list of StyledChartPoint2 that StyledXyChartView reads directly through
 * mPointList. addPoint only appends, so callers must add points in time order themselves.
 */
package com.zenvirio.trucktax.eld.customResources.chart;

import java.util.ArrayList;

/**
 * The points of one series of the HOS chart, in time order. A line series joins its duty status
 * points into the duty line; a single point series (singlePointSeries) draws each point as a mark.
 */
public class StyledChartPointSeries2 {

    public ArrayList<StyledChartPoint2> mPointList = new ArrayList<>();
    /**
     * Defaults to false, so a new series is drawn as a duty line.
     */
    public boolean singlePointSeries = false;

    public void addPoint(StyledChartPoint2 point) {
        mPointList.add(point);
    }

    public ArrayList<StyledChartPoint2> getPointList() {
        return mPointList;
    }
}
