package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.draridor.supervcam.R;

/**
 * Puts the scale's value, as a whole number, into the screen's frame rate label.
 */
public class FrameRateChangeListener implements ValueChangeListener {
    public final Activity activity;

    public FrameRateChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(float value) {
        ((TextView) activity.findViewById(R.id.frame_rate)).setText(String.valueOf(Math.round(value)));
    }
}
