/*
 * Runnable that sends one app event, given by name and a parameter Bundle, to the Facebook SDK's
 * AppEventsLogger when run, so the event can be logged on whatever thread executes it.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookSdk;

public class EventLogTask implements Runnable {
    public final String eventName;
    public final Bundle parameters;
    
    public EventLogTask(EventTracker.EventHandler stats, String eventName, Bundle parameters) {
        this.eventName = eventName;
        this.parameters = parameters;
    }
    
    @Override
    public void run() {
        com.facebook.appevents.AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(eventName, parameters);
    }
}
