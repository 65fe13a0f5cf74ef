// CameraX stand-in (not served here): CameraSelector; the stand-in has one camera.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();
}
