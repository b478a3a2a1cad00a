package androidx.camera.core;

import java.io.File;

/**
 * Stand-in for the camera library's video capture types (a camera is a device: see CameraView).
 */
public final class VideoCapture {
    public enum UseCaseError {
        ENCODER_ERROR
    }

    public interface OnVideoSavedListener {
        void onVideoSaved(File file);

        void onError(UseCaseError useCaseError, String message, Throwable cause);
    }
}
