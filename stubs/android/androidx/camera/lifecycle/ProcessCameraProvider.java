// CameraX stand-in (not served here): ProcessCameraProvider, one per process, from a completed future;
// binding an ImageAnalysis starts its frames, unbindAll stops them.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<ImageAnalysis> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(INSTANCE);
            return "ProcessCameraProvider";
        });
    }

    /**
     * This ignores the selector and every use case except ImageAnalysis, and returns nothing where
     * CameraX returns the bound Camera.
     */
    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).attach(owner);
                bound.add((ImageAnalysis) useCase);
            }
        }
    }

    public synchronized void unbindAll() {
        for (ImageAnalysis analysis : bound) {
            analysis.detach();
        }
        bound.clear();
    }
}
