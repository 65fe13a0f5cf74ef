// CameraX stand-in (not served here): ImageInfo.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
