// CameraX stand-in (not served here): ImageAnalysis. Once bound, a camera thread offers a frame every 33 ms
// while the lifecycle owner is started, to the analyzer on its executor; one frame is open at a time
// (KEEP_ONLY_LATEST), the next comes after close(). A frame: a 480x640 blank JPEG android.media.Image, rotation 0.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CameraX's ImageAnalysis hands the analyzer YUV_420_888 frames by default, with three planes and
 * real row and pixel strides, whereas frames here carry one plane of JPEG bytes with both strides
 * 0.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    private static final byte[] JPEG;

    static {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        JPEG = out.toByteArray();
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /**
         * The strategy is ignored and frames always come one at a time, whereas CameraX also
         * honours STRATEGY_BLOCK_PRODUCER.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    private final AtomicBoolean frameOpen = new AtomicBoolean();
    private volatile Executor executor;
    private volatile Analyzer analyzer;
    private Timer frames;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    // Stand-in only: called by ProcessCameraProvider.bindToLifecycle and unbindAll.
    public synchronized void attach(LifecycleOwner owner) {
        if (frames == null) {
            frames = new Timer("camera-stand-in", true);
            frames.schedule(new TimerTask() {
                @Override
                public void run() {
                    offerFrame(owner);
                }
            }, 0, 33);
        }
    }

    public synchronized void detach() {
        if (frames != null) {
            frames.cancel();
            frames = null;
        }
    }

    private void offerFrame(LifecycleOwner owner) {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (state == Lifecycle.State.DESTROYED) {
            detach();
        } else if (executor != null && analyzer != null && state.isAtLeast(Lifecycle.State.STARTED)
                && frameOpen.compareAndSet(false, true)) {
            executor.execute(() -> analyzer.analyze(new Frame()));
        }
    }

    private final class Frame extends Image implements ImageProxy, ImageInfo {
        private final long timestamp = System.nanoTime();
        // Each getBuffer() is a new buffer over the same bytes: every reader starts at position 0.
        private final Plane plane = new Plane() {
            @Override public int getRowStride() { return 0; }
            @Override public int getPixelStride() { return 0; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(JPEG); }
        };

        @Override public Image getImage() { return this; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void close() { frameOpen.set(false); }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return 480; }
        @Override public int getHeight() { return 640; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return new Plane[] {plane}; }
    }
}
