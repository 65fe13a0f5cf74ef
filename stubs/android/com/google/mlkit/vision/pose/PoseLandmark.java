// ML Kit stand-in (not served here): PoseLandmark, read from the pose script, in image pixels.
package com.google.mlkit.vision.pose;

import android.graphics.PointF;

import com.google.mlkit.vision.common.PointF3D;

/**
 * This defines only eight of ML Kit's 33 landmark types, with the same values.
 */
public final class PoseLandmark {
    public static final int LEFT_SHOULDER = 11;
    public static final int RIGHT_SHOULDER = 12;
    public static final int LEFT_ELBOW = 13;
    public static final int RIGHT_ELBOW = 14;
    public static final int LEFT_WRIST = 15;
    public static final int RIGHT_WRIST = 16;
    public static final int LEFT_ANKLE = 27;
    public static final int RIGHT_ANKLE = 28;

    private final int landmarkType;
    private final PointF3D position3D;
    private final float inFrameLikelihood;

    PoseLandmark(int landmarkType, PointF3D position3D, float inFrameLikelihood) {
        this.landmarkType = landmarkType;
        this.position3D = position3D;
        this.inFrameLikelihood = inFrameLikelihood;
    }

    public int getLandmarkType() { return landmarkType; }

    public PointF getPosition() { return new PointF(position3D.getX(), position3D.getY()); }

    public PointF3D getPosition3D() { return position3D; }

    public float getInFrameLikelihood() { return inFrameLikelihood; }
}
