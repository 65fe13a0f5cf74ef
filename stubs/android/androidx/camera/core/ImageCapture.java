// CameraX stand-in (not served here): ImageCapture; takes no pictures.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    public static final class Builder {
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
