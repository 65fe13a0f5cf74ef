/*
 * Holds a RenderScript context and its YUV-to-RGB intrinsic, together with input and output
 * allocations and a byte array for reuse across frames. The script outputs four unsigned bytes per
 * pixel. The byte array starts empty and the allocations start null. needsNewAllocations checks
 * these cached objects against an Image and its YuvFrame, so a caller can tell whether they still
 * fit or must be rebuilt.
 */
package app.log;

import android.content.Context;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class YuvToRgbConverter {
    public final RenderScript renderScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    public ByteBuffer yuvBuffer;
    public byte[] yuvBytes;
    public final ScriptIntrinsicYuvToRGB yuvToRgbScript;

    // false only when the input allocation matches the image and frame format
    // and the byte array size equals the frame buffer capacity
    public final boolean needsNewAllocations(Image image, YuvFrame frame) {

        boolean result;
        // A null input allocation, as after construction, always yields true.
        if (inputAllocation != null) {
            Allocation allocationX = inputAllocation;
            Intrinsics.checkNotNull(allocationX);
            // The width, height and YUV format of the allocation's Type are checked in turn, and
            // the first mismatch falls through to true.
            if (allocationX.getType().getX() == image.getWidth()) {

                Allocation allocationY = inputAllocation;
                Intrinsics.checkNotNull(allocationY);

                if (allocationY.getType().getY() == image.getHeight()) {
                    Allocation allocationYuv = inputAllocation;
                    Intrinsics.checkNotNull(allocationYuv);
                    if (allocationYuv.getType().getYuv() == frame.yuvFormat) {
                        byte[] bytes = yuvBytes;
                        ByteBuffer buffer = frame.buffer;
                        if (bytes.length == buffer.capacity()) {

                            result = false;
                            return result;
                        }
                    }
                }
            }
        }

        result = true;
        return result;
    }

    public YuvToRgbConverter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RenderScript renderScript = RenderScript.create(context);
        this.renderScript = renderScript;
        ScriptIntrinsicYuvToRGB script = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));

        this.yuvToRgbScript = script;
        // An empty array, rather than null, gives the length check in needsNewAllocations a valid
        // array to read.
        this.yuvBytes = new byte[0];
    }
}
