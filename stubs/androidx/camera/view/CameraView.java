package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera library's preview view: there is no camera here, so the preview is a
 * plain colour (teal for the back lens, indigo for the front one) and every capture is that plain
 * frame. takePicture writes it as a JPEG; a recording runs from startRecording to stopRecording,
 * which writes the frame's JPEG data to the recording's file, as no video encoder is at hand.
 * Lens, torch and capture mode are kept and read back.
 */
public class CameraView extends FrameLayout {
    public enum CaptureMode {
        IMAGE, VIDEO
    }

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
    private boolean torch;
    private File recordingFile;
    private VideoCapture.OnVideoSavedListener recordingListener;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(previewColor());
    }

    /**
     * The real view opens the camera with the owner's lifecycle; there is no camera to open.
     */
    public void bindToLifecycle(LifecycleOwner owner) {
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    public void setCameraLensFacing(CameraX.LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        setBackgroundColor(previewColor());
    }

    public CameraX.LensFacing getCameraLensFacing() {
        return lensFacing;
    }

    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    public boolean isTorchOn() {
        return torch;
    }

    public boolean isRecording() {
        return recordingFile != null;
    }

    /**
     * The listener is called before takePicture returns, on the caller's thread. The library saves
     * the picture in the background and calls it later.
     */
    public void takePicture(File file, ImageCapture.OnImageSavedListener listener) {
        try {
            writeFrame(file);
            listener.onImageSaved(file);
        } catch (IOException e) {
            listener.onError(ImageCapture.UseCaseError.FILE_IO_ERROR, e.getMessage(), e);
        }
    }

    public void startRecording(File file, VideoCapture.OnVideoSavedListener listener) {
        recordingFile = file;
        recordingListener = listener;
    }

    public void stopRecording() {
        File file = recordingFile;
        recordingFile = null;
        try {
            writeFrame(file);
            recordingListener.onVideoSaved(file);
        } catch (IOException e) {
            recordingListener.onError(VideoCapture.UseCaseError.ENCODER_ERROR, e.getMessage(), e);
        }
    }

    private int previewColor() {
        return lensFacing == CameraX.LensFacing.BACK ? Color.rgb(0, 121, 107) : Color.rgb(57, 73, 171);
    }

    private void writeFrame(File file) throws IOException {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(previewColor());
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
