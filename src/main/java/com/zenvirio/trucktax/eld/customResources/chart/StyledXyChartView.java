/*
 * CartesianView's onDraw paints the grid, then each series in series2 is drawn over it, either as
 * a stepped duty line or as marks. Callers fill series2 through addSeries or clearSeries and set
 * row labels and totals, and reDraw sets bRedraw so the grid is rebuilt on the next pass. Time
 * maps to x through xOf, clamped to the grid's range, and rows map to y through yOf. rowOf turns a
 * duty status code into its row.
 */
package com.zenvirio.trucktax.eld.customResources.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The hours-of-service chart: CartesianView's day grid (x: home terminal time from setXGrid, y: one
 * row per duty status, labels from drawHoursOfServiceLbl, the row totals from drawHoursOfService)
 * with the series drawn over it. Row v (1 at the bottom) holds duty status code rows - v + 1, so
 * off duty is the top row.
 */
public class StyledXyChartView extends CartesianView {

    /**
     * Read on every onDraw. addSeries and clearSeries also post an invalidate, but editing this
     * public list directly does not.
     */
    public ArrayList<StyledChartPointSeries2> series2 = new ArrayList<>();

    /**
     * One paint is shared by all series, and every line or mark sets its colour just before it is
     * drawn.
     */
    private final Paint mPntSeries = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StyledXyChartView(Context context) {
        super(context);
        initSeriesPaint();
    }

