package unnamed;

import org.json.JSONObject;

/**
 * A model that writes itself as JSON.
 */
public abstract class JsonEntity<T> {
    /**
     * May return null when building the JSON fails, as it does in AdConfig.
     */
    public abstract JSONObject toJson();
}
