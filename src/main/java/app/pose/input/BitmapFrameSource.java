/*
 * Wraps a bitmap and its timestamp as a frame source. toMediaPipe hands the bitmap to the given
 * converter's zza and returns its result; the timestamp is only stored and reported.
 */
package app.pose.input;

import android.graphics.Bitmap;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzff;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfp;

public final class BitmapFrameSource implements FrameSource {

  public final Bitmap bitmap;
  public final long timestamp;

  public BitmapFrameSource(Bitmap bitmap, long timestamp) {
    this.bitmap = bitmap;
    this.timestamp = timestamp;
  }

  @Override
  public final zzfp toMediaPipe(zzff frameConverter) {
    return frameConverter.zza(bitmap);
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }
}
