/*
 * Wraps a raw byte buffer with its width, height and timestamp as a frame source. toMediaPipe
 * passes the buffer and both dimensions to the converter's zze, so the caller must supply a width
 * and height that describe the buffer's contents.
 */
package app.pose.input;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzff;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfp;

import java.nio.ByteBuffer;

public final class ByteBufferFrameSource implements FrameSource {

  public final ByteBuffer buffer;
  public final int width;
  public final int height;
  public final long timestamp;

  public ByteBufferFrameSource(ByteBuffer buffer, int width, int height, long timestamp) {
    this.buffer = buffer;
    this.width = width;
    this.height = height;
    this.timestamp = timestamp;
  }

  @Override
  public final zzfp toMediaPipe(zzff frameConverter) {
    // Nothing here checks the dimensions against the buffer's size.
    return frameConverter.zze(buffer, width, height);
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }
}
