package com.zenvirio.trucktax.eld.customResources

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import kotlin.math.max

/**
 * Radio group that lays its buttons out left to right and wraps to a new row when the next one
 * would overflow the measured width.
 */
class MultilineRadioGroup : RadioGroup {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        val sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val childCount = this.childCount

        var x = 0 // putting layout flow start pos
        var y = 0 // putting layout flow top pos
        var maxRight = 0 // widest row seen so far, recorded whenever a row wraps
        var maxBottom = 0 // lowest bottom edge of all children placed so far
        var tempWidth: Int // width of the current child

        for (i in 0 until childCount)
        {
            val child = getChildAt(i)
            // Children must be measured before their width is compared, since placement depends on
            // measuredWidth.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            tempWidth = child.measuredWidth

            if (x + tempWidth > sizeWidth)
            {
                // child doesn't fit in the remaining width, so wrap it to the next row
                maxRight = max(maxRight, x)
                // Rows advance by the height of the wrapping child, not the tallest child of the
                // previous row, so mixed heights can overlap.
                y += child.measuredHeight
                x = 0
            }

            maxBottom = max(maxBottom, child.measuredHeight + y)

            // The cast holds because checkLayoutParams and the generateLayoutParams overrides give
            // every child this LayoutParams type.
            val params = child.layoutParams as LayoutParams
            params.x = x
            params.y = y

            // next child's x start
            x += tempWidth
        }

        // The last row is never recorded in maxRight, so the width takes the max of its end x and
        // the widest earlier row.
        this.setMeasuredDimension(View.resolveSize(max(x, maxRight), widthMeasureSpec), View.resolveSize(maxBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int)
    {
        // looping through all child views setting particular view based layoutParams x,y pos and sizes received on onLayout method
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val params = v.layoutParams as LayoutParams
            // Positions come from onMeasure; the l and t arguments are ignored, so coordinates are
            // relative to this group's own origin.
            v.layout(params.x, params.y, params.x + v.measuredWidth, params.y + v.measuredHeight)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    /**
     * Carries each child's computed x and y from onMeasure to onLayout.
     */
    class LayoutParams : RadioGroup.LayoutParams {

        internal var x = 0
        internal var y = 0
        private var spacing = -1

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height) {
            this.spacing = 0
        }
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
    }
}
