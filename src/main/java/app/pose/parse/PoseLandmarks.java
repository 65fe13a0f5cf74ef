/*
 * Copies each entry of a parsed e2 list into a plain Landmark and numbers the entries 0, 1, 2 in
 * list order. PoseResults relies on that numbering: its cutoff at 33 and its getPose lookups treat
 * the index as the list position.
 */
package app.pose.parse;

import d.e.a.b.f.k.c2;
import d.e.a.b.f.k.e2;

import java.util.ArrayList;
import java.util.List;

public class PoseLandmarks {

  public static class Landmark {
    public final int index;
    public final float x;
    public final float y;
    public final float z;
    public final float visibility;

    public Landmark(int index, float x, float y, float z, float visibility) {
      this.index = index;
      this.x = x;
      this.y = y;
      this.z = z;
      this.visibility = visibility;
    }
  }

  public final List<Landmark> landmarks = new ArrayList<>();

  /**
   * Indices come from a running counter, not from the source, so the first landmark is 0 and no
   * two share an index.
   */
  public PoseLandmarks(e2 poseLandmarkList) {
    int i = 0;
    for (c2 landmarkNative : poseLandmarkList.s()) {
      landmarks.add(
          new Landmark(
              i++,
              landmarkNative.p(),
              landmarkNative.s(),
              landmarkNative.t(),
              landmarkNative.o()));
    }
  }
}
