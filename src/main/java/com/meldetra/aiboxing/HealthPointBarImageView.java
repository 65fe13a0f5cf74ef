/*
 * Image view that draws only the left part of its image, in proportion to hp read as a percentage,
 * by clipping the canvas before the image is drawn. setHp stores the value without triggering a
 * redraw, so the bar changes on the next draw.
 */
package com.meldetra.aiboxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class HealthPointBarImageView extends AppCompatImageView {
    public float hp = 60.0F;

    public final float getHp() {
        return this.hp;
    }

    public final void setHp(float hp) {
        this.hp = hp;
    }

    public HealthPointBarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect clipBounds = canvas.getClipBounds();
        Intrinsics.checkNotNullExpressionValue(clipBounds, "canvas.clipBounds");
        Path path = new Path();
        // Example: hp 60 with a clip right edge of 200 gives 120. Negative hp clamps to 0, while
        // hp above 100 is not capped and leaves the clip wider than the view.
        float curRight = Math.max(hp / 100.0F * clipBounds.right, 0.0F);
        float curBottom = (float) clipBounds.bottom;
        path.moveTo(0.0F, 0.0F);
        path.lineTo(curRight, 0.0F);
        path.lineTo(curRight, curBottom);
        path.lineTo(0.0F, curBottom);
        path.lineTo(0.0F, 0.0F);
        path.close();

        canvas.clipPath(path);

        // 按血量比例裁剪后绘制图像
        super.onDraw(canvas);
    }
}
