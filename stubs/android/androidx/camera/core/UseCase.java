// CameraX stand-in (not served here): UseCase, the type bindToLifecycle takes.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
