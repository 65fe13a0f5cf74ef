/*
 * Draws an image span so that the drawable's vertical centre lines up with the centre of the
 * text's ascent-to-descent band, not with the baseline.
 */
package app.log;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");

        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Half of y+y+descent+ascent is the middle of the text line, and subtracting half the
        // bounds bottom centres the image on it. For example, y=100, ascent=-40, descent=10 and
        // bottom=20 give 85-10=75.
        float transY = ((float) (y + y + fontMetrics.descent + fontMetrics.ascent) / 2) - ((float) drawable.getBounds().bottom / 2);

        // Saving and restoring keeps the translation from affecting anything drawn later on this
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
