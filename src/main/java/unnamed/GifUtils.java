package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.widget.Toast;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import io.reactivex.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Output files, GIF encoding, the selector's double-tap guard and toasts.
 */
public final class GifUtils {
    /**
     * Taps that open the picker within this many ms of the last one are ignored.
     */
    public static final long DOUBLE_TAP_MS = 1000;
    public static long lastPickerOpen;
    /**
     * Running number for generateFileName; all threads share it and it is never reset.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    /**
     * A new file with the given suffix in the app's external files folder.
     */
    public static File createOutputFile(Context context, String suffix) {
        // Only the path is made here; the file itself is not created.
        File dir = context.getExternalFilesDir(null);
        return new File(dir, generateFileName() + suffix);
    }

    /**
     * A name that no other call gives: the time, then a running number.
     */
    public static String generateFileName() {
        // Two calls within the same second still differ by the running number.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_" + counter.incrementAndGet();
    }

    /**
     * Writes the frames as a looping GIF with the given delay per frame, then emits its path.
     */
    public static void encodeGif(ObservableEmitter<? super String> emitter, File outFile, int delayMs, List<Bitmap> frames) throws IOException {
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outFile))) {
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(out);
            // Repeat 0 means the GIF loops for ever.
            encoder.setRepeat(0);
            // GIF delays are kept in hundredths of a second, so 75 ms is written as 8.
            encoder.setDelay(delayMs);
            for (Bitmap frame : frames) {
                encoder.addFrame(frame);
            }
            // finish writes the trailer and the try then closes the stream, so the path is emitted
            // only once the file is complete.
            encoder.finish();
        }
        // Only onNext is called; completing the emitter is left to the caller. An IOException
        // skips the emit and goes to the caller.
        emitter.onNext(outFile.getPath());
    }

    /**
     * True when the picker was opened less than DOUBLE_TAP_MS ago; each call counts as an opening.
     */
    public static boolean isPickerBusy() {
        long now = SystemClock.elapsedRealtime();
        // The very first call is never busy, because lastPickerOpen starts at 0.
        boolean busy = lastPickerOpen != 0 && now - lastPickerOpen < DOUBLE_TAP_MS;
        // Updated even when busy, so steady taps less than a second apart keep the picker busy.
        lastPickerOpen = now;
        return busy;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
