/*
 * Builds the list of DetectedPose values from parsed landmarks, one per landmark in order. It
 * stops at the first landmark whose index is 33 or more. The kept poses are collected in a growing
 * array, and that array is passed with its fill count to build poses.
 */
package app.pose.detector;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.pose.parse.PoseLandmarks;
import d.e.a.b.f.l.q;
import d.e.a.b.f.l.x;
import d.e.e.b.a.d_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

/**
 * Holds the landmarks that the {@link PoseDetector} returns.
 */
public class PoseResults {

  public final x<DetectedPose> poses;

  public PoseResults(@RecentlyNonNull PoseLandmarks poseLandmarks) {
    Object[] elements = new Object[4];
    int count = 0;
    // The null check fails with "null reference" before the landmark list is touched.
    Objects.requireNonNull(poseLandmarks, "null reference");
    Iterator<PoseLandmarks.Landmark> iterator = poseLandmarks.landmarks.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      PoseLandmarks.Landmark landmark;
      int i;
      // Only the first 33 landmarks are kept.
      if ((i = (landmark = iterator.next()).index) < 33) {
        DetectedPose pose = new DetectedPose(
            i,
            new d_2(landmark.x, landmark.y, landmark.z),
            landmark.visibility
        );
        Objects.requireNonNull(pose);
        int required = count + 1;
        int length = elements.length;
        // Grow the backing array when it is full.
        if (length < required) {
          // Growth happens only when the next pose would not fit, starting from four slots.
          elements = Arrays.copyOf(elements, q.a(length, required));
        } else if (0 != 0) {
          elements = (Object[]) elements.clone();
        }
        elements[count++] = pose;
      } else {
        break;
      }
    }
    // count is passed instead of elements.length because, after growth, the array can have unused
    // trailing slots.
    this.poses = x.n(elements, count);
  }

  @RecentlyNullable
  public DetectedPose getPose(int type) {
    // PoseLandmarks numbers landmarks 0, 1, 2 in order, so list position equals landmark index and
    // type 11 fetches landmark 11; only an empty list gives null.
    return poses.isEmpty() ? null : poses.get(type);
  }
}
