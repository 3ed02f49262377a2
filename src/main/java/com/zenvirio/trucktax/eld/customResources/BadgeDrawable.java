/*
 * Draws a filled circle with the count text centred on it in the top right of its bounds, and
 * draws nothing while the count string is empty. setCount turns an int into that string and
 * invalidates the drawable so its callback redraws it; the alpha and colour-filter overrides act
 * on the paints.
 */
package com.zenvirio.trucktax.eld.customResources;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The count badge drawn over a toolbar icon (the pending sync count): a red dot in the top right
 * corner with the count in white; nothing while the count is 0.
 */
public class BadgeDrawable extends Drawable {

    private final Paint badgePaint;
    private final Paint textPaint;
    private final Rect textBounds = new Rect();
    private String count = "";

    public BadgeDrawable(Context context) {
        // Ten scaled pixels, so the text grows with the user's font size setting.
        float textSize = 10 * context.getResources().getDisplayMetrics().scaledDensity;

        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor(Color.RED);
        badgePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (count.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;
        // The dot's radius is a quarter of the icon, at its top right corner.
        float radius = Math.max(width, height) / 4f;
        // Coordinates start at the canvas origin and use only the width: 48 by 48 bounds give
        // radius 12 and centre (36, 12).
        float centerX = width - radius;
        float centerY = radius;
        canvas.drawCircle(centerX, centerY, radius, badgePaint);
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        // The baseline sits half the text's height below the centre, which centres the digits
        // vertically in the dot.
        canvas.drawText(count, centerX, centerY + (textBounds.bottom - textBounds.top) / 2f, textPaint);
    }

    /**
     * Shows the count; 0 or less hides the badge.
     */
    public void setCount(int count) {
        this.count = count <= 0 ? "" : String.valueOf(count);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Only the dot is filtered; the count text stays white.
        badgePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, as the pixels around the dot stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