    public StyledXyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSeriesPaint();
    }

    private void initSeriesPaint() {
        // Square caps extend each stroke by half its width, so a vertical step and the horizontal
        // runs meet without a gap at the corners.
        mPntSeries.setStrokeWidth(dipToPixel(2));
        mPntSeries.setStrokeCap(Paint.Cap.SQUARE);
    }

    public void clearSeries() {
        series2.clear();
        // postInvalidate rather than invalidate, so series can be changed from a thread other than
        // the UI thread.
        postInvalidate();
    }

    public void addSeries(StyledChartPointSeries2 series) {
        series2.add(series);
        postInvalidate();
    }

    /**
     * Row labels, bottom row first.
     */
    public void drawHoursOfServiceLbl(List<String> labels) {
        // The list is copied into a new array, so later edits to it reach the chart only when this
        // is called again.
        yLabel = labels.toArray(new String[0]);
        reDraw();
    }

    /**
     * The time spent in each row (milliseconds, bottom row first), printed at the rows' right.
     */
    public void drawHoursOfService(long[] hosTime) {
        hos = hosTime;
        reDraw();
    }

    /**
     * Rebuilds the grid and labels and draws the series again.
     */
    public void reDraw() {
        bRedraw = true;
        postInvalidate();
    }

    /**
     * CartesianView lays the grid out on the view's height (getViewSizes) but makes the bitmap it
     * draws it into plotWidth / mXGridNum * mYGridNum high, which cuts off the rows below that:
     * the bitmap takes the view's height, so every row the duty lines are drawn on shows.
     */
    @Override
    protected void drawGrid() {
        // The bitmap is replaced on every grid rebuild, so each rebuild starts on a fresh,
        // transparent bitmap. createBitmap throws when getHeight() is still 0, so this must run
        // after layout.
        mBmp = Bitmap.createBitmap(p_width, getHeight(), Bitmap.Config.ARGB_8888);
        mCnv = new Canvas(mBmp);
        super.drawGrid();
    }

    @Override
    public void onDraw(Canvas cnv) {
        super.onDraw(cnv);
        // An empty time range or no rows leaves nothing to scale against, and the return also
        // keeps yOf from dividing by a zero mYGridNum.
        if (mXMaxGrid <= mXMinGrid || mYGridNum <= 0) {
            return;
        }
        // Runs every frame, before the xOf and yOf calls that read the scale fields.
        calcXYCoEfs();
        for (StyledChartPointSeries2 series : series2) {
            if (series.singlePointSeries) {
                drawMarks(cnv, series);
            } else {
                drawDutyLine(cnv, series);
            }
        }
    }

    private float xOf(long time) {
        // Times outside the day shown are pinned to its edges: a status begun before the day
        // starts at the left edge, and the closing run never passes the right.
        long clamped = Math.max(mXMinGrid, Math.min(mXMaxGrid, time));
        return startX + (clamped - originX) * scaleX;
    }

    /**
     * Middle of row v; values below 1 sit on the bottom axis.
     */
    private float yOf(float row) {
        float rowHeight = plotHeight / mYGridNum;
        // Example: with plotHeight 400 and 8 rows, rowHeight is 50 and row 2 sits at endY - 75,
        // halfway up the second row. A mark with y 0 lands 4 dip above the bottom axis.
        return row < 1 ? endY - dipToPixel(4) : endY - (row - 0.5f) * rowHeight;
    }

    private int rowOf(int eventCode) {
        // Example with 4 rows: code 1 gives row 4 (the top) and code 4 gives row 1. Codes 0 and 5
        // would fall off the grid, so they drop to row 1.
        int row = mYGridNum - eventCode + 1;
        return row < 1 || row > mYGridNum ? 1 : row;
    }

    /**
     * Each duty status (event type 1) starts a step to its row; other points (violations, the
     * closing copy) start a stretch in their own colour on the row in force. The last status runs
     * to now, or to the end of the day shown.
     */
    private void drawDutyLine(Canvas cnv, StyledChartPointSeries2 series) {
        // -1 stands for no previous point. Until a duty status gives a row, y stays -1 and
        // non-status points are not kept.
        float prevX = -1, prevY = -1;
        int prevColor = 0;
        StyledChartPoint2 last = null;
        for (StyledChartPoint2 point : series.mPointList) {
            // A point without a log has no time, so it is passed over.
            if (point.log == null) continue;
            float x = xOf(point.log.getStartTime());
            // A non-status point keeps the row already in force, so it only recolours the run from
            // its time on.
            float y = prevY;
            if (point.log.getEventType() == 1) {
                y = yOf(rowOf(point.log.getEventCode()));
            }
            // This first finishes the run from the previous point to this one on the previous row,
            // in the previous point's colour. The first kept point has no run before it.
            mPntSeries.setColor(prevColor);
            if (prevX >= 0) {
                cnv.drawLine(prevX, prevY, x, prevY, mPntSeries);
            }
            if (y >= 0) {
                mPntSeries.setColor(point.lineColor);
                // The vertical step is drawn in the new point's colour and is skipped when the row
                // stays the same, as for a violation on the current row.
                if (prevY >= 0 && y != prevY) {
                    cnv.drawLine(x, prevY, x, y, mPntSeries);
                }
                prevX = x;
                prevY = y;
                prevColor = point.lineColor;
                last = point;
            }
        }
        if (last != null) {
            // The device clock plus getOffSet(now) from the last log's list gives the home
            // terminal time that x is measured in. xOf clamps it, so on a past day the run stops
            // at the right edge.
            long now = System.currentTimeMillis();
            long homeTerminalNow = now + last.log.getDutyLogList().getOffSet(now);
            // When home terminal now is not after the last start, no closing run is drawn.
            if (homeTerminalNow > last.log.getStartTime()) {
                mPntSeries.setColor(prevColor);
                cnv.drawLine(prevX, prevY, xOf(homeTerminalNow), prevY, mPntSeries);
            }
        }
    }

    private void drawMarks(Canvas cnv, StyledChartPointSeries2 series) {
        for (StyledChartPoint2 point : series.mPointList) {
            if (point.log == null) continue;
            mPntSeries.setColor(point.lineColor);
            // Marks sit at point.y rather than at a duty row. A markSize of 0 or below falls back
            // to a 3 dip radius.
            cnv.drawCircle(xOf(point.log.getStartTime()), yOf(point.y),
                    point.markSize > 0 ? point.markSize : dipToPixel(3), mPntSeries);
        }
    }
}
