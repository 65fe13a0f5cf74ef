package app.ui;

public final class PermissionConstants {
    /**
     * A single-element array, the form permission request calls take.
     */
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
}
