/*
 * Converts the first output packet of pose detection into PoseLandmarks by passing it through
 * zzfs.zzd and then e2.p.
 */
package app.pose.parse;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfp;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfs;

import d.e.a.b.c.q.d_2;
import d.e.a.b.f.k.e2;
import d.e.a.b.f.k.l5;

import java.util.List;

public class PoseResultParser {
  @RecentlyNonNull
  public final Object parse(@RecentlyNonNull List list) throws d.e.e.a.a {
    c.w.a.b(list.size() == 1,
        "The output of Pose detection contains more than one packet, which is not expected.");

    try {
      // Only element 0 is read, and it must be a zzfp or the cast throws.
      return new PoseLandmarks(e2.p(zzfs.zzd(
          (zzfp) list.get(0))));
    } catch (l5 e) {
      throw new d.e.e.a.a(d_2.b0(e.getMessage()), 13);
    }
  }
}
