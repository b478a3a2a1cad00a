package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventLogTaskTest {
    @Test
    public void runLogsTheEventThroughTheAnalyticsSdk() {
        Bundle parameters = new Bundle();
        parameters.putString("screen", "home");
        // Expects the AppEvents stub's single log line: the event name, a space, then the Bundle's
        // toString.
        new EventLogTask(null, "gif_created", parameters).run();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppEvents");
        assertEquals(1, logs.size());
        assertEquals("gif_created " + parameters, logs.get(0).msg);
    }
}
