/*
 * Closes the captured CameraX ImageProxy when the Google Play services Task finishes, whether it
 * succeeded or failed, so the frame is released in both cases.
 */
package app.ui;


public final class ImageProxyCloseListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final androidx.camera.core.ImageProxy imageProxy;

    public ImageProxyCloseListener(androidx.camera.core.ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        androidx.camera.core.ImageProxy proxy = this.imageProxy;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(proxy, "$imageProxy");
        proxy.close();
    }
}
