/*
 * Adds nothing; renders exactly like CartesianViewKt.
 */
package com.zenvirio.trucktax.eld.customResources.chart

import android.content.Context
import android.util.AttributeSet

class StyledXyChartViewKt(context: Context, attrs: AttributeSet?) : CartesianViewKt(context, attrs)
