package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.draridor.supervcam.R;
import com.lantouzi.wheelview.WheelView;

/**
 * Puts the wheel's selected index, which is also its label, into the screen's frame rate label.
 */
public class WheelSelectedListener implements WheelView.OnWheelItemSelectedListener {
    public final Activity activity;

    public WheelSelectedListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The index is shown as it stands, so the wheel's labels must be 0, 1, 2… for the text to
     * match.
     */
    @Override
    public void onWheelItemSelected(WheelView wheelView, int position) {
        ((TextView) activity.findViewById(R.id.frame_rate)).setText(String.valueOf(position));
    }
}
