// ML Kit stand-in (not served here): PoseDetection. Its detector answers a frame with the pose of that
// moment in the pose script named by the system property aiboxing.poseScript (format:
// stubs/pose/example-pose-script.txt); without the property, poses have no landmarks.
package com.google.mlkit.vision.pose;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class PoseDetection {
    public static PoseDetector getClient(PoseDetectorOptions options) {
        return new ScriptedPoseDetector(System.getProperty("aiboxing.poseScript"));
    }

    private static final class ScriptedPoseDetector implements PoseDetector {
        private final TreeMap<Long, Pose> script = new TreeMap<>();
        private long firstFrameMs = -1;

        ScriptedPoseDetector(String path) {
            try {
                for (String line : path == null ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(path))) {
                    String[] fields = line.trim().split("[\\s:,]+");
                    if (fields[0].isEmpty() || fields[0].startsWith("#")) {
                        continue;
                    }
                    List<PoseLandmark> landmarks = new ArrayList<>();
                    for (int i = 1; i + 4 < fields.length; i += 5) {
                        landmarks.add(new PoseLandmark(Integer.parseInt(fields[i]), PointF3D.from(Float.parseFloat(fields[i + 1]),
                                Float.parseFloat(fields[i + 2]), Float.parseFloat(fields[i + 3])), Float.parseFloat(fields[i + 4])));
                    }
                    script.put(Long.parseLong(fields[0]), new Pose(landmarks));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        // Real time, like the app's timers; Tasks delivers the result to the listeners on the main thread.
        @Override
        public synchronized Task<Pose> process(InputImage image) {
            long nowMs = System.nanoTime() / 1_000_000;
            if (firstFrameMs < 0) {
                firstFrameMs = nowMs;
            }
            Map.Entry<Long, Pose> entry = script.floorEntry(nowMs - firstFrameMs);
            return Tasks.forResult(entry != null ? entry.getValue() : new Pose(Collections.emptyList()));
        }

        @Override
        public void close() {
        }
    }
}
