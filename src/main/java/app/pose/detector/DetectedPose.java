package app.pose.detector;

import android.graphics.PointF;

import d.e.e.b.a.b_2;
import d.e.e.b.a.d_2;

public class DetectedPose {

  /** 3D position of the landmark. */
  public final b_2 landmarks;

  /** x/y position of the landmark. */
  public final PointF position;

  /** Score of the landmark. */
  public final float score;

  public DetectedPose(
    int type,
    b_2 landmarks,
    float score
  ) {
    this.landmarks = landmarks;
    // This cast assumes landmarks is a d_2; any other b_2 implementation throws ClassCastException
    // here.
    d_2 point = (d_2) landmarks;
    this.position = new PointF(point.a, point.b);
    this.score = score;
  }
}
