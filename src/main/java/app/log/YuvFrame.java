package app.log;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * One YUV_420_888 camera image copied into a single NV21 buffer (the Y plane, then V and U
 * interleaved), the layout the RenderScript YUV-to-RGB script reads. The given buffer is reused
 * when it has the size this image needs.
 */
public final class YuvFrame {
    public final ByteBuffer buffer;
    public final int yuvFormat = ImageFormat.NV21;

    public YuvFrame(Image image, ByteBuffer reuse) {
        int width = image.getWidth();
        int height = image.getHeight();
        int size = width * height * 3 / 2;
        buffer = reuse != null && reuse.capacity() == size ? reuse : ByteBuffer.allocateDirect(size);
        buffer.clear();
        Image.Plane[] planes = image.getPlanes();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                buffer.put(planes[0].getBuffer().get(row * planes[0].getRowStride() + col * planes[0].getPixelStride()));
            }
        }
        // NV21 puts V before U in each chroma pair.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                buffer.put(planes[2].getBuffer().get(row * planes[2].getRowStride() + col * planes[2].getPixelStride()));
                buffer.put(planes[1].getBuffer().get(row * planes[1].getRowStride() + col * planes[1].getPixelStride()));
            }
        }
        buffer.rewind();
    }
}
