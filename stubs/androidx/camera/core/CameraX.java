package androidx.camera.core;

/**
 * Stand-in for the camera library's lens choice (a camera is a device: see CameraView).
 */
public final class CameraX {
    public enum LensFacing {
        FRONT, BACK
    }
}
