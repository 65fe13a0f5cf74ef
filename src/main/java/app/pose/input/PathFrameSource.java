/*
 * A frame source that carries an image path and a timestamp; toMediaPipe gives the path string to
 * the converter's zzf and returns its result.
 */
package app.pose.input;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzff;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfp;

public final class PathFrameSource implements FrameSource {

  public final String path;
  public final long timestamp;

  public PathFrameSource(String path, long timestamp) {
    this.path = path;
    this.timestamp = timestamp;
  }

  @Override
  public final zzfp toMediaPipe(zzff frameConverter) {
    return frameConverter.zzf(path);
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }
}
