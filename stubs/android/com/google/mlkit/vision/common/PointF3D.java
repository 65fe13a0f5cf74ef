// ML Kit stand-in (not served here): PointF3D.
package com.google.mlkit.vision.common;

/**
 * Holds one immutable 3D point made through from().
 */
public final class PointF3D {
    private final float x;
    private final float y;
    private final float z;

    private PointF3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static PointF3D from(float x, float y, float z) {
        return new PointF3D(x, y, z);
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getZ() { return z; }
}
