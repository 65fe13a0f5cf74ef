// ML Kit stand-in (not served here): PoseDetectorOptions; the pose-script detector ignores the mode.
package com.google.mlkit.vision.pose.defaults;

public final class PoseDetectorOptions {
    public static final int STREAM_MODE = 1;

    public static final class Builder {
        public Builder setDetectorMode(int detectorMode) {
            return this;
        }

        public PoseDetectorOptions build() {
            return new PoseDetectorOptions();
        }
    }
}
