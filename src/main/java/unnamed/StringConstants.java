/*
 * Keeps the config's JSON field names as constants, one per key, so every reader of that JSON
 * shares a single spelling; each value is the literal key and is matched by exact, case-sensitive
 * text.
 */
package unnamed;

/**
 * JSON keys of RemoteConfig and AdConfig.
 */
public final class StringConstants {
    /**
     * Renaming a value changes which JSON field is read, so each value must match the key as it
     * appears in the JSON.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_END_TIME = "end_time";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_TYPE = "type";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_MIN_VERSION = "min_version";
    public static final String KEY_MAX_VERSION = "max_version";
    public static final String KEY_PRIORITY = "priority";
    public static final String KEY_ITEMS = "items";
    public static final String KEY_URL = "url";
    public static final String KEY_CREATED_AT = "created_at";
    public static final String KEY_UPDATED_AT = "updated_at";
    public static final String KEY_RETRY_COUNT = "retry_count";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_SIZE_LIMIT = "size_limit";
    public static final String KEY_FLAGS = "flags";
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_RANK = "rank";
    public static final String KEY_QUOTA = "quota";
    public static final String KEY_BATCH_SIZE = "batch_size";
    public static final String KEY_REGION = "region";
    public static final String KEY_LABEL = "label";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_STATUS = "status";
    public static final String KEY_VERSION = "version";
    public static final String KEY_COUNTER = "counter";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_SDK_VERSION = "sdk_version";
    public static final String KEY_TAGS = "tags";
    public static final String KEY_KEY = "key";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_LIMIT = "limit";
    /**
     * These three keys differ only by prefix, and each one reads its own field, so ids stored
     * under one are not found under another.
     */
    public static final String KEY_PLACEMENT_IDS = "placement_ids";
    public static final String KEY_EXTENDED_PLACEMENT_IDS = "extended_placement_ids";
    public static final String KEY_BANNER_PLACEMENT_IDS = "banner_placement_ids";
}
