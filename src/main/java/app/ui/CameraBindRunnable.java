/*
 * Gets the camera provider from the future and builds three use cases: a preview shown in the
 * activity's cameraPreviewView, a still image capture, and an analysis stream whose frames go to a
 * PoseAnalyzer. It then binds all three to the activity's lifecycle on the front camera. The
 * analyzer runs on the activity's cameraExecutor, which must be set before run is called.
 */
package app.ui;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.meldetra.aiboxing.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBindRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            Future future = cameraProviderFuture;
            MainActivity mainActivity = activity;
            Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            // get blocks until the provider is ready; an ExecutionException or
            // InterruptedException reaches the outer catch and is rethrown unchanged.
            Object provider = future.get();
            Intrinsics.checkNotNullExpressionValue(provider, "cameraProviderFuture.get()");
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) provider;

            Preview preview = new Preview.Builder().build();
            // The preview draws into the activity's cameraPreviewView through that view's surface
            // provider.
            preview.setSurfaceProvider(mainActivity.getBinding().cameraPreviewView.getSurfaceProvider());
            Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n              …er)\n                    }");

            // Capture mode 1 is minimum latency and flash mode 2 is off.
            ImageCapture imageCapture = new ImageCapture.Builder().setCaptureMode(1).setFlashMode(2).build();
            Intrinsics.checkNotNullExpressionValue(imageCapture, "Builder()\n              …                 .build()");

            // Backpressure strategy 0 keeps only the latest frame.
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(0).build();
            // A null cameraExecutor means the activity has not set it yet; the else branch then
            // raises an uninitialized-property error and nothing is bound.
            ExecutorService executorService = mainActivity.cameraExecutor;
            if (executorService != null) {
                PoseAnalyzer analyzer = new PoseAnalyzer(mainActivity);
                // Frames are delivered to the analyzer on executorService rather than on the
                // thread calling run.
                imageAnalysis.setAnalyzer(executorService, analyzer);
                Intrinsics.checkNotNullExpressionValue(imageAnalysis, "Builder()\n              … })\n                    }");
                try {
                    // Unbinding first means each run starts with no use cases bound, so a second
                    // run rebinds the three new use cases instead of adding to earlier ones.
                    cameraProvider.unbindAll();
                    // A binding failure, such as no front camera matching the selector, is only
                    // logged; run then returns normally with the camera unbound.
                    cameraProvider.bindToLifecycle(mainActivity, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture, imageAnalysis);
                } catch (Exception exception) {
                    Log.e("AI Boxing Android", "Use case binding failed", exception);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public CameraBindRunnable(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, MainActivity activity) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.activity = activity;
    }

    // Rethrows checked exceptions (such as those from Future.get()) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the process-wide camera provider; run reads it with a blocking get.
     */
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public final MainActivity activity;
}
