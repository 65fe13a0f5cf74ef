package app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the paints and the joint and bone lists for drawing a pose skeleton over imageView.
 */
public final class SkeletonOverlay {
    public final ImageView imageView;

    public int imageHeight;

    public int imageWidth;


    public final Paint fillPaint;

    public final Paint strokePaint;

    public final float jointRadius;

    public final List<Integer> jointIndices;

    public final List<List<Integer>> bonePairs;

    public SkeletonOverlay(ImageView imageView, int imageWidth, int imageHeight) {
        super();
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        this.imageView = imageView;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        Paint fill = new Paint();
        fill.setColor(Color.parseColor("#FFFFFF"));
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        Paint stroke = new Paint();
        stroke.setColor(Color.parseColor("#FFFFFF"));
        stroke.setStyle(Paint.Style.STROKE);
        // Joints are filled circles of radius 15. Bones are 2-pixel white lines.
        stroke.setStrokeWidth(2.0F);
        this.strokePaint = stroke;
        this.jointRadius = 15.0F;
        // Twelve joints. Every index used in bonePairs appears here.
        Integer[] joints = new Integer[12];
        joints[0] = 27;
        joints[1] = 25;
        joints[2] = 23;
        joints[3] = 11;
        joints[4] = 13;
        joints[5] = 15;
        joints[6] = 28;
        joints[7] = 26;
        joints[8] = 24;
        joints[9] = 12;
        joints[10] = 14;
        joints[11] = 16;
        this.jointIndices = kotlin.collections.CollectionsKt.listOf(joints);
        // Two chains, 27-25-23-11-13-15 and 28-26-24-12-14-16, plus cross links 11-12 and 23-24.
        // Each pair holds exactly two indices.
        List<Integer>[] bones = new List[12];
        bones[0] = kotlin.collections.CollectionsKt.listOf(new Integer[]{27, 25});
        bones[1] = kotlin.collections.CollectionsKt.listOf(new Integer[]{25, 23});
        bones[2] = kotlin.collections.CollectionsKt.listOf(new Integer[]{23, 11});
        bones[3] = kotlin.collections.CollectionsKt.listOf(new Integer[]{11, 13});
        bones[4] = kotlin.collections.CollectionsKt.listOf(new Integer[]{13, 15});
        bones[5] = kotlin.collections.CollectionsKt.listOf(new Integer[]{28, 26});
        bones[6] = kotlin.collections.CollectionsKt.listOf(new Integer[]{26, 24});
        bones[7] = kotlin.collections.CollectionsKt.listOf(new Integer[]{24, 12});
        bones[8] = kotlin.collections.CollectionsKt.listOf(new Integer[]{12, 14});
        bones[9] = kotlin.collections.CollectionsKt.listOf(new Integer[]{14, 16});
        bones[10] = kotlin.collections.CollectionsKt.listOf(new Integer[]{11, 12});
        bones[11] = kotlin.collections.CollectionsKt.listOf(new Integer[]{23, 24});
        this.bonePairs = kotlin.collections.CollectionsKt.listOf(bones);
    }
}
