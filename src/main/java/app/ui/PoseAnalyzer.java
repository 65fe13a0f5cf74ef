package app.ui;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.pose.Pose;
import com.meldetra.aiboxing.MainActivity;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * For each frame, builds an input image, then runs poseDetector.
 */
public final class PoseAnalyzer implements ImageAnalysis.Analyzer {
    public final MainActivity activity;

    @Override
    public final void analyze(ImageProxy imageProxy) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");

        Image image = imageProxy.getImage();
        // With no image, the frame gets no detection and is closed at once so the next frame comes.
        if (image == null) {
            imageProxy.close();
        } else {
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();

            InputImage mediaImage = InputImage.fromMediaImage(image, rotationDegrees);

            Intrinsics.checkNotNullExpressionValue(mediaImage, "fromMediaImage(\n        \u2026                        )");

            Task<Pose> task = mainActivity.poseDetector.process(mediaImage);

            // On success, onPoseDetected gets the built image and the original proxy.
            OnSuccessListener<Pose> successListener = pose -> MainActivity.onPoseDetected(mainActivity, mediaImage, imageProxy, pose);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);
            // Failures are logged under this tag.
            task.addOnFailureListener(new LogErrorListener("ImageAnalysis.Analyzer"));
            ImageProxyCloseListener closeListener = new ImageProxyCloseListener(imageProxy);
            // The close listener is registered after the success and failure listeners.
            task.addOnCompleteListener(executor, closeListener);
        }
    }

    public PoseAnalyzer(MainActivity activity) {
        this.activity = activity;
    }
}
