// ML Kit stand-in (not served here): Pose, the landmarks of one frame.
package com.google.mlkit.vision.pose;

import java.util.List;

public final class Pose {
    private final List<PoseLandmark> landmarks;

    Pose(List<PoseLandmark> landmarks) {
        this.landmarks = landmarks;
    }

    public List<PoseLandmark> getAllPoseLandmarks() {
        return landmarks;
    }

    public PoseLandmark getPoseLandmark(int landmarkType) {
        for (PoseLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == landmarkType) {
                return landmark;
            }
        }
        return null;
    }
}
