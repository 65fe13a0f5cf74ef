// From the first commit's src/main/java/app/ui/PoseAnalyzer.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.


import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;

// ...

import d.e.a.b.f.j.g4;
import d.e.a.b.f.j.j6;
import d.e.a.b.f.j.k4;
import d.e.a.b.f.j.l4;
import d.e.a.b.f.j.m4;
import d.e.a.b.f.j.m6;
import d.e.a.b.f.j.q6;
import d.e.a.b.f.j.r4;
import d.e.a.b.f.j.r6;
import d.e.a.b.f.j.s4;
import d.e.a.b.f.j.x6;
import d.e.a.b.f.j.y6;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

// ...
/**
 * For each frame, builds an input image, logs its construction metadata at most every 30 s, then
 * runs poseDetector.
 */
public final class PoseAnalyzer implements c.d.b.a2.a {
    public final MainActivity activity;
// ...
    @Override
    public final void a(c.d.b.l2 imageProxy) {
        MainActivity mainActivity = this.activity;
// ...

        Image image = imageProxy.G();
        // With no image, the frame gets no detection and no logging here.
        if (image != null) {
            int rotationDegrees = imageProxy.r().d();

            long startProcessImageMs = SystemClock.elapsedRealtime();
            c.w.a.i(image, "Please provide a valid image");

            // Only quarter turns pass. 45 fails this check.
            c.w.a.b(rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");

            c.w.a.b(image.getFormat() == 256 || image.getFormat() == 35, "Only JPEG and YUV_420_888 are supported now");
            d.e.e.b.a.a mediaImage;
            Image.Plane[] planes = image.getPlanes();
            int imageSize;
            if (image.getFormat() == 256) {
                // JPEG size is the byte length of its single plane.
                imageSize = image.getPlanes()[0].getBuffer().limit();
                c.w.a.b(image.getFormat() == 256, "Only JPEG and YUV_420_888 are supported now");
                Image.Plane[] planes1 = image.getPlanes();
                if (planes1 != null && planes1.length == 1) {
                    ByteBuffer buffer = planes1[0].getBuffer();
                    ((Buffer) buffer).rewind();
                    // After the rewind, remaining is the full encoded length, even if the buffer
                    // was read before.
                    int remaining = buffer.remaining();

                    byte[] data = new byte[remaining];
                    buffer.get(data);


                    // Rotation goes to this helper, and the image below is built with rotation 0.
                    Bitmap bitmap = d.e.e.b.a.c.a.a(BitmapFactory.decodeByteArray(data, 0, remaining), rotationDegrees, image.getWidth(), image.getHeight());


                    mediaImage = new d.e.e.b.a.a(bitmap, 0);
                } else {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
            } else {
                // Every plane is rewound, so each is read from position 0.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
// ...

                int width = image.getWidth();
                int height = image.getHeight();

                mediaImage = new d.e.e.b.a.a(image, width, height, rotationDegrees);

                // Estimated from the first plane. A Y limit of 307200 (640×480) gives 460800.
                imageSize = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            int imageFormat = image.getFormat();
            int imageHeight = image.getHeight();
            int imageWidth = image.getWidth();

            Class<y6> contextClass;
            Class lockClass = contextClass = y6.class;
            q6 logger;
            synchronized (contextClass) {
                Boolean enableFirelog = Boolean.TRUE;
                Integer firelogEventType = 1;

                // Both values are set just above, so this branch never throws here.
                if (enableFirelog == null || firelogEventType == null) {
                    StringBuilder sb = new StringBuilder();
                    if (enableFirelog == null) {
                        sb.append(" enableFirelog");
                    }
                    if (firelogEventType == null) {
                        sb.append(" firelogEventType");
                    }
                    String str2 = String.valueOf(sb);

                    throw new IllegalStateException(new StringBuilder(28 + str2.length()).append("Missing required properties:").append(str2).toString());
                }
                int eventType = firelogEventType;
                j6 mlKitContext = new j6("vision-common", true, eventType);
                synchronized (lockClass) {
                    // The logger factory is created once, lazily, under the class lock.
                    if (y6.a == null) {
                        y6.a = new x6();
                    }
                    logger = (q6) y6.a.b(mlKitContext);
                }
            }

            // Latency also counts the logger lookup above, not just image construction.
            long inputImageConstructionLatencyMs2 = SystemClock.elapsedRealtime() - startProcessImageMs;
            r4 event = r4.INPUT_IMAGE_CONSTRUCTION;
            long currentTimeMs = SystemClock.elapsedRealtime();
            // Log the input image construction at most once every 30 seconds
            if (logger.i.get(event) == null || currentTimeMs - logger.i.get(event).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
                // The timestamp is stored before the event is built, so the 30 s window starts
                // even if posting fails.
                logger.i.put(event, currentTimeMs);


                k4 builder = new k4();
                // -1 maps to BITMAP. Codes outside this chain, JPEG's 256 included, log as
                // UNKNOWN_FORMAT.
                builder.c = imageFormat != -1
                        ? imageFormat != 35
                        ? imageFormat != 842094169 ? imageFormat != 16 ? imageFormat != 17 ? g4.UNKNOWN_FORMAT : g4.NV21 : g4.NV16
                        : g4.YV12 : g4.YUV_420_888 : g4.BITMAP;
                builder.b = l4.ANDROID_MEDIA_IMAGE;
                // The masks clear the sign bit, so logged values are never negative: -1 becomes
                // 2147483647.
                builder.d = imageSize & 2147483647;
                builder.f = imageHeight & 2147483647;
                builder.e = imageWidth & 2147483647;
                builder.a = inputImageConstructionLatencyMs2 & 9223372036854775807L;
                builder.g = rotationDegrees & 2147483647;

                m4 imageMetadata = new m4(builder);
                s4 builder2 = new s4();
                builder2.c = imageMetadata;
                r6 logEvent = new r6(builder2, 0);
                String tag = logger.f.g() ? logger.f.d() : d.e.a.b.c.n.m.b.a(logger.h);
                Object taskExecutor = d.e.e.a.d.g_2.a;
                m6 logTask = new m6(logger, logEvent, event, tag);
                // The event is posted rather than sent inline from this call.
                d.e.e.a.d.g_2.a().c.post(logTask);
            }

// ...

            d.e.a.b.i.g_2<d.e.e.b.c.a> task = mainActivity.poseDetector.U(mediaImage);

            // On success, onPoseDetected gets the built image and the original proxy.
            d.e.a.b.i.e_2<d.e.e.b.c.a> successListener = pose -> MainActivity.onPoseDetected(mainActivity, mediaImage, imageProxy, pose);
            d.e.a.b.i.a0 taskImpl = (d.e.a.b.i.a0) task;
            Executor executor = d.e.a.b.i.i_2.a;
            taskImpl.b(executor, successListener);
            // Failures are logged under this tag.
            taskImpl.a(new LogErrorListener("ImageAnalysis.Analyzer"));
            ImageProxyCloseListener closeListener = new ImageProxyCloseListener(imageProxy);
            // The close listener is registered after the success and failure listeners.
            taskImpl.b.a(new d.e.a.b.i.q<>(executor, closeListener));
            taskImpl.m();
        }
    }

// ...
        this.activity = activity;
    }
}
