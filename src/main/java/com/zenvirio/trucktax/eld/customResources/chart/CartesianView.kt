/*
 * Draws a fixed grid chart: one column per X label, one row per Y scheme entry, with tick marks
 * and labels on both sides. The first onDraw, or any onDraw after bRedraw is set, measures from
 * the current width and paints everything into a cached bitmap. Each later onDraw only copies that
 * bitmap. All draw steps add segments to the shared mPath, which is reset only at the start of
 * onDraw, so each step strokes every earlier segment again in its own color. Height follows from
 * width so cells stay square, and it is pushed back through setLayoutParams.
 */
package com.zenvirio.trucktax.eld.customResources.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Constants
import kotlin.math.roundToInt

open class CartesianViewKt(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * When true, the next onDraw rebuilds the bitmap and then clears the flag; setting it does not
     * trigger a draw.
     */
    var bRedraw: Boolean = false

    /**
     * Corners of the plot area in pixels, set by getMeasurement; sx,sy is top-left and ex,ey is
     * bottom-right.
     */
    private var sx: Float =  0f
    private var sy: Float = 0f
    private var ex: Float= 0f
    private var ey: Float= 0f
    private var mBmp: Bitmap? = null
    private var mCnv: Canvas? = null
    private var minXDistance : Float = 0f
    private var minYDistance : Float = 0f
    /**
     * Side of one square cell in pixels; minYGrid is set equal to it.
     */
    private var minXGrid : Int = 0
    private var minYGrid : Int = 0


    private var data: Array<Array<String>>? = null

    private val xLabels: Array<String> = Constants.CHART_X_LABELS.copyOf()
    /**
     * Holds every entry of Constants.dataDOS except the last; element 4 of each array is a string
     * resource id used as the row name.
     */
    private val yLabels: ArrayList<IntArray> = ArrayList()

    private val pix8: Float = Calculation.dpToPx(resources, 8f)
    private val pix24: Int = Calculation.dpToPx(resources, 24f).roundToInt()

    // Multi purpose paint
    private val mPntGrid: Paint = Paint()
    private val mPntTextX: Paint = Paint()
    private val mPntTextY: Paint = Paint()
    private val mPntTextData: Paint = Paint()
    private val mPntTextYData: Paint = Paint()


    // Re-useable path
    private val mPath = Path()


    // Measurements
    private var pWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Before the first measurement this stays WRAP_CONTENT, which setLayoutParams then copies into
     * the params.
     */
    private var pHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private var pBorderColor = ContextCompat.getColor(getContext(),R.color.colorPrimary)
    private var pGridColor = ContextCompat.getColor(getContext(),R.color.colorPrimary)
    private var pAxisColor = ContextCompat.getColor(getContext(),R.color.colorPrimary)

    constructor(context: Context) : this(context, null)

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CartesianViewKt).apply {
                // Axis and grid colors fall back to the border color, not to their own defaults.
                pBorderColor = getColor(3, pBorderColor)
                pAxisColor = getColor(2, pBorderColor)
                pGridColor = getColor(4, pBorderColor)
                recycle()
            }
        }

        for ((index, renderingSchemeValue) in Constants.dataDOS.withIndex()) {
            if(index < Constants.dataDOS.size - 1)
                yLabels.add(renderingSchemeValue)
        }
    }

    override fun onDraw(canvas: Canvas) {
        mPath.reset()
        if (mBmp == null || bRedraw) {
            // Initialize
            setPntGrid()
            setLabelText(mPntTextData)
            // Overrides the 10dp size just set by setLabelText, so data labels use 8dp.
            mPntTextData.textSize = Calculation.dpToPx(resources, 8f)
            mPntTextData.textAlign = Paint.Align.CENTER
            setLabelText(mPntTextYData)

            // Must run before createBitmap because it sets pWidth and pHeight; the view needs a
            // laid-out width above zero.
            getMeasurement()
            mBmp = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888)
            mCnv = Canvas(mBmp!!)
            drawLabels()
            // Order matters: each later step restrokes the accumulated path, so the axis color
            // ends up covering the border and the grid.
            drawBorder()
            drawGrid()
            drawAxis()
            drawXLines()
            drawYLines()
            bRedraw = false
        }
        mBmp?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }

    }

    /**
     * Adds three ticks rising from each cell's bottom edge. Because k increments inside the length
     * expression, the ticks sit at 1/4, 2/4 and 3/4 of the cell. Their lengths alternate a third,
     * two thirds and a third. With minXGrid 60, they fall at x+15, x+30 and x+45 with lengths 20,
     * 40 and 20.
     */
    private fun drawAxis() {
        var x = sx
        val dAxis: Int = (minXGrid / 4)
        mPntGrid.color = pAxisColor
        for (i in xLabels.indices) {
            var y = sy
            for (j in yLabels.indices) {
                y += minXGrid
                var k = 0
                while (k < 3) {
                    val len: Int = (minXGrid / 3) * ((k++) % 2 + 1)
                    mPath.moveTo(x + dAxis * k, y)
                    mPath.lineTo(x + dAxis * k, y - len)
                }
            }
            x += minXGrid
        }
        mCnv?.drawPath(mPath, mPntGrid)
    }

    /**
     * Adds only interior lines: one fewer vertical line than there are columns and one fewer
     * horizontal line than there are rows, since the border closes the outer edges.
     */
    private fun drawGrid() {
        var x = sx
        mPntGrid.color = pGridColor

        for (i in xLabels.indices) {
            if(i < xLabels.size - 1){
                x += minXGrid
                mPath.moveTo(x, sy)
                mPath.lineTo(x, ey)
            }
        }

        var y = sy
        for (j in yLabels.indices) {
            if (j < yLabels.size - 1) {
                y += minXGrid
                mPath.moveTo(sx, y)
                mPath.lineTo(ex, y)
            }
        }
        mCnv?.drawPath(mPath, mPntGrid)
    }

    private fun drawBorder() {
        mPntGrid.color = pBorderColor

        mPath.moveTo(sx, sy)
        mPath.lineTo(ex, sy)
        mPath.lineTo(ex, ey)
        mPath.lineTo(sx, ey)
        mPath.lineTo(sx, sy)
        mCnv?.drawPath(mPath, mPntGrid)
    }

    private fun drawLabels() {
        val y = (sy - mPntTextData.textSize / 2 + 1)
        // With integer halving, "Min-Night" lands on sx, the left border. Each X label lands on
        // the right edge of its column, so labels center on the vertical lines.
        var x = sx + minXGrid/2

        mCnv?.drawText("Min-Night",(x)-minXGrid+(minXGrid/2),y,mPntTextData)
        mCnv?.drawText("Min-Night",(x)-minXGrid+(minXGrid/2),ey+mPntTextData.textSize,mPntTextData)

        // Draw X labels
        for (pos in xLabels) {

            mCnv?.drawText(pos, x + minXGrid/2, y, mPntTextData)
            mCnv?.drawText(pos,x+minXGrid/2,ey+mPntTextData.textSize,mPntTextData)

            x += minXGrid
        }

        // Draw Y labels
        var j = sy + mPntTextData.textSize
        for (pos in yLabels) {
            mPntTextYData.textAlign = Paint.Align.RIGHT
            val itemName: String = resources.getString(pos[4])
            mCnv?.drawText(itemName, pix24.toFloat(), j, mPntTextYData)
            mPntTextYData.textAlign = Paint.Align.LEFT
            mCnv?.drawText(itemName, ex+pix8 , j, mPntTextYData)
            j+=minYGrid
        }
    }

    private fun drawXLines() {
        mPntTextX.textAlign = Paint.Align.CENTER
        for (i in 0 until xLabels.size - 1) {
        }
    }

    private fun drawYLines() {
        mPntTextY.textAlign = Paint.Align.LEFT
        for (i in 0 until yLabels.size - 1) {
        }
    }

    // Paint
    private fun setPntGrid() {
        mPntGrid.style = Paint.Style.STROKE
        mPntGrid.color =  ContextCompat.getColor(getContext(),R.color.colorPrimary)
        mPntGrid.strokeWidth = Calculation.dpToPx(resources, 1f)
        mPntGrid.isAntiAlias = true
    }

    private fun setLabelText(paint: Paint ) {
        paint.color = ContextCompat.getColor(getContext(),R.color.colorAccent)
        paint.textSize = Calculation.dpToPx(resources, 10f)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    // Measurement stuff
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Forces the height to the computed pHeight.
        params?.height = pHeight
        super.setLayoutParams(params)
    }

    private fun getMeasurement() {
        Log.d(Constants.LOG_TAG, "View Measurement: $width $height")
        pWidth = width

        sx = pix8 + pix24
        ex = (pWidth - (pix8+pix24 ))
        // For example, width 1080 with pix8 16 and pix24 48 gives sx 64, ex 1016 and an area 952
        // wide. With 24 labels, cells are 39 pixels after truncation.
        minXGrid = ((ex - sx)/xLabels.size).toInt()

        sy = pix8 + mPntTextYData.textSize/2
        ey  = sy + (minXGrid*yLabels.size)

        pHeight = (ey   + mPntTextYData.textSize + 2*pix8).toInt()

        minYGrid = minXGrid
        // Re-applies the params so the new pHeight becomes the view's height.
        setLayoutParams(layoutParams)
    }
}
