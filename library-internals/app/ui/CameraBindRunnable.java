// From the first commit's src/main/java/app/ui/CameraBindRunnable.java: the blocks whose inlined library internals were replaced by
// public calls, with a line of context each ("// ..." between blocks). Reference only, not compiled.

import android.util.Log;
import android.util.Rational;
import android.util.Size;

import c.d.b.o;

// ...

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
// ...
            Intrinsics.checkNotNullExpressionValue(obj, "cameraProviderFuture.get()");
            c.d.c.c_2 cameraProvider = (c.d.c.c_2) obj;

            c.d.b.d3.k1 previewOptions = c.d.b.d3.k1.A();
            c.d.b.s2.b_2 previewBuilder = new c.d.b.s2.b_2(previewOptions);
            c.d.b.d3.q0.a<?> aspectRatioKey = c.d.b.d3.z0.b;
            c.d.b.d3.q0.a<Size> resolutionKey = c.d.b.d3.z0.d;
            // A config may set a target resolution or an aspect ratio, but not both. Each of the
            // three configs repeats this check.
            if (!(previewOptions.d(aspectRatioKey, null) == null || previewOptions.d(resolutionKey, null) == null)) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            c.d.b.s2 preview = new c.d.b.s2(previewBuilder.b());
            c.d.b.s2.d_2 surfaceProvider = mainActivity.getBinding().previewView.getSurfaceProvider();
            Executor executor = c.d.b.s2.m;
            c.b.a.e();
            if (surfaceProvider == null) {
                preview.n = null;
                preview.c_4 = 2;
                preview.l();
            } else {
                preview.n = surfaceProvider;
                preview.o = executor;
                preview.j();
                if (preview.r) {
                    if (preview.w()) {
                        preview.x();
                        preview.r = false;
                    }
                } else if (preview.g != null) {
                    preview.k = preview.v(preview.c(), (c.d.b.d3.o1) preview.f, preview.g).e();
                    preview.k();
                }
// ...

            c.d.b.d3.k1 captureOptions = c.d.b.d3.k1.A();
            c.d.b.e2.c_2 captureBuilder = new c.d.b.e2.c_2(captureOptions);
            c.d.b.d3.q0.a<Integer> captureModeKey = c.d.b.d3.u0.s;
            Integer captureMode = 1;
            c.d.b.d3.q0.c_2 optional = c.d.b.d3.q0.c_2.OPTIONAL;
            // Both capture options use OPTIONAL priority. The flash value must pass the 0–2 check
            // below.
            captureOptions.C(captureModeKey, optional, captureMode);
            c.d.b.d3.q0.a<Integer> flashModeKey = c.d.b.d3.u0.t;
            captureOptions.C(flashModeKey, optional, 2);
            if (!(captureOptions.d(aspectRatioKey, null) == null || captureOptions.d(resolutionKey, null) == null)) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            c.d.b.d3.q0.a<Integer> bufferFormatKey = c.d.b.d3.u0.w;
            // An explicit buffer format is rejected when the option under u0.v is also set.
            // Without an explicit format, 35 is used if u0.v is set and 256 otherwise.
            Integer bufferFormat = captureOptions.d(bufferFormatKey, null);
            if (bufferFormat != null) {
                c.j.b.e_2.g(captureOptions.d(c.d.b.d3.u0.v, null) == null, "Cannot set buffer format with CaptureProcessor defined.");
                captureOptions.C(c.d.b.d3.x0.a, optional, bufferFormat);
            } else if (captureOptions.d(c.d.b.d3.u0.v, null) != null) {
                captureOptions.C(c.d.b.d3.x0.a, optional, 35);
            } else {
                captureOptions.C(c.d.b.d3.x0.a, optional, 256);
            }
            c.d.b.e2 imageCapture = new c.d.b.e2(captureBuilder.b());
            Size resolvedTargetResolution = captureOptions.d(resolutionKey, null);
            if (resolvedTargetResolution != null) {
                new Rational(resolvedTargetResolution.getWidth(), resolvedTargetResolution.getHeight());
            }
            // Defaults to 2 when unset. A value below 1 is rejected.
            c.j.b.e_2.g(captureOptions.d(c.d.b.d3.u0.x, 2).intValue() >= 1, "Maximum outstanding image count must be at least 1");
            c.j.b.e_2.k(captureOptions.d(c.d.b.e3.e_2.n, c.b.a.t()), "The IO executor can't be null");
            if (captureOptions.b(flashModeKey)) {
                int flashMode = (Integer) captureOptions.a(flashModeKey);
                if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                    throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
                }
            }
            Intrinsics.checkNotNullExpressionValue(imageCapture, "Builder()\n              …                 .build()");

            c.d.b.d3.k1 analysisOptions = c.d.b.d3.k1.A();
            c.d.b.a2.c_2 analysisBuilder = new c.d.b.a2.c_2(analysisOptions);
            analysisOptions.C(c.d.b.d3.t0.s, optional, 0);
            if (!(analysisOptions.d(aspectRatioKey, null) == null || analysisOptions.d(resolutionKey, null) == null)) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            c.d.b.a2 imageAnalysis = new c.d.b.a2(analysisBuilder.b());
            // cameraExecutor must be initialised before this runs. If it is null, an
// ...
                PoseAnalyzer analyzer = new PoseAnalyzer(mainActivity);
                // The analyzer wrapper and executor are swapped under the holder's lock, inside
                // imageAnalysis.n. j() runs only when no analyzer was set before.
                synchronized (imageAnalysis.n) {
                    c.d.b.b2 analyzerHolder = imageAnalysis.m;
                    o wrapper = new o(imageAnalysis, analyzer);
                    synchronized (analyzerHolder.d) {
                        analyzerHolder.a_4 = wrapper;
                        analyzerHolder.c_4 = executorService;
                    }
                    if (imageAnalysis.o == null) {
                        imageAnalysis.j();
                    }
                    imageAnalysis.o = analyzer;
                }
                Intrinsics.checkNotNullExpressionValue(imageAnalysis, "Builder()\n              … })\n                    }");
// ...
                    // without the camera.
                    cameraProvider.c();
                    cameraProvider.a(mainActivity, c.d.b.r1.a, preview, imageCapture, imageAnalysis);
                } catch (Exception exception) {
                    Log.e("AI Boxing Android", "Use case binding failed", exception);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            }
        } catch (Throwable throwable) {
// ...
            throw sneakyThrow(throwable);
        }
    }

    public CameraBindRunnable(d.e.b.a.a.a cameraProviderFuture, MainActivity activity) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.activity = activity;
    }

// ...
        throw (T) thrown;
    }

    public final d.e.b.a.a.a cameraProviderFuture;
    public final MainActivity activity;
}
